/*
 * Lists consumption records page by page through PayRecordPresenter, following the same paging
 * rules as the recharge record list. Two extra fields change the flow: loading blocks load-more
 * while a request is pending, and pageBeforeRefresh saves where paging stood before a
 * pull-to-refresh so a failed refresh can put it back.
 */
package com.norlavio.reader.mine.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavio.reader.baselib.BindingBaseFragment;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.adpter.PayRecordAdapter;
import com.norlavio.reader.mine.bean.PayRecordBean;
import com.norlavio.reader.mine.contract.IPayRecordContract;
import com.norlavio.reader.mine.databinding.BookmineRecordBinding;
import com.norlavio.reader.mine.presenter.PayRecordPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PayRecordFragment extends BindingBaseFragment<BookmineRecordBinding, IPayRecordContract.IPayRecordView, PayRecordPresenter>
        implements IPayRecordContract.IPayRecordView {

    @Override
    public int getLayout() {
        return R.layout.bookmine_record;
    }

    PayRecordAdapter adapter;
    int page = 1;
    int pageTotal;
    /**
     * Set to true in getData and cleared in both presenter callbacks.
     */
    private boolean loading;
    /**
     * Page counter saved by onRefresh; 0 means no refresh is pending. page is always at least 1,
     * so a saved value is always positive.
     */
    private int pageBeforeRefresh;

    private void getData() {
        // Set before the request so onLoadMore ignores further swipes until the reply arrives.
        loading = true;
        mPresenter.getPayRecord(page);
    }

    private void setErrorView() {
        View view = View.inflate(getContext(), R.layout.layout_no_network, null);
        view.findViewById(R.id.retry_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        adapter.setEmptyView(view);
    }

    @Override
    public void getPayRecordFailed() {
        loading = false;
        // Example: after three pages, page is 4. A refresh saves 4 and requests page 1; if that
        // fails, page goes back to 4, so load-more continues from there instead of asking for page
        // 2 again.
        if (pageBeforeRefresh > 0) {
            page = pageBeforeRefresh;
            pageBeforeRefresh = 0;
        }
        // The error view appears only when nothing is shown. After a restored refresh, page is no
        // longer 1, so existing rows stay.
        if (page == 1 && adapter.getData().isEmpty()) {
            setErrorView();
        }
    }

    @Override
    public void getPayRecordSuccess(PayRecordBean result) {
        loading = false;
        // A successful refresh makes page 1 the new starting point, so the saved counter is
        // dropped.
        pageBeforeRefresh = 0;
        if (result != null) {
            pageTotal = result.getTotal_page();
            // Zero pages: a single placeholder row with the no-records title, and page does not
            // advance.
            if (pageTotal == 0) {
                List<PayRecordBean.DataBean> list = new ArrayList<>();
                PayRecordBean.DataBean bean = new PayRecordBean.DataBean();
                bean.setTitle("暂无消费记录");
                list.add(bean);
                adapter.setList(list);
            } else {
                List<PayRecordBean.DataBean> list = result.getList();
                // The last page gets an end-of-list row appended.
                if (page == pageTotal) {
                    PayRecordBean.DataBean bean = new PayRecordBean.DataBean();
                    bean.setTitle("没有更多了");
                    list.add(bean);
                }
                if (page == 1) {
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
                // Example with pageTotal 2: page ends at 3, and 3 <= 2 fails, so no further
                // load-more requests are sent.
                ++page;
            }
        }
    }

    @Override
    public PayRecordPresenter createPresenter() {
        return new PayRecordPresenter();
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PayRecordAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                binding.refreshLayout.finishLoadMore(500);
                // The loading check prevents a second request for the same page while one is in
                // flight.
                if (!loading && pageTotal > 0 && page <= pageTotal) {
                    getData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh does not check loading; it saves the counter and starts over regardless.
                pageBeforeRefresh = page;
                page = 1;
                binding.refreshLayout.finishRefresh(500);
                getData();
            }
        });
        getData();

        StatisticUtils.umengEvent("consum_record_page_view");

    }
}
