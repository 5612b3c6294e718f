/*
 * Runs a small game against the SDK under Robolectric. GameActivity forwards each lifecycle event
 * and activity result to CHPlatform, and prints every SDK callback while counting them in results.
 * The play test starts a local SdkServer and builds the activity. It then drives a login, two
 * payments, a second login and a logout through YSdk. Each step waits on the running total of
 * printed callbacks, so the calls go out one at a time and in order; at the end it waits for five
 * server requests and prints them.
 */
package com.ixdevel.mwsdk.example;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.ixdevel.mwsdk.CHPlatform;
import com.ixdevel.mwsdk.GameTestBase;
import com.ixdevel.mwsdk.InitResult;
import com.ixdevel.mwsdk.LoginResult;
import com.ixdevel.mwsdk.PayParams;
import com.ixdevel.mwsdk.PayResult;
import com.ixdevel.mwsdk.SDKListener;
import com.ixdevel.mwsdk.YSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import sdkserver.SdkServer;

/**
 * The example: Robolectric hosts the app, and a small game logs in, pays for two items, logs in
 * again as a returning user and logs out, printing what comes back. The README's start command
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /** The game's activity: it hands CHPlatform itself and its listener, and its events. */
    public static class GameActivity extends Activity implements SDKListener {
        /**
         * Running total of printed callbacks; the test thread polls it through GameTestBase.await,
         * so each awaited number is the count expected after that step.
         */
        int results;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // init hands CHPlatform the activity and its listener before the onCreate forward, so
            // the platform already has its callback target when lifecycle events arrive.
            CHPlatform.getInstance().init(this, this);
            CHPlatform.getInstance().onCreate(this);
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            CHPlatform.getInstance().onNewIntent(intent);
        }

        @Override
        protected void onResume() {
            super.onResume();
            CHPlatform.getInstance().onResume(this);
        }

        @Override
        protected void onPause() {
            super.onPause();
            CHPlatform.getInstance().onPause(this);
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            CHPlatform.getInstance().onRestart(this);
        }

        @Override
        protected void onStop() {
            super.onStop();
            CHPlatform.getInstance().onStop(this);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            CHPlatform.getInstance().onDestroy(this);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            CHPlatform.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            CHPlatform.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        @Override
        public void onInitResult(InitResult result) {
            print("init: success=" + result.success + " msg=" + result.msg);
        }

        @Override
        public void onLoginResult(LoginResult result) {
            print("login: success=" + result.success + " code=" + result.code + " msg=" + result.msg
                    + " openid=" + result.sdkUserId + " extension=" + result.extensionJson);
        }

        @Override
        public void onPayResult(PayResult result) {
            print("pay: success=" + result.success + " code=" + result.code + " msg=" + result.msg
                    + " cpOrder=" + result.cpOrder);
        }

        @Override
        public void onLogout() {
            print("logout");
        }

        private void print(String line) {
            // Logout is counted too, though the test waits on nothing after it.
            results++;
            System.out.println(line);
        }
    }

    @Test
    public void play() throws Exception {
        // Runs before the activity is built, because the activity's setup already calls into
        // CHPlatform.
        GameTestBase.startAppAsMainProcess();
        // Listens on the port from GameTestBase, with switch value 1, which the server returns for
        // ysdk/init.
        SdkServer server = new SdkServer(GameTestBase.serverPort(), 1);
        try {
            // setup drives create, start and resume, so init and the onCreate and onResume
            // forwards have run when it returns.
            ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
            GameActivity game = controller.get();

            YSdk.getInstance().login();
            click(game, 2);
            YSdk.getInstance().pay(new PayParams("order-1001", 6, 10, "s1"));
            // Each payment adds one callback: 3 is one past the 2 reached after the first login,
            // and 4 follows the second payment.
            GameTestBase.await(() -> game.results == 3);
            YSdk.getInstance().pay(new PayParams("order-1002", 30, 10, "s1"));
            GameTestBase.await(() -> game.results == 4);
            YSdk.getInstance().login();
            click(game, 5);
            YSdk.getInstance().logout();
            // Forwards pause, stop and destroy to CHPlatform. The server wait comes after this, so
            // requests sent during teardown are counted as well.
            controller.pause().stop().destroy();
            GameTestBase.await(() -> server.received.size() == 5);
            for (SdkServer.Request request : server.received) {
                System.out.println("server received: " + request);
            }
        } finally {
            // Stopping in finally frees the port even when an await or click fails.
            server.stop();
        }
    }

    /** Clicks the login dialog's first button, as a player would, and waits for the result. */
    private static void click(GameActivity game, int results) {
        // Takes the newest dialog Robolectric recorded, so this must follow a login call that
        // showed one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Button button = dialog.getButton(BUTTON_NEGATIVE);
        System.out.println("dialog: " + shadowOf(dialog).getTitle() + " -> " + button.getText());
        button.performClick();
        // results is the total expected once this login's callback has printed, for example 5 for
        // the second login, one past the 4 reached after the payments.
        GameTestBase.await(() -> game.results == results);
    }
}
