/*
 * Mutable login result for SDKListener.onLoginResult, with one factory for success and one for
 * failure. Fields are public and are assigned after creation.
 */
package com.ixdevel.mwsdk;

public class LoginResult {
    public boolean success;
    public int code;
    public String msg;
    public String sdkToken;
    public String sdkUserId;
    public String sdkUserName;
    public String extensionJson;

    /**
     * Only success is set here; the token, the user fields and extensionJson stay null until
     * assigned.
     */
    public static LoginResult createSuccessResult() {
        LoginResult result = new LoginResult();
        result.success = true;
        return result;
    }

    /**
     * success keeps its default of false, and the code and message are stored exactly as given.
     */
    public static LoginResult createFaileResult(int code, String msg) {
        LoginResult result = new LoginResult();
        result.code = code;
        result.msg = msg;
        return result;
    }
}
