/*
 * Shows recharge price options in a three-column grid and reports taps to an optional listener.
 * The owner must pass the option list with setListData before the view is built, because initView
 * copies that list into the adapter only once. refreshItem later changes selection flags on those
 * same list objects and redraws. No presenter is used.
 */
package com.norlavio.reader.mine.fragment;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.base.fragment.BaseFragment;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.adpter.PriceAdapter;
import com.norlavio.reader.mine.bean.RechargeBean;
import com.norlavio.reader.mine.widget.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeFragment extends BaseFragment {

    public OnPriceChangeListener getOnPriceChangeListener() {
        return priceChangeListener;
    }

    /**
     * Callback for a tapped price cell; it receives the adapter position, not the money value.
     */
    public interface OnPriceChangeListener {
        void change(int position);
    }

    @Override
    public int getLayout() {
        return R.layout.bookmine_charge;
    }

    PriceAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Shared with the adapter after initView, so flags changed in refreshItem show up after
     * notifyDataSetChanged.
     */
    List<RechargeBean.PayGroupBean> payGroups;
    OnPriceChangeListener priceChangeListener;

    @Override
    protected void initView() {
        recyclerView = getView().findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The 10 dp gap is converted to pixels, and the column count 3 matches the span count of
        // the layout manager above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(getContext(), 10), false));
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PriceAdapter(getContext(), null);
        Log.e("mRecyclerView", "mRecyclerView" + recyclerView);
        recyclerView.setAdapter(adapter);
        // payGroups is still null here if setListData was not called first, and a later
        // setListData call only replaces the field without reaching the adapter.
        adapter.setList(payGroups);
        adapter.setClick(new PriceAdapter.OnItemClick() {
            @Override
            public void click(int position) {
                // The listener is optional, and the analytics event below is sent even when none
                // is set; its "item" value is the constant "amount", not the tapped price.
                if (priceChangeListener != null)
                    priceChangeListener.change(position);
                HashMap<String, String> params = new HashMap<>();
                params.put("item", "amount");
                StatisticUtils.umengEvent("charge_page_click", params);
            }
        });

    }

    /**
     * Selects the option whose money equals amount and clears the others. Example with amounts 10,
     * 30, 50 and 30 selected: refreshItem(10) selects 10, then clears 30 and 50. If the matching
     * option is already selected, the loop stops there: options before it have already been
     * cleared and options after it keep their flags. Nothing happens until both the list and the
     * adapter exist.
     */
    public void refreshItem(int amount) {
        if (payGroups != null && adapter != null) {
            for (int i = 0; i < payGroups.size(); ++i) {
                RechargeBean.PayGroupBean bean = payGroups.get(i);
                if (bean.getMoney() == amount) {
                    if (!bean.isSelect()) {
                        bean.setSelect(true);
                    } else {
                        break;
                    }
                } else {
                    bean.setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();

        }
    }

    public void setListData(List<RechargeBean.PayGroupBean> pay_group) {
        this.payGroups = pay_group;
    }

    public void setOnPriceChangeListener(OnPriceChangeListener l) {
        this.priceChangeListener = l;
    }

    /**
     * Null because this fragment has no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
