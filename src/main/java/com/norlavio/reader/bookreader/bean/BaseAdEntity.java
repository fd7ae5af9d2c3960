package com.norlavio.reader.bookreader.bean;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.norlavio.reader.bookreader.contract.OnLoadListener;
import com.norlavio.reader.bookreader.view.ad.ViewHelper;

/**
 * An ad of a reading page: its view, laid out in a hidden container so a picture of it can be
 * drawn on the page; shown once it has been put on a page.
 */
public abstract class BaseAdEntity {

    protected View adView;
    protected FrameLayout tempRootView;
    protected OnLoadListener onLoadListener;
    protected boolean show;
    private ViewHelper viewHelper;
    private Bitmap adBitmap;

    public void setTempRootView(FrameLayout tempRootView) {
        this.tempRootView = tempRootView;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public View getAdView() {
        return adView;
    }

    /** Whether the ad has been put on a page (a new one is loaded for the next). */
    public boolean isShow() {
        return show;
    }

    /** The picture of the ad view, taken once it is laid out; marks the ad as shown. */
    public Bitmap getAdBitmap() {
        show = true;
        return adBitmap;
    }

    /** The ad view arrived: it is laid out in the hidden container and pictured. */
    protected void onAdView(View view) {
        adView = view;
        if (tempRootView != null && view != null) {
            if (view.getParent() == null) {
                tempRootView.addView(view);
            }
            viewHelper = new ViewHelper(view, bitmap -> adBitmap = bitmap);
        }
        if (onLoadListener != null) {
            onLoadListener.onSuccess();
        }
    }

    protected void onFailed() {
        if (onLoadListener != null) {
            onLoadListener.onFailed();
        }
    }

    protected void onClose() {
        if (onLoadListener != null) {
            onLoadListener.onClose();
        }
    }

    public void destroy() {
        if (viewHelper != null) {
            viewHelper.destroy();
        }
        if (adView != null && adView.getParent() instanceof FrameLayout) {
            ((FrameLayout) adView.getParent()).removeView(adView);
        }
        adView = null;
        adBitmap = null;
    }
}
