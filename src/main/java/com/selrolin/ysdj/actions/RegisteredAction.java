/*
 * Runs sign-up as a chain of requests: submitRegistration posts the data held in
 * Constanst.registerInfo, a success triggers login with the same credentials, and a login success
 * saves the session, sets a push alias and then loads the user profile. MessageEvent advances each
 * step on the main thread by matching the key the previous request reported under, so the order is
 * register, log in, fetch info, then onLoginInfoLoaded. Alongside it, sendRegisterCode and a
 * 60-second countdown handle the SMS code, with countDownTimer as the only timer state.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;
import android.os.CountDownTimer;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.LoginDto;
import com.selrolin.ysdj.model.RegistPost;
import com.selrolin.ysdj.model.UserDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.friend.FriendFragment;
import com.selrolin.ysdj.ui.impl.RegisteredView;
import com.selrolin.ysdj.util.config.Constanst;
import com.selrolin.ysdj.util.data.MySp;
import com.selrolin.ysdj.util.jpush.TagAliasOperatorHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.MD5Utils;
import com.lgc.garylianglib.util.data.ResUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class RegisteredAction extends BaseAction<RegisteredView> {

    String pendingEvent = "";

    private final Context context;

    private MyCountDownTimer countDownTimer;

    /**
     * Requires the view to be a Context; that same Context is later given to MySp and the push
     * helper.
     */
    public RegisteredAction(RegisteredView view) {
        super.attachView(view);
        context = (Context) view;
    }

    /**
     * 注册
     */
    public void submitRegistration() {
        // Constanst.registerInfo must be filled before this runs; a null value fails on the first
        // getter.
        RegistPost registPost = Constanst.registerInfo;

        RMer rMer = RMer.getInstance(false);
        // Only the password is hashed here, to MD5; mobile, code, invite code and id are sent as
        // given.
        Map<Object, Object> map = CollectionsUtils.generateMap("mobile", registPost.getUsername(),
                "mobileCode", registPost.getMobileCode(),
                "password", MD5Utils.getMd5Value(registPost.getPassword()),
                "inviteCode", registPost.getInviteCode(),
                "id",registPost.getId());
        Call<BaseDto> call = rMer.getApi().register(map);
        // The separate error key makes failures of this call arrive as KEY_REGISTERED_ERROR, which
        // MessageEvent handles the same way as KEY_ERROR.
        currentCall = sendRequest(rMer, call, "KEY_REGISTERED_SUCCESS", "KEY_REGISTERED_ERROR", false);
    }

    /**
     * 发送注册验证码
     *
     * @param mobile
     */
    public void sendRegisterCode(String mobile) {
        RMer rMer = RMer.getInstance(false);
        Call<BaseDto> call = rMer.getApi().sendRegisterSms(mobile);
        currentCall = sendRequest(rMer, call, "KEY_CODE_SUCCESS", false);
    }

    /**
     * 登陆
     *
     * @param username
     * @param pwd
     */
    public void login(String username, String pwd) {

        RMer rMer = RMer.getInstance(false);
        // login hashes the password itself, so callers pass plain text; the registration success
        // case relies on this by passing registerInfo's raw password.
        Map<Object, Object> map = CollectionsUtils.generateMap("username", username, "password", MD5Utils.getMd5Value(pwd));
        Call<BaseDto> call = rMer.getApi().login(map);
        currentCall = sendRequest(rMer, call, "KEY_REGISTLOGIN_SUCCESS", false);
    }

    /**
     * 获取用户信息
     */
    public void loadLoginInfo() {
        RMer rMer = RMer.getInstance(true);
        Call<BaseDto> call = rMer.getApi().getUserInfo();
        currentCall = sendRequest(rMer, call, "KEY_REGISTLOGININFO_SUCCESS", false);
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
            case "KEY_REGISTERED_SUCCESS":
                // Chains straight into login with the credentials just registered, starting the
                // second step of the chain.
                login(Constanst.registerInfo.getUsername(), Constanst.registerInfo.getPassword());
                break;
            case "KEY_CODE_SUCCESS":
                mView.onCodeSent();
                break;
            case "KEY_REGISTERED_ERROR":
            case "KEY_ERROR":
                // 响应错误
                mView.onError(msg, action.getErrorType());
                break;
            case "KEY_REGISTLOGIN_SUCCESS":
                LoginDto loginDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<LoginDto>() {
                }.getType());
                MySp.setToken(context, loginDto.getData().getToken());
                // The server flag arrives as an int; only the value 1 counts as bound.
                MySp.setBindWechat(context, loginDto.getData().getIsBindWechat() == 1);
                MySp.setMobile(context, loginDto.getData().getMobile());

                //配置别名
                TagAliasOperatorHelper.TagAliasBean tagAliasBeans = new TagAliasOperatorHelper.TagAliasBean();
                tagAliasBeans.action = 2;
                tagAliasBeans.alias = loginDto.getData().getMobile();
                L.e("lsh", "别名  " + tagAliasBeans.alias);
                tagAliasBeans.isAliasAction = true;
                TagAliasOperatorHelper.getInstance().handleAction(context, 0, tagAliasBeans);

                pendingEvent = "KEY_LOGIN_SUCCESS";
                // The profile request is issued only after the token above has been saved.
                loadLoginInfo();
                break;
            case "KEY_REGISTLOGININFO_SUCCESS":
                UserDto userDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<UserDto>() {
                }.getType());
                // The numeric id is converted to text before storing.
                MySp.setMemberId(context, userDto.getData().getId() + "");
                MySp.setMobile(context, userDto.getData().getMobile());
                MySp.setPoint(context, userDto.getData().getPoint());
                MySp.setIsSetPayPassword(context, userDto.getData().getIsSetPayPassword());
                MySp.setAmount(context, userDto.getData().getAmount());
                MySp.setFrozenAmount(context, userDto.getData().getFrozenAmount());
                // Raises FriendFragment's static refresh flag before the view is told that loading
                // finished.
                FriendFragment.isRefresh = true;
                mView.onLoginInfoLoaded();
                break;
        }

    }

    public void startCountDown() {
        // Cancels any running timer first so that only one timer updates the view, then counts 60
        // 000 ms in 1 000 ms steps.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new MyCountDownTimer(1000 * 60, 1000);
        countDownTimer.start();
    }

    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left: 12 800 ms remaining becomes 12.
            mView.showCountDown(FormatUtils.format(ResUtil.getString(R.string.code_time), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mView.onCountDownFinish();
        }

    }

    /**
     * 停止倒计时
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
