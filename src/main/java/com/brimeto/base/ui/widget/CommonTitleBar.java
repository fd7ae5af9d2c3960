/*
 * Builds a title bar entirely in code. The constructor reads the title, the back-button visibility
 * and the theme from XML attributes, adds a square back ImageView at the start and a centred
 * single-line title, then applies the theme. The back button walks the Context wrappers up to the
 * hosting Activity and calls its onBackPressed, so the screen's own back handling also runs on a
 * tap. setTitle and switchTheme can be called afterwards; switchTheme tints both children with one
 * colour.
 */
package com.brimeto.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeto.base.R;

/**
 * The title bar of a screen (id ctb_title): a back button that acts as the back key, and a
 * centred title. Attributes: ctb_titleText, ctb_showBack (default true), ctb_theme (dark content
 * on a light bar, the default, or light content for a bar over a picture). Without a background
 * it is white.
 */
public class CommonTitleBar extends FrameLayout {
    public static final int THEME_LIGHT_CONTENT = 0;
    public static final int THEME_DARK_CONTENT = 1;

    private static final int DARK_CONTENT_COLOR = 0xFF1D1D1D;

    private final ImageView backView;
    private final TextView titleView;
    /**
     * -1 matches neither theme constant, so the switchTheme call in the constructor always applies
     * its colour.
     */
    private int theme = -1;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        String title = ta.getString(R.styleable.CommonTitleBar_ctb_titleText);
        boolean showBack = ta.getBoolean(R.styleable.CommonTitleBar_ctb_showBack, true);
        int initialTheme = ta.getInt(R.styleable.CommonTitleBar_ctb_theme, THEME_DARK_CONTENT);
        ta.recycle();

        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.common_title_height));
        // A background given in XML has already been set by the super constructor; only a bar with
        // no background gets white.
        if (getBackground() == null) {
            setBackground(new ColorDrawable(Color.WHITE));
        }

        // The bar height is used both as the side of the square back button and as the title's
        // side margins.
        int height = getResources().getDimensionPixelSize(R.dimen.common_title_height);
        backView = new ImageView(context);
        backView.setImageResource(R.drawable.base_ic_title_back);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setVisibility(showBack ? VISIBLE : GONE);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        addView(backView, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal margins of one bar height on both sides keep the title centred on the bar even
        // when the back button is hidden. They also stop a long title from running under the
        // button; the title is cut with an ellipsis instead.
        titleParams.leftMargin = height;
        titleParams.rightMargin = height;
        addView(titleView, titleParams);
        titleView.setText(title);

        switchTheme(initialTheme);
    }

    private static Activity findActivity(Context context) {
        // A view inflated with a wrapped context, such as a theme wrapper, does not hold the
        // Activity directly, so the loop unwraps base contexts until it finds it. A context that
        // is not a wrapper ends the loop with null, and the tap then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * THEME_DARK_CONTENT: dark back arrow and title; THEME_LIGHT_CONTENT: white ones.
     */
    public void switchTheme(int theme) {
        if (this.theme == theme) {
            return;
        }
        this.theme = theme;
        // Any value other than THEME_LIGHT_CONTENT, including an unknown int, gives the dark
        // colour.
        int color = theme == THEME_LIGHT_CONTENT ? Color.WHITE : DARK_CONTENT_COLOR;
        titleView.setTextColor(color);
        // The colour filter tints the arrow drawable so it matches the title text.
        backView.setColorFilter(color);
    }
}
