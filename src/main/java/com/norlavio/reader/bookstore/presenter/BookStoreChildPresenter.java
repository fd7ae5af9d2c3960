/*
 * Turns the book-store home configuration into the flat row list that BookStoreChildAdapter
 * renders, and loads the data behind it. loadBookStoreConfig fetches the module list through the
 * model, and on failure falls back to getCacheData, which reads what saveCacheData wrote under the
 * same prefixed key. convertHomeConfigData tags every row with module position, name and numeric
 * event ids, passes some modules straight to the adapter, and then requests the first page of the
 * guess list. Each network subscription is added to mDisposable from BasePresenter, and every view
 * callback first checks that getView() is not null.
 */
package com.norlavio.reader.bookstore.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.cache.ACache;
import com.norlavio.reader.baselib.cache.FilePathManager;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.ConfigUtils;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.TypeConversionUtils;
import com.norlavio.reader.bookstore.adapter.BookStoreChildAdapter;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;
import com.norlavio.reader.bookstore.bean.GuessBookListBean;
import com.norlavio.reader.bookstore.contract.IBookStoreChildContract;
import com.norlavio.reader.bookstore.model.BookStoreChildModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookStoreChildPresenter extends BasePresenter<IBookStoreChildContract.IBookStoreChildView> {
    public static final String STORE_CACHE_KEY_PREFIX = "bt_novel_store_";
    /**
     * Created eagerly with the presenter and shared by the config and guess-list requests.
     */
    IBookStoreChildContract.IBookStoreChildModel model = new BookStoreChildModel();

    /**
     * A null body from the guess-list request is dropped, so the view hears neither success nor
     * failure for it.
     */
    private void onGuessBooksLoaded(int page, GuessBookListBean bookListBean) throws Exception {
        if (getView() != null && bookListBean != null) {
            getView().loadGuessMoreBook(page, bookListBean);
        }
    }

    private void onGuessMoreFailed(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().onLoadGuessMoreFailed();
        }
    }

    private void onBookStoreConfigLoaded(List<BookStoreConfigBean> bookStoreConfigBeans) throws Exception {
        if (getView() != null && bookStoreConfigBeans != null) {
            getView().loadBookStoreConfig(bookStoreConfigBeans);
        }
    }

    /**
     * The throwable is ignored, and any config failure is answered with cached data instead.
     * getCacheData always reports through onLoadBookStoreConfigFailed, so the view gets its data
     * on the failure path even when the cache had something.
     */
    private void onBookStoreConfigFailed(int cacheKey, Throwable throwable) throws Exception {
        getCacheData(cacheKey);
    }

    /**
     * Walks the modules in order and appends rows for each one, rewriting fields on the incoming
     * beans in place. For each module except "lun_bo_tu" with a non-empty name, a header row comes
     * first; rows then come from the switch on the module alias. An unknown alias gets only that
     * header. If bookStoreConfigBeans is null the result is empty, but the guess-list request at
     * the end still runs.
     */
    public List<BookStoreConfigBean.ListDTO> convertHomeConfigData(BookStoreChildAdapter adapter, List<BookStoreConfigBean> bookStoreConfigBeans, int modelId) {
        List<BookStoreConfigBean.ListDTO> list = new ArrayList<>();
        if(bookStoreConfigBeans!=null) {
            boolean isLunbarExist = false;
            for (int i = 0; i < bookStoreConfigBeans.size(); i++) {
                BookStoreConfigBean bookStoreConfigBean = bookStoreConfigBeans.get(i);
                String alias = bookStoreConfigBean.getAlias();
                // Places the video entry at index 0 only on the last module, and only when no
                // "lun_bo_tu" has been seen. For modules [A, B] it is inserted at the front while
                // handling B. For [A, lun_bo_tu] it is skipped here and added by the "lun_bo_tu"
                // case right after the carousel row. The alias check keeps a single-module list
                // [lun_bo_tu] from getting the entry twice.
                if (ConfigUtils.getConfig().isOpenVideoEntry() && !isLunbarExist && i == bookStoreConfigBeans.size() - 1 && !TextUtils.equals(alias, "lun_bo_tu")) {
                    // 没有轮播图时，把视频入口放在最前面
                    BookStoreConfigBean.ListDTO tvEnterData = new BookStoreConfigBean.ListDTO();
                    tvEnterData.setAlias("type_go_tv");
                    list.add(0, tvEnterData);
                }
                String title = bookStoreConfigBean.getName();
                if (!TextUtils.equals(alias, "lun_bo_tu") && !TextUtils.isEmpty(title)) {
                    BookStoreConfigBean.ListDTO header = new BookStoreConfigBean.ListDTO();
                    header.setName(bookStoreConfigBean.getName());
                    header.setAlias("header");
                    header.setStyle_id(bookStoreConfigBean.getStyle_id());
                    // The header event id depends on the alias. For "shang_tu_xia_wen" it is 176,
                    // replaced by 178 when the module has exactly 4 items. Aliases with no branch
                    // here, such as "yi_dai_ba_tu", leave the id unset.
                    if (alias.equals("yi_dai_si_tu")) {
                        header.setModuleEid(174);
                    } else if (alias.equals("shang_tu_xia_wen")) {
                        header.setModuleEid(176);
                        if (bookStoreConfigBean.getList().size() == 4) {
                            header.setModuleEid(178);
                        }
                    } else if (alias.equals("zuo_tu_you_wen")) {
                        header.setModuleEid(180);
                    } else if (alias.equals("fen_lei")) {
                        header.setModuleEid(182);
                    }
                    // i is the module's index in the input list, not the row index in the output,
                    // so header and items of one module share the same position.
                    header.setModulePosition(i);
                    header.setMoreType(bookStoreConfigBean.getMore_type());
                    header.setStyleBookLimit(TypeConversionUtils.integerValeOf(bookStoreConfigBean.getStyle_book_limit()));
                    header.setHeaderAlias(alias);
                    // When more_type parses to 2, the header holds the module's whole item list in
                    // its change list, in addition to the rows added below.
                    if (TypeConversionUtils.integerValeOf(bookStoreConfigBean.getMore_type()) == 2) {
                        // 换一换
                        header.setChangeList(bookStoreConfigBean.getList());
                    }
                    header.setModuleName(bookStoreConfigBean.getName());
                    list.add(header);
                }

                Log.e("alias", alias);
                switch (alias) {
                    case "shang_tu_xia_wen":
                        // Every item becomes a row with event id 175, or 177 when the module has
                        // exactly 4 items, matching the 176/178 rule on its header.
                        for (int j = 0; j < bookStoreConfigBean.getList().size(); j++) {
                            BookStoreConfigBean.ListDTO listDTO = bookStoreConfigBean.getList().get(j);
                            listDTO.setModulePosition(i);
                            listDTO.setModuleEid(175);
                            if (bookStoreConfigBean.getList().size() == 4) {
                                listDTO.setModuleEid(177);
                            }
                            listDTO.setModuleId(bookStoreConfigBean.getId());
                            listDTO.setModuleName(title);
                            listDTO.setModuleBookPosition(j);
                            listDTO.setAlias(alias);
                            list.add(listDTO);
                        }
                        break;
                    case "fen_lei":
                        // Only the first item becomes a row, so the module needs at least one item
                        // or get(0) throws. The whole module bean is handed to the adapter for the
                        // category content.
                        BookStoreConfigBean.ListDTO listDTO = bookStoreConfigBean.getList().get(0);
                        listDTO.setAlias(alias);
                        listDTO.setModuleName(title);
                        listDTO.setModulePosition(i);
                        list.add(listDTO);
                        bookStoreConfigBean.setModulePosition(i);
                        bookStoreConfigBean.setModuleName(title);
                        adapter.setBookStoreCategoryBean(bookStoreConfigBean);
                        break;
                    case "ka_pian_biao_qian":
                        // Only one placeholder row with the alias is added. The card items are
                        // tagged here but go to the adapter through setCardList rather than into
                        // the row list.
                        BookStoreConfigBean.ListDTO kaPian = new BookStoreConfigBean.ListDTO();
                        kaPian.setAlias("ka_pian_biao_qian");
                        list.add(kaPian);
                        // 卡片标签包含多个数据。以 list 形式包进 ListDTO 对象里，需要依次解析出来，设置的数据用于统计
                        List<BookStoreConfigBean.ListDTO> kapianLableData = bookStoreConfigBean.getList();
                        for (int k = 0; k < kapianLableData.size(); k++) {
                            BookStoreConfigBean.ListDTO data = kapianLableData.get(k);
                            data.setModuleName(title);
                            data.setModuleEid(748);
                            data.setModuleId(bookStoreConfigBean.getId());
                            data.setModuleBookPosition(k);
                            data.setModulePosition(i);
                        }
                        adapter.setCardList(kapianLableData);
                        break;
                    case "zhong_bu_dao_hang":
                        // Every item is tagged with event id 206 and this alias, then all of them
                        // are appended as separate rows.
                        List<BookStoreConfigBean.ListDTO> centerBannerData = bookStoreConfigBean.getList();
                        for (int k = 0; k < centerBannerData.size(); k++) {
                            BookStoreConfigBean.ListDTO data = centerBannerData.get(k);
                            data.setModuleName(title);
                            data.setModuleEid(206);
                            data.setModuleId(bookStoreConfigBean.getId());
                            data.setModuleBookPosition(k);
                            data.setModulePosition(i);
                            data.setAlias("zhong_bu_dao_hang");
                        }
                        list.addAll(centerBannerData);
                        break;
                    case "lun_bo_tu":
                        // The carousel gets no header row; its single row carries the whole module
                        // bean so the adapter can read every carousel item from it.
                        BookStoreConfigBean.ListDTO lunbotu = new BookStoreConfigBean.ListDTO();
                        lunbotu.setName(bookStoreConfigBean.getName());
                        lunbotu.setAlias("lun_bo_tu");
                        bookStoreConfigBean.setModulePosition(i);
                        bookStoreConfigBean.setModuleName(title);
                        lunbotu.setBookStoreConfigBean(bookStoreConfigBean);
                        list.add(lunbotu);
                        if (ConfigUtils.getConfig().isOpenVideoEntry()) {
                            // 视频入口紧跟在轮播图后面
                            BookStoreConfigBean.ListDTO tvEnterData = new BookStoreConfigBean.ListDTO();
                            tvEnterData.setAlias("type_go_tv");
                            list.add(tvEnterData);
                        }
                        // Setting this keeps the check above from also putting a video entry at
                        // index 0 when this module comes before the last one.
                        isLunbarExist = true;
                        break;
                    case "yi_dai_ba_tu":
                    case "yi_dai_si_tu":
                        // The first item is shown as a "zuo_tu_you_wen" row (event id 172), and
                        // items from index 1 on are relabelled "shang_tu_xia_wen" (event id 173).
                        // Both layouts are reused for this module, and the original alias is kept
                        // in moduleAlias on the later items. Needs at least one item, or get(0)
                        // throws.
                        BookStoreConfigBean.ListDTO oneCover = bookStoreConfigBean.getList().get(0);
                        oneCover.setModulePosition(i);
                        oneCover.setModuleName(title);
                        oneCover.setModuleBookPosition(0);
                        oneCover.setModuleEid(172);
                        oneCover.setAlias("zuo_tu_you_wen");
                        list.add(oneCover);
                        for (int m = 1; m < bookStoreConfigBean.getList().size(); m++) {
                            BookStoreConfigBean.ListDTO multiCover = bookStoreConfigBean.getList().get(m);
                            multiCover.setAlias("shang_tu_xia_wen");
                            multiCover.setModulePosition(i);
                            multiCover.setModuleAlias(alias);
                            multiCover.setModuleId(bookStoreConfigBean.getId());
                            multiCover.setModuleName(title);
                            multiCover.setModuleBookPosition(m);
                            multiCover.setModuleEid(173);
                            list.add(multiCover);
                        }
                        break;
                    case "zuo_tu_you_wen":
                        // style_book_limit caps how many rows are shown. With limit 3 and 5 items,
                        // all 5 are tagged but only items 0 to 2 are added. A limit of 0 adds
                        // none.
                        int remainder = TypeConversionUtils.integerValeOf(bookStoreConfigBean.getStyle_book_limit());
                        for (int m = 0; m < bookStoreConfigBean.getList().size(); m++) {
                            BookStoreConfigBean.ListDTO coverDTO = bookStoreConfigBean.getList().get(m);
                            coverDTO.setModulePosition(i);
                            coverDTO.setModuleId(bookStoreConfigBean.getId());
                            coverDTO.setModuleName(title);
                            coverDTO.setModuleBookPosition(m);
                            coverDTO.setModuleEid(179);
                            coverDTO.setAlias(alias);
                            // 这里是根据要展示的数量进行过滤数据
                            if (m < remainder) {
                                list.add(coverDTO);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Runs on every conversion, including a null input, so page 1 of the guess list is
        // requested each time the config is converted.
        getGuessBookList(1, modelId);
        return list;
    }

    /**
     * Sends page_index as the only extra parameter. A success goes to loadGuessMoreBook together
     * with the page number so the view can tell a first load from a later page, and any error goes
     * to onLoadGuessMoreFailed.
     */
    public void getGuessBookList(int page, int modelId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page_index", String.valueOf(page));
        Disposable disposable = model.getGuessListBooks(RequestParamsUtils.getRequestParams(paramsMap), modelId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bookListBean -> {
                    onGuessBooksLoaded(page, bookListBean);
                }, throwable -> onGuessMoreFailed(throwable));
        mDisposable.add(disposable);
    }

    public void loadDefaultGuessLike(List<BookStoreConfigBean.ListDTO> data, int page) {
    }

    /**
     * 获取缓存的数据
     *
     * @param cacheKey
     */
    public void getCacheData(int cacheKey) {
        // Reads the cached config on the schedulers from SchedulerProvider. The result always goes
        // to onLoadBookStoreConfigFailed, and a read error sends an empty list there.
        Observable.create(new ObservableOnSubscribe<List<BookStoreConfigBean>>() {
            @Override
            public void subscribe(@androidx.annotation.NonNull ObservableEmitter<List<BookStoreConfigBean>> emitter) {
                ACache aCache = ACache.get(new File(FilePathManager.getInstance().getPathStoreData()));
                // The key is the prefix plus cacheKey, for example "bt_novel_store_3" for cacheKey
                // 3, which is the same key saveCacheData writes.
                List<BookStoreConfigBean> datas = (List<BookStoreConfigBean>) aCache.getListObject(STORE_CACHE_KEY_PREFIX + cacheKey, new TypeToken<List<BookStoreConfigBean>>() {
                }.getType());
                if (datas == null) {
                    datas = new ArrayList<BookStoreConfigBean>();
                }
                emitter.onNext(datas);
                emitter.onComplete();
            }
        }).compose(SchedulerProvider.getInstance().<List<BookStoreConfigBean>>applySchedulers())
                .subscribe(new Observer<List<BookStoreConfigBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<BookStoreConfigBean> data) {
                        Log.e("list", "list" + data);
                        if (getView() != null) {
                            getView().onLoadBookStoreConfigFailed(data);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (getView() != null) {
                            getView().onLoadBookStoreConfigFailed(new ArrayList<BookStoreConfigBean>());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 缓存数据
     *
     * @param datas
     */
    public void saveCacheData(List<BookStoreConfigBean> datas, int cacheKey) {
        // Writes on the io scheduler and does not report back to the view. A later getCacheData
        // with the same cacheKey reads this list.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@androidx.annotation.NonNull ObservableEmitter<Object> emitter) {
                ACache aCache = ACache.get(new File(FilePathManager.getInstance().getPathStoreData()));
                aCache.putObject(STORE_CACHE_KEY_PREFIX + cacheKey, datas);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
        mDisposable.add(disposable);
    }

    /**
     * No extra request parameters are sent. A successful load is not written to the cache here;
     * saveCacheData must be called separately for the cache fallback to have data.
     */
    public void loadBookStoreConfig(int cacheKey) {
        Disposable disposable = model.getBookStoreConfig(RequestParamsUtils.getRequestParams(null), cacheKey)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bookStoreConfigBeans -> onBookStoreConfigLoaded(bookStoreConfigBeans),
                        throwable -> onBookStoreConfigFailed(cacheKey, throwable));
        mDisposable.add(disposable);
    }
}
