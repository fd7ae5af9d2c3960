/** Stand-in for the app's servers (not served): one request to the backend stand-in, with its parameters and user. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters come from the query string and the body: a JSON object (its top-level values as
 * strings) or a form (application/x-www-form-urlencoded). The user is found from the token
 * (header "token", "X-Token" or "Authorization: Bearer ...", or parameter "token") or else the user
 * id (header or parameter "uid", "user_id", "userId"); a request without either gets a guest made
 * on the fly. A token the server doesn't know yet becomes a new guest holding that token.
 */
public final class Request {
    private final BackendServer server;
    private final String method;
    private final String path;
    private final Headers headers;
    private final String body;
    private final JsonElement json;
    private final Map<String, String> params = new LinkedHashMap<>();
    private User user;

    Request(BackendServer server, String method, String path, String query, Headers headers, String body) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        parseForm(query);
        String type = headers.getFirst("Content-Type");
        String trimmed = body.trim();
        JsonElement parsed = null;
        if (!trimmed.isEmpty() && ((type != null && type.contains("json")) || trimmed.startsWith("{") || trimmed.startsWith("["))) {
            try {
                parsed = new Gson().fromJson(trimmed, JsonElement.class);
            } catch (RuntimeException e) {
                throw new ApiException("请求体不是有效的JSON");
            }
            if (parsed.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) continue;
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (!trimmed.isEmpty()) {
            parseForm(trimmed);
        }
        this.json = parsed;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String body() {
        return body;
    }

    /** The parsed JSON body, or null when the body was not JSON. */
    public JsonElement json() {
        return json;
    }

    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public Map<String, String> params() {
        return params;
    }

    /** The parameter, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A parameter that must be there; refuses the request otherwise. */
    public String required(String name) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) throw new ApiException("缺少参数" + name);
        return v;
    }

    public int intParam(String name, int def) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("参数" + name + "不是数字");
        }
    }

    /** page (1-based, default 1). */
    public int page() {
        return Math.max(1, intParam("page", 1));
    }

    /** pageSize, else limit, else def. */
    public int pageSize(int def) {
        int size = intParam("pageSize", intParam("limit", def));
        return size <= 0 ? def : size;
    }

    /** The token the request carries, or null. */
    public String token() {
        String t = firstNonEmpty(header("token"), header("X-Token"), param("token"));
        if (t == null) {
            String auth = header("Authorization");
            if (auth != null && !auth.isEmpty()) t = auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
        }
        return t == null || t.isEmpty() ? null : t;
    }

    /** The user id the request carries, or null. */
    public String userId() {
        return firstNonEmpty(header("uid"), header("user_id"), header("userId"),
                param("uid"), param("user_id"), param("userId"));
    }

    /** The calling user (found or made on the fly, see the class comment). */
    public User user() {
        if (user == null) {
            String device = header("deviceId");
            user = token() == null && userId() == null && device != null
                    ? server.store().userForDevice(device) : server.store().userFor(token(), userId());
        }
        return user;
    }

    /** The calling user when the request identifies a known one, else null (no guest is made). */
    public User knownUser() {
        if (user != null) return user;
        Store store = server.store();
        String t = token();
        User u = t == null ? null : store.userByToken(t);
        if (u == null && userId() != null) u = store.userById(userId());
        return u;
    }

    public BackendServer server() {
        return server;
    }

    /** The server's base URL, e.g. http://127.0.0.1:PORT/ (for links in answers). */
    public String baseUrl() {
        return server.baseUrl();
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }
}
