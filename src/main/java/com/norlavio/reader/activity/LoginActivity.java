/*
 * Runs the login screen, which offers WeChat, QQ and phone sign-in and hands the server exchange
 * to LoginPresenter through the ILoginContract callbacks. A WeChat or QQ click records loginType.
 * With no saved user, the click first uploads device info, and getDeviceInfoSuccess saves the
 * returned user before starting the chosen SDK flow; otherwise the SDK flow starts at once. QQ
 * results come back through onActivityResult into BaseUiListener, and WeChat results arrive as an
 * EventBus WxUserEvent. Both paths end in startLogin. onLoginSuccess saves the user, may open the
 * book reader once, and closes the screen.
 */
package com.norlavio.reader.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.R;
import com.norlavio.reader.activity.contract.ILoginContract;
import com.norlavio.reader.activity.presenter.LoginPresenter;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.cache.ACache;
import com.norlavio.reader.baselib.cache.FilePathManager;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.AppUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.databinding.ActivityLoginBinding;
import com.norlavio.reader.mine.bean.WxUserEvent;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter calls back into getDeviceInfoSuccess, getDeviceInfoFailed, onLoginSuccess and
 * onLoginFailed.
 */
@Route(path = "/main/LoginActivity")
public class LoginActivity extends BindingAppCompatActivity<ActivityLoginBinding, ILoginContract.ILoginActivityView, LoginPresenter> implements ILoginContract.ILoginActivityView {
    /**
     * 来源，1 表示登录已过期
     */
    @Autowired(name = "mFrom")
    int from;
    /**
     * A new instance is assigned on each qqLogin call, and BaseUiListener and getQQUserInfo read
     * this field later, so they depend on qqLogin having run first.
     */
    Tencent tencent;
    /**
     * Holds "qq" or "wechat" from the click handlers. getDeviceInfoSuccess uses it to choose the
     * SDK flow, and onLoginSuccess stores it on the saved user.
     */
    String loginType;
    /**
     * Starts empty and is filled from the device-info reply; a non-empty value makes
     * onLoginSuccess open that book rather than parse the channel.
     */
    String bookId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView() {
        // The registration here is paired with the unregister in onDestroy; onWxUserEvent and
        // onEvent receive nothing without it.
        EventBus.getDefault().register(this);
        StatisticUtils.umengEvent("Wechat_LoginPage_View");
        new NovelStatisticBuilder()
                .setEid("281")
                .upload();

        if (from == 1) {
            ToastUtils.showToastShort("登录已过期");
        }
        // When WeChat is installed, its button shows with the secondary phone button phoneLogin1;
        // otherwise only phoneLogin shows. Both phone buttons open the same route.
        if(WxSDKUtil.getInstance().getApi().isWXAppInstalled()){
            binding.wxLogin.setVisibility(View.VISIBLE);
            binding.phoneLogin.setVisibility(View.GONE);
            binding.phoneLogin1.setVisibility(View.VISIBLE);
        } else {
            binding.wxLogin.setVisibility(View.GONE);
            binding.phoneLogin.setVisibility(View.VISIBLE);
            binding.phoneLogin1.setVisibility(View.GONE);
        }

        initListener();
    }

    /**
     * One instance serves both tencent.login and the onActivityResult dispatch, so the QQ result
     * reaches the same handler either way.
     */
    BaseUiListener uiListener = new BaseUiListener();

