/*
 * Shows one bookstore category's books as a paged list with pull-to-refresh and load-more. The
 * injected styleId, pageName, styleInfoId and channel go with every page request to the presenter,
 * which answers through loadPageBooksList or loadPageBooksListFailed. pageIndex is the shared
 * paging cursor: refreshData resets it to request page 1, and each non-empty answer advances it so
 * the next load-more asks for the following page. Taps on a row or its child views require login,
 * upload statistics and open the book detail page or, for listenable books, the audio cover.
 */
package com.norlavio.reader.bookstore.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.adapter.BookStoreMoreAdapter;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;
import com.norlavio.reader.bookstore.contract.IBookStoreNaviContract;
import com.norlavio.reader.bookstore.databinding.BookstoreMoreActivityBinding;
import com.norlavio.reader.bookstore.presenter.BookStoreNaviPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;

@Route(path = "/bookstore/BookStoreNavigationActivity")
public class BookStoreNavigationActivity extends BindingAppCompatActivity<BookstoreMoreActivityBinding, IBookStoreNaviContract.IBookStoreNavigationActivityView, BookStoreNaviPresenter> implements IBookStoreNaviContract.IBookStoreNavigationActivityView {

    /**
     * Created in initView before setListener, which attaches the item listeners to it directly.
     */
    BookStoreMoreAdapter adapter;
    /**
     * Number of the page to request next; when an answer arrives while it is 1, the list is
     * replaced rather than appended.
     */
    private int pageIndex = 0;
    @Autowired(name = "mStyleId")
    String styleId;
    @Autowired(name = "mName")
    String pageName;
    @Autowired(name = "mChannel")
    int channel;
    @Autowired(name = "style_info_id")
    String styleInfoId;

    @Autowired
    String readSrcEid;//阅读来源eid

    @Autowired
    String srcEid;

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_more_activity;
    }

    @Override
    public void initView() {
        adapter = new BookStoreMoreAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.bookListRecycler.setAdapter(adapter);
        binding.bookListRecycler.setLayoutManager(manager);
        binding.titleBar.titleView.setText(pageName);
        // The loading dialog shown here is dismissed by both loadPageBooksList and
        // loadPageBooksListFailed.
        showLoadingDialog();
        refreshData();
        setListener();
        // Page-view statistic tagged with the page name and channel; the child-click event later
        // names this same eid as its source.
        new NovelStatisticBuilder()
                .setEid("206")
                .addExtendParams("page_name", pageName).addExtendParams("book_channel", channel)
                .upload();

        RxUtils.onMultiClick(binding.titleBar.backView, view -> onBackClick(view));
    }

    //刷新
    private void refreshData() {
        // Reset to 0 and then incremented, so the request always asks for page 1 and
        // loadPageBooksList replaces the list instead of appending.
        pageIndex = 0;
        pageIndex++;
        mPresenter.getHomeNaviBooksList(pageIndex, styleId, pageName, styleInfoId, channel);
    }

    @Override
    public BookStoreNaviPresenter createPresenter() {
        return new BookStoreNaviPresenter();
    }

    @Override
    public void loadPageBooksList(BookMoreListBean bookMoreListBean) {
        dismissLoadingDialog();
        // Ends the pull-to-refresh animation after a 500 ms delay on every answer, including null
        // or empty ones.
        binding.refreshLayout.finishRefresh(500);
        if (bookMoreListBean == null){
            return;
        }
        List<BookMoreListBean.ListDTO> list = bookMoreListBean.getList();
        // An empty page returns before pageIndex advances, so the next load-more asks for the same
        // page again.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Example: after a refresh pageIndex is 1, so page 1 replaces the list and pageIndex
        // becomes 2; a load-more then requests page 2, appends it and moves to 3.
        if (pageIndex == 1) {
            adapter.setList(list);
        }else{
            adapter.addData(list);
        }
        pageIndex++;
    }

    @Override
    public void loadPageBooksListFailed() {
        // The no-network view is set only when nothing is listed yet, so a failed load-more keeps
        // the rows already shown.
        if (adapter != null && adapter.getData().size() == 0)
            setEmptyView();
        dismissLoadingDialog();
        // false marks the refresh as failed.
        binding.refreshLayout.finishRefresh(false);
    }

    private void setEmptyView() {
        View view = View.inflate(this, R.layout.layout_no_network, null);
        // Retry repeats a full refresh from page 1 with the loading dialog shown.
        view.findViewById(R.id.retry_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                refreshData();
            }
        });
        adapter.setEmptyView(view);
    }

    private void setListener() {

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more indicator after 500 ms whether or not the request succeeds.
                binding.refreshLayout.finishLoadMore(500);
                // Uses the current pageIndex, which loadPageBooksList advanced after the last
                // non-empty page.
                mPresenter.getHomeNaviBooksList(pageIndex, styleId, pageName, styleInfoId, channel);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //防止多次点击
                ViewClickUtil.preventViewMultipleClick(view);
                // Taps while not logged in are dropped before any navigation.
                if (LoginManager.isNotLogin()){
                return;
                }
                // The activity's adapter field is reached through the outer class because the
                // listener parameter named adapter shadows it.
                if (BookStoreNavigationActivity.this.adapter != null) {
                    BookMoreListBean.ListDTO listDTO = BookStoreNavigationActivity.this.adapter.getData().get(position);
                    // Passes the source eids received at launch through to the detail page.
                    ARouter.getInstance().build("/bookreader/BookDetailActivity")
                            .withString("readSrcEid", readSrcEid)
                            .withString("srcEid",srcEid)
                            .withString("mBookId", listDTO.getBook_id())
                            .withString("top_source", "bookstore")
                            .navigation();
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ViewClickUtil.preventViewMultipleClick(view);
                if (LoginManager.isNotLogin()){
                    return;
                }
                // Any exception from the row lookup, statistics or navigation is printed and
                // swallowed, so the tap simply ends.
                try {
                    if (BookStoreNavigationActivity.this.adapter != null) {
                        BookMoreListBean.ListDTO listDTO = BookStoreNavigationActivity.this.adapter.getData().get(position);
                        // books_pos is 1-based: the row at position 0 is reported as 1.
                        new NovelStatisticBuilder()
                                .setEid("207").setSrcEid("206").addExtendParams("page_name", pageName)
                                .addExtendParams("book_channel", channel)
                                .addExtendParams("books_pos", position + 1).addExtendParams("bid", listDTO.getBook_id())
                                .upload();
                        // For listenable rows (listen equal to "1") only the rl_top_book child
                        // opens the audio cover and other children do nothing; any child of a
                        // non-listenable row opens the book detail page.
                        if (TextUtils.equals("1", listDTO.getListen())) {
                            if (view.getId() == R.id.rl_top_book) {
                                AudioBookProvider.getInstance().navToAudioBookCover(BookStoreNavigationActivity.this, listDTO.getBook_id(), "bookstore", "170", "170");
                            }
                        } else {
                            ARouter.getInstance().build("/bookreader/BookDetailActivity")
                                    .withString("readSrcEid", readSrcEid)
                                    .withString("srcEid", srcEid)
                                    .withString("mBookId", listDTO.getBook_id())
                                    .withString("top_source", "bookstore")
                                    .navigation();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }
}
