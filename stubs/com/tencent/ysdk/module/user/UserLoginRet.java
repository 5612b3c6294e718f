/*
 * Stand-in for the Tencent YSDK sign-in and billing service, which no registry serves: the
 * members that the SDK calls, and no more.
 */
package com.tencent.ysdk.module.user;

import java.util.ArrayList;
import java.util.List;

/**
 * A login outcome: flag 0 is a signed-in user. token holds the access token, then the pay token.
 */
public class UserLoginRet {
    public int flag = -1;
    public int platform;
    public String open_id = "";
    public String nick_name = "";
    public String pf = "";
    public String pf_key = "";
    public List<String> token = new ArrayList<>();

    public String getAccessToken() {
        return token.size() > 0 ? token.get(0) : "";
    }

    public String getPayToken() {
        return token.size() > 1 ? token.get(1) : "";
    }

    @Override
    public String toString() {
        return "UserLoginRet{flag=" + flag + ", platform=" + platform + ", open_id=" + open_id
                + ", nick_name=" + nick_name + ", pf=" + pf + ", pf_key=" + pf_key + ", token=" + token + "}";
    }
}
