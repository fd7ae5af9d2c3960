/*
 * Lists recharge order records page by page in a refreshable list. initView sends the first
 * request, pull-to-refresh restarts from page 1 and load-more asks for the next page.
 * OrderRecordPresenter answers through getOrderRecordSuccess or getOrderRecordFailed. The page
 * counter is the shared state: it holds the next page to request and moves forward only after a
 * successful non-empty response.
 */
package com.norlavio.reader.mine.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavio.reader.baselib.BindingBaseFragment;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.adpter.OrderRecordAdapter;
import com.norlavio.reader.mine.bean.OrderRecordBean;
import com.norlavio.reader.mine.contract.IOrderRecordContract;
import com.norlavio.reader.mine.databinding.BookmineRecordBinding;
import com.norlavio.reader.mine.presenter.OrderRecordPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChargeRecordFragment extends BindingBaseFragment<BookmineRecordBinding, IOrderRecordContract.IOrderRecordView, OrderRecordPresenter>
        implements IOrderRecordContract.IOrderRecordView {

    @Override
    public int getLayout() {
        return R.layout.bookmine_record;
    }

    OrderRecordAdapter adapter;
    /**
     * Next page to request, counted from 1; refresh and refreshData reset it to 1.
     */
    int page = 1;

    /**
     * Page count from the last successful response; it is 0 until then, which keeps onLoadMore
     * from requesting.
     */
    int pageTotal;

    private void getData() {
        mPresenter.getOrderRecord(page);
    }

    /**
     * The retry view requests the current page again, which is still 1 after a first-page failure.
     */
    private void setEmptyView() {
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
    public void getOrderRecordFailed() {
        // Failures on later pages, or when rows are already shown, leave the list unchanged.
        if (page == 1 && adapter.getData().isEmpty()) {
            setEmptyView();
        }

    }

    @Override
    public void getOrderRecordSuccess(OrderRecordBean result) {
        if (result != null) {
            pageTotal = result.getPage_total();
            // A page count of 0 means there are no records: one placeholder row with the
            // no-records title replaces the list, and page does not advance.
            if (pageTotal == 0) {
                List<OrderRecordBean.DataBean> list = new ArrayList<>();
                OrderRecordBean.DataBean bean = new OrderRecordBean.DataBean();
                bean.setTitle("暂无充值记录");
                list.add(bean);
                adapter.setList(list);
            } else {
                List<OrderRecordBean.DataBean> list = result.getList();
                // On the last page an end-of-list row is appended to the server's list before it
                // is shown.
                if (page == pageTotal) {
                    OrderRecordBean.DataBean bean = new OrderRecordBean.DataBean();
                    bean.setTitle("没有更多了");
                    list.add(bean);
                }
                // Page 1 replaces any existing rows, including after a refresh; later pages are
                // appended.
                if (page == 1) {
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
                // Example with pageTotal 3: pages 1, 2 and 3 load, page ends at 4, and onLoadMore
                // stops requesting because 4 > 3.
                ++page;
            }
        }

    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderRecordAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after 500 ms whether or not a request is sent and however
                // it ends.
                binding.refreshLayout.finishLoadMore(500);
                if (pageTotal > 0 && page <= pageTotal) {
                    getData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows stay visible until page 1 arrives and setList replaces them.
                page = 1;
                binding.refreshLayout.finishRefresh(500);
                getData();
            }
        });
        getData();
        StatisticUtils.umengEvent("charge_record_page_view");
    }

    /**
     * Lets other code reload from the first page, as pull-to-refresh does but without the
     * indicator.
     */
    public void refreshData() {
        page = 1;
        getData();
    }

    @Override
    public OrderRecordPresenter createPresenter() {
        return new OrderRecordPresenter();
    }
}
