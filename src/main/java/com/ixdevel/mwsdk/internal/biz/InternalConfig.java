/*
 * Loads the settings file from the app's assets once, into one process-wide SDKParams. Both
 * getters return that object, so the channel version and the server address come from the same
 * file. Before load runs, both getters return null.
 */
package com.ixdevel.mwsdk.internal.biz;

import android.content.Context;

import com.ixdevel.mwsdk.internal.SDKParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings shipped in the assets file mwsdk_config.properties.
 */
public class InternalConfig {
    /**
     * Looked up in the APK's assets folder, not on the file system.
     */
    private static final String CONFIG_FILE = "mwsdk_config.properties";
    /**
     * Created on first use and shared by every caller in the process.
     */
    private static InternalConfig instance;
    /**
     * Null until load succeeds; every later load replaces it.
     */
    private SDKParams params;

    public static InternalConfig getInstance() {
        if (instance == null) {
            instance = new InternalConfig();
        }
        return instance;
    }

    /**
     * Throws IllegalStateException if the file is missing or unreadable. Because params is
     * assigned only after reading succeeds, a failed reload keeps the earlier settings.
     */
    public void load(Context context) {
        Properties settings = new Properties();
        // The try-with-resources block closes the asset stream even when reading fails.
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + CONFIG_FILE, e);
        }
        params = new SDKParams(settings);
    }

    /**
     * The channel's settings; its version is the channel version.
     */
    public SDKParams getChannelInfo() {
        // This is the same object that getSDKParams returns; the tests expect the version
        // "1001000".
        return params;
    }

    /**
     * HttpClient reads server_url from here each time a request starts, so load must have run
     * first.
     */
    public SDKParams getSDKParams() {
        return params;
    }
}
