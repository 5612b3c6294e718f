/*
 * Runnable that, when run, reports an error through the enclosing PayManager$2, reading the
 * callback and the context from that outer object.
 */
package cn.mibetia.supersdk.core;

import cn.mibetia.supersdk.errorcode.ResultCodes;
import cn.mibetia.supersdk.util.StringUtils;

class PayManager$2$2 implements Runnable {
            final PayManager$2 val$outer;
            final int val$errorCode;
            final String val$message;

            PayManager$2$2(PayManager$2 outer, int errorCode, String message) {
                this.val$outer = outer;
                this.val$errorCode = errorCode;
                this.val$message = message;
            }

            @Override
            public void run() {
                // If StringUtils.isEmpty reports the message empty, ResultCodes.getErrorMessage
                // supplies the text, using the outer context. Otherwise the message goes to
                // onError as given.
                this.val$outer.val$callback.onError(this.val$errorCode, StringUtils.isEmpty(this.val$message) ? ResultCodes.getErrorMessage(this.val$outer.val$context, this.val$errorCode) : this.val$message);
            }
        }
