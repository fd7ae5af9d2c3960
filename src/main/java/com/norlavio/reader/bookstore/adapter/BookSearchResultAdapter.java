/*
 * Fills each row of the bookstore_search_result_item layout from one search result: cover, title,
 * intro, author, word count, serial state and a type label. The list passed to the constructor is
 * the adapter's data, and the base adapter calls convert once per visible row.
 */
package com.norlavio.reader.bookstore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.bean.BookSearchResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

// 搜索结果适配器
public class BookSearchResultAdapter extends BaseQuickAdapter<BookSearchResultBean.ListDTO, BaseViewHolder> {

    public BookSearchResultAdapter(List<BookSearchResultBean.ListDTO> data) {
        super(R.layout.bookstore_search_result_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookSearchResultBean.ListDTO bean) {
        // A null item leaves the row's views as they were.
        if (bean != null) {
            GlideUtils.getInstance().displayRoundImageView((ImageView) holder.getView(R.id.iv_top_book),
                    bean.getCover_thumb(), R.mipmap.icon_palceholder,2);
            holder.setText(R.id.tv_top_book_name, bean.getBook_name());
            holder.setText(R.id.tv_book_desc, bean.getIntro());
            // The trailing " · " separates the author from the word-count text shown next to it.
            holder.setText(R.id.tv_book_author, bean.getAuthor()+" · ");
            holder.setText(R.id.tv_book_word_number, bean.getFont_num_str());
            // Only the exact string "1" means finished (完结); any other value, null included, shows
            // serialising (连载).
            holder.setText(R.id.tv_book_state, TextUtils.equals(bean.getIs_end(),"1") ? " · 完结" :" · 连载");
            String tags = bean.getTags();
            if (!TextUtils.isEmpty(tags)) {
                // The type label is the first comma-separated tag, so "玄幻,热血" shows "玄幻".
                String[] split = tags.split(",");
                holder.setText(R.id.tv_book_type, split[0]);
            }else {
                // With null or empty tags the category string is shown instead.
                holder.setText(R.id.tv_book_type, bean.getCategory_str());
            }
        }
    }
}
