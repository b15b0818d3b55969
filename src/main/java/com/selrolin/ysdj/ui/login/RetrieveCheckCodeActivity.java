/*
 * Runs the first step of password recovery: a phone number and an SMS code. The get-code button
 * turns on once the account field holds at least 11 characters. Each click goes through
 * checkInput, which validates the fields and copies them into the shared account and code fields.
 * sendCode and checkCode then read those fields and call RetrievePasswordAction. The countdown
 * callbacks drive the get-code button. A checked code opens RetrievePasswordActivity with the
 * account and closes this screen.
 */
package com.selrolin.ysdj.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.RetrievePasswordAction;
import com.selrolin.ysdj.ui.impl.RetrievePasswordView;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.data.UserUtil;

public class RetrieveCheckCodeActivity extends UserBaseActivity implements RetrievePasswordView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.f_tv_right)
    ImageView fTvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Written only by checkInput, so sendCode and checkCode must run after it. account is written
     * even when the mobile check then fails.
     */
    private String account;
    private String code;

    @Override
    protected RetrievePasswordAction createAction() {
        return new RetrievePasswordAction(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();

    }

    @Override
    protected void init() {
        super.init();
        loadView();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).ad(false).statusBarDarkFont(true, 0.2f).addTag("RetrievePasswordActivity").init();
        fTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadView() {
        super.loadView();
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This is a length check only, and the full mobile validation happens in
                // checkInput. For example, 10 typed characters leave the button disabled, and the
                // 11th enables it.
                tvGetCode.setSelected(charSequence.length() >= 11);
                tvGetCode.setEnabled(charSequence.length()>=11);
                updateLoginButton();
                // The clear icon shows only while there is text. INVISIBLE keeps its layout space,
                // so the field does not shift.
                if (etAccount.getText().toString().length() > 0) {
                    if (ivAccount.getVisibility() != View.VISIBLE) {
                        ivAccount.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivAccount.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //账号和验证码都已填写时切换按钮背景
    private void updateLoginButton() {
        // Only non-emptiness is checked here. The button stays clickable either way, and
        // checkInput does the real validation.
        if (etCode.getText().toString().length() > 0 && etAccount.getText().toString().length() > 0) {
            tvLogin.setBackgroundResource(R.drawable.btn_login_sl);
        } else {
            tvLogin.setBackgroundResource(R.drawable.btn_login_nor);
        }
    }

    @OnClick({R.id.tv_get_code, R.id.iv_account, R.id.iv_password_clear, R.id.tv_login})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_account:
                etAccount.getText().clear();
                break;
            case R.id.iv_password_clear:
                etCode.getText().clear();
                break;
            case R.id.tv_get_code: //获取验证码
                if (checkInput(0)) {
                    sendCode();
                }
                break;
            case R.id.tv_login: //下一步
                if (checkInput(1)) {
                    checkCode();
                }
                break;
        }
    }

    /**
     * index 0 is used for sending a code and checks the account only. index 1 also requires a
     * code. Example: with a valid mobile and an empty code, index 1 shows login_tip_9 and returns
     * false, and code keeps its old value. The first failing check shows its toast and stops.
     */
    private boolean checkInput(int index) {
        boolean flag = false;
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            showToast(getResources().getString(R.string.login_tip_2));
        } else {
            account = etAccount.getText().toString();
            if (!UserUtil.isMobile(account)) {
                showToast(getResources().getString(R.string.login_tip_1));
            } else {
                if (index == 1) {
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        showToast(getResources().getString(R.string.login_tip_9));
                    } else {
                        code = etCode.getText().toString();
                        flag = true;
                    }
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }


    @Override
    public void onResetSuccess() {

    }


    /**
     * With no network this method shows nothing itself. checkCode shows car_tip_12 in that case.
     */
    public void sendCode() {
        if (CheckNetwork.checkNetwork(this)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((RetrievePasswordAction) baseAction).sendResetCode(account);

        }
    }


    /**
     * Once the code is sent the countdown starts, and showCountDown keeps the button disabled until
     * onCountDownFinish.
     */
    @Override
    public void onCodeSent() {
        loadDiss();
        showToast(getResources().getString(R.string.login_tip_8));
        ((RetrievePasswordAction) baseAction).startCountDown();
    }

    /**
     * The network check here is given the application context, while sendCode passes the activity.
     */
    public void checkCode() {
        if (CheckNetwork.checkNetwork(getApplicationContext())) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((RetrievePasswordAction) baseAction).checkResetCode(account, code);
        } else {
            showToast(R.string.car_tip_12);
        }
    }

    /**
     * The account is passed under the extra key "account" for the next step. isNeedAnim is cleared
     * before finish so the flag is set when the screen closes.
     */
    @Override
    public void onCheckCodeSuccess() {
        loadDiss();
        Intent mIntent = new Intent(context, RetrievePasswordActivity.class);
        mIntent.putExtra("account", account);
        startActivity(mIntent);
        isNeedAnim = false;
        finish();
    }

    /**
     * Runs on each tick. It disables the button again and formats login_tip_6 with the remaining
     * time.
     */
    @Override
    public void showCountDown(String time) {
        setCountdownEnabled(false);
        tvGetCode.setText(FormatUtils.format(context.getString(R.string.login_tip_6),time));
    }

    /**
     * Restores the get-code button and text, then cancels the countdown in the action.
     */
    @Override
    public void onCountDownFinish() {
        setCountdownEnabled(true);
        tvGetCode.setText(ResUtil.getString(R.string.login_tip_7));
        ((RetrievePasswordAction) baseAction).cancelCountDown();
    }

    /**
     * true enables and selects the get-code button, and false disables it while a countdown is
     * running.
     */
    private void setCountdownEnabled(boolean b){
        tvGetCode.setSelected(b);
        tvGetCode.setEnabled(b);
    }
    /**
     * Any failure, from sending or from checking, resets the get-code button and stops the
     * countdown, so the user can request a new code straight away.
     */
    @Override
    public void onError(String error, int errorCode) {
        loadDiss();
        setCountdownEnabled(true);
        tvGetCode.setText(ResUtil.getString(R.string.login_tip_7));
        ((RetrievePasswordAction) baseAction).cancelCountDown();
        showToast(error);
    }

    /**
     * The countdown is cancelled on every close so it does not keep ticking for a finished screen.
     */
    @Override
    public void finish() {
        super.finish();
        hideInput();
        ((RetrievePasswordAction) baseAction).cancelCountDown();
    }

    /**
     * Pairs with onPause, so action events reach this screen only while it is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((RetrievePasswordAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((RetrievePasswordAction) baseAction).unsubscribeEvents();
    }

}
