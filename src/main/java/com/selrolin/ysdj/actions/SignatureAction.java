/*
 * Sends profile text updates and invite-code binding. Both report success under the same key, so
 * SignatureView.onSignatureSaved fires after either one succeeds. Failures arrive as KEY_ERROR and
 * go to onError.
 */
package com.selrolin.ysdj.actions;

import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.SignatureView;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 修改个人资料中的一项文字（类型 1 为个性签名，其他为昵称），或绑定邀请码。
 */
public class SignatureAction extends BaseAction<SignatureView> {

    public SignatureAction(SignatureView view) {
        super.attachView(view);
    }

    /**
     * 保存个性签名（type 为 1）或昵称
     */
    public void saveSignature(String text, int type) {
        RMer rMer = RMer.getInstance(true);
        // Any type other than 1 writes the nickname. For example, type 1 sends {signature=text}
        // and type 2 sends {nickName=text}; the text is sent as given.
        Map<Object, Object> map = CollectionsUtils.generateMap(type == 1 ? "signature" : "nickName", text);
        Call<BaseDto> call = rMer.getApi().updateUserInfo(map);
        currentCall = sendRequest(rMer, call, "KEY_SIGNATURE_SUCCESS", false);
    }

    /**
     * 绑定邀请码
     */
    public void bindInviteCode(String inviteCode) {
        RMer rMer = RMer.getInstance(true);
        Map<Object, Object> map = CollectionsUtils.generateMap("inviteCode", inviteCode);
        // The code goes to modifySecurityCode under the key inviteCode, and its success comes back
        // under the same key as saveSignature.
        Call<BaseDto> call = rMer.getApi().modifySecurityCode(map);
        currentCall = sendRequest(rMer, call, "KEY_SIGNATURE_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "KEY_SIGNATURE_SUCCESS":
                mView.onSignatureSaved();
                break;
            case "KEY_ERROR":
                mView.onError(msg, action.getErrorType());
                break;
            default:
                break;
        }
    }

    @Override
    public void subscribeEvents() {
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        unregister(this);
    }
}
