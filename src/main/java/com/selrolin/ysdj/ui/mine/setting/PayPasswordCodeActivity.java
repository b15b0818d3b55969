/*
 * Verifies the saved mobile number before the pay password is changed. The number is read from
 * MySp and shown; the get-code button asks PayPasswordCodeAction to send a code, and on success
 * the button is disabled while the action's countdown feeds showCountDown until onCountDownFinish
 * re-enables it. Confirm sends the entered code to checkMobileCode, and onCheckCodeSuccess closes
 * the screen. The countdown is cancelled in onDestroy.
 */
package com.selrolin.ysdj.ui.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.PayPasswordCodeAction;
import com.selrolin.ysdj.ui.impl.PayPasswordCodeView;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.data.MySp;

/**
 * 修改支付密码前验证手机号：向用户的手机发验证码（按钮上倒计时），再校验验证码。
 */
public class PayPasswordCodeActivity extends UserBaseActivity implements PayPasswordCodeView {

    private TextView getCodeTv;
    private EditText codeEt;

    @Override
    public int intiLayout() {
        return R.layout.activity_pay_password_code;
    }

    @Override
    protected PayPasswordCodeAction createAction() {
        return new PayPasswordCodeAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        initTitle(R.string.pay_code_title);
    }

    @Override
    protected void initView() {
        super.initView();
        // Read once when the view is built and captured by the click listener, so a later change
        // in MySp does not reach this screen.
        final String mobile = MySp.getMobile(context);
        ((TextView) findViewById(R.id.tv_mobile)).setText(getString(R.string.pay_code_mobile, mobile));
        codeEt = findViewById(R.id.et_code);
        getCodeTv = findViewById(R.id.tv_get_code);
        getCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PayPasswordCodeAction) baseAction).sendMobileCode(mobile);
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeEt.getText().toString().trim();
                // A blank or spaces-only code is refused with a toast before any request.
                if (code.isEmpty()) {
                    showToast(R.string.login_tip_9);
                    return;
                }
                // Closed by onCheckCodeSuccess or onError.
                loadDialog(getString(R.string.main_process));
                ((PayPasswordCodeAction) baseAction).checkMobileCode(code);
            }
        });
    }

    @Override
    public void onSendCodeSuccess() {
        showToast(R.string.login_tip_8);
        // Disabled only after the server accepts the send, so a failed send leaves the button
        // tappable.
        getCodeTv.setEnabled(false);
        ((PayPasswordCodeAction) baseAction).startCountDown();
    }

    @Override
    public void onCheckCodeSuccess() {
        loadDiss();
        showToast(R.string.pay_code_success);
        finish();
    }

    @Override
    public void showCountDown(String time) {
        // Each tick's text from the action replaces the button label while it is disabled.
        getCodeTv.setText(time);
    }

    @Override
    public void onCountDownFinish() {
        // Restores the button's tap and its original label once the countdown ends.
        getCodeTv.setEnabled(true);
        getCodeTv.setText(R.string.login_get_code);
    }

    @Override
    public void onError(String msg, int errorType) {
        loadDiss();
        showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown started in onSendCodeSuccess when the screen is destroyed.
        super.onDestroy();
        ((PayPasswordCodeAction) baseAction).cancelCountDown();
    }
}
