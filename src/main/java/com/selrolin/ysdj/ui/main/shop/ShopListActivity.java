/*
 * Shows a shop's product channels as a row of titles over a pager with one ShopListFragment per
 * channel. onCreate reads the intent extras type, Position, name and classifyId. If classifyId is
 * -1, init asks the action for the channels of type. Otherwise it asks for the product list of
 * that classify id. Whichever callback fires passes the channel list to showChannels, which fills
 * the title adapter and then builds the pager in initViewPager. The static selectedPosition is
 * shared by title clicks, page changes and the pager setup, which keeps the highlighted title and
 * the shown page in step.
 */
package com.selrolin.ysdj.ui.main.shop;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.actions.ShopListAction;
import com.selrolin.ysdj.adapter.ShopListTitleAdapter;
import com.selrolin.ysdj.model.ProductListDto;
import com.selrolin.ysdj.model.ProductTypeDto;
import com.selrolin.ysdj.ui.impl.ShopListView;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.base.MyFragmentPagerAdapter;
import com.lgc.garylianglib.util.cusview.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends UserBaseActivity implements ShopListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    TextView f_title_tv;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.rv_title)
    RecyclerView rv_title;
    @BindView(R.id.my_pager)
    CustomViewPager myPager;
    ShopListTitleAdapter titleAdapter;
    int type;
    String name;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity, so
     * destroying an older instance never clears a newer one.
     */
    public static ShopListActivity instance;
    /**
     * 当前选中的tab的索引
     */
    public static int selectedPosition = 0;
    private ArrayList<Fragment> fragments;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Replaced in initViewPager by the number of channels, and then also used as the offscreen
     * page limit.
     */
    private int pageCount = 5;
    /**
     * Holds the delayed pager setup from initViewPager. onDestroy removes it so it can't run
     * against a destroyed activity.
     */
    private final Handler handler = new Handler();
    /**
     * -1 means the screen was opened by product type rather than by classify id. initViewPager
     * resets it to -1 after use, so later onProductListLoaded calls are ignored.
     */
    int classifyId = -1;

    @Override
    protected BaseAction createAction() {
        return createShopListAction();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_shop_list;
    }

    /**
     * 创建 Action
     *
     * @return ShopListAction
     */
    protected ShopListAction createShopListAction() {
        return new ShopListAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Missing extras default to type 1, tab 0, and no classify id (-1).
        type = getIntent().getIntExtra("type", 1);
        selectedPosition = getIntent().getIntExtra("Position", 0);
        name = getIntent().getStringExtra("name");
        classifyId = getIntent().getIntExtra("classifyId", -1);
        initialize();
        loadView();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view)
                .ad(false)
                .statusBarDarkFont(true, 0.2f)
                .addTag("ShopListActivity")
                .init();
        f_title_tv.setText(name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        titleAdapter = new ShopListTitleAdapter();
        rv_title.setAdapter(titleAdapter);

        L.e("xx", "classifyId " + classifyId);
        // Without a classify id, the channels come from loadProductTypes. With one, they come from
        // loadProductList, and both paths end in showChannels.
        if (classifyId == -1) {
            loadShopList();
        } else {
            if (CheckNetwork.checkNetwork(this)) {
                ((ShopListAction) baseAction).loadProductList(classifyId, -1, 1);
            }
        }
    }

    @Override
    protected void loadView() {
        super.loadView();
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A title click moves the highlight, the shared index and the pager together.
                // Passing false to setCurrentItem switches without the page animation.
                titleAdapter.setIndex(position);
                selectedPosition = position;
                myPager.setCurrentItem(selectedPosition, false);
            }
        });
    }

    public void loadShopList() {
        if (CheckNetwork.checkNetwork(this)) {
            ((ShopListAction) baseAction).loadProductTypes(type);
        }
    }

    /**
     * An empty channel list skips showChannels, leaving the title row empty and the pager without
     * an adapter.
     */
    @Override
    public void onProductTypeLoaded(ProductTypeDto productListDto) {
        //展示频道
        if (productListDto.getData().getChannelList().size() != 0) {
            showChannels(productListDto.getData().getChannelList());
        }
    }

    /**
     * 展示频道列表
     *
     * @param channelListBean 频道列表
     */
    public void showChannels(List<ProductTypeDto.DataBean.ChannelListBean> channelListBean) {
        // Up to four channels share the width as columns of one grid row, so 3 channels give a
        // grid with 3 columns. With 6 channels, a horizontal scrolling list is used. Callers only
        // pass non-empty lists, so the span count is at least 1.
        int size = channelListBean.size();
        if (size <= 4) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, size);
            rv_title.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_title.setLayoutManager(linearLayoutManager);
        }

        // This must come before initViewPager, which builds its pages from titleAdapter.getData().
        titleAdapter.replaceData(channelListBean);

        initViewPager();
    }

    @Override
    public void onProductListLoaded(ProductListDto productListDto) {
        // This only applies when opened by classify id. In that mode the server's typeName
        // replaces the title taken from the name extra.
        if (classifyId != -1) {
            loadDiss();
            //展示频道
            if (productListDto.getData().getChannelList().size() != 0) {
                showChannels(productListDto.getData().getChannelList());
            }
            f_title_tv.setText(productListDto.getData().getTypeName());
        }
    }

    @Override
    public void onError(String message, int code) {
        loadDiss();
        showToast(message);
    }

    /**
     * Builds one fragment per title in adapter order, so pager position i matches title i.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        pageCount = titleAdapter.getData().size();
        for (int i = 0; i < pageCount; i++) {
            ProductTypeDto.DataBean.ChannelListBean listBean = titleAdapter.getData().get(i);
            // In classify mode each page uses its own channel's type. Otherwise every page uses
            // the type from the intent.
            if (classifyId != -1) {
                type = listBean.getType();
            }
            new ShopListFragment();
            ShopListFragment fragment = ShopListFragment.newInstance(listBean.getId(), type, i);
            fragments.add(fragment);
            if (classifyId != -1) {
                // Example: for channel ids 7, 9 and 12 and a classifyId of 9, selectedPosition
                // becomes 1, so the pager opens on the requested category.
                if (listBean.getId() == classifyId) {
                    selectedPosition = i;
                }
            }
        }
        classifyId = -1;
        L.e("lgh", "Position   = " + selectedPosition);
        titleAdapter.setIndex(selectedPosition);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // Swiping to a page updates the shared index and the title highlight, the reverse of the
        // title click handler.
        myPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                L.e("xx", "onPageSelected " + position);
                selectedPosition = position;
                titleAdapter.setIndex(position);
            }
        });

        pagerAdapter.setFragments(fragments);
        myPager.setPagingEnabled(false);
        // The adapter and the starting page are applied 500 ms later, using whatever
        // selectedPosition holds by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                myPager.setAdapter(pagerAdapter);
                myPager.setCurrentItem(selectedPosition, false);
                // A limit equal to the page count keeps every channel's fragment alive once
                // created.
                myPager.setOffscreenPageLimit(pageCount);
                rv_title.scrollToPosition(selectedPosition);
            }
        }, 500);
    }

    /**
     * The action receives events only between onResume and onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((ShopListAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((ShopListAction) baseAction).unsubscribeEvents();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending pager setup if the activity closes within the 500 ms delay.
        handler.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


}
