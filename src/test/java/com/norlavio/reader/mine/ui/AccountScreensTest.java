/*
 * Checks the account screens of the mine module against the test server, each test starting with a
 * new guest. paidRecharge places a recharge order through RechargeModel and has the test server
 * mark it paid, so the record, gift and coin account screens have a paid order to show. The
 * settings tests flip a switch and check where the change is kept: on the server for auto-buy, in
 * SharedPreUtils for the privacy switch.
 */
package com.norlavio.reader.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.bookshelf.ShelfScreens;
import com.norlavio.reader.bookstore.StoreScreens;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.model.MineModel;
import com.norlavio.reader.mine.model.RechargeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Account records, gift coins, the auto-buy setting, the privacy switches, contact us and the coin account. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void signIn() {
        ShelfScreens.newGuest();
    }

    /** A paid 50 yuan recharge (5000 coins + 1500 gift coins in the server's data set). */
    private static void paidRecharge() {
        Map<String, String> params = new HashMap<>();
        // source "1" and amount "50" are the order parameters the server's data set prices as
        // described above.
        params.put("source", "1");
        params.put("amount", "50");
        OrderBean order = new RechargeModel().getPayRequest(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult()).blockingFirst();
        // The test fails at once if the server cannot mark the new order paid.
        assertTrue(TestServer.get().markOrderPaid(order.getTrade_no()));
    }

    @Test
    public void recordsAndGiftCoinsShowThePaidRecharge() {
        paidRecharge();
        AllRecordActivity records = Robolectric.buildActivity(AllRecordActivity.class).setup().get();
        TextView coins = records.findViewById(R.id.coin_tv);
        // The coin count is loaded from the server, so it is waited for; the gift coin text is
        // then read with no wait of its own.
        TestServer.await(() -> "5000".contentEquals(coins.getText()));
        assertEquals("1500", ((TextView) records.findViewById(R.id.gift_coin_tv)).getText().toString());
        // The charge records list is reached through the activity's fragment field.
        RecyclerView charges = records.chargeRecordFragment.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> charges.getAdapter().getItemCount() > 0);
        // Idling lets the rows bind before their text is searched.
        ShelfScreens.idle();
        assertNotNull(StoreScreens.findText(charges, "+5000书币"));
        assertNotNull(StoreScreens.findText(charges, "支付成功"));

        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class).setup().get();
        RecyclerView list = gifts.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        ShelfScreens.idle();
        assertNotNull(StoreScreens.findText(list, "+1500赠币"));
    }

    @Test
    public void theCoinAccountOpensTheRechargeRecords() {
        paidRecharge();
        CoinAccountActivity account = Robolectric.buildActivity(CoinAccountActivity.class).setup().get();
        account.findViewById(R.id.order_record_tv).performClick();
        // The record screen is then built from the started intent itself, so any extras it carries
        // reach it.
        Intent next = TestServer.nextStarted();
        assertEquals(RecordActivity.class.getName(), next.getComponent().getClassName());
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, next).setup().get();
        TestServer.await(() -> records.orderRecordAdapter.getItemCount() > 0);
        ShelfScreens.idle();
        assertNotNull(StoreScreens.findText(records.mRecyclerView, "+5000书币"));
    }

    @Test
    public void contactUsOpensAQqChat() {
        LinkUsActivity contact = Robolectric.buildActivity(LinkUsActivity.class).setup().get();
        contact.findViewById(R.id.open_tv).performClick();
        Intent chat = org.robolectric.Shadows.shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat is opened as a VIEW intent with the mqqwpa scheme.
        assertEquals("mqqwpa", chat.getData().getScheme());
    }

    @Test
    public void autoBuySwitchIsKeptByTheServer() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CompoundButton autoBuy = setting.findViewById(R.id.switch_btn);
        // A new guest starts with auto-buy off.
        assertFalse(autoBuy.isChecked());
        autoBuy.performClick();
        // The flag set after the server answers is awaited before the server's own copy is
        // fetched.
        TestServer.await(() -> AppApplication.autoPay);
        // Reading the account back from the server shows the setting was stored there: is_autobuy
        // is 1.
        assertEquals(1, new MineModel().getMineInfo(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult()).blockingFirst().getInfo().getIs_autobuy());
    }

    @Test
    public void privacySwitchIsSavedAndSent() {
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        CompoundButton recommend = privacy.findViewById(R.id.switch_btn1);
        // The recommendation switch starts on.
        assertTrue(recommend.isChecked());
        recommend.performClick();
        // The off value is saved at once; the default of true makes a missing key fail too.
        assertFalse(SharedPreUtils.getInstance().getBoolean("privacy_btn1", true));
        // The success toast appears only after the server answers, so it is waited for.
        TestServer.await(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
