/*
 * Contract for a platform implementation. It has lifecycle hooks, core actions that take an
 * Activity and usually a listener, boolean capability queries, and forwarding of activity results
 * and permissions. It also covers data collection, share settings and six general-purpose varargs
 * calls.
 */
package cn.mibetia.supersdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.mibetia.supersdk.open.Callback;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperNearbyUserListener;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperShareListener;

/**
 * 平台API接口
 * 定义SDK与平台交互的标准接口
 */
public interface PlatformApi {
    
    // ==================== 生命周期 ====================
    
    void onCreate(Context app);
    /**
     * These hooks take Context even where the parameter is named activity, so an implementation
     * needing an Activity must check and cast.
     */
    void onStart(Context activity);
    void onResume(Context activity);
    void onPause(Context activity);
    void onStop(Context activity);
    void onDestroy(Context activity);
    void onRestart(Context activity);
    /**
     * Receives the new intent alongside the context.
     */
    void onNewIntent(Context activity, Intent intent);
    
    // ==================== 核心功能 ====================
    
    void init(Activity activity, InitInfo initInfo, SuperInitListener listener);
    /**
     * Results come back through the listener, not a return value.
     */
    void login(Activity activity, SuperLoginListener listener);
    void logout(Activity activity, SuperLogoutListener listener);
    void pay(Activity activity, PayInfo payInfo, SuperPayListener listener);
    /**
     * switchAccount, exit and enterPlatform take neither a listener nor a return value.
     */
    void switchAccount(Activity activity);
    void exit(Activity activity);
    void enterPlatform(Activity activity);
    
    // ==================== 扩展功能查询 ====================
    
    boolean isHasPlatform();
    /**
     * Capability queries; callers can check these before using enterPlatform or switchAccount.
     */
    boolean isHasSwitchAccount();
    @Deprecated
    boolean isHasShareBoard();
    @Deprecated
    boolean isHasThirdNearbyUser();
    
    // ==================== 活动回调 ====================
    
    void onActivityResult(int requestCode, int resultCode, Intent data);
    /**
     * Unlike onActivityResult, this passes the activity, so an implementation needing one in
     * onActivityResult must keep it from an earlier call.
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
    void onWindowFocusChanged(boolean hasFocus);
    
    // ==================== 数据收集 ====================
    
    void collectData(Activity activity, CollectInfo info);
    
    /**
     * Deprecated; it takes the same arguments as collectData.
     */
    @Deprecated
    void updateRoleData(Activity activity, CollectInfo info);
    
    // ==================== 分享功能 ====================
    
    void setQQSharePic(String share_pic_path);
    /**
     * The share picture can be set as a Bitmap here or as a file path through setQQSharePic.
     */
    void setSharePic(Bitmap bitmap);
    void setShareContent(String share_content);
    @Deprecated
    void enterShareBoardView(Context context,int shareType,String shareUrl,SuperShareListener superShareListener);
    
    @Deprecated
    void registerShareShake(Context context,int shareType,String shareUrl,SuperShareListener superShareListener);
    @Deprecated
    void unregisterShareShake(Context context);
    @Deprecated
    void entryThirdNearbyUser(Context context, SuperNearbyUserListener listener);

    // ==================== 通用API ====================
    
    void commonApi1(Object... o);
    /**
     * Untyped hooks. Numbers 1 and 2 take only varargs; 3 and 5 take a Context and return Object;
     * 4 takes a SimpleCallback and 6 a Callback. Callers and implementations must agree on
     * argument positions and types.
     */
    void commonApi2(Object... o);
    Object commonApi3(Context context, Object... o);
    void commonApi4(Context context, SimpleCallback cb, Object... o);
    Object commonApi5(Context context, Object... o);
    void commonApi6(Context context, Callback cb, Object... o);
}
