/*
 * Runs the app once without assertions. Up to 500 rounds of idling and 10 ms sleeps, about 5 s,
 * wait for AppLovin to be ready and the install status to be known. It then prints each script
 * call and three ad and network states.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.GameServer;

/**
 * The program's start: Robolectric is the Android host here. Starts the stand-in game server,
 * points both URL settings at it, starts AppActivity and prints what came of it.
 * Run with: mvn -q test -Dtest=AppActivityStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityStart {

    @Test
    public void start() throws Exception {
        GameServer server = new GameServer();
        System.setProperty("install.url", server.url("/chagetrekball/install"));
        System.setProperty("strength.url", server.url("/fishball/strength/adv"));
        // Sending the captured Android log to stdout shows the stub SDKs' logs while the app runs.
        ShadowLog.stream = System.out;

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Ends early once AppLovin is ready and the network status is no longer 0. If that never
        // happens, it gives up after 500 rounds and prints anyway.
        for (int i = 0; i < 500 && !(activity.appLovinOK && AppActivity.getIsNetwork() != 0); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }

        System.out.println("script calls: " + ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).size());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            System.out.println("  " + item.msg);
        }
        System.out.println("getIsNetwork(): " + AppActivity.getIsNetwork());
        System.out.println("interAdReady(): " + AppActivity.interAdReady());
        System.out.println("checkMopubRewardVideo(): " + AppActivity.checkMopubRewardVideo());
        server.stop();
    }
}
