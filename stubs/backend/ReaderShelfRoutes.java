/** Stand-in for the app's servers (not served): the novel reader's bookshelf endpoints (BookShelfApi: shelf, reading record, sign-in, promotion activity). */
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The shelf holds read books ({@link User#shelf}) and audio books ({@link User#listenShelf}), added
 * by the book routes' "api/shelf/add"; the reading record is {@link User#readHistory}. The daily
 * sign-in runs on a 7-day cycle of the data set's rewards (the 7th day adds the bonus) and gives
 * coins ("赠币", valid {@link #GIFT_DAYS} days in the record); a second sign-in the same day is
 * refused, the reward doubles once a day after a reward video. Promotion
 * activities are the data set's, open for {@link #ACTIVITY_DAYS} days from the user's first visit,
 * one purchase per user; a pay request makes an unpaid order that only a test's
 * {@code server.markOrderPaid(id)} pays.
 */
final class ReaderShelfRoutes {
    static final int RECORD_PAGE = 10, SIGN_RECORD_PAGE = 10;
    /** Recommendations under the reading record, and books in the daily banner. */
    static final int REC_COUNT = 3, DAY_REC = 3;
    /** Days a sign-in's gift coins stay valid. */
    static final int GIFT_DAYS = 30;
    static final int ACTIVITY_DAYS = 7, ACTIVITY_STOCK = 1000;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final BackendServer server;
    private final DataSet data;

    private ReaderShelfRoutes(BackendServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void register(BackendServer server) {
        ReaderShelfRoutes r = new ReaderShelfRoutes(server);
        server.group("/api", ReaderRoutes.READER)
                .route("/bookshelf/list", r::shelf)
                .route("/bookshelf/delete", r::delete)
                .route("/bookshelf/record", r::record)
                .route("/activity/info", r::activityInfo)
                .route("/activity/recharge_coin", req -> r.activity(req, false))
                .route("/activity/recharge_vip", req -> r.activity(req, true))
                .route("/activity/pay", r::pay)
                .route("/activity/check_order", r::checkOrder)
                .route("/sign/list", r::signList)
                .route("/sign/sign_in", r::signIn)
                .route("/sign/double", r::doubleSignIn)
                .route("/sign/record", r::signRecord);
    }

    // ---- shelf ----

    /** BookShelfBean: read books, then audio books, each last added first. */
    private Object shelf(Request req) {
        User u = req.user();
        List<Object> list = new ArrayList<>();
        addShelfItems(req, u, u.shelf, "0", list);
        addShelfItems(req, u, u.listenShelf, "1", list);
        return ReaderStoreRoutes.listOf(list);
    }

    private void addShelfItems(Request req, User u, LinkedHashSet<String> ids, String listen, List<Object> list) {
        List<String> order = new ArrayList<>(ids);
        for (int i = order.size() - 1; i >= 0; i--) {
            DataSet.Book b = data.book(order.get(i));
            if (b == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("book_id", b.id);
            m.put("book_name", b.title);
            m.put("cover_thumb", ReaderStoreRoutes.cover(req, b));
            m.put("last_chapter_sort", u.readHistory.getOrDefault(b.id, 0));
            m.put("listen", listen);
            m.put("status", "1");
            list.add(m);
        }
    }

    /** Removes book_ids (read) and listen_ids (audio), comma-separated; refused when none of them is on the shelf. */
    private Object delete(Request req) {
        User u = req.user();
        int removed = 0;
        for (String id : ids(req.param("book_ids"))) if (u.shelf.remove(id)) removed++;
        for (String id : ids(req.param("listen_ids"))) if (u.listenShelf.remove(id)) removed++;
        if (removed == 0) throw new ApiException("请选择书架上的书籍");
        return status("1");
    }

    private static List<String> ids(String s) {
        List<String> list = new ArrayList<>();
        if (s == null) return list;
        for (String id : s.split(",")) if (!id.trim().isEmpty()) list.add(id.trim());
        return list;
    }

    private static Map<String, Object> status(String status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ret_status", status);
        return m;
    }

    // ---- reading record ----

    /**
     * RecordListBean: the reading history, last read first, paged by page_index; rec_list: books
     * neither read nor on the shelf; day_rec: the day's banner, books in turn by date.
     */
    private Object record(Request req) {
        User u = req.user();
        List<String> read = new ArrayList<>(u.readHistory.keySet());
        List<String> history = new ArrayList<>();
        for (int i = read.size() - 1; i >= 0; i--) if (data.book(read.get(i)) != null) history.add(read.get(i));

        List<Object> list = new ArrayList<>();
        for (String id : ReaderStoreRoutes.page(history, ReaderStoreRoutes.pageIndex(req), RECORD_PAGE)) {
            DataSet.Book b = data.book(id);
            Long at = u.readAt.get(id);
            list.add(recordItem(req, b, u.readHistory.get(id),
                    at == null ? "" : TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(at), ZoneId.systemDefault()))));
        }
        List<Object> rec = new ArrayList<>();
        for (DataSet.Book b : data.books) {
            if (rec.size() == REC_COUNT) break;
            if (!u.readHistory.containsKey(b.id) && !u.shelf.contains(b.id) && !u.listenShelf.contains(b.id)) {
                rec.add(recordItem(req, b, 0, ""));
            }
        }
        List<Object> day = new ArrayList<>();
        int n = data.books.size();
        int start = (int) (LocalDate.now().toEpochDay() % n);
        for (int i = 0; i < Math.min(DAY_REC, n); i++) {
            DataSet.Book b = data.books.get((start + i) % n);
            DataSet.BookCategory c = ReaderStoreRoutes.category(data, b.categoryId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("book_id", b.id);
            m.put("name", b.title);
            m.put("title", b.intro);
            m.put("author", b.author);
            m.put("thumb", ReaderStoreRoutes.cover(req, b));
            m.put("channel", String.valueOf(c.sex));
            m.put("label", c.name + "," + (b.status == 2 ? "完结" : "连载"));
            day.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total_page", (history.size() + RECORD_PAGE - 1) / RECORD_PAGE);
        m.put("list", list);
        m.put("rec_list", rec);
        m.put("day_rec", day);
        return m;
    }

    private Map<String, Object> recordItem(Request req, DataSet.Book b, int chapter, String time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("book_id", b.id);
        m.put("book_name", b.title);
        m.put("author", b.author);
        m.put("thumb", ReaderStoreRoutes.cover(req, b));
        m.put("last_read_time", time);
        m.put("chapter_sort", chapter);
        m.put("status", "1");
        m.put("listen", "0");
        return m;
    }

    // ---- promotion activity ----

    /**
     * ActivityInfoBean: the first activity the user may still buy; none left (or the activity time
     * is over) gives activity_id "0", which the app opens as the plain recharge page.
     */
    private Object activityInfo(Request req) {
        User u = req.user();
        Map<String, Object> m = new LinkedHashMap<>();
        for (DataSet.Activity a : data.activities) {
            if (secondsLeft(u) > 0 && bought(u, a) == 0 && stockLeft(a) > 0) {
                m.put("activity_id", a.id);
                m.put("type", a.vipMonths > 0 ? "vip" : "coin");
                m.put("icon", ReaderStoreRoutes.media(req, "activity_" + a.id));
                return m;
            }
        }
        m.put("activity_id", "0");
        m.put("type", "coin");
        m.put("icon", ReaderStoreRoutes.media(req, "activity_recharge"));
        return m;
    }

    /** ActivityRechargeBean of activity_id, a coin offer or (vip) a VIP offer. */
    private Object activity(Request req, boolean vip) {
        User u = req.user();
        DataSet.Activity a = findActivity(req.required("activity_id"));
        if (a == null || (a.vipMonths > 0) != vip) throw new ApiException("活动不存在");
        int index = data.activities.indexOf(a);
        LocalDate start = created(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("title", a.title);
        m.put("sub_title", vip ? a.vipMonths + "个月会员" : a.gold + "书币");
        m.put("explain", "活动期间每位用户限购1次，支付成功后立即到账。");
        m.put("start_time", DAY.format(start));
        m.put("end_time", DAY.format(start.plusDays(ACTIVITY_DAYS - 1)));
        m.put("end_timestamp", Math.max(0, secondsLeft(u)));
        m.put("template_style", index % 2 == 0 ? "1" : "2");
        m.put("background_picture", ReaderStoreRoutes.media(req, "activity_bg_" + a.id));
        m.put("background_color", index % 2 == 0 ? "#FF5A4E" : "#2BB673");
        m.put("amount", money(a.money));
        m.put("exchange_coin", a.gold);
        m.put("give_coin", 0);
        m.put("total_coin", a.gold);
        m.put("is_quota", 1);
        m.put("quota", Math.max(0, 1 - bought(u, a)));
        m.put("stock", ACTIVITY_STOCK);
        m.put("surplus_stock", stockLeft(a));
        return m;
    }

    /** A new unpaid order for activity_id (activity_type recharge_coin / recharge_vip): OrderBean (WeChat pay parameters). */
    private Object pay(Request req) {
        User u = req.user();
        DataSet.Activity a = findActivity(req.required("activity_id"));
        if (a == null) throw new ApiException("活动不存在");
        boolean vip = "recharge_vip".equals(req.required("activity_type"));
        if ((a.vipMonths > 0) != vip) throw new ApiException("活动类型不符");
        if (secondsLeft(u) <= 0) throw new ApiException("活动已结束");
        if (bought(u, a) > 0) throw new ApiException("您的购买次数已达上限");
        if (stockLeft(a) <= 0) throw new ApiException("活动名额已抢完");
        Order o = server.store().createOrder(u, "activity", a.id, a.title, a.money, a.gold, a.vipMonths);
        return o.readerPayParams();
    }

    /** OrderCheckBean of trade_no: status 1 paid, 0 not yet; balance = the user's coins. */
    private Object checkOrder(Request req) {
        User u = req.user();
        Order o = server.store().order(req.required("trade_no"));
        if (o == null || !o.userId.equals(u.id)) throw new ApiException("订单不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", o.paid ? 1 : 0);
        m.put("balance", u.gold);
        return m;
    }

    private DataSet.Activity findActivity(String id) {
        for (DataSet.Activity a : data.activities) if (a.id.equals(id)) return a;
        return null;
    }

    /** Paid orders of the activity by the user. */
    private int bought(User u, DataSet.Activity a) {
        int n = 0;
        for (Order o : server.store().orders(u)) if (o.paid && "activity".equals(o.kind) && o.planId.equals(a.id)) n++;
        return n;
    }

    private int stockLeft(DataSet.Activity a) {
        int sold = 0;
        for (User u : server.store().users()) sold += bought(u, a);
        return ACTIVITY_STOCK - sold;
    }

    private static LocalDate created(User u) {
        return Instant.ofEpochMilli(u.createdAt).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Seconds until the end of the user's activity time (the last of its days). */
    private static long secondsLeft(User u) {
        long end = created(u).plusDays(ACTIVITY_DAYS).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        return end - System.currentTimeMillis() / 1000;
    }

    private static String money(double money) {
        return money == Math.rint(money) ? String.valueOf((long) money) : String.valueOf(money);
    }

    // ---- sign-in ----

    /** SignInBean: the 7 days of the current cycle with their rewards and whether each is signed. */
    private Object signList(Request req) {
        User u = req.user();
        LocalDate today = LocalDate.now();
        int done = u.readerSignIns.containsKey(today)
                ? (streak(u, today) - 1) % 7 + 1
                : streak(u, today.minusDays(1)) % 7;
        LocalDate start = today.minusDays(u.readerSignIns.containsKey(today) ? done - 1 : done);
        List<Object> list = new ArrayList<>();
        for (int k = 0; k < 7; k++) {
            LocalDate day = start.plusDays(k);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", DAY.format(day));
            m.put("status", u.readerSignIns.containsKey(day) ? 1 : 0);
            m.put("gain", reward(k + 1));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("open_sub", "0");
        m.put("text", "连续签到7天额外得" + data.signIn.give + "赠币，断签后从第1天重新开始；赠币有效期" + GIFT_DAYS + "天。");
        m.put("list", list);
        return m;
    }

    /** Today's sign-in; a second one the same day is refused. SignResultBean {ret_msg}. */
    private Object signIn(Request req) {
        User u = req.user();
        LocalDate today = LocalDate.now();
        if (u.readerSignIns.containsKey(today)) throw new ApiException("今日已签到，明天再来吧");
        int day = streak(u, today.minusDays(1)) % 7 + 1;
        int gain = reward(day);
        u.readerSignIns.put(today, gain);
        u.gold += gain;
        Map<String, Object> ret = new LinkedHashMap<>();
        ret.put("title", "签到成功");
        ret.put("coin", gain);
        ret.put("double_coin", gain);
        ret.put("day", streak(u, today));
        ret.put("next_coin", reward(day % 7 + 1));
        ret.put("gold", u.gold);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ret_msg", ret);
        return m;
    }

    /** After today's sign-in, once a day (after a reward video): today's reward again. */
    private Object doubleSignIn(Request req) {
        User u = req.user();
        LocalDate today = LocalDate.now();
        Integer gain = u.readerSignIns.get(today);
        if (gain == null) throw new ApiException("今日还未签到");
        if (u.readerDoubled.contains(today)) throw new ApiException("今日已领取过双倍奖励");
        u.readerDoubled.add(today);
        u.gold += gain;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin", gain);
        m.put("gold", u.gold);
        return m;
    }

    /** SignRecordBean (type 1): sign-in rewards, newest first, paged by page; sum = gift coins they gave. */
    private Object signRecord(Request req) {
        User u = req.user();
        if (!"1".equals(req.param("type", "1"))) throw new ApiException("记录类型不存在");
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> all = new ArrayList<>();
        int sum = 0;
        for (Map.Entry<LocalDate, Integer> e : u.readerSignIns.descendingMap().entrySet()) {
            if (u.readerDoubled.contains(e.getKey())) {
                all.add(signRecordItem(e.getKey(), e.getValue(), "签到双倍奖励", today));
                sum += e.getValue();
            }
            all.add(signRecordItem(e.getKey(), e.getValue(), "签到奖励", today));
            sum += e.getValue();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page_total", (all.size() + SIGN_RECORD_PAGE - 1) / SIGN_RECORD_PAGE);
        m.put("sum", sum);
        m.put("list", ReaderStoreRoutes.page(all, req.page(), SIGN_RECORD_PAGE));
        return m;
    }

    private static Map<String, Object> signRecordItem(LocalDate day, int number, String title, LocalDate today) {
        LocalDate expire = day.plusDays(GIFT_DAYS);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sign_in_time", DAY.format(day));
        m.put("number", number);
        m.put("expire_time", DAY.format(expire) + "到期");
        m.put("sign_type", 0);
        m.put("status_msg", expire.isBefore(today) ? "已过期" : "");
        m.put("title", title);
        return m;
    }

    /** Days signed in a row ending on last (0 if last is not signed). */
    private static int streak(User u, LocalDate last) {
        int n = 0;
        for (LocalDate d = last; u.readerSignIns.containsKey(d); d = d.minusDays(1)) n++;
        return n;
    }

    /** Reward of the cycle's day (1..7); the 7th adds the bonus. */
    private int reward(int day) {
        return data.signIn.gold[day - 1] + (day == 7 ? data.signIn.give : 0);
    }
}
