package cn.mibetia.supersdk.callback;

/**
 * Result of an asynchronous SDK call: one of the two methods is called once.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(int errorCode, String message);
}
