/*
 * Shows a book's chapter catalog as a bottom popup with a fast scroller, a highlighted current
 * chapter and a toggle that reverses the list order. The constructor stores the data. onCreate
 * binds the layout and calls initView, which fills an AudioBookCatalogAdapter with a copy of the
 * chapter list. The sequenceText tag holds the order flag, where true means reversed. The toggle,
 * the item click, updateData and show(int) all read it and convert between adapter positions and
 * original chapter indices with size - 1 - index. Listeners always receive the original, ascending
 * index.
 */
package com.norlavio.reader.bookreader.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavio.reader.baselib.bean.BookChapter;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.event.TtsStatusEnum;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.adapter.AbstractBindingAdapter;
import com.norlavio.reader.bookreader.adapter.AudioBookCatalogAdapter;
import com.norlavio.reader.bookreader.databinding.BookreaderAudioBookCatalogDialogBinding;
import com.norlavio.reader.bookreader.utils.FastScroller;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CatalogBottomDialog extends BottomPopupView {
    private BookreaderAudioBookCatalogDialogBinding binding;
    private AudioBookCatalogAdapter chapterAdapter;
    private BookChapterListInfo chapterListInfo;
    private ICatalogItemClickListener itemClickListener;
    /**
     * Index in the original ascending chapter order, whatever the current display order is.
     */
    private int currentChapterIndex;
    private TtsStatusEnum ttsStatus;

    public CatalogBottomDialog(@NonNull Context context,
            BookChapterListInfo chapterListInfo,
            int currentChapterIndex,
            TtsStatusEnum ttsStatus,
            ICatalogItemClickListener l) {
        super(context);
        this.chapterListInfo = chapterListInfo;
        this.currentChapterIndex = currentChapterIndex;
        this.ttsStatus = ttsStatus;
        this.itemClickListener = l;
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    private void highlightChapter(int index) {
        chapterAdapter.setChapter(index);
    }

    /**
     * Constructs the popup with the given data and shows it right away. The popup is returned so
     * callers can later call updateData or show(int).
     */
    public static CatalogBottomDialog show(
            Context context,
            BookChapterListInfo chapterListInfo,
            int currentChapterIndex,
            TtsStatusEnum ttsStatus,
            ICatalogItemClickListener l) {
        return (CatalogBottomDialog) new XPopup.Builder(context)
                .asCustom(new CatalogBottomDialog(context, chapterListInfo, currentChapterIndex, ttsStatus, l))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bookreader_audio_book_catalog_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding = DataBindingUtil.bind(getPopupImplView());

        // If binding fails, initView is skipped and chapterAdapter stays null, which makes
        // updateData and show(int) do nothing.
        if (binding == null) {
            return;
        }

        binding.closeImage.setOnClickListener(v -> dismissDialog(v));

        initView();

    }

    private void initView() {
        // Attaches a FastScroller to the catalog list, passing the scroll-bar thumb drawable and
        // the empty track drawable twice each.
        final StateListDrawable trackImageDrawable = (StateListDrawable) ContextCompat.getDrawable(getContext(),
                R.drawable.bookreader_scroll_bar_thumb);
        Drawable trackDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bookreader_shape_empty);
        new FastScroller(binding.catalogList, trackImageDrawable, trackDrawable, trackImageDrawable,
                trackDrawable, ScreenUtils.dip2px(getContext(), 20.0), 80,
                20);

        chapterAdapter = new AudioBookCatalogAdapter(getContext(), itemClickListener);
        binding.catalogList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.catalogList.setAdapter(chapterAdapter);
        // The adapter gets its own copy: the order toggle reverses the adapter's list in place.
        chapterAdapter.setData(chapterListInfo.getList() == null ? null
                : new ArrayList<>(chapterListInfo.getList()), ttsStatus);
        // The list starts in ascending order, so the raw current index is both the highlighted row
        // and the scroll target.
        chapterAdapter.setChapter(currentChapterIndex);
        binding.catalogList.scrollToPosition(currentChapterIndex);
        StringBuilder builder = new StringBuilder();
        // Builds the header text, for example "完结 共120章" when book_info end is "1" and there are
        // 120 chapters. Any other end value gives "连载 ". The count part is left out when the list
        // is null.
        builder.append(
                TextUtils.equals(chapterListInfo.getBook_info().getEnd(), "1") ? "完结 " : "连载 ");
        if (chapterListInfo.getList() != null) {
            builder.append("共");
            builder.append(chapterListInfo.getList().size());
            builder.append("章");
        }
        binding.chapterSizeText.setText(builder.toString());
        // The tag is set to false, meaning ascending order. It is later read back through
        // toString() and parseBoolean.
        binding.sequenceText.setTag(false);
        binding.sequenceText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BookChapter> list = chapterAdapter.getData();
                // The adapter's list is reversed in place before the branch, so both branches
                // already see the flipped order.
                Collections.reverse(list);
                // If the list was reversed, this branch returns it to ascending order and
                // highlights the raw index. Otherwise the else branch marks the list reversed and
                // highlights the mirrored position. For example, with 10 chapters and a current
                // index of 2, it highlights row 7.
                if (Boolean.parseBoolean(binding.sequenceText.getTag().toString())) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(),
                            R.mipmap.bookreader_order_fall);
                    binding.sequenceText
                            .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    binding.sequenceText.setTag(false);
                    chapterAdapter.setChapter(currentChapterIndex);
                    binding.sequenceText.setText("倒序");
                } else {
                    Drawable drawable = ContextCompat.getDrawable(getContext(),
                            R.mipmap.bookreader_order_up);
                    binding.sequenceText
                            .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    binding.sequenceText.setTag(true);
                    binding.sequenceText.setText("正序");
                    chapterAdapter.setChapter(list.size() - 1 - currentChapterIndex);
                }
                // After every toggle the view jumps to the top, whichever order is now shown.
                binding.catalogList.scrollToPosition(0);
            }
        });

        chapterAdapter.setItemClickListener(new AbstractBindingAdapter.OnItemClickListener<BookChapter>() {
            @Override
            public void onItemClick(int index, BookChapter item) {
                // With no listener, a tap only closes the popup.
                if (itemClickListener == null) {
                    dismiss();
                    return;
                }
                // When the list is reversed, the tapped row is mapped back to the original index.
                // For example, with 10 chapters, row 0 becomes index 9.
                if (Boolean.parseBoolean(binding.sequenceText.getTag().toString())) {
                    index = chapterAdapter.getData().size() - 1 - index;
                    chapterAdapter.setChapter(index);
                }
                itemClickListener.onItemClick(index, item);
                dismiss();
            }
        });

    }

    /**
     * Asks for the full screen height. getMaxHeight then caps it at 85%, so a 2000 px screen gives
     * 1700 px.
     */
    @Override
    protected int getPopupHeight() {
        return ScreenUtils.getScreenHeight();
    }

    @Override
    protected int getMaxHeight() {
        return (int) (ScreenUtils.getScreenHeight() * 0.85f);
    }

    /**
     * Replaces the adapter data with a copy of the new list. The copy is reversed when the toggle
     * is in reversed order, so the display keeps its current direction. A null list is passed
     * through as null. Nothing happens before onCreate has created the adapter.
     */
    public void updateData(BookChapterListInfo listInfo, TtsStatusEnum ttsStatus) {
        if (chapterAdapter != null) {
            List<BookChapter> list = listInfo.getList();
            if (list != null) {
                list = new ArrayList<>(list);
                if (Boolean.parseBoolean(binding.sequenceText.getTag().toString())) {
                    Collections.reverse(list);
                }
            }
            chapterAdapter.setData(list, ttsStatus);
        }
    }

    /**
     * Shows the popup again and stores the new index. After a 50 ms delay posted on the list, it
     * highlights that chapter, mirrored when the list is reversed. It does not scroll to the
     * chapter.
     */
    public void show(int currentChapterIndex) {
        this.show();
        this.currentChapterIndex = currentChapterIndex;
        if (chapterAdapter != null) {
            binding.catalogList.postDelayed(() -> {
                highlightChapter(Boolean.parseBoolean(binding.sequenceText.getTag().toString())
                        ? chapterAdapter.getData().size() - 1 - currentChapterIndex : currentChapterIndex);
            }, 50);
        }
    }

    /**
     * Receives the chapter index in original ascending order, together with the tapped chapter.
     */
    public interface ICatalogItemClickListener {
        void onItemClick(int index, BookChapter bookChapter);
    }
}
