/*
 * An EditText that shows a clear icon at its end drawable slot while it has text. A text watcher
 * updates the icon after every change and calls the optional listener. onTouchEvent treats a
 * release over the icon as a clear. Clearing sets empty text, which runs the watcher again, so the
 * icon hides and the listener hears.
 */
package com.norlavio.reader.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An input with a clear icon at its end while it holds text; a tap on the icon empties it. The
 * listener hears after every change of the text.
 */
public class ClearAbleEditText extends AppCompatEditText {

    private Drawable clearIcon;
    private OnTextListener onTextListener;

    public interface OnTextListener {
        void onTextAfter();
    }

    public ClearAbleEditText(Context context) {
        this(context, null);
    }

    public ClearAbleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearAbleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon is sized to a square of the text size, so it matches the line height of the
        // input.
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change, including setText from code, so the icon always follows
                // the current length.
                showClearIcon(s.length() > 0);
                if (onTextListener != null) {
                    onTextListener.onTextAfter();
                }
            }
        });
        // Text given in the layout is set by the superclass constructor before the watcher exists,
        // so the icon is set once here for it.
        showClearIcon(length() > 0);
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Relative order is start, top, end, bottom; the other three drawables are passed back
        // unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test is measured from the right edge; e.g. width 600, end padding 24, icon 42
        // px: a release at x ≥ 534 clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingEnd() - clearIcon.getBounds().width()) {
            // Clearing runs afterTextChanged, which hides the icon and notifies the listener.
            // Returning true consumes the event so the default handling does not run.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnTextListener(OnTextListener onTextListener) {
        this.onTextListener = onTextListener;
    }
}
