/*
 * Runs the YSDK channel end to end against the local SDK server. The tests cover the main-process
 * startup check, init and its retry, forwarding of activity events, the login choice and
 * auto-login dialogs, login and payment results and the server requests they cause, logout, HTTP
 * failure paths, and anti-addiction notices. Most tests begin with startGame and one login, then
 * drive the YSDKApi listeners or dialog buttons directly and assert on the results GameTestBase
 * has recorded. Where a result arrives through a real thread, the tests wait with await or
 * idleFor.
 */
package com.ixdevel.mwsdk;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ixdevel.mwsdk.internal.SdkEventManager;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.ixdevel.mwsdk.internal.biz.http.HttpClient;
import com.ixdevel.mwsdk.internal.biz.http.IRequestListener;
import com.ixdevel.mwsdk.internal.biz.http.Params;
import com.sun.net.httpserver.HttpServer;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.AntiAddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import sdkserver.SdkServer;

/**
 * Inherits the recorded results and stopGame, so every test begins with empty lists and ends with
 * the server stopped and the user logged out.
 */
public class YSdkTest extends GameTestBase {

    @Test
    public void appStartSetsTheSdkUpInTheMainProcessOnly() throws Exception {
        SdkEventManager events = CHPlatform.getInstance().getSdkEventManager();
        // Cleared first, so that the non-null check further down can only pass if app start set
        // the callback.
        events.setActivityCallback(null);
        // This instance starts without the faked pid, so the SDK does not see it as the main
        // process, and the test expects it to leave the callback unset.
        CHApplication otherProcess = new CHApplication();
        otherProcess.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        otherProcess.onCreate();
        assertNull(events.getActivityCallback());

        startAppAsMainProcess();
        assertNotNull(events.getActivityCallback());
        // The channel version comes from the settings file in the test assets.
        assertEquals("1001000", InternalConfig.getInstance().getChannelInfo().getVersion());
    }

    @Test
    public void firstActivityCreateInitsTheChannel() throws Exception {
        startGame();
        // The first request the server receives is the init call, triggered by the first activity
        // create.
        assertEquals("ysdk/init", server.received.get(0).url);
        assertEquals(1, SpUtils.getInt(activity, "YSDK_SWITCH", 0));
        assertEquals(1, inits.size());
        assertTrue(inits.get(0).success);
        // The init result reaches the game through SDKListener with success true and this message.
        assertEquals("初始化成功", inits.get(0).msg);
        // Both YSDK listeners must be registered once init is done; later tests call them
        // directly.
        assertNotNull(YSDKApi.userListener);
        assertNotNull(YSDKApi.antiAddictListener);
    }

    @Test
    public void initWithoutAnAnswerAsksAgainAtTheNextCreate() throws Exception {
        // No server is running yet, so the first init request cannot be answered.
        startAppAsMainProcess();
        activity = Robolectric.buildActivity(Activity.class).create().get();
        CHPlatform.getInstance().init(activity, this);
        CHPlatform.getInstance().onCreate(activity);
        // Gives the request thread time to fail, then idles the looper so that its failure
        // callback runs.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        // Without an answer, the init flag stays at the default 0.
        assertEquals(0, SpUtils.getInt(activity, "YSDK_SWITCH_flag", 0));

        server = new SdkServer(serverPort(), 0);
        // A second create asks again, and this time the new server answers.
        CHPlatform.getInstance().onCreate(activity);
        await(() -> SpUtils.getInt(activity, "YSDK_SWITCH_flag", 0) == 1);
        // The retry shows up as the first request the new server receives.
        assertEquals("ysdk/init", server.received.get(0).url);
    }

