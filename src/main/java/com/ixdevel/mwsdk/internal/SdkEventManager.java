/*
 * Routes between the channel and the game. It holds the one activity callback that CHPlatform
 * forwards lifecycle events to, and the game's SDKListener that the channel's init, login, pay and
 * logout results are passed to. Both fields start null: the callback is set during app start, and
 * the listener is set by CHPlatform.init.
 */
package com.ixdevel.mwsdk.internal;

import com.ixdevel.mwsdk.InitResult;
import com.ixdevel.mwsdk.LoginResult;
import com.ixdevel.mwsdk.PayResult;
import com.ixdevel.mwsdk.SDKListener;

/**
 * Holds the channel's activity callback, and hands the channel's results to the game's listener.
 */
public class SdkEventManager {
    /**
     * Null until it is registered. CHPlatform calls through it without a check, and a test sets it
     * to null to prove that app start fills it.
     */
    private ActivityCallbackAdapter activityCallback;
    /**
     * Each on* method below calls this listener directly, so results must not be reported before
     * CHPlatform.init has set it.
     */
    private SDKListener listener;

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallback = callback;
    }

    public ActivityCallbackAdapter getActivityCallback() {
        return activityCallback;
    }

    public void setListener(SDKListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the caller's thread; no thread switch happens here.
     */
    public void onInitResult(InitResult result) {
        listener.onInitResult(result);
    }

    public void onLoginResult(LoginResult result) {
        listener.onLoginResult(result);
    }

    public void onPayResult(PayResult result) {
        listener.onPayResult(result);
    }

    public void onLogout() {
        listener.onLogout();
    }
}
