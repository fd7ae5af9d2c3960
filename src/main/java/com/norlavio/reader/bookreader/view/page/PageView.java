package com.norlavio.reader.bookreader.view.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.norlavio.reader.bookreader.bean.page.BookTxtPage;
import com.norlavio.reader.bookreader.view.animation.CoverPageAnim;
import com.norlavio.reader.bookreader.view.animation.NonePageAnim;
import com.norlavio.reader.bookreader.view.animation.PageAnimation;
import com.norlavio.reader.bookreader.view.animation.SimulationPageAnim;
import com.norlavio.reader.bookreader.view.animation.SlidePageAnim;
import com.norlavio.reader.bookreader.view.bean.RectBtnBean;

/**
 * Shows the page the loader draws and turns pages: a tap on the left or right third or a
 * horizontal swipe turns, a tap in the middle asks for the menu, taps on the buttons of a locked
 * chapter's page go to the touch listener. The loader draws into the page bitmap
 * ({@link #getBgBitmap()}); a turn keeps the page shown before for the animation.
 */
public class PageView extends View {

    /** What the reader screen does on the page's taps and buttons. */
    public interface TouchListener {
        /** A touch begins; false when it only closed the menu, and the rest of it is ignored. */
        boolean onTouch();

        void center();

        void prePage();

        void nextPage();

        void cancel();

        void retry(int pos);

        void toggleReadMode(int pos);

        void autoPay(int checkStatus);

        void unLock(int chapter);

        void payUnLock(int chapter);

        void payBookExitUnLock(int chapter);

        void multipleBuy(int chapter);

        void goVipBuy();

        void freeAd();
    }

    private int viewWidth, viewHeight;
    private boolean prepared;
    private int bgColor = 0xFFF5F1E8;
    private PageMode pageMode = PageMode.COVER;
    private PageAnimation pageAnim;
    private Bitmap pageBitmap;
    private Bitmap fromBitmap;
    private boolean turnForward = true;
    private NetPageLoader pageLoader;
    private TouchListener touchListener;
    private PageAnimation.OnRunningListener runningListener;

