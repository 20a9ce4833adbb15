// Stand-in for the school's server: the REST endpoints the app calls, answered from in-memory data.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class StubServer {
    /** Every area of endpoints, one line each. */
    private static final List<Consumer<StubServer>> AREAS = new java.util.ArrayList<>();

    static {
        AREAS.add(InstituteEndpoints::register);
        AREAS.add(UserEndpoints::register);
        AREAS.add(FeesEndpoints::register);
        AREAS.add(NoticeBoardEndpoints::register);
        AREAS.add(StudentAttendanceEndpoints::register);
        AREAS.add(StaffAttendanceEndpoints::register);
        AREAS.add(LectureEndpoints::register);
        AREAS.add(ClassTestEndpoints::register);
        AREAS.add(LessonPlanEndpoints::register);
        AREAS.add(NotebookCheckingEndpoints::register);
        AREAS.add(StudentEndpoints::register);
        AREAS.add(VisitorTransportEndpoints::register);
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private record Route(String method, String[] parts, Handler handler, boolean raw) {}

    public final Db db;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Route> exact = new HashMap<>();
    private final List<Route> patterns = new CopyOnWriteArrayList<>();
    /** Uploaded files by their path ("media/KIND/PK/NAME"), served as they came. */
    private final Map<String, Bytes> media = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        db = Db.load(Path.of(System.getProperty("ssms.stub.data", "stubs/server/data")));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        AREAS.forEach(area -> area.accept(this));
        route("GET", "media/{kind}/{pk}/{name}", r -> {
            Bytes file = media.get("media/" + r.path("kind") + "/" + r.path("pk") + "/" + r.path("name"));
            return file != null ? file : Z.fail("No such file", 404);
        });
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Stub server cannot start on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Keeps the request's file part under path ("media/KIND/PK/NAME"); answers the address that serves it. */
    public String keep(String path, Req r, String part) {
        String type = URLConnection.guessContentTypeFromName(path);
        media.put(path, new Bytes(type == null ? "application/octet-stream" : type, r.bytes(part)));
        return baseUrl() + path;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A ZResponse-envelope route; path without leading slash, a segment may be "{name}". */
    public void route(String method, String path, Handler h) { add(method, path, h, false); }

    /** A route answered as a raw ResponseBody (auth failure as {"error":true,"code":101,...}). */
    public void rawRoute(String method, String path, Handler h) { add(method, path, h, true); }

    private synchronized void add(String method, String path, Handler h, boolean raw) {
        Route route = new Route(method, path.split("/"), h, raw);
        if (path.contains("{")) patterns.add(route);
        else exact.put(method + " " + path, route);
    }

    /** Rows from the "offset" query parameter on, at most "page_size" of them (absent: all). */
    public static JsonArray page(Iterable<? extends JsonElement> rows, Req r) {
        int offset = r.qInt("offset", 0), size = r.qInt("page_size", Integer.MAX_VALUE), i = 0;
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) if (i++ >= offset && out.size() < size) out.add(row);
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new HashMap<>();
        Route route = find(method, path, params);
        int status = 200;
        Object answer;
        if (route == null) {
            status = 404;
            answer = Z.fail("No such endpoint: " + method + " " + path, 404);
        } else {
            try {
                answer = route.handler.handle(new Req(ex, db, params));
            } catch (Req.AuthFailed e) {
                answer = route.raw ? Raw.fail("Authentication Failed", 101) : Z.fail("Authentication Failed", 101);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                answer = route.raw ? Raw.fail(String.valueOf(e), 500) : Z.fail(String.valueOf(e), 500);
            }
        }
        byte[] out;
        if (answer instanceof Bytes b) {
            ex.getResponseHeaders().set("Content-Type", b.contentType());
            out = b.data();
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            out = GSON.toJson(answer instanceof JsonElement j ? j : GSON.toJsonTree(answer)).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("stub " + method + " " + path + " " + status);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Route find(String method, String path, Map<String, String> params) {
        Route route = exact.get(method + " " + path);
        if (route != null) return route;
        String[] parts = path.split("/");
        for (Route r : patterns) {
            if (!r.method.equals(method) || r.parts.length != parts.length) continue;
            Map<String, String> found = new HashMap<>();
            int i = 0;
            for (; i < parts.length; i++) {
                String p = r.parts[i];
                if (p.startsWith("{") && p.endsWith("}")) found.put(p.substring(1, p.length() - 1), parts[i]);
                else if (!p.equals(parts[i])) break;
            }
            if (i == parts.length) {
                params.putAll(found);
                return r;
            }
        }
        return null;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("ssms.stub.port", "8089"));
        StubServer server = start(port);
        System.out.println("Stub server on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
