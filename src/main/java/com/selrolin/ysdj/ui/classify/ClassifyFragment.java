/*
 * Runs a two-pane category screen: a left list of top-level categories, a right list of the
 * selected category's channels, and a banner for that category. loadData asks the ClassifyAction
 * for the data, and the action reports back through the ClassifyView methods below.
 * onClassifyLoaded picks the first category, and showClassifyData fills both lists and the banner.
 * A left-list tap reuses the data already held, so no request is sent. The pendingReload flag
 * makes the next onResume or visibility gain reload. It is set when a channel tap finds no network
 * and cleared by onClassifyLoaded or onError. Event subscription on the action follows visibility
 * and pause/resume.
 */
package com.selrolin.ysdj.ui.classify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.actions.ClassifyAction;
import com.selrolin.ysdj.adapter.Banner;
import com.selrolin.ysdj.adapter.ClassifyMainAdapter;
import com.selrolin.ysdj.adapter.ClassifyMianContentAdapter;
import com.selrolin.ysdj.model.MainClassifyDto;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.impl.ClassifyView;
import com.selrolin.ysdj.ui.main.SearchActivity;
import com.selrolin.ysdj.ui.main.shop.ShopListActivity;
import com.selrolin.ysdj.util.base.UserBaseFragment;
import com.hjq.toast.ToastUtils;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends UserBaseFragment implements ClassifyView {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classify_tv)
    TextView classifyTv;
    @BindView(R.id.recyclerView_good)
    RecyclerView recyclerViewGood;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.ll_nonetwork)
    LinearLayout llNonetwork;
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.banner_main)
    BGABanner bannerMain;

    private ClassifyMainAdapter mainAdapter;
    private ClassifyMianContentAdapter contentAdapter;
    /**
     * Type of the selected category. It starts at 1 and is overwritten by each load that returns
     * data and by each left-list tap.
     */
    private int type = 1;
    /**
     * Set only by a channel tap made offline. While true, onResume and each visibility gain call
     * loadData again.
     */
    boolean pendingReload = false;
    /**
     * Mirrors the last onFragmentVisibleChange value, so onError can show its toast and offline
     * view only while the screen is shown.
     */
    boolean visible;
    /**
     * Set by the first onPause and never reset, so every onResume after a pause resubscribes the
     * action's events.
     */
    boolean wasPaused = false;
    Banner bannerAdapter;
    /**
     * Category name sent as the "name" extra when a channel is opened. This starting value is used
     * only if a channel is tapped before any load or left-list tap replaces it.
     */
    String name = "小资豪礼";
    private View rootView;

    @Override
    protected BaseAction createAction() {
        return createClassifyAction();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both context fields are set here, before the view exists, because initView builds the
        // adapters with context and the right list's layout manager with mActivity.
        this.context = getContext();
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classify, container, false);
        // Binding must come before afterViewCreated so every @BindView field is filled before any
        // setup code touches it.
        ButterKnife.bind(this, rootView);
        afterViewCreated();
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        L.e("xx", "消息 onFragmentFirstVisible");

        // The first request waits until the fragment is first shown, not until its view is
        // created.
        loadData();


    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        updateStatusBar(isVisible);
        visible = isVisible;
        if (isVisible) {
            // A reload flagged by an offline channel tap is retried each time the screen becomes
            // visible, until a callback clears the flag.
            if (pendingReload){
                loadData();
            }
            L.e("lsh","jjjjjjjjjjjjjjjjjjjjjjClassifyFragment");
            // Events are subscribed only while visible and unsubscribed when hidden. The null
            // check covers an action that has not been created.
            if (baseAction != null){
                ((ClassifyAction)baseAction).subscribeEvents();
            }

        } else {
            if (baseAction != null){
                ((ClassifyAction)baseAction).unsubscribeEvents();
            }

        }
        L.e("xx", "消息 onFragmentVisibleChange" + isVisible);
    }

    /**
     * Acts only when the screen becomes visible. The cast requires the host activity to be
     * MainActivity.
     */
    protected void updateStatusBar(boolean isVisible) {
        if (isVisible) {
            ((MainActivity) getActivity()).setStatusBar(true, R.color.white);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The cast holds because createAction returns createClassifyAction's ClassifyAction.
     */
    public void loadData() {
        ((ClassifyAction) baseAction).loadClassifyData();
    }

    /**
     * Protected so a subclass can supply a different ClassifyAction.
     */
    protected ClassifyAction createClassifyAction() {
        return new ClassifyAction(this, getContext());
    }


    @Override
    protected void initialize() {
        // initView must run before loadView, because loadView attaches listeners to mainAdapter,
        // which initView creates.
        initTitleBar();
        init();

        initView();
        loadView();

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    /**
     * @Description 初始化
     */
    @Override
    protected void initView() {
        super.initView();

        mainAdapter = new ClassifyMainAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mainAdapter);


        contentAdapter = new ClassifyMianContentAdapter(context);
        recyclerViewGood.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewGood.setItemAnimator(new DefaultItemAnimator());
        recyclerViewGood.setAdapter(contentAdapter);


        bannerAdapter = new Banner();
        // Only pull-to-refresh is enabled. One request returns the whole category tree, so there
        // is nothing to page.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);


        contentAdapter.setChildListener(new ClassifyMianContentAdapter.ChildListener() {
            @Override
            public void onChildClick(int position, int id) {
                L.e("lgh", "position  ="+" "+position);
                // Online, a tap opens ShopListActivity with the channel id, the current category
                // name and a one-based position, so position 0 is sent as 1. Offline, it flags a
                // reload and shows a toast.
                if (CheckNetwork.checkNetwork(getActivity())) {
                    Intent intent = new Intent(context, ShopListActivity.class);
                    intent.putExtra("classifyId", id);
                    intent.putExtra("name", name);
                    intent.putExtra("Position", (position + 1));
                    startActivity(intent);
                } else {
                    pendingReload = true;
                    ToastUtils.show(R.string.car_tip_12);
                }

            }
        });


    }

    /**
     * @Description 设置监听
     */
    @Override
    protected void loadView() {
        super.loadView();

        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The new index must be set before notifyDataSetChanged so the redraw highlights
                // the tapped row. For example, a tap on row 2 rebuilds the right list and banner
                // from item 2 of the adapter's existing data.
                mainAdapter.setIndex(i);
                MainClassifyDto.DataBean dataBean = mainAdapter.getItem(i);
                type = dataBean.getType();
                name = dataBean.getName();
                mainAdapter.notifyDataSetChanged();
                classifyTv.setText(dataBean.getName());
                showClassifyData(mainAdapter.getData(), i);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, no request is sent and closeHeaderOrFooter is called on the layout instead.
                if (CheckNetwork.checkNetwork(getActivity())) {
                    loadData();
                } else {
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });
    }

    /**
     * One handler serves both the search row and the reload button, told apart by view id.
     */
    @OnClick({R.id.search_ll, R.id.tv_reload})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.search_ll:
                if (CheckNetwork.checkNetwork(getActivity())) {
                    jumpActivityNotFinish(context, SearchActivity.class);
                } else {
                    ToastUtils.show(R.string.car_tip_12);
                }
                break;
            case R.id.tv_reload:
                // Reload has no network check. A failed request comes back through onError.
                loadData();
                break;
        }
    }

    @Override
    public void onClassifyLoaded(MainClassifyDto dto) {
        // The loading indicator, refresh header and placeholder are all cleared before parsing, so
        // they close even if parsing throws.
        loadDiss();
        refreshLayout.finishRefresh();
        visLoadDataView(refreshLayout, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        try {
            // Cleared before parsing, so a response that throws below still counts as handled. An
            // empty list goes on to showClassifyData, which shows the empty view.
            pendingReload = false;
            List<MainClassifyDto.DataBean> dataBean = dto.getData();
            // The guard keeps get(0) from running on an empty list. Type and name then keep their
            // previous values.
            if (!dataBean.isEmpty()) {
                type = dataBean.get(0).getType();
                name = dataBean.get(0).getName();
            }
            showClassifyData(dataBean, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the empty placeholder for an empty list. Otherwise it selects index, which must be
     * below the list size, loads that category's channels into the right list and its banners into
     * the banner.
     */
    private void showClassifyData(List<MainClassifyDto.DataBean> dataBean, int index) {
        if (dataBean.isEmpty()) {
            visLoadNullView(refreshLayout, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
            ivPlaceholderImage.setImageResource(R.drawable.img_box_emtpy);
            tvPlaceholderTip.setText(ResUtil.getString(R.string.mine_tab_46));
        } else {
            mainAdapter.setIndex(index);
            mainAdapter.setNewData(dataBean);
            // The right list shows only the selected category's channels. With index 0 after a
            // load, that is the first category's channels.
            contentAdapter.setNewData(dataBean.get(index).getChannelDTOS());

            loadBanners(dataBean.get(index).getBannersOne());
        }
    }

    @Override
    public void showEmptyView() {
        // Uses the same placeholder image and text as the empty branch of showClassifyData.
        visLoadNullView(refreshLayout, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        ivPlaceholderImage.setImageResource(R.drawable.img_box_emtpy);
        tvPlaceholderTip.setText(ResUtil.getString(R.string.mine_tab_46));
    }

    @Override
    public void onError(String msg, int type) {
        loadDiss();
        // A failed request also drops any pending reload, so one error stops the retries on resume
        // and on visibility gain.
        pendingReload = false;
        // Errors of type -2, and any error while hidden, only dismiss loading and clear the flag.
        // They show no toast and no offline view.
        if (visible && type != -2){
            L.e("lghl","class  "+msg);
            showToast(msg);
            visLoadNoNetworkView(refreshLayout, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume does not subscribe, because visibility handling does that. Later
        // resumes resubscribe what onPause removed.
        if (baseAction != null && wasPaused){
            ((ClassifyAction)baseAction).subscribeEvents();
        }
        if (pendingReload){
            // Retries a reload left pending by an offline channel tap.
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
        // Events are dropped on every pause, whether or not the screen is visible.
        if (baseAction != null){
            ((ClassifyAction)baseAction).unsubscribeEvents();
        }
    }

    /**
     * Shows the banner for a non-empty list and hides it for an empty one. Autoplay is on only for
     * more than one item, so 3 banners rotate and 1 stays still.
     */
    public void loadBanners(List<MainClassifyDto.DataBean.BannersOneBean> bannersBeans) {
        if (!bannersBeans.isEmpty()) {
            bannerMain.setVisibility(View.VISIBLE);
            bannerMain.setAutoPlayAble(bannersBeans.size() > 1);
            bannerMain.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner bgaBanner, View view, Object o, int i) {

                }
            });
            bannerMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            bannerMain.setAdapter(bannerAdapter);
            List<String> images = new ArrayList<>();
            List<String> tips = new ArrayList<>();
            for (MainClassifyDto.DataBean.BannersOneBean bean : bannersBeans) {
                images.add(bean.getImage());
                // One empty tip is added per image so the two lists passed to setData have the
                // same length.
                tips.add("");
            }
            bannerMain.setData(images, tips);
        } else {
            bannerMain.setVisibility(View.GONE);
        }
    }
}
