/*
 * Wraps a caller's ResultCallback for ProductData results. onSuccess forwards to deliverProducts,
 * and deliverProducts and onError pass this wrapper, their arguments and a trailing integer to
 * JniLib1565082448.cV.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.bean.ProductData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1565082448;

final class RemoteApi$5 implements ResultCallback<ProductData> {
        /**
         * The caller's callback, set once in the constructor and never reassigned.
         */
        final ResultCallback val$callback;

        RemoteApi$5(ResultCallback resultCallback) {
            this.val$callback = resultCallback;
        }

        @Override
        public void onSuccess(ProductData data) {
            deliverProducts(data);
        }

        public void deliverProducts(ProductData data) {
            JniLib1565082448.cV(new Object[]{this, data, 625});
        }

        @Override
        public void onError(int errorCode, String message) {
            JniLib1565082448.cV(new Object[]{this, errorCode, message, 626});
        }
    }
