/*
 * Presents a full dialog in the warning_dialog style with a background image, an open image
 * button, an abandon text and a close icon. The images and the abandon text come from the
 * BookVipStay stored by setBookVipStay. onCreate reads that value once, so it must be set before
 * the dialog is first shown. Each button dismisses the dialog and reports to
 * OnDetentionDialogListener, whose onEvent receives "close", "give_up" or "ad_unlock".
 */
package com.norlavio.reader.bookreader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookreader.R;

public class DetentionDialog extends Dialog {

    TextView abandonView;
    ImageView openView, backgroundView;
    OnDetentionDialogListener detentionListener;

    /**
     * Read only in onCreate. If it is null, the layout's own images and text stay in place.
     */
    BookChapterInfo.BookVipStay bookVipStay;

    public DetentionDialog(@NonNull Context context) {
        super(context, R.style.warning_dialog);
    }

    public DetentionDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.warning_dialog);
    }

    public BookChapterInfo.BookVipStay getBookVipStay() {
        return bookVipStay;
    }

    public OnDetentionDialogListener getOnDetentionDialogListener() {
        return detentionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_detention);

        openView = findViewById(R.id.open_iv);
        abandonView = findViewById(R.id.abandon_tv);
        backgroundView = findViewById(R.id.img_bg);

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != detentionListener) {
                    // Close reports its event before dismissing, while the other two buttons
                    // dismiss first and then call their callbacks.
                    detentionListener.onEvent("close");
                }
                dismiss();
            }
        });

        if (null != bookVipStay) {
            String temp = bookVipStay.getTip_button_false();
            // Falls back to "放弃解锁" when tip_button_false is null or empty.
            abandonView.setText(TextUtils.isEmpty(temp) ? "放弃解锁" : temp);
            GlideUtils.getInstance().displayImageView(bookVipStay.getTip_image(), backgroundView);
            GlideUtils.getInstance().displayImageView(bookVipStay.getTip_button_image(), openView);
        }

        abandonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != detentionListener) {
                    // giveUp runs before the "give_up" event is reported. The open button follows
                    // the same order with openVideo and "ad_unlock".
                    detentionListener.giveUp();
                    detentionListener.onEvent("give_up");
                }
            }
        });

        openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != detentionListener) {
                    detentionListener.openVideo();
                    detentionListener.onEvent("ad_unlock");
                }
            }
        });

    }

    public void setBookVipStay(BookChapterInfo.BookVipStay bookVipStay) {
        this.bookVipStay = bookVipStay;
    }

    public void setOnDetentionDialogListener(OnDetentionDialogListener listener) {
        this.detentionListener = listener;
    }

    /**
     * Each action callback is paired with an onEvent label. Close has only its label.
     */
    public interface OnDetentionDialogListener {
        void giveUp();

        void openVideo();

        void onEvent(String item);
    }
}