    @Test
    public void activityEventsReachTheChannel() throws Exception {
        startGame();
        Activity next = Robolectric.buildActivity(Activity.class).create().get();
        CHPlatform platform = CHPlatform.getInstance();
        // The same activity is passed to each event, so the last value stored by onResume or
        // onRestart is the activity that is checked below.
        platform.onResume(next);
        platform.onPause(next);
        platform.onStop(next);
        platform.onRestart(next);
        platform.onNewIntent(new Intent());
        platform.onActivityResult(next, 1, 0, null);
        platform.onRequestPermissionsResult(12, new String[0], new int[0]);
        platform.onDestroy(next);
        // onDestroy does not change the stored activity, so the destroyed activity is still
        // returned.
        assertSame(next, platform.getContext());
        List<String> logs = ShadowLog.getLogsForTag("MWSDK").stream().map(log -> log.msg)
                .collect(Collectors.toList());
        // Each forwarded event writes its own line under the MWSDK tag; the permissions line ends
        // with the request code 12.
        assertTrue(logs.containsAll(List.of("onResume is called", "onPause is called", "onStop is called",
                "onRestart is called", "onNewIntent is called", "onActivityResult is called",
                "Ysdk onRequestPermissionsResult is called12", "onDestroy is called")));
    }

    @Test
    public void newUserChoosesQqAndIsLoggedIn() throws Exception {
        startGame();
        // The negative button on the login choice dialog is QQ, as the stored extension type
        // confirms.
        UserLoginRet user = loginWith(BUTTON_NEGATIVE);
        LoginResult result = logins.get(0);
        assertTrue(result.success);
        // The game's user id is the YSDK open_id.
        assertEquals(user.open_id, result.sdkUserId);
        JSONObject extension = new JSONObject(result.extensionJson);
        assertEquals("QQ", extension.getString("type"));
        // For QQ, the extension carries the access token under "openkey".
        assertEquals(user.getAccessToken(), extension.getString("openkey"));

        // After a login, the SDK sends an auto_repair request. For QQ, the field ok carries the
        // pay token and t is "QQ".
        SdkServer.Request repair = awaitRequest("ysdk/auto_repair");
        assertEquals(user.open_id, repair.fields.get("oi"));
        assertEquals(user.getPayToken(), repair.fields.get("ok"));
        assertEquals("QQ", repair.fields.get("t"));
    }

    @Test
    public void wechatUserSendsTheAccessToken() throws Exception {
        startGame();
        // The positive button on the choice dialog is WeChat.
        UserLoginRet user = loginWith(BUTTON_POSITIVE);
        SdkServer.Request repair = awaitRequest("ysdk/auto_repair");
        // For WeChat, ok carries the access token instead of the pay token, and t is "WX".
        assertEquals(user.getAccessToken(), repair.fields.get("ok"));
        assertEquals("WX", repair.fields.get("t"));
    }

    @Test
    public void returningUserIsLoggedInOnceByButtonOrTimer() throws Exception {
        startGame();
        UserLoginRet user = loginWith(BUTTON_NEGATIVE);

        // Because a user is now stored, login shows the auto-login dialog instead of the login
        // choice.
        YSdk.getInstance().login();
        AlertDialog autoLogin = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("3s后将自动登录", shadowOf(autoLogin).getTitle());
        autoLogin.getButton(BUTTON_NEGATIVE).performClick();
        // Advancing the fake clock by four seconds passes the three-second timer. The count of 2
        // proves that a click followed by the timer reports only one login.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, logins.size());
        assertEquals(user.open_id, logins.get(1).sdkUserId);

        // No button is pressed this time, so the timer alone logs the user in again.
        YSdk.getInstance().login();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(3, logins.size());
        assertEquals(user.open_id, logins.get(2).sdkUserId);
    }

    @Test
    public void switchingAccountForgetsTheUserAndOffersTheChoice() throws Exception {
        startGame();
        loginWith(BUTTON_NEGATIVE);
        YSdk.getInstance().login();
        // The positive button on the auto-login dialog switches account, and once the four seconds
        // have passed the login choice appears.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("选择登录方式", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Switching account reports no new login result.
        assertEquals(1, logins.size());
        // A non-zero flag on the stored record shows that the earlier login was dropped.
        assertNotEquals(0, loginRecord().flag);
    }

