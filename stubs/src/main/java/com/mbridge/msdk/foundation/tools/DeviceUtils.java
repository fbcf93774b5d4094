// Stand-in for the ad SDK's device utilities: only the device language.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public class DeviceUtils {

    /** The device locale's tag, such as zh-TW. */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }
}