    private void initListener() {
        RxUtils.onMultiClick(binding.ivClose, view -> {
            onCloseClick(view);
        });

        RxUtils.onMultiClick(binding.phoneLogin, view -> {
            ARouter.getInstance().build("/main/PhoneLoginActivity").navigation();
        });

        RxUtils.onMultiClick(binding.phoneLogin1, view -> {
            ARouter.getInstance().build("/main/PhoneLoginActivity").navigation();
        });

        RxUtils.onMultiClick(binding.wxLogin, view -> {
            onWechatLoginClick(view);
        });
        RxUtils.onMultiClick(binding.qqLogin, view -> {
            onQqLoginClick(view);
        });
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onWechatLoginClick(View v) {
        StatisticUtils.umengEvent("Wechat_LoginPage_Click");
        new NovelStatisticBuilder()
                .setEid("282")
                .setSrcEid("281")
                .upload();

        loginType = "wechat";
        // With no saved user, the WeChat flow resumes from getDeviceInfoSuccess, which reads
        // loginType set just above.
        if (LoginManager.getUserInfo() == null) {
            uploadUserDeviceInfo();
        } else {
            wxLogin();
        }
    }

    /**
     * Mirrors the WeChat click, without the statistics events.
     */
    private void onQqLoginClick(View v) {
        loginType = "qq";
        if (LoginManager.getUserInfo() == null) {
            uploadUserDeviceInfo();
        } else {
            qqLogin();
        }
    }

    private void qqLogin(){
        try {
            // Each call builds a fresh instance and logs it out before login. Any exception is
            // printed and the QQ login simply stops.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.norlavio.reader.fileprovider");
            tencent.logout(this);
            tencent.login(LoginActivity.this, "all", uiListener);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, which onLoginSuccess or onLoginFailed dismisses. QQ calls this
     * with an empty union id, and WeChat passes the union id from the event.
     */
    private void startLogin(String openId, String unionId, String name, String icon, String loginType){
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("open_id", openId);
        map.put("union_id", unionId);
        map.put("nickname", name);
        // An empty icon falls back to the saved user's avatar. Both routes into startLogin pass
        // through a state where a user has already been saved, either before the click or by
        // getDeviceInfoSuccess.
        map.put("avatar", TextUtils.isEmpty(icon) ? LoginManager.getUserInfo().getAvatar() : icon);
        map.put("app_type", loginType);
        mPresenter.startLogin(map);
    }

    private void uploadUserDeviceInfo() {
        try {
            // A uid stored in preferences takes priority over both file caches.
            String device_uid = SharedPreUtils.getInstance().getString("device_uid");
            Map<String, String> map = LoginManager.getUserDeviceInfo();
            // When no preference uid exists, the uid sent comes from the file caches written by
            // getDeviceInfoSuccess. The first cache is tried, then the second, and a missing uid
            // is sent as "".
            if (TextUtils.isEmpty(device_uid)) {
                Map<String, String> mapInfo = ACache.get(new File(FilePathManager.getInstance().getPathDeviceData())).getObject(
                        "device_info", Map.class);
                // The second cache is read only when the first is missing or empty. If the second
                // is also null, no device_uid entry is put on the map.
                if (mapInfo == null || mapInfo.isEmpty()) {
                    mapInfo = ACache.get(new File(FilePathManager.getInstance().getDeviceData())).getObject(
                            "deviceinfo", Map.class);
                    if (mapInfo != null) {
                        String uid = mapInfo.get("device_uid");
                        map.put("device_uid", TextUtils.isEmpty(uid) ? "" : uid);
                    }
                } else {
                    String uid = mapInfo.get("device_uid");
                    map.put("device_uid", TextUtils.isEmpty(uid) ? "" : uid);
                }
            } else {
                map.put("device_uid", device_uid);
            }
            Log.e("device_info", map + "");
            mPresenter.uploadUserDeviceInfo(map);
        } catch (Exception e) {
            // On any exception, the plain device info from LoginManager is still uploaded, so the
            // presenter is always called.
            e.printStackTrace();
            mPresenter.uploadUserDeviceInfo(LoginManager.getUserDeviceInfo());
        }
    }

    private void wxLogin(){
        // The check is repeated here because getDeviceInfoSuccess reaches this method for any
        // loginType other than "qq", even when WeChat is not installed. This screen receives the
        // authorised WeChat user only through onWxUserEvent.
        if (WxSDKUtil.getInstance().getApi().isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            WxSDKUtil.getInstance().getApi().sendReq(req);
        } else {
            ToastUtils.showToastShort("请先安装微信!");
        }
    }

    @Override
    public void getDeviceInfoSuccess(LoginBean bean) {
        // With a null bean or info, nothing further happens and the chosen login does not start.
        if (bean != null && bean.getInfo() != null) {
            final LoginBean.InfoBean info = bean.getInfo();
            if (!TextUtils.isEmpty(info.getDevice_uid())) {
                // Writes the new uid to both caches read by uploadUserDeviceInfo. The write runs
                // on an io thread and is not awaited, so the login continues immediately.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Object> emitter) {
                        Map<String, String> map = new HashMap<>();
                        map.put("device_uid", info.getDevice_uid());

                        ACache.get(new File(FilePathManager.getInstance().getPathDeviceData())).putObject(
                                "device_info", map);

                        ACache.get(new File(FilePathManager.getInstance().getDeviceData())).putObject(
                                "deviceinfo", map);
                    }
                }).subscribeOn(Schedulers.io())
                        .subscribe();
            }
            bookId = info.getBook_id();
            // The user is saved before the SDK flow starts, so startLogin's avatar fallback has a
            // user to read.
            LoginManager.saveUserInfo(info);

            // A null or "wechat" loginType goes to the WeChat flow.
            if (TextUtils.equals(loginType, "qq")) {
                qqLogin();
            } else {
                wxLogin();
            }
        }
    }

