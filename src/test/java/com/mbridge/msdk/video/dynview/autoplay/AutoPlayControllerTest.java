/*
 * Robolectric tests of AutoPlayController's countdown label. One test drives the main looper
 * through a 3000 ms countdown, checking the text each second, the tick count and that the map
 * passed in is kept as the same object. The other feeds one tick to the listener by hand under
 * three locale qualifiers and checks the translated text.
 */
package com.mbridge.msdk.video.dynview.autoplay;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AutoPlayControllerTest {
    private final TextView label = new TextView(RuntimeEnvironment.getApplication());
    private final AutoPlayController controller = new AutoPlayController();

    @Test
    public void countdownLabelsEachTickAndHandsTheMapBack() {
        Map<String, String> map = Map.of("unit", "video");
        controller.startCountdown(label, map, 3000);

        shadowOf(getMainLooper()).idle();
        assertEquals("Auto play after 3 s", label.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Auto play after 2 s", label.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // By the end of the 3000 ms, three ticks in total are expected to have been counted.
        assertEquals(3, controller.tickCount);
        assertSame(map, controller.autoPlayMap);
    }

    @Test
    public void labelFollowsTheDeviceLanguage() {
        // Built by hand, so a tick can be fed without a countdown running.
        AutoPlayController$4 listener = new AutoPlayController$4(controller, label, Map.of());
        String[][] cases = {
                {"zh-rTW", "4 秒後自動播放"},
                {"zh-rCN", "4 秒后自动播放"},
                {"de", "Automatische Wiedergabe nach 4 Sekunden"},
        };
        for (String[] c : cases) {
            // Changes the locale of the resources the listener reads; each case's qualifier
            // doubles as the assertion message.
            RuntimeEnvironment.setQualifiers(c[0]);
            // 4999 ms left is expected to show as 4, so the label rounds the remaining
            // milliseconds down to whole seconds.
            listener.onCountdownTick(4999);
            assertEquals(c[0], c[1], label.getText().toString());
        }
    }
}
