/** Stand-in for the app's servers (not served): the theater's endpoints (TheaterApi, TheaterUserApi, PushApi). */
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Paths are those the theater's Retrofit interfaces declare; shapes are those its beans read
 * (EpisodeInfoBean, TheaterListDataBean {list, count}, EpisodeDataBean {videoInfo, list, count},
 * ...). Episode lock state is per user:
 * unlock "0" free, "1" coins, "2" reward video, "3" waiting for release, "4" VIP;
 * play 1 playable, 0 locked.
 */
final class TheaterRoutes {
    static final String UNLOCK_NONE = "0", UNLOCK_GOLD = "1", UNLOCK_VIDEO = "2", UNLOCK_WAIT = "3", UNLOCK_VIP = "4";
    /** Unreleased episodes of a scheduled drama a VIP may watch early. */
    static final int VIP_EARLY = 2;
    /** Episodes one reward video unlocks. */
    static final int AD_UNLOCK_COUNT = 2;
    /** Coins for turning notifications on the first time. */
    static final int NOTIFY_GOLD = 50;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendServer server;
    private final DataSet data;
    /** Plays recorded per drama (watch records), added to the data set's counts. */
    private final Map<String, Integer> plays = new HashMap<>();

    private TheaterRoutes(BackendServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void register(BackendServer server) {
        TheaterRoutes t = new TheaterRoutes(server);
        server.group("", Envelope.THEATER)
                // TheaterApi
                .route("/Config/audit", t::config)
                .route("/VideoCenter/getRotation", t::topConfig)
                .route("/VideoCenter/getCategory", t::categories)
                .route("/VideoCenter/getBlock", t::blocks)
                .route("/VideoCenter/getRecommentVideo", t::recommend)
                .route("/VideoCenter/getVideoList", t::videoList)
                .route("/VideoCenter/getVideoDramaSite", t::playUrl)
                .route("/VideoCenter/getVideoDrama", t::episodes)
                .route("/VideoCenter/getVideosEndRecommend", t::endRecommend)
                .route("/VideoCenter/userVideoPraise", t::praise)
                .route("/VideoCenter/videoTalentFollow", t::follow)
                .route("/VideoCenter/getCategoryVideo", t::categoryVideo)
                .route("/VideoCenter/getIconVideoList", t::iconVideoList)
                .route("/VideoCenter/getTalentVideoOther", t::talentOther)
                .route("/WechatPay/buyVideosDrama", t::buyEpisode)
                .route("/WechatPay/getPrePayId", t::prePay)
                .route("/WechatPay/getOrderRet", t::orderRet)
                .route("/WechatPay/userSign", t::signIn)
                .route("/WechatPay/userVideoGold", t::doubleGold)
                .route("/WechatPay/videoUnlock", t::videoUnlock)
                // TheaterUserApi
                .route("/User/savaUserVideoRack", t::addPursue)
                .route("/User/cancelUserVideoRack", t::cancelPursue)
                .route("/User/saveUserVideoLogs", t::addWatchRecord)
                .route("/User/getVideosRack", t::pursueList)
                .route("/User/getVideoHistory", t::watchHistory)
                .route("/WechatPay/getGoldHistory", t::costRecords)
                .route("/WechatPay/getPayHistory", t::chargeRecords)
                .route("/User/getTalentInfo", t::talentInfo)
                .route("/User/get_info", t::userInfo)
                .route("/User/userTalentFollow", t::myFollows)
                .route("/User/getMyPraise", t::myPraise)
                .route("/User/init", t::init)
                .route("/User/isFirstOpenNotify", t::isFirstOpenNotify)
                .route("/User/saveUserOpenNotifyLogs", t::saveOpenNotify)
                // PushApi
                .route("/User/saveRegister", t::saveRegister);
    }

    // ---- config and user ----

    private Object config(Request req) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("openVideoEntry", data.config.openVideoEntry);
        m.put("audit", data.config.audit);
        return m;
    }

    private Object init(Request req) {
        User u = req.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", u.token);
        m.put("userInfo", userInfoBean(req, u));
        return m;
    }

