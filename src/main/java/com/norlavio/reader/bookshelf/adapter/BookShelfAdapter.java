/*
 * Binds the bookshelf grid. Type 0 items are books, showing the cover, name, reading progress, an
 * edit-mode selection overlay and sold-out and listen markers. Type 1 items use the add-book
 * layout with nothing bound.
 */
package com.norlavio.reader.bookshelf.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.bean.BookShelfBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BookShelfAdapter extends BaseMultiItemQuickAdapter<BookShelfBean.ListBean, BaseViewHolder> {

    public BookShelfAdapter(List<BookShelfBean.ListBean> data) {
        super(data);
        addItemType(0, R.layout.bookshelf_item_book_shelf);
        addItemType(1, R.layout.bookshelf_item_add_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShelfBean.ListBean item) {
        if (helper.getItemViewType() == 0) {
            LinearLayout shadowView = helper.getView(R.id.iv_shadow);
            ImageView selectView = helper.getView(R.id.iv_select);
            GlideUtils.getInstance().displayImageView(((ImageView) helper.getView(R.id.iv_item_book_thumb)), item.getCover_thumb(), R.mipmap.icon_palceholder, R.mipmap.icon_palceholder);
            // A space is added after the book name.
            helper.setText(R.id.tv_item_book_name, item.getBook_name() + " ");
            // A chapter sort of 0 or below is shown as chapter 1; for example 0 displays chapter 1
            // and 12 displays chapter 12.
            int chapterNo = item.getLast_chapter_sort();
            if (item.getLast_chapter_sort() <= 0) {
                chapterNo = 1;
            }
            helper.setText(R.id.progress_tv, "阅读到：第" + chapterNo + "章");
            // Edit mode decides the select icon. The shadow set here is then overwritten by the
            // status check below, so in the end the shadow follows status alone: invisible for
            // status "1" and visible otherwise, whether or not edit mode is on.
            if (item.isEdit()) {
                shadowView.setVisibility(View.VISIBLE);
                selectView.setVisibility(View.VISIBLE);
            } else {
                shadowView.setVisibility(View.INVISIBLE);
                selectView.setVisibility(View.INVISIBLE);
            }
            if ("1".equals(item.getStatus())) {
                shadowView.setVisibility(View.INVISIBLE);
                // setGone(true) hides the sold-out image for status "1"; any other status,
                // including null, shows it.
                helper.setGone(R.id.sold_out_iv, true);
            } else {
                shadowView.setVisibility(View.VISIBLE);
                helper.setGone(R.id.sold_out_iv, false);
            }

            // A null listen value hides the tag, since TextUtils.equals handles null.
            helper.setVisible(R.id.iv_book_listen_tag, TextUtils.equals("1", item.getListen()));
        }
    }

}
