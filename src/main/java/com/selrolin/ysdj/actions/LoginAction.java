/*
 * Logs a user in by password or by a wechat value, then loads the profile and caches it.
 * loginWithPassword sends the username with an MD5 digest of the password, and loginWithWechat
 * sends the wechat value to the authorization-login endpoint. Each success branch in MessageEvent
 * stores the token and bind flag, records its key in lastSuccessKey and calls fetchLoginInfo. The
 * profile reply is saved through MySp, and lastSuccessKey then decides whether the view hears
 * onAuthorizationLoginSuccess or onLoginSuccess. MessageEvent runs on the main thread and sees
 * replies only after subscribeEvents registers this object.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.LoginDto;
import com.selrolin.ysdj.model.UserDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.friend.FriendFragment;
import com.selrolin.ysdj.ui.impl.LoginView;
import com.selrolin.ysdj.util.data.MySp;
import com.selrolin.ysdj.util.jpush.TagAliasOperatorHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.MD5Utils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class LoginAction extends BaseAction<LoginView> {
    private final Context context;
    // Which login request succeeded last, so the user info callback can tell them apart
    String lastSuccessKey = "";

    public LoginAction(LoginView iView) {
        super.attachView(iView);
        // The view must be a Context, because the token and profile are written through MySp with
        // this context. A non-Context view makes the cast throw ClassCastException.
        this.context = (Context) iView;
    }

    public void loginWithPassword(String username, String pwd) {
        RMer retrofitClient = RMer.getInstance(false);
        // Only the MD5 digest of pwd goes into the request, never the plain password, while the
        // username is sent as given.
        Map<Object, Object> map = CollectionsUtils.generateMap("username", username, "password", MD5Utils.getMd5Value(pwd));
        Call<BaseDto> call = retrofitClient.getApi().login(map);
        this.currentCall = sendRequest(retrofitClient, call, "KEY_LOGIN_SUCCESS", false);
    }


    public void loginWithWechat(String wechat) {
        RMer retrofitClient = RMer.getInstance(false);
        Map<Object, Object> map = CollectionsUtils.generateMap("wechat", wechat);
        L.e("app", map.toString());
        Call<BaseDto> call = retrofitClient.getApi().authorizationLogin(map);
        // A separate error key lets a failed authorization login reach onAuthorizationLoginError
        // instead of the generic onError.
        this.currentCall = sendRequest(retrofitClient, call, "KEY_AUTHORIZATION_LOGIN_SUCCESS", "KEY_AUTHORIZATION_LOGIN_ERROR", false);
    }

    public void fetchLoginInfo() {

        RMer retrofitClient = RMer.getInstance(true);
        Call<BaseDto> call = retrofitClient.getApi().getUserInfo();
        // The success key KEY_LOGININFO_SUCCESS is shared by both login paths. Which view callback
        // follows is decided later from lastSuccessKey, not from this request.
        this.currentCall = sendRequest(retrofitClient, call, "KEY_LOGININFO_SUCCESS", false);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("app", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "KEY_LOGIN_SUCCESS": {
                LoginDto loginDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<LoginDto>() {
                }.getType());

                MySp.setToken(context, loginDto.getData().getToken());
                // Any value other than 1 is stored as false, so a reply where getIsBindWechat()
                // returns 0 stores false.
                MySp.setBindWechat(context, loginDto.getData().getIsBindWechat() == 1);
                MySp.setMobile(context, loginDto.getData().getMobile());

                TagAliasOperatorHelper.TagAliasBean tagAliasBeans = new TagAliasOperatorHelper.TagAliasBean();
                tagAliasBeans.action = 2;
                // The push alias is the mobile number from the login reply, the same value stored
                // through MySp just above.
                tagAliasBeans.alias = loginDto.getData().getMobile();
                L.e("push","别名  " + tagAliasBeans.alias);
                tagAliasBeans.isAliasAction = true;
                TagAliasOperatorHelper.getInstance().handleAction(context, 0, tagAliasBeans);

                // The key is recorded before fetchLoginInfo is called, so the profile reply, which
                // arrives later, can tell which login led to it.
                lastSuccessKey = "KEY_LOGIN_SUCCESS";

                fetchLoginInfo();
            }
            break;


            case "KEY_AUTHORIZATION_LOGIN_SUCCESS":{
                LoginDto login = new Gson().fromJson(action.getUserData().toString(), new TypeToken<LoginDto>() {
                }.getType());
                MySp.setToken(context, login.getData().getToken());
                // Binding is stored as true without being read from the reply. Unlike the password
                // path, this path sets no mobile number and no push alias before the profile
                // loads.
                MySp.setBindWechat(context, true);

                lastSuccessKey = "KEY_AUTHORIZATION_LOGIN_SUCCESS";

                fetchLoginInfo();
            }
            break;

            case "KEY_AUTHORIZATION_LOGIN_ERROR":
                mView.onAuthorizationLoginError(msg, action.getErrorType());
                break;

            case "KEY_ERROR":
                mView.onError(msg, action.getErrorType());
                break;
            case "KEY_LOGININFO_SUCCESS": {

                UserDto userDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<UserDto>() {
                }.getType());


                // The numeric id is turned into a String before storage, so an id of 42 is saved
                // as "42".
                MySp.setMemberId(context, userDto.getData().getId() + "");
                MySp.setMobile(context, userDto.getData().getMobile());
                MySp.setPoint(context, userDto.getData().getPoint());
                MySp.setIsSetPayPassword(context, userDto.getData().getIsSetPayPassword());
                MySp.setAmount(context, userDto.getData().getAmount());
                MySp.setFrozenAmount(context, userDto.getData().getFrozenAmount());

                // This static flag is set on both login paths before either success callback runs.
                FriendFragment.isRefresh = true;

                // The initial value of lastSuccessKey matches no case. A profile reply after a
                // password login, or after fetchLoginInfo with no login yet, therefore takes the
                // default branch to onLoginSuccess. The value persists until the next login
                // success overwrites it, so a later direct fetchLoginInfo after an authorization
                // login still ends in onAuthorizationLoginSuccess.
                switch (lastSuccessKey) {
                    case "KEY_AUTHORIZATION_LOGIN_SUCCESS":
                        mView.onAuthorizationLoginSuccess();
                        break;

                    default:
                        mView.onLoginSuccess();
                        break;

                }


            }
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
