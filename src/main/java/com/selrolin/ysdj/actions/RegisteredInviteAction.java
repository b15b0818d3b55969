/*
 * Fetches invite data for RegisteredInviteView: loadInviteCode requests the partnership endpoint,
 * and MessageEvent, on the main thread, parses the matching Action's JSON into InvideCodeDto for
 * onInviteCodeReceived, while KEY_REGISTERED_ERROR and KEY_ERROR both go to onError.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.InvideCodeDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.RegisteredInviteView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class RegisteredInviteAction extends BaseAction<RegisteredInviteView> {

    private final Context context;

    /**
     * The view has to be a Context, or this cast throws ClassCastException.
     */
    public RegisteredInviteAction(RegisteredInviteView view) {
        super.attachView(view);
        context = (Context) view;
    }

    /**
     * 展示邀请码
     */
    public void loadInviteCode() {

        RMer rMer = RMer.getInstance(false);
        Call<BaseDto> call = rMer.getApi().getPartnership();
        currentCall = sendRequest(rMer, call, "KEY_INVITECODE_SUCCESS", false);
    }

    @Override
    public void subscribeEvents() {
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "KEY_INVITECODE_SUCCESS":
                // The user data's text form must be the JSON body; Gson fills InvideCodeDto from
                // it through the TypeToken.
                InvideCodeDto inviteCodeDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<InvideCodeDto>() {
                }.getType());
                mView.onInviteCodeReceived(inviteCodeDto);
                break;
            case "KEY_REGISTERED_ERROR":
            // Both error keys take one path, so the view can tell them apart only by the message
            // and error type.
            case "KEY_ERROR":
                // 响应错误
                mView.onError(msg, action.getErrorType());
                break;
        }

    }

}
