/*
 * Builds one chip view per FilterBean for a TagFlowLayout. Each chip shows the bean's name, in the
 * highlight color when selected and the normal color otherwise.
 */
package com.norlavio.reader.bookcategory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.reader.baselib.widget.flowlayout.FlowLayout;
import com.norlavio.reader.baselib.widget.flowlayout.TagAdapter;
import com.norlavio.reader.bookcategory.R;
import com.norlavio.reader.bookcategory.bean.FilterBean;

import java.util.List;

public class TagAdapterImpl extends TagAdapter<FilterBean> {

    Context context;

    TagAdapterImpl(Context context, List<FilterBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, FilterBean filterBean) {
        // Inflating with a null parent means the root's layout_* attributes from the XML are not
        // applied.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.bookcategory_layout_item_flowlayout, null);
        TextView tv = layout.findViewById(R.id.tv_name);
        // setTextSize(float) takes scaled pixels, so the label is 14sp.
        tv.setTextSize(14);
        tv.setText(filterBean.getName());

        if (filterBean.isSelect()) {
            tv.setTextColor(context.getResources().getColor(R.color.color_ff2146));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.color_37373B));
        }

        return layout;
    }
}
