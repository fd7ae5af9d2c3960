/*
 * Paged sign-in history screen. initView sets up the title bar, the RecyclerView with
 * SignRecordAdapter and a refresh layout, then loads a banner and requests page 1. getData marks a
 * request as pending and asks the presenter for currentPage. getSignRecordInListSuccess replaces
 * the rows on page 1 or appends them otherwise, then advances currentPage, while
 * getSignRecordInListFailed restores the page saved before a pull-to-refresh. loading,
 * currentPage, pageTotal and pageBeforeRefresh are shared by these callbacks and the refresh
 * listener to keep one request in flight and stop loading past the last page.
 */
package com.norlavio.reader.bookshelf.ui;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavio.mob.shell.business.novel.INovelAdListener;
import com.norlavio.mob.shell.business.novel.INovelNativeAdData;
import com.norlavio.mob.shell.business.novel.NovelNativeAd;
import com.norlavio.mob.shell.business.novel.NovelNativeAdRequestParams;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.adapter.SignRecordAdapter;
import com.norlavio.reader.bookshelf.bean.SignRecordBean;
import com.norlavio.reader.bookshelf.contract.ISignRecordContract;
import com.norlavio.reader.bookshelf.databinding.BookshelfSignRecordBinding;
import com.norlavio.reader.bookshelf.presenter.SignRecordPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 签到记录页
 */
