/*
 * Drives the shop home screen: it builds banner, theme, flash-sale, advert and three
 * product-section lists, fills them from the main-data response and routes taps to product,
 * category, flash-sale, message or external-link screens. onResume calls loadMainData, which asks
 * MainAction for main data, and the answer comes back through the MainView callbacks onMainData,
 * onUpdateData, onOrderCount and onError. onMainData fills every section, restarts the flash-sale
 * countdown and only then requests the version check and, when logged in, the message count. A
 * version newer than both the installed one and the last saved one opens a dialog, and its update
 * button starts a download through the update library.
 */
package com.selrolin.ysdj.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.selrolin.ysdj.actions.MainAction;
import com.selrolin.ysdj.adapter.AdvertisingAdapter;
import com.selrolin.ysdj.adapter.Banner;
import com.selrolin.ysdj.adapter.SecondsKillAdapter;
import com.selrolin.ysdj.adapter.ShopAdapter;
import com.selrolin.ysdj.adapter.ShopTypeAdapter;
import com.selrolin.ysdj.model.MainDto;
import com.selrolin.ysdj.model.OrderCountDto;
import com.selrolin.ysdj.model.UpdateDto;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.impl.MainView;
import com.selrolin.ysdj.ui.login.LoginActivity;
import com.selrolin.ysdj.ui.main.offline.OfflineBusinessesActivity;
import com.selrolin.ysdj.ui.main.secondskill.SecondsKillActivity;
import com.selrolin.ysdj.ui.main.shop.ShopDetailActivity;
import com.selrolin.ysdj.ui.main.shop.ShopListActivity;
import com.selrolin.ysdj.ui.mine.message.MessageMainActivity;
import com.selrolin.ysdj.util.base.UserBaseFragment;
import com.selrolin.ysdj.util.data.MySp;
import com.selrolin.ysdj.util.update.NotificationDownloadCreator;
import com.selrolin.ysdj.util.update.NotificationForODownloadCreator;
import com.selrolin.ysdj.util.update.NotificationInstallCreator;
import com.selrolin.ysdj.util.update.ToastCallback;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.cusview.richtxtview.BaseClickCallback;
import com.lgc.garylianglib.util.cusview.richtxtview.XRichText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.flow.Launcher;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * The casts of baseAction to MainAction throughout this class hold because createAction always
 * returns a MainAction built by createMainAction.
 */
public class MainFragment extends UserBaseFragment implements MainView {

