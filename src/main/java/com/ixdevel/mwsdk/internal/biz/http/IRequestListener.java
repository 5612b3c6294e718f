package com.ixdevel.mwsdk.internal.biz.http;

/**
 * The answer of one request to the SDK server, on the main thread.
 */
public interface IRequestListener<T> {
    void success(T data);

    void failed(int code, String error);
}
