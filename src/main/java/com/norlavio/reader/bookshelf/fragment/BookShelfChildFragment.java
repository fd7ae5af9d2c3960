/*
 * Shows the signed-in user's bookshelf as a three-column grid and lets the user open books or
 * select and delete them in an edit mode. Loading runs through the presenter: refreshData asks for
 * the shelf, and the presenter answers through getBookShelfSuccess or getBookShelfFailed, which
 * fill the adapter. Selection state lives in three places that must stay in step: each item's edit
 * flag, the two id sets split by the listen flag, and the select-all state pushed to the edit pop
 * listener. The host must call setCancelTextView before anything leaves edit mode, and
 * setOnEditPopEventListener before a long press can enter it.
 */
package com.norlavio.reader.bookshelf.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingBaseFragment;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.utils.ConfigUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.NetUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.baselib.widget.GridItemDecoration;
import com.norlavio.reader.baselib.widget.WarningDialog;
import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.adapter.BookShelfAdapter;
import com.norlavio.reader.bookshelf.bean.BookShelfBean;
import com.norlavio.reader.bookshelf.contract.IBookShelfContract;
import com.norlavio.reader.bookshelf.databinding.BookshelfFragmentShelfChildBinding;
import com.norlavio.reader.bookshelf.presenter.BookShelfChildPresenter;
import com.norlavio.reader.bookshelf.widget.EditPopWindowUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookShelfChildFragment extends BindingBaseFragment<BookshelfFragmentShelfChildBinding,
        IBookShelfContract.IBookShelfChildFragmentView,
        BookShelfChildPresenter> implements IBookShelfContract.IBookShelfChildFragmentView {

    /**
     * Besides the books, the adapter's list ends with one type-1 entry item, which
     * getBookShelfSuccess appends on every load.
     */
    BookShelfAdapter bookShelfAdapter;
    EditPopWindowUtils.OnEditPopEventListener editPopListener;
    /**
     * Both values are passed to the reader route as its top_source and source extras.
     */
    String topSource = "bookshelf";
    String source = "bookshelf";
    /**
     * Ids of selected items whose listen flag is not "1"; deleteBook sends them as the first
     * argument.
     */
    HashSet<String> selectedBookIds = new HashSet<>();
    /**
     * Ids of selected items whose listen flag is "1", sent separately as the second delete
     * argument.
     */
    HashSet<String> selectedAudioIds = new HashSet<>();
    int pageNum = 1;
    /**
     * Set by setReload; onResume uses it to start the first load when lazyLoad has not run yet.
     */
    boolean needReload = false;
    public boolean isEditMode = false;
    TextView cancelTextView;
    /**
     * True once the first load has started; after that, onResume and the 10001 event reload the
     * shelf.
     */
    boolean hasLoaded = false;

    @Override
    public int getLayout() {
        return R.layout.bookshelf_fragment_shelf_child;
    }

    @Override
    protected void initView() {
        // Registration happens here and is undone in onDestroy; the sticky event arriving now is
        // ignored because hasLoaded is still false.
        EventBus.getDefault().register(this);
        bookShelfAdapter = new BookShelfAdapter(null);
        binding.recyclerView.setAdapter(bookShelfAdapter);
        binding.recyclerView.addItemDecoration(new GridItemDecoration
                (3, ScreenUtils.dip2px(getContext(), 15)));
        // With the animator removed, notifyItemChanged on a toggled item redraws it at once
        // instead of animating the change.
        RecyclerView.ItemAnimator animator = binding.recyclerView.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            binding.recyclerView.setItemAnimator(null);
        }

        setListener();
        // The entry icon on the goTv view is shown only when the remote config enables the video
        // entry.
        binding.goTvBinding.icon.setVisibility(ConfigUtils.getConfig().isOpenVideoEntry() ? View.VISIBLE : View.GONE);
    }


    /**
     * Runs at most once. It does nothing until the presenter exists, and hasLoaded stays false in
     * that case, so a later call can still load.
     */
    public void lazyLoad() {
        if (hasLoaded) {
            return;
        }
        if (mPresenter != null) {
            showLoadDialog();
            refreshData();
            hasLoaded = true;
        }
    }

    /**
     * Without user info no request is made: the loading dialog is closed, and the no-network empty
     * view is shown only when the device is offline.
     */
    private void refreshData() {
        pageNum = 1;
        if (LoginManager.getUserInfo() != null) {
            loadData();
        } else {
            dismissLoadDialog();
            if (!NetUtils.isNetworkConnected()) {
                setEmptyView();
            }
        }
    }



    private void loadData() {
        // The presenter receives only interface_version "2"; pageNum is reset above but is not
        // added to this map.
        HashMap<String, String> map = new HashMap<>();
        map.put("interface_version", "2");
        mPresenter.getBookShelf(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * As a sticky subscriber, this receives the last posted EventBean when registering, but it
     * reloads only for message 10001 after the first load.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(EventBean msg) {
        if (msg != null && msg.getMessage() == 10001 && hasLoaded) {
            refreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once loaded, every resume refetches the shelf so changes made elsewhere show up. Before
        // that, it loads only if setReload was called.
        if (hasLoaded) {
            refreshData();
        }
        if (!hasLoaded && needReload) {
            lazyLoad();
        }
    }

    /**
     * The retry button refetches only for a logged-in user; a logged-out retry does nothing.
     */
    private void setEmptyView() {
        final View emptyLayout = View.inflate(getContext(), R.layout.layout_no_network, null);
        emptyLayout.findViewById(R.id.retry_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginManager.isNotLogin()) {
                    return;
                }
                refreshData();
            }
        });
        bookShelfAdapter.setEmptyView(emptyLayout);
    }

    private void setListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is closed after a fixed 1500 ms, whatever the request's
                // outcome.
                binding.refreshLayout.finishRefresh(1500);
                refreshData();
            }
        });
        bookShelfAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ViewClickUtil.preventViewMultipleClick(view);
                if (LoginManager.isNotLogin()) {
                    return;
                }

                // view type 0: book item, 1: trailing entry item
                if (adapter.getItemViewType(position) == 0) {
                    // An item already marked is unmarked here in or out of edit mode, and the
                    // select-all state is then recomputed.
                    BookShelfBean.ListBean listBean = bookShelfAdapter.getData().get(position);
                    if (listBean.isEdit()) {
                        listBean.setEdit(false);
                        if (TextUtils.equals("1", listBean.getListen())) {
                            if (selectedAudioIds.contains(listBean.getBook_id())) {
                                selectedAudioIds.remove(listBean.getBook_id());
                            }
                        } else {
                            if (selectedBookIds.contains(listBean.getBook_id())) {
                                selectedBookIds.remove(listBean.getBook_id());
                            }
                        }
                        bookShelfAdapter.notifyItemChanged(position);
                        if (isCheckAll()) {
                            if (editPopListener != null) {
                                editPopListener.setSelectContent(true);
                            }
                        } else {
                            if (editPopListener != null) {
                                editPopListener.setSelectContent(false);
                            }
                        }
                    } else if (!isEditMode) {
                        // Status "1" opens the item: listen "1" goes to the audiobook cover,
                        // anything else to the reader at its last chapter. Any other status shows
                        // the warning dialog instead.
                        if ("1".equals(listBean.getStatus())) {
                            if (TextUtils.equals("1", listBean.getListen())) {
                                AudioBookProvider.getInstance().navToAudioBookCover(getActivity(), listBean.getBook_id(),
                                        "book_shelf", "2", "2");
                            } else {
                                ARouter.getInstance().build("/bookreader/BookReaderActivity").
                                        withString("startPage", "2").withString("srcEid", "2")
                                        .withString("top_source", topSource)
                                        .withString("source", source).
                                                withString("mBookId", listBean.getBook_id()).
                                                withInt("lastChapter", listBean.getLast_chapter_sort()).
                                                navigation();
                            }
                        } else {
                            showWarnDialog();
                        }

                    } else {
                        // In edit mode a tap on an unmarked item selects it, the same as a long
                        // press.
                        checkItem(position);
                    }
                } else if (adapter.getItemViewType(position) == 1) {
                    // The trailing entry leaves edit mode before posting event 10000 for other
                    // listeners.
                    setNotEditMode();
                    EventBus.getDefault().post(new EventBean(10000));
                }
            }
        });
        bookShelfAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The event is consumed (true) even when the user is logged out or the item is the
                // trailing entry.
                if (!LoginManager.isNotLogin()) {
                    if (adapter.getItemViewType(position) == 0) {
                        checkItem(position);

                        // Edit mode is entered only when a pop listener is attached.
                        // Pull-to-refresh is disabled so a reload cannot replace the list while
                        // items are selected.
                        if (editPopListener != null) {
                            binding.refreshLayout.setEnableRefresh(false);
                            isEditMode = true;
                            editPopListener.show();
                            if (null != cancelTextView) {
                                cancelTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * A single-button dialog with fixed text; it closes on its button, on back, or on a touch
     * outside.
     */
    private void showWarnDialog() {
        WarningDialog warningDialog = new WarningDialog(getContext());
        warningDialog.setCancelable(true);
        warningDialog.setCanceledOnTouchOutside(true);

        warningDialog.setDialogTitle("下架提示");
        warningDialog.setDialogContent("应版权方要求，本书暂时下架\n您还可以继续阅读其他书籍");
        warningDialog.setDialogButtonTxt("我知道了");
        warningDialog.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warningDialog.dismiss();
            }
        });
        warningDialog.show();
    }

    /**
     * Only type-0 items count, so the trailing entry never blocks select-all. For example, three
     * books with two marked gives false, and a list with no books gives true.
     */
    private boolean isCheckAll() {
        if (bookShelfAdapter != null) {
            for (BookShelfBean.ListBean listBean : bookShelfAdapter.getData()) {
                if (listBean.getType() == 0 && !listBean.isEdit()) {
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Only item flags and the id sets change here; callers must notify the adapter themselves.
     * Unchecking clears both sets entirely, not just the ids of items in the list.
     */
    private void checkAll(boolean isChecked) {
        if (bookShelfAdapter != null) {
            for (BookShelfBean.ListBean listBean : bookShelfAdapter.getData()) {
                if (listBean.getType() == 0) {
                    if (isChecked) {
                        if (TextUtils.equals("1", listBean.getListen())) {
                            selectedAudioIds.add(listBean.getBook_id());
                        } else {
                            selectedBookIds.add(listBean.getBook_id());
                        }
                    }
                    listBean.setEdit(isChecked);
                }
            }
        }
        if (!isChecked) {
            selectedBookIds.clear();
            selectedAudioIds.clear();
        }
    }

    /**
     * Only marks an item, never unmarks it, so calling it twice on one item adds its id once. It
     * then syncs the select-all state either way.
     */
    private void checkItem(int position) {
        BookShelfBean.ListBean item = bookShelfAdapter.getData().get(position);
        if (!item.isEdit()) {
            item.setEdit(true);
            if (TextUtils.equals("1", item.getListen())) {
                selectedAudioIds.add(item.getBook_id());
            } else {
                selectedBookIds.add(item.getBook_id());
            }
            bookShelfAdapter.notifyItemChanged(position);
        }
        if (isCheckAll()) {
            if (editPopListener != null) {
                editPopListener.setSelectContent(true);
            }
        } else {
            if (editPopListener != null) {
                editPopListener.setSelectContent(false);
            }
        }
    }

    /**
     * Each set is joined with commas in HashSet iteration order. For example, {"a","b"} becomes
     * "a,b" or "b,a", and an empty set gives "", which still goes to the presenter when the other
     * set is non-empty.
     */
    public void deleteBook() {
        if (selectedBookIds.isEmpty() && selectedAudioIds.isEmpty()) {
            ToastUtils.showToastShort("请选择书籍");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        int num = 0;
        for (String id : selectedBookIds) {
            num++;
            stringBuilder.append(id);
            // The comma is skipped after the last id by comparing the running count with the set
            // size, so there is no trailing separator.
            if (num != selectedBookIds.size()) {
                stringBuilder.append(",");
            }
        }


        StringBuilder audiostringBuilder = new StringBuilder();
        int audioNum = 0;
        for (String id : selectedAudioIds) {
            audioNum++;
            audiostringBuilder.append(id);
            if (audioNum != selectedAudioIds.size()) {
                audiostringBuilder.append(",");
            }
        }
        mPresenter.deleteBook(stringBuilder.toString(), audiostringBuilder.toString());
    }

    @Override
    public void deleteBookSuccess() {
        // The sets are cleared before the reload so no deleted id stays selected. Edit mode itself
        // ends only if the reloaded shelf is empty.
        selectedBookIds.clear();
        selectedAudioIds.clear();
        refreshData();
    }

    @Override
    public void getBookShelfSuccess(BookShelfBean bookShelfBean) {
        dismissLoadDialog();
        // The list is about to be replaced, so ids from the old selection are dropped.
        selectedBookIds.clear();
        selectedAudioIds.clear();

        List<BookShelfBean.ListBean> listBeenList = bookShelfBean.getList();
        // A null or empty result becomes a fresh list so the trailing entry can still be added. An
        // empty shelf also closes edit mode when a pop listener is attached.
        if (listBeenList == null || listBeenList.size() == 0) {
            listBeenList = new ArrayList<>();
            if (isEditMode) {
                if (editPopListener != null) {
                    isEditMode = false;
                    cancelTextView.setVisibility(View.INVISIBLE);
                    editPopListener.dismiss();
                }
            }
        }

        // trailing entry item appended after the books
        BookShelfBean.ListBean listBean = new BookShelfBean.ListBean();
        listBean.setType(1);
        // The entry item is appended even to an empty list, so after any success the adapter holds
        // at least one item and the cached copy includes it.
        listBeenList.add(listBean);
        bookShelfAdapter.setList(listBeenList);
        mPresenter.saveCacheData(listBeenList);
    }

    @Override
    public void getBookShelfFailed(List<BookShelfBean.ListBean> bookShelfBeanList) {
        dismissLoadDialog();
        // The adapter's list is replaced only when it holds nothing, which after a success cannot
        // be the case because of the trailing entry. The presenter's list is used if it has items,
        // otherwise the no-network view.
        if (bookShelfAdapter != null && bookShelfAdapter.getData().size() == 0) {
            if (bookShelfBeanList != null && bookShelfBeanList.size() > 0) {
                bookShelfAdapter.setList(bookShelfBeanList);
            } else {
                setEmptyView();
            }
        }

        // Ends the pull-to-refresh indicator and marks the refresh as failed.
        binding.refreshLayout.finishRefresh(false);
    }

    public void setOnEditPopEventListener(EditPopWindowUtils.OnEditPopEventListener listener) {
        this.editPopListener = listener;
    }

    /**
     * The given view becomes the edit mode's cancel control; setNotEditMode and the empty-shelf
     * path use it directly, so it must be set before them.
     */
    public void setCancelTextView(TextView cancelTextView) {
        this.cancelTextView = cancelTextView;
        this.cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNotEditMode();
            }
        });
    }

    /**
     * Resets every selection flag and id set, redraws all items, closes the pop window and turns
     * pull-to-refresh back on, undoing what the long press set up.
     */
    public void setNotEditMode() {
        cancelTextView.setVisibility(View.INVISIBLE);
        isEditMode = false;
        checkAll(false);
        bookShelfAdapter.notifyDataSetChanged();
        if (editPopListener != null) {
            editPopListener.dismiss();
        }
        binding.refreshLayout.setEnableRefresh(true);
    }

    public EditPopWindowUtils.OnEditPopEventListener getOnEditPopEventListener() {
        return editPopListener;
    }

    public void setReload() {
        needReload = true;
    }

    /**
     * Select-all or deselect-all from outside; notifyDataSetChanged redraws every checkbox, since
     * checkAll does not notify the adapter.
     */
    public void setSelect(boolean isSelect) {
        checkAll(isSelect);
        bookShelfAdapter.notifyDataSetChanged();
    }

    @Override
    public BookShelfChildPresenter createPresenter() {
        return new BookShelfChildPresenter();
    }
}
