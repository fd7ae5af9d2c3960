/*
 * Shows a time-limited recharge offer passed in through the intent, takes payment for it through
 * WeChat Pay, then confirms the order and redeems the reward. initView reads the offer and calls
 * initData, which fills the screen and, on first load, either starts a countdown or shows the
 * "ended" or "limit reached" dialog. A pay click asks the presenter for an order;
 * getPayRequestSuccess turns it into a PayReq for the WeChat SDK, whose result code reaches
 * handleWxPayEvent. A successful payment is polled through checkOrder until status 1, then the VIP
 * or coin redemption returns a fresh offer that redraws the screen without restarting the
 * countdown. tradeNo and checkRetryCount are shared between the payment and polling steps.
 */
package com.norlavio.reader.bookshelf.ui;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.baselib.widget.BTDialog;
import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.bean.ActivityRechargeBean;
import com.norlavio.reader.bookshelf.contract.IActivityContract;
import com.norlavio.reader.bookshelf.databinding.BookshelfRedTemplateBinding;
import com.norlavio.reader.bookshelf.presenter.ActivityPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class RedTemplateActivity extends BindingAppCompatActivity<BookshelfRedTemplateBinding, IActivityContract.IActivityView, ActivityPresenter> implements IActivityContract.IActivityView {
    //活动活动模板传参
    public static final String sTemplateBean = "TemplateBean";

    /**
     * Offer currently shown. It is replaced by redemption responses, and its end timestamp is set
     * to 0 when the countdown finishes, so later pay clicks see it as ended.
     */
    ActivityRechargeBean rechargeBean;
    /**
     * Selects the VIP or coin layout and the redemption call. It stays null if no offer was
     * passed, which makes pay clicks do nothing.
     */
    String rechargeType;
    String rechargeId;
    /**
     * Order number of the latest payment. It is cleared once the order is confirmed paid, which
     * turns orderCheck into a no-op.
     */
    String tradeNo;

    MyCount countDownTimer;
    /**
     * Counts unpaid status results while polling one order. It is reset for each new order and on
     * success; checkOrderFailed pushes it past the limit.
     */
    int checkRetryCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.bookshelf_red_template;
    }

    @Override
    public void initView() {
        binding.includeTitle.titleView.setText("限时福利");
        rechargeBean = (ActivityRechargeBean) (getIntent().getSerializableExtra(sTemplateBean));
        if (null != rechargeBean) {
            initData(rechargeBean, false);
        }
        initListener();
    }

    /**
     * isRefresh 为 true 时只刷新展示，不处理倒计时和弹窗
     */
    private void initData(ActivityRechargeBean activityRechargeBean, boolean isRefresh) {
        String timeString = activityRechargeBean.getStart_time() + " - " + activityRechargeBean.getEnd_time();
        binding.tvActivityTime.setText(timeString);
        binding.tvExplain.setText(activityRechargeBean.getExplain());
        // An is_quota of 0 means no per-user limit, so the remaining-count line is hidden;
        // INVISIBLE keeps its space in the layout.
        if (activityRechargeBean.getIs_quota() == 0) {
            binding.tvQuota.setVisibility(View.INVISIBLE);
        } else {
            String timeSurplus = "<font color='#FFFFFF'>剩余充值次数：</font>"
                    + "<font color='#FFF683'>" + activityRechargeBean.getQuota() + "</font><font color='#FFFFFF'>次</font>";
            binding.tvQuota.setText(Html.fromHtml(timeSurplus));
        }
        String numSurplus = "<font color='#FFFDCD'>名额仅剩</font>"
                + "<font color='#FFF683'>" + activityRechargeBean.getSurplus_stock() + "</font><font color='#FFFDCD'>个</font>";
        binding.tvSurplusStock.setText(Html.fromHtml(numSurplus));
        String numTotal = "（共" + activityRechargeBean.getStock() + "个名额）";
        binding.tvTotalStock.setText(numTotal);
        binding.tvAmount.setText(String.valueOf(activityRechargeBean.getAmount()));
        String backImg = activityRechargeBean.getBackground_picture();
        GlideUtils.getInstance().displayImageView(backImg, binding.ivBackground);
        //背景色
        String backColor = activityRechargeBean.getBackground_color();
        // The colour string must be in a form Color.parseColor accepts, such as "#RRGGBB".
        binding.layoutBackground.setBackgroundColor(Color.parseColor(backColor));
        rechargeType = activityRechargeBean.getRechargeType();
        rechargeId = activityRechargeBean.getId();
        // VIP offers hide the coin row and show the subtitle as the reward; every other type shows
        // the coin amount.
        if (TextUtils.equals("recharge_vip", rechargeType)) {
            binding.layoutCoin.setVisibility(View.GONE);
            binding.tvAmountUnit.setText("元体验");
            binding.tvReward.setText(activityRechargeBean.getSub_title());
        } else {
            binding.layoutCoin.setVisibility(View.VISIBLE);
            binding.tvAmountUnit.setText("元得");
            binding.tvReward.setText(String.valueOf(activityRechargeBean.getExchange_coin()));
        }

        // Redemption refreshes pass true, so the running timer is not restarted and no dialog pops
        // up on redraw.
        if (!isRefresh) {
            /*活动结束或购买已到上限*/
            if (activityRechargeBean.getIs_quota() == 1 && activityRechargeBean.getQuota() == 0) {
                if (activityRechargeBean.getEnd_timestamp()<=0){//小于等于0 活动已结束
                    showPastDialog(); //活动已到期
                } else {
                    showHighLimitDialog();//活动已达到上限
                }
            } else {
                // Cancels any earlier timer so that two timers never tick at once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (activityRechargeBean.getEnd_timestamp() > 0) {
                    // end_timestamp is seconds remaining. Over a day the countdown text is hidden
                    // until onTick brings it within a day. For example, 90000 gives a hidden label
                    // and a 90000000 ms timer.
                    if (activityRechargeBean.getEnd_timestamp() > 86400) {
                        binding.tvCountDown.setVisibility(View.INVISIBLE);
                    }
                    // Multiplying by 1000L converts seconds to milliseconds in long arithmetic.
                    countDownTimer = new MyCount(activityRechargeBean.getEnd_timestamp()*1000L, 1000L);
                    countDownTimer.start();
                } else {
                    showPastDialog();
                }
            }
        }
    }

    private void initListener() {
        RxUtils.onMultiClick(binding.includeTitle.backView, (this::onBackClick));
        RxUtils.onMultiClick(binding.tvPay, (this::onPayClick));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Re-checks the current bean rather than the first draw, because the countdown or a redemption
     * may have changed it. Here the end time is tested before the quota.
     */
    private void onPayClick(View view) {
        /*活动结束或购买已到上限*/
        if (null != rechargeBean) {
            if (rechargeBean.getEnd_timestamp() <= 0) {
                //续购已到期
                showPastDialog();
                return;
            } else if (rechargeBean.getIs_quota() == 1 && rechargeBean.getQuota() == 0) {
                //活动已到上限
                showHighLimitDialog();
                return;
            }
        }
        if (!TextUtils.isEmpty(rechargeType)) {
            // The presenter's answer comes back through getPayRequestSuccess or
            // getPayRequestFailed.
            mPresenter.startPay(rechargeType, rechargeId);
        }
    }

    @Override
    public void getPayRequestSuccess(OrderBean bean) {
        if (bean != null) {
            try {
                String wxAppId = "YOUR_WECHAT_APP_ID";
                // The trade number and retry counter are set before launching payment, so polling
                // for this order starts from zero.
                tradeNo = bean.getTrade_no();
                checkRetryCount = 0;
                PayReq request = new PayReq();
                request.appId = wxAppId;
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                request.packageValue = bean.getPackageName();
                request.nonceStr = bean.getNoncestr();
                request.timeStamp = bean.getTimestamp();
                request.sign = bean.getSign();
                // WeChat reports the outcome asynchronously; the callback forwards the status code
                // to handleWxPayEvent.
                WxSDKUtil.getInstance().pay(request, new WxSDKUtil.OnPayCallBack() {
                    @Override
                    public void getRespCode(int statusCode) {
                        handleWxPayEvent(statusCode);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                showStartPayError();
            }
        } else {
            showStartPayError();
        }
    }

    @Override
    public void getPayRequestFailed() {
        showStartPayError();

    }

    @Override
    public void checkOrderSuccess(OrderCheckBean bean) {
        // Status 1 means paid; any other value leads either to another check or to the failure
        // dialog.
        if (1 == bean.getStatus()) {//支付成功
            checkRetryCount = 0;
            tradeNo = "";
            // The redemption response arrives in rechargeVipSuccess or rechargeCoinSuccess, which
            // redraw the offer.
            if (TextUtils.equals(rechargeType, "recharge_vip")) {
                mPresenter.rechargeVip(rechargeId);
            } else {
                mPresenter.rechargeCoin(rechargeId);
            }
            //购买成功
            BTDialog btDialog = new BTDialog(this);
            btDialog.setDialogTitle("恭喜您购买成功!");
            btDialog.setRightStr("去看书");
            btDialog.setLeftStr("取消");
            btDialog.setIsSuccessImg();
            btDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    finish();
                }
            });
            btDialog.show();
        } else {
            // The count is tested before it is incremented, so unpaid results seen at counts 0 to
            // 10 each trigger a new check, 11 in all. The next unpaid result, at count 11, shows
            // the failure dialog. Each check follows the previous response directly.
            if (checkRetryCount > 10) {
                showEndPayError();
            } else {
                orderCheck();
            }
            checkRetryCount++;
        }
    }

    @Override
    public void checkOrderFailed() {
        // Setting the count past 10 means any later unpaid result, for example after pressing
        // refresh, goes straight to the failure dialog.
        checkRetryCount = 11;//11到此结束
        showEndPayError();
    }

    @Override
    public void rechargeCoinSuccess(ActivityRechargeBean bean) {
        rechargeBean = bean;
        // The type is set on the returned bean because initData reads rechargeType from it.
        rechargeBean.setRechargeType("recharge_coin");
        initData(rechargeBean, true);
    }

    @Override
    public void rechargeVipSuccess(ActivityRechargeBean bean) {
        rechargeBean = bean;
        rechargeBean.setRechargeType("recharge_vip");
        initData(rechargeBean, true);
    }

    private void orderCheck() {
        // An empty trade number, before any order or after confirmation, skips the query.
        if (!TextUtils.isEmpty(tradeNo)) {
            mPresenter.checkOrder(tradeNo);
        }
    }

    public void handleWxPayEvent(int statusCode) {
        // Result codes are compared with the SDK's shared ErrCode constants: OK starts polling,
        // user-cancel offers a retry, and anything else just shows a toast.
        if (statusCode == SendAuth.Resp.ErrCode.ERR_OK) {
            //支付成功
            orderCheck();
        } else if (statusCode == SendAuth.Resp.ErrCode.ERR_USER_CANCEL) {
            //取消支付
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showStartPayError();
                }
            }, 50);
        } else {
            //支付失败
            ToastUtils.showToastShort("支付失败");
        }
    }

    /**
     * 重新支付 文案提示
     */
    private void showStartPayError() {
        // Retry starts a fresh order with the same type and id, which replaces tradeNo and resets
        // the counter.
        BTDialog btDialog = new BTDialog(this);
        btDialog.setCancelable(true);
        btDialog.setDialogTitle("支付失败");
        btDialog.setLeftStr("取消");
        btDialog.setRightStr("重新支付");
        btDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                if (!TextUtils.isEmpty(rechargeType)) {
                    mPresenter.startPay(rechargeType, rechargeId);
                }
            }
        });
        btDialog.show();
    }

    /**
     * 查询订单最终结果失败
     */
    private void showEndPayError() {
        // The left button opens the contact page by route. The right button re-polls the current
        // tradeNo without resetting the counter, so one more unpaid result shows this dialog
        // again.
        BTDialog btDialog = new BTDialog(this);
        btDialog.setCancelable(true);
        btDialog.setDialogTitle("充值失败");
        btDialog.setLeftStr("联系客服");
        btDialog.setRightStr("结果刷新");
        btDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {
                ARouter.getInstance().build("/mine/LinkUsActivity").navigation();
            }

            @Override
            public void rightClick() {
                ToastUtils.showToastShort("刷新中...");
                orderCheck();
            }
        });
        btDialog.show();
    }

    /**
     * 购买已到上限提示
     */
    private void showHighLimitDialog() {
        //活动已到上限
        BTDialog btDialog = new BTDialog(this);
        // With the close button hidden, the only visible action routes to the VIP or recharge page
        // by offer type and then finishes this screen.
        btDialog.setDialogTitle("您的购买次数已达上限");
        btDialog.setRightStr("其他活动");
        btDialog.setShowClose(false);
        btDialog.setIsPast(true);
        btDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                if (TextUtils.equals("recharge_vip", rechargeType)) {
                    ARouter.getInstance().build("/mine/VipActivity").withString("srcEid", "770").navigation();
                } else {
                    ARouter.getInstance().build("/mine/RechargeActivity").withString("srcEid", "770").withString("source", "1").navigation();
                }
                finish();
            }
        });
        btDialog.show();
    }

    /**
     * 活动结束提示
     */
    private void showPastDialog() {
        BTDialog btDialog = new BTDialog(this);
        // Works like the limit dialog: it routes by offer type and then finishes this screen.
        btDialog.setDialogTitle("活动已结束");
        btDialog.setSubTitleStr("敬请期待下次活动");
        btDialog.setRightStr("其他活动");
        btDialog.setShowClose(false);
        btDialog.setIsPast(true);
        btDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                if (TextUtils.equals("recharge_vip", rechargeType)) {
                    ARouter.getInstance().build("/mine/VipActivity").withString("srcEid", "770").navigation();
                } else {
                    ARouter.getInstance().build("/mine/RechargeActivity").withString("srcEid", "770").withString("source", "1").navigation();
                }
                finish();
            }
        });
        btDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled and nulled so that onTick and onFinish stop touching views after
        // destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter();
    }


    /*定义一个倒计时的内部类*/
    class MyCount extends CountDownTimer {
        /**
         * Fires onTick every interval with the time left and onFinish once when it reaches zero.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Marking the bean ended makes later pay clicks show the ended dialog instead of
            // paying.
            rechargeBean.setEnd_timestamp(0L);
            binding.tvCountDown.setText("距活动结束还剩：00:00:00");
            showPastDialog();//活动结束
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String timeStr = "";
            // Splits the remaining time into hh:mm:ss. For example, 3725000 ms gives 3725 s, hh 1,
            // MM 2, ss 5, shown as "01:02:05". Hours are not wrapped at 24.
            long second = millisUntilFinished / 1000;
            long hh = second / 3600;
            long MM = (second - hh * 3600) / 60;
            long ss = second - hh * 3600 - MM * 60;
            if (hh < 10) {
                timeStr = timeStr + "0" + hh;
            } else {
                timeStr = timeStr + hh;
            }
            if (MM < 10) {
                timeStr = timeStr + ":" + "0" + MM;
            } else {
                timeStr = timeStr + ":" + MM;
            }
            if (ss < 10) {
                timeStr = timeStr + ":" + "0" + ss;
            } else {
                timeStr = timeStr + ":" + ss;
            }

            // This only makes the label visible once within a day; nothing here hides it again.
            if (millisUntilFinished <= 86400000) {//一天内展示倒计时
                binding.tvCountDown.setVisibility(View.VISIBLE);
            }
            String typeStr = "距活动结束还剩：" + timeStr;
            binding.tvCountDown.setText(typeStr);

        }
    }

}
