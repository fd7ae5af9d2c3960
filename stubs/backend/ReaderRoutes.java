/** Stand-in for the app's servers (not served): the novel reader's endpoints (the reader's Retrofit interfaces). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Paths are those the reader's Retrofit interfaces declare (form posts under "api/"); the envelope is
 * {"code":200,"msg":"ok","data":...}. The app configuration is state: {@link #config()} is what
 * "api/app/config" answers, and a test may change it.
 */
public final class ReaderRoutes {
    public static final Envelope READER = Envelope.of("code", 200, "msg", "ok", "data");

    private final BackendServer server;
    private final JsonObject config = new JsonObject();
    /** Statistics events received, by event id. */
    private final Map<String, Integer> events = new LinkedHashMap<>();

    private ReaderRoutes(BackendServer server) {
        this.server = server;
        JsonObject ad = new JsonObject();
        ad.addProperty("is_splash_screen", 1);
        ad.addProperty("is_hot_screen", 0);
        ad.addProperty("splash_hot_max_frequency", 5);
        ad.addProperty("main_inter_ad_switch", 0);
        ad.addProperty("home_exit_ad_switch", 0);
        config.add("ad_config", ad);
        config.addProperty("splash_hot_sdk_render", 0);
        config.add("channel", new JsonArray());
    }

    static ReaderRoutes register(BackendServer server) {
        ReaderRoutes r = new ReaderRoutes(server);
        server.group("/api", READER)
                .route("/app/config", req -> r.config.deepCopy())
                .route("/user/refresh_token", r::refreshToken)
                .route("/statistic/report", r::report);
        ReaderMainRoutes.register(server);
        ReaderMineRoutes.register(server);
        ReaderBookRoutes.register(server);
        ReaderStoreRoutes.register(server);
        ReaderShelfRoutes.register(server);
        return r;
    }

    /** What "api/app/config" answers; change it (under the server's lock) to configure the app. */
    public JsonObject config() {
        return config;
    }

    /** How many statistics events with this id arrived. */
    public int events(String eid) {
        synchronized (server.lock()) {
            return events.getOrDefault(eid, 0);
        }
    }

    private Object refreshToken(Request req) {
        User user = req.knownUser();
        if (user == null) throw new ApiException(401, "登录已失效，请重新登录");
        Map<String, String> data = new LinkedHashMap<>();
        data.put("token", server.store().renewToken(user));
        return data;
    }

    private Object report(Request req) {
        String eid = req.required("eid");
        events.merge(eid, 1, Integer::sum);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("eid", eid);
        data.put("count", events.get(eid));
        return data;
    }
}
