/*
 * Implements Thread.UncaughtExceptionHandler with a static instance and fields for a Context and
 * an earlier handler. getInstance, install and uncaughtException do no work in Java: each passes
 * its arguments, plus a trailing integer, to JniLib1565082448.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.util.LogUtil2;

import com.bangcle.andJni.JniLib1565082448;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = LogUtil2.makeLogTag("CrashHandler");
    /**
     * Created eagerly when the class loads; the constructor is private, so only this class can
     * make instances.
     */
    private static CrashHandler instance = new CrashHandler();
    private Context mContext;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return (CrashHandler) JniLib1565082448.cL(new Object[]{750});
    }

    public void install(Context context) {
        JniLib1565082448.cV(new Object[]{this, context, 748});
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        JniLib1565082448.cV(new Object[]{this, thread, throwable, 749});
    }
}
