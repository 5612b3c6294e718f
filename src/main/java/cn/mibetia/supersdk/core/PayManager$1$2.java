/*
 * Runnable that, when run, reports an error through the enclosing PayManager$1. It reads both the
 * callback and the context from that outer object, not from fields of its own.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.errorcode.ResultCodes;
import cn.mibetia.supersdk.util.StringUtils;

class PayManager$1$2 implements Runnable {
            final PayManager$1 val$outer;
            final int val$errorCode;
            final String val$message;

            PayManager$1$2(PayManager$1 outer, int errorCode, String message) {
                this.val$outer = outer;
                this.val$errorCode = errorCode;
                this.val$message = message;
            }

            @Override
            public void run() {
                // When StringUtils.isEmpty reports the message empty, the text comes from
                // ResultCodes.getErrorMessage using the outer object's context. Otherwise the
                // given message is passed unchanged.
                this.val$outer.val$callback.onError(this.val$errorCode, StringUtils.isEmpty(this.val$message) ? ResultCodes.getErrorMessage(this.val$outer.val$context, this.val$errorCode) : this.val$message);
            }
        }
