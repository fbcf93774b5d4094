/*
 * Shared setup for the activity tests. Before each test a fresh game server starts and both URL
 * system properties point at it. start builds AppActivity through its full lifecycle and polls
 * until it is ready. The helpers read results back from Robolectric's log capture, which the stub
 * SDKs and the script bridge write to. They idle the main looper first so that posted work has
 * run. Tests must call start, or build the activity themselves, before they use controller or
 * activity.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;


import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.GameServer;

/** Starts AppActivity as the app does, against the stand-in game server, and reads what came of it. */
public abstract class GameTestBase {
    protected GameServer server;
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new GameServer();
        // Set before any activity is built, so requests made during start go to this test's
        // server.
        System.setProperty("install.url", server.url("/chagetrekball/install"));
        System.setProperty("strength.url", server.url("/fishball/strength/adv"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the activity and waits until AppLovin has initialised and the install report came back. */
    protected AppActivity start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Both conditions are needed. AppLovin's callback is posted to the main looper, the
        // install answer comes from the server, and a status of 0 counts as not yet known.
        idleUntil(() -> activity.appLovinOK && AppActivity.getIsNetwork() != 0);
        return activity;
    }

    protected static void idleUntil(BooleanSupplier done) {
        // Polls up to 3000 times with 10 ms sleeps, about 30 s. Each round idles the main looper
        // so work posted to it runs while real time passes for work off the main thread.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure instead of letting the loop go on.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    protected static List<String> logs(String tag) {
        // Idles first so that callbacks already posted have logged before the messages are read.
        shadowOf(getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts the game's script engine was asked to run, each without the mopub prelude. */
    protected static List<String> scripts() {
        List<String> calls = new ArrayList<>();
        for (String script : logs(Cocos2dxJavascriptJavaBridge.TAG)) {
            // Stripping the shared prefix leaves only the call, for example
            // showInterstitialSucc();.
            calls.add(script.replace("var mopub = __require('mopub'); mopub.prototype.", ""));
        }
        return calls;
    }

    protected static List<String> adjustEvents() {
        List<String> tokens = new ArrayList<>();
        for (String message : logs("Adjust")) {
            // Other Adjust messages, such as started, resumed or paused, are skipped; only the
            // token after the prefix is kept.
            if (message.startsWith("event tracked: ")) {
                tokens.add(message.substring("event tracked: ".length()));
            }
        }
        return tokens;
    }

    /** Gives the device one network with the given transport, or none at all. */
    protected static void setNetwork(Integer transport) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing first replaces any network set by an earlier call in the same test.
        shadowOf(manager).clearAllNetworks();
        if (transport != null) {
            Network network = ShadowNetwork.newInstance(1);
            // Added without network info; only the capabilities carry the transport.
            shadowOf(manager).addNetwork(network, null);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(transport);
            shadowOf(manager).setNetworkCapabilities(network, capabilities);
        }
    }
}
