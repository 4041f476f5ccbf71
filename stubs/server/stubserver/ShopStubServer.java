// Stand-in for the shop's server (not to be had here): the HTTP server on 127.0.0.1 that routes the app's API paths, S3 requests and placeholder images.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Start it with {@link #start(int)}, point the app at {@link #baseUrl()} (system property
 * jbl.api.base.url) and {@link #s3Endpoint()} (jbl.s3.endpoint). API paths are "/<path of API.java>",
 * e.g. /Config/getappdata/format/json; /img/<name>.png are placeholder images; /docs/<name>.html the
 * pages the app shows in web views; every other path is the S3 store (/<bucket>/<key>).
 */
public class ShopStubServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final ShopState state;
    private final S3Store s3 = new S3Store();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final AtomicLong received = new AtomicLong();
    private final AtomicLong answered = new AtomicLong();

    private ShopStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        state = new ShopState("http://127.0.0.1:" + server.getAddress().getPort() + "/", seed(), s3);
        s3.maker = state::invoicePdf;
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "shop-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server bound to 127.0.0.1 on the port (0 = any free port). */
    public static ShopStubServer start(int port) {
        try {
            return new ShopStubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the shop stand-in server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String s3Endpoint() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The OTP in the last SMS sent to this mobile (null if none, or if that SMS carried no OTP). */
    public String lastOtpSentTo(String mobile) {
        ShopState.Sms sms = state.lastSmsTo(mobile);
        return sms == null ? null : sms.otp;
    }

    /** The last SMS sent to this mobile, with the sender and body SMSReceiver expects. */
    public ShopState.Sms lastSmsTo(String mobile) {
        return state.lastSmsTo(mobile);
    }

    /** Back to the seed: accounts, cart, orders, stock, S3 objects, SMS. */
    public void reset() {
        state.reset();
    }

    /** The state, for the hooks tests use (launch popups, Udhaar status, stock, ...). */
    public ShopState state() {
        return state;
    }

    /** How many requests have arrived, so a run can tell when the app has gone quiet. */
    public long requestCount() {
        return received.get();
    }

    /** Requests that arrived and are not answered yet. */
    public long inFlight() {
        return received.get() - answered.get();
    }

    private void serve(HttpExchange ex) throws IOException {
        received.incrementAndGet();
        try {
            String path = ex.getRequestURI().getRawPath();
            if (Boolean.getBoolean("shop.log")) System.out.println("stand-in server: " + ex.getRequestMethod() + " " + path);
            if (path.endsWith("/format/json") && path.length() > 13) {
                api(ex, URLDecoder.decode(path.substring(1, path.length() - 12), "UTF-8").toLowerCase(Locale.ROOT));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", Blobs.png(path.substring(5, path.length() - 4)));
            } else if (path.startsWith("/docs/") && path.endsWith(".html")) {
                String title = path.substring(6, path.length() - 5).replace('-', ' ');
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h2>" + title
                        + "</h2><p>This page stands in for the shop's " + title + " page.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/_stub/sms")) {
                Map<String, String> query = new ShopState.Req().params;
                form(ex.getRequestURI().getRawQuery(), query);
                json(ex, 200, state.lastSmsTo(String.valueOf(query.get("mobile"))));
            } else {
                s3.handle(ex);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, ShopState.fail("Stand-in server error: " + e));
        } finally {
            ex.close();
            answered.incrementAndGet();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        ShopState.Req q = new ShopState.Req();
        form(ex.getRequestURI().getRawQuery(), q.params);
        String body = new String(S3Store.read(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("x-www-form-urlencoded")) {
            form(body, q.params);
        } else if (!body.isEmpty()) {
            q.body = new JsonParser().parse(body);
            if (q.body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : q.body.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) q.params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        Object answer = state.handle(route, q);
        if (answer == null) {
            json(ex, 404, ShopState.fail("No such path on the stand-in server: " + route));
        } else {
            json(ex, 200, answer);
        }
    }

    private static void form(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** stubs/server/seed.json from the working directory, else from the Maven basedir or a parent of the class location. */
    static String seed() throws IOException {
        List<File> candidates = new ArrayList<>();
        candidates.add(new File("stubs/server/seed.json"));
        if (System.getProperty("basedir") != null) candidates.add(new File(System.getProperty("basedir"), "stubs/server/seed.json"));
        try {
            File dir = new File(ShopStubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) candidates.add(new File(dir, "stubs/server/seed.json"));
        } catch (Exception e) {
            // no class location to walk up from
        }
        for (File file : candidates) {
            if (file.isFile()) return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        throw new IOException("Cannot find stubs/server/seed.json");
    }

    /** Runs the server on the port given as argument (default 8089) until the process ends. */
    public static void main(String[] args) {
        ShopStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.baseUrl());
    }
}
