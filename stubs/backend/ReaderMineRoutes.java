/** Stand-in for the app's servers (not served): the reader's mine-module endpoints (MineApi: account, coins, VIP, orders, records, settings). */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coin plans are the data set's payConf ("3000+600" = 3000 coins and 600 gift coins for the money),
 * VIP plans its vipConf. Orders are made unpaid ({@link Store#createOrder}); only a test's
 * {@link BackendServer#markOrderPaid} pays one. Gift coins of a paid order last {@link #GIFT_DAYS}
 * days; the part of the balance they make up is shown apart from the bought coins.
 */
final class ReaderMineRoutes {
    static final int GIFT_DAYS = 30;
    private static final long DAY_MILLIS = 24L * 3600 * 1000;
    private static final String[][] VIP_RIGHTS = {
            {"免广告", "阅读全程无广告打扰", "专属", "vip-right-ad"},
            {"会员书库", "会员专享书籍免费读", "免费", "vip-right-books"},
            {"身份标识", "尊贵会员专属标识", "尊享", "vip-right-badge"},
            {"听书免费", "会员畅听全站有声书", "", ""},
    };

    private final BackendServer server;
    private final DataSet data;

    private ReaderMineRoutes(BackendServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void register(BackendServer server) {
        ReaderMineRoutes r = new ReaderMineRoutes(server);
        server.group("/api", ReaderRoutes.READER)
                .route("/user/mine_info", r::mineInfo)
                .route("/user/logout", r::logout)
                .route("/user/auto_buy", r::autoBuy)
                .route("/user/privacy", r::privacy)
                .route("/user/gift_list", r::giftList)
                .route("/pay/charge_info", r::chargeInfo)
                .route("/pay/order", r::order)
                .route("/pay/check", r::check)
                .route("/pay/order_record", r::orderRecord)
                .route("/pay/cost_record", r::costRecord)
                .route("/vip/info", r::vipInfo);
    }

    // ---- account ----

    /** Profile, coins (bought and gift), auto-buy and VIP state. */
    private Object mineInfo(Request req) {
        User u = req.user();
        int gift = giftBalance(u);
        Map<String, Object> vip = new LinkedHashMap<>();
        int status = u.vipStatus();
        vip.put("vip_user_title", status == 1 ? "尊贵会员" : status == 2 ? "会员已过期" : "开通会员");
        vip.put("vip_user_des", status == 0 ? "免广告 · 会员书库免费读"
                : (status == 1 ? "有效期至：" : "已于") + ReaderMainRoutes.day(u.vipEndMillis) + (status == 2 ? "到期" : ""));
        vip.put("vip_user_vip", ReaderMainRoutes.media(req, "vip-card-" + status));
        vip.put("vip_user_buttun", ReaderMainRoutes.media(req, status == 1 ? "vip-renew" : "vip-open"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", u.id);
        info.put("nickname", u.nickName);
        info.put("avatar", u.headImg.isEmpty() ? ReaderMainRoutes.media(req, "head-" + u.id) : u.headImg);
        info.put("coin_balance", u.gold);
        info.put("coin_balance_origin", u.gold - gift);
        info.put("coin_balance_tip", "书币可用于解锁付费章节，1元=100书币；赠币" + GIFT_DAYS + "天内有效");
        info.put("coin_gift", gift);
        info.put("is_autobuy", u.autoBuy ? 1 : 0);
        info.put("autobuy_tip", "开启后在余额充足的情况下会在您进入付费章节时自动为您解锁");
        info.put("is_vip", data.vipConf.isEmpty() ? 0 : 1);
        info.put("is_user_vip", status);
        info.put("vip_info", vip);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customer_link", req.baseUrl() + "h5/customer.html");
        m.put("info", info);
        return m;
    }

    /** An account (not a guest) logs out: its token stops working. */
    private Object logout(Request req) {
        User u = req.knownUser();
        if (u == null) throw new ApiException(401, "登录已失效，请重新登录");
        if ("guest".equals(u.loginType)) throw new ApiException("游客账号无需退出");
        Map<String, Object> bean = ReaderMainRoutes.loginBean(req, u, "", 0);
        server.store().renewToken(u);
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) bean.get("info");
        info.put("token", "");
        return bean;
    }

    private Object autoBuy(Request req) {
        User u = req.user();
        u.autoBuy = switchParam(req, "status");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_autobuy", u.autoBuy ? 1 : 0);
        return m;
    }

    /** type "1" or "2", status "1" on / "0" off. */
    private Object privacy(Request req) {
        User u = req.user();
        String type = req.required("type");
        if (!"1".equals(type) && !"2".equals(type)) throw new ApiException("未知的隐私设置: " + type);
        u.privacy.put(type, switchParam(req, "status"));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String t : new String[]{"1", "2"}) m.put("privacy_" + t, u.privacy.getOrDefault(t, true) ? 1 : 0);
        return m;
    }

    private static boolean switchParam(Request req, String name) {
        String v = req.required(name);
        if (!"0".equals(v) && !"1".equals(v)) throw new ApiException("参数" + name + "只能是0或1");
        return "1".equals(v);
    }

    // ---- coins ----

    /** Gift coins of the user's paid coin orders, newest first: {order, gift, overdue millis}. */
    private List<Object[]> gifts(User u) {
        List<Object[]> list = new ArrayList<>();
        for (Order o : server.store().orders(u)) {
            if (!o.paid || !"coin".equals(o.kind)) continue;
            int gift = o.gold - coins(plan(o.planId))[0];
            if (gift > 0) list.add(new Object[]{o, gift, o.paidAt + GIFT_DAYS * DAY_MILLIS});
        }
        Collections.reverse(list);
        return list;
    }

    /** Unexpired gift coins, at most the balance. */
    private int giftBalance(User u) {
        int sum = 0;
        long now = System.currentTimeMillis();
        for (Object[] g : gifts(u)) if ((long) g[2] > now) sum += (int) g[1];
        return Math.max(0, Math.min(sum, u.gold));
    }

    private Object giftList(Request req) {
        User u = req.user();
        List<Object[]> all = gifts(u);
        int size = req.pageSize(10);
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] g : ReaderMainRoutes.page(all, req.page(), size)) {
            Order o = (Order) g[0];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", o.title);
            m.put("title_gift", "+" + g[1] + "赠币");
            m.put("title_attr", "充值赠送");
            m.put("title_create", ReaderMainRoutes.time(o.paidAt));
            m.put("overdue", ReaderMainRoutes.day((long) g[2]));
            m.put("status", (long) g[2] > now ? "1" : "3");
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("desc", "赠币自到账起" + GIFT_DAYS + "天内有效，过期自动失效，详见赠币说明");
        m.put("page_total", ReaderMainRoutes.pages(all.size(), size));
        m.put("list", list);
        return m;
    }

    private DataSet.PayPlan plan(String id) {
        for (DataSet.PayPlan p : data.payConf) if (p.id.equals(id)) return p;
        return null;
    }

    /** "3000+600" -> {3000, 600}. */
    private static int[] coins(DataSet.PayPlan p) {
        if (p == null) return new int[]{0, 0};
        String[] parts = p.gold.split("\\+");
        return new int[]{Integer.parseInt(parts[0].trim()), parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0};
    }

    /** The coin plans; the first "high" one is the default. */
    private Object chargeInfo(Request req) {
        User u = req.user();
        List<Map<String, Object>> group = new ArrayList<>();
        int defaultIndex = 0;
        for (DataSet.PayPlan p : data.payConf) {
            int[] c = coins(p);
            if (p.high && defaultIndex == 0) defaultIndex = group.size();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("money", (int) p.money);
            m.put("gain", c[0]);
            m.put("gift", c[1]);
            m.put("title", p.tag != null && !p.tag.isEmpty() ? p.tag : p.tips != null && !p.tips.isEmpty() ? p.tips : "加赠");
            m.put("title_bg", ReaderMainRoutes.media(req, "tag-bg"));
            m.put("icon", p.high ? ReaderMainRoutes.media(req, "hot") : "");
            group.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin_balance", String.valueOf(u.gold));
        m.put("notice", "1元=100书币，书币用于解锁付费章节；赠币" + GIFT_DAYS + "天内有效，详见赠币说明");
        m.put("customer_link", req.baseUrl() + "h5/customer.html");
        m.put("service_contract", req.baseUrl() + "h5/recharge-agreement.html");
        m.put("default_index", defaultIndex);
        m.put("pay_group", group);
        return m;
    }

    /**
     * A new unpaid order: "id" names a VIP plan, an activity or a coin plan; without it "amount"
     * (yuan) picks the coin plan of that price. Answers WeChat pay parameters (OrderBean).
     */
    private Object order(Request req) {
        User u = req.user();
        Store store = server.store();
        String id = req.param("id", "");
        Order o = null;
        if (!id.isEmpty()) {
            for (DataSet.VipPlan p : data.vipConf) {
                if (p.id.equals(id)) o = store.createOrder(u, "vip", p.id, p.time + "个月会员", p.money, 0, p.time);
            }
            for (DataSet.Activity a : data.activities) {
                if (a.id.equals(id)) o = store.createOrder(u, "activity", a.id, a.title, a.money, a.gold, 0);
            }
            DataSet.PayPlan p = plan(id);
            if (p != null) o = coinOrder(u, p);
            if (o == null) throw new ApiException("套餐不存在: " + id);
        } else {
            String amount = req.required("amount");
            BigDecimal money;
            try {
                money = new BigDecimal(amount.trim());
            } catch (NumberFormatException e) {
                throw new ApiException("参数amount不是数字");
            }
            for (DataSet.PayPlan p : data.payConf) {
                if (o == null && BigDecimal.valueOf(p.money).compareTo(money) == 0) o = coinOrder(u, p);
            }
            if (o == null) throw new ApiException("充值金额不存在: " + amount);
        }
        return o.readerPayParams();
    }

    private Order coinOrder(User u, DataSet.PayPlan p) {
        int[] c = coins(p);
        String title = c[1] > 0 ? c[0] + "书币+" + c[1] + "赠币" : c[0] + "书币";
        return server.store().createOrder(u, "coin", p.id, title, p.money, c[0] + c[1], 0);
    }

    /** The caller's order by trade_no: status 1 paid, 0 not yet; balance is the coin balance. */
    private Object check(Request req) {
        User u = req.user();
        Order o = server.store().order(req.required("trade_no"));
        if (o == null || !o.userId.equals(u.id)) throw new ApiException("订单不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("trade_no", o.id);
        m.put("status", o.paid ? 1 : 0);
        m.put("balance", u.gold);
        m.put("is_user_vip", u.vipStatus());
        return m;
    }

    /** The caller's orders, newest first, "page_szie" (sic, as the app sends it) per page. */
    private Object orderRecord(Request req) {
        User u = req.user();
        List<Order> all = new ArrayList<>(server.store().orders(u));
        Collections.reverse(all);
        int size = Math.max(1, req.intParam("page_szie", req.pageSize(20)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : ReaderMainRoutes.page(all, req.page(), size)) {
            int[] c = "coin".equals(o.kind) ? coins(plan(o.planId)) : new int[]{o.gold, 0};
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", o.title + "（" + new BigDecimal(String.valueOf(o.money)).stripTrailingZeros().toPlainString() + "元）");
            m.put("title_coin", o.vipMonths > 0 ? "+" + o.vipMonths + "个月会员" : "+" + c[0] + "书币");
            m.put("title_gift", c[1] > 0 ? "+" + c[1] + "赠币" : "");
            m.put("status_str", o.paid ? "支付成功" : "待支付");
            m.put("create_ts", ReaderMainRoutes.time(o.createdAt));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page_total", ReaderMainRoutes.pages(all.size(), size));
        m.put("list", list);
        return m;
    }

    /**
     * Coins spent (the user's costRecords, newest first). A record names its book by "book_name"
     * or "book_id", its coins by "gold" (or "coin"), its time by "createTime" (or "create_ts").
     */
    private Object costRecord(Request req) {
        User u = req.user();
        List<Map<String, Object>> all = new ArrayList<>(u.costRecords);
        Collections.reverse(all);
        int size = Math.max(1, req.intParam("page_szie", req.pageSize(20)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : ReaderMainRoutes.page(all, req.page(), size)) {
            Object bookName = r.get("book_name");
            if (bookName == null && r.get("book_id") != null) {
                DataSet.Book b = data.book(String.valueOf(r.get("book_id")));
                if (b != null) bookName = b.title;
            }
            Object coin = r.containsKey("gold") ? r.get("gold") : r.get("coin");
            Object gift = r.get("gift");
            Object when = r.containsKey("createTime") ? r.get("createTime") : r.get("create_ts");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", r.get("title"));
            m.put("book_name", bookName == null ? "" : String.valueOf(bookName));
            m.put("behavior", coin == null ? "" : "-" + coin + "书币");
            m.put("behavior_gift", gift == null ? "" : "-" + gift + "赠币");
            m.put("create_ts", when == null ? "" : String.valueOf(when));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total_page", ReaderMainRoutes.pages(all.size(), size));
        m.put("list", list);
        return m;
    }

    // ---- VIP ----

    /** VIP state (0 never, 1 VIP, 2 expired), its end day, rights and the VIP plans. */
    private Object vipInfo(Request req) {
        User u = req.user();
        int status = u.vipStatus();
        List<Map<String, Object>> rights = new ArrayList<>();
        for (String[] r : VIP_RIGHTS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", r[0]);
            m.put("desc", r[1]);
            m.put("tag", r[2]);
            m.put("image", r[3].isEmpty() ? "" : ReaderMainRoutes.media(req, r[3]));
            rights.add(m);
        }
        List<Map<String, Object>> pay = new ArrayList<>();
        int best = 0;
        for (DataSet.VipPlan p : data.vipConf) {
            if (p.less > data.vipConf.get(best).less) best = pay.size();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("title", p.time + "个月");
            m.put("price", plain(p.money));
            m.put("origin_price", plain(p.oriMoney));
            m.put("discount_desc", p.give + "折");
            m.put("discount_bg", ReaderMainRoutes.media(req, "tag-bg"));
            m.put("icon", "");
            pay.add(m);
        }
        if (!pay.isEmpty()) pay.get(best).put("icon", ReaderMainRoutes.media(req, "hot"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_vip", status);
        m.put("vip_overdue", u.vipEndMillis == 0 ? "" : ReaderMainRoutes.day(u.vipEndMillis));
        m.put("vip_agreement", req.baseUrl() + "h5/vip-agreement.html");
        m.put("vip_card_image", ReaderMainRoutes.media(req, "vip-card-" + status));
        m.put("vip_card_title", status == 1 ? "尊贵会员" : status == 2 ? "会员已过期" : "开通会员");
        m.put("vip_card_des", status == 2 ? "续费会员，恢复全部权益" : "免广告 · 会员书库免费读");
        m.put("rights", rights);
        m.put("pay", pay);
        m.put("pay_default", 0);
        return m;
    }

    private static String plain(double v) {
        return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }
}
