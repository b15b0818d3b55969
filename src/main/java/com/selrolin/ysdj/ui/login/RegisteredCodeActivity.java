/*
 * Runs the invite-code step of registration. The user either picks have_code and types a code, or
 * picks nothave_code, which locks the field and asks RegisteredInviteAction for a code that
 * onInviteCodeReceived fills in. The id in Constanst.registerInfo tells the two paths apart, and
 * validateInput reads it when the next button is tapped, before RegisteredPWDActivity opens.
 * Events are subscribed in init and released in finish, not around onResume and onPause.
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
import com.selrolin.ysdj.actions.RegisteredInviteAction;
import com.selrolin.ysdj.model.InvideCodeDto;
import com.selrolin.ysdj.ui.impl.RegisteredInviteView;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.config.Constanst;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.base.ActivityStack;

import java.lang.ref.WeakReference;

public class RegisteredCodeActivity extends UserBaseActivity implements RegisteredInviteView {
    /**
     * Set only by validateInput on the typed-code path.
     */
    private String inviteCode;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.have_code_ll)
    LinearLayout haveCodeLl;
    @BindView(R.id.nothave_code_ll)
    LinearLayout nothaveCodeLl;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_tv_right)
    ImageView fTvRight;

    @Override
    public int intiLayout() {
        return R.layout.activity_registered_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        initialize();
    }

    @Override
    protected RegisteredInviteAction createAction() {
        return new RegisteredInviteAction(this);
    }

    protected void init() {
        super.init();
        // Points context and activity at this screen. onclick uses them for the network check, the
        // dialog text and navigation.
        context = this;
        activity = this;
        ((RegisteredInviteAction) baseAction).subscribeEvents();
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
                // The text is trimmed, so a field holding only spaces counts as empty and keeps
                // the btn_login_nor background.
                if (etAccount.getText().toString().trim().length() > 0) {
                    updateLoginButton(true);
                } else {
                    updateLoginButton(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Changes the background only. tvLogin stays clickable, and validateInput does the real check.
     */
    private void updateLoginButton(boolean isShow) {
        if (isShow) {
            tvLogin.setBackgroundResource(R.drawable.btn_login_sl);
        } else {
            tvLogin.setBackgroundResource(R.drawable.btn_login_nor);
        }
    }

    @OnClick({R.id.have_code_ll, R.id.nothave_code_ll, R.id.tv_login})
    void onclick(View view) {
        switch (view.getId()) {
            // Id -1 marks the code as typed by the user, so validateInput copies the field
            // into registerInfo.
            case R.id.have_code_ll:
                haveCodeLl.setSelected(true);
                nothaveCodeLl.setSelected(false);
                Constanst.registerInfo.setId(-1);
                // Switching to the typed path clears any fetched code and unlocks the field. The
                // field is then empty, so the check below always picks btn_login_nor.
                etAccount.getText().clear();
                etAccount.setEnabled(true);
                if (etAccount.getText().toString().trim().length() > 0) {
                    updateLoginButton(true);
                } else {
                    updateLoginButton(false);
                }
                break;
            case R.id.nothave_code_ll:
                // Tapping this option again while it is selected does nothing, so the code is
                // fetched once each time the user switches to it.
                if (!nothaveCodeLl.isSelected()) {
                    // The field is locked but keeps its current text until a fetched code replaces
                    // it.
                    etAccount.setEnabled(false);
                    haveCodeLl.setSelected(false);
                    nothaveCodeLl.setSelected(true);
                    if (etAccount.getText().toString().trim().length() > 0) {
                        updateLoginButton(true);
                    } else {
                        updateLoginButton(false);
                    }

                    // With no network the option is still selected and the field locked, but no
                    // request is sent.
                    if (CheckNetwork.checkNetwork(activity)) {
                        loadDialog(context.getString(R.string.main_process_success));
                        ((RegisteredInviteAction) baseAction).loadInviteCode();
                    }
                }

                break;
            case R.id.tv_login:
                // validateInput rejects only an empty field. The fetched path passes once
                // onInviteCodeReceived has filled the field.
                if (validateInput()){
                    jumpActivityNotFinish(context, RegisteredPWDActivity.class);
                }
                break;
            default:
                break;
        }
    }

    // Returns true when an invite code has been entered
    private boolean validateInput(){
        boolean value = true;
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {

            showToast(getResources().getString(R.string.login_tip_10));
            value =  false;
        } else {

            // For example, "  AB12 " typed on the have_code path is stored as "AB12". On the
            // fetched path the field text is not copied, and the code set by onInviteCodeReceived
            // stays.
            if (Constanst.registerInfo.getId()==-1){
                inviteCode = etAccount.getText().toString().trim();
                Constanst.registerInfo.setInviteCode(inviteCode);
            }
        }
        return value;
    }

    @Override
    public void finish() {
        super.finish();
        ((RegisteredInviteAction) baseAction).unsubscribeEvents();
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

    @Override
    public void onError(String msg, int resultCode) {
        // Dismisses the fetch dialog. After a failed fetch the field stays disabled with its
        // earlier text.
        loadDiss();
        showToast(msg);
    }

    @Override
    public void onInviteCodeReceived(InvideCodeDto dto) {
        loadDiss();
        // Any other result only dismisses the dialog, and registerInfo and the field keep their
        // values.
        if (dto.getResult() == 1) {
            // A fetched id is never -1 here, so validateInput will not overwrite the stored code with
            // the field text.
            Constanst.registerInfo.setId(dto.getData().getId());
            // String concatenation turns the fetched code into text for the field.
            etAccount.setText("" + dto.getData().getInviteCode());
            Constanst.registerInfo.setInviteCode(dto.getData().getInviteCode());
        }
    }
}
