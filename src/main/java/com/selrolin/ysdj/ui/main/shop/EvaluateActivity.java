/*
 * Shows the reviews of one product, a page at a time; the product id comes from the "shopId"
 * extra, or 0 if the extra is absent. loadPage records pageNo and asks EvaluateAction for that
 * page. onShopComments merges the page into the comments list and gives the whole list to the
 * adapter. loadView requests page 1 as soon as the screen is built, without waiting for a pull.
 */
package com.selrolin.ysdj.ui.main.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.EvaluateAction;
import com.selrolin.ysdj.adapter.UserEvaluateAdapter;
import com.selrolin.ysdj.model.CommentDto;
import com.selrolin.ysdj.ui.impl.EvaluateView;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.config.Constanst;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价：商品 shopId 的评价，一页一页加载（下拉刷新，上拉加载下一页）。
 */
public class EvaluateActivity extends UserBaseActivity implements EvaluateView {

    private UserEvaluateAdapter evaluateAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Collects every loaded page. The adapter is given this whole list each time a page arrives.
     */
    private final List<CommentDto.DataBean.ResultBean> comments = new ArrayList<>();
    private int pageNo = 1;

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
        initTitle(R.string.evaluate_title);
    }

    @Override
    protected void initView() {
        super.initView();
        evaluateAdapter = new UserEvaluateAdapter(this);
        ((RecyclerView) findViewById(R.id.rv_evaluate)).setAdapter(evaluateAdapter);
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
        loadPage(1);
    }

    private void loadPage(int page) {
        pageNo = page;
        ((EvaluateAction) baseAction).fetchShopComments(getIntent().getIntExtra("shopId", 0), page);
    }

    @Override
    public void onShopComments(CommentDto commentDto) {
        List<CommentDto.DataBean.ResultBean> result = commentDto.getData().getResult();
        refreshLayout.finishRefresh();
        if (pageNo == 1) {
            // Page 1 starts over, so a refresh drops old reviews instead of duplicating them.
            comments.clear();
        }
        comments.addAll(result);
        evaluateAdapter.setItems(comments);
        // A page shorter than Constanst.pageSize ends load-more; a full page keeps it available.
        if (result.size() < Constanst.pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(String msg, int errorType) {
        refreshLayout.closeHeaderOrFooter();
        showToast(msg);
        // Undoes the step of a failed load-more so the same page is asked for again. The toast is
        // shown in either case.
        if (pageNo > 1) {
            pageNo--;
        }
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
