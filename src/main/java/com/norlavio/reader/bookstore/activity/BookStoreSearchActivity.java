/*
 * Lets the user start a book search from a keyword box, a list of locally saved keys and a list of
 * hot searches from the presenter. initView requests the hot list once, while onResume asks for
 * local history every time the screen comes forward. Submitting a key with the button or Enter
 * saves it through the presenter and opens BookStoreResultActivity with it as mSearchKey. Tapping
 * a history tag opens that screen without saving, and tapping a hot entry opens the book detail
 * page for its bid.
 */
package com.norlavio.reader.bookstore.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.adapter.BookSearchTagAdapter;
import com.norlavio.reader.bookstore.bean.BookSearchHotBean;
import com.norlavio.reader.bookstore.contract.IBookStoreContract;
import com.norlavio.reader.bookstore.databinding.BookstoreSearchActivityBinding;
import com.norlavio.reader.bookstore.presenter.BookStoreSearchPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

@Route(path = "/bookstore/BookStoreSearchActivity")
public class BookStoreSearchActivity extends BindingAppCompatActivity<BookstoreSearchActivityBinding, IBookStoreContract.IBookStoreSearchActivityView, BookStoreSearchPresenter> implements IBookStoreContract.IBookStoreSearchActivityView, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_search_activity;
    }

    @Override
    public void initView() {
        // Hot searches are requested once per creation; local history is requested in onResume
        // instead.
        mPresenter.getSearchHot();
        initListener();
    }

    private void initListener() {
        // All four views share onClick, which dispatches on view id.
        binding.tvSearchAction.setOnClickListener(this);
        binding.ivBookSearchBack.setOnClickListener(this);
        binding.tvClearTip.setOnClickListener(this);
        binding.ivClearIcon.setOnClickListener(this);
        binding.etSearchBook.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up of Enter; returning false leaves the event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    hideInputManager();
                    String key = binding.etSearchBook.getText().toString();
                    if (TextUtils.isEmpty(key)) return false;
                    // Unlike the search button, Enter saves and navigates without uploading any
                    // statistics.
                    mPresenter.saveSearchKey(key);
                    ARouter.getInstance()
                            .build("/bookstore/BookStoreResultActivity")
                            .withString("mSearchKey", key)
                            .navigation();
                }
                return false;
            }
        });
    }

    @Override
    public BookStoreSearchPresenter createPresenter() {
        return new BookStoreSearchPresenter();
    }

    @Override
    public void loadLocalHistory(List<BookSearchHotBean.KeysDTO> keysDTOList) {
        // A null list leaves any history adapter from an earlier call in place.
        if (keysDTOList == null) return;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // A new adapter is built on each call, and onResume triggers a new request every time;
        // this list passes true to BookSearchTagAdapter, the hot list passes false.
        BaseQuickAdapter<BookSearchHotBean.KeysDTO, BaseViewHolder> adapter = new BookSearchTagAdapter(true, keysDTOList);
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
                // Here adapter is the listener parameter, which holds the same tag list built
                // above.
                BookSearchHotBean.KeysDTO keysDTO = (BookSearchHotBean.KeysDTO) adapter.getData().get(position);
                // Null tags and tags without a name are ignored.
                if (keysDTO != null && !TextUtils.isEmpty(keysDTO.getName())) {
                    ARouter.getInstance()
                            .build("/bookstore/BookStoreResultActivity")
                            .withString("mSearchKey", keysDTO.getName())
                            .navigation();
                }
            }
        });
    }

    @Override
    public void loadNetHotHistory(BookSearchHotBean bookSearchHotBean) {
        // A null or empty keys list leaves the hot section without an adapter.
        if (bookSearchHotBean.getKeys() != null && !bookSearchHotBean.getKeys().isEmpty()) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            BaseQuickAdapter<BookSearchHotBean.KeysDTO, BaseViewHolder> adapter = new BookSearchTagAdapter(false, bookSearchHotBean.getKeys());
            binding.rvNetSearch.setAdapter(adapter);
            binding.rvNetSearch.setLayoutManager(manager);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ViewClickUtil.preventViewMultipleClick(view);
                    if (LoginManager.isNotLogin()){
                        return;
                    }
                    // Hot entries lead straight to a book by bid rather than to a keyword search.
                    BookSearchHotBean.KeysDTO keysDTO = (BookSearchHotBean.KeysDTO) adapter.getData().get(position);
                    if (keysDTO != null) {
                        ARouter.getInstance()
                                .build("/bookreader/BookDetailActivity")
                                .withString("readSrcEid", "10")
                                .withString("srcEid", "10")
                                .withString("mBookId", keysDTO.getBid())
                                .withString("top_source", "search")
                                .navigation();
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        // An empty box does nothing; otherwise the keyword goes to both the umeng event and the
        // eid statistic before being saved and passed to the result screen.
        if (v.getId() == R.id.tv_search_action) {
            String keyWord = binding.etSearchBook.getText().toString();
            if (TextUtils.isEmpty(keyWord)) return;
            HashMap<String, String> eventValue = new HashMap<>();
            eventValue.put("searchwhat", keyWord);
            StatisticUtils.umengEvent("Search_Click", eventValue);
            new NovelStatisticBuilder().setEid("749").addExtendParams("keyword", keyWord).upload();
            mPresenter.saveSearchKey(keyWord);
            ARouter.getInstance()
                    .build("/bookstore/BookStoreResultActivity")
                    .withString("mSearchKey", keyWord)
                    .navigation();
        } else if (v.getId() == R.id.iv_book_search_back) {
            finish();
        } else if (v.getId() == R.id.tv_clear_tip || v.getId() == R.id.iv_clear_icon) {
            // The clear text and the clear icon both call clearLocalHistory.
            mPresenter.clearLocalHistory();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks again for the saved keys each time the screen returns to the foreground, so keys
        // saved from the result screen are included.
        mPresenter.getLocalSearchKey();
    }
}
