package com.norlavio.reader.baselib.utils;

import com.norlavio.reader.baselib.AppApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat OpenSDK handle, registered with the app id. A pay request keeps its callback
 * until WXPayEntryActivity hands over WeChat's answer; with no WeChat app on the device none comes.
 */
public class WxSDKUtil {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static WxSDKUtil instance;

    private final IWXAPI api;
    private OnPayCallBack payCallBack;

    private WxSDKUtil() {
        api = WXAPIFactory.createWXAPI(AppApplication.getApplication(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WxSDKUtil getInstance() {
        if (instance == null) {
            instance = new WxSDKUtil();
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    /** Sends the pay request to WeChat; its answer reaches the callback through WXPayEntryActivity. */
    public void pay(PayReq req, OnPayCallBack callBack) {
        payCallBack = callBack;
        api.sendReq(req);
    }

    /** WeChat's answer to the last pay request (0 paid, -2 cancelled, other codes failed). */
    public void onPayResp(int respCode) {
        OnPayCallBack callBack = payCallBack;
        payCallBack = null;
        if (callBack != null) {
            callBack.getRespCode(respCode);
        }
    }

    public interface OnPayCallBack {
        void getRespCode(int respCode);
    }
}
