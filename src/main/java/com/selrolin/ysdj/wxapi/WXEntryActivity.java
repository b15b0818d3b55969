package com.selrolin.ysdj.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.selrolin.ysdj.model.RegisterThirdDto;
import com.selrolin.ysdj.util.config.Constanst;
import com.selrolin.ysdj.util.config.MyApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.weixin.sns.OAuth2;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen: WeChat opens it with its answer to a share or a sign-in. Each answer
 * goes on the default EventBus for ShareUtil; a sign-in that succeeded is exchanged for the
 * WeChat user, who follows as a {@link RegisterThirdDto}.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(resp);
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RegisterThirdDto dto = new RegisterThirdDto();
            dto.setUsername(OAuth2.openId(Constanst.WX_APP_ID, ((SendAuth.Resp) resp).code));
            EventBus.getDefault().post(dto);
        }
    }
}
