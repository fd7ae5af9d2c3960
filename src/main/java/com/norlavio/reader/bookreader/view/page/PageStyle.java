package com.norlavio.reader.bookreader.view.page;

import androidx.annotation.ColorRes;

import com.norlavio.reader.bookreader.R;

/**
 * The page backgrounds: the five day styles in the order of the settings' colour grid, then night.
 * Colours are "#RRGGBB" strings, the font colour a colour resource.
 */
public enum PageStyle {
    BG_1("#F5F1E8", R.color.bookreader_read_text_default, "#00F5F1E8", "#EDE7D9"),
    BG_2("#E8F2E6", R.color.bookreader_read_text_default, "#00E8F2E6", "#DCE8D8"),
    BG_3("#F6E9E9", R.color.bookreader_read_text_default, "#00F6E9E9", "#EDDADA"),
    BG_4("#E5EEF4", R.color.bookreader_read_text_default, "#00E5EEF4", "#D6E2EB"),
    BG_5("#FFFFFF", R.color.bookreader_read_text_default, "#00FFFFFF", "#F2F2F2"),
    NIGHT("#18181A", R.color.bookreader_read_font_night, "#0018181A", "#222227");

    private final String bgColor;
    private final int fontColor;
    private final String shadowColor;
    private final String btnColor;

    PageStyle(String bgColor, @ColorRes int fontColor, String shadowColor, String btnColor) {
        this.bgColor = bgColor;
        this.fontColor = fontColor;
        this.shadowColor = shadowColor;
        this.btnColor = btnColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    /** The colour the lock gradient starts from: the background, fully transparent. */
    public String getShadowColor() {
        return shadowColor;
    }

    /** A shade of the background for ad cards and buttons. */
    public String getBtnColor() {
        return btnColor;
    }
}
