/*
 * Wraps a caller's ResultCallback and a Context for PayOrder results. onSuccess forwards to
 * deliverPayOrder, and deliverPayOrder and onError pass this wrapper, their arguments and a
 * trailing integer to JniLib1565082448.cV.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.bean.PayOrder;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1565082448;

final class PayManager$2 implements ResultCallback<PayOrder> {
        final ResultCallback val$callback;
        /**
         * Kept next to the callback because PayManager$2$2 reads it to look up error text when a
         * message is empty.
         */
        final Context val$context;

        PayManager$2(ResultCallback resultCallback, Context context) {
            this.val$callback = resultCallback;
            this.val$context = context;
        }

        @Override
        public void onSuccess(PayOrder data) {
            deliverPayOrder(data);
        }

        public void deliverPayOrder(PayOrder data) {
            JniLib1565082448.cV(new Object[]{this, data, 763});
        }

        @Override
        public void onError(final int errorCode, final String message) {
            JniLib1565082448.cV(new Object[]{this, errorCode, message, 764});
        }
    }
