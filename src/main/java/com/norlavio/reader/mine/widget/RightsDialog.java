/*
 * Bottom sheet that shows the VIP rights in a vertical list fed by one adapter, with a close
 * button and dismissal on an outside tap.
 */
package com.norlavio.reader.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.adpter.RightDialogAdapter;
import com.norlavio.reader.mine.bean.VipInfoBean;

import java.util.List;

/**
 * Bottom dialog listing every VIP right with its description; the list may be set after show().
 */
public class RightsDialog extends Dialog {

    /**
     * Made with the dialog instead of in onCreate, so setDescList can fill it before the views
     * exist; onCreate later attaches this same adapter.
     */
    private final RightDialogAdapter adapter = new RightDialogAdapter();

    public RightsDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_dialog_rights);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // getWindow can return null, in which case the default placement and size are kept.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width and only as tall as the content, docked to the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        RecyclerView recyclerView = findViewById(R.id.mine_rights_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.mine_rights_close_iv).setOnClickListener(v -> dismiss());
    }

    /** A null list (VIP info not loaded yet) leaves the dialog empty. */
    public void setDescList(List<VipInfoBean.RightsBean> list) {
        adapter.setList(list);
    }
}
