/*
 * Robolectric tests that drive the recharge screen, the VIP screen and a web page's native bridge
 * against the test server, each as a fresh guest. Each pay flow waits until the server holds an
 * order whose id equals the screen's trade number, optionally marks that order paid on the server,
 * then feeds a WeChat pay response through WxSDKUtil. The result is checked on the screen (dialog,
 * toast, balance text, JS callback) and in the server's state (coins, VIP flag). The order-id
 * match must come before onPayResp, so that the response and every later check refer to the same
 * order.
 */
package com.norlavio.reader.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.activity.WebActivity;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.bookshelf.ShelfScreens;
import com.norlavio.reader.bookstore.StoreScreens;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.adpter.RightsAdapter;
import com.norlavio.reader.mine.bean.VipInfoBean;
import com.norlavio.reader.mine.model.VipModel;
import com.norlavio.reader.mine.widget.RightsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import backend.Order;

/** Recharging coins, the VIP page and a web page's pay, with WeChat pay and the order polling. */
@RunWith(RobolectricTestRunner.class)
public class RechargeVipTest {

    /**
     * Runs before every test, so the coin and VIP checks below measure only what that test did on
     * a fresh account, such as the balance of 0 after a failed recharge.
     */
    @Before
    public void signIn() {
        ShelfScreens.newGuest();
    }

    private RechargeActivity openRecharge() {
        // Passes the source and srcEid extras the screen is opened with, then returns only once
        // the price list has at least one item, so that a pay tap has loaded plans to act on.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("source", "1").putExtra("srcEid", "6")).setup().get();
        RecyclerView prices = recharge.findViewById(R.id.price_recycler_view);
        TestServer.await(() -> prices.getAdapter().getItemCount() > 0);
        return recharge;
    }

    /** Taps pay: the server makes an unpaid order and the screen hands it to WeChat. */
    private static Order pay(RechargeActivity recharge) {
        recharge.findViewById(R.id.pay_tv).performClick();
        // Two waits: first for any order to appear, then until the screen's tradeNo equals that
        // order's id, which ties the server order to this screen before the caller sends a pay
        // response.
        TestServer.await(() -> ShelfScreens.lastOrder() != null);
        Order order = ShelfScreens.lastOrder();
        TestServer.await(() -> order.id.equals(recharge.tradeNo));
        return order;
    }

