/*
 * Runs SDK initialization as numbered steps, all in native code. The private constructor keeps
 * construction inside the class, and getInstance returns the shared object. start and
 * startWithUpdate take a completion SimpleCallback. runStep, isStepDone and finishStep pass a
 * Context and an int step index to native code.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;

import cn.mibetia.supersdk.open.SimpleCallback;

import com.bangcle.andJni.JniLib1565082448;

// Method bodies run in native code, selected by the trailing index.
public class SdkInitializer {
    /**
     * These two constants hold the values 0 and 1.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_READY = 1;
    private static SdkInitializer instance;
    /**
     * Package-visible and static, so other classes in this package can read or replace the waiting
     * completion callback.
     */
    static SimpleCallback<Void> pendingCallback;
    private SdkInitializer() {
    }

    private void runStep(Context context, int step, SimpleCallback<Void> simpleCallback) {
        JniLib1565082448.cV(new Object[]{this, context, Integer.valueOf(step), simpleCallback, Integer.valueOf(783)});
    }

    public static SdkInitializer getInstance() {
        return (SdkInitializer) JniLib1565082448.cL(new Object[]{Integer.valueOf(784)});
    }

    /**
     * The native result comes back as a Java boolean through cZ, unlike the void cV calls.
     */
    private boolean isStepDone(Context context, int step) {
        return JniLib1565082448.cZ(new Object[]{this, context, Integer.valueOf(step), Integer.valueOf(785)});
    }

    private void finishStep(Context context, int step) {
        JniLib1565082448.cV(new Object[]{this, context, Integer.valueOf(step), Integer.valueOf(786)});
    }

    public void start(Context context, SimpleCallback<Void> simpleCallback) {
        JniLib1565082448.cV(new Object[]{this, context, simpleCallback, Integer.valueOf(780)});
    }

    public void startWithUpdate(Context context, SimpleCallback<Void> simpleCallback) {
        JniLib1565082448.cV(new Object[]{this, context, simpleCallback, Integer.valueOf(781)});
    }

    public void onFinish() {
        JniLib1565082448.cV(new Object[]{this, Integer.valueOf(782)});
    }
}
