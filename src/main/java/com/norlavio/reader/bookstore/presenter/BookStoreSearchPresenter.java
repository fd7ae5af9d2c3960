/*
 * Manages search keywords from two sources: hot keys loaded from the network, and a local history
 * kept in shared preferences as a JSON array of strings under "local_search_history". Saving adds
 * new keys at the front and skips duplicates. Reading turns the stored strings into KeysDTO
 * objects for the view, and clearing writes an empty string and pushes an empty list. The network
 * request reports only success; errors are printed.
 */
package com.norlavio.reader.bookstore.presenter;

import android.text.TextUtils;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.GsonUtils;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.bookstore.bean.BookSearchHotBean;
import com.norlavio.reader.bookstore.contract.IBookStoreContract;
import com.norlavio.reader.bookstore.model.BookStoreSearchModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BookStoreSearchPresenter extends BasePresenter<IBookStoreContract.IBookStoreSearchActivityView> {
    IBookStoreContract.IBookStoreSearchActivityModel model = new BookStoreSearchModel();
    /**
     * saveSearchKey removes the last entry only when the list already holds more than this many
     * keys, before adding one. Starting from 8 keys, adding a ninth gives 9; from 9, one is
     * removed and one added, so the history stays at 9.
     */
    private static final int MAX_HISTORY_SIZE = 8;

    private void onSearchHotLoaded(BookSearchHotBean bookSearchHotBean) throws Exception {
        if (getView() != null && bookSearchHotBean != null) {
            getView().loadNetHotHistory(bookSearchHotBean);
        }
    }

    /**
     * The view is updated right away instead of waiting for a reload from preferences.
     */
    public void clearLocalHistory() {
        SharedPreUtils.getInstance().putString("local_search_history", "");
        if (getView() != null) {
            getView().loadLocalHistory(new ArrayList<>());
        }
    }

    public void getLocalSearchKey() {
        List<BookSearchHotBean.KeysDTO> localData = new ArrayList<>();
        String localHistory = SharedPreUtils.getInstance().getString("local_search_history");
        List<String> list = GsonUtils.getInstance().gsonToList(localHistory, String.class);
        // When the history is empty or cannot be read, the method returns without calling the
        // view, so the view keeps whatever list it already shows.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (String key : list) {
            BookSearchHotBean.KeysDTO keysDTO = new BookSearchHotBean.KeysDTO();
            keysDTO.setName(key);
            localData.add(keysDTO);
        }
        if (getView() != null) {
            getView().loadLocalHistory(localData);
        }
    }

    public void getSearchHot() {
        Disposable disposable = model.getSearchHot(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bookSearchHotBean -> {
                    onSearchHotLoaded(bookSearchHotBean);
                }, throwable -> throwable.printStackTrace());
        mDisposable.add(disposable);
    }

    /**
     * A duplicate key is ignored and not moved to the front. If the stored text cannot be parsed
     * into a list, nothing is saved.
     */
    public void saveSearchKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String localHistory = SharedPreUtils.getInstance().getString("local_search_history");
        List<String> keys;
        if (TextUtils.isEmpty(localHistory)) {
            keys = new ArrayList<>();
        } else {
            keys = GsonUtils.getInstance().gsonToList(localHistory, String.class);
            if (keys == null) {
                return;
            }
            for (String s : keys) {
                if (TextUtils.equals(s, key)) {
                    return;
                }
            }
            if (keys.size() > MAX_HISTORY_SIZE) {
                keys.remove(keys.size() - 1);
            }
        }
        // The newest key goes first, so the history is ordered from most to least recent.
        keys.add(0, key);
        SharedPreUtils.getInstance().putString("local_search_history", GsonUtils.getInstance().gsonToJsonArray(keys).toString());
    }
}