    @Test
    public void anUnpaidRechargeEndsThePollingOnTheFailurePath() {
        RechargeActivity recharge = openRecharge();
        Order order = pay(recharge);
        assertFalse(order.paid);
        // The screen's integer payAmount must equal the order's money cut to an int; for example,
        // money 6.0 gives 6.
        assertEquals(recharge.payAmount, (int) order.money);
        // Code 0 is the same one the paid tests send, yet this path fails because the server order
        // is still unpaid, so the outcome follows the server's order state rather than the WeChat
        // code.
        WxSDKUtil.getInstance().onPayResp(0);
        TestServer.await(() -> ShelfScreens.dialogShows("充值失败"));
        assertEquals(0, ShelfScreens.coins());
        // the failure offers the customer service page the server names
        ShelfScreens.dialogText("联系客服").performClick();
        // The customer-service button must start WebActivity with mUrl built from the server's
        // base URL.
        Intent next = TestServer.nextStarted();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestServer.get().baseUrl() + "h5/customer.html", next.getStringExtra("mUrl"));
    }

    @Test
    public void aPaidRechargeShowsTheCoinsTheServerAdded() {
        RechargeActivity recharge = openRecharge();
        Order order = pay(recharge);
        // Asserted true so that the test stops here if the server did not know the order or had
        // already paid it.
        assertTrue(TestServer.get().markOrderPaid(order.id));
        WxSDKUtil.getInstance().onPayResp(0);
        // The toast is compared exactly, including its full-width exclamation mark.
        TestServer.await(() -> "充值成功！".equals(ShadowToast.getTextOfLatestToast()));
        TextView balance = recharge.findViewById(R.id.coin_balance_tv);
        // The balance view shows the order's gold as plain digits; for example, gold 600 must read
        // "600".
        assertEquals(String.valueOf(order.gold), balance.getText().toString());
        assertEquals(order.gold, ShelfScreens.coins());
    }

    @Test
    public void vipPageShowsTheRightsTheServerReturns() {
        // Fetches the rights straight from the server through VipModel, blocking on the first
        // result, to get a list to compare with, independent of the screen.
        List<VipInfoBean.RightsBean> rights = new VipModel().getVipInfo(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult()).blockingFirst().getRights();
        List<String> withImage = new ArrayList<>();
        // Only rights with a non-empty image are expected in the screen's list, in server order,
        // because assertEquals on lists also compares order.
        for (VipInfoBean.RightsBean right : rights) if (!right.getImage().isEmpty()) withImage.add(right.getTitle());

        VipActivity vip = Robolectric.buildActivity(VipActivity.class, new Intent().putExtra("srcEid", "6")).setup().get();
        RecyclerView rightsList = vip.findViewById(R.id.rights_rv);
        TestServer.await(() -> rightsList.getAdapter().getItemCount() > 0);
        List<String> shown = new ArrayList<>();
        for (VipInfoBean.RightsBean right : ((RightsAdapter) rightsList.getAdapter()).getData()) shown.add(right.getTitle());
        assertEquals(withImage, shown);

        // "all rights" lists every right the server sent, those without a picture too
        vip.findViewById(R.id.rights_desc_tv).performClick();
        // Drains pending main-looper work so the dialog opened by the click is showing before it
        // is read.
        ShelfScreens.idle();
        RightsDialog dialog = (RightsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (VipInfoBean.RightsBean right : rights) {
            // The title is the assertion message, so a failure names the right that is missing
            // from the dialog.
            assertNotNull(right.getTitle(), StoreScreens.findText(dialog.getWindow().getDecorView(), right.getTitle()));
        }
    }

    @Test
    public void aPaidVipOrderMakesTheUserVip() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, new Intent().putExtra("srcEid", "6")).setup().get();
        RecyclerView plans = vip.findViewById(R.id.price_rv);
        TestServer.await(() -> plans.getAdapter().getItemCount() > 0);
        vip.findViewById(R.id.pay_ll).performClick();
        // Both conditions sit in one predicate because lastOrder can still be null when polling
        // starts.
        TestServer.await(() -> ShelfScreens.lastOrder() != null && ShelfScreens.lastOrder().id.equals(vip.tradeNo));
        Order order = ShelfScreens.lastOrder();
        assertEquals("vip", order.kind);
        assertTrue(TestServer.get().markOrderPaid(order.id));
        WxSDKUtil.getInstance().onPayResp(0);
        TestServer.await(() -> "充值成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Holds the server's lock while reading its store, so the read does not overlap route
        // handling on the server's threads.
        synchronized (TestServer.get().lock()) {
            assertTrue(TestServer.get().store().userByToken(LoginManager.getToken()).isVip());
        }
    }

    @Test
    public void aWebPagesPayIsRetriedAfterACancelAndTellsThePageWhenPaid() {
        // a pushed "bookstore/h5" link opens the page as the main screen routes it
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("mUrl", TestServer.get().baseUrl() + "h5/activity.html")).setup().get();
        ShadowWebView page = org.robolectric.Shadows.shadowOf((WebView) web.findViewById(com.brimeto.base.R.id.web_view));
        // The page's bridge is the JavaScript interface registered under the name "native"; its
        // user info must contain the signed-in user's id.
        WebActivity.JsInterface bridge = (WebActivity.JsInterface) page.getJavascriptInterface("native");
        assertTrue(bridge.getUserInfo().contains(LoginManager.getUserInfo().getId()));

        // The amount arrives as a JSON string, as a page would send it.
        bridge.startWxPay("{\"amount\":\"30\"}");
        TestServer.await(() -> ShelfScreens.lastOrder() != null && ShelfScreens.lastOrder().id.equals(bridge.getTradeNo()));
        Order cancelled = ShelfScreens.lastOrder();
        // -2 is WeChat's cancel code, which leads to the retry dialog instead of polling for
        // payment.
        WxSDKUtil.getInstance().onPayResp(-2);
        // the dialog comes 50 ms after the answer
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        TestServer.await(() -> ShelfScreens.dialogShows("支付失败"));
        // "pay again" orders the same amount anew
        ShelfScreens.dialogText("重新支付").performClick();
        // Waits for a trade number that differs from the cancelled one and matches the newest
        // order, so the retry made a new order, whose money must equal the old one exactly (delta
        // 0).
        TestServer.await(() -> !cancelled.id.equals(bridge.getTradeNo()) && ShelfScreens.lastOrder().id.equals(bridge.getTradeNo()));
        Order order = ShelfScreens.lastOrder();
        assertEquals(cancelled.money, order.money, 0);

        assertTrue(TestServer.get().markOrderPaid(order.id));
        WxSDKUtil.getInstance().onPayResp(0);
        // The bridge reports success to the page by loading the exact URL "javascript:paySuccess".
        TestServer.await(() -> "javascript:paySuccess".equals(page.getLastLoadedUrl()));
        // The web pay credits the order's gold to the guest, in the same way a recharge screen pay
        // does.
        assertEquals(order.gold, ShelfScreens.coins());
    }
}
