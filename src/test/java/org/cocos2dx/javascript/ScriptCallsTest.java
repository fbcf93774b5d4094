/*
 * Robolectric tests of AppActivity's static calls from the game script. They cover the strength
 * request and its escaped reply, the mapping of event names to Adjust tokens, locale reporting,
 * the review flow, the policy and terms links and the network check. Each test starts the game
 * through GameTestBase and checks the script calls, server requests, logs or started intents.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkCapabilities;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScriptCallsTest extends GameTestBase {

    @Test
    public void strengthAdPostsTheParamAndSendsTheEscapedResponse() {
        start();
        ShadowLog.clear();

        // An empty param sends no request: only the second call's POST appears after the install
        // report.
        AppActivity.strengthAD("");
        AppActivity.strengthAD("it's \\ a\nline");
        idleUntil(() -> !scripts().isEmpty());

        // The reply is escaped for a single-quoted script string: quote, backslash and newline
        // each get a backslash, so it's becomes it\'s.
        assertEquals(List.of("showJsonstrengthADJava('it\\'s \\\\ a\\nline');"), scripts());
        // Index 0 is the install report sent during start, hence the sublist.
        assertEquals(List.of("POST /fishball/strength/adv it's \\ a\nline"), server.requests.subList(1, server.requests.size()));
    }

    @Test
    public void eventsMapToAdjustTokens() {
        start();

        AppActivity.facebookLogEvent("load_1_succ");
        AppActivity.facebookLogEvent("Ads_Stage_revive_finished");
        // An unknown event name tracks nothing, so three calls give two tokens.
        AppActivity.facebookLogEvent("no_such_event");

        assertEquals(List.of("q7005n", "m6a7lq"), adjustEvents());
    }

    @Test
    @Config(qualifiers = "de-rAT")
    public void localeFollowsTheDevice() {
        start();

        assertEquals("de", AppActivity.getLanguage());
        assertEquals("AT", AppActivity.getCountry());
        // Only the country is passed to the script at start.
        assertEquals(List.of("showLanguage('AT');"), scripts());
        assertEquals("AT", activity.getCountryNew());
    }

    @Test
    public void reviewFlowLaunchesOnceTheInfoHasCome() {
        start();

        AppActivity.goAppShop("name", "phone");

        assertEquals(1, logs("ReviewManager").size());
    }

    @Test
    public void policyAndTermsOpenTheirPages() {
        start();

        AppActivity.goPolicy();
        assertOpens("https://www.publisher.example/Policy.html");
        AppActivity.goTerms();
        assertOpens("https://www.publisher.example/Service.html");
    }

    private void assertOpens(String page) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(page), intent.getData());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void networkCountsOnlyTheFourTransports() {
        start();

        setNetwork(null);
        assertFalse(activity.isNetAvailable(activity));
        // A network that exists but uses Bluetooth counts as unavailable, while Wi-Fi counts as
        // available.
        setNetwork(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        assertFalse(activity.isNetAvailable(activity));
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        assertTrue(activity.isNetAvailable(activity));
    }
}
