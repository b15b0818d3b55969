package com.selrolin.ysdj.ui.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.SearchAction;
import com.selrolin.ysdj.adapter.SearchAdapter;
import com.selrolin.ysdj.adapter.SearchClassifyContentAdapter;
import com.selrolin.ysdj.model.MainClassifyDto;
import com.selrolin.ysdj.model.SearchDto;
import com.selrolin.ysdj.ui.impl.SearchView;
import com.selrolin.ysdj.util.base.UserBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索：分类标签和搜索结果。
 */
public class SearchActivity extends UserBaseActivity implements SearchView {

    private SearchClassifyContentAdapter classifyAdapter;
    private SearchAdapter searchAdapter;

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
        mImmersionBar.cl(R.id.top_view)
                .ad(false)
                .b(true, 0.2f)
                .aR("SearchActivity")
                .init();
        ((TextView) findViewById(R.id.f_title_tv)).setText(R.string.search_title);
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
        classifyAdapter = new SearchClassifyContentAdapter(this);
        ((RecyclerView) findViewById(R.id.rv_classify)).setAdapter(classifyAdapter);
        searchAdapter = new SearchAdapter(this);
        ((RecyclerView) findViewById(R.id.rv_search)).setAdapter(searchAdapter);
    }

    @Override
    protected void loadView() {
        super.loadView();
        ((SearchAction) baseAction).loadClassify();
    }

    @Override
    public void showClassify(MainClassifyDto mainClassifyDto) {
        List<MainClassifyDto.DataBean.ChannelDTOSBeanX> channels = new ArrayList<>();
        for (MainClassifyDto.DataBean bean : mainClassifyDto.getData()) {
            channels.addAll(bean.getChannelDTOS());
        }
        classifyAdapter.setNewData(channels);
    }

    @Override
    public void showSearchResult(SearchDto searchDto) {
        searchAdapter.setNewData(searchDto.getData().getPage().getResult());
    }

    @Override
    public void onError(String msg, int errorType) {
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
