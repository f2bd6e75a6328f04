// Stand-in for the app's REST backend (http://<host>:3000/api/user/...) and its WordPress blog
// (/wp-json/wp/v2/posts?_embed), for local runs and tests. It keeps users, carts, orders, posts and
// the rest in memory, seeded from seed.json, stores uploads and serves them back, and serves
// placeholder images for the paths the seed names. It listens on 127.0.0.1 only.
//   Tests:   int port = StubServer.start(0);  ...  StubServer.stop();
//   By hand: java -cp <classes>:gson-2.8.9.jar com.app.futureforward.stubserver.StubServer [port] [seed.json]
package com.app.futureforward.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer running;

    private record Reply(int code, String type, byte[] body) {}

    private final State st;
    private final Api api;
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port, String seedPath) throws IOException {
        st = State.load(seedPath);
        api = new Api(st);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a fresh server (fresh state from the seed) on 127.0.0.1; port 0 picks a free one. Returns the port. */
    public static synchronized int start(int port) {
        return start(port, null);
    }

    public static synchronized int start(int port, String seedPath) {
        stop();
        try {
            running = new StubServer(port, seedPath);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not listen on port " + port, e);
        }
        return running.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** The OTP last issued to the user (also printed to stdout), or null. */
    public static synchronized String lastOtp(String userId) {
        if (running == null) return null;
        synchronized (running.st) {
            JsonObject u = running.st.users.get(userId);
            return u == null || !u.has("otp_code") ? null : u.get("otp_code").getAsString();
        }
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 3000, args.length > 1 ? args[1] : null);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + port + "/ (API under /api/user/, blog at /wp-json/wp/v2/posts)");
    }

    private void handle(HttpExchange ex) {
        try {
            Reply rep;
            try {
                Req r = new Req(ex);
                synchronized (st) {
                    rep = route(r);
                }
            } catch (Api.Fail f) {
                rep = json(f.code, Api.obj("message", f.getMessage(), "error", f.code == 404 ? "invalid_token" : "request_failed"));
            } catch (com.google.gson.JsonParseException | IllegalStateException e) {
                rep = json(400, Api.obj("message", "The request body could not be read.", "error", e.toString()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                rep = json(500, Api.obj("message", "Something went wrong on the server.", "error", e.toString()));
            }
            ex.getResponseHeaders().set("Content-Type", rep.type());
            ex.sendResponseHeaders(rep.code(), rep.body().length == 0 ? -1 : rep.body().length);
            ex.getResponseBody().write(rep.body());
        } catch (IOException e) {
            System.err.println("[stub-server] " + e);
        } finally {
            ex.close();
        }
    }

    private Reply route(Req r) {
        String path = r.path;
        if (path.startsWith("/api/user/")) {
            String name = path.substring("/api/user/".length());
            JsonElement body = api.call(r, name);
            if (body != null) return json(200, body);
            String html = r.method.equals("GET") ? api.html("page", name) : null;
            if (html != null) return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            throw Api.bad("Unknown request: " + r.method + " " + path);
        }
        // Any method other than GET gets 405 here, so a POST to the blog's posts route is refused,
        // whereas WordPress creates a post when an authorised caller POSTs to
        // /wp-json/wp/v2/posts.
        if (!r.method.equals("GET")) return text(405, "Method not allowed");
        // Only the posts list is answered as blog data. WordPress also answers
        // /wp-json/wp/v2/posts/<id> with a single post, but here such a path is not treated as a
        // post and goes on to the page, file and manual lookups below.
        if (path.equals("/wp-json/wp/v2/posts") || path.equals("/wp-json/wp/v2/posts/")) return json(200, api.blogPosts(r));
        // Clients join a host with a path that already starts with "/", giving "//uploads/...": collapse it.
        String p = "/" + path.replaceFirst("^/+", "");
        if (p.startsWith("/blog/")) {
            String html = api.html("blog", p.substring(6));
            if (html != null) return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        State.Media m = st.file(p);
        if (m != null) return new Reply(200, m.type(), m.bytes());
        byte[] manual = api.manual(p);
        if (manual != null) return new Reply(200, "application/pdf", manual);
        return text(404, "Not found: " + p);
    }

    private static Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(int code, String body) {
        return new Reply(code, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
