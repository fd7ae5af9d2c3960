/*
 * Shows coin recharge amounts fetched by the presenter, lets the user pick one, pays for it
 * through the WeChat pay SDK, then polls the order until the server reports it paid. initView asks
 * for the charge info, and getChargeInfoSuccess fills the notice, the balance and the price grid
 * with the default selection. The pay button leads through startPay to getPayRequest, then
 * getPayRequestSuccess, then the SDK result in handleWxPayEvent, then orderCheck and
 * checkOrderSuccess. Those steps share payAmount, tradeNo and checkCount. The book and source
 * fields come from intent extras and feed the pay request and the statistics.
 */
package com.norlavio.reader.mine.ui;

import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.DebugLog;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.baselib.widget.BTDialog;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.adpter.PriceAdapter;
import com.norlavio.reader.mine.bean.RechargeBean;
import com.norlavio.reader.mine.contract.IRechargeContract;
import com.norlavio.reader.mine.databinding.BookmineRechargeBinding;
import com.norlavio.reader.mine.presenter.RechargePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/RechargeActivity")
public class RechargeActivity extends BindingAppCompatActivity<BookmineRechargeBinding,
        IRechargeContract.IRechargeActivityView, RechargePresenter> implements
        IRechargeContract.IRechargeActivityView, View.OnClickListener {

    PriceAdapter priceAdapter;
    /**
     * Injected from the "source" extra and passed unchanged to getPayRequest.
     */
    @Autowired
    String source;
    /**
     * The amount to charge. -1 means nothing is chosen yet, and startPay does nothing unless it is
     * above 0. It is set from the default item in getChargeInfoSuccess or from an item tap.
     */
    int payAmount = -1;
    String serviceContract;
    String customerLink;
    /**
     * The trade number of the order being paid. It is cleared when a new payment starts and after
     * a confirmed success, and orderCheck does nothing while it is empty.
     */
    String tradeNo;
    @Autowired
    String bookType;
    @Autowired
    String bookId;
    @Autowired
    String sort;
    @Autowired
    String chapterId;
    @Autowired
    String srcEid;
    /**
     * Stays true only until the first charge info arrives, so the "355" event is uploaded once
     * even though charge info is reloaded after a recharge.
     */
    boolean firstLoad = true;
    /**
     * Counts non-success poll results for the current trade. It is reset by startPay and on
     * success, and forced to 11 when a check request fails.
     */
    int checkCount = 0;

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookmine_recharge;
    }

    @Override
    public boolean isShowDragView() {
        return false;
    }

    @Override
    public void initView() {
        binding.titleLayout.titleView.setText("书币充值");
        //获取默认充值信息
        mPresenter.getChargeInfo();
        // A horizontal grid with span count 2 fills each column top to bottom across two rows,
        // which is why the list is reordered by sortList before display.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2,
                GridLayoutManager.HORIZONTAL, false);
        binding.priceRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts with no data; its list is set in getChargeInfoSuccess.
        priceAdapter = new PriceAdapter(this, null);
        binding.priceRecyclerView.setAdapter(priceAdapter);
        priceAdapter.setClick(new PriceAdapter.OnItemClick() {
            @Override
            public void click(int moneyId) {
                // The id the adapter reports is used directly as the amount sent to getPayRequest.
                payAmount = moneyId;
                Map<String, String> map = new HashMap<>();
                map.put("item", "amount");
                StatisticUtils.umengEvent("charge_page_click", map);
            }
        });
        StatisticUtils.umengEvent("charge_page_view");
        setBottomPadding();
        binding.titleLayout.backView.setOnClickListener(this);
        binding.payTv.setOnClickListener(this);
    }

    /**
     * Keeps the bottom bar clear of the navigation bar by setting its bottom margin from the
     * window insets.
     */
    private void setBottomPadding() {

        final int navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        Log.e("navigationBarHeight", "navigationBarHeight" + navigationBarHeight);

        binding.bottomLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                int b = 0;
                boolean isShowing = false;
                if (insets != null) {
                    // Example with a navigation bar height of 126: an inset of 126 or more gives a
                    // margin of 126, while an inset of 0 or 40 gives a margin of 0.
                    b = insets.getSystemWindowInsetBottom();

                    if (b > 0) {
                        isShowing = true;

                        if (b < navigationBarHeight) {
                            isShowing = false;
                        }
                    }
                }
                DebugLog.e("b--" + b + "--" + navigationBarHeight + "--isShowing--" + isShowing);
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) binding.bottomLayout.getLayoutParams();
                if (isShowing) {
                    params.bottomMargin = navigationBarHeight;
                } else {
                    params.bottomMargin = 0;
                }
                binding.bottomLayout.setLayoutParams(params);
                // The insets are returned unchanged after the margin is applied.
                return insets;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_view) {
            finish();
        } else if (viewId == R.id.pay_tv) {
            Map<String, String> map = new HashMap<>();
            map.put("item", "pay");
            StatisticUtils.umengEvent("charge_page_click", map);
            // Tourist accounts are sent to the login screen instead of paying, and this code does
            // not resume the payment afterwards.
            if (LoginManager.isTouristLogin()) {
                ARouter.getInstance().build("/main/LoginActivity").navigation();
            } else {
                startPay();
            }
        }
    }

    private void startPay() {
        // With no amount chosen (still -1), the tap does nothing, with no message.
        if (payAmount > 0) {
            new NovelStatisticBuilder()
                    .setEid("357")
                    .setSrcEid(srcEid)
                    .addExtendParams("book_pay_type", bookType)
                    .addExtendParams("bid", bookId)
                    .addExtendParams("sort", sort)
                    .addExtendParams("cid", chapterId)
                    .upload();
            // Clears the previous trade and its poll count so that results of an earlier order
            // cannot drive polling of the new one.
            tradeNo = "";
            checkCount = 0;
            mPresenter.getPayRequest(source, payAmount, bookId, chapterId);
        }
    }

    @Override
    public void getPayRequestSuccess(OrderBean orderBean) {
        if (orderBean != null) {
            try {
                // The trade number is stored first because orderCheck needs it after the SDK
                // reports its result.
                tradeNo = orderBean.getTrade_no();
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = orderBean.getPartnerid();
                request.prepayId = orderBean.getPrepayid();
                request.packageValue = orderBean.getPackageName();
                request.nonceStr = orderBean.getNoncestr();
                request.timeStamp = orderBean.getTimestamp();
                request.sign = orderBean.getSign();
                // The SDK result code is passed to handleWxPayEvent, which decides between
                // verifying the order and showing a failure.
                WxSDKUtil.getInstance().pay(request, new WxSDKUtil.OnPayCallBack() {
                    @Override
                    public void getRespCode(int ErrorCode) {
                        handleWxPayEvent(ErrorCode);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Map<String, String> map = new HashMap<>();
                map.put("result", "fail");
                map.put("fail_reason", "wechat_fail");
                StatisticUtils.umengEvent("charge_result", map);
                showStartPayError();
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("result", "fail");
            map.put("fail_reason", "wechat_fail");
            StatisticUtils.umengEvent("charge_result", map);
            showStartPayError();
        }
    }

    @Override
    public void getPayRequestFailed() {
        Map<String, String> map = new HashMap<>();
        map.put("result", "fail");
        map.put("fail_reason", "wechat_fail");
        StatisticUtils.umengEvent("charge_result", map);
        showStartPayError();
    }

    @Override
    public void getChargeInfoSuccess(RechargeBean rechargeBean) {
        serviceContract = rechargeBean.getService_contract();
        customerLink = rechargeBean.getCustomer_link();
        String msg = rechargeBean.getNotice();
        if (!TextUtils.isEmpty(msg)) {
            // When the notice has at least four characters, the spanned text set below replaces
            // this one and is built from the unmodified notice.
            binding.noticeTv.setText(msg.replace(" ", ""));
        }
        String coin = rechargeBean.getCoin_balance();
        EventBean eventBean = new EventBean(10007, coin);
        // The balance string is posted to EventBus subscribers together with the event code.
        EventBus.getDefault().post(eventBean);
        // the last four characters of the notice link to the gift coin explanation
        if (msg != null && msg.length() >= 4) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2133FF"));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
            // For a 20-character notice the color and click spans cover indices 16 to 19.
            spannableStringBuilder.setSpan(foregroundColorSpan, msg.length() - 4, msg.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ARouter.getInstance().build("/main/WebActivity")
                            .withString("mUrl", "https://static.example/mini/html/giftCoinExplain.html")
                            .withString("mTitle", "赠币说明").navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            // A transparent highlight stops the tapped link from showing a colored box.
            binding.noticeTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            spannableStringBuilder.setSpan(clickableSpan, msg.length() - 4, msg.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan.
            binding.noticeTv.setMovementMethod(LinkMovementMethod.getInstance());
            binding.noticeTv.setText(spannableStringBuilder);
        }

        binding.coinBalanceTv.setText(coin);
        List<RechargeBean.PayGroupBean> tempList = rechargeBean.getPay_group();
        int defaultIndex = rechargeBean.getDefault_index();
        // The default selection is applied only when the index falls inside the list. Otherwise
        // payAmount keeps its earlier value, which is -1 on first load.
        if (defaultIndex < tempList.size()) {
            RechargeBean.PayGroupBean groupBean = tempList.get(rechargeBean.getDefault_index());
            groupBean.setSelect(true);
            payAmount = groupBean.getMoney();
        }
        // The list is reordered after the default flag is set, so the selected item moves along
        // with it.
        List<RechargeBean.PayGroupBean> sortList = sortList(tempList);
        priceAdapter.setList(sortList);
        if (firstLoad) {
            firstLoad = false;
            new NovelStatisticBuilder()
                    .setEid("355")
                    .setSrcEid(srcEid)
                    .addExtendParams("default_amount", payAmount)
                    .addExtendParams("book_pay_type", bookType)
                    .addExtendParams("bid", bookId)
                    .addExtendParams("sort", sort)
                    .addExtendParams("cid", chapterId)
                    .upload();
        }
    }

    @Override
    public void checkOrderSuccess(OrderCheckBean orderCheckBean) {
        // Status 1 is the paid case. Any other status leads to another poll or to the failure
        // dialog.
        if (1 == orderCheckBean.getStatus()) {
            Map<String, String> map = new HashMap<>();
            map.put("result", "success");
            StatisticUtils.umengEvent("charge_result", map);
            new NovelStatisticBuilder()
                    .setEid("361")
                    .setSrcEid(srcEid)
                    .addExtendParams("result", "success")
                    .addExtendParams("pay_amount", payAmount)
                    .addExtendParams("book_pay_type", bookType)
                    .addExtendParams("bid", bookId)
                    .addExtendParams("sort", sort)
                    .addExtendParams("cid", chapterId)
                    .upload();
            checkCount = 0;
            tradeNo = "";
            ToastUtils.showToastShort("充值成功！");

            // With srcEid "770" the user is sent to MainActivity at position 4, and the balance on
            // this screen is not updated.
            if (TextUtils.equals(srcEid, "770")) {
                ARouter.getInstance().build("/main/MainActivity").
                        withInt("position", 4).navigation();
            } else {
                int balance = orderCheckBean.getBalance();
                binding.coinBalanceTv.setText(String.valueOf(balance));
                // The confirmed balance is also stored in the app-wide totalCoin.
                AppApplication.totalCoin = balance;
                // When both a book and a chapter were passed in, an event is posted and the screen
                // closes. Otherwise the charge info is reloaded to refresh the amounts.
                if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(bookId)) {
                    EventBus.getDefault().post(new EventBean(10004));
                    finish();
                } else {
                    mPresenter.getChargeInfo();
                }
            }
        } else {
            // Each poll is sent straight back, with no delay. Counts 0 through 10 poll again, so
            // after the first check up to eleven more are made. When the count reaches 11 the
            // failure dialog shows, and every later non-success result shows it again.
            if (checkCount > 10) {
                showEndPayError();
            } else {
                orderCheck();
            }
            checkCount++;
        }
    }

    private void orderCheck() {
        // Without a trade number there is nothing to poll, for example after a success has cleared
        // it.
        if (!TextUtils.isEmpty(tradeNo)) {
            mPresenter.checkOrder(tradeNo);
        }
    }

    @Override
    public void checkOrderFailed() {
        // Setting the count to 11 makes the next non-success result, such as one from the dialog's
        // refresh button, show the dialog again instead of polling repeatedly.
        checkCount = 11;
        showEndPayError();
    }

    public void handleWxPayEvent(int code) {
        // Code 0 from the SDK is not trusted as final: the order is confirmed with the server
        // through orderCheck.
        if (code == 0) {
            new NovelStatisticBuilder()
                    .setEid("360")
                    .setSrcEid(srcEid)
                    .addExtendParams("result", "success")
                    .addExtendParams("pay_amount", payAmount)
                    .addExtendParams("book_pay_type", bookType)
                    .addExtendParams("bid", bookId)
                    .addExtendParams("sort", sort)
                    .addExtendParams("cid", chapterId)
                    .upload();
            orderCheck();
        } else if (code == -2) {
            Map<String, String> map = new HashMap<>();
            map.put("result", "fail");
            map.put("fail_reason", "pay_fail");
            StatisticUtils.umengEvent("charge_result", map);
            new NovelStatisticBuilder()
                    .setEid("360")
                    .setSrcEid(srcEid)
                    .addExtendParams("result", "fail")
                    .addExtendParams("pay_amount", payAmount)
                    .addExtendParams("book_pay_type", bookType)
                    .addExtendParams("bid", bookId)
                    .addExtendParams("sort", sort)
                    .addExtendParams("cid", chapterId)
                    .upload();
            // The dialog is posted to the main looper and shown 50 ms later, so it is created on
            // the main thread.
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showStartPayError();
                }
            }, 50);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("result", "fail");
            map.put("fail_reason", "other");
            StatisticUtils.umengEvent("charge_result", map);
            new NovelStatisticBuilder()
                    .setEid("360")
                    .setSrcEid(srcEid)
                    .addExtendParams("result", "fail")
                    .addExtendParams("pay_amount", payAmount)
                    .addExtendParams("book_pay_type", bookType)
                    .addExtendParams("bid", bookId)
                    .addExtendParams("sort", sort)
                    .addExtendParams("cid", chapterId)
                    .upload();
            ToastUtils.showToastShort("支付失败");
        }
    }

    /**
     * Shown when polling gives up or a check request fails: payment may have gone through but no
     * coins were confirmed.
     */
    private void showEndPayError() {
        Map<String, String> map = new HashMap<>();
        map.put("result", "fail");
        map.put("fail_reason", "coin_fail");
        StatisticUtils.umengEvent("charge_result", map);
        new NovelStatisticBuilder()
                .setEid("361")
                .setSrcEid(srcEid)
                .addExtendParams("result", "fail")
                .addExtendParams("pay_amount", payAmount)
                .addExtendParams("book_pay_type", bookType)
                .addExtendParams("bid", bookId)
                .addExtendParams("sort", sort)
                .addExtendParams("cid", chapterId)
                .upload();
        BTDialog errorDialog = new BTDialog(this);
        errorDialog.setCancelable(true);
        errorDialog.setDialogTitle("充值失败");
        errorDialog.setLeftStr("联系客服");
        errorDialog.setRightStr("结果刷新");
        errorDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {
                // The customer service page opens only if charge info supplied a link. Otherwise
                // the left button does nothing.
                if (!TextUtils.isEmpty(customerLink)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("item", "cus_service");
                    StatisticUtils.umengEvent("charge_chargefail_pop_click", map);
                    ARouter.getInstance().build("/main/WebActivity")
                            .withString("mUrl", customerLink).withString("mTitle", "联系客服").navigation();
                }
            }

            @Override
            public void rightClick() {
                ToastUtils.showToastShort("刷新中...");
                Map<String, String> map = new HashMap<>();
                map.put("item", "fresh");
                StatisticUtils.umengEvent("charge_chargefail_pop_click", map);
                // Refresh polls the same trade once more. Because checkCount is already above 10,
                // a non-success result reopens this dialog.
                orderCheck();
            }
        });
        StatisticUtils.umengEvent("charge_chargefail_pop_show");
        errorDialog.show();
    }

    private void showStartPayError() {
        BTDialog errorDialog = new BTDialog(this);
        errorDialog.setCancelable(true);
        errorDialog.setDialogTitle("支付失败");
        errorDialog.setLeftStr("取消");
        errorDialog.setRightStr("重新支付");
        errorDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {
                Map<String, String> map = new HashMap<>();
                map.put("item", "cancel");
                StatisticUtils.umengEvent("charge_payfail_pop_click", map);
            }

            @Override
            public void rightClick() {
                Map<String, String> map = new HashMap<>();
                map.put("item", "repay");
                StatisticUtils.umengEvent("charge_payfail_pop_click", map);
                // startPay resets the trade and poll count and requests a new order for the
                // currently selected amount.
                startPay();//重新支付
            }
        });
        errorDialog.show();
        StatisticUtils.umengEvent("charge_payfail_pop_show");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reorders items so that, in the two-row horizontal grid, the first half reads left to right
     * along the top row and the rest along the bottom row.
     */
    private List<RechargeBean.PayGroupBean> sortList(List<RechargeBean.PayGroupBean> tempList) {
        // size is n/2 rounded up: 5 gives 2.5 + 0.5 = 3, and 4 gives 2.0 + 0.5 = 2.5, cast to 2.
        int size = (int) (tempList.size() / 2.0f + 0.5);
        List<RechargeBean.PayGroupBean> returnList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            returnList.add(tempList.get(i));
            // With [a,b,c,d,e] the loop yields [a,d,b,e,c], which the grid places as columns
            // (a,d), (b,e), (c), so the top row reads a,b,c and the bottom row d,e.
            if (tempList.size() > i + size)
                returnList.add(tempList.get(i + size));
        }
        return returnList;
    }

    @Override
    public void finish() {
        // Every call to finish posts this event first, including the back button and the close
        // after a successful recharge.
        EventBus.getDefault().post(new EventBean(10009, 2));
        super.finish();
    }
}
