/*
 * Book-list screen for one style and sex. A refresh requests page 1 from
 * BookStoreMorePresenter.getMoreBookList, and each non-empty page advances pageNumber, which
 * load-more requests next. A failure while nothing is listed shows a retry view. initView also
 * uploads a page statistic with event id "206". A row click opens book detail. A child-view click
 * uploads a "207" statistic and then opens either the audio-book cover or book detail, depending
 * on the row's listen flag.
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
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.bean.BookConstant;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.adapter.BookStoreMoreAdapter;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;
import com.norlavio.reader.bookstore.contract.IBookStoreContract;
import com.norlavio.reader.bookstore.databinding.BookstoreMoreActivityBinding;
import com.norlavio.reader.bookstore.presenter.BookStoreMorePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;

@Route(path = "/bookstore/BookStoreMoreActivity")
public class BookStoreMoreActivity extends BindingAppCompatActivity<BookstoreMoreActivityBinding, IBookStoreContract.IBookStoreMoreActivityView
        , BookStoreMorePresenter> implements IBookStoreContract.IBookStoreMoreActivityView {

    /**
     * Package-visible so BookStoreMoreActivity$$ARouter$$Autowired can assign it from the
     * "mStyleId" extra.
     */
    @Autowired
    String styleId;
    @Autowired
    String pageName;

    /**
     * Filled from "mSex"; it is also sent as book_channel in both statistics through
     * getBookChannelNumber.
     */
    @Autowired
    int sex;

    BookStoreMoreAdapter adapter;

    /**
     * Page that load-more requests next: 1 while a refresh is pending, then one more after each
     * non-empty page.
     */
    private int pageNumber = 0;
    @Override
    public int getLayoutId() {
        return R.layout.bookstore_more_activity;
    }

    @Override
    public void initView(){
        // The adapter must exist before setListener runs, because that method registers click
        // listeners on it.
        adapter = new BookStoreMoreAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.bookListRecycler.setAdapter(adapter);
        binding.bookListRecycler.setLayoutManager(manager);
        binding.titleBar.titleView.setText(pageName);
        showLoadingDialog();
        refreshData();
        setListener();
        // Uploaded once for each initView call, and getBookChannelNumber fires its per-channel
        // event here as well.
        new NovelStatisticBuilder().setEid("206")
                .addExtendParams("page_name",pageName)
                .addExtendParams("book_channel",getBookChannelNumber(sex))
                .upload();

    }

    private void onBackClick(View view) {
        finish();
    }

    private void refreshData() {
        // Resets and then pre-increments, so a refresh asks for page 1; once that page comes back
        // non-empty, pageNumber is 2 and load-more asks for page 2.
        pageNumber = 0;
        mPresenter.getMoreBookList(++pageNumber,styleId,sex);
    }

    private void setEmptyView() {
        // Retry view for a failed load while nothing is listed; its button shows the dialog and
        // reloads page 1.
        View view = View.inflate(this,R.layout.layout_no_network,null);
        view.findViewById(R.id.retry_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                refreshData();
            }
        });
        adapter.setEmptyView(view);
    }

    private void setListener(){
        RxUtils.onMultiClick(binding.titleBar.backView,this::onBackClick);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops the load-more indicator after 500 ms, whatever the response turns out to
                // be.
                binding.refreshLayout.finishLoadMore(500);
                mPresenter.getMoreBookList(pageNumber,styleId, sex);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                ViewClickUtil.preventViewMultipleClick(view);
                boolean login = LoginManager.isNotLogin();
                if (login) return;
                if (adapter != null){
                    // i is the tapped row's position in the adapter's data.
                    BookMoreListBean.ListDTO listDTO = adapter.getData().get(i);
                    ARouter.getInstance()
                            .build("/bookreader/BookDetailActivity")
                            .withString("readSrcEid","170")
                            .withString("srcEid","170")
                            .withString("mBookId",listDTO.getBook_id())
                            .withString("top_source", "bookstore")
                            .navigation();
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                ViewClickUtil.preventViewMultipleClick(view);
                boolean login = LoginManager.isNotLogin();
                if (login) return;
                // Any exception from the statistic or the navigation is printed and caught, so a
                // bad tap does nothing instead of ending the activity.
                try {
                    if (adapter != null){
                        BookMoreListBean.ListDTO listDTO = adapter.getData().get(i);
                        // Statistic 207 records the page, the channel, the 1-based position (row i
                        // = 0 reports 1) and the book id before any navigation.
                        new NovelStatisticBuilder().setEid("207")
                                .addExtendParams("page_name",pageName)
                                .addExtendParams("book_channel",getBookChannelNumber(sex))
                                .addExtendParams("book_pos",i+1)
                                .addExtendParams("bid",listDTO.getBook_id())
                                .upload();
                        // A listen value of "1" marks an audio book; TextUtils.equals accepts a
                        // null listen value, and such a row goes to the else branch.
                        if (TextUtils.equals("1",listDTO.getListen())){
                            // For audio books, only the rl_top_book child opens the cover; other
                            // child views only send the statistic.
                            if (view.getId() == R.id.rl_top_book){
                                AudioBookProvider.getInstance()
                                        .navToAudioBookCover(BookStoreMoreActivity.this,listDTO.getBook_id(),"bookstore",
                                                "170","170");
                            }
                        }else {
                            // Rows that are not audio books open book detail from any child view.
                            ARouter.getInstance()
                                    .build("/bookreader/BookDetailActivity")
                                    .withString("readSrcEid","170")
                                    .withString("srcEid","170")
                                    .withString("mBookId",listDTO.getBook_id())
                                    .withString("top_source", "bookstore")
                                    .navigation();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void loadPageBooksList(BookMoreListBean result) {
        dismissLoadingDialog();
        // The refresh indicator stops even when result is null, and the rows stay as they were.
        binding.refreshLayout.finishRefresh(500);
        if (result == null)return;
        List<BookMoreListBean.ListDTO> list = result.getList();

        // Only a non-empty page replaces the rows and advances pageNumber.
        if (list != null&& !list.isEmpty()) {
            pageNumber++;
            adapter.setList(list);
        }

    }

    @Override
    public void loadMoreBooks(BookMoreListBean bean) {
        //load more
        List<BookMoreListBean.ListDTO> list = bean.getList();
        // Appends instead of replacing; an empty page leaves pageNumber unchanged, so the next
        // load-more asks for the same page again.
        if (list != null && !list.isEmpty()){
            pageNumber++;
            adapter.addData(list);
        }

    }

    @Override
    public void loadPageBooksListFailed() {
        // set empty view
        if (adapter != null && adapter.getData().size() == 0){
            setEmptyView();
        }
        dismissLoadingDialog();
        // false reports the refresh to the refresh layout as failed.
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void loadBookChapterListInfo(String bookid, BookChapterListInfo infos) {

    }

    @Override
    public BookStoreMorePresenter createPresenter() {
        return new BookStoreMorePresenter();
    }

    /**
     * Returns the channel as a decimal string (1 becomes "1"). It also fires a click event for the
     * man, woman or publishing channel, and any other value fires no event.
     */
    private static String getBookChannelNumber(int channel){
        if (channel == BookConstant.CHANNEL_MAN){
            StatisticUtils.umengEvent("BookShop_ManPage_BookClick");
        }else if (channel == BookConstant.CHANNEL_WOMAN){
            StatisticUtils.umengEvent("BookShop_WomanPage_BookClick");
        }else if (channel == BookConstant.CHANNEL_PUBLISHING){
            StatisticUtils.umengEvent("BookShop_PublishPage_BookClick");
        }

        return String.valueOf(channel);
    }

}
