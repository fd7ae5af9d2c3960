/*
 * Hosts a two-page ViewPager, with a reading-record page and a bookshelf page, under a tab strip,
 * plus a floating activity view and a sign-in icon that are hidden when no user is logged in.
 * initView registers on EventBus, picks the starting page, builds the pager and then the tab
 * strip, and asks the presenter for activity info. The results come back through the view
 * callbacks getActivityInfoSuccess, rechargeCoinSuccess and rechargeVipSuccess. selectedIndex and
 * itemRequested are shared by checkItem, which may run before the view exists, and initView, which
 * keeps that earlier request. Visibility changes, onResume and EventBus events show or hide the
 * icon and drag view and refetch activity info.
 */
package com.norlavio.reader.bookshelf.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingBaseFragment;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.baselib.utils.visible.OnVisibilityChangeListener;
import com.norlavio.reader.baselib.widget.BookPagerAdapter;
import com.norlavio.reader.baselib.widget.ScaleTransitionPagerTitleView;
import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.bean.ActivityInfoBean;
import com.norlavio.reader.bookshelf.bean.ActivityRechargeBean;
import com.norlavio.reader.bookshelf.contract.IBookShelfContract;
import com.norlavio.reader.bookshelf.databinding.BookshelfMainFragmentBinding;
import com.norlavio.reader.bookshelf.presenter.BookShelfPresenter;
import com.norlavio.reader.bookshelf.ui.GreenTemplateActivity;
import com.norlavio.reader.bookshelf.ui.RedTemplateActivity;
import com.norlavio.reader.bookshelf.ui.SignActivity;
import com.norlavio.reader.bookshelf.widget.BookShelfDragView;
import com.norlavio.reader.bookshelf.widget.EditPopWindowUtils;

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

public class BookShelfFragment extends BindingBaseFragment<BookshelfMainFragmentBinding,IBookShelfContract.IBookShelfFragmentView, BookShelfPresenter> implements IBookShelfContract.IBookShelfFragmentView, View.OnClickListener {

    /**
     * Holds the record fragment at index 0 and the bookshelf child at index 1; the page listeners
     * cast items by that order.
     */
    BookPagerAdapter pagerAdapter;
    /**
     * Same instance as adapter index 1, kept to forward edit-mode, select-all and delete calls;
     * null until setChildFragmentViewPager runs.
     */
    BookShelfChildFragment childFragment;
    private List<String> titles = new ArrayList<>();

    EditPopWindowUtils.OnEditPopEventListener editPopListener;

    /**
     * Page to show first; written by checkItem or chosen in initView.
     */
    private int selectedIndex = 0;
    /**
     * Set once checkItem has run, so that initView keeps the requested page instead of the config
     * default.
     */
    private boolean itemRequested;
    /**
     * Last activity info from the presenter; while null, the statistic code skips the
     * activity-typed events.
     */
    ActivityInfoBean activityInfo;
    /**
     * Latest value passed to setUserVisibleHint; read when the pager is built to decide whether
     * the record page is flagged to reload.
     */
    boolean userVisible;
    int homePageIndex;

    @Override
    public int getLayout() {
        return R.layout.bookshelf_main_fragment;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; because onEvent is sticky, a matching event
        // posted earlier is delivered as soon as this call registers.
        EventBus.getDefault().register(this);
        homePageIndex = AppConfigManager.getInstance().getHomePageIndex();
        // A tab requested through checkItem opens first. Otherwise, when the home page index is 5
        // the bookshelf tab (index 1) opens first; any other value opens the record tab.
        selectedIndex = itemRequested ? selectedIndex : (homePageIndex == 5 ? 1: 0);
        // The pager must exist before initMagicIndicator, which attaches a page listener to it and
        // sets its current item.
        setChildFragmentViewPager();
        initMagicIndicator();

        // Each time the fragment becomes visible one page-view event is uploaded, plus a second
        // event tagged with the activity type once activity info has loaded.
        getVisibleHelper().addVisibilityChangeListener(new OnVisibilityChangeListener() {
            @Override
            public void onVisibilityChange(boolean visibility) {
                Log.e("BookShelfFragment", "BookShelfFragment--" + visibility);
                if (visibility) {
                    new NovelStatisticBuilder().setEid("771").upload();
                    if (activityInfo != null) {
                        new NovelStatisticBuilder()
                                .setEid("769")
                                .addExtendParams("activity_type", getActivityType())
                                .upload();
                    }
                }
            }
        });

        // With no logged-in user the sign icon is hidden and nothing is requested; otherwise the
        // presenter's result arrives in getActivityInfoSuccess.
        if (LoginManager.getUserInfo() == null) {
            binding.signIv.setVisibility(View.INVISIBLE);
        } else {
            mPresenter.getActivityInfo();
        }
        binding.signIv.setOnClickListener(this);
    }