    private Map<String, Object> userInfoBean(Request req, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nickName", u.nickName);
        m.put("headImg", u.headImg.isEmpty() ? media(req, "head-" + u.id) : u.headImg);
        m.put("gold", u.gold);
        // the theater reads 1 VIP, 2 expired, 3 never VIP
        m.put("vipStatus", u.vipStatus() == 0 ? 3 : u.vipStatus());
        m.put("vipEndTime", u.vipEndMillis == 0 ? "" : day(u.vipEndMillis));
        m.put("mobile", u.mobile == null ? "" : u.mobile);
        m.put("loginType", u.loginType);
        return m;
    }

    private Object userInfo(Request req) {
        User u = req.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userInfo", userInfoBean(req, u));
        m.put("payConf", Collections.singletonMap("list", data.payConf));
        m.put("vipConf", Collections.singletonMap("list", data.vipConf));
        // ads between episodes: from episode cpCoverCnt on, every cpAdInterVal, at most cpCount times
        m.put("cpCoverCnt", 4);
        m.put("cpAdInterVal", 3);
        m.put("cpCount", 5);
        m.put("unlockCnt", AD_UNLOCK_COUNT);
        m.put("signSwitch", u.signIns.contains(LocalDate.now()) ? "0" : "1");
        m.put("buyRemind", u.costRecords.isEmpty());
        return m;
    }

    private Object isFirstOpenNotify(Request req) {
        User u = req.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isFirstOpenNotify", !u.notifyOpened);
        m.put("KNum", NOTIFY_GOLD);
        return m;
    }

    /** The first report of notifications turned on gives NOTIFY_GOLD coins; later ones give none. */
    private Object saveOpenNotify(Request req) {
        User u = req.user();
        Map<String, Object> m = new LinkedHashMap<>();
        if (u.notifyOpened) {
            m.put("status", "false");
        } else {
            u.notifyOpened = true;
            u.gold += NOTIFY_GOLD;
            m.put("status", "true");
            m.put("gold", String.valueOf(NOTIFY_GOLD));
        }
        return m;
    }

    private Object saveRegister(Request req) {
        User u = req.user();
        u.pushRegister = req.required("register");
        u.pushChannel = req.param("channelType");
        u.pushAlias = req.param("user_alias");
        return Collections.singletonMap("status", "1");
    }

    // ---- catalogue ----

    private Object topConfig(Request req) {
        List<Map<String, Object>> swiper = new ArrayList<>();
        List<DataSet.Drama> hot = byHot(new ArrayList<>(data.dramas));
        for (DataSet.Drama d : hot.subList(0, Math.min(3, hot.size()))) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", d.vid);
            b.put("name", d.name);
            b.put("imgUrl", media(req, "banner-" + d.vid));
            b.put("jumpUrl", "com.alreno.playground.theater.ui.EpisodePlayListActivity?bundleId=" + d.vid);
            swiper.add(b);
        }
        List<Map<String, Object>> menu = new ArrayList<>();
        for (DataSet.Category c : data.dramaCategories) {
            for (DataSet.SubCategory s : c.sub) {
                if (menu.size() == 5) break;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("id", s.id);
                b.put("name", s.name);
                b.put("imgUrl", media(req, "icon-" + s.id));
                b.put("jumpUrl", "com.alreno.playground.theater.ui.CategoryEpisodeActivity?bundleId=" + s.id
                        + "&bundleName=" + s.name);
                menu.add(b);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(topConfigRow("swiper", swiper));
        list.add(topConfigRow("category", menu));
        return Collections.singletonMap("list", list);
    }

    private static Map<String, Object> topConfigRow(String type, List<Map<String, Object>> items) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("list", items);
        return m;
    }

