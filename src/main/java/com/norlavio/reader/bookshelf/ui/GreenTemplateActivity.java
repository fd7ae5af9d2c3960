/*
 * Shows a limited-time recharge offer passed in by the launching Intent as an
 * ActivityRechargeBean, and takes the user through paying for it with WeChat Pay. initView reads
 * the bean and calls initData, which fills the views and, on first entry only, either blocks with
 * a dialog or starts a countdown. The buy button asks the presenter for a payment order,
 * getPayRequestSuccess hands it to WxSDKUtil, and the returned code goes to handleWxPayEvent,
 * which polls checkOrder through checkHandler until the order is paid or the retry count runs out.
 * A paid order makes the presenter call rechargeVip or rechargeCoin, whose success callbacks
 * replace rechargeBean and redraw through initData without restarting the timer. rechargeType,
 * rechargeId, tradeNo and checkRetryCount are the state these callbacks share.
 */
package com.norlavio.reader.bookshelf.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.baselib.widget.BTDialog;
import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.bean.ActivityRechargeBean;
import com.norlavio.reader.bookshelf.contract.IActivityContract;
import com.norlavio.reader.bookshelf.databinding.BookshelfGreenTemplateBinding;
import com.norlavio.reader.bookshelf.presenter.ActivityPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class GreenTemplateActivity extends BindingAppCompatActivity<BookshelfGreenTemplateBinding, IActivityContract.IActivityView, ActivityPresenter>
        implements IActivityContract.IActivityView{

    /**
     * Intent extra key under which the caller must put a Serializable ActivityRechargeBean;
     * without it initData never runs, rechargeType stays null and the buy button does nothing.
     */
    public static final String sTemplateBean = "TemplateBean";
    /**
     * Created only by the first initData call; cancelled and nulled in onDestroy so onTick stops
     * touching the binding once the screen is gone.
     */
    MyCount countDownTimer;

    /**
     * Both are copied from the bean in initData; rechargeType picks the vip or coin layout, the
     * follow-up presenter call and the redirect target, and both go to presenter.startPay.
     */
    String rechargeType,rechargeId;

    /**
     * Trade number of the latest payment order, set in getPayRequestSuccess and cleared once a
     * check reports it paid, so orderCheck after that sends no query.
     */
    String tradeNo;

    ActivityRechargeBean rechargeBean;

    /**
     * 查询的次数 大于10次结束掉
     */
    int checkRetryCount = 0;

    /**
     * Main-looper handler used only for the one-second re-query; all its pending posts are dropped
     * in onDestroy.
     */
    private final Handler checkHandler = new Handler(Looper.getMainLooper());

    @Override
    public void initView() {
        binding.titleBar.titleView.setText("限时福利");

        // A missing extra leaves the screen with only its static title; nothing else is filled.
        rechargeBean = (ActivityRechargeBean) getIntent().getSerializableExtra(sTemplateBean);
        if (rechargeBean != null){
            initData(rechargeBean,false);
        }

        initListener();
    }

    /**
     * 初始化赋值操作
     * @param isRecharge - 是否充值再次进入
     */
    private void initData(ActivityRechargeBean diyBean,boolean isRecharge) {
        binding.tvActivityTime.setText(diyBean.getStart_time() + " - " + diyBean.getEnd_time());
        binding.tvExplain.setText(diyBean.getExplain());
        // With is_quota 0 the quota line is hidden but keeps its space (INVISIBLE); otherwise the
        // remaining count shows in orange between grey text via Html.fromHtml.
        if (diyBean.getIs_quota() == 0){
            binding.tvQuota.setVisibility(View.INVISIBLE);
        }else {
            String str = "<font color='#A1A1A1'>剩余充值次数：</font><font color='#FE9703'>"
                    +diyBean.getQuota()+"</font><font color='#A1A1A1'>次</font>";
            binding.tvQuota.setText(Html.fromHtml(str));
        }
        String stockstr = "<font color='#FFFDCD'>名额仅剩</font><font color='#FFF683'>"+diyBean.getSurplus_stock()
                +"</font><font color='#FFFDCD'>个</font>";
        binding.tvSurplusStock.setText(Html.fromHtml(stockstr));

        String stock = "（共"+diyBean.getStock()+"个名额）";
        binding.tvStock.setText(stock);

        binding.tvTitle.setText(diyBean.getTitle());

        String background = diyBean.getBackground_picture();
        GlideUtils.getInstance().displayImageView(background,binding.ivBackground);

        String bcgColor = diyBean.getBackground_color();
        // Color.parseColor throws when the string is not a valid color such as "#RRGGBB", so the
        // bean must always carry one.
        binding.layoutContent.setBackgroundColor(Color.parseColor(bcgColor));

        rechargeType = diyBean.getRechargeType();
        rechargeId = diyBean.getId();

        // VIP layout: the two-character prefix is drawn at 20dip and the sub title after it at
        // 26dip, the coin rows are hidden and the title, sub title and button margins widened.
        if(TextUtils.equals(rechargeType,"recharge_vip")){
            String subTitle = "体验"+diyBean.getSub_title();
            SpannableString span = new SpannableString(subTitle);
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(20,true);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(26,true);
            span.setSpan(sizeSpan1,0,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(sizeSpan2,2,subTitle.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvSubTitle.setText(span);

            binding.tvTotalCoin.setVisibility(View.GONE);
            binding.tvGiveCoin.setVisibility(View.GONE);
            LinearLayout.LayoutParams paramsTitle = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            paramsTitle.setMargins(0, ScreenUtils.dip2px(this,50),0,0);

            LinearLayout.LayoutParams paramsSub = (LinearLayout.LayoutParams) binding.tvSubTitle.getLayoutParams();
            paramsSub.setMargins(0,ScreenUtils.dip2px(this,5),0,0);

            LinearLayout.LayoutParams paramsBtn = (LinearLayout.LayoutParams) binding.btnRecharge.getLayoutParams();
            paramsBtn.setMargins(0,ScreenUtils.dip2px(this,25),0,0);
        }else {
            // Coin layout: the first character and the last two are 20dip, the number between them
            // 26dip bold; e.g. exchange_coin 500 gives a 6-character text, spans 0–1 and 4–6
            // small, 1–4 covering "500" bold.
            int giveCoin = diyBean.getGive_coin();
            String subTitle = "得"+diyBean.getExchange_coin()+"书币";
            SpannableString span = new SpannableString(subTitle);
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(20,true);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(20,true);
            span.setSpan(sizeSpan1,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(sizeSpan2,subTitle.length() - 2,subTitle.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(26,true),1,subTitle.length() - 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.BOLD),1,subTitle.length() - 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvSubTitle.setText(span);

            if (diyBean.getGive_coin() <= 0){
                binding.tvGiveCoin.setVisibility(View.GONE);
            }else {
                binding.tvGiveCoin.setVisibility(View.VISIBLE);

                // Same split with a four-character prefix; e.g. giveCoin 100 gives a 9-character
                // text, 0–4 and 7–9 at 20dip, 4–7 covering "100" at 26dip bold.
                String strVipTip = " + 送"+giveCoin+"赠币";
                SpannableString span3 = new SpannableString(strVipTip);
                AbsoluteSizeSpan sizeSpan3 = new AbsoluteSizeSpan(20,true);
                AbsoluteSizeSpan sizeSpan4 = new AbsoluteSizeSpan(20,true);
                span3.setSpan(sizeSpan3,0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span3.setSpan(sizeSpan4,strVipTip.length() - 2,strVipTip.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span3.setSpan(new AbsoluteSizeSpan(26,true),4,strVipTip.length() - 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span3.setSpan(new StyleSpan(Typeface.BOLD),4,strVipTip.length() - 2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvGiveCoin.setText(span3);
            }

            binding.tvTotalCoin.setText("共计："+diyBean.getTotal_coin()+"书币");
        }

        //是否需要开始计时
        if (!isRecharge){
            // Skipped when redrawing after a recharge. With the quota used up, a still-running
            // offer shows the limit dialog and an ended one the past dialog; no timer starts in
            // either case.
            if (diyBean.getIs_quota() == 1 && diyBean.getQuota() == 0){//不可以再购买
                //是否开启倒计时
                if (diyBean.getEnd_timestamp() <= 0){
                    showPastDialog();
                }else{
                    showHighLimitDialog();
                }
            }else {
                //是否开启倒计时
                if (diyBean.getEnd_timestamp() > 0){
                    // More than 86,400 seconds left hides the countdown until onTick finds a day
                    // or less remaining.
                    if (diyBean.getEnd_timestamp() > 24 * 60 * 60){
                        binding.tvCountDown.setVisibility(View.INVISIBLE);
                    }
                    //开始倒计时，剩余一天以内才显示
                    countDownTimer = new MyCount(diyBean.getEnd_timestamp() * 1000,1 * 1000);
                    countDownTimer.start();
                }else {
                    showPastDialog();
                }
            }
        }
    }

    /**
     * 倒计时实现
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining millis into hours, minutes and seconds; e.g. 3,725,000 ms is
            // 3725 s, hour 1, 125 s left, min 2, second 5, shown as "01:02:05". Hours are not
            // capped, so 100 hours shows as "100:".
            long second = millisUntilFinished / 1000;
            long hour = second / 3600;
            second = second - hour * 3600;
            long min = second / 60;
            second = second - min * 60;

            String time = "";
            if (hour < 10){
                time += "0"+hour+":";
            }else {
                time += hour+":";
            }
            if (min < 10){
                time += "0"+min+":";
            }else {
                time += min+":";
            }
            if (second < 10){
                time += "0"+second;
            }else {
                time += second;
            }

            // 24*60*60*1000 is 86,400,000, within int range, so the comparison against the long is
            // exact.
            if (millisUntilFinished <= 24 * 60 * 60 * 1000){
                binding.tvCountDown.setVisibility(View.VISIBLE);
            }
            binding.tvCountDown.setText("距活动结束还剩："+time);
        }

        @Override
        public void onFinish() {
            binding.tvCountDown.setText("距活动结束还剩：00:00:00");

            // Zeroing the end time makes later buy clicks fall into the ended-offer branch of
            // onRechargeClick.
            rechargeBean.setEnd_timestamp(0);
            showPastDialog();
        }
    }

    /**
     * Dialog for an ended offer with no close button; its action sends vip offers to VipActivity
     * and others to RechargeActivity, then finishes this screen.
     */
    private void showPastDialog(){
        BTDialog dialog = new BTDialog(this);
        dialog.setDialogTitle("活动已结束");
        dialog.setRightStr("其他活动");
        dialog.setShowClose(false);
        dialog.setSubTitleStr("敬请期待下次活动");
        dialog.setIsPast(true);
        dialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                if (TextUtils.equals("recharge_vip",rechargeType)){
                    ARouter.getInstance()
                            .build("/mine/VipActivity")
                            .withString("srcEid","770")
                            .navigation();
                }else{
                    ARouter.getInstance()
                            .build("/mine/RechargeActivity")
                            .withString("srcEid","770")
                            .withString("source","1")
                            .navigation();
                }
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Same navigation as showPastDialog but titled for a used-up purchase quota and without a sub
     * title.
     */
    private void showHighLimitDialog(){
        BTDialog dialog = new BTDialog(this);
        dialog.setDialogTitle("您的购买次数已达上限");
        dialog.setRightStr("其他活动");
        dialog.setShowClose(false);
        dialog.setIsPast(true);
        dialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                if (TextUtils.equals("recharge_vip",rechargeType)){
                    ARouter.getInstance()
                            .build("/mine/VipActivity")
                            .withString("srcEid","770")
                            .navigation();
                }else{
                    ARouter.getInstance()
                            .build("/mine/RechargeActivity")
                            .withString("srcEid","770")
                            .withString("source","1")
                            .navigation();
                }
                finish();
            }
        });
        dialog.show();
    }

    private void initListener(){
        RxUtils.onMultiClick(binding.titleBar.backView,(view) -> {
            onBackClick(view);
        });
        RxUtils.onMultiClick(binding.btnRecharge,(view) -> {
            onRechargeClick(view);
        });
    }

    //返回按钮
    private void onBackClick(View view){
        finish();
    }

    //马上抢购
    private void onRechargeClick(View view){
        //如果是限购或者过期就弹出提示框
        if (rechargeBean != null){
            // The ended check runs before the quota check, so an ended offer with no quota left
            // shows the past dialog. With rechargeBean null both checks are skipped, but
            // rechargeType is then also unset and no payment starts.
            if (rechargeBean.getEnd_timestamp() <= 0){
                showPastDialog();
                return;
            }else{
                if (rechargeBean.getIs_quota() == 1 && rechargeBean.getQuota() == 0){//不可以再购买
                    showHighLimitDialog();
                    return;
                }
            }
        }

        if (!TextUtils.isEmpty(rechargeType)){
            mPresenter.startPay(rechargeType, rechargeId);
        }
    }

    /**
     * 轮训订单查询
     */
    private void orderCheck() {
        // With tradeNo empty, e.g. after a paid result cleared it, nothing is queried, so the
        // refresh button only shows its toast.
        if (!TextUtils.isEmpty(tradeNo)) {
            mPresenter.checkOrder(tradeNo);
            return;
        }

    }

    /**
     * 查询错误显示结果
     */
    private void showEndPayError() {
        // Shown when polling gives up or a query fails; the left button opens the contact page and
        // the right one runs a single query through orderCheck.
        BTDialog dialog = new BTDialog(this);
        dialog.setCancelable(true);
        dialog.setDialogTitle("充值失败");
        dialog.setLeftStr("联系客服");
        dialog.setRightStr("结果刷新");

        dialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {
                ARouter.getInstance()
                        .build("/mine/LinkUsActivity")
                        .navigation();
            }

            @Override
            public void rightClick() {
                ToastUtils.showToastShort("刷新中...");
                orderCheck();
            }
        });
        dialog.show();
    }

    /**
     * 支付后回调
     * @param respCode
     */
    public void handleWxPayEvent(int respCode) {
        // 0 means the WeChat client reports payment done, which is confirmed by querying the
        // order; -2 is a user cancel, shown as the retry dialog after a 50 ms post; any other code
        // only toasts.
        if (respCode == 0){
            orderCheck();

        }else if (respCode == -2){
            //原路返回用户取消支付
            Handler handler = new Handler(getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showStartPayError();
                }
            }, 50);

        }else{
            ToastUtils.showToastShort("支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer prevents onFinish from opening a dialog on a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        checkHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 支付失败提示用户支付重试
     */
    private void showStartPayError() {
        BTDialog dialog = new BTDialog(this);
        dialog.setCancelable(true);
        dialog.setDialogTitle("支付失败");
        dialog.setLeftStr("取消");
        dialog.setRightStr("重新支付");
        dialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                // Asks for a fresh order; its success replaces tradeNo and resets checkRetryCount.
                if (!TextUtils.isEmpty(rechargeType)){
                    mPresenter.startPay(rechargeType,rechargeId);
                }
            }
        });
        dialog.show();

    }

    @Override
    public int getLayoutId() {
        return R.layout.bookshelf_green_template;
    }

    @Override
    public void getPayRequestSuccess(OrderBean result) {
        // A null order or any exception while building or sending the PayReq shows the retry
        // dialog; the counter reset gives every new order the full set of polls.
        if (result != null) {
            try {
                tradeNo = result.getTrade_no();
                checkRetryCount = 0;

                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                // Every signed field comes from the server order unchanged; only appId is set
                // here.
                req.partnerId = result.getPartnerid();
                req.prepayId = result.getPrepayid();
                req.packageValue = result.getPackageName();
                req.nonceStr = result.getNoncestr();
                req.timeStamp = result.getTimestamp();
                req.sign = result.getSign();
                WxSDKUtil.getInstance().pay(req,new WxSDKUtil.OnPayCallBack() {
                    @Override
                    public void getRespCode(int respCode) {
                        handleWxPayEvent(respCode);
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
                showStartPayError();
            }
        }else{
            showStartPayError();
        }
    }

    @Override
    public void getPayRequestFailed() {
        showStartPayError();
    }

    @Override
    public void checkOrderSuccess(OrderCheckBean result) {
        // Status 1 is the only paid state; any other value counts as unpaid and polls again.
        if (1 == result.getStatus()){
            //支付成功
            checkRetryCount = 0;
            tradeNo = "";

            // The presenter result returns through rechargeVipSuccess or rechargeCoinSuccess,
            // which redraw the offer.
            if(TextUtils.equals(rechargeType,"recharge_vip")){//拆分两种规则来走业务逻辑
                mPresenter.rechargeVip(rechargeId);
            }else{
                mPresenter.rechargeCoin(rechargeId);
            }

            // The success dialog opens at once, without waiting for the recharge call to return.
            BTDialog dialog = new BTDialog(this);
            dialog.setDialogTitle("恭喜您购买成功!");
            dialog.setRightStr("去看书");
            dialog.setLeftStr("取消");
            dialog.setIsSuccessImg();
            dialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick() {
                    finish();
                }
            });
            dialog.show();
        }else{
            // Each unpaid result re-queries after a one-second delay. The count goes up after each
            // check, so twelve unpaid results in a row show the error. After that, each refresh
            // gets one more query before the error shows again.
            if (checkRetryCount > 10){
                showEndPayError();
            }else {
                checkHandler.postDelayed(this::orderCheck, 1000);
            }
            checkRetryCount ++;
        }
    }

    @Override
    public void checkOrderFailed() {
        // Setting 11 puts the counter above the limit, so if a later refresh returns unpaid it
        // shows the error right away instead of scheduling another poll.
        checkRetryCount = 11;
        showEndPayError();
    }

    @Override
    public void rechargeVipSuccess(ActivityRechargeBean result) {
        // The returned bean gets its type set here, then initData redraws with isRecharge true, so
        // no dialog or new timer appears and the first timer keeps counting.
        rechargeBean = result;
        rechargeBean.setRechargeType("recharge_vip");
        initData(rechargeBean,true);

    }

    @Override
    public void rechargeCoinSuccess(ActivityRechargeBean result) {
        // Same as rechargeVipSuccess but marks the returned bean as a coin recharge, keeping the
        // coin layout on redraw.
        rechargeBean = result;
        rechargeBean.setRechargeType("recharge_coin");
        initData(rechargeBean,true);

    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter();
    }

}