    @Override
    public void getDeviceInfoFailed() {

    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // The heart event and the dialog dismissal happen even when the reply has no info; in that
        // case the screen stays open.
        StatisticUtils.uploadHeartEvent();

        dismissLoadingDialog();
        if (bean != null && bean.getInfo() != null) {
            StatisticUtils.umengEvent("Wechat_LoginPage_Success");

            new NovelStatisticBuilder()
                    .setEid("283")
                    .setSrcEid("281")
                    .upload();

            LoginBean.InfoBean info = bean.getInfo();
            info.setLoginType(loginType);
            LoginManager.saveUserInfo(info);
            // Event 10005 is also received by this screen's own onEvent, which finishes any
            // registered login screen.
            EventBus.getDefault().post(new EventBean(10005));

            // Both branches that navigate set this flag to true, so the reader jump happens at
            // most once. A channel that cannot be parsed leaves the flag false, and the next login
            // tries again.
            if (!SharedPreUtils.getInstance().getBoolean("sp_channel_jump", false)) {
                if (!TextUtils.isEmpty(bookId)) {
                    new NovelStatisticBuilder()
                            .setEid("472")
                            .upload();

                    SharedPreUtils.getInstance().putBoolean("sp_channel_jump", true);
                    // Opens the book named in the login reply at its sort value as lastChapter.
                    ARouter.getInstance().build("/bookreader/BookReaderActivity")
                            .withString("startPage", "9")
                            .withString("srcEid", "9")
                            .withString("source", "nonstop")
                            .withString("top_source", "nonstop")
                            .withString("mBookId", info.getBook_id())
                            .withInt("lastChapter", info.getSort())
                            .navigation();
                } else {
                    handleChannelJump();
                }
            }

            finish();
        }
    }

