/*
 * Builds a confirm-style dialog with a title, an optional subtitle, up to two text buttons and a
 * close icon. The setters only store values in fields, and onCreate applies them to the views when
 * the dialog is first built, so the setters must be called before the first show. Either button
 * dismisses the dialog and then reports which one was pressed to the OnBTDialogClick listener, if
 * one is set.
 */
package com.norlavio.reader.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norlavio.reader.baselib.R;

public class BTDialog extends Dialog {

    TextView mTvTitle;
    MsgView leftTV;
    MsgView rightTV;
    TextView tvSubtitle;
    ImageView close_iv;

    private OnBTDialogClick mButtonClickListener;
    /**
     * Text stored by the setters. Null or empty left or right text hides that button, and a null
     * or empty title keeps the layout's own title text.
     */
    private String leftStr, rightStr, mTitleStr, mSubTitleStr;
    boolean mIsShowClose = true;
    boolean mIsPast = false;
    boolean mIsShowSuccessImg = false;

    public BTDialog(@NonNull Context context) {
        super(context, R.style.warning_dialog);
    }

    public OnBTDialogClick getButtonClickListener() {
        return mButtonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bt);
        mTvTitle = findViewById(R.id.tv_title);
        leftTV = findViewById(R.id.left_button);
        rightTV = findViewById(R.id.right_button);
        tvSubtitle = findViewById(R.id.tv_sub_title);
        close_iv = findViewById(R.id.close_iv);
        // The icon is hidden only here, so calling setShowClose(false) after the dialog has been
        // created leaves the icon visible.
        if (!mIsShowClose) {
            close_iv.setVisibility(View.GONE);
        }
        // The subtitle is made visible only when it has text; otherwise it keeps the visibility
        // set by the layout.
        if (!TextUtils.isEmpty(mSubTitleStr)) {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(mSubTitleStr);
        }
        if (!TextUtils.isEmpty(mTitleStr)) {
            mTvTitle.setText(mTitleStr);
        }
        // A button with no text is set to GONE, so giving only a right label produces a one-button
        // dialog.
        if (!TextUtils.isEmpty(leftStr)) {
            leftTV.setText(leftStr);
        } else {
            leftTV.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightStr)) {
            rightTV.setText(rightStr);
        } else {
            rightTV.setVisibility(View.GONE);
        }
        // Both flags use the title's left drawable slot. When both are true, the success icon is
        // applied second and replaces the past icon.
        if (mIsPast) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.dialog_bt_past);
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if(mIsShowSuccessImg){
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.dialog_bt_green);
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Each button dismisses the dialog before calling back, and with no listener set a click
        // only closes it.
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
        // The close icon only dismisses the dialog and calls neither leftClick nor rightClick.
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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

    public void setIsPast(boolean isPast) {
        this.mIsPast = isPast;
    }

    /**
     * No setter clears this flag, so once it is set it stays true for this instance.
     */
    public void setIsSuccessImg() {
        this.mIsShowSuccessImg = true;
    }

    public void setLeftStr(String left) {
        leftStr = left;
    }

    public void setRightStr(String right) {
        rightStr = right;
    }

    public void setShowClose(boolean isShowClose) {
        this.mIsShowClose = isShowClose;
    }

    public void setSubTitleStr(String subTitleStr) {
        mSubTitleStr = subTitleStr;
    }

    @Override
    public void show() {
        super.show();
    }

    // The theme argument is ignored; the dialog always uses its own style.
    public BTDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.warning_dialog);
    }

    /**
     * Button callback. Both methods run after dismiss() has already been called.
     */
    public interface OnBTDialogClick {
        void leftClick();

        void rightClick();
    }
}
