package com.selrolin.ysdj.actions;

import android.content.Context;
import android.os.CountDownTimer;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.LoginDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.friend.FriendFragment;
import com.selrolin.ysdj.ui.impl.BindingView;
import com.selrolin.ysdj.util.data.MySp;
import com.google.gson.Gson;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.ResUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 微信登录后绑定手机号：发送绑定验证码，再用手机号、验证码和微信号授权登录。
 */
public class BindingAction extends BaseAction<BindingView> {

    private final Context context;
    private MyCountDownTimer countDownTimer;

    public BindingAction(BindingView view) {
        super.attachView(view);
        context = (Context) view;
    }

    /**
     * 发送绑定微信的验证码
     */
    public void sendBindingCode(String mobile) {
        RMer rMer = RMer.getInstance(false);
        Call<BaseDto> call = rMer.getApi().sendBindWechatSms(mobile);
        currentCall = sendRequest(rMer, call, "KEY_CODE_SUCCESS", false);
    }

    /**
     * 绑定手机号并登录；失败时错误码 -5 表示需要邀请码
     */
    public void bindMobile(String mobile, String mobileCode, String wechat) {
        RMer rMer = RMer.getInstance(false);
        Map<Object, Object> map = CollectionsUtils.generateMap("mobile", mobile, "mobileCode", mobileCode, "wechat", wechat);
        Call<BaseDto> call = rMer.getApi().authorizationLogin(map);
        currentCall = sendRequest(rMer, call, "KEY_AUTHORIZATION_LOGIN_SUCCESS", "KEY_AUTHORIZATION_LOGIN_ERROR", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("app", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "KEY_CODE_SUCCESS":
                mView.onCodeSent();
                break;
            case "KEY_AUTHORIZATION_LOGIN_SUCCESS": {
                LoginDto loginDto = new Gson().fromJson(action.getUserData().toString(), LoginDto.class);
                MySp.setToken(context, loginDto.getData().getToken());
                MySp.setBindWechat(context, true);
                FriendFragment.isRefresh = true;
                mView.onLoginSuccess();
            }
            break;
            case "KEY_AUTHORIZATION_LOGIN_ERROR":
                mView.onLoginFailed(msg, action.getErrorType());
                break;
            case "KEY_ERROR":
                mView.onError(msg, action.getErrorType());
                break;
            default:
                break;
        }
    }

    public void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new MyCountDownTimer(1000 * 60, 1000);
        countDownTimer.start();
    }

    /**
     * 停止倒计时
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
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

    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mView.showCountDown(FormatUtils.format(ResUtil.getString(R.string.code_time), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mView.onCountDownFinish();
        }
    }
}
