/*
 * Collects a new password twice as the last registration step and submits it once both entries
 * match. Both fields accept only ASCII letters and digits. Each edit recolours the submit button.
 * The eye icons switch each field between plain and masked text on their own. A click runs
 * validateInput, which stores the password in Constanst.registerInfo, and then submitRegistration.
 * The loading dialog stays until onLoginInfoLoaded or onError dismisses it. Event subscription on
 * RegisteredAction is opened in onResume and closed in onPause, so the callbacks are paired with
 * the foreground period.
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
import com.selrolin.ysdj.actions.RegisteredAction;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.friend.FriendFragment;
import com.selrolin.ysdj.ui.impl.RegisteredView;
import com.selrolin.ysdj.ui.mine.MineFragment;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.config.Constanst;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;


/**
 * Last step of registration: takes the password twice, stores it in Constanst.registerInfo and submits
 * it through RegisteredAction. Results come back through the RegisteredView callbacks below.
 */
public class RegisteredPWDActivity extends UserBaseActivity implements RegisteredView  {


    /**
     * These view fields are filled by RegisteredPWDActivity_ViewBinding from the layout root and
     * set back to null by its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.f_tv_right)
    ImageView fTvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_password_show)
    ImageView ivPasswordShow;
    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_again_password_show)
    ImageView ivAgainPasswordShow;
    @BindView(R.id.iv_again_password_clear)
    ImageView ivAgainPasswordClear;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    //密码是否可见
    boolean passwordVisible = false;
    //二次密码是否可见
    boolean confirmPasswordVisible = false;
    private Class[] activityClasses = {RegisteredActivity.class, RegisteredCodeActivity.class,RegisteredPWDActivity.class};
    /**
     * Builds the action for this screen with this activity as its view. The methods below cast
     * baseAction to RegisteredAction, so changing the type returned here means changing those
     * casts too.
     */
    @Override
    protected RegisteredAction createAction() {
        return new RegisteredAction(this);
    }

