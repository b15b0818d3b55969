/*
 * Shows flash-sale sessions and the products of the selected session. loadView asks SeckillAction
 * for the sessions; showSeckill fills the session tabs and selects the first one. selectSession
 * then sets sessionId and loads page 1 of that session's products. Every later page request reuses
 * sessionId and pageNo, and pageNo also decides in showSeckillList whether a result replaces or
 * extends the list. An "isUnOpen" extra of true only shows a notice; loading still goes ahead.
 */
package com.selrolin.ysdj.ui.main.secondskill;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.SeckillAction;
import com.selrolin.ysdj.adapter.SecondsKillListAdapter;
import com.selrolin.ysdj.adapter.SecondsKillSessionAdapter;
import com.selrolin.ysdj.model.SeckillDto;
import com.selrolin.ysdj.model.SeckillListDto;
import com.selrolin.ysdj.ui.impl.SeckillView;
import com.selrolin.ysdj.ui.main.shop.ShopDetailActivity;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.config.Constanst;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 限时秒杀：场次标签和所选场次的秒杀商品（上拉加载下一页，点击有库存的商品打开秒杀详情）。
 * isUnOpen 为 true（首页没有秒杀商品）时显示未开启提示。
 */
public class SecondsKillActivity extends UserBaseActivity implements SeckillView {

    private SecondsKillSessionAdapter sessionAdapter;
    private SecondsKillListAdapter listAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Id of the selected session, 0 until a session is selected.
     */
    private int sessionId;
    private int pageNo = 1;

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
        initTitle(R.string.tabs_seckill);
    }

    @Override
    protected void initView() {
        super.initView();
        // Read once when the view is built. Nothing else here changes this notice's visibility
        // afterwards.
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
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SeckillListDto.DataBean.ResultBean item = listAdapter.getItem(position);
                // Items with no stock (store 0 or less) ignore taps.
                if (item.getStore() > 0) {
                    Intent intent = new Intent(context, ShopDetailActivity.class);
                    // Sends isKill true along with both the item id and its pid, whereas the other
                    // product lists send only id.
                    intent.putExtra("isKill", true);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("pid", item.getPid());
                    startActivity(intent);
                }
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(pageNo + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1);
            }
        });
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
        // Only one session is marked clicked at a time: every flag is cleared before the chosen
        // one is set, and then the whole tab row is redrawn.
        for (SeckillDto.DataBean bean : sessionAdapter.getData()) {
            bean.setClick(false);
        }
        SeckillDto.DataBean session = sessionAdapter.getItem(position);
        session.setClick(true);
        sessionAdapter.notifyDataSetChanged();
        // The session's status reaches the list adapter before its products are requested, so the
        // adapter already has it when page 1 arrives.
        listAdapter.setState(session.getStatus());
        sessionId = session.getId();
        loadPage(1);
    }

    /**
     * 加载所选场次的第 page 页商品
     */
    private void loadPage(int page) {
        // Recorded before the request so showSeckillList knows whether to replace the list or
        // append to it.
        pageNo = page;
        ((SeckillAction) baseAction).loadSeckillList(sessionId, page, Constanst.pageSize);
    }

    @Override
    public void showSeckill(SeckillDto seckillDto) {
        sessionAdapter.setNewData(seckillDto.getData());
        // With no sessions nothing is selected, so no product list is requested.
        if (!seckillDto.getData().isEmpty()) {
            selectSession(0);
        }
    }

    @Override
    public void showSeckillList(SeckillListDto seckillListDto) {
        refreshLayout.finishRefresh();
        List<SeckillListDto.DataBean.ResultBean> result = seckillListDto.getData().getResult();
        // Page 1 replaces the products, so switching session clears the previous session's items.
        if (pageNo == 1) {
            listAdapter.setNewData(result);
        } else {
            listAdapter.getData().addAll(result);
            listAdapter.notifyDataSetChanged();
        }
        // A page shorter than Constanst.pageSize, the same size sent with the request, is treated
        // as the last one. A full page keeps load-more available.
        if (result.size() < Constanst.pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(String msg, int errorType) {
        refreshLayout.closeHeaderOrFooter();
        // Undoes the step of a failed load-more. A failed page 4 leaves pageNo at 3, so the next
        // pull asks for 4 again.
        if (pageNo > 1) {
            pageNo--;
        }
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
