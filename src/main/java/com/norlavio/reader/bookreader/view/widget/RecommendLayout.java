/*
 * Shows the end-of-book view: a title saying whether the book is finished, and a window of the
 * recommended books starting at the index start. setRecListData stores the list, resets the window
 * to the start and picks the title; the change button moves the window ahead and wraps to the
 * start at the end. The listener hears both a page change and a tap on a book, and setNightMode
 * recolours the view and the adapter.
 */
package com.norlavio.reader.bookreader.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.adapter.RecommendAdapter;
import com.norlavio.reader.bookreader.view.page.PageStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The end of the book: whether it is finished or goes on, and three recommended books at a time
 * ("换一批" shows the next three); a book's button opens it.
 */
public class RecommendLayout extends LinearLayout {

    public interface OnListChangeListener {
        /** The books shown changed (a page picture of this view must be taken anew). */
        void change();

        void itemClick(String bookId);
    }

    /**
     * Number of books shown per page.
     */
    private static final int PAGE = 3;
    private final TextView titleText;
    private final TextView changeText;
    private final RecommendAdapter adapter = new RecommendAdapter(new ArrayList<>());
    private List<RecListBean.DataBean> books = new ArrayList<>();
    /**
     * Index in books of the first book shown; showPage resets it to 0 once it passes the end.
     */
    private int start;
    private OnListChangeListener listener;

    public RecommendLayout(Context context) {
        this(context, null);
    }

    public RecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.reader_recommend_layout, this, true);
        titleText = findViewById(R.id.reader_recom_title_tv);
        changeText = findViewById(R.id.reader_recom_change_tv);
        RecyclerView list = findViewById(R.id.reader_recom_rv);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setOnRecommendItemClick(book -> {
            if (listener != null) {
                listener.itemClick(book.getBook_id());
            }
        });
        changeText.setOnClickListener(v -> {
            // With 7 books start goes 0, 3, 6 (one book shown), then 9, which showPage wraps back
            // to 0.
            start += PAGE;
            showPage();
            if (listener != null) {
                // Called after the adapter has its new books, so whatever the listener does sees
                // the new page.
                listener.change();
            }
        });
    }

    public void setOnListChangeListener(OnListChangeListener listener) {
        this.listener = listener;
    }

    /** bookStatus "1": the book is finished. */
    public void setRecListData(List<RecListBean.DataBean> list, String bookStatus) {
        titleText.setText(TextUtils.equals(bookStatus, "1") ? "全书完 · 为你推荐" : "未完待续 · 作者正在努力更新中");
        // The caller's list is kept as given, not copied, so changes to it show on later pages.
        books = list == null ? new ArrayList<>() : list;
        start = 0;
        // The change button appears only with more than 3 books, since a single page already shows
        // them all.
        changeText.setVisibility(books.size() > PAGE ? VISIBLE : GONE);
        showPage();
    }

    private void showPage() {
        // This also covers an empty list: start stays 0 and the page is empty.
        if (start >= books.size()) {
            start = 0;
        }
        // A copy is handed over, so the adapter holds no view into books.
        adapter.setList(new ArrayList<>(books.subList(start, Math.min(books.size(), start + PAGE))));
    }

    public void setNightMode(boolean nightMode, PageStyle pageStyle) {
        // Night mode overrides the given style for the background and the text colour.
        PageStyle style = nightMode ? PageStyle.NIGHT : pageStyle;
        setBackgroundColor(Color.parseColor(style.getBgColor()));
        int textColor = getResources().getColor(style.getFontColor());
        titleText.setTextColor(textColor);
        changeText.setTextColor(textColor);
        // Outside night mode the adapter gets null for the button colour.
        adapter.setBtnColor(nightMode ? PageStyle.NIGHT.getBtnColor() : null);
        adapter.setNightMode(nightMode);
    }
}
