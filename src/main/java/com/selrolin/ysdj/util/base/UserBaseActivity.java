package com.selrolin.ysdj.util.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.ui.login.LoginActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate shows the layout of {@link #intiLayout()}, binds its views,
 * makes the status bar helper and the screen's action; the screen then calls
 * {@link #initialize()} (and {@link #loadView()} where it needs it).
 */
public abstract class UserBaseActivity extends AppCompatActivity {

    /** The screen's action, made by {@link #createAction()}; null for a screen without one. */
    protected BaseAction baseAction;
    protected Context context;
    protected Activity activity;
    protected ImmersionBar mImmersionBar;
    /** Whether finishing and jumping fade; a screen clears it before a move that should not. */
    protected boolean isNeedAnim = true;

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        ButterKnife.bind(this);
        context = this;
        activity = this;
        mImmersionBar = ImmersionBar.with(this);
        baseAction = createAction();
    }

    /**
     * The screen's layout.
     */
    public abstract int intiLayout();

    /**
     * The screen's action; none by default.
     */
    protected BaseAction createAction() {
        return null;
    }

    /**
     * Sets the screen up: title bar, then init, then views.
     */
    protected void initialize() {
        initTitlebar();
        init();
        initView();
    }

    protected void initTitlebar() {
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void loadView() {
    }

    /**
     * The title bar of a screen that includes layout_other_title: the status-bar spacer, the title
     * and the back arrow.
     */
    protected void initTitle(int titleRes) {
        mImmersionBar.statusBarView(R.id.top_view).ad(false).statusBarDarkFont(true, 0.2f).addTag(getClass().getSimpleName()).init();
        ((TextView) findViewById(R.id.f_title_tv)).setText(titleRes);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showToast(int resId) {
        ToastUtils.show(resId);
    }

    /**
     * Shows the loading dialog with message; one dialog serves every call.
     */
    public void loadDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Closes the loading dialog if it shows.
     */
    public void loadDiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Hides the soft keyboard of this window.
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View decorView = getWindow().peekDecorView();
        if (imm != null && decorView != null) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * Shows the soft keyboard for view; may be called from any thread.
     */
    public void showInput(final View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Opens cls and closes this screen.
     */
    public void jumpActivity(Context context, Class<?> cls) {
        jumpActivityNotFinish(context, cls);
        finish();
    }

    /**
     * Opens cls over this screen.
     */
    public void jumpActivityNotFinish(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
        if (isNeedAnim) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Opens the login screen.
     */
    public void toLogin(Context context) {
        jumpActivityNotFinish(context, LoginActivity.class);
    }

    @Override
    public void finish() {
        super.finish();
        if (isNeedAnim) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
