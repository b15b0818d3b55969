/*
 * Signs a user in either with a phone number and password or through WeChat authorization, using
 * LoginAction for both paths. On the password path, validateInput stores account and password
 * before doLogin sends them. On the WeChat path, ShareUtil's success listener stores the
 * third-party username in wechat before loginWithWechat is called. Action events are subscribed in
 * onResume and dropped in onPause, while ShareUtil is registered in init and unregistered in
 * finish. onAuthorizationLoginError sets Constanst.isWechatBinding and opens BindingActivcity, and
 * onResume clears that flag when this screen returns to the front.
 */
package com.selrolin.ysdj.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.selrolin.ysdj.actions.LoginAction;
import com.selrolin.ysdj.model.RegisterThirdDto;
import com.selrolin.ysdj.ui.friend.FriendFragment;
import com.selrolin.ysdj.ui.impl.LoginView;
import com.selrolin.ysdj.ui.mine.MineFragment;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.config.Constanst;
import com.selrolin.ysdj.util.config.MyApp;
import com.selrolin.ysdj.util.data.MySp;
import com.selrolin.ysdj.util.share.ShareUtil;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.data.GlideCacheUtil;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.data.UserUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.ref.WeakReference;

public class LoginActivity extends UserBaseActivity implements LoginView {
    /**
     * Set in onCreate to the most recently created instance.
     */
    public static LoginActivity instance;

    @BindView(R.id.tv_login_forgot)
    TextView tvLoginForgot;

    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    @BindView(R.id.iv_account)
    ImageView ivAccount;

    @BindView(R.id.et_account)
    EditText etAccount;

