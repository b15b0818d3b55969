/*
 * Lets the user set a new password for the account named in the launching intent and sends it
 * through RetrievePasswordAction. A text watcher on the letters-and-digits-only field shows or
 * hides the show and clear icons and swaps the submit button background as the field fills or
 * empties. Tapping submit validates the field, checks the network, opens a progress dialog and
 * calls resetPassword. Success closes the dialog and opens RetrieveSuccessfulActivity after 1200
 * ms, while an error closes it and shows the message. Event subscription on the action follows
 * onResume and onPause, and the countdown is cancelled on success, on error and in finish.
 */
package com.selrolin.ysdj.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.RetrievePasswordAction;
import com.selrolin.ysdj.ui.impl.RetrievePasswordView;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.ResUtil;

/**
 * 找回密码
 */
public class RetrievePasswordActivity extends UserBaseActivity implements RetrievePasswordView {

    @BindView(R.id.f_tv_right)
    ImageView fTvRight;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_password_show)
    ImageView ivPasswordShow;
    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * account comes from the launching intent; password is set only by validateInput(), and only
     * after the field was found non-empty.
     */
    private String account, password;
    /**
     * Whether the password is shown as plain text; it starts false, so the field opens masked, and
     * loadView copies it into the show icon's selected state.
     */
    boolean passwordVisible = false;


    @Override
    protected RetrievePasswordAction createAction() {
        return new RetrievePasswordAction(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_retrieve_password_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        // loadView touches etPassword and the icons, so those views must already be bound when it
        // runs here.
        loadView();
    }

    @Override
    protected void init() {
        super.init();
        // getStringExtra gives null when the intent has no "account" extra, and the value is
        // passed to resetPassword as it is.
        account = getIntent().getStringExtra("account");
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).ad(false).statusBarDarkFont(true, 0.2f).addTag("RetrievePasswordActivity").init();
        // The right-hand toolbar icon closes the screen through the finish override below, so it
        // also hides the keyboard and cancels the countdown.
        fTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_password_clear, R.id.iv_password_show, R.id.tv_login})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_password_clear:
                // Clearing fires the text watcher, which hides both icons and resets the button
                // background.
                etPassword.getText().clear();
                break;
            case R.id.iv_password_show:
                // Example: on the first tap passwordVisible is false, so the text is shown, the
                // flag becomes true and the icon is marked selected; the next tap masks it again.
                if (!passwordVisible) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordVisible = !passwordVisible;
                ivPasswordShow.setSelected(passwordVisible);
                // Moves the cursor back to the end of the text after the transformation has
                // changed.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.tv_login:
                // validateInput() returns true when a password was entered, so the request is sent only
                // for non-empty input.
                if (validateInput()) {
                    submitReset();
                }
                break;
        }


    }

    @Override
    protected void loadView() {
        super.loadView();
        //只能输入字母和数字
        etPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        ivPasswordShow.setSelected(passwordVisible);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
                // The icons appear once there is text, and the visibility check skips setting them
                // again on each further keystroke.
                if (etPassword.getText().toString().length() > 0) {
                    if (ivPasswordShow.getVisibility() != View.VISIBLE) {
                        ivPasswordShow.setVisibility(View.VISIBLE);
                        ivPasswordClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the space the icons take, so the row does
                    // not shift as they hide.
                    ivPasswordShow.setVisibility(View.INVISIBLE);
                    ivPasswordClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * 更新登录按钮背景色
     */
    private void updateLoginButton() {
        // Only the background changes; the button still takes clicks when the field is empty, and
        // validateInput handles that case.
        if (etPassword.getText().toString().length() > 0) {
            tvLogin.setBackgroundResource(R.drawable.btn_login_sl);
        } else {
            tvLogin.setBackgroundResource(R.drawable.btn_login_nor);
        }
    }

    /*
        检查密码是否为空
     */
    private boolean validateInput() {
        // An empty field shows the login_tip_3 message and leaves the password field of the class
        // as it was.
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast(getResources().getString(R.string.login_tip_3));
            return false;
        } else {
            // Stored for submitReset, which reads this field rather than the EditText.
            password = etPassword.getText().toString();
            return true;
        }
    }

    public void submitReset() {
        // The dialog and resetPassword come only when checkNetwork reports a connection.
        if (CheckNetwork.checkNetwork(this)) {
            // onResetSuccess and onError are the callbacks here that close this dialog.
            loadDialog(ResUtil.getString(R.string.main_process));
            ((RetrievePasswordAction) baseAction).resetPassword(account, password);
        }
    }

    @Override
    public void onResetSuccess() {
        loadDiss();
        ((RetrievePasswordAction) baseAction).cancelCountDown();
        // This activity is not finished here; after 1200 ms isNeedAnim is cleared and then the
        // success screen is opened.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isNeedAnim = false;
                jumpActivity(context, RetrieveSuccessfulActivity.class);
            }
        }, 1200);
    }

    /**
     * These RetrievePasswordView callbacks for sending and checking codes and for the countdown
     * have no work on this screen.
     */
    @Override
    public void onCodeSent() {

    }

    @Override
    public void onCheckCodeSuccess() {

    }

    @Override
    public void showCountDown(String number) {

    }

    @Override
    public void onCountDownFinish() {

    }

    @Override
    public void onError(String msg, int type) {
        // Mirrors the success path by closing the dialog and stopping the countdown, then shows
        // the message; the screen stays open for another try.
        loadDiss();
        ((RetrievePasswordAction) baseAction).cancelCountDown();
        showToast(msg);
    }

    @Override
    public void finish() {
        super.finish();
        // Running after super.finish, the keyboard hide and countdown cancel happen on any exit
        // through finish, including the toolbar icon.
        hideInput();
        ((RetrievePasswordAction) baseAction).cancelCountDown();
    }

    @Override
    protected void onResume() {
        // Subscription lasts only while the screen is in the foreground: it starts on each resume
        // and ends on each pause.
        super.onResume();
        ((RetrievePasswordAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((RetrievePasswordAction) baseAction).unsubscribeEvents();
    }
}
