package com.ixdevel.mwsdk;

/**
 * The game's listener for the SDK's results, handed to CHPlatform.init.
 */
public interface SDKListener {
    void onInitResult(InitResult result);

    void onLoginResult(LoginResult result);

    void onPayResult(PayResult result);

    void onLogout();
}
