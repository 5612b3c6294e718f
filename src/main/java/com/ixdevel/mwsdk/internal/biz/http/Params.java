package com.ixdevel.mwsdk.internal.biz.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the SDK server: its url, relative to the server's address, and its form fields.
 */
public class Params {
    private String url;
    private final Map<String, String> kv = new LinkedHashMap<>();

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setKV(String key, String value) {
        kv.put(key, value);
    }

    public void setKV(String key, int value) {
        kv.put(key, String.valueOf(value));
    }

    public Map<String, String> getKV() {
        return kv;
    }
}
