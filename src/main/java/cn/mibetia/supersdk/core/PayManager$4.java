/*
 * Runnable that opens a URL for a result, or shows a dialog when no activity can handle it. It
 * builds an ACTION_VIEW intent from the stored URL and asks IntentUtil.canResolve about it. It
 * then either starts the intent with the stored request code or shows an SDKDialog.
 */
package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.mibetia.supersdk.ui.view.SDKDialog;
import cn.mibetia.supersdk.util.IntentUtil;
import cn.mibetia.supersdk.util.ResourceUtil;

import com.bangcle.andJni.JniLib1565082448;

final class PayManager$4 implements Runnable {
        final Activity val$activity;
        final int val$requestCode;
        final String val$url;

        PayManager$4(String url, Activity activity, int requestCode) {
            this.val$url = url;
            this.val$activity = activity;
            this.val$requestCode = requestCode;
        }

        @Override
        public void run() {
            // Uri.parse does not throw on malformed text, so this step always yields an intent,
            // whatever the url holds.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.val$url));
            if (IntentUtil.canResolve(this.val$activity, intent)) {
                // The outcome returns to this activity's onActivityResult under val$requestCode. A
                // negative code would mean no result is delivered at all.
                this.val$activity.startActivityForResult(intent, this.val$requestCode);
            } else {
                // The message and the button label are looked up by resource name through
                // ResourceUtil with the activity as context. The button's listener passes itself,
                // the dialog and the clicked index to JniLib1565082448.cV.
                SDKDialog.show(this.val$activity, ResourceUtil.getString(this.val$activity, "super_wechat_pay_fail"), ResourceUtil.getString(this.val$activity, "super_close"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        JniLib1565082448.cV(new Object[]{this, dialogInterface, which, 765});
                    }
                });
            }
        }
    }
