/*
 * Lists the user's spending records page by page in a pull-to-refresh list. currentPage is the
 * next page to request: each successful response advances it, pull-to-refresh resets it to 1, and
 * load-more asks for it only while it does not exceed totalPage. pageBeforeRefresh holds the page
 * reached before a refresh, so a failed refresh can put it back. The presenter answers through
 * getPayRecordSuccess or getPayRecordFailed.
 */
package com.norlavio.reader.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlavio.reader.baselib.base.BaseAppCompatActivity;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.R2;
import com.norlavio.reader.mine.adpter.PayRecordAdapter;
import com.norlavio.reader.mine.bean.PayRecordBean;
import com.norlavio.reader.mine.contract.IPayRecordContract;
import com.norlavio.reader.mine.presenter.PayRecordPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Route(path = "/mine/PayRecordActivity")
public class PayRecordActivity extends BaseAppCompatActivity<IPayRecordContract.IPayRecordView, PayRecordPresenter>
        implements IPayRecordContract.IPayRecordView {

    @BindView(R2.id.root_ll)
    public LinearLayout mRootLL;
    @BindView(R2.id.top_title_tv)
    public TextView mTopTitleTv;
    @BindView(R2.id.close_iv)
    public ImageView mCloseIv;
    @BindView(R2.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    public PayRecordAdapter payRecordAdapter;

    /**
     * Starts at 1 and names the page the next request will ask for, not the last page shown.
     */
    public int currentPage = 1;
    public int totalPage;
    /**
     * Zero means no refresh is pending; a refresh stores the old currentPage, which is at least 1.
     */
    private int pageBeforeRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.bookmine_record;
    }

    @Override
    public void getPayRecordFailed() {
        // Example: loading pages 1 to 3 leaves currentPage at 4, and a refresh saves 4 and resets
        // to 1. If that refresh fails, currentPage becomes 4 again and load-more continues at page
        // 4.
        if (pageBeforeRefresh > 0) {
            currentPage = pageBeforeRefresh;
            pageBeforeRefresh = 0;
        }
        // The retry view appears only when nothing is on screen; a failed later page leaves the
        // loaded rows alone.
        if (currentPage == 1 && payRecordAdapter.getData().isEmpty()) {
            showNoNetworkView();
        }

    }

    @Override
    public void getPayRecordSuccess(PayRecordBean payRecordBean) {
        pageBeforeRefresh = 0;

        // A null body returns before currentPage is advanced, so the same page is asked for next
        // time.
        if (payRecordBean == null) {
            return;
        }
        totalPage = payRecordBean.getTotal_page();
        // With no pages at all, a single placeholder row replaces the list and currentPage is not
        // advanced.
        if (totalPage == 0) {
            List<PayRecordBean.DataBean> payList = new ArrayList<>();
            PayRecordBean.DataBean mDataBean = new PayRecordBean.DataBean();
            mDataBean.setTitle("暂无消费记录");
            payList.add(mDataBean);
            payRecordAdapter.setList(payList);
            return;
        }

        List<PayRecordBean.DataBean> mList = payRecordBean.getList();
        // On the last page a trailer row is appended to the response's own list. With totalPage 3
        // this happens when currentPage is 3; currentPage then becomes 4 and load-more stops.
        if (currentPage == totalPage) {
            PayRecordBean.DataBean mDataBean = new PayRecordBean.DataBean();
            mDataBean.setTitle("没有更多了");
            mList.add(mDataBean);
        }
        // Page 1, including after pull-to-refresh, replaces the list (setList). Later pages are added (addData).
        if (currentPage == 1) {
            payRecordAdapter.setList(mList);
        } else {
            payRecordAdapter.addData((Collection<? extends PayRecordBean.DataBean>) mList);

        }
        currentPage++;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Bottom padding equal to the navigation bar height keeps the last rows from sitting under
        // that bar.
        if (ImmersionBar.hasNavigationBar(this)) {//判读底部导航栏是否显示
            int navigationheight = ImmersionBar.getNavigationBarHeight(this);
            int left = 0;
            int top = 0;
            int right = 0;
            int buttom = navigationheight;
            mRootLL.setPadding(left, top, right, buttom);
        }


        mTopTitleTv.setText("消费记录");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        payRecordAdapter = new PayRecordAdapter();
        mRecyclerView.setAdapter(payRecordAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageBeforeRefresh = currentPage;
                currentPage = 1;
                // The spinner closes after 500 ms whatever the request's outcome.
                mRefreshLayout.finishRefresh(500);
                reloadPayRecord(PayRecordActivity.this);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMore(500);
                // totalPage is 0 until a response arrives, so load-more does nothing before the
                // first success.
                if (totalPage > 0 && currentPage <= totalPage) {
                    reloadPayRecord(PayRecordActivity.this);
                }
            }
        });
        loadPayRecord();
        StatisticUtils.umengEvent("consum_record_page_view");
    }


    public static void reloadPayRecord(PayRecordActivity payRecordActivity) {
        payRecordActivity.loadPayRecord();
    }

    private void loadPayRecord() {
        mPresenter.getPayRecord(currentPage);
    }


    @OnClick({R2.id.close_iv})
    public void onClick() {
        finish();
    }


    private void showNoNetworkView() {
        View retryView = View.inflate(this, R.layout.layout_no_network, null);
        View view = retryView.findViewById(R.id.retry_view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadPayRecord(PayRecordActivity.this);
            }
        });
        // As the adapter's empty view it shows only while the adapter holds no rows; retry
        // requests currentPage, which is 1 here.
        payRecordAdapter.setEmptyView(retryView);
    }

    @Override
    public PayRecordPresenter createPresenter() {
        return new PayRecordPresenter();
    }
}
