/*
 * Book-list screen for one category. initView sets the title and list, shows a loading dialog and
 * asks BookStoreMorePresenter for page 1 with the injected style, category and sex values. The
 * presenter answers through loadPageBooksList, which replaces the rows, loadMoreBooks, which
 * appends rows, or loadPageBooksListFailed, which shows a retry view when nothing is listed.
 * Requests and results share pageNumber: a refresh resets it, and only a non-empty page advances
 * it. Tapping a row opens the book-detail route unless the user is not logged in.
 */
package com.norlavio.reader.bookstore.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.adapter.BookStoreMoreAdapter;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;
import com.norlavio.reader.bookstore.contract.IBookStoreContract;
import com.norlavio.reader.bookstore.databinding.BookstoreMoreActivityBinding;
import com.norlavio.reader.bookstore.presenter.BookStoreMorePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;

@Route(path = "/bookstore/BookStoreCateMoreActivity")
public class BookStoreCateMoreActivity extends BindingAppCompatActivity<BookstoreMoreActivityBinding, IBookStoreContract.IBookStoreMoreActivityView, BookStoreMorePresenter>
        implements IBookStoreContract.IBookStoreMoreActivityView {

    /**
     * These fields are package-visible because BookStoreCateMoreActivity$$ARouter$$Autowired
     * assigns them directly; this one comes from the "mStyleId" extra.
     */
    @Autowired
    String styleId;
    @Autowired
    String pageName;
    @Autowired
    String cateId;

    /**
     * Filled from "mSex"; it stays 0 when that extra is missing, because the injector passes the
     * current value as the default.
     */
    @Autowired
    int sex;

    BookStoreMoreAdapter adapter;

    /**
     * Page that load-more requests next; it holds 1 while a refresh is pending and becomes 2 once
     * that refresh returns a non-empty page.
     */
    private int pageNumber = 0;

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_more_activity;
    }

    @Override
    public void initView() {
        binding.titleBar.titleView.setText(pageName);
        // Starts with no data; rows arrive later through setList or addData.
        adapter = new BookStoreMoreAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.bookListRecycler.setAdapter(adapter);
        binding.bookListRecycler.setLayoutManager(manager);
        // The dialog is dismissed in loadPageBooksList or loadPageBooksListFailed.
        showLoadingDialog();
        refreshData();
        setListener();
    }

    private void onBackClick(View view) {
        finish();
    }


    private void refreshData() {
        // Resets and then pre-increments, so the request is for page 1 and pageNumber stays 1
        // until a result arrives.
        pageNumber = 0;
        mPresenter.getCateMoreBookList(++pageNumber, styleId, cateId,sex);
    }


    private void setEmptyView() {
        // Built on a failure while the list is empty; its retry button shows the dialog again and
        // reloads page 1.
        View view = View.inflate(this, R.layout.layout_no_network, null);
        view.findViewById(R.id.retry_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                refreshData();
            }
        });
        adapter.setEmptyView(view);
    }


    private void setListener() {
        RxUtils.onMultiClick(binding.titleBar.backView, this::onBackClick);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops the load-more indicator after 500 ms without waiting for the response.
                binding.refreshLayout.finishLoadMore(500);
                // Sends pageNumber unchanged, because each non-empty page has already advanced it;
                // for example, after a good refresh it requests page 2.
                mPresenter.getCateMoreBookList(pageNumber, styleId, cateId,sex);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                ViewClickUtil.preventViewMultipleClick(view);
                // Returns without navigating when LoginManager reports the user as not logged in.
                boolean login = LoginManager.isNotLogin();
                if (login) return;

                // i is the tapped row's position in the adapter's data, so the cast depends on the
                // adapter holding ListDTO rows.
                BookMoreListBean.ListDTO listDTO = (BookMoreListBean.ListDTO) baseQuickAdapter.getData().get(i);
                ARouter.getInstance()
                        .build("/bookreader/BookDetailActivity")
                        .withString("readSrcEid","170")
                        .withString("srcEid","170")
                        .withString("mBookId",listDTO.getBook_id())
                        .withString("top_source", "bookstore")
                        .navigation();
            }
        });

    }

    @Override
    public void loadPageBooksList(BookMoreListBean result) {
        dismissLoadingDialog();
        // The refresh indicator stops even for a null result, and the current rows stay as they
        // are.
        binding.refreshLayout.finishRefresh(500);
        if (result == null) {
            return;
        }
        List<BookMoreListBean.ListDTO> list = result.getList();

        if (list != null && !list.isEmpty()) {
            // Advances only on a non-empty page; an empty page keeps both the rows and pageNumber
            // unchanged.
            pageNumber++;
            adapter.setList(list);
        }

    }

    @Override
    public void loadMoreBooks(BookMoreListBean bean) {
        //load more
        List<BookMoreListBean.ListDTO> list = bean.getList();
        // Same rule as for the first page, except that rows are appended instead of replacing the
        // list.
        if (list != null && !list.isEmpty()) {
            pageNumber++;
            adapter.addData(list);
        }

    }

    @Override
    public void loadPageBooksListFailed() {
        // set empty view
        if (adapter != null && adapter.getData().size() == 0) {
            setEmptyView();
        }
        dismissLoadingDialog();
        // false marks the refresh as failed.
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void loadBookChapterListInfo(String bookid, BookChapterListInfo infos) {

    }

    @Override
    public BookStoreMorePresenter createPresenter() {
        return new BookStoreMorePresenter();
    }

}
