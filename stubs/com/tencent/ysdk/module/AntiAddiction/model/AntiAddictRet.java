/*
 * Stand-in for the Tencent YSDK sign-in and billing service, which no registry serves: the
 * members that the SDK calls, and no more.
 */
package com.tencent.ysdk.module.AntiAddiction.model;

/**
 * An anti-addiction notice: type 1 and 2 are shown as a dialog, type 3 as a web page at url;
 * modal 1 is a forced limit.
 */
public class AntiAddictRet {
    public int ret;
    public String ruleFamily = "";
    public int type;
    public int modal;
    public String title;
    public String content;
    public String url;

    @Override
    public String toString() {
        return "AntiAddictRet{ret=" + ret + ", ruleFamily=" + ruleFamily + ", type=" + type
                + ", modal=" + modal + ", title=" + title + ", url=" + url + "}";
    }
}
