/*
 * Edits one text value for the user's profile: a personal signature or, when the launching
 * intent's type is 3, an invite code to bind. init reads the intent, sets the title, hint and
 * starting text, then opens the keyboard. Tapping the toolbar's right text sends the input through
 * the SignatureAction held in baseAction. onSignatureSaved dismisses the loading dialog, sets the
 * profile screens' shared flags and closes after a delay, while onError dismisses the dialog and
 * shows the message.
 */
package com.selrolin.ysdj.ui.mine.setting;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.actions.SignatureAction;
import com.selrolin.ysdj.ui.impl.SignatureView;
import com.selrolin.ysdj.ui.mine.MineFragment;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.data.ResUtil;

import java.util.Timer;
import java.util.TimerTask;

/*
 * 个人签名
 * */
public class SignatureActivity extends UserBaseActivity implements SignatureView {

    @BindView(R.id.f_tv_right) TextView f_tv_right;
    @BindView(R.id.f_title_tv) TextView f_title_tv;
    @BindView(R.id.et_signature) EditText et_signature;
    @BindView(R.id.toolbar) Toolbar toolbar;//导航条
    @BindView(R.id.top_view) View topView;// 状态栏占位View

    /**
     * Starting text from the intent extra "signature"; it may be null, in which case the field
     * starts empty.
     */
    String signature;
    /**
     * Read from the "type" extra and 0 when absent: 1 picks one title and hint pair, 3 the
     * invite-code mode, and any other value the second pair.
     */
    int type;//类型，3为绑定邀请码

    @Override
    protected BaseAction createAction() {
        return newSignatureAction();
    }

    /**
     * Every use of baseAction casts it to SignatureAction, so an override must still return one.
     */
    protected SignatureAction newSignatureAction() {
        return new SignatureAction(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_signature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).ad(false).statusBarDarkFont(true, 0.2f).addTag("SignatureActivity").init();
        f_tv_right.setText(R.string.setting_tip_25);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        signature = getIntent().getStringExtra("signature");
        type = getIntent().getIntExtra("type", 0);// 类型，3为绑定邀请码

        if (type == 3){//绑定邀请码
            f_title_tv.setText(getString(R.string.setting_tip_17));
            et_signature.setHint(getString(R.string.login_invite_code_hint));
        }else {
            f_title_tv.setText(type == 1 ? getString(R.string.setting_tip_18) : getString(R.string.setting_tip_81));
            et_signature.setHint(type == 1 ? getString(R.string.setting_tip_24) : getString(R.string.setting_tip_82));
            // Only the non-invite modes prefill. The cursor goes after the last character, so a
            // 5-character signature puts it at index 5.
            if (!TextUtils.isEmpty(signature)) {
                et_signature.setText(signature);
                et_signature.setSelection(signature.length());
            }
        }


        et_signature.requestFocus();
        et_signature.setFocusable(true);
        et_signature.setFocusableInTouchMode(true);
        // The keyboard is shown once, 200 ms after init, and the task cancels its own timer after
        // that single run so the timer's thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                showInput(et_signature);
                timer.cancel();
            }
        }, 200);
    }

    @OnClick(R.id.f_tv_right)
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.f_tv_right://提交
                hideInput();
                submitSignature();
                break;
        }
    }

    /*
   * 提交输入内容
   * */
    private void submitSignature() {
        // Empty input only shows a toast and nothing is sent.
        if (TextUtils.isEmpty(et_signature.getText().toString())) {//输入为空
            showToast(ResUtil.getString(R.string.setting_tip_77));
        } else {
            // With no network the method returns without a dialog or request. Otherwise the
            // loading dialog stays up until onSignatureSaved or onError calls loadDiss.
            if (CheckNetwork.checkNetwork(getApplicationContext())) {
                loadDialog(ResUtil.getString(R.string.main_process));
                // Type 3 sends the text as an invite code, and every other type passes it to
                // saveSignature together with the type.
                if(type == 3){
                    ((SignatureAction) baseAction).bindInviteCode(et_signature.getText().toString());
                }else {
                    ((SignatureAction) baseAction).saveSignature(et_signature.getText().toString(), type);
                }

            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Covers every exit path, including the toolbar back arrow and the delayed close after a
        // save.
        hideInput();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unsubscribe in onPause, so each resume adds a subscription that the next
        // pause removes; the null check skips both when baseAction is unset.
        if (baseAction!=null){
            ((SignatureAction) baseAction).subscribeEvents();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (baseAction!=null){
            ((SignatureAction) baseAction).unsubscribeEvents();
        }
    }

    @Override
    public void onSignatureSaved() {
        loadDiss();
        // Sets MineFragment.needRefresh and clears UserInfoActivity.dataLoaded, static flags
        // shared with those screens.
        MineFragment.needRefresh = true;
        UserInfoActivity.dataLoaded = false;
        // The activity closes 500 ms later through a Handler bound to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onError(String message, int actionId) {
        loadDiss();
        showToast(message);
    }
}
