/*
 * Wraps a caller's ResultCallback for AccountData results. onSuccess forwards to deliverAccount,
 * and deliverAccount and onError pass this wrapper, their arguments and a trailing integer to
 * JniLib1565082448.cV.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.bean.AccountData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1565082448;

final class RemoteApi$1 implements ResultCallback<AccountData> {
        /**
         * The caller's callback, set once in the constructor and never reassigned.
         */
        final ResultCallback val$callback;

        RemoteApi$1(ResultCallback resultCallback) {
            this.val$callback = resultCallback;
        }

        @Override
        public void onSuccess(AccountData data) {
            deliverAccount(data);
        }

        public void deliverAccount(AccountData data) {
            JniLib1565082448.cV(new Object[]{this, data, 617});
        }

        @Override
        public void onError(int errorCode, String message) {
            JniLib1565082448.cV(new Object[]{this, errorCode, message, 618});
        }
    }
