/*
 * Renders one chapter page of a scrolling book reader as a single custom view. Depending on the
 * page it draws the body text with its title lines, a no-network error screen with a retry button,
 * or the text overlaid with a lock panel showing price, balance, an auto-pay toggle and action
 * buttons. Callers set colours with setTextColor and sizes with setTextSize, then call
 * setTextPage, which triggers onMeasure; onMeasure sizes the view with the same spacing rules
 * drawNormalContent uses. The draw methods record the button rectangles in firstButton,
 * secondButton, vipButton, multipleBuyButton, autoPayRect and retryRect. onTouchEvent hit-tests
 * those rectangles on ACTION_UP, so a tap is matched against whatever the last onDraw laid out,
 * and each hit is forwarded to the PageView.TouchListener.
 */
package com.norlavio.reader.bookreader.view.widget;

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
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.utils.DebugLog;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.activity.BookReaderActivity;
import com.norlavio.reader.bookreader.bean.LineData;
import com.norlavio.reader.bookreader.bean.WordData;
import com.norlavio.reader.bookreader.bean.page.BookTxtPage;
import com.norlavio.reader.bookreader.view.bean.RectBtnBean;
import com.norlavio.reader.bookreader.view.page.PageLoader;
import com.norlavio.reader.bookreader.view.page.PageStyle;
import com.norlavio.reader.bookreader.view.page.PageView;
import com.norlavio.reader.bookreader.view.page.ReadSettingManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * Taps count only when the finger stays within the touch slop between ACTION_DOWN and ACTION_UP.
 * The view is measured to the full screen height when a lock panel or error screen is shown, and
 * otherwise to the height of its text lines.
 */
public class ScrollModelTextView extends View {
    Context mContext;
    private String text;
    /**
     * Coordinates of the last ACTION_DOWN, in view pixels truncated to int. They are compared
     * against later MOVE positions to detect a drag.
     */
    private int downX = 0;
    private int downY = 0;
    /**
     * Reset on every ACTION_DOWN and set once movement exceeds the touch slop. While it is true,
     * ACTION_UP dispatches no button or centre tap.
     */
    private boolean isMoved = false;
    private final RectF tempRect = new RectF();
    /**
     * Created lazily on the first tap that reaches the centre check, and spans the whole screen.
     * Any unmoved tap that misses every button therefore ends up calling touchListener.center().
     */
    private RectF centerRect = null;

    /**
     * Assigned only when the constructing Context is an Activity; otherwise it stays 0, and
     * firstLineTop then reduces to just the 30dp offset.
     */
    int statusBarHeight;
    /**
     * Added, in dp, to the body text size to get the title text size in setTextSize.
     */
    private static final int TITLE_TEXT_SIZE_OFFSET_DP = 4;
    /**
     * Filled only by drawErrorContent. onTouchEvent checks it only when page status is 3, so stale
     * bounds from an earlier error screen are ignored on other pages.
     */
    private final RectF retryRect = new RectF();
    /**
     * Hit area of the auto-pay checkbox and its label, expanded by 10dp on every side. Both lock
     * panels that draw the auto-pay row rewrite it.
     */
    private final RectF autoPayRect = new RectF();
    /**
     * Result of touchListener.onTouch() at the last ACTION_DOWN. When it is false and the page is
     * not a custom view, every event until the next DOWN is consumed without any action.
     */
    private boolean canTouch = true;
    private Paint buttonPaint;
    private TextPaint buttonTextPaint;
    private TextPaint videoBtnPaint;
    private TextPaint priceTextPaint;
    private TextPaint discountTextPaint;
    private TextPaint vipBtnPaint;
    private TextPaint vipTextPaint;
    private int titleTextSize;//标题文字大小
    private int textSize;//内容文字大小
    /**
     * These spacing fields are derived together in setTextSize and stay 0 until it runs. Measuring
     * or drawing before that call packs the lines at bare text-size spacing.
     */
    private int paragraphSpacing;//段落间距
    private int lineSpacing;//行距
    private int titleSpacing;//标题与内容的间隔
    private int titleLineSpacing;//标题行距
    /**
     * Set by setTextColor from the active page style. They are the start and end colours of the
     * fade drawn above each lock panel; backgroundColor also fills the panel below the fade.
     */
    private int shadowColor;
    private int backgroundColor;
    /**
     * The four button slots are cleared at the start of every lock-panel draw and refilled with
     * the rectangle and key of whatever was drawn. onTouchEvent reads them to route taps, and a
     * slot left empty has a null rectangle that the hit tests skip.
     */
    public RectBtnBean firstButton = new RectBtnBean();
    public RectBtnBean secondButton = new RectBtnBean();
    public RectBtnBean vipButton = new RectBtnBean();
    public RectBtnBean multipleBuyButton = new RectBtnBean();
    private TextPaint textPaint;
    private Paint gradientPaint;
    private Paint bgPaint;
    /**
     * Captured once in init, so a later rotation or window resize does not update these values.
     */
    private int screenHeight;
    private int screenWidth;
    private PageView.TouchListener touchListener;

    private TextPaint titlePaint;
    /*标题画笔*/

    /*图片*/
    Bitmap noNetBitmap;
    Bitmap noNetBitmapLight;
    Bitmap noNetBitmapNight;
    Bitmap rewardedBitmap;
    private TextPaint hintPaint;

    /**
     * Same list as page.getLines(), cached by setTextPage. When it is null, onDraw draws nothing
     * except the error screen, and onMeasure treats it like an empty page.
     */
    private List<LineData> lines;
    /**
     * Boxed flag that stays null until setTextColor assigns it from ReadSettingManager.
     * drawPayLockContent compares it with Boolean.TRUE, so a null value is handled there as day
     * mode.
     */
    Boolean nightMode;
    private int horizontalPadding;
    private int contentWidth;
    private Paint discountPaint;
    /**
     * Vertical offset applied before the first line when the page has title lines. It equals
     * statusBarHeight + 30dp, which keeps the title clear of the status bar or notch.
     */
    private int firstLineTop;
    BookTxtPage page;

    public ScrollModelTextView(@NonNull Context context) {
        this(context, null);
    }

    public ScrollModelTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    /**
     * Builds every paint once and loads both no-network bitmaps, starting with the light one. It
     * also reads the screen size and computes the top and side insets. The colours set here are
     * provisional; setTextColor overwrites most of them.
     */
    private void init(Context context) {
        noNetBitmapLight = BitmapFactory.decodeResource(getResources(), R.mipmap.bookreader_no_net_light);
        noNetBitmapNight = BitmapFactory.decodeResource(getResources(), R.mipmap.bookreader_no_net_night);
        noNetBitmap = noNetBitmapLight;
        gradientPaint = new Paint();
        bgPaint = new Paint();
        buttonPaint = new Paint();
        buttonPaint.setAntiAlias(true);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        buttonTextPaint = new TextPaint();
        buttonTextPaint.setTextSize(ScreenUtils.dip2px(context, 16));
        buttonTextPaint.setColor(context.getResources().getColor(R.color.white));
        buttonTextPaint.setAntiAlias(true);

        videoBtnPaint = new TextPaint();
        videoBtnPaint.setTextSize(ScreenUtils.dip2px(mContext, 16));
        videoBtnPaint.setColor(mContext.getResources().getColor(R.color.white));
        videoBtnPaint.setAntiAlias(true);

        vipTextPaint = new TextPaint();
        vipTextPaint.setTextSize(ScreenUtils.dip2px(mContext, 15));
        vipTextPaint.setColor(mContext.getResources().getColor(R.color.color_37373B));
        vipTextPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//下划线
        vipTextPaint.setAntiAlias(true);//设置画笔抗锯齿

        vipBtnPaint = new TextPaint();
        vipBtnPaint.setColor(Color.parseColor("#59441C"));
        vipBtnPaint.setTextSize(ScreenUtils.dip2px(mContext, 12));
        vipBtnPaint.setAntiAlias(true);//设置画笔抗锯齿

        hintPaint = new TextPaint();
        hintPaint.setColor(Color.parseColor("#CCCCCC"));
        hintPaint.setTextSize(ScreenUtils.dip2px(context, 14));
        hintPaint.setAntiAlias(true);

        titlePaint = new TextPaint();
        discountPaint = new Paint();
        priceTextPaint = new TextPaint();
        discountTextPaint = new TextPaint();
        discountTextPaint.setTextSize(ScreenUtils.dip2px(getContext(), 16));
        discountTextPaint.setAntiAlias(true);

        titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setAntiAlias(true);

        screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = ScreenUtils.getScreenWidth(context);
        // On a notched screen the notch height is used when it is positive, otherwise the status
        // bar height. Either value gets 10 extra pixels of clearance.
        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            if (ImmersionBar.hasNotchScreen(mActivity)) {
                int notchHeight = ImmersionBar.getNotchHeight(mActivity);
                if (notchHeight <= 0) {
                    statusBarHeight = ImmersionBar.getStatusBarHeight(mActivity) + 10;
                } else {
                    statusBarHeight = notchHeight + 10;
                }
            } else {
                statusBarHeight = ImmersionBar.getStatusBarHeight(mActivity) + 10;
            }
        }

