/*
 * Shows one filter row per item, where each item is a List<FilterBean>. The first bean is the row
 * title, and the remaining beans fill a TagFlowLayout. Every bind builds a new TagAdapterImpl over
 * the tail of the list and installs fresh click listeners. A title click reports index 0 and a tag
 * click reports its index in the whole list. Each click first recolors the title and redraws the
 * tags from their isSelect flags.
 */
package com.norlavio.reader.bookcategory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.reader.baselib.widget.flowlayout.FlowLayout;
import com.norlavio.reader.baselib.widget.flowlayout.TagFlowLayout;
import com.norlavio.reader.bookcategory.R;
import com.norlavio.reader.bookcategory.bean.FilterBean;
import com.norlavio.reader.bookcategory.callback.OnTagClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<List<FilterBean>, BaseViewHolder> {


    OnTagClickListener onTagClickListener;
    boolean tagsVisible = true;
    Context context;

    public FilterAdapter(Context context) {
        // There is one view type, so every row uses the tag item layout.
        super(R.layout.bookcategory_book_tag_item);
        this.context = context;
    }

    private void showFilterItem(BaseViewHolder baseViewHolder, List<FilterBean> filterBeans) {
        TextView titleView = baseViewHolder.getView(R.id.tv_book_tag);
        if (filterBeans.size() > 0) {
            titleView.setText(filterBeans.get(0).getName());
        }
        // The list must not be empty; the title color follows the first bean's isSelect flag.
        if (filterBeans.get(0).isSelect()) {
            titleView.setTextColor(context.getResources().getColor(R.color.color_ff2146));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.color_37373B));
        }
        TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.tag_flow_layout);
        ImageView moreView = baseViewHolder.getView(R.id.iv_more);
        // The title bean is left out, so tag i here is bean i + 1 in filterBeans, and both lists
        // share the same bean objects.
        TagAdapterImpl tagAdapter = new TagAdapterImpl(context, filterBeans.subList(1, filterBeans.size()));
        tagFlowLayout.setAdapter(tagAdapter);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleView.setTextColor(context.getResources().getColor(R.color.color_ff2146));
                tagAdapter.notifyDataChanged();
                if (onTagClickListener != null) {
                    onTagClickListener.itemCLick(filterBeans.get(0), 0);
                }
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Choosing a tag returns the title to the normal color. The tags are then redrawn
                // from their isSelect flags.
                titleView.setTextColor(context.getResources().getColor(R.color.color_37373B));
                tagAdapter.notifyDataChanged();
                if (onTagClickListener != null) {
                    FilterBean filterBean = tagAdapter.getItem(position);
                    // The + 1 matches the subList offset, so the listener receives indexes into
                    // filterBeans.
                    onTagClickListener.itemCLick(filterBean, position + 1);
                }
                return true;
            }
        });
        tagFlowLayout.getAdapter().setCount(Integer.MAX_VALUE);
        moreView.setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder holder, List<FilterBean> filterBeans) {
        showFilterItem(holder, filterBeans);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }


}
