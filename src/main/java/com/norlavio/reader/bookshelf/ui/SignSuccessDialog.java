/*
 * Shows the result of a sign-in in a dialog that only its two buttons can close, and reports which
 * one was pressed. The owner sets the result bean, the listener and consecutiveDays before showing
 * it. onCreateView reads them once to fill the texts and wire the buttons. Each button sends a
 * statistics event with its item name, then dismisses, then calls the listener.
 */
package com.norlavio.reader.bookshelf.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.bookshelf.bean.SignResultBean;

/**
 * Shown after a sign-in: the coins just gained, tomorrow's reward, and two ways out: watch a video
 * to get the double reward ({@link OnGiveUpClick#getOtherCoin}) or give it up
 * ({@link OnGiveUpClick#giveUp}). Either button closes the dialog.
 */
public class SignSuccessDialog extends DialogFragment {

    /**
     * Read in onCreateView and by the double button; if null, the texts keep the layout's defaults
     * and the double button calls no listener.
     */
    SignResultBean.ResultBean resultBean;
    OnGiveUpClick onGiveUpClick;
    /**
     * Signed days of the list shown when the dialog was opened; sent with the button statistics.
     */
    public int consecutiveDays;

    /**
     * getOtherCoin receives the bean's double_coin value; giveUp receives nothing.
     */
    public interface OnGiveUpClick {
        void getOtherCoin(int num);

        void giveUp();
    }

    /**
     * Call before the view is created, because onCreateView reads the bean only once.
     */
    public void setResultBean(SignResultBean.ResultBean bean) {
        this.resultBean = bean;
    }

    public void setOnGiveUpClick(OnGiveUpClick onGiveUpClick) {
        this.onGiveUpClick = onGiveUpClick;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment applies the style when it builds its dialog,
        // which comes after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        // Back press and outside taps do not close it, so each close goes through a button and its
        // statistics event.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.shelf_dialog_sign_success, container, false);
        TextView titleTv = root.findViewById(R.id.shelf_sign_title_tv);
        TextView coinTv = root.findViewById(R.id.shelf_sign_coin_tv);
        TextView nextTv = root.findViewById(R.id.shelf_sign_next_tv);
        TextView doubleTv = root.findViewById(R.id.shelf_sign_double_tv);
        TextView giveUpTv = root.findViewById(R.id.shelf_sign_give_up_tv);
        if (resultBean != null) {
            titleTv.setText(resultBean.getTitle());
            // Each text is a string resource formatted with one value of the bean.
            coinTv.setText(getString(R.string.shelf_sign_coin, resultBean.getCoin()));
            nextTv.setText(getString(R.string.shelf_sign_next, resultBean.getNext_coin()));
            doubleTv.setText(getString(R.string.shelf_sign_double, resultBean.getDouble_coin()));
        }
        doubleTv.setOnClickListener(v -> {
            // Order is event, dismiss, callback: the listener runs with this dialog already going
            // away, so it can open a video or another dialog without this one on top.
            upload("double");
            dismiss();
            // With no bean set the dialog still closes, but getOtherCoin is not called.
            if (onGiveUpClick != null && resultBean != null) {
                onGiveUpClick.getOtherCoin(resultBean.getDouble_coin());
            }
        });
        giveUpTv.setOnClickListener(v -> {
            upload("give_up");
            dismiss();
            if (onGiveUpClick != null) {
                onGiveUpClick.giveUp();
            }
        });
        return root;
    }

    /**
     * Sends the button event with the user's VIP type, the item ("double" or "give_up") and
     * consecutiveDays, which is 0 unless the owner set it.
     */
    private void upload(String item) {
        new NovelStatisticBuilder()
                .setEid("775")
                .setSrcEid("772")
                .addExtendParams("vip_status", LoginManager.getUserVipType())
                .addExtendParams("item", item)
                .addExtendParams("day", consecutiveDays)
                .upload();
    }
}
