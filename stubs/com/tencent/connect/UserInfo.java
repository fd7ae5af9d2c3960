/*
 * Stand-in for the QQ Connect SDK's user-info request (asks QQ's servers; not used): answers at once, on
 * the main thread, with the profile fields the app reads, made up from the token's open id: a nickname and
 * figure addresses on this machine (localhost), where nothing answers. Nothing is fetched.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        String openId = token.getOpenId();
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("nickname", "QQ用户" + openId.substring(openId.length() - 4));
            answer.put("figureurl_2", "http://localhost/qzone/" + openId + "/100");
            answer.put("figureurl_qq_2", "http://localhost/qq/" + openId + "/100");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(answer));
    }
}
