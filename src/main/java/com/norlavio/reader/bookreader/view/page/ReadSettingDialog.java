/*
 * Builds a popup window for the reader settings: screen brightness, font size, page-turn mode and
 * page background. The constructor inflates the layout, binds the views, reads the saved values
 * from ReadSettingManager, fills the widgets, and only then attaches the listeners. Each user
 * change goes to PageLoader or BrightnessUtils, and is reported through StatisticUtils and
 * NovelStatisticBuilder. The pageStyle and nightMode fields are shared by the restyling helpers
 * setCheck, setSysCheck and setBgColor. Those helpers run from the listeners and from
 * setNightMode, which is where the day or night theme is applied.
 */
package com.norlavio.reader.bookreader.view.page;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.adapter.PageStyleAdapter;
import com.norlavio.reader.bookreader.utils.BrightnessUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the bound views as package-private fields, plus a snapshot of the saved settings. The
 * PageLoader passed in must not be null, because the font handlers call it without a null check.
 */
public class ReadSettingDialog extends PopupWindow {
    private static final String TAG = "ReadSettingDialog";
    /**
     * Size that is shown and applied when the default-size box is checked. It lies inside the 15
     * to 29 range that the minus and plus buttons allow.
     */
    private static final int DEFAULT_TEXT_SIZE_DP = 20;

    /**
     * The callback runs only from the background grid's item click, and only when pageLoader is
     * non-null. It is called without a null check, so register it before the user can tap a tile.
     */
    public interface OnBGChangeListener{
        public void bgChange(PageStyle style);
    }

    private ReadSettingManager settingManager;
    private Activity activity;

    private String bookId;
    private PageLoader pageLoader;

    SeekBar brightnessSeekBar;
    CheckBox brightnessAutoCheck;
    LinearLayout fontMinusLayout;
    TextView fontSizeText;
    LinearLayout fontPlusLayout;
    CheckBox defaultFontCheck;
    RadioGroup pageModeGroup;
    RadioButton simulationRadio;
    RadioButton coverRadio;
    RadioButton slideRadio;
    RadioButton scrollRadio;
    RadioButton noneRadio;
    RecyclerView bgRecyclerView;
    TextView moreText;
    LinearLayout menuLayout;

    ImageView fontSmallImage;
    ImageView fontBigImage;
    TextView title1Text, title2Text, title3Text;
    View lineView;

    /**
     * Filled once by initData from ReadSettingManager. pageMode and pageStyle are later
     * overwritten by the user's choices; the other values only seed the widgets in initWidget.
     */
    private boolean brightnessAuto;
    private int brightness;
    private int textSize;
    private boolean defaultTextSize;
    private PageMode pageMode;
    private PageStyle pageStyle;
    /**
     * Read by setBgColor, setCheck and setSysCheck to pick the night or day colors. It is replaced
     * only through setNightMode.
     */
    boolean nightMode;
    OnBGChangeListener bgChangeListener;

    private PageStyleAdapter pageStyleAdapter;

    /**
     * All setup runs inside initView from here. By then the field initializers have already run,
     * so onShelf is 0 and checkedPageModeId holds the cover button id.
     */
    public ReadSettingDialog(Activity activity, String bookId, PageLoader pageLoader) {
        super(activity);
        this.activity = activity;
        this.bookId = bookId;
        this.pageLoader = pageLoader;
        this.initView();
    }


    //设置自动调节方案
    private void onAutoBrightnessChanged(CompoundButton view,boolean isChecked){
        // When the box is checked, the window brightness follows the current system value read by
        // BrightnessUtils.getScreenBrightness. When it is unchecked, brightness goes back to the
        // seek bar position. Either way the box is restyled and the choice is persisted. This also
        // fires when onStopTrackingTouch unchecks the box in code.
        if(isChecked){
            BrightnessUtils.setBrightness(activity,BrightnessUtils.getScreenBrightness(activity));
        }else {
            BrightnessUtils.setBrightness(activity,brightnessSeekBar.getProgress());
        }
        setSysCheck();
        ReadSettingManager.getInstance().setAutoBrightness(isChecked);
    }


    /**
     * Written by setIsOnShelf and setReadAddTvData. It is still 0 when initView passes it on
     * during construction.
     */
    int onShelf = 0;

