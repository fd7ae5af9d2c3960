/*
 * Runs a two-step phone-number login: the user enters an 11-digit number starting with 1, the
 * presenter requests an SMS code, the screen switches to a code entry view, and a 4-character code
 * is then submitted. A single msgView button drives both steps, and its label text decides which
 * branch handleSubmitClick takes. When no user info is saved yet, device info is uploaded first,
 * and getDeviceInfoSuccess stores the returned user info and book id before calling startLogin. On
 * login success the user info is saved, an event is posted, the book reader may be opened, and the
 * activity finishes.
 */
package com.norlavio.reader.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.R;
import com.norlavio.reader.activity.contract.IPhoneLoginContract;
import com.norlavio.reader.activity.presenter.PhoneLoginPresenter;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.cache.ACache;
import com.norlavio.reader.baselib.cache.FilePathManager;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.utils.AppUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.widget.ClearAbleEditText;
import com.norlavio.reader.baselib.widget.authcode.VerificationCodeView;
import com.norlavio.reader.databinding.ActivityPhoneLoginBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path so other screens can open it; it is the view side of the
 * phone-login contract and receives the presenter's callbacks.
 */
@Route(path = "/main/PhoneLoginActivity")
public class PhoneLoginActivity extends BindingAppCompatActivity<ActivityPhoneLoginBinding, IPhoneLoginContract.IPhoneLoginActivityView, PhoneLoginPresenter>
        implements IPhoneLoginContract.IPhoneLoginActivityView {

    /**
     * Book id from the device-info step; onLoginSuccess opens the reader only when it is
     * non-empty, so it stays empty when user info already existed and login started directly.
     */
    String bookId = "";
    /**
     * Code read from codeView on submit; startLogin sends it as the code parameter, so it is set
     * before either login path runs.
     */
    String authCode = "";
    /**
     * Resend countdown; replaced on each successful code request and cancelled in onDestroy so it
     * stops ticking once the activity is gone.
     */
    CountDownTimer countDownTimer;

    /**
     * 渠道跳转到阅读器
     */
    private void handleChannelJump() {
        // Only a channel string with at least five dash-separated parts triggers a jump; for
        // example a-b-c-123-7 gives book id 123 and chapter 7.
        String channel = AppUtils.getChannel();
        if (!TextUtils.isEmpty(channel) && channel.contains("-")) {
            String[] split = channel.split("-");
            if (split.length > 4) {
                String bookId = split[3];
                // The fifth part goes through Integer.parseInt as lastChapter, so it must be
                // numeric or NumberFormatException is thrown.
                String sort = split[4];
                // Sets the same sp_channel_jump flag as the login-success path before opening the
                // reader at that book.
                SharedPreUtils.getInstance().putBoolean("sp_channel_jump", true);
                ARouter.getInstance()
                        .build("/bookreader/BookReaderActivity")
                        .withString("startPage", "9")
                        .withString("srcEid", "9")
                        .withString("source", "nonstop")
                        .withString("top_source", "nonstop")
                        .withString("mBookId", bookId)
                        .withInt("lastChapter", Integer.parseInt(sort))
                        .navigation();
            }
        }
    }

    private void initListener() {
        // The submit button handles both steps, while tapping hintText returns to phone entry.
        RxUtils.onMultiClick(binding.msgView, this::handleSubmitClick);
        RxUtils.onMultiClick(binding.hintText, this::resetToPhoneInput);
    }

    private void handleSubmitClick(View view) {
        String messageViewText = binding.msgView.getText().toString();
        
        // First step, only while the label reads 获取验证码 (get verification code); an empty input
        // does nothing.
        if (TextUtils.equals("获取验证码", messageViewText)) {
            Editable text = binding.phoneInput.getText();
            if (text != null) {
                String phoneNumber = text.toString().trim();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Accepted only when the trimmed number begins with 1 and has exactly 11
                    // characters; 12345 or an 11-digit number starting with 2 shows a toast
                    // instead.
                    if (TextUtils.equals("1", String.valueOf(phoneNumber.charAt(0))) && phoneNumber.length() == 11) {
                        mPresenter.getPhoneAuthCode(text.toString().trim());
                    } else {
                        ToastUtils.showToastShort("请输入正确的手机号码");
                    }
                }
            }
        }
        
        // Second step, when the label reads 提交 (submit); a code that isn't exactly 4 characters is
        // ignored without a message.
        if (TextUtils.equals("提交", binding.msgView.getText().toString())) {
            authCode = binding.codeView.getInputContent();
            if (!TextUtils.isEmpty(authCode) && authCode.length() == 4) {
                showLoadingDialog();
                // Without saved user info, device info is uploaded first and login continues from
                // getDeviceInfoSuccess; otherwise login starts at once. The loading dialog shown
                // above is closed by the later callbacks.
                if (LoginManager.getUserInfo() == null) {
                    uploadUserDeviceInfo();
                } else {
                    startLogin();
                }
            }
        }
    }

    /**
     * Reverses the switch made in getPhoneAuthCodeSuccess: the phone input shows again and the
     * label returns to 获取验证码, so the next click takes the first branch of handleSubmitClick.
     */
    private void resetToPhoneInput(View view) {
        binding.textLabel.setText("请输入您的手机号码");
        binding.inputLayout.setVisibility(View.VISIBLE);
        binding.codeView.setVisibility(View.GONE);
        binding.phoneInput.requestFocus();
        binding.msgView.setBackgroundColor(getResources().getColor(R.color.color_ff2146));
        binding.msgView.setText("获取验证码");
        binding.hintText.setVisibility(View.INVISIBLE);
    }

    private void startLogin() {
        // Mobile login request built from app_type, the trimmed phone number and the code stored
        // in authCode.
        HashMap<String, String> params = new HashMap<>();
        params.put("app_type", "mobile");
        params.put("mobile", binding.phoneInput.getText().toString().trim());
        params.put("code", authCode);
        mPresenter.startLogin(params);
    }

    /**
     * Picks device_uid in order: shared preferences first, then the device_info cache under
     * getPathDeviceData, then the deviceinfo cache under getDeviceData; an empty uid from a cache
     * is sent as an empty string.
     */
    private void uploadUserDeviceInfo() {
        try {
            String deviceUid = SharedPreUtils.getInstance().getString("device_uid");
            Map<String, String> userDeviceInfo = LoginManager.getUserDeviceInfo();
            
            if (!TextUtils.isEmpty(deviceUid)) {
                userDeviceInfo.put("device_uid", deviceUid);
            } else {
                Map<String, String> deviceInfoPath = ACache.get(new File(FilePathManager.getInstance().getPathDeviceData())).getObject("device_info", Map.class);
                
                // The second cache is read only when the first is missing or empty; if both are
                // absent, no device_uid is added here.
                if (deviceInfoPath == null || deviceInfoPath.isEmpty()) {
                    Map<String, String> deviceInfo = ACache.get(new File(FilePathManager.getInstance().getDeviceData())).getObject("deviceinfo", Map.class);
                    
                    if (deviceInfo != null) {
                        String deviceUidFromCache = deviceInfo.get("device_uid");
                        userDeviceInfo.put("device_uid", TextUtils.isEmpty(deviceUidFromCache) ? "" : deviceUidFromCache);
                    }
                } else {
                    String deviceUidFromCache = deviceInfoPath.get("device_uid");
                    userDeviceInfo.put("device_uid", TextUtils.isEmpty(deviceUidFromCache) ? "" : deviceUidFromCache);
                }
            }
            
            Log.e("device_info", userDeviceInfo + "");
            mPresenter.uploadUserDeviceInfo(userDeviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
            mPresenter.uploadUserDeviceInfo(LoginManager.getUserDeviceInfo());
        }
    }

    @Override
    public void getDeviceInfoFailed() {
        // Only closes the loading dialog; the user can tap submit again to retry.
        dismissLoadingDialog();
    }

    @Override
    public void getDeviceInfoSuccess(LoginBean loginBean) {
        if (loginBean != null && loginBean.getInfo() != null) {
            LoginBean.InfoBean infoBean = loginBean.getInfo();
            
            // A returned device uid is written on an io thread to both cache files, the same two
            // locations uploadUserDeviceInfo reads, so a later upload can find it.
            if (!TextUtils.isEmpty(infoBean.getDevice_uid())) {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Object> emitter) {
                        Map<String, String> map = new HashMap<>();
                        map.put("device_uid", infoBean.getDevice_uid());
                        
                        ACache.get(new File(FilePathManager.getInstance().getPathDeviceData())).putObject("device_info", map);
                        ACache.get(new File(FilePathManager.getInstance().getDeviceData())).putObject("deviceinfo", map);
                    }
                }).subscribeOn(Schedulers.io()).subscribe();
            }
            
            // Keeps the book id for onLoginSuccess and saves user info, then continues to the
            // actual login with authCode.
            bookId = infoBean.getBook_id();
            LoginManager.saveUserInfo(infoBean);
            startLogin();
        }
    }

    @Override
    public void onLoginFailed(String message) {
        dismissLoadingDialog();
        // An empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToastShort(message);
        }
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        dismissLoadingDialog();
        
        if (loginBean != null && loginBean.getInfo() != null) {
            LoginBean.InfoBean infoBean = loginBean.getInfo();
            // Marks the info as a mobile login before it is stored.
            infoBean.setLoginType("mobile");
            LoginManager.saveUserInfo(infoBean);
            
            // Posts event code 10005 to EventBus subscribers.
            EventBus.getDefault().post(new EventBean(10005));
            
            // A book id from the device-info step opens the reader at the book and chapter in this
            // login response; otherwise the channel string may trigger the jump.
            if (!TextUtils.isEmpty(bookId)) {
                new NovelStatisticBuilder()
                        .setEid("472")
                        .upload();
                SharedPreUtils.getInstance().putBoolean("sp_channel_jump", true);
                ARouter.getInstance()
                        .build("/bookreader/BookReaderActivity")
                        .withString("startPage", "9")
                        .withString("srcEid", "9")
                        .withString("source", "nonstop")
                        .withString("top_source", "nonstop")
                        .withString("mBookId", infoBean.getBook_id())
                        .withInt("lastChapter", infoBean.getSort())
                        .navigation();
            } else {
                handleChannelJump();
            }
            
            // Reached only with a non-null bean and info; otherwise the screen stays open with the
            // dialog closed.
            finish();
        }
    }

    @Override
    public PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void getPhoneAuthCodeSuccess(String phone) {
        // Shows the last four characters of the number, e.g. a number ending in 5678 gives 尾号5678.
        String lastFourDigits = phone.substring(phone.length() - 4);
        binding.textLabel.setText("请输入已发送到尾号" + lastFourDigits + "手机的验证码");
        
        binding.inputLayout.setVisibility(View.GONE);
        binding.codeView.setVisibility(View.VISIBLE);
        binding.codeView.getEditText().requestFocus();
        
        // Pale button until the code view reports complete input; label 提交 so the next click
        // submits; any earlier code is cleared.
        binding.msgView.setBackgroundColor(getResources().getColor(R.color.color_ffccd5));
        binding.msgView.setText("提交");
        binding.hintText.setVisibility(View.VISIBLE);
        binding.codeView.clearInputContent();
        
        // Cancels a running timer so a resend doesn't leave two countdowns writing to hintText.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        
        // 60 seconds with 1-second ticks; integer division shows whole seconds left (59999 ms
        // shows 59). hintText is disabled while counting and re-enabled on finish, so tapping it
        // then returns to phone entry.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.hintText.setEnabled(false);
                binding.hintText.setText((millisUntilFinished / 1000L) + "秒后可重新获取");
            }

            @Override
            public void onFinish() {
                binding.hintText.setEnabled(true);
                binding.hintText.setText("重新获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void initView() {
        // Colors the button strong only at exactly 11 trimmed characters; this is a visual cue,
        // and the real check happens on click.
        binding.phoneInput.setOnTextListener(new ClearAbleEditText.OnTextListener() {
            @Override
            public void onTextAfter() {
                Editable text = binding.phoneInput.getText();
                // Throws NullPointerException if the field has no text object.
                Objects.requireNonNull(text);
                String phoneNumber = text.toString().trim();
                
                if (phoneNumber.length() == 11) {
                    binding.msgView.setBackgroundColor(getResources().getColor(R.color.color_ff2146));
                } else {
                    binding.msgView.setBackgroundColor(getResources().getColor(R.color.color_ffccd5));
                }
            }
        });

        // Button turns strong when the code view reports complete input and pale again when
        // content is deleted.
        binding.codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void deleteContent() {
                binding.msgView.setBackgroundColor(getResources().getColor(R.color.color_ffccd5));
            }

            @Override
            public void inputComplete() {
                binding.msgView.setBackgroundColor(getResources().getColor(R.color.color_ff2146));
            }
        });

        initListener();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
