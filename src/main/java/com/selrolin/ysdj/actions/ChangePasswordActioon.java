package com.selrolin.ysdj.actions;

import android.os.CountDownTimer;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.ChangePasswordView;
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

/**
 * 修改密码：发送修改密码验证码，再凭验证码设置新密码。
 */
public class ChangePasswordActioon extends BaseAction<ChangePasswordView> {

    private MyCountDownTimer countDownTimer;

    public ChangePasswordActioon(ChangePasswordView view) {
        super.attachView(view);
    }

    /**
     * 发送修改密码的验证码
     */
    public void sendResetCode(String mobile) {
        RMer rMer = RMer.getInstance(false);
        Call<BaseDto> call = rMer.getApi().sendModifyPasswordSms(mobile);
        currentCall = sendRequest(rMer, call, "KEY_CODE_SUCCESS", false);
    }

    /**
     * 修改密码，新密码以 MD5 值发送
     */
    public void resetPassword(String mobile, String password, String mobileCode) {
        RMer rMer = RMer.getInstance(false);
        Map<Object, Object> map = CollectionsUtils.generateMap("mobile", mobile, "mobileCode", mobileCode, "newPassword", MD5Utils.getMd5Value(password));
        Call<BaseDto> call = rMer.getApi().modifyPassword(map);
        currentCall = sendRequest(rMer, call, "KEY_CHANGE_PASSWORD_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "KEY_CODE_SUCCESS":
                mView.onCodeSent();
                break;
            case "KEY_CHANGE_PASSWORD_SUCCESS":
                mView.onResetSuccess();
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
