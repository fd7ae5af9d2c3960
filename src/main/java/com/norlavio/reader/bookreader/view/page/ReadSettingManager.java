/*
 * Keeps the reader's settings as key/value pairs in the shared-preferences helper, so every getter
 * reads its key with a fallback default and every setter writes it at once, with nothing cached in
 * this object. Page mode and page style are stored as enum ordinals, so their getters turn the
 * saved int back into a constant and fall back to a fixed constant when the int is out of range.
 * Text size writes a second flag beside the size, which the default-size check reads.
 */
package com.norlavio.reader.bookreader.view.page;

import com.norlavio.reader.baselib.utils.SharedPreUtils;

/**
 * The reader's settings, kept in the app's shared preferences so they outlive the reader screen:
 * brightness, text size (dp), page mode, page style, night mode, volume-key page turning.
 */
public class ReadSettingManager {

    /**
     * These strings are the saved keys; renaming one orphans values already stored under the old
     * name. The page mode uses "shared_read_mode" and the page style is stored under the
     * background key.
     */
    public static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    public static final String SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto";
    public static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    public static final String SHARED_READ_IS_TEXT_DEFAULT = "shared_read_text_default";
    public static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    public static final String SHARED_READ_BG = "shared_read_bg";
    public static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    public static final String SHARED_READ_VOLUME_TURN_PAGE = "shared_read_volume_turn_page";
    /** Text size in dp when none was chosen. */
    public static final int DEFAULT_TEXT_SIZE = 20;

    /**
     * Built eagerly and holds no fields, so sharing the one instance carries no state between
     * callers.
     */
    private static final ReadSettingManager INSTANCE = new ReadSettingManager();

    public static ReadSettingManager getInstance() {
        return INSTANCE;
    }

    private SharedPreUtils sp() {
        return SharedPreUtils.getInstance();
    }

    public int getBrightness() {
        // Brightness is 40 until something is saved.
        return sp().getInt(SHARED_READ_BRIGHTNESS, 40);
    }

    public void setBrightness(int progress) {
        sp().putInt(SHARED_READ_BRIGHTNESS, progress);
    }

    public boolean isBrightnessAuto() {
        return sp().getBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, false);
    }

    public void setAutoBrightness(boolean auto) {
        sp().putBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, auto);
    }

    public int getTextSize() {
        return sp().getInt(SHARED_READ_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        sp().putInt(SHARED_READ_TEXT_SIZE, textSize);
        // The flag is rewritten on every size change: for example setTextSize(20) stores true and
        // setTextSize(22) stores false.
        sp().putBoolean(SHARED_READ_IS_TEXT_DEFAULT, textSize == DEFAULT_TEXT_SIZE);
    }

    public boolean isDefaultTextSize() {
        // Returns true before any size was ever saved.
        return sp().getBoolean(SHARED_READ_IS_TEXT_DEFAULT, true);
    }

    public PageMode getPageMode() {
        // Saved as an ordinal, so reordering PageMode's constants changes what earlier saved
        // values mean.
        int mode = sp().getInt(SHARED_READ_PAGE_MODE, PageMode.COVER.ordinal());
        // Negative or too-large saved values, such as 7 with fewer constants, give COVER.
        return mode >= 0 && mode < PageMode.values().length ? PageMode.values()[mode] : PageMode.COVER;
    }

    public void setPageMode(PageMode mode) {
        sp().putInt(SHARED_READ_PAGE_MODE, mode.ordinal());
    }

    public PageStyle getPageStyle() {
        int style = sp().getInt(SHARED_READ_BG, PageStyle.BG_1.ordinal());
        // The bound is NIGHT's ordinal rather than the constant count, so a saved NIGHT ordinal,
        // or any above it, reads back as BG_1.
        return style >= 0 && style < PageStyle.NIGHT.ordinal() ? PageStyle.values()[style] : PageStyle.BG_1;
    }

    public void setPageStyle(PageStyle style) {
        sp().putInt(SHARED_READ_BG, style.ordinal());
    }

    public boolean isNightMode() {
        return sp().getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        sp().putBoolean(SHARED_READ_NIGHT_MODE, nightMode);
    }

    public boolean isVolumeTurnPage() {
        return sp().getBoolean(SHARED_READ_VOLUME_TURN_PAGE, false);
    }
}
