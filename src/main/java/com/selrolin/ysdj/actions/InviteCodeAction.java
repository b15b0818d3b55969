/*
 * Handles an invite-code lookup and a registration request for the attached view. fetchInviteCode
 * requests the partnership data under KEY_INVITECODE_SUCCESS and hands it to onInviteCodeResult as
 * an InvideCodeDto. submitRegistration sends the mobile number, invite code, wechat value and
 * mobile code, plus the id from Constanst.registerInfo, to the authorization-login endpoint. When
 * that succeeds, MessageEvent stores the returned token, marks WeChat as bound, flags
 * FriendFragment for refresh and calls onRegisterSuccess. MessageEvent runs on the main thread and
 * receives replies only after subscribeEvents has registered this object.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.InvideCodeDto;
import com.selrolin.ysdj.model.LoginDto;
import com.selrolin.ysdj.model.RegistPost;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.friend.FriendFragment;
import com.selrolin.ysdj.ui.impl.InviteCodeView;
import com.selrolin.ysdj.util.config.Constanst;
import com.selrolin.ysdj.util.data.MySp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class InviteCodeAction extends BaseAction<InviteCodeView> {

    private final Context context;
    public InviteCodeAction(InviteCodeView iView) {
        super.attachView(iView);
        // The view must be a Context, because this context is later used to write the token
        // through MySp. Any other view makes the cast throw ClassCastException.
        this.context = (Context) iView;
    }

    public void submitRegistration(String mobile, String InvitationCode, String wechat, String mobileCode) {

        // Constanst.registerInfo must be set before this runs; its id goes into the request, and a
        // null post throws here.
        RegistPost post = Constanst.registerInfo;
        RMer retrofitClient = RMer.getInstance(false);
        // The parameter InvitationCode goes out under the key "invitCode". These five pairs make
        // up the whole request body.
        Map<Object, Object> map = CollectionsUtils.generateMap("mobile", mobile, "invitCode", InvitationCode, "wechat", wechat, "mobileCode", mobileCode, "id",post.getId());

        Call<BaseDto> call = retrofitClient.getApi().authorizationLogin(map);
        this.currentCall = sendRequest(retrofitClient, call, "KEY_AUTHORIZATION_LOGIN_SUCCESS", "KEY_AUTHORIZATION_LOGIN_ERROR", false);
    }

    public void fetchInviteCode() {
        RMer retrofitClient = RMer.getInstance(false);
        Call<BaseDto> call = retrofitClient.getApi().getPartnership();
        this.currentCall = sendRequest(retrofitClient, call, "KEY_INVITECODE_SUCCESS", false);

    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("app", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "KEY_INVITECODE_SUCCESS": {
                InvideCodeDto dto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<InvideCodeDto>() {
                }.getType());
                mView.onInviteCodeResult(dto);
            }
            break;

            case "KEY_AUTHORIZATION_LOGIN_SUCCESS": {
                LoginDto loginDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<LoginDto>() {
                }.getType());
                // The token is saved before the view is told of success, so anything the view
                // starts in onRegisterSuccess already finds it in MySp.
                MySp.setToken(context, loginDto.getData().getToken());
                // Binding is stored as true without being read from the reply, unlike the password
                // login, which reads getIsBindWechat.
                MySp.setBindWechat(context, true);
                // FriendFragment.isRefresh is a static flag shared with that screen, and it is set
                // before onRegisterSuccess, so it is already true when the view reacts.
                FriendFragment.isRefresh = true;
                mView.onRegisterSuccess();
            }
            break;

            // Registration failures arrive under this key because it was passed to sendRequest;
            // the invite-code fetch's failures under KEY_ERROR.
            case "KEY_ERROR":
            case "KEY_AUTHORIZATION_LOGIN_ERROR":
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
