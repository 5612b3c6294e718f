/*
 * Runnable that passes the stored result to the stored callback's onSuccess when run. The raw
 * callback type lets any Object result through.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.callback.ResultCallback;

final class RemoteApi$6 implements Runnable {
        final ResultCallback val$callback;
        final Object val$result;

        RemoteApi$6(ResultCallback callback, Object result) {
            this.val$callback = callback;
            this.val$result = result;
        }

        @Override
        public void run() {
            this.val$callback.onSuccess(this.val$result);
        }
    }
