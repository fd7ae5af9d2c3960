/** Stand-in for the app's servers (not served): a small working backend on 127.0.0.1, answering from its data set and state. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The backend stand-in. Start it in-process with {@code BackendServer.start(0)} (a free port) and
 * point the app at {@link #baseUrl()}; or run {@link #main} alone. Each route computes its answer
 * from the request and the in-memory state ({@link Store}); its group's {@link Envelope} wraps it.
 * Routes answer GET and POST alike. The theater's routes ({@link TheaterRoutes}) are at the root
 * with {@link Envelope#THEATER}. GET /media/NAME.png answers a small generated picture (covers,
 * heads, banners in the data link there); GET /apk/NAME.apk a small generated APK (the update check's); GET
 * /media/video/... an episode's video, a generated MP4 header with its length.
 */
public final class BackendServer {

    private static final class Route {
        final Envelope envelope;
        final Handler handler;

        Route(Envelope envelope, Handler handler) {
            this.envelope = envelope;
            this.handler = handler;
        }
    }

    private final Object lock = new Object();
    private final Map<String, Route> routes = new HashMap<>();
    private final Store store = new Store();
    private final DataSet data = DataSet.load();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;

    private final ReaderRoutes reader;

    private BackendServer() {
        TheaterRoutes.register(this);
        reader = ReaderRoutes.register(this);
    }

    /** The reader's routes and their state (app configuration, statistics received). */
    public ReaderRoutes reader() {
        return reader;
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Adds (or replaces) a route at path with the theater envelope. */
    public BackendServer route(String path, Handler handler) {
        return route(path, Envelope.THEATER, handler);
    }

    /** Adds (or replaces) a route at path answering in the given envelope. */
    public BackendServer route(String path, Envelope envelope, Handler handler) {
        synchronized (lock) {
            routes.put(normalize(path), new Route(envelope, handler));
        }
        return this;
    }

    /** A group of routes under a path prefix ("" for the root) sharing an envelope. */
    public RouteGroup group(String prefix, Envelope envelope) {
        return new RouteGroup(this, prefix, envelope);
    }

    /** Pays an unpaid order (see {@link Store#markOrderPaid}); false if unknown or paid already. */
    public boolean markOrderPaid(String orderId) {
        synchronized (lock) {
            return store.markOrderPaid(orderId);
        }
    }

    /** Makes a new random 4-digit SMS code for the mobile number and keeps it; returns it. */
    public String requestCode(String mobile) {
        synchronized (lock) {
            return store.requestCode(mobile);
        }
    }

    /** The SMS code last made for the mobile number, or null. */
    public String smsCode(String mobile) {
        synchronized (lock) {
            return store.smsCode(mobile);
        }
    }

    /** The state. Outside a route, hold {@link #lock()} while using it. */
    public Store store() {
        return store;
    }

    public Object lock() {
        return lock;
    }

    public DataSet data() {
        return data;
    }

    public Gson gson() {
        return gson;
    }

    private static void sendBytes(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An episode's video: an MP4 header (ftyp, and a moov with its mvhd) of 20 to 79 seconds, by the path. */
    static byte[] mp4(int seed) {
        int seconds = 20 + Math.floorMod(seed, 60);
        java.nio.ByteBuffer mvhd = java.nio.ByteBuffer.allocate(108);
        mvhd.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(seconds * 1000).putInt(0x00010000).putShort((short) 0x0100);
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(24 + 8 + 108);
        out.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        out.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII)).put(mvhd.array());
        return out.array();
    }

    private static String normalize(String path) {
        String p = ("/" + path).replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = normalize(ex.getRequestURI().getPath());
            if (path.startsWith("/media/") && path.endsWith(".png")) {
                sendImage(ex, path.substring("/media/".length()));
                return;
            }
            if (path.startsWith("/apk/") && path.endsWith(".apk")) {
                sendBytes(ex, "application/vnd.android.package-archive", ReaderMainRoutes.apk(path.substring("/apk/".length())));
                return;
            }
            if (path.startsWith("/media/video/") && path.endsWith(".mp4")) {
                sendBytes(ex, "video/mp4", mp4(path.hashCode()));
                return;
            }
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Route route;
            synchronized (lock) {
                route = routes.get(path);
            }
            if (route == null) {
                send(ex, 404, Envelope.THEATER.fail(404, "接口不存在: " + path));
                return;
            }
            Object answer;
            int status = 200;
            try {
                synchronized (lock) {
                    Request req = new Request(this, ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                            ex.getRequestHeaders(), body);
                    Object result = route.handler.handle(req);
                    answer = result instanceof Reply
                            ? route.envelope.ok(((Reply) result).data, ((Reply) result).message)
                            : route.envelope.ok(result, null);
                }
            } catch (ApiException e) {
                answer = route.envelope.fail(e.code, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                answer = route.envelope.fail(500, "服务器错误: " + e);
            }
            send(ex, status, answer);
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int status, Object answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 180x240 PNG in a colour taken from the name, with a lighter band across the middle. */
    private void sendImage(HttpExchange ex, String name) throws IOException {
        BufferedImage img = new BufferedImage(180, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = name.hashCode();
        Color c = Color.getHSBColor((h & 0xff) / 255f, 0.45f, 0.75f);
        g.setColor(c);
        g.fillRect(0, 0, 180, 240);
        g.setColor(c.brighter());
        g.fillRect(0, 100, 180, 40);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** Runs alone: {@code BackendServer [port]}; prints the base URL and serves until killed. */
    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
