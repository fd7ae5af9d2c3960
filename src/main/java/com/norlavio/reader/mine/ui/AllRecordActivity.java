/*
 * Account screen that shows the coin and gift-coin balances above two swipeable tabs, charge
 * records and pay records. initView registers for EventBus, logs a statistic, asks
 * AllRecordPresenter for the user info and links a MagicIndicator navigator to the ViewPager in
 * both directions: title clicks set the pager item, and pager callbacks move the indicator. The
 * presenter answers through getUserInfoSuccess or getUserInfoFailed, and a balance-change event
 * reloads the balances and the charge list. The EventBus registration made in initView is removed
 * in onDestroy.
 */
package com.norlavio.reader.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.widget.BookPagerAdapter;
import com.norlavio.reader.baselib.widget.ScaleTransitionPagerTitleView;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.bean.MineInfoBean;
import com.norlavio.reader.mine.contract.IAllRecordContract;
import com.norlavio.reader.mine.databinding.BookmineAllRecordBinding;
import com.norlavio.reader.mine.fragment.ChargeRecordFragment;
import com.norlavio.reader.mine.fragment.PayRecordFragment;
import com.norlavio.reader.mine.presenter.AllRecordPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllRecordActivity extends BindingAppCompatActivity<BookmineAllRecordBinding, IAllRecordContract.IAllRecordView, AllRecordPresenter>
        implements IAllRecordContract.IAllRecordView {

    /**
     * Holds the two record fragments in the order initView adds them, which matches the order of
     * tabTitles.
     */
    BookPagerAdapter pagerAdapter;
    private List<String> tabTitles = new ArrayList<>();
    String selectedTitle;
    /**
     * Set from getCoin_balance_origin on success and reset to 0 on failure; it is only used here
     * to fill coinTv.
     */
    int coinBalance;
    /**
     * Kept as a field so onUpdateEvent can ask it to refresh; the pay-record fragment is not kept
     * and is never refreshed from here.
     */
    ChargeRecordFragment chargeRecordFragment;

    @Override
    public int getLayoutId() {
        return R.layout.bookmine_all_record;
    }

    @Override
    public void getUserInfoSuccess(MineInfoBean mineInfoBean) {
        MineInfoBean.DataBean userInfo = mineInfoBean.getInfo();
        if (userInfo != null) {
            // The screen and the global total use different fields: coinTv shows
            // getCoin_balance_origin, while AppApplication.totalCoin takes getCoin_balance.
            coinBalance = userInfo.getCoin_balance_origin();
            binding.coinTv.setText(String.valueOf(coinBalance));
            binding.giftCoinTv.setText(String.valueOf(userInfo.getCoin_gift()));
            AppApplication.totalCoin = userInfo.getCoin_balance();
        }
    }

    @Override
    public void getUserInfoFailed() {
        // On failure both labels show 0, but AppApplication.totalCoin keeps whatever value it had.
        coinBalance = 0;
        binding.coinTv.setText("0");
        binding.giftCoinTv.setText("0");
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onUpdateEvent only fires while this
        // activity exists.
        EventBus.getDefault().register(this);
        new NovelStatisticBuilder()
                .setEid("364")
                .setSrcEid("6")
                .upload();
        // The balance request starts before the tabs are built; its callbacks touch only the two
        // balance labels.
        mPresenter.getMineInfo();
        binding.titleLayout.titleView.setText("我的账户");
        pagerAdapter = new BookPagerAdapter(getSupportFragmentManager());
        // Tab order matters: index 0 must be the charge tab, because onPageSelected and the
        // fragment list both treat position 0 as charge records.
        tabTitles.add("充值记录");
        tabTitles.add("消费记录");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // dip2px converts dp to device pixels, so the offset, height, width and corner
                // radius stay the same in dp on any screen density; MODE_EXACTLY uses the set 20dp
                // width.
                indicator.setYOffset(UIUtil.dip2px(context,3));
                indicator.setLineHeight(UIUtil.dip2px(context,3));
                indicator.setLineWidth(UIUtil.dip2px(context,20));
                indicator.setRoundRadius(UIUtil.dip2px(context,3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF2146"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(tabTitles.get(position));
                titleView.setNormalColor(Color.parseColor("#949BAD"));
                titleView.setSelectedColor(Color.parseColor("#37373B"));
                titleView.setTextSize(20);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each pager callback is forwarded to magicIndicator, which is how the underline
                // and the scaled titles follow a swipe.
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int i) {
                binding.magicIndicator.onPageSelected(i);
                // Position 0 is the charge tab and logs one statistic with an extra position
                // parameter; any other position is the pay tab and logs a different one.
                if (i == 0) {
                    new NovelStatisticBuilder()
                            .setEid("366")
                            .addExtendParams("position", "record_charge")
                            .upload();
                } else {
                    new NovelStatisticBuilder()
                            .setEid("367")
                            .upload();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                binding.magicIndicator.onPageScrollStateChanged(i);
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        chargeRecordFragment = new ChargeRecordFragment();
        pagerAdapter.addFragment(chargeRecordFragment);
        PayRecordFragment payRecordFragment = new PayRecordFragment();
        pagerAdapter.addFragment(payRecordFragment);
        // The adapter is set after both fragments are added, so the pager starts with two pages.
        binding.viewPager.setAdapter(pagerAdapter);

        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.charge_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NovelStatisticBuilder()
                        .setEid("365")
                        .setSrcEid("6")
                        .upload();
                // Opens the recharge screen by route path rather than by class, passing srcEid and
                // source as strings.
                ARouter.getInstance().build("/mine/RechargeActivity")
                        .withString("srcEid", "6")
                        .withString("source", "1")
                        .navigation();
            }
        });
        findViewById(R.id.zen_ll).setOnClickListener(v -> {
            startActivity(new Intent(AllRecordActivity.this, GiftActivity.class));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUpdateEvent(EventBean eventBean) {
        // 10007: account balance changed
        if (eventBean.getMessage() == 10007) {
            // Reloads the balances through the presenter and, if the tabs were built, refreshes
            // only the charge-record list.
            mPresenter.getMineInfo();
            if (chargeRecordFragment != null) {
                chargeRecordFragment.refreshData();
            }
        }
    }

    @Override
    public AllRecordPresenter createPresenter() {
        return new AllRecordPresenter();
    }
}
