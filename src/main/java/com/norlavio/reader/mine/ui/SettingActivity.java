/*
 * Runs the settings screen. It shows the logout row only for a user with is_auth not 0, mirrors
 * AppApplication.autoPay in a switch, and sends row clicks to other screens, web pages, a popup
 * tip, notification settings or a logout confirmation. Auto-buy changes and logout go through
 * SettingPresenter, whose callbacks flip the global flag, or post an event and close the screen.
 * notificationOpened is refreshed in each onResume and read by the push row click, so returning
 * from system settings updates both the label and what the row does.
 */
package com.norlavio.reader.mine.ui;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.NotificationUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.widget.BTDialog;
import com.norlavio.reader.baselib.widget.BTTipsDialog;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.contract.ISettingContract;
import com.norlavio.reader.mine.databinding.BookmineSettingBinding;
import com.norlavio.reader.mine.fragment.BookMineFragment;
import com.norlavio.reader.mine.presenter.SettingPresenter;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BindingAppCompatActivity<BookmineSettingBinding, ISettingContract.ISettingActivityView, SettingPresenter> implements ISettingContract.ISettingActivityView, View.OnClickListener {


    /**
     * Written only in onResume, so it stays false until the first resume.
     */
    boolean notificationOpened;

    /**
     * Puts the arrow's centre under the anchor's centre: anchor screen X, plus half its width,
     * minus half of 20dp. With the anchor at x=600, width 40px and 20dp=60px, leftMargin =
     * 600+20-30 = 590.
     */
    private void autoAdjustArrowPos(PopupWindow popupWindow, View view, View anchor) {
        View mArrowView = view.findViewById(R.id.down_arrow);

        int windowPos[] = new int[2];
        //获取点击view在屏幕上的 X,Y 坐标值
        anchor.getLocationOnScreen(windowPos);

        final int anchorLoc = windowPos[0] + anchor.getWidth() / 2 - ScreenUtils.dip2px(this, 20.0) / 2;
        //计算出需要偏移的值anchorLoc
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mArrowView.getLayoutParams();
        // Changes the existing LayoutParams in place. showPopWindow calls this before
        // showAtLocation, so the first layout already uses the margin. The cast needs the arrow's
        // parent to be a LinearLayout.
        params.leftMargin = anchorLoc;
    }

    private void initListener() {
        binding.rlPrivacySetting.setOnClickListener(this);
        binding.titleBar.backView.setOnClickListener(this);
        binding.autoRl.setOnClickListener(this);
        binding.rlAccount.setOnClickListener(this);
        binding.rlPush.setOnClickListener(this);
        binding.rlAboutUs.setOnClickListener(this);
        binding.rlService.setOnClickListener(this);
        binding.rlPrivacy.setOnClickListener(this);
        binding.exitTv.setOnClickListener(this);
    }

    /**
     * The presenter is called only when user info exists, but the statistics events are sent
     * either way. The result comes back through authLogOutSuccess or authLogOutFailed.
     */
    private void loginOut() {
        LoginBean.InfoBean infoBean = LoginManager.getUserInfo();
        if (infoBean != null) {
            String deviceUid = SharedPreUtils.getInstance().getString("device_uid");
            mPresenter.authLogout(infoBean.getLoginType(), deviceUid);
        }
        Map<String, String> params = new HashMap<>();
        params.put("item", "logout");
        StatisticUtils.umengEvent("setting_page_click", params);
        StatisticUtils.umengEvent("MePage_LogoutAlert_View");
        new NovelStatisticBuilder()
                .setEid("300").setSrcEid("6")
                .upload();
    }


    private void showPopWindow() {

        View view = LayoutInflater.from(this).inflate(R.layout.bookmine_setting_pop, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with 0,0 (UNSPECIFIED) gives the content's natural height, which the y offset
        // in showAtLocation needs.
        view.measure(0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        popupWindow.setOutsideTouchable(true);
        // With focusable and outside-touchable both set, a tap outside the popup dismisses it.
        popupWindow.setFocusable(true);
        //获取视图根View
        View contentView = popupWindow.getContentView();
        TextView tips_tv = contentView.findViewById(R.id.tips_tv);

        tips_tv.setText(BookMineFragment.autobuy_tip);
        autoAdjustArrowPos(popupWindow, contentView, binding.autoTipsIv);

        popupWindow.getContentView().setLayerType(View.LAYER_TYPE_NONE, null);

        int pos[] = new int[2];
        binding.autoTipsIv.getLocationOnScreen(pos);
        // y = anchor top - anchor height - popup height. With a top of 800, height 60 and popup
        // 200, y=540 and the popup ends at 740, one anchor height above the icon.
        popupWindow.showAtLocation(binding.autoTipsIv, Gravity.TOP, 0, pos[1] - binding.autoTipsIv.getHeight() - view.getMeasuredHeight());
    }


    private void showTipsDialog() {
        BTTipsDialog btTipsDialog = new BTTipsDialog(this);
        btTipsDialog.show();
    }

    @Override
    public void authLogOutFailed() {
        ToastUtils.showToastShort("退出失败，请重试！");
    }

    @Override
    public void authLogOutSuccess(LoginBean loginBean) {
        // Posts event code 10006 before closing, so subscribers elsewhere learn of the logout.
        EventBus.getDefault().post(new EventBean(10006));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookmine_setting;
    }

    @Override
    public void initView() {
        binding.titleBar.titleView.setText("设置");
        StatisticUtils.umengEvent("setting_page_view");
        LoginBean.InfoBean infoBean = LoginManager.getUserInfo();

        if (infoBean == null) {
            binding.exitTv.setVisibility(View.GONE);
        } else {
            // Logged-in users with is_auth 0 also get no logout entry.
            if (infoBean.getIs_auth() == 0) {
                binding.exitTv.setVisibility(View.GONE);
            }
        }

        // The state is set before the listener is attached, so the initial value does not send a
        // request to the presenter.
        binding.switchBtn.setChecked(AppApplication.autoPay);
        binding.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sends 1 or 0 only; AppApplication.autoPay is not changed here but in
                // setAutoBuySuccess.
                mPresenter.setAutoBuy(isChecked ? 1 : 0);
            }
        });
        initListener();

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. back_view belongs to the title bar, and the other ids are the
        // rows wired in initListener.
        int id = v.getId();
        if (id == R.id.back_view) {
            finish();
        } else if (id == R.id.rl_privacy_setting) {
            Intent intent = new Intent(this, PrivacySettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_account) {
            ARouter.getInstance().build("/main/AccountActivity").navigation();
        } else if (id == R.id.auto_rl) {
            showPopWindow();
        } else if (id == R.id.rl_push) {
            // If notifications are on, shows a tips dialog. Otherwise it opens the system
            // settings, and onResume re-reads the state on return.
            if (notificationOpened) {
                showTipsDialog();
            } else {
                NotificationUtils.openNotificationSettings(this);
            }
        } else if (id == R.id.rl_about_us) {
            Map<String, String> params = new HashMap<>();
            params.put("item", "about");
            StatisticUtils.umengEvent("setting_page_click", params);

            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_service) {
            Map<String, String> params = new HashMap<>();
            params.put("item", "agreement");
            StatisticUtils.umengEvent("setting_page_click", params);
            // WebActivity takes the page address in the mUrl extra and the title in mTitle; the
            // privacy row below uses the same route.
            ARouter.getInstance().build("/main/WebActivity").withString("mUrl", "https://static.example/agreement.html").withString("mTitle", "用户服务协议").navigation();
        } else if (id == R.id.rl_privacy) {
            Map<String, String> params = new HashMap<>();
            params.put("item", "privacy");
            StatisticUtils.umengEvent("setting_page_click", params);
            ARouter.getInstance().build("/main/WebActivity").withString("mUrl", "https://store.example/pcsite/privacy2107.html").withString("mTitle", "隐私政策").navigation();
        } else if (id == R.id.exit_tv) {
            BTDialog btDialog = new BTDialog(this);
            btDialog.setDialogTitle("确认退出？");
            btDialog.setSubTitleStr("退出后您账号相关的阅读记录、账户信息会消失");
            btDialog.setLeftStr("退出");
            btDialog.setRightStr("再考虑一下");
            // Only the left button acts, by starting the logout; the right button's handler is
            // empty.
            btDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
                @Override
                public void leftClick() {
                    loginOut();
                }

                @Override
                public void rightClick() {

                }
            });
            btDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        notificationOpened = XGPushManager.isNotificationOpened(this);
        if (notificationOpened) {
            binding.pushTv.setText("已开启");
        } else {
            // The smaller text size is set only in this branch and is not reset when notifications
            // are later found open.
            binding.pushTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            binding.pushTv.setText("开启后，书籍更新等消息会及时通知到您");
        }
    }

    @Override
    public void setAutoBuySuccess() {
        // Flips the flag instead of storing the requested value, so it matches the switch only
        // while each success answers exactly one switch change.
        AppApplication.autoPay = !AppApplication.autoPay;
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }
}
