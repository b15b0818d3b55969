/*
 * Loads the products of one channel and type, passed as arguments, into a list with
 * pull-to-refresh and load-more. The first request waits until the fragment is first shown. Later
 * requests come from pull-down (page 1), pull-up (next page) and the reload button. loadData
 * checks the network before asking ShopListAction, and pageNo, set only when a request is sent,
 * decides in onProductListLoaded whether to replace or append. The same area switches between the
 * list, an empty placeholder and a no-network placeholder, depending on the data held and the last
 * outcome.
 */
package com.selrolin.ysdj.ui.main.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.actions.ShopListAction;
import com.selrolin.ysdj.adapter.ShopListAdapter;
import com.selrolin.ysdj.model.ProductListDto;
import com.selrolin.ysdj.model.ProductTypeDto;
import com.selrolin.ysdj.ui.impl.ShopListView;
import com.selrolin.ysdj.util.base.UserBaseFragment;
import com.selrolin.ysdj.util.config.Constanst;
import com.lgc.garylianglib.util.CheckNetwork;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * One channel's products, page by page, loaded when the page is first shown: pull down to reload,
 * pull past the end for the next page; a tap opens the product.
 */
public class ShopListFragment extends UserBaseFragment implements ShopListView {

    private SmartRefreshLayout refreshLayout;
    private LinearLayout llNonetwork;
    private ImageView ivPlaceholderImage;
    private TextView tvPlaceholderTip;
    private TextView tvReload;
    private ShopListAdapter shopListAdapter;
    private int channelId;
    private int type;
    /**
     * Page of the last request sent. It is left unchanged when the network check fails.
     */
    private int pageNo = 1;

    public ShopListFragment() {
    }

    /**
     * The page of channel channelId, with products of type type.
     */
    public static ShopListFragment newInstance(int channelId, int type, int position) {
        // The channel and type go into the arguments bundle, which init reads back, so they
        // survive the fragment being recreated.
        ShopListFragment fragment = new ShopListFragment();
        Bundle args = new Bundle();
        args.putInt("channelId", channelId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAction createAction() {
        return new ShopListAction(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_list, container, false);
        // context is set here, before the adapter and layout manager that use it are created.
        context = getContext();
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        llNonetwork = rootView.findViewById(R.id.ll_nonetwork);
        ivPlaceholderImage = rootView.findViewById(R.id.iv_placeholder_image);
        tvPlaceholderTip = rootView.findViewById(R.id.tv_placeholder_tip);
        tvReload = rootView.findViewById(R.id.tv_reload);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        shopListAdapter = new ShopListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(shopListAdapter);
        afterViewCreated();
        return rootView;
    }

    @Override
    protected void init() {
        super.init();
        // Reads the bundle that newInstance fills.
        channelId = getArguments().getInt("channelId");
        type = getArguments().getInt("type");
    }

    @Override
    protected void loadView() {
        super.loadView();
        shopListAdapter.setClickListener(new ShopListAdapter.OnClickListener() {
            @Override
            public void onItemClick(int id) {
                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(pageNo + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(1);
            }
        });
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(1);
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Lazy start: nothing is requested until the page is first shown, so a page that is never
        // seen makes no request.
        loadData(1);
    }

    private void loadData(int page) {
        // When offline, no request is sent and pageNo is unchanged, so a failed pull-up later
        // retries the same next page.
        if (CheckNetwork.checkNetwork(context)) {
            pageNo = page;
            ((ShopListAction) baseAction).loadProductList(channelId, type, page);
        } else {
            refreshLayout.closeHeaderOrFooter();
            showToast(R.string.car_tip_12);
            // The no-network placeholder replaces only an empty list. Products already loaded stay
            // visible, with just the toast shown.
            if (shopListAdapter.getData().isEmpty()) {
                visLoadNoNetworkView(refreshLayout, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, tvReload);
            }
        }
    }

    @Override
    public void onProductListLoaded(ProductListDto productListDto) {
        refreshLayout.finishRefresh();
        List<ProductListDto.DataBean.PageBean.ResultBean> result = productListDto.getData().getPage().getResult();
        // Page 1 replaces the list and later pages are appended to the adapter's own data, which
        // is then redrawn.
        if (pageNo == 1) {
            shopListAdapter.setNewData(result);
        } else {
            shopListAdapter.getData().addAll(result);
            shopListAdapter.notifyDataSetChanged();
        }
        // Emptiness is judged on the whole list. An empty first page shows the empty-box
        // placeholder, while an empty later page keeps the list in view.
        if (shopListAdapter.getData().isEmpty()) {
            visLoadNullView(refreshLayout, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, tvReload);
            // Set after visLoadNullView, so the placeholder shows this list's own empty image and
            // text.
            ivPlaceholderImage.setImageResource(R.drawable.img_box_emtpy);
            tvPlaceholderTip.setText(R.string.shop_list_empty);
        } else {
            visLoadDataView(refreshLayout, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, tvReload);
        }
        // A page shorter than Constanst.pageSize turns load-more off; a full page leaves it on.
        if (result.size() < Constanst.pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onProductTypeLoaded(ProductTypeDto productTypeDto) {
    }

    @Override
    public void onError(String msg, int errorType) {
        refreshLayout.closeHeaderOrFooter();
        showToast(msg);
        // A failed later page is undone so it is retried. A failed first load shows the no-network
        // placeholder only when nothing is listed; for example, a failed refresh over loaded
        // products keeps them in view.
        if (pageNo > 1) {
            pageNo--;
        } else if (shopListAdapter.getData().isEmpty()) {
            visLoadNoNetworkView(refreshLayout, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, tvReload);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ShopListAction) baseAction).subscribeEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ShopListAction) baseAction).unsubscribeEvents();
    }
}
