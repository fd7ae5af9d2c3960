package com.norlavio.reader.baselib.statistic;

import com.norlavio.reader.baselib.AppApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics: Umeng events, and the app's own heartbeat events through {@link NovelStatisticBuilder}.
 */
public class StatisticUtils {

    public static void umengEvent(String eventId) {
        MobclickAgent.onEvent(AppApplication.getApplication(), eventId);
    }

    public static void umengEvent(String eventId, Map<String, ?> params) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            values.put(e.getKey(), String.valueOf(e.getValue()));
        }
        MobclickAgent.onEvent(AppApplication.getApplication(), eventId, values);
    }

    /** Sent once per start, after the privacy agreement. */
    public static void uploadHeartBeat() {
        new NovelStatisticBuilder().setEid("heart_beat").upload();
    }

    /** Sent each time a screen comes to the front. */
    public static void uploadHeartEvent() {
        new NovelStatisticBuilder().setEid("heart_event").upload();
    }

    /**
     * A book tapped in a store module: the module's event id, channel, name, position and id, the
     * book's position in the module (positions sent 1-based), the book and the module's layout
     * mark (extrInfo, may be empty).
     */
    public static void uploadBookClick(String eid, String bookChannel, String moduleName, int modulePosition,
                                       String moduleId, int bookPosition, String bookId, String extrInfo) {
        NovelStatisticBuilder builder = new NovelStatisticBuilder().setEid(eid)
                .addExtendParams("book_channel", bookChannel)
                .addExtendParams("module_name", moduleName)
                .addExtendParams("module_pos", modulePosition + 1)
                .addExtendParams("module_id", moduleId)
                .addExtendParams("books_pos", bookPosition + 1)
                .addExtendParams("bid", bookId);
        if (extrInfo != null && !extrInfo.isEmpty()) {
            builder.addExtendParams("extr_info", extrInfo);
        }
        builder.upload();
    }

    /**
     * A store module's header action tapped: "1" more, "2" swap batch, "3" the categories' more
     * (moreTip); srcEid is the screen it leads to, if any.
     */
    public static void uploadBookTitleClick(String eid, String srcEid, String bookChannel, String moduleName,
                                            int modulePosition, String moreTip) {
        NovelStatisticBuilder builder = new NovelStatisticBuilder().setEid(eid)
                .addExtendParams("book_channel", bookChannel)
                .addExtendParams("module_name", moduleName)
                .addExtendParams("module_pos", modulePosition + 1)
                .addExtendParams("more_type", moreTip);
        if (srcEid != null && !srcEid.isEmpty()) {
            builder.setSrcEid(srcEid);
        }
        builder.upload();
    }

    /** A locked pay chapter (or a free book in pay mode) was shown, in the reader or the player. */
    public static void uploadPayLockBookShow_351(String eid, String bookType, String showAd, String showBatch,
                                                 String showVip, String bid, int sort, String cid, String from) {
        new NovelStatisticBuilder().setEid(eid).addExtendParams("book_pay_type", bookType)
                .addExtendParams("show_ad", showAd).addExtendParams("show_batch", showBatch)
                .addExtendParams("show_vip", showVip).addExtendParams("bid", bid).addExtendParams("sort", sort)
                .addExtendParams("cid", cid).addExtendParams("from", from).upload();
    }

    /** A button of a locked pay chapter was clicked. */
    public static void uploadPayLockBookClick_352(String srcEid, String bookType, String item, String showAd,
                                                  String showBatch, String showVip, String bid, int sort, String cid,
                                                  String from) {
        new NovelStatisticBuilder().setEid("352").setSrcEid(srcEid).addExtendParams("book_pay_type", bookType)
                .addExtendParams("item", item).addExtendParams("show_ad", showAd)
                .addExtendParams("show_batch", showBatch).addExtendParams("show_vip", showVip)
                .addExtendParams("bid", bid).addExtendParams("sort", sort).addExtendParams("cid", cid)
                .addExtendParams("from", from).upload();
    }

    /** A video-locked chapter of a free book was shown. */
    public static void uploadLockBookShow_449(String eid, String showPay, String showVip, String bid, String from,
                                              int sort, String cid) {
        new NovelStatisticBuilder().setEid(eid).addExtendParams("show_pay", showPay)
                .addExtendParams("show_vip", showVip).addExtendParams("bid", bid).addExtendParams("from", from)
                .addExtendParams("sort", sort).addExtendParams("cid", cid).upload();
    }

    /** A button of a video-locked chapter was clicked. */
    public static void uploadLockBookClick_450(String srcEid, String showPay, String showVip, String item, String bid,
                                               int sort, String cid, String from) {
        new NovelStatisticBuilder().setEid("450").setSrcEid(srcEid).addExtendParams("show_pay", showPay)
                .addExtendParams("show_vip", showVip).addExtendParams("item", item).addExtendParams("bid", bid)
                .addExtendParams("sort", sort).addExtendParams("cid", cid).addExtendParams("from", from).upload();
    }

    /** The batch-buy dialog was shown. */
    public static void uploadBatchBuyDialogShow_692(String bookType, String vip, String bid, int sort, String cid,
                                                    String from) {
        new NovelStatisticBuilder().setEid("692").addExtendParams("book_pay_type", bookType)
                .addExtendParams("vip", vip).addExtendParams("bid", bid).addExtendParams("sort", sort)
                .addExtendParams("cid", cid).addExtendParams("from", from).upload();
    }

    /** A button of the batch-buy dialog was clicked. */
    public static void uploadBatchBuyDialogClick_693(String bookType, String item, String buyType, String bid, int sort,
                                                     String cid, String from) {
        new NovelStatisticBuilder().setEid("693").addExtendParams("book_pay_type", bookType)
                .addExtendParams("item", item).addExtendParams("buy_type", buyType).addExtendParams("bid", bid)
                .addExtendParams("sort", sort).addExtendParams("cid", cid).addExtendParams("from", from).upload();
    }
}