    @Test
    public void loginFailuresAreReportedWithTheirFlagAndLogOut() throws Exception {
        startGame();
        failLogin(3103);
        // This flag is passed through as the result code, and the message ends with the flag.
        assertEquals(3103, logins.get(0).code);
        assertEquals("登录出错 3103", logins.get(0).msg);
        assertNotEquals(0, loginRecord().flag);

        logins.clear();
        failLogin(1002);
        assertFalse(logins.get(0).success);
        // For this flag the code stays 0, and the number appears only in the QQ failure message.
        assertEquals(0, logins.get(0).code);
        assertEquals("QQ登录失败 1002", logins.get(0).msg);
        // After either failure, the stored record's flag is non-zero.
        assertNotEquals(0, loginRecord().flag);
    }

    @Test
    public void loginNotifiesOutsideAChoiceAreKeptButNotReported() throws Exception {
        startGame();
        UserLoginRet early = new UserLoginRet();
        early.flag = 0;
        early.platform = 2;
        early.open_id = "EARLY";
        // This login notify arrives while no login choice is pending.
        YSDKApi.userListener.OnLoginNotify(early);
        // The notify is not reported to the game.
        assertTrue(logins.isEmpty());
        YSdk.getInstance().pay(new PayParams("order-0", 1, 1, "s1"));
        // The record is still kept: the auto_repair request sent when paying carries its open_id.
        assertEquals("EARLY", awaitRequest("ysdk/auto_repair").fields.get("oi"));

        loginWith(BUTTON_NEGATIVE);
        UserLoginRet again = loginRecord();
        // Sending the stored record again after a completed login does not produce a second
        // result.
        YSDKApi.userListener.OnLoginNotify(again);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, logins.size());
    }

    @Test
    public void unpaidRechargeIsReportedAsFailure() throws Exception {
        startGame();
        loginWith(BUTTON_NEGATIVE);
        // Price 6 with ratio 10; no pay result was queued, so the default answer is used.
        YSdk.getInstance().pay(new PayParams("order-1", 6, 10, "s1"));
        await(() -> pays.size() == 1);
        assertFalse(pays.get(0).success);
        // Reported as code -1, with the game's order id in cpOrder.
        assertEquals(-1, pays.get(0).code);
        assertEquals("用户取消支付1", pays.get(0).msg);
        assertEquals("order-1", pays.get(0).cpOrder);
    }

    @Test
    public void paidRechargeIsReportedAndConfirmedToTheServer() throws Exception {
        startGame();
        UserLoginRet user = loginWith(BUTTON_NEGATIVE);
        // ret 0, flag 0 and payState 0 make the payment succeed.
        YSDKApi.setNextPayRet(payRet(0, 0, 0));
        YSdk.getInstance().pay(new PayParams("order-2", 6, 10, "s1"));
        await(() -> pays.size() == 1);
        assertTrue(pays.get(0).success);
        // sdkOrder is the empty string, not null.
        assertEquals("", pays.get(0).sdkOrder);
        assertEquals("order-2", pays.get(0).cpOrder);
        // After a paid recharge, YSDK_SWITCH is stored as 0; the default of 1 makes sure the 0 was
        // written.
        assertEquals(0, SpUtils.getInt(activity, "YSDK_SWITCH", 1));
        // The confirmation to the server sends the price 6 as amt, not price times ratio, together
        // with the order id and the pay token.
        SdkServer.Request confirm = awaitRequest("ysdk/pay_m");
        // payState 0 is sent as ps "1".
        assertEquals("1", confirm.fields.get("ps"));
        assertEquals("6", confirm.fields.get("amt"));
        assertEquals("order-2", confirm.fields.get("bn"));
        assertEquals(user.getPayToken(), confirm.fields.get("ok"));

        // Cleared, so that awaitRequest finds the second confirmation rather than the first.
        server.received.clear();
        YSDKApi.setNextPayRet(payRet(0, 0, 2));
        YSdk.getInstance().pay(new PayParams("order-3", 6, 10, "s1"));
        // payState 2 is sent as ps "2".
        assertEquals("2", awaitRequest("ysdk/pay_m").fields.get("ps"));
    }

    @Test
    public void rechargeErrorsAreReportedWithTheirFlag() throws Exception {
        startGame();
        loginWith(BUTTON_NEGATIVE);
        // ret 1 with flag 4002 makes the payment fail.
        YSDKApi.setNextPayRet(payRet(1, 4002, 0));
        YSdk.getInstance().pay(new PayParams("order-4", 6, 10, "s1"));
        await(() -> pays.size() == 1);
        // Reported as code -2, with a message that ends in the flag.
        assertEquals(-2, pays.get(0).code);
        assertEquals("支付失败，参数错误4002", pays.get(0).msg);
        assertEquals("order-4", pays.get(0).cpOrder);
    }

    @Test
    public void logoutForgetsTheUserAndTellsTheGame() throws Exception {
        startGame();
        loginWith(BUTTON_NEGATIVE);
        // logout calls the game's onLogout right away, with no looper run needed.
        YSdk.getInstance().logout();
        assertEquals(1, logouts);
        // A non-zero flag shows that the stored login was dropped.
        assertNotEquals(0, loginRecord().flag);
        YSdk.getInstance().login();
        // With no stored user, the next login shows the login choice instead of the auto-login
        // dialog.
        assertEquals("选择登录方式", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void registerHooksOnlyLog() {
        // No game or server is needed, because both calls only write a log line.
        new RegisterListener().callRegister();
        YSdk.getInstance().doGDTRegister();
        // Each of the two calls writes the same line once, so the count is exactly 2.
        assertEquals(2, ShadowLog.getLogsForTag("MWSDK").stream()
                .filter(log -> log.msg.equals("doGDTRegister is called")).count());
    }

    @Test
    public void httpErrorsAndAnswersThatAreNotJsonFail() throws Exception {
        // The settings are loaded directly, without app start, because only HttpClient is being
        // tested.
        InternalConfig.getInstance().load(RuntimeEnvironment.getApplication());
        server = new SdkServer(serverPort(), 1);
        List<String> failures = new ArrayList<>();
        IRequestListener<JSONObject> listener = new IRequestListener<JSONObject>() {
            @Override
            public void success(JSONObject data) {
                failures.add("success");
            }

            @Override
            public void failed(int code, String error) {
                failures.add(code + " " + error);
            }
        };
        Params params = new Params();
        params.setUrl("ysdk/unknown");
        HttpClient.postGetJson(params, listener);
        await(() -> failures.size() == 1);
        // The server answers an unknown path with 404, which is reported as code 404 with the text
        // "HTTP 404".
        assertEquals("404 HTTP 404", failures.get(0));

        server.stop();
        // Set to null so that stopGame does not stop the server a second time.
        server = null;
        // A plain HTTP server binds to the same port and answers "ok" to every path.
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", serverPort()), 0);
        plain.createContext("/", exchange -> {
            byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        plain.start();
        try {
            HttpClient.postGetJson(params, listener);
            await(() -> failures.size() == 2);
            // A 200 answer that is not JSON still fails, with code 200 and the JSONException's
            // text.
            assertTrue(failures.get(1), failures.get(1).startsWith("200 org.json.JSONException"));
        } finally {
            // stop(0) closes the port at once, without waiting for exchanges that are still open.
            plain.stop(0);
        }
    }

    @Test
    public void dialogNoticesShowOneAtATimeAndAreReported() throws Exception {
        startGame();
        loginWith(BUTTON_NEGATIVE);
        // Cleared, so that only the reports caused by the notices below are counted.
        YSDKApi.antiAddictReports.clear();
        // A type 1 notice with modal 0 shows an alert dialog with the notice's title and content
        // and a single button.
        YSDKApi.antiAddictListener.onTimeLimitNotify(notice(1, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("健康游戏提示", shadowOf(dialog).getTitle());
        assertEquals("今日游戏时间已达上限", shadowOf(dialog).getMessage());
        assertEquals("知道了", dialog.getButton(BUTTON_POSITIVE).getText());
        // Showing the notice also sends one report.
        assertEquals(1, YSDKApi.antiAddictReports.size());

        YSDKApi.antiAddictListener.onLoginLimitNotify(notice(2, 0));
        // A second notice that arrives while the dialog is open neither replaces the dialog nor
        // sends a report.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, YSDKApi.antiAddictReports.size());

        // Dismissing the dialog frees the slot, so the next notice opens a new dialog and is
        // reported.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        YSDKApi.antiAddictListener.onTimeLimitNotify(notice(1, 0));
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(2, YSDKApi.antiAddictReports.size());
    }

    @Test
    public void closingAModalWebNoticeLogsTheUserOut() throws Exception {
        startGame();
        loginWith(BUTTON_NEGATIVE);
        // A type 3 notice with modal 1 and a url is shown as a popup with a web view, not as an
        // alert dialog.
        AntiAddictRet notice = notice(3, 1);
        notice.url = "https://ysdk.invalid/limit";
        YSDKApi.antiAddictReports.clear();
        YSDKApi.antiAddictListener.onLoginLimitNotify(notice);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(1, YSDKApi.antiAddictReports.size());
        View content = popup.getContentView();
        WebView web = content.findViewById(viewId("pop_window_webview"));
        // The web view loads the notice's url.
        assertEquals(notice.url, shadowOf(web).getLastLoadedUrl());

        Button close = content.findViewById(viewId("pop_window_close"));
        assertEquals("关闭", close.getText());
        // Closing the modal popup hides it, logs the user out through the game's onLogout, and
        // drops the stored login.
        close.performClick();
        assertFalse(popup.isShowing());
        assertEquals(1, logouts);
        assertNotEquals(0, loginRecord().flag);

        YSDKApi.antiAddictListener.onTimeLimitNotify(notice);
        // Once the popup is closed, a later notice opens a new popup and is reported again.
        assertNotSame(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(2, YSDKApi.antiAddictReports.size());
    }

    /** Logs a new user in through the "选择登录方式" dialog's button, and returns the user. */
    private UserLoginRet loginWith(int button) {
        // The count is taken before the click, so that the wait below ends on this login's result
        // and not on an earlier one.
        int before = logins.size();
        YSdk.getInstance().login();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择登录方式", shadowOf(chooser).getTitle());
        chooser.getButton(button).performClick();
        // The login result comes back through the server answer, so the test waits in real time.
        await(() -> logins.size() == before + 1);
        // Returns YSDK's stored record, whose open_id and tokens the tests compare with what the
        // SDK sent.
        return loginRecord();
    }

    /** Chooses QQ, and has the login answered with the flag before the stand-in's own answer. */
    private void failLogin(int flag) {
        YSdk.getInstance().login();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
        UserLoginRet failure = new UserLoginRet();
        failure.flag = flag;
        failure.platform = 1;
        // Queued on the main looper, so it runs during the idle below and not inside this call.
        new Handler(getMainLooper()).post(() -> YSDKApi.userListener.OnLoginNotify(failure));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The title and content are fixed; type and modal decide how the notice is shown, as the two
     * notice tests show.
     */
    private static AntiAddictRet notice(int type, int modal) {
        AntiAddictRet notice = new AntiAddictRet();
        notice.type = type;
        notice.modal = modal;
        notice.title = "健康游戏提示";
        notice.content = "今日游戏时间已达上限";
        return notice;
    }

    private int viewId(String name) {
        // Looks up an id resource by name in the activity's package; it returns 0 when there is no
        // such id.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private SdkServer.Request awaitRequest(String url) {
        // The server records every request it receives; this waits until one with this url has
        // arrived.
        await(() -> server.received.stream().anyMatch(request -> request.url.equals(url)));
        // Returns the first matching request, so a test that sends the same url twice must clear
        // the list first.
        return server.received.stream().filter(request -> request.url.equals(url)).findFirst().get();
    }

    private static UserLoginRet loginRecord() {
        UserLoginRet record = new UserLoginRet();
        // YSDKApi fills the record passed in. The tests read its flag, which is non-zero once the
        // login has been dropped.
        YSDKApi.getLoginRecord(record);
        return record;
    }

    /**
     * Builds the answer that YSDKApi gives to the next pay call, from its ret, flag and payState.
     */
    private static PayRet payRet(int ret, int flag, int payState) {
        PayRet payRet = new PayRet();
        payRet.ret = ret;
        payRet.flag = flag;
        payRet.payState = payState;
        return payRet;
    }
}
