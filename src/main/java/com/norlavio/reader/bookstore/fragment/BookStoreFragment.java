/*
 * Builds the book store home screen: a tab strip over a ViewPager holding one
 * BookStoreChildFragment per channel, plus a floating ad icon and a "continue reading" card. The
 * page type given to the constructor sets the mode. "bookstore" reads the home index and channels
 * from AppConfigManager and shows the ad and the record card. "jingping" builds a single channel
 * and hides the search icon. initView fills channelList first, because the indicator adapter and
 * the pager adapter both read it. Each page change posts a 10010 EventBean carrying the channel
 * sex; every registered instance, this one included, handles it in onTabChangeEvent and moves to
 * the matching tab.
 */
package com.norlavio.reader.bookstore.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingBaseFragment;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.bean.BookChannelBean;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.db.NovelDB;
import com.norlavio.reader.baselib.db.ReadRecordEntity;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.visible.OnVisibilityChangeListener;
import com.norlavio.reader.baselib.widget.BookPagerAdapter;
import com.norlavio.reader.baselib.widget.ScaleTransitionPagerTitleView;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.contract.IBookStoreContract;
import com.norlavio.reader.bookstore.databinding.BookstoreMainFragmentBinding;
import com.norlavio.reader.bookstore.presenter.BookStoreFragmentPresenter;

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

public class BookStoreFragment extends BindingBaseFragment<BookstoreMainFragmentBinding, IBookStoreContract.IBookStoreFragmentView, BookStoreFragmentPresenter> implements IBookStoreContract.IBookStoreFragmentView, View.OnClickListener {
    /**
     * Holds one BookStoreChildFragment per channel, in channelList order. It is built in
     * setChildFragmentViewPager, so it is null until initView has run, and the visibility
     * callbacks check for that.
     */
    BookPagerAdapter pagerAdapter;
    boolean userVisible;
    /**
     * Configured home page index, read only in bookstore mode; getTabName turns it into the name
     * of the tab selected at start.
     */
    int homePageIndex;
    /**
     * Most recent read record shown on the card; the click handlers reuse it for navigation and
     * statistics.
     */
    ReadRecordEntity recentRecord;
    /**
     * Set by onPause; the delayed hide in showRecentlyReadBook checks it to remove the card
     * without a fade.
     */
    boolean paused = false;
    /**
     * Starts empty, so when pageType is neither mode the indicator and the pager have zero pages.
     */
    List<BookChannelBean> channelList = new ArrayList<>();
    /**
     * Created with the fragment and bound to that thread's looper; it runs the delayed show and
     * hide of the record card.
     */
    Handler handler = new Handler();
    String pageType;
    public BookStoreFragment(String pageType) {
        this.pageType = pageType;
    }

    /**
     * 获取该首页选中的tabVo
     */
    private String getTabName() {
        // Any index other than 1, 2, 3 or 6 falls back to the first name. For example,
        // homePageIndex 2 yields "男生", which setChildFragmentViewPager compares with channel names
        // to pick the starting tab.
        String tabName = "女生";
        //女生1, 2男生 3出版  6 听书
        if (1 == homePageIndex) {
            tabName = "女生";
        } else if (2 == homePageIndex) {
            tabName = "男生";
        } else if (3 == homePageIndex) {
            tabName = "出版";
        }
        else if (6 == homePageIndex) {
            tabName = "听书";
        }
        return tabName;
    }

