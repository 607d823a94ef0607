/*
 * API stand-in: a stand-in for the app's backend, for local runs and tests.
 *
 * The app talks to 13 hosts (data/remote/UrlConfig.kt) through the 44 calls of
 * data/remote/services/Services.kt. Their paths are unique across hosts, so this one server answers
 * all of them by method and path, on 127.0.0.1, in the envelope BaseNetwork reads
 * ({success, code, message, data, meta}; HTTP 400 with an ErrorApiModel body for rejected input;
 * HTTP 401 for a missing, unknown or expired bearer token). State is kept in memory, starting from
 * src/main/resources/seed.json (or the file named by -Dapistub.seed=PATH).
 *
 * In-process use: ApiServer s = ApiServer.start(0); ... s.baseUrl(); s.lastOtp(phone);
 * s.advanceOrder(ref, "DELIVERED"); s.stop();
 * Command line: java -cp <classes>:<gson.jar> apistub.ApiServer [port]  (stops when stdin closes,
 * unless --keep-running is given, or on SIGTERM).
 */
package apistub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    private final HttpServer server;
    private final ExecutorService pool;
    private final Backend backend;

    private ApiServer(HttpServer server, ExecutorService pool, Backend backend) {
        this.server = server;
        this.pool = pool;
        this.backend = backend;
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public static ApiServer start(int port) {
        try {
            Backend backend = new Backend(loadSeed());
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            });
            ApiServer api = new ApiServer(server, pool, backend);
            server.createContext("/", api::handle);
            server.setExecutor(pool);
            server.start();
            backend.baseUrl = api.baseUrl();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last OTP code sent to this phone number (08…, 628… or +628…), or null. */
    public String lastOtp(String phone) {
        return backend.lastOtp(phone);
    }

    /**
     * Moves an order to a later status: COOKING, READY_TO_PICKUP, ON_THE_WAY, DELIVERED, or CANCEL.
     * Throws IllegalArgumentException for an unknown order or a backward step.
     */
    public void advanceOrder(String refCode, String status) {
        backend.advanceOrder(refCode, status);
    }

    /** Makes every access token issued so far expired, so the next call gets 401 (refresh-token tests). */
    public void expireAccessTokens() {
        backend.expireAccessTokens();
    }

    /** Makes every refresh token issued so far expired, so the next refresh is refused (session-end tests). */
    public void expireRefreshTokens() {
        backend.expireRefreshTokens();
    }

    /** The pending email verification link of a user (after email-verification was called), or null. */
    public String emailVerificationLink(int userId) {
        return backend.emailVerificationLink(userId);
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Backend.Response resp = backend.dispatch(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Authorization"),
                    ex.getRequestHeaders().getFirst("User-Agent"));
            byte[] bytes = resp.body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", resp.contentType);
            if (resp.location != null) ex.getResponseHeaders().set("Location", resp.location);
            ex.sendResponseHeaders(resp.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.status);
        } catch (IOException | RuntimeException e) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> failed: " + e);
        }
    }

    private static JsonObject loadSeed() throws IOException {
        String file = System.getProperty("apistub.seed");
        if (file != null && !file.isBlank()) {
            try (Reader r = Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        }
        InputStream in = ApiServer.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed.json is not on the class path (or set -Dapistub.seed=PATH)");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    public static void main(String[] args) {
        int port = 0;
        boolean keepRunning = false;
        for (String a : args) {
            if (a.equals("--keep-running")) keepRunning = true;
            else port = Integer.parseInt(a);
        }
        ApiServer api = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(api::stop));
        System.out.println("API stand-in listening on " + api.baseUrl());
        System.out.flush();
        if (!keepRunning) {
            Thread watch = new Thread(() -> {
                try {
                    while (System.in.read() != -1) {
                        // drain until the parent closes our stdin
                    }
                } catch (IOException ignored) {
                    // a broken stdin counts as closed
                }
                System.out.println("API stand-in: stdin closed, stopping");
                System.exit(0);
            }, "stdin-watch");
            watch.setDaemon(true);
            watch.start();
        }
    }
}
