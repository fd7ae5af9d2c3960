/*
 * Hosts the book category screen: a tab strip and a ViewPager with one BookCategoryItemFragment
 * per configured channel, each keyed by its sex value. initView registers with EventBus, wires the
 * search icon to a route and copies the tab channels from AppConfigManager, minus those whose name
 * equals the excluded literal. It then builds the indicator and the pager, in that order, from
 * that same list. Page changes keep the indicator in step and, only while userVisible is true,
 * upload statistics, post an EventBean 10010 with the channel's sex and lazy-load the page.
 * Incoming 10010 events move the pager to the first channel with that sex unless the current page
 * has a filter.
 */
package com.norlavio.reader.bookcategory.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingBaseFragment;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.bean.BookChannelBean;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.widget.BookPagerAdapter;
import com.norlavio.reader.baselib.widget.ScaleTransitionPagerTitleView;
import com.norlavio.reader.bookcategory.R;
import com.norlavio.reader.bookcategory.contract.ICategoryContract;
import com.norlavio.reader.bookcategory.databinding.BookcategoryFragmentBinding;
import com.norlavio.reader.bookcategory.presenter.CategoryPresenter;

import java.util.ArrayList;
import java.util.Iterator;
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

public class BookCategoryFragment extends BindingBaseFragment<BookcategoryFragmentBinding,
        ICategoryContract.ICategoryFragmentView,
        CategoryPresenter> implements ICategoryContract.ICategoryFragmentView{
    /**
     * Stays null until initView runs, which setUserVisibleHint checks before touching pages;
     * setChildFragmentViewPager replaces it.
     */
    BookPagerAdapter pagerAdapter;
    /**
     * Shared by the indicator, the pager and both event paths, so an index in this list is also a
     * page index.
     */
    List<BookChannelBean> channels = new ArrayList<>();
    int selectedPosition = 0;

    /**
     * Builds the tab strip from channelList and links it to the pager both ways: a title click
     * sets the pager item, and the pager's callbacks drive the indicator.
     */
    private void initMagicIndicator(List<BookChannelBean> channelList) {
        binding.magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null list yields no tabs rather than failing.
                return channelList == null ? 0 : channelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(channelList.get(index).getName());
                clipPagerTitleView.setNormalColor(Color.parseColor("#949BAD"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#37373B"));
                clipPagerTitleView.setTextSize(24);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the item fires onPageSelected below, which updates the
                        // indicator and does the visible-only work.
                        binding.novelContentPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Offset, line height and corner radius are 3dp and the line width is 20dp, each
                // converted to pixels for this context.
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF2146"));
                return indicator;
            }

        });
        binding.magicIndicator.setNavigator(commonNavigator);
        binding.novelContentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Forwarded before the visibility check, so the strip stays in sync even while the
                // fragment is hidden.
                binding.magicIndicator.onPageSelected(position);
                if(!userVisible) {
                    return;
                }
                StatisticUtils.uploadHeartEvent();
                int bookSex = channels.get(position).getSex();
                new NovelStatisticBuilder().setEid("751").addExtendParams("book_channel",bookSex).upload();
                BookChannelBean bookChannelBean = channels.get(position);
                // This fragment is itself subscribed with POSTING mode, so onTabChangeEvent
                // receives this post on the same thread. When getCurrentItem already reports this
                // position, the sex check there returns early.
                EventBus.getDefault().post(new EventBean(10010, bookChannelBean.getSex()));
                Log.e("onPageSelected", "onPageSelected" + pagerAdapter);
                if(pagerAdapter != null) {
                    new NovelStatisticBuilder().setEid("5").addExtendParams("book_channel",bookSex).upload();
                    // The result of getItem is cast, so every page in pagerAdapter must be a
                    // BookCategoryItemFragment.
                    BookCategoryItemFragment fragment = (BookCategoryItemFragment) pagerAdapter.getItem(position);
                    fragment.lazyLoad();

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
    
    /**
     * Requires pagerAdapter to be set; the current page's fragment decides.
     */
    private boolean isHasFilter(){
        BookCategoryItemFragment fragment = (BookCategoryItemFragment) pagerAdapter.getItem(binding.novelContentPager.getCurrentItem());
        return fragment.isHasFilter();
    }

    /**
     * Replaces pagerAdapter with a fresh one holding one item fragment per channel in list order,
     * so page i belongs to bookChannels.get(i).
     */
    private void setChildFragmentViewPager(List<BookChannelBean> bookChannels) {
        pagerAdapter = new BookPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < bookChannels.size(); i++) {
            BookChannelBean bookChannelBean = bookChannels.get(i);
            BookCategoryItemFragment categoryItemFragment = new BookCategoryItemFragment(bookChannelBean.getSex());
            // If the fragment is already visible when the pages are built, only the first page is
            // flagged to reload.
            if(userVisible && i==0) {
                categoryItemFragment.setReload();
            }
            pagerAdapter.addFragment(categoryItemFragment);
        }
        // An offscreen limit equal to the page count keeps every page's fragment retained instead
        // of releasing distant ones.
        binding.novelContentPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.novelContentPager.setAdapter(pagerAdapter);
        binding.novelContentPager.setCurrentItem(0);
    }

    @Override
    public int getLayout() {
        return R.layout.bookcategory_fragment;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding.ivBookSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/bookstore/BookStoreSearchActivity").navigation();
            }
        });

        // Overwritten by setChildFragmentViewPager below.
        pagerAdapter = new BookPagerAdapter(getChildFragmentManager());
        channels.addAll(AppConfigManager.getInstance().getTabChannel());
        // Iterator.remove drops channels during the walk; removing through the list inside a
        // for-each would throw ConcurrentModificationException.
        for(Iterator<BookChannelBean> iter = channels.iterator(); iter.hasNext();) {
            if("听书".equals(iter.next().getName())) {
                iter.remove();
            }
        }
        // Both are built from the same filtered list, so each tab index matches its page index.
        initMagicIndicator(channels);
        setChildFragmentViewPager(channels);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTabChangeEvent(EventBean eventBean) {
        if (eventBean != null && eventBean.getMessage() == 10010) {
            // The payload is unboxed to int, so a 10010 event must carry an Integer; a null or
            // other type throws here.
            int sex = (int) eventBean.getObject();
            int selectItem = binding.novelContentPager.getCurrentItem();
            // While the current page reports a filter, tab change events are ignored.
            if(isHasFilter()){
                return;
            }
            if (channels != null) {
                // Nothing to do when the current page already shows this sex.
                if (sex == channels.get(selectItem).getSex())
                    return;
                // Example: channel sexes [1, 2], current page 0, event sex 2; the loop stops at i
                // = 1 and the pager moves to page 1. A sex not in the list leaves index at -1 and
                // the pager unchanged.
                int index = -1;
                for (int i = 0; i < channels.size(); i++) {
                    BookChannelBean bookChannelBean = channels.get(i);
                    if (sex == bookChannelBean.getSex()) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    binding.novelContentPager.setCurrentItem(index);
                }
            }
        }
    }
    /**
     * Defaults to false; onPageSelected and setChildFragmentViewPager read it.
     */
    boolean userVisible ;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        Log.e("BookCategoryFragment", "isss" + isVisibleToUser + "--" + pagerAdapter);
        // Before initView pagerAdapter is null, so an early hint only records visibility; after
        // that, becoming visible lazy-loads the current page.
        if(isVisibleToUser && pagerAdapter!=null) {
            int selectItem = binding.novelContentPager.getCurrentItem();
            BookCategoryItemFragment fragment = (BookCategoryItemFragment)pagerAdapter.getItem(selectItem);
            fragment.lazyLoad();
        }
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }
}
