/*
 * Sends POST requests to the SDK server. The address is the configured server_url joined with each
 * request's relative url. Each call starts its own thread, which writes the form fields as a UTF-8
 * urlencoded body. For a 200 response it parses the body as a JSON object. It then posts either
 * success or failed to the main looper, so listeners always run on the main thread.
 */
package com.ixdevel.mwsdk.internal.biz.http;

import android.os.Handler;
import android.os.Looper;

import com.ixdevel.mwsdk.internal.biz.InternalConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Talks to the SDK server, whose address the settings give.
 */
public class HttpClient {
    /**
     * Used for both the connect timeout and the read timeout: 10 seconds each.
     */
    private static final int TIMEOUT_MS = 10000;

    /**
     * POSTs the params as a form off the main thread; the JSON object answer, or the failure,
     * comes back on the main thread.
     */
    public static void postGetJson(final Params params, final IRequestListener<JSONObject> listener) {
        // Computed on the caller's thread before the request thread starts. The two strings are
        // joined as they are, so for relative urls such as "ysdk/init" the separating slash has to
        // come from server_url.
        final String url = InternalConfig.getInstance().getSDKParams().getServerUrl() + params.getUrl();
        // Bound to the main looper, so the callbacks run there whichever thread called
        // postGetJson.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A new thread is started for every request; there is no pool and no queue.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when the request fails before any status arrives, for example when the
                // connection is refused, and is reported that way.
                int code = -1;
                String error;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    conn.setRequestMethod("POST");
                    // setDoOutput(true) is needed before getOutputStream can write the form body.
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // The output stream is closed before the response code is read, which finishes
                    // sending the body.
                    try (OutputStream out = conn.getOutputStream()) {
                        // An empty parameter map gives an empty body.
                        out.write(formBody(params.getKV()).getBytes(StandardCharsets.UTF_8));
                    }
                    // This call sends the request and blocks until the status line arrives or the
                    // read timeout ends.
                    code = conn.getResponseCode();
                    // Only 200 counts as a success; any other status, such as 201 or 204, goes to
                    // the failure path.
                    if (code == HttpURLConnection.HTTP_OK) {
                        // A body that is not a JSON object throws JSONException. For example, the
                        // plain answer "ok" is reported as a failure with code 200.
                        final JSONObject json = new JSONObject(readAll(conn.getInputStream()));
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.success(json);
                            }
                        });
                        // Returning here skips the failure post below, so a successful request
                        // never also reports a failure.
                        return;
                    }
                    // For example, status 404 is reported as code 404 with error "HTTP 404".
                    error = "HTTP " + code;
                } catch (IOException | JSONException e) {
                    // toString() includes the exception's class name, such as
                    // "org.json.JSONException: ...", which the tests match on.
                    error = e.toString();
                }
                // code and error are reassigned above, so they are copied into final locals that
                // the anonymous Runnable may capture.
                final int failCode = code;
                final String failError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.failed(failCode, failError);
                    }
                });
            }
        }).start();
    }

    /**
     * Joins the entries as key=value pairs separated by &, URL-encoding both parts in UTF-8, in
     * the map's iteration order (insertion order for a Params LinkedHashMap). For example,
     * {"oi":"a b","t":"QQ"} becomes "oi=a+b&t=QQ". A null value is written as "null" because of
     * String.valueOf.
     */
    private static String formBody(Map<String, String> kv) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : kv.entrySet()) {
            // An & goes before every pair except the first, so the body never starts or ends with
            // one.
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return body.toString();
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and decodes the bytes as UTF-8, ignoring any
     * charset the response declares. The stream is closed whether or not reading succeeds.
     */
    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            // read returns -1 only at end of stream; n can be less than 4096, so only the first n
            // bytes are copied.
            while ((n = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }
}