    private float downX, downY;
    private boolean moved;
    private boolean canTouch = true;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageAnim = createAnim(pageMode);
    }

    private PageAnimation createAnim(PageMode mode) {
        PageAnimation anim;
        switch (mode) {
            case SIMULATION:
                anim = new SimulationPageAnim(this);
                break;
            case SLIDE:
                anim = new SlidePageAnim(this);
                break;
            case NONE:
            case SCROLL:
                anim = new NonePageAnim(this);
                break;
            default:
                anim = new CoverPageAnim(this);
                break;
        }
        anim.setSize(viewWidth, viewHeight);
        anim.setOnRunningListener(runningListener);
        return anim;
    }

    /** Makes the loader of the book once; the page list of scroll mode is in scrollLayout. */
    public PageLoader getPageLoader(String bookId, RelativeLayout scrollLayout) {
        if (pageLoader == null) {
            pageLoader = new NetPageLoader(this, bookId, scrollLayout);
            if (prepared) {
                pageLoader.prepareDisplay(viewWidth, viewHeight);
            }
        }
        return pageLoader;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        viewWidth = w;
        viewHeight = h;
        pageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        fromBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        pageAnim.setSize(w, h);
        prepared = true;
        if (pageLoader != null) {
            pageLoader.prepareDisplay(w, h);
        }
    }

    public boolean isPrepare() {
        return prepared;
    }

    public boolean isRunning() {
        return pageAnim.isRunning();
    }

    public void setPageMode(PageMode pageMode) {
        this.pageMode = pageMode;
        pageAnim.abort();
        pageAnim = createAnim(pageMode);
    }

    public void setBgColor(int color) {
        bgColor = color;
    }

    /** The bitmap of the page shown: the loader draws background and content into it. */
    public Bitmap getBgBitmap() {
        return pageBitmap;
    }

    /** Redraws the page shown (isUpdateTime: only its clock and battery). */
    public void drawCurPage(boolean isUpdateTime) {
        if (!prepared || pageLoader == null) {
            return;
        }
        pageLoader.drawPage(pageBitmap, isUpdateTime);
    }

    /** The loader moved to another page: draws it and turns to it from the page shown before. */
    public void drawNextPage() {
        if (!prepared || pageLoader == null) {
            return;
        }
        pageAnim.abort();
        new Canvas(fromBitmap).drawBitmap(pageBitmap, 0, 0, null);
        pageLoader.drawPage(pageBitmap, false);
        pageAnim.start(turnForward);
    }

    /** Turns to the next page as a tap on the right would; false when there is none. */
    public boolean autoNextPage() {
        return turn(true);
    }

    public boolean autoPrevPage() {
        return turn(false);
    }

    private boolean turn(boolean forward) {
        if (pageLoader == null || !prepared) {
            return false;
        }
        turnForward = forward;
        boolean turned = forward ? pageLoader.turnToNextPage() : pageLoader.turnToPrevPage();
        turnForward = true;
        if (turned && touchListener != null) {
            if (forward) {
                touchListener.nextPage();
            } else {
                touchListener.prePage();
            }
        }
        return turned;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (pageBitmap != null) {
            pageAnim.draw(canvas, fromBitmap, pageBitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                canTouch = touchListener == null || touchListener.onTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(x - downX) > slop || Math.abs(y - downY) > slop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!canTouch || pageLoader == null || isRunning()) {
                    break;
                }
                if (moved) {
                    if (Math.abs(x - downX) > Math.abs(y - downY)) {
                        turn(x < downX);
                    }
                } else {
                    onTap(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null && moved) {
                    touchListener.cancel();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void onTap(float x, float y) {
        BookTxtPage page = pageLoader.curPage;
        int chapter = pageLoader.getChapterPos();
        boolean middle = x > viewWidth / 3f && x < viewWidth * 2 / 3f;
        if (touchListener != null && page != null) {
            if (page.getStatus() == PageLoader.STATUS_ERROR && middle && y > viewHeight / 3f) {
                touchListener.retry(chapter);
                return;
            }
            if (page.isCustomView) {
                RectF freeRect = pageLoader.getFreeVideoRect();
                if (freeRect != null && freeRect.contains(x, y)) {
                    touchListener.freeAd();
                    return;
                }
            }
            if (pageLoader.getPageStatus() == PageLoader.STATUS_FINISH && pageLoader.isChapterLock()
                    && onLockButton(x, y, chapter)) {
                return;
            }
        }
        if (x < viewWidth / 3f) {
            turn(false);
        } else if (x > viewWidth * 2 / 3f) {
            turn(true);
        } else if (touchListener != null) {
            touchListener.center();
        }
    }

    /** The buttons the loader drew on a locked chapter's page. */
    private boolean onLockButton(float x, float y, int chapter) {
        // the auto-buy row is drawn on pages bought with coins
        if ((!pageLoader.isVideoLock() || pageLoader.isFreeReadPayMode()) && pageLoader.getAutoPayRect().contains(x, y)) {
            touchListener.autoPay(chapter);
            return true;
        }
        RectBtnBean first = pageLoader.payBtnRect, second = pageLoader.secondBtnRect;
        if (pageLoader.vipBtnRect.contains(x, y) && "vip".equals(pageLoader.vipBtnRect.getBtnType())) {
            touchListener.goVipBuy();
            return true;
        }
        if (pageLoader.batchBtnRect.contains(x, y) && "multiple_buy".equals(pageLoader.batchBtnRect.getBtnType())) {
            touchListener.multipleBuy(chapter);
            return true;
        }
        if (pageLoader.isVideoLock()) {
            // a free book: reward video ("unlock"; coins in pay mode) or a switch of the read mode
            for (RectBtnBean button : new RectBtnBean[]{first, second}) {
                if (button.contains(x, y)) {
                    if ("unlock".equals(button.getBtnType())) {
                        touchListener.unLock(chapter);
                    } else if ("mode_witch".equals(button.getBtnType())) {
                        touchListener.toggleReadMode(chapter);
                    }
                    return true;
                }
            }
        } else {
            // a paid book: the first button buys, the second buys too or offers the retention video
            if (first.contains(x, y)) {
                touchListener.payUnLock(chapter);
                return true;
            }
            if (second.contains(x, y)) {
                if ("stay".equals(second.getBtnType())) {
                    touchListener.payBookExitUnLock(chapter);
                } else {
                    touchListener.payUnLock(chapter);
                }
                return true;
            }
        }
        return false;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public TouchListener getTouchListener() {
        return touchListener;
    }

    public void setOnRunningListener(PageAnimation.OnRunningListener listener) {
        runningListener = listener;
        pageAnim.setOnRunningListener(listener);
    }

    public PageAnimation.OnRunningListener getOnRunningListener() {
        return runningListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pageAnim.abort();
        if (runningListener != null) {
            runningListener.release();
        }
    }
}
