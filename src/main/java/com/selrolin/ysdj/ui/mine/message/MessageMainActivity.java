package com.selrolin.ysdj.ui.mine.message;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.util.base.UserBaseActivity;

/**
 * 消息中心。isShow 为 true 时有未读消息。
 */
public class MessageMainActivity extends UserBaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_message_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.cl(R.id.top_view)
                .ad(false)
                .b(true, 0.2f)
                .aR("MessageMainActivity")
                .init();
        ((TextView) findViewById(R.id.f_title_tv)).setText(R.string.message_title);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_message_tip)).setText(getIntent().getBooleanExtra("isShow", false) ? R.string.message_unread : R.string.message_none);
    }
}
