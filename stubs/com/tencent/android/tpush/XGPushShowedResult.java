/* Stand-in for Tencent TPNS's shown-notification result (the SDK talks to outside servers; not used). */
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final String title;
    private final String content;
    private final int pushChannel;

    public XGPushShowedResult(String title, String content, int pushChannel) {
        this.title = title;
        this.content = content;
        this.pushChannel = pushChannel;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult{title=" + title + ", content=" + content + "}";
    }
}