    @BindView(R.id.iv_password_show)
    ImageView ivPasswordShow;

    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.tv_login_registered)
    TextView tvLoginRegistered;

    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.f_tv_right)
    ImageView fTvRight;

    /**
     * Filled by validateInput. account is set as soon as the field is non-empty, even when the
     * number then fails the mobile check. password is set only when every check passes.
     */
    private String account;
    private String password;

    ShareUtil shareUtil;          //微信登录的
    /**
     * Username from the last successful third-party response; null until one arrives.
     */
    String wechat;

    //密码是否可见
    boolean passwordVisible = false;

    @Override
    protected LoginAction createAction() {
        return new LoginAction(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        instance = this;
        initialize();
    }


    @Override
    protected void init() {
        super.init();
        // Must run before initView, which attaches the login listener to this ShareUtil.
        shareUtil = new ShareUtil(this);
        shareUtil.register();
    }

    @Override
    protected void initView() {
        super.initView();

        shareUtil.setOnLoginResponseListener(new ShareUtil.OnLoginResponseListener() {
            @Override
            public void onSuccess(RegisterThirdDto dto) {
                //登录成功，去登录，
                L.e("wechat", "打印 ..onSuccess.." + dto.toString());
                // The username from the third-party result is sent to the server. It is also
                // passed to BindingActivcity if onAuthorizationLoginError follows.
                wechat = dto.getUsername();
                // Events are subscribed again here, ahead of the request; onResume makes the same
                // call.
                hideInput();
                if (baseAction != null) {
                    ((LoginAction) baseAction).subscribeEvents();
                }
                // Without network nothing is sent and no message is shown on this path, unlike
                // doLogin.
                if (CheckNetwork.checkNetwork(getApplicationContext())) {
                    loadDialog(ResUtil.getString(R.string.main_process));
                    ((LoginAction) baseAction).loginWithWechat(wechat);
                }
            }

            @Override
            public void onCancel() {
                L.e("wechat", "打印 ..onCancel..");
                showToast(ResUtil.getString(R.string.app_login_user_tip_9));
                loadDiss();
            }

            @Override
            public void onFail(String message) {
                L.e("wechat", "打印 ..onFail.." + message);
                showToast(ResUtil.getString(R.string.app_login_user_tip_10));
                loadDiss();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
                // The show and clear icons appear together once the password has any character.
                // They go INVISIBLE, keeping their space, when it is empty. The visibility check
                // avoids re-setting icons that are already shown.
                if (etPassword.getText().toString().length() > 0) {
                    if (ivPasswordShow.getVisibility() != View.VISIBLE) {
                        ivPasswordShow.setVisibility(View.VISIBLE);
                        ivPasswordClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivPasswordShow.setVisibility(View.INVISIBLE);
                    ivPasswordClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLoginButton();
                // ivAccount is the account field's clear button (onclick clears etAccount on it)
                // and follows the same rule as the password icons.
                if (etAccount.getText().toString().length() > 0) {
                    if (ivAccount.getVisibility() != View.VISIBLE) {
                        ivAccount.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivAccount.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only ASCII letters and digits are accepted in the password, so typing "ab1!" leaves
        // "ab1".
        etPassword.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        // Starts the eye icon unselected to match passwordVisible being false.
        ivPasswordShow.setSelected(passwordVisible);
    }

    private void updateLoginButton() {
        // The active look needs both fields to be non-empty, untrimmed. The phone format is
        // checked only in validateInput.
        if (etPassword.getText().toString().length() > 0 && etAccount.getText().toString().length() > 0) {
            tvLogin.setBackgroundResource(R.drawable.btn_login_sl);
        } else {
            tvLogin.setBackgroundResource(R.drawable.btn_login_nor);
        }
    }


    @Override
    protected void initTitlebar() {
        super.initTitlebar();

        mImmersionBar.statusBarView(R.id.top_view)
                .ad(false)
                .statusBarDarkFont(true, 0.2f)
                .addTag("LoginActivity")
                .init();

        fTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.tv_login_registered, R.id.iv_wechat, R.id.iv_account,
            R.id.iv_password_show, R.id.iv_password_clear, R.id.tv_login, R.id.tv_login_forgot})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_account:
                etAccount.getText().clear();
                break;

            case R.id.iv_password_show:
                // HideReturnsTransformationMethod shows the text plainly and
                // PasswordTransformationMethod masks it. The flag flips after the swap, so the
                // icon's selected state follows the new mode.
                if (!passwordVisible) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordVisible = !passwordVisible;
                ivPasswordShow.setSelected(passwordVisible);
                // Swapping the transformation can move the cursor, so it is put back at the end of
                // the text.
                etPassword.setSelection(etPassword.getText().length());
                break;

            case R.id.iv_password_clear:
                etPassword.getText().clear();
                break;

            case R.id.iv_wechat:
                // Without the WeChat app only a toast is shown. Otherwise an auth request with the
                // user-info scope and a fixed state string is sent through the API object from
                // MyApp.
                if (!MyApp.getWxApi().isWXAppInstalled()) {
                    showToast(ResUtil.getString(R.string.wechat_login));
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "xzmall_login";
                    MyApp.getWxApi().sendReq(req);
                }
                break;

            case R.id.tv_login:
                if (validateInput()) {
                    doLogin();
                }
                break;

            case R.id.tv_login_registered:
                jumpActivityNotFinish(context, RegisteredActivity.class);
                break;

            case R.id.tv_login_forgot:
                jumpActivityNotFinish(context, RetrieveCheckCodeActivity.class);
                break;

        }
    }

    private boolean validateInput() {
        boolean valid = true;
        // Checks stop at the first failure: an empty account shows login_tip_2, a number that
        // UserUtil.isMobile rejects shows login_tip_1, and an empty password shows login_tip_3.
        // The account is not trimmed, so a leading space reaches isMobile as is.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            valid = false;
            showToast(getResources().getString(R.string.login_tip_2));
        } else {
            account = etAccount.getText().toString();
            if (!UserUtil.isMobile(account)) {
                valid = false;
                showToast(getResources().getString(R.string.login_tip_1));
            } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                valid = false;
                showToast(getResources().getString(R.string.login_tip_3));
            } else {
                password = etPassword.getText().toString();
            }
        }
        return valid;
    }


    public void doLogin() {
        // Unlike InviteCodeActivity.confirm, a missing network shows the car_tip_12 toast here.
        if (CheckNetwork.checkNetwork(this)) {
            loadDialog(ResUtil.getString(R.string.main_tologin));
            ((LoginAction) baseAction).loginWithPassword(account, password);
        } else {
            showToast(R.string.car_tip_12);
        }
    }

    @Override
    public void onLoginSuccess() {
        loadDiss();
        // Saves whatever validateInput last stored in account. It is null if validateInput never got
        // past the empty check.
        MySp.saveAccount(context, account);
        // Same static flags and 500 ms delayed finish as onAuthorizationLoginSuccess. Only this
        // password path saves the account.
        MineFragment.needRefresh = true;
        FriendFragment.NotLoggedIn = true;
        GlideCacheUtil.getInstance();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onAuthorizationLoginSuccess() {
        loadDiss();
        MineFragment.needRefresh = true;
        FriendFragment.NotLoggedIn = true;
        GlideCacheUtil.getInstance();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onAuthorizationLoginError(String message, int type) {
        loadDiss();
        L.e("lgh", "m  = " + message);
        L.e("lgh", "type = " + type);
        // Sets the flag that InviteCodeActivity.onRegisterSuccess reads to choose between
        // exitIsNotHaveMain and a plain finish. This screen stays open beneath BindingActivcity.
        Constanst.isWechatBinding = true;
        Intent intent = new Intent(context, BindingActivcity.class);
        intent.putExtra("wechat", wechat);
        startActivity(intent);
    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
        showToast(message);
    }

    @Override
    public void finish() {
        // Runs for every finish call, including the delayed ones after login and the title bar's
        // close button. super.finish comes before unregistering the ShareUtil that init
        // registered.
        super.finish();
        shareUtil.unregister();
        hideInput();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onAuthorizationLoginError, the flag stays true only until this screen resumes.
        Constanst.isWechatBinding = false;
        ((LoginAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        // Pairs with the subscribeEvents call in onResume.
        super.onPause();
        ((LoginAction) baseAction).unsubscribeEvents();
    }


}
