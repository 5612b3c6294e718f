package cn.mibetia.supersdk.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1565082448;

/**
 * Click listener that holds the activity. The Activity stays referenced for as long as the
 * listener does.
 */
final class PayManager$5 implements DialogInterface.OnClickListener {
        final Activity val$activity;

        PayManager$5(Activity activity) {
            this.val$activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // which is the clicked button and is boxed to Integer along with the dialog.
            JniLib1565082448.cV(new Object[]{this, dialogInterface, which, 766});
        }
    }
