/*
 * Builds a row of four bordered boxes and stretches a transparent, cursorless number field over
 * the whole view, so taps and typing reach the field while the boxes show its characters. After
 * each change a text watcher copies the field's text into the boxes. It then tells the listener
 * either that all four digits are in or that the text got shorter. Tapping the view gives the
 * field focus.
 */
package com.norlavio.reader.baselib.widget.authcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.reader.baselib.R;
import com.norlavio.reader.baselib.utils.ScreenUtils;

/**
 * A 4-digit code input: one box per digit over a hidden field that takes the typing. The listener
 * hears when the last digit is entered and when a digit is deleted.
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * Also the field's length limit through LengthFilter, so the field never holds more characters
     * than there are boxes.
     */
    private static final int COUNT = 4;

    private final TextView[] boxes = new TextView[COUNT];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Boxes are 48 dp square with 12 dp between them; only boxes after the first get a left
        // margin.
        int size = ScreenUtils.dip2px(context, 48);
        int gap = ScreenUtils.dip2px(context, 12);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(ScreenUtils.dip2px(context, 1), getResources().getColor(R.color.color_ff2146));
            border.setCornerRadius(ScreenUtils.dip2px(context, 4));
            box.setBackground(border);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setBackground(null);
        // The field draws its text transparent and hides its cursor, so only the boxes show the
        // digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Added after the row so it lies on top and receives the touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            // Length before the current edit, compared afterwards to tell a deletion from an
            // insertion.
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Box i shows character i or is cleared. For example, text "37" fills boxes 0
                    // and 1 and empties boxes 2 and 3.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The boxes are refreshed even when no listener is set.
                if (inputCompleteListener == null) {
                    return;
                }
                // Completion is checked first, so any change that leaves four characters reports
                // inputComplete. A shorter text, such as "374" becoming "37", reports
                // deleteContent. Growing to fewer than four characters reports nothing.
                if (s.length() == COUNT) {
                    inputCompleteListener.inputComplete();
                } else if (s.length() < before) {
                    inputCompleteListener.deleteContent();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    /** The digits entered so far. */
    public String getInputContent() {
        return editText.getText().toString();
    }

    public void clearInputContent() {
        // Goes through the watcher just like typing: the boxes are emptied, and deleteContent is
        // reported if the text was not already empty.
        editText.setText("");
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }
}
