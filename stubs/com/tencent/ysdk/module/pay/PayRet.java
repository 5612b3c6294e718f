/*
 * Stand-in for the Tencent YSDK sign-in and billing service, which no registry serves: the
 * members that the SDK calls, and no more.
 */
package com.tencent.ysdk.module.pay;

/**
 * ret 0: the request went through and payState tells the outcome (0 paid, 1 not paid, 2 error,
 * -1 unknown); otherwise flag tells why it failed.
 */
public class PayRet {
    public int ret;
    public int flag;
    public int payState;

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ", flag=" + flag + ", payState=" + payState + "}";
    }
}
