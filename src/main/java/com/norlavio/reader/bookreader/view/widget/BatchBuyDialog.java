/*
 * Shows the chapter batches as a bottom popup, keeps one batch selected, and reports a buy or VIP
 * tap to the listener set by setOnStartBuyClick, performing no purchase itself. onCreate binds the
 * layout, clears every batch's select flag, marks the first, and passes it through select, which
 * stores the choice and relabels the pay button. Taps on list rows go through the same select, so
 * the stored choice and the button text always change together.
 */
package com.norlavio.reader.bookreader.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.adapter.BatchBuyAdapter;
import com.norlavio.reader.bookreader.bean.BatchBuyBean;
import com.norlavio.reader.bookreader.databinding.BookreaderBulkDialogBinding;

import java.util.List;

/**
 * Buy several chapters at once: the batches the server offers (the first selected), the balance,
 * and the buy button (coins when they are enough, else cash); the VIP offer when there is one.
 */
public class BatchBuyDialog extends BottomPopupView {

    public interface OnStartBuyClick {
        void startPay(BatchBuyBean.PriceListBean bean);

        void vipClick(BatchBuyBean.PriceListBean bean);
    }

    private final BatchBuyBean batchBuyBean;
    private final String bookId;
    private BookreaderBulkDialogBinding binding;
    private BatchBuyAdapter adapter;
    private BatchBuyBean.PriceListBean selected;
    private OnStartBuyClick onStartBuyClick;

    public BatchBuyDialog(@NonNull Context context, BatchBuyBean batchBuyBean, String bookId) {
        super(context);
        this.batchBuyBean = batchBuyBean;
        this.bookId = bookId;
    }

    /**
     * Callers attach the buy listener to the returned dialog; a tap made before that is ignored.
     */
    public static BatchBuyDialog show(Context context, BatchBuyBean batchBuyBean, String bookId) {
        return (BatchBuyDialog) new XPopup.Builder(context)
                .asCustom(new BatchBuyDialog(context, batchBuyBean, bookId))
                .show();
    }

    public void setOnStartBuyClick(OnStartBuyClick onStartBuyClick) {
        this.onStartBuyClick = onStartBuyClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bookreader_bulk_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come before select below, which writes to the pay button through this binding.
        binding = DataBindingUtil.bind(getPopupImplView());
        adapter = new BatchBuyAdapter(getContext());
        binding.priceList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.priceList.setAdapter(adapter);
        List<BatchBuyBean.PriceListBean> list = batchBuyBean.getList();
        // With a null or empty list nothing is selected, so the pay button keeps its layout text
        // and a tap on it calls nothing.
        if (list != null && !list.isEmpty()) {
            // Beans may still carry flags from an earlier showing, so all are cleared before only
            // the first is marked.
            for (BatchBuyBean.PriceListBean bean : list) {
                bean.setSelect(false);
            }
            list.get(0).setSelect(true);
            select(list.get(0));
        }
        adapter.setList(list);
        adapter.setOnBatchBuyDialogItemClick(this::select);
        // The balance is read once from the app-wide coin total when the dialog is created and is
        // not refreshed while it is shown.
        binding.balanceText.setText("余额：" + AppApplication.totalCoin + "书币");
        String vipText = batchBuyBean.getVip_button_text();
        binding.vipText.setVisibility(TextUtils.isEmpty(vipText) ? View.GONE : View.VISIBLE);
        binding.vipText.setText(vipText);
        binding.closeImage.setOnClickListener(v -> dismiss());
        binding.payButton.setOnClickListener(v -> {
            // A null selection happens only when the list was empty.
            if (onStartBuyClick != null && selected != null) {
                onStartBuyClick.startPay(selected);
            }
        });
        binding.vipText.setOnClickListener(v -> {
            if (onStartBuyClick != null) {
                // Unlike the pay button, this passes the selection even when it is null.
                onStartBuyClick.vipClick(selected);
            }
        });
    }

    private void select(BatchBuyBean.PriceListBean bean) {
        selected = bean;
        // enough_payment "1" gives the coin label, e.g. price 300 gives "购买（300书币）"; any other
        // value, including null, gives the cash label, e.g. cash_payment 3 gives "余额不足，支付3元购买".
        binding.payButton.setText(TextUtils.equals(bean.getEnough_payment(), "1")
                ? "购买（" + bean.getPrice() + "书币）" : "余额不足，支付" + bean.getCash_payment() + "元购买");
    }
}