    /**
     * Resolves a drawable against the host activity so that theme attributes apply.
     */
    private Drawable getDrawable(int drawRes) {
        return ContextCompat.getDrawable(activity,drawRes);
    }

    /**
     * The current size is read back from fontSizeText, so the label is the only record of the size
     * between taps. Unchecking the default box first triggers onDefaultFontChanged(false), which
     * leaves the size alone.
     */
    private void decreaseFontSize(View v) {
        if (defaultFontCheck.isChecked()){
            defaultFontCheck.setChecked(false);
        }
        // Example: 20 becomes 18, but 16 becomes 14, which is below 15, so the minimum-size toast
        // shows and nothing changes. From an even start the smallest size reached is 16. parseInt
        // would throw if the label held non-integer text; every writer of the label stores a plain
        // integer.
        int currentTextSize = Integer.parseInt(fontSizeText.getText().toString()) - 2;
        // A negative result returns silently, before the minimum-size toast check.
        if (currentTextSize < 0) {
            return;
        }
        if (currentTextSize < 15) {
            ToastUtils.showToastShort("已到达最小字号");
            return;
        }

        // The label is updated before the loader applies the size, so the next tap starts from the
        // new value.
        fontSizeText.setText(String.valueOf(currentTextSize));
        pageLoader.setTextSize(currentTextSize);

        // Reports the new size twice: once as an analytics event, and once through
        // NovelStatisticBuilder with the book id and the loader's chapter position.
        Map<String, Object> params = new HashMap<>();
        params.put("charactersize", currentTextSize);
        StatisticUtils.umengEvent("Operate_Set_sizechange", params);
        new NovelStatisticBuilder()
                .setEid("290")
                .setSrcEid("9")
                .addExtendParams("bid", bookId)
                .addExtendParams("chid", pageLoader.getChapterPos())
                .addExtendParams("appid", "30002")
                .addExtendParams("size", currentTextSize)
                .upload();

    }

