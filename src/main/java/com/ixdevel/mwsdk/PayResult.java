/*
 * Mutable payment result for SDKListener.onPayResult, with factories for success and failure and
 * setters for the two order ids.
 */
package com.ixdevel.mwsdk;

public class PayResult {
    public boolean success;
    public int code;
    public String msg;
    public String sdkOrder;
    public String cpOrder;

    /**
     * Only success is set; code stays 0 and the messages and order ids stay null until assigned.
     */
    public static PayResult createSuccessResult() {
        PayResult result = new PayResult();
        result.success = true;
        return result;
    }

    /**
     * success stays false. The tests expect, for example, code -2 for a reported payment error and
     * -1 for an unpaid recharge.
     */
    public static PayResult createFaileResult(int code, String msg) {
        PayResult result = new PayResult();
        result.code = code;
        result.msg = msg;
        return result;
    }

    /**
     * The tests expect "" here for a paid recharge, not null.
     */
    public void setSdkOrder(String sdkOrder) {
        this.sdkOrder = sdkOrder;
    }

    public void setCpOrder(String cpOrder) {
        this.cpOrder = cpOrder;
    }
}
