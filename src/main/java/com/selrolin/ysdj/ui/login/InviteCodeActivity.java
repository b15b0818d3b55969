/*
 * Collects an invite code for a registration whose phone number, verification code and wechat
 * value arrive as intent extras, then submits all four through InviteCodeAction. The user either
 * types a code or picks the no-code option. That option asks the server for a code and writes the
 * reply into the same field and into Constanst.registerInfo. A tap on tv_login runs validateInput,
 * which stores the trimmed code in inviteCode, and only then does confirm send it. Action events
 * are subscribed in init and unsubscribed in finish, so those two calls must stay paired.
 */
package com.selrolin.ysdj.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.InviteCodeAction;
import com.selrolin.ysdj.model.InvideCodeDto;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.friend.FriendFragment;
import com.selrolin.ysdj.ui.impl.InviteCodeView;
import com.selrolin.ysdj.ui.mine.MineFragment;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.config.Constanst;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.data.GlideCacheUtil;
import com.lgc.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;

/**
 * Hands itself to InviteCodeAction as the InviteCodeView in createAction. Each overridden view
 * callback below first closes the loading dialog with loadDiss.
 */
public class InviteCodeActivity extends UserBaseActivity implements InviteCodeView {

    @BindView(R.id.f_title_tv)
    TextView f_title_tv;

    @BindView(R.id.have_code_ll)
    LinearLayout haveCodeLl;
    @BindView(R.id.nothave_code_ll)
    LinearLayout nothaveCodeLl;

    @BindView(R.id.et_account)
    EditText etAccount;

    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read from the intent in init. getStringExtra yields null for any extra that was not
     * supplied, and these values go to submitRegistration without being changed.
     */
    private String mobile;
    private String mobileCode;//验证码
    private String wechat;
    /**
     * Set only by validateInput, so confirm must follow a validateInput call that returned true.
     */
    private String inviteCode;

    @Override
    protected InviteCodeAction createAction() {
        return new InviteCodeAction(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds a weak reference to this activity to ActivityStack, the same stack that
        // onRegisterSuccess calls exitIsNotHaveMain on when Constanst.isWechatBinding is set.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initialize();
    }

    @Override
    protected void init() {
        super.init();
        ((InviteCodeAction) baseAction).subscribeEvents();
        mobile = getIntent().getStringExtra("mobile");
        mobileCode = getIntent().getStringExtra("mobileCode");
        wechat = getIntent().getStringExtra("wechat");
        loadView();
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
                // Only the button's background changes here. Tapping it still goes through
                // validateInput.
                if (etAccount.getText().toString().trim().length() > 0) {
                    updateLoginButton(true);
                } else {
                    updateLoginButton(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view)
                .ad(false)
                .statusBarDarkFont(true, 0.2f)
                .addTag("RegisteredActivity")
                .init();
        f_title_tv.setText(getResources().getString(R.string.invite_code_tv));
        // The navigation icon closes the screen through the overridden finish, so action events
        // are also unsubscribed on this path.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Swaps the background drawable only. The button stays clickable either way, and validateInput
     * does the real check.
     */
    private void updateLoginButton(boolean isShow) {
        if (isShow) {
            tvLogin.setBackgroundResource(R.drawable.btn_login_sl);
        } else {
            tvLogin.setBackgroundResource(R.drawable.btn_login_nor);
        }
    }

    @OnClick({R.id.have_code_ll, R.id.nothave_code_ll, R.id.tv_login})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.have_code_ll:
                // Switching to the typed-code option drops any fetched code. Clearing the field
                // also fires the TextWatcher, so the button ends in its inactive look.
                haveCodeLl.setSelected(true);
                nothaveCodeLl.setSelected(false);
                etAccount.getText().clear();
                //选择有有码
                Constanst.registerInfo.setId(-1); //得到值之前默认设置-1
                if (etAccount.getText().toString().trim().length() > 0) {
                    updateLoginButton(true);
                } else {
                    updateLoginButton(false);
                }
                break;
            case R.id.nothave_code_ll:
                // The isSelected guard stops repeat taps from refetching. A first tap fetches and
                // a second tap does nothing. A new fetch happens only after have_code_ll has been
                // tapped in between.
                if (!nothaveCodeLl.isSelected()) {
                    haveCodeLl.setSelected(false);
                    nothaveCodeLl.setSelected(true);
                    if (etAccount.getText().toString().trim().length() > 0) {
                        updateLoginButton(true);
                    } else {
                        updateLoginButton(false);
                    }
                    //选择没有邀请码,从服务器获取邀请码
                    if (CheckNetwork.checkNetwork(activity)) {
                        loadDialog(context.getString(R.string.main_process_success));
                        ((InviteCodeAction) baseAction).fetchInviteCode();
                    }
                }
                break;


            case R.id.tv_login:
                if (validateInput()) {
                    confirm();
                }
                break;

        }
    }

    /**
     * Returns true and copies the trimmed text into inviteCode when the field has text. Returns
     * false and shows a toast when it is empty or only spaces.
     */
    private boolean validateInput() {
        boolean valid = true;
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            valid = false;
            showToast(getResources().getString(R.string.login_tip_10));
        } else {
            inviteCode = etAccount.getText().toString().trim();
        }
        return valid;
    }

    public void confirm() {
        // When checkNetwork returns false, nothing is submitted and no dialog is shown.
        if (CheckNetwork.checkNetwork(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((InviteCodeAction) baseAction).submitRegistration(mobile, inviteCode, wechat, mobileCode);
        }
    }

    @Override
    public void onRegisterSuccess() {
        loadDiss();
        // Sets static flags on MineFragment and FriendFragment. The value returned by
        // GlideCacheUtil.getInstance is not used.
        MineFragment.needRefresh = true;
        FriendFragment.NotLoggedIn = true;
        GlideCacheUtil.getInstance();
        // After 500 ms, a set Constanst.isWechatBinding is cleared and ActivityStack's
        // exitIsNotHaveMain is called with MainActivity; otherwise only this screen finishes.
        // LoginActivity sets that flag before it opens BindingActivcity.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (Constanst.isWechatBinding) {
                    Constanst.isWechatBinding = false;
                    ActivityStack.getInstance().exitIsNotHaveMain(MainActivity.class);
                } else {
                    finish();
                }
            }
        }, 500);
    }

    @Override
    public void onInviteCodeResult(InvideCodeDto dto) {
        loadDiss();
        // Only a result of 1 fills the field and registerInfo. Any other result just closes the
        // dialog and leaves registerInfo as it was. setText fires the TextWatcher, so a non-blank
        // code gives the button its active look.
        if (dto.getResult() == 1) {
            etAccount.setText(dto.getData().getInviteCode() + "");
            Constanst.registerInfo.setId(dto.getData().getId());
            Constanst.registerInfo.setInviteCode(dto.getData().getInviteCode());
        }
    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
        showToast(message);
    }

    @Override
    public void finish() {
        // super.finish runs first. The unsubscribeEvents call then pairs with the subscribeEvents
        // in init.
        super.finish();
        ((InviteCodeAction) baseAction).unsubscribeEvents();
        hideInput();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
