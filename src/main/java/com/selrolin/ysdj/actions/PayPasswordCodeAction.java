/*
 * Drives the SMS check that guards a pay-password change: sendMobileCode asks the server to text a
 * code, checkMobileCode submits the code the user typed, and a 60-second countdown paces
 * resending. Each request names the key it reports under, and MessageEvent maps those keys, plus
 * the shared KEY_ERROR, onto PayPasswordCodeView callbacks on the main thread. The timer is the
 * only mutable state: startCountDown replaces it, cancelCountDown stops it, and its ticks and
 * finish push text or state straight to the view.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;
import android.os.CountDownTimer;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.PayPasswordCodeView;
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

public class PayPasswordCodeAction extends BaseAction<PayPasswordCodeView> {

    private final Context context;

    private MyCountDownTimer countDownTimer;

    /**
     * The view must itself be a Context, such as an Activity; any other PayPasswordCodeView makes
     * this cast throw ClassCastException.
     */
    public PayPasswordCodeAction(PayPasswordCodeView view) {
        super.attachView(view);
        context = (Context) view;
    }

    /**
     * 发送验证码
     *
     * @param mobile
     */
    public void sendMobileCode(String mobile) {
        RMer rMer = RMer.getInstance(false);
        Call<BaseDto> call = rMer.getApi().sendModifyPayPasswordSms(mobile);
        currentCall = sendRequest(rMer, call, "KEY_CODE_SUCCESS", false);
    }

    /**
     * 校验验证码
     *
     * @param mobileCode
     */
    public void checkMobileCode(String mobileCode) {
        RMer rMer = RMer.getInstance(false);
        Map<Object, Object> map = CollectionsUtils.generateMap("mobileCode", mobileCode);
        Call<BaseDto> call = rMer.getApi().checkMobileCode(map);
        currentCall = sendRequest(rMer, call, "KEY_CHECK_CODE_SUCCESS", false);
    }

    @Override
    public void subscribeEvents() {
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        unregister(this);
    }

    /**
     * sticky = true lets EventBus hand over the most recent sticky Action as soon as this object
     * registers; types not listed in the switch are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {
            case "KEY_CODE_SUCCESS":
                mView.onSendCodeSuccess();
                break;
            case "KEY_CHECK_CODE_SUCCESS":
                mView.onCheckCodeSuccess();
                break;
            case "KEY_ERROR":
                // 响应错误
                mView.onError(msg, action.getErrorType());
                break;

        }

    }

    public void startCountDown() {
        // Cancelling first keeps a repeated start from leaving two timers both updating the view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts 60 000 ms in total with a tick about every 1 000 ms.
        countDownTimer = new MyCountDownTimer(1000 * 60, 1000);
        countDownTimer.start();
    }

    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left fill the code_time string: 45 300 ms remaining gives 45, since
            // integer division drops the partial second.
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
