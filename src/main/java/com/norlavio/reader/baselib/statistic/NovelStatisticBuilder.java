/*
 * Collects one event's fields into a string map and sends them when upload() is called. The
 * setters return the builder so calls chain, and a later put under the same key replaces the
 * earlier one. The ad helpers build a fresh builder for each event, tagged with an ad_action of
 * request, result, show, click or close.
 */
package com.norlavio.reader.baselib.statistic;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.api.BaseApi;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.DebugLog;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One event for the app's own statistics endpoint: an event id (eid), the id of the screen or event it came from
 * (src_eid) and extra parameters. upload() sends it and forgets it; a failed report is only logged.
 */
public class NovelStatisticBuilder {

    private final Map<String, String> params = new HashMap<>();

    public NovelStatisticBuilder setEid(String eid) {
        params.put("eid", eid);
        return this;
    }

    public NovelStatisticBuilder setSrcEid(String srcEid) {
        params.put("src_eid", srcEid);
        return this;
    }

    public NovelStatisticBuilder addExtendParams(String key, Object value) {
        // String.valueOf turns every value into text, e.g. 3 into "3" and null into "null".
        params.put(key, String.valueOf(value));
        return this;
    }

    public void upload() {
        // The request runs on the io scheduler and its result arrives on the main thread; success
        // is ignored, and the error callback reads eid from the same map.
        HttpHelper.getInstance().create(BaseApi.class)
                .report(RequestParamsUtils.getRequestParams(params))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                }, error -> DebugLog.e("statistic", params.get("eid") + " " + error.getMessage()));
    }

    private static void upLoadAd(String eid, String action, String result, String reason) {
        NovelStatisticBuilder builder = new NovelStatisticBuilder()
                .setEid(eid)
                .addExtendParams("ad_action", action);
        // Only the result event adds result and reason. Reason is added even when null, so
        // upLoadAdResult(eid, "fail", null) sends reason "null".
        if (result != null) {
            builder.addExtendParams("result", result).addExtendParams("reason", reason);
        }
        builder.upload();
    }

    public static void upLoadAdRequest(String eid) {
        upLoadAd(eid, "request", null, null);
    }

    public static void upLoadAdResult(String eid, String result, String reason) {
        upLoadAd(eid, "result", result, reason);
    }

    public static void upLoadAdShow(String eid) {
        upLoadAd(eid, "show", null, null);
    }

    public static void upLoadAdClick(String eid) {
        upLoadAd(eid, "click", null, null);
    }

    public static void upLoadAdClose(String eid) {
        upLoadAd(eid, "close", null, null);
    }
}
