package com.norlavio.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import android.widget.TextView;

import com.norlavio.reader.R;
import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.widget.authcode.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    public void start() {
        server = TestServer.get();
        activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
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
}
