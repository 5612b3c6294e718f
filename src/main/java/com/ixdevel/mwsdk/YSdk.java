/*
 * Adapts the YSDK login, payment and anti-addiction features to the channel's SdkEventManager
 * through a lazily created singleton. Lifecycle callbacks from setActivityCallback forward each
 * Activity event to YSDKApi. The onCreate callback runs initSDK, which registers the user, crash
 * and anti-addiction listeners and may report init success. Login either offers the stored login
 * record in an auto-login dialog or shows a platform choice dialog. Both paths end in getUserInfo,
 * which stores the UserLoginRet and reports at most one successful LoginResult per attempt.
 * Payment calls YSDKApi.recharge and, on a counted success, posts the order state to the backend
 * using the stored login data, so pay relies on an earlier login notification.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ixdevel.mwsdk.internal.ActivityCallbackAdapter;
import com.ixdevel.mwsdk.internal.LoadingDialog;
import com.ixdevel.mwsdk.internal.SDKParams;
import com.ixdevel.mwsdk.internal.SdkEventManager;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.ixdevel.mwsdk.internal.biz.http.HttpClient;
import com.ixdevel.mwsdk.internal.biz.http.IRequestListener;
import com.ixdevel.mwsdk.internal.biz.http.Params;
import com.ixdevel.mwsdk.utils.LogUtil;
import com.ixdevel.mwsdk.utils.ResourceHelper;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.AntiAddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.AntiAddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class YSdk {
    private static final String TAG = "YSDK";
    private static YSdk instance;
    private SdkEventManager eventMgr;
    /**
     * Request code compared in onRequestPermissionsResult; the callback only considers an incoming
     * code equal to 12.
     */
    private int mRequestCode = 12;
    /**
     * Set true only by a user choice in either login dialog or by the auto-login timer.
     * getUserInfo drops login notifications that arrive while it is false, and login and logout
     * both reset it.
     */
    private boolean loginClicked;
    /**
     * Non-null once a successful login has been reported. getUserInfo then ignores further
     * notifications until login or logout clears it, so the game gets one success per attempt.
     */
    private LoginResult lastLoginResult;
    /**
     * Latest login notification, stored even when it is not reported. autoRepairApi and
     * checkPayState read its open id, tokens and pf fields directly.
     */
    private UserLoginRet userLoginRet;
    /**
     * Pay state sent as "ps" by checkPayState: 1 for payState 0 or -1, and 2 for payState 2.
     * Failed payments leave it unchanged.
     */
    private int mYsdkPayState;
    /**
     * Public static guard that is true while an anti-addiction notice is on screen. Repeated
     * notifications are neither shown nor reported until the notice is closed.
     */
    public static boolean mAntiAddictExecuteState = false;
    /**
     * Auto-login dialog; whichever of the immediate-login button or the 3 s timer consumes it
     * first sets it to null.
     */
    AlertDialog alertDialog;

    private YSdk() {
        // Captures the event manager once, so CHPlatform must be ready before the first
        // getInstance call.
        eventMgr = CHPlatform.getInstance().getSdkEventManager();
    }

    /**
     * Creates the instance lazily on the first call and returns that same instance afterwards.
     */
    public static YSdk getInstance() {
        if (instance == null) {
            instance = new YSdk();
        }
        return instance;
    }

    /**
     * 初始化接口
     *
     * @param data
     */
    public void initSDK(SDKParams data) {
        // Delegates to the private overload, which does all of the setup.
        initSDK();
    }

    /**
     * 初始化接口
     */
    private void initSDK() {
        LogUtil.errorLog("YSDK setUserListener");

        // Fetches the YSDK_SWITCH value only until the backend has answered once. A success stores
        // the value and sets YSDK_SWITCH_flag to 1, which skips this request on later calls. A
        // failure stores nothing, so the next call retries.
        if (SpUtils.getInt(getContext(), "YSDK_SWITCH_flag", 0) != 1) {
            Params lParams = new Params();
            lParams.setUrl("ysdk/init");
            HttpClient.postGetJson(lParams, new IRequestListener<JSONObject>() {
                @Override
                public void success(JSONObject data) {
                    // optInt gives 0 when "vs" is absent, so a reply without it stores YSDK_SWITCH
                    // as 0.
                    int lVs = data.optInt("vs");
                    SpUtils.putInt(getContext(), "YSDK_SWITCH", lVs);
                    SpUtils.putInt(getContext(), "YSDK_SWITCH_flag", 1);
                }

                @Override
                public void failed(int code, String error) {

                }
            });
        }

        // Login results from YSDKApi.login arrive here. The loading spinner started by
        // chooseLoginType is closed before getUserInfo decides whether to report.
        YSDKApi.setUserListener(new UserListener() {
            @Override
            public void OnLoginNotify(UserLoginRet ret) {
                LoadingDialog.stop();
                getUserInfo(ret);
            }

            @Override
            public void OnRelationNotify(UserRelationRet ret) {

            }

            @Override
            public void OnWakeupNotify(WakeupRet ret) {
                LogUtil.debugLog("ysdk OnWakeupNotify:" + ret);

                if (3302 == ret.flag) {

                } else if (ret.flag == 3303) {

                } else if (ret.flag != 3301) {

                } else {

                }
            }
        });

        // Both crash hooks only log and return null.
        YSDKApi.setBuglyListener(new BuglyListener() {
            @Override
            public String OnCrashExtMessageNotify() {
                LogUtil.errorLog("YSDK OnCrashExtMessageNotify");
                return null;
            }

            @Override
            public byte[] OnCrashExtDataNotify() {
                LogUtil.errorLog("YSDK OnCrashExtDataNotify");
                return null;
            }
        });

        // Both anti-addiction callbacks act only when ret.ret is 0, and then pass the rule to
        // showRegisterDialog, which picks the UI by ret.type.
        YSDKApi.setAntiAddictListener(new AntiAddictListener() {
            @Override
            public void onTimeLimitNotify(AntiAddictRet ret) {
                if (ret.ret == 0) { // 获取到防沉迷限制了

                    LogUtil.debugLog("onTimeLimitNotify ret : " + ret.toString());
                    switch (ret.ruleFamily) {
                        case "xg_alltime_noplaytime": {
                            break;
                        }
                        case "xg_work_tip": {
                            break;
                        }
                        case "xg_work_noplay": {
                            break;
                        }
                        case "xg_holiday_tip": {
                            break;
                        }
                        case "xg_holiday_noplay": {
                            break;
                        }
                        default:
                            break;
                    }

                    showRegisterDialog(ret);
                }
            }

            @Override
            public void onLoginLimitNotify(AntiAddictRet ret) {
                if (ret.ret == 0) { // 获取到防沉迷限制了

                    LogUtil.debugLog("onLoginLimitNotify ret : " + ret.toString());
                    switch (ret.ruleFamily) {
                        case "xg_alltime_noplaytime": {
                            break;
                        }
                        case "xg_work_tip": {
                            break;
                        }
                        case "xg_work_noplay": {
                            break;
                        }
                        case "xg_holiday_tip": {
                            break;
                        }
                        case "xg_holiday_noplay": {
                            break;
                        }
                        default:
                            break;
                    }

                    showRegisterDialog(ret);

                }
            }
        });
        YSDKApi.setAntiAddictLogEnable(true);

        // Long.valueOf parses the channel version string and throws NumberFormatException if it is
        // not a plain integer. For example, "1001005" is below 1002000, so init success is
        // reported from here; a version of 1002000 or higher reports nothing in this method.
        Long ChmwVersion = Long.valueOf(InternalConfig.getInstance().getChannelInfo().getVersion());
        LogUtil.debugLog("ChmwVersion : " + ChmwVersion);
        if (ChmwVersion < 1002000) {
            InitResult lInitResult = new InitResult();
            lInitResult.success = true;
            lInitResult.msg = "初始化成功";
            eventMgr.onInitResult(lInitResult);
        }

    }

    /**
     * YSDK is initialised only from the onCreate callback below, so initSDK runs only if this
     * adapter receives onCreate.
     */
    public void setActivityCallback() {
        eventMgr.setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onCreate(Activity activity) {
                LogUtil.debugLog("YSDK onCreate");
                // 调用YSDK onCreate
                YSDKApi.onCreate(activity);
                // The launch Intent goes to YSDK right after onCreate; later intents come through
                // onNewIntent.
                YSDKApi.handleIntent(activity.getIntent());

                // Listeners are registered only after YSDKApi.onCreate, and setAntiAddictGameStart
                // is called last, after the anti-addiction listener exists.
                YSdk.getInstance().initSDK(InternalConfig.getInstance().getSDKParams());
                YSDKApi.setAntiAddictGameStart();
            }

            @Override
            public void onNewIntent(Intent newIntent) {
                LogUtil.debugLog("onNewIntent is called");
                YSDKApi.handleIntent(newIntent);
            }

            @Override
            public void onResume(Activity activity) {
                LogUtil.debugLog("onResume is called");
                YSDKApi.onResume(activity);
                if (SpUtils.getInt(YSdk.this.getContext(), "YSDK_SWITCH", 0) == 0) {
                }
            }

            @Override
            public void onPause(Activity activity) {
                YSDKApi.onPause(activity);
                LogUtil.debugLog("onPause is called");
            }

            @Override
            public void onRestart(Activity activity) {
                YSDKApi.onRestart(activity);
                LogUtil.debugLog("onRestart is called");
            }

            @Override
            public void onDestroy(Activity activity) {
                YSDKApi.onDestroy(activity);
                // Pairs with setAntiAddictGameStart in onCreate.
                YSDKApi.setAntiAddictGameEnd();
                LogUtil.debugLog("onDestroy is called");
            }

            @Override
            public void onStop(Activity activity) {
                YSDKApi.onStop(activity);
                LogUtil.debugLog("onStop is called");
            }

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode,
                                         Intent data) {
                // Forwards every activity result to YSDK, whatever the request code.
                YSDKApi.onActivityResult(requestCode, resultCode, data);
                LogUtil.debugLog("onActivityResult is called");
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                   int[] grantResults) {
                LogUtil.debugLog("Ysdk onRequestPermissionsResult is called" + requestCode);
                if (requestCode == mRequestCode && PermissionHelper.hasPhonePermission(YSdk.this.getContext())
                        && SpUtils.getInt(YSdk.this.getContext(), "YSDK_SWITCH", 0) == 0) {
                }
            }
        });
    }

    /**
     * Starts a fresh attempt. Clearing loginClicked and lastLoginResult means a notification that
     * arrives before the user chooses is stored but not reported.
     */
    public void login() {
        loginClicked = false;
        userLoginRet = null;
        lastLoginResult = null;
        UserLoginRet ret = new UserLoginRet();
        // getLoginRecord fills the passed object in place rather than returning a new one.
        YSDKApi.getLoginRecord(ret);
        LogUtil.debugLog("getLoginRecord : " + ret.toString());

        if (ret.flag == 0) {//上次有登录
            LogUtil.debugLog("ysdk 当前登录平台:" + ePlatform.getEnum(ret.platform));
            showAutoLoginDialog(ret);
        } else {
            chooseLoginType();
        }
    }

    /**
     * Shows the stored login for 3 s. The immediate-login button and the timer both check that
     * alertDialog is still set and showing, then null it, so getUserInfo runs once for the record
     * whichever comes first. Switching account logs out and opens chooseLoginType, and the
     * dialog's dismissal makes the later timer check fail.
     */
    private void showAutoLoginDialog(final UserLoginRet ret) {
        LogUtil.debugLog("ysdk showAutoLoginDialog:" + ret + "!!!!!!");

        alertDialog = new AlertDialog.Builder(getContext(), AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("3s后将自动登录")
                .setNegativeButton("立即登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        LogUtil.debugLog("ysdk 立即登录");

                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            alertDialog = null;
                            // Set before getUserInfo so the stored record passes its loginClicked
                            // gate and is reported.
                            loginClicked = true;
                            getUserInfo(ret);
                        }
                    }
                })
                .setPositiveButton("切换账号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        LogUtil.debugLog("ysdk 切换账号");
                        YSDKApi.logout();
                        chooseLoginType();
                    }
                })
                .setCancelable(false)
                .create();

        alertDialog.show();
        // Posted on the main looper so the timer touches the dialog on the UI thread, 3000 ms
        // after show.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog("ysdk postDelay alertDialog");
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    alertDialog = null;
                    loginClicked = true;
                    getUserInfo(ret);
                }
            }
        }, 3000);

    }

    /**
     * Both buttons start the loading spinner, mark the attempt as user-driven, log out any old
     * session and start a login on the chosen platform. The result returns through OnLoginNotify.
     */
    private void chooseLoginType() {
        LogUtil.debugLog("ysdk chooseLoginType");

        AlertDialog dialog = new AlertDialog.Builder(getContext(), AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("选择登录方式")
                .setNegativeButton("QQ登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // 登录手Q
                        LoadingDialog.start(getContext(), true);
                        loginClicked = true;
                        YSDKApi.logout();
                        YSDKApi.login(ePlatform.QQ);
                    }
                })
                .setPositiveButton("微信登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // 登录微信
                        LoadingDialog.start(getContext(), true);
                        loginClicked = true;
                        YSDKApi.logout();
                        YSDKApi.login(ePlatform.WX);
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
    }

    /**
     * 支付接口
     *
     * @param data 商品信息
     */
    public void pay(final PayParams data) {

        // Posts the stored login data to ysdk/auto_repair before recharging. This reads
        // userLoginRet, so a login notification must already have been received.
        autoRepairApi();
        // 支付界面显示的图标
        int resId = ResourceHelper.getIdentifier(getContext(), "R.drawable.coin_icon");
        Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), resId);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appResData = baos.toByteArray();

        String ext = "ysdkExt";
        LogUtil.debugLog("ysdk price:" + data.getPrice() + ", ratio:" + data.getRatio() + ",serverId:" + data.getServerId());
        // The amount passed to recharge is price times ratio, turned to text with String.valueOf.
        // For example, price 6 and ratio 10 give "60" if both getters return int.
        YSDKApi.recharge("1", String.valueOf(data.getPrice() * data.getRatio()), false, appResData, ext, new PayListener() {
            @Override
            public void OnPayNotify(PayRet ret) {
                LogUtil.debugLog("ysdk OnPayNotify: PayRet_" + ret.toString());
                String msg = "";
                boolean isSuccess = false;
                // Counted as success: payState 0 and -1 store pay state 1, and payState 2 stores
                // 2. payState 1 and any unlisted payState stay failures with code -1; an unlisted
                // one has an empty message, so only the number appears.
                if (ret.ret == 0) {
                    switch (ret.payState) {
                        case 0:
                            //支付成功
                            mYsdkPayState = 1;
                            isSuccess = true;

                            break;
                        case 2:
                            //支付异常
                            msg = "支付异常";
                            mYsdkPayState = 2;
                            isSuccess = true;

                            break;
                        case 1:
                            //用户取消支付
                            msg = "用户取消支付";

                            break;
                        case -1:
                            //用户支付结果未知，建议查询余额
                            msg = "用户支付结果未知，建议查询余额";
                            mYsdkPayState = 1;
                            isSuccess = true;

                            break;
                        default:
                            break;
                    }
                } else {
                    // A non-zero ret maps ret.flag to a message, and every flag gives a failure
                    // with code -2. For example, flag 4002 yields "支付失败，参数错误4002".
                    switch (ret.flag) {
                        case 3100:
                            //登录态过期,需重新登录
                            msg = "登录态过期，请重新登录";

                            break;
                        case 4002:
                            //支付失败，参数错误
                            msg = "支付失败，参数错误";

                            break;
                        case 4001:
                            //用户取消支付
                            msg = "用户取消支付";

                            break;
                        default://其他支付状态都当做失败处理
                            msg = "支付异常";

                            break;
                    }
                }
                // A success result carries an empty SDK order and the game's order id. YSDK_SWITCH
                // is then reset to 0 and the state is posted to the backend.
                if (isSuccess) {
                    PayResult result = PayResult.createSuccessResult();
                    result.setSdkOrder("");
                    result.setCpOrder(data.getOrderID());
                    eventMgr.onPayResult(result);
                    SpUtils.putInt(getContext(), "YSDK_SWITCH", 0);
                    LogUtil.debugLog("YSDK", "checkPayState success");
                    checkPayState(data);
                } else {
                    LogUtil.errorLog("ysdk pay error msg:" + msg);
                    if (ret.ret == 0) {
                        // The failure code tells the branches apart: -1 with payState appended,
                        // e.g. "用户取消支付1" for payState 1, or -2 with the flag appended.
                        PayResult result = PayResult.createFaileResult(-1, msg + ret.payState);
                        result.setCpOrder(data.getOrderID());
                        eventMgr.onPayResult(result);
                    } else {
                        PayResult result = PayResult.createFaileResult(-2, msg + ret.flag);
                        result.setCpOrder(data.getOrderID());
                        eventMgr.onPayResult(result);
                    }
                }
            }
        });
    }

    /**
     * Posts the outcome of a counted payment to ysdk/pay_m with the stored login identity, the
     * price, the game order id and mYsdkPayState. Both responses are only logged, so the result
     * already sent to the game is not affected.
     */
    private void checkPayState(PayParams data) {
        Params params = new Params();
        params.setUrl("ysdk/pay_m");
        params.setKV("oi", userLoginRet.open_id);
        // QQ sends the pay token and every other platform sends the access token.
        // autoRepairApi uses the same rule.
        if (userLoginRet.platform == ePlatform.QQ.val()) {
            params.setKV("ok", userLoginRet.getPayToken());
        } else {
            params.setKV("ok", userLoginRet.getAccessToken());
        }
        // ePlatform.getEnum turns the stored platform number back into the enum, and its name is
        // sent as "t".
        params.setKV("t", ePlatform.getEnum(userLoginRet.platform).toString());
        params.setKV("pf", userLoginRet.pf);
        params.setKV("pfk", userLoginRet.pf_key);
        params.setKV("amt", data.getPrice());
        params.setKV("bn", data.getOrderID());
        params.setKV("ps", mYsdkPayState);
        HttpClient.postGetJson(params, new IRequestListener<JSONObject>() {
            @Override
            public void success(JSONObject jsonObject) {
                LogUtil.debugLog("YSDK", "pay_m success");
            }

            @Override
            public void failed(int code, String error) {
                LogUtil.errorLog("YSDK", "checkPayState failed:" + code + "," + error);
            }

        });
    }

    /**
     * Resets the same three fields as login, so notifications after logout are stored but not
     * reported until the next user choice. It then tells YSDK and the event manager.
     */
    public void logout() {
        LogUtil.debugLog("ysdk logout");
        loginClicked = false;
        userLoginRet = null;
        lastLoginResult = null;
        YSDKApi.logout();
        eventMgr.onLogout();
    }

    /**
     * Maps a login flag to a message, stores ret, then reports at most one success per attempt.
     * Unlisted flags keep the generic "登录出错".
     */
    private void getUserInfo(UserLoginRet ret) {
        LogUtil.debugLog("ysdk OnLoginNotify:" + ret + "!!!!!!");
        String msg = "登录出错";
        switch (ret.flag) {
            case 1001:
                msg = "用户取消授权，请重试";
                break;
            case 1002:
                msg = "QQ登录失败";
                break;
            case 1003:
                msg = "QQ登录异常";
                break;
            case 1004:
                msg = "手机未安装手Q 请安装后重试";
                break;
            case 1005:
                msg = "手机手Q版本太低，请升级后重试";
                break;
            case 2000:
                msg = "手机未安装微信，请安装后重试";
                break;
            case 2001:
                msg = "手机微信版本太低，请升级后重试";
                break;
            case 2002:
                msg = "用户取消授权，请重试";
                break;
            case 2003:
                msg = "用户拒绝了授权，请重试";
                break;
            case 2004:
                msg = "微信登录失败，请重试";
                break;
            case 3100:
                msg = "您尚未登录或者之前的登录已过期，请重试";
                break;
            case 3101:
                msg = "您的账号没有进行实名认证，请实名认证后重试";
                break;
        }

        // Stored before both gates, so payment posts can use the latest login data even when
        // nothing is reported.
        userLoginRet = ret;
        // Drops notifications that no user choice or auto-login timer asked for.
        if (!loginClicked) {
            LogUtil.debugLog("ysdk not do login");
            return;
        }
        // A success was already reported in this attempt, so later duplicates are ignored.
        if (lastLoginResult != null) {
            LogUtil.debugLog("ysdk lastLoginResult != null");
            return;
        }

        // Flag 0 is success. The result carries the token, open id and nick name, plus a JSON
        // extension holding the platform enum name, open id and access token.
        if (ret.flag == 0) {
            LoginResult result = LoginResult.createSuccessResult();
            lastLoginResult = result;
            result.sdkToken = ret.token.toString();
            result.sdkUserId = ret.open_id;
            result.sdkUserName = ret.nick_name;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", ePlatform.getEnum(ret.platform));
                jsonObject.put("openid", ret.open_id);
                jsonObject.put("openkey", ret.getAccessToken());
                result.extensionJson = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            eventMgr.onLoginResult(result);

            if (SpUtils.getInt(getContext(), "YSDK_SWITCH", 0) == 0) {
                LogUtil.debugLog("GDTAction.logAction is called");
            }


            // The backend auto-repair post runs after the game has been told of the login, using
            // the data stored above.
            autoRepairApi();
        } else if (ret.flag == 3103) {
            LoginResult result = LoginResult.createFaileResult(3103, msg + " " + ret.flag);
            eventMgr.onLoginResult(result);
            YSDKApi.logout();
        } else {
            LoginResult result = LoginResult.createFaileResult(0, msg + " " + ret.flag);
            eventMgr.onLoginResult(result);
            YSDKApi.logout();

        }
    }

    /**
     * Posts the stored login identity to ysdk/auto_repair, with "pt" carrying the whole
     * UserLoginRet as text. Both callbacks do nothing, so neither the response nor a failure is
     * acted on.
     */
    private void autoRepairApi() {
        Params lParams = new Params();
        lParams.setUrl("ysdk/auto_repair");
        lParams.setKV("pfuid", userLoginRet.open_id);
        lParams.setKV("oi", userLoginRet.open_id);
        // Same token rule as checkPayState: the pay token for ePlatform.QQ, the access token
        // otherwise.
        if (userLoginRet.platform == ePlatform.QQ.val()) {
            lParams.setKV("ok", userLoginRet.getPayToken());
        } else {
            lParams.setKV("ok", userLoginRet.getAccessToken());
        }
        lParams.setKV("t", ePlatform.getEnum(userLoginRet.platform).toString());
        lParams.setKV("pf", userLoginRet.pf);

        lParams.setKV("pfk", userLoginRet.pf_key);
        lParams.setKV("pt", userLoginRet.toString());
        HttpClient.postGetJson(lParams, new IRequestListener<JSONObject>() {
            @Override
            public void success(JSONObject data) {

            }

            @Override
            public void failed(int code, String error) {


            }
        });
    }

    /**
     * Only logs.
     */
    public void doGDTRegister() {
        LogUtil.debugLog("doGDTRegister is called");
    }

    /**
     * Shows one anti-addiction notice at a time, chosen by ret.type. Types 1 and 2 use a
     * non-cancelable alert and type 3 a web popup; other types show nothing. modal is copied to a
     * final local so the click listeners can read it.
     */
    private void showRegisterDialog(AntiAddictRet ret) {
        final int modal = ret.modal;
        switch (ret.type) {
            case 1:
            case 2:
                if (! mAntiAddictExecuteState) {
                    mAntiAddictExecuteState = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(ret.title);
                    builder.setMessage(ret.content);
                    builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int whichButton) {
                            // With modal 1 the process exits here, so the state reset below runs
                            // only for other modal values.
                            if (modal == 1) {
                                // 退出游戏
                                System.exit(0);
                            }
                            changeExecuteState(false);
                        }
                    });
                    builder.setCancelable(false);
                    builder.show();

                    // The notice is reported as executed, with the current time in milliseconds,
                    // once it is shown.
                    YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
                }


                break;

            case 3:
                if (! mAntiAddictExecuteState) {
                    mAntiAddictExecuteState = true;
                    // Layout and view ids are resolved by name at runtime. The app package must
                    // contain pop_window_web_layout with pop_window_webview and pop_window_close.
                    View popwindowView = View.inflate(getContext(),
                            getContext().getResources().getIdentifier("pop_window_web_layout",
                                    "layout", getContext().getPackageName()), null);
                    WebView webView = popwindowView.findViewById(getContext().getResources().getIdentifier(
                            "pop_window_webview", "id", getContext().getPackageName()));
                    Button closeButton = popwindowView.findViewById(getContext().getResources().getIdentifier(
                            "pop_window_close", "id", getContext().getPackageName()));

                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebViewClient(new WebViewClient());
                    webView.loadUrl(ret.url);
                    // The popup has a fixed size of 1000 by 1000 pixels.
                    PopupWindow popupWindow = new PopupWindow(popwindowView, 1000, 1000);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(false);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With modal 1 the close button logs the player out through logout,
                            // which also notifies the event manager, before dismissing.
                            if (modal == 1) {
                                // 强制限制时登出
                                logout();
                            }
                            popupWindow.dismiss();
                            changeExecuteState(false);
                        }
                    });
                    popupWindow.showAtLocation(popwindowView, Gravity.CENTER, 0, 0);

                    YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
                }
                break;
        }
    }


    /**
     * Static to match the static guard; both notice close handlers call it.
     */
    private static void changeExecuteState(boolean state) {
        mAntiAddictExecuteState = state;
    }

    /**
     * Returns the Activity held by CHPlatform. The dialogs and popups here are built on it, so it
     * must be a live Activity.
     */
    private Activity getContext() {
        return CHPlatform.getInstance().getContext();
    }

}
