/*
 * Shows the confirmation after a password reset and offers two ways out. The toolbar back arrow
 * and the login button close only this screen. The main button sets MainActivity.pendingHomeTab,
 * finishes the activity held in LoginActivity.instance and then this one. No network work happens
 * here, so createAction returns null.
 */
package com.selrolin.ysdj.ui.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.util.base.UserBaseActivity;

//找回密码成功

public class RetrieveSuccessfulActivity extends UserBaseActivity {


    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    TextView f_title_tv;

    @Override
    protected BaseAction createAction() {
        return null;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_retrieve_successful;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();

    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).ad(false).statusBarDarkFont(true, 0.2f).addTag("RetrieveSuccessfulActivity").init();
        f_title_tv.setText(getResources().getString(R.string.retrieve_password));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_to_login, R.id.tv_to_main})
    void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_login:
                finish();
                break;
            case R.id.tv_to_main:
                // The flag is set before either screen finishes, so it is already in place when
                // the screen below comes back.
                MainActivity.pendingHomeTab = true;
                LoginActivity.instance.finish();
                finish();
                break;
        }
    }
}
