/*
 * Feeds the scroll-mode reader list with three row kinds: type 1 draws a text page, type 2 hosts
 * an ad slot and type 3 shows the end-of-book recommendations. Text size, page style, end status
 * and listeners are pushed in through setters and read only when a row binds. An ad row keeps two
 * tags. ad_ll carries the page it is currently bound to, so a late ad callback can tell whether
 * its row has since been reused. rootLL carries the ad it currently shows, so destroyRowAd can
 * release that ad before a new request or a replacement. Closing an ad marks its page removed, and
 * later binds of that page skip the request.
 */
package com.norlavio.reader.bookreader.view.scroll;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.mob.shell.business.express.ExpressRequestParams;
import com.norlavio.mob.shell.business.express.INativeExpressAdData;
import com.norlavio.mob.shell.business.express.INativeExpressListener;
import com.norlavio.mob.shell.business.express.NativeExpressAd;
import com.norlavio.mob.shell.business.novel.INovelAdListener;
import com.norlavio.mob.shell.business.novel.INovelNativeAdData;
import com.norlavio.mob.shell.business.novel.NovelNativeAd;
import com.norlavio.mob.shell.business.novel.NovelNativeAdRequestParams;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.activity.BookReaderActivity;
import com.norlavio.reader.bookreader.bean.page.BookTxtPage;
import com.norlavio.reader.bookreader.utils.UtilsView;
import com.norlavio.reader.bookreader.view.page.PageLoader;
import com.norlavio.reader.bookreader.view.page.PageStyle;
import com.norlavio.reader.bookreader.view.page.PageView;
import com.norlavio.reader.bookreader.view.page.ReadSettingManager;
import com.norlavio.reader.bookreader.view.widget.RecommendLayout;
import com.norlavio.reader.bookreader.view.widget.ScrollModelTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentAdapter extends BaseMultiItemQuickAdapter<BookTxtPage, BaseViewHolder> {
    public static final String TAG = "ContentAdapter";
    /**
     * Holds the size handed unchanged to the text view; it is 0 until setTextSize runs.
     */
    int textSize;
    /**
     * Resolved color int, not a resource id. The constructor sets it from the saved settings and
     * setPageStyle replaces it.
     */
    int fontColor;
    /**
     * The end row treats "1" as a finished book and any other value, null included, as still
     * updating.
     */
    String bookStatus;
    boolean nightMode;
    /**
     * Stays null until setPageStyle runs. The template ad branch and the end row both read it.
     */
    PageStyle pageStyle;
    Context context;
    PageView.TouchListener touchListener;
    /**
     * Only the latest loaded ad of each kind is kept here. Convert destroys the ad a row showed
     * before each new request.
     */
    INovelNativeAdData novelAdData;
    /**
     * Assigned through ContentAdapter.this inside the template listener, because that callback's
     * parameter has the same name.
     */
    INativeExpressAdData expressAdData;
    PageLoader.OnPageChangeListener pageChangeListener;
    private ReadSettingManager readSettingManager;

    public ContentAdapter(Context context, List<BookTxtPage> data) {
        super(data);
        this.context = context;
        // 1：正文  2：广告  3：结尾推荐
        addItemType(1, R.layout.item_content);
        // Each type number must match the value a BookTxtPage reports, because convert switches on
        // the same numbers.
        addItemType(2, R.layout.item_ad);
        addItemType(3, R.layout.bookreader_scroll_recom);
        // Gives text rows a color before setPageStyle is ever called.
        readSettingManager = ReadSettingManager.getInstance();
        fontColor = ContextCompat.getColor(context, readSettingManager.getPageStyle().getFontColor());
    }

    /**
     * Detaches the view from any earlier parent first, since addView throws when a View already
     * has a parent.
     */
    private void addAdView(FrameLayout adll, View view) {
        UtilsView.removeParent(view);
        adll.addView(view);
    }

    /**
     * Clears the tag before destroying the ad, so a second call on the same row cannot destroy it
     * again. Tags of any other type are ignored.
     */
    private void destroyRowAd(View row) {
        Object ad = row.getTag();
        row.setTag(null);
        if (ad instanceof INovelNativeAdData) {
            ((INovelNativeAdData) ad).destroy();
        } else if (ad instanceof INativeExpressAdData) {
            ((INativeExpressAdData) ad).destroy();
        }
    }


    /**
     * Runs for every ad style other than "render" and "template". It requests a native ad with an
     * accepted width of the screen width and an accepted height of 0. The load and close handling
     * matches renderCustom.
     */
    private void createNewTemplateAd(TextView freeTV, LinearLayout rootLL, FrameLayout ad_ll, BookTxtPage page) {

        NovelNativeAdRequestParams novelNativeParams = null;
        novelNativeParams = new NovelNativeAdRequestParams.Builder()
                .setAdGdtCodeId("YOUR_GDT_CODE_ID_A")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_CODE_ID_A")
                .setAdSenseId("10010")
                .setAppId("YOUR_APP_ID")
                .setAdToutiaoExpressCodeId("YOUR_TOUTIAO_EXPRESS_CODE_ID")
                .setExpressViewAcceptHeight(0F)
                .setExpressViewAcceptWidth(ScreenUtils.getScreenWidth(AppApplication.getApplication()))
                .setAdStyleCodeId(10001)
                .build();


        INovelAdListener adListener = new INovelAdListener<INovelNativeAdData>() {
            @Override
            public void onNovelAdShow() {

            }

            @Override
            public void onNovelAdClick() {

            }

            @Override
            public void onNovelAdClose() {
                // The page is marked even when the row now shows another page, so the page still
                // skips its ad the next time it binds.
                page.setRemove(true);
                if (ad_ll.getTag() == page) {
                    rootLL.setPadding(0, 0, 0, 0);
                    ad_ll.removeAllViews();
                    freeTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNovelAdFailed(String error) {

            }

            @Override
            public void onNovelAdLoaded(INovelNativeAdData novelNativeAdData) {
                // The row was rebound to a different page while the request ran, so the ad is
                // destroyed and dropped instead of shown in the wrong row.
                if (ad_ll.getTag() != page) {
                    if (novelNativeAdData != null) {
                        novelNativeAdData.destroy();
                    }
                    return;
                }
                if (novelNativeAdData != null && novelNativeAdData.getAdView() != null) {
                    Log.e(TAG, "onNovelAdLoaded");
                    int padding = ScreenUtils.dip2px(AppApplication.getApplication(), 40);
                    // The 40dp vertical padding appears only while an ad is shown. Close and every
                    // rebind reset it to 0.
                    rootLL.setPadding(0, padding, 0, padding);
                    // Releases whatever ad the row already carried, for example an earlier load
                    // that landed first, before tagging the new one.
                    destroyRowAd(rootLL);
                    rootLL.setTag(novelNativeAdData);
                    // Only the newest loaded ad is kept in the field, whichever row it went to.
                    novelAdData = novelNativeAdData;
                    addAdView(ad_ll, novelNativeAdData.getAdView());
                    showFreeAd(freeTV);
                } else {
                    Log.e(TAG, "view is null");
                }
            }
        };
        NovelNativeAd novelNativeAd = new NovelNativeAd();
        novelNativeAd.loadNovelNativeAd((BookReaderActivity) context, novelNativeParams, adListener);
    }

    /**
     * 渲染自渲染广告
     */
    private void renderCustom(TextView freeTV, LinearLayout rootLL, FrameLayout ad_ll, BookTxtPage page) {
        NovelNativeAdRequestParams novelNativeParams = null;

        novelNativeParams = new NovelNativeAdRequestParams.Builder()
                .setAdGdtCodeId("YOUR_GDT_CODE_ID_B")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_CODE_ID_B")
                .setAdSenseId("10005")
                .setAppId("YOUR_APP_ID")
                .setAdStyleCodeId(10001)
                .build();


        INovelAdListener adListener = new INovelAdListener<INovelNativeAdData>() {
            @Override
            public void onNovelAdShow() {
                Log.e(TAG, "onNovelAdShow");
            }

            @Override
            public void onNovelAdClick() {
                Log.e(TAG, "onNovelAdClick");
            }

            @Override
            public void onNovelAdClose() {
                Log.e(TAG, "onNovelAdClose");
                page.setRemove(true);
                if (ad_ll.getTag() == page) {
                    rootLL.setPadding(0, 0, 0, 0);
                    ad_ll.removeAllViews();
                    freeTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNovelAdFailed(String error) {
                Log.e(TAG, "onNovelAdFailed");

            }

            @Override
            public void onNovelAdLoaded(INovelNativeAdData novelNativeAdData) {
                if (ad_ll.getTag() != page) {
                    if (novelNativeAdData != null) {
                        novelNativeAdData.destroy();
                    }
                    return;
                }
                if (novelNativeAdData != null && novelNativeAdData.getAdView() != null) {
                    Log.e(TAG, "onNovelAdLoaded");
                    int padding = ScreenUtils.dip2px(AppApplication.getApplication(), 40);
                    rootLL.setPadding(0, padding, 0, padding);
                    destroyRowAd(rootLL);
                    rootLL.setTag(novelNativeAdData);
                    novelAdData = novelNativeAdData;
                    addAdView(ad_ll, novelNativeAdData.getAdView());
                    showFreeAd(freeTV);
                } else {
                    Log.e(TAG, "view is null");
                }
            }
        };
        NovelNativeAd novelNativeAd = new NovelNativeAd();
        novelNativeAd.loadNovelNativeAd((BookReaderActivity) context, novelNativeParams, adListener);
    }

    /**
     * 渲染模板广告
     */
    private void renderTemplate(TextView freeTV, LinearLayout rootLL, FrameLayout ad_ll, BookTxtPage page) {
        ExpressRequestParams expressRequestParams = null;
        expressRequestParams = new ExpressRequestParams.Builder()
                .setAdSenseId("10001")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_CODE_ID_C")
                .setExpressViewAcceptedHeight(0F)
                .setExpressViewAcceptedWidth(ScreenUtils.getScreenWidth((BookReaderActivity) context) - 20).build();

        INativeExpressListener adListener = new INativeExpressListener<INativeExpressAdData>() {
            @Override
            public void onExpressAdShow() {

            }

            @Override
            public void onExpressAdClick() {

            }

            @Override
            public void onExpressAdClose() {
                page.setRemove(true);
                if (ad_ll.getTag() == page) {
                    rootLL.setPadding(0, 0, 0, 0);
                    ad_ll.removeAllViews();
                    freeTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onExpressAdFailed(String error) {

            }

            @Override
            public void onExpressAdLoaded(INativeExpressAdData expressAdData) {
                // Applies the same stale-row check as the native listeners: an ad for a reused row
                // is destroyed, not shown.
                if (ad_ll.getTag() != page) {
                    if (expressAdData != null) {
                        expressAdData.destroy();
                    }
                    return;
                }
                View view = null;
                if (expressAdData != null) {
                    view = expressAdData.getAdView();
                    if (view != null) {
                        Log.e(TAG, "onNovelAdLoaded-template");
                        int padding = ScreenUtils.dip2px(AppApplication.getApplication(), 40);
                        rootLL.setPadding(0, padding, 0, padding);
                        destroyRowAd(rootLL);
                        rootLL.setTag(expressAdData);
                        ContentAdapter.this.expressAdData = expressAdData;
                        addAdView(ad_ll, view);
                        showFreeAd(freeTV);
                    }
                }
            }
        };

        NativeExpressAd novelNativeAd = new NativeExpressAd((BookReaderActivity) context);
        novelNativeAd.loadNativeExpressAd(expressRequestParams, adListener);
    }

    /**
     * Shows the free-time label only when free mode is on. Minutes use integer division, so a free
     * time of 90 gives 1 and anything under 60 gives 0. The fixed text colors here override the
     * fontColor that convert set.
     */
    private void showFreeAd(TextView freeTV) {
        if (AppConfigManager.getInstance().getFreeModeSwitch()) {
            freeTV.setVisibility(View.VISIBLE);
            int minutes = AppConfigManager.getInstance().getFreeTime() / 60;
            String text = "看视频免" + minutes + "分钟" + "广告" + " >";
            freeTV.setTextColor(Color.parseColor(nightMode ? "#FFFFFF" : "#5D5D5D"));
            freeTV.setText(text);
            freeTV.setOnClickListener(freeAdClickListener);
        } else {
            freeTV.setVisibility(View.GONE);
        }
    }

    /**
     * A single shared listener serves every ad row, and it does nothing while no touch listener
     * has been set.
     */
    View.OnClickListener freeAdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (touchListener != null) {
                touchListener.freeAd();
            }
        }
    };

    /**
     * With the mid-read ad switch off, nothing is requested and the row stays empty, because
     * convert has already cleared it. The style string picks the loader. A null or unknown style
     * falls through to createNewTemplateAd, since "render".equals(null) is false.
     */
    public void getNativeExpressAd(TextView freeTV, LinearLayout rootLL, FrameLayout ad_ll, BookTxtPage page) {

        if (!AppConfigManager.getInstance().getReadMidAdSwitch()) {
            return;
        }

        String adStyle = AppConfigManager.getInstance().getADStyle();
        if ("render".equals(adStyle)) {
            renderCustom(freeTV, rootLL, ad_ll, page);
        } else if ("template".equals(adStyle)) {
            // Both branches parse the style's button color string into the slot background. The
            // night branch reads the NIGHT constant directly.
            if (pageStyle == PageStyle.NIGHT) {
                ad_ll.setBackgroundColor(Color.parseColor(PageStyle.NIGHT.getBtnColor()));
            } else {
                ad_ll.setBackgroundColor(Color.parseColor(pageStyle.getBtnColor()));
            }
            renderTemplate(freeTV, rootLL, ad_ll, page);
        } else {
            createNewTemplateAd(freeTV, rootLL, ad_ll, page);
        }

    }

    public void setEnd(String end) {
        bookStatus = end;
    }

    public void setPageChangeListener(PageLoader.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Updates fontColor and nightMode only. Rows already bound keep their old colors until they
     * are bound again.
     */
    public void setPageStyle(PageStyle pageStyle) {
        this.pageStyle = pageStyle;
        fontColor = ContextCompat.getColor(getContext(), pageStyle.getFontColor());
        if (pageStyle == PageStyle.NIGHT) {
            nightMode = true;
        } else {
            nightMode = false;
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTouchListener(PageView.TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Runs on every bind, so ad requests and statistics events repeat each time a row scrolls back
     * into view.
     */
    @Override
    protected void convert(BaseViewHolder helper, BookTxtPage item) {

        switch (helper.getItemViewType()) {
            case 1:

                ScrollModelTextView textView = helper.getView(R.id.tv_content);
                textView.setTextSize(textSize);
                textView.setTextColor(fontColor);
                textView.setTextPage(item);
                textView.setTouchListener(touchListener);
                break;
            case 2:
                FrameLayout ad_ll = helper.getView(R.id.ad_ll);
                LinearLayout rootLL = helper.getView(R.id.root_ll);
                TextView freeTV = helper.getView(R.id.free_tv);
                // Sets a default color for the label; showFreeAd replaces it when the label is
                // shown.
                freeTV.setTextColor(fontColor);
                // A page not yet closed requests a fresh ad on every bind, so scrolling back
                // re-requests it. The ad this row showed before is destroyed first.
                ad_ll.setTag(item);
                destroyRowAd(rootLL);
                // Both branches clear padding, label and slot, so a reused row never keeps the
                // previous page's ad view. Only pages not yet closed request a new ad.
                if (item.isRemove()==false) {
                    rootLL.setPadding(0, 0, 0, 0);
                    freeTV.setVisibility(View.GONE);
                    ad_ll.removeAllViews();
                    getNativeExpressAd(freeTV, rootLL, ad_ll, item);
                } else {
                    rootLL.setPadding(0, 0, 0, 0);
                    ad_ll.removeAllViews();
                    freeTV.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Logs the end-page event on every bind of this row.
                Map<String, String> map = new HashMap<>();
                map.put("book_status", TextUtils.equals(bookStatus, "1") ? "end" : "updating");
                StatisticUtils.umengEvent("endpage_show", map);
                RecommendLayout recommendLayout = helper.getView(R.id.recom_layout);
                recommendLayout.setNightMode(nightMode, pageStyle);
                // Without a page change listener, the recommendation list is not set by this bind.
                if (pageChangeListener != null) {
                    recommendLayout.setRecListData(pageChangeListener.getRecommendList(), bookStatus);
                }
                recommendLayout.setOnListChangeListener(new RecommendLayout.OnListChangeListener() {

                    @Override
                    public void change() {

                    }

                    @Override
                    public void itemClick(String id) {
                        // Finishes the reader when the context is an Activity, then opens the book
                        // detail route for the clicked id.
                        if (context != null) {
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        }
                        ARouter.getInstance().build("/bookreader/BookDetailActivity")
                                .withString("readSrcEid", "9")
                                .withString("srcEid", "9")
                                .withString("mBookId", id)
                                .withString("top_source", "reader")
                                .navigation();
                    }
                });
                break;

        }
    }


}
