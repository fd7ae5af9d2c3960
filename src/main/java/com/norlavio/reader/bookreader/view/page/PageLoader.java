/*
 * Lays out chapter text into lists of BookTxtPage and paints the current page into the bitmaps of
 * a PageView; in scroll mode it feeds the same pages to a RecyclerView through ContentAdapter
 * instead. Chapter data comes from ChapterManager. loadPages splits each chapter into lines with
 * Paint.breakText and ReaderUtils.getLineInfo, and inserts ad pages and an end-of-book page along
 * the way. The lists curChapterPages, prevChapterPages and nextChapterPages rotate on every
 * chapter switch, while curPage and curPageIndex track the reading position. drawPage paints the
 * background strip (title, page counter, time and battery) and then the content: a status tip, the
 * error page, an ad, the end page, or text with a read-aloud highlight and lock overlays. The lock
 * overlays also record the tap rectangles of their buttons. Subclasses supply loadCurrentChapter
 * and setChapterContent.
 */
package com.norlavio.reader.bookreader.view.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.mob.shell.business.novel.NovelConfig;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.bean.BookChapter;
import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.event.AudioEvent;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.DebugLog;
import com.norlavio.reader.baselib.utils.IoUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.StringUtils;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.activity.BookReaderActivity;
import com.norlavio.reader.bookreader.audiobook.AudioBookHelper;
import com.norlavio.reader.bookreader.bean.LineData;
import com.norlavio.reader.bookreader.bean.WordData;
import com.norlavio.reader.bookreader.bean.page.BookTxtPage;
import com.norlavio.reader.bookreader.view.ad.PageAdManager;
import com.norlavio.reader.bookreader.view.bean.RectBtnBean;
import com.norlavio.reader.bookreader.view.readutils.ChapterManager;
import com.norlavio.reader.bookreader.view.readutils.ReaderUtils;
import com.norlavio.reader.bookreader.view.scroll.ContentAdapter;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Abstract base for the reader's page engine. Subclasses must implement loadCurrentChapter and
 * setChapterContent; everything else here, including layout, page turning, scroll-mode loading and
 * lock-screen drawing, is shared.
 */
public abstract class PageLoader {

    /**
     * Pattern passed to StringUtils.dateConvert in drawBattery, giving a 24-hour hour:minute clock
     * in the bottom-right corner.
     */
    public static final String TIME_FORMAT = "HH:mm";
    /**
     * 正在加载
     */
    public final static int STATUS_LOADING = 1;
    /**
     * 加载完成
     */
    public final static int STATUS_FINISH = 2;
    /**
     * 加载失败 (点击重试)
     */
    public final static int STATUS_ERROR = 3;
    /**
     * 文章内容(空白)
     */
    public final static int STATUS_EMPTY = 4;
    /**
     * 正在排版
     */
    public final static int STATUS_PARSING = 5;
    /**
     * 文件解析错误
     */
    public final static int STATUS_PARSE_ERROR = 6;
    /**
     * 目录列表为空
     */
    public final static int STATUS_CATALOG_EMPTY = 7;
    /**
     * 预留
     */
    public final static int STATUS_RESERVED = 8;
    private static final String TAG = "PageLoader";
    private static final int DEFAULT_MARGIN = 15;
    private static final int DEFAULT_TIP_SIZE = 12;
    private static final int EXTRA_TITLE_SIZE = 4;
    // 上一次收到的朗读位置
    int tempChapterOffset;
    /**
     * 绘制章节标题的画笔
     */
    private Paint titleTextPaint;
    /**
     * 绘制内容的画笔
     */
    private TextPaint contentPaint;
    /**
     * 绘制重试按钮文字的画笔
     */
    private TextPaint retryTextPaint;
    /**
     * Paints for the lock screen and the error page. vipTextPaint is underlined for the VIP and
     * batch links, btnTextPaint and btnStrokePaint are recoloured by setBtnStyle before each
     * button, and discountPaint and discountBgPaint draw the discount badge. lockTextPaint has its
     * size, flags and colour changed while the lock rows are drawn, so each drawing method resets
     * what it needs before use.
     */
    private TextPaint vipTextPaint;
    private TextPaint btnTextPaint;
    private TextPaint discountPaint;
    private TextPaint errorTextPaint;
    private TextPaint vipBtnPaint;
    private TextPaint lockTextPaint;
    private Paint lockGradientPaint;
    private Paint bgPaint;
    private Paint retryPaint;
    private Paint discountBgPaint;
    private Paint btnStrokePaint;
    /**
     * Fill colour of the read-aloud highlight rectangles behind spoken characters; setNightMode
     * swaps it between a day value and a night value.
     */
    private Paint voiceHighlightPaint;
    /**
     * 绘制提示的画笔
     */
    private Paint headerPaint;
    /**
     * 绘制电池的画笔
     */
    private Paint batteryPaint;
    /**
     * Static, so it is shared by every loader instance. When true, drawPayLockContent shows the
     * second position_order button whatever the book_vip_stay status is.
     */
    public static boolean isVipReader;
    private PageStyle pageStyle;
    /**
     * Current turning mode. SCROLL routes all display through recyclerView and scrollPages, while
     * every other mode draws bitmaps through pageView.
     */
    protected PageMode pageMode;
    private Context context;
    private ReadSettingManager readSetting;

    private PageView pageView;
    /**
     * Page painted by drawContent and used as the anchor for page turns. It is set to a blank
     * BookTxtPage when a chapter cannot be loaded, and to null by clearData.
     */
    public BookTxtPage curPage;
    /**
     * Page that was showing before the last turn. cancelPageTurn restores it when a turn stays
     * inside one chapter, and isAdCancelPage checks whether it was an ad page or an end page.
     */
    private BookTxtPage lastPage;
    /**
     * Container of the bottom banner ad, supplied through setBottomAdLL. toFreeAd and freeAdOver
     * dereference it without a null check, so it must be set before either one runs.
     */
    LinearLayout bottomAdLayout;
    /**
     * Subscription of the background layout of the next chapter. It is disposed whenever a new
     * preload starts, when a chapter is reopened, and in clearData, so an old result cannot
     * replace a newer cache.
     */
    private Disposable preLoadDisposable;
    // 当前章的页面列表
    private List<BookTxtPage> curChapterPages;
    // 上一章的页面列表缓存
    private List<BookTxtPage> prevChapterPages;
    // 下一章的页面列表缓存
    private List<BookTxtPage> nextChapterPages;
    // 是否打开过章节
    private boolean isChapterOpened;
    // 加载器的状态
    public int status = STATUS_LOADING;
    /**
     * Set only by clearData and reported by isClose.
     */
    private boolean isClosed;

    /**
     * Stays true until openChapter runs for the first time. prepareDisplay will not open a chapter
     * by itself while this is true, so the first open must come from an explicit openChapter call.
     */
    private boolean isFirstOpen = true;
    /**
     * Chapter index held before the most recent switch or cancel. cancelPageTurn compares it with
     * the current chapter to tell whether a cancelled turn had crossed a chapter boundary forwards
     * or backwards.
     */
    private int prevChapterIndex = 0;
    // 书籍数据管理
    ChapterManager chapterManager = new ChapterManager();
    // 字体的颜色
    private int textColor;
    // 字体的大小
    private int textSize;
    // 背景色
    private int bgColor;
    // 锁章渐变阴影色
    int shadowColor;
    // 电池电量
    private int batteryLevel;
    // 行间距
    private int lineSpacing;
    // 标题字体大小
    private int titleLineSpacing;
    // 段落距离
    private int paragraphSpacing;
    // 标题行间距
    private int titleParagraphSpacing;
    // 标题上边距
    private int titleGap;
    private int unusedTextHeight = 60;
    // 当前页面的坐标
    private int curPageIndex = 0;
    // 是否开启章节中间广告
    boolean isMidAdEnabled;
    // 每多少页插入一页广告
    int midAdFrequency = 5;
    // 页边距
    private int marginLeft;
    /**
     * Width available for one line, screenWidth minus marginLeft on both sides. loadPages uses it
     * to break lines; drawing uses the x positions already stored in each WordData.
     */
    private int contentWidth;
    /**
     * Top offset of the header text. The default of 15 px is kept only when the context is not an
     * Activity; otherwise initData replaces it with the notch or status-bar height plus 10 px.
     */
    private int headerHeight = 15;
    /**
     * Space kept free at the bottom of the text area (20dp + 12dp) for the page counter and the
     * clock row; getChapterVisibleHeight subtracts it.
     */
    private int bottomReserveHeight;
    private int screenWidth;
    private int screenHeight;
    /**
     * Tap area of the auto-purchase checkbox and its label. Both lock-drawing methods rewrite it
     * in place, and getAutoPayRect returns this same instance.
     */
    private final RectF autoPayRect = new RectF();
    //第一个按钮位置
    public RectBtnBean payBtnRect = new RectBtnBean();
    //第二个按钮位置
    public RectBtnBean secondBtnRect = new RectBtnBean();

    /**
     * Tap areas of the VIP button and of the batch-purchase button. Each lock-drawing method
     * clears all four button rectangles first, so a page without those buttons does not keep areas
     * left by an earlier page.
     */
    public RectBtnBean vipBtnRect = new RectBtnBean();

    public RectBtnBean batchBtnRect = new RectBtnBean();
    protected boolean isPageLoaded = false;

    String bookId;
    /**
     * Created in initAd. It draws the in-chapter ad pages and the end page and controls the
     * visibility of the ad view. getPrevPage and getNextPage ask it whether the ad view has
     * loaded.
     */
    PageAdManager pageAdManager;

    /**
     * Scroll-mode container holding upDownRecyclerView and upDownTitle. It is shown in place of
     * pageView when pageMode is SCROLL.
     */
    RelativeLayout scrollLayout;
    RecyclerView recyclerView;

    TextView titleView;
    /**
     * Adapter built in initAdapter over the scrollPages list itself, so every insertion into or
     * removal from scrollPages must be followed by one of the notify calls, as the scroll methods
     * do.
     */
    ContentAdapter contentAdapter;
    // 待定位的文字下标
    int pendingTextOffset = -1;

    /**
     * The background bitmap always comes from pageView.getBgBitmap. With isUpdateTime set, only
     * the clock and battery strip is repainted and the content is left as drawn; otherwise the
     * content is drawn into the given bitmap as well. invalidate then asks the view to redraw.
     */
    void drawPage(Bitmap bitmap, boolean isUpdateTime) {
        drawBackground(pageView.getBgBitmap(), isUpdateTime);
        if (!isUpdateTime) {
            drawContent(bitmap);
        }
        //更新绘制
        pageView.invalidate();
    }

    /**
     * Position of the ad page that read-aloud reached. voiceTimeoutRunnable turns the page only if
     * the reader is still on that same page.
     */
    int voiceClickPos;

    public boolean pageIsAD() {
        //校验下当前页是否广告页
        if (curPage != null && curPage.isCustomView) {
            return true;
        }
        return false;
    }

    public boolean pageIsEnd() {
        //校验下当前页是否结束页
        if (curPage != null && curPage.isEndPage) {
            return true;
        }
        return false;
    }

    /**
     * Turns the page automatically as read-aloud advances. Events are ignored unless the layout is
     * finished and the event is for this book and the current chapter. If an event jumps past the
     * page end while the previous offset was still before it, the offset is clamped to the end.
     * For example, with endWordIndex 300, tempChapterOffset 280 and an event at 310, the offset
     * becomes 300 and the page turns. Without the clamp the exact-equality test below would miss
     * the page end.
     */
    public void handleNext(AudioEvent audioEvent) {
        if (status != STATUS_FINISH) {
            return;
        }
        if (audioEvent != null && curPage != null) {
            if (!TextUtils.equals(bookId, audioEvent.bookId)) {
                return;
            }
            if (getChapterPos() != audioEvent.chapterIndex) {
                return;
            }
            int chapterOffset = audioEvent.chapterOffset;
            int endWordIndex = curPage.getEndWordIndex();
            curPage.getFirstWordIndex();
            Log.e("click_next", "endWordIndex--" + endWordIndex + "-chapterOffset-" + chapterOffset + "-tempChapterOffset-" + tempChapterOffset);
            if (chapterOffset > endWordIndex && tempChapterOffset < endWordIndex) {
                chapterOffset = endWordIndex;
            }
            // Remembered for the next event, so the clamp above fires only on the first event that
            // crosses the page end.
            tempChapterOffset = chapterOffset;
            if (chapterOffset == endWordIndex) {
                skipToNextPage();
                // Read-aloud does not speak ad pages. If the turn landed on one,
                // voiceTimeoutRunnable moves past it after five seconds unless the reader has
                // moved in the meantime.
                if (curPage != null && curPage.isCustomView) {
                    voiceClickPos = curPage.getPosition();
                    handler.postDelayed(voiceTimeoutRunnable, 5_000);
                }
            }
        }
    }

    // 开始所读的文字下标
    int voiceStartIndex = 0;
    // 朗读的文字下标
    int voiceEndIndex = 0;
    // 可滑动列表
    List<BookTxtPage> scrollPages = new ArrayList<>();
    /**
     * Adapter position of the first visible scroll item, updated on every onScrolled call;
     * toFreeAd reads it through getScrollFirstPage.
     */
    int firstVisibleScrollPos;
    /**
     * Chapters requested before and after the loaded scroll range. addScrollData matches each
     * incoming chapter against them, and the state with both set to 0 is treated as not yet
     * initialised.
     */
    int preChapterRequestIndex = 0;
    int nextChapterRequestIndex = 0;
    /**
     * Set when a request for an earlier or a later chapter goes out and cleared when its pages
     * arrive or when resetState reports that chapter. While set, onScrolled does not send the same
     * request again.
     */
    boolean isPreLoading = false;//处于加载状态中
    boolean isLoadingMore = false;//处于加载状态中
    /**
     * Chapter of the first visible item when scrolling last stopped. onScrollStateChanged reports
     * a chapter change only when this differs.
     */
    int lastScrollChapter;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds the loader. It runs voiceTimeoutRunnable, and closeBook sets it to null.
     */
    Handler handler = new Handler();
    private boolean isNightMode;

    private boolean canTurnPage() {
        // No turning while a layout is in progress or has failed to parse. An error status is
        // turned back into loading, which makes the turn methods skip the in-chapter step and try
        // the adjacent chapter.
        if (status == STATUS_PARSING || status == STATUS_PARSE_ERROR) {
            return false;
        }

        if (status == STATUS_ERROR) {
            status = STATUS_LOADING;
        }

        return true;
    }

    /**
     * 无动画模式下根据当前页是否广告页切换广告的显示
     */
    private void checkIsNoneAnimaMode() {
        // With no turning animation, the ad view must be shown or hidden directly to match the new
        // page. While an audiobook is playing, pageView's running listener is also stopped.
        if (pageMode == PageMode.NONE) {
            if (pageAdManager != null) {
                if (curPage != null && curPage.isCustomView) {
                    pageAdManager.visible();
                } else {
                    pageAdManager.inVisible();
                }
            }
        }
        boolean audioBookRunning = AudioBookProvider.getInstance().isAudioBookRunning();
        if (pageMode == PageMode.NONE && audioBookRunning) {
            pageView.getOnRunningListener().stop();
        }
    }

    /**
     * 页面变化监听器
     */
    public interface OnPageChangeListener {
        /**
         * 请求章节内容
         *
         * @param chapters:需要请求的章节列表
         */
        void requestChapters(List<Integer> chapters);

        /**
         * Single-chapter request used by scroll mode, by openChapter and when content is found
         * empty; the list form takes several chapters at once.
         */
        void requestChapters(int position);

        /**
         * 章节切换
         *
         * @param pos:切换章节的序号
         */
        void onChapterChange(int pos);

        /**
         * 页面改变
         *
         * @param pos：当前页面的序号
         */
        void onPageChange(int pos);

        /**
         * Receives the total page count of the new chapter, ad pages and end page included, from
         * chapterChangeCallback.
         */
        void onPageCountChange(int count);

        void loadBottomAd();

        void onPageScrollChange();

        /**
         * Supplies the books shown on the end page. drawContent draws the end page only when this
         * returns a non-null list.
         */
        List<RecListBean.DataBean> getRecommendList();

        /**
         * Asks the host to buy the given chapter with coins. refreshRecycler and the scroll
         * listener call it instead of laying out a priced chapter when auto-purchase is on and the
         * balance covers the price.
         */
        void autoPayUnlock(int mCurChapterPos);
    }

