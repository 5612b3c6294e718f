/*
 * Shows a one-button alert dialog over an activity, built with the platform's AlertDialog.Builder.
 */
package cn.mibetia.supersdk.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class SDKDialog {

    /**
     * Shows a dialog with the message and one button.
     */
    public static void show(Activity activity, String message, String button,
                            DialogInterface.OnClickListener listener) {
        // Because setCancelable(false) is set, the back key and outside taps do not close the
        // dialog; only the button does, and it calls the listener.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .setCancelable(false)
                .show();
    }
}
