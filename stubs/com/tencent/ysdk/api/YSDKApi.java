/*
 * Stand-in for the Tencent YSDK sign-in and billing service, which no registry serves: the
 * members that the SDK calls, and no more. Login signs in a user of the platform asked and keeps
 * it as the login record; logout forgets it; recharge answers unpaid unless a test's own call set
 * the next answer. The kept listeners are open so that a test can fire a notice through them.
 * Lifecycle calls do nothing more; anti-addiction reports are kept.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.AntiAddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.AntiAddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class YSDKApi {
    /** Flag of getLoginRecord when nobody is signed in. */
    private static final int FLAG_NOT_LOGGED_IN = 3100;

    public static UserListener userListener;
    public static AntiAddictListener antiAddictListener;
    private static BuglyListener buglyListener;
    public static final List<AntiAddictRet> antiAddictReports = new ArrayList<>();
    private static UserLoginRet loginRecord;
    private static PayRet nextPayRet;

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void setAntiAddictLogEnable(boolean enable) {
    }

    public static void setAntiAddictGameStart() {
    }

    public static void setAntiAddictGameEnd() {
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long executeTime) {
        antiAddictReports.add(ret);
    }

    public static void onCreate(Activity activity) {
    }

    public static void handleIntent(Intent intent) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Signs in a new user of the platform, keeps it as the login record and reports it to the
     * user listener on the main thread.
     */
    public static void login(ePlatform platform) {
        final UserLoginRet ret = new UserLoginRet();
        ret.flag = 0;
        ret.platform = platform.val();
        ret.open_id = newId().toUpperCase();
        ret.nick_name = platform + "_" + ret.open_id.substring(0, 6);
        ret.pf = "desktop_m_" + platform.name().toLowerCase();
        ret.pf_key = newId();
        ret.token.add(newId());
        ret.token.add(newId());
        loginRecord = ret;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                userListener.OnLoginNotify(ret);
            }
        });
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void logout() {
        loginRecord = null;
    }

    /**
     * Fills ret from the login record, or sets a non-zero flag when there is none.
     */
    public static void getLoginRecord(UserLoginRet ret) {
        if (loginRecord == null) {
            ret.flag = FLAG_NOT_LOGGED_IN;
            return;
        }
        ret.flag = loginRecord.flag;
        ret.platform = loginRecord.platform;
        ret.open_id = loginRecord.open_id;
        ret.nick_name = loginRecord.nick_name;
        ret.pf = loginRecord.pf;
        ret.pf_key = loginRecord.pf_key;
        ret.token = new ArrayList<>(loginRecord.token);
    }

    /**
     * A test's own call sets the answer of the next recharge.
     */
    public static void setNextPayRet(PayRet ret) {
        nextPayRet = ret;
    }

    /**
     * Answers on the main thread: unpaid (the user did not pay), unless a test set the answer.
     */
    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
                                String ext, final PayListener listener) {
        PayRet answer = nextPayRet;
        nextPayRet = null;
        if (answer == null) {
            answer = new PayRet();
            answer.ret = 0;
            answer.payState = 1;
        }
        final PayRet ret = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.OnPayNotify(ret);
            }
        });
    }
}
