/*
 * Shows the signed-in user's reading history as a paged, pull-to-refresh list with a banner of up
 * to five daily picks on top. Data is loaded in pages through BookRecordPresenter and arrives in
 * getBookRecordInfoSuccess or getBookRecordInfoFail, keyed by the shared pageIndex. Page 1
 * replaces the list and may append a recommendation section; later pages append. Loading is
 * deferred: lazyLoad does the first fetch once. After that, onResume and a sticky EventBus message
 * trigger refreshes, and setReload lets onResume start the first fetch. Taps on items and banners
 * open the reader or audio cover, or a takedown dialog for unavailable books.
 */
package com.norlavio.reader.bookshelf.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.BindingBaseFragment;
import com.norlavio.reader.baselib.bean.BookRecordBean;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.ConfigUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.NetUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.baselib.widget.WarningDialog;
import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.adapter.BookRecordAdapter;
import com.norlavio.reader.bookshelf.adapter.BookRecordBannerAdapter;
import com.norlavio.reader.bookshelf.bean.RecordListBean;
import com.norlavio.reader.bookshelf.contract.IBookShelfContract;
import com.norlavio.reader.bookshelf.databinding.BookshelfFragmentShelfRecordBinding;
import com.norlavio.reader.bookshelf.presenter.BookRecordPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阅读记录
 */
