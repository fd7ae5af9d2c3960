/** Stand-in for the app's servers (not served): the reader's app-module endpoints (MainApi: login, guest device, update, privacy, push). */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Guest registration from the device's identifiers, login by SMS code / WeChat / QQ (binding the
 * calling guest or switching to the account that holds the number or open id), the update check
 * against {@link DataSet#appVersion} (its APK is a small zip served at /apk/NAME.apk, see
 * {@link #apk}), the privacy-policy change, the leave-the-app recommendations and the push id.
 */
final class ReaderMainRoutes {
    /** Device identifiers, in the order they are tried to know a device again. */
    private static final String[] DEVICE_KEYS = {"android_id", "oaid", "imei1", "imei2", "mac", "utdid", "uuid"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final BackendServer server;
    private final DataSet data;

    private ReaderMainRoutes(BackendServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void register(BackendServer server) {
        ReaderMainRoutes r = new ReaderMainRoutes(server);
        server.group("/api", ReaderRoutes.READER)
                .route("/user/device", r::device)
                .route("/user/sms_code", r::smsCode)
                .route("/user/login", r::login)
                .route("/user/push_register", r::pushRegister)
                .route("/app/version", r::version)
                .route("/app/privacy_update", r::privacyUpdate)
                .route("/app/rec_list", r::recList);
    }

    // ---- account ----

    /**
     * The caller's account when its token is known; else the device's guest (by device_uid, then by
     * any identifier it sent before); else a new guest bound to the device. Only the first guest of
     * a device, from a channel in {@link DataSet#channelBooks}, gets a book to open.
     */
    private Object device(Request req) {
        Store store = server.store();
        User u = req.token() == null ? null : store.userByToken(req.token());
        boolean firstOfDevice = false;
        if (u == null) {
            String uid = req.param("device_uid", "");
            for (User g : store.users()) {
                if (!"guest".equals(g.loginType)) continue;
                if (!uid.isEmpty() && uid.equals(g.deviceUid)) {
                    u = g;
                    break;
                }
            }
            List<String> keys = deviceKeys(req);
            if (u == null && !keys.isEmpty()) {
                for (User g : store.users()) {
                    if (!"guest".equals(g.loginType)) continue;
                    for (String k : keys) if (g.deviceKeys.contains(k)) u = g;
                    if (u != null) break;
                }
            }
            if (u == null) {
                // an account made on this device before keeps the device's uid
                firstOfDevice = true;
                for (User x : store.users()) {
                    boolean same = !uid.isEmpty() && uid.equals(x.deviceUid);
                    for (String k : keys) same |= x.deviceKeys.contains(k);
                    if (same && uid.isEmpty()) uid = x.deviceUid;
                    if (same) firstOfDevice = false;
                }
                u = store.newGuest();
            }
            if (u.deviceUid.isEmpty()) u.deviceUid = uid.isEmpty() ? "D" + UUID.randomUUID().toString().replace("-", "").substring(0, 16) : uid;
            u.deviceKeys.addAll(keys);
        }
        String bookId = "";
        int sort = 0;
        if (firstOfDevice) {
            String b = data.channelBooks.get(req.param("channel", ""));
            if (b != null && data.book(b) != null) {
                bookId = b;
                sort = 1;
            }
        }
        return loginBean(req, u, bookId, sort);
    }

    private static List<String> deviceKeys(Request req) {
        List<String> keys = new ArrayList<>();
        for (String k : DEVICE_KEYS) {
            String v = req.param(k, "");
            if (!v.isEmpty()) keys.add(k + "=" + v);
        }
        return keys;
    }

    /** A new random 4-digit code for a valid mobile number (11 digits starting with 1); the code is not in the answer. */
    private Object smsCode(Request req) {
        String mobile = req.required("mobile");
        if (!mobile.matches("1\\d{10}")) throw new ApiException("请输入正确的手机号码");
        server.store().requestCode(mobile);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mobile", mobile);
        m.put("expire", 60);
        return m;
    }

    /**
     * app_type "mobile" (mobile + code), "qq" (open_id, nickname, avatar) or "wechat" (open_id holds
     * the code WeChat gave the app, which WeChat's web service turns into the user's open id and
     * nickname: made up here from the code; avatar). The account holding the number or open id is
     * logged in; without one, the calling guest becomes that account (a caller that is no guest gets
     * a new account). The account gets a new token.
     */
    private Object login(Request req) {
        Store store = server.store();
        String type = req.required("app_type");
        User account;
        if ("mobile".equals(type)) {
            String mobile = req.required("mobile");
            String code = req.required("code");
            if (!store.checkCode(mobile, code)) throw new ApiException("验证码错误，请重新输入");
            account = store.userByMobile(mobile);
            if (account == null) {
                account = bindable(req);
                account.mobile = mobile;
                account.nickName = "用户" + mobile.substring(7);
            }
        } else if ("wechat".equals(type) || "qq".equals(type)) {
            String openId = req.required("open_id");
            String name = req.param("nickname", "");
            if ("wechat".equals(type)) {
                openId = String.format("wx%08x", openId.hashCode());
                name = "微信用户" + openId.substring(openId.length() - 4);
            }
            account = null;
            for (User x : store.users()) if (type.equals(x.loginType) && openId.equals(x.openId)) account = x;
            if (account == null) {
                account = bindable(req);
                account.openId = openId;
            }
            if (!name.isEmpty()) account.nickName = name;
            String avatar = req.param("avatar", "");
            if (!avatar.isEmpty()) account.headImg = avatar;
        } else {
            throw new ApiException("不支持的登录方式: " + type);
        }
        account.loginType = type;
        store.renewToken(account);
        return loginBean(req, account, "", 0);
    }

    /** The calling guest, or a new user when the caller is unknown or already an account. */
    private User bindable(Request req) {
        User caller = req.knownUser();
        return caller != null && "guest".equals(caller.loginType) ? caller : server.store().newGuest();
    }

    private Object pushRegister(Request req) {
        User u = req.user();
        u.pushRegister = req.required("registration_id");
        u.pushChannel = req.param("device", "");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("registration_id", u.pushRegister);
        return m;
    }

    /** LoginBean: {info: {...}, is_user_vip}. */
    static Map<String, Object> loginBean(Request req, User u, String bookId, int sort) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", u.id);
        info.put("nickname", u.nickName);
        info.put("avatar", u.headImg.isEmpty() ? media(req, "head-" + u.id) : u.headImg);
        info.put("token", u.token);
        info.put("is_auth", "guest".equals(u.loginType) ? 0 : 1);
        info.put("device_uid", u.deviceUid);
        info.put("book_id", bookId);
        info.put("sort", sort);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("info", info);
        m.put("is_user_vip", u.vipStatus());
        return m;
    }

    // ---- app ----

    /** Compares the request's version code with the newest release; the APK link is always given. */
    private Object version(Request req) {
        DataSet.AppVersion v = data.appVersion;
        int code = req.intParam("version", 0);
        boolean newer = code < v.code;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_new_version", newer ? 1 : 0);
        m.put("version", v.name);
        m.put("is_constraint", newer && code < v.minCode ? 1 : 0);
        m.put("upgrade_button", "立即更新");
        m.put("neglect_button", "以后再说");
        m.put("desc", v.desc);
        m.put("download_url", req.baseUrl() + "apk/reader-" + v.name + ".apk");
        return m;
    }

    private Object privacyUpdate(Request req) {
        DataSet.PrivacyPolicy p = data.privacy;
        List<Map<String, Object>> points = new ArrayList<>();
        for (DataSet.PrivacyPoint pt : p.point) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", pt.title);
            m.put("url", req.baseUrl() + pt.path);
            points.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", p.time);
        m.put("title", p.title);
        m.put("content", p.content);
        m.put("point", points);
        return m;
    }

    /** Books the user has neither on the shelf nor read come first; quit_app=1 asks for at most 3. */
    private Object recList(Request req) {
        User u = req.user();
        List<DataSet.Book> fresh = new ArrayList<>();
        List<DataSet.Book> known = new ArrayList<>();
        for (DataSet.Book b : data.books) {
            (u.shelf.contains(b.id) || u.readHistory.containsKey(b.id) ? known : fresh).add(b);
        }
        fresh.addAll(known);
        int limit = "1".equals(req.param("quit_app")) ? 3 : fresh.size();
        List<Map<String, Object>> list = new ArrayList<>();
        for (DataSet.Book b : fresh.subList(0, Math.min(limit, fresh.size()))) list.add(recItem(req, b));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    private Map<String, Object> recItem(Request req, DataSet.Book b) {
        String category = "";
        for (DataSet.BookCategory c : data.bookCategories) if (c.id.equals(b.categoryId)) category = c.name;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("book_id", b.id);
        m.put("book_name", b.title);
        m.put("title", b.intro);
        m.put("cover_thumb", media(req, "book-" + b.id));
        m.put("label", category + "," + b.author + "," + (b.status == 2 ? "完结" : "连载"));
        return m;
    }

    /**
     * The file served at /apk/NAME.apk: a small zip (an APK is one) naming the release, made on
     * each request.
     */
    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nCreated-By: backend stand-in\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write((name + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // ---- helpers shared with ReaderMineRoutes ----

    static String media(Request req, String name) {
        return req.baseUrl() + "media/" + name + ".png";
    }

    static String day(long millis) {
        return DAY.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pages(int count, int size) {
        return (count + size - 1) / size;
    }
}
