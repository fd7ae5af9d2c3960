/*
 * Builds a simpler tips dialog with a title and up to two text buttons, without a subtitle or
 * close icon. The setters store text that onCreate applies once when the dialog is built, so they
 * must be called before the first show. Either button dismisses the dialog and then notifies this
 * class's own OnBTDialogClick, which is a different type from BTDialog's interface of the same
 * name.
 */
package com.norlavio.reader.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norlavio.reader.baselib.R;

public class BTTipsDialog extends Dialog {

    TextView mTvTitle;
    MsgView leftTV;
    MsgView rightTV;

    private OnBTDialogClick mButtonClickListener;
    private String leftStr, rightStr, mTitleStr;

    public BTTipsDialog(@NonNull Context context) {
        super(context, R.style.warning_dialog);
    }

    public OnBTDialogClick getButtonClickListener() {
        return mButtonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bttips);
        mTvTitle = findViewById(R.id.tv_title);
        leftTV = findViewById(R.id.left_button);
        rightTV = findViewById(R.id.right_button);
        if (!TextUtils.isEmpty(mTitleStr)) {
            mTvTitle.setText(mTitleStr);
        }
        // Only the left button is hidden when its text is empty.
        if (!TextUtils.isEmpty(leftStr)) {
            leftTV.setText(leftStr);
        } else {
            leftTV.setVisibility(View.GONE);
        }
        // Unlike the left button, the right one is never hidden by this code. With no right label
        // it keeps the layout's default text.
        if (!TextUtils.isEmpty(rightStr)) {
            rightTV.setText(rightStr);
        }
        // The dialog is dismissed before the callback runs, and without a listener a click only
        // closes it.
        leftTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mButtonClickListener != null) {
                    mButtonClickListener.leftClick();
                }
            }
        });
        rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mButtonClickListener != null) {
                    mButtonClickListener.rightClick();
                }
            }
        });
    }

    public void setButtonClickListener(
            OnBTDialogClick onButtonClickListener) {
        this.mButtonClickListener = onButtonClickListener;
    }

    public void setDialogTitle(String title) {
        mTitleStr = title;
    }

    public void setLeftStr(String left) {
        leftStr = left;
    }

    public void setRightStr(String right) {
        rightStr = right;
    }

    @Override
    public void show() {
        super.show();
    }

    // The theme argument is ignored; the dialog always uses its own style.
    public BTTipsDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.warning_dialog);
    }

    /**
     * Has the same two methods as BTDialog's callback but is a separate type, so one
     * implementation cannot be passed to both dialogs.
     */
    public interface OnBTDialogClick {
        void leftClick();

        void rightClick();
    }
}
