/*
 * Second wrapper for Void results, shaped like RemoteApi$2. onSuccess forwards its always-null
 * Void to deliverVoid, and deliverVoid and onError hand this wrapper and their arguments to
 * JniLib1565082448.cV.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1565082448;

final class RemoteApi$4 implements ResultCallback<Void> {
        final ResultCallback val$callback;

        RemoteApi$4(ResultCallback resultCallback) {
            this.val$callback = resultCallback;
        }

        @Override
        public void onSuccess(Void data) {
            deliverVoid(data);
        }

        public void deliverVoid(Void data) {
            JniLib1565082448.cV(new Object[]{this, data, 623});
        }

        @Override
        public void onError(int errorCode, String message) {
            JniLib1565082448.cV(new Object[]{this, errorCode, message, 624});
        }
    }
