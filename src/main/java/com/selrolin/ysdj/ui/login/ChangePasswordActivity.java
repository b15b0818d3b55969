/*
 * Resets an account password by mobile number. The user requests a verification code, then submits
 * it with a new password typed twice. onclick sends get-code and submit taps through validateInput
 * to requestCode or submit, and handles the show and clear icons of both password fields. Text
 * watchers show those icons only while their field has text. ChangePasswordActioon answers through
 * the ChangePasswordView callbacks, its events are subscribed only between onResume and onPause,
 * and its countdown is cancelled at countdown end, on error and in finish.
 */
package com.selrolin.ysdj.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.actions.ChangePasswordActioon;
import com.selrolin.ysdj.ui.impl.ChangePasswordView;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.data.UserUtil;

public class ChangePasswordActivity extends UserBaseActivity implements ChangePasswordView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    TextView f_title_tv;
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
    @BindView(R.id.iv_newpassword_show)
    ImageView ivNewpasswordShow;
    @BindView(R.id.iv_newpassword_clear)
    ImageView ivNewpasswordClear;
    @BindView(R.id.et_newpassword)
    EditText etNewpassword;
    @BindView(R.id.iv_aginpassword_show)
    ImageView ivAginpasswordShow;
    @BindView(R.id.iv_aginpassword_clear)
    ImageView ivAginpasswordClear;
    @BindView(R.id.et_aginpassword)
    EditText etAginpassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * validateInput(1) fills all four fields, and validateInput(0) fills only mobile. requestCode
     * and submit read them, so each must follow a passing validation.
     */
    private String mobile;
    private String password;
    private String confirmPassword;
    private String code;

    /**
     * Both visibility flags start false, matching masked fields. The first tap on a show icon
     * reveals its field and selects the icon.
     */
    boolean newPasswordVisible = false;
    boolean confirmPasswordVisible = false;
    /**
     * Set true on each countdown tick and false when the countdown ends.
     */
    boolean countingDown = false;

    /**
     * The base class stores this as baseAction, so the casts to ChangePasswordActioon throughout
     * depend on this factory.
     */
    @Override
    protected BaseAction createAction() {
        return createChangePasswordAction();
    }

    protected ChangePasswordActioon createChangePasswordAction() {
        return new ChangePasswordActioon(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The password watchers are attached here, right after initialize.
        initialize();
        loadView();
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view)
                .ad(false)
                .statusBarDarkFont(true, 0.2f)
                .addTag("ChangePasswordActivity")
                .init();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.iv_newpassword_show, R.id.iv_aginpassword_show,
            R.id.iv_newpassword_clear, R.id.iv_aginpassword_clear})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (validateInput(0)) {
                    requestCode();
                }
                break;
            case R.id.tv_login:
                if (validateInput(1)) {
                    submit();
                }
                break;
            //显示密码
            case R.id.iv_newpassword_show:
                // Restricts the new password to ASCII letters and digits. It is applied on each
                // tap of the show icon, so before the first tap the layout's own input rules
                // apply.
                etNewpassword.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                // HideReturnsTransformationMethod shows the text plainly and
                // PasswordTransformationMethod masks it. The flag flips after, so with the flag
                // false, a tap reveals the text and sets the flag true.
                if (!newPasswordVisible) {
                    etNewpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etNewpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                newPasswordVisible = !newPasswordVisible;
                ivNewpasswordShow.setSelected(newPasswordVisible);
                break;
            case R.id.iv_newpassword_clear://新密码清除
                // Clearing empties the field, which fires its watcher and hides both icons.
                etNewpassword.getText().clear();
                break;
            // The confirmation field toggles by input type rather than transformation. Each
            // variation is combined with TYPE_CLASS_TEXT, because a variation needs a class to
            // take effect.
            case R.id.iv_aginpassword_show:
                if (confirmPasswordVisible) {
                    etAginpassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    etAginpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                confirmPasswordVisible = !confirmPasswordVisible;
                ivAginpasswordShow.setSelected(confirmPasswordVisible);
                break;
            case R.id.iv_aginpassword_clear://确认密码清除
                etAginpassword.getText().clear();
                break;
        }
    }

    @Override
    protected void loadView() {
        super.loadView();
        //监听确认密码字符变化
        etAginpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The show and clear icons share one visibility. The inner check skips the update
                // when they are already shown, and INVISIBLE keeps their layout space.
                if (etAginpassword.getText().toString().length() > 0) {//显示按钮、清除按钮可见
                    if (ivAginpasswordShow.getVisibility() != View.VISIBLE) {
                        ivAginpasswordShow.setVisibility(View.VISIBLE);
                        ivAginpasswordClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivAginpasswordShow.setVisibility(View.INVISIBLE);
                    ivAginpasswordClear.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 监听新密码字符变化
        etNewpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etNewpassword.getText().toString().length() > 0) {//显示按钮、清除按钮可见
                    if (ivNewpasswordShow.getVisibility() != View.VISIBLE) {
                        ivNewpasswordShow.setVisibility(View.VISIBLE);
                        ivNewpasswordClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivNewpasswordShow.setVisibility(View.INVISIBLE);
                    ivNewpasswordClear.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * @param loginType 0请求验证码   1登入
     * @return 校验是否通过
     */
    private boolean validateInput(int loginType) {
        // A loginType of 1 also requires, in order, a code, a new password and a matching
        // confirmation. The first failure shows its tip and returns false.
        boolean isOK = false;
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            showToast(getResources().getString(R.string.login_tip_2));
            return isOK;
        } else {
            // The mobile is stored before the format check, so a rejected number still overwrites
            // the field.
            mobile = etAccount.getText().toString();
            if (!UserUtil.isMobile(mobile)) {
                showToast(getResources().getString(R.string.login_tip_1));
                return isOK;
            }
        }

        if (loginType == 1){
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                showToast(getResources().getString(R.string.login_tip_9));
                return isOK;
            } else {
                code = etCode.getText().toString();
            }
            if (TextUtils.isEmpty(etNewpassword.getText().toString())) {
                showToast(getResources().getString(R.string.login_tip_3));
                return isOK;
            } else {
                password = etNewpassword.getText().toString();
            }
            if (TextUtils.isEmpty(etAginpassword.getText().toString())) {
                showToast(getResources().getString(R.string.login_tip_14));
                return isOK;
            } else {
                confirmPassword = etAginpassword.getText().toString();
            }
            // This runs only after both fields are non-empty. A mismatch shows login_tip_14, the
            // same tip as an empty confirmation.
            if (!confirmPassword.equals(password)) {
                showToast(getResources().getString(R.string.login_tip_14));
                return isOK;
            }
        }
        isOK = true;
        return isOK;
    }


    public void submit() {
        // Without a network nothing is sent. Otherwise the dialog stays until onResetSuccess or
        // onError dismisses it. resetPassword takes mobile, then password, then code.
        if (CheckNetwork.checkNetwork(context)) {
            loadDialog(ResUtil.getString(R.string.login_tip_15));
            ((ChangePasswordActioon) baseAction).resetPassword(mobile, password, code);
        }
    }

    /**
     * Shows the success tip and closes 500 ms later. The close goes through finish, which cancels
     * the countdown.
     */
    @Override
    public void onResetSuccess() {
        loadDiss();
        showToast(ResUtil.getString(R.string.login_tip_16));

        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 500);

    }

    /**
     * Uses only the mobile from validateInput(0). The countdown starts later, in onCodeSent.
     */
    public void requestCode() {
        if (CheckNetwork.checkNetwork(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((ChangePasswordActioon) baseAction).sendResetCode(mobile);

        }

    }


    /**
     * The countdown begins only after the action confirms the code was sent.
     */
    @Override
    public void onCodeSent() {
        loadDiss();
        showToast(getResources().getString(R.string.login_tip_8));
        ((ChangePasswordActioon) baseAction).startCountDown();
    }

    /**
     * Each tick disables the button and fills login_tip_6 with the remaining seconds as given.
     */
    @Override
    public void showCountDown(String second) {
        setCountdownState(false);
        countingDown = true;
        tvGetCode.setText(FormatUtils.format(context.getString(R.string.login_tip_6), new Object[]{second}));
    }

    /**
     * Re-enables the button, restores the label, and cancels the countdown in the action.
     */
    @Override
    public void onCountDownFinish() {
        setCountdownState(true);
        countingDown = false;
        tvGetCode.setText(getResources().getString(R.string.login_tip_7));
        ((ChangePasswordActioon) baseAction).cancelCountDown();
    }

    /**
     * true selects and enables tvGetCode, and false disables it. showCountDown passes false and
     * onCountDownFinish passes true.
     */
    private void setCountdownState(boolean isiCountdowning) {
        tvGetCode.setSelected(isiCountdowning);
        tvGetCode.setEnabled(isiCountdowning);
    }


    /**
     * Here code is the parameter, which hides the code field. The dialog is dismissed and a
     * running countdown stops, so the button does not stay locked.
     */
    @Override
    public void onError(String message, int code) {
        loadDiss();
        showToast(message);
        ((ChangePasswordActioon) baseAction).cancelCountDown();
    }


    /**
     * Back navigation and the delayed close after a reset both pass through here. The countdown is
     * cancelled before the activity finishes.
     */
    @Override
    public void finish() {
        ((ChangePasswordActioon) baseAction).cancelCountDown();
        super.finish();
        hideInput();
    }


    /**
     * Subscribing here and unsubscribing in onPause limits event delivery to the resumed period.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((ChangePasswordActioon) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((ChangePasswordActioon) baseAction).unsubscribeEvents();
    }
}
