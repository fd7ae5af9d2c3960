/*
 * Exercises the login and account screens against the shared backend: phone code login and its
 * number checks, WeChat and QQ login from the mine tab of a started app, logout back to a guest,
 * and the account-close request. Screens are opened through AppStart so that tearDown's uninstall
 * closes them and wipes the stores. Phone login tests look up their views in openPhoneLogin and
 * press the screen's one button through submit, which moves the main looper's clock one second
 * first. The WeChat test installs a package with WeChat's name and signature, reads the sign-in
 * request the app sends to it, and feeds a SendAuth answer back into WXEntryActivity.
 */
package com.norlavio.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.norlavio.reader.R;
import com.norlavio.reader.TestServer;
import com.norlavio.reader.activity.widget.BottomBar;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.widget.authcode.VerificationCodeView;
import com.norlavio.reader.mine.ui.SettingActivity;
import com.norlavio.reader.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import backend.User;

/** Log in with WeChat, QQ; log in by phone code (and its rules); log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The number the code login uses; the prompt after the code request names its last four
     * digits, 8000.
     */
    private static final String MOBILE = "13800138000";
    /** WeChat's signing certificate: the OpenSDK takes WeChat for installed only when it is signed with it. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302"
            + "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355"
            + "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f"
            + "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f"
            + "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f"
            + "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047"
            + "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355"
            + "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad"
            + "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private BackendServer server;
    /**
     * These view fields are set only by openPhoneLogin and are null until a test calls it.
     */
    private PhoneLoginActivity activity;
    private TextView phoneInput;
    private TextView button;
    private TextView label;
    private View inputLayout;
    private VerificationCodeView codeView;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    @After
    public void tearDown() {
        // Closes every screen opened through AppStart and resets the stores, so each test starts
        // as a fresh install with no user.
        AppStart.uninstall();
    }

    private void openPhoneLogin() {
        // A null intent opens the screen on its own, without the splash or main screen in front of
        // it.
        activity = AppStart.open(PhoneLoginActivity.class, null);
        phoneInput = activity.findViewById(R.id.phone_input);
        // msg_view is the single button that first asks for a code and then submits it; its text
        // changes to the submit label once the code is sent.
        button = activity.findViewById(R.id.msg_view);
        label = activity.findViewById(R.id.text_label);
        inputLayout = activity.findViewById(R.id.input_layout);
        codeView = activity.findViewById(R.id.code_view);
    }

    /** The screen's button; clicks closer than the button's multi-click interval count once, so time moves on first. */
    private void submit() {
        // Moving the clock one second both runs pending main-thread work and spaces this click
        // from the previous one, so two submits in a row are not counted as one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
    }

    @Test
    public void phoneLoginAsksForACodeThenLogsInWithIt() {
        openPhoneLogin();
        phoneInput.setText(MOBILE);
        submit();
        // The code view turning visible is the sign the server accepted the code request.
        TestServer.await(() -> codeView.getVisibility() == View.VISIBLE);
        assertEquals("请输入已发送到尾号8000手机的验证码", label.getText().toString());
        assertEquals("提交", button.getText().toString());
        // Reads the code the server issued for this number, so the test can type a right and a
        // wrong one.
        String code = server.smsCode(MOBILE);

        // Picks a code sure to differ from the issued one: "1111" when the issued code is "0000",
        // otherwise "0000".
        String wrong = code.equals("0000") ? "1111" : "0000";
        codeView.getEditText().setText(wrong);
        submit();
        TestServer.await(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the screen open, with only the error toast shown.
        assertFalse(activity.isFinishing());

        // A new code is asked for on the server side, not through the screen, and the value read
        // right after is the one typed.
        server.requestCode(MOBILE);
        codeView.getEditText().setText(server.smsCode(MOBILE));
        submit();
        // The screen finishing marks success; the stored user must then be a mobile login holding
        // the server's token for this number.
        TestServer.await(activity::isFinishing);
        assertEquals("mobile", LoginManager.getUserInfo().getLoginType());
        assertEquals(server.store().userByMobile(MOBILE).token, LoginManager.getToken());
    }

    @Test
    public void anEmptyOrWrongNumberIsNotSent() {
        openPhoneLogin();
        // An empty number: submit shows no toast at all, even after the looper runs everything
        // pending.
        submit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        // Ten digits starting with 2 fail the app's check: a toast, no code recorded on the
        // server, the number input still shown and the code view not.
        phoneInput.setText("2380013800");
        submit();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("2380013800"));
        assertEquals(View.VISIBLE, inputLayout.getVisibility());
        assertNotEquals(View.VISIBLE, codeView.getVisibility());
    }

    @Test
    public void loggingOutMakesTheUserAGuestAgain() {
        // The app is started first so the mine tab has registered a guest before the phone login
        // replaces it.
        AppStart.startApp(null);
        String mobile = "13900139000";
        openPhoneLogin();
        phoneInput.setText(mobile);
        submit();
        // Both conditions are awaited because the server's code is read on the next line.
        TestServer.await(() -> server.smsCode(mobile) != null && codeView.getVisibility() == View.VISIBLE);
        codeView.getEditText().setText(server.smsCode(mobile));
        submit();
        TestServer.await(activity::isFinishing);
        // is_auth is 1 for a signed-in account and 0 for a guest, as the wait below relies on.
        assertEquals(1, LoginManager.getUserInfo().getIs_auth());
        String accountToken = LoginManager.getToken();

        SettingActivity setting = AppStart.open(SettingActivity.class, null);
        setting.findViewById(R.id.exit_tv).performClick();
        // The exit button opens a confirm dialog; its left button confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button).performClick();
        // The null check lets the wait keep polling instead of failing while no user info is
        // stored.
        TestServer.await(() -> LoginManager.getUserInfo() != null && LoginManager.getUserInfo().getIs_auth() == 0);
        assertTrue(setting.isFinishing());
        // Logging out leaves the app with a new guest token, while the server still keeps the
        // mobile account under its number.
        assertNotEquals(accountToken, LoginManager.getToken());
        assertEquals("guest", server.store().userByToken(LoginManager.getToken()).loginType);
        assertEquals("mobile", server.store().userByMobile(mobile).loginType);
        // the app's settings outlived the guest's registration, the login and the logout
        assertEquals(server.baseUrl(), SharedPreUtils.getInstance().getString("test_url"));
    }

    /** The mine tab of the started app, and the login screen its login button opens. */
    private static LoginActivity openLoginFromTheMineTab(MainActivity main) {
        ((BottomBar) main.findViewById(R.id.bottom_bar)).getItem(3).performClick();
        // Item 3 is the mine tab; the one-second idle lets the tab show its content before its
        // login button is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.login_view).performClick();
        // The mine tab only asks for the login screen; the intent it sent is awaited and opened
        // through AppStart, so uninstall closes it.
        LoginActivity login = AppStart.open(LoginActivity.class, AppStart.awaitStarted(LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return login;
    }

    /** Waits for the mine tab to show a signed-in user; returns that user on the server. */
    private User awaitSignedIn(MainActivity main) {
        TextView name = main.findViewById(R.id.name_tv);
        // login_view going GONE is the mine tab's sign that a user is signed in.
        TestServer.await(() -> main.findViewById(R.id.login_view).getVisibility() == View.GONE);
        // Looks the user up on the server by the token the app now holds, and checks the tab shows
        // that user's nickname.
        User user = server.store().userByToken(LoginManager.getToken());
        assertEquals(user.nickName, name.getText().toString());
        return user;
    }

    @Test
    public void qqLoginLogsTheQqUserIn() {
        MainActivity main = AppStart.startApp(null);
        LoginActivity login = openLoginFromTheMineTab(main);
        // The QQ button alone completes the login here; the test then checks the server's user for
        // the resulting token.
        login.findViewById(R.id.qq_login).performClick();
        User user = awaitSignedIn(main);
        assertEquals("qq", user.loginType);
        assertEquals("QQ用户5D6E", user.nickName);
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatAnswersTheSignInRequestAndItsCodeLogsTheUserIn() {
        // WeChat on the phone
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The OpenSDK checks the installed package's signature against WECHAT_CERT; with it, the
        // login screen shows the WeChat button, asserted below.
        weChat.signatures = new Signature[] {new Signature(WECHAT_CERT)};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        MainActivity main = AppStart.startApp(null);
        LoginActivity login = openLoginFromTheMineTab(main);
        assertEquals(View.VISIBLE, login.findViewById(R.id.wx_login).getVisibility());
        login.findViewById(R.id.wx_login).performClick();
        // The next started activity is the request the app sends to WeChat's package.
        Intent request = TestServer.nextStarted();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Req sent = new SendAuth.Req();
        // Rebuilds the request from its extras to check the scope the app asked for.
        sent.fromBundle(request.getExtras());
        assertEquals("snsapi_userinfo", sent.scope);

        // the user agrees: WeChat opens the app's entry screen with its answer, a code
        SendAuth.Resp resp = new SendAuth.Resp();
        // A successful answer carrying a code, written into a Bundle the way the SDK reads it
        // back.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "081AbcDefGhiJkl";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // with the checksum the SDK checks, computed as the SDK computes it
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(null, Build.SDK_INT, "com.tencent.mm"))).create();
        // The code arriving at WXEntryActivity is enough for the mine tab to show a signed-in
        // WeChat user.
        assertEquals("wechat", awaitSignedIn(main).loginType);
        assertTrue(login.isFinishing());
    }

    @Test
    public void closingTheAccountOnlyTakesTheRequest() {
        // Opened directly, with no started app in front of it.
        AccountCloseActivity close = AppStart.open(AccountCloseActivity.class, null);
        TextView submit = close.findViewById(R.id.msg_view);
        // The one-second idle spaces the click from the screen's start, as submit does for the
        // login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit.performClick();
        // Without the check box ticked, the click shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        ((CompoundButton) close.findViewById(R.id.check_box)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit.performClick();
        // The confirm dialog's left button sends the request; the toast reports it as submitted.
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button).performClick();
        assertEquals("您的申请已提交！", ShadowToast.getTextOfLatestToast());
    }
}
