package com.norlavio.reader.baselib.statistic;

import com.norlavio.reader.baselib.AppApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Analytics: Umeng events, and the app's own heartbeat events through {@link NovelStatisticBuilder}.
 */
public class StatisticUtils {

    public static void umengEvent(String eventId) {
        MobclickAgent.onEvent(AppApplication.getApplication(), eventId);
    }

    public static void umengEvent(String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(AppApplication.getApplication(), eventId, params);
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
}
