/** Stand-in for the app's servers (not served): the novel reader's book endpoints (bookreader's BookReaderApi). */
package backend;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Book detail, catalogue, chapter text, reading records, recommendations, and the ways a locked
 * chapter opens: coins (single or batch, with auto-buy), a reward video (free books in ad mode, or
 * the retention offer of a paid book), expiring gift coins, or a cash order for a batch. Chapters
 * are 1-based ("sort") and have the id "bookId_sort".
 * <p>
 * Books: vip 0 is a free book (chapters past the free ones open by reward video; the reader may
 * switch it to pay mode and buy them with coins instead), vip 2 a paid book (chapters past the free
 * ones are bought with coins; VIPs pay {@link #VIP_RATE} percent). A VIP reads free books whole
 * and without ads. Channel "1" male, "2" female (言情 books).
 */
final class ReaderBookRoutes {
    static final int BOOK_FREE = 0, BOOK_PAID = 2;
    /** What a VIP pays of a chapter's price, in percent. */
    static final int VIP_RATE = 80;
    /** Retention dialogs a reader session may show when leaving a locked paid chapter. */
    static final int STAY_NUMBER = 1;
    /** Gift coins that run out within this many days are offered for the chapter being read. */
    static final int GIFT_REMIND_DAYS = 3;
    private static final long DAY_MILLIS = 24L * 3600 * 1000;
    /** Batch sizes offered, with their discount (percent of the price); 0 = all remaining. */
    static final int[][] BATCHES = {{5, 100}, {10, 90}, {0, 80}};

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendServer server;
    private final DataSet data;
    /** Reward-video unlock tokens handed out with locked chapters: token -> "userId#bookId#sort". */
    private final Map<String, String> unlockTokens = new HashMap<>();
    /** Paid batch orders whose chapters were unlocked already. */
    private final Set<String> appliedOrders = new HashSet<>();

    private ReaderBookRoutes(BackendServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void register(BackendServer server) {
        ReaderBookRoutes r = new ReaderBookRoutes(server);
        server.group("/api", ReaderRoutes.READER)
                .route("/reader/detail", r::detail)
                .route("/shelf/add", r::addToShelf)
                .route("/reader/catalog", r::catalog)
                .route("/reader/chapter", r::chapter)
                .route("/reader/record", r::record)
                .route("/reader/rec_list", r::recList)
                .route("/reader/guess_like", r::guessLike)
                .route("/reader/batch_list", r::batchList)
                .route("/reader/batch_buy", r::batchBuy)
                .route("/reader/buy_chapter", r::buyChapter)
                .route("/reader/unlock", r::videoUnlock)
                .route("/reader/auto_pay", r::autoPay)
                .route("/reader/switch_mode", r::switchMode)
                .route("/reader/expire_coin", r::expireCoin)
                .route("/reader/stay_tip", r::stayTip)
                .route("/reader/unlock_stay", r::unlockStay)
                .route("/reader/pay_order", r::payOrder)
                .route("/reader/check_order", r::checkOrder);
    }

    // ---- books and chapters ----

    private DataSet.Book book(Request req, String... names) {
        String id = null;
        for (String n : names) {
            id = req.param(n);
            if (id != null && !id.isEmpty()) break;
        }
        if (id == null || id.isEmpty()) throw new ApiException("缺少参数" + names[0]);
        DataSet.Book b = data.book(id);
        if (b == null) throw new ApiException("书籍不存在");
        return b;
    }

    private static int sortParam(Request req, DataSet.Book b) {
        int sort = req.intParam("sort", 0);
        if (sort < 1 || sort > b.chapters.size()) throw new ApiException("章节不存在");
        return sort;
    }

    static int bookVip(DataSet.Book b) {
        return b.vip == BOOK_PAID ? BOOK_PAID : BOOK_FREE;
    }

    static String channel(DataSet.Book b) {
        return "3".equals(b.categoryId) ? "2" : "1";
    }

    private String categoryName(DataSet.Book b) {
        for (DataSet.BookCategory c : data.bookCategories) if (c.id.equals(b.categoryId)) return c.name;
        return "";
    }

    private static String thumb(Request req, DataSet.Book b) {
        return req.baseUrl() + "media/book_" + b.id + ".png";
    }

    static String chapterId(DataSet.Book b, int sort) {
        return b.id + "_" + sort;
    }

    /** The user's read mode of a free book: "0" ad mode (default), "1" pay mode. */
    private static String readMode(User u, DataSet.Book b) {
        return u.readModes.getOrDefault(b.id, "0");
    }

    private static boolean isFreeChapter(DataSet.Book b, int sort) {
        return sort <= b.freeChapters;
    }

    /** Whether the user may read the chapter now. */
    private static boolean canView(User u, DataSet.Book b, int sort) {
        if (isFreeChapter(b, sort) || u.chapterUnlocks.contains(b.id + "#" + sort)) return true;
        return bookVip(b) == BOOK_FREE && u.isVip();
    }

    /** Coins the user pays for a chapter (VIPs get the VIP price). */
    private static int price(User u, DataSet.Book b) {
        return u.isVip() ? vipPrice(b) : b.chapterPrice;
    }

    private static int vipPrice(DataSet.Book b) {
        return b.chapterPrice * VIP_RATE / 100;
    }

    private void unlock(User u, DataSet.Book b, int sort, int coins, String how) {
        u.chapterUnlocks.add(b.id + "#" + sort);
        if (coins > 0) {
            Map<String, Object> cost = new LinkedHashMap<>();
            cost.put("id", String.valueOf(u.costRecords.size() + 1));
            cost.put("title", b.chapters.get(sort - 1).title);
            cost.put("gold", coins);
            cost.put("book_id", b.id);
            cost.put("sort", sort);
            cost.put("way", how);
            cost.put("createTime", time(System.currentTimeMillis()));
            u.costRecords.add(cost);
        }
    }

    /** Chapters of paid batch orders open once the order is paid (a test pays it). */
    private void applyPaidOrders(User u) {
        for (Order o : server.store().orders(u)) {
            if (!o.paid || !"batch".equals(o.kind) || !appliedOrders.add(o.id)) continue;
            String[] plan = o.planId.split("#");
            DataSet.Book b = data.book(plan[0]);
            if (b == null) continue;
            for (int sort : batchChapters(u, b, Integer.parseInt(plan[1]), Integer.parseInt(plan[2]))) {
                unlock(u, b, sort, 0, "cash");
            }
        }
    }

    /**
     * Gift coins (the part of the balance a paid coin plan "3000+600" gave on top) that run out
     * within {@link #GIFT_REMIND_DAYS} days, at most the balance.
     */
    private int expiringGift(User u) {
        long now = System.currentTimeMillis();
        int sum = 0;
        for (Order o : server.store().orders(u)) {
            if (!o.paid || !"coin".equals(o.kind)) continue;
            long end = o.paidAt + ReaderMineRoutes.GIFT_DAYS * DAY_MILLIS;
            if (end <= now || end > now + GIFT_REMIND_DAYS * DAY_MILLIS) continue;
            for (DataSet.PayPlan p : data.payConf) {
                if (p.id.equals(o.planId)) sum += Math.max(0, o.gold - Integer.parseInt(p.gold.split("\\+")[0].trim()));
            }
        }
        return Math.min(sum, u.gold);
    }

    private static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    private static String wordCount(DataSet.Book b) {
        int n = 0;
        for (DataSet.Chapter c : b.chapters) n += c.content.length();
        return n < 10000 ? n + "字" : String.format("%.1f万字", n / 10000.0);
    }

    /** The book as the chapter answer carries it (BookChapterInfo.BookInfoDTO). */
    private Map<String, Object> bookInfo(Request req, User u, DataSet.Book b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("name", b.title);
        m.put("author", b.author);
        m.put("thumb", thumb(req, b));
        m.put("type", categoryName(b));
        m.put("channel", channel(b));
        m.put("vip", bookVip(b));
        m.put("cnum", String.valueOf(b.chapters.size()));
        m.put("end", b.status == 2 ? "1" : "0");
        m.put("status", "1");
        m.put("is_bookshelf", u.shelf.contains(b.id) ? 1 : 0);
        return m;
    }

    /** api/reader/detail (bid). */
    private Object detail(Request req) {
        User u = req.user();
        DataSet.Book b = book(req, "bid", "book_id");
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", b.title);
        info.put("title", b.intro);
        info.put("author", b.author);
        info.put("thumb", thumb(req, b));
        info.put("label", categoryName(b) + "," + ("2".equals(channel(b)) ? "女频" : "男频"));
        info.put("end", b.status == 2 ? "1" : "0");
        info.put("fnum_w", wordCount(b));
        info.put("status", "1");
        info.put("vip", String.valueOf(bookVip(b)));
        m.put("bookInfo", info);
        m.put("isShelf", u.shelf.contains(b.id) ? 1 : 0);
        // the VIP entry: shown to users who aren't VIP yet
        m.put("user_vip_bg", u.isVip() ? "" : req.baseUrl() + "media/vip_entry.png");
        m.put("user_vip_button", u.isVip() ? "" : bookVip(b) == BOOK_PAID
                ? "开通VIP，付费章节" + (VIP_RATE / 10) + "折" : "开通VIP，免广告畅读");
        return m;
    }

    /** api/shelf/add (book_id, listen) - the shelf module's path too. */
    private Object addToShelf(Request req) {
        User u = req.user();
        DataSet.Book b = book(req, "book_id", "bid");
        ("1".equals(req.param("listen")) ? u.listenShelf : u.shelf).add(b.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ret_status", "1");
        m.put("book_id", b.id);
        m.put("listen", req.param("listen", "0"));
        m.put("count", u.shelf.size());
        return m;
    }

    /** api/reader/catalog (bid): the book and its chapters with the user's can_view. */
    private Object catalog(Request req) {
        User u = req.user();
        applyPaidOrders(u);
        DataSet.Book b = book(req, "bid", "book_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int sort = 1; sort <= b.chapters.size(); sort++) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("bookId", b.id);
            c.put("title", b.chapters.get(sort - 1).title);
            c.put("chapterLink", chapterId(b, sort));
            c.put("position", sort - 1);
            c.put("can_view", canView(u, b, sort) ? "1" : "0");
            list.add(c);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", b.title);
        info.put("thumb", thumb(req, b));
        info.put("channel", channel(b));
        info.put("end", b.status == 2 ? "1" : "0");
        info.put("listen", 1);
        info.put("isBookshelfListen", u.listenShelf.contains(b.id) ? 1 : 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("book_info", info);
        m.put("list", list);
        return m;
    }

    /**
     * api/reader/chapter (bid, sort - empty for the last read chapter, is_voice, signed).
     * A locked chapter carries its first paragraph only, and what opens it.
     */
    private Object chapter(Request req) {
        User u = req.user();
        applyPaidOrders(u);
        DataSet.Book b = book(req, "bid", "book_id");
        int sort;
        if (req.param("sort", "").isEmpty()) {
            sort = u.readHistory.getOrDefault(b.id, 1);
        } else {
            sort = sortParam(req, b);
        }
        DataSet.Chapter ch = b.chapters.get(sort - 1);
        boolean open = canView(u, b, sort);
        boolean free = bookVip(b) == BOOK_FREE;
        boolean payMode = free && "1".equals(readMode(u, b));

        Map<String, Object> info = new LinkedHashMap<>();
        info.put("cid", chapterId(b, sort));
        info.put("sort", sort);
        info.put("charpterName", ch.title);
        info.put("content", open ? ch.content : ch.content.split("\n")[0]);
        info.put("can_view", open ? "1" : "0");
        // 1 marks a chapter of a free book that opens by reward video (or coins in pay mode)
        info.put("vip", free && !isFreeChapter(b, sort) ? 1 : 0);
        info.put("price", isFreeChapter(b, sort) ? 0 : b.chapterPrice);
        info.put("show_ad", free && !u.isVip() ? 1 : 0);
        info.put("unlock_token", "");
        info.put("unlock_btn_text", "");

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("book_info", bookInfo(req, u, b));
        m.put("chapter_info", info);
        m.put("today_give", false);
        Map<String, Object> userVip = new LinkedHashMap<>();
        userVip.put("is_user_vip", u.isVip() ? 1 : 0);
        userVip.put("user_vip_button", bookVip(b) == BOOK_PAID
                ? (u.isVip() ? "VIP" + (VIP_RATE / 10) + "折" : "开通VIP享" + (VIP_RATE / 10) + "折") : "");
        m.put("user_vip", userVip);
        if (u.vipStatus() == 2 && u.vipExpireTold != u.vipEndMillis) {
            u.vipExpireTold = u.vipEndMillis;
            m.put("expire_vip", "您的VIP会员已到期，续费后付费章节继续享" + (VIP_RATE / 10) + "折");
        }
        int expiring = expiringGift(u);
        if (expiring > 0 && !open && price(u, b) <= u.gold) {
            Map<String, Object> exp = new LinkedHashMap<>();
            exp.put("coin", expiring);
            exp.put("content", GIFT_REMIND_DAYS + "天内过期，可用于解锁本章（" + price(u, b) + "书币）");
            exp.put("okText", "立即使用");
            exp.put("cancelText", "暂不使用");
            m.put("expire_coin", exp);
        }
        if (!open) {
            List<Map<String, Object>> order = new ArrayList<>();
            if (free) {
                // in pay mode too: the video after the switch back to ad mode opens the chapter with it
                String token = UUID.randomUUID().toString().replace("-", "");
                unlockTokens.put(token, u.id + "#" + b.id + "#" + sort);
                info.put("unlock_token", token);
            }
            if (free && !payMode) {
                info.put("unlock_btn_text", "看视频免费解锁本章");
                order.add(button("unlock", "solid", "看视频免费解锁本章", "看视频免费听本章"));
                order.add(button("mode_witch", "hollow", "切换到付费模式（" + price(u, b) + "书币/章）", "切换到付费模式"));
            } else {
                m.put("coin_info", coinInfo(u, b, payMode));
                order.add(button("unlock", "solid", "购买本章", "购买本章"));
                if (payMode) {
                    order.add(button("mode_witch", "hollow", "切换到广告模式，看视频免费读", "切换到广告模式"));
                } else {
                    order.add(button("stay", "hollow", "看视频免费解锁本章", "看视频免费听本章"));
                }
                int rest = lockedAfter(u, b, sort).size();
                if (rest >= 2) {
                    Map<String, Object> multi = new LinkedHashMap<>();
                    multi.put("is_multiple_buy", 1);
                    multi.put("button", "批量购买");
                    multi.put("discount", "最高" + (BATCHES[BATCHES.length - 1][1] / 10) + "折");
                    m.put("multiple_buy", multi);
                }
                if (!payMode) {
                    Map<String, Object> stay = new LinkedHashMap<>();
                    // 2: the retention offer was made for this chapter, the lock page shows its button
                    stay.put("status", u.isVip() ? 0 : u.stayOffers.contains(b.id + "#" + sort) ? 2 : 1);
                    stay.put("number", STAY_NUMBER);
                    stay.put("tip_image", req.baseUrl() + "media/stay_tip.png");
                    stay.put("tip_button_image", req.baseUrl() + "media/stay_button.png");
                    stay.put("tip_button_false", "残忍离开");
                    m.put("book_vip_stay", stay);
                }
            }
            m.put("position_order", order);
        }
        return m;
    }

    private static Map<String, Object> button(String key, String type, String content, String listenContent) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("button_type", type);
        m.put("content", content);
        m.put("listen_content", listenContent);
        return m;
    }

    private static Map<String, Object> coinInfo(User u, DataSet.Book b, boolean payMode) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin_need", String.valueOf(b.chapterPrice));
        m.put("vip_coin_need", String.valueOf(vipPrice(b)));
        m.put("coin_balance", u.gold);
        m.put("is_free", payMode);
        return m;
    }

    /** Locked chapters from sort on, in order. */
    private static List<Integer> lockedAfter(User u, DataSet.Book b, int sort) {
        List<Integer> list = new ArrayList<>();
        for (int s = sort; s <= b.chapters.size(); s++) if (!canView(u, b, s)) list.add(s);
        return list;
    }

    /** The locked chapters a batch of size count (0 = all) from sort covers. */
    private static List<Integer> batchChapters(User u, DataSet.Book b, int sort, int count) {
        List<Integer> locked = lockedAfter(u, b, sort);
        return count == 0 || count >= locked.size() ? locked : locked.subList(0, count);
    }

    /** api/reader/record (bid, sort, read_type): the user's read history. */
    private Object record(Request req) {
        User u = req.user();
        DataSet.Book b = book(req, "bid", "book_id");
        int sort = sortParam(req, b);
        User.touch(u.readHistory, b.id, sort);
        u.readAt.put(b.id, System.currentTimeMillis());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("book_id", b.id);
        m.put("sort", sort);
        m.put("read_type", req.param("read_type", "1"));
        return m;
    }

    /** Books other than the one given, those of the channel first, then those not on the shelf. */
    private List<DataSet.Book> recommend(User u, String exceptId, String channel) {
        List<DataSet.Book> list = new ArrayList<>();
        for (DataSet.Book b : data.books) if (!b.id.equals(exceptId)) list.add(b);
        list.sort((a, c) -> {
            int ca = channel(a).equals(channel) ? 0 : 1, cc = channel(c).equals(channel) ? 0 : 1;
            if (ca != cc) return ca - cc;
            return (u.shelf.contains(a.id) ? 1 : 0) - (u.shelf.contains(c.id) ? 1 : 0);
        });
        return list;
    }

    /** api/reader/rec_list (book_channel): end-of-book recommendations. */
    private Object recList(Request req) {
        User u = req.user();
        String channel = req.param("book_channel", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (DataSet.Book b : recommend(u, req.param("book_id", ""), channel)) {
            if (u.readHistory.containsKey(b.id)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("book_id", b.id);
            m.put("book_name", b.title);
            m.put("cover_thumb", thumb(req, b));
            m.put("title", b.intro);
            m.put("label", categoryName(b));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    /** api/reader/guess_like (book_id, book_channel): guess-you-like under the audio cover. */
    private Object guessLike(Request req) {
        User u = req.user();
        String bookId = req.param("book_id", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (DataSet.Book b : recommend(u, bookId, req.param("book_channel", ""))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", b.id);
            m.put("name", b.title);
            m.put("title", b.author + " · " + categoryName(b));
            m.put("thumb", thumb(req, b));
            m.put("book_desc", b.intro);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    // ---- opening locked chapters ----

    /**
     * api/reader/batch_list (book_id, sort, book_channel): batches (of two chapters or more) of
     * the locked chapters from sort on.
     */
    private Object batchList(Request req) {
        User u = req.user();
        applyPaidOrders(u);
        DataSet.Book b = book(req, "book_id", "bid");
        int sort = sortParam(req, b);
        int locked = lockedAfter(u, b, sort).size();
        List<Map<String, Object>> list = new ArrayList<>();
        int lastCount = 0;
        for (int[] batch : BATCHES) {
            int count = batch[0] == 0 ? locked : batch[0];
            if (count < 2 || count > locked || (batch[0] == 0 && count == lastCount)) continue;
            list.add(batchItem(u, b, count, batch[0], batch[1]));
            lastCount = count;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("vip_button_text", u.isVip() ? "" : "开通VIP，批量购买再享" + (VIP_RATE / 10) + "折");
        return m;
    }

    private Map<String, Object> batchItem(User u, DataSet.Book b, int count, int size, int rate) {
        int original = count * b.chapterPrice;
        int price = original * rate / 100;
        int vipPrice = price * VIP_RATE / 100;
        int pay = u.isVip() ? vipPrice : price;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(size));
        m.put("title", size == 0 ? "剩余" + count + "章" : "后" + count + "章");
        m.put("original_price", String.valueOf(original));
        m.put("discount", rate < 100 ? String.valueOf(rate / 10.0).replace(".0", "") : "");
        m.put("discount_price", String.valueOf(price));
        m.put("vip_discount", u.isVip() ? String.valueOf(VIP_RATE / 10) : "");
        m.put("vip_benefit", String.valueOf(vipPrice));
        m.put("price", String.valueOf(pay));
        m.put("enough_payment", u.gold >= pay ? "1" : "0");
        // 100 coins = 1 yuan
        m.put("cash_payment", String.format("%.2f", pay / 100.0));
        return m;
    }

    /** The price the user pays for a batch (id "5", "10", or "0" for all) from sort. */
    private int batchPrice(User u, DataSet.Book b, int count, int size) {
        for (int[] batch : BATCHES) {
            if (batch[0] != size) continue;
            int price = count * b.chapterPrice * batch[1] / 100;
            return u.isVip() ? price * VIP_RATE / 100 : price;
        }
        throw new ApiException("批量购买档位不存在");
    }

    /** api/reader/batch_buy (book_id, sort, batch_id, chapter_id, amount): buy a batch with coins. */
    private Object batchBuy(Request req) {
        User u = req.user();
        applyPaidOrders(u);
        DataSet.Book b = book(req, "book_id", "bid");
        int sort = sortParam(req, b);
        int size = req.intParam("batch_id", -1);
        List<Integer> chapters = batchChapters(u, b, sort, size);
        Map<String, Object> m = new LinkedHashMap<>();
        if (chapters.isEmpty()) {
            m.put("ret_code", 0);
            m.put("ret_msg", "没有需要购买的章节");
            return m;
        }
        int price = batchPrice(u, b, chapters.size(), size);
        if (u.gold < price) {
            m.put("ret_code", 0);
            m.put("ret_msg", "书币余额不足，请充值");
            return m;
        }
        u.gold -= price;
        for (int i = 0; i < chapters.size(); i++) {
            // the batch price spread over its chapters, the remainder on the first
            int share = price / chapters.size() + (i == 0 ? price % chapters.size() : 0);
            unlock(u, b, chapters.get(i), share, "batch");
        }
        m.put("ret_code", 1);
        m.put("ret_msg", "成功购买" + chapters.size() + "章，消耗" + price + "书币");
        return m;
    }

    /** api/reader/buy_chapter (book_id, chapter_id, sort): buy one chapter with coins; refused when short. */
    private Object buyChapter(Request req) {
        User u = req.user();
        DataSet.Book b = book(req, "book_id", "bid");
        int sort = sortParam(req, b);
        String cid = req.param("chapter_id", "");
        if (!cid.isEmpty() && !cid.equals(chapterId(b, sort))) throw new ApiException("章节不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        if (canView(u, b, sort)) {
            m.put("ret_msg", "本章已解锁");
            m.put("coin_balance", u.gold);
            return m;
        }
        int price = price(u, b);
        if (u.gold < price) throw new ApiException("书币余额不足，请充值");
        u.gold -= price;
        unlock(u, b, sort, price, u.autoBuy ? "auto" : "buy");
        m.put("ret_msg", "购买成功，消耗" + price + "书币");
        m.put("coin_balance", u.gold);
        return m;
    }

    /** api/reader/unlock (unlock_token, bid, sort): open a chapter after a reward video. */
    private Object videoUnlock(Request req) {
        User u = req.user();
        DataSet.Book b = book(req, "bid", "book_id");
        int sort = sortParam(req, b);
        String token = req.required("unlock_token");
        String key = unlockTokens.get(token);
        if (key == null || !key.equals(u.id + "#" + b.id + "#" + sort)) throw new ApiException("解锁失败，请重试");
        unlockTokens.remove(token);
        unlock(u, b, sort, 0, "video");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("unlock_msg", "解锁成功，本章可免费阅读");
        return m;
    }

    /** api/reader/auto_pay (status 1/0): buy the next paid chapter automatically. */
    private Object autoPay(Request req) {
        User u = req.user();
        int status = req.intParam("status", -1);
        if (status != 0 && status != 1) throw new ApiException("参数status错误");
        u.autoBuy = status == 1;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("auto_buy", status);
        return m;
    }

    /** api/reader/switch_mode (book_id, mode "0" ad / "1" pay, sort): a free book's read mode. */
    private Object switchMode(Request req) {
        User u = req.user();
        DataSet.Book b = book(req, "book_id", "bid");
        if (bookVip(b) != BOOK_FREE) throw new ApiException("付费书籍无需切换模式");
        String mode = req.required("mode");
        if (!mode.equals("0") && !mode.equals("1")) throw new ApiException("参数mode错误");
        boolean first = !u.readModes.containsKey(b.id);
        u.readModes.put(b.id, mode);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_first", first);
        m.put("mode", mode);
        m.put("price", b.chapterPrice);
        return m;
    }

    /** api/reader/expire_coin (book_id, sort): spend the balance (expiring gift coins first) on the chapter. */
    private Object expireCoin(Request req) {
        User u = req.user();
        DataSet.Book b = book(req, "book_id", "bid");
        int sort = sortParam(req, b);
        int expiring = expiringGift(u);
        if (expiring <= 0) throw new ApiException("没有即将过期的赠币");
        if (canView(u, b, sort)) throw new ApiException("本章已解锁");
        int price = price(u, b);
        if (u.gold < price) throw new ApiException("书币余额不足，请充值");
        u.gold -= price;
        unlock(u, b, sort, price, "expire_coin");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gift_used", Math.min(price, expiring));
        m.put("coin_balance", u.gold);
        m.put("sort", sort);
        return m;
    }

    /** api/reader/stay_tip (book_id, sort, type): the retention offer was shown for a locked paid chapter. */
    private Object stayTip(Request req) {
        User u = req.user();
        DataSet.Book b = book(req, "book_id", "bid");
        int sort = sortParam(req, b);
        if (canView(u, b, sort)) throw new ApiException("本章已解锁");
        u.stayOffers.add(b.id + "#" + sort);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 2);
        m.put("sort", sort);
        return m;
    }

    /** api/reader/unlock_stay (book_id, sort): open the chapter offered by the retention dialog after its video. */
    private Object unlockStay(Request req) {
        User u = req.user();
        DataSet.Book b = book(req, "book_id", "bid");
        int sort = sortParam(req, b);
        if (!u.stayOffers.remove(b.id + "#" + sort)) throw new ApiException("解锁失败，请重试");
        unlock(u, b, sort, 0, "stay");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("unlock_msg", "解锁成功");
        return m;
    }

    /**
     * api/reader/pay_order (source 4, amount, book_id, chapter_id, sort, batch_id, pay_type):
     * a cash order for a batch; it stays unpaid until a test pays it.
     */
    private Object payOrder(Request req) {
        User u = req.user();
        DataSet.Book b = book(req, "book_id", "bid");
        int sort = sortParam(req, b);
        int size = req.intParam("batch_id", -1);
        List<Integer> chapters = batchChapters(u, b, sort, size);
        if (chapters.isEmpty()) throw new ApiException("没有需要购买的章节");
        int price = batchPrice(u, b, chapters.size(), size);
        double money = price / 100.0;
        String amount = req.required("amount");
        try {
            if (Math.abs(Double.parseDouble(amount) - money) > 0.001) throw new ApiException("金额已变化，请重新选择");
        } catch (NumberFormatException e) {
            throw new ApiException("参数amount不是数字");
        }
        Order o = server.store().createOrder(u, "batch", b.id + "#" + sort + "#" + size,
                "《" + b.title + "》" + chapters.size() + "章", money, 0, 0);
        return o.readerPayParams();
    }

    /** api/reader/check_order (trade_no): status 1 once paid (the batch then opens). */
    private Object checkOrder(Request req) {
        User u = req.user();
        Order o = server.store().order(req.required("trade_no"));
        if (o == null || !o.userId.equals(u.id)) throw new ApiException("订单不存在");
        applyPaidOrders(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", o.paid ? 1 : 0);
        m.put("balance", u.gold);
        return m;
    }
}
