package com.norlavio.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.norlavio.reader.R;
import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.widget.authcode.VerificationCodeView;
import com.norlavio.reader.mine.ui.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** R1.3: log in by phone code (and its rules); R1.6 log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String MOBILE = "13800138000";

    private BackendServer server;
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
        AppStart.uninstall();
    }

    private void openPhoneLogin() {
        activity = AppStart.open(PhoneLoginActivity.class, null);
        phoneInput = activity.findViewById(R.id.phone_input);
        button = activity.findViewById(R.id.msg_view);
        label = activity.findViewById(R.id.text_label);
        inputLayout = activity.findViewById(R.id.input_layout);
        codeView = activity.findViewById(R.id.code_view);
    }

    /** The screen's button; clicks closer than the button's multi-click interval count once, so time moves on first. */
    private void submit() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
    }

    @Test
    public void phoneLoginAsksForACodeThenLogsInWithIt() {
        openPhoneLogin();
        phoneInput.setText(MOBILE);
        submit();
        TestServer.await(() -> codeView.getVisibility() == View.VISIBLE);
        assertEquals("请输入已发送到尾号8000手机的验证码", label.getText().toString());
        assertEquals("提交", button.getText().toString());
        String code = server.smsCode(MOBILE);

        String wrong = code.equals("0000") ? "1111" : "0000";
        codeView.getEditText().setText(wrong);
        submit();
        TestServer.await(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        server.requestCode(MOBILE);
        codeView.getEditText().setText(server.smsCode(MOBILE));
        submit();
        TestServer.await(activity::isFinishing);
        assertEquals("mobile", LoginManager.getUserInfo().getLoginType());
        assertEquals(server.store().userByMobile(MOBILE).token, LoginManager.getToken());
    }

    @Test
    public void anEmptyOrWrongNumberIsNotSent() {
        openPhoneLogin();
        submit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        phoneInput.setText("2380013800");
        submit();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("2380013800"));
        assertEquals(View.VISIBLE, inputLayout.getVisibility());
        assertNotEquals(View.VISIBLE, codeView.getVisibility());
    }

    @Test
    public void loggingOutMakesTheUserAGuestAgain() {
        AppStart.startApp(null);
        String mobile = "13900139000";
        openPhoneLogin();
        phoneInput.setText(mobile);
        submit();
        TestServer.await(() -> server.smsCode(mobile) != null && codeView.getVisibility() == View.VISIBLE);
        codeView.getEditText().setText(server.smsCode(mobile));
        submit();
        TestServer.await(activity::isFinishing);
        assertEquals(1, LoginManager.getUserInfo().getIs_auth());
        String accountToken = LoginManager.getToken();

        SettingActivity setting = AppStart.open(SettingActivity.class, null);
        setting.findViewById(R.id.exit_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button).performClick();
        TestServer.await(() -> LoginManager.getUserInfo() != null && LoginManager.getUserInfo().getIs_auth() == 0);
        assertTrue(setting.isFinishing());
        assertNotEquals(accountToken, LoginManager.getToken());
        assertEquals("guest", server.store().userByToken(LoginManager.getToken()).loginType);
        assertEquals("mobile", server.store().userByMobile(mobile).loginType);
        // the app's settings outlived the guest's registration, the login and the logout
        assertEquals(server.baseUrl(), SharedPreUtils.getInstance().getString("test_url"));
    }

    @Test
    public void withoutWeChatTheLoginScreenOffersThePhoneAndAQqSignInCancelledLogsNobodyIn() {
        LoginActivity login = AppStart.open(LoginActivity.class, null);
        assertEquals(View.GONE, login.findViewById(R.id.wx_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.phone_login).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.qq_login).performClick();
        // the device is registered first, then QQ answers that the user cancelled
        TestServer.await(() -> LoginManager.getUserInfo() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
        assertEquals(0, LoginManager.getUserInfo().getIs_auth());

        login.findViewById(R.id.phone_login).performClick();
        AppStart.awaitStarted(PhoneLoginActivity.class);
    }

    @Test
    public void closingTheAccountOnlyTakesTheRequest() {
        AccountCloseActivity close = AppStart.open(AccountCloseActivity.class, null);
        TextView submit = close.findViewById(R.id.msg_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        ((CompoundButton) close.findViewById(R.id.check_box)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button).performClick();
        assertEquals("您的申请已提交！", ShadowToast.getTextOfLatestToast());
    }
}
