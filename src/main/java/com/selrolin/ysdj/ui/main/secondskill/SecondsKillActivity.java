package com.selrolin.ysdj.ui.main.secondskill;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.SeckillAction;
import com.selrolin.ysdj.adapter.SecondsKillListAdapter;
import com.selrolin.ysdj.adapter.SecondsKillSessionAdapter;
import com.selrolin.ysdj.model.SeckillDto;
import com.selrolin.ysdj.model.SeckillListDto;
import com.selrolin.ysdj.ui.impl.SeckillView;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.config.Constanst;

/**
 * 限时秒杀：场次标签和所选场次的秒杀商品。isUnOpen 为 true（首页没有秒杀商品）时显示未开启提示。
 */
public class SecondsKillActivity extends UserBaseActivity implements SeckillView {

    private SecondsKillSessionAdapter sessionAdapter;
    private SecondsKillListAdapter listAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_seconds_kill;
    }

    @Override
    protected SeckillAction createAction() {
        return new SeckillAction(this);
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
                .aR("SecondsKillActivity")
                .init();
        ((TextView) findViewById(R.id.f_title_tv)).setText(R.string.seckill_title);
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
        findViewById(R.id.tv_un_open).setVisibility(getIntent().getBooleanExtra("isUnOpen", false) ? View.VISIBLE : View.GONE);
        sessionAdapter = new SecondsKillSessionAdapter();
        sessionAdapter.setClickListener(new SecondsKillSessionAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                selectSession(position);
            }
        });
        ((RecyclerView) findViewById(R.id.rv_session)).setAdapter(sessionAdapter);
        listAdapter = new SecondsKillListAdapter(this);
        ((RecyclerView) findViewById(R.id.rv_seckill)).setAdapter(listAdapter);
    }

    @Override
    protected void loadView() {
        super.loadView();
        ((SeckillAction) baseAction).loadSeckill();
    }

    /**
     * 选中场次并加载它的第一页商品
     */
    private void selectSession(int position) {
        for (SeckillDto.DataBean bean : sessionAdapter.getData()) {
            bean.setClick(false);
        }
        SeckillDto.DataBean session = sessionAdapter.getItem(position);
        session.setClick(true);
        sessionAdapter.notifyDataSetChanged();
        listAdapter.setState(session.getStatus());
        ((SeckillAction) baseAction).loadSeckillList(session.getId(), 1, Constanst.pageSize);
    }

    @Override
    public void showSeckill(SeckillDto seckillDto) {
        sessionAdapter.setNewData(seckillDto.getData());
        if (!seckillDto.getData().isEmpty()) {
            selectSession(0);
        }
    }

    @Override
    public void showSeckillList(SeckillListDto seckillListDto) {
        listAdapter.setNewData(seckillListDto.getData().getResult());
    }

    @Override
    public void onError(String msg, int errorType) {
        showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((SeckillAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((SeckillAction) baseAction).unsubscribeEvents();
    }
}
