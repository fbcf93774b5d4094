/*
 * A lazily created shared instance hands the activity's create, resume and pause on to Adjust and
 * keeps the context and GL view it is given. The other lifecycle methods have empty bodies, so
 * calling them in any order has no effect.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

/**
 * Hands the activity's start and lifecycle on to the SDKs the game uses. Only Adjust takes part
 * here; the other lifecycle methods have nothing to forward to.
 */
public class SDKWrapper {
    private static SDKWrapper mInstance = null;
    private Context mainActive = null;
    private GLSurfaceView mGLSurfaceView = null;

    /**
     * Created on the first call and never reset. Later calls return the same object, so what init
     * and setGLSurfaceView store is shared by every caller.
     */
    public static SDKWrapper getInstance() {
        if (null == mInstance) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void init(Context context) {
        this.mainActive = context;
        // Adjust gets its config only here. GameTestBase.adjustEvents finds tracked events only
        // after this has run, because the stub Adjust drops events tracked before onCreate.
        Adjust.onCreate(new AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION));
    }

    /**
     * Overwrites the context that init stored with the one passed here.
     */
    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        this.mGLSurfaceView = view;
        this.mainActive = context;
    }

    public void onResume() {
        Adjust.onResume();
    }

    public void onPause() {
        Adjust.onPause();
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
