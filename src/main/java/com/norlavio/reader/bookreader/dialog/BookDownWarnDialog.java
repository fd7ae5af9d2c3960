/*
 * Shows a bottom warning popup that cannot be dragged, closed with back, or dismissed by tapping
 * outside, and whose only click handler is on its message view. The static show() configures
 * XPopup and displays it. onCreate binds the layout and wires that click. The click routes to the
 * main activity and then closes the audio book helper.
 */
package com.norlavio.reader.bookreader.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.audiobook.AudioBookHelper;
import com.norlavio.reader.bookreader.databinding.BookreaderBookDownWarnDialogBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class BookDownWarnDialog extends BottomPopupView {

    private BookreaderBookDownWarnDialogBinding binding;

    public BookDownWarnDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds and displays the popup in one call, so callers get back an instance that is already
     * showing. The shadow background is turned off.
     */
    public static BookDownWarnDialog show(Context context) {
        return (BookDownWarnDialog) new XPopup.Builder(context)
                .enableDrag(false)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)//按返回键不关闭
                .dismissOnTouchOutside(false)
                .asCustom(new BookDownWarnDialog(context))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bookreader_book_down_warn_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Binds the view that XPopup inflated from getImplLayoutId(), so it must run after
        // super.onCreate().
        binding = DataBindingUtil.bind(getPopupImplView());

        binding.msgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens before the audio book helper is closed, and it passes the
                // position and subPosition extras unchanged. The popup itself is not dismissed
                // here.
                ARouter.getInstance()
                        .build("/main/MainActivity")
                        .withInt("position", 1)
                        .withInt("subPosition", 3)
                        .navigation();
                AudioBookHelper.getInstance().close(getContext());
            }
        });

    }
}
