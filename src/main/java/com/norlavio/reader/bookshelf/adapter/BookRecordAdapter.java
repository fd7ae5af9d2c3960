/*
 * Binds reading-history rows for the bookshelf. BaseMultiItemQuickAdapter picks the layout from
 * each bean's item type: 0 is a book record, 1 a guess-you-like block and 2 an empty view. Only
 * type 0 gets data written in convert; the other two layouts are shown as inflated. Clicks on the
 * cover image are sent to the adapter's child click listener.
 */
package com.norlavio.reader.bookshelf.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.norlavio.reader.baselib.bean.BookRecordBean;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookshelf.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BookRecordAdapter extends BaseMultiItemQuickAdapter<BookRecordBean, BaseViewHolder> {

    public BookRecordAdapter(List<BookRecordBean> data) {
        super(data);
        addItemType(0, R.layout.bookshelf_item_book_record);
        addItemType(1, R.layout.bookshelf_child_guesslike);
        addItemType(2, R.layout.bookshelf_empty);
        // Registering iv_top_book here is what lets setOnItemChildClickListener receive taps on
        // the cover.
        addChildClickViewIds(R.id.iv_top_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookRecordBean item) {
        if (helper.getItemViewType() == 0) {
            // The placeholder image serves as both the loading image and the error image.
            GlideUtils.getInstance().displayImageView(((ImageView) helper.getView(R.id.iv_top_book)), item.getThumb(), R.mipmap.icon_palceholder, R.mipmap.icon_palceholder);
            helper.setText(R.id.tv_top_book_name, item.getBook_name());
            helper.setText(R.id.tv_book_author_name, item.getAuthor());
            helper.setText(R.id.tv_book_time, item.getLast_read_time());
            // A chapter sort of 0 or below is shown as chapter 1, so for example -3 and 0 both
            // display chapter 1, while 7 displays chapter 7.
            int chapterNo = item.getChapter_sort();
            if (item.getChapter_sort() <= 0) {
                chapterNo = 1;
            }
            helper.setText(R.id.tv_book_word_number, "阅读到：第" + chapterNo + "章");
            // Recommended entries hide the read time and the progress line, because those describe
            // the user's own reading. Both branches set visibility explicitly, since recycled
            // holders keep whatever state they were last given.
            if (item.isIs_rec()) {
                helper.setVisible(R.id.tv_book_time, false);
                helper.setVisible(R.id.tv_book_word_number, false);
            } else {
                helper.setVisible(R.id.tv_book_time, true);
                helper.setVisible(R.id.tv_book_word_number, true);
            }
            MsgView msgView = helper.getView(R.id.status_tv);
            // Status "1" hides the sold-out layer and gives each text its normal color. Any other
            // status, including null, shows the layer and paints the tag outline and all four
            // texts in #D9DADE. Every color is set in both branches so that a recycled row never
            // keeps the other state's colors.
            if ("1".equals(item.getStatus())) {
                helper.setGone(R.id.sold_out_ll, true);
                msgView.setTextColor(Color.parseColor("#5CA392"));
                msgView.setStrokeColor(Color.parseColor("#5CA392"));
                helper.setTextColor(R.id.tv_top_book_name, Color.parseColor("#37373B"));
                helper.setTextColor(R.id.tv_book_author_name, Color.parseColor("#5D5D5D"));
                helper.setTextColor(R.id.tv_book_time, Color.parseColor("#949BAD"));
                helper.setTextColor(R.id.tv_book_word_number, Color.parseColor("#949BAD"));
            } else {
                helper.setGone(R.id.sold_out_ll, false);
                msgView.setTextColor(Color.parseColor("#D9DADE"));
                msgView.setStrokeColor(Color.parseColor("#D9DADE"));
                helper.setTextColor(R.id.tv_top_book_name, Color.parseColor("#D9DADE"));
                helper.setTextColor(R.id.tv_book_author_name, Color.parseColor("#D9DADE"));
                helper.setTextColor(R.id.tv_book_time, Color.parseColor("#D9DADE"));
                helper.setTextColor(R.id.tv_book_word_number, Color.parseColor("#D9DADE"));
            }

            // TextUtils.equals is null-safe, so a null listen value hides the tag instead of
            // throwing.
            helper.setVisible(R.id.iv_book_listen_tag, TextUtils.equals("1", item.getListen()));
        }
    }
}
