/*
 * Shows recommended books as rows with a cover, name and short description. It relies on the
 * shared binding adapter for inflation, the item list and click handling.
 */
package com.norlavio.reader.bookreader.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norlavio.reader.baselib.bean.BookStoreConfigBean;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.databinding.BookreaderBookVItemLayoutBinding;

public class GuessLikeAdapter extends AbstractBindingAdapter<BookreaderBookVItemLayoutBinding, BookStoreConfigBean.ListDTO> {

    public GuessLikeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.bookreader_book_v_item_layout;
    }

    @Override
    protected void onBindingView(@NonNull BookreaderBookVItemLayoutBinding binding, BookStoreConfigBean.ListDTO item, int pos) {
        GlideUtils.getInstance().displayImageView(binding.cover, item.getThumb(), R.mipmap.icon_palceholder);
        binding.name.setText(item.getName());
        // The book's description is preferred. When it is null or empty, the item's title fills
        // the line instead.
        binding.desc.setText(TextUtils.isEmpty(item.getBook_desc()) ? item.getTitle() : item.getBook_desc());
    }
}
