/*
 * Adapts a list of BookTxtPage objects to RecyclerView pages for a scrolling reader. Each page
 * item shows a title and hosts a nested RecyclerView whose ContentAdapter renders the page's
 * lines. Font colour and size come from ReadSettingManager at construction. applyPageStyle and
 * setFontSize change them, and both rebind every item. Callers can attach a touch listener and an
 * item click listener, which are wired onto item views during binding.
 */
package com.norlavio.reader.bookreader.view.updown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.bean.page.BookTxtPage;
import com.norlavio.reader.bookreader.view.page.PageStyle;

import com.norlavio.reader.bookreader.view.page.ReadSettingManager;

import java.lang.reflect.Method;
import java.util.List;

public class ReadContentAdapter extends RecyclerView.Adapter<ReadContentAdapter.PageViewHolder> {

    /**
     * Added, in sp, to the converted font size so the title is larger than the body text.
     */
    public static final int DEFAULT_LINE_GAP = 4;

    public ReadSettingManager readerConfig;

    public List<BookTxtPage> pages;

    public LayoutInflater inflater;
    public Context context;
    public PageListener pageListener;

    /**
     * Holds the content TextView of the most recently bound item and is replaced on every bind, so
     * it does not track a particular page.
     */
    public TextView contentView;

    /**
     * Captured from the first parent passed to onCreateViewHolder, which must be a RecyclerView
     * for the cast to succeed.
     */
    public RecyclerView recyclerView;

    public ItemClickListener itemClickListener;

    public View.OnTouchListener touchListener;

    // font color and size
    public int fontColor, fontSize;

    public ReadContentAdapter(Context context, List<BookTxtPage> pages) {
        this.inflater = LayoutInflater.from(context);
        this.pages = pages;
        this.readerConfig = ReadSettingManager.getInstance();
        this.context = context;
        // Uses this.context, so it must come after the assignment above; fontSize stays in pixels
        // and is converted to sp when binding.
        fontColor = ContextCompat.getColor(this.context, readerConfig.getPageStyle().getFontColor());
        fontSize = readerConfig.getTextSize();
    }

    /**
     * Only the font colour changes; notifyDataSetChanged rebinds all items so the new colour
     * reaches visible pages.
     */
    public void applyPageStyle(PageStyle pageStyle) {

        fontColor = ContextCompat.getColor(context, pageStyle.getFontColor());

        notifyDataSetChanged();
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }

    public void refreshAll() {
        super.notifyDataSetChanged();
    }

    public BookTxtPage getItem(int index) {
        return pages.get(index);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public PageViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (recyclerView == null) {
            recyclerView = (RecyclerView) parent;
        }
        View view = inflater.inflate(R.layout.item_page, parent, false);
        PageViewHolder pageViewHolder = new PageViewHolder(view);
        pageViewHolder.titleView = (TextView) view.findViewById(R.id.tv_title);
        pageViewHolder.contentTextView = (TextView) view.findViewById(R.id.tv_content);
        pageViewHolder.contentRecycler = (RecyclerView) view.findViewById(R.id.content_rv);
        pageViewHolder.errorTipsView = (TextView) view.findViewById(R.id.tv_loading_error_tips);
        return pageViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder pVewHolder, int position) {

        bindItem(position, pVewHolder);

        // When touchListener is null, the item view's existing touch listener is left as it is.
        if (touchListener != null) {
            pVewHolder.itemView.setOnTouchListener(touchListener);
        }
        // The lambda reads itemClickListener at click time but uses the position captured at bind
        // time.
        pVewHolder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null){
                itemClickListener.onItemClick(pVewHolder.itemView, position);
            }
        });
    }

    public PageListener getPageListener(){
        return pageListener;
    }

    private void bindItem(final int position, PageViewHolder pageViewHolder) {

        final BookTxtPage page = getItem(position);

        // Holders are recycled, so the error tip is hidden on every bind.
        pageViewHolder.errorTipsView.setVisibility(View.GONE);

        pageViewHolder.titleView.setText(page.getTitle());

        pageViewHolder.titleView.setTextColor(fontColor);
        pageViewHolder.contentTextView.setTextColor(fontColor);

        // Worked example: if ScreenUtils gives 16 for fontSize, the title is 20sp, the content
        // text is 16sp and its extra line spacing is 8 (16 / 2f).
        float titleSize = ScreenUtils.px2spFloat(context, fontSize) + DEFAULT_LINE_GAP;
        pageViewHolder.titleView.setTextSize(titleSize);

        int textSize = ScreenUtils.px2sp(context, fontSize);
        pageViewHolder.contentTextView.setTextSize(textSize);
        pageViewHolder.contentTextView.setLineSpacing(textSize / 2f, 1f);
        // A new ContentAdapter is built on each bind over page.lines; fontColor and fontSize are
        // applied here only to titleView and contentTextView.
        ContentAdapter adapter = new ContentAdapter(page.lines);
        pageViewHolder.contentRecycler.setAdapter(adapter);
        this.contentView = pageViewHolder.contentTextView;
        updatePageTitle(position);
        updatePageIndex(position);
    }

    public TextView getContentView() {
        return contentView;
    }

    public void onPageSelected(int position) {
    }

    public void setPageListener(PageListener l){
        pageListener = l;
    }

    private void updatePageTitle(int position){
    }

    private void updatePageIndex(int position){
    }

    /**
     * Callbacks for page start, page change by index and retry, stored through setPageListener.
     */
    public interface PageListener{
        void onPageStart();
        void onPageChanged(int index);
        void onRetry();
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentTextView;
        public TextView errorTipsView;
        public RecyclerView contentRecycler;

        public PageViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Hides the keyboard for the field's window, then calls setShowSoftInputOnFocus(false) by
     * reflection so later focus does not open it; any reflection failure is only printed.
     */
    private void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        try {
            Class<EditText> cls = EditText.class;
            Method setSoftInputShownOnFocus;
            setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the clicked item view and the adapter position captured when it was bound.
     */
    public interface ItemClickListener{
        void onItemClick(View v, int pos);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Applies only to items bound after this call.
     */
    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
