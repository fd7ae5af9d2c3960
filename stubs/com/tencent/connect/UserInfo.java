/*
 * Stand-in for the QQ Connect SDK's user-info request (asks QQ's servers; not used): the request cannot
 * be made, so it reports an error on the main thread.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        UiError error = new UiError(-1, "QQ is not available", "no user info for open id " + token.getOpenId());
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }
}
