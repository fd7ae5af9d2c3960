/*
 * Runs a keyword search and lists matching books, starting with the searchKey injected from the
 * launch intent. refreshData, the search button and the keyboard Enter key all send the current
 * key to the presenter, which answers through loadSearchResult or loadSearchResultFailed. A
 * successful answer fills the list and a tip line with the key and count highlighted in red; a
 * failure while the list is empty swaps the list for a no-network panel whose retry searches the
 * current key again. Keys typed here are also saved through a BookStoreSearchPresenter, and
 * tapping a result opens its book detail page.
 */
package com.norlavio.reader.bookstore.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.adapter.BookSearchResultAdapter;
import com.norlavio.reader.bookstore.bean.BookSearchResultBean;
import com.norlavio.reader.bookstore.contract.IBookStoreContract;
import com.norlavio.reader.bookstore.databinding.BookstoreSearchResultActivityBinding;
import com.norlavio.reader.bookstore.presenter.BookStoreResultPresenter;
import com.norlavio.reader.bookstore.presenter.BookStoreSearchPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;

@Route(path = "/bookstore/BookStoreResultActivity")
public class BookStoreResultActivity extends BindingAppCompatActivity<BookstoreSearchResultActivityBinding, IBookStoreContract.IBookStoreResultActivityView, BookStoreResultPresenter> implements IBookStoreContract.IBookStoreResultActivityView {
    @Autowired(name = "mSearchKey")
    String searchKey;
    /**
     * Created in initView with no data; the click listener and loadSearchResultFailed read its
     * data.
     */
    BookSearchResultAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_search_result_activity;
    }

    @Override
    public void initView() {
        initListener();

        // Fills the box with the injected key and hides the keyboard; a null or empty key leaves
        // the box untouched.
        initInputManager();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new BookSearchResultAdapter(null);
        binding.rvLocalSearchHistory.setAdapter(adapter);
        binding.rvLocalSearchHistory.setLayoutManager(manager);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //防止多次点击
                ViewClickUtil.preventViewMultipleClick(view);
                if (LoginManager.isNotLogin()){
                    return;
                }
                // Reads the activity's adapter field because the listener parameter named adapter
                // shadows it.
                String book_id = BookStoreResultActivity.this.adapter.getData().get(position).getBook_id();
                new NovelStatisticBuilder().setEid("750").addExtendParams("bid", book_id).upload();
                // Fixed source values and top_source "search" tell the detail page it was reached
                // from search results.
                ARouter.getInstance().build("/bookreader/BookDetailActivity")
                        .withString("readSrcEid", "10")
                        .withString("srcEid", "10")
                        .withString("mBookId", book_id)
                        .withString("top_source", "search")
                        .navigation();
            }
        });

        // The first search uses the injected key; refreshData is the only path here that shows the
        // loading dialog.
        refreshData();
    }

    private void initListener() {
        binding.etSearchBook.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up of Enter, so one press runs one search; returning false
                // leaves the event to the text box's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    try {
                        hideInputManager();
                        String key = binding.etSearchBook.getText().toString();
                        // Empty text aborts before searchKey is changed.
                        if (TextUtils.isEmpty(key)) return false;
                        searchKey = key;
                        new NovelStatisticBuilder().setEid("749").addExtendParams("keyword", searchKey).upload();
                        // A separate BookStoreSearchPresenter instance only records the key;
                        // results still come from mPresenter.
                        new BookStoreSearchPresenter().saveSearchKey(searchKey);
                        dismissLoadingDialog();
                        mPresenter.getSearchResult(searchKey);
                    } catch (Throwable t) {
                        // Any throwable on the Enter search path is printed and swallowed.
                        t.printStackTrace();
                    }
                }
                return false;
            }
        });
        RxUtils.onMultiClick(binding.ivBookResultBack, view -> onBackClick(view));
        RxUtils.onMultiClick(binding.tvBookSearch, view -> onSearchClick(view));
    }

    /**
     * Same search as the Enter key but without the statistics upload, and the keyboard is hidden
     * after the request is sent.
     */
    private void onSearchClick(View view) {
        String key = binding.etSearchBook.getText().toString();
        if (TextUtils.isEmpty(key)) return;
        searchKey = key;
        new BookStoreSearchPresenter().saveSearchKey(key);
        dismissLoadingDialog();
        mPresenter.getSearchResult(searchKey);
        hideInputManager();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void initInputManager() {
        if (TextUtils.isEmpty(searchKey)) return;
        binding.etSearchBook.setText(searchKey);
        // Places the cursor after the last character of the prefilled key.
        binding.etSearchBook.setSelection(searchKey.length());
        hideInputManager();
    }

    private void refreshData() {
        showLoadingDialog();
        // Uses whatever searchKey holds at the time, so a retry after a typed search repeats the
        // typed key.
        mPresenter.getSearchResult(searchKey);
    }

    @Override
    public BookStoreResultPresenter createPresenter() {
        return new BookStoreResultPresenter();
    }

    @Override
    public void loadBookChapterListInfo(String book_id, BookChapterListInfo queryCatalogue) {
    }

    @Override
    public void loadSearchResult(BookSearchResultBean bookSearchResultBean) {
        dismissLoadingDialog();
        // Reverses setEmptyView's visibility swap, so a success after a failure shows the list
        // again.
        binding.noNetLl.setVisibility(View.INVISIBLE);
        binding.rvLocalSearchHistory.setVisibility(View.VISIBLE);
        if (bookSearchResultBean == null){
            return;
        }
        List<BookSearchResultBean.ListDTO> list = bookSearchResultBean.getList();
        // A null list counts as empty only for the tip text; the adapter still receives the bean's
        // own list.
        if (list == null) list = new ArrayList<>();
        initSearchResultTips(list);
        adapter.setList(bookSearchResultBean.getList());
    }

    //设置搜索结果提示
    private void initSearchResultTips(List<BookSearchResultBean.ListDTO> list) {
        StringBuilder s = new StringBuilder();
        // The key is HTML-escaped before going into the markup that Html.fromHtml renders, so a
        // keyword such as a<b shows as typed; a null searchKey prints as "null" through
        // String.valueOf. With 3 results the count 3 appears in the second red span.
        if (list.isEmpty()) {
            s.append("没有找到“");
            s.append("<font color='#ff4343'>");
            s.append(TextUtils.htmlEncode(String.valueOf(searchKey)));
            s.append("</font>");
            s.append("”相关结果");
        } else {
            s.append("搜索“");
            s.append("<font color='#ff4343'>");
            s.append(TextUtils.htmlEncode(String.valueOf(searchKey)));
            s.append("</font>");
            s.append("”结果，共");
            s.append("<font color='#ff4343'>");
            s.append(list.size());
            s.append("</font>");
            s.append("条");
        }
        binding.tvSearchResultTip.setText(Html.fromHtml(s.toString()));
    }

    @Override
    public void loadSearchResultFailed() {
        // Earlier results stay visible when a later search fails; only an empty list gets the
        // no-network panel.
        if (adapter != null && adapter.getData().size() == 0)
            setEmptyView();
        dismissLoadingDialog();
    }


    private void setEmptyView() {
        binding.noNetLl.setVisibility(View.VISIBLE);
        binding.rvLocalSearchHistory.setVisibility(View.INVISIBLE);
        // Retry calls refreshData, which shows the loading dialog and repeats the current
        // searchKey.
        binding.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }
}
