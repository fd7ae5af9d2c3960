/** Stand-in for the XBanner library (not served): a small working replacement written from the app's calls. */
package com.stx.xhb.xbanner.entity;

/** One banner page; getXBannerUrl() is what the page's image is loaded from. */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
