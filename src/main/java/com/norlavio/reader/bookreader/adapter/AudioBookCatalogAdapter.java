/*
 * Shows an audiobook's chapter list. The chapter given to setChapter is marked with a highlight
 * color and a listen icon, and chapters whose can-view flag is "0" get a lock icon. The
 * status-taking setData stores the playback status along with the list, and that status decides
 * how the listen icon is drawn on the highlighted row. Both setters redraw the whole list.
 */
package com.norlavio.reader.bookreader.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norlavio.reader.baselib.bean.BookChapter;
import com.norlavio.reader.baselib.event.TtsStatusEnum;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.databinding.BookreaderAudioBookCatalogItemLayoutBinding;
import com.norlavio.reader.bookreader.dialog.CatalogBottomDialog;

import java.util.List;

public class AudioBookCatalogAdapter extends AbstractBindingAdapter<BookreaderAudioBookCatalogItemLayoutBinding, BookChapter> {
    /**
     * Position of the highlighted row. It starts at the first chapter until setChapter is called.
     */
    private int chapterIndex = 0;
    /**
     * Null until the two-argument setData runs. When drawing the icon, null is treated the same as
     * PLAYING.
     */
    private TtsStatusEnum ttsStatus;
    private CatalogBottomDialog.ICatalogItemClickListener catalogClickListener;

    public AudioBookCatalogAdapter(Context context, CatalogBottomDialog.ICatalogItemClickListener catalogClickListener) {
        super(context);
        this.catalogClickListener = catalogClickListener;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.bookreader_audio_book_catalog_item_layout;
    }

    @Override
    protected void onBindingView(@NonNull BookreaderAudioBookCatalogItemLayoutBinding binding, BookChapter item, int pos) {
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // Trims the title and strips full-width spaces. An empty title clears the text of the
            // recycled row.
            title = title.trim().replace("　", "");
            binding.chapterTitle.setText(title);
        } else {
            binding.chapterTitle.setText("");
        }

        if (pos == chapterIndex) {
            binding.chapterTitle.setTextColor(ContextCompat.getColor(context, R.color.bookreader_audio_book_listen));
            binding.chapterTitle.setSelected(true);
            // Any known status other than PLAYING sets the icon as a plain resource. A null status
            // or PLAYING loads it through GlideUtils instead.
            if (ttsStatus != null && ttsStatus != TtsStatusEnum.PLAYING) {
                binding.listenIcon.setImageResource(R.mipmap.bookreader_audio_book_listen);
            } else {
                GlideUtils.getInstance().displayImageView(R.mipmap.bookreader_audio_book_listen, binding.listenIcon);
            }
            binding.listenIcon.setVisibility(View.VISIBLE);
        } else {
            binding.chapterTitle.setTextColor(ContextCompat.getColor(context, R.color.color_37373B));
            binding.chapterTitle.setSelected(true);
            binding.listenIcon.setVisibility(View.GONE);
        }

        // The flag is a string, and only exactly "0" shows the lock. Every other row clears the
        // drawable, so a recycled row does not keep a stale lock.
        if ("0".equals(item.getCan_view())) {
            Drawable pay = ContextCompat.getDrawable(context, R.mipmap.bookreader_lock_dark);
            binding.chapterTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, pay, null);
        } else {
            binding.chapterTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setChapter(int chapterIndex) {
        this.chapterIndex = chapterIndex;
        //拿到当前播放的章节，刷新列表
        notifyDataSetChanged();
    }

    /**
     * Replaces the list rather than appending to it, because it goes through the one-argument
     * setData, which forces the change.
     */
    public void setData(List<BookChapter> list, TtsStatusEnum ttsStatusEnum){
        ttsStatus = ttsStatusEnum;
        super.setData(list);
    }
}
