/*
 * Keeps at most one progress dialog on screen: start replaces any dialog already shown, and stop
 * dismisses it.
 */
package com.ixdevel.mwsdk.internal;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog, shown while a login is on its way.
 */
public class LoadingDialog {
    /**
     * Static, so the start and stop calls from anywhere in the process share this one dialog.
     */
    private static ProgressDialog dialog;

    public static void start(Context context, boolean cancelable) {
        // Any earlier dialog is dismissed first, so that two dialogs never stack and the old one
        // is not left on screen without a reference.
        stop();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        // With cancelable false, only stop removes the dialog.
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void stop() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so that a second stop does nothing.
            dialog = null;
        }
    }
}