    /**
     * The layout has to contain every id that the binding class looks up as required, or binding
     * fails when it runs.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_registered_setpwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to ActivityStack so the exitIsNotHaveMain call in onLoginInfoLoaded can include this
        // screen. The weak reference does not keep the activity alive.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initialize();
    }

    /**
     * context and activity are assigned before loadView runs, so any code reached from loadView
     * already sees this screen in both fields.
     */
    @Override
    protected void init() {
        super.init();
        context = RegisteredPWDActivity.this;
        activity = RegisteredPWDActivity.this;
        loadView();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        // The tag string matches the one used by the first registration screen, and the status bar
        // font is set to dark.
        mImmersionBar.statusBarView(R.id.top_view).ad(false).statusBarDarkFont(true, 0.2f).addTag("RegisteredActivity").init();
        // Closing here discards what was typed, because Constanst.registerInfo only gets the
        // password after validateInput succeeds.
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
        //只允许输入字母和数字
        etPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        // Both flags start false, so the eye icons start unselected to match the masked fields.
        ivPasswordShow.setSelected(passwordVisible);
        //只允许输入字母和数字
        etAgainPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        ivAgainPasswordShow.setSelected(confirmPasswordVisible);
        //密码文本框实时监听
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //二次密码文本实时监听
        etAgainPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //两次密码都已填写时切换按钮背景
    private void updateLoginButton() {
        // This only checks that both fields are non-empty. Whether they match is checked on submit
        // in validateInput. Only the background changes; the button stays clickable either way.
        if (etPassword.getText().toString().length() > 0 && etAgainPassword.getText().toString().length() > 0) {
            tvLogin.setBackgroundResource(R.drawable.btn_login_sl);
        } else {
            tvLogin.setBackgroundResource(R.drawable.btn_login_nor);
        }
    }

    /**
     * One handler serves all six clickable views, and it picks the branch by view id.
     */
    @OnClick({R.id.f_tv_right, R.id.iv_password_clear, R.id.iv_password_show, R.id.iv_again_password_clear, R.id.iv_again_password_show, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_tv_right:
                finish();
                break;
            // The transformation is swapped first and the flag is flipped after it, so the flag
            // always names the state just shown. setSelection puts the cursor back at the end of
            // the text after the swap.
            case R.id.iv_password_show:
                if (!passwordVisible) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordVisible = !passwordVisible;
                ivPasswordShow.setSelected(passwordVisible);
                etPassword.setSelection(etPassword.getText().length());
                break;
            // The confirmation field has its own flag, so showing one password does not show the
            // other.
            case R.id.iv_again_password_show:
                if (!confirmPasswordVisible) {
                    etAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                confirmPasswordVisible = !confirmPasswordVisible;
                ivAgainPasswordShow.setSelected(confirmPasswordVisible);
                etAgainPassword.setSelection(etAgainPassword.getText().length());
                break;
            // Clearing the text fires the TextWatcher, which resets the button background to
            // btn_login_nor.
            case R.id.iv_password_clear:
                etPassword.getText().clear();
                break;
            case R.id.iv_again_password_clear:
                etAgainPassword.getText().clear();
                break;
            // validateInput must succeed first, because it writes the password that the action
            // submits.
            case R.id.tv_login:
                if (validateInput()) {
                    submitRegistration();
                }
                break;
        }
    }


    /**
     * Returns true only when both fields are non-empty and identical. Each failure shows one toast
     * and returns false, and both empty checks reuse login_password_hint. On success the password
     * is written to Constanst.registerInfo before returning, so it is already set when
     * submitRegistration runs.
     */
    private boolean validateInput() {
        boolean flag = false;
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast(getResources().getString(R.string.login_password_hint));
        } else if (TextUtils.isEmpty(etAgainPassword.getText().toString())) {
            showToast(getResources().getString(R.string.login_password_hint));
        } else if (!etPassword.getText().toString().equals(etAgainPassword.getText().toString())) {
            showToast(getResources().getString(R.string.login_tip_14));
        }else{
            Constanst.registerInfo.setPassword(etPassword.getText().toString());
            flag = true;
        }

        return flag;
    }

    /**
     * Without a network this method shows nothing itself and starts no request. With a network,
     * the dialog opened here is closed only by loadDiss in onLoginInfoLoaded or onError.
     */
    public void submitRegistration() {
        if (CheckNetwork.checkNetwork(this)) {
            loadDialog(ResUtil.getString(R.string.login_tip_4));
            ((RegisteredAction) baseAction).submitRegistration();
        }
    }


    /**
     * Success path. It closes the dialog, stops any countdown held by the action and shows the
     * success toast. It then sets the static flags on MineFragment and FriendFragment. After 1200
     * ms it calls exitIsNotHaveMain with MainActivity, so the toast stays visible for about 1.2
     * seconds before the stack unwinds.
     */
    @Override
    public void onLoginInfoLoaded() {
        loadDiss();
        ((RegisteredAction) baseAction).cancelCountDown();
        showToast(getResources().getString(R.string.login_tip_5));
        MineFragment.needRefresh = true;
        FriendFragment.NotLoggedIn = true;
        // new Handler() binds to the looper of the thread that calls this callback, and the
        // runnable runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isNeedAnim = false;
                ActivityStack.getInstance().exitIsNotHaveMain(MainActivity.class);
            }
        }, 1200);
    }

    /**
     * Code sending and the countdown belong to earlier steps, so these RegisteredView callbacks do
     * nothing on this screen.
     */
    @Override
    public void onCodeSent() {
    }

    @Override
    public void showCountDown(String time) {

    }

    @Override
    public void onCountDownFinish() {

    }

    /**
     * Both fields keep their contents, so the user can press submit again after reading the server
     * message.
     */
    @Override
    public void onError(String error, int errorCode) {
        loadDiss();
        ((RegisteredAction) baseAction).cancelCountDown();
        showToast(error);
    }

    /**
     * The soft keyboard is hidden on every close of this screen, whether from the close icon or
     * from the system.
     */
    @Override
    public void finish() {
        super.finish();
        hideInput();
    }

    /**
     * Subscribing here and unsubscribing in onPause means the action's results reach this screen
     * only while it is in the foreground.
     */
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
