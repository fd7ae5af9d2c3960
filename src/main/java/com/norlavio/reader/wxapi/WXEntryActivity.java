package com.norlavio.reader.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.mine.bean.WxUserEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the answer to a sign-in request: an authorized sign-in is posted
 * as a WxUserEvent of type 100 (the login screen then logs in with it), then the screen closes.
 * WeChat answers with a code, not the open id: the code is exchanged at WeChat's web service,
 * which this app does not reach, so the event carries the code in the open id's place for the
 * server to exchange, and no name or picture.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxSDKUtil.getInstance().getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WxSDKUtil.getInstance().getApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            WxUserEvent.WxUser wxUser = new WxUserEvent.WxUser(((SendAuth.Resp) baseResp).code, "", "", "");
            EventBus.getDefault().post(new WxUserEvent(100, wxUser));
        }
    }
}
