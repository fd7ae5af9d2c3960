package com.alreno.playground.theater;

import static com.alreno.playground.theater.PlayerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alreno.playground.theater.databinding.TheaterCategoryEpisodeActivityBinding;
import com.alreno.playground.theater.databinding.TheaterVipCenterActivityBinding;
import com.alreno.playground.theater.ui.CategoryEpisodeActivity;
import com.alreno.playground.theater.ui.CategoryHomeFragment;
import com.alreno.playground.theater.ui.CategoryListActivity;
import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.ui.RecommendPlayFragment;
import com.alreno.playground.theater.ui.UrlEnvironmentActivity;
import com.alreno.playground.theater.ui.VipCenterActivity;
import com.alreno.playground.theater.ui.dialog.AddPursueWatchWarnDialog;
import com.alreno.playground.theater.ui.dialog.VipPowerTipDialog;
import com.alreno.playground.theater.viewmodel.CommonGridItemVM;
import com.brimeto.base.utils.ConfigManager;
import com.lxj.xpopup.XPopup;
import com.norlavio.reader.activity.SplashActivity;

import me.goldze.mvvmhabit.dialog.InputDialog;
import me.goldze.mvvmhabit.dialog.MsgDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Order;
import backend.User;

/** The screens nothing in the app reaches yet: each opens, and its own first action works. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    /**
     * Maps grid items to their vids in list order, so an assertion on the result checks order as
     * well as membership: items for d5 then d1 give [d5, d1], which does not equal [d1, d5].
     */
    private static List<String> vids(List<CommonGridItemVM> items) {
        List<String> vids = new ArrayList<>();
        for (CommonGridItemVM item : items) vids.add(item.getTheaterInfo().getVid());
        return vids;
    }

    @Test
    public void theVipCentreListsVipDramasAndItsButtonOrdersVip() {
        User u = signIn(0);
        host();
        VipCenterActivity.Companion.launch();
        VipCenterActivity centre = startNext(VipCenterActivity.class);
        // The binding is found from a view inside the inflated layout, here the nickname view.
        TheaterVipCenterActivityBinding page = DataBindingUtil.findBinding(centre.findViewById(R.id.tv_nick_name));
        // A user with no nickname is shown as 游客 followed by the id the server gave the user.
        assertEquals("游客" + u.id, page.tvNickName.getText().toString());
        // The centre must have listed its three VIP dramas before its button is checked and
        // pressed.
        waitFor(() -> page.getViewModel().getObVipTheaterItems().size() == 3);
        assertEquals("立即开通", page.stvRechargeVip.getText().toString());
        click(page.stvRechargeVip);
        // Pressing the button only creates the order on the server: exactly one order, for one VIP
        // month and still unpaid, because no payment is made here.
        waitFor(() -> sync(() -> server().store().orders(u).size()) == 1);
        Order order = sync(() -> server().store().orders(u).get(0));
        assertEquals(1, order.vipMonths);
        assertFalse(order.paid);
    }

    @Test
    public void aCategoryOfTheCategoryHomeOpensItsDramasHottestOrNewestFirst() {
        signIn(0);
        CategoryHomeFragment home = show(new CategoryHomeFragment());
        // The category names come from the server, so the test waits until 都市 is on screen before
        // tapping it.
        waitFor(() -> text(home.getView(), "都市") != null);
        click(clickable(text(home.getView(), "都市")));
        CategoryEpisodeActivity category = startNext(CategoryEpisodeActivity.class);
        TheaterCategoryEpisodeActivityBinding page = DataBindingUtil.findBinding(category.findViewById(R.id.mi));
        List<CommonGridItemVM> items = page.getViewModel().getObItems();
        // The default order is hottest first, d1 then d5. After 最新 is tapped, the same items list
        // must come to read d5 then d1, so the test relies on the view model refilling that list
        // in place rather than replacing it.
        waitFor(() -> items.size() == 2);
        assertEquals(List.of("d1", "d5"), vids(items));
        click(clickable(text(page.mi, "最新")));
        waitFor(() -> vids(items).equals(List.of("d5", "d1")));
    }

    @Test
    public void theCategoryListRanksItsDramasAndOpensOne() {
        signIn(0);
        // The screen gets the extras a caller would pass: category 101, its name, and isRank,
        // which makes each row show its position.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("bundleId", "101").putExtra("bundleName", "都市").putExtra("isRank", true);
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, intent).setup().get();
        // The rows are the first RecyclerView found under the window.
        RecyclerView rows = (RecyclerView) find(list.getWindow().getDecorView(), v -> v instanceof RecyclerView ? v : null);
        waitFor(() -> rows.getChildCount() == 2);
        // Row 0 must show both rank 1 and the title of the first drama.
        assertNotNull(text(rows.getChildAt(0), "1"));
        assertNotNull(text(rows.getChildAt(0), "归来仍是少年"));
        click(rows.getChildAt(0));
        // Tapping a row starts the play list screen with the drama's vid, d1 here, as its bundleId
        // extra.
        assertEquals("d1", nextIntent(EpisodePlayListActivity.class).getStringExtra("bundleId"));
    }

    @Test
    public void theRecommendedPlayTabPlaysTheFirstRecommendation() {
        User u = signIn(0);
        RecommendPlayFragment tab = show(new RecommendPlayFragment());
        waitFor(() -> video(tab.getView()) != null && video(tab.getView()).isPlaying());
        // Once playback has started, the server holds exactly one watch-history entry for the
        // user, and that entry's value is 1.
        assertEquals(1, (int) sync(() -> u.watchHistory.size()));
        assertEquals(1, (int) sync(() -> u.watchHistory.values().iterator().next()));
    }

    @Test
    public void theEnvironmentScreenSavesAnotherEnvironmentAndRestartsTheApp() {
        signIn(0);
        // The environment in use is kept and saved back in finally, so later tests see the
        // environment this one started with.
        ConfigManager.EnvironmentType before = ConfigManager.getDefault().getAppEnv();
        try {
            Activity screen = Robolectric.buildActivity(UrlEnvironmentActivity.class).setup().get();
            // the environment in use, with the address the app asks
            assertNotNull(find(screen.getWindow().getDecorView(), v -> v instanceof TextView
                    && ((TextView) v).getText().toString().matches("当前环境：.* " + server().baseUrl()) ? v : null));
            RadioButton test = screen.findViewById(R.id.rb_test);
            // Whichever of test and pre is not checked gets clicked, so the click always changes
            // the environment. If test is already checked, pre is clicked and PRE is expected;
            // otherwise test is clicked and TEST is expected.
            RadioButton checked = test.isChecked() ? screen.findViewById(R.id.rb_pre) : test;
            checked.performClick();
            assertEquals(checked == test ? ConfigManager.EnvironmentType.TEST : ConfigManager.EnvironmentType.PRE,
                    ConfigManager.getDefault().getAppEnv());
            // three seconds later the app starts again from its launcher
            idle(Duration.ofSeconds(3));
            // The restart is the next started activity, which must be the splash, and the
            // environment screen itself must be finishing.
            Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue(screen.isFinishing());
        } finally {
            ConfigManager.getDefault().saveAppEnv(before);
        }
    }

    @Test
    public void theVipPerksTipOpensOnTheAskedPerkAndCloses() {
        // The tip is asked to open on perk 1, so the second page should be the first visible one.
        VipPowerTipDialog tip = VipPowerTipDialog.Companion.show(host(), 1);
        idle(Duration.ofSeconds(1));
        RecyclerView pages = tip.findViewById(R.id.recycler_view);
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        // The close button is looked up inside the view of page 1, the page that is showing.
        click(pages.getLayoutManager().findViewByPosition(1).findViewById(R.id.close));
        assertFalse(tip.isShow());
    }

    @Test
    public void theAddToPursueWarningAddsTheDrama() {
        User u = signIn(0);
        boolean[] answer = new boolean[1];
        // The callback records the answer the dialog reports for d3.
        AddPursueWatchWarnDialog warn = AddPursueWatchWarnDialog.Companion.show(host(), "d3", added -> answer[0] = added);
        // Confirming sends the add request. Once the server's record of the user holds d3, the
        // callback must have reported true and the dialog must be closed.
        click(warn.findViewById(R.id.b));
        waitFor(() -> sync(() -> u.pursue.containsKey("d3")));
        assertTrue(answer[0]);
        assertFalse(warn.isShow());
    }

    @Test
    public void theInputDialogHandsOverWhatWasTyped() {
        String[] typed = new String[1];
        InputDialog input = new InputDialog(host(), "昵称", "", "请输入昵称", "确认", text -> typed[0] = text);
        // With an input length of 4, typing the five characters 小橘子剧场 hands over only the first
        // four, 小橘子剧.
        input.setInputLength(4);
        // The dialog is shown through XPopup before its views are looked up.
        new XPopup.Builder(input.getContext()).asCustom(input).show();
        EditText field = input.findViewById(R.id.et_input);
        field.setText("小橘子剧场");
        input.findViewById(R.id.tv_confirm).performClick();
        assertEquals("小橘子剧", typed[0]);
    }

    @Test
    public void theMessageDialogWithoutCancelConfirmsAndCloses() {
        boolean[] confirmed = new boolean[1];
        // Passing true must hide the cancel button, which the GONE check below confirms. The null
        // passed to setListener is the cancel action.
        MsgDialog message = new MsgDialog(host(), true, R.layout.theater_a_message_dialog);
        message.setTitleContent("提示", "确定要退出吗？").setListener(() -> confirmed[0] = true, null);
        new XPopup.Builder(message.getContext()).asCustom(message).show();
        assertEquals(View.GONE, message.findViewById(R.id.tv_cancel).getVisibility());
        assertNotNull(text(message, "确定要退出吗？"));
        // Confirm must run the listener and dismiss the dialog.
        message.findViewById(R.id.tv_confirm).performClick();
        assertTrue(confirmed[0]);
        assertFalse(message.isShow());
    }
}
