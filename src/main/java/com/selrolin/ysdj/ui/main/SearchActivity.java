/*
 * Runs a product search screen: loadView asks SearchAction for the channel list, and each search
 * sends the current keyword, price sort, channel id and page number to
 * SearchAction.searchProducts. The fields keyword, sort and channelId hold the filter that every
 * later page request reuses. Changing any of them restarts at page 1. pageNo is set before each
 * request and read when the result or an error comes back. It decides whether the list is replaced
 * or extended, and which page the next pull-up asks for.
 */
package com.selrolin.ysdj.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.SearchAction;
import com.selrolin.ysdj.adapter.SearchAdapter;
import com.selrolin.ysdj.adapter.SearchClassifyContentAdapter;
import com.selrolin.ysdj.model.MainClassifyDto;
import com.selrolin.ysdj.model.SearchDto;
import com.selrolin.ysdj.ui.impl.SearchView;
import com.selrolin.ysdj.ui.main.shop.ShopDetailActivity;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.config.Constanst;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索：分类标签和搜索结果。按关键字搜索，可选一个分类、按价格排序；上拉加载下一页，点击打开商品详情。
 */
public class SearchActivity extends UserBaseActivity implements SearchView {

    private SearchClassifyContentAdapter classifyAdapter;
    private SearchAdapter searchAdapter;
    private SmartRefreshLayout refreshLayout;
    private EditText etSearch;
    private TextView tvPriceSort;
    /**
     * Empty until the first search. It changes only when the search button or the keyboard search
     * key is pressed, so typing alone does not change the filter that sort, channel and load-more
     * requests use.
     */
    private String keyword = "";
    /**
     * Selected channel id, 0 when no channel is chosen.
     */
    private int channelId;
    /** 价格排序：0 默认，1 从低到高，2 从高到低 */
    private int sort;
    /**
     * Page of the request in flight or last loaded. onError steps it back, so a failed next page
     * is asked for again.
     */
    private int pageNo = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchAction createAction() {
        return new SearchAction(this);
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
        initTitle(R.string.search_title);
    }

    @Override
    protected void initView() {
        super.initView();
        etSearch = findViewById(R.id.et_search);
        tvPriceSort = findViewById(R.id.tv_price_sort);
        refreshLayout = findViewById(R.id.refreshLayout);
        classifyAdapter = new SearchClassifyContentAdapter(this);
        ((RecyclerView) findViewById(R.id.rv_classify)).setAdapter(classifyAdapter);
        searchAdapter = new SearchAdapter(this);
        ((RecyclerView) findViewById(R.id.rv_search)).setAdapter(searchAdapter);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                // Trimmed, so " shoes " and "shoes" run the same search.
                keyword = etSearch.getText().toString().trim();
                search(1);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key searches as the button does.
                return actionId == EditorInfo.IME_ACTION_SEARCH && findViewById(R.id.tv_search).performClick();
            }
        });
        tvPriceSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles between ascending and descending. From the initial 0 the first tap gives
                // 1 (low to high), the next gives 2, and the one after gives 1 again. Nothing here
                // returns it to 0.
                sort = sort == 1 ? 2 : 1;
                tvPriceSort.setText(sort == 1 ? R.string.search_price_up : R.string.search_price_down);
                tvPriceSort.setSelected(true);
                search(1);
            }
        });
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = classifyAdapter.getItem(position).getId();
                // Tapping the selected channel again clears the filter. With channelId 5, tapping
                // 5 gives 0 and tapping 7 gives 7.
                channelId = channelId == id ? 0 : id;
                classifyAdapter.setIndex(channelId);
                search(1);
            }
        });
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("id", searchAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one. pageNo moves only when search runs, and
                // moves back in onError.
                search(pageNo + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                search(1);
            }
        });
    }

    /**
     * 搜索第 page 页
     */
    private void search(int page) {
        // Recorded before the request so showSearchResult knows whether to replace the list (page
        // 1) or append to it.
        pageNo = page;
        ((SearchAction) baseAction).searchProducts(keyword, sort, channelId, page);
    }

    @Override
    protected void loadView() {
        super.loadView();
        ((SearchAction) baseAction).loadClassify();
    }

    @Override
    public void showClassify(MainClassifyDto mainClassifyDto) {
        // Flattens the channels of every group into one list in group order. For example, groups
        // [A, B] and [C] give [A, B, C].
        List<MainClassifyDto.DataBean.ChannelDTOSBeanX> channels = new ArrayList<>();
        for (MainClassifyDto.DataBean bean : mainClassifyDto.getData()) {
            channels.addAll(bean.getChannelDTOS());
        }
        classifyAdapter.setNewData(channels);
    }

    @Override
    public void showSearchResult(SearchDto searchDto) {
        refreshLayout.finishRefresh();
        List<SearchDto.DataBean.PageBean.ResultBean> result = searchDto.getData().getPage().getResult();
        // Page 1 replaces the list, so a new keyword, sort or channel drops old results. Later
        // pages are appended to the adapter's own list and the whole list is redrawn.
        if (pageNo == 1) {
            searchAdapter.setNewData(result);
        } else {
            searchAdapter.getData().addAll(result);
            searchAdapter.notifyDataSetChanged();
        }
        // The empty notice depends on the whole list, not on this page, so an empty later page
        // keeps earlier results visible.
        findViewById(R.id.tv_empty).setVisibility(searchAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // A page shorter than Constanst.pageSize is taken as the last one and turns load-more off.
        // A full page leaves load-more on, even if the next page turns out to be empty.
        if (result.size() < Constanst.pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(String msg, int errorType) {
        refreshLayout.closeHeaderOrFooter();
        // Undoes the page step of a failed load-more. If page 3 fails, pageNo goes back to 2 and
        // the next pull asks for 3 again. Page 1 stays 1.
        if (pageNo > 1) {
            pageNo--;
        }
        showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((SearchAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((SearchAction) baseAction).unsubscribeEvents();
    }
}
