/*
 * A frame that shows a horizontal carousel of book banners, keeps a blurred background image and a
 * title in step with the centered item, and advances to the next item every 5000 ms. setData
 * stores the list and sets the adapter; on its first call it also installs the
 * CarouselLayoutManager, the click and scroll listeners and the first autoplay post. Later calls
 * only swap the adapter. mRunnable, the idle-scroll listener and the click listener share list and
 * selectPos, and they update banner_bg and title_tv. Touch handling pauses autoplay while a finger
 * is down and keeps horizontal drags away from the parent.
 */
package com.norlavio.reader.bookstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.adapter.OverlapBannerAdapter;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;
import com.norlavio.reader.bookstore.view.carousellayoutmanager.CarouselLayoutManager;
import com.norlavio.reader.bookstore.view.carousellayoutmanager.CenterScrollListener;
import com.norlavio.reader.bookstore.view.carousellayoutmanager.CustomZoomPostLayoutListener;
import com.norlavio.reader.bookstore.view.carousellayoutmanager.DefaultChildSelectionListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CarouseLayout extends FrameLayout {

    /**
     * Shows the items, and its message queue also runs mRunnable, so start and stop post to it and
     * remove from it.
     */
    RecyclerView recyclerView;
    /**
     * When true, opening book details from a click passes eid "703" instead of "171".
     */
    boolean mIsjingPing;
    /**
     * Index last chosen by autoplay or by an item click.
     */
    int selectPos = 0;
    /**
     * Sent as the book_channel statistics parameter when an item is clicked.
     */
    int mSex;
    /**
     * Items from the last setData. It is null until then, and every position lookup in the
     * runnable and the listeners indexes into it.
     */
    List<BookStoreConfigBean.ListDTO> list;
    /**
     * Moves one item past the current center, wrapping: with 4 items and center 3, the next
     * position is 4 % 4 = 0. The wrap to 0 jumps with scrollToPosition and sets background and
     * title here directly. Other positions smooth-scroll, and the idle listener updates the views
     * when the scroll stops. The runnable reposts itself, so it repeats until stop removes it.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if ((layoutManager != null )&&(null!=list)) {
                int centerItemPosition = ((CarouselLayoutManager) layoutManager).getCenterItemPosition();
                int nextItemPosition = centerItemPosition + 1;
                Log.e("nextItemPosition",nextItemPosition+"");
                int finalnextItemPosition  = nextItemPosition%list.size();
                selectPos = finalnextItemPosition;
                if(finalnextItemPosition ==0){
                    recyclerView.scrollToPosition(finalnextItemPosition );
                    BookStoreConfigBean.ListDTO listDTO = list.get(0);
                    GlideUtils.getInstance().displayBlurImageView(banner_bg,listDTO.getImg_url(), 10, 20);
                    title_tv.setText(listDTO.getTitle());
                }else {
                    recyclerView.smoothScrollToPosition(finalnextItemPosition);
                }
                recyclerView.postDelayed(this, 5000);
            }
        }
    };
    RelativeLayout overlap_rv;
    ImageView banner_bg;
    private float mStartX;
    private float mStartY;
    /**
     * Half the system touch slop, set in the constructor, so a horizontal drag is claimed after a
     * shorter move.
     */
    private int mTouchSlop;
    private boolean mIsViewPager2Drag;
    TextView title_tv;

    public CarouseLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Runs before the children see the event. Any touch, including a tap on an item, therefore
     * cancels the pending advance and restarts the 5000 ms wait when the finger lifts or the
     * gesture ends.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                start();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getSex() {
        return mSex;
    }

    public boolean isIsjingPing() {
        return mIsjingPing;
    }

    /**
     * On down, the parent is told not to intercept. On move, that hold is kept only while the
     * horizontal distance beats both the slop and the vertical distance. With slop 8, dx 20 and dy
     * 5 keep the carousel; dx 4, or dy 30, hands the gesture back to the parent. The return defers
     * to FrameLayout, so this view does not take the events itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                //直接请求父布局不要拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 滑动距离及方向处理
                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = Math.abs(endX - mStartX);
                float distanceY = Math.abs(endY - mStartY);
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsViewPager2Drag = true;
                } else {
                    mIsViewPager2Drag = false;
                }
                getParent().requestDisallowInterceptTouchEvent(mIsViewPager2Drag);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A null bean returns with nothing changed. A null or empty list also changes no views, but it
     * has already replaced the list field. Otherwise the first item fills the background and title
     * before any scrolling.
     */
    public void setData(BookStoreConfigBean bean) {
        if(null==bean){
            return;
        }
        list = bean.getList();
        if((null==list)||(list.size()==0)){
            return;
        }
        BookStoreConfigBean.ListDTO listDTO = list.get(0);
        GlideUtils.getInstance().displayBlurImageView(banner_bg,listDTO.getImg_url(), 10, 20);
        title_tv.setText(listDTO.getTitle());
        BaseQuickAdapter<BookStoreConfigBean.ListDTO, BaseViewHolder> adapter = new OverlapBannerAdapter();
        adapter.setList(list);
        // A layout manager is present only after an earlier full setup, so only the adapter is
        // replaced. The existing listeners stay, and no new autoplay post is made here.
        if(recyclerView.getLayoutManager()!=null){
            recyclerView.setAdapter(adapter);
            return;
        }
        // orientation 0: horizontal
        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(0, true);
        layoutManager.setPostLayoutListener(new CustomZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(2);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Removes any earlier scroll listeners, so only the two added below react to scrolling.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new CenterScrollListener());
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v) {
                final int position = recyclerView.getChildLayoutPosition(v);
            }

            // Handles the same position-0 case as mRunnable. It uploads statistics with 1-based
            // module_pos and books_pos, then opens book details. The statistics eid is always
            // "171", while the navigation eid becomes "703" when mIsjingPing is set.
            @Override
            public void onItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, int nextItemPosition) {
                selectPos = nextItemPosition;
                if(nextItemPosition ==0){
                    BookStoreConfigBean.ListDTO listDTO = list.get(nextItemPosition);
                    GlideUtils.getInstance().displayBlurImageView(banner_bg,listDTO.getImg_url(), 10, 20);
                    title_tv.setText(listDTO.getTitle());
                    recyclerView.scrollToPosition(nextItemPosition);
                }else {
                    recyclerView.smoothScrollToPosition(nextItemPosition);
                }
                BookStoreConfigBean.ListDTO bookListDTO = list.get(nextItemPosition);
                String eid = "171";
                new NovelStatisticBuilder().setEid("171").addExtendParams("book_channel",
                        mSex).addExtendParams("type","overlap").addExtendParams("module_name",bean.getModuleName()).
                        addExtendParams("module_pos",bean.getModulePosition()+1).addExtendParams("module_id",bean.getId()).addExtendParams("books_pos",nextItemPosition+1)
                        .addExtendParams("bid", bookListDTO.getBook_id())
                        .upload();
                if(mIsjingPing){
                    eid = "703";
                }
                ARouter.getInstance().build("/bookreader/BookDetailActivity").withString("readSrcEid", eid).withString("srcEid", eid).withString("mBookId", bookListDTO.getBook_id()).withString("top_source", "bookstore").navigation();
            }
        }, recyclerView, layoutManager);
        // When scrolling settles, reloads the blurred background and title from the item now at
        // the center.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if ((layoutManager != null )&&(null!=list)) {
                        int centerItemPosition = ((CarouselLayoutManager) layoutManager).getCenterItemPosition();
                        BookStoreConfigBean.ListDTO listDTO = list.get(centerItemPosition);
                        banner_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        GlideUtils.getInstance().displayBlurImageView(banner_bg,listDTO.getImg_url(), 10, 20);
                        title_tv.setText(listDTO.getTitle());
                    }
                }
            }
        });
        // Schedules the first automatic advance 5000 ms after setup.
        recyclerView.postDelayed(mRunnable, 5000);

    }

    public void setIsjingPing(boolean mIsjingPing) {
        this.mIsjingPing = mIsjingPing;
    }

    public void setSex(int mSex) {
        this.mSex = mSex;
    }

    /**
     * Removes any pending mRunnable before posting, so repeated calls, such as one on every
     * ACTION_UP, keep only this post waiting.
     */
    public CarouseLayout start() {
        stop();
        recyclerView.postDelayed(mRunnable, 5000);
        return this;
    }

    public CarouseLayout stop() {
        recyclerView.removeCallbacks(mRunnable);
        return this;
    }

    public CarouseLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with no parent and then adds the result, so the inflated root becomes this frame's
     * single child, and the fields point into it.
     */
    public CarouseLayout(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.bookstore_layout_carouse, null);
        this.addView(view);
        recyclerView = view.findViewById(R.id.banner_recycler);
        overlap_rv = view.findViewById(R.id.overlap_rv);
        overlap_rv.setVisibility(VISIBLE);
        banner_bg = view.findViewById(R.id.banner_bg);
        title_tv = view.findViewById(R.id.title_tv);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop()/2;
    }
}
