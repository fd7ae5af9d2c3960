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
}
