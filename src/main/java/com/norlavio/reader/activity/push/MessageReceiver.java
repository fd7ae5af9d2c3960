/*
 * Receives push SDK callbacks for registration, unregistration, tags, notifications and
 * pass-through messages, and only logs them under the xg_test tag. No callback changes app state
 * or calls other app code, and several are left empty. Most logging handlers return early when the
 * context, or the result object they read, is null. They pick a success or failure message by
 * comparing the error code with XGPushBaseReceiver.SUCCESS.
 */
package com.norlavio.reader.activity.push;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {

    public static final String TAG = "xg_test";

    // 反注册回调
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        // Because + binds tighter than ?:, the error code is appended only to the failure text;
        // success logs the bare message.
        Log.d(TAG, (errorCode == XGPushBaseReceiver.SUCCESS) ? "反注册成功" : "反注册失败"
                + errorCode);
    }

    // 设置别名回调
    @Override
    public void onSetAccountResult(Context context, int errorCode,
                                   String accountName) {
    }

    // 删除别名回调
    @Override
    public void onDeleteAccountResult(Context context, int errorCode,
                                      String accountName) {
    }

    // 设置标签回调
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            // Quotes the tag name, and only the failure branch appends the error code; tag vip
            // with code 3 logs "vip" followed by the failure text and 3.
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d(TAG, text);
    }

    // 删除标签回调
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(TAG, text);
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {

    }

    // 通知被展示回调
    @Override
    public void onNotificationShowedResult(Context context,
                                           XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        // Logs the result's toString and its push channel for each shown notification.
        Log.d(TAG, "您有1条新消息, 通知被展示 " + "， " + notifiShowedRlt.toString()
                + ", PushChannel:" + notifiShowedRlt.getPushChannel());
    }

    // 通知被点击回调
    @Override
    public void onNotificationClickedResult(Context context,
                                            XGPushClickedResult message) {
    }

    // 注册回调
    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            // Success logs the device token; failure logs the whole result object with the error
            // code instead.
            text = "注册成功1. token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d(TAG, text);
    }

    // 透传消息
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Parses the custom content only when it is non-null and non-empty.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // isNull is true when key is absent or JSON null, so getString is reached only
                // with a real value.
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(TAG, "get custom value:" + value);
                }
            } catch (JSONException e) {
                // Malformed JSON only prints a stack trace; the message text is still logged
                // afterwards.
                e.printStackTrace();
            }
        }
        Log.d(TAG, text);
    }
}
