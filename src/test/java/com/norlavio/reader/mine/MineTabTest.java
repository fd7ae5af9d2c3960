package com.norlavio.reader.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.bookshelf.ShelfScreens;
import com.norlavio.reader.bookshelf.model.SignModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab registers a guest on first start and shows the account's coins. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabRegistersAGuestAndShowsItsCoins() {
        // a fresh install: nobody signed in, no settings
        LoginManager.logOut();
        SharedPreUtils.getInstance().removeAll();
        TestServer.get();
        Fragment mine = ShelfScreens.showTab(FragmentServiceFactory.getInstance().getMineFragmentService().getFragment("bookmine"));
        TestServer.await(() -> LoginManager.getUserInfo() != null);
        LoginBean.InfoBean guest = LoginManager.getUserInfo();
        ShelfScreens.idle();
        assertEquals("ID：" + guest.getId(), ((TextView) mine.getView().findViewById(R.id.id_tv)).getText().toString());
        assertEquals(guest.getNickname(), ((TextView) mine.getView().findViewById(R.id.name_tv)).getText().toString());
        TextView coins = mine.getView().findViewById(R.id.total_coin_tv);
        TestServer.await(() -> "0".contentEquals(coins.getText()));
        // the test build type is release: the environment switch stays hidden
        assertEquals(View.GONE, mine.getView().findViewById(R.id.test_tv).getVisibility());

        // the guest signs in on the shelf and comes back to the tab
        new SignModel().startSignIn(RequestParamsUtils.getRequestParams(null)).compose(ResponseTransformer.handleResult()).blockingFirst();
        int balance = ShelfScreens.coins();
        assertTrue(balance > 0);
        ShelfScreens.comeBack();
        TestServer.await(() -> String.valueOf(balance).contentEquals(coins.getText()));
        assertNotNull(guest.getToken());
    }

    @Test
    public void anInstallFromABooksChannelOpensThatBookAtTheFirstRegistration() {
        // a fresh install: nobody signed in, no settings
        LoginManager.logOut();
        SharedPreUtils.getInstance().removeAll();
        TestServer.get();
        // the channel the install came from (the manifest's CHANNEL meta-data) names book b1 on the server
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = org.robolectric.Shadows.shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName());
        if (info.applicationInfo.metaData == null) info.applicationInfo.metaData = new android.os.Bundle();
        info.applicationInfo.metaData.putString("CHANNEL", "bt_book_b1");
        // a device the server hasn't seen
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        ShelfScreens.showTab(FragmentServiceFactory.getInstance().getMineFragmentService().getFragment("bookmine"));
        Intent next = TestServer.nextStarted();
        assertEquals("com.norlavio.reader.bookreader.activity.BookReaderActivity", next.getComponent().getClassName());
        assertEquals("b1", next.getStringExtra("mBookId"));
        assertEquals(1, next.getIntExtra("lastChapter", 0));
        assertTrue(SharedPreUtils.getInstance().getBoolean("sp_channel_jump", false));
    }
}
