/*
 * Base class for the Robolectric tests. startGame runs CHApplication's startup inside a faked main
 * process, starts the SDK server on the port given in the settings, and creates an activity. It
 * passes that activity to CHPlatform's init and onCreate, then waits until the SDK has stored its
 * init flag. The class is its own SDKListener and records every result for the tests to check.
 * await drives the main looper so that the HTTP callbacks posted to it can run. After each test,
 * stopGame stops the server and resets the YSDK state.
 */
package com.ixdevel.mwsdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.tencent.ysdk.api.YSDKApi;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;

/**
 * The host's and the game's part: the app started as the main process, the SDK server stand-in,
 * and a game activity whose listener keeps every result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase implements SDKListener {
    /**
     * Filled in arrival order with one entry per callback; tests count entries to tell how many
     * times a result was reported.
     */
    protected final List<InitResult> inits = new ArrayList<>();
    protected final List<LoginResult> logins = new ArrayList<>();
    protected final List<PayResult> pays = new ArrayList<>();
    /**
     * Counts onLogout calls, since a logout carries no result object.
     */
    protected int logouts;
    /**
     * Stays null in tests that never start a server; stopGame checks for this.
     */
    protected SdkServer server;
    protected Activity activity;

    /** Starts CHApplication as Android does, in a process whose name is the package name. */
    public static void startAppAsMainProcess() throws Exception {
        // Android names an app's main process after its package, so the fake process has to carry
        // this name.
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // exec -a replaces bash with cat and sets cat's argv[0] to the package name. cat then
        // waits on its stdin pipe, so the process stays alive for as long as it is needed.
        Process main = new ProcessBuilder("bash", "-c", "exec -a " + packageName + " cat").start();
        try {
            // /proc/<pid>/cmdline holds the arguments separated by NUL bytes; this needs a Linux
            // host.
            String cmdline = "/proc/" + main.pid() + "/cmdline";
            // Waits for the exec to finish. Until then the file still shows bash's arguments;
            // afterwards it holds just the package name and one NUL, because cat has no other
            // arguments.
            await(() -> readQuietly(cmdline).equals(packageName + "\0"));
            // From here on, Process.myPid() in the app code returns this pid, whose cmdline names
            // the package.
            ShadowProcess.setPid((int) main.pid());
            CHApplication app = new CHApplication();
            // Called before onCreate, in the same order Android uses when it starts an
            // application.
            app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
            app.onCreate();
        } finally {
            // The cat process is only needed while onCreate runs; destroying it in finally also
            // covers a failed startup.
            main.destroy();
        }
    }

    /**
     * Reads the port from server_url, so InternalConfig must have been loaded. URI.getPort returns
     * -1 when the address gives no explicit port.
     */
    public static int serverPort() {
        return URI.create(InternalConfig.getInstance().getSDKParams().getServerUrl()).getPort();
    }

    /** App start, server, and the game activity's create, up to the init answer. */
    protected void startGame() throws Exception {
        startAppAsMainProcess();
        // Started after app start, because the port comes from the settings that app start loads.
        server = new SdkServer(serverPort(), 1);
        activity = Robolectric.buildActivity(Activity.class).create().get();
        // init comes before onCreate so that the listener is set before the channel's init reports
        // its result.
        CHPlatform.getInstance().init(activity, this);
        CHPlatform.getInstance().onCreate(activity);
        // The tests use this flag as the sign that the server answered init; a test without a
        // server shows it stays 0.
        await(() -> SpUtils.getInt(activity, "YSDK_SWITCH_flag", 0) == 1);
    }

    @After
    public void stopGame() {
        // Null when a test never started a server, or when it stopped one itself.
        if (server != null) {
            server.stop();
        }
        // Logs out of YSDK so that the next test starts without a stored login.
        YSDKApi.logout();
        // Reset so that the value left by one test does not carry into the next.
        YSdk.mAntiAddictExecuteState = false;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(BooleanSupplier condition) {
        // The deadline is five seconds of wall-clock time, because the server replies on real
        // background threads.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop and the test.
                fail("timed out");
            }
            // Runs the main-thread tasks that are due, including the callbacks HttpClient posts.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Yields briefly so that the request threads and the server can make progress
                // between checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One final idle runs any tasks posted while the condition was turning true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns "" while the file cannot be read, for example before the process exists or after it
     * ends, so await simply polls again.
     */
    private static String readQuietly(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Results are recorded and not checked here; the tests decide what to assert.
     */
    @Override
    public void onInitResult(InitResult result) {
        inits.add(result);
    }

    @Override
    public void onLoginResult(LoginResult result) {
        logins.add(result);
    }

    @Override
    public void onPayResult(PayResult result) {
        pays.add(result);
    }

    @Override
    public void onLogout() {
        logouts++;
    }
}