    /**
     * Null-safe clear, used by clearData before dropping its references to the page lists.
     */
    private void clearList(List list) {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Chapter being bought by scroll-mode auto-purchase. When that chapter's pages arrive,
     * addScrollData removes every page from this chapter onwards before appending the new pages.
     */
    int autoUnlockChapterPos;

    public PageLoader(PageView pageView, String bookId, RelativeLayout rLayout) {
        this.pageView = pageView;
        context = pageView.getContext();
        this.bookId = bookId;
        scrollLayout = rLayout;
        // The RelativeLayout must contain upDownRecyclerView and upDownTitle, or the init steps
        // below fail on null views. The order of the steps matters. initData computes sizes and
        // textSize, which initAdapter passes on. initAdapter must run before initPaint, because
        // initPaint ends in setNightMode and setPageStyle, which use contentAdapter, scrollLayout
        // and titleView. initViewDistance needs headerHeight and the text colour that setPageStyle
        // set.
        recyclerView = rLayout.findViewById(R.id.upDownRecyclerView);
        titleView = rLayout.findViewById(R.id.upDownTitle);
        // 初始化数据
        initData();
        // 初始化适配器
        initAdapter();
        // 初始化画笔
        initPaint();
        // 初始化标题的尺寸
        initViewDistance();

        initPageView();

        // Last step, because PageAdManager is built from the context cast to BookReaderActivity.
        initAd();
    }

    private void initAd() {
        if (context != null) {
            // The context must be a BookReaderActivity, or this cast throws ClassCastException.
            // When an ad is closed, goNext drops the ad page and moves on, and reDraw repaints
            // only in the bitmap modes, because scroll mode renders through the adapter.
            pageAdManager = new PageAdManager((BookReaderActivity) context);
            pageAdManager.setOnExpressAdCloseListener(new PageAdManager.OnExpressAdCloseListener() {
                @Override
                public void goNext() {
                    closeAdGoNext();
                }

                @Override
                public void reDraw() {
                    if (pageMode != PageMode.SCROLL) {
                        drawCurrentPage();
                    }
                }
            });
        }
    }

    /**
     * Book and chapter of the latest read-aloud position, set by setStartTextIndex and
     * drawVoiceBg. isVoiceMode and isVoiceModeBook compare them with the open book and chapter.
     */
    private int voiceChapterPos;
    private String voiceBookId;
    Runnable voiceTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs five seconds after read-aloud reached an ad page, and turns only if the reader
            // is still on that ad page with read-aloud active for this book. The first test covers
            // an ad inside the spoken chapter. The second covers an ad at the last position of the
            // chapter just before the spoken one.
            if (curPage != null && curPage.isCustomView && isVoiceModeBook()) {
                if (voiceClickPos == curPage.getPosition() && getChapterPos() == voiceChapterPos) {
                    skipToNextPage();
                }
                if (getChapterPos() + 1 == voiceChapterPos && curPage.getPosition() == curChapterPages.size() - 1 && voiceClickPos == curPage.getPosition()) {
                    skipToNextPage();
                }
            }
        }
    };

    /**
     * 关闭广告后移除广告页并翻到下一页
     */
    private boolean closeAdGoNext() {
        ((BookReaderActivity) context).hideReadMenu();
        // Removes the closed ad page and renumbers the pages after it. For example, with an ad at
        // position 5 among 12 pages, pages 6 to 11 become 5 to 10, curPage becomes the page at 4,
        // and turnToNextPage moves to the new page 5. curPage must be non-null with position at
        // least 1, because the page before it is read.
        int position = 0;
        if (curPage != null) {
            position = curPage.getPosition();
            curChapterPages.remove(curPage);
            pageAdManager.inVisible();
        }
        for (int i = position; i < curChapterPages.size(); i++) {
            BookTxtPage bookTxtPage = curChapterPages.get(i);
            // Pages whose total has not been set yet get the list size plus one.
            if (bookTxtPage.getTotalPage() == 0) {
                bookTxtPage.setTotalPage(curChapterPages.size() + 1);
            }
            bookTxtPage.setPosition(i);
        }
        curPage = curChapterPages.get(position - 1);
        turnToNextPage();
        return true;
    }

    /**
     * 跳转到指定章节
     *
     * @param chapterPos 章节序号
     */
    public void skipToChapter(int chapterPos) {
        // 设置参数
        setCurrentChapterPos(chapterPos);
        // Restarts at the first page. Both neighbour caches and any preload in flight are
        // discarded because they belong to the previous position, and openChapter lays the chapter
        // out again.
        curPageIndex = 0;
        prevChapterPages = null;
        if (null != preLoadDisposable) {
            preLoadDisposable.dispose();
        }
        nextChapterPages = null;
        // 重新打开章节
        openChapter();
    }

    /**
     * 跳转到指定章节并保留当前页码
     */
    public void skipToChapterPage(int chapterPos) {
        // 设置参数
        setCurrentChapterPos(chapterPos);
        // Same reset as skipToChapter except that curPageIndex is kept. openChapter clamps it to
        // the new page count, and loadPages moves it when pendingTextOffset is set.
        prevChapterPages = null;
        if (null != preLoadDisposable) {
            preLoadDisposable.dispose();
        }
        nextChapterPages = null;
        // 重新打开章节
        openChapter();
    }

    public void chapterError(int chapterIndex) {
        // Stores an error-status entry for the chapter, so loadPageList returns a single error
        // page for it. In scroll mode that page is appended through refreshRecycler. In the bitmap
        // modes the page is redrawn only if the failed chapter is the current one.
        BookChapterInfo bookChapterInfo = new BookChapterInfo();
        bookChapterInfo.setStatus(STATUS_ERROR);
        chapterManager.addData(chapterIndex, bookChapterInfo);
        Log.e("chapterError", "chapterError" + chapterIndex);
        if (pageMode == PageMode.SCROLL) {
            refreshRecycler(bookChapterInfo, chapterIndex);
        } else {
            if (chapterIndex == getChapterPos()) {
                DebugLog.e("PageLoader", "dealLoadPageList-2");
                dealLoadPageList(chapterIndex);
                curPage = getCurPage(0);
                //跳转到第一页
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChange(0);
                }
                pageView.drawCurPage(false);
            }
        }
    }

    public void setBottomAdLL(LinearLayout bottomAdLayout) {
        this.bottomAdLayout = bottomAdLayout;
    }

    public PageAdManager getAdManager() {
        return pageAdManager;
    }

    public RectF getAutoPayRect() {
        return autoPayRect;
    }

    /**
     * 状态栏高度离章节名的长度
     */
    private int titleTop;
    /**
     * 页面变化监听
     */
    protected OnPageChangeListener pageChangeListener;

    /**
     * 初始化数据
     */
    private void initData() {
        // Loads the mid-chapter ad switch and frequency, the saved settings, the margin and the
        // text sizes. It then computes the header offset: the notch height plus 10 px, or the
        // status-bar height plus 10 px when there is no notch or the notch height is reported as 0
        // or less.
        isMidAdEnabled = AppConfigManager.getInstance().getReadMidAdSwitch();
        midAdFrequency = AppConfigManager.getInstance().getReadMidFrequency();
        readSetting = ReadSettingManager.getInstance();
        // 获取配置
        pageMode = readSetting.getPageMode();
        pageStyle = readSetting.getPageStyle();
        // A 15dp margin, for example 45 px if dip2px uses a density of 3; contentWidth below is
        // then 1080 - 90 = 990 px on a 1080 px wide screen.
        marginLeft = ScreenUtils.dip2px(context, 15);
        // 配置文字
        setUpTextParams(readSetting.getTextSize());
        if (context instanceof Activity) {
            if (ImmersionBar.hasNotchScreen((Activity) context)) {
                int notchHeight = ImmersionBar.getNotchHeight((Activity) context);
                if(notchHeight<=0){
                    //如有凹槽判断是否有返回值，若为0取statusHeight
                    headerHeight = ImmersionBar.getStatusBarHeight((Activity) context) +10;
                }else{
                    headerHeight = notchHeight+10;
                }
            } else {
                headerHeight = ImmersionBar.getStatusBarHeight((Activity) context) +10;
            }
        }
        // Distance from the top of the screen to the first text baseline area: the header offset
        // plus 30dp for the header line. setMargin can replace it later.
        titleTop = headerHeight + ScreenUtils.dip2px(context, 30);
        bottomReserveHeight = ScreenUtils.dip2px(context, 20) + ScreenUtils.dip2px(context, 12);
        // 初始化宽高
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight();
        contentWidth = screenWidth - marginLeft * 2;
    }

    /**
     * 初始化页面视图
     */
    private void initPageView() {
        //配置参数
        pageView.setPageMode(pageMode);
        // Passes the background colour to pageView. bgColor is set by setPageStyle during
        // initPaint, which runs before this step.
        pageView.setBgColor(bgColor);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // textColor and bgColor are still 0 when these paints are first coloured. setNightMode at
        // the end of this method calls setPageStyle, which assigns both values and recolours
        // headerPaint, titleTextPaint, contentPaint and bgPaint.
        voiceHighlightPaint = new Paint();
        voiceHighlightPaint.setColor(Color.parseColor("#C6DCCB"));
        headerPaint = new Paint();
        headerPaint.setColor(textColor);
        headerPaint.setTextAlign(Paint.Align.LEFT);
        headerPaint.setTextSize(ScreenUtils.dip2px(context, 12));
        headerPaint.setAntiAlias(true);
        headerPaint.setSubpixelText(true);

        retryTextPaint = new TextPaint();
        retryTextPaint.setTextSize(ScreenUtils.dip2px(context, 16));
        retryTextPaint.setColor(context.getResources().getColor(R.color.white));
        retryTextPaint.setAntiAlias(true);

        vipTextPaint = new TextPaint();
        vipTextPaint.setTextSize(ScreenUtils.dip2px(context, 15));
        vipTextPaint.setColor(context.getResources().getColor(R.color.color_37373B));
        vipTextPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        vipTextPaint.setAntiAlias(true);

        btnTextPaint = new TextPaint();
        btnTextPaint.setTextSize(ScreenUtils.dip2px(context, 16));
        btnTextPaint.setColor(context.getResources().getColor(R.color.color_ff2146));
        btnTextPaint.setAntiAlias(true);

        discountPaint = new TextPaint();
        discountPaint.setTextSize(ScreenUtils.dip2px(context, 16));
        //设置字体是否使用抗锯齿
        discountPaint.setAntiAlias(true);

        errorTextPaint = new TextPaint();
        errorTextPaint.setColor(Color.parseColor("#CCCCCC"));
        errorTextPaint.setTextSize(ScreenUtils.dip2px(context, 14));
        //设置字体是否使用抗锯齿
        errorTextPaint.setAntiAlias(true);

        vipBtnPaint = new TextPaint();
        vipBtnPaint.setColor(Color.parseColor("#59441C"));
        vipBtnPaint.setTextSize(ScreenUtils.dip2px(context, 12));
        //设置字体是否使用抗锯齿
        vipBtnPaint.setAntiAlias(true);

        contentPaint = new TextPaint();
        contentPaint.setColor(textColor);
        contentPaint.setTextSize(textSize);
        //设置字体是否使用抗锯齿
        contentPaint.setAntiAlias(true);

        titleTextPaint = new TextPaint();
        titleTextPaint.setColor(textColor);
        // The title font size is held in titleLineSpacing, which setUpTextParams sets to textSize
        // plus 4dp, so titles render slightly larger than body text.
        titleTextPaint.setTextSize(titleLineSpacing);
        titleTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titleTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        //设置字体是否使用抗锯齿
        titleTextPaint.setAntiAlias(true);

        lockTextPaint = new TextPaint();
        contentPaint.setAntiAlias(true);

        bgPaint = new Paint();
        bgPaint.setColor(bgColor);

        lockGradientPaint = new Paint();

        retryPaint = new Paint();
        retryPaint.setAntiAlias(true);

        discountBgPaint = new Paint();
        discountBgPaint.setAntiAlias(true);

        btnStrokePaint = new Paint();
        btnStrokePaint.setAntiAlias(true);
        btnStrokePaint.setColor(context.getResources().getColor(R.color.color_ff2146));
        btnStrokePaint.setStrokeWidth(ScreenUtils.dip2px(context, 1));
        btnStrokePaint.setStyle(Paint.Style.STROKE);

        batteryPaint = new Paint();
        batteryPaint.setAntiAlias(true);
        batteryPaint.setDither(true);
        // Must run after all the paints above exist, because it recolours several of them and then
        // calls setPageStyle.
        setNightMode(readSetting.isNightMode());
    }

    /**
     * Icon for the no-network page, decoded in setNightMode for the current theme.
     * drawErrorContent needs it to be set.
     */
    Bitmap noNetBitmap;

    /**
     * 初始化滚动模式标题尺寸
     */
    private void initViewDistance() {
        // Sizes the scroll-mode title bar to the header offset plus 12dp, and lines its text up
        // with the left margin of the page text.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        p.height = headerHeight + ScreenUtils.dip2px(context, 12);
        titleView.setPadding(marginLeft, 0, 0, 0);
        titleView.setLayoutParams(p);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        titleView.setTextColor(textColor);
    }

    //绘制背景
    //顶部章节名及页码
    private void drawBackground(Bitmap bitmap, boolean isUpdateTime) {
        // The battery and clock are drawn here only on a time update. On a full draw they are
        // drawn by drawContent, on top of the text.
        Canvas canvas = new Canvas(bitmap);
        int bottomMargin = ScreenUtils.dip2px(context, 5);
        int statusHeight = headerHeight;
        int bottomAdHeight = getBottomAdHeight(chapterManager.getChapterInfo(getChapterPos()));
        if (!isUpdateTime) {
            canvas.drawColor(bgColor);
            // getFontMetrics().top is negative, so subtracting it puts the top of the glyphs at
            // headerHeight rather than the baseline.
            float top = statusHeight - headerPaint.getFontMetrics().top;
            // Before a layout has finished there is no curPage to read, so the chapter title is
            // taken from ChapterManager.
            if (status != STATUS_FINISH) {//抓不到数据
                if (getChapterPos() < chapterManager.getTotalChapter() && !TextUtils.isEmpty(chapterManager.getChapterTitle())) {
                    canvas.drawText(chapterManager.getChapterTitle(), marginLeft, top, headerPaint);
                }
            } else {
                if (curPage != null && !TextUtils.isEmpty(curPage.getTitle())) {
                    canvas.drawText(curPage.getTitle(), marginLeft, top, headerPaint);
                }
            }
            //页码距底部距离
            if (status == STATUS_FINISH) {
                // Baseline of the page counter: screen bottom, minus the font's bottom metric, the
                // 5dp margin and the banner height.
                float fontMetrics = screenHeight - headerPaint.getFontMetrics().bottom - bottomMargin - bottomAdHeight;
                if (curPage != null){
                    //不为广告、加载错误
                    if(!curPage.isCustomView&&curPage.getStatus()!=3) {
                        // Builds the "visible/total" counter without ad pages and the end page.
                        // For example, 14 pages on the last chapter with frequency 5 gives 13
                        // after removing the end page. Then 13 / 6 = 2 ad pages are removed,
                        // leaving 11, and the last-chapter rule prints total + 1, so "x/12".
                        int position = curPage.getVisiblePosition();
                        int diffCount = 0;
                        int voucherCount = curChapterPages.size();
                        if (getChapterPos() == chapterManager.getTotalChapter() - 1) {
                            voucherCount--;
                        }
                        // A page total stored on the page takes priority over the list size; the
                        // last-chapter decrement is applied again to that value.
                        if (curPage.getTotalPage() > 0) {
                            voucherCount = curPage.getTotalPage();
                            if (getChapterPos() == chapterManager.getTotalChapter() - 1) {
                                voucherCount--;
                            }

                        }
                        // Ad pages are subtracted only when mid-chapter ads are on and
                        // AppConfigManager.isAdEnabled is false. The condition has a further part
                        // that depends on getBookIsVip: above 1, only pages priced at 0 or less
                        // count; otherwise ChapterManager.isShowAd decides.
                        if (curPage.getBookIsVip() > 1) {
                            if (!AppConfigManager.isAdEnabled && isMidAdEnabled) {
                                if (curPage.getPrice() <= 0) {
                                    diffCount = voucherCount / (midAdFrequency + 1);
                                }
                            }
                        } else {
                            if (chapterManager.isShowAd() && !AppConfigManager.isAdEnabled && isMidAdEnabled) {
                                diffCount = voucherCount / (midAdFrequency + 1);
                            }
                        }
                        voucherCount -= diffCount;
                        String progress = position + "/" + voucherCount;
                        if (getChapterPos() == chapterManager.getTotalChapter() - 1) {
                            progress = position + "/" + (voucherCount + 1);
                        }

                        canvas.drawText(progress, marginLeft, fontMetrics, headerPaint);
                    }
                }
            }
        } else {
            //只擦除右下角时间和电池所在区域
            bgPaint.setColor(bgColor);
            // On a time update only the bottom-right quarter is cleared, from the horizontal
            // middle and one header text height above the clock row down to the screen edge, so
            // the text and the counter stay as they were.
            float heightHeader = screenHeight - bottomMargin - bottomAdHeight - headerPaint.getTextSize();
            canvas.drawRect(screenWidth / 2f, heightHeader, screenWidth, screenHeight, bgPaint);
        }
        if (isUpdateTime) {
            drawBattery(canvas, bottomMargin, bottomAdHeight);
        }
    }

    /**
     * 绘制内容区域
     */
    private void drawContent(Bitmap bitmap) {
        // Every status other than FINISH draws only a centred tip text. FINISH decides by page
        // type, in this order: an error page, an ad page, the end page, and finally normal text
        // with the lock overlay on top.
        Canvas canvas = new Canvas(bitmap);
        String tip;
        switch (status) {
            case STATUS_LOADING:
                tip = "正在加载中...";
                break;
            case STATUS_ERROR:
                tip = "加载失败(点击边缘重试)";
                break;
            case STATUS_EMPTY:
                tip = "文章内容为空";
                break;
            case STATUS_PARSING:
                tip = "正在排版请等待...";
                break;
            case STATUS_PARSE_ERROR:
                tip = "文件解析错误";
                break;
            case STATUS_CATALOG_EMPTY:
                tip = "目录列表为空";
                break;
            case STATUS_FINISH:
                if (curPage != null) {
                    if (curPage.getStatus() == STATUS_ERROR) {
                        drawErrorContent(canvas);
                        return;
                    }
                    if (curPage.isCustomView) {
                        Log.e("renderAdPage", "renderAdPage");
                        // Ad and end pages return early, so the battery and clock are not drawn on
                        // them, and drawBattery itself also refuses ad pages.
                        pageAdManager.renderAdPage(canvas);
                        return;
                    }
                    if (curPage.isEndPage) {
                        Log.e("renderAdPage", "renderEndPage");
                        List<RecListBean.DataBean> bookInfoBeanList = pageChangeListener.getRecommendList();
                        if (bookInfoBeanList != null) {
                            pageAdManager.renderEndPage(bookInfoBeanList, chapterManager.getBookIsEnd(), canvas);
                        }
                        return;
                    }
                    Log.e("renderAdPage", "drawNormalContent");
                    // The lock overlay is drawn after the text so its gradient and solid panel
                    // cover the lower part of a locked page; drawLockContent does nothing for
                    // chapters that are not locked.
                    drawNormalContent(canvas);
                    drawLockContent(canvas);
                }
                int bottomMargin = ScreenUtils.dip2px(context, 5);
                int bottomAdHeight = getBottomAdHeight(chapterManager.getChapterInfo(getChapterPos()));
                drawBattery(canvas, bottomMargin, bottomAdHeight);
                return;
            default:
                tip = "";
                break;
        }
        // top - bottom is negative, so pivotY falls slightly below the vertical centre. For
        // example, a height of 1920 with top -50 and bottom 12 gives (1920 + 62) / 2 = 991.
        Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
        float textHeight = fontMetrics.top - fontMetrics.bottom;
        float textWidth = contentPaint.measureText(tip);
        float pivotY = (screenHeight - textHeight) / 2;
        float pivotX = (screenWidth - textWidth) / 2;
        canvas.drawText(tip, pivotX, pivotY, contentPaint);
    }

    private void drawNormalContent(Canvas canvas) {
        // Advances drTop baseline by baseline. For example, with textSize 54 (and spacings from
        // setUpTextParams), body lines step 108, paragraph ends step 135, title lines step 99, and
        // the last title line steps titleGap + 54 = 120. Read-aloud highlights cover characters
        // voiceStartIndex to voiceEndIndex. voiceIndex moves to the line after each fully
        // highlighted line, so one range can span several lines.
        float drTop = titleTop - contentPaint.getFontMetrics().top;
        int lineSpace = lineSpacing + (int) contentPaint.getTextSize();
        int pragraphSpace = paragraphSpacing + (int) contentPaint.getTextSize();
        int titleSpace = titleParagraphSpacing + (int) titleTextPaint.getTextSize();
        int titOffset = titleGap + (int) contentPaint.getTextSize();
        int voiceIndex;
        //有数据的时候绘制
        //绘制标题
        voiceIndex = voiceStartIndex;
        float startDrawX = 0;
        LineData lineData;
        for (int i = 0; i < curPage.getTitleLines(); ++i) {
            if (i < curPage.getLines().size()) {
                lineData = curPage.getLines().get(i);
                float left = marginLeft;
                if (i == 0) {
                    // titleGap is added once before the first title line, matching the titleGap
                    // that loadPages subtracts when it lays out the title.
                    drTop += titleGap;
                }
                float start;
                float end;
                List<WordData> wordDatas = lineData.getDataList();
                // In title lines the highlight starts at the left margin when the spoken range
                // ends on this line. When the line's last character lies inside the range, the
                // highlight starts from startDrawX, which is set by the character just before
                // voiceIndex, and runs to the end of the line.
                if (isVoiceMode()) {
                    start = drTop + titleTextPaint.getFontMetrics().top;
                    end = start + titleLineSpacing + titleTextPaint.getFontMetrics().bottom;
                    for (int j = 0; j < wordDatas.size(); j++) {
                        WordData wordData = wordDatas.get(j);
                        if (wordData.getCharIndex() == voiceIndex - 1) {
                            Log.e("ghghgh-----", wordData.toString());
                            startDrawX = wordData.topLeftPosition.x;
                        }
                        if (wordData.getCharIndex() == voiceEndIndex) {
                            canvas.drawRect(left, start, wordData.topLeftPosition.x + wordData.getCharWidth(), end, voiceHighlightPaint);
                            break;
                        } else {
                            if (j == wordDatas.size() - 1) {
                                WordData lastWord = wordDatas.get(wordDatas.size() - 1);
                                if (lastWord.getCharIndex() >= voiceIndex && lastWord.getCharIndex() <= voiceEndIndex) {
                                    canvas.drawRect(startDrawX, start, lastWord.topLeftPosition.x + wordData.getCharWidth(), end, voiceHighlightPaint);
                                    voiceIndex = lastWord.getCharIndex() + 1;
                                }
                            }
                        }

                    }
                }
                for (WordData wordData : wordDatas) {
                    canvas.drawText(String.valueOf(wordData.getCharData()), wordData.topLeftPosition.x, drTop, titleTextPaint);
                }
                //设置总距离
                drTop += i == (curPage.getTitleLines() - 1) ? titOffset : titleSpace;
            }
        }
        float startDrawy;
        //绘制剩余内容
        for (int i = curPage.getTitleLines(); i < curPage.getLines().size(); ++i) {
            lineData = curPage.getLines().get(i);
            List<WordData> wordDatas = lineData.getDataList();
            if (isVoiceMode()) {
                startDrawy = drTop + contentPaint.getFontMetrics().top;
                float endDrawy = startDrawy + textSize + contentPaint.getFontMetrics().bottom;
                // Every body line must hold at least one character, because the first one is read
                // without a size check.
                WordData firstWord = wordDatas.get(0);
                WordData lastWord;
                // When the line starts after the spoken range begins, the range continued from an
                // earlier line, so the highlight starts at this line's first character.
                if (firstWord.getCharIndex() > voiceStartIndex) {
                    startDrawX = firstWord.topLeftPosition.x;
                }
                for (int j = 0; j < wordDatas.size(); j++) {
                    WordData wordData = wordDatas.get(j);
                    if (wordData.getCharIndex() == voiceIndex) {
                        String charData = String.valueOf(wordData.getCharData());
                        //段首全角空格时从缩进后开始高亮
                        startDrawX = TextUtils.equals(charData, "\u3000") ? ScreenUtils.dip2px(AppApplication.getApplication(), 10) + textSize * 2 : wordData.topLeftPosition.x;
                    }
                    // The range ends inside this line, so the highlight stops after the last
                    // spoken character. When it ends after this line, the whole line from
                    // startDrawX is covered and voiceIndex moves past this line.
                    if (wordData.getCharIndex() == voiceEndIndex) {
                        canvas.drawRect(startDrawX, startDrawy, wordData.topLeftPosition.x + wordData.getCharWidth(), endDrawy, voiceHighlightPaint);
                        break;
                    } else {
                        if (j == wordDatas.size() - 1) {
                            lastWord = wordDatas.get(wordDatas.size() - 1);
                            if (lastWord.getCharIndex() <= voiceEndIndex && lastWord.getCharIndex() >= voiceIndex) {
                                canvas.drawRect(startDrawX, startDrawy, lastWord.topLeftPosition.x + wordData.getCharWidth(), endDrawy, voiceHighlightPaint);
                                voiceIndex = lastWord.getCharIndex() + 1;
                            }
                        }
                    }
                }
            }
            for (int j = 0; j < wordDatas.size(); j++) {
                WordData wordData = wordDatas.get(j);
                canvas.drawText(String.valueOf(wordData.getCharData()), wordData.topLeftPosition.x, drTop, contentPaint);
            }
            //换行添加内容间距
            if (lineData.isEndLine()) {
                // End-of-paragraph lines get the larger paragraph step, matching the extra height
                // loadPages takes off at each paragraph end.
                drTop += pragraphSpace;
            } else {
                drTop += lineSpace;
            }
        }
    }

    private void setBtnStyle(String button_type, String key, boolean isFreeMode) {
        // Chooses the button colour from the key and the mode. In free mode "unlock" and
        // "mode_witch" take color_00a0da or color_ff2146 in opposite ways, depending on
        // isFreeReadPayMode. In paid mode only "stay" takes color_00a0da. "hollow" draws an
        // outline with text of the same colour, "solid" a filled shape with white text, and any
        // other type only makes the stroke paint transparent, leaving its style and the text
        // colour as they were.
        int defaultColor = context.getResources().getColor(R.color.color_ff2146);
        if (isFreeMode) {
            if ("unlock".equals(key)) {
                if (!isFreeReadPayMode()) {
                    defaultColor = context.getResources().getColor(R.color.color_00a0da);
                } else {
                    defaultColor = context.getResources().getColor(R.color.color_ff2146);
                }
            } else if ("mode_witch".equals(key)) {
                if (isFreeReadPayMode()) {
                    defaultColor = context.getResources().getColor(R.color.color_00a0da);
                } else {
                    defaultColor = context.getResources().getColor(R.color.color_ff2146);
                }
            }
        } else {
            if ("stay".equals(key)) {
                defaultColor = context.getResources().getColor(R.color.color_00a0da);
            }
        }
        if (TextUtils.equals("hollow", button_type)) {
            btnStrokePaint.setColor(defaultColor);
            btnStrokePaint.setStrokeWidth(ScreenUtils.dip2px(context, 1));
            btnStrokePaint.setStyle(Paint.Style.STROKE);
            btnTextPaint.setColor(defaultColor);
        } else if (TextUtils.equals("solid", button_type)) {
            btnStrokePaint.setColor(defaultColor);
            btnStrokePaint.setStyle(Paint.Style.FILL);
            btnTextPaint.setColor(context.getResources().getColor(R.color.white));
        } else {
            btnStrokePaint.setColor(context.getResources().getColor(android.R.color.transparent));
        }
    }

    //免费书付费模式下的锁章绘制
    private void drawFreePayLockContent(Canvas canvas) {
        // Lock panel for a video-locked chapter in free-read pay mode. The tap rectangles are
        // cleared before the early returns, so a page without price data ends up with no tappable
        // buttons.
        payBtnRect.clear();
        secondBtnRect.clear();
        vipBtnRect.clear();
        batchBtnRect.clear();
        //背景区域
        BookChapterInfo.CoinInfo coinInfo = curPage.getCoinInfo();
        if (coinInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(coinInfo.getCoin_need())) {
            return;
        }
        // The panel starts at the screen height divided by ScreenUtils.getPhoneScreenRatio. A 50dp
        // gradient from shadowColor to bgColor fades the text out, and a solid bgColor block below
        // it hides the rest.
        float firstBottom = (screenHeight / ScreenUtils.getPhoneScreenRatio(context)) - ScreenUtils.dip2px(context, 50);
        float secondBottom = firstBottom + ScreenUtils.dip2px(context, 50);
        //创建一个渐变色着色器对象
        Shader shader = new LinearGradient(screenWidth, firstBottom, screenWidth, secondBottom, shadowColor, bgColor, Shader.TileMode.CLAMP);
        lockGradientPaint.setShader(shader);
        canvas.drawRect(0, firstBottom, screenWidth, secondBottom, lockGradientPaint);
        bgPaint.setColor(bgColor);
        canvas.drawRect(0, secondBottom, screenWidth, screenHeight, bgPaint);
        //起始点
        int defaultSize = ScreenUtils.dip2px(context, 15);
        lockTextPaint.setTextSize(defaultSize);
        lockTextPaint.setTypeface(Typeface.DEFAULT);
        lockTextPaint.setAntiAlias(true);
        float offset1 = context.getResources().getDimension(R.dimen.lock_price_margin_top);
        int startLeft = ScreenUtils.dip2px(context, 30);
        secondBottom = secondBottom + offset1;
        String priceStr = "价格：";
        float textWidth = lockTextPaint.measureText(priceStr);
        Bitmap priceBe = BitmapFactory.decodeResource(context.getResources(), R.mipmap.book_coin);
        // Baseline = top of the row + half the coin icon height + getBaselineHeight, so the label
        // sits vertically centred on the icon drawn at the row top.
        canvas.drawText(priceStr, startLeft, secondBottom + priceBe.getHeight() / 2f + getBaselineHeight(lockTextPaint), lockTextPaint);
        canvas.drawBitmap(priceBe, startLeft + textWidth, secondBottom, null);
        float coinNeedLeft = startLeft + priceBe.getWidth() + textWidth + ScreenUtils.dip2px(context, 5);
        lockTextPaint.setTextSize(ScreenUtils.dip2px(context, 20));
        canvas.drawText(coinInfo.getCoin_need(), coinNeedLeft, secondBottom + priceBe.getHeight() / 2f + getBaselineHeight(lockTextPaint), lockTextPaint);
        lockTextPaint.setTextSize(defaultSize);
        lockTextPaint.setTypeface(Typeface.DEFAULT);
        float lineGap = ScreenUtils.dip2px(context, 20);
        secondBottom = secondBottom + lineGap + defaultSize;
        String yuEStr = "余额：";
        // Measures the price label rather than the balance label, so the coin icons of both rows
        // sit at the same x offset.
        float yueETextWidth = lockTextPaint.measureText(priceStr);
        canvas.drawText(yuEStr, startLeft, secondBottom + priceBe.getHeight() / 2f + getBaselineHeight(lockTextPaint), lockTextPaint);
        canvas.drawBitmap(priceBe, startLeft + yueETextWidth, secondBottom, null);
        lockTextPaint.setTextSize(ScreenUtils.dip2px(context, 20));
        canvas.drawText(String.valueOf(AppApplication.totalCoin), startLeft + priceBe.getWidth() + yueETextWidth + ScreenUtils.dip2px(context, 5), secondBottom + priceBe.getHeight() / 2f + getBaselineHeight(lockTextPaint), lockTextPaint);
        //绘制自动购买效果
        secondBottom = secondBottom + lineGap + defaultSize;
        Bitmap img;
        if (AppApplication.autoPay) {
            img = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bookreader_pay_select);
        } else {
            img = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bookreader_pay_not_select);
        }
        canvas.drawBitmap(img, startLeft, secondBottom, null);
        lockTextPaint.setTextSize(ScreenUtils.dip2px(context, 15));
        lockTextPaint.setTypeface(Typeface.DEFAULT);
        int padding = ScreenUtils.dip2px(context, 10);
        // The auto-purchase tap area covers the checkbox icon and its label, padded by 10dp on
        // every side so it is easier to hit.
        autoPayRect.left = startLeft - padding;
        autoPayRect.top = secondBottom - padding;
        autoPayRect.right = startLeft + img.getWidth() + lockTextPaint.measureText("自动购买下一章节") + padding;
        autoPayRect.bottom = secondBottom + img.getHeight() + padding;
        canvas.drawText("自动购买下一章节", startLeft + img.getWidth() + ScreenUtils.dip2px(context, 5), secondBottom + img.getHeight() / 2f + getBaselineHeight(lockTextPaint), lockTextPaint);

        //按钮区域
        int startBtnLeft = ScreenUtils.dip2px(context, 20);
        int marginTop = ScreenUtils.dip2px(context, 50);
        List<BookChapterInfo.PositionOrderBean> order = curPage.getPosition_order();
        if (order != null && order.size() > 0) {
            BookChapterInfo.PositionOrderBean positionOrderBean = order.get(0);
            String btnType = positionOrderBean.getButton_type();//按钮的样式，solid：实心，hollow：空心
            String subTitle = positionOrderBean.getContent();
            String key = positionOrderBean.getKey();
            // The first button spans 50dp to 95dp below the auto-purchase row; its label baseline
            // at 75dp plus the descent puts the text close to the button's centre at 72.5dp.
            RectF rectF = new RectF(startBtnLeft, secondBottom + marginTop, screenWidth - startBtnLeft, secondBottom + ScreenUtils.dip2px(context, 95));
            float roundRoot = ScreenUtils.dip2px(context, 100) / 2f;
            setBtnStyle(btnType, key, true);

            payBtnRect.setRectF(rectF);
            payBtnRect.setBtnType(key);
            canvas.drawRoundRect(rectF, roundRoot, roundRoot, btnStrokePaint);
            canvas.drawText(subTitle, (screenWidth - btnTextPaint.measureText(subTitle)) / 2, secondBottom + ScreenUtils.dip2px(context, 75) + btnTextPaint.getFontMetrics().descent, btnTextPaint);
            secondBottom = rectF.bottom;
            // A second button is drawn only when position_order has exactly two entries, placed
            // 15dp below the first and 45dp tall.
            if (order.size() == 2) {
                BookChapterInfo.PositionOrderBean bc = order.get(1);
                String btnType2 = bc.getButton_type();
                String subTitle2 = bc.getContent();
                String key2 = bc.getKey();
                setBtnStyle(btnType2, key2, true);
                secondBottom = secondBottom + ScreenUtils.dip2px(context, 15);
                RectF rf = new RectF(startBtnLeft, secondBottom, screenWidth - startBtnLeft, secondBottom + ScreenUtils.dip2px(context, 45));
                secondBottom = secondBottom + ScreenUtils.dip2px(context, 45);
                canvas.drawRoundRect(rf, roundRoot, roundRoot, btnStrokePaint);
                secondBtnRect.setRectF(rf);
                secondBtnRect.setBtnType(key2);
                canvas.drawText(subTitle2, (screenWidth - btnTextPaint.measureText(subTitle2)) / 2, getDrawTextY(rf, btnTextPaint), btnTextPaint);
            }
            // Passes true for isUserVip, so in this mode the VIP link and the batch button share
            // the row whenever both have content.
            drawVipbtn(canvas, secondBottom, true);
        }

    }

    //通用绘制
    private void drawLockContent(Canvas canvas) {
        //付费章节的时候区分付费和解锁
        if (!chapterManager.isChapterLock()) {
            return;
        }
        //视频章节则绘制付费方式
        if (chapterManager.isVideoLock()) {
            // Video-locked chapters use the coin layout in free-read pay mode and the button-only
            // layout otherwise; every other locked chapter gets the paid layout.
            if (isFreeReadPayMode()) {
                drawFreePayLockContent(canvas);
            } else {
                drawVideoLockContent(canvas);
            }
        } else {
            drawPayLockContent(canvas);
        }
    }

    //普通付费绘制
    private void drawPayLockContent(Canvas canvas) {
        // Lock panel for paid chapters. It draws the price row, then the balance row, then the
        // auto-purchase checkbox, then the buttons from position_order, and finally the batch and
        // VIP row. Users with is_user_vip 1 see the VIP price with the normal price struck
        // through; other users get a VIP pill button next to the price when user_vip data exists.
        payBtnRect.clear();
        secondBtnRect.clear();
        vipBtnRect.clear();
        batchBtnRect.clear();
        BookChapterInfo.CoinInfo coinInfo = curPage.getCoinInfo();
        BookChapterInfo.UserVipBtn user_vip = curPage.getUser_vip();
        boolean isUserVip = false;
        if (user_vip != null) {
            if (user_vip.getIs_user_vip() == 1) {
                isUserVip = true;
            }
        }
        if (coinInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(coinInfo.getCoin_need())) {
            return;
        }
        float firstBottom = (screenHeight / ScreenUtils.getPhoneScreenRatio(context)) - ScreenUtils.dip2px(context, 50);
        float secondBottom = firstBottom + ScreenUtils.dip2px(context, 50);
        //创建一个渐变色着色器对象
        Shader shader = new LinearGradient(screenWidth, firstBottom, screenWidth, secondBottom, shadowColor, bgColor, Shader.TileMode.CLAMP);
        lockGradientPaint.setShader(shader);
        canvas.drawRect(0, firstBottom, screenWidth, secondBottom, lockGradientPaint);
        bgPaint.setColor(bgColor);
        canvas.drawRect(0, secondBottom, screenWidth, screenHeight, bgPaint);
        //起始点
        int defaultSize = ScreenUtils.dip2px(context, 15);
        lockTextPaint.setTextSize(defaultSize);
        lockTextPaint.setTypeface(Typeface.DEFAULT);
        lockTextPaint.setAntiAlias(true);
        float offset1 = context.getResources().getDimension(R.dimen.lock_price_margin_top);
        int startLeft = ScreenUtils.dip2px(context, 30);
        secondBottom = secondBottom + offset1;
        String priceStr;
        if (isUserVip) {
            priceStr = "VIP价格：";
        } else {
            priceStr = "价格：";
        }
        float textWidth = lockTextPaint.measureText(priceStr);
        Bitmap priceBe = BitmapFactory.decodeResource(context.getResources(), R.mipmap.book_coin);
        canvas.drawText(priceStr, startLeft, secondBottom + priceBe.getHeight() / 2f + getBaselineHeight(lockTextPaint), lockTextPaint);
        canvas.drawBitmap(priceBe, startLeft + textWidth, secondBottom, null);
        float coinNeedLeft = startLeft + priceBe.getWidth() + textWidth + ScreenUtils.dip2px(context, 5);
        lockTextPaint.setTextSize(ScreenUtils.dip2px(context, 20));
        String coin_need = coinInfo.getCoin_need();
        if (isUserVip) {
            coin_need = coinInfo.getVip_coin_need();
        }
        canvas.drawText(coin_need, coinNeedLeft, secondBottom + priceBe.getHeight() / 2f + getBaselineHeight(lockTextPaint), lockTextPaint);
        String coinNeed = coinInfo.getCoin_need();
        // The struck-through price or the VIP pill starts 5dp after the width of the normal price
        // measured at 20dp.
        float lastCoinNeedLeft = coinNeedLeft + lockTextPaint.measureText(coinNeed) + ScreenUtils.dip2px(context, 5);
        if (isUserVip) {
            lockTextPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            lockTextPaint.setColor(context.getResources().getColor(R.color.color_949BAE));
            canvas.drawText(coinNeed, lastCoinNeedLeft, secondBottom + priceBe.getHeight() / 2f + getBaselineHeight(lockTextPaint), lockTextPaint);
        } else {
            if (user_vip != null) {
                String user_vip_button = user_vip.getUser_vip_button();
                float paddingW = ScreenUtils.dip2px(context, 10);
                float measureText = vipBtnPaint.measureText(user_vip_button);
                float rad = ScreenUtils.dip2px(context, 23) / 2f;
                float vipBottom = ScreenUtils.dip2px(context, 23);
                // Centres the 23dp pill vertically on the coin icon, which is drawn at the top of
                // the row.
                float paddingH = (vipBottom - priceBe.getHeight()) / 2;
                RectF rect = new RectF(lastCoinNeedLeft, secondBottom - paddingH, lastCoinNeedLeft + measureText + paddingW * 2, secondBottom + vipBottom - paddingH);
                Shader vipBtnShader = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, Color.parseColor("#F1DFBB"), Color.parseColor("#DFBB86"), Shader.TileMode.CLAMP);
                lockGradientPaint.setShader(vipBtnShader);
                canvas.drawRoundRect(rect, rad, rad, lockGradientPaint);
                float centerVertical = (rect.right - rect.left - measureText) / 2;
                canvas.drawText(user_vip_button, lastCoinNeedLeft + centerVertical, getDrawTextY(rect, vipBtnPaint), vipBtnPaint);
                vipBtnRect.setBtnType("vip");
                vipBtnRect.setRectF(rect);
            }
        }
        // Clears the strike-through flag and restores the text colour for the current theme.
        // Without this reset the following rows, and the next draw, would keep the struck-through
        // grey style.
        lockTextPaint.setFlags(0);
        lockTextPaint.setAntiAlias(true);
        lockTextPaint.setColor(context.getResources().getColor(isNightMode ? R.color.bookreader_read_font_night : R.color.color_37373B));
        lockTextPaint.setTextSize(defaultSize);
        lockTextPaint.setTypeface(Typeface.DEFAULT);
        float lineGap = ScreenUtils.dip2px(context, 20);
        secondBottom = secondBottom + lineGap + defaultSize;
        String yuEStr = "余额：";
        float yueETextWidth = lockTextPaint.measureText(priceStr);
        canvas.drawText(yuEStr, startLeft, secondBottom + priceBe.getHeight() / 2f + getBaselineHeight(lockTextPaint), lockTextPaint);
        canvas.drawBitmap(priceBe, startLeft + yueETextWidth, secondBottom, null);
        lockTextPaint.setTextSize(ScreenUtils.dip2px(context, 20));
        canvas.drawText(String.valueOf(AppApplication.totalCoin), startLeft + priceBe.getWidth() + yueETextWidth + ScreenUtils.dip2px(context, 5), secondBottom + priceBe.getHeight() / 2f + getBaselineHeight(lockTextPaint), lockTextPaint);
        //绘制自动购买效果
        secondBottom = secondBottom + lineGap + defaultSize;
        Bitmap img;
        if (AppApplication.autoPay) {
            img = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bookreader_pay_select);
        } else {
            img = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bookreader_pay_not_select);
        }
        canvas.drawBitmap(img, startLeft, secondBottom, null);
        lockTextPaint.setTextSize(ScreenUtils.dip2px(context, 15));
        lockTextPaint.setTypeface(Typeface.DEFAULT);
        int padding = ScreenUtils.dip2px(context, 10);
        autoPayRect.left = startLeft - padding;
        autoPayRect.top = secondBottom - padding;
        autoPayRect.right = startLeft + img.getWidth() + lockTextPaint.measureText("自动购买下一章节") + padding;
        autoPayRect.bottom = secondBottom + img.getHeight() + padding;
        canvas.drawText("自动购买下一章节", startLeft + img.getWidth() + ScreenUtils.dip2px(context, 5), secondBottom + img.getHeight() / 2f + getBaselineHeight(lockTextPaint), lockTextPaint);
        //绘制点击按钮
        int startBtnLeft = ScreenUtils.dip2px(context, 20);
        int marginTop = ScreenUtils.dip2px(context, 50);
        float roundRoot = ScreenUtils.dip2px(context, 100) / 2f;
        List<BookChapterInfo.PositionOrderBean> order = curPage.getPosition_order();
        if (order == null || order.size() <= 0) {
            return;
        }
        BookChapterInfo.PositionOrderBean positionOrderBean = order.get(0);
        String subTitle = positionOrderBean.getContent();
        // When coin_need is "?" and the key is "unlock", the label is replaced by a fixed
        // next-chapter text, while the tap rectangle keeps the "unlock" key.
        if ("?".equals(coinInfo.getCoin_need()) && TextUtils.equals("unlock", positionOrderBean.getKey())) {
            subTitle = "跳到下一章";
        }
        String btnType = positionOrderBean.getButton_type();//按钮的样式，solid：实心，hollow：空心
        String key = positionOrderBean.getKey();
        setBtnStyle(btnType, key, false);

        RectF rectF = new RectF();
        rectF.left = startBtnLeft;
        rectF.top = secondBottom + marginTop;
        rectF.right = screenWidth - startBtnLeft;
        rectF.bottom = secondBottom + ScreenUtils.dip2px(context, 95);
        canvas.drawRoundRect(rectF, roundRoot, roundRoot, btnStrokePaint);
        canvas.drawText(subTitle, (screenWidth - btnTextPaint.measureText(subTitle)) / 2, getDrawTextY(rectF, btnTextPaint), btnTextPaint);
        payBtnRect.setRectF(rectF);
        payBtnRect.setBtnType(positionOrderBean.getKey());
        secondBottom = rectF.bottom;
        BookChapterInfo.BookVipStay bookVipStay = curPage.getBookVipStay();
        // The second button appears only when book_vip_stay reports status 2 or the static
        // isVipReader flag is set, and position_order has exactly two entries.
        boolean showSecondBtn = false;
        if (bookVipStay != null) {
            int stayStatus = bookVipStay.getStatus();
            if (stayStatus == 2) {
                showSecondBtn = true;
            }
        }
        if (isVipReader) {
            showSecondBtn = true;
        }
        if (showSecondBtn) {
            if (order.size() == 2) {
                //第二按钮区域
                BookChapterInfo.PositionOrderBean bc = order.get(1);
                String btnType2 = bc.getButton_type();//按钮的样式，solid：实心，hollow：空心
                String subTitle2 = bc.getContent();
                String key2 = bc.getKey();
                setBtnStyle(btnType2, key2, false);
                secondBottom = secondBottom + ScreenUtils.dip2px(context, 15);
                RectF sectionRectF = new RectF(startBtnLeft, secondBottom, screenWidth - startBtnLeft, secondBottom + ScreenUtils.dip2px(context, 45));
                secondBottom = secondBottom + ScreenUtils.dip2px(context, 45);
                canvas.drawRoundRect(sectionRectF, roundRoot, roundRoot, btnStrokePaint);
                secondBtnRect.setRectF(sectionRectF);
                secondBtnRect.setBtnType(key2);
                if ("?".equals(coinInfo.getCoin_need()) && TextUtils.equals("unlock", key2)) {
                    subTitle2 = "跳到下一章";
                }
                canvas.drawText(subTitle2, (screenWidth - btnTextPaint.measureText(subTitle2)) / 2, getDrawTextY(sectionRectF, btnTextPaint), btnTextPaint);
            }
        }
        drawVipbtn(canvas, secondBottom, isUserVip);
    }

    private void drawVideoLockContent(Canvas canvas) {
        // Button-only lock panel. A 100dp gradient is followed by a solid block, then up to two
        // buttons from position_order, then an underlined VIP text link centred below them. The
        // link's tap area extends 30dp past the text on each side and is 45dp tall.
        payBtnRect.clear();
        secondBtnRect.clear();
        vipBtnRect.clear();
        batchBtnRect.clear();
        List<BookChapterInfo.PositionOrderBean> order = curPage.getPosition_order();
        if (order == null || order.size() <= 0) {
            return;
        }
        float top = screenHeight / ScreenUtils.getPhoneScreenRatio(context);
        float vtop = ScreenUtils.dip2px(context, 100) + top;
        Log.e("vtop", "vtop1--" + vtop);
        //创建一个渐变色着色器对象
        Shader shader = new LinearGradient(screenWidth, top, screenWidth, vtop, shadowColor, bgColor, Shader.TileMode.CLAMP);
        lockGradientPaint.setShader(shader);
        canvas.drawRect(0, top, screenWidth, vtop, lockGradientPaint);
        bgPaint.setColor(bgColor);
        canvas.drawRect(0, vtop, screenWidth, screenHeight, bgPaint);
        //起始点
        int startBtnLeft = ScreenUtils.dip2px(context, 20);
        int marginTop = ScreenUtils.dip2px(context, 50);
        float roundRoot = ScreenUtils.dip2px(context, 100) / 2f;
        float btnBottom = ScreenUtils.dip2px(context, 95) + vtop;
        BookChapterInfo.PositionOrderBean positionOrderBean = order.get(0);
        String btnType = positionOrderBean.getButton_type();//按钮的样式，solid：实心，hollow：空心
        String subTitle = positionOrderBean.getContent();
        String key = positionOrderBean.getKey();
        RectF rectF = new RectF(startBtnLeft, vtop + marginTop, screenWidth - startBtnLeft, btnBottom);
        payBtnRect.setRectF(rectF);
        payBtnRect.setBtnType(key);
        setBtnStyle(btnType, key, true);
        canvas.drawRoundRect(rectF, roundRoot, roundRoot, btnStrokePaint);
        // The label is centred using retryTextPaint's width but drawn with btnTextPaint; both
        // paints are set to 16dp in initPaint.
        canvas.drawText(subTitle, (screenWidth - retryTextPaint.measureText(subTitle)) / 2, getDrawTextY(rectF, btnTextPaint), btnTextPaint);
        if (order.size() == 2) {
            BookChapterInfo.PositionOrderBean bc = order.get(1);
            String btnType2 = bc.getButton_type();//按钮的样式，solid：实心，hollow：空心
            String subTitle2 = bc.getContent();
            String key2 = bc.getKey();
            setBtnStyle(btnType2, key2, true);
            btnBottom = btnBottom + ScreenUtils.dip2px(context, 15);
            RectF sectionF = new RectF(startBtnLeft, btnBottom, screenWidth - startBtnLeft, btnBottom + ScreenUtils.dip2px(context, 45));
            btnBottom = btnBottom + ScreenUtils.dip2px(context, 45);
            canvas.drawRoundRect(sectionF, roundRoot, roundRoot, btnStrokePaint);
            secondBtnRect.setRectF(sectionF);
            secondBtnRect.setBtnType(key2);
            canvas.drawText(subTitle2, (screenWidth - btnTextPaint.measureText(subTitle2)) / 2, getDrawTextY(sectionF, btnTextPaint), btnTextPaint);
        }
        //绘制会员提示
        if (curPage.getUser_vip() != null) {
            BookChapterInfo.UserVipBtn userVip = curPage.getUser_vip();
            if (userVip != null && !TextUtils.isEmpty(userVip.getUser_vip_button())) {
                String priceStr = userVip.getUser_vip_button();
                float vipTop = btnBottom + ScreenUtils.dip2px(context, 15);
                float measureText = btnTextPaint.measureText(priceStr);
                float left = (screenWidth - measureText) / 2;
                float leftR1 = left - ScreenUtils.dip2px(context, 30);
                float rightR2 = left + measureText + ScreenUtils.dip2px(context, 30);
                RectF rect = new RectF(leftR1, vipTop, rightR2, vipTop + ScreenUtils.dip2px(context, 45));
                canvas.drawText(priceStr, left, getDrawTextY(rect, vipTextPaint), vipTextPaint);
                vipBtnRect.setBtnType("vip");
                vipBtnRect.setRectF(rect);
            }
        }
    }

    /**
     * 批量购买、VIP按钮及绘制折扣
     */
    private void drawVipbtn(Canvas canvas, float secondBottom, boolean isUserVip) {
        // Draws the batch-purchase link when is_multiple_buy is 1. When the VIP link is shown too
        // (isUserVip with a non-empty button text), the batch link takes the left half and the VIP
        // link the right half. For example, on a 1080 px screen with text 200 px wide, the batch
        // text starts at (540 - 200) / 2 = 170 and its tap area spans 0 to 540.
        if (curPage.getMultiple_buy() != null) {
            BookChapterInfo.MultipleBuyBtn multiple_buy = curPage.getMultiple_buy();
            if (multiple_buy != null) {
                //打折信息判断
                if (multiple_buy.getIs_multiple_buy() == 1) {
                    String totalBuy = multiple_buy.getButton();
                    float btnTop = secondBottom + ScreenUtils.dip2px(context, 15);
                    float measureText = btnTextPaint.measureText(totalBuy);
                    //同时显示VIP按钮时批量购买占左半边
                    boolean diplayM = isUserVip && curPage.getUser_vip() != null
                            && !TextUtils.isEmpty(curPage.getUser_vip().getUser_vip_button());
                    float offsetW = ((diplayM ? screenWidth / 2 : screenWidth) - measureText) / 2;
                    float priceW = offsetW - ScreenUtils.dip2px(context, 30);
                    float textRight = measureText + offsetW;
                    float rightW = ScreenUtils.dip2px(context, 30) + textRight;
                    float totalWidth = ScreenUtils.dip2px(context, 45) + btnTop;
                    if (diplayM) {
                        rightW = screenWidth / 2;
                        priceW = 0;
                    }
                    RectF rectF = new RectF(priceW, btnTop, rightW, totalWidth);
                    canvas.drawText(totalBuy, offsetW, getDrawTextY(rectF, vipTextPaint), vipTextPaint);
                    batchBtnRect.setBtnType("multiple_buy");
                    batchBtnRect.setRectF(rectF);
                    //绘制折扣优惠
                    float discountCornerRadius = ScreenUtils.dip2px(context, 17) / 2f;
                    // The discount badge sits just right of the batch text, 14dp below the row
                    // top. It is 17dp tall with 9dp text, and its width is the text width plus
                    // 10dp.
                    if (!TextUtils.isEmpty(multiple_buy.getDiscount())) {
                        String discount = multiple_buy.getDiscount();
                        if (isNightMode) {
                            discountPaint.setColor(context.getResources().getColor(R.color.bookreader_read_font_night));
                        } else {
                            discountPaint.setColor(context.getResources().getColor(R.color.white));
                        }
                        discountPaint.setTextSize(ScreenUtils.dip2px(context, 9));
                        float discountWidth = discountPaint.measureText(discount);
                        float discountTop = btnTop + ScreenUtils.dip2px(context, 28) / 2;
                        float wordCount = ScreenUtils.dip2px(context, 10);
                        RectF discountRect = new RectF(textRight, discountTop, textRight + discountWidth + wordCount, ScreenUtils.dip2px(context, 17) + discountTop);
                        discountBgPaint.setStyle(Paint.Style.FILL);
                        canvas.drawRoundRect(discountRect, discountCornerRadius, discountCornerRadius, discountBgPaint);
                        canvas.drawText(discount, textRight + (discountRect.right - discountRect.left - discountWidth) / 2, getDrawTextY(discountRect, discountPaint), discountPaint);
                    }
                }
            }
        }
        //绘制vip
        if (isUserVip) {
            // The VIP link is centred across the whole width, or across the right half when the
            // batch flag is 1; in that case its tap area is the whole right half.
            if (curPage.getUser_vip() != null) {
                BookChapterInfo.UserVipBtn userVip = curPage.getUser_vip();
                if (userVip != null && !TextUtils.isEmpty(userVip.getUser_vip_button())) {
                    String priceStr = userVip.getUser_vip_button();
                    float wordCount = ScreenUtils.dip2px(context, 15);
                    secondBottom = secondBottom + wordCount;
                    float measureText = btnTextPaint.measureText(priceStr);
                    float startCenterWidth = 0;
                    boolean diplayM = false;
                    if (curPage.getMultiple_buy() != null) {
                        if (curPage.getMultiple_buy().getIs_multiple_buy() == 1) {
                            diplayM = true;
                            startCenterWidth = screenWidth / 2;
                        }
                    }
                    int centerWidth = screenWidth;
                    if (diplayM) {
                        centerWidth = screenWidth / 2;
                    }
                    float offsetW = startCenterWidth + ((centerWidth - measureText) / 2);
                    float priceW = (offsetW) - ScreenUtils.dip2px(context, 30);
                    float rightW = offsetW + measureText + ScreenUtils.dip2px(context, 30);
                    float heightH = secondBottom + ScreenUtils.dip2px(context, 45);
                    if (diplayM) {
                        priceW = screenWidth / 2;
                        rightW = screenWidth;
                    }
                    RectF rect = new RectF(priceW, secondBottom, rightW, heightH);
                    canvas.drawText(priceStr, offsetW, getDrawTextY(rect, vipTextPaint), vipTextPaint);
                    vipBtnRect.setBtnType("vip");
                    vipBtnRect.setRectF(rect);
                }
            }
        }
    }

    /**
     * 绘制无网络并可重试的页面
     *
     * @param canvas
     */
    private void drawErrorContent(Canvas canvas) {
        // Centres the no-network icon at one third of the height, puts the message 15dp below the
        // icon and the retry button 30dp below the message. The button spans the middle third of
        // the width, is 50dp tall and fully rounded. noNetBitmap must have been decoded by
        // setNightMode.
        float x = screenWidth / 2 - noNetBitmap.getWidth() / 2;
        float y = screenHeight / 3f;
        canvas.drawBitmap(noNetBitmap, x, y, null);
        Paint.FontMetrics fontMetrics = errorTextPaint.getFontMetrics();
        float allHeight = fontMetrics.top - fontMetrics.bottom;
        float allLength = errorTextPaint.measureText("无网络，请检查网络连接后重试");
        float length = screenWidth - allLength;
        length = length / 2;
        y = y + (noNetBitmap.getHeight() + ScreenUtils.dip2px(context, 15));
        canvas.drawText("无网络，请检查网络连接后重试", length, y, errorTextPaint);
        //绘制按钮
        y = y + ScreenUtils.dip2px(context, 30);
        int screenWidth = this.screenWidth;
        float buttonHeight = ScreenUtils.dip2px(context, 50);
        RectF rectF = new RectF(screenWidth / 3f, y, (screenWidth / 3f) * 2, y + buttonHeight);
        float roundRoot = buttonHeight / 2;
        canvas.drawRoundRect(rectF, roundRoot, roundRoot, retryPaint);
        float textLength = retryTextPaint.measureText("重试");
        canvas.drawText("重试", (this.screenWidth - textLength) / 2f, y + buttonHeight / 2 + retryTextPaint.getFontMetrics().descent, retryTextPaint);

    }

    /**
     * 绘制电池及时间
     */
    private void drawBattery(Canvas canvas, int bottomMargin, int bottomAdHeight) {
        // Ad pages show no clock or battery. The parts are drawn from right to left, all centred
        // on the header text line above batteryTop: first the 1.5dp cap, then the 16dp outlined
        // body, then the fill, then the time.
        if (curPage != null && curPage.isCustomView) {
            return;
        }
        int batteryLeft = screenWidth - marginLeft;
        int batteryTop = screenHeight - bottomMargin - bottomAdHeight;
        int batteryWidth = ScreenUtils.dip2px(context, 16);
        float batteryHeight = (float) (headerPaint.getTextSize() * 0.6);
        int border = ScreenUtils.dip2px(context, 1);
        int capWidth = ScreenUtils.dip2px(context, 3);
        int capMargXY = ScreenUtils.dip2px(context, 1.5f);
        //获取原来的参数
        Paint.FontMetrics fontMetrics = headerPaint.getFontMetrics();
        float desHeight = fontMetrics.bottom - fontMetrics.top;
        //绘制电池帽
        float SY = batteryTop - desHeight + (desHeight - capWidth) / 2;
        int SBX = batteryLeft - capMargXY;
        RectF rect = new RectF(SBX, SY, batteryLeft, SY + capWidth);
        batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, 1, 1, batteryPaint);
        //绘制电池体
        SBX = SBX - batteryWidth;
        SY = batteryTop - desHeight + (desHeight - batteryHeight) / 2;
        float SBY = SY + batteryHeight;
        rect = new RectF(SBX, SY, SBX + batteryWidth, SBY);
        batteryPaint.setStyle(Paint.Style.STROKE);
        batteryPaint.setStrokeWidth(border);
        canvas.drawRoundRect(rect, 2, 2, batteryPaint);
        SBX = SBX + border;
        SY = SY + border;
        SBY = SBY - border;
        float fillWidth = rect.width() - border * 2;
        // The fill width scales with batteryLevel. For example, a 48 px body with a 3 px border
        // leaves 42 px inside; at level 50 the fill is 21 px wide.
        fillWidth = fillWidth * (batteryLevel / 100.0f);
        //绘制电池电量
        rect = new RectF(SBX, SY, SBX + fillWidth, SBY);
        batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, 1, 1, batteryPaint);
        //绘制时间
        String time = StringUtils.dateConvert(System.currentTimeMillis(), TIME_FORMAT);
        float minutePos = batteryTop - headerPaint.getFontMetrics().bottom;
        float timeWidth = headerPaint.measureText(time);
        // The time ends 4dp left of the body's outer left edge: SBX had the border added, and the
        // border is taken off again here.
        canvas.drawText(time, SBX - border - timeWidth - ScreenUtils.dip2px(context, 4), minutePos, headerPaint);
    }


    /**
     * 获取书籍信息
     */
    public BookChapterInfo.BookInfoDTO getBookInfo() {
        return chapterManager.getBookInfo();
    }


    /**
     * 获取当前章节id
     */
    public String getCid() {
        return chapterManager.getCid();
    }

    public String getUnLockToken() {
        // Returns an empty string when the current chapter has no cached info or no chapter_info.
        BookChapterInfo chapterInfo = chapterManager.getChapterInfo(getChapterPos());
        if (chapterInfo != null) {
            if (chapterInfo.getChapter_info() != null) {
                BookChapterInfo.ChapterInfoDTO infoDTO = chapterInfo.getChapter_info();
                return infoDTO.getUnlock_token();
            }
        }
        return "";
    }

    public void unLock(BookChapterListInfo bookChapterListInfo) {
        // Copies can_view from the fresh chapter list into each cached chapter, matched by index.
        // Cached indices beyond the list are left unchanged. The chapter is then reopened, because
        // a chapter laid out while locked holds only its first page.
        HashMap<Integer, BookChapterInfo> bookChapterInfoHashMap = chapterManager.getChapterMap();
        List<BookChapter> bookChapters = bookChapterListInfo.getList();
        for (Map.Entry<Integer, BookChapterInfo> entry : bookChapterInfoHashMap.entrySet()) {
            Integer pos = entry.getKey();
            if (pos < bookChapters.size()) {
                BookChapter bookChapter = bookChapters.get(pos);
                if (bookChapter != null) {
                    BookChapterInfo bookChapterInfo = entry.getValue();
                    if (bookChapterInfo.getChapter_info() != null) {
                        bookChapterInfo.getChapter_info().setCan_view(bookChapter.getCan_view());
                    }
                }
            }
        }
        //更新可读状态后重新打开章节进行排版
        skipToChapter(getChapterPos());
    }

    public boolean isIsUservip() {
        return curPage != null && curPage.getUser_vip() != null && curPage.getUser_vip().getIs_user_vip() == 1;
    }

    /**
     * 获取VIP过期的提示信息
     *
     * @return
     */
    public String getVipExpireText() {
        return chapterManager.getVipExpireText();
    }

    //判断当前章节是否是vip章节
    public String isBookShowVip() {
        // Returns the string "yes" when the current chapter's info carries user_vip data and "no"
        // otherwise, including when the chapter is not cached.
        BookChapterInfo bookChapterInfo = chapterManager.getChapterInfo(getChapterPos());
        String str = "no";
        if (bookChapterInfo != null) {
            if (bookChapterInfo.getUser_vip() != null) {
                str = "yes";
            }
        }
        return str;
    }

    /**
     * 获取是否是倒计时优惠券类型
     *
     * @return
     */
    public BookChapterInfo.ExpireCoinBean getCoinExpireBean() {
        return chapterManager.getCoinExpireBean();
    }

    public BookChapterInfo.BookVipStay getBookVipStay() {
        return chapterManager.getBookVipStay();
    }

    public RectF getFreeVideoRect() {
        // Returns null before initAd has created the ad manager.
        if (pageAdManager == null) {
            return null;
        }
        return pageAdManager.getRectF();
    }

    public abstract void loadCurrentChapter();

    public abstract void setChapterContent(int position, BookChapterInfo bookChapterInfo);

    /**
     * 获取文字垂直居中时基线相对中线的偏移
     */
    public static float getBaselineHeight(Paint textPaint) {
        // Offset from a vertical centre line to the baseline that centres the glyphs. For example,
        // with ascent -40 and descent 10 it returns 25 - 10 = 15, so text drawn at centre + 15
        // spans centre - 25 to centre + 25.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float top = metrics.ascent;// 基线到字体上边框的距离
        float bottom = metrics.descent;// 基线到字体下边框的距离
        return (bottom - top) / 2 - bottom;
    }

    private float getDrawTextY(RectF rectF, TextPaint paint) {
        // Baseline that centres text in the rectangle. For a rectangle from 100 to 200 with top
        // -50 and bottom 12 it gives (300 - 12 + 50) / 2 = 169.
        return (rectF.bottom + rectF.top - paint.getFontMetrics().bottom - paint.getFontMetrics().top) / 2.0F;
    }

    private void preLoadNextChapter() {

        // Lays out the next chapter in the background so that switchToNextChapter can take the
        // cached pages. Nothing happens when there is no next chapter or its data is not cached
        // yet.
        int nextChapterPos = getChapterPos() + 1;

        // 如果存在下一章，并且已有下一章数据
        if (!hasNextChapter() || chapterManager.getChapterInfo(nextChapterPos) == null) {
            return;
        }


        if (null != preLoadDisposable) {
            preLoadDisposable.dispose();
        }
        Single.create(new SingleOnSubscribe<List<BookTxtPage>>() {
            @Override
            public void subscribe(SingleEmitter<List<BookTxtPage>> emitter) throws Exception {
                // loadPages changes curPageIndex and pendingTextOffset only for the current
                // chapter, so laying out the next one here leaves the reading position alone.
                List<BookTxtPage> chapterPages = loadPageList(nextChapterPos);
                emitter.onSuccess(chapterPages);
            }
        }).compose(SchedulerProvider::toSimpleSingle).subscribe(new SingleObserver<List<BookTxtPage>>() {
            @Override
            public void onSubscribe(Disposable d) {
                preLoadDisposable = d;
            }

            @Override
            public void onSuccess(List<BookTxtPage> pages) {
                // 缓存预加载的下一章
                if (nextChapterPos == getChapterPos() + 1) {
                    nextChapterPages = pages;
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private List<BookTxtPage> loadPageList(int chapterPos) throws Exception {
        // 获取章节
        BookChapterInfo chapterInfo = chapterManager.getChapterInfo(chapterPos);
        // A chapter marked as failed becomes a single error page. A chapter with no data returns
        // null, which dealLoadPageList reports as still loading. For any other chapter,
        // getChapter_info must be non-null.
        if (chapterInfo != null && chapterInfo.getStatus() == STATUS_ERROR) {
            List<BookTxtPage> pages = new ArrayList<>();
            BookTxtPage bookTxtPage = new BookTxtPage();
            bookTxtPage.setChapterPosition(chapterPos);
            bookTxtPage.setStatus(STATUS_ERROR);
            pages.add(bookTxtPage);
            return pages;
        }
        //如果该章没有数据
        if (chapterManager.getChapterInfo(chapterPos) == null) {
            return null;
        }
        String content = chapterInfo.getChapter_info().getContent();
        Log.e("contentcontent", "content--" + content);
        // 将当前章节的内容分页
        BufferedReader reader = IoUtils.stringToBufferedReader(content);
        return loadPages(chapterPos, chapterInfo, reader);
    }

    private void loadScrollPages(int position, BookChapterInfo bookChapterInfo, BufferedReader reader) {
        // The first chapter into an empty scroll list becomes the current chapter. Its page index
        // is clamped and scrolled to, offset by titleTop except on the first page, and the scroll
        // listener is installed. Chapters arriving after that go to addScrollData.
        DebugLog.e("loadPages", position + "--" + scrollPages.size());
        List<BookTxtPage> pages = loadPages(position, bookChapterInfo, reader);
        boolean isPositionAdded = false;
        if (scrollPages.isEmpty()) {
            DebugLog.e("loadPages--isEmpty1", position + "----" + pages.size());
            setCurrentChapterPos(position);
            scrollPages.addAll(pages);
            Log.e("oadPages--isEmpty1", "oadPages--mCurPageIndex---" + curPageIndex);
            curPageIndex = curPageIndex >= scrollPages.size() ? scrollPages.size() - 1 : curPageIndex;
            contentAdapter.notifyDataSetChanged();
            DebugLog.e("loadPages--isEmpty2", "" + position + "--mCurPageIndex--" + curPageIndex);
            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            if (layoutManager != null) {
                if (curPageIndex == 0) {
                    layoutManager.scrollToPositionWithOffset(curPageIndex, 0);
                } else {
                    layoutManager.scrollToPositionWithOffset(curPageIndex, (titleTop));
                }

            }
            isPositionAdded = true;
            DebugLog.e("loadPages--isEmpty3", "" + position);
            if (pageChangeListener != null) {
                pageChangeListener.onChapterChange(position);
                pageChangeListener.onPageChange(0);
            }
            setListData();
        }
        if (!isPositionAdded) {
            addScrollData(position, pages);
        }
    }

    private void addScrollData(int hide, List<BookTxtPage> pages) {
        // The first call with both request indices still 0 sets them to one chapter either side of
        // the arriving chapter and puts its pages at the front. After that, pages are put in front
        // for the requested earlier chapter and appended for the requested later chapter. Pages of
        // any other chapter are dropped.
        DebugLog.e("requestChapters-addScrollData", "requestChapters-load-success" + preChapterRequestIndex + "--" + nextChapterRequestIndex + "--positon--" + hide);
        if (preChapterRequestIndex == 0 && nextChapterRequestIndex == 0) {
            preChapterRequestIndex = hide - 1;
            nextChapterRequestIndex = hide + 1;
            scrollPages.addAll(0, pages);
            contentAdapter.notifyItemRangeInserted(0, pages.size());
            setListData();
        }
        if (hide == preChapterRequestIndex) {
            //上一章
            scrollPages.addAll(0, pages);
            contentAdapter.notifyItemRangeInserted(0, pages.size());
            isPreLoading = false;
            DebugLog.e("requestChapters-addScrollData", "requestChapters-pre-success" + preChapterRequestIndex + "-isPreLoad-" + isPreLoading);
        }
        // After an auto-purchase, every page from the bought chapter onwards is removed, scanning
        // from the end so the indices stay valid, and the pages of the arriving chapter are
        // appended in their place. startPos ends at the first page of the bought chapter.
        if (isLastChapterAutoUnlock) {
            int size = scrollPages.size() - 1;
            int startPos = 0;
            for (int i = size; i >= 0; i--) {
                BookTxtPage bookTxtPage = scrollPages.get(i);
                if (bookTxtPage.getChapterPosition() == autoUnlockChapterPos) {
                    startPos = i;
                }
                if (bookTxtPage.getChapterPosition() >= autoUnlockChapterPos) {
                    scrollPages.remove(i);
                }
            }
            contentAdapter.notifyDataSetChanged();
            scrollPages.addAll(pages);
            contentAdapter.notifyItemRangeInserted(startPos - 1, pages.size());
            isLastChapterAutoUnlock = false;
        } else {
            if (hide == nextChapterRequestIndex) {
                //下一章
                scrollPages.addAll(pages);
                contentAdapter.notifyItemRangeInserted(scrollPages.size() - pages.size(), pages.size());
                isLoadingMore = false;
                DebugLog.e("requestChapters-addScrollData", "requestChapters-next-success" + nextChapterRequestIndex + "-isLoadMore-" + isLoadingMore);
            }
        }
    }

    public boolean isPayLock() {
        return chapterManager.isPayLock();
    }

    public boolean isChapterError() {
        // Counts a missing current page as an error too.
        if (curPage == null) {
            return true;
        }
        if (curPage.getStatus() == STATUS_ERROR) {
            return true;
        }
        return false;
    }

    public boolean isVoiceModeBook() {
        // True only while the audiobook helper is running for this same book. isVoiceMode below
        // also requires the spoken chapter to be open, which is the condition for drawing
        // highlights.
        if (!AudioBookHelper.getInstance().isRunning()) {
            return false;
        }
        if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(voiceBookId) && TextUtils.equals(bookId, voiceBookId)) {
            return true;
        }
        return false;
    }

    public boolean isVoiceMode() {
        if (!AudioBookHelper.getInstance().isRunning()) {
            return false;
        }
        if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(voiceBookId)
                && TextUtils.equals(bookId, voiceBookId)
                && getChapterPos() == voiceChapterPos) {
            return true;
        }
        return false;
    }

    /**
     * Set by the scroll listener when scrolling down reaches a priced locked page with
     * auto-purchase on and enough coins. While set, next-chapter requests and clearScrollList are
     * blocked; addScrollData or resetState clears it.
     */
    boolean isLastChapterAutoUnlock;

    private void addAdPage(int chapterPos, int bookIsVip, List<BookTxtPage> pages, String title, int titleLines) {
        // Ad pages have no lines and a price of 0, and take the next position. They get no visible
        // number, so the pages after them number on as if the ad were absent.
        BookTxtPage page = new BookTxtPage();
        page.isCustomView = true;
        page.setBookIsVip(bookIsVip);
        page.setPrice(0);
        page.setChapterPosition(chapterPos);
        page.setPosition(pages.size());
        page.setTitle(title);
        page.lines = new ArrayList<>();
        page.titleLines = titleLines;
        pages.add(page);
    }

    private void addEndPage(int chapterPos, int adCount, int bookIsVip, List<BookTxtPage> pages, String title, int titleLines) {
        BookTxtPage page = new BookTxtPage();
        page.isEndPage = true;
        // The visible number skips ad pages. For example, after 13 pages of which 2 are ads, the
        // end page shows 13 - 2 + 1 = 12.
        page.setVisiblePosition(pages.size() - adCount + 1);
        page.setBookIsVip(bookIsVip);
        page.setPrice(0);
        page.setChapterPosition(chapterPos);
        page.setPosition(pages.size());
        page.setTitle(title);
        page.lines = new ArrayList<>();
        page.titleLines = titleLines;
        pages.add(page);
    }

    private List<BookTxtPage> loadPages(int chapterPos, BookChapterInfo bookChapterInfo, BufferedReader reader) {
        List<BookTxtPage> pages = new ArrayList<>();
        List<LineData> lines = new ArrayList<>();
        // Lays out one chapter. The chapter name comes first as the title, then each non-empty
        // line of content. Lines are broken to contentWidth, and a page is closed when the next
        // line would go past effectiveHeight. Word indices are 1-based and run on across pages, so
        // each page covers startWordIndex to totalWordCount. For example, if the first page holds
        // 38 characters it covers 1 to 38, and the next starts at 39.
        int effectiveHeight = getChapterVisibleHeight(bookChapterInfo);
        // 一个段落 一个段落地判断，第一段为章节名
        String paragraph = bookChapterInfo.getChapter_info().getCharpterName();
        BookChapterInfo.ChapterInfoDTO chapter_info = bookChapterInfo.getChapter_info();
        BookChapterInfo.BookInfoDTO book_info = bookChapterInfo.getBook_info();
        int book_is_vip = book_info.getVip();
        String title = bookChapterInfo.getChapter_info().getCharpterName();
        //当前页剩余的高度
        int rHeight = effectiveHeight;
        int titleCountLines = 0;
        int adCount = 0;
        boolean isTitle = true;
        int totalWordCount = 0;
        //记录起始索引的
        int startWordIndex = 1;
        try {
            while (true) {
                if (!isTitle) {
                    paragraph = reader.readLine();
                    if (paragraph == null) {
                        //最后一段
                        Log.e("paragraph", "-----------------------------------");
                        // At the end of the text a mid-chapter ad may be added before the last
                        // text page. With frequency 5, the condition (size + 1) % 6 == 0 holds at
                        // sizes 5, 11, 17, so the ad becomes the sixth, twelfth or eighteenth
                        // page.
                        if (chapter_info.getShow_ad() == 1 && isMidAdEnabled) {
                            if (!AppConfigManager.isAdEnabled) {
                                int i = pages.size();
                                if (i > 0) {
                                    if ((i + 1) % (midAdFrequency + 1) == 0) {
                                        adCount++;
                                        addAdPage(chapterPos, book_is_vip, pages, title, titleCountLines);
                                    }
                                }
                            }
                        }
                        if (lines.size() != 0) {
                            // pendingTextOffset moves the reading position: if the wanted
                            // character lies within the text so far, this page's index becomes
                            // curPageIndex and the request is used up. Only the current chapter is
                            // matched, so background layouts of other chapters do not take it.
                            if (chapterPos == getChapterPos() && pendingTextOffset > 0 && pendingTextOffset <= totalWordCount) {
                                curPageIndex = pages.size();
                                pendingTextOffset = -1;
                            }
                            BookTxtPage page = new BookTxtPage();
                            page.setChapterPosition(chapterPos);
                            page.setPosition(pages.size());
                            page.setVisiblePosition(pages.size() - adCount + 1);
                            page.setTitle(title);
                            page.setBookIsVip(book_is_vip);
                            page.setPrice(chapter_info.getPrice());
                            page.setUnlock_btn_text(chapter_info.getUnlock_btn_text());
                            page.setUnlock_token(chapter_info.getUnlock_token());
                            boolean isVipBook = book_info.getVip() == 1 || book_info.getVip() == 0;
                            //先判断章节是否解锁，看是否是VIP，是否为书籍Vip
                            boolean isUnlock = "0".equals(chapter_info.getCan_view()) && chapter_info.getVip() == 1 && isVipBook;
                            page.setUnlock(isUnlock);
                            page.setPosition_order(bookChapterInfo.getPosition_order());
                            page.setBookVipStay(bookChapterInfo.getBook_vip_stay());
                            page.setCoinInfo(bookChapterInfo.getCoin_info());
                            page.setUser_vip(bookChapterInfo.getUser_vip());
                            page.setMultiple_buy(bookChapterInfo.getMultiple_buy());
                            page.setCan_view(chapter_info.getCan_view());
                            page.lines = new ArrayList<>(lines);
                            page.setFirstWordIndex(startWordIndex);
                            page.setEndWordIndex(totalWordCount);
                            page.setTitleLines(titleCountLines);
                            pages.add(page);
                            lines.clear();
                        }
                        // Only the last chapter gets an end page, and it then gets no trailing ad.
                        // Other chapters may get one more ad after their last text page.
                        if (chapterPos == chapterManager.getTotalChapter() - 1) {//最后一章
                            addEndPage(chapterPos, adCount, book_is_vip, pages, title, titleCountLines);
                            break;
                        }
                        if (chapter_info.getShow_ad() == 1 && isMidAdEnabled) {
                            if (!AppConfigManager.isAdEnabled) {
                                int i = pages.size();
                                if (i > 0) {
                                    if ((i + 1) % (midAdFrequency + 1) == 0) {
                                        addAdPage(chapterPos, book_is_vip, pages, chapter_info.getCharpterName(), titleCountLines);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    //去除多余空行
                    if (paragraph.equals("")) {
                        continue;
                    }
                    paragraph = paragraph + "\n";
                } else {
                    //标题添加标题间距
                    rHeight -= titleGap;
                }
                // 将一个段落进行处理
                while (paragraph.length() > 0) {
                    //计算当前行绘制后的剩余高度
                    int paintY;
                    if (isTitle) {
                        // Space left after this line; zero or less means the line no longer fits
                        // and the page must close first. The title uses the title font size.
                        paintY = (int) (rHeight - titleTextPaint.getTextSize());
                    } else {
                        paintY = (int) (rHeight - contentPaint.getTextSize());
                    }
                    if (paintY <= 0) {
                        //分页
                        DebugLog.e("paragraph", "-----------------------------------");
                        DebugLog.e("adCount", "adCount" + midAdFrequency);
                        // Page break. An ad page may be added before the finished text page, using
                        // the same size test as at the end of the chapter, and that ad counts
                        // toward adCount.
                        if (chapter_info.getShow_ad() == 1 && isMidAdEnabled) {
                            if (!AppConfigManager.isAdEnabled) {
                                int i = pages.size();
                                if (i > 0) {
                                    if ((i + 1) % (midAdFrequency + 1) == 0) {
                                        addAdPage(chapterPos, book_is_vip, pages, chapter_info.getCharpterName(), titleCountLines);
                                        adCount++;
                                    }
                                }
                            }
                        }
                        if (chapterPos == getChapterPos() && pendingTextOffset > 0 && pendingTextOffset <= totalWordCount) {
                            curPageIndex = pages.size();
                            pendingTextOffset = -1;
                        }
                        BookTxtPage page = new BookTxtPage();
                        page.setChapterPosition(chapterPos);
                        page.setVisiblePosition(pages.size() - adCount + 1);
                        page.setPosition(pages.size());
                        page.setTitle(title);
                        page.setBookIsVip(book_is_vip);
                        page.setPrice(chapter_info.getPrice());
                        page.setUnlock_btn_text(chapter_info.getUnlock_btn_text());
                        page.setUnlock_token(chapter_info.getUnlock_token());
                        boolean isVipBook = book_info.getVip() == 1 || book_info.getVip() == 0;
                        //先判断章节是否解锁，看是否是VIP，是否为书籍Vip
                        boolean isUnlock = "0".equals(chapter_info.getCan_view()) && chapter_info.getVip() == 1 && isVipBook;
                        page.setUnlock(isUnlock);
                        page.setCoinInfo(bookChapterInfo.getCoin_info());
                        page.setUser_vip(bookChapterInfo.getUser_vip());
                        page.setMultiple_buy(bookChapterInfo.getMultiple_buy());
                        page.setBookVipStay(bookChapterInfo.getBook_vip_stay());
                        page.setCan_view(chapter_info.getCan_view());
                        page.setPosition_order(bookChapterInfo.getPosition_order());
                        page.lines = new ArrayList<>(lines);
                        page.setFirstWordIndex(startWordIndex);
                        page.setEndWordIndex(totalWordCount);
                        page.setTitleLines(titleCountLines);
                        Log.e("startWordIndex", "startWordIndex" + startWordIndex + "--totalWordCount--" + totalWordCount);
                        pages.add(page);
                        //未解锁章节只排第一页
                        if ("0".equals(chapter_info.getCan_view())) {
                            return pages;
                        }
                        //重置Lines
                        lines.clear();
                        // The new page starts with the full height and no title lines; only the
                        // chapter's first page holds the title.
                        rHeight = effectiveHeight;
                        titleCountLines = 0;
                    } else {
                        String subStr;
                        int textCount;
                        if (isTitle) {
                            textCount = titleTextPaint.breakText(paragraph, true, contentWidth, null);
                        } else {
                            textCount = contentPaint.breakText(paragraph, true, contentWidth, null);
                        }
                        subStr = paragraph.substring(0, textCount);
                        paragraph = paragraph.substring(textCount);
                        // If only the newline is left after breaking, it joins this line so that
                        // it does not create an empty line of its own.
                        if ("\n".equals(paragraph)) {
                            subStr = subStr + "\n";
                            paragraph = "";
                        }
                        if (lines.size() == 0) {
                            // The first line of a page fixes the page's starting word index, one
                            // past the characters already counted.
                            startWordIndex = totalWordCount + 1;
                        }
                        DebugLog.e("paragraph", "subStr--" + subStr);
                        LineData lineData = ReaderUtils.getLineInfo(subStr, isTitle, marginLeft, contentWidth, totalWordCount, isTitle ? titleTextPaint : contentPaint);
                        if (lineData != null) {
                            totalWordCount += lineData.getLineWordNum();
                        }
                        lines.add(lineData);
                        //重置行高
                        int SZ;
                        if (isTitle) {
                            titleCountLines++;
                            SZ = titleParagraphSpacing;
                        } else {
                            SZ = lineSpacing;
                        }
                        // Each line takes its font size plus the line spacing. For example, with
                        // 54 px text and 54 px spacing each body line uses 108 px.
                        rHeight = paintY - SZ;
                    }
                }
                //一个段落后重置下行的高度
                if (!isTitle && lines.size() != 0) {
                    // At the end of a paragraph the last line's spacing is replaced by
                    // paragraphSpacing, matching the larger step drawNormalContent uses for end
                    // lines.
                    rHeight = rHeight - paragraphSpacing + lineSpacing;
                }
                if (isTitle) {
                    // After the title, the last title line's spacing is replaced by titleGap, and
                    // all the lines that follow are body text.
                    rHeight = rHeight - titleGap + titleParagraphSpacing;
                    isTitle = false;
                }
            }
        } catch (Exception e) {
            // Any exception stops the layout; the pages built so far are returned and the reader
            // is still closed.
            e.printStackTrace();
        } finally {
            //关闭流
            IoUtils.close(reader);
        }
        return pages;
    }

    public boolean skipPreChapter() {
        // Jumps to the first page of the previous chapter. If the chapter cannot be loaded a blank
        // page is shown, and true is still returned because the chapter index has changed.
        if (!hasPrevChapter()) {
            return false;
        }
        // 载入上一章。
        if (switchToPrevChapter()) {
            curPage = getCurPage(0);
            if (pageChangeListener != null) {
                pageChangeListener.onPageChange(0);
            }
        } else {
            curPage = new BookTxtPage();
        }
        pageView.drawCurPage(false);
        return true;
    }

    public boolean skipNextChapter() {
        if (!hasNextChapter()) {
            return false;
        }
        // Leaving an ad page by jumping chapters must hide the ad view, which sits over the page.
        if (curPage != null && curPage.isCustomView) {
            if (pageAdManager != null) {
                pageAdManager.inVisible();
            }
        }
        // 载入下一章。
        if (switchToNextChapter()) {
            curPage = getCurPage(0);
            if (pageChangeListener != null) {
                pageChangeListener.onPageChange(0);
            }
        } else {
            curPage = new BookTxtPage();
        }
        pageView.drawCurPage(false);
        return true;
    }

    boolean turnToPrevPage() {
        // A turn inside the chapter is tried first, then the last page of the previous chapter.
        // lastPage is saved in both cases so cancelPageTurn can undo the turn.
        if (!canTurnPage()) {
            return false;
        }
        if (status == STATUS_FINISH) {
            DebugLog.e("getPrevLastPage", "prve1");
            BookTxtPage prevPage = getPrevPage();
            DebugLog.e("getPrevLastPage", "prevPage" + prevPage);
            if (prevPage != null) {
                lastPage = curPage;
                curPage = prevPage;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChange(curPageIndex);
                }
                pageView.drawNextPage();
                checkIsNoneAnimaMode();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollChange();
                }
                return true;
            }
        }
        if (!hasPrevChapter()) {
            return false;
        }
        lastPage = curPage;
        // 载入上一章。
        if (switchToPrevChapter()) {
            curPage = getPrevLastPage();
            if (pageChangeListener != null) {
                pageChangeListener.onPageChange(curPageIndex);
            }
        } else {
            curPage = new BookTxtPage();
        }
        pageView.drawNextPage();
        checkIsNoneAnimaMode();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollChange();
        }
        return true;
    }

    /**
     * 当前章内的下一页或下一章的第一页
     *
     * @return true成功否则false
     */
    boolean turnToNextPage() {
        // Moves to the next page in the chapter, or else to the first page of the next chapter. If
        // switchToNextChapter fails, a blank page is shown and the status shows loading; this is
        // also what happens while a pending auto-purchase is being handled.
        Log.e("click_next", "next11");
        if (!canTurnPage()) {
            return false;
        }
        Log.e("click_next", "next22");
        if (status == STATUS_FINISH) {
            BookTxtPage nextPage = getNextPage();
            Log.e("click_next", "next" + nextPage);
            if (nextPage != null) {
                lastPage = curPage;
                curPage = nextPage;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChange(curPageIndex);
                }
                pageView.drawNextPage();
                checkIsNoneAnimaMode();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollChange();
                }
                return true;
            }
        }
        if (!hasNextChapter()) {
            return false;
        }
        lastPage = curPage;
        // 进入下一章。
        if (switchToNextChapter()) {
            curPageIndex = 0;
            curPage = curChapterPages.get(0);
            if (pageChangeListener != null) {
                pageChangeListener.onPageChange(curPageIndex);
            }
        } else {
            curPage = new BookTxtPage();
        }
        pageView.drawNextPage();
        checkIsNoneAnimaMode();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollChange();
        }
        return true;
    }

    void cancelPageTurn() {
        // Undoes a turn. If the turn had moved forward into a new chapter (now on its first page,
        // with the chapter above prevChapterIndex), the previous chapter and its last page come
        // back. A turn inside one chapter restores lastPage. If the turn had moved back onto the
        // last page of an earlier chapter, or the page before an unloaded ad, the reader is moved
        // forward again.
        Log.e("mCancelPage", "" + lastPage);
        if (curPage == null) {
            return;
        }
        // Uses the cached pages of the chapter that was left when they exist; otherwise that
        // chapter is laid out again.
        if (curPage.getPosition() == 0 && lastPage != null && lastPage.getPosition() != 1 && getChapterPos() > prevChapterIndex) {
            DebugLog.e("pageCancel", "pageCancel");
            //如果上一个页面的页为第一页，则加载前一内容
            if (prevChapterPages != null) {
                DebugLog.e("pageCancel", "pageCancel1");
                cancelNextChapter();
            } else {
                //不存在上一章节缓存，则载入前一章；
                if (switchToPrevChapter()) {
                    DebugLog.e("pageCancel", "pageCancel2");
                    curPage = getPrevLastPage();
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChange(curPageIndex);
                    }
                } else {
                    DebugLog.e("pageCancel", "pageCancel3");
                    curPage = new BookTxtPage();
                }
            }
        } else if (curChapterPages != null
                && (curPage.getPosition() != curChapterPages.size() - 2 || !pageAdManager.adViewIsNull() || getChapterPos() >= prevChapterIndex)
                && (curPage.getPosition() != curChapterPages.size() - 1 || getChapterPos() >= prevChapterIndex)) {
            DebugLog.e("pageCancel", "pageCancel7");
            curPage = lastPage;
        } else {
            //如果下一个页面为最后一页，则加载下一章内容
            if (nextChapterPages != null) {
                DebugLog.e("pageCancel", "pageCancel4");
                cancelPreChapter();
            } else {
                //不存在下一章节缓存，则进入下一章；否则取消失败
                if (switchToNextChapter()) {
                    DebugLog.e("pageCancel", "pageCancel5");
                    curPage = curChapterPages.get(0);
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChange(0);
                    }
                } else {
                    DebugLog.e("pageCancel", "pageCancel6");
                    curPage = new BookTxtPage();
                }
            }
        }
    }

    /**
     * 设置页面监听
     *
     * @param listener:监听器
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // The adapter needs the listener too, along with the finished-book flag that decides how
        // the end of the list is shown.
        pageChangeListener = listener;
        if (contentAdapter != null) {
            contentAdapter.setPageChangeListener(listener);
            contentAdapter.setEnd(chapterManager.getBookIsEnd());
        }
    }

    /**
     * 获取当前的章节
     */
    public int getChapterPos() {
        return chapterManager.getCurrentChapterPos();
    }

    public void setCurrentChapterPos(int chapterPos) {
        chapterManager.setCurrentChapterPos(chapterPos);
    }

    public int getChapterVisibleHeight(BookChapterInfo bookChapterInfo) {
        // Height left for text: the screen height minus the header area, the bottom reserve, and
        // the banner height when this chapter shows one.
        return screenHeight - titleTop - bottomReserveHeight - getBottomAdHeight(bookChapterInfo);
    }

    public PageMode getPageMode() {
        return pageMode;
    }

    /**
     * 获取当前页的状态
     */
    public int getPageStatus() {
        return status;
    }

    private boolean hasNextChapter() {
        return getChapterPos() + 1 < chapterManager.getTotalChapter();
    }

    private boolean hasPrevChapter() {
        return getChapterPos() - 1 >= 0;
    }

    /**
     * 打开当前章节
     */
    public void openChapter() {
        // Cleared before the readiness checks, so a later prepareDisplay can open the chapter once
        // the view is ready. Scroll mode only clears the list and asks the host for the chapter;
        // refreshRecycler fills it when the data arrives.
        isFirstOpen = false;
        if (pageView == null) {
            return;
        }
        if (!pageView.isPrepare()) {
            return;
        }
        if (pageMode == PageMode.SCROLL) {
            clearScrollList();
            if (pageChangeListener != null) {
                pageChangeListener.requestChapters(getChapterPos());
            }
            return;
        }
        if (prepareCurrentChapter()) {
            // The first open also sets lastPage, so the first cancelPageTurn has a page to return
            // to.
            if (!isChapterOpened) {
                int pos = curPageIndex;
                if (pos >= curChapterPages.size()) {
                    pos = curChapterPages.size() - 1;
                }
                curPage = getCurPage(pos);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChange(pos);
                }
                lastPage = curPage;
                isChapterOpened = true;
            } else {
                if (curPageIndex >= curChapterPages.size()) {
                    curPageIndex = curChapterPages.size() - 1;
                }
                curPage = getCurPage(curPageIndex);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChange(curPageIndex);
                }
            }
        } else {
            curPage = new BookTxtPage();
        }
        // Opening onto an ad page also calls toggleMenu(true) on the activity and makes the ad
        // view visible.
        if (curPage != null && curPage.isCustomView) {
            ((BookReaderActivity) context).toggleMenu(true);
            pageView.drawCurPage(false);
            pageAdManager.visible();
        } else {
            pageView.drawCurPage(false);
        }
    }

    /**
     * 准备当前章节
     */
    boolean prepareCurrentChapter() {
        // Lays out the current chapter and starts preloading the next one. False means the
        // chapter's data is not cached yet and the status is loading.
        DebugLog.e("PageLoader", "dealLoadPageList-5");
        dealLoadPageList(getChapterPos());
        DebugLog.e("PageLoader", "dealLoadPageList-5" + curChapterPages);
        preLoadNextChapter();
        return curChapterPages != null;
    }

    /**
     * 加载前一页
     *
     * @return
     */
    private BookTxtPage getPrevPage() {
        // Also updates curPageIndex. An ad page whose view has not loaded is skipped, except when
        // leaving the end page, so the reader never lands on an empty ad.
        if (curPage == null) {
            return null;
        }
        int pos = curPage.getPosition() - 1;
        if (pos < 0) {
            return null;
        }
        //如果上一页是未加载出的广告页，跳过
        BookTxtPage bookTxtPage = curChapterPages.get(pos);
        if (bookTxtPage != null && bookTxtPage.isCustomView && !curPage.isEndPage && pageView != null && pageAdManager.adViewIsNull()) {
            pos = pos - 1;
            if (pos < 0) {
                return null;
            }
            curPageIndex = pos;
            return curChapterPages.get(pos);
        } else {
            curPageIndex = pos;
            return bookTxtPage;
        }
    }

    /**
     * 加载下一页
     *
     * @return
     */
    private BookTxtPage getNextPage() {
        // Mirror of getPrevPage: an ad page whose view is missing is stepped over, and null is
        // returned past the last page.
        if (curPage == null) {
            return null;
        }
        int pos = curPage.getPosition() + 1;
        if (pos >= curChapterPages.size()) {
            return null;
        }
        BookTxtPage bookTxtPage = curChapterPages.get(pos);
        if (bookTxtPage != null && bookTxtPage.isCustomView && !curPage.isEndPage && pageView != null && pageAdManager.adViewIsNull()) {
            pos = pos + 1;
            if (pos >= curChapterPages.size()) {
                return null;
            }
            curPageIndex = pos;
            return curChapterPages.get(pos);
        } else {
            curPageIndex = pos;
            return bookTxtPage;
        }
    }

    //获取当前界面
    private BookTxtPage getCurPage(int pos) {
        //处理越界情况
        if (pos < 0) {
            // Clamps the position to the list. The list must hold at least one page, which
            // dealLoadPageList ensures by adding a blank page to an empty chapter.
            pos = 0;
        }
        if (pos >= curChapterPages.size()) {
            pos = curChapterPages.size() - 1;
        }
        curPageIndex = pos;
        return curChapterPages.get(pos);
    }

    private BookTxtPage getPrevLastPage() {
        // Last page of the chapter, or the page before it when the last one is an ad that has not
        // loaded.
        int pos = curChapterPages.size() - 1;
        BookTxtPage prevLastPage = curChapterPages.get(pos);
        if (prevLastPage != null && !prevLastPage.isEndPage && prevLastPage.isCustomView && pageView != null && pageAdManager.adViewIsNull()) {
            curPageIndex = curChapterPages.size() - 2;
            return curChapterPages.get(curPageIndex);
        } else {
            curPageIndex = pos;
            return prevLastPage;
        }
    }

    public void drawCurrentPage() {
        // Scroll mode repaints by rebinding the adapter; the other modes redraw the current
        // bitmap.
        if (pageMode == PageMode.SCROLL) {
            contentAdapter.notifyDataSetChanged();
        } else {
            pageView.drawCurPage(false);
        }
    }

    public void drawCloseVoiceBg() {
        if (pageMode == PageMode.SCROLL) {
            return;
        }
        if (curPage != null && curPage.isCustomView) {
            return;
        }
        drawCurrentPage();
    }

    public void updateTime() {
        // Clock and battery updates are skipped while a page animation runs; drawCurPage(true)
        // repaints only the clock strip.
        if (pageView != null) {
            if (!pageView.isRunning()) {
                pageView.drawCurPage(true);
            }
        }
    }

    public void updateBattery(int level) {
        batteryLevel = level;
        if (pageView != null) {
            if (!pageView.isRunning()) {
                pageView.drawCurPage(true);
            }
        }
    }

    /**
     * 是否已关闭
     */
    public boolean isClose() {
        return isClosed;
    }

    private void dealLoadPageList(int chapterPos) {
        // Maps the layout result to a status. A null result means loading. An empty result means
        // empty content, and a blank page is added so lookups by position still work. Pages mean
        // finished, and listeners hear about the new chapter. An exception means an error, with no
        // pages.
        try {
            DebugLog.e("PageLoader", "dealLoadPageList");
            curChapterPages = loadPageList(chapterPos);
            if (curChapterPages != null) {
                if (curChapterPages.isEmpty()) {
                    status = STATUS_EMPTY;
                    DebugLog.e("PageLoader", "dealLoadPageList-STATUS_EMPTY--" + chapterPos);
                    //添加一个空页
                    BookTxtPage page = new BookTxtPage();
                    page.setLines(new ArrayList<>(1));
                    curChapterPages.add(page);
                } else {
                    chapterChangeCallback("3");
                    status = STATUS_FINISH;
                    DebugLog.e("PageLoader", "dealLoadPageList-STATUS_FINISH--" + chapterPos);
                }
            } else {
                status = STATUS_LOADING;
                DebugLog.e("PageLoader", "dealLoadPageList-STATUS_LOADING--" + chapterPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.e("PageLoader", "dealLoadPageList-STATUS_ERROR--" + chapterPos);
            curChapterPages = null;
            status = STATUS_ERROR;
        }
    }

    private void chapterChangeCallback(String pageSource) {
        // pageSource is used only in the log message.
        Log.e("chapterChangeCallback", pageSource);
        if (pageChangeListener != null) {
            pageChangeListener.onChapterChange(getChapterPos());
            pageChangeListener.onPageCountChange(curChapterPages != null ? curChapterPages.size() : 0);
        }
    }

    private int getBottomAdHeight(BookChapterInfo bookChapterInfo) {
        // 55dp is reserved when the chapter has show_ad set to 1 and the bottom ad switch is on.
        // It is 0 whenever AppConfigManager.isAdEnabled is true, which toFreeAd sets for the timed
        // period without ads.
        int bottomAdHeight = 0;
        if (bookChapterInfo != null && bookChapterInfo.getChapter_info() != null) {
            BookChapterInfo.ChapterInfoDTO infoDTO = bookChapterInfo.getChapter_info();
            if (infoDTO.getShow_ad() == 1 && AppConfigManager.getInstance().getReadBottomSwitch()) {
                bottomAdHeight = ScreenUtils.dip2px(context, 55);
            }
        }
        if (!AppConfigManager.isAdEnabled) {
            return bottomAdHeight;
        }
        return 0;
    }

    /**
     * 切换到下一章
     *
     * @return
     */
    boolean switchToNextChapter() {
        // Moves the chapter index forward first and keeps the current pages as the previous
        // chapter's cache. With auto-purchase on and a numeric coin need that the balance covers,
        // it stops with the status set to loading and returns false. Otherwise it uses the
        // preloaded pages, or lays the chapter out now, and then starts the next preload.
        int nextChapter = getChapterPos() + 1;
        prevChapterIndex = getChapterPos();
        setCurrentChapterPos(nextChapter);
        prevChapterPages = curChapterPages;
        String coinNeed = chapterManager.getCoinNeed();
        if (AppApplication.autoPay && !TextUtils.isEmpty(coinNeed) && !TextUtils.equals(coinNeed, "?")) {
            int parseInt = Integer.parseInt(coinNeed);
            if (parseInt <= AppApplication.totalCoin) {
                status = STATUS_LOADING;
                return false;
            }
        }
        if (nextChapterPages != null) {
            curChapterPages = nextChapterPages;
            nextChapterPages = null;
            DebugLog.e("PageLoader", "parseNextChapter");
            chapterChangeCallback("2");
        } else {
            DebugLog.e("PageLoader", "dealLoadPageList-6");
            dealLoadPageList(nextChapter);
        }
        preLoadNextChapter();
        return curChapterPages == null ? false : true;
    }

    /**
     * 切换到上一章
     *
     * @return
     */
    boolean switchToPrevChapter() {
        // Like switchToNextChapter but backwards: the current pages become the next-chapter cache,
        // and no preload is started.
        int prevChapter = getChapterPos() - 1;
        prevChapterIndex = getChapterPos();
        setCurrentChapterPos(prevChapter);
        Log.e("parsePrevChapter", "parsePrevChapter1");
        nextChapterPages = curChapterPages;
        // 判断是否上一章有缓存
        if (prevChapterPages != null) {
            Log.e("parsePrevChapter", "parsePrevChapter2");
            curChapterPages = prevChapterPages;
            prevChapterPages = null;
            DebugLog.e("PageLoader", "parsePrevChapter");
            chapterChangeCallback("1");
        } else {
            Log.e("parsePrevChapter", "parsePrevChapter3");
            DebugLog.e("PageLoader", "dealLoadPageList-4");
            dealLoadPageList(prevChapter);
        }
        return curChapterPages == null ? false : true;
    }

    /**
     * Undoes switchToPrevChapter. The chapter indices are swapped back, the current pages go back
     * into the previous-chapter cache, and the reader returns to the first page of the later
     * chapter.
     */
    private void cancelPreChapter() {
        int temp = prevChapterIndex;
        prevChapterIndex = getChapterPos();
        setCurrentChapterPos(temp);
        prevChapterPages = curChapterPages;
        curChapterPages = nextChapterPages;
        nextChapterPages = null;
        DebugLog.e("cancelPreChapter", "cancelPreChapter" + getChapterPos() + "---" + prevChapterIndex);
        chapterChangeCallback("5");
        curPage = getCurPage(0);
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(0);
        }
        lastPage = null;
    }

    private void cancelNextChapter() {
        // Undoes switchToNextChapter. The earlier chapter and its last page come back, and the
        // later chapter's pages return to the next-chapter cache. lastPage is cleared so a second
        // cancel has nothing to restore.
        int temp = prevChapterIndex;
        prevChapterIndex = getChapterPos();
        setCurrentChapterPos(temp);
        nextChapterPages = curChapterPages;
        curChapterPages = prevChapterPages;
        prevChapterPages = null;
        DebugLog.e("PageLoader", "cancelNextChapter");
        chapterChangeCallback("4");
        DebugLog.e("getPrevLastPage", "cancelNextChapter");
        curPage = getPrevLastPage();
        //跳转到最后一页
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(curPageIndex);
        }
        lastPage = null;
    }

    void prepareDisplay(int w, int h) {
        // Called when the view is ready. An unopened chapter is drawn in its current state and
        // then opened, unless the first open has not been requested yet. An open chapter is
        // fetched again by position, with clamping, before it is redrawn.
        DebugLog.e("prepareDisplay-isChapterOpen----" + isChapterOpened + "--isFirstOpen-" + isFirstOpen);
        pageView.setPageMode(pageMode);
        // 如果章节未打开
        if (!isChapterOpened) {
            pageView.drawCurPage(false);
            // 不是第一次打开时才打开章节
            if (!isFirstOpen) {
                openChapter();
            }
        } else {
            if (curPage != null) {
                if (status == STATUS_FINISH) {
                    DebugLog.e("PageLoader", "dealLoadPageList-3");
                    curPage = getCurPage(curPage.getPosition());
                }
                pageView.drawCurPage(false);
            }
        }
    }


    public void resetState(int chapterPos) {
        // Frees the loading flag that belongs to this chapter, so that scrolling can request it
        // again.
        isLastChapterAutoUnlock = false;
        if (chapterPos == preChapterRequestIndex && isPreLoading) {
            isPreLoading = false;
        }
        if (chapterPos == nextChapterRequestIndex && isLoadingMore) {
            isLoadingMore = false;
        }

    }

    public void retry() {
        if (pageMode != PageMode.SCROLL) {
            status = STATUS_LOADING;
            pageView.drawCurPage(false);
        }
    }


    public boolean voiceISCurrentPage(int chapterOffset) {
        // True when the read-aloud offset lies within this page's word range, both ends included;
        // ad and end pages never match.
        if (curPage == null) {
            return false;
        }
        boolean isCurrentPage = false;
        if (curPage.isEndPage || curPage.isCustomView) {
            return isCurrentPage;
        }
        int endWordIndex = curPage.getEndWordIndex();
        int firstWordIndex = curPage.getFirstWordIndex();
        Log.e("voiceISCurrentPage", "firstWordIndex-" + firstWordIndex + "--chapterOffset--" + chapterOffset);
        if (chapterOffset <= endWordIndex && chapterOffset >= firstWordIndex) {
            isCurrentPage = true;
        }
        return isCurrentPage;
    }

    public boolean skipToPage(int pos) {
        curPage = getCurPage(pos);
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(pos);
        }
        pageView.drawCurPage(false);
        return true;
    }

    /**
     * Both skip methods ask pageView to turn with its animation instead of changing curPage
     * directly.
     */
    public boolean skipToPrePage() {
        return pageView.autoPrevPage();
    }

    public boolean skipToNextPage() {
        return pageView.autoNextPage();
    }

    public void removeAllChapter() {
        chapterManager.removeAllChapter();
    }

    public void removeOther(int position) {
        chapterManager.removeOtherChapter(position);
    }

    public void resetScrollState(int position) {
        // When the chapter failed, every cached chapter and every scroll page is dropped so the
        // next load starts afresh at the first page.
        BookChapterInfo chapterInfo = chapterManager.getChapterInfo(position);
        if (chapterInfo == null) {
            return;
        }
        if (chapterInfo.getStatus() == STATUS_ERROR) {
            curPageIndex = 0;
            chapterManager.removeAllChapter();
            if (pageMode == PageMode.SCROLL) {
                scrollPages.clear();
                contentAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Both methods return "yes" when position_order has exactly two entries and "no" otherwise.
     */
    public String isFreeBookShowPay() {
        BookChapterInfo bookChapterInfo = chapterManager.getChapterInfo(getChapterPos());
        String str = "no";
        if (bookChapterInfo != null) {
            if (bookChapterInfo.getPosition_order() != null && bookChapterInfo.getPosition_order().size() == 2) {
                str = "yes";
            }
        }
        return str;
    }

    public String isPayBookShowAd() {
        BookChapterInfo bookChapterInfo = chapterManager.getChapterInfo(getChapterPos());
        String str = "no";
        if (bookChapterInfo != null) {
            if (bookChapterInfo.getPosition_order() != null && bookChapterInfo.getPosition_order().size() == 2) {
                str = "yes";
            }
        }
        return str;
    }

    public String isPayBookShowBatch() {
        BookChapterInfo bookChapterInfo = chapterManager.getChapterInfo(getChapterPos());
        String str = "no";
        if (bookChapterInfo != null) {
            if (bookChapterInfo.getMultiple_buy() != null) {
                str = "yes";
            }
        }
        return str;
    }


    private Disposable timerDisposable;

    public void clearAllAd() {
        if (pageAdManager != null) {
            pageAdManager.clearAllView();
        }
    }

    public void toFreeAd() {
        // Starts the period without ads. It saves the flag and start time, sets
        // AppConfigManager.isAdEnabled, and removes the ad views. Then it lays the chapter out
        // again with no ad pages and no banner space. pendingTextOffset is set to the last
        // character of the page before the current one, or of the first visible scroll page, so
        // the new layout returns to that page. Any exception is only printed.
        try {
            SharedPreUtils.getInstance().putBoolean("isFreeMode", true);
            SharedPreUtils.getInstance().putLong("unLockFreeTime", System.currentTimeMillis());
            AppConfigManager.isAdEnabled = true;
            pageAdManager.clearAllView();
            bottomAdLayout.removeAllViews();
            bottomAdLayout.setVisibility(View.GONE);
            int pos;
            BookTxtPage nextPage;
            if (pageMode == PageMode.SCROLL) {
                nextPage = getScrollFirstPage(0);
            } else {
                pos = curPageIndex - 1;
                if (pos >= curChapterPages.size()) {
                    pos = curChapterPages.size() - 1;
                }
                if (pos < 0) {
                    pos = 0;
                }
                nextPage = curChapterPages.get(pos);
            }
            pendingTextOffset = nextPage.getEndWordIndex();
            curChapterPages = null;
            if (pageMode == PageMode.SCROLL) {
                setScrollData();
            } else {
                skipToChapterPage(getChapterPos());
            }
            timeCountDown(AppConfigManager.getInstance().getFreeTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void timeCountDown(int free) {
        // interval with take(1) emits once after the given number of seconds and then completes;
        // onComplete runs on the main thread and ends the period without ads. clearData disposes
        // the timer.
        Observable.interval(free, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(1)//只执行一次
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Log.e("PageLoader", "onComplete");
                        freeAdOver();
                    }
                });
    }

    private void freeAdOver() {
        // Reverses toFreeAd: the ads are loaded and shown again and the chapter is laid out with
        // ad pages. No pendingTextOffset is set, so paged mode keeps the page index, clamped by
        // openChapter.
        SharedPreUtils.getInstance().putBoolean("isFreeMode", false);
        AppConfigManager.isAdEnabled = false;
        pageAdManager.loadAd();
        bottomAdLayout.setVisibility(View.VISIBLE);
        if (pageChangeListener != null) {
            pageChangeListener.loadBottomAd();
        }
        curChapterPages = null;
        if (pageMode == PageMode.SCROLL) {
            setScrollData();
        } else {
            skipToChapterPage(getChapterPos());
        }
    }

    /**
     * 滚动阅读器起始页
     */
    private BookTxtPage getScrollFirstPage(int pos) {
        BookTxtPage nextPage ;
        // Takes the first visible scroll page, or the page just before it (kept within the list)
        // when that page is an ad.
        BookTxtPage page = scrollPages.get(firstVisibleScrollPos);
        int resultPos;
        if (page != null && page.isCustomView ) {
            resultPos = firstVisibleScrollPos -1;
            if (resultPos >= scrollPages.size()) {
                resultPos = scrollPages.size() - 1;
            }
            if (resultPos < 0) {
                resultPos = 0;
            }
        }else{
            resultPos = firstVisibleScrollPos;
        }
        nextPage = scrollPages.get(resultPos);
        return nextPage;
    }

    private void setScrollData() {
        // Switches to the scroll view and reloads it from the current chapter alone. The current
        // chapter must have cached info. When it has chapter_info the pages are laid out at once;
        // otherwise the host is asked for the chapter.
        preChapterRequestIndex = 0;
        nextChapterRequestIndex = 0;
        contentAdapter.setTextSize(textSize);
        pageView.setVisibility(View.INVISIBLE);
        scrollLayout.setVisibility(View.VISIBLE);
        scrollPages.clear();
        contentAdapter.notifyDataSetChanged();
        if (getChapterPos() < chapterManager.getTotalChapter()) {
            titleView.setText(chapterManager.getChapterTitle());
            BookChapterInfo chapterInfo = chapterManager.getChapterInfo(getChapterPos());
            String content;
            if (chapterInfo.getChapter_info() != null) {
                try {
                    content = chapterInfo.getChapter_info().getContent();
                    BufferedReader reader = IoUtils.stringToBufferedReader(content);
                    loadScrollPages(getChapterPos(), chapterInfo, reader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                DebugLog.e("openChapter--requestChapters");
                pageChangeListener.requestChapters(getChapterPos());
            }
        }
    }

    public void clearScrollList() {
        // While an auto-purchase is pending the list is kept, so addScrollData can replace the
        // bought chapter in place.
        if (!isLastChapterAutoUnlock) {
            curPageIndex = 0;
            preChapterRequestIndex = 0;
            nextChapterRequestIndex = 0;
            scrollPages.clear();
            contentAdapter.notifyDataSetChanged();
        }

    }

    public void onPageShowEvent(BookTxtPage curPage) {
        // Scroll mode reports the page that came into view; the other modes always report the
        // loader's own curPage.
        if (pageMode == PageMode.SCROLL) {
            Log.e("onPageShowEvent", "onPageShowEvent");
            onPageChangeEvent(curPage);
        } else {
            onPageChangeEvent(PageLoader.this.curPage);
        }
    }

    private void onPageChangeEvent(BookTxtPage curPage) {
        // Logs a lock_page_view statistic when a locked chapter's page with a numeric coin need is
        // shown. It records "buy" when the balance covers the price and "charge" otherwise.
        if (curPage == null) {
            return;
        }
        BookChapterInfo.CoinInfo coinInfo = curPage.getCoinInfo();
        if (chapterManager.isChapterLock()) {
            if (coinInfo != null) {
                if (!TextUtils.isEmpty(coinInfo.getCoin_need())) {
                    if (!"?".equals(coinInfo.getCoin_need())) {
                        int parseInt = Integer.parseInt(coinInfo.getCoin_need());
                        Map map = new HashMap<>();
                        if (AppApplication.totalCoin >= parseInt) {
                            map.put("btn_staus", "buy");
                        } else {
                            map.put("btn_staus", "charge");
                        }
                        StatisticUtils.umengEvent("lock_page_view", map);
                    }
                }
            }

        }

    }

    private RecyclerView.OnScrollListener scrollListener;

    private void setListData() {
        DebugLog.e("loadPages--isEmpty4", "");
        // Removes the previous listener first, so that reloading does not stack listeners that
        // would each send chapter requests.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            // RecyclerView 滑动时回调
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("requestChapters", "onScrolled");
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // The first visible item sets the current chapter on every scroll. Scrolling down
                // onto a priced locked page with auto-purchase on, and enough coins, starts a
                // purchase. Earlier and later chapters are requested when the view reaches either
                // end of the loaded range, and the title bar follows the first visible page.
                firstVisibleScrollPos = layoutManager.findFirstVisibleItemPosition();
                int lastPos = layoutManager.findLastVisibleItemPosition();
                if (firstVisibleScrollPos < 0 || lastPos < 0 || scrollPages.size() <= 0) {
                    return;
                }
                BookTxtPage lastScrollPage = scrollPages.get(scrollPages.size() - 1);
                BookTxtPage firstScrollPage = scrollPages.get(0);
                BookTxtPage lastPage = scrollPages.get(lastPos);
                BookTxtPage firstPage = scrollPages.get(firstVisibleScrollPos);
                // 设置当前所属章节的位置
                setCurrentChapterPos(firstPage.getChapterPosition());
                DebugLog.e("requestChapters", "-first-" + firstScrollPage.getChapterPosition() + "--" + firstPage.getChapterPosition()
                        + "-isPreLoad-" + isPreLoading + "-isLoadMore-" + isLoadingMore);
                BookChapterInfo.CoinInfo coinInfo = lastPage.getCoinInfo();
                boolean lastPageLock = false;
                if(coinInfo!=null) {
                    if (!TextUtils.isEmpty(coinInfo.getCoin_need()) && !"?".equals(coinInfo.getCoin_need())) {
                        lastPageLock = true;
                    }
                }
                Log.e("requestChapters", "coin_need" + coinInfo + "dy(((" + dy);
                if (!isLastChapterAutoUnlock && dy > 0) {
                    if (AppApplication.autoPay && lastPageLock) {
                        DebugLog.e("requestChapters", "isLastChapterAutoUnLock" + isLastChapterAutoUnlock);
                        isLastChapterAutoUnlock = true;
                        //自动购买锁住章节
                        int parseInt = Integer.parseInt(coinInfo.getCoin_need());
                        if (AppApplication.totalCoin >= parseInt) {
                            int chapterPosition = lastPage.getChapterPosition();
                            autoUnlockChapterPos = chapterPosition;
                            setCurrentChapterPos(chapterPosition);
                            curPageIndex = 0;
                            DebugLog.e("requestChapters", "isLastChapterAutoUnLock--chapterPosition---" + chapterPosition);
                            pageChangeListener.autoPayUnlock(chapterPosition);
                        } else {
                            // When the balance is short, the flag is cleared again and no purchase
                            // is started.
                            isLastChapterAutoUnlock = false;
                        }
                    }
                }

                // 如果当前滑动到已加载的第一章
                // 那么就需要去预加载前 1 个章节
                if ((firstScrollPage.getChapterPosition() == firstPage.getChapterPosition())
                        && !isPreLoading) {
                    preChapterRequestIndex = (firstScrollPage.getChapterPosition()) - 1;
                    DebugLog.e("requestChapters", "requestChapters-pre-" + preChapterRequestIndex);
                    // A negative index means the first chapter is already loaded, so nothing is
                    // requested and isPreLoading stays false.
                    if (preChapterRequestIndex >= 0)// 如果要加载的 chapter 处于可加载范围
                    {
                        isPreLoading = true;
                        pageChangeListener.requestChapters(preChapterRequestIndex);
                    }
                }
                // 如果当前的页面处于已加载的最后一章
                // 那么就需要去预加载下 1 个章节
                if (!isLastChapterAutoUnlock && (lastScrollPage.getChapterPosition() == lastPage.getChapterPosition())
                        && !isLoadingMore) {
                    nextChapterRequestIndex = (lastScrollPage.getChapterPosition()) + 1;
                    if (nextChapterRequestIndex < chapterManager.getTotalChapter())// 如果加载的 chapter 处于可加载范围
                    {
                        isLoadingMore = true;
                        DebugLog.e("requestChapters", "requestChapters-next-" + nextChapterRequestIndex);
                        pageChangeListener.requestChapters(nextChapterRequestIndex);
                    }
                }
                titleView.setText(firstPage.getTitle());
            }

            // RecyclerView 滑动状态改变时回调
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("requestChapters", "onScrollStateChanged" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动停止后更新当前页数据
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    int firstPos = layoutManager.findFirstVisibleItemPosition();
                    layoutManager.findLastVisibleItemPosition();
                    if (firstPos >= 0 && scrollPages != null) {
                        if (scrollPages.size() > 0 && firstPos < scrollPages.size()) {
                            BookTxtPage viewPageAtPosition = scrollPages.get(firstPos);
                            // Once scrolling stops, the page index is reported, and a chapter
                            // change is reported only when the chapter of the first visible page
                            // differs from the last reported one.
                            curPageIndex = viewPageAtPosition.getPosition();
                            if (pageChangeListener != null) {
                                pageChangeListener.onPageChange(curPageIndex);
                            }
                            if (lastScrollChapter != viewPageAtPosition.getChapterPosition()) {
                                lastScrollChapter = viewPageAtPosition.getChapterPosition();
                                onPageShowEvent(viewPageAtPosition);
                                if (pageChangeListener != null) {
                                    pageChangeListener.onChapterChange(lastScrollChapter);
                                }
                            }
                        }
                    }
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageScrollChange();
                    }

                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * 刷新特定章节
     */
    public void refreshRecycler(BookChapterInfo bookChapterInfo, int position) {
        // Scroll-mode entry point for chapter data. A failed chapter adds one error page. An
        // affordable priced current chapter under auto-purchase starts a purchase instead of a
        // layout. Any other chapter is laid out from its cached content, and empty content makes
        // the host fetch the current chapter again.
        Log.e("refreshRecycler", "refreshRecycler---" + position);
        pageView.setVisibility(View.INVISIBLE);
        scrollLayout.setVisibility(View.VISIBLE);
        if (position == 0) {
            titleView.setText(chapterManager.getChapterTitle());
        }
        if (bookChapterInfo.getStatus() == STATUS_ERROR) {
            Log.e("refreshRecycler", "refreshRecycler---error" + position);
            List<BookTxtPage> pages = new ArrayList<>();
            BookTxtPage bookTxtPage = new BookTxtPage();
            bookTxtPage.setChapterPosition(position);
            bookTxtPage.setStatus(STATUS_ERROR);
            pages.add(bookTxtPage);
            addScrollData(position, pages);
            return;
        }
        Log.e("refreshRecycler", "refreshRecycler---正常" + position);
        //页面锁定及自动购买逻辑
        BookChapterInfo.CoinInfo coin_info = bookChapterInfo.getCoin_info();
        if (AppApplication.autoPay) {
            if (coin_info != null) {
                if (!TextUtils.isEmpty(coin_info.getCoin_need())) {
                    if (!"?".equals(coin_info.getCoin_need())) {
                        //解锁
                        if (position == getChapterPos()) {
                            Log.e("refreshRecycler", position + "--" + getChapterPos());
                            int parseInt = Integer.parseInt(coin_info.getCoin_need());
                            if (AppApplication.totalCoin >= parseInt) {
                                if (pageChangeListener != null) {
                                    pageChangeListener.autoPayUnlock(getChapterPos());
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        BookChapterInfo intentChapterInfo = chapterManager.getChapterInfo(position);
        BufferedReader reader = null;
        String content = intentChapterInfo.getChapter_info().getContent();
        if (!TextUtils.isEmpty(content)) {
            try {
                reader = IoUtils.stringToBufferedReader(content);
                loadScrollPages(position, intentChapterInfo, reader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DebugLog.e("openChapter--requestChapters");
            pageChangeListener.requestChapters(getChapterPos());
        }
    }

    public void closeBook() {
        clearData();
        // After closeBook, pageView is null, so the drawing and turning methods must not be called
        // again.
        pageView = null;
        if (handler != null) {
            if (voiceTimeoutRunnable != null) {
                handler.removeCallbacks(voiceTimeoutRunnable);
                handler = null;
            }
        }
    }

    public int getReadChapterOffset() {
        // First character index of the visible page, 1-based, or 0 when no page is showing.
        if (curPage != null) {
            return curPage.getFirstWordIndex();
        } else {
            return 0;
        }
    }

    public void startPageVoice(String voiceBookId, boolean gotoCover, String pageSource, String pageSourceDetail) {
        // Scroll mode opens the audiobook cover with -1 for the chapter and the offset. In the
        // other modes reading starts at the beginning of the sentence that contains this page's
        // first character. If the page starts a paragraph, the offset is firstWordIndex - 1.
        // Otherwise the previous text page is searched backwards for a character that is
        // punctuation or is removed by trim, and reading starts at that character's index.
        if (pageMode == PageMode.SCROLL) {
            AudioBookProvider.getInstance().navToAudioBookCover(context, bookId, -1, -1, "reader_listen", pageSource, pageSourceDetail);
            return;
        }
        if (curPage != null && !curPage.isCustomView && !curPage.isEndPage) {
            int offset = 0;
            List<LineData> list = curPage.getLines();
            LineData lineData = list.get(0);
            BookTxtPage prevPage;
            if (!lineData.isFirstLine()) {
                int pos = curPage.getPosition() - 1;
                if (pos >= curChapterPages.size()) {
                    pos = curChapterPages.size() - 1;
                }
                if (pos < 0) {
                    pos = 0;
                }
                prevPage = curChapterPages.get(pos);
                // Ad pages hold no lines, so the search moves one more page back.
                if (prevPage != null && prevPage.isCustomView) {
                    pos = pos - 1;
                    if (pos >= curChapterPages.size()) {
                        pos = curChapterPages.size() - 1;
                    }
                    if (pos < 0) {
                        pos = 0;
                    }
                    prevPage = curChapterPages.get(pos);
                }
                list = prevPage.getLines();
                //向前找到上一个标点符号
                for (int j = list.size() - 1; j >= 0; j--) {
                    LineData data = list.get(j);
                    List<WordData> dataList = data.getDataList();
                    for (int k = dataList.size() - 1; k >= 0; k--) {
                        WordData wordData = dataList.get(k);
                        String charData = String.valueOf(wordData.getCharData());
                        Log.e("charData", "charData--" + charData + wordData.getCharIndex());
                        //校验标点
                        if (charData.trim().replaceAll("\\p{P}", "").length() == 0) {
                            offset = wordData.getCharIndex();
                            Log.e("charData", "charData" + charData + offset);
                            if (gotoCover) {
                                AudioBookProvider.getInstance().navToAudioBookCover(context, bookId, getChapterPos(), offset, "reader_listen", pageSource, pageSourceDetail);
                            } else {
                                AudioBookHelper.getInstance().speak(context, voiceBookId, getChapterPos(), offset, pageSource, pageSourceDetail);
                            }
                            return;
                        }
                    }
                }
            } else {
                WordData wordData = lineData.getDataList().get(0);
                offset = curPage.getFirstWordIndex() - 1;
                Log.e("datadata", wordData.getCharData() + "--" + wordData.getCharIndex() + "--" + offset);
                if (gotoCover) {
                    AudioBookProvider.getInstance().navToAudioBookCover(context, bookId, getChapterPos(), offset, "reader_listen", pageSource, pageSourceDetail);
                } else {
                    AudioBookHelper.getInstance().speak(context, voiceBookId, getChapterPos(), offset, pageSource, pageSourceDetail);
                }
            }
        }
    }

    public void setTextOffset(int pos) {
        pendingTextOffset = pos;
    }

    public void setStartTextIndex(String voiceBookId, int voiceChapterPos, int chapterOffset, int length) {
        voiceStartIndex = pendingTextOffset = chapterOffset + 1;
        // The spoken range is kept 1-based. For example, offset 99 with length 10 highlights
        // characters 100 to 109. pendingTextOffset is set to the start of the range so the next
        // layout opens on the spoken page. A zero offset or length clears the highlight but leaves
        // pendingTextOffset as set.
        voiceEndIndex = chapterOffset + length;
        this.voiceChapterPos = voiceChapterPos;
        this.voiceBookId = voiceBookId;
        if (chapterOffset == 0 || length == 0) {
            voiceStartIndex = 0;
            voiceEndIndex = 0;
        }
        Log.e("drawVoiceBg", "setStartTextIndex" + voiceStartIndex + "--" + voiceEndIndex);
    }

    public String getVideoAdType() {
        // Returns "ad" when the only position_order key is "unlock", "pay" when the only key is
        // something else, "ad_pay" for two or more entries, and an empty string when there are
        // none. The current chapter must have cached info.
        BookChapterInfo bookChapterInfo = chapterManager.getChapterInfo(getChapterPos());
        List<BookChapterInfo.PositionOrderBean> order = bookChapterInfo.getPosition_order();
        if (order != null && order.size() > 0) {
            if (order.size() == 1) {
                String key = order.get(0).getKey();
                if (TextUtils.equals("unlock", key)) {
                    return "ad";
                } else {
                    return "pay";
                }
            } else {
                return "ad_pay";
            }
        }

        return "";
    }

    public boolean isVideoLock() {
        return chapterManager.isVideoLock();
    }

    public boolean isChapterLock() {
        return chapterManager.isChapterLock();
    }

    //免费看书也显示付费的章节自动购买
    public boolean isFreeReadPayMode() {
        return chapterManager.isFreeReadPayMode();
    }

    public boolean isCanListen() {
        return chapterManager.isCanListen();
    }

    public void drawVoiceBg(AudioEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.equals(bookId, event.bookId)) {
            return;
        }
        // The spoken book and chapter are saved before the chapter check, so isVoiceMode becomes
        // true as soon as the reader opens that chapter. Only paged text pages are redrawn, and
        // only when some text is being spoken.
        voiceChapterPos = event.chapterIndex;
        voiceBookId = event.bookId;
        if (getChapterPos() != event.chapterIndex) {
            return;
        }
        if (curPage != null) {
            int chapterOffset = event.chapterOffset;
            int length = event.speakLength;
            int firstWordIndex = curPage.getFirstWordIndex();
            int endWordIndex = curPage.getEndWordIndex();
            this.voiceStartIndex = chapterOffset + 1;
            this.voiceEndIndex = chapterOffset + length;
            Log.e("drawVoiceBg", "chapterOffset" + chapterOffset + "--mStartTextIndex--" + firstWordIndex + "--endWordIndex" + endWordIndex);
            if (!curPage.isCustomView && !curPage.isEndPage && pageMode != PageMode.SCROLL && length > 0) {
                //非广告页绘制
                drawCurrentPage();
            }
        }
    }

    public void clearTextIndex() {
        // Resetting both ends to 0 stops any highlight from being drawn.
        voiceStartIndex = 0;
        voiceEndIndex = 0;
        drawCurrentPage();
    }

    public void clearData() {
        // Closes the loader. The chapter data and page caches are dropped, and the preload, the
        // timer and the pending read-aloud timeout are cancelled.
        isClosed = true;
        chapterManager.removeAllChapter();
        if (null != preLoadDisposable) {
            preLoadDisposable.dispose();
        }
        clearList(curChapterPages);
        clearList(nextChapterPages);
        curChapterPages = null;
        nextChapterPages = null;
        curPage = null;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (handler != null) {
            if (voiceTimeoutRunnable != null) {
                handler.removeCallbacks(voiceTimeoutRunnable);
            }
        }
    }

    //普通广告触发返回
    public boolean isAdCancelPage() {
        //广告页取消触发刷新
        if (lastPage != null && (lastPage.isCustomView || lastPage.isEndPage)) {
            // True when the last turn began from an ad page or an end page.
            return true;
        }
        return false;
    }


    private void initAdapter() {
        // The adapter gets the scrollPages list itself, so it always sees the current pages once
        // it has been notified.
        contentAdapter = new ContentAdapter(context, scrollPages);

        contentAdapter.setTextSize(textSize);
        contentAdapter.setTouchListener(pageView.getTouchListener());

        recyclerView.setAdapter(contentAdapter);
    }

    /**
     * Takes a size in dp. Both neighbour caches are dropped because their line breaks no longer
     * fit. In paged mode a finished chapter is laid out again with pendingTextOffset set to the
     * first character of the current page, so the reader stays on the page holding that character.
     */
    public void setTextSize(int textSize) {
        setUpTextParams(textSize);
        // 设置画笔的字体大小
        contentPaint.setTextSize(this.textSize);
        titleTextPaint.setTextSize(this.titleLineSpacing);
        // 存储文字大小
        readSetting.setTextSize((int) ScreenUtils.px2dp(context, this.textSize));
        prevChapterPages = null;
        nextChapterPages = null;
        if (pageMode == PageMode.SCROLL) {
            if (contentAdapter != null) {
                setScrollData();
            }
        } else {
            if (status == STATUS_FINISH) {
                pendingTextOffset = curPage.getFirstWordIndex();
                DebugLog.e("PageLoader", "dealLoadPageList-1");
                dealLoadPageList(getChapterPos());
                if (curPageIndex >= curChapterPages.size()) {
                    curPageIndex = curChapterPages.size() - 1;
                }
                curPage = curChapterPages.get(curPageIndex);
            }
            //重新设置文章指针的位置
            pageView.drawCurPage(false);
        }
    }

    private void setUpTextParams(int textSize) {
        // Derives every text measurement from one size. For example, if dip2px maps 18 to 54 and 4
        // to 12, the text is 54 px, the title 66 px, the line spacing 54, the title paragraph
        // spacing 33, the paragraph spacing 81 and the title gap 66.
        this.textSize = ScreenUtils.dip2px(context, textSize);
        titleLineSpacing = this.textSize + ScreenUtils.dip2px(context, 4);
        lineSpacing = this.textSize;
        titleParagraphSpacing = titleLineSpacing / 2;
        paragraphSpacing = (int) (lineSpacing * 1.5);
        titleGap = titleLineSpacing;
    }

    public void setMargin(int width, int top) {
        // Only contentWidth and titleTop change here. Pages already laid out keep their stored
        // character positions; only later layouts use the new width.
        marginLeft = width;
        contentWidth = screenWidth - marginLeft * 2;
        titleTop = top;
        if (pageMode == PageMode.SCROLL) {
            pageView.setPageMode(PageMode.SCROLL);
        }
        pageView.drawCurPage(false);
    }

    public void setPageMode(PageMode pageMode) {
        Log.e("mCurPageIndex", "" + curPageIndex);
        // Saves the mode. Scroll mode rebuilds the list from the current chapter, while the other
        // modes show pageView and reopen the chapter.
        this.pageMode = pageMode;
        readSetting.setPageMode(pageMode);
        if (this.pageMode == PageMode.SCROLL) {
            setScrollData();
        } else {
            pageView.setVisibility(View.VISIBLE);
            scrollLayout.setVisibility(View.INVISIBLE);
            pageView.setPageMode(this.pageMode);
            openChapter();
        }
    }

    public void setPageStyle(PageStyle pageStyle) {
        // The night style is never saved as the day style, so leaving night mode restores the
        // saved one. While night mode is on, other styles are saved but not applied.
        if (pageStyle != PageStyle.NIGHT) {
            this.pageStyle = pageStyle;
            readSetting.setPageStyle(pageStyle);
        }
        if (isNightMode && pageStyle != PageStyle.NIGHT) {
            return;
        }
        textColor = ContextCompat.getColor(context, pageStyle.getFontColor());
        DebugLog.e("mTextColor", pageStyle.getFontColor() + "--" + pageStyle + "--" + textColor);
        // Colours are read from the style, the background from its string value, and the scroll
        // title bar and banner container follow the same background.
        bgColor = Color.parseColor(pageStyle.getBgColor());
        shadowColor = Color.parseColor(pageStyle.getShadowColor());
        NovelConfig.setNovelReaderBg(pageStyle.getBgColor());

        headerPaint.setColor(textColor);
        titleTextPaint.setColor(textColor);
        contentPaint.setColor(textColor);
        bgPaint.setColor(bgColor);
        scrollLayout.setBackgroundColor(bgColor);
        titleView.setBackgroundColor(bgColor);
        if (bottomAdLayout != null) {
            bottomAdLayout.setBackgroundColor(bgColor);
        }
        titleView.setTextColor(textColor);
        contentAdapter.setPageStyle(pageStyle);
        if (pageMode == PageMode.SCROLL) {
            contentAdapter.notifyDataSetChanged();
        } else {
            //重新绘制当前页
            pageView.drawCurPage(false);
        }
    }

    public void setNightMode(boolean isNightMode0) {
        // Saves the flag, switches the theme-dependent paint colours and the no-network icon, and
        // then applies the night style or the saved day style through setPageStyle.
        readSetting.setNightMode(isNightMode0);
        isNightMode = isNightMode0;
        if (isNightMode0) {
            voiceHighlightPaint.setColor(Color.parseColor("#153431"));
            lockTextPaint.setColor(context.getResources().getColor(R.color.bookreader_read_font_night));
            discountBgPaint.setColor(context.getResources().getColor(R.color.color_911C2F));
            batteryPaint.setColor(context.getResources().getColor(R.color.bookreader_read_font_night));
            retryPaint.setColor(context.getResources().getColor(R.color.bookreader_read_green_night));
            retryTextPaint.setColor(context.getResources().getColor(R.color.color_828291));
            errorTextPaint.setColor(context.getResources().getColor(R.color.bookreader_read_no_net_night));
            noNetBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bookreader_no_net_night);
            vipTextPaint.setColor(context.getResources().getColor(R.color.color_828291));
            setPageStyle(PageStyle.NIGHT);
        } else {
            voiceHighlightPaint.setColor(Color.parseColor("#C6DCCB"));
            discountBgPaint.setColor(context.getResources().getColor(R.color.color_ff2146));
            lockTextPaint.setColor(context.getResources().getColor(R.color.color_37373B));
            batteryPaint.setColor(0xFF000000);
            retryPaint.setColor(context.getResources().getColor(R.color.bookreader_read_green));
            retryTextPaint.setColor(context.getResources().getColor(R.color.white));
            errorTextPaint.setColor(context.getResources().getColor(R.color.bookreader_read_no_net_light));
            noNetBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bookreader_no_net_light);
            vipTextPaint.setColor(context.getResources().getColor(R.color.color_37373B));
            setPageStyle(pageStyle);
        }
    }

    public void updatePageStyle(PageStyle pageStyle) {
        // Only stores the style; nothing is recoloured or redrawn until setPageStyle or
        // setNightMode runs.
        this.pageStyle = pageStyle;
    }

    public boolean isBookShowAd() {
        return chapterManager.isShowAd();
    }
}
