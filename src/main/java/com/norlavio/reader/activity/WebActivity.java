/*
 * Hosts a web page in a WebView and lets the page's script drive WeChat payment through a
 * JavaScript bridge named "native". The page calls startWxPay with JSON parameters. The presenter
 * turns these into an OrderBean. getPayRequestSuccess builds a PayReq from it and hands it to
 * WxSDKUtil, and a success code starts checking the order through the presenter until the status
 * is 1 or the retries run out. The fields payParams, tradeNo and checkRetryCount carry state
 * between bridge calls, the pay callback and the order checks, and the two error dialogs reuse
 * them to resend the payment or recheck the order.
 */
package com.norlavio.reader.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.activity.contract.IWebActivityContract;
import com.norlavio.reader.activity.presenter.WebActivityPresenter;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.baselib.utils.visible.VisibleHelper;
import com.norlavio.reader.baselib.widget.BTDialog;
import com.google.gson.Gson;
import com.brimeto.base.ui.activity.CommonJsWebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Other screens open this activity by this path, passing "mUrl" and "mTitle" as string extras.
 */
@Route(path = "/main/WebActivity")
public class WebActivity extends CommonJsWebViewActivity implements IWebActivityContract.IWebActivityView {

    /**
     * Filled from the "mUrl" intent extra by the ARouter injector; when it is null or empty,
     * initData loads nothing.
     */
    @Autowired
    String mUrl;
    @Autowired
    String mTitle;
    public WebActivityPresenter mPresenter;
    OrderBean order;
    /**
     * Trade number of the latest pay request. orderCheck does nothing while it is empty, and it is
     * reset to "" once an order is confirmed paid.
     */
    String tradeNo;
    /**
     * Raw JSON from the last startWxPay call, kept so the retry button in showStartPayError can
     * send the same request again.
     */
    String payParams;

    public class JsInterface {
        @JavascriptInterface
        public void closePage() {
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public String getUserInfo() {
            return new Gson().toJson(LoginManager.getUserInfo());
        }

        @JavascriptInterface
        public void startWxPay(String params) {
            try {
                // Saved before parsing so that a later retry can resend these exact parameters.
                payParams = params;
                // Gson reads a JSON object into a map and turns JSON numbers into Double, so
                // {"amount":6} arrives as 6.0.
                Map map = new Gson().fromJson(params, Map.class);
                mPresenter.getPayRequest(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getTradeNo() {
            // Returns null before the first pay request and "" after a confirmed payment.
            return tradeNo;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        webUrl = mUrl;
        mPresenter = new WebActivityPresenter();
        mPresenter.attach(this);
        // The bridge is added before the page loads so that scripts on the first page can already
        // call "native".
        registerJSBridge();
        WebSettings webSettings = binding.webView.getSettings();
        // Appends the channel tag to the existing agent string, so "X" becomes "X
        // |channel/BT_GAME".
        webSettings.setUserAgentString(String.format("%s %s", webSettings.getUserAgentString(), "|channel/BT_GAME"));
        if (!TextUtils.isEmpty(mUrl)) {
            loadWebUrl();
        }
    }

    private void registerJSBridge() {
        binding.webView.addJavascriptInterface(new JsInterface(), "native");
    }

    /**
     * Counts the unpaid status replies since the last success. checkOrderFailed sets it to 11 so
     * that it already passes the limit of 10.
     */
    int checkRetryCount = 0;

    private void orderCheck() {
        // Skipped when no order is pending, for example before any pay request or after a
        // confirmed payment has cleared tradeNo.
        if (!TextUtils.isEmpty(tradeNo)) {
            mPresenter.checkOrder(tradeNo);
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.deAttach();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shown once checking gives up. "Refresh" calls orderCheck without resetting checkRetryCount,
     * so another unpaid reply shows this dialog again at once rather than starting a new round of
     * checks.
     */
    private void showEndPayError() {
        BTDialog btDialog = new BTDialog(this);
        btDialog.setCancelable(true);
        btDialog.setDialogTitle("充值失败");
        btDialog.setLeftStr("联系客服");
        btDialog.setRightStr("结果刷新");
        btDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {
                ARouter.getInstance().build("/mine/LinkUsActivity")
                        .navigation();
            }

            @Override
            public void rightClick() {
                ToastUtils.showToastShort("刷新中...");
                orderCheck();
            }
        });
        btDialog.show();
    }

    private void showStartPayError() {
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
                // Parses the stored JSON again and asks the presenter for a new pay request; it
                // does nothing if no startWxPay call has stored parameters.
                if (!TextUtils.isEmpty(payParams)) {
                    Map map = new Gson().fromJson(payParams, Map.class);
                    mPresenter.getPayRequest(map);
                }
            }
        });
        btDialog.show();
    }

    @Override
    public void loadDataError(int errorCode) {
    }

    @Override
    public VisibleHelper getVisibleHelper() {
        return null;
    }

    @Override
    public void getPayRequestSuccess(OrderBean orderBean) {
        if (orderBean != null) {
            try {
                // Stored before paying so that orderCheck, run from the pay callback, has a trade
                // number to query.
                tradeNo = orderBean.getTrade_no();
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = orderBean.getPartnerid();
                payReq.prepayId = orderBean.getPrepayid();
                payReq.packageValue = orderBean.getPackageName();
                payReq.nonceStr = orderBean.getNoncestr();
                payReq.timeStamp = orderBean.getTimestamp();
                payReq.sign = orderBean.getSign();
                WxSDKUtil.getInstance().pay(payReq, new WxSDKUtil.OnPayCallBack() {
                    @Override
                    public void getRespCode(int respCode) {
                        // A code of 0 starts the order check. -2, the WeChat SDK's cancel code,
                        // posts the retry dialog. Any other code only shows a toast.
                        if (respCode==0){
                            orderCheck();
                        }else if (respCode==-2){
                            //取消充值，弹窗提示
                            Handler mainHandler = new Handler(getMainLooper());
                            // Posting to the main looper creates the dialog on the UI thread,
                            // whichever thread delivers the callback, after a 50 ms delay.
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showStartPayError();
                                }
                            }, 50);
                        }else{
                            ToastUtils.showToastShort("支付失败");
                        }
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
    public void checkOrderSuccess(OrderCheckBean orderCheckBean) {
        // Status 1 means the order is paid. The order state and the retry count are cleared, and
        // the page is told through a javascript: URL.
        if (1 == orderCheckBean.getStatus()) {
            // 操作充值成功
            order = null;
            checkRetryCount = 0;
            tradeNo = "";
            binding.webView.loadUrl("javascript:paySuccess");
        } else {
            // Traced from 0, counts 0 to 10 each trigger an immediate recheck with no delay. The
            // 12th unpaid reply, seen when the count is 11, shows the error dialog.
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
        // Setting the count past 10 means that a "refresh" from the dialog that still finds the
        // order unpaid shows the dialog again instead of starting a new round of checks.
        checkRetryCount = 11;
        showEndPayError();
    }
}
