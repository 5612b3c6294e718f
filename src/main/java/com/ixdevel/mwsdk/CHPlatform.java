/*
 * Holds the process-wide platform object that the game calls. init stores the game's activity and
 * hands the SDKListener to the one SdkEventManager. Every lifecycle method then forwards to the
 * ActivityCallbackAdapter that the manager holds at that moment. onCreate, onResume and onRestart
 * also replace the stored activity, so getContext returns the last activity that one of them, or
 * init, saw. Each forward dereferences the manager's activity callback, so one must be registered
 * before the game passes on any event; the tests show that the main process's app start does this.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;
import android.content.Intent;

import com.ixdevel.mwsdk.internal.SdkEventManager;

/**
 * The game's entry to the SDK. The game hands it its activity and its listener, then passes on
 * its activity's events, which reach the channel's activity callback. Login, pay and logout are
 * YSdk's own calls.
 */
public class CHPlatform {
    /**
     * Created on the first getInstance call and then reused for the rest of the process.
     */
    private static CHPlatform instance;
    /**
     * The only event manager; the listener set in init and the registered activity callback are
     * both read from here.
     */
    private final SdkEventManager eventMgr = new SdkEventManager();
    /**
     * onPause, onStop and onDestroy leave this field alone, so it can still point at an activity
     * that has been paused or destroyed.
     */
    private Activity context;

    private CHPlatform() {
    }

    public static CHPlatform getInstance() {
        if (instance == null) {
            instance = new CHPlatform();
        }
        return instance;
    }

    /**
     * Call this before onCreate. The listener is stored before the channel's init runs, so the
     * init result has somewhere to go.
     */
    public void init(Activity activity, SDKListener listener) {
        context = activity;
        eventMgr.setListener(listener);
    }

    /**
     * Exposed so that the channel can register its activity callback and report results, and so
     * that tests can inspect or reset it.
     */
    public SdkEventManager getSdkEventManager() {
        return eventMgr;
    }

    /**
     * The live game activity.
     */
    public Activity getContext() {
        return context;
    }

    /**
     * The activity is stored before the event is forwarded, so getContext already returns it while
     * the channel handles the create.
     */
    public void onCreate(Activity activity) {
        context = activity;
        eventMgr.getActivityCallback().onCreate(activity);
    }

    /**
     * This event carries no activity, so the stored activity does not change.
     */
    public void onNewIntent(Intent newIntent) {
        eventMgr.getActivityCallback().onNewIntent(newIntent);
    }

    public void onResume(Activity activity) {
        context = activity;
        eventMgr.getActivityCallback().onResume(activity);
    }

    /**
     * The stored activity is not cleared here, so a paused activity stays current until another
     * activity is created, resumed or restarted.
     */
    public void onPause(Activity activity) {
        eventMgr.getActivityCallback().onPause(activity);
    }

    public void onRestart(Activity activity) {
        context = activity;
        eventMgr.getActivityCallback().onRestart(activity);
    }

    public void onStop(Activity activity) {
        eventMgr.getActivityCallback().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        eventMgr.getActivityCallback().onDestroy(activity);
    }

    /**
     * The arguments pass through unchanged; data may be null, as one test passes.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        eventMgr.getActivityCallback().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * The request code is forwarded as given; the tests expect the channel to log it, for example
     * 12.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        eventMgr.getActivityCallback().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
