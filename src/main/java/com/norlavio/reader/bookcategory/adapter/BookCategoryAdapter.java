/*
 * Feeds a RecyclerView with three kinds of rows, chosen by each bean's alias: category chips, an
 * expand/collapse header and book cards. The type delegate maps aliases to view types 1 to 3. Each
 * type selects both the row's layout and the private holder class that convert uses to bind it. On
 * a GridLayoutManager, chips take 2 spans and every other row takes 8. Chip selection lives in
 * selectedPosition and changes through setItemChecked. The header's click handler shows or hides
 * the chips between adapter position 8 and the header by flipping each bean's tagShow flag.
 */
package com.norlavio.reader.bookcategory.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookcategory.R;
import com.norlavio.reader.bookcategory.bean.BookCategoryBookBean;
import com.norlavio.reader.bookcategory.bean.BookCategoryDataBean;
import com.norlavio.reader.bookcategory.bean.BookCategoryTagBean;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BookCategoryAdapter extends BaseDelegateMultiAdapter<BookCategoryDataBean, BaseViewHolder> {

    /**
     * Index in getData() of the chip currently marked selected. It starts at 0, so the first
     * setItemChecked call clears the flag on item 0.
     */
    private int selectedPosition = 0;

    /**
     * Set as a side effect of getItemType, so it holds the index of the last "header" row whose
     * type was queried. It stays 0 until one is queried.
     */
    private int headerPosition = 0;

    public BookCategoryAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<BookCategoryDataBean>() {
            @Override
            public int getItemType(List<? extends BookCategoryDataBean> list, int i) {
                // Any other alias maps to type 0, which has no layout registered below and no
                // branch in convert.
                switch (list.get(i).getAlias()){
                    case "category":
                        return 1;
                    case "header":
                        headerPosition = i;
                        return 2;
                    case "book":
                        return 3;
                    default:
                        return 0;
                }
            }
        });

        getMultiTypeDelegate()
                .addItemType(3, R.layout.bookcategory_book_item)
                .addItemType(1, R.layout.bookcategory_book_tag_item)
                .addItemType(2, R.layout.bookcategory_header_item);
    }

    public int getHeaderPosition() {
        return headerPosition;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a grid of 8 spans, four chips share a line, while headers and book
                    // cards fill a whole line.
                    return getItemViewType(position) != 1 ? 8 : 2;
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BookCategoryDataBean dataBean) {
        switch (baseViewHolder.getItemViewType()){
            case 1:
                new CategoryHolder(baseViewHolder, dataBean).initView();
                break;
            case 2:
                new HeaderHolder(baseViewHolder, dataBean, this).initView();
                break;
            case 3:
                new BookHolder(baseViewHolder, dataBean).initView();
                break;
        }
    }

    public void setItemChecked(int position) {
        // The old flag is cleared before the new one is set, so calling with the current position
        // leaves it selected. For example, moving from 2 to 5 rebinds rows 5 and 2 and stores 5.
        // Both positions must hold beans with a tag.
        getData().get(selectedPosition).getTag().setSelected(false);
        getData().get(position).getTag().setSelected(true);
        notifyItemChanged(position);
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
    }

    private static final class BookHolder {
        BaseViewHolder holder;
        BookCategoryDataBean bean;

        public BookHolder(BaseViewHolder holder, BookCategoryDataBean bean) {
            this.holder = holder;
            this.bean = bean;
        }

        public void initView(){
            // A null DTO leaves the row's views as they are.
            BookCategoryBookBean.ListDTO dto = bean.getDto();
            if (dto != null) {
                GlideUtils.getInstance().displayRoundImageView((ImageView) holder.getView(R.id.iv_top_book),
                        dto.getCover_thumb(), R.mipmap.icon_palceholder, 2);
                holder.setText(R.id.tv_top_book_name, dto.getBook_name());
                holder.setText(R.id.tv_book_desc, dto.getIntro());
                holder.setText(R.id.tv_book_author, dto.getAuthor() + " · ");
                holder.setText(R.id.tv_book_word_number, dto.getFont_num_str());
                // TextUtils.equals accepts null, so any is_end other than "1", null included,
                // shows the ongoing label.
                holder.setText(R.id.tv_book_state, TextUtils.equals(dto.getIs_end(), "1") ? " · 完结" : " · 连载");
                String tags = dto.getTags();
                // Only the first comma-separated tag is shown, so "a,b,c" shows "a". Null or empty
                // tags fall back to the category string.
                if (!TextUtils.isEmpty(tags)) {
                    String[] split = tags.split(",");
                    holder.setText(R.id.tv_book_type, split[0]);
                } else {
                    holder.setText(R.id.tv_book_type, dto.getCategory_str());
                }
            }
        }
    }

    private static final class HeaderHolder {
        BaseViewHolder holder;
        BookCategoryDataBean bean;
        BaseQuickAdapter adapter;

        public HeaderHolder(BaseViewHolder holder, BookCategoryDataBean bean, BaseQuickAdapter adapter) {
            this.holder = holder;
            this.bean = bean;
            this.adapter = adapter;
        }

        public void initView(){
            List<BookCategoryDataBean> list = adapter.getData();
            int position = holder.getAdapterPosition();

            // A header at adapter position 8 or earlier binds nothing, not even a click listener.
            // The chips it controls are taken to run from position 8 up to the header.
            if (position <= 8){
                return;
            }

            final int headerPos = 8;
            // Counts the chip rows between the fixed start and the header. For example, a header
            // at 12 gives count 4, covering rows 8 to 11.
            final int count = position - headerPos;
            // When expand is true, the click below shows the chips, so that state gets the
            // down-arrow label.
            boolean expand = bean.isExpand();

            if (expand){
                holder.setText(R.id.tv_expand_tip, "查看更多");
                holder.setImageResource(R.id.iv_expand_icon, R.mipmap.bookcategory_arrow_down);
            }else {
                holder.setText(R.id.tv_expand_tip, "折叠分类");
                holder.setImageResource(R.id.iv_expand_icon, R.mipmap.bookcategory_arrow_up);
            }

            // The listener captures expand and position at bind time. The range notify below also
            // rebinds the header, which installs a new listener that sees the flipped state.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expand){
                        // Both branches walk the same rows, headerPos through position - 1; only
                        // the flag value differs.
                        for (int i = headerPos; i < position; i++){
                            BookCategoryDataBean dataBean = list.get(i);
                            dataBean.setTagShow(true);
                        }
                    }else {
                        for (int i = headerPos; i < (headerPos + count); i++){
                            BookCategoryDataBean dataBean = list.get(i);
                            dataBean.setTagShow(false);
                        }
                    }

                    bean.setExpand(!expand);
                    // Refreshing count + 1 rows from position 8 takes in the header too. For
                    // example, a header at 12 refreshes rows 8 to 12.
                    adapter.notifyItemRangeChanged(headerPos, count + 1);
                }
            });
        }
    }

    private static final class CategoryHolder {
        BaseViewHolder holder;
        BookCategoryDataBean bean;

        public CategoryHolder(BaseViewHolder holder, BookCategoryDataBean bean) {
            this.holder = holder;
            this.bean = bean;
        }

        private void setVisibility(View view, boolean visible) {
            // Requires the row's params to be RecyclerView.LayoutParams, as for a direct child of
            // the list.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            // A shown row gets wrap-content height and full width back. A hidden row is set to
            // GONE and its params shrink to 0x0, so its grid cell takes no space.
            if (visible) {
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            }
            view.setLayoutParams(params);
        }

        public void initView(){
            BookCategoryTagBean.TagItemBean tag = bean.getTag();
            // The text is set before the visibility check, so a hidden chip already has current
            // text when it is shown again.
            holder.setText(R.id.tv_book_tag, bean.getTag().getTag_name());
            if (bean.isTagShow()){
                setVisibility(holder.itemView, true);

                // A selected chip gets the highlight color and the selected background; the others
                // get black text and the plain background.
                if (tag.isSelected()) {
                    holder.setTextColor(R.id.tv_book_tag, Color.parseColor("#ff2146"));
                    holder.setBackgroundResource(R.id.tv_book_tag, R.drawable.bookcategory_book_tag_select_bg);
                } else {
                    holder.setTextColor(R.id.tv_book_tag, Color.parseColor("#000000"));
                    holder.setBackgroundResource(R.id.tv_book_tag, R.drawable.bookcategory_book_tag_noselect_bg);
                }
            }else {
                setVisibility(holder.itemView, false);
            }
        }
    }
}
