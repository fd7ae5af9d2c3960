/*
 * Loads one middle-page ad in the background and keeps the latest ad that finished loading. loadAd
 * picks one of three request kinds from the configured ad style, sets loading, and hands an
 * entity's SDK listener to the ad library. That entity's OnLoadListener later clears loading and,
 * on success, stores the entity where getAdView returns it. The FrameLayout given to the
 * constructor becomes the temporary root view of every entity. A failed load leaves any earlier
 * loaded entity in place.
 */
package com.norlavio.reader.bookreader.view.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.norlavio.mob.shell.business.express.ExpressRequestParams;
import com.norlavio.mob.shell.business.express.NativeExpressAd;
import com.norlavio.mob.shell.business.novel.NovelNativeAd;
import com.norlavio.mob.shell.business.novel.NovelNativeAdRequestParams;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.bookreader.bean.AdEntity;
import com.norlavio.reader.bookreader.bean.BaseAdEntity;
import com.norlavio.reader.bookreader.bean.TemplateAdEntity;
import com.norlavio.reader.bookreader.contract.OnLoadListener;

public class AdUtils {
    public static final String LOG_TAG = "AdUtils";
    /**
     * Container shared by every entity this instance creates; each request sets it on its entity
     * before loading.
     */
    FrameLayout rootView;
    /**
     * Set by loadAd and cleared when an entity reports success or failure; PageAdManager reads it
     * to avoid starting another request.
     */
    public boolean loading = false;

    public AdUtils(FrameLayout tempAdContainer) {
        rootView = tempAdContainer;

    }

    /**
     * Requests a self-rendered native ad through NovelNativeAd; success publishes the entity.
     */
    private void createRenderAd(Activity context) {
        AdEntity entity = new AdEntity();
        entity.setTempRootView(rootView);
        NovelNativeAdRequestParams params = new NovelNativeAdRequestParams.Builder()
                .setAdGdtCodeId("YOUR_GDT_RENDER_CODE_ID")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_RENDER_CODE_ID")
                .setAdSenseId("10005")
                .setAppId("YOUR_APP_ID")
                .setAdStyleCodeId(10001)
                .build();
        NovelNativeAd novelNativeAd = new NovelNativeAd();
        // The entity's OnLoadListener is attached right after the request starts, so results are
        // expected to arrive later through the SDK callback.
        novelNativeAd.loadNovelNativeAd(context, params, entity.getiNativeExpressListener());
        entity.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onSuccess() {
                loading = false;
                // Success replaces adEntity with this entity even if an earlier one is held, so
                // the last successful load wins.
                adEntity = entity;
            }

            @Override
            public void onFailed() {
                loading = false;
            }

            // Closing does nothing here; PageAdManager replaces this listener with its own once it
            // takes the entity for display.
            @Override
            public void onClose() {

            }
        });
    }
    /**
     * Requests a template ad through NativeExpressAd with an accepted height of 0 and a width of
     * the screen minus 20 pixels; a 1080-pixel-wide screen asks for 1060.
     */
    private void createTemplateAd(Activity context) {
        TemplateAdEntity entity = new TemplateAdEntity();
        entity.setTempRootView(rootView);
        ExpressRequestParams params = new ExpressRequestParams.Builder()
                .setAdSenseId("10001")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_TEMPLATE_CODE_ID")
                .setExpressViewAcceptedHeight(0)
                .setExpressViewAcceptedWidth(ScreenUtils.getScreenWidth(context) - 20)
                .build();
        NativeExpressAd nativeExpressAd = new NativeExpressAd(context);
        nativeExpressAd.loadNativeExpressAd(params,entity.getNativeExpressListener());
        entity.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onSuccess() {
                loading = false;
                adEntity = entity;
            }

            @Override
            public void onFailed() {
                loading = false;
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Default path: a NovelNativeAd request that also carries an express code id and asks for the
     * full screen width, measured from the application context.
     */
    private void createNewTemplateAd(Activity context) {
        AdEntity entity = new AdEntity();
        entity.setTempRootView(rootView);

        NovelNativeAdRequestParams params = new NovelNativeAdRequestParams.Builder()
                .setAdGdtCodeId("YOUR_GDT_NEW_TEMPLATE_CODE_ID")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_NEW_TEMPLATE_CODE_ID")
                .setAdSenseId("10010")
                .setAppId("YOUR_APP_ID")
                .setAdToutiaoExpressCodeId("YOUR_TOUTIAO_EXPRESS_CODE_ID")
                .setExpressViewAcceptHeight(0)
                .setExpressViewAcceptWidth(ScreenUtils.getScreenWidth(AppApplication.getApplication()))
                .setAdStyleCodeId(10001)
                .build();
        NovelNativeAd novelNativeAd = new NovelNativeAd();
        novelNativeAd.loadNovelNativeAd(context, params, entity.getiNativeExpressListener());
        entity.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onSuccess() {
                loading = false;
                adEntity = entity;
            }

            @Override
            public void onFailed() {
                loading = false;
            }

            @Override
            public void onClose() {

            }
        });
    }
    /**
     * Most recent successfully loaded entity; null until the first success.
     */
    BaseAdEntity adEntity;

    public BaseAdEntity getAdView(){
        return adEntity;
    }

    /**
     * Records the request under "read_middlepage", then dispatches on the configured style:
     * "render" and "template" pick their builders, and any other value, including null, falls back
     * to createNewTemplateAd. Each call starts a new request without checking loading.
     */
    public void loadAd(Activity activity){
        NovelStatisticBuilder.upLoadAdRequest("read_middlepage");
        String adStyle = AppConfigManager.getInstance().getADStyle();
        loading = true;
        if ("render".equals(adStyle)) {
            createRenderAd(activity);
        }else if("template".equals(adStyle)) {
            createTemplateAd(activity);
        } else {
            createNewTemplateAd(activity);
        }
    }


}
