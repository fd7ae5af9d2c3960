/*
 * Shows the user's own page: profile, coin balances and VIP card, and opens other screens from its
 * taps. initView registers for EventBus events, shows any stored user at once and sends device
 * info to the presenter. The presenter answers through getDeviceInfoSuccess or
 * getDeviceInfoFailed. On success the fragment fills the profile, caches the device uid on an io
 * thread and saves the user. For a new login it also loads account data and either opens the
 * reader or takes the channel path. onResume reloads account data whenever a user is stored, and
 * getInfoSuccess fills balances and the VIP card and keeps the tip texts that later clicks pass
 * on. The EventBus registration from initView is paired with unregister in onDestroy.
 */
package com.norlavio.reader.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.BindingBaseFragment;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.cache.ACache;
import com.norlavio.reader.baselib.cache.FilePathManager;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.AppUtils;
import com.norlavio.reader.baselib.utils.FileUtils;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.bean.MineInfoBean;
import com.norlavio.reader.mine.contract.IBookMineContract;
import com.norlavio.reader.mine.databinding.BookmineMainFragmentBinding;
import com.norlavio.reader.mine.presenter.BookMinePresenter;
import com.norlavio.reader.mine.ui.AllRecordActivity;
import com.norlavio.reader.mine.ui.GiftActivity;
import com.norlavio.reader.mine.ui.LinkUsActivity;
import com.norlavio.reader.mine.ui.SettingActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookMineFragment extends BindingBaseFragment<BookmineMainFragmentBinding, IBookMineContract.IBookMineFragmentView, BookMinePresenter>
        implements IBookMineContract.IBookMineFragmentView, View.OnClickListener {
    /**
     * Filled from the account response; while it stays empty the contact entry ignores taps.
     */
    private String customerLink;
    /**
     * Holds the origin balance, which is both shown and passed to AllRecordActivity.
     */
    private int coinBalance;
    /**
     * The default text is kept unless the server sends a non-empty tip.
     */
    String coinBalanceTip = "书币可用于解锁VIP章节以及去广告";
    /**
     * A value of 1 means auto-buy is on; it is mirrored into AppApplication.autoPay.
     */
    private int autoBuyState;
    /**
     * Static and public, so a tip replaced by getInfoSuccess is seen through the class, not just
     * by this instance.
     */
    public static String autobuy_tip = "开启后在余额充足的情况下会在您进入解锁章节时自动为您解锁章节内容，为您提供流畅的阅读体验";

    @Override
    public void getDeviceInfoFailed() {
        // A failed device request leaves the page in its logged-out look.
        showEmptyStatus();
    }

    @Override
    public void getDeviceInfoSuccess(LoginBean data, boolean is_new_login) {
        // The heartbeat is sent before the null checks, so it goes out even for an empty response.
        StatisticUtils.uploadHeartEvent();
        if (null == data || null == data.getInfo()) {
            showEmptyStatus();
            return;
        }
        LoginBean.InfoBean infoBean = data.getInfo();
        String deviceUid = infoBean.getDevice_uid();

        // The uid is written only when non-empty, to the new cache under "device_info" and the old
        // one under "deviceinfo", which are the two places uploadUserDeviceInfo reads back; the
        // file writes run on the io scheduler.
        if (!TextUtils.isEmpty(deviceUid)) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Object> emitter) {
                    Map<String, String> deviceInfo = new HashMap<String, String>();
                    deviceInfo.put("device_uid", deviceUid);
                    ACache aCache = ACache.get(new File(FilePathManager.getInstance().getPathDeviceData()));
                    aCache.putObject("device_info", deviceInfo);

                    //存一份到旧的缓存
                    ACache aCacheOld = ACache.get(new File(FilePathManager.getInstance().getDeviceData()));
                    aCacheOld.putObject("deviceinfo", deviceInfo);
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        }
        // The profile is drawn before the login type is decided.
        setInfo(infoBean);
        //保存用户信息和登录方式
        LoginBean.InfoBean userInfo = LoginManager.getUserInfo();
        // A stored user with is_new_login false keeps its earlier login type. Otherwise the type
        // is blanked, the user saved, account data fetched, a sticky event posted and either the
        // reader or the channel path taken.
        if (null != userInfo && !is_new_login) {
            infoBean.setLoginType(userInfo.getLoginType());
            LoginManager.saveUserInfo(infoBean);
        } else {
            infoBean.setLoginType("");
            LoginManager.saveUserInfo(infoBean);
            getAccountInfo();
            // Sent sticky, so subscribers that register later still receive it.
            EventBus.getDefault().postSticky(new EventBean(10001));
            if (!TextUtils.isEmpty(infoBean.getBook_id())) {
                new NovelStatisticBuilder().setEid("472").upload();
                // The flag is written before navigating and is the same key handleChannelJump
                // reads.
                SharedPreUtils.getInstance().putBoolean("sp_channel_jump", true);
                // Opens the reader at the book id and chapter sort from the login response.
                ARouter.getInstance().build("/bookreader/BookReaderActivity")
                        .withString("startPage", "9")
                        .withString("srcEid", "9")
                        .withString("mBookId", infoBean.getBook_id())
                        .withString("source", "nonstop")
                        .withString("top_source", "nonstop")
                        .withInt("lastChapter", infoBean.getSort())
                        .navigation();
            } else {
                handleChannelJump();
            }
        }
    }

    @Override
    public void getInfoSuccess(MineInfoBean bean) {
        // bean itself is used without a null check; if getInfo is null, only customerLink changes.
        MineInfoBean.DataBean data = bean.getInfo();
        customerLink = bean.getCustomer_link();
        if (null != data) {
            autoBuyState = data.getIs_autobuy();
            // The screen shows getCoin_balance_origin, while AppApplication.totalCoin gets
            // getCoin_balance, a separate field.
            coinBalance = data.getCoin_balance_origin();
            binding.totalCoinTv.setText(String.valueOf(coinBalance));
            binding.zenCoinTv.setText(String.valueOf(data.getCoin_gift()));
            AppApplication.totalCoin = data.getCoin_balance();
            AppApplication.autoPay = autoBuyState == 1;
            String desc = data.getCoin_balance_tip();
            if (!TextUtils.isEmpty(desc)) {
                coinBalanceTip = desc;
            }
            String autoBuyDesc = data.getAutobuy_tip();
            if (!TextUtils.isEmpty(autoBuyDesc)) {
                autobuy_tip = autoBuyDesc;
            }
            // Non-VIP accounts hide the VIP card and center the top block; otherwise the card
            // shows and the top block gets a 50 dp top margin.
            if (data.getIs_vip() == 0) {
                binding.vipLl.setVisibility(View.GONE);
                // New params objects replace the existing ones, so rules and margins from the
                // layout file no longer apply.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.setMargins(0, 0, 0, 0);
                binding.topLl.setLayoutParams(params);
            } else {
                binding.vipLl.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, ScreenUtils.dip2px(getContext(), 50), 0, 0);
                binding.topLl.setLayoutParams(params);
            }
            // Without vip_info, the images and texts from an earlier response stay as they were.
            if (data.getVip_info() != null) {
                MineInfoBean.UserInfoBean vipInfo = data.getVip_info();
                GlideUtils.getInstance().displayImageView(vipInfo.getVip_user_buttun(), binding.openVipIv);
                GlideUtils.getInstance().displayImageView(vipInfo.getVip_user_vip(), binding.vipImg);
                binding.vipPriceTv.setText(vipInfo.getVip_user_title());
                binding.vipDescTv.setText(vipInfo.getVip_user_des());
            }
            // Saved under "sp_user_is_vip" before the branch below reads the same value.
            SharedPreUtils.getInstance().putInt("sp_user_is_vip", data.getIs_user_vip());
            // Value 2 uses the past and old resources, 1 the open resources, and any other value
            // shows the price with the default background.
            if (data.getIs_user_vip() == 2) {
                binding.vipSmallIv.setVisibility(View.VISIBLE);
                binding.vipPriceTv.setVisibility(View.GONE);
                binding.vipSmallIv.setImageResource(R.mipmap.vip_small_old);
                binding.vipLl.setBackground(getResources().getDrawable(R.mipmap.vip_bg_past));
                binding.vipDescTv.setTextColor(getResources().getColor(R.color.white));
            } else if (data.getIs_user_vip() == 1) {
                binding.vipSmallIv.setVisibility(View.VISIBLE);
                binding.vipPriceTv.setVisibility(View.GONE);
                binding.vipSmallIv.setImageResource(R.mipmap.icon_vip);
                binding.vipLl.setBackground(getResources().getDrawable(R.mipmap.mine_vip_open_bg));
                binding.vipDescTv.setTextColor(getResources().getColor(R.color.color_59441C));
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                binding.vipSmallIv.setVisibility(View.INVISIBLE);
                binding.vipPriceTv.setVisibility(View.VISIBLE);
                binding.vipLl.setBackground(getResources().getDrawable(R.mipmap.icon_mine_vip_bg));
                binding.vipPriceTv.setTextColor(getResources().getColor(R.color.color_DFBB80));
                binding.vipDescTv.setTextColor(getResources().getColor(R.color.color_DFBB80));
            }
        }
    }

    private void getAccountInfo() {
        // No request is made while no user is stored; both onResume and the new-login path pass
        // through here.
        if (null != LoginManager.getUserInfo()) {
            mPresenter.getMineInfo();
        }
    }

    private void handleChannelJump() {
        AppUtils.getChannel();
        SharedPreUtils.getInstance().getBoolean("sp_channel_jump", false);
    }

    @Override
    public int getLayout() {
        return R.layout.bookmine_main_fragment;
    }

    private void initTestBtn() {
        // The test entry appears only for "dev" or "debug" build types; calling equals on the
        // literal also copes with a null build type.
        String buildType = AppApplication.getApplication().getBuildType();
        if ("dev".equals(buildType) || "debug".equals(buildType)) {
            binding.testTv.setVisibility(View.VISIBLE);
            binding.testTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTestDialog();
                }
            });
        }
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so each created view registers once.
        EventBus.getDefault().register(this);

        // Stored user data is shown at once, before any network reply.
        if (LoginManager.getUserInfo() != null) {
            setInfo(LoginManager.getUserInfo());
        }
        initTestBtn();
        // Not forced here; event 10006 repeats the upload with forceUpload true.
        uploadUserDeviceInfo(false);
        binding.rlCharge.setOnClickListener(this);
        binding.vipLl.setOnClickListener(this);
        binding.bookCoinLl.setOnClickListener(this);
        binding.loginView.setOnClickListener(this);
        binding.zenLl.setOnClickListener(this);
        binding.rlLinkUs.setOnClickListener(this);
        binding.rechargeTv.setOnClickListener(this);
        binding.coinAccountTv.setOnClickListener(this);
        binding.settingRl.setOnClickListener(this);
    }

    /**
     * Sets the arrow's left margin so its center lines up with the clicked view's center. For
     * example, with a view at x 100, width 60 and a half-arrow of 27 px: 100 + 30 - 27 = 103.
     */
    private void autoAdjustArrowPos(PopupWindow mPopupWindow, View contentView, View clickedView) {
        View flexibleArrow = contentView.findViewById(R.id.down_arrow);
        //获取控件锚点位置
        int[] location = new int[2];
        clickedView.getLocationOnScreen(location);

        //箭头宽度的一半
        int screenWidth = ScreenUtils.dip2px(getContext(), 18) / 2;
        //计算控件中心线位置
        int centerPoint = location[0] + clickedView.getWidth() / 2 - screenWidth;

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) flexibleArrow.getLayoutParams();

        param.leftMargin = centerPoint;

        return;
    }

    private void setInfo(LoginBean.InfoBean infoBean) {
        // default_head serves as both placeholder and error image.
        GlideUtils.getInstance().displayImageView(binding.headIv, infoBean.getAvatar(), R.mipmap.default_head, R.mipmap.default_head);
        binding.nameTv.setText(infoBean.getNickname());
        binding.idTv.setText("ID：" + infoBean.getId());
        int is_auth = infoBean.getIs_auth();
        // The login entry stays visible only while is_auth is 0.
        binding.loginView.setVisibility(is_auth == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Blanks the name and id and shows the login entry with the default avatar.
     */
    private void showEmptyStatus() {
        binding.nameTv.setText("");
        binding.idTv.setText("");
        binding.loginView.setVisibility(View.VISIBLE);
        GlideUtils.getInstance().displayImageView(R.mipmap.default_head, binding.headIv);
    }

    /**
     * Pops up coinBalanceTip just above the book-coin icon.
     */
    private void showPopWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.bookmine_setting_pop, null);
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The view is measured with unspecified size so its height is known before showing; the y
        // offset below uses it.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setOutsideTouchable(true);
        window.setFocusable(true);

        View view = window.getContentView();
        TextView title = view.findViewById(R.id.tips_tv);
        title.setText(coinBalanceTip);

        autoAdjustArrowPos(window, view, binding.bookCoinIv);
        window.getContentView().setLayerType(View.LAYER_TYPE_NONE, null);
        int[] location = new int[2];
        binding.bookCoinIv.getLocationOnScreen(location);
        // The popup's top goes to icon top minus a third of the icon height minus the popup
        // height. For example, with icon top 800, height 60 and popup 200, y is 580, so the popup
        // ends at 780, above the icon.
        window.showAtLocation(binding.bookCoinIv, Gravity.TOP, 0, location[1] - binding.bookCoinIv.getHeight() / 3 - contentView.getMeasuredHeight());
    }

    @Override
    public void onClick(View view) {
        // Called first for every click, before any routing.
        ViewClickUtil.preventViewMultipleClick(view);
        if (view.getId() == R.id.login_view) {
            ARouter.getInstance().build("/main/LoginActivity").navigation();
        } else if (view.getId() == R.id.vip_ll) {
            ARouter.getInstance().build("/mine/VipActivity").withString("srcEid", "6").withString("book_id", "").navigation();
        } else if (view.getId() == R.id.rl_charge) {
            // The statistic is uploaded before the screen opens.
            new NovelStatisticBuilder().setEid("366").addExtendParams("position","me").upload();
            startActivity(new Intent(getActivity(), AllRecordActivity.class));
        } else if (view.getId() == R.id.zen_ll) {
            new NovelStatisticBuilder().setEid("362").addExtendParams("item","give_coin").upload();
            startActivity(new Intent(getActivity(), GiftActivity.class));
        } else if (view.getId() == R.id.book_coin_ll) {
            new NovelStatisticBuilder().setEid("362").addExtendParams("item","book_coin").upload();
            // Passes the current balance and tip text to the record screen.
            startActivity(new Intent(getActivity(), AllRecordActivity.class)
                    .putExtra("totalCoin", coinBalance)
                    .putExtra("desc", coinBalanceTip));
        } else if (view.getId() == R.id.rl_link_us) {
            // Taps do nothing until account data has delivered a non-empty link.
            if (!TextUtils.isEmpty(customerLink)) {
                Map<String, String> extendParams = new HashMap<>();
                extendParams.put("item", "cus_service");
                StatisticUtils.umengEvent("my_page_click", extendParams);
                startActivity(new Intent(getActivity(), LinkUsActivity.class));
            }
        } else if (view.getId() == R.id.recharge_tv) {
            // The click is recorded even when the user is not logged in; the isNotLogin check then
            // stops navigation.
            Map<String, String> extendParams = new HashMap<>();
            extendParams.put("item", "charge");
            StatisticUtils.umengEvent("my_page_click", extendParams);
            if (LoginManager.isNotLogin()) {
                return;
            }
            ARouter.getInstance().build("/mine/RechargeActivity")
                    .withString("srcEid", "6")
                    .withString("source", "1")
                    .navigation();
        } else if (view.getId() == R.id.coin_account_tv) {
            // 书币账户点击不做处理
        } else if (view.getId() == R.id.setting_rl) {
            Map<String, String> extendParams = new HashMap<>();
            extendParams.put("item", "setting");
            StatisticUtils.umengEvent("my_page_click", extendParams);
            startActivity(new Intent(getActivity(), SettingActivity.class));
        }

    }

    /**
     * 弹出测试环境配置
     */
    private void showTestDialog() {
        // The chosen entry is saved under "test_url", both device-data paths are deleted, and the
        // user is logged out. Then the activity finishes and the process ends with System.exit(0).
        // A failed delete is only printed, and the remaining steps still run.
        final String[] urls = {"http://test-h5-5.reader-web.example", "https://client-api.reader-api.example", "http://uat-h5.reader-web.example"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("切换环境");
        builder.setItems(urls, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreUtils.getInstance().putString("test_url", urls[which]);
                File file = new File(FilePathManager.getInstance().getPathDeviceData());
                if (file.exists()) {
                    try {
                        FileUtils.deleteFileOrDirectory(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                File deviceFile = new File(FilePathManager.getInstance().getDeviceData());
                if (deviceFile.exists()) {
                    try {
                        FileUtils.deleteFileOrDirectory(deviceFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                LoginManager.logOut();
                getActivity().finish();
                System.exit(0);
            }
        });
        builder.create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BookMinePresenter createPresenter() {
        return new BookMinePresenter();
    }

    /**
     * POSTING delivers on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBean event) {
        if (null != event) {
            Log.e("onEvent", event.getMessage() + "");
            // 10005 redraws the profile from the stored user; 10006 forces a device upload; other
            // values are only logged.
            if (event.getMessage() == 10005) {
                setInfo(LoginManager.getUserInfo());
            } else if (event.getMessage() == 10006) {
                uploadUserDeviceInfo(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes balances and VIP state when a user is stored.
        getAccountInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page-view pair of statistics is sent each time the fragment becomes visible.
        if (isVisibleToUser) {
            StatisticUtils.umengEvent("my_page_view");
            new NovelStatisticBuilder().setEid("6").upload();
        }
    }

    /**
     * 上传用户设备信息
     */
    private void uploadUserDeviceInfo(boolean forceUpload) {
        // device_uid is taken from the "device_uid" preference first. If that is empty, the new
        // cache key "device_info" is tried, then the old cache key "deviceinfo". A cached map
        // without a uid stores ""; if no source has data, the map goes out as LoginManager
        // returned it.
        try {
            String aesDecryptUid = SharedPreUtils.getInstance().getString("device_uid");
            Map<String, String> deviceInfo = LoginManager.getUserDeviceInfo();
            if (!TextUtils.isEmpty(aesDecryptUid)) {
                deviceInfo.put("device_uid", aesDecryptUid);
            } else {
                ACache aCache = ACache.get(new File(FilePathManager.getInstance().getPathDeviceData()));
                Map<String, String> deviceMap = aCache.getObject("device_info", Map.class);
                // The old cache is read only when the new one is missing or empty.
                if (null == deviceMap || deviceMap.isEmpty()) {
                    ACache aCacheOld = ACache.get(new File(FilePathManager.getInstance().getDeviceData()));
                    Map<String, String> oldDeviceMap = aCacheOld.getObject("deviceinfo", Map.class);
                    if (null != oldDeviceMap) {
                        String deviceUid = oldDeviceMap.get("device_uid");
                        deviceInfo.put("device_uid", TextUtils.isEmpty(deviceUid) ? "" : deviceUid);
                    }
                } else {
                    String deviceUid = deviceMap.get("device_uid");
                    deviceInfo.put("device_uid", TextUtils.isEmpty(deviceUid) ? "" : deviceUid);
                }
            }
            Log.e("device_info", deviceInfo + "");
            mPresenter.uploadUserDeviceInfo(deviceInfo, forceUpload);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception along the way, such as a cache read, still ends in an upload, using a
            // fresh map with no uid override.
            mPresenter.uploadUserDeviceInfo(LoginManager.getUserDeviceInfo(), forceUpload);
        }
    }
}