    /**
     * Maps the activity's type and id to a statistic label, where an id of "0" gives the inner
     * variant: type "vip" with id "0" yields "inner_vip", and type "coin" with id "42" yields
     * "charge". Any other type, or an empty or null id, yields an empty string. Callers must check
     * activityInfo for null first.
     */
    private String getActivityType() {
        String type = activityInfo.getType();
        String activityid = activityInfo.getActivity_id();
        if (TextUtils.equals("coin", type)) {
            if (!TextUtils.isEmpty(activityid)) {
                if (TextUtils.equals(activityid, "0")) {
                    return "inner_charge";
                }else {
                    return "charge";
                }
            }

        } else if (TextUtils.equals("vip", type)) {
            if (!TextUtils.isEmpty(activityid)) {
                if (TextUtils.equals(activityid, "0")) {
                    return "inner_vip";
                }else {
                    return "vip";
                }
            }
        }
        return "";
    }

    /**
     * Links the tab strip and the pager in both directions: tapping a tab moves the pager, and the
     * pager's scroll callbacks drive the strip.
     */
    private void initMagicIndicator() {

        // Title order must match the order in which setChildFragmentViewPager adds fragments:
        // reading record first, bookshelf second.
        titles.add("阅读记录");
        titles.add("书架");

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF2146"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(titles.get(i));
                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#949BAD"));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#37373B"));
                scaleTransitionPagerTitleView.setTextSize(24);
                // Copied to a final local so that the anonymous click listener can capture the tab
                // index.
                final int position = i;
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.vpNovelContent.setCurrentItem(position);
                    }
                });
                return scaleTransitionPagerTitleView;
            }
        });

        binding.magicScrollIndicator.setNavigator(commonNavigator);
        // The indicator is linked to the pager only through this listener, so all three scroll
        // callbacks must be forwarded to it.
        binding.vpNovelContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicScrollIndicator.onPageScrollStateChanged(state);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {
                binding.magicScrollIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                StatisticUtils.uploadHeartEvent();
                binding.magicScrollIndicator.onPageSelected(position);
                // Leaving the bookshelf page for the record page ends edit mode on the bookshelf
                // child.
                if (position == 0) {
                    if (childFragment != null && childFragment.isEditMode) {
                        childFragment.setNotEditMode();
                    }
                }
                // The top image is shown only on the record page.
                binding.topImgIv.setVisibility(position == 1 ? View.INVISIBLE : View.VISIBLE);
                // The casts depend on the adapter order, index 0 being BookRecordFragment and
                // index 1 BookShelfChildFragment; the selected page is asked to load its data.
                if (pagerAdapter != null) {
                    if (position==0){
                        ((BookRecordFragment) pagerAdapter.getItem(position)).lazyLoad();
                    }else {
                        ((BookShelfChildFragment) pagerAdapter.getItem(position)).lazyLoad();
                    }
                }
            }
        });
        // When selectedIndex is 0 the pager is already on that page, so onPageSelected does not
        // fire and this listener makes no lazyLoad call; index 1 does fire it.
        binding.vpNovelContent.setCurrentItem(selectedIndex);
    }



    public EditPopWindowUtils.OnEditPopEventListener getOnEditPopEventListener() {
        return editPopListener;
    }

    /**
     * Takes effect on the child only if called before initView builds the pager, because the
     * listener is handed to the child at that point.
     */
    public void setOnEditPopEventListener(EditPopWindowUtils.OnEditPopEventListener editPopListener) {
        this.editPopListener = editPopListener;
    }


    /**
     * 配置ChildFragment 布局
     */
    private void setChildFragmentViewPager() {
        // Uses the child fragment manager so that both pages belong to this fragment.
        pagerAdapter = new BookPagerAdapter(getChildFragmentManager());
        BookRecordFragment bookRecordFragment = new BookRecordFragment();
        // The record page is flagged to reload only if it opens first and this fragment was
        // already marked visible; the bookshelf page is flagged whenever it opens first.
        if (selectedIndex == 0 && userVisible) {
            bookRecordFragment.setReload();
        }
        pagerAdapter.addFragment(bookRecordFragment);
        childFragment=new BookShelfChildFragment();
        if (selectedIndex == 1) {
            childFragment.setReload();
        }
        pagerAdapter.addFragment(childFragment);
        // The edit listener and the shared cancel view are handed to the child before the pager is
        // set.
        childFragment.setOnEditPopEventListener(editPopListener);
        childFragment.setCancelTextView(binding.cancelTv);
        // The limit equals the page count (2), so both pages stay alive while swiping and
        // childFragment remains the page that is shown.
        binding.vpNovelContent.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.vpNovelContent.setAdapter(pagerAdapter);
    }

    

    /**
     * Requires initView to have run, since childFragment is created there.
     */
    public void setCancelViewGone() {
        childFragment.setNotEditMode();

    }


    @Override
    public BookShelfPresenter createPresenter() {
        return new BookShelfPresenter();
    }

    @Override
    public void getActivityInfoSuccess(ActivityInfoBean bean) {
        this.activityInfo = bean;
        if (activityInfo != null) {
            binding.dragView.setVisibility(View.VISIBLE);
            // Id and type are captured from this bean, so a later click uses these values even if
            // activityInfo is replaced.
            final String activityId = bean.getActivity_id();
            String cover = bean.getIcon();
            binding.dragView.setBookCoverImg(cover);
            final String type = bean.getType();
            binding.dragView.setPlayerListener(new BookShelfDragView.IPlayerListener() {
                @Override
                public void click() {
                    ViewClickUtil.preventViewMultipleClick(binding.dragView);
                    if (activityInfo != null) {
                        new NovelStatisticBuilder()
                                .setEid("770")
                                .addExtendParams("activity_type", getActivityType())
                                .upload();
                    }
                    // For type "coin" or "vip", an id of "0" routes to the matching recharge or
                    // VIP page, and any other non-empty id goes to the presenter, whose result
                    // arrives in rechargeCoinSuccess or rechargeVipSuccess. An empty id or any
                    // other type does nothing.
                    if (TextUtils.equals("coin", type)) {
                        if (!TextUtils.isEmpty(activityId)) {
                            if (TextUtils.equals(activityId, "0")) {
                                ARouter.getInstance()
                                        .build("/mine/RechargeActivity")
                                        .withString("srcEid", "770")
                                        .withString("source", "1")
                                        .navigation();
                            } else {
                                mPresenter.rechargeCoin(activityId);
                            }
                        }

                    } else if (TextUtils.equals("vip", type)) {
                        if (!TextUtils.isEmpty(activityId)) {
                            if (TextUtils.equals(activityId, "0")) {
                                ARouter.getInstance()
                                        .build("/mine/VipActivity")
                                        .withString("srcEid", "770")
                                        .navigation();
                            } else {
                                mPresenter.rechargeVip(activityId);
                            }
                        }
                    }
                }

                @Override
                public void close() {
                    // Only hides the view; onResume stops refetching while the view reports
                    // isClose, and setUserVisibleHint calls resetView in that state.
                    binding.dragView.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void rechargeCoinSuccess(ActivityRechargeBean bean) {
        // Tags the bean with its recharge kind before startPage hands it to a template page.
        bean.setRechargeType("recharge_coin");
        startPage(bean);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventBean msg) {
        // Message 10001 shows both the sign icon and the drag view; any other message is ignored
        // here.
        if (msg != null && msg.getMessage() == 10001) {
            binding.signIv.setVisibility(View.VISIBLE);
            binding.dragView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onShelfEvent(EventBean msg) {
        // Both handlers receive every EventBean post, and each acts only on its own code; 10006
        // hides both views.
        if (msg.getMessage() == 10006) {
            binding.signIv.setVisibility(View.INVISIBLE);
            binding.dragView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void rechargeVipSuccess(ActivityRechargeBean bean) {
        bean.setRechargeType("recharge_vip");
        startPage(bean);
    }

    /**
     * Template style "1" opens the red template page and any other value opens the green one, with
     * the bean passed as the "TemplateBean" extra. A null bean opens nothing.
     */
    private void startPage(ActivityRechargeBean activityRechargeBean) {
        if (activityRechargeBean != null) {
            if (TextUtils.equals("1", activityRechargeBean.getTemplate_style())) {
                startActivity(new Intent(getActivity(), RedTemplateActivity.class).putExtra("TemplateBean", activityRechargeBean));
            }else {
                startActivity(new Intent(getActivity(), GreenTemplateActivity.class).putExtra("TemplateBean", activityRechargeBean));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user gets a refetch on every resume unless the drag view reports closed; a
        // guest only has the sign icon hidden.
        if (LoginManager.getUserInfo() == null) {
            binding.signIv.setVisibility(View.INVISIBLE);
        } else {
            if (binding.dragView.isClose()) {
                return;
            }
            mPresenter.getActivityInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Safe to call before the view exists: it records the page and sets itemRequested for
     * initView, and it moves the pager right away only when binding is present.
     */
    public void checkItem(int position) {
        selectedIndex = position;
        itemRequested = true;
        if (binding != null) {
            binding.vpNovelContent.setCurrentItem(position);
        }
    }

    /**
     * Forwarded to the bookshelf child; does nothing before the pager is built.
     */
    public void setSelect(boolean isAllChecked) {
        if (childFragment != null) {
            childFragment.setSelect(isAllChecked);
        }
    }
    public void deleteBook() {
        if (childFragment != null) {
            childFragment.deleteBook();
        }
    }

    @Override
    public void onClick(View view) {
        // Uploads a statistic and blocks repeat taps before opening the sign page; only the sign
        // icon uses this listener.
        if (view.getId() == R.id.sign_iv) {
            new NovelStatisticBuilder().setEid("772").upload();
            ViewClickUtil.preventViewMultipleClick(view);
            startActivity(new Intent(getContext(), SignActivity.class));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        Log.e("visibledsdsds", "bookshelf" + isVisibleToUser + "--" + pagerAdapter);
        if (isVisibleToUser && binding != null) {
            if (pagerAdapter != null) {
                // Uses the same index-based casts as onPageSelected to make the current page load.
                int currentItem = binding.vpNovelContent.getCurrentItem();
                if (currentItem == 0) {
                    ((BookRecordFragment) pagerAdapter.getItem(currentItem)).lazyLoad();
                }else {
                    ((BookShelfChildFragment) pagerAdapter.getItem(currentItem)).lazyLoad();
                }
            }
            // A guest has both views hidden; for a logged-in user a closed drag view is reset and
            // activity info is requested again.
            if (LoginManager.getUserInfo() == null) {
                binding.signIv.setVisibility(View.INVISIBLE);
                binding.dragView.setVisibility(View.INVISIBLE);
            } else {
                if (binding.dragView != null && binding.dragView.isClose()) {
                    binding.dragView.resetView();

                }
                if (mPresenter != null) {
                    mPresenter.getActivityInfo();
                }
            }
        }

    }
}
