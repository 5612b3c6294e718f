/*
 * Stand-in for the SDK's own server, which is not served here; it runs only in the tests and the
 * example. It listens on the loopback port that the shipped settings name, answers ysdk/init with
 * its switch value vs, and ysdk/auto_repair and ysdk/pay_m with ret 0, and keeps each request
 * that it received. Any other url answers 404.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkServer {

    /** One request that the server received: its url below the root, and its form fields. */
    public static class Request {
        public final String url;
        public final Map<String, String> fields;

        Request(String url, Map<String, String> fields) {
            this.url = url;
            this.fields = fields;
        }

        @Override
        public String toString() {
            return url + " " + fields;
        }
    }

    public final List<Request> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final int vs;

    public SdkServer(int port, int vs) throws IOException {
        this.vs = vs;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String url = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        if (url.equals("ysdk/init")) {
            answer = "{\"ret\":0,\"vs\":" + vs + "}";
        } else if (url.equals("ysdk/auto_repair") || url.equals("ysdk/pay_m")) {
            answer = "{\"ret\":0}";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        received.add(new Request(url, parseForm(body)));
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
