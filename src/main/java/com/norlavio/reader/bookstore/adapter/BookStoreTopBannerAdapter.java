/*
 * Fills each banner page from one book store config entry. The Banner library calls onCreateHolder
 * to inflate a page and its BannerViewHolder, then calls onBindView for each position. onBindView
 * loads the rounded banner image, sets the play badge from the entry's listen value, and shows a
 * corner tag image only when a tag URL is present.
 */
package com.norlavio.reader.bookstore.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BookStoreTopBannerAdapter extends BannerAdapter<BookStoreConfigBean.ListDTO, BookStoreTopBannerAdapter.BannerViewHolder> {
    public BookStoreTopBannerAdapter(List<BookStoreConfigBean.ListDTO> list) {
        super(list);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BookStoreConfigBean.ListDTO imageModel, int position, int size) {
        //通过图片加载器实现圆角，你也可以自己使用圆角的ImageView，或ShapeableImageView
        String img_url = imageModel.getImg_url();
        // An empty or null URL skips the GlideUtils call, so no image request is made for that
        // page.
        if (!TextUtils.isEmpty(img_url)) {
            GlideUtils.getInstance().displayRoundImageView(holder.bannerImage, img_url, R.mipmap.icon_banner_palceholder, 5);
        }
        String listen = imageModel.getListen();
        // Only the exact string "1" shows the play badge; "0", null and any other value hide it.
        if (TextUtils.equals(listen, "0")) {

            holder.playIcon.setVisibility(View.GONE);
        } else if (TextUtils.equals(listen, "1")) {

            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        String iconCoverUrl = imageModel.getCover_thumb_corner();
        // The tag is set to GONE whenever no corner URL is given, so a reused page does not keep
        // the tag from the entry it showed before.
        if (!TextUtils.isEmpty(iconCoverUrl)) {
            holder.coverTagIcon.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().displayImageView(iconCoverUrl, holder.coverTagIcon);
        } else {
            holder.coverTagIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BookStoreTopBannerAdapter.BannerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookstore_banner_item_layout, parent, false));
    }

    /**
     * Looks up the three image views once per inflated page, so onBindView does not call
     * findViewById on every bind.
     */
    static final class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView bannerImage;
        ImageView playIcon;
        ImageView coverTagIcon;

        BannerViewHolder(View view) {
            super(view);
            bannerImage = view.findViewById(R.id.bookstore_top_banner);
            playIcon = view.findViewById(R.id.bookstore_play_icon);
            coverTagIcon = view.findViewById(R.id.bookstore_book_cover_tag);
        }
    }

}
