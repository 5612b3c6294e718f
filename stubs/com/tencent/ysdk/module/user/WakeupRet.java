/*
 * Stand-in for the Tencent YSDK sign-in and billing service, which no registry serves: the
 * members that the SDK calls, and no more.
 */
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
}
