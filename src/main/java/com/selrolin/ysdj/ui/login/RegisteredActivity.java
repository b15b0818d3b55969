/*
 * Runs the first registration screen, where the user enters a phone number and an SMS code, ticks
 * the agreement and moves on. Text watchers on the two fields set how the get-code and next
 * buttons look, and onclick routes every tap. checkInput validates the fields and, when they pass,
 * writes the phone number and code into the shared Constanst.registerInfo, which
 * RegisteredCodeActivity then adds to. A code request goes through RegisteredAction, which answers
 * through the RegisteredView callbacks onCodeSent, showCountDown, onCountDownFinish and onError.
 * Events are subscribed in onResume and dropped in onPause.
 */
package com.selrolin.ysdj.ui.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.RegisteredAction;
import com.selrolin.ysdj.ui.impl.RegisteredView;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.config.Constanst;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.data.UserUtil;

import java.lang.ref.WeakReference;

public class RegisteredActivity extends UserBaseActivity implements RegisteredView {
    /**
     * Copied from the fields only by checkInput. code keeps its last value between calls and stays
     * null until an index-1 check reads a non-empty code field.
     */
    private String phoneNumber, code;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_tv_right)
    ImageView fTvRight;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_user_agreement)
    ImageView ivUserAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_tologin)
    LinearLayout llTologin;
    boolean isSending = false;
    /**
     * Toggled by tapping ivUserAgreement and false at start. An index-1 check fails until it is
     * true.
     */
    boolean agreementChecked = false;

    @Override
    public int intiLayout() {
        return R.layout.activity_registered;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers a weak reference on the app-wide activity stack, so the stack can reach this
        // screen without keeping it alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initialize();
    }

    @Override
    protected RegisteredAction createAction() {
        return new RegisteredAction(this);
    }

    protected void init() {
        super.init();
        loadView();
    }

    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar
                .statusBarView(R.id.top_view)
                .ad(false)
                .statusBarDarkFont(true, 0.2f)
                .addTag("RegisteredActivity")
                .init();
        // The right-hand toolbar icon closes the screen. It is wired here, not through onclick.
        fTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // The get-code button turns on once the field holds 11 or more characters. With 10
                // typed characters it is disabled and unselected, and typing the 11th enables and
                // selects it.
                tvGetCode.setSelected(charSequence.length() >= 11);
                tvGetCode.setEnabled(charSequence.length() >= 11);
                updateLoginButton();
                // The clear icon shows only while the field has text. Deleting the last character
                // makes it INVISIBLE, so it keeps its layout space.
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
                // Edits to the code only change the next button's look, not the get-code button.
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void updateLoginButton() {
        // Only the background changes, and the next button stays clickable either way, so
        // checkInput(1) still guards it. For example, account "1" with an empty code gives
        // btn_login_nor, and typing one code character switches to btn_login_sl.
        if (etCode.getText().toString().length() > 0 && etAccount.getText().toString().length() > 0) {
            tvLogin.setBackgroundResource(R.drawable.btn_login_sl);
        } else {
            tvLogin.setBackgroundResource(R.drawable.btn_login_nor);
        }
    }

    @OnClick({R.id.iv_password_clear, R.id.tv_get_code, R.id.iv_user_agreement, R.id.tv_user_agreement, R.id.tv_login, R.id.ll_tologin, R.id.iv_account})
    void onclick(View view) {
        // One handler for the seven views bound to it. Ids without a case fall through to default.
        switch (view.getId()) {
            case R.id.iv_account:
                etAccount.getText().clear();
                break;
            case R.id.iv_password_clear:
                etCode.getText().clear();
                break;
            case R.id.tv_get_code:
                // Index 0 checks only the phone number, so a code can be requested before the code
                // field or the agreement is filled in.
                if (checkInput(0))
                    requestCode();
                break;
            case R.id.iv_user_agreement:
                // Each tap flips the flag and mirrors it into the icon's selected state.
                agreementChecked = !agreementChecked;
                ivUserAgreement.setSelected(agreementChecked);
                break;
            case R.id.tv_user_agreement:
                jumpActivityNotFinish(RegisteredActivity.this, UserAgreementActivity.class);
                break;
            case R.id.tv_login:
                // Index 1 also requires a code and the ticked agreement before
                // RegisteredCodeActivity opens.
                if (checkInput(1))
                    jumpActivityNotFinish(context, RegisteredCodeActivity.class);
                break;
            case R.id.ll_tologin:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty account,
     * then UserUtil.isMobile, then, only for index 1, an empty code and the agreement. Every
     * passing run stores phoneNumber and code in Constanst.registerInfo. With index 0, the stored
     * code is whatever an earlier index-1 run left, and null before any such run.
     */
    private boolean checkInput(int index) {
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            showToast(getResources().getString(R.string.login_tip_2));
            return false;
        } else {
            phoneNumber = etAccount.getText().toString();
            if (!UserUtil.isMobile(phoneNumber)) {
                showToast(getResources().getString(R.string.login_tip_1));
                return false;
            } else if(index==1){
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showToast(getResources().getString(R.string.login_tip_9));
                    return false;
                } else {
                    code = etCode.getText().toString();
                    if (!agreementChecked) {
                        showToast(R.string.login_tip_17);
                        return false;
                    }
                }
            }
        }
        Constanst.registerInfo.setUsername(phoneNumber);
        Constanst.registerInfo.setMobileCode(code);
        return true;
    }

    @Override
    public void onLoginInfoLoaded() {

    }

    public void requestCode() {
        /*检查网络是否可用*/
        if (CheckNetwork.checkNetwork(this)) {
            // Without a network nothing happens. With one, the progress dialog shown here stays up
            // until onCodeSent or onError dismisses it.
            loadDialog(ResUtil.getString(R.string.main_process));
            ((RegisteredAction) baseAction).sendRegisterCode(phoneNumber);
        }
    }

    @Override
    public void onCodeSent() {
        loadDiss();
        // The countdown starts only after a successful send. Its ticks come back through
        // showCountDown.
        showToast(getResources().getString(R.string.login_tip_8));
        ((RegisteredAction) baseAction).startCountDown();
    }

    @Override
    public void showCountDown(String left) {
        // Each tick disables the get-code button and shows the remaining value formatted into
        // login_tip_6.
        setCodeButtonState(false);
        tvGetCode.setText(FormatUtils.format(context.getString(R.string.login_tip_6), left));
    }

    @Override
    public void onCountDownFinish() {
        // Re-enables the button, restores the login_tip_7 label and then cancels the countdown in
        // the action.
        setCodeButtonState(true);
        tvGetCode.setText(ResUtil.getString(R.string.login_tip_7));
        ((RegisteredAction) baseAction).cancelCountDown();
    }

    private void setCodeButtonState(boolean enabled) {
        tvGetCode.setSelected(enabled);
        tvGetCode.setEnabled(enabled);
    }

    @Override
    public void onError(String msg, int resultCode) {
        // Any failure dismisses the progress dialog and cancels the countdown before msg is shown.
        loadDiss();
        ((RegisteredAction) baseAction).cancelCountDown();
        showToast(msg);
    }

    @Override
    public void finish() {
        // Besides the normal finish, this hides the keyboard and stops the countdown.
        super.finish();
        hideInput();
        ((RegisteredAction) baseAction).cancelCountDown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((RegisteredAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((RegisteredAction) baseAction).unsubscribeEvents();
    }
}
