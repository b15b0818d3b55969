package com.selrolin.ysdj.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.config.Constanst;

import java.util.List;

/**
 * A list of the personal centre: the title, then the rows page by page (pull down to reload, pull
 * past the end for the next page). The screen asks its action for a page in {@link #requestPage}
 * and hands the rows it gets to {@link #showPage}.
 */
public abstract class MineListActivity<T> extends UserBaseActivity {

    protected SmartRefreshLayout refreshLayout;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    private TextView emptyTv;
    private int pageNo = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        loadPage(1);
    }

    /**
     * The title's text.
     */
    protected abstract int titleRes();

    /**
     * Asks the action for page pageNo.
     */
    protected abstract void requestPage(int pageNo);

    /**
     * Fills one row of layout_item_mine_record.
     */
    protected void convert(BaseViewHolder helper, T item) {
    }

    /**
     * The rows' adapter; by default one of layout_item_mine_record filled by {@link #convert}.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<T, BaseViewHolder>(R.layout.layout_item_mine_record) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                MineListActivity.this.convert(helper, item);
            }
        };
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        initTitle(titleRes());
    }

    @Override
    protected void initView() {
        super.initView();
        emptyTv = findViewById(R.id.tv_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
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

    private void loadPage(int page) {
        pageNo = page;
        requestPage(page);
    }

    /**
     * Shows the rows of the page asked for last: the first page in place of the list, a later one
     * after it.
     */
    protected void showPage(List<T> rows) {
        refreshLayout.finishRefresh();
        if (pageNo == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.getData().addAll(rows);
            adapter.notifyDataSetChanged();
        }
        emptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        if (rows.size() < Constanst.pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void onError(String msg, int errorType) {
        refreshLayout.closeHeaderOrFooter();
        if (pageNo > 1) {
            pageNo--;
        }
        showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
