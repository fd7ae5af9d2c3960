/*
 * Shows one bookstore channel's configured module list in a refreshable grid and routes taps on
 * its items. The presenter is asked for the channel config on the first lazyLoad and on
 * pull-to-refresh. It answers through loadBookStoreConfig or onLoadBookStoreConfigFailed, which
 * fill the adapter or fall back to a single empty placeholder with a retry hook. Load-more asks
 * for further guess-you-like pages, which loadGuessMoreBook stamps with module data and appends.
 * Click handlers swap in a new batch of books or open more lists, navigation pages, book details
 * or audio covers, and report statistics keyed by channel.
 */
package com.norlavio.reader.bookstore.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingBaseFragment;
import com.norlavio.reader.baselib.bean.BookConstant;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.DebugLog;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.adapter.BookStoreChildAdapter;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;
import com.norlavio.reader.bookstore.bean.GuessBookListBean;
import com.norlavio.reader.bookstore.contract.IBookStoreChildContract;
import com.norlavio.reader.bookstore.databinding.BookstoreChildFragmentBinding;
import com.norlavio.reader.bookstore.presenter.BookStoreChildPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookStoreChildFragment extends BindingBaseFragment<BookstoreChildFragmentBinding, IBookStoreChildContract.IBookStoreChildView, BookStoreChildPresenter> implements IBookStoreChildContract.IBookStoreChildView {
    /**
     * Channel id passed to every presenter call and statistic upload; it stays 0 when the
     * no-argument constructor is used.
     */
    private int channel = 0;
    /**
     * Only compared with "jingping" by isJingPing, so the null left by the no-argument constructor
     * reads as not that page.
     */
    private String pageAlias;
    /**
     * Guess-list page counter; load-more pre-increments it, so the first load-more asks for page
     * 2, then 3, and so on.
     */
    private int pageIndex = 1;
    BookStoreChildAdapter childAdapter;
    /**
     * Set by setReload so that initView starts the load itself when the view is built after the
     * request.
     */
    boolean needReload = false;
    /**
     * Passed as top_source when a book detail page is opened.
     */
    String topSource = "bookstore";
    /**
     * Guards lazyLoad so the config is requested once; only the empty view's retry clears it.
     */
    boolean loaded = false;

    @Override
    public int getLayout() {
        return R.layout.bookstore_child_fragment;
    }

    public BookStoreChildFragment(int channel, String pageAlias) {
        this.channel = channel;
        this.pageAlias = pageAlias;
    }

    public BookStoreChildFragment() {

    }

    @Override
    protected void initView() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        // The adapter is told whether this is the jingping page before any data is set on it.
        childAdapter = new BookStoreChildAdapter(BookStoreChildFragment.this, channel, getChildFragmentManager());
        childAdapter.setIsjingPing(isJingPing());
        // Vertical grid with 8 spans per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 8, RecyclerView.VERTICAL, false);
        binding.childContentRecycler.setLayoutManager(gridLayoutManager);
        binding.childContentRecycler.setAdapter(childAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more indicator is told to close after 500 ms right away, whatever the
                // request returns; the pre-increment moves pageIndex before the call.
                binding.refreshLayout.finishLoadMore(500);
                mPresenter.getGuessBookList(++pageIndex, channel);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh asks for the whole channel config again, not only the guess list.
                if (mPresenter != null) {
                    mPresenter.loadBookStoreConfig(channel);
                }
            }
        });
        setRecyclerViewClick();
        // Covers setReload having run before the view existed: the deferred load starts here,
        // once.
        if (!loaded && needReload) {
            lazyLoad();
        }

    }

    /**
     * Requests the channel config once and shows the load dialog; loaded is set only when the call
     * reaches a presenter, so a call made with no presenter can be repeated later. The result
     * arrives in loadBookStoreConfig or onLoadBookStoreConfigFailed, and both dismiss the dialog.
     */
    public void lazyLoad() {
        Log.e("onCreateView", "lazylad");
        if (loaded) {
            return;
        }
        if (mPresenter != null) {
            showLoadDialog();
            mPresenter.loadBookStoreConfig(channel);
            loaded = true;
        }

    }

    /**
     * Fires the book-click Umeng event for the man, woman and publishing channels, and none for
     * other channels. It returns the id as text, e.g. channel 2 gives "2", so every caller both
     * fires the event and gets the channel argument for its upload.
     */
    private static String getBookChannelNumber(int bookChannelId) {
        if (bookChannelId == BookConstant.CHANNEL_MAN) {
            StatisticUtils.umengEvent("BookShop_ManPage_BookClick");
        } else if (bookChannelId == BookConstant.CHANNEL_WOMAN) {
            StatisticUtils.umengEvent("BookShop_WomanPage_BookClick");
        } else if (bookChannelId == BookConstant.CHANNEL_PUBLISHING) {
            StatisticUtils.umengEvent("BookShop_PublishPage_BookClick");
        }
        return String.valueOf(bookChannelId);
    }

    /**
     * True only when pageAlias equals "jingping"; TextUtils.equals treats null as unequal.
     */
    private boolean isJingPing() {
        return TextUtils.equals("jingping", pageAlias);
    }

    private void setRecyclerViewClick() {
        // Only tv_more_tips is registered here as a child click view.
        childAdapter.addChildClickViewIds(R.id.tv_more_tips);
        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Taps are ignored when not logged in, before the double-click guard runs.
                if (LoginManager.isNotLogin()) {
                    return;
                }
                ViewClickUtil.preventViewMultipleClick(view);
                List<BookStoreConfigBean.ListDTO> data = adapter.getData();
                // The position is bounds-checked so it cannot index past the current list.
                if (position >= 0 && position < data.size()) {
                    BookStoreConfigBean.ListDTO bean = data.get(position);
                    if (bean == null) {
                        return;
                    }
                    if (view.getId() == R.id.tv_more_tips) {
                        // Codes for the title-click upload: moreTipY is "2" for a swap, "3" for
                        // the category header and "1" for a more list; bookIncludeY is "170" only
                        // in the category case.
                        String bookIncludeY = "";
                        String moreTipY = "";
                        // moreType "2" swaps the books shown under this header; "1" opens more
                        // content.
                        if (TextUtils.equals(bean.getMoreType(), "2")) {
                            //换一批
                            try {
                                List<BookStoreConfigBean.ListDTO> changeList = bean.getChangeList();
                                // There is nothing to swap without a change list, and fewer
                                // entries than one slice leave no full batch; these returns also
                                // skip the title-click upload.
                                if (changeList == null || changeList.isEmpty()) {
                                    return;
                                }
                                int styleBookLimit = bean.getStyleBookLimit();
                                if (bean.getChangeList().size() < styleBookLimit) {
                                    return;
                                }
                                // The next slice starts one limit after the stored start: with
                                // changeStart 0 and limit 3, this gives 3.
                                int startIndex = bean.getChangeStart();
                                startIndex += styleBookLimit;
                                // The start wraps to 0 when the next slice would run past the end.
                                // With limit 3 and 10 entries, starts go 3, 6, then 0 (9 + 3 >
                                // 10).
                                if (startIndex >= changeList.size() || (startIndex + styleBookLimit) > changeList.size()) {
                                    startIndex = 0;
                                }
                                // The rows right after the header, position + 1 through position +
                                // limit, are replaced in place. With the header at 4, start 3 and
                                // limit 3, rows 5, 6 and 7 take changeList entries 3, 4 and 5.
                                for (int i = 0; i < styleBookLimit; i++) {
                                    int bookPos = position + i + 1;
                                    DebugLog.d("ChangeBook", "startIndex:" + startIndex + ",changeList size:" + changeList.size());
                                    //防止出现换书改booklist size导致的异常
                                    if ((startIndex + i) >= changeList.size()) {
                                        break;
                                    }
                                    BookStoreConfigBean.ListDTO item = changeList.get(startIndex + i);
                                    // Removing and then inserting at bookPos keeps the list length
                                    // unchanged.
                                    data.remove(bookPos);
                                    DebugLog.d("ChangeBook", "bookPos:" + bookPos + ", bookId : " + item.getBook_id());
                                    data.add(bookPos, (BookStoreConfigBean.ListDTO) (item.clone()));
                                }
                                // Stores the start actually used, after any wrap, so the next tap
                                // continues from there.
                                bean.setChangeStart(startIndex);
                                adapter.notifyItemRangeChanged(position + 1, position + 1 + styleBookLimit);
                            } catch (Exception e) {
                                // A failure while swapping is only printed; the title-click upload
                                // below still runs.
                                e.printStackTrace();
                            }
                            moreTipY = "2";
                        } else if (TextUtils.equals(bean.getMoreType(), "1")) {
                            //更多
                            if (TextUtils.equals(bean.getHeaderAlias(), "fen_lei")) {
                                // The category header posts event 10002 on the default EventBus
                                // instead of opening a page.
                                EventBus.getDefault().post(new EventBean(10002));
                                moreTipY = "3";
                                bookIncludeY = "170";
                            } else {
                                //跳转到更多分类
                                ARouter.getInstance().build("/bookstore/BookStoreMoreActivity")
                                        .withString("mStyleId", bean.getStyle_id())
                                        .withString("mName", bean.getName())
                                        .withInt("mSex", channel)
                                        .navigation();
                                moreTipY = "1";
                            }

                        }
                        // Runs for every more-tips tap that gets this far, with empty codes when
                        // moreType is neither "1" nor "2".
                        StatisticUtils.uploadBookTitleClick(bean.getModuleEid() + "", bookIncludeY, getBookChannelNumber(channel), bean.getModuleName(), bean.getModulePosition(), moreTipY);
                    } else if (view.getId() == R.id.rl_book_item || view.getId() == R.id.iv_top_book) {
                        // extrInfo marks the module: "1" for yi_dai_si_tu, "2" for yi_dai_ba_tu,
                        // otherwise empty; here the statistics are reported before the book is
                        // opened.
                        String extrInfo = "";
                        StatisticUtils.umengEvent("BookShop_Book_Click");
                        if (TextUtils.equals(bean.getModuleAlias(), "yi_dai_si_tu")) {
                            extrInfo = "1";
                        } else if (TextUtils.equals(bean.getModuleAlias(), "yi_dai_ba_tu")) {
                            extrInfo = "2";
                        }
                        StatisticUtils.uploadBookClick(bean.getModuleEid() + "", getBookChannelNumber(channel),
                                bean.getModuleName(), bean.getModulePosition(), bean.getModuleId(), bean.getModuleBookPosition(),
                                bean.getBook_id(), extrInfo);
                        //跳转到书籍详情
                        if (TextUtils.equals("1", bean.getListen())) {
                            //听书
                            if (channel == BookConstant.CHANNEL_LISTEN) {
                                AudioBookProvider.getInstance().navToAudioBookCover(getActivity(), bean.getBook_id(), "listen_channel", "170", "170");

                            } else {
                                AudioBookProvider.getInstance().navToAudioBookCover(getActivity(), bean.getBook_id(), "bookstore", "170", "170");

                            }
                        } else {
                            String srcEid = bean.getModuleEid() + "";
                            if (isJingPing()) {
                                srcEid = "703";//精品用703上报
                            }
                            ARouter.getInstance().build("/bookreader/BookDetailActivity")
                                    .withString("readSrcEid", srcEid)
                                    .withString("srcEid", srcEid)
                                    .withString("top_source", topSource)
                                    .withString("mBookId", bean.getBook_id())
                                    .withString("top_source", "bookstore")
                                    .navigation();

                        }
                    }
                }
            }
        });

        // Whole-item taps run the double-click guard before the login check, the reverse of the
        // child-click order.
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ViewClickUtil.preventViewMultipleClick(view);
                if (LoginManager.isNotLogin()) {
                    return;
                }
                List<?> data = adapter.getData();
                if (position >= 0 && position < data.size()) {
                    BookStoreConfigBean.ListDTO value = (BookStoreConfigBean.ListDTO) data.get(position);
                    if (value == null) {
                        return;
                    }
                    // Middle navigation entries report eid 743 with a 1-based module_pos, so book
                    // position 0 sends 1. They then open the navigation list for their style with
                    // this channel.
                    if (TextUtils.equals(value.getAlias(), "zhong_bu_dao_hang")) {
                        //中部导航换数据入口
                        new NovelStatisticBuilder().setEid("743")
                                .addExtendParams("book_channel", channel)
                                .addExtendParams("module_id", value.getModuleId())
                                .addExtendParams("module_pos", value.getModuleBookPosition() + 1)
                                .addExtendParams("item_name", value.getSub_title()).upload();
                        String readSrcEid = value.getModuleEid() + "";
                        if (isJingPing()) {
                            readSrcEid = "703";
                        }
                        ARouter.getInstance().build("/bookstore/BookStoreNavigationActivity").withString("readSrcEid", readSrcEid)
                                .withString("srcEid", readSrcEid)
                                .withString("mStyleId", value.getStyle_id())
                                .withString("mName", value.getSub_title())
                                .withString("style_info_id", value.getId())
                                .withInt("mChannel", channel)
                                .navigation();
                    } else if (!TextUtils.isEmpty(value.getBook_id())) {
                        // This starting value is always replaced by the branches below before the
                        // upload.
                        String extrInfo = "1";
                        if (TextUtils.equals("1", value.getListen())) {
                            //听书
                            if (channel == BookConstant.CHANNEL_LISTEN) {
                                AudioBookProvider.getInstance().navToAudioBookCover(getActivity(), value.getBook_id(), "listen_channel", "170", "170");

                            } else {
                                AudioBookProvider.getInstance().navToAudioBookCover(getActivity(), value.getBook_id(), "bookstore", "170", "170");

                            }
                        } else {
                            String srcEid = "" + value.getModuleEid();
                            if (isJingPing()) {
                                srcEid = "703";//精品用703上报
                            }
                            ARouter.getInstance().build("/bookreader/BookDetailActivity")
                                    .withString("readSrcEid", srcEid)
                                    .withString("srcEid", srcEid)
                                    .withString("top_source", topSource)
                                    .withString("mBookId", value.getBook_id())
                                    .withString("top_source", "bookstore")
                                    .navigation();

                        }
                        StatisticUtils.umengEvent("BookShop_Book_Click");
                        if (TextUtils.equals(value.getModuleAlias(), "yi_dai_si_tu")) {
                            extrInfo = "1";
                        } else if (TextUtils.equals(value.getModuleAlias(), "yi_dai_ba_tu")) {
                            extrInfo = "2";
                        } else {
                            extrInfo = "";
                        }
                        StatisticUtils.uploadBookClick(value.getModuleEid() + "", getBookChannelNumber(channel),
                                value.getModuleName(), value.getModulePosition(), value.getModuleId(), value.getModuleBookPosition(),
                                value.getBook_id(), extrInfo);
                    }
                }
            }
        });
    }

    /**
     * 设置为空样式，可以让刷新按钮显示出来
     */
    private void setEmptyView() {
        // Replaces the adapter's contents with one placeholder whose alias is "empty", so it is
        // the only row shown.
        List<BookStoreConfigBean.ListDTO> data = childAdapter.getData();
        data.clear();
        BookStoreConfigBean.ListDTO list = new BookStoreConfigBean.ListDTO();
        list.setAlias("empty");
        data.add(list);
        childAdapter.setList(data);
        // Retry clears loaded so lazyLoad requests the config again instead of returning at once.
        childAdapter.setOnRetryListener(new BookStoreChildAdapter.OnRetryListener() {
            @Override
            public void retry() {
                //bookstore的adapter点击空样式刷新
                loaded = false;
                lazyLoad();
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only logs, then returns the base class's view.
        Log.e("onCreateView", "onnnn");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public BookStoreChildPresenter createPresenter() {
        return new BookStoreChildPresenter();
    }

    @Override
    public void loadBookStoreConfig(List<BookStoreConfigBean> configBeans) {
        // A null adapter means initView has not run, so the result is dropped. Otherwise the
        // presenter turns the config into rows that replace the list, the refresh ends after 500
        // ms, and the raw config is cached for the channel.
        if (childAdapter == null) {
            return;
        }

        List<BookStoreConfigBean.ListDTO> data = mPresenter.convertHomeConfigData(childAdapter, configBeans, channel);
        childAdapter.setList(data);

        binding.refreshLayout.finishRefresh(500);
        mPresenter.saveCacheData(configBeans, channel);
        dismissLoadDialog();

    }

    @Override
    public void onLoadBookStoreConfigFailed(List<BookStoreConfigBean> configBeans) {
        // Rows already shown are kept: the list is filled only while it is empty, from the beans
        // passed in when there are any, or else with the empty placeholder.
        if (childAdapter != null && childAdapter.getData().size() == 0) {
            if (configBeans != null && configBeans.size() > 0) {
                List<BookStoreConfigBean.ListDTO> data = mPresenter.convertHomeConfigData(childAdapter, configBeans, channel);
                childAdapter.setList(data);
            } else {
                onLoadGuessMoreFailed();
            }

        }
        if (binding.refreshLayout != null) {
            // Ends the refresh as failed.
            binding.refreshLayout.finishRefresh(false);
        }

        dismissLoadDialog();
    }

    @Override
    public void onLoadGuessMoreFailed() {
        // Shows the placeholder only when there are no rows, so a failed later page keeps what is
        // already shown.
        if (childAdapter != null && childAdapter.getData().size() == 0) {
            setEmptyView();
        }

    }

    /**
     * 发现更多
     */
    @Override
    public void loadGuessMoreBook(int pageIndex, GuessBookListBean value) {
        // Here pageIndex is the parameter, which shadows the field.
        DebugLog.e("pageIndex " + pageIndex);

        RecyclerView recycleView = binding.childContentRecycler;
        BookStoreChildAdapter adapter = (BookStoreChildAdapter) recycleView.getAdapter();
        List<BookStoreConfigBean.ListDTO> data = adapter.getData();
        // New rows form one module placed after the last row. If the last row has module position
        // 5, the guesses get 6; on page 2 the last row is an earlier guess, so they get 7.
        int modulePos = 0;
        if (data != null && !data.isEmpty()) {
            BookStoreConfigBean.ListDTO last = data.get(data.size() - 1);
            modulePos = last.getModulePosition() + 1;
        }

        List<BookStoreConfigBean.ListDTO> datas = value.getList();
        // A null or empty page adds nothing and does not finish the refresh.
        if (datas != null && !datas.isEmpty()) {
            binding.refreshLayout.finishRefresh(500);
            for (int i = 0; i < datas.size(); i++) {
                BookStoreConfigBean.ListDTO itemData = datas.get(i);
                // Each guess row is stamped with module eid 179, alias zuo_tu_you_wen and its
                // index within this page as its book position.
                itemData.setModuleEid(179);
                itemData.setAlias("zuo_tu_you_wen");
                itemData.setModuleName("猜你喜欢");
                itemData.setModulePosition(modulePos);
                itemData.setModuleBookPosition(i);
            }
            // Page 1 puts a header row with header alias guess_like ahead of the books and resets
            // the field counter to 1, so later load-mores continue from 2.
            if (pageIndex == 1) {
                BookStoreConfigBean.ListDTO itemData = new BookStoreConfigBean.ListDTO();
                itemData.setName("猜你喜欢");
                itemData.setAlias("header");
                itemData.setStyleBookLimit(Integer.MAX_VALUE);
                itemData.setHeaderAlias("guess_like");
                datas.add(0, itemData);
                this.pageIndex = 1;
            }
            // Appends to the existing rows and never replaces them.
            adapter.addData(datas);
        }
    }

    /**
     * Only marks that the config should load when the view is built; if initView already ran, this
     * alone starts nothing.
     */
    public void setReload() {
        this.needReload = true;
    }

}
