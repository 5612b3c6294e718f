/*
 * Wraps a caller's ResultCallback for InitData results. onSuccess forwards to deliverInitData, and
 * both deliverInitData and onError pass this wrapper, their arguments and a trailing integer to
 * JniLib1565082448.cV.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1565082448;

final class InitApi$2 implements ResultCallback<InitData> {
        /**
         * The caller's callback, set once in the constructor and never reassigned.
         */
        final ResultCallback val$callback;

        InitApi$2(ResultCallback resultCallback) {
            this.val$callback = resultCallback;
        }

        @Override
        public void onSuccess(InitData data) {
            deliverInitData(data);
        }

        public void deliverInitData(InitData data) {
            JniLib1565082448.cV(new Object[]{this, data, 753});
        }

        @Override
        public void onError(int errorCode, String message) {
            JniLib1565082448.cV(new Object[]{this, errorCode, message, 754});
        }
    }
