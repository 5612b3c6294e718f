/*
 * Runs a network ping off the UI thread and reports its output. ping passes its arguments to
 * native code. PingTask is an AsyncTask, so onPreExecute runs on the UI thread first.
 * doInBackground then calls pingUrl on a worker thread, which calls doPing with the fixed count
 * and timeout, logs the output and passes it to reportResult. onPostExecute then hands the same
 * string to showResult on the UI thread.
 */
package cn.mibetia.supersdk.core;

import android.content.Context;
import android.os.AsyncTask;

import cn.mibetia.supersdk.util.LogUtil2;

import com.bangcle.andJni.JniLib1565082448;

// Method bodies run in native code, selected by the trailing index.
public class PingUtil {
    /**
     * Passed as the count argument of doPing on every run.
     */
    private static final int
    PING_COUNT = 3;
    /**
     * Passed as the timeout argument of doPing on every run; it is a long, so it is boxed as Long.
     */
    private static final long
    PING_TIMEOUT = 10;
    private static final String
    TAG = LogUtil2.makeLogTag("PingUtil");
    /**
     * Static, so there is one flag for the whole process, and it starts as false.
     */
    private static boolean
    pinging = false;

    private static class PingTask extends AsyncTask<Void, Integer, String> {
        private Context
        context;
        private int
        errorCode;
        private String
        url;
        private String
        message;
        private String
        currentUrl;

        /**
         * Only url is read on the Java path. The other values stay on the task for the native pre-
         * and post-execute handlers, which receive this object.
         */
        public PingTask(Context context, String url, int errorCode, String message, String currentUrl) {
            this.context = context;
            this.errorCode = errorCode;
            this.url = url;
            this.message = message;
            this.currentUrl = currentUrl;
        }

        @Override
        protected void onPreExecute() {
            JniLib1565082448.cV(new Object[]{this, Integer.valueOf(802)});
        }

        @Override
        protected String doInBackground(Void... params) {
            return pingUrl(params);
        }

        protected String pingUrl(Void... params) {
            String result = doPing(this.url, PING_COUNT, PING_TIMEOUT);
            LogUtil2.d(TAG, "ping result :\n" + result);
            // The report is made on the worker thread, before onPostExecute passes the same string
            // to showResult.
            PingUtil.reportResult(result);
            return result;
        }

        private String doPing(String url, int count, long timeout) {
            return (String) JniLib1565082448.cL(new Object[]{this, url, Integer.valueOf(count), Long.valueOf(timeout), Integer.valueOf(803)});
        }

        /**
         * Static members of a nested class, so they need no task instance; the native result is
         * cast to String.
         */
        public static String getPingHost() {
            return (String) JniLib1565082448.cL(new Object[]{Integer.valueOf(804)});
        }

        public static String getPingAgent() {
            return (String) JniLib1565082448.cL(new Object[]{Integer.valueOf(805)});
        }

        @Override
        protected void onPostExecute(String result) {
            showResult(result);
        }

        protected void showResult(String result) {
            JniLib1565082448.cV(new Object[]{this, result, Integer.valueOf(801)});
        }
    }

    /**
     * The arguments are boxed in declaration order, with i as Integer.
     */
    public static void ping(Context context, String str, int i, String str2, String str3) {
        JniLib1565082448.cV(new Object[]{context, str, Integer.valueOf(i), str2, str3, Integer.valueOf(806)});
    }

    private static void reportResult(String result) {
        JniLib1565082448.cV(new Object[]{result, Integer.valueOf(807)});
    }
}
