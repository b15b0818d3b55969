package com.selrolin.ysdj.ui.main.shop;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.EvaluateAction;
import com.selrolin.ysdj.adapter.UserEvaluateAdapter;
import com.selrolin.ysdj.model.CommentDto;
import com.selrolin.ysdj.ui.impl.EvaluateView;
import com.selrolin.ysdj.util.base.UserBaseActivity;

/**
 * 商品评价：商品 shopId 的评价列表。
 */
public class EvaluateActivity extends UserBaseActivity implements EvaluateView {

    private UserEvaluateAdapter evaluateAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected EvaluateAction createAction() {
        return new EvaluateAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        loadView();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.cl(R.id.top_view)
                .ad(false)
                .b(true, 0.2f)
                .aR("EvaluateActivity")
                .init();
        ((TextView) findViewById(R.id.f_title_tv)).setText(R.string.evaluate_title);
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
        evaluateAdapter = new UserEvaluateAdapter(this);
        ((RecyclerView) findViewById(R.id.rv_evaluate)).setAdapter(evaluateAdapter);
    }

    @Override
    protected void loadView() {
        super.loadView();
        ((EvaluateAction) baseAction).fetchShopComments(getIntent().getIntExtra("shopId", 0), 1);
    }

    @Override
    public void onShopComments(CommentDto commentDto) {
        evaluateAdapter.setItems(commentDto.getData().getResult());
    }

    @Override
    public void onError(String msg, int errorType) {
        showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((EvaluateAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((EvaluateAction) baseAction).unsubscribeEvents();
    }
}
