/* Stand-in for Tencent Bugly's upgrade/hotfix module (talks to Bugly's servers; not used): the switches the app sets, with no effect. */
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoDownloadOnWifi;
    public static boolean enableHotfix;
}