    /** A JSON array (BaseArrayResponse). */
    private Object categories(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (DataSet.Category c : data.dramaCategories) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("name", c.name);
            m.put("describe", c.describe);
            m.put("mode", c.mode);
            List<Map<String, Object>> subs = new ArrayList<>();
            for (DataSet.SubCategory s : c.sub) {
                Map<String, Object> sm = new LinkedHashMap<>();
                sm.put("id", s.id);
                sm.put("name", s.name);
                sm.put("iconUrl", media(req, "icon-" + s.id));
                sm.put("tag", s.tag);
                subs.add(sm);
            }
            m.put("subcategory", subs);
            list.add(m);
        }
        return list;
    }

    private Object blocks(Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (DataSet.Block b : data.blocks) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", b.id);
            m.put("name", b.name);
            list.add(m);
        }
        return Collections.singletonMap("list", list);
    }

    /**
     * Dramas of a block ("1" all by hotness, "2" VIP dramas, "3" newest, "4" finished) or of a
     * sub-category (by tag).
     */
    private List<DataSet.Drama> dramasOf(String id) {
        List<DataSet.Drama> list = new ArrayList<>();
        if (data.block(id) != null) {
            for (DataSet.Drama d : data.dramas) {
                if (id.equals("2") && d.vip == 0) continue;
                if (id.equals("4") && d.end != 2) continue;
                list.add(d);
            }
            if (id.equals("3")) return byNewest(list);
            if (id.equals("4")) {
                list.sort(Comparator.comparingInt((DataSet.Drama d) -> d.score).reversed());
                return list;
            }
            return byHot(list);
        }
        if (data.subCategory(id) == null) throw new ApiException("分类不存在: " + id);
        for (DataSet.Drama d : data.dramas) if (d.tags.contains(id)) list.add(d);
        return list;
    }

    /** Dramas of category id; with vid (the last one shown) the list goes on after it. */
    private Object videoList(Request req) {
        User u = req.user();
        List<DataSet.Drama> list = dramasOf(req.required("id"));
        String vid = req.param("vid");
        for (int i = 0; vid != null && i < list.size(); i++) {
            if (list.get(i).vid.equals(vid)) {
                Collections.rotate(list, -(i + 1));
                break;
            }
        }
        return dramaPage(req, u, list, 10);
    }

    /** sort "1" hottest first, "2" newest first. */
    private Object categoryVideo(Request req) {
        User u = req.user();
        List<DataSet.Drama> list = dramasOf(req.required("id"));
        String sort = req.param("sort", "1");
        if (sort.equals("2")) list = byNewest(list);
        else if (sort.equals("1")) list = byHot(list);
        else throw new ApiException("排序方式不存在: " + sort);
        return dramaPage(req, u, list, 10);
    }

    private Object iconVideoList(Request req) {
        User u = req.user();
        return dramaPage(req, u, dramasOf(req.required("id")), 10);
    }

    private Object talentOther(Request req) {
        User u = req.user();
        DataSet.Talent t = talent(req.required("organizeId"));
        String vid = req.param("vid");
        List<DataSet.Drama> list = new ArrayList<>();
        for (DataSet.Drama d : data.dramas) if (d.talent.equals(t.id) && !d.vid.equals(vid)) list.add(d);
        return dramaPage(req, u, byHot(list), 10);
    }

    /** Episode 1 of every drama, those the user hasn't watched first, each by hotness. */
    private Object recommend(Request req) {
        User u = req.user();
        List<DataSet.Drama> fresh = new ArrayList<>(), seen = new ArrayList<>();
        for (DataSet.Drama d : data.dramas) (u.watchHistory.containsKey(d.vid) ? seen : fresh).add(d);
        List<DataSet.Drama> order = byHot(fresh);
        order.addAll(byHot(seen));
        List<Map<String, Object>> list = new ArrayList<>();
        for (DataSet.Drama d : order) list.add(episodeInfo(req, u, d, 1));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoInfo", order.isEmpty() ? null : dramaInfo(req, u, order.get(0)));
        m.put("list", list);
        m.put("count", list.size());
        return m;
    }

    /** The hottest drama the user hasn't watched, else the hottest one. */
    private Object endRecommend(Request req) {
        User u = req.user();
        List<DataSet.Drama> hot = byHot(new ArrayList<>(data.dramas));
        DataSet.Drama pick = hot.get(0);
        for (DataSet.Drama d : hot) {
            if (!u.watchHistory.containsKey(d.vid)) {
                pick = d;
                break;
            }
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("vid", pick.vid);
        m.put("name", pick.name);
        return m;
    }

    /** All episodes of a drama, or a page of them when page is given. */
    private Object episodes(Request req) {
        User u = req.user();
        DataSet.Drama d = drama(req.required("vid"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int n = 1; n <= d.episodes; n++) list.add(episodeInfo(req, u, d, n));
        if (req.param("page") != null) list = page(list, req.page(), req.pageSize(d.episodes));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoInfo", dramaInfo(req, u, d));
        m.put("list", list);
        m.put("count", d.episodes);
        return m;
    }

    /** id = episode number. Refused for an episode locked for this user. */
    private Object playUrl(Request req) {
        User u = req.user();
        DataSet.Drama d = drama(req.required("vid"));
        int n = episodeNumber(req, d);
        if (!playable(u, d, n)) throw new ApiException(ApiException.LOCKED, "第" + n + "集未解锁");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", videoUrl(req, d, n));
        m.put("vid", d.vid);
        m.put("dramaNum", n);
        return m;
    }

    // ---- likes, follows, pursue list, history ----

    /** Likes an episode, or takes the like back when it is liked already. */
    private Object praise(Request req) {
        User u = req.user();
        DataSet.Drama d = drama(req.required("vid"));
        int n = req.intParam("drama_num", -1);
        if (n < 1 || n > d.episodes) throw new ApiException("剧集不存在: " + n);
        String key = d.vid + "#" + n;
        if (!u.likes.remove(key)) u.likes.add(key);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("praiseStatus", u.likes.contains(key) ? "1" : "0");
        m.put("praiseCnt", String.valueOf(episodePraise(d, n)));
        return m;
    }

    /** Follows a talent, or unfollows when followed already. */
    private Object follow(Request req) {
        User u = req.user();
        DataSet.Talent t = talent(req.required("organizeId"));
        if (!u.follows.remove(t.id)) u.follows.add(t.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("followStatus", u.follows.contains(t.id) ? "1" : "0");
        m.put("fansCnt", String.valueOf(fans(t)));
        return m;
    }

    private Object addPursue(Request req) {
        User u = req.user();
        DataSet.Drama d = drama(req.required("vid"));
        if (!u.pursue.containsKey(d.vid)) u.pursue.put(d.vid, System.currentTimeMillis());
        return Collections.singletonMap("status", "1");
    }

    private Object cancelPursue(Request req) {
        User u = req.user();
        String vid = req.required("vid");
        if (u.pursue.remove(vid) == null) throw new ApiException("未追此剧");
        return Collections.singletonMap("status", "1");
    }

    /** id = episode number watched. */
    private Object addWatchRecord(Request req) {
        User u = req.user();
        DataSet.Drama d = drama(req.required("vid"));
        int n = episodeNumber(req, d);
        User.touch(u.watchHistory, d.vid, n);
        plays.merge(d.vid, 1, Integer::sum);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "1");
        m.put("dramaNum", n);
        return m;
    }

    /** Newest first. */
    private Object pursueList(Request req) {
        User u = req.user();
        List<DataSet.Drama> list = new ArrayList<>();
        for (String vid : u.pursue.keySet()) list.add(0, data.drama(vid));
        return dramaPage(req, u, list, 10);
    }

    /** Last watched first. */
    private Object watchHistory(Request req) {
        User u = req.user();
        List<DataSet.Drama> list = new ArrayList<>();
        for (String vid : u.watchHistory.keySet()) list.add(0, data.drama(vid));
        return dramaPage(req, u, list, 10);
    }

    /** Followed talents, last followed first, each with its hottest drama. */
    private Object myFollows(Request req) {
        User u = req.user();
        List<Map<String, Object>> all = new ArrayList<>();
        for (String id : u.follows) {
            DataSet.Talent t = data.talent(id);
            List<DataSet.Drama> own = new ArrayList<>();
            for (DataSet.Drama d : data.dramas) if (d.talent.equals(id)) own.add(d);
            Map<String, Object> m = own.isEmpty() ? new LinkedHashMap<>() : dramaInfo(req, u, byHot(own).get(0));
            m.put("organizeId", t.id);
            m.put("organizeName", t.name);
            m.put("headImg", media(req, "talent-" + t.id));
            m.put("followStatus", "1");
            m.put("desc", t.desc);
            m.put("fansCnt", String.valueOf(fans(t)));
            m.put("videoCnt", own.size());
            all.add(0, m);
        }
        return listData(page(all, req.page(), req.pageSize(10)), all.size());
    }

    /** Liked episodes, last liked first. */
    private Object myPraise(Request req) {
        User u = req.user();
        List<Map<String, Object>> all = new ArrayList<>();
        for (String key : u.likes) {
            String[] p = key.split("#");
            all.add(0, episodeInfo(req, u, data.drama(p[0]), Integer.parseInt(p[1])));
        }
        return listData(page(all, req.page(), req.pageSize(10)), all.size());
    }

    private Object talentInfo(Request req) {
        User u = req.user();
        DataSet.Talent t = talent(req.required("organizeId"));
        String vid = req.param("vid");
        DataSet.Drama current = vid == null ? null : data.drama(vid);
        List<DataSet.Drama> own = new ArrayList<>();
        int praise = 0;
        for (DataSet.Drama d : data.dramas) {
            if (!d.talent.equals(t.id)) continue;
            praise += dramaPraise(d);
            if (!d.vid.equals(vid)) own.add(d);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("organizeId", t.id);
        m.put("organizeName", t.name);
        m.put("headUrl", media(req, "talent-" + t.id));
        m.put("desc", t.desc);
        m.put("followStatus", u.follows.contains(t.id) ? "1" : "0");
        m.put("fansCnt", String.valueOf(fans(t)));
        m.put("praiseCnt", String.valueOf(t.praise + praise));
        m.put("talentOtherVideo", dramaList(req, u, byHot(own)));
        if (current != null) {
            // dramas of other talents sharing a tag with the current one
            List<DataSet.Drama> similar = new ArrayList<>();
            for (DataSet.Drama d : data.dramas) {
                if (d.talent.equals(t.id)) continue;
                for (String tag : d.tags) {
                    if (current.tags.contains(tag)) {
                        similar.add(d);
                        break;
                    }
                }
            }
            m.put("similarVideo", dramaList(req, u, byHot(similar)));
        }
        return m;
    }

    // ---- coins, unlocks, sign-in, orders ----

    /** Buys one episode (id = episode number) with coins; answers its play url. */
    private Object buyEpisode(Request req) {
        User u = req.user();
        DataSet.Drama d = drama(req.required("vid"));
        int n = episodeNumber(req, d);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dramaNum", n);
        if (playable(u, d, n)) {
            m.put("status", 1);
            m.put("url", videoUrl(req, d, n));
            m.put("gold", u.gold);
            return m;
        }
        String type = unlockType(d, n);
        if (type.equals(UNLOCK_WAIT) || type.equals(UNLOCK_VIP)) {
            m.put("status", 0);
            m.put("gold", u.gold);
            return Reply.of(type.equals(UNLOCK_WAIT) ? "该集尚未更新" : "开通会员即可观看", m);
        }
        int price = price(u, d);
        if (u.gold < price) {
            m.put("status", 0);
            m.put("gold", u.gold);
            m.put("price", price);
            return Reply.of("K币不足，请先充值", m);
        }
        u.gold -= price;
        u.episodeUnlocks.add(d.vid + "#" + n);
        Map<String, Object> cost = new LinkedHashMap<>();
        cost.put("id", String.valueOf(u.costRecords.size() + 1));
        cost.put("title", "《" + d.name + "》第" + n + "集");
        cost.put("gold", price);
        cost.put("vid", d.vid);
        cost.put("dramaNum", n);
        cost.put("createTime", time(System.currentTimeMillis()));
        u.costRecords.add(cost);
        m.put("status", 1);
        m.put("url", videoUrl(req, d, n));
        m.put("gold", u.gold);
        m.put("price", price);
        return m;
    }

    /** A reward video unlocks up to AD_UNLOCK_COUNT video-locked episodes from id (episode number) on. */
    private Object videoUnlock(Request req) {
        User u = req.user();
        DataSet.Drama d = drama(req.required("vid"));
        int n = episodeNumber(req, d);
        Map<String, String> m = new LinkedHashMap<>();
        if (playable(u, d, n)) {
            m.put("status", "1");
            m.put("unlockCnt", "0");
            return m;
        }
        if (!unlockType(d, n).equals(UNLOCK_VIDEO)) {
            m.put("status", "0");
            return Reply.of("该集不能看视频解锁", m);
        }
        int count = 0;
        for (int k = n; k <= d.episodes && count < AD_UNLOCK_COUNT; k++) {
            if (unlockType(d, k).equals(UNLOCK_VIDEO) && !playable(u, d, k)) {
                u.episodeUnlocks.add(d.vid + "#" + k);
                count++;
            }
        }
        m.put("status", "1");
        m.put("unlockCnt", String.valueOf(count));
        return m;
    }

    /**
     * Daily sign-in on a 7-day cycle of the data set's rewards (day 7 adds the bonus). A second
     * sign-in the same day is refused: status "0", no coins.
     */
    private Object signIn(Request req) {
        User u = req.user();
        LocalDate today = LocalDate.now();
        boolean already = u.signIns.contains(today);
        u.signIns.add(today);
        int streak = 0;
        for (LocalDate day = today; u.signIns.contains(day); day = day.minusDays(1)) streak++;
        int cycleDay = (streak - 1) % 7 + 1;
        int[] gold = data.signIn.gold;
        int nowGold = gold[cycleDay - 1] + (cycleDay == 7 ? data.signIn.give : 0);
        if (!already) u.gold += nowGold;
        List<Map<String, Object>> days = new ArrayList<>();
        for (int k = 1; k <= 7; k++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("day", k);
            day.put("gold", gold[k - 1]);
            day.put("give", k == 7 ? data.signIn.give : 0);
            day.put("status", k <= cycleDay ? "1" : "0");
            days.add(day);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", already ? "0" : "1");
        m.put("nowGold", nowGold);
        m.put("nextGold", gold[cycleDay % 7]);
        m.put("signCnt", streak);
        m.put("double", today.equals(u.doubledOn) ? 0 : 1);
        m.put("gold", u.gold);
        m.put("list", days);
        return already ? Reply.of("今日已签到", m) : m;
    }

    /** After today's sign-in, once a day: today's reward again. */
    private Object doubleGold(Request req) {
        User u = req.user();
        LocalDate today = LocalDate.now();
        if (!u.signIns.contains(today)) throw new ApiException("今日还未签到");
        if (today.equals(u.doubledOn)) throw new ApiException("今日已领取过双倍奖励");
        int streak = 0;
        for (LocalDate day = today; u.signIns.contains(day); day = day.minusDays(1)) streak++;
        int gold = data.signIn.gold[(streak - 1) % 7];
        u.gold += gold;
        u.doubledOn = today;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gold", gold);
        m.put("totalGold", u.gold);
        return m;
    }

    /**
     * Makes an unpaid order for a coin plan (pay_id from payConf), a VIP plan (pay_id from vipConf)
     * or an activity (activity_id) and answers WeChat pay parameters for it.
     */
    private Object prePay(Request req) {
        User u = req.user();
        String payId = req.param("pay_id");
        String activityId = req.param("activity_id");
        Order o = null;
        if (payId != null) {
            for (DataSet.PayPlan p : data.payConf) {
                if (!p.id.equals(payId)) continue;
                int gold = 0;
                for (String part : p.gold.split("\\+")) gold += Integer.parseInt(part.trim());
                o = server.store().createOrder(u, "coin", p.id, gold + "K币", p.money, gold, 0);
            }
            for (DataSet.VipPlan p : data.vipConf) {
                if (p.id.equals(payId)) o = server.store().createOrder(u, "vip", p.id, p.time + "个月会员", p.money, 0, p.time);
            }
        } else if (activityId != null) {
            for (DataSet.Activity a : data.activities) {
                if (a.id.equals(activityId)) o = server.store().createOrder(u, "activity", a.id, a.title, a.money, a.gold, 0);
            }
        } else {
            throw new ApiException("缺少参数pay_id");
        }
        if (o == null) throw new ApiException("充值档位不存在");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(o.createdAt / 1000);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.id);
        // The prepay id is made locally from the order id, and the app id and partner id are fixed
        // values. With WeChat Pay, a prepay id is issued by its unified-order call for a real
        // merchant, so these parameters cannot start an actual payment.
        m.put("appId", "wx0backendstandin");
        m.put("partnerId", "1900000109");
        m.put("prepayId", "wx" + o.id);
        m.put("packageValue", "Sign=WXPay");
        m.put("nonceStr", nonce);
        m.put("timestamp", timestamp);
        // The sign is the upper-case hex of Java's String.hashCode over the order id, nonce and
        // timestamp. WeChat Pay instead signs the request parameters with the merchant's key (MD5
        // or HMAC-SHA256) or with RSA, so the WeChat client would not accept this value as a
        // payment signature.
        m.put("sign", Integer.toHexString((o.id + nonce + timestamp).hashCode()).toUpperCase());
        m.put("money", o.money);
        return m;
    }

    /** status "1" once paid (only a test's markOrderPaid pays), "0" before; gold is the balance. */
    private Object orderRet(Request req) {
        User u = req.user();
        Order o = server.store().order(req.required("order_id"));
        if (o == null || !o.userId.equals(u.id)) throw new ApiException("订单不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.id);
        m.put("status", o.paid ? "1" : "0");
        m.put("gold", u.gold);
        if (o.paid) {
            m.put("actMsg", o.vipMonths > 0
                    ? "已开通" + o.vipMonths + "个月会员，有效期至" + day(u.vipEndMillis)
                    : "获得" + o.gold + "K币,可在我的页面查看充值详情~");
        }
        return m;
    }

    /** Paid orders, last paid first. */
    private Object chargeRecords(Request req) {
        User u = req.user();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Order o : server.store().orders(u)) {
            if (!o.paid) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", o.id);
            m.put("title", o.title);
            m.put("money", o.money);
            m.put("gold", o.gold);
            m.put("vipMonths", o.vipMonths);
            m.put("createTime", time(o.createdAt));
            m.put("payTime", time(o.paidAt));
            m.put("status", "1");
            all.add(0, m);
        }
        return listData(page(all, req.page(), req.pageSize(10)), all.size());
    }

    /** Coins spent, newest first. */
    private Object costRecords(Request req) {
        User u = req.user();
        List<Map<String, Object>> all = new ArrayList<>(u.costRecords);
        Collections.reverse(all);
        return listData(page(all, req.page(), req.pageSize(10)), all.size());
    }

    // ---- beans ----

    private Map<String, Object> dramaList(Request req, User u, List<DataSet.Drama> list) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (DataSet.Drama d : list) items.add(dramaInfo(req, u, d));
        return listData(items, items.size());
    }

    private Map<String, Object> dramaPage(Request req, User u, List<DataSet.Drama> all, int defSize) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (DataSet.Drama d : page(all, req.page(), req.pageSize(defSize))) items.add(dramaInfo(req, u, d));
        return listData(items, all.size());
    }

    private static Map<String, Object> listData(List<?> list, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("count", count);
        return m;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** An EpisodeInfoBean for the drama as a whole (videoInfo, list rows). */
    private Map<String, Object> dramaInfo(Request req, User u, DataSet.Drama d) {
        DataSet.Talent t = data.talent(d.talent);
        Integer watched = u.watchHistory.get(d.vid);
        boolean liked = false;
        for (String key : u.likes) liked |= key.startsWith(d.vid + "#");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.vid);
        m.put("vid", d.vid);
        m.put("name", d.name);
        m.put("title", d.title);
        m.put("thumb", media(req, "cover-" + d.vid));
        m.put("hot", hotness(d));
        m.put("vip", d.vip);
        m.put("end", d.end);
        m.put("publishRemind", publishRemind(d));
        m.put("publishCount", d.published);
        m.put("publishTime", d.publishDate);
        m.put("is_rack", u.pursue.containsKey(d.vid) ? 1 : 0);
        m.put("score", d.score);
        m.put("originalPrice", d.price);
        m.put("price", price(u, d));
        m.put("discount", d.discount);
        m.put("praiseCnt", String.valueOf(dramaPraise(d)));
        m.put("praiseStatus", liked ? "1" : "0");
        m.put("play", d.plays + plays.getOrDefault(d.vid, 0));
        m.put("organizeId", t.id);
        m.put("organizeName", t.name);
        m.put("headImg", media(req, "talent-" + t.id));
        m.put("followStatus", u.follows.contains(t.id) ? "1" : "0");
        m.put("label", d.labels);
        m.put("dramaNum", watched == null ? 1 : watched);
        m.put("dramaUpNum", d.published);
        m.put("progress", watched == null ? "0" : String.valueOf(watched));
        if (d.vip == 2) {
            m.put("publish_hour", d.publishHour);
            m.put("publish_num", String.valueOf(d.publishNum));
            m.put("unlock_text", "每日" + d.publishHour + "点更新");
            m.put("ahead_text", "会员可提前看" + VIP_EARLY + "集");
        }
        return m;
    }

    /** An EpisodeInfoBean for episode n, locked or not for this user. */
    private Map<String, Object> episodeInfo(Request req, User u, DataSet.Drama d, int n) {
        Map<String, Object> m = dramaInfo(req, u, d);
        String key = d.vid + "#" + n;
        m.put("id", d.vid + "_" + n);
        m.put("title", "第" + n + "集");
        m.put("dramaNum", n);
        m.put("play", playable(u, d, n) ? 1 : 0);
        m.put("unlock", unlockType(d, n));
        m.put("praiseCnt", String.valueOf(episodePraise(d, n)));
        m.put("praiseStatus", u.likes.contains(key) ? "1" : "0");
        m.put("progress", String.valueOf(n));
        return m;
    }

    private static String publishRemind(DataSet.Drama d) {
        if (d.end == 2) return "已完结 共" + d.episodes + "集";
        if (d.vip == 2) return "每日" + d.publishHour + "点更新" + d.publishNum + "集";
        return "更新至第" + d.published + "集";
    }

    private String unlockType(DataSet.Drama d, int n) {
        if (n <= d.free) return UNLOCK_NONE;
        if (d.vip == 2 && n > d.published) return n <= d.published + VIP_EARLY ? UNLOCK_VIP : UNLOCK_WAIT;
        if (d.vip == 1 || d.vip == 3) return UNLOCK_VIP;
        return d.lockMode;
    }

    private boolean playable(User u, DataSet.Drama d, int n) {
        String type = unlockType(d, n);
        if (type.equals(UNLOCK_NONE) || u.episodeUnlocks.contains(d.vid + "#" + n)) return true;
        return type.equals(UNLOCK_VIP) && u.isVip();
    }

    /** Coins per episode: the discount applies to VIPs. */
    private static int price(User u, DataSet.Drama d) {
        return u.isVip() ? Math.round(d.price * d.discount / 10f) : d.price;
    }

    private int likes(String key) {
        int n = 0;
        for (User u : server.store().users()) if (u.likes.contains(key)) n++;
        return n;
    }

    private int episodePraise(DataSet.Drama d, int n) {
        return d.praise / d.episodes + likes(d.vid + "#" + n);
    }

    private int dramaPraise(DataSet.Drama d) {
        int n = d.praise;
        for (int k = 1; k <= d.episodes; k++) n += likes(d.vid + "#" + k);
        return n;
    }

    private int fans(DataSet.Talent t) {
        int n = t.fans;
        for (User u : server.store().users()) if (u.follows.contains(t.id)) n++;
        return n;
    }

    private int hotness(DataSet.Drama d) {
        return d.hot + plays.getOrDefault(d.vid, 0);
    }

    private List<DataSet.Drama> byHot(List<DataSet.Drama> list) {
        list.sort(Comparator.comparingInt(this::hotness).reversed());
        return list;
    }

    private static List<DataSet.Drama> byNewest(List<DataSet.Drama> list) {
        list.sort(Comparator.comparing((DataSet.Drama d) -> d.publishDate).reversed());
        return list;
    }

    private DataSet.Drama drama(String vid) {
        DataSet.Drama d = data.drama(vid);
        if (d == null) throw new ApiException("短剧不存在: " + vid);
        return d;
    }

    private DataSet.Talent talent(String id) {
        DataSet.Talent t = data.talent(id);
        if (t == null) throw new ApiException("作者不存在: " + id);
        return t;
    }

    /** The episode number sent as "id". */
    private static int episodeNumber(Request req, DataSet.Drama d) {
        int n = req.intParam("id", -1);
        if (n < 1 || n > d.episodes) throw new ApiException("剧集不存在: " + n);
        return n;
    }

    private static String media(Request req, String name) {
        return req.baseUrl() + "media/" + name + ".png";
    }

    private static String videoUrl(Request req, DataSet.Drama d, int n) {
        return req.baseUrl() + "media/video/" + d.vid + "/" + n + ".mp4";
    }

    private static String day(long millis) {
        return DAY.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    private static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }
}