    /**
     * This runs after initWidget. The initial setChecked and setProgress calls therefore fire no
     * handlers, and pageStyleAdapter already exists when its click listener is set here.
     */
    private void initClick() {
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress change, including ones made in code. Brightness is
                // applied and saved live while the thumb is dragged.
                BrightnessUtils.setBrightness(activity,progress);
                ReadSettingManager.getInstance().setBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, the auto box is unchecked if needed. That fires
                // onAutoBrightnessChanged(false), which applies the seek position and saves auto
                // as off. The brightness is then applied and saved again, and the final value is
                // reported.
                int change = seekBar.getProgress();
                if (brightnessAutoCheck.isChecked()){
                    brightnessAutoCheck.setChecked(false);
                }
                BrightnessUtils.setBrightness(activity, change);
                ReadSettingManager.getInstance().setBrightness(change);

                Map<String, Object> params = new HashMap<>();
                params.put("light", change);
                StatisticUtils.umengEvent("Operate_Set_lightchange", params);

                // Only the NovelStatisticBuilder report needs the loader, for its chapter
                // position. The analytics event above is sent regardless.
                if(pageLoader != null) {
                    NovelStatisticBuilder builder = new NovelStatisticBuilder()
                            .setEid("289")
                            .setSrcEid("9")
                            .addExtendParams("bid", bookId)
                            .addExtendParams("chid", pageLoader.getChapterPos())
                            .addExtendParams("appid", "30002")
                            .addExtendParams("light", change);
                    builder.upload();
                }
            }
        });

        // Each lambda only forwards to a private handler, so the handlers can be read and changed
        // in one place.
        brightnessAutoCheck.setOnCheckedChangeListener((v,isChecked) -> onAutoBrightnessChanged(v,isChecked));

        fontMinusLayout.setOnClickListener((v) -> decreaseFontSize(v));

        fontPlusLayout.setOnClickListener((v) -> increaseFontSize(v));

        defaultFontCheck.setOnCheckedChangeListener((v,isChecked) -> onDefaultFontChanged(v,isChecked));

        pageModeGroup.setOnCheckedChangeListener((v,checkedId) -> onPageModeChanged(v,checkedId));

        pageStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ViewClickUtil.preventViewMultipleClick(view);
                // The tapped position indexes PageStyle.values(). The adapter's color list in
                // setUpAdapter must therefore stay in the enum's declaration order, and its five
                // tiles map to the first five constants.
                pageStyle = PageStyle.values()[position];
                if (pageLoader != null){
                    pageLoader.updatePageStyle(pageStyle);
                    // Choosing a background turns night mode off in the page loader. The dialog's
                    // own nightMode field and styling are left as they are.
                    pageLoader.setNightMode(false);
                    bgChangeListener.bgChange(pageStyle);
                }
                if (pageStyleAdapter != null){
                    // Moves the checked mark to the tapped tile even when there is no loader, so
                    // the grid always shows the last pick.
                    pageStyleAdapter.setPageStylePos(position);
                }
            }
        });
    }

    /**
     * Copies the saved settings into the snapshot fields. It must run before initWidget, which
     * reads them.
     */
    private void initData() {
        settingManager = ReadSettingManager.getInstance();
        brightnessAuto = settingManager.isBrightnessAuto();
        brightness = settingManager.getBrightness();
        textSize = settingManager.getTextSize();
        defaultTextSize = settingManager.isDefaultTextSize();
        pageMode = settingManager.getPageMode();
        pageStyle = settingManager.getPageStyle();
        nightMode = settingManager.isNightMode();
    }

    /**
     * The radio id that setNightMode passes to setCheck. initPageMode keeps it in sync, and it
     * stays at the cover id if pageMode matches no case.
     */
    int checkedPageModeId = R.id.read_setting_rb_cover;
    private void initPageMode() {
        // Switching on a null pageMode would throw NullPointerException, so
        // ReadSettingManager.getPageMode must return a value. The setChecked calls also check the
        // matching radio button in the group.
        switch (pageMode) {
            case SIMULATION:
                checkedPageModeId = R.id.read_setting_rb_simulation;
                simulationRadio.setChecked(true);
                break;
            case COVER:
                checkedPageModeId = R.id.read_setting_rb_cover;
                coverRadio.setChecked(true);
                break;
            case SLIDE:
                checkedPageModeId = R.id.read_setting_rb_slide;
                slideRadio.setChecked(true);
                break;
            case NONE:
                checkedPageModeId = R.id.read_setting_rb_none;
                noneRadio.setChecked(true);
                break;
            case SCROLL:
                checkedPageModeId = R.id.read_setting_rb_scroll;
                scrollRadio.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void initWidget() {
        brightnessSeekBar.setProgress(brightness);
        // Writes the integer text that decreaseFontSize and increaseFontSize later parse.
        fontSizeText.setText("" + textSize);
        brightnessAutoCheck.setChecked(brightnessAuto);
        defaultFontCheck.setChecked(defaultTextSize);

        // setUpAdapter creates pageStyleAdapter here, and initClick depends on it existing.
        initPageMode();
        setUpAdapter();
    }


    /**
     * Works like decreaseFontSize, but steps up by 2 and caps at 29.
     */
    private void increaseFontSize(View v) {
        if (defaultFontCheck.isChecked()){
            defaultFontCheck.setChecked(false);
        }
        // Example: 28 becomes 30, which is above 29, so the maximum-size toast shows and nothing
        // changes. From an odd start such as 27 the size reaches 29.
        int currentTextSize = Integer.parseInt(fontSizeText.getText().toString()) + 2;
        if (currentTextSize > 29) {
            ToastUtils.showToastShort("已到达最大字号");
            return;
        }
        fontSizeText.setText(String.valueOf(currentTextSize));
        pageLoader.setTextSize(currentTextSize);

        Map<String, Object> params = new HashMap<>();
        params.put("charactersize", currentTextSize);
        StatisticUtils.umengEvent("Operate_Set_sizechange", params);
        new NovelStatisticBuilder()
                .setEid("290")
                .setSrcEid("9")
                .addExtendParams("bid", bookId)
                .addExtendParams("chid", pageLoader.getChapterPos())
                .addExtendParams("appid", "30002")
                .addExtendParams("size", currentTextSize)
                .upload();

    }

    //设置页面字号
    private void onDefaultFontChanged(CompoundButton view,boolean isChecked) {
        // Unchecking does nothing, so the size shown keeps whatever value was last applied.
        if (isChecked) {
            // The default is shown and applied in dp, as the +/- buttons do.
            int defaultSize = DEFAULT_TEXT_SIZE_DP;
            fontSizeText.setText(String.valueOf(defaultSize));
            pageLoader.setTextSize(defaultSize);
        }
    }


    private void onPageModeChanged(RadioGroup group,int checkId) {
        // Maps the checked radio id to a PageMode and to the flipmode label used in both reports.
        Map<String, Object> params = new HashMap<>();
        String flipmode = "simulation";
        if (checkId == R.id.read_setting_rb_simulation) {
            pageMode = PageMode.SIMULATION;
        } else if (checkId == R.id.read_setting_rb_cover) {
            pageMode = PageMode.COVER;
            flipmode = "cover";
        } else if(checkId == R.id.read_setting_rb_slide) {
            pageMode = PageMode.SLIDE;
            flipmode = "slide";
        } else if(checkId == R.id.read_setting_rb_scroll) {
            pageMode = PageMode.SCROLL;
            flipmode = "scroll";
        } else if (checkId == R.id.read_setting_rb_none) {
            pageMode = PageMode.NONE;
            flipmode = "none";
        } else {
            // Any unrecognized id falls back to SIMULATION, and the label stays "simulation".
            pageMode = PageMode.SIMULATION;
        }

        // Calling initPageMode here updates checkedPageModeId, so a later setNightMode highlights
        // the new mode. setCheck then restyles every button in the group.
        initPageMode();
        setCheck(checkId);

        params.put("flipmode", flipmode);
        StatisticUtils.umengEvent("Operate_Set_flipchange", params);
        if (pageLoader != null) {
            NovelStatisticBuilder builder = new NovelStatisticBuilder()
                    .setEid("291")
                    .setSrcEid("5")
                    .addExtendParams("bid", bookId)
                    .addExtendParams("chid", pageLoader.getChapterPos())
                    .addExtendParams("appid", "30002")
                    .addExtendParams("flipmode", flipmode);
            builder.upload();
            // The pageMode field changes even when there is no loader. In that case, though, the
            // new mode reaches no page and no report is sent.
            pageLoader.setPageMode(pageMode);
        }
    }

    /**
     * In day mode the style's color string goes through Color.parseColor. That call throws
     * IllegalArgumentException if the string is not a valid color.
     */
    private void setBgColor() {
        if(nightMode){
            menuLayout.setBackgroundColor(ContextCompat.getColor(activity,R.color.bookreader_read_menu_bg_night));
        }else {
            String s =  pageStyle.getBgColor();
            menuLayout.setBackgroundColor(Color.parseColor(s));
        }
    }

    /**
     * Walks the group's children and restyles only the RadioButtons. The button whose id matches
     * gets the checked drawable and text color. Every other button gets a new rounded shape.
     */
    private void setCheck(int checkId) {
        for (int i = 0 ; i < pageModeGroup.getChildCount();i++){
            View child = pageModeGroup.getChildAt(i);
            if (child instanceof RadioButton){
                RadioButton btn = (RadioButton) child;
                if (checkId == child.getId()) {
                    btn.setTextColor(ContextCompat.getColor(activity, nightMode ? R.color.color_828291 : R.color.white));
                    btn.setBackground(ContextCompat.getDrawable(activity, nightMode ? R.drawable.bookreader_shape_btn_setting_checked_night : R.drawable.bookreader_shape_btn_setting_checked));
                }else {
                    String s =  pageStyle.getBgColor();
                    GradientDrawable shape;
                    shape = new GradientDrawable();
                    // The corner radius is 30dp and the stroke 1dp, both converted to pixels with
                    // ScreenUtils.dip2px. In day mode the fill is the current page style's
                    // background color, so unchecked buttons blend into the menu.
                    shape.setCornerRadius(ScreenUtils.dip2px(AppApplication.getApplication(), 30));
                    if (nightMode){
                        shape.setStroke(ScreenUtils.dip2px(AppApplication.getApplication(),1), Color.parseColor("#222227"));
                        shape.setColor(Color.parseColor("#18181A"));
                    }else {
                        shape.setStroke(ScreenUtils.dip2px(AppApplication.getApplication(),1), Color.parseColor("#3337373B"));
                        shape.setColor(Color.parseColor(s));
                    }
                    btn.setBackground(shape);
                    btn.setTextColor(ContextCompat.getColor(activity, nightMode ? R.color.color_57575F : R.color.color_5D5D5D));
                }

            }
        }
    }

    /**
     * Restyles the auto-brightness box to match its checked state and the night flag. A new
     * GradientDrawable is built on every call, so no drawable is shared between calls.
     */
    private void setSysCheck() {
        boolean isCheck = brightnessAutoCheck.isChecked();
        if (isCheck){
            brightnessAutoCheck.setTextColor(ContextCompat.getColor(activity, nightMode ? R.color.color_828291 : R.color.white));
        }else {
            brightnessAutoCheck.setTextColor(ContextCompat.getColor(activity,nightMode ? R.color.color_57575F : R.color.color_5D5D5D));
        }



        GradientDrawable shape;
        shape = new GradientDrawable();
        shape.setCornerRadius(ScreenUtils.dip2px(AppApplication.getApplication(), 30));
        if (nightMode){
            if (isCheck) {
                shape.setStroke(ScreenUtils.dip2px(AppApplication.getApplication(), 1), Color.parseColor("#3A5D56"));
                shape.setColor(Color.parseColor("#3A5D56"));
            }else {
                shape.setStroke(ScreenUtils.dip2px(AppApplication.getApplication(), 1), Color.parseColor("#222227"));
                shape.setColor(Color.parseColor("#18181A"));
            }
        }else {
            if (isCheck) {
                shape.setStroke(ScreenUtils.dip2px(AppApplication.getApplication(), 1), Color.parseColor("#5CA392"));
                shape.setColor(Color.parseColor("#5CA392"));
            } else {
                shape.setStroke(ScreenUtils.dip2px(AppApplication.getApplication(), 1), Color.parseColor("#3337373B"));
                shape.setColor(Color.parseColor(pageStyle.getBgColor()));
            }
        }
        brightnessAutoCheck.setBackground(shape);
    }

    private void setUpAdapter()
    {
        // The order of this list decides which PageStyle each tile stands for, because the click
        // handler indexes PageStyle.values() by position.
        Integer[] bgColor = new Integer[]{R.color.bookreader_read_bg_1,R.color.bookreader_read_bg_2,R.color.bookreader_read_bg_3,R.color.bookreader_read_bg_4,R.color.bookreader_read_bg_5};
        List<Integer> bgColorList = Arrays.asList(bgColor);
        pageStyleAdapter = new PageStyleAdapter(bgColorList);

        // Five columns fit the five tiles in a single row.
        bgRecyclerView.setLayoutManager(new GridLayoutManager(activity,5));
        bgRecyclerView.setAdapter(pageStyleAdapter);
        Log.e("onItemClick","setUpAdapter");
        // Marks the saved style's tile as checked before any click can happen.
        pageStyleAdapter.setPageStyleChecked(pageStyle);
    }

    /**
     * Reports whether the auto-brightness box is checked, and returns false if it was not found in
     * the layout.
     */
    public boolean isBrightFollowSystem() {
        if (brightnessAutoCheck == null) {
            return false;
        }
        return brightnessAutoCheck.isChecked();
    }

    /**
     * The order matters: views are bound first, the saved values are read, the widgets are filled,
     * and only then are listeners attached, so setting up the widgets triggers no handlers.
     */
    protected void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.bookreader_book_dialog_setting,null);
        setContentView(contentView);

        brightnessSeekBar = contentView.findViewById(R.id.read_setting_sb_brightness);
        brightnessAutoCheck = contentView.findViewById(R.id.read_setting_cb_brightness_auto);
        fontMinusLayout = contentView.findViewById(R.id.read_setting_tv_font_minus);
        fontSizeText = contentView.findViewById(R.id.read_setting_tv_font);
        fontPlusLayout = contentView.findViewById(R.id.read_setting_tv_font_plus);
        defaultFontCheck = contentView.findViewById(R.id.read_setting_cb_font_default);
        pageModeGroup = contentView.findViewById(R.id.read_setting_rg_page_mode);
        simulationRadio = contentView.findViewById(R.id.read_setting_rb_simulation);
        coverRadio = contentView.findViewById(R.id.read_setting_rb_cover);
        slideRadio = contentView.findViewById(R.id.read_setting_rb_slide);
        scrollRadio = contentView.findViewById(R.id.read_setting_rb_scroll);
        noneRadio = contentView.findViewById(R.id.read_setting_rb_none);
        bgRecyclerView = contentView.findViewById(R.id.read_setting_rv_bg);
        moreText = contentView.findViewById(R.id.read_setting_tv_more);
        menuLayout = contentView.findViewById(R.id.read_setting_ll_menu);

        fontSmallImage = contentView.findViewById(R.id.bookreader_font_small);
        fontBigImage = contentView.findViewById(R.id.bookreader_font_big);
        lineView = contentView.findViewById(R.id.line_view);
        title1Text = contentView.findViewById(R.id.title1);
        title2Text = contentView.findViewById(R.id.title2);
        title3Text = contentView.findViewById(R.id.title3);


        // Full width and content height, with no background drawable set for the popup window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setUpWindow();

        initData();

        initWidget();

        initClick();

        // Passes the field's initializer value, 0, because setIsOnShelf cannot be called before
        // construction ends.
        setReadAddTvData(onShelf);
    }

    private void setUpWindow() {

    }

    /**
     * Stores the value in onShelf. It has the same effect as setReadAddTvData.
     */
    public void setIsOnShelf(int onShelf){
        this.onShelf = onShelf;
    }

    /**
     * The menu background and the theme of the icons, seek bar, font buttons, divider and titles
     * are applied only here. Call it after construction so the dialog matches the reader's theme.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        setBgColor();
        fontSmallImage.setImageResource(nightMode?R.mipmap.bookreader_font_small_night:R.mipmap.bookreader_font_small);
        fontBigImage.setImageResource(nightMode?R.mipmap.bookreader_font_big_night:R.mipmap.bookreader_font_big);

        // Copies the old progress drawable's bounds onto the new one, so the replacement draws in
        // the same area.
        Rect rect = brightnessSeekBar.getProgressDrawable().getBounds();
        brightnessSeekBar.setProgressDrawable(ContextCompat.getDrawable(activity,nightMode?R.drawable.bookreader_seekbar_bg_night:R.drawable.bookreader_seekbar_bg));
        brightnessSeekBar.setThumb(ContextCompat.getDrawable(activity,nightMode?R.drawable.bookreader_seekbar_thumb_night:R.drawable.bookreader_seekbar_thumb));
        brightnessSeekBar.getProgressDrawable().setBounds(rect);

        fontMinusLayout.setBackground(ContextCompat.getDrawable(activity,nightMode?R.drawable.bookreader_shape_font_bg_night:R.drawable.bookreader_shape_font_bg));
        fontPlusLayout.setBackground(ContextCompat.getDrawable(activity,nightMode?R.drawable.bookreader_shape_font_bg_night:R.drawable.bookreader_shape_font_bg));

        lineView.setBackgroundColor(ContextCompat.getColor(activity,nightMode?R.color.color_222227:R.color.color_3337373B));
        title1Text.setTextColor(ContextCompat.getColor(activity, nightMode ? R.color.color_57575F : R.color.color_37373B));
        title2Text.setTextColor(ContextCompat.getColor(activity, nightMode ? R.color.color_57575F : R.color.color_37373B));
        title3Text.setTextColor(ContextCompat.getColor(activity, nightMode ? R.color.color_57575F : R.color.color_37373B));

        // Both restyling helpers run last, because they read the nightMode value that was just
        // stored.
        setSysCheck();
        setCheck(checkedPageModeId);


    }

    /**
     * Stores the listener that the background grid click calls.
     */
    public void setOnBGChangeListener(OnBGChangeListener bgChangeListener) {
        this.bgChangeListener = bgChangeListener;
    }

    /**
     * Only stores the value in onShelf.
     */
    public void setReadAddTvData(int onShelf) {
        this.onShelf = onShelf;

    }


}
