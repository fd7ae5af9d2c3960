/*
 * Stand-in for the QQ Connect SDK (needs the QQ app and QQ's servers; not used): there is no QQ to sign
 * in with, so a login answers at once, on the main thread, as QQ answers a user who agreed: a made-up open
 * id (one QQ user on this device), a new made-up access token and its lifetime in seconds. Nothing is fetched.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    /** The made-up open id of the device's QQ user (QQ gives each user of an app one open id). */
    static final String OPEN_ID = "4F2B8C1D9E6A7B3C5D0E1F2A3B4C5D6E";

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            JSONObject answer = new JSONObject();
            try {
                answer.put("openid", OPEN_ID);
                answer.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
                answer.put("expires_in", 7776000);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(answer));
        }
        return 0;
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, null);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** QQ's login screen never runs here, so any result handed back is a cancel. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
        return true;
    }
}
