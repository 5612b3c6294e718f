package com.ixdevel.mwsdk.internal;

import java.util.Properties;

/**
 * The SDK's settings: the channel version and the SDK server's address.
 */
public class SDKParams {
    private final Properties settings;

    public SDKParams(Properties settings) {
        this.settings = settings;
    }

    /**
     * The channel version, a numeric string.
     */
    public String getVersion() {
        return settings.getProperty("channel_version");
    }

    public String getServerUrl() {
        return settings.getProperty("server_url");
    }
}
