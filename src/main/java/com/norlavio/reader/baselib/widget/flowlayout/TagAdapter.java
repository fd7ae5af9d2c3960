package com.norlavio.reader.baselib.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the tag views of a {@link TagFlowLayout} from a list of items. At most {@link #setCount}
 * tags are shown (all of them unless set).
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private int mMaxCount = Integer.MAX_VALUE;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return Math.min(mTagDatas.size(), mMaxCount);
    }

    /** Shows at most this many tags. */
    public void setCount(int count) {
        mMaxCount = count;
        notifyDataChanged();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Makes the layout build its tag views again. */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
