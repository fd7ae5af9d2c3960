/** Stand-in for the NewbieGuide library (not served): a small working replacement written from the app's calls. */
package com.app.hubert.guide.model;

/** One page of a guide: a layout shown over the screen; an everywhere-cancelable page goes on a tap anywhere. */
public class GuidePage {
    private int layoutRes;
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }
}
