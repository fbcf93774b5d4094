// Stand-in for the Cocos2d-x engine's activity: no engine and no GL thread run here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    /**
     * Abstract here, while the engine's own activity gives a default view.
     */
    public abstract Cocos2dxGLSurfaceView onCreateView();

    /** The main looper stands in for the GL thread. */
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