    View rootView;
    @BindView(R.id.banner_main)
    BGABanner banner_main;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.ll_seconds_kill)
    LinearLayout ll_seconds_kill;
    @BindView(R.id.rv_seconds_kill)
    RecyclerView rv_seconds_kill;
    @BindView(R.id.rv_advertising)
    RecyclerView rv_advertising;
    @BindView(R.id.ll_first_shop)
    LinearLayout ll_first_shop;
    @BindView(R.id.rv_first_shop)
    RecyclerView rv_first_shop;
    @BindView(R.id.ll_second_shop)
    LinearLayout ll_second_shop;
    @BindView(R.id.rv_second_shop)
    RecyclerView rv_second_shop;
    @BindView(R.id.ll_third_shop)
    LinearLayout ll_third_shop;
    @BindView(R.id.rv_third_shop)
    RecyclerView rv_third_shop;
    @BindView(R.id.tv_message_number)
    TextView messageNumTv;
    @BindView(R.id.tv_time_h)
    TextView tv_time_h;
    @BindView(R.id.tv_time_m)
    TextView tv_time_m;
    @BindView(R.id.tv_time_s)
    TextView tv_time_s;
    @BindView(R.id.ll_nonetwork)
    LinearLayout ll_nonetwork;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.type_one_tv)
    TextView typeOneTv;
    @BindView(R.id.type_two_tv)
    TextView typeTwoTv;
    @BindView(R.id.type_three_tv)
    TextView typeThreeTv;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;

    /**
     * 为 true 时，下次 onResume 若已登录则重新请求订单数量
     */
    public static boolean pendingLoginRefresh = false;

    @Override
    protected BaseAction createAction() {
        return createMainAction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding has to happen before afterViewCreated so that any setup it triggers finds the
        // @BindView fields already set.
        ButterKnife.bind(this, rootView);
        afterViewCreated();
        return rootView;
    }

    /**
     * Keeps the context and activity, which later start activities, read preferences and query the
     * package manager.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getContext();
        mActivity = activity;
    }

    protected MainAction createMainAction() {
        return new MainAction(this, getContext());
    }

    /**
     * init must run before loadView, because loadView attaches listeners to the adapters that init
     * creates; the other order would hit null adapters.
     */
    @Override
    protected void initialize() {
        init();
        initTitleBar();
        loadView();
    }

    @Override
    protected void init() {
        super.init();
        // Marks the footer as having no more data, so pull-up loading never asks for more; the
        // whole page comes from one request.
        refreshLayout.finishLoadMoreWithNoMoreData();
        bannerAdapter = new Banner();
        banner_main.setAdapter(bannerAdapter);
        shopTypeAdapter = new ShopTypeAdapter(getActivity());
        rv_type.setAdapter(shopTypeAdapter);
        secondsKillAdapter = new SecondsKillAdapter(getActivity());
        // The flash-sale row scrolls sideways; the advert and product lists are vertical.
        LinearLayoutManager l = new LinearLayoutManager(getActivity());
        l.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_seconds_kill.setLayoutManager(l);
        rv_seconds_kill.setAdapter(secondsKillAdapter);
        advertisingAdapter = new AdvertisingAdapter(getActivity());
        rv_advertising.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_advertising.setAdapter(advertisingAdapter);

        firstShopAdapter = new ShopAdapter(getActivity());
        secondShopAdapter = new ShopAdapter(getActivity());
        thirdShopAdapter = new ShopAdapter(getActivity());
        rv_first_shop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_second_shop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_third_shop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_first_shop.setAdapter(firstShopAdapter);
        rv_second_shop.setAdapter(secondShopAdapter);
        rv_third_shop.setAdapter(thirdShopAdapter);
        // With nested scrolling off, these inner lists don't take scroll events themselves and the
        // page scrolls as a single unit inside the refresh layout.
        rv_third_shop.setNestedScrollingEnabled(false);
        rv_first_shop.setNestedScrollingEnabled(false);
        rv_second_shop.setNestedScrollingEnabled(false);
        rv_advertising.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadView() {
        super.loadView();
        // The click position indexes the parallel lists bannerUrls and bannerUrlTypes, which
        // onMainData fills in banner order; for type "1" the url holds a product id and for "4" a
        // category id, both parsed as decimal integers, while "3" and unknown types do nothing.
        banner_main.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                L.e("lghl",bannerUrls.get(position));
                // Auto play stops on a tap; onResume and onFragmentVisibleChange start it again.
                banner_main.stopAutoPlay();
                switch (bannerUrlTypes.get(position)){
                    //1为商品，2为外链，4为分类
                    case "1":
                        Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(bannerUrls.get(position)));
                        context.startActivity(intent);
                        break;
                    case "3":
                        break;
                    case "2":
                        openUrl(bannerUrls.get(position));
                        break;
                    case "4":
                        Intent intentCat = new Intent(getActivity(), ShopListActivity.class);
                        intentCat.putExtra("classifyId",Integer.parseInt(bannerUrls.get(position)));
                        getActivity().startActivity(intentCat);
                        break;
                }
            }
        });
        // Theme taps need a network first; types 1 to 5 open the shop list with the type and name,
        // 6 opens flash sale, 7 invitation, 9 offline shops, 10 a category list whose classifyId
        // must parse as an integer, and any other type, such as 8, is ignored.
        shopTypeAdapter.setClickListener(new ShopTypeAdapter.OnClickListener() {
            @Override
            public void onItemClick(MainDto.DataBean.ThemeListBean item) {
                if (!CheckNetwork.checkNetwork(getActivity())) {
                    showToast(R.string.car_tip_12);
                    return;
                }
                switch (item.getType()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        Intent intent = new Intent(getActivity(), ShopListActivity.class);
                        intent.putExtra("type", item.getType());
                        intent.putExtra("name",item.getName());
                        getActivity().startActivity(intent);
                        break;
                    case 6:
                        Intent intents = new Intent(context, SecondsKillActivity.class);
                        // isUnOpen is true when the last main-data response held no flash-sale
                        // products, since size stores that count.
                        intents.putExtra("isUnOpen",size == 0);
                        startActivity(intents);
                        break;
                    case 7:
                        jumpActivityNotFinish(context, InvitationActivity.class);
                        break;
                    case 9:
                        jumpActivityNotFinish(context, OfflineBusinessesActivity.class);
                        break;
                    case 10:
                        Intent intentCat = new Intent(getActivity(), ShopListActivity.class);
                        intentCat.putExtra("classifyId",Integer.parseInt(item.getClassifyId()));
                        getActivity().startActivity(intentCat);
                        break;

                }
            }
        });
        // Advert taps switch on the numeric url type: 1 opens a product and 4 a category, each
        // only when the url is non-empty and then parsed as an integer, 2 opens the url as a link,
        // and 3 or other types do nothing.
        advertisingAdapter.setClickListener(new AdvertisingAdapter.OnClickListener() {
            @Override
            public void onItemClick(MainDto.DataBean.AdvertMapBean.AdvertListBean advertisingDto) {
                switch (advertisingDto.getUrlType()) {
                        case 1:
                            //1为商品，
                            if (!TextUtils.isEmpty(advertisingDto.getUrl())) {
                                Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                                intent.putExtra("id", Integer.parseInt(advertisingDto.getUrl()));
                                // Product detail opened from an advert also carries Position 1,
                                // which the banner and list paths don't send.
                                intent.putExtra("Position", 1);
                                context.startActivity(intent);
                            }
                            break;
                        case 2:
                            openUrl(advertisingDto.getUrl());
                            break;
                        case 3:
                            break;
                        case 4:
                            //4为分类
                            if (!TextUtils.isEmpty(advertisingDto.getUrl())) {
                                Intent intent = new Intent(getContext(), ShopListActivity.class);
                                intent.putExtra("classifyId",Integer.parseInt(advertisingDto.getUrl()));
                                context.startActivity(intent);
                            }
                            break;
                }
            }
        });
        // Pull-up just closes the footer at once; pull-down reloads main data when online, and
        // otherwise closes the header at once, because no response will arrive to call
        // finishRefresh.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (CheckNetwork.checkNetwork(getActivity())) {
                    // Auto play pauses during the reload and is started again in onMainData when
                    // banners come back.
                    banner_main.stopAutoPlay();
                    loadMainData();
                } else {
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });

        // The three product adapters all hold FirstProductsBean items, so the same cast and id
        // extra are used for each; without a network only a toast is shown.
        firstShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CheckNetwork.checkNetwork(getActivity())) {
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("id", ((MainDto.DataBean.FirstProductsBean) firstShopAdapter.getData().get(position)).getId());
                    startActivity(intent);
                } else {
                    showToast(R.string.car_tip_12);
                    return;
                }
            }
        });
        secondShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CheckNetwork.checkNetwork(getActivity())) {
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("id", ((MainDto.DataBean.FirstProductsBean) secondShopAdapter.getData().get(position)).getId());
                    startActivity(intent);
                } else {
                    showToast(R.string.car_tip_12);
                    return;
                }


            }
        });
        thirdShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CheckNetwork.checkNetwork(getActivity())) {
                    Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("id", ((MainDto.DataBean.FirstProductsBean) thirdShopAdapter.getData().get(position)).getId());
                    startActivity(intent);
                } else {
                    showToast(R.string.car_tip_12);
                    return;
                }
            }
        });
        // Flash-sale taps pass isKill, the id and the pid, and the screen opens only while stock
        // is above zero; items at zero stock are tapped with no effect.
        secondsKillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("isKill", true);
                MainDto.DataBean.SeckillProductDTOSBean seckillProductDTOSBean = (MainDto.DataBean.SeckillProductDTOSBean) secondsKillAdapter.getData().get(position);
                intent.putExtra("id", seckillProductDTOSBean.getId());
                intent.putExtra("pid",seckillProductDTOSBean.getPid());
                if (seckillProductDTOSBean.getStore() > 0)
                    context.startActivity(intent);


            }
        });
    }

    /**
     * Opens the url through ACTION_VIEW; any exception, such as no app able to handle the uri, is
     * caught and printed, so a bad link never takes the fragment down.
     */
    private void openUrl(String url) {

        try {
            L.e("xx","url "+url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * One handler for the search bar, the flash-sale header, the message entry and the reload
     * button of the no-network placeholder.
     */
    @OnClick({R.id.ll_search,R.id.ll_seconds_kill,R.id.message_tv,R.id.tv_reload})
    void onclick(View view){
        switch (view.getId()){
            case R.id.ll_search:
                if (!CheckNetwork.checkNetwork(getActivity())) {
                    showToast(R.string.car_tip_12);
                    return;
                }
                jumpActivityNotFinish(context,SearchActivity.class);
                break;
            case R.id.ll_seconds_kill:
                Intent intents = new Intent(context, SecondsKillActivity.class);
                intents.putExtra("isUnOpen",size == 0);
                startActivity(intents);
                break;
            case R.id.message_tv:
                if (!CheckNetwork.checkNetwork(getActivity())) {
                    showToast(R.string.car_tip_12);
                    return;
                }
                // Messages need a login; without one the login screen opens and the fragment stays
                // in the back stack.
                if (!MySp.isLogin(context)) {
                    jumpActivityNotFinish(context,LoginActivity.class);
                    return;
                }

                Intent intent = new Intent(context, MessageMainActivity.class);
                // isShow tells the message screen whether the last count from onOrderCount was
                // non-zero.
                intent.putExtra("isShow", messageNum != 0);
                startActivity(intent);
                break;
            // Reload goes through loadMainData, so with the network still down the placeholder
            // simply stays.
            case R.id.tv_reload:
                loadMainData();
                break;
        }
    }

    /**
     * Keeps fragmentVisible for onError, which shows toasts only while it is true, and ties banner
     * playback and event subscription to visibility; the status bar reset assumes the host is a
     * MainActivity.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        L.e("lgh", "isVisible  = " + isVisible);
        banner_main.startAutoPlay();
        ((MainActivity) getActivity()).resetStatusBar();
        fragmentVisible = isVisible;
        if (isVisible) {
            L.e("lsh", "jjjjjjjjjjjjjjjjjjjjjjMainFragment");
            if (baseAction != null) {
                ((MainAction) baseAction).subscribeEvents();
            }
            banner_main.startAutoPlay();
            // The badge is hidden when logged out, because onOrderCount, the only place that shows
            // it, is only requested while logged in.
            if (!MySp.isLogin(getActivity())) {
                messageNumTv.setVisibility(View.INVISIBLE);
            }
        } else {
            banner_main.stopAutoPlay();
        }
    }

    /**
     * Online, the request result arrives later in onMainData or onError; offline, the content is
     * swapped for the no-network placeholder with its reload button.
     */
    public void loadMainData() {
        if (CheckNetwork.checkNetwork(getContext())) {
            ((MainAction) baseAction).requestMainData();
        } else {
            visLoadNoNetworkView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        }
    }

    /**
     * These four lists run in parallel by banner index; onMainData replaces them with new ones
     * together and the banner click handler reads them by position.
     */
    List<String> bannerImages = new ArrayList<>();
    List<String> bannerTitles = new ArrayList<>();
    List<String> bannerUrls = new ArrayList<>();
    List<String>  bannerUrlTypes = new ArrayList<>();
    Banner bannerAdapter;
    ShopTypeAdapter shopTypeAdapter;
    SecondsKillAdapter secondsKillAdapter;
    AdvertisingAdapter advertisingAdapter;
    ShopAdapter firstShopAdapter;
    ShopAdapter secondShopAdapter;
    ShopAdapter thirdShopAdapter;
    /**
     * One callback object serves as both the download and the check callback of every update
     * started from startUpdate.
     */
    ToastCallback updateCallback = new ToastCallback();
    /**
     * Only one countdown may run; onMainData cancels the old timer before making a new one, and
     * onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;
    /**
     * Number of flash-sale products in the latest response, 0 until the first one arrives; it
     * drives the isUnOpen extra.
     */
    int size = 0;
    boolean needsRetry = false, fragmentVisible;

    /**
     * Each section is filled only when its list is non-empty; empty banner, theme, advert and
     * product lists leave the views and data from before unchanged, while the flash-sale block is
     * hidden explicitly when it is empty.
     */
    @Override
    public void onMainData(MainDto mainDto) {
        loadDiss();
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.finishRefresh();
        visLoadDataView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        if (mainDto.getData().getBanners().size() != 0) {
            banner_main.setVisibility(View.VISIBLE);
            bannerImages = new ArrayList<>();
            bannerTitles = new ArrayList<>();
            bannerUrls = new ArrayList<>();
            bannerUrlTypes = new ArrayList<>();
            for (int i = 0; i < mainDto.getData().getBanners().size(); i++) {
                MainDto.DataBean.BannersBean assets = mainDto.getData().getBanners().get(i);
                bannerImages.add(assets.getImage());
                // Titles are all empty strings; they only pad the list so that setData gets one
                // title per image.
                bannerTitles.add("");
                bannerUrls.add(assets.getUrl());
                bannerUrlTypes.add(""+assets.getUrlType());
            }
            banner_main.setData(bannerImages, bannerTitles);
            banner_main.startAutoPlay();
        }
        if (mainDto.getData().getThemeList().size() != 0) {
            rv_type.setVisibility(View.VISIBLE);
            // The grid uses one column per theme, up to 4; for example 3 themes give 3 columns and
            // 6 themes give 4 columns over two rows.
            if (mainDto.getData().getThemeList().size()>=4){
                rv_type.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            }else {
                rv_type.setLayoutManager(new GridLayoutManager(getActivity(), mainDto.getData().getThemeList().size()));
            }
            shopTypeAdapter.replaceData(mainDto.getData().getThemeList());
        }
        List<MainDto.DataBean.AdvertMapBean> listBeans = mainDto.getData().getAdvertMap();
        if (listBeans.size() != 0) {
            rv_advertising.setVisibility(View.VISIBLE);
            // Advert groups with an empty advert list are dropped so that no empty block is shown;
            // if all are dropped the adapter gets an empty list.
            List<MainDto.DataBean.AdvertMapBean> newLis = new ArrayList<>();
            for (MainDto.DataBean.AdvertMapBean bean:listBeans){
                if (bean.getAdvertList().size()>0)
                newLis.add(bean);
            }
            advertisingAdapter.replaceData(newLis);
        }
        if (mainDto.getData().getFirstProducts().size() != 0) {
            ll_first_shop.setVisibility(View.VISIBLE);
            firstShopAdapter.replaceData(mainDto.getData().getFirstProducts());
            // Each section heading comes from the type name of its first product, so every product
            // in a section is expected to share that type.
            typeOneTv.setText(mainDto.getData().getFirstProducts().get(0).getTypeName());
        }
        if (mainDto.getData().getSecondProducts().size() != 0) {
            ll_second_shop.setVisibility(View.VISIBLE);
            secondShopAdapter.replaceData(mainDto.getData().getSecondProducts());
            typeTwoTv.setText(mainDto.getData().getSecondProducts().get(0).getTypeName());
        }
        if (mainDto.getData().getThreeProducts().size() != 0) {
            ll_third_shop.setVisibility(View.VISIBLE);
            thirdShopAdapter.replaceData(mainDto.getData().getThreeProducts());
            typeThreeTv.setText(mainDto.getData().getThreeProducts().get(0).getTypeName());
        }
        size = mainDto.getData().getSeckillProductDTOS().size();
        L.e("lsh-seckill", "size=" + size);
        if (size != 0) {
            ll_seconds_kill.setVisibility(View.VISIBLE);
            rv_seconds_kill.setVisibility(View.VISIBLE);
            List<MainDto.DataBean.SeckillProductDTOSBean> seckillProductDTOBeanS = mainDto.getData().getSeckillProductDTOS();
            secondsKillAdapter.replaceData(seckillProductDTOBeanS);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Counts down getCountdownTime milliseconds and ticks every second; the remaining time
            // is split into days, hours, minutes and seconds, and the days are folded into the
            // hour label.
            countDownTimer = new CountDownTimer(mainDto.getData().getCountdownTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long leftTime = millisUntilFinished;

                    long day = leftTime / (24 * 60 * 60 * 1000);
                    long hour = (leftTime - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                    long minute = (leftTime - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
                    long second = (leftTime - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;


                    // Example: 90,061,000 ms left gives day 1, hour 1, minute 1, second 1, so the
                    // labels read "25", "01", "01"; prefixing the int 0 to a string pads single
                    // digits, and hours are never capped at two digits.
                    String hors = "" + (day * 24 + hour);
                    if (hors.length() == 1) {
                        hors = 0 + hors;
                    }
                    String min = "" + minute;
                    if (min.length() == 1) {
                        min = 0 + min;
                    }
                    String sor = "" + second;
                    if (sor.length() == 1) {
                        sor = 0 + sor;
                    }
                    L.e("时间", hors + "-" + min + "-" + sor);
                    updateCountdownText(hors, min, sor);
                }

                // At zero the labels show 00 and main data is fetched again, which starts the next
                // round with a new countdown from the server.
                @Override
                public void onFinish() {
                    updateCountdownText("00", "00", "00");
                    loadMainData();
                }
            };
            countDownTimer.start();
        } else {
            rv_seconds_kill.setVisibility(View.GONE);
            ll_seconds_kill.setVisibility(View.GONE);
        }
        // Version and order-count requests are only made after main data has arrived, so a failed
        // main request also skips them.
        if (CheckNetwork.checkNetwork(getContext())) {
            ((MainAction) baseAction).requestVersionUpdate();
            if (MySp.isLogin(getActivity())) {
                ((MainAction) baseAction).requestOrderCount();
            }
        }

    }

    private void updateCountdownText(String hors, String min, String sor) {
        tv_time_h.setText(hors);
        tv_time_m.setText(min);
        tv_time_s.setText(sor);
    }

    /**
     * The installed versionCode comes from the package manager and stays 0 if the lookup fails;
     * the dialog shows only when the server version beats both it and the saved version.
     */
    @Override
    public void onUpdateData(UpdateDto updateDto) {
        String downloadUrl = updateDto.getData().getDownloadUrl();
        int versionNum = updateDto.getData().getVersionNum();
        String versionName = updateDto.getData().getVersionName();
        L.e("updataSuccessful", "versionNum = " + versionNum);
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            code = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        L.e("updataSuccessful", "getSDKVersionNumber() = " + getSDKVersionNumber());
        // Saving the number before the dialog shows means each server version prompts once:
        // installed 10, saved 11, server 12 shows and saves 12, and the next response with 12
        // fails 12 > 12 and stays silent.
        if (versionNum > code && versionNum > MySp.getSavedVersionNum(mActivity)) {
            MySp.saveVersionNum(mActivity, versionNum);
            showUpdateDialog(updateDto.getData().getIntroduce(), downloadUrl, versionNum, versionName);
        }
    }
    /**
     * Last positive message count; a zero count hides the badge but leaves this value unchanged.
     */
    int messageNum = 0;
    @Override
    public void onOrderCount(OrderCountDto orderCountDto) {
        if (orderCountDto.getData().getMessageNum() > 0) {
            messageNumTv.setVisibility(View.VISIBLE);
            messageNum = orderCountDto.getData().getMessageNum();
            String num = "" + messageNum;
            // Counts of three or more digits show as "99+": 7 shows "7", 99 shows "99", 150 shows
            // "99+".
            if (num.length() > 2) {
                num = "99+";
            }
            messageNumTv.setText(num);
        } else {
            messageNumTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Codes 502 and -1 only set needsRetry and show nothing; other errors show their message as a
     * toast only while the fragment is visible.
     */
    @Override
    public void onError(String message, int code) {
        loadDiss();
        if (code == 502 || code == -1) {
            needsRetry = true;
        } else {
            if (fragmentVisible) {
                L.e("lghl", "main  " + message);
                showToast(message);
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e("lgh", "onResume  = " + true);
        banner_main.startAutoPlay();

        // The static flag lets other screens ask for a fresh message count after a login; it is
        // cleared only when a login is present, so while logged out it waits for a later resume.
        if (pendingLoginRefresh && MySp.isLogin(mActivity)) {
            pendingLoginRefresh = false;
            ((MainAction) baseAction).requestOrderCount();
        }

        // Events are subscribed here and unsubscribed in onPause, keeping the subscription bound
        // to the resumed state.
        if (baseAction != null) {
            ((MainAction) baseAction).subscribeEvents();
        }
        // Every resume fetches main data again, which rebuilds all sections and restarts the
        // countdown.
        loadMainData();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner_main.stopAutoPlay();
        needsRetry = true;
        if (baseAction != null) {
            ((MainAction) baseAction).unsubscribeEvents();
        }
    }

    /**
     * Cancelling stops onTick and onFinish from touching views or starting new requests after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Tapping outside or "next" only closes the dialog; because onUpdateData already saved this
     * version, it won't be offered again unless a newer one comes.
     */
    private void showUpdateDialog(String introduce, String downloadUrl, int versionNum, String versionName) {
        //弹出系统更新弹窗
        final Dialog dialog = new Dialog(getActivity(), R.style.MY_AlertDialog);
        dialog.setCanceledOnTouchOutside(true);
        // 设置它的ContentView
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_updata, null);
        XRichText xrichTxt = inflate.findViewById(R.id.xrich_txt);
        setRichText(xrichTxt, introduce);
        TextView tv_next = inflate.findViewById(R.id.tv_next);
        TextView tv_updata = inflate.findViewById(R.id.tv_updata);

        tv_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpdate(downloadUrl, versionNum, versionName);
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Moves the centred dialog 20 pixels along the y axis from its centred spot.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * Failures while rendering the introduction are logged and the dialog still shows, just
     * without that text.
     */
    private void setRichText(XRichText xrichTxt, String html) {
        try {
            xrichTxt.callback(new BaseClickCallback() {
                @Override
                public boolean onLinkClick(String url) {
                    return true;
                }

                @Override
                public void onImageClick(List<String> urlList, int position) {
                    super.onImageClick(urlList, position);
                }

                @Override
                public void onFix(XRichText.ImageHolder holder) {
                    super.onFix(holder);
                }

                @Override
                public void onLoadFirstVisIMG() {

                }
            }).text(fixRichHtml(html));
        } catch (Exception e) {
            L.e("lgh", e.toString());
        }
    }

    /**
     * Strips a literal backslash-b that follows an opening paragraph tag; the escaped backslash
     * makes this a plain two-character match, not a regex word boundary.
     */
    private String fixRichHtml(String text) {
        L.d("lghlgh", text);
        return text.replace("<p>\\b", "<p>");
    }

    /**
     * The Update is built here from the server values instead of by a check request, and
     * launchDownload goes straight to downloading it with the notifiers set on the builder.
     */
    public void startUpdate(String downloadUrl, int versionNum, String versionName) {
        UpdateBuilder builder = UpdateBuilder.create();
        builder.setDownloadCallback(updateCallback);
        builder.setCheckCallback(updateCallback);
        // On API 26 and up a separate download notifier is used, matching the notification changes
        // that came with Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setDownloadNotifier(new NotificationForODownloadCreator());
        } else {
            builder.setDownloadNotifier(new NotificationDownloadCreator());
        }
        builder.setInstallNotifier(new NotificationInstallCreator());
        /**自定义数据 Update，手动启动更新**/
        Update update = new Update();
        update.setUpdateUrl(downloadUrl);
        update.setVersionCode(versionNum);
        update.setVersionName(versionName);
        update.setUpdateContent("");
        // Not forced and not ignorable, with no md5 set, so the downloaded file isn't checked
        // against a hash.
        update.setForced(false);
        update.setIgnore(false);
        update.setMd5(null);
        Launcher.getInstance().launchDownload(update, builder);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
