/*
 * Shows a dialog with a tips text and a button, logging a statistics event with eid 696 when it is
 * created. A later event with eid 697 records whether the close icon ("close") or the button
 * ("buy") was tapped. Every event carries bid, sort and cid. The buy button also opens
 * /mine/VipActivity with the same book details. setBookInfo and setTips must run before the dialog
 * is first shown, because onCreate reads the tips and logs the creation event.
 */
package com.norlavio.reader.bookreader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.bookreader.R;

public class VipExpireDialog extends Dialog {

    TextView buttonView, tipsView;

    String bookId;
    int sort;
    String chapterId;
    String tips;

    public VipExpireDialog(@NonNull Context context) {
        super(context, R.style.warning_dialog);
    }

    public VipExpireDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.warning_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_expire);

        buttonView = findViewById(R.id.btn_tv);
        tipsView = findViewById(R.id.text_tv);

        // A null or empty tips value keeps the layout's default text.
        if (!TextUtils.isEmpty(tips)) {
            tipsView.setText(tips);
        }
        // Uses the values that setBookInfo stored. If it was never called, bookId and chapterId
        // are null and sort is 0.
        new NovelStatisticBuilder().setEid("696").setSrcEid("9").addExtendParams("bid", bookId).addExtendParams("sort", sort).addExtendParams("cid", chapterId).upload();

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NovelStatisticBuilder().setEid("697").setSrcEid("9").addExtendParams("item", "close").addExtendParams("bid", bookId).addExtendParams("sort", sort).addExtendParams("cid", chapterId).upload();
                dismiss();
            }
        });

        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NovelStatisticBuilder().setEid("697").setSrcEid("9").addExtendParams("item", "buy").addExtendParams("bid", bookId).addExtendParams("sort", sort).addExtendParams("cid", chapterId).upload();
                // Dismisses the dialog before navigating, and passes sort as a string because
                // every extra here uses withString.
                dismiss();
                //跳转会员页面
                ARouter.getInstance()
                        .build("/mine/VipActivity")
                        .withString("srcEid", "696")
                        .withString("book_id", bookId)
                        .withString("sort", sort + "")
                        .withString("cid", chapterId)
                        .navigation();
            }
        });

    }

    /**
     * Stores the identifiers that are attached to every statistics event and to the navigation
     * extras.
     */
    public void setBookInfo(String book_id, int sort, String chapter_id) {
        this.bookId = book_id;
        this.sort = sort;
        this.chapterId = chapter_id;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
