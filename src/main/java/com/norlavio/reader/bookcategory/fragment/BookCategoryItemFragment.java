/*
 * Shows one book channel as a paged book list whose top rows are filter groups, with a collapsed
 * bar that summarises the current picks. lazyLoad asks the presenter for the filter groups.
 * loadFilterSuccess adds a default "全部" entry to each group and starts a page-1 search.
 * multipleSearchSuccess or multipleSearchFailed then builds or extends the list. A tag click in
 * either adapter updates the shared filterGroups and selectedFilters, rewrites the bar text and
 * restarts at page 1, while load-more moves page forward. Scrolling swaps between the collapsed
 * bar and the expanded filter panel.
 */
package com.norlavio.reader.bookcategory.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingBaseFragment;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.ConfigUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.bookcategory.R;
import com.norlavio.reader.bookcategory.adapter.BookCategoryAdapter2;
import com.norlavio.reader.bookcategory.adapter.FilterAdapter;
import com.norlavio.reader.bookcategory.bean.BookCategoryBookBean;
import com.norlavio.reader.bookcategory.bean.FilterBean;
import com.norlavio.reader.bookcategory.callback.OnTagClickListener;
import com.norlavio.reader.bookcategory.contract.ICategoryItemContract;
import com.norlavio.reader.bookcategory.databinding.BookcategoryMainFragmentBinding;
import com.norlavio.reader.bookcategory.presenter.CategoryItemPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BookCategoryItemFragment extends BindingBaseFragment<BookcategoryMainFragmentBinding, ICategoryItemContract.IBookCategoryFragmentView, CategoryItemPresenter> implements ICategoryItemContract.IBookCategoryFragmentView, View.OnClickListener {
    /**
     * Separator placed between selected tag names in the collapsed bar text.
     */
    public static final String DOT = " · ";
    FilterAdapter filterAdapter;
    BookCategoryAdapter2 bookAdapter;
    /**
     * One list per filter group, each headed by the injected default entry once loadFilterSuccess
     * runs. The same lists feed the filter panel and the book list's header rows. The field stays
     * null until filters first load.
     */
    List<List<FilterBean>> filterGroups;
    /**
     * 1-based page of the latest search. A new filter load or a tag click resets it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int page = 1;

    int bookChannel;
    /**
     * Holds the current pick for each non-null group, in group order. A tag click finds its entry
     * by matching key.
     */
    List<FilterBean> selectedFilters = new ArrayList<>();
    /**
     * Set by setReload so that initView calls lazyLoad once the binding exists.
     */
    boolean needReload = false;
    /**
     * Makes lazyLoad fetch filters only once. The retry button on the empty view clears it.
     */
    boolean filterRequested = false;
    /**
     * True from a load-more request until one second after a successful search. While it is true,
     * taps on the collapsed bar are ignored.
     */
    boolean loadingMore = false;

    public BookCategoryItemFragment(int bookChannel) {
        this.bookChannel = bookChannel;
    }

    /**
     * Only page 1 shows the blocking dialog, because load-more already shows the refresh layout's
     * footer. Results arrive in multipleSearchSuccess or multipleSearchFailed.
     */
    private void multipleSearch(int page) {
        if (page == 1) {
            showLoadDialog();
        }
        mPresenter.multipleSearch(bookChannel, selectedFilters, page);
    }

    /**
     * Retry clears filterRequested, so lazyLoad fetches the filters again and then the books,
     * instead of repeating only the book search.
     */
    private void setEmptyView() {
        View emptyView = View.inflate(this.getContext(), R.layout.layout_no_network, null);
        emptyView.findViewById(R.id.retry_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterRequested = false;
                lazyLoad();
            }
        });
        bookAdapter.setEmptyView(emptyView);
    }

    @Override
    public int getLayout() {
        return R.layout.bookcategory_main_fragment;
    }

    @Override
    protected void initView() {
        binding.pullShowLl.setOnClickListener(this);
        filterAdapter = new FilterAdapter(getContext());
        // Pull-to-refresh is off; new data comes only from load-more at the bottom.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, and multipleSearchFailed lowers it if the
                // request fails.
                page++;
                loadingMore = true;
                multipleSearch(page);
            }
        });
        bookAdapter = new BookCategoryAdapter2(getContext());
        // Both adapters share this listener. Their rows hold the same FilterBean lists, so one
        // selection change shows in both places.
        OnTagClickListener onTagClickListener = new OnTagClickListener() {
            @Override
            public void itemCLick(FilterBean filterBean, int pos) {
                if (filterBean == null) {
                    return;
                }
                new NovelStatisticBuilder()
                        .setEid("751")
                        .addExtendParams("book_channel", bookChannel)
                        .addExtendParams("name", filterBean.getName())
                        .addExtendParams("key", filterBean.getKey())
                        .addExtendParams("value", filterBean.getValue())
                        .upload();

                // Every group whose entries share the clicked key is updated, with only index pos
                // selected. For example, clicking pos 2 selects entry 2 and clears entries 0, 1
                // and 3, while groups with other keys stay as they are.
                for (int i = 0; i < filterGroups.size(); i++) {
                    List<FilterBean> list = filterGroups.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        FilterBean data = list.get(j);
                        if (TextUtils.equals(filterBean.getKey(), data.getKey())) {
                            if (j == pos) {
                                data.setSelect(true);
                            } else {
                                data.setSelect(false);
                            }
                        }
                    }
                }

                // The selectedFilters entry with the clicked key is replaced, then every pick that
                // is not "全部" is joined with DOT. Picks "全部", "A", "B" give "A · B". If every pick
                // is "全部", the text falls back to "全部".
                StringBuilder showTagText = new StringBuilder();
                for (int i = 0; i < selectedFilters.size(); i++) {
                    FilterBean temp = selectedFilters.get(i);
                    String tempName = temp.getName();

                    if (TextUtils.equals(temp.getKey(), filterBean.getKey())) {
                        selectedFilters.set(i, filterBean);
                        tempName = filterBean.getName();
                    }

                    if (!TextUtils.equals(tempName, "全部")) {
                        if (!TextUtils.isEmpty(showTagText.toString())) {
                            showTagText.append(DOT);
                        }
                        showTagText.append(tempName);
                    }
                }
                if (TextUtils.isEmpty(showTagText.toString())) {
                    showTagText.append("全部");
                }
                binding.pullShowText.setText(showTagText.toString());

                // A new selection starts again from page 1. setList redraws the panel so it shows
                // the new selected flags.
                page = 1;
                filterAdapter.setList(filterGroups);

                multipleSearch(page);
            }
        };
        filterAdapter.setOnTagClickListener(onTagClickListener);
        bookAdapter.setOnTagClickListener(onTagClickListener);
        bookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ViewClickUtil.preventViewMultipleClick(view);
                List<BookCategoryBookBean.ListDTO> data = (List<BookCategoryBookBean.ListDTO>) adapter.getData();
                if (data.get(position) == null) {
                    return;
                }
                // A user who is not logged in gets no navigation and no statistics.
                if (LoginManager.isNotLogin()) {
                    return;
                }
                BookCategoryBookBean.ListDTO listDTO = data.get(position);
                // Only itemType 0 rows are books. Filter rows (1), the end marker (2), the empty
                // marker (3) and the video entry (4) do nothing here.
                if (listDTO != null && listDTO.getItemType() == 0) {
                    ARouter.getInstance().build("/bookreader/BookDetailActivity")
                            .withString("mBookId", listDTO.getBook_id())
                            .withString("top_source", "category")
                            .navigation();
                    StatisticUtils.umengEvent("CategoryPage_Book_Click");
                    new NovelStatisticBuilder()
                            .setEid("292")
                            .setSrcEid("5")
                            .addExtendParams("tag_name", listDTO.getTags())
                            .addExtendParams("bid", listDTO.getBook_id())
                            .upload();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.moreBooksRecycler.setLayoutManager(linearLayoutManager);
        binding.moreBooksRecycler.setAdapter(bookAdapter);

        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(getContext());
        binding.filterRecycler.setLayoutManager(filterLayoutManager);
        binding.filterRecycler.setAdapter(filterAdapter);

        binding.moreBooksRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 3 filter groups, positions 0 to 2 are filter rows. A first visible position
                // of 3 shows the collapsed bar, and 2 or less hides it.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Show the collapsed filter bar once the filter rows have scrolled out of view
                    if (filterGroups != null && findFirstVisibleItemPosition > filterGroups.size() - 1) {
                        if (binding.pullShowLl.getVisibility() == View.GONE) {
                            binding.pullShowLl.setVisibility(View.VISIBLE);
                        }
                    } else if (filterGroups != null && findFirstVisibleItemPosition <= filterGroups.size() - 1) {
                        if (binding.pullShowLl.getVisibility() == View.VISIBLE) {
                            binding.pullShowLl.setVisibility(View.GONE);
                        }
                    }
                    // Any scroll closes the expanded filter panel.
                    if (binding.filterRecycler.getVisibility() == View.VISIBLE) {
                        binding.filterRecycler.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Handles a setReload call made before the view was built.
        if (needReload) {
            lazyLoad();
        }
    }


    /**
     * Returns true when any group has a pick other than "全部". An empty selectedFilters gives
     * false.
     */
    public boolean isHasFilter() {
        for (int i = 0; i < selectedFilters.size(); i++) {
            if (!TextUtils.equals("全部", selectedFilters.get(i).getName())) {
                return true;
            }
        }
        return false;
    }

    public void setReload() {
        needReload = true;
    }

    /**
     * If mPresenter is still null, nothing happens and filterRequested stays false, so a later
     * call can try again.
     */
    public void lazyLoad() {
        if (filterRequested){
            return;
        }
        if (mPresenter != null) {
            new NovelStatisticBuilder()
                    .setEid("5")
                    .addExtendParams("book_channel", bookChannel)
                    .upload();
            showLoadDialog();
            mPresenter.getFilter(bookChannel);
            filterRequested = true;
        }
    }

    @Override
    public CategoryItemPresenter createPresenter() {
        return new CategoryItemPresenter();
    }

    @Override
    public void loadFilterSuccess(List<List<FilterBean>> filterBeans) {
        // Each non-null group gets a selected "全部" entry at index 0. selectedFilters is refilled
        // with one entry per such group, in group order. For an empty group the default entry has
        // no key. On null or empty input, filterGroups is left as it was and the search still runs.
        if (filterBeans != null && filterBeans.size() > 0) {
            // The lists in filterBeans are changed in place and kept, so index 0 of each non-null
            // group is now the default entry.
            binding.pullShowText.setText("全部");
            selectedFilters.clear();
            for (int i = 0; i < filterBeans.size(); i++) {
                List<FilterBean> filterBeanList = filterBeans.get(i);
                if (filterBeanList != null) {
                    FilterBean defaultFilterBean = new FilterBean();
                    defaultFilterBean.setName("全部");
                    defaultFilterBean.setSelect(true);
                    if (filterBeanList.size() > 0) {
                        defaultFilterBean.setKey(filterBeanList.get(0).getKey());
                    }
                    filterBeanList.add(0, defaultFilterBean);
                    selectedFilters.add(defaultFilterBean);
                }
            }
            filterGroups = filterBeans;
        }
        // On null or empty input this passes on the previous filterGroups, which may still be
        // null.
        filterAdapter.setList(filterGroups);
        page = 1;
        multipleSearch(1);
    }

    @Override
    public void multipleSearchFailed(List<BookCategoryBookBean.ListDTO> cache) {
        dismissLoadDialog();
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (page > 1) {
            page--;
        }
        // Cached or empty-view content is shown only when the list has no rows. Rows already shown
        // stay after a failed load-more.
        if (bookAdapter != null && bookAdapter.getData().size() == 0) {
            if (cache != null && cache.size() > 0) {
                bookAdapter.setList(cache);
            } else {
                setEmptyView();
            }
        }
        if (binding.refreshLayout != null) {
            // Passing false marks the load-more as failed so the footer can be pulled again.
            binding.refreshLayout.finishLoadMore(false);
        }
        dismissLoadDialog();
    }

    @Override
    public void multipleSearchSuccess(BookCategoryBookBean bookCategoryBookBean) {
        dismissLoadDialog();
        // loadingMore is cleared one second after success, so the collapsed bar stays inert until
        // then.
        binding.pullShowText.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingMore = false;
            }
        }, 1000);

        // With no list in the response, the adapter and page are left unchanged.
        if (bookCategoryBookBean == null || bookCategoryBookBean.getList() == null) {
            return;
        }
        // An empty first page shows one filter row per group followed by an itemType 3 row.
        // Load-more is turned off because there is nothing more to fetch.
        if (page == 1 && bookCategoryBookBean.getList().isEmpty()) {
            List<BookCategoryBookBean.ListDTO> temp = new ArrayList<>();
            for (int i = 0; filterGroups != null && i < filterGroups.size(); i++) {
                List<FilterBean> tempFilter = filterGroups.get(i);
                BookCategoryBookBean.ListDTO book = new BookCategoryBookBean.ListDTO();
                book.setFilterBeans(tempFilter);
                book.setItemType(1);
                temp.add(book);
            }
            BookCategoryBookBean.ListDTO book = new BookCategoryBookBean.ListDTO();
            book.setItemType(3);
            temp.add(book);
            bookAdapter.setList(temp);
            binding.refreshLayout.setEnableLoadMore(false);
            binding.moreBooksRecycler.scrollToPosition(0);
            return;
        }
        List<BookCategoryBookBean.ListDTO> list = bookCategoryBookBean.getList();
        // On page 1, header rows go in front of the books: filter rows, then an itemType 4 row if
        // the config enables the video entry. With 2 groups, the video entry on and 10 books, that
        // makes 13 rows, plus an itemType 2 row if total_page is 1.
        if (page == 1) {

            List<BookCategoryBookBean.ListDTO> temp = new ArrayList<>();
            for (int i = 0; filterGroups != null && i < filterGroups.size(); i++) {
                List<FilterBean> tempFilter = filterGroups.get(i);
                BookCategoryBookBean.ListDTO book = new BookCategoryBookBean.ListDTO();
                book.setFilterBeans(tempFilter);
                book.setItemType(1);
                temp.add(book);
            }
            if (ConfigUtils.getConfig().isOpenVideoEntry()) {
                BookCategoryBookBean.ListDTO bookDTO = new BookCategoryBookBean.ListDTO();
                bookDTO.setItemType(4);
                temp.add(bookDTO);
            }
            list.addAll(0, temp);
            // When total_page equals page, an end-marker row is added and load-more is turned off.
            // Otherwise load-more is turned back on, in case an earlier result turned it off.
            if (bookCategoryBookBean.getTotal_page() == page){
                BookCategoryBookBean.ListDTO lastBook = new BookCategoryBookBean.ListDTO();
                lastBook.setItemType(2);
                list.add(lastBook);
                binding.refreshLayout.setEnableLoadMore(false);
            }else {
                binding.refreshLayout.setEnableLoadMore(true);
            }

            // The new list replaces the old one and scrolls to the top. The cache saved here
            // includes the header rows.
            bookAdapter.setList(list);
            binding.moreBooksRecycler.scrollToPosition(0);
            binding.pullShowText.setClickable(false);
            mPresenter.saveCacheData(list);
        } else {
            if (bookCategoryBookBean.getTotal_page() == page) {
                BookCategoryBookBean.ListDTO lastBook = new BookCategoryBookBean.ListDTO();
                lastBook.setItemType(2);
                list.add(lastBook);
                binding.refreshLayout.setEnableLoadMore(false);
            }else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            // Later pages are appended after the rows already shown.
            bookAdapter.addData(list);
        }
        binding.refreshLayout.finishLoadMore(300);
    }

    @Override
    public void onClick(View view) {
        // Tapping the collapsed bar opens the filter panel and hides the bar.
        if (view.getId() == R.id.pull_show_ll) {
            if (loadingMore) {
                return;
            }
            binding.filterRecycler.setVisibility(View.VISIBLE);
            binding.pullShowLl.setVisibility(View.GONE);
        }
    }
}