public class BookRecordFragment extends BindingBaseFragment<BookshelfFragmentShelfRecordBinding,
        IBookShelfContract.IBookRecordFragmentView, BookRecordPresenter> implements IBookShelfContract.IBookRecordFragmentView {
    /**
     * 1-based page counter shared by the load callbacks; it is reset to 1 on refresh, raised by
     * load-more and lowered on an empty failed load-more.
     */
    int pageIndex = 1;
    BookRecordAdapter recordAdapter;
    /**
     * Pixel height left for history rows; used to decide whether the first page is short enough to
     * append recommendations.
     */
    int availableHeight;
    boolean reloadRequested = false;
    String topSource = "record";
    String source = "record";
    /**
     * Becomes true once the first lazy fetch has started; afterwards, onResume and the EventBus
     * message refresh directly.
     */
    boolean lazyLoaded = false;

    @Override
    public int getLayout() {
        return R.layout.bookshelf_fragment_shelf_record;
    }

    @Override
    protected void initView() {
        // Registration is paired with unregister in onDestroy; the subscriber is sticky, so a
        // previously posted EventBean may be delivered here immediately.
        EventBus.getDefault().register(this);
        recordAdapter = new BookRecordAdapter(null);
        binding.recyclerView.setAdapter(recordAdapter);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);

        // Example: screen height 2400, status bar 80, navigation bar 120, and dip2px(130)
        // returning 390 give availableHeight = 2400 - 200 - 390 = 1810.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        int navigationBarHeight = 0;
        if (ImmersionBar.hasNavigationBar(this)) {
            navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        }
        int statusBarHeightOnly = statusBarHeight + navigationBarHeight;
        availableHeight = ScreenUtils.getScreenHeight() - statusBarHeightOnly - ScreenUtils.dip2px(getContext(), 130);
        setListener();

        StatisticUtils.umengEvent("ReadRecordPage_View");
        new NovelStatisticBuilder()
                .setEid("1")
                .upload();

        // The icon in the go-to entry is shown only when the remote config enables the video
        // entry.
        binding.goTvBinding.icon.setVisibility(ConfigUtils.getConfig().isOpenVideoEntry()? View.VISIBLE: View.GONE);
    }


    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("interface_version", "2");
        // Sends the current pageIndex, so callers must set it before calling.
        params.put("page_index", String.valueOf(pageIndex));
        mPresenter.getBookRecordInfo(params);
    }

    /**
     * Only takes effect in onResume, and only while the first lazy load has not yet run.
     */
    public void setReload() {
        reloadRequested = true;
    }


    /**
     * Appends a type-1 divider row, then the recommendations flagged with setIs_rec(true). Nothing
     * is added when rec_list is null or empty. This changes the beans in rec_list itself.
     */
    private void addRecommendList(List<BookRecordBean> bookRecordBeanList, List<BookRecordBean> rec_list) {
        if (rec_list!=null && rec_list.size()!=0) {
            BookRecordBean divider = new BookRecordBean();
            divider.setType(1);
            bookRecordBeanList.add(divider);
            for (int i=0;i<rec_list.size(); i++) {
                rec_list.get(i).setIs_rec(true);
            }
            bookRecordBeanList.addAll(rec_list);
        }
    }


    private void setListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner is closed on a 500 ms timer rather than when data arrives.
                refreshLayout.finishRefresh(500);
                refreshData();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // The page is advanced before the request; an empty failed load-more rolls it back
                // in getBookRecordInfoFail.
                pageIndex++;
                loadData();
            }
        });


        recordAdapter.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ViewClickUtil.preventViewMultipleClick(view);
                if(LoginManager.isNotLogin()){
                    return;
                }
                // Only view type 0 (a real history row) opens the reader; dividers and
                // placeholders are ignored.
                if (adapter.getItemViewType(position) != 0){
                    return;
                }
                StatisticUtils.umengEvent("Continue_Read_Click");
                new NovelStatisticBuilder()
                        .setEid("284")
                        .setSrcEid("1")
                        .upload();

                if (recordAdapter != null && recordAdapter.getData() != null){
                    BookRecordBean bookRecordBean = recordAdapter.getData().get(position);
                    // Status "1" means the book can be opened and the reader resumes at
                    // chapter_sort; any other status shows the takedown notice instead.
                    if ("1".equals(bookRecordBean.getStatus())) {
                        ARouter.getInstance()
                                .build("/bookreader/BookReaderActivity")
                                .withString("startPage", "1")
                                .withString("srcEid", "1")
                                .withString("top_source",topSource)
                                .withString("source",source)
                                .withString("mBookId", bookRecordBean.getBook_id())
                                .withInt("lastChapter", bookRecordBean.getChapter_sort())
                                .navigation();
                    } else {
                        WarningDialog dialog = new WarningDialog(getContext());
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setDialogTitle("下架提示");
                        dialog.setDialogContent("应版权方要求，本书暂时下架\n您还可以继续阅读其他书籍");
                        dialog.setDialogButtonTxt("我知道了");
                        dialog.setOnButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });

        recordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Any exception in this handler, such as an out-of-range position, is printed and
                // swallowed.
                try {
                    ViewClickUtil.preventViewMultipleClick(view);
                    if(LoginManager.isNotLogin()){
                        return;
                    }

                    if (recordAdapter == null || recordAdapter.getData() == null){
                        return;
                    }
                    BookRecordBean bookRecordBean = recordAdapter.getData().get(position);
                    if(bookRecordBean == null){
                        return;
                    }
                    if ("1".equals(bookRecordBean.getStatus())) {
                        // Listen "1" sends a tap on the cover to the audio book page; otherwise
                        // the same cover tap opens the text reader. Taps on other child views do
                        // nothing for available books.
                        if(TextUtils.equals("1", bookRecordBean.getListen())){
                            // 听书
                            if (view.getId()==R.id.iv_top_book) {
                                AudioBookProvider.getInstance().navToAudioBookCover(BookRecordFragment.this.getActivity(),
                                        bookRecordBean.getBook_id(), "record", "1", "1");
                            }
                        }else{
                            if (view.getId()==R.id.iv_top_book) {
                                ARouter.getInstance()
                                        .build("/bookreader/BookReaderActivity")
                                        .withString("startPage", "1")
                                        .withString("srcEid", "1")
                                        .withString("top_source",topSource)
                                        .withString("source",source)
                                        .withString("mBookId", bookRecordBean.getBook_id())
                                        .withInt("lastChapter", bookRecordBean.getChapter_sort())
                                        .navigation();
                            }
                        }

                    } else {
                        // For unavailable books, any child tap shows the notice, whatever view was
                        // tapped.
                        WarningDialog dialog = new WarningDialog(getContext());
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setDialogTitle("下架提示");
                        dialog.setDialogContent("应版权方要求，本书暂时下架\n您还可以继续阅读其他书籍");
                        dialog.setDialogButtonTxt("我知道了");
                        dialog.setOnButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleBannerClick(Object obj, int position) {
        // Banner data is cast to DayRecBean, so the banner must only be fed that type, as
        // setBannerViewData does.
        onBannerClick((RecordListBean.DayRecBean) obj, position);
    }

    private void setBannerViewData(List<RecordListBean.DayRecBean> bannerBeanList) {
        List<RecordListBean.DayRecBean> newBannerBeanList = bannerBeanList;
        // Caps the banner at five items. subList is a view, so label edits below also change the
        // caller's list.
        if (bannerBeanList.size() > 5) {
            newBannerBeanList = bannerBeanList.subList(0, 5);
        }
        for (int i = 0; i < newBannerBeanList.size(); i++) {
            RecordListBean.DayRecBean dayRecBean = newBannerBeanList.get(i);
            String label = dayRecBean.getLabel();
            if (!TextUtils.isEmpty(label)) {
                // A label such as "a,b" becomes ["a","b"]; empty or null labels leave labelList
                // unset.
                String[] split = label.split(",");
                dayRecBean.setLabelList(Arrays.asList(split));
            }
        }
        BookRecordBannerAdapter bookShelfBannerAdapter = new BookRecordBannerAdapter(newBannerBeanList, getContext());
        binding.topBanner
                .setAdapter(bookShelfBannerAdapter)
                .setIndicator(new CircleIndicator(AppApplication.getApplication().getApplicationContext()))
                .setIndicatorSelectedColor(getResources().getColor(R.color.color_ff2146))
                .setIndicatorNormalColor(getResources().getColor(R.color.color_949BAD))
                .setBannerRound(ScreenUtils.dip2px(AppApplication.getApplication().getApplicationContext(), 5))
                .start();
        binding.topBanner.setLoopTime(3000);
        // The adapter's button clicks and the banner's own clicks both lead to onBannerClick with
        // the same position.
        bookShelfBannerAdapter.setOnBannerButtonClick(new BookRecordBannerAdapter.OnBannerButtonClick() {
            @Override
            public void click(RecordListBean.DayRecBean bean, int position) {
                onBannerClick(bean, position);
            }
        });
        binding.topBanner.setOnBannerListener((data, position) -> {
            handleBannerClick(data, position);
        });
    }



    //banner点击
    private void onBannerClick(RecordListBean.DayRecBean bean, int position) {
        // Null beans are ignored.
        if (bean != null) {

            String bid = bean.getBook_id();
            String channel = bean.getChannel();

            new NovelStatisticBuilder()
                    .setEid("741")
                    .addExtendParams("book_channel", channel)
                    .addExtendParams("bid", bid)
                    .addExtendParams("books_pos", position + 1)
                    .upload();

            ARouter.getInstance()
                    .build("/bookreader/BookReaderActivity")
                    .withString("mBookId", bid)
                    .navigation();
        }

    }


    private void setEmptyView() {
        // A fresh no-network view replaces any earlier empty view each time this runs.
        View emptyView = View.inflate(getContext(), R.layout.layout_no_network, null);
        emptyView.findViewById(R.id.retry_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry does nothing when logged out; otherwise it shows the loading dialog and
                // reloads from page 1.
                if(LoginManager.isNotLogin()){
                    return;
                }
                showLoadDialog();
                refreshData();
            }
        });
        recordAdapter.setEmptyView(emptyView);
    }

    @Override
    public void getBookRecordInfoSuccess(final RecordListBean bookRecordInfo) {
        Log.e("bookrecord", "bookrecord--getBookRecordInfoSuccess");
        dismissLoadDialog();
        // A null response leaves the list, banner and dialog state unchanged apart from the dialog
        // being dismissed.
        if (bookRecordInfo == null){
            return;
        }
        //操作list
        List<BookRecordBean> bookRecordBeanList = bookRecordInfo.getList();
        if (bookRecordBeanList == null ) {
            bookRecordBeanList = new ArrayList<>();
        }

        if (pageIndex==1) {
            if (bookRecordBeanList.isEmpty()) {
                // An empty first page gets a type-2 placeholder row, followed by recommendations
                // if any exist.
                BookRecordBean divider = new BookRecordBean();
                divider.setType(2);
                bookRecordBeanList.add(divider);

                addRecommendList(bookRecordBeanList, bookRecordInfo.getRec_list());
            } else {
                // Example: if dip2px(100) returns 300, five rows take 1500 px, which is under an
                // availableHeight of 1810, so recommendations are appended; seven rows take 2100
                // px and get none.
                int currentHeight = bookRecordBeanList.size()*ScreenUtils.dip2px(getContext(), 100);
                if (availableHeight > currentHeight) {
                    // 需要显示推荐列表
                    addRecommendList(bookRecordBeanList, bookRecordInfo.getRec_list());
                }
            }

        }

        if (pageIndex == 1) {
            recordAdapter.setList(bookRecordBeanList);
        } else {
            // Later pages are appended, even when empty, and pageIndex is not rolled back in that
            // case.
            recordAdapter.addData(bookRecordBeanList);
        }

        if (pageIndex == 1) {
            // The banner is rebuilt only on page 1; getDay_rec must be non-null here, because
            // setBannerViewData calls size on it.
            setBannerViewData(bookRecordInfo.getDay_rec());
        }
        dismissLoadDialog();
        if (bookRecordBeanList.size() > 0) {
            //缓存阅读记录
            mPresenter.saveCacheData(bookRecordBeanList,pageIndex);
        }
    }

    @Override
    public void getBookRecordInfoFail(List<BookRecordBean> bookRecordBeanList) {
        dismissLoadDialog();
        // A non-empty fallback list, presumably cached, is shown like a successful page.
        if(bookRecordBeanList != null && bookRecordBeanList.size() > 0){
            if (pageIndex == 1) {
                recordAdapter.setList(bookRecordBeanList);
            } else {
                recordAdapter.addData(bookRecordBeanList);
            }
        }else{
            if (pageIndex == 1) {
                setEmptyView();
            } else {
                // Undoes the load-more increment so the next load-more requests the same page
                // again.
                pageIndex--;
            }
        }
        binding.refreshLayout.finishRefresh(false);
        dismissLoadDialog();

    }



    private void refreshData() {
        // Every refresh restarts at page 1, so the success callback replaces the list instead of
        // appending.
        pageIndex = 1;
        // Without user info no request is made; the empty view appears only when there is also no
        // network.
        if(LoginManager.getUserInfo() != null){
            loadData();
        }else {
            dismissLoadDialog();
            if(!NetUtils.isNetworkConnected()){
                setEmptyView();
            }

        }
    }

    @Override
    public BookRecordPresenter createPresenter() {
        return new BookRecordPresenter();
    }


    public void lazyLoad() {
        if (lazyLoaded == true) {
            return;
        }
        // If the presenter is not ready yet, lazyLoaded stays false so a later call can retry.
        if (mPresenter != null) {
            showLoadDialog();
            refreshData();
            lazyLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first load, every resume refreshes page 1. Before it, a resume loads only if
        // setReload was called.
        if (lazyLoaded) {
            refreshData();
        }
        if (!lazyLoaded && reloadRequested) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, matching the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventBean event) {
        if(event == null){
            return;
        }
        // Only message 10001 triggers a refresh, and only after the first lazy load; earlier
        // events are ignored.
        if (event.getMessage() == 10001 && lazyLoaded) {
            refreshData();
        }
    }
}
