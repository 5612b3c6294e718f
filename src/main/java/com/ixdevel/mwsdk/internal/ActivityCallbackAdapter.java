/*
 * Base class for a channel's activity hooks. CHPlatform forwards each game activity event to the
 * one instance that SdkEventManager holds. A subclass overrides only the events it needs.
 */
package com.ixdevel.mwsdk.internal;

import android.app.Activity;
import android.content.Intent;

/**
 * The game activity's events, as a channel receives them. Each does nothing unless overridden.
 */
public class ActivityCallbackAdapter {

    public void onCreate(Activity activity) {
    }

    public void onNewIntent(Intent newIntent) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    /**
     * data may be null; the tests forward a result without an intent.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * The arrays may be empty; the tests pass zero-length arrays with request code 12.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
