/*
 * Shows a localized auto-play countdown on a TextView on each tick and, when the countdown ends,
 * passes the captured map back to the controller. The controller, view and map are fixed at
 * construction, and each tick also increments the controller's tickCount.
 */
package com.mbridge.msdk.video.dynview.autoplay;

import android.widget.TextView;

import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.mbridge.msdk.video.dynview.listener.countdown.CountdownListener;

import java.util.Map;

final class AutoPlayController$4 implements CountdownListener {
    final AutoPlayController autoPlayController;
    final TextView countdownTimerView;
    final Map varMap;

    AutoPlayController$4(AutoPlayController controller, TextView textView, Map map) {
        this.autoPlayController = controller;
        this.countdownTimerView = textView;
        this.varMap = map;
    }

    @Override
    public final void onCountdownTick(long millis) {
        String suffix;
        // Integer division truncates, so 2999 ms shows as 2 seconds.
        long seconds = millis / 1000;
        // The language is read again on every tick and matched only by prefix, so the label
        // follows a language change mid-countdown.
        String language = DeviceUtils.getLanguage(this.countdownTimerView.getContext());
        if (language.startsWith("zh")) {
            // A Chinese language containing TW or HK anywhere gets the traditional-character
            // suffix; any other zh value gets the simplified one.
            if (language.contains("TW") || language.contains("HK")) {
                suffix = "秒後自動播放";
            } else {
                suffix = "秒后自动播放";
            }
            language = seconds + " " + suffix;
        } else if (language.startsWith("ja")) {
            language = seconds + " 秒後自動的に再生 ";
        } else if (language.startsWith("de")) {
            language = "Automatische Wiedergabe nach " + seconds + " Sekunden";
        } else if (language.startsWith("ko")) {
            language = seconds + " 초 후 자동 재생 ";
        } else if (language.startsWith("fr")) {
            language = "Lecture de vidéo dans " + seconds + " secondes";
        } else if (language.startsWith("ar")) {
            language = " ثوان" + seconds + "لعب تلقائيا بعد ";
        } else if (language.startsWith("ru")) {
            language = "Автовоспроизведение через " + seconds + " секунд";
        } else {
            // Any language matching none of the prefixes above gets the English label.
            language = "Auto play after " + seconds + " s";
        }
        this.countdownTimerView.setText(language);
        // Counted on the shared controller, not in this listener.
        this.autoPlayController.tickCount++;
    }

    @Override
    public final void onCountdownFinish() {
        // Receives the map captured at construction.
        AutoPlayController.access$4000(this.autoPlayController, this.varMap);
    }
}
