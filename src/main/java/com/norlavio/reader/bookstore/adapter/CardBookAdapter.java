/*
 * Renders each config entry as a card: a header with title, subtitle and an optional two-colour
 * gradient, above a two-column grid of at most six books. convert builds a new CardInsideAdapter
 * for the card's inner RecyclerView and gives it the trimmed book list. It also attaches a click
 * listener that first reports the click through StatisticUtils and then opens the book detail
 * screen through ARouter. The sourceType and useFixedEid values given to the constructor are read
 * inside that listener, so they apply to every card this adapter binds.
 */
package com.norlavio.reader.bookstore.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CardBookAdapter extends BaseQuickAdapter<BookStoreConfigBean.ListDTO, BaseViewHolder> {
    /**
     * Replaced on every convert call, so it points at the inner adapter of the card bound most
     * recently; each card's RecyclerView keeps the instance that was set on it.
     */
    CardInsideAdapter cardInsideAdapter;
    int sourceType = 0;

    public CardBookAdapter(int sourceType, boolean useFixedEid) {
        super(R.layout.bookstore_fragment_book_card);
        this.sourceType = sourceType;
        this.useFixedEid = useFixedEid;
    }

    /**
     * When true, the detail screen receives the fixed eid "703" instead of the card's module eid.
     * The statistics upload still sends the module eid.
     */
    boolean useFixedEid = false;

    @Override
    protected void convert(BaseViewHolder holder, BookStoreConfigBean.ListDTO item) {
        LinearLayout llPager = holder.getView(R.id.pager_ll);
        // Card width is the screen width minus what ScreenUtils.dip2px returns for 50; on a
        // 1080-pixel screen where that call gives 150, the card is 930 pixels wide.
        int w = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(AppApplication.getApplication(), 50);
        llPager.setLayoutParams(new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT));

        cardInsideAdapter = new CardInsideAdapter();
        TextView titleTv = holder.getView(R.id.title_tv);
        TextView subTitleTv = holder.getView(R.id.sub_title_tv);
        titleTv.setText(item.getCard_name());
        subTitleTv.setText(item.getSub_title());

        LinearLayout topLl = holder.getView(R.id.top_ll);

        String bgcolor = item.getBgcolor();
        if (!TextUtils.isEmpty(bgcolor)) {
            // bgcolor holds two hex colours joined by "-"; for example "FF8800-FFCC00" gives
            // #FF8800 and #FFCC00. A value with no "-" leaves the header background unchanged, and
            // any parts after the second are ignored. A part that is not a valid colour makes
            // Color.parseColor throw IllegalArgumentException.
            String[] temps = bgcolor.split("-");
            if (temps.length > 1) {
                int colorStart = Color.parseColor("#" + temps[0]);
                int colorEnd = Color.parseColor("#" + temps[1]);
                int[] colors = {colorStart, colorEnd};
                GradientDrawable gradient = new GradientDrawable();
                gradient.setShape(GradientDrawable.RECTANGLE);
                gradient.setColors(colors);
                gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                // RIGHT_LEFT puts the first colour on the right edge and fades to the second
                // colour on the left.
                gradient.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                topLl.setBackground(gradient);
            }
        }

        RecyclerView cardRecycler = holder.findView(R.id.card_recycler);
        // With two columns, the six-book cap below fills at most three rows.
        cardRecycler.setLayoutManager(new GridLayoutManager(cardRecycler.getContext(), 2));
        cardRecycler.setAdapter(cardInsideAdapter);
        cardRecycler.setFocusableInTouchMode(false);

        List<BookStoreConfigBean.ListDTO> data;
        List<BookStoreConfigBean.ListDTO> book_list = item.getBook_list();
        // Lists longer than six are cut to their first six entries, so nine books show indices 0
        // to 5; shorter lists are shown whole.
        if (book_list.size() > 6) {
            data = book_list.subList(0, 6);
        } else {
            data = book_list;
        }

        cardInsideAdapter.setList(data);

        cardInsideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the inner adapter's trimmed list, so it is in the range 0 to 5
                // and matches the grid cell the user tapped.
                BookStoreConfigBean.ListDTO ListDTO = (BookStoreConfigBean.ListDTO) adapter.getData().get(position);

                StatisticUtils.uploadBookClick("" + item.getModuleEid(), String.valueOf(sourceType)
                        , item.getModuleName(), item.getModulePosition(), item.getModuleId(), position, ListDTO.getBook_id(), "");

                // Concatenating with "" turns the module eid into a String whatever its type,
                // matching the string extras below.
                String realEid = "" + item.getModuleEid();
                if (useFixedEid) {
                    realEid = "703";
                }

                ARouter.getInstance().build("/bookreader/BookDetailActivity")
                        .withString("readSrcEid", realEid)
                        .withString("srcEid", realEid)
                        .withString("top_source", "bookstore")
                        .withString("mBookId", ListDTO.getBook_id())
                        .withString("top_source", "bookstore")
                        .navigation();
            }
        });

    }
}