        firstLineTop = statusBarHeight + ScreenUtils.dip2px(context, 30);
        // With a 1080px-wide screen at density 3, the 15dp padding is 45px, so contentWidth = 1080
        // - 90 = 990.
        horizontalPadding = ScreenUtils.dip2px(context, 15);
        contentWidth = ScreenUtils.getScreenWidth(context) - horizontalPadding * 2;
    }

    /**
     * Draws the lock panel for a free-read pay chapter, stacked top to bottom: fade band, price
     * row, balance row, auto-pay row, up to two buttons, then drawVipbtn with is_vip forced to
     * true. If coin_need is empty it returns before drawing, so all button slots stay cleared and
     * taps fall through to the centre handler.
     */
    private void drawFreePayLockContent(Canvas canvas) {
        firstButton.clear();
        secondButton.clear();
        vipButton.clear();
        multipleBuyButton.clear();
        BookChapterInfo.CoinInfo coinInfo = page.getCoinInfo();
        if (coinInfo == null || TextUtils.isEmpty(coinInfo.getCoin_need())) return;
        // The fade starts 50dp above screenHeight divided by the helper's screen ratio and blends
        // shadowColor into backgroundColor over 50dp. Everything below it is then painted solid
        // down to screenHeight, hiding the text underneath.
        float gradientTop = screenHeight / ScreenUtils.getPhoneScreenRatio(mContext) - ScreenUtils.dip2px(mContext, 50);
        float gradientBottom = gradientTop + ScreenUtils.dip2px(mContext, 50);
        LinearGradient linearGradient = new LinearGradient(screenWidth, gradientTop, screenWidth, gradientBottom, shadowColor, backgroundColor, Shader.TileMode.CLAMP);
        gradientPaint.setShader(linearGradient);

        canvas.drawRect(0, gradientTop, screenWidth, gradientBottom, gradientPaint);
        bgPaint.setColor(backgroundColor);
        canvas.drawRect(0, gradientBottom, screenWidth, screenHeight, bgPaint);

        // translateY is the top of the row currently being laid out; each row below advances it.
        float translateY = gradientBottom;
        int padding = ScreenUtils.dip2px(mContext, 30);
        int textSize = ScreenUtils.dip2px(mContext, 15);

        priceTextPaint.setTextSize(textSize);
        priceTextPaint.setTypeface(Typeface.DEFAULT);
        priceTextPaint.setAntiAlias(true);
        float price_margin_top = mContext.getResources().getDimension(R.dimen.lock_price_margin_top);
        translateY = translateY + price_margin_top;
        String priceText = "价格：";
        float priceTextWith = priceTextPaint.measureText(priceText);

        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.book_coin);
        // Places the label's baseline so that the text is vertically centred on the coin bitmap:
        // the row top, plus half the bitmap height, plus the centre-to-baseline offset from
        // getBaselineHeight.
        canvas.drawText(priceText, padding, translateY + bitmap.getHeight() / 2f + getBaselineHeight(priceTextPaint), priceTextPaint);
        canvas.drawBitmap(bitmap, padding + priceTextWith, translateY, null);
        // The amount is drawn at 20dp, then the paint is set back to 15dp before the next row
        // measures or draws with it.
        priceTextPaint.setTextSize(ScreenUtils.dip2px(mContext, 20));
        canvas.drawText(coinInfo.getCoin_need(), padding + priceTextWith + bitmap.getWidth() + ScreenUtils.dip2px(mContext, 5), translateY + bitmap.getHeight() / 2f + getBaselineHeight(priceTextPaint), priceTextPaint);

        priceTextPaint.setTextSize(textSize);
        priceTextPaint.setTypeface(Typeface.DEFAULT);

        float lineMarginTop = ScreenUtils.dip2px(mContext, 20);
        // Rows are spaced 20dp plus the 15dp label size apart, measured top to top.
        translateY = translateY + lineMarginTop + textSize;
        // Reuses the width of the price label, so the balance row's coin icon lines up under the
        // price row's icon.
        priceTextWith = priceTextPaint.measureText(priceText);
        canvas.drawText("余额：", padding, translateY + bitmap.getHeight() / 2f + getBaselineHeight(priceTextPaint), priceTextPaint);
        canvas.drawBitmap(bitmap, padding + priceTextWith, translateY, null);
        priceTextPaint.setTextSize(ScreenUtils.dip2px(mContext, 20));
        canvas.drawText(String.valueOf(AppApplication.totalCoin),
                padding + priceTextWith + bitmap.getWidth() + ScreenUtils.dip2px(mContext, 5), translateY + bitmap.getHeight() / 2f + getBaselineHeight(priceTextPaint), priceTextPaint);

        translateY = translateY + lineMarginTop + textSize;
        Bitmap selectedBitmap;
        // The checkbox image reflects the global AppApplication.autoPay flag at draw time;
        // toggling it takes effect only on the next redraw.
        if (AppApplication.autoPay) {
            selectedBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bookreader_pay_select);
        } else {
            selectedBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bookreader_pay_not_select);
        }

        canvas.drawBitmap(selectedBitmap, padding, translateY, null);

        priceTextPaint.setTextSize(ScreenUtils.dip2px(mContext, 15));
        priceTextPaint.setTypeface(Typeface.DEFAULT);

        int margin = ScreenUtils.dip2px(mContext, 10);
        // The hit area covers the checkbox and the measured label width, padded by the 10dp margin
        // on each side, which makes a small target easier to tap.
        autoPayRect.left = padding - margin;
        autoPayRect.top = translateY - margin;
        autoPayRect.right = padding + selectedBitmap.getWidth() + priceTextPaint.measureText("自动购买下一章节") + margin;
        autoPayRect.bottom = translateY + selectedBitmap .getHeight() + margin;
        canvas.drawText("自动购买下一章节", padding + selectedBitmap.getWidth() + ScreenUtils.dip2px(mContext, 5),
                translateY + selectedBitmap .getHeight() / 2f + getBaselineHeight(priceTextPaint), priceTextPaint);

        float buttonMarginLeft = ScreenUtils.dip2px(mContext, 20);
        float buttonTopInterval = ScreenUtils.dip2px(mContext, 50);
        List<BookChapterInfo.PositionOrderBean> position_order = page.getPosition_order();
        // Without any position_order entry no buttons are drawn, but autoPayRect has already been
        // set, so the auto-pay row still responds to taps.
        if (position_order == null || position_order.size() <= 0) {
            return;
        }
        BookChapterInfo.PositionOrderBean positionOrderBean = position_order.get(0);
        String button_type = positionOrderBean.getButton_type();
        String buttonText = positionOrderBean.getContent();
        String key = positionOrderBean.getKey();

        // The first button is inset 20dp from both screen edges and spans 50dp to 95dp below the
        // auto-pay row top, which makes it 45dp tall. The 50dp corner radius exceeds half that
        // height, so Android's round rect draws fully rounded ends.
        RectF btnRect = new RectF(buttonMarginLeft, translateY + buttonTopInterval, screenWidth - buttonMarginLeft,
                translateY + ScreenUtils.dip2px(mContext, 95));
        float cornerRadius = ScreenUtils.dip2px(mContext, 100) / 2f;

        // Must run before drawing, because buttonPaint and buttonTextPaint are shared by all
        // buttons and carry the style and colours of the previous one.
        resetBottomBtnPaint(button_type, key, true);

        firstButton.setRectF(btnRect);
        firstButton.setBtnType(key);
        canvas.drawRoundRect(btnRect, cornerRadius, cornerRadius, buttonPaint);
        // The baseline is 75dp below the row top plus the font descent, which roughly centres the
        // text in the 50dp to 95dp band.
        canvas.drawText(buttonText, (screenWidth - buttonTextPaint.measureText(buttonText)) / 2f,
                translateY + ScreenUtils.dip2px(mContext, 75) + buttonTextPaint.getFontMetrics().descent, buttonTextPaint);//居中显示
        float beginHeight = btnRect.bottom;
        // A second button appears only when position_order has exactly two entries; with three or
        // more entries only the first is drawn.
        if (position_order.size() == 2) {
            BookChapterInfo.PositionOrderBean positionOrderBean1 = position_order.get(1);
            String button_type_1 = positionOrderBean1.getButton_type();
            String buttonText_1 = positionOrderBean1.getContent();
            String key_1 = positionOrderBean1.getKey();
            resetBottomBtnPaint(button_type_1, key_1, true);
            // The second button sits 15dp below the first and is 45dp tall. Its bottom becomes
            // beginHeight for the VIP and multiple-buy links.
            RectF btnRect_1 = new RectF(buttonMarginLeft, beginHeight + ScreenUtils.dip2px(mContext, 15),
                    screenWidth - buttonMarginLeft, beginHeight + ScreenUtils.dip2px(mContext, 45) + ScreenUtils.dip2px(mContext, 15));
            canvas.drawRoundRect(btnRect_1, cornerRadius, cornerRadius, buttonPaint);
            beginHeight = btnRect_1.bottom;
            secondButton.setRectF(btnRect_1);
            secondButton.setBtnType(key_1);
            canvas.drawText(buttonText_1, (screenWidth - buttonTextPaint.measureText(buttonText_1)) / 2f,
                    getDrawTextY(btnRect_1, buttonTextPaint), buttonTextPaint);//居中显示
        }

        // Free mode passes true, so the VIP link is drawn whenever user_vip carries button text,
        // regardless of the user's actual VIP status.
        drawVipbtn(canvas, beginHeight, true);
    }

    /**
     * Draws the no-network screen. The icon is centred horizontally at one third of the screen
     * height, the hint sits 15dp below the icon, and a 50dp-tall retry button spans the middle
     * third of the width 30dp below the hint baseline. retryRect is set here for onTouchEvent.
     */
    private void drawErrorContent(Canvas canvas) {

        int voidTicketIconWidth = noNetBitmap.getWidth();
        // screenWidth / 2 is integer division before widening to float; an odd width loses half a
        // pixel.
        float halfWidth = screenWidth / 2;
        int rightMargin = voidTicketIconWidth / 2;
        float buttonLeft = halfWidth - rightMargin;
        float translateY = screenHeight / 3f;

        canvas.drawBitmap(noNetBitmap, buttonLeft, translateY, null);
        Paint.FontMetrics fontMetrics = hintPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        String hintText = "无网络，请检查网络连接后重试";
        float textWidth = hintPaint.measureText(hintText);
        float textX = (screenWidth - textWidth) / 2;
        // textY is used as a baseline, so the hint glyphs rise above it and the 15dp gap is
        // measured from the icon's bottom to the text baseline.
        float textY = translateY + noNetBitmap.getHeight() + ScreenUtils.dip2px(getContext(), 15);
        canvas.drawText(hintText, textX, textY, hintPaint);
        translateY = textY + ScreenUtils.dip2px(getContext(), 30);
        int width = screenWidth;
        float retryButtonHeight = ScreenUtils.dip2px(getContext(), 50);
        float retryTextX = (width / 3f);
        float retryTextY = translateY;
        float radius = retryButtonHeight / 2f;
        retryRect.left = retryTextX;
        retryRect.top = retryTextY;
        // For a 1080px screen the button spans x from 360 to 720.
        retryRect.right = screenWidth / 3f * 2;
        retryRect.bottom = retryTextY + retryButtonHeight;
        canvas.drawRoundRect(retryRect, radius, radius, buttonPaint);
        String retry = "重试";
        float retryWidth = buttonTextPaint.measureText(retry);
        Paint.FontMetrics fontMetrics_1 = buttonTextPaint.getFontMetrics();
        // The baseline is half the button height plus the font descent, approximating vertical
        // centring inside the 50dp button.
        canvas.drawText(retry, (screenWidth - retryWidth) / 2f, translateY + retryButtonHeight / 2 + fontMetrics_1.descent, buttonTextPaint);

    }

    /**
     * Draws every line of the page character by character: the first getTitleLines() lines with
     * titlePaint, then the rest with textPaint. Each character is drawn at its precomputed x
     * (topLeftPosition.x) and the line's running baseline y. onMeasure repeats the same y
     * arithmetic, so any spacing change here must be mirrored there or the text will be clipped or
     * leave a gap.
     */
    private void drawNormalContent(Canvas canvas) {
        // Starting at minus the font's top metric puts the first baseline just low enough that the
        // tallest glyph touches y = 0. With title lines present, the whole block is pushed down by
        // firstLineTop.
        float y = -textPaint.getFontMetrics().top;
        if (page.getTitleLines() > 0) {
            y = firstLineTop - textPaint.getFontMetrics().top;
        }
        // Example with textSize 48 and a title size of 60: lineSpace = 48 + 48 = 96,
        // paragraphLineSpace = 48 + 72 = 120, titleLineSpace = 60 + 30 = 90, and
        // titleAndContentSpace = 48 + 60 = 108.
        int lineSpace = (int) textPaint.getTextSize() + lineSpacing;//行的间隔
        int paragraphLineSpace = (int) textPaint.getTextSize() + paragraphSpacing;//段落间距
        int titleLineSpace = (int) titlePaint.getTextSize() + titleLineSpacing;//标题行间距
        int titleAndContentSpace = (int) textPaint.getTextSize() + titleSpacing;//标题与内容间隔
        for (int titleIndex = 0; titleIndex < page.getTitleLines(); titleIndex++) {
            LineData lineData = page.getLines().get(titleIndex);
            // Only the first title line gets the extra titleSpacing; later title lines advance by
            // titleLineSpace alone.
            if (titleIndex == 0) {
                y = y + titleSpacing;//绘制标题之间的间距
            }
            for (WordData wordData : lineData.getDataList()) {
                canvas.drawText(String.valueOf(wordData.getCharData()), wordData.topLeftPosition.x, y, titlePaint);
            }
            // After the last title line, y jumps by the title-to-body gap, so the first body line
            // starts below it.
            if (titleIndex == page.getTitleLines() - 1) {
                y = y + titleAndContentSpace;//当标题结束换行时，与文章内容的间距
            } else {
                y = y + titleLineSpace;//标题不结束换行时，标题间行距
            }
        }
        for (int i = page.getTitleLines(); i < page.getLines().size(); i++) {
            LineData lineData = page.getLines().get(i);
            for (WordData wordData : lineData.getDataList()) {
                canvas.drawText(String.valueOf(wordData.getCharData()), wordData.topLeftPosition.x, y, textPaint);
            }
            // isEndLine marks the last line of a paragraph, which gets the wider paragraph step
            // instead of the normal line step.
            if (lineData.isEndLine()) {
                y = y + paragraphLineSpace;//段落间距
            } else {
                y = y + lineSpace;//行间距
            }
        }
    }


    /**
     * Draws the lock panel for a paid chapter. It shows the VIP price with the normal price struck
     * through for VIP users; otherwise, when user_vip exists, it places a small gradient VIP pill
     * to the right of the price. After that come the balance, auto-pay and button rows, and
     * finally drawVipbtn with the real VIP flag. As in free mode, it returns before drawing
     * anything if coin_need is empty.
     */
    private void drawPayLockContent(Canvas canvas) {
        firstButton.clear();
        secondButton.clear();
        vipButton.clear();
        multipleBuyButton.clear();
        BookChapterInfo.CoinInfo coinInfo = page.getCoinInfo();
        BookChapterInfo.UserVipBtn user_vip = page.getUser_vip();
        // VIP status requires a user_vip object whose getIs_user_vip() equals exactly 1; any other
        // value counts as non-VIP.
        boolean is_vip = user_vip != null && user_vip.getIs_user_vip() == 1;
        if (coinInfo == null || TextUtils.isEmpty(coinInfo.getCoin_need())) return;
        float gradientTop = screenHeight / ScreenUtils.getPhoneScreenRatio(mContext) - ScreenUtils.dip2px(mContext, 50);
        float gradientBottom = gradientTop + ScreenUtils.dip2px(mContext, 50);
        LinearGradient linearGradient = new LinearGradient(screenWidth, gradientTop, screenWidth, gradientBottom, shadowColor, backgroundColor, Shader.TileMode.CLAMP);
        gradientPaint.setShader(linearGradient);

        canvas.drawRect(0, gradientTop, screenWidth, gradientBottom, gradientPaint);
        bgPaint.setColor(backgroundColor);
        canvas.drawRect(0, gradientBottom, screenWidth, screenHeight, bgPaint);

        float translateY = gradientBottom;
        int padding = ScreenUtils.dip2px(mContext, 30);
        int textSize = ScreenUtils.dip2px(mContext, 15);

        priceTextPaint.setTextSize(textSize);
        priceTextPaint.setTypeface(Typeface.DEFAULT);
        priceTextPaint.setAntiAlias(true);
        float price_margin_top = mContext.getResources().getDimension(R.dimen.lock_price_margin_top);
        translateY = translateY + price_margin_top;
        String priceText = "价格：";
        if (is_vip) {
            priceText = "VIP价格：";
        }
        float priceTextWith = priceTextPaint.measureText(priceText);

        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.book_coin);
        canvas.drawText(priceText, padding, translateY + bitmap.getHeight() / 2f + getBaselineHeight(priceTextPaint), priceTextPaint);
        canvas.drawBitmap(bitmap, padding + priceTextWith, translateY, null);
        priceTextPaint.setTextSize(ScreenUtils.dip2px(mContext, 20));



        float ticketContentMarginRight = ScreenUtils.dip2px(mContext, 5);
        /*如果是会员，显示原价*/
        String originalPrice = coinInfo.getCoin_need();
        String coinPrice = originalPrice;
        if (is_vip) {
            coinPrice = coinInfo.getVip_coin_need();
            originalPrice = coinInfo.getCoin_need();
        }
        // Measured at the 20dp amount size. The width offsets both the struck-through original
        // price and the VIP pill so that either starts just after the drawn amount.
        float originalPriceWidth = priceTextPaint.measureText(originalPrice);
        canvas.drawText(coinPrice, padding + priceTextWith + bitmap.getWidth() + ticketContentMarginRight, translateY + bitmap.getHeight() / 2f + getBaselineHeight(priceTextPaint), priceTextPaint);

        if (is_vip) {
            // setFlags replaces every paint flag, so antialiasing is re-added here together with
            // strike-through. The strike flag and grey colour persist on the shared paint until
            // they are reset after this block.
            priceTextPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
            priceTextPaint.setColor(mContext.getResources().getColor(R.color.color_949BAE));
            canvas.drawText(originalPrice, padding + priceTextWith + bitmap.getWidth() + ticketContentMarginRight + originalPriceWidth + ticketContentMarginRight,
                    translateY + bitmap.getHeight() / 2f + getBaselineHeight(priceTextPaint), priceTextPaint);
        } else if (user_vip != null) {
            String user_vip_button = user_vip.getUser_vip_button();
            float vip_margin = ScreenUtils.dip2px(mContext, 10);
            float vipText_width = vipBtnPaint.measureText(user_vip_button);
            float vipBtnRadius = ScreenUtils.dip2px(mContext, 23) / 2f;
            float vipBtnh = ScreenUtils.dip2px(mContext, 23);
            float vipBtnLeftMargin = padding + priceTextWith + bitmap.getWidth() + originalPriceWidth + 2 * ticketContentMarginRight;
            // 按钮与金币图标垂直居中对齐
            float vipBtnTop = translateY - (vipBtnh - bitmap.getHeight()) / 2;
            RectF vipRect = new RectF(vipBtnLeftMargin ,
                    vipBtnTop,
                    vipBtnLeftMargin + vipText_width + vip_margin * 2,
                    vipBtnTop + vipBtnh);
            // The gradient runs diagonally from the pill's top-left corner to its bottom-right.
            LinearGradient linearGradient_vl = new LinearGradient(vipRect.left, vipRect.top, vipRect.right, vipRect.bottom,
                    Color.parseColor("#F1DFBB"), Color.parseColor("#DFBB86"), Shader.TileMode.CLAMP);
            gradientPaint.setShader(linearGradient_vl);
            canvas.drawRoundRect(vipRect, vipBtnRadius, vipBtnRadius, gradientPaint);
            canvas.drawText(user_vip_button, vipBtnLeftMargin + (vipRect.right - vipRect.left - vipText_width) / 2,
                    getDrawTextY(vipRect, vipBtnPaint), vipBtnPaint);//居中显示
            // Tagging the slot "vip" is what lets onTouchEvent route taps inside this pill to
            // goVipBuy.
            vipButton.setBtnType("vip");
            vipButton.setRectF(vipRect);
        }

        // Clears the strike-through and grey colour left by the VIP branch; otherwise the balance
        // row would also be struck through. The colour is restored per nightMode, with null
        // treated as day.
        priceTextPaint.setFlags(0);
        priceTextPaint.setAntiAlias(true);
        priceTextPaint.setColor(mContext.getResources().getColor(Boolean.TRUE.equals(nightMode) ? R.color.bookreader_read_font_night : R.color.color_37373B));
        priceTextPaint.setTextSize(textSize);
        priceTextPaint.setTypeface(Typeface.DEFAULT);

        float lineMarginTop = ScreenUtils.dip2px(mContext, 20);
        translateY = translateY + lineMarginTop + textSize;
        priceTextWith = priceTextPaint.measureText(priceText);
        canvas.drawText("余额：", padding, translateY + bitmap.getHeight() / 2f + getBaselineHeight(priceTextPaint), priceTextPaint);
        canvas.drawBitmap(bitmap, padding + priceTextWith, translateY, null);
        priceTextPaint.setTextSize(ScreenUtils.dip2px(mContext, 20));
        canvas.drawText(String.valueOf(AppApplication.totalCoin),
                padding + priceTextWith + bitmap.getWidth() + ScreenUtils.dip2px(mContext, 5), translateY + bitmap.getHeight() / 2f + getBaselineHeight(priceTextPaint), priceTextPaint);

        translateY = translateY + lineMarginTop + textSize;
        Bitmap selectedBitmap;
        if (AppApplication.autoPay) {
            selectedBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bookreader_pay_select);
        } else {
            selectedBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bookreader_pay_not_select);
        }

        canvas.drawBitmap(selectedBitmap, padding, translateY, null);

        priceTextPaint.setTextSize(ScreenUtils.dip2px(mContext, 15));
        priceTextPaint.setTypeface(Typeface.DEFAULT);

        int margin = ScreenUtils.dip2px(mContext, 10);
        autoPayRect.left = padding - margin;
        autoPayRect.top = translateY - margin;
        autoPayRect.right = padding + selectedBitmap.getWidth() + priceTextPaint.measureText("自动购买下一章节") + margin;
        autoPayRect.bottom = translateY + selectedBitmap .getHeight() + margin;
        canvas.drawText("自动购买下一章节", padding + selectedBitmap.getWidth() + ScreenUtils.dip2px(mContext, 5),
                translateY + selectedBitmap .getHeight() / 2f + getBaselineHeight(priceTextPaint), priceTextPaint);

        float buttonMarginLeft = ScreenUtils.dip2px(mContext, 20);
        float buttonTopInterval = ScreenUtils.dip2px(mContext, 50);
        List<BookChapterInfo.PositionOrderBean> position_order = page.getPosition_order();
        if (position_order == null || position_order.size() <= 0) {
            return;
        }
        BookChapterInfo.PositionOrderBean positionOrderBean = position_order.get(0);
        String buttonText = positionOrderBean.getContent();
        // When the price is the literal "?" and the first button's key is "unlock", the server's
        // button text is replaced by a fixed label; the key and tap routing stay the same.
        if ("?".equals(coinInfo.getCoin_need()) && TextUtils.equals("unlock", positionOrderBean.getKey())) {
            buttonText = "跳到下一章";
        }
        // Passing false selects pay-mode colouring, in which only the "stay" key gets the
        // alternate colour.
        resetBottomBtnPaint(positionOrderBean.getButton_type(), positionOrderBean.getKey(), false);

        RectF btnRect = new RectF();
        btnRect.left = buttonMarginLeft;
        btnRect.top = translateY + buttonTopInterval;
        btnRect.right = screenWidth - buttonMarginLeft;
        // The geometry matches the free-mode first button, but the text here is centred with
        // getDrawTextY instead of a fixed 75dp offset.
        btnRect.bottom = translateY + ScreenUtils.dip2px(mContext, 95);
        float cornerRadius = ScreenUtils.dip2px(mContext, 100) / 2f;
        canvas.drawRoundRect(btnRect, cornerRadius, cornerRadius, buttonPaint);
        canvas.drawText(buttonText, (screenWidth - buttonTextPaint.measureText(buttonText)) / 2f,
                getDrawTextY(btnRect, buttonTextPaint), buttonTextPaint);//居中显示
        firstButton.setRectF(btnRect);
        firstButton.setBtnType(positionOrderBean.getKey());
        float beginHeight = btnRect.bottom;
        BookChapterInfo.BookVipStay bookVipStay = page.getBookVipStay();
        // Grouped as (book stay status is 2 OR (VIP reader AND this chapter is the detention
        // dialog position)) AND exactly two entries. Otherwise only the first button is drawn,
        // even when a second entry exists.
        if ((bookVipStay != null && bookVipStay.getStatus() == 2 || (PageLoader.isVipReader && BookReaderActivity.isDetentionDialogPos == page.getChapterPosition())) && position_order.size() == 2) {
            BookChapterInfo.PositionOrderBean positionOrderBean1 = position_order.get(1);
            String buttonText_1 = positionOrderBean1.getContent();
            String button_type_1 = positionOrderBean1.getButton_type();
            String key_1 = positionOrderBean1.getKey();

            resetBottomBtnPaint(button_type_1, key_1, false);
            RectF btnRect_1 = new RectF(buttonMarginLeft, beginHeight + ScreenUtils.dip2px(mContext, 15),
                    screenWidth - buttonMarginLeft, beginHeight + ScreenUtils.dip2px(mContext, 45) + ScreenUtils.dip2px(mContext, 15));
            canvas.drawRoundRect(btnRect_1, cornerRadius, cornerRadius, buttonPaint);
            beginHeight = btnRect_1.bottom;
            secondButton.setRectF(btnRect_1);
            secondButton.setBtnType(key_1);

            // The same "?" relabelling applies to the second button when its key is "unlock".
            if ("?".equals(coinInfo.getCoin_need()) && TextUtils.equals("unlock", positionOrderBean1.getKey())) {
                buttonText_1 = "跳到下一章";
            }
            canvas.drawText(buttonText_1, (screenWidth - buttonTextPaint.measureText(buttonText_1)) / 2f,
                    getDrawTextY(btnRect_1, buttonTextPaint), buttonTextPaint);//居中显示
        }
        // beginHeight is the bottom of the last button drawn, so the links from drawVipbtn start
        // 15dp below it.
        drawVipbtn(canvas, beginHeight, is_vip);
    }

    /**
     * Draws the lock panel used when the page reports unlock but not free-read pay mode. It has no
     * price or auto-pay rows: a 100dp fade, up to two buttons, and an underlined VIP text link.
     * Unlike the other panels it checks position_order first and returns before drawing anything
     * when that list is empty. It does not call drawVipbtn, so no multiple-buy link appears here.
     */
    private void drawVideoLockContent(Canvas canvas) {
        firstButton.clear();
        secondButton.clear();
        vipButton.clear();
        multipleBuyButton.clear();
        List<BookChapterInfo.PositionOrderBean> position_order = page.getPosition_order();
        if (position_order == null || position_order.size() <= 0) {
            return;
        }
        // The fade starts exactly at screenHeight divided by the ratio, not 50dp above it, and is
        // twice as tall as in the pay panels.
        float gradientTop = screenHeight / ScreenUtils.getPhoneScreenRatio(mContext);
        float gradientBottom = gradientTop + ScreenUtils.dip2px(mContext, 100);
        Log.e("vtop", "vtop1--" + gradientBottom);
        LinearGradient linearGradient = new LinearGradient(screenWidth, gradientTop, screenWidth, gradientBottom, shadowColor, backgroundColor, Shader.TileMode.CLAMP);
        gradientPaint.setShader(linearGradient);

        canvas.drawRect(0, gradientTop, screenWidth, gradientBottom, gradientPaint);
        bgPaint.setColor(backgroundColor);
        canvas.drawRect(0, gradientBottom, screenWidth, screenHeight, bgPaint);

        float translateY = gradientBottom;
        float buttonMarginLeft = ScreenUtils.dip2px(mContext, 20);
        float buttonTopInterval = ScreenUtils.dip2px(mContext, 50);
        translateY = translateY + buttonTopInterval;
        float cornerRadius = ScreenUtils.dip2px(mContext, 100) / 2f;
        // Bottom of the first button: 95dp below the fade, with the top at 50dp, so the button is
        // 45dp tall like in the other panels.
        float beginHeight = ScreenUtils.dip2px(mContext, 95) + gradientBottom;

        BookChapterInfo.PositionOrderBean positionOrderBean = position_order.get(0);
        String button_type = positionOrderBean.getButton_type();
        String buttonText = positionOrderBean.getContent();
        String key = positionOrderBean.getKey();

        RectF btnRect = new RectF(buttonMarginLeft, translateY, screenWidth - buttonMarginLeft, beginHeight);
        firstButton.setRectF(btnRect);
        firstButton.setBtnType(key);
        resetBottomBtnPaint(button_type, key, true);
        canvas.drawRoundRect(btnRect, cornerRadius, cornerRadius, buttonPaint);
        canvas.drawText(buttonText, (screenWidth - videoBtnPaint.measureText(buttonText)) / 2f,
                getDrawTextY(btnRect, buttonTextPaint), buttonTextPaint);//居中显示
        if (position_order.size() == 2) {
            BookChapterInfo.PositionOrderBean positionOrderBean1 = position_order.get(1);
            String button_type_1 = positionOrderBean1.getButton_type();
            String buttonText_1 = positionOrderBean1.getContent();
            String key_1 = positionOrderBean1.getKey();
            resetBottomBtnPaint(button_type_1, key_1, true);
            // Advances by a 15dp gap plus the 45dp height, then derives the second button's top
            // back from the new bottom.
            beginHeight = beginHeight + ScreenUtils.dip2px(mContext, 15);
            beginHeight = beginHeight + ScreenUtils.dip2px(mContext, 45);
            RectF btnRect_1 = new RectF(buttonMarginLeft, beginHeight - ScreenUtils.dip2px(mContext, 45),
                    screenWidth - buttonMarginLeft, beginHeight);
            canvas.drawRoundRect(btnRect_1, cornerRadius, cornerRadius, buttonPaint);
            secondButton.setRectF(btnRect_1);
            secondButton.setBtnType(key_1);
            canvas.drawText(buttonText_1, (screenWidth - buttonTextPaint.measureText(buttonText_1)) / 2f,
                    getDrawTextY(btnRect_1, buttonTextPaint), buttonTextPaint);//居中显示
        }
        // The VIP link is only underlined text with no background shape. Its hit rectangle spans
        // the text width plus 30dp on each side, is 45dp tall, and starts 15dp below the last
        // button.
        if (page.getUser_vip() != null) {
            BookChapterInfo.UserVipBtn user_vip = page.getUser_vip();
            if (user_vip != null) {
                if (!TextUtils.isEmpty(user_vip.getUser_vip_button())) {
                    String user_vip_button = user_vip.getUser_vip_button();
                    float vip_margin = ScreenUtils.dip2px(mContext, 30);
                    beginHeight = beginHeight + ScreenUtils.dip2px(mContext, 15);
                    float vipText_width = buttonTextPaint.measureText(user_vip_button);
                    float vip_left = (screenWidth - vipText_width) / 2;
                    RectF vipRect = new RectF(vip_left - vip_margin,
                            beginHeight,
                            vip_left + vipText_width + vip_margin,
                            beginHeight + ScreenUtils.dip2px(mContext, 45));
                    canvas.drawText(user_vip_button, vip_left,
                            getDrawTextY(vipRect, vipTextPaint), vipTextPaint);//居中显示
                    vipButton.setBtnType("vip");
                    vipButton.setRectF(vipRect);
                }
            }
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Routes taps on the buttons of the free and video panels: "unlock" unlocks the chapter and
     * "mode_witch" toggles the reading mode; any other key does nothing.
     */
    private void handleClick(String key) {
        if ("unlock".equals(key)) {
            if (page != null) {
                int chapterPosition = page.getChapterPosition();
                touchListener.unLock(chapterPosition);
            }
        } else if ("mode_witch".equals(key)) {
            int chapterPosition = page.getChapterPosition();
            touchListener.toggleReadMode(chapterPosition);
        }
    }
    /**
     * Routes taps on the second button of the paid panel: "unlock" buys the chapter and "stay"
     * triggers the book-exit unlock. The first paid button bypasses this method.
     */
    private void handlePayClick(String key) {
        int chapterPosition = page.getChapterPosition();
        if ("unlock".equals(key)) {
            touchListener.payUnLock(chapterPosition);
        } else if ("stay".equals(key)) {
            touchListener.payBookExitUnLock(chapterPosition);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent runs first for the standard View handling, but its result is ignored;
        // this method returns true for every event, so the view keeps receiving the whole gesture.
        super.onTouchEvent(event);
        Log.e("onTouchEvent-pageview", "onTouchEvent" + event.getAction());
        if (page != null) {
            // The canTouch gate applies only to non-custom pages. For custom-view pages, all
            // events are always processed.
            if (!page.isCustomView) {
                if (!canTouch && event.getAction() != MotionEvent.ACTION_DOWN) {
                    return true;
                }
            }
        }
        //滑动监听
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                isMoved = false;
                // The listener is consulted only on ACTION_DOWN, and only for non-custom pages.
                // Its answer decides whether the rest of this gesture is acted on.
                if (touchListener != null && page != null && !page.isCustomView) {
                    canTouch = touchListener.onTouch();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Uses the platform's scaled touch slop. Once it is exceeded, isMoved stays true
                // for the rest of the gesture, so the finger returning to its start point still
                // does not count as a tap.
                final ViewConfiguration configuration = ViewConfiguration.get(getContext());
                final int touchSlop = configuration.getScaledTouchSlop();
                //判断滑动距离
                if (!isMoved) {
                    if (Math.abs(downX - event.getX()) > touchSlop
                            || Math.abs(downY - event.getY()) > touchSlop) {
                        isMoved = true;
                    }
                }
                break;
            }
            // Taps are tested in a fixed order: the retry button on an error page, then the
            // lock-panel controls when can_view is "0", and finally the full-screen centre area.
            // The first match returns, so earlier checks take priority where rectangles overlap.
            case MotionEvent.ACTION_UP: {
                if (!isMoved) {
                    if (page.getStatus() == 3 && retryRect.contains(x, y)) {
                        if (touchListener != null) {
                            touchListener.retry(page.getChapterPosition());
                            return true;
                        }
                    }
                    // can_view "0" is the same condition under which onDraw draws a lock panel, so
                    // the button slots tested below were laid out by that panel.
                    if ("0".equals(page.getCan_view())) {
                        // This branch covers the free-read and video panels. The auto-pay area is
                        // checked before the buttons, and button keys are dispatched through
                        // handleClick.
                        if (page.isUnlock()) {
                            RectBtnBean rectBtnBean = firstButton;
                            RectBtnBean rectBtnBean1 = secondButton;
                            RectBtnBean rectBtnBean2 = vipButton;
                            RectBtnBean rectBtnBean3 = multipleBuyButton;
                            if (autoPayRect.contains(x, y)) {
                                touchListener.autoPay(page.getChapterPosition());
                                return true;
                            }
                            RectF rectF = rectBtnBean.getRectF();
                            if (rectF != null && rectF.contains(x, y)) {
                                String key = rectBtnBean.getBtnType();
                                handleClick(key);
                                return true;
                            }
                            rectF = rectBtnBean1.getRectF();
                            if (rectF != null && rectF.contains(x, y)) {
                                String key = rectBtnBean1.getBtnType();
                                handleClick(key);
                                return true;
                            }
                            rectF = rectBtnBean2.getRectF();
                            // The slot's key must be "vip" as well as contain the point, which
                            // excludes a cleared slot whose rectangle is null.
                            if (rectF != null && TextUtils.equals("vip", rectBtnBean2.getBtnType()) && rectF.contains(x, y)) {
                                touchListener.goVipBuy();
                                return true;
                            }
                            rectF = rectBtnBean3.getRectF();
                            if (rectF != null && TextUtils.equals("multiple_buy", rectBtnBean3.getBtnType()) && rectF.contains(x, y)) {
                                touchListener.multipleBuy(page.getChapterPosition());
                                return true;
                            }
                        }
                        // This branch runs for paid pages. If an unlocked page also has a non-free
                        // price, it runs after the unlocked checks have missed.
                        if (isPayLock()) {
                            RectBtnBean rectBtnBean = firstButton;
                            RectBtnBean rectBtnBean1 = secondButton;
                            RectBtnBean rectBtnBean2 = vipButton;
                            RectBtnBean coinRBtnBean3 = multipleBuyButton;
                            if (autoPayRect.contains(x, y)) {
                                touchListener.autoPay(page.getChapterPosition());
                                return true;
                            }
                            RectF rectF = rectBtnBean.getRectF();
                            // In the paid panel, a tap on the first button always buys the
                            // chapter, whatever that button's key is.
                            if (rectF != null && rectF.contains(x, y)) {
                                touchListener.payUnLock(page.getChapterPosition());
                                return true;
                            }
                            rectF = rectBtnBean1.getRectF();
                            if (rectF != null && rectF.contains(x, y)) {
                                String key = rectBtnBean1.getBtnType();
                                handlePayClick(key);
                                return true;
                            }
                            rectF = rectBtnBean2.getRectF();
                            if (rectF != null && TextUtils.equals("vip", rectBtnBean2.getBtnType()) && rectF.contains(x, y)) {
                                touchListener.goVipBuy();
                                return true;
                            }
                            rectF = coinRBtnBean3.getRectF();
                            if (rectF != null && TextUtils.equals("multiple_buy", coinRBtnBean3.getBtnType()) && rectF.contains(x, y)) {
                                touchListener.multipleBuy(page.getChapterPosition());
                                return true;
                            }
                        }
                    }
                    if (centerRect == null) {
                        centerRect = new RectF(0, 0, screenWidth, screenHeight);
                    }
                    // Since centerRect covers the whole screen, any unmoved tap that reaches here
                    // calls center() when a listener is set; without a listener, the event is
                    // still consumed.
                    if (centerRect.contains(x, y)) {
                        if (touchListener != null) {
                            DebugLog.e("ScrollModelTextView", "center");
                            touchListener.center();
                            return true;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * True when the page has a non-empty coin_need and the chapter is not marked free. It returns
     * false when coinInfo is missing.
     */
    private boolean isPayLock() {
        BookChapterInfo.CoinInfo coinInfo = page.getCoinInfo();
        if (coinInfo != null && !TextUtils.isEmpty(coinInfo.getCoin_need()) && !coinInfo.isIs_free()) {
            return true;
        }
        return false;
    }

    /**
     * Mirror of isPayLock for chapters marked free. When coinInfo or coin_need is missing, both
     * methods return false.
     */
    public boolean isFreeReadPayMode() {
        BookChapterInfo.CoinInfo coinInfo = page.getCoinInfo();
        if (coinInfo != null && !TextUtils.isEmpty(coinInfo.getCoin_need()) && coinInfo.isIs_free()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the shared button paints for the next button. The base colour is color_ff2146. In free
     * mode, "unlock" switches to color_00a0da unless the page is in free-read pay mode, and
     * "mode_witch" switches only when it is; in pay mode, only "stay" switches. For example, key
     * "mode_witch" in free-read mode gets color_00a0da. "hollow" buttons draw a 1dp outline with
     * text in the same colour, and "solid" buttons are filled with white text.
     */
    private void resetBottomBtnPaint(String button_type, String key, boolean isFreeMode) {
        int mColor = getResources().getColor(R.color.color_ff2146);
        if (isFreeMode) {
            if ("unlock".equals(key)) {
               if (!isFreeReadPayMode()) {
                   mColor = getResources().getColor(R.color.color_00a0da);
               }
            } else if ("mode_witch".equals(key)) {
                if (isFreeReadPayMode()) {
                   mColor = getResources().getColor(R.color.color_00a0da);
                }
            }

        } else {
            if ("stay".equals(key)) {
                mColor = getResources().getColor(R.color.color_00a0da);
            }
        }
        if (TextUtils.equals("hollow", button_type)) {
            buttonPaint.setColor(mColor);
            buttonPaint.setStrokeWidth(ScreenUtils.dip2px(getContext(), 1));
            buttonPaint.setStyle(Paint.Style.STROKE);
            buttonTextPaint.setColor(mColor);
        } else if (TextUtils.equals("solid", button_type)) {
            buttonPaint.setColor(mColor);
            buttonPaint.setStyle(Paint.Style.FILL);
            buttonTextPaint.setColor(getContext().getResources().getColor(R.color.white));
        } else {
            buttonPaint.setColor(getContext().getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Width is always the screen width, whatever the measure spec says. A lock panel or error page
     * takes the full screen height, an empty page takes 0, and otherwise the height is the text
     * height computed with drawNormalContent's spacing.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (page != null) {
            if ("0".equals(page.getCan_view())) {
                setMeasuredDimension(ScreenUtils.getScreenWidth(getContext()), screenHeight);
                return;
            }
        }
        if (lines != null && lines.size() > 0) {
            // Same starting point as drawNormalContent: the first baseline, pushed down by
            // firstLineTop when there is a title.
            float contentHeight = -textPaint.getFontMetrics().top;
            if (page.getTitleLines() > 0) {
                contentHeight = firstLineTop - textPaint.getFontMetrics().top;
            }
            float lineSpace = textPaint.getTextSize() + lineSpacing;//行的间隔
            float paragraphLineSpace = textPaint.getTextSize() + paragraphSpacing;//段落间距
            int titleLineSpace = (int) titlePaint.getTextSize() + titleLineSpacing;//标题行间距
            int titleAndContentSpace = (int) textPaint.getTextSize() + titleSpacing;//标题和内容间距
            for (int titleIndex = 0; titleIndex < page.getTitleLines(); titleIndex++) {
                if (titleIndex == 0) {
                    contentHeight = contentHeight + titleSpacing;//绘制标题之间的间距
                }
                if (titleIndex == page.getTitleLines() - 1) {
                    contentHeight = contentHeight + titleAndContentSpace;//当标题结束换行时，与文章内容的间距
                } else {
                    contentHeight = contentHeight + titleLineSpace;//标题不结束换行时，标题间行距
                }
            }

            for (int i = page.getTitleLines(); i < page.getLines().size(); i++) {
                LineData lineData = page.getLines().get(i);
                // The last line adds only its spacing, not a full line step, so the view ends one
                // spacing below the final baseline. For example, with no title, three plain lines,
                // textSize 48 and a font top of -50, the height is 50 + 96 + 96 + 48 = 290.
                if (i == (page.getLines().size() - 1)) {
                    contentHeight = contentHeight + (lineData != null && lineData.isEndLine() ? paragraphSpacing : lineSpacing);
                    break;
                }
                if (lineData != null && lineData.isEndLine()) {
                    contentHeight = contentHeight + paragraphLineSpace;
                } else {
                    contentHeight = contentHeight + lineSpace;
                }
            }
            DebugLog.e("strstr", "-------------------");
            DebugLog.e("setMeasuredDimension", "height" + (int) contentHeight + "top--" + contentHeight + "-" + paragraphLineSpace + "-" + lineSpace);
            // The float height is truncated to int, so up to one pixel of the final spacing can be
            // lost.
            setMeasuredDimension(ScreenUtils.getScreenWidth(getContext()), (int) contentHeight);
        } else if (page != null && 3 == page.getStatus()) {
            setMeasuredDimension(ScreenUtils.getScreenWidth(getContext()), screenHeight);
        } else {
            setMeasuredDimension(ScreenUtils.getScreenWidth(getContext()), 0);
        }
    }


    /**
     * Status 3 shows only the error screen. Otherwise the text is drawn first and, when can_view
     * is "0", a lock panel is painted over its lower part. Unlocked free-read pages get the free
     * panel, other unlocked pages the video panel, and locked pages the paid panel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (page != null && page.getStatus() == 3) {
            drawErrorContent(canvas);
            return;
        }
        if (lines != null) {
            drawNormalContent(canvas);
            if ("0".equals(page.getCan_view())) {
                if (page.isUnlock()) {
                    boolean isFreeReadPayMode = isFreeReadPayMode();
                    if (isFreeReadPayMode) {
                        drawFreePayLockContent(canvas);
                    } else {
                        drawVideoLockContent(canvas);
                    }
                } else {
                    // 付费
                    drawPayLockContent(canvas);
                }
            }
        }
    }

    /**
     * Derives every spacing value from the body size. Example with textSize 48 at density 3:
     * paragraphSpacing is 72, lineSpacing is 48, the title size is 48 + 12 = 60, titleSpacing is
     * 60, and titleLineSpacing is 30. Call it before setTextPage so the layout pass measures with
     * these values.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // The cast truncates, so an odd size such as 45 gives 67 rather than 67.5.
        paragraphSpacing = (int) (this.textSize * 1.5);
        lineSpacing = this.textSize;
        titleTextSize = this.textSize + ScreenUtils.dip2px(getContext(), TITLE_TEXT_SIZE_OFFSET_DP);
        titleSpacing = titleTextSize;
        titleLineSpacing = titleTextSize / 2;
        textPaint.setTextSize(this.textSize);
        titlePaint.setTextSize(titleTextSize);
    }

    /**
     * Besides the text colour, this reads night mode from the ReadSettingManager singleton and
     * recolours the lock-panel paints, the no-network artwork and the fade colours. The night
     * theme uses PageStyle.NIGHT; day mode uses the currently selected page style. nightMode is
     * first assigned here, and the lock panels read it.
     */
    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        ReadSettingManager readSettingManager = ReadSettingManager.getInstance();
        nightMode = readSettingManager.isNightMode();
        if (nightMode) {
            priceTextPaint.setColor(getResources().getColor(R.color.bookreader_read_font_night));
            discountPaint.setColor(getResources().getColor(R.color.color_911C2F));
            buttonTextPaint.setColor(getResources().getColor(R.color.color_828291));
            rewardedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bookreader_unlock_rewarded_dark);
            buttonPaint.setColor(getResources().getColor(R.color.bookreader_read_green_night));
            hintPaint.setColor(getResources().getColor(R.color.bookreader_read_no_net_night));
            noNetBitmap = noNetBitmapNight;
            PageStyle night = PageStyle.NIGHT;
            shadowColor = Color.parseColor(night.getShadowColor());
            backgroundColor = Color.parseColor(night.getBgColor());
        } else {
            priceTextPaint.setColor(getResources().getColor(R.color.color_37373B));
            discountPaint.setColor(getResources().getColor(R.color.color_ff2146));
            buttonTextPaint.setColor(getResources().getColor(R.color.white));
            rewardedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bookreader_unlock_rewarded_light);
            buttonPaint.setColor(getResources().getColor(R.color.bookreader_read_green));
            hintPaint.setColor(getResources().getColor(R.color.bookreader_read_no_net_light));
            noNetBitmap = noNetBitmapLight;
            shadowColor = Color.parseColor(readSettingManager.getPageStyle().getShadowColor());
            backgroundColor = Color.parseColor(readSettingManager.getPageStyle().getBgColor());
        }
        bgPaint.setColor(backgroundColor);
    }

    /**
     * Returns the distance from a line's vertical centre down to its baseline: (descent - ascent)
     * / 2 - descent. For example, with ascent -40 and descent 10, the box is 50 tall and the
     * result is 25 - 10 = 15, so drawing at centreY + 15 centres the glyphs.
     */
    public static float getBaselineHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float mHeight = fontMetrics.descent - fontMetrics.ascent;
        return mHeight / 2 - fontMetrics.descent;
    }

    /**
     * Returns the baseline that centres the font's top-to-bottom box in the rectangle: (rect.top +
     * rect.bottom - fm.bottom - fm.top) / 2. For example, with the rect spanning 100 to 235, top
     * -45 and bottom 12, it gives (335 - 12 + 45) / 2 = 184.
     */
    private float getDrawTextY(RectF rect, TextPaint mTextPaint) {
        return (rect.bottom + rect.top - mTextPaint.getFontMetrics().bottom - mTextPaint.getFontMetrics().top) / 2;
    }

    /**
     * Draws the text links below beginHeight, where beginHeight is the bottom of the last button.
     * A multiple-buy link appears when getIs_multiple_buy() is 1, with an optional discount tag
     * after it; a VIP link appears when is_vip is set and button text exists. When both appear,
     * the multiple-buy link takes the left half and the VIP link the right half. Both slots get
     * their rectangle and key for onTouchEvent.
     */
    private void drawVipbtn(Canvas canvas, float beginHeight, boolean is_vip) {
        if (page.getMultiple_buy() != null) {
            BookChapterInfo.MultipleBuyBtn multiple_buy = page.getMultiple_buy();
            if (multiple_buy != null && multiple_buy.getIs_multiple_buy() == 1) {
                String button = multiple_buy.getButton();
                float buttonTop = beginHeight + ScreenUtils.dip2px(mContext, 15);
                float vipText_width = buttonTextPaint.measureText(button);
                boolean isToggle = false;
                /*是否切换了会员购买按钮*/
                if (is_vip && page.getUser_vip() != null && !TextUtils.isEmpty(page.getUser_vip().getUser_vip_button())) {
                    isToggle = true;
                }
                /*同时显示会员按钮时只占左半边*/
                float vip_left = isToggle ? (screenWidth / 2 - vipText_width) / 2 : (screenWidth - vipText_width) / 2;
                float vip_margin = ScreenUtils.dip2px(mContext, 30);
                float left = vip_left - vip_margin;
                float right = vip_left + vipText_width + vip_margin;
                float bottom = buttonTop + ScreenUtils.dip2px(mContext, 45);
                // When shared, the tap area becomes the whole left half of the width rather than
                // just the padded text.
                if (isToggle) {
                    right = screenWidth / 2;
                    left = 0;
                }
                RectF vipRect = new RectF(left,
                        buttonTop,
                        right,
                        bottom);
                canvas.drawText(button, vip_left,
                        getDrawTextY(vipRect, vipTextPaint), vipTextPaint);//居中显示
                multipleBuyButton.setBtnType("multiple_buy");
                multipleBuyButton.setRectF(vipRect);

                float discountCornerRadius = ScreenUtils.dip2px(mContext, 17) / 2f;
                if (!TextUtils.isEmpty(multiple_buy.getDiscount())) {
                    String discount_label = multiple_buy.getDiscount();
                    if (nightMode) {
                        discountTextPaint.setColor(mContext.getResources().getColor(R.color.bookreader_read_font_night));
                    } else {
                        discountTextPaint.setColor(mContext.getResources().getColor(R.color.white));
                    }
                    discountTextPaint.setTextSize(ScreenUtils.dip2px(mContext, 9));
                    float tagTextWidth = discountTextPaint.measureText(discount_label);
                    // The tag's top is 14dp below the link top, and it starts right where the link
                    // text ends. Its width is the tag text plus 10dp.
                    float discountTop = buttonTop + ScreenUtils.dip2px(mContext, 28) / 2;
                    float discountLeft = vip_left + vipText_width;
                    RectF discountRect = new RectF(discountLeft, discountTop,
                            discountLeft + tagTextWidth + ScreenUtils.dip2px(mContext, 10),
                            discountTop + ScreenUtils.dip2px(mContext, 17));
                    discountPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(discountRect, discountCornerRadius, discountCornerRadius, discountPaint);
                    canvas.drawText(discount_label, discountLeft + (discountRect.right - discountRect.left - tagTextWidth) / 2,
                            getDrawTextY(discountRect, discountTextPaint), discountTextPaint);
                }
            }
        }

        if (is_vip && page.getUser_vip() != null) {
            BookChapterInfo.UserVipBtn user_vip = page.getUser_vip();
            if (!TextUtils.isEmpty(user_vip.getUser_vip_button())) {

                String user_vip_button = user_vip.getUser_vip_button();
                beginHeight = beginHeight + ScreenUtils.dip2px(mContext, 15);
                float vipText_width = buttonTextPaint.measureText(user_vip_button);
                /*同时显示多章节购买按钮时只占右半边*/
                boolean isToggle = false;
                if (page.getMultiple_buy() != null) {
                    isToggle = page.getMultiple_buy().getIs_multiple_buy() == 1;
                }
                // When multiple buy is active, the VIP link is centred in the right half. With a
                // 1080px screen and 200px of text, it starts at 540 + 170 = 710.
                float toMargin = isToggle ? screenWidth / 2 : 0;
                float vip_left = toMargin + (isToggle ? (screenWidth / 2 - vipText_width) / 2 : (screenWidth - vipText_width) / 2);
                float vip_margin = ScreenUtils.dip2px(mContext, 30);
                // In the shared layout, the hit area covers the whole right half; otherwise, the
                // text width plus 30dp on each side.
                RectF vipRect = new RectF(isToggle ? screenWidth / 2 : vip_left - vip_margin,
                        beginHeight,
                        isToggle ? screenWidth : vip_left + vipText_width + vip_margin,
                        beginHeight + ScreenUtils.dip2px(mContext, 45));
                canvas.drawText(user_vip_button, vip_left,
                        getDrawTextY(vipRect, vipTextPaint), vipTextPaint);//居中显示
                vipButton.setBtnType("vip");
                vipButton.setRectF(vipRect);
            }
        }
    }

    public void setTouchListener(PageView.TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Stores the page and caches its line list, then requests a layout so onMeasure recomputes the
     * height for the new content. The page must be non-null because its lines are read
     * immediately.
     */
    public void setTextPage(BookTxtPage page) {
        this.page = page;
        lines = this.page.getLines();
        requestLayout();
    }
}
