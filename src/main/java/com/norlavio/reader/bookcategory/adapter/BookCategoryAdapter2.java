/*
 * Binds a list of ListDTO items whose view type is read from each item. For a filter row, the
 * item's FilterBean list supplies the content: the first bean is the row title and the rest fill a
 * TagFlowLayout. Clicking the title or a tag recolors the views. The click then reports the bean
 * and its index in the full list to the listener set through setOnTagClickListener. Book rows are
 * bound field by field from the DTO.
 */
package com.norlavio.reader.bookcategory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.widget.flowlayout.FlowLayout;
import com.norlavio.reader.baselib.widget.flowlayout.TagFlowLayout;
import com.norlavio.reader.bookcategory.R;
import com.norlavio.reader.bookcategory.bean.BookCategoryBookBean;
import com.norlavio.reader.bookcategory.bean.FilterBean;
import com.norlavio.reader.bookcategory.callback.OnTagClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Type 1 rows are filter rows and type 0 rows are books. Types 2 to 4 have layouts but convert binds
 * nothing for them.
 */
public class BookCategoryAdapter2 extends BaseMultiItemQuickAdapter<BookCategoryBookBean.ListDTO, BaseViewHolder> {



    /**
     * Optional. When it is null, clicks still recolor the views but report nothing.
     */
    OnTagClickListener onTagClickListener;
    boolean tagsVisible = true;
    /**
     * Used to resolve the two text colors and is handed to each TagAdapterImpl for inflating tag
     * views.
     */
    Context context;
    public BookCategoryAdapter2(Context context) {
        addItemType(1, R.layout.bookcategory_book_tag_item);
        addItemType(0, R.layout.bookcategory_book_item);
        addItemType(2, R.layout.bookcategory_no_book);
        addItemType(3, R.layout.bookcategory_empty_book);
        addItemType(4, R.layout.layout_go_tv);
        this.context = context;
    }



    /**
     * Builds a new tag adapter and both click listeners on every bind, so a recycled row never
     * keeps handlers from its earlier item.
     */
    private void showFilterItem(BaseViewHolder baseViewHolder, List<FilterBean> filterBeans) {
        TextView titleView = baseViewHolder.getView(R.id.tv_book_tag);
        if (filterBeans.size() > 0) {
            titleView.setText(filterBeans.get(0).getName());
        }
        // The list must hold at least one bean, and the title color follows that bean's isSelect
        // flag.
        if (filterBeans.get(0).isSelect()) {
            titleView.setTextColor(context.getResources().getColor(R.color.color_ff2146));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.color_37373B));
        }
        TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.tag_flow_layout);
        ImageView moreView = baseViewHolder.getView(R.id.iv_more);
        // subList is a view over filterBeans, so the tags share the same FilterBean objects. Tag i
        // here is bean i + 1 in the full list.
        TagAdapterImpl tagAdapter = new TagAdapterImpl(context, filterBeans.subList(1, filterBeans.size()));
        tagFlowLayout.setAdapter(tagAdapter);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the title is recolored here. The tags are redrawn from their own isSelect
                // flags, which this handler does not change.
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
                titleView.setTextColor(context.getResources().getColor(R.color.color_37373B));
                tagAdapter.notifyDataChanged();
                if (onTagClickListener != null) {
                    FilterBean filterBean = tagAdapter.getItem(position);
                    // Adding 1 turns the tag index back into an index in filterBeans, so the first
                    // tag reports 1 and the title reports 0.
                    onTagClickListener.itemCLick(filterBean, position + 1);
                }
                return true;
            }
        });
        tagFlowLayout.getAdapter().setCount(Integer.MAX_VALUE);
        moreView.setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookCategoryBookBean.ListDTO dto) {
        switch (holder.getItemViewType()){
            case 1:
                showFilterItem(holder, dto.getFilterBeans());
                break;
            case 0:
                // Uses the same binding as the grid adapter's book cards: the first
                // comma-separated tag or, when there are no tags, the category string.
                if (dto != null) {
                    GlideUtils.getInstance().displayRoundImageView((ImageView) holder.getView(R.id.iv_top_book),
                            dto.getCover_thumb(), R.mipmap.icon_palceholder, 2);
                    holder.setText(R.id.tv_top_book_name, dto.getBook_name());
                    holder.setText(R.id.tv_book_desc, dto.getIntro());
                    holder.setText(R.id.tv_book_author, dto.getAuthor() + " · ");
                    holder.setText(R.id.tv_book_word_number, dto.getFont_num_str());
                    holder.setText(R.id.tv_book_state, TextUtils.equals(dto.getIs_end(), "1") ? " · 完结" : " · 连载");
                    String tags = dto.getTags();
                    if (!TextUtils.isEmpty(tags)) {
                        String[] split = tags.split(",");
                        holder.setText(R.id.tv_book_type, split[0]);
                    } else {
                        holder.setText(R.id.tv_book_type, dto.getCategory_str());
                    }
                }
                break;
        }
    }




    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }


}
