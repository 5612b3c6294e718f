/*
 * Plain init result handed to SDKListener.onInitResult: a success flag and a message.
 */
package com.ixdevel.mwsdk;

public class InitResult {
    public boolean success;
    public String msg;
}
