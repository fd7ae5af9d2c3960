/* Stand-in for the ad SDK's reader settings (the SDK talks to outside servers and is not used): keeps the page background the reader reports. */
package com.norlavio.mob.shell.business.novel;

public class NovelConfig {
    /** The reader's page background, e.g. "#F5F0E6"; the SDK would tint its in-page ads with it. */
    static String novelReaderBg;

    public static void setNovelReaderBg(String bgColor) {
        novelReaderBg = bgColor;
    }
}
