package com.alreno.playground.theater;

import static com.alreno.playground.theater.PlayerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alreno.playground.theater.databinding.TheaterItemChargeRmbLayoutBinding;
import com.alreno.playground.theater.network.TheaterUserManager;
import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.ui.dialog.CancelRechargeVipWarnDialog;
import com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialog;
import com.alreno.playground.theater.ui.dialog.PrizewinningTipDialog;
import com.alreno.playground.theater.ui.dialog.RechargeDialog;
import com.alreno.playground.theater.viewmodel.RechargeVM;
import com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM;
import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import backend.Order;
import backend.User;

/**
 * Unlocking episodes with coins, recharging when short, buying VIP, unlocking by a reward
 * video. Payments go through WeChat, which this host hasn't got: the test says what WeChat answers
 * (through the app's WXPayEntryActivity), and only the test marks an order paid on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodePurchaseTest {

    /** The player on a locked episode, its lock shown. */
    private static View lockOf(EpisodePlayListActivity player, int episode, int lockId) {
        View lock = page(player, episode).findViewById(lockId);
        waitFor(() -> lock.getVisibility() == View.VISIBLE);
        return lock;
    }

    /** The VIP sheet, opened from the "open VIP" button of episode 7's lock. */
    private static ChooseRechargeVipDialog vipSheet(EpisodePlayListActivity player) {
        click(lockOf(player, 7, R.id.in_vip_lock2).findViewById(R.id.tv_open_vip));
        return awaitPopup(player, ChooseRechargeVipDialog.class);
    }

    private static TextView buyButton(View lock) {
        return lock.findViewById(R.id.stv_buy);
    }

    /** WeChat's answer to the app's pay request, as WeChat hands it to the app's WXPayEntryActivity. */
    private static void weChatAnswers(int code) throws ReflectiveOperationException {
        // WeChat has the request once the app has the order's pay parameters
        Field request = WxSDKUtil.class.getDeclaredField("payCallBack");
        request.setAccessible(true);
        waitFor(() -> {
            try {
                return request.get(WxSDKUtil.getInstance()) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class).create();
        PayResp resp = new PayResp();
        resp.errCode = code;
        entry.get().onResp(resp);
        entry.destroy();
    }

    private static Order lastOrder(User u) {
        List<Order> orders = sync(() -> server().store().orders(u));
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    /** The recharge dialog's first plan (6 yuan for 600 coins) chosen; its order made on the server. */
    private static RechargeValueItemVM chooseFirstPlan(RechargeDialog dialog, User u) {
        RecyclerView plans = dialog.findViewById(R.id.recycler_view);
        waitFor(() -> plans.getChildCount() > 0);
        TheaterItemChargeRmbLayoutBinding first = DataBindingUtil.getBinding(plans.getChildAt(0));
        Order before = lastOrder(u);
        click(first.getRoot());
        waitFor(() -> lastOrder(u) != before);
        return first.getViewModel();
    }

    @Test
    public void aLockedEpisodeIsBoughtWithCoins() {
        User u = signIn(100);
        EpisodePlayListActivity player = open("d1", 4);
        View lock = lockOf(player, 4, R.id.in_lock);
        assertEquals("购买本集", buyButton(lock).getText().toString());
        click(buyButton(lock));
        waitFor(() -> playing(player) == 4);
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals(70, (int) sync(() -> u.gold));
        assertEquals(70, TheaterUserManager.INSTANCE.getUserInfo().getGold());
        // bought: the drama joins 追剧 on its own
        assertTrue(sync(() -> u.pursue.containsKey("d1")));
    }

    @Test
    public void afterTheFirstPurchaseLockedEpisodesAreBoughtOnArrivalWhileCoinsLast() {
        User u = signIn(70);
        EpisodePlayListActivity player = open("d1", 4);
        click(buyButton(lockOf(player, 4, R.id.in_lock)));
        waitFor(() -> playing(player) == 4);
        swipeUp(pages(player));
        waitFor(() -> playing(player) == 5);
        assertEquals(10, (int) sync(() -> u.gold));
        // 10 coins left, 30 needed: the lock asks for a recharge
        swipeUp(pages(player));
        View lock = lockOf(player, 6, R.id.in_lock);
        assertEquals("余额不足，去充值", buyButton(lock).getText().toString());
        assertFalse(sync(() -> u.episodeUnlocks.contains("d1#6")));
    }

    @Test
    public void tooFewCoinsOpenTheRechargeDialogWhereAnUnpaidOrderLeavesTheEpisodeLockedAndAPaidOneUnlocksIt() throws Exception {
        User u = signIn(10);
        EpisodePlayListActivity player = open("d1", 4);
        View lock = lockOf(player, 4, R.id.in_lock);
        assertEquals("余额不足，去充值", buyButton(lock).getText().toString());
        click(buyButton(lock));
        RechargeDialog dialog = awaitPopup(player, RechargeDialog.class);
        assertNotNull(text(dialog, "充值购买后可继续观看《归来仍是少年》第4集"));
        RechargeValueItemVM plan = chooseFirstPlan(dialog, u);
        assertFalse(lastOrder(u).paid);
        // WeChat says paid, the server has no payment: the app asks the order's state, then gives up
        weChatAnswers(0);
        waitFor(() -> plan.getRechargeVM().getRetryCount() > 11);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(10, (int) sync(() -> u.gold));
        assertFalse(sync(() -> u.episodeUnlocks.contains("d1#4")));

        click(buyButton(lock));
        chooseFirstPlan(awaitPopup(player, RechargeDialog.class), u);
        assertTrue(server().markOrderPaid(lastOrder(u).id));
        weChatAnswers(0);
        waitFor(() -> playing(player) == 4);
        assertEquals(10 + 600 - 30, (int) sync(() -> u.gold));
    }

    @Test
    public void openingVipFromTheLockOfAnEarlyEpisodePlaysItOncePaid() throws Exception {
        User u = signIn(0);
        // the drama airs daily; VIPs watch two episodes ahead
        EpisodePlayListActivity player = open("d4", 7);
        ChooseRechargeVipDialog dialog = vipSheet(player);
        Order before = lastOrder(u);
        click(dialog.findViewById(R.id.btn_recharge));
        waitFor(() -> lastOrder(u) != before);
        assertEquals(1, lastOrder(u).vipMonths);
        assertTrue(server().markOrderPaid(lastOrder(u).id));
        weChatAnswers(0);

        // the player opens again on the episode
        EpisodePlayListActivity again = startNext(EpisodePlayListActivity.class);
        waitFor(() -> playing(again) == 7);
        assertTrue(sync(u::isVip));
        assertFalse(dialog.isShow());
    }

    @Test
    public void aVipPaymentTheServerNeverGotCanBeMadeAgainFromTheSameSheet() throws Exception {
        User u = signIn(0);
        EpisodePlayListActivity player = open("d4", 7);
        ChooseRechargeVipDialog dialog = vipSheet(player);
        RechargeVM pay = dialog.getChooseRechargeVipVM().getRechargeVM();
        click(dialog.findViewById(R.id.btn_recharge));
        waitFor(() -> lastOrder(u) != null);
        // WeChat says paid, the server has no payment: the app asks the order's state, then gives up
        weChatAnswers(0);
        waitFor(() -> pay.getRetryCount() > 11);
        assertTrue(dialog.isShow());

        Order first = lastOrder(u);
        click(dialog.findViewById(R.id.btn_recharge));
        waitFor(() -> lastOrder(u) != first);
        weChatAnswers(0);
        // the server's first answer: not paid yet; the payment arrives while the app asks again
        int asked = pay.getRetryCount();
        waitFor(() -> pay.getRetryCount() != asked);
        assertTrue(server().markOrderPaid(lastOrder(u).id));
        EpisodePlayListActivity again = startNext(EpisodePlayListActivity.class);
        waitFor(() -> playing(again) == 7);
        assertTrue(sync(u::isVip));
    }

    @Test
    public void cancellingTheVipPaymentOffersVipOnceMore() throws Exception {
        User u = signIn(0);
        EpisodePlayListActivity player = open("d4", 7);
        click(vipSheet(player).findViewById(R.id.btn_recharge));
        waitFor(() -> lastOrder(u) != null);
        weChatAnswers(-2);
        CancelRechargeVipWarnDialog warn = awaitPopup(player, CancelRechargeVipWarnDialog.class);
        Order first = lastOrder(u);
        click(warn.findViewById(R.id.c));
        waitFor(() -> lastOrder(u) != first);
        assertEquals(1, lastOrder(u).vipMonths);
    }

    @Test
    public void leavingAVideoLockedEpisodeOffersARewardVideoThatUnlocksIt() {
        User u = signIn(0);
        EpisodePlayListActivity player = open("d2", 3);
        lockOf(player, 3, R.id.in_lock);
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PrizewinningTipDialog tip = awaitPopup(player, PrizewinningTipDialog.class);
        // the ad stand-in reports the video watched to its end
        click(tip.findViewById(R.id.iv_reward));
        EpisodePlayListActivity again = startNext(EpisodePlayListActivity.class);
        waitFor(() -> playing(again) == 3);
        assertTrue(sync(() -> u.episodeUnlocks.contains("d2#3") && u.episodeUnlocks.contains("d2#4")));
        assertTrue(sync(() -> u.pursue.containsKey("d2")));
        assertFalse(player.isFinishing());
    }
}
