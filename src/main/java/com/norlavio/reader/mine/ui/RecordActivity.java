/*
 * Lists the user's recharge records page by page in a pull-to-refresh list, with the same flow as
 * the spending list but without saving the page across a refresh. currentPage names the next page
 * to request: every successful response advances it, a refresh resets it to 1, and load-more
 * requests it only while it is at most totalPage. The presenter replies through
 * getOrderRecordSuccess or getOrderRecordFailed. A first-page failure with an empty list swaps in
 * a retry view.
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
import com.norlavio.reader.mine.adpter.OrderRecordAdapter;
import com.norlavio.reader.mine.bean.OrderRecordBean;
import com.norlavio.reader.mine.contract.IOrderRecordContract;
import com.norlavio.reader.mine.presenter.OrderRecordPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Route(path = "/mine/RecordActivity")
public class RecordActivity extends BaseAppCompatActivity<IOrderRecordContract.IOrderRecordView, OrderRecordPresenter>
        implements IOrderRecordContract.IOrderRecordView {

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

    public OrderRecordAdapter orderRecordAdapter;

    /**
     * The next page to request; it moves only on success.
     */
    public int currentPage = 1;
    public int totalPage;

    @Override
    public int getLayoutId() {
        return R.layout.bookmine_record;
    }

    @Override
    public void getOrderRecordFailed() {
        // Nothing else changes on failure: currentPage keeps its value, including the 1 set by a
        // refresh, and rows already shown stay.
        if (currentPage == 1 && orderRecordAdapter.getData().isEmpty()) {
            showNoNetworkView();
        }

    }

    @Override
    public void getOrderRecordSuccess(OrderRecordBean orderRecordBean) {
        // Returning early leaves currentPage untouched, so the next request repeats this page.
        if (orderRecordBean == null) {
            return;
        }
        totalPage = orderRecordBean.getPage_total();
        // No pages means one placeholder row replaces whatever was listed, and currentPage stays
        // put.
        if (totalPage == 0) {
            List<OrderRecordBean.DataBean> placeholderRows = new ArrayList<>();
            OrderRecordBean.DataBean mDataBean = new OrderRecordBean.DataBean();
            mDataBean.setTitle("暂无充值记录");
            placeholderRows.add(mDataBean);
            orderRecordAdapter.setList(placeholderRows);
            return;
        }
        List<OrderRecordBean.DataBean> mList = orderRecordBean.getList();
        // The trailer row goes into the response's own list. With totalPage 2 it is added when
        // page 2 arrives; currentPage then becomes 3 and load-more stops asking.
        if (currentPage == totalPage) {
            OrderRecordBean.DataBean mDataBean = new OrderRecordBean.DataBean();
            mDataBean.setTitle("没有更多了");
            mList.add(mDataBean);
        }
        // The first page, also after a refresh, replaces the list (setList). Further pages are added (addData).
        if (currentPage == 1) {
            orderRecordAdapter.setList(mList);
        } else {
            orderRecordAdapter.addData((Collection<? extends OrderRecordBean.DataBean>) mList);

        }
        currentPage++;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Pads the root by the navigation bar height so the end of the list is not covered by that
        // bar.
        if (ImmersionBar.hasNavigationBar(this)) {//判读底部导航栏是否显示
            int navigationheight = ImmersionBar.getNavigationBarHeight(this);
            int left = 0;
            int top = 0;
            int right = 0;
            int buttom = navigationheight;
            mRootLL.setPadding(left, top, right, buttom);
        }


        mTopTitleTv.setText("充值记录");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        orderRecordAdapter = new OrderRecordAdapter();
        mRecyclerView.setAdapter(orderRecordAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next success replace the list through setList.
                currentPage = 1;
                // finishRefresh(500) hides the spinner after half a second, independent of the
                // request.
                mRefreshLayout.finishRefresh(500);
                reloadOrderRecord(RecordActivity.this);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMore(500);
                // Before any success totalPage is 0, so load-more sends nothing.
                if (totalPage > 0 && currentPage <= totalPage) {
                    reloadOrderRecord(RecordActivity.this);
                }
            }
        });
        loadOrderRecord();
        StatisticUtils.umengEvent("charge_record_page_view");
    }


    /**
     * Delegates to loadOrderRecord, which requests the current page.
     */
    public static void reloadOrderRecord(RecordActivity recordActivity) {
        recordActivity.loadOrderRecord();
    }

    private void loadOrderRecord() {
        // Sends only the page number; results come back through the two callbacks above.
        mPresenter.getOrderRecord(currentPage);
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
                reloadOrderRecord(RecordActivity.this);
            }
        });
        // The adapter shows this view only while it has no rows; tapping retry requests
        // currentPage, which is still 1.
        orderRecordAdapter.setEmptyView(retryView);
    }

    @Override
    public OrderRecordPresenter createPresenter() {
        return new OrderRecordPresenter();
    }
}
