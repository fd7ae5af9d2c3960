/*
 * Lists the user's gift-coin records page by page, with pull-to-refresh and load-more, and shows
 * the server's description with its last four characters as a link without underline to an
 * explanation page. getData asks GiftPresenter for currentPage. getGiftListsSuccess fills or
 * extends GiftsAdapter and advances currentPage, and getGiftListsFailed restores the paging state.
 * currentPage, pageTotal, loadingMore and pageBeforeRefresh are shared between the refresh
 * listener and these callbacks, so a request has to start with them set the way the listener sets
 * them.
 */
package com.norlavio.reader.mine.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.adpter.GiftsAdapter;
import com.norlavio.reader.mine.bean.GiftListsBean;
import com.norlavio.reader.mine.contract.IGiftContract;
import com.norlavio.reader.mine.databinding.BookmineLayoutGiftBinding;
import com.norlavio.reader.mine.presenter.GiftPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GiftActivity extends BindingAppCompatActivity<BookmineLayoutGiftBinding, IGiftContract.IGiftView, GiftPresenter> implements IGiftContract.IGiftView {
    GiftsAdapter giftsAdapter;
    /**
     * Total page count from the last successful response; 0 means there are no records, and it
     * also blocks load-more.
     */
    int pageTotal;
    int currentPage = 1;
    boolean loadingMore;
    /**
     * The page reached before a refresh reset currentPage to 1; it is nonzero only while a refresh
     * is pending. Example: on page 3, refresh sets this to 3 and currentPage to 1; a failure
     * restores 3, and a success clears it to 0.
     */
    private int pageBeforeRefresh;

    private void getData() {
        mPresenter.getGiftLists(currentPage);
    }

    @Override
    public void getGiftListsFailed() {
        if (pageBeforeRefresh > 0) {
            currentPage = pageBeforeRefresh;
            pageBeforeRefresh = 0;
        }
        loadingMore = false;
        // The no-network view is only installed when the very first page failed and nothing is on
        // screen; a failed later page leaves the existing rows.
        if (currentPage == 1 && giftsAdapter.getData().isEmpty()) {
            setEmptyView();
        }
    }

    @Override
    public void getGiftListsSuccess(GiftListsBean giftListsBean) {
        loadingMore = false;
        pageBeforeRefresh = 0;
        String desc = giftListsBean.getDesc();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2133FF"));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(desc);
        // This colour span and the click span below cover the same range, the last four characters
        // of desc.
        spannableStringBuilder.setSpan(foregroundColorSpan, desc.length() - 4, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/WebActivity")
                        .withString("mUrl", "https://cdn.example/mini/html/giftCoinExplain.html")
                        .withString("mTitle", "赠币说明")
                        .navigation();
            }

            //去掉下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // A transparent highlight keeps the link area from flashing a colour when tapped, and
        // LinkMovementMethod is what lets the ClickableSpan receive clicks.
        binding.descTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        spannableStringBuilder.setSpan(clickableSpan, desc.length() - 4, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.descTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.descTv.setText(spannableStringBuilder);
        pageTotal = giftListsBean.getPage_total();

        // With no pages the list gets a single placeholder row and currentPage stays at 1, so
        // pageTotal keeps load-more blocked.
        if (pageTotal == 0) {
            List<GiftListsBean.ListBean> dataList = new ArrayList<>();
            GiftListsBean.ListBean listBean = new GiftListsBean.ListBean();
            listBean.setTitle("暂无充值记录");
            dataList.add(listBean);
            giftsAdapter.setList(dataList);
        } else {
            List<GiftListsBean.ListBean> dataList = giftListsBean.getList();
            // On the last page a "没有更多了" footer row is appended to the received list before it is
            // shown. Example: with pageTotal 3 and currentPage 3 the footer is added, then
            // currentPage becomes 4 and onLoadMore stops asking.
            if (currentPage == pageTotal) {
                GiftListsBean.ListBean listBean = new GiftListsBean.ListBean();
                listBean.setTitle("没有更多了");
                dataList.add(listBean);
            }
            // Page 1 replaces the list, which is how a refresh drops old rows; later pages append.
            if (currentPage == 1) {
                giftsAdapter.setList(dataList);
            } else {
                giftsAdapter.addData(dataList);
            }
            currentPage++;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookmine_layout_gift;
    }

    @Override
    public void initView() {

        binding.titleLayout.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleLayout.titleView.setText("我的赠币");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        giftsAdapter = new GiftsAdapter();
        binding.recyclerView.setAdapter(giftsAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer animation is closed after 500 ms whether or not a request starts.
                binding.refreshLayout.finishLoadMore(500);
                // Stops requests past the last page, when there are no records at all, and while a
                // page is still loading.
                if (!loadingMore && pageTotal > 0 && currentPage <= pageTotal) {
                    loadingMore = true;
                    getData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The current page is saved so that a failed refresh can put paging back where it
                // was.
                pageBeforeRefresh = currentPage;
                currentPage = 1;
                binding.refreshLayout.finishRefresh(500);
                getData();
            }
        });
        getData();
    }

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter();
    }

    private void setEmptyView() {
        View emptyView = View.inflate(this, R.layout.layout_no_network, null);
        emptyView.findViewById(R.id.retry_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        giftsAdapter.setEmptyView(emptyView);
    }
}
