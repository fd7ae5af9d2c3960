/*
 * Robolectric tests of the shelf's offer page and its WeChat payment against the test server.
 * Setup shows the shelf tab, waits for its floating entry, taps it and builds RedTemplateActivity
 * from the intent that is started. pay() waits for the server's new order and for the page to hold
 * that order's id. Each payment test then calls WxSDKUtil.onPayResp(0) and checks which dialog the
 * page shows and the coins on the server.
 */
package com.norlavio.reader.bookshelf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.bookstore.StoreScreens;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.bookshelf.fragment.BookShelfFragment;
import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.ShelfScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Order;

import static org.robolectric.Shadows.shadowOf;

/** The shelf's limited-time offer: its page, the WeChat pay request and the order polling. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    private RedTemplateActivity offer;

    /** From the shelf tab's floating entry to the offer page it opens. */
    @Before
    public void openOffer() {
        ShelfScreens.newGuest();
        BookShelfFragment tab = ShelfScreens.showTab((BookShelfFragment) FragmentServiceFactory.getInstance()
                .getBookShelfFragmentService().getFragment("bookshelf"));
        View entry = tab.getView().findViewById(R.id.drag_view);
        // The entry is waited on until it is visible, so the tap comes only after the shelf has
        // shown it.
        TestServer.await(() -> entry.getVisibility() == View.VISIBLE);
        entry.findViewById(R.id.shelf_drag_cover_iv).performClick();
        // peekNextStartedActivity leaves the intent in place, and getNextStartedActivity on the
        // next line takes it.
        TestServer.await(() -> shadowOf(tab.getActivity()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(RedTemplateActivity.class.getName(), intent.getComponent().getClassName());
        offer = Robolectric.buildActivity(RedTemplateActivity.class, intent).setup().get();
    }

    /** Taps pay: the server makes an unpaid order and the page hands it to WeChat. */
    private Order pay() {
        offer.findViewById(R.id.tv_pay).performClick();
        // lastOrder reads the store under the server's lock and returns null until an order
        // exists.
        TestServer.await(() -> ShelfScreens.lastOrder() != null);
        Order order = ShelfScreens.lastOrder();
        // A tradeNo equal to the order id shows that the page has taken the server's order.
        TestServer.await(() -> order.id.equals(offer.tradeNo));
        return order;
    }

    @Test
    public void offerPageShowsTheServersOffer() {
        // The values are compared as the page's shown text.
        assertEquals("300", ((TextView) offer.findViewById(R.id.tv_reward)).getText().toString());
        assertEquals("1", ((TextView) offer.findViewById(R.id.tv_amount)).getText().toString());
        assertNotNull(StoreScreens.findText(offer.getWindow().getDecorView(), "（共1000个名额）"));
    }

    @Test
    public void anUnpaidOrderEndsThePollingOnTheFailurePath() {
        int before = ShelfScreens.coins();
        Order order = pay();
        // A new order stays unpaid until a test marks it paid on the server.
        assertFalse(order.paid);
        // WeChat reports the payment done, but the server never got paid
        WxSDKUtil.getInstance().onPayResp(0);
        TestServer.await(() -> ShelfScreens.dialogShows("充值失败"));
        // On the failure path the server's coin total is unchanged.
        assertEquals(before, ShelfScreens.coins());
    }

    @Test
    public void aPaidOrderTakesTheSuccessPathWithTheServersCoins() {
        int before = ShelfScreens.coins();
        Order order = pay();
        // assertTrue requires the server to report that it found the order and marked it paid.
        assertTrue(TestServer.get().markOrderPaid(order.id));
        WxSDKUtil.getInstance().onPayResp(0);
        TestServer.await(() -> ShelfScreens.dialogShows("恭喜您购买成功!"));
        // The rise in coins must equal the order's gold, the amount the server recorded for it.
        assertEquals(before + order.gold, ShelfScreens.coins());
        // the page reloads the offer: it may not be bought again
        TextView quota = offer.findViewById(R.id.tv_quota);
        TestServer.await(() -> quota.getText().toString().contains("剩余充值次数：0"));
    }
}
