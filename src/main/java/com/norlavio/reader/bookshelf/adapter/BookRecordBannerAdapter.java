/*
 * Banner pages for the day's recommended books. onCreateHolder inflates bookshelf_item_banner and
 * caches its views in BannerViewHolder. onBindView fills the cover, title and detail text, feeds
 * the page's label list to a nested BannerLabelAdapter, and wires the read button to the
 * OnBannerButtonClick listener. The listener is read when a click happens, so it can be set before
 * or after pages are bound.
 */
package com.norlavio.reader.bookshelf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.bean.RecordListBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BookRecordBannerAdapter extends BannerAdapter<RecordListBean.DayRecBean, BookRecordBannerAdapter.BannerViewHolder> {
    Context context;

    public BookRecordBannerAdapter(List<RecordListBean.DayRecBean> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, RecordListBean.DayRecBean data, int position, int size) {
        // A new horizontal grid with one row is set on every bind, so the labels are laid out side
        // by side in a single line.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        holder.labelRecycler.setLayoutManager(layoutManager);
        // The label adapter is created only on the first bind of a holder and kept after that;
        // later binds just replace its list through setList.
        if (holder.labelRecycler.getAdapter() == null) {
            BannerLabelAdapter layoutBinder = new BannerLabelAdapter();
            holder.labelRecycler.setAdapter(layoutBinder);
        }
        if (holder.labelRecycler.getAdapter() != null) {
            ((BannerLabelAdapter) holder.labelRecycler.getAdapter()).setList(data.getLabelList());
        }
        GlideUtils.getInstance().displayImageView(data.getThumb(), holder.coverImage);
        holder.titleView.setText(data.getName());
        holder.detailView.setText(data.getTitle());
        // The listener is set again on every bind so that it captures this page's data and
        // position rather than those of whatever page the recycled holder showed before. If no
        // OnBannerButtonClick is set, a click does nothing.
        holder.readView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.click(data, position);
                }
            }
        });
    }

    @Override
    public BookRecordBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the banner's RecyclerView attaches the item view itself.
        return new BannerViewHolder(inflater.inflate(R.layout.bookshelf_item_banner, parent, false));

    }

    /**
     * Looks up each child view once when the holder is created, so binding does not repeat the
     * findViewById calls.
     */
    static final class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView coverImage;
        TextView titleView;
        TextView detailView;
        RecyclerView labelRecycler;
        TextView readView;

        BannerViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.book_iv);
            titleView = itemView.findViewById(R.id.title_tv);
            detailView = itemView.findViewById(R.id.detail_tv);
            labelRecycler = itemView.findViewById(R.id.label_recycler);
            readView = itemView.findViewById(R.id.read_tv);
        }
    }

    /**
     * Null until setOnBannerButtonClick is called; onClick checks it each time.
     */
    OnBannerButtonClick onButtonClickListener;

    public void setOnBannerButtonClick(OnBannerButtonClick onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnBannerButtonClick {
        void click(RecordListBean.DayRecBean item, int position);
    }

}
