package com.selrolin.ysdj.ui.main.offline;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.util.base.UserBaseActivity;

/**
 * 线下商家（首页专题）。
 */
public class OfflineBusinessesActivity extends UserBaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.layout_other_title;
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
                .aR("OfflineBusinessesActivity")
                .init();
        ((TextView) findViewById(R.id.f_title_tv)).setText(R.string.offline_title);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