public class SignRecordActivity extends
        BindingAppCompatActivity<BookshelfSignRecordBinding, ISignRecordContract.ISignRecordActivityView, SignRecordPresenter> implements
        ISignRecordContract.ISignRecordActivityView {

    SignRecordAdapter adapter;

    /**
     * Next page to request, counted from 1. It is incremented only after a successful response, so
     * after a success it points one past the last page shown.
     */
    int currentPage = 1;
    /**
     * Total number of pages reported by the last successful response. It is 0 before any response,
     * which keeps load-more from sending requests.
     */
    int pageTotal;
    /**
     * True while a page request is waiting for its response.
     */
    boolean loading;
    /**
     * Holds currentPage when a refresh resets it to 1. A failed refresh restores it and a success
     * clears it; 0 means no refresh is pending.
     */
    private int pageBeforeRefresh;


    private void getAdView() {
        NovelNativeAdRequestParams adRequestParams = new NovelNativeAdRequestParams.Builder()
                .setAdGdtCodeId("YOUR_GDT_BANNER_CODE_ID")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_BANNER_CODE_ID")
                .setAdSenseId("10013")
                .setAppId("YOUR_APP_ID")
                .setAdStyleCodeId(10003)
                .build();
        NovelStatisticBuilder.upLoadAdRequest("sign_record_banner");
        new NovelNativeAd().loadNovelNativeAd(this, adRequestParams, new INovelAdListener<INovelNativeAdData>() {
            @Override
            public void onNovelAdClick() {
                Log.e("showExitInterstitialAd", "onNovelAdClick");
                NovelStatisticBuilder.upLoadAdClick("sign_record_banner");
            }

            @Override
            public void onNovelAdClose() {
                Log.e("showExitInterstitialAd", "onNovelAdClose");
                NovelStatisticBuilder.upLoadAdClose("sign_record_banner");
            }

            @Override
            public void onNovelAdFailed(String message) {
                NovelStatisticBuilder.upLoadAdResult("sign_record_banner", "fail", message);
                Log.e("showExitInterstitialAd", "onNovelAdFailed");
            }

            @Override
            public void onNovelAdShow() {
                Log.e("showExitInterstitialAd", "onNovelAdShow");
                NovelStatisticBuilder.upLoadAdShow("sign_record_banner");
            }

            @Override
            public void onNovelAdLoaded(INovelNativeAdData novelNativeAdData) {
                NovelStatisticBuilder.upLoadAdResult("sign_record_banner", "success", "");
                View view = novelNativeAdData.getAdView();
                if (view != null) {
                    binding.contentFrame.addView(view);
                }
            }
        });

    }


    private void getData() {
        loading = true;
        mPresenter.getSignInRecordList(currentPage);
    }

    private void setEmptyView() {
        // Error view whose retry button calls getData for currentPage; it is set only when page 1
        // fails while no rows are shown.
        View view = View.inflate(this, R.layout.layout_no_network, null);
        view.findViewById(R.id.retry_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        adapter.setEmptyView(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.bookshelf_sign_record;
    }

    @Override
    public void getSignRecordInListFailed() {
        loading = false;
        // Example: on page 4, a refresh saves 4 and requests page 1. If that request fails,
        // currentPage returns to 4, so the next load-more continues after the rows still listed.
        if (pageBeforeRefresh > 0) {
            currentPage = pageBeforeRefresh;
            pageBeforeRefresh = 0;
        }
        if (currentPage == 1) {
            if (adapter.getData().isEmpty()) {
                setEmptyView();
            }
        }
    }

    @Override
    public void getSignRecordInListSuccess(SignRecordBean signRecordBean) {
        loading = false;
        pageBeforeRefresh = 0;
        if (signRecordBean != null) {
            if (signRecordBean.getList() == null) {
                return;
            }
            binding.emptyTipsTv.setText(String.valueOf(signRecordBean.getSum()));
            pageTotal = signRecordBean.getPage_total();
            // With no pages, a single placeholder row with sign_type 1 replaces the list and
            // load-more is turned off; currentPage is not advanced.
            if (pageTotal == 0) {//页码为0时单独处理
                List<SignRecordBean.SignRecordListBean> list = new ArrayList<>();
                SignRecordBean.SignRecordListBean bean = new SignRecordBean.SignRecordListBean();
                bean.setTitle("暂无签到记录");
                bean.setSign_type(1);
                binding.refreshLayout.setEnableLoadMore(false);
                list.add(bean);
                adapter.setList(list);
                return;
            }
            List<SignRecordBean.SignRecordListBean> list = signRecordBean.getList();
            // On the last page, a 没有更多了 row is appended to the response's own list and load-more
            // is disabled. Example: with pageTotal 3 and currentPage 3 the row is added, then
            // currentPage becomes 4, which fails the currentPage <= pageTotal check in onLoadMore.
            if (currentPage == pageTotal) {
                SignRecordBean.SignRecordListBean bean = new SignRecordBean.SignRecordListBean();
                bean.setTitle("没有更多了");
                bean.setSign_type(1);
                binding.refreshLayout.setEnableLoadMore(false);
                list.add(bean);
            }
            if (currentPage == 1) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
            currentPage++;
        }
    }

    @Override
    public void initView() {
        //title部分
        binding.titleBar.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.titleView.setText("签到记录");
        //列表部分
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SignRecordAdapter();
        binding.recyclerView.setAdapter(adapter);
        //RefreshLayout部分
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer closes after 500 ms whether or not a request is sent.
                binding.refreshLayout.finishLoadMore(500);
                // Skips the request while one is pending, before pageTotal is known, or once past
                // the last page.
                if (!loading && pageTotal > 0 && currentPage <= pageTotal) {
                    getData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh during a pending request only closes the header, so the page
                // bookkeeping is not reset while a response is still in flight.
                if (loading) {
                    binding.refreshLayout.finishRefresh(500);
                    return;
                }
                pageBeforeRefresh = currentPage;
                currentPage = 1;
                // Load-more is re-enabled because the last-page or no-pages branch may have turned
                // it off.
                binding.refreshLayout.setEnableLoadMore(true);
                binding.refreshLayout.finishRefresh(500);
                getData();
            }
        });
        //获取广告
        getAdView();
        //进行网络请求
        getData();
    }

    @Override
    public SignRecordPresenter createPresenter() {
        return new SignRecordPresenter();
    }
}
