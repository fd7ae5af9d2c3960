/*
 * Shows hot-search keywords as tags in the search-history row layout, one name per row. A flag
 * given to the constructor picks the text colour used for every tag.
 */
package com.norlavio.reader.bookstore.adapter;

import android.graphics.Color;

import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.bean.BookSearchHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

// 热门搜索标签adapter
public class BookSearchTagAdapter extends BaseQuickAdapter<BookSearchHotBean.KeysDTO, BaseViewHolder> {
    /**
     * Set only in the constructor, so every row uses the same colour.
     */
    private boolean isSearch = false;
    public BookSearchTagAdapter(boolean isSearch,List<BookSearchHotBean.KeysDTO> data){
        super(R.layout.bookstore_search_history_item,data);
        this.isSearch = isSearch;
    }
    @Override
    protected void convert(BaseViewHolder holder, BookSearchHotBean.KeysDTO bean) {
        holder.setText(R.id.tv_search_history_name, bean.getName());
        // true paints the name black (#000000); false paints it blue (#0f0fcf).
        if (isSearch){
            holder.setTextColor(R.id.tv_search_history_name, Color.parseColor("#000000"));
        }else {
            holder.setTextColor(R.id.tv_search_history_name, Color.parseColor("#0f0fcf"));
        }
    }
}
