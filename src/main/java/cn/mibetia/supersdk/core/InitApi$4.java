/*
 * Runnable that hands the stored result to the stored callback's onSuccess when run. Because the
 * callback is a raw type, a result of any Object type compiles.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.callback.ResultCallback;

final class InitApi$4 implements Runnable {
        final ResultCallback val$callback;
        final Object val$result;

        InitApi$4(ResultCallback callback, Object result) {
            this.val$callback = callback;
            this.val$result = result;
        }

        @Override
        public void run() {
            this.val$callback.onSuccess(this.val$result);
        }
    }
