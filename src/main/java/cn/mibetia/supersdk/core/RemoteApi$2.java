/*
 * Wraps a caller's ResultCallback for calls with no payload. onSuccess forwards its Void, which
 * can only be null, to deliverVoid, and both deliverVoid and onError pass this wrapper and their
 * arguments to JniLib1565082448.cV.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1565082448;

final class RemoteApi$2 implements ResultCallback<Void> {
        final ResultCallback val$callback;

        RemoteApi$2(ResultCallback resultCallback) {
            this.val$callback = resultCallback;
        }

        @Override
        public void onSuccess(Void data) {
            deliverVoid(data);
        }

        public void deliverVoid(Void data) {
            JniLib1565082448.cV(new Object[]{this, data, 619});
        }

        @Override
        public void onError(int errorCode, String message) {
            JniLib1565082448.cV(new Object[]{this, errorCode, message, 620});
        }
    }
