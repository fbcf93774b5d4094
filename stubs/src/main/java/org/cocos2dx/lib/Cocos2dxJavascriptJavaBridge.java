// Stand-in for the Cocos2d-x JavaScript bridge: there is no JS engine here, so each script is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    public static int evalString(String value) {
        Log.i(TAG, value);
        return 0;
    }
}
