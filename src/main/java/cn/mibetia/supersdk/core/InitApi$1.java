/*
 * Wraps a caller's ResultCallback for ConfigData results. onSuccess forwards to deliverConfig, and
 * both deliverConfig and onError pass this wrapper, their arguments and a trailing integer to
 * JniLib1565082448.cV.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.bean.ConfigData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1565082448;

final class InitApi$1 implements ResultCallback<ConfigData> {
        /**
         * The caller's callback, set once in the constructor and never reassigned.
         */
        final ResultCallback val$callback;

        InitApi$1(ResultCallback resultCallback) {
            this.val$callback = resultCallback;
        }

        @Override
        public void onSuccess(ConfigData data) {
            deliverConfig(data);
        }

        public void deliverConfig(ConfigData data) {
            JniLib1565082448.cV(new Object[]{this, data, 751});
        }

        @Override
        public void onError(int errorCode, String message) {
            JniLib1565082448.cV(new Object[]{this, errorCode, message, 752});
        }
    }