    private void initMagicIndicator() {
        binding.magicScrollIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator reads the count on each call, so it follows whatever channelList
                // holds when initMagicIndicator runs.
                return channelList == null ? 0 : channelList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the single jingping tab without an underline.
                if (isJingPing()) {
                    return null;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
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
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The navigator only asks for positions below getCount, so the lookup stays in
                // range.
                simplePagerTitleView.setText(channelList.get(position).getName());
                simplePagerTitleView.setNormalColor(Color.parseColor("#949BAD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#37373B"));
                simplePagerTitleView.setTextSize(24);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title click only moves the pager; the page change listener below
                        // handles tracking and loading.
                        binding.novelViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });
        binding.magicScrollIndicator.setNavigator(commonNavigator);
        // The pager drives the indicator by hand. Each callback is forwarded to
        // magicScrollIndicator so the underline and the title scaling follow the swipe.
        binding.novelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicScrollIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicScrollIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int index) {
                // Sent on every selection, before the null check.
                StatisticUtils.uploadHeartEvent();

                if (channelList == null) {
                    return;
                }
                binding.magicScrollIndicator.onPageSelected(index);
                String tabName = channelList.get(index).getName();
                new NovelStatisticBuilder().setEid("295").setSrcEid("3")
                        .addExtendParams("book_channel", tabName)
                        .upload();
                Log.e("onPageSelected", "onPageSelected" + pagerAdapter);
                BookChannelBean channel = channelList.get(index);
                // Broadcasts the selected channel's sex. onTabChangeEvent in this instance then
                // finds it equals the current tab and returns, so no loop forms.
                EventBus.getDefault().post(new EventBean(10010, Integer.valueOf(channel.getSex())));
                if (pagerAdapter != null) {
                    // The cast holds because setChildFragmentViewPager adds only
                    // BookStoreChildFragment pages; lazyLoad starts loading the newly selected
                    // page.
                    BookStoreChildFragment channelFragment = (BookStoreChildFragment) pagerAdapter.getItem(index);
                    channelFragment.lazyLoad();
                }
            }
        });
    }

    private boolean isBookStore() {
        return TextUtils.equals("bookstore", pageType);
    }
    private boolean isJingPing() {
        return TextUtils.equals("jingping", pageType);
    }

    private void setChildFragmentViewPager() {
        // Replaces any earlier adapter; the children go to the child fragment manager, so they
        // live and die with this fragment.
        pagerAdapter = new BookPagerAdapter(getChildFragmentManager());
        Log.e("mTabChannelList", "" + channelList);
        int selectPosition = 0;
        for (int i = 0; i < channelList.size(); i++) {
            BookChannelBean channel = channelList.get(i);
            BookStoreChildFragment fragment = new BookStoreChildFragment(channel.getSex(), pageType);
            pagerAdapter.addFragment(fragment);
            // Each channel whose name equals getTabName is marked for reload. If several match,
            // the last one becomes the start tab; if none match, tab 0 is used.
            if (TextUtils.equals(channel.getName(), getTabName())) {
                fragment.setReload();
                selectPosition = i;
            }
        }
        // A limit equal to the page count keeps every created page alive off screen, so switching
        // tabs does not rebuild them.
        binding.novelViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.novelViewPager.setAdapter(pagerAdapter);
        binding.novelViewPager.setCurrentItem(selectPosition);
    }

    private void showFloatingAd() {
        // The config flag decides the icon's visibility. An empty URL leaves the icon visible with
        // no image loaded here.
        boolean show = AppConfigManager.getInstance().getBookShopFloatingWindow();
        if (show) {
            binding.redPacketIcon.setVisibility(View.VISIBLE);
            String url = AppConfigManager.getInstance().getBookShopFloatingIMG();
            if (!TextUtils.isEmpty(url)) {
                // URLs ending in "gif" go through the animated loader; all others go through the
                // still image loader.
                if (url.endsWith("gif")) {
                    GlideUtils.getInstance().loadGif(url, binding.redPacketIcon);
                } else {
                    GlideUtils.getInstance().displayImageView(url, binding.redPacketIcon);
                }
            }
        } else {
            binding.redPacketIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 展示最近阅读的小说
     */
    private void showRecentlyReadBook() {
        // Takes the first record the DAO returns. With none, nothing is shown and recentRecord
        // stays null, which the click handlers check.
        recentRecord = NovelDB.getInstance().getReadRecordDao().queryFirstRecordBook();
        if (recentRecord != null) {
            String bookName = recentRecord.getBookName();
            String bookCover = recentRecord.getCoverThumb();
            int index = recentRecord.getChapterIndex();
            // The stored index is zero based, so index 4 shows as chapter 5.
            int chapterNum = index + 1;
            String listen = "阅读";
            // Voice mode switches the wording to listening and shows the play icon.
            if (recentRecord.isVoiceMode()) {
                listen = "听";
                binding.goReadView.setText("继续听");
                binding.playIcon.setVisibility(View.VISIBLE);
            } else {
                listen = "阅读";
                binding.goReadView.setText("继续阅读");
                binding.playIcon.setVisibility(View.GONE);
            }
            binding.recordText.setText(bookName);
            binding.recordText2.setText("上次" + listen + "到第" + chapterNum + "章");
            GlideUtils.getInstance().displayImageView(binding.recordIcon, bookCover, R.mipmap
                    .icon_palceholder, R.mipmap.icon_palceholder);
            // keepListenTime is the card's lifetime in seconds, with 0 falling back to 5. With
            // time 5, the card fades in at 1000 ms and is removed at 5000 ms.
            int time = AppConfigManager.keepListenTime;
            if (time == 0) {
                time = 5;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showRecordAnimation(binding.recordLayout, true);
                }
            }, 1000);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the fragment paused before the timer fired, the card is hidden with no
                    // animation.
                    if (paused) {
                        binding.recordLayout.setVisibility(View.GONE);
                    } else {
                        showRecordAnimation(binding.recordLayout, false);
                    }
                }
            }, time * 1000);
            // Logs that the card was shown, with the chapter number, book id and listen flag.
            new NovelStatisticBuilder().setEid("653").addExtendParams("order", String.valueOf(chapterNum)).addExtendParams("bid", recentRecord.getBookId()).addExtendParams("listen", recentRecord.isVoiceMode() ? "yes" : "no").upload();
        }
    }

    /**
     * Selects a tab from outside; does nothing before the binding exists.
     */
    public void checkItem(int index) {
        if (binding != null) {
            binding.novelViewPager.setCurrentItem(index);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.bookstore_main_fragment;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (isBookStore()) {
            homePageIndex = AppConfigManager.getInstance().getHomePageIndex();
            // channelList and homePageIndex must be set before the indicator and the pager are
            // built below.
            channelList = AppConfigManager.getInstance().getTabChannel();
        }
        if (isJingPing()) {
            channelList = new ArrayList<>();
            BookChannelBean bookChannelBean = new BookChannelBean();
            // The single jingping channel carries sex 6 and takes its title from the appended tab
            // bar config.
            bookChannelBean.setSex(6);
            bookChannelBean.setName(AppConfigManager.getInstance().getAppendTabBar().getPage_title());
            channelList.add(bookChannelBean);
            binding.bookSearchIcon.setVisibility(View.INVISIBLE);

            new NovelStatisticBuilder().setEid("703").upload();
        }
        initMagicIndicator();
        setChildFragmentViewPager();
        if (isBookStore()) {
            showFloatingAd();
            // The record card is skipped while an audio book is running.
            if (!AudioBookProvider.getInstance().isAudioBookRunning()) {
                showRecentlyReadBook();
            }
        }
        // Forwards this fragment's visibility to every child page, so each child's visibility hint
        // follows the outer screen.
        getVisibleHelper().addVisibilityChangeListener(new OnVisibilityChangeListener() {
            @Override
            public void onVisibilityChange(boolean visible) {
                Log.e("onVisibilityChange", "onVisibilityChange" + "---" + visible);
                if (pagerAdapter != null) {
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        BookStoreChildFragment fragment = (BookStoreChildFragment) pagerAdapter.getItem(i);
                        fragment.setUserVisibleHint(visible);
                    }
                }
            }
        });
        // All four views route through onClick, which dispatches on the view id.
        binding.bookSearchIcon.setOnClickListener(this);
        binding.redPacketIcon.setOnClickListener(this);
        binding.recordLayout.setOnClickListener(this);
        binding.closeRecordIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_book_search) {
            ARouter.getInstance().build("/bookstore/BookStoreSearchActivity").navigation();
        } else if (view.getId() == R.id.iv_red_packet) {
            // Re-reads the flag at click time rather than using the state from showFloatingAd.
            boolean show = AppConfigManager.getInstance().getBookShopFloatingWindow();
            if (show) {
                String adUrl = AppConfigManager.getInstance().getBookShopFloatingAdUrl();
                if (!TextUtils.isEmpty(adUrl)) {
                }
            }
        } else if (view.getId() == R.id.record_ll) {
            // The card is hidden before navigating; statistics below are sent only when a record
            // exists.
            showRecordAnimation(binding.recordLayout, false);
            if (recentRecord != null) {
                boolean isAudio = recentRecord.isVoiceMode();
                int index = recentRecord.getChapterIndex();
                int chapterNum = index + 1;
                // Audio records open the audio book cover through the provider; all others open
                // the reader route with the book id.
                if (isAudio) {
                    AudioBookProvider.getInstance().navToAudioBookCover(getActivity(), recentRecord.getBookId(), "main_bottom_float", "170",
                            "170");
                } else {
                    ARouter.getInstance().build("/bookreader/BookReaderActivity")
                            .withString("startPage", "170")
                            .withString("srcEid", "170")
                            .withString("source", "")
                            .withString("top_source", "")
                            .withString("mBookId", recentRecord.getBookId())
                            .navigation();
                }
                // Same fields as the exposure event in showRecentlyReadBook, plus item "read"; the
                // close branch sends "close" instead.
                new NovelStatisticBuilder().setEid("654").addExtendParams("order", String.valueOf(chapterNum)).addExtendParams("bid", recentRecord.getBookId()).addExtendParams("listen", isAudio ? "yes" : "no").addExtendParams("item", "read").upload();
            }
        } else if (view.getId() == R.id.close_record_iv) {
            showRecordAnimation(binding.recordLayout, false);
            if (recentRecord != null) {
                boolean isAudio = recentRecord.isVoiceMode();
                int index = recentRecord.getChapterIndex();
                int chapterNum = index + 1;
                new NovelStatisticBuilder().setEid("654").addExtendParams("order", String.valueOf(chapterNum)).addExtendParams("bid", recentRecord.getBookId()).addExtendParams("listen", isAudio ? "yes" : "no").addExtendParams("item", "close").upload();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by the delayed hide runnable in showRecentlyReadBook.
        paused = true;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTabChangeEvent(EventBean event) {
        // Only 10010 events are handled; anything else posted to the default bus is ignored.
        if (event == null || event.getMessage() != 10010) {
            return;
        }
        // The payload must be an Integer; onPageSelected posts the channel sex boxed.
        int sex = (Integer) event.getObject();
        int currentIndex = binding.novelViewPager.getCurrentItem();
        if (channelList == null) {
            return;
        }
        // Already on a tab with that sex, so nothing to do; this also ends the echo of this
        // fragment's own post.
        if (sex == channelList.get(currentIndex).getSex()) {
            return;
        }
        // Moves to the first tab with that sex; if none matches, the current tab stays.
        for (int i = 0; i < channelList.size(); i++) {
            int channelSex = channelList.get(i).getSex();
            if (sex == channelSex) {
                binding.novelViewPager.setCurrentItem(i);
                return;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        Log.e("visibledsdsds", "isss" + isVisibleToUser + "--" + pagerAdapter);
        // This may be called before initView, when pagerAdapter is still null, so then only the
        // statistics run. Once the pager exists, the current child is told to lazyLoad.
        if (isVisibleToUser) {
            StatisticUtils.umengEvent("BookShopPage_View");
            new NovelStatisticBuilder().setEid("3").upload();
            if (pagerAdapter != null) {
                BookStoreChildFragment curFragment = (BookStoreChildFragment) pagerAdapter.getItem(binding.novelViewPager.getCurrentItem());
                curFragment.lazyLoad();
            }
        }
    }

    /**
     * Fades a view in (alpha 0 to 1) or out (1 to 0) over 500 ms. Visibility is set first: VISIBLE
     * for show and GONE for hide.
     */
    public void showRecordAnimation(final View view, boolean show) {
        float startAlpha = 1;
        float endAlpha = 0;
        if (show) {
            view.setVisibility(View.VISIBLE);
            startAlpha = 0;
            endAlpha = 1;
        } else {
            view.setVisibility(View.GONE);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
        alphaAnimation.setDuration(500);
        // Fill after holds the end alpha until onAnimationEnd clears the animation.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    @Override
    public BookStoreFragmentPresenter createPresenter() {
        return new BookStoreFragmentPresenter();
    }

}
