/*
 * Links a mobile number to the value passed in as the "wechat" intent extra. The user enters the
 * number, requests a verification code, and submits both through BindingAction. Text watchers
 * enable the get-code button and restyle the submit button as the fields change, and onclick
 * validates each tap before handing it to requestCode or login. BindingAction answers through the
 * BindingView callbacks, and its event subscription exists only between onResume and onPause. The
 * code countdown it runs is cancelled on success, on the -5 failure, on error, when the countdown
 * ends, and in finish.
 */
package com.selrolin.ysdj.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.actions.BindingAction;
import com.selrolin.ysdj.ui.friend.FriendFragment;
import com.selrolin.ysdj.ui.impl.BindingView;
import com.selrolin.ysdj.ui.mine.MineFragment;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.GlideCacheUtil;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.data.UserUtil;

import java.lang.ref.WeakReference;

/**
 * 绑定手机界面
 *
 */

public class BindingActivcity extends UserBaseActivity implements BindingView {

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
    @BindView(R.id.tv_login)
    TextView tvLogin;


    /**
     * Only validateInput writes mobile and code, so requestCode and login send whatever the last
     * passing validation stored; they must run after validateInput returns true.
     */
    private String mobile;
    private String code;
    /**
     * Read once in init and passed unchanged to bindMobile and to the invite-code screen; it is
     * null when the extra is absent.
     */
    private String wechat;

    /**
     * The base class keeps this result as baseAction, and every cast to BindingAction in this
     * class depends on this factory returning one.
     */
    @Override
    protected BaseAction createAction() {
        return createBindingAction();
    }

    protected BindingAction createBindingAction(){
        return new BindingAction(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_binding;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeakReference lets ActivityStack track this screen without its entry keeping a
        // finished activity reachable.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initialize();
    }

    @Override
    protected void init() {
        super.init();
        // A missing extra leaves wechat null, and the null is forwarded as is.
        wechat = getIntent().getStringExtra("wechat");
        L.e("lgh", "wechat  == "+wechat);
        loadView();

    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view)
                .ad(false)
                .statusBarDarkFont(true, 0.2f)
                .addTag("BindingActivcity")
                .init();

        f_title_tv.setText(getResources().getString(R.string.binding));
        // Back navigation goes through the overridden finish, so it also hides the keyboard and
        // stops the countdown.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The get-code button is selected and enabled once the field holds 11 or more
                // characters. Typing the 11th digit turns it on, and deleting back to 10 turns it
                // off again.
                tvGetCode.setSelected(s.length() >= 11);
                tvGetCode.setEnabled(s.length() >= 11);
                updateLoginButton();
                // The account icon shows while there is any text. INVISIBLE rather than GONE keeps
                // its layout space, so the field does not shift.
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
        // The code field affects only the submit button's look.
        etCode.addTextChangedListener(new TextWatcher() {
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

    /**
     * 更新登录按钮状态
     */
    private void updateLoginButton() {
        // Only the background changes and the button stays clickable. An empty field is actually
        // stopped by validateInput when tapped.
        if (etCode.getText().toString().length() > 0 && etAccount.getText().toString().length() > 0) {
            tvLogin.setBackgroundResource(R.drawable.btn_login_sl);
        } else {
            tvLogin.setBackgroundResource(R.drawable.btn_login_nor);
        }
    }


    @OnClick({R.id.tv_get_code,R.id.tv_login})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (validateInput(0)) {
                    requestCode();
                }
                break;
            case R.id.tv_login:
                if (validateInput(1)) {
                    login();
                }
                break;
        }
    }

    /**
     * Mode 0, the code request, checks only the mobile; mode 1, binding, also needs a code. The
     * first failure shows its tip and returns false. For example, an empty account shows
     * login_tip_2, and a number UserUtil.isMobile rejects shows login_tip_1.
     */
    private boolean validateInput(int mode) {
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

        if (mode == 1) {//登陆
            if (TextUtils.isEmpty(etCode.getText().toString())) {//输入的是验证码
                showToast(getResources().getString(R.string.login_tip_9));
                return isOK;
            }else {
                code = etCode.getText().toString();
            }
        }
        isOK = true;
        return isOK;
    }


    public void login() {
        // Without a network nothing is sent and no dialog appears. Otherwise the progress dialog
        // stays up until onLoginSuccess, onLoginFailed or onError dismisses it.
        if (CheckNetwork.checkNetwork(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((BindingAction) baseAction).bindMobile(mobile, code,wechat);
        }
    }

    /**
     * The countdown is stopped and static flags tell MineFragment and FriendFragment to refresh.
     * The login screen is closed through its static instance, and this screen closes 500 ms later.
     */
    @Override
    public void onLoginSuccess() {
        loadDiss();
        ((BindingAction) baseAction).cancelCountDown();
        showToast(ResUtil.getString(R.string.app_login_user_tip_8));
        //获取个人信息
        MineFragment.needRefresh = true;
        FriendFragment.NotLoggedIn = true;
        //关闭登陆界面
        LoginActivity.instance.finish();
        GlideCacheUtil.getInstance();

        //登录成功后关闭页面
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 500);


    }

    @Override
    public void onLoginFailed(String errorInfo, int errorcodeNum) {
        loadDiss();
        // Only error code -5 opens InviteCodeActivity, carrying the mobile, wechat value and code
        // so binding can go on there. Every other code just shows the server's message.
        if (errorcodeNum == -5){
            ((BindingAction) baseAction).cancelCountDown();
            Intent intent = new Intent(context, InviteCodeActivity.class);
            intent.putExtra("mobile", mobile);
            intent.putExtra("wechat", wechat);
            intent.putExtra("mobileCode", code);
            startActivity(intent);//跳转到邀请码界面
        }else {
            showToast(errorInfo);
        }
    }

    /**
     * Sends the mobile stored by validateInput(0). The countdown starts only when onCodeSent
     * confirms delivery.
     */
    public void requestCode() {
        if (CheckNetwork.checkNetwork(this)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((BindingAction) baseAction).sendBindingCode(mobile);//获取验证码
        }

    }


    @Override
    public void onCodeSent() {
        loadDiss();
        showToast(getResources().getString(R.string.login_tip_8));
        ((BindingAction) baseAction).startCountDown();
    }

    /**
     * Each tick keeps the button disabled and fills login_tip_6 with the remaining seconds as
     * given.
     */
    @Override
    public void showCountDown(String second) {
        setCountdownState(false);
        tvGetCode.setText(FormatUtils.format(context.getString(R.string.login_tip_6), new Object[]{second}));
    }

    /**
     * Re-enables the button, restores the label, and cancels the countdown in BindingAction.
     */
    @Override
    public void onCountDownFinish() {
        setCountdownState(true);
        tvGetCode.setText(ResUtil.getString(R.string.login_tip_7));
        ((BindingAction) baseAction).cancelCountDown();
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
     * Any error dismisses the dialog and stops a running countdown, so the button does not stay
     * locked.
     */
    @Override
    public void onError(String message, int type) {
        loadDiss();
        ((BindingAction) baseAction).cancelCountDown();
        showToast(message);
    }

    /**
     * Runs for back navigation and for the delayed close after success. It cancels the countdown
     * so no ticks reach a closing screen.
     */
    @Override
    public void finish() {
        super.finish();
        hideInput();
        ((BindingAction) baseAction).cancelCountDown();
    }


    /**
     * Subscribing here and unsubscribing in onPause keeps event delivery to the resumed period
     * only.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((BindingAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((BindingAction) baseAction).unsubscribeEvents();
    }
}