    @Override
    public void onLoginFailed(String msg) {
        dismissLoadingDialog();
        // An empty message falls back to the same expired-login text that initView shows when from
        // is 1.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToastShort("登录已过期");
        } else {
            ToastUtils.showToastShort(msg);
        }
    }

    /**
     * Receives the QQ auth result. If openid, access_token or expires_in is missing, getString
     * throws, the catch prints the error, and the login stops.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            Log.e("BaseUiListener", "onComplete");
            try {
                String openId = ((JSONObject)o).getString("openid");
                // The open id is stored in preferences because getQQUserInfo reads it back from
                // there instead of taking a parameter.
                SharedPreUtils.getInstance().putString("sp_qq_open_id", openId);
                tencent.setOpenId(openId);
                // Setting the token and expiry on the current instance lets the UserInfo request
                // below build an authorised QQToken.
                tencent.setAccessToken(((JSONObject) o).getString("access_token"), ((JSONObject) o).getString("expires_in"));

                getQQUserInfo();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        @Override
        public void onCancel() {
            Log.e("BaseUiListener", "onCancel");
        }
        @Override
        public void onWarning(int i) {
            Log.e("BaseUiListener", "onWarning");
        }
        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToastShort("登录失败");
            Log.e("BaseUiListener", "onError");
        }
    }

    /**
     * Fetches the QQ profile for the stored open id and returns early if none is stored. The
     * nickname and avatar then go to startLogin under the "qq" type.
     */
    private void getQQUserInfo(){
        String openId = SharedPreUtils.getInstance().getString("sp_qq_open_id");
        if (TextUtils.isEmpty(openId)) {
            return;
        }
        QQToken qqToken = tencent.getQQToken();
        UserInfo info = new UserInfo(this.getApplicationContext(), qqToken);
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    String nickname = ((JSONObject) o).getString("nickname");
                    String figureUrl = ((JSONObject) o).getString("figureurl_qq_2");
                    // The fallback covers only an empty value; getString throws when
                    // figureurl_qq_2 is absent, which the catch swallows.
                    if(TextUtils.isEmpty(figureUrl)){
                        figureUrl = ((JSONObject) o).getString("figureurl_2");
                    }
                    startLogin(openId, "", nickname, figureUrl, "qq");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(UiError uiError) {
                Log.i("textShow", "onError");
            }
            @Override
            public void onCancel() {
                Log.i("textShow", "onCancel");
            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ login request code
        if (requestCode == 11101) {
            // Tencent routes the result to uiListener, which runs BaseUiListener.onComplete or
            // onError. Other request codes are only logged.
            Tencent.onActivityResultData(requestCode,resultCode,data, uiListener);
        }
        Log.e("requestCode", requestCode + "");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 接收微信授权后的用户信息事件
     *
     * @param wxUserEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onWxUserEvent(WxUserEvent wxUserEvent) {
        if (wxUserEvent == null) {
            return;
        }

        // Only type 100 starts a login, and it always uses "wechat" whatever loginType holds.
        // Other types are ignored.
        switch (wxUserEvent.mType) {
            case 100:
                WxUserEvent.WxUser wxUser = wxUserEvent.getWxUser();
                // The WeChat open id is saved before the server login, so it is kept even if that
                // login fails.
                LoginManager.saveWxOpenId(wxUser.getOpenId());
                startLogin(wxUser.getOpenId(), wxUser.getUnionId(), wxUser.getName(), wxUser.getIcon(), "wechat");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it, the bus keeps posting to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBean event) {
        if (event == null) {
            return;
        }
        // 10005 is the event onLoginSuccess posts, so every open login screen closes after one
        // succeeds.
        switch (event.getMessage()) {
            case 10005:
                finish();
                break;
        }
    }

    /**
     * Reads the book and chapter from the app channel split on "-", and needs at least five parts.
     * For "a-b-c-123-7", bookId is "123" and lastChapter is 7. With no "-" or fewer parts, nothing
     * happens and the flag stays false.
     */
    private void handleChannelJump() {
        String channel = AppUtils.getChannel();
        if (!TextUtils.isEmpty(channel) && channel.contains("-")) {
            String[] array = channel.split("-");
            if (array.length > 4) {
                // This local bookId shadows the field, which is empty whenever this method runs.
                String bookId = array[3];
                String sortStr = array[4];

                SharedPreUtils.getInstance().putBoolean("sp_channel_jump", true);

                ARouter.getInstance().build("/bookreader/BookReaderActivity")
                        .withString("startPage", "9")
                        .withString("srcEid", "9")
                        .withString("source", "nonstop")
                        .withString("top_source", "nonstop")
                        .withString("mBookId", bookId)
                        .withInt("lastChapter", Integer.parseInt(sortStr))
                        .navigation();
            }
        }
    }
}
