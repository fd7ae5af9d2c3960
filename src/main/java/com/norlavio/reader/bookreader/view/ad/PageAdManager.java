/*
 * Decides what the reader shows on its ad and end-of-book pages and paints that content onto the
 * page canvas. An AdUtils built on the temp_ad_rl container preloads ads. renderAdPage swaps in
 * the newest loaded entity once the shown one has been displayed, then paints its bitmap and an
 * optional free-time prompt. renderEndPage builds a RecommendLayout in the temporary container and
 * paints it once ViewHelper captures it. visible moves the current view into real_ad_rl so the
 * live view sits over the painted page, and asks for a fresh ad when needed.
 */
package com.norlavio.reader.bookreader.view.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.activity.BookReaderActivity;
import com.norlavio.reader.bookreader.bean.BaseAdEntity;
import com.norlavio.reader.bookreader.bean.TemplateAdEntity;
import com.norlavio.reader.bookreader.contract.OnLoadListener;
import com.norlavio.reader.bookreader.view.page.PageStyle;
import com.norlavio.reader.bookreader.view.page.PageView;
import com.norlavio.reader.bookreader.view.page.ReadSettingManager;
import com.norlavio.reader.bookreader.view.widget.RecommendLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageAdManager {
    /**
     * View for the current special page: the ad entity's view or a RecommendLayout, or null before
     * any page is rendered.
     */
    View currentView;
    /**
     * Entity on display; AdUtils keeps the newest loaded one separately, and renderAdPage decides
     * when to swap.
     */
    BaseAdEntity adEntity;
    AdUtils adUtils;
    Paint paint = new Paint();
    private final RectF mBgRect = new RectF();
    ReadSettingManager readSettingManager;
    TextPaint textPaint;

    /**
     * real_ad_rl holds the live view while it is visible; temp_ad_rl holds views laid out off page
     * so they can be captured.
     */
    FrameLayout realAdContainer;
    FrameLayout tempAdContainer;
    PageView pageView;
    BookReaderActivity activity;
    /**
     * Capture helper for the end page; replaced on each renderEndPage call.
     */
    ViewHelper viewHelper;
    OnExpressAdCloseListener closeListener;
    String bookStatus;
    /**
     * The constructor starts the first ad request at once, so an ad can already be loaded when the
     * first ad page is rendered.
     */
    public PageAdManager(BookReaderActivity activity) {
        this.activity = activity;
        realAdContainer = activity.findViewById(R.id.real_ad_rl);
        pageView = activity.findViewById(R.id.read_pv_page);
        tempAdContainer = activity.findViewById(R.id.temp_ad_rl);
        readSettingManager = ReadSettingManager.getInstance();
        adUtils = new AdUtils(tempAdContainer);
        adUtils.loadAd(activity);
        textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#5D5D5D"));
        textPaint.setTextSize(ScreenUtils.dip2px(AppApplication.getApplication(), 18));
        textPaint.setAntiAlias(true);
    }

    /**
     * Screen-space bounds of the free-time prompt, exposed by getRectF; it keeps its last value
     * when the prompt isn't drawn.
     */
    RectF freeTextRect = new RectF();
    private void drawAdView(Canvas canvas) {
        // The ad is centred vertically by shifting the canvas down half the leftover height; a
        // 2000-pixel screen and an 800-pixel view shift by 600. Everything below draws in this
        // shifted space.
        float heightHalf = (ScreenUtils.getScreenHeight() - currentView.getHeight()) / 2f;
        canvas.translate(0, heightHalf);
        // Template ads get a background the size of the view in the page style's button colour,
        // using the night style in night mode.
        if (adEntity instanceof TemplateAdEntity) {
            String btnColorValue = readSettingManager.isNightMode() ? PageStyle.NIGHT.getBtnColor() : readSettingManager.getPageStyle().getBtnColor();

            mBgRect.left = 0;
            mBgRect.right = ScreenUtils.getScreenWidth(activity);
            mBgRect.top = 0;
            mBgRect.bottom = currentView.getHeight();
            paint.setColor(Color.parseColor(btnColorValue));
            canvas.drawRect(mBgRect, paint);
        }

        // Without a usable bitmap only the background, if any, is drawn.
        Bitmap bitmap = adEntity.getAdBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        Rect mSrcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Source and destination rectangles are the same, so the bitmap is drawn unscaled at the
        // top left of the shifted canvas.
        canvas.drawBitmap(bitmap, mSrcRect, mSrcRect, null);
        if(AppConfigManager.getInstance().getFreeModeSwitch()){
            if (readSettingManager.isNightMode()) {
                textPaint.setColor(Color.parseColor("#FFFFFF"));
            } else {
                textPaint.setColor(Color.parseColor("#5D5D5D"));
            }
            // getFreeTime is divided by 60 with integer division, so 1800 shows as 30 and 90 shows
            // as 1.
            String free = "看视频免"+AppConfigManager.getInstance().getFreeTime() / 60+"分钟广告 >";
            float length = textPaint.measureText(free);
            // The text is centred horizontally, with its baseline 35 dp below the bitmap.
            float v = (ScreenUtils.getScreenWidth(AppApplication.getApplication()) - length) / 2;
            float y = bitmap.getHeight() + ScreenUtils.dip2px(AppApplication.getApplication(), 35);
            canvas.drawText(free, v, y, textPaint);
            // Adding heightHalf converts back to screen coordinates; the tap area starts 15 dp
            // below the bitmap, which is 20 dp above the baseline, and ends 15 dp below the
            // baseline.
            freeTextRect.top = bitmap.getHeight() + heightHalf + ScreenUtils.dip2px(AppApplication.getApplication(), 15);
            freeTextRect.bottom = heightHalf + y + ScreenUtils.dip2px(AppApplication.getApplication(), 15);
            freeTextRect.left = v;
            freeTextRect.right = v + length;
        }

    }

    /**
     * Destroys the previous helper, releasing its bitmap and layout listener, before capturing
     * currentView again. The canvas is painted only when the capture callback fires later, from a
     * posted task or a layout change, not during this call.
     */
    private void getDrawingBitmap(Canvas canvas) {
        if (viewHelper != null) {
            viewHelper.destroy();
        }
        viewHelper = new ViewHelper(currentView, new ViewHelper.ViewLoadCallback() {
            @Override
            public void onDrawingCacheReady(Bitmap bitmap) {
                Log.e("renderEndPage","onDrawingCacheReady");
                viewHelper.drawBitmap(canvas);
            }
        });
    }

    public RectF getRectF() {
        return freeTextRect;
    }

    /**
     * Returns true when no displayable ad is ready, and in that case starts another request
     * without checking adUtils.loading. It first adopts AdUtils' latest entity if none is held,
     * which is what gives renderAdPage an entity to work with.
     */
    public boolean adViewIsNull() {
        if (adEntity == null) {
            adEntity = adUtils.getAdView();
        }
        if(adEntity == null){
            adUtils.loadAd(activity);
            return true;
        }
        if (adEntity.getAdView() == null) {
            adUtils.loadAd(activity);
            return true;
        }else {
            return false;
        }
    }

    public void inVisible() {
        realAdContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Moves currentView from the temporary container into the real one at its measured size,
     * centred, so the live view covers the painted picture. A new ad is requested when none is
     * held, or when the current one has been shown and no request is running.
     */
    public void visible() {
        if (currentView == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = currentView.getWidth();
        layoutParams.height = currentView.getHeight();
        // removeView does nothing on a container that isn't the view's parent, so this works
        // whether the view sat in the temporary container or not.
        tempAdContainer.removeView(currentView);
        realAdContainer.removeAllViews();
        realAdContainer.addView(currentView,  layoutParams);
        realAdContainer.setVisibility(View.VISIBLE);
        if (adEntity == null) {
            adUtils.loadAd(activity);
        } else if (adEntity.isShow()) {
            if (!adUtils.loading) {
                adUtils.loadAd(activity);
            }
        }
        // Showing an end page logs endpage_show, with book_status "end" when bookStatus is "1" and
        // "updating" otherwise.
        if (currentView instanceof RecommendLayout) {
            Map<String, String> params = new HashMap<>();
            params.put("book_status", TextUtils.equals(bookStatus, "1") ? "end" : "updating");
            StatisticUtils.umengEvent("endpage_show", params);
        }
    }

    /**
     * Hides the live container and empties both containers; currentView and adEntity keep their
     * values.
     */
    public void clearAllView() {
        realAdContainer.setVisibility(View.INVISIBLE);
        realAdContainer.removeAllViews();
        tempAdContainer.removeAllViews();
    }

    public void loadAd() {
        if (adUtils != null) {
            adUtils.loadAd(activity);
        }
    }

    /**
     * Detaches the view from whatever parent holds it; null or parentless views are left alone.
     */
    public synchronized void removeView(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Any end-page view left over is dropped first, so an ad view takes its place.
     */
    public void renderAdPage(Canvas canvas) {
        Log.e("renderAdPage","renderAdPage--");
        if (currentView instanceof RecommendLayout) {
            currentView = null;
            realAdContainer.removeAllViews();
        }
        // adEntity is first filled by adViewIsNull; until then an ad page draws nothing.
        if (adEntity == null) {
            return;
        }

        BaseAdEntity adView = adUtils.getAdView();


        // Swap rule: once the shown entity has been displayed and AdUtils holds a different one,
        // its views are detached and it is destroyed, and the newer one is adopted below.
        // Otherwise an existing view is simply redrawn.
        if (adEntity.isShow() && adEntity != adView) {
            Log.e("renderAdPage","renderAdPage-- mAdEntity != adView");
            if (currentView != null) {
                realAdContainer.removeView(currentView);
                tempAdContainer.removeView(currentView);
            }
            adEntity.destroy();
        } else {
            Log.e("renderAdPage","renderAdPage-- mAdEntity === adView" + adEntity.isShow() + (adEntity == adView));
            if (currentView != null) {
                drawAdView(canvas);
                return;
            }
        }

        // Adopting the entity replaces the load listener AdUtils set; from here on only its close
        // event matters, and it advances the page through goNext.
        adEntity = adView;
        adEntity.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onClose() {
                if (closeListener != null) {
                    closeListener.goNext();
                }
            }
        });

        // currentView stays null when the entity has no view, so the next call goes through
        // adoption again.
        currentView = adEntity.getAdView();

        if (currentView != null) {
            Log.e("renderAdPage","renderAdPage--1");
            drawAdView(canvas);
        }
    }


    /**
     * The end-page view is built once and reused; later calls re-add and restyle it only if it was
     * detached, then capture it again.
     */
    public void renderEndPage(List<RecListBean.DataBean> recListBeans, String mBookStatus, Canvas canvas) {
        bookStatus = mBookStatus;
        if (currentView instanceof RecommendLayout) {
            if (currentView.getParent() == null) {
                ((RecommendLayout) currentView).setNightMode(readSettingManager.isNightMode(), readSettingManager.getPageStyle());
                tempAdContainer.addView(currentView);
            }
            getDrawingBitmap(canvas);
            return;
        }

        currentView  = new RecommendLayout(activity);
        ((RecommendLayout) currentView).setNightMode(readSettingManager.isNightMode(), readSettingManager.getPageStyle());
        ((RecommendLayout) currentView).setRecListData(recListBeans, mBookStatus);

        ((RecommendLayout) currentView).setOnListChangeListener(new RecommendLayout.OnListChangeListener() {

            // A list change calls reDraw, because the canvas holds only a captured picture of the
            // list.
            @Override
            public void change() {
                if (closeListener != null) {
                    closeListener.reDraw();
                }
            }

            // Tapping a book finishes the reader and opens that book's detail page through ARouter
            // with fixed source extras.
            @Override
            public void itemClick(String mBookId) {
                // 结束页 点击查看书籍
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
                ARouter.getInstance().build("/bookreader/BookDetailActivity")
                        .withString("readSrcEid", "9")
                        .withString("srcEid", "9")
                        .withString("mBookId", mBookId)
                        .withString("top_source", "reader")
                        .navigation();
            }
        });

        tempAdContainer.addView(currentView);
        getDrawingBitmap(canvas);
    }

    /**
     * Page callbacks: goNext after an ad is closed, reDraw after the recommendation list changes.
     */
    public interface OnExpressAdCloseListener {
        void goNext();
        void reDraw();
    }

    public void setOnExpressAdCloseListener(OnExpressAdCloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
