/*
 * Wires a ShopDetailActivity's widgets and click handling to the views of an inflated layout
 * through ButterKnife, and tears that wiring down again. The constructor looks up every view by
 * its R.id, stores it into the activity's fields, and attaches a click listener to seven of them.
 * All seven listeners forward to the one method target.onClick, so the activity must tell the
 * clicks apart by the View it receives. unbind is the only way back. It empties the activity's
 * view fields and detaches the seven listeners, and it may run only once per binding.
 */
package com.selrolin.ysdj.ui.main.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrolin.ysdj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and set to null in unbind, which is how a
   * repeated unbind is detected.
   */
  private ShopDetailActivity target;

  /**
   * The raw views that got click listeners are kept here because the activity's own fields are
   * nulled in unbind, and these references are still needed to detach the listeners afterwards.
   */
  private View shopSpecificationRlView;
  private View evaluteRlView;
  private View llServiceCallView;
  private View llCollectionCallView;
  private View llShopCallView;
  private View tvShareCarView;
  private View tvShopBuyView;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong class. A layout
   * missing any of these ids therefore fails here, before the activity uses a single field.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view, so the find, cast, store and listener steps
    // must stay together in that order for each view.
    View view;
    // The quoted description is what appears in the exception message when the lookup or the type
    // check fails. It names the field so the broken binding can be found.
    target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
    target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.llNonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'llNonetwork'", LinearLayout.class);
    target.evaluteTv = Utils.findRequiredViewAsType(source, R.id.evalute_tv, "field 'evaluteTv'", TextView.class);
    target.specificationTv = Utils.findRequiredViewAsType(source, R.id.specification_tv, "field 'specificationTv'", TextView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    target.shopCarTv = Utils.findRequiredViewAsType(source, R.id.shop_car_tv, "field 'shopCarTv'", TextView.class);
    target.choseProgressBar = Utils.findRequiredViewAsType(source, R.id.chose_progress_bar, "field 'choseProgressBar'", ProgressBar.class);
    target.choseRlLoadingMusic = Utils.findRequiredViewAsType(source, R.id.chose_rl_loading_music, "field 'choseRlLoadingMusic'", RelativeLayout.class);
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", BGABanner.class);
    target.currentPriceTv = Utils.findRequiredViewAsType(source, R.id.current_price_tv, "field 'currentPriceTv'", TextView.class);
    // The lookup and the cast are split so the untyped View can be both cast into the field and
    // stored in shopSpecificationRlView for unbind. The description names the onClick method as
    // well, because the view is needed for both.
    view = Utils.findRequiredView(source, R.id.shop_specification_rl, "field 'shopSpecificationRl' and method 'onClick'");
    target.shopSpecificationRl = Utils.castView(view, R.id.shop_specification_rl, "field 'shopSpecificationRl'", RelativeLayout.class);
    shopSpecificationRlView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another before its reset
    // runs, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view holds the activity until unbind
        // clears the listener.
        target.onClick(p0);
      }
    });
    // Same find, cast, store and listen sequence as above, for the evaluation row.
    view = Utils.findRequiredView(source, R.id.evalute_rl, "field 'evaluteRl' and method 'onClick'");
    target.evaluteRl = Utils.castView(view, R.id.evalute_rl, "field 'evaluteRl'", RelativeLayout.class);
    evaluteRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewEvaluate = Utils.findRequiredViewAsType(source, R.id.recyclerView_evaluate, "field 'recyclerViewEvaluate'", RecyclerView.class);
    target.xRichText = Utils.findRequiredViewAsType(source, R.id.xRichText, "field 'xRichText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The next three rows are wired the same way, each keeping its raw view in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_service_call, "field 'llServiceCall' and method 'onClick'");
    target.llServiceCall = Utils.castView(view, R.id.ll_service_call, "field 'llServiceCall'", LinearLayout.class);
    llServiceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_call, "field 'llCollectionCall' and method 'onClick'");
    target.llCollectionCall = Utils.castView(view, R.id.ll_collection_call, "field 'llCollectionCall'", LinearLayout.class);
    llCollectionCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_call, "field 'llShopCall' and method 'onClick'");
    target.llShopCall = Utils.castView(view, R.id.ll_shop_call, "field 'llShopCall'", LinearLayout.class);
    llShopCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both bottom-bar text views also route to target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_share_car, "field 'tvShareCar' and method 'onClick'");
    target.tvShareCar = Utils.castView(view, R.id.tv_share_car, "field 'tvShareCar'", TextView.class);
    tvShareCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_buy, "field 'tvShopBuy' and method 'onClick'");
    target.tvShopBuy = Utils.castView(view, R.id.tv_shop_buy, "field 'tvShopBuy'", TextView.class);
    tvShopBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.expressTv = Utils.findRequiredViewAsType(source, R.id.express_tv, "field 'expressTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
    target.detailBottomLl = Utils.findRequiredViewAsType(source, R.id.detail_bottom_ll, "field 'detailBottomLl'", LinearLayout.class);
    // topView is stored as a plain View, so no type check is made for it.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.seckillLl = Utils.findRequiredViewAsType(source, R.id.seckill_ll, "field 'seckillLl'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Field and id names don't always match here, for example ll_evalute fills evaluteLL and
    // rl_shop_detail fills shaopDetailRl. When renaming, match the R.id, not the field name.
    target.evaluteLL = Utils.findRequiredViewAsType(source, R.id.ll_evalute, "field 'evaluteLL'", LinearLayout.class);
    target.kimsSecuritiesTv = Utils.findRequiredViewAsType(source, R.id.tv_Kims_securities, "field 'kimsSecuritiesTv'", TextView.class);
    target.eggLl = Utils.findRequiredViewAsType(source, R.id.ll_egg, "field 'eggLl'", LinearLayout.class);
    target.djPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_dj_price, "field 'djPriceTv'", TextView.class);
    target.thirdLl = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'thirdLl'", LinearLayout.class);
    target.priceThirdTv = Utils.findRequiredViewAsType(source, R.id.tv_price_third, "field 'priceThirdTv'", TextView.class);
    target.originalPriceThirdTv = Utils.findRequiredViewAsType(source, R.id.tv_original_price_third, "field 'originalPriceThirdTv'", TextView.class);
    target.priceThirdVipTv = Utils.findRequiredViewAsType(source, R.id.tv_price_third_vip, "field 'priceThirdVipTv'", TextView.class);
    target.shaopDetailRl = Utils.findRequiredViewAsType(source, R.id.rl_shop_detail, "field 'shaopDetailRl'", RelativeLayout.class);
    target.makeLl = Utils.findRequiredViewAsType(source, R.id.ll_make, "field 'makeLl'", LinearLayout.class);
    target.makeTv = Utils.findRequiredViewAsType(source, R.id.tv_make, "field 'makeTv'", TextView.class);
    target.text_seckill_tv = Utils.findRequiredViewAsType(source, R.id.text_seckill_tv, "field 'text_seckill_tv'", TextView.class);
    target.tv_time_h = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tv_time_h'", TextView.class);
    target.tv_time_m = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tv_time_m'", TextView.class);
    target.tv_time_s = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tv_time_s'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing fields, so it no longer keeps the
    // activity reachable.
    this.target = null;

    // Every field the constructor assigned is reset to null, letting the destroyed view tree be
    // collected even while the activity object lives on.
    target.ivPlaceholderImage = null;
    target.tvPlaceholderTip = null;
    target.rlRootView = null;
    target.llNonetwork = null;
    target.evaluteTv = null;
    target.specificationTv = null;
    target.selectTv = null;
    target.shopCarTv = null;
    target.choseProgressBar = null;
    target.choseRlLoadingMusic = null;
    target.fTitleTv = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.bannerDetail = null;
    target.currentPriceTv = null;
    target.shopSpecificationRl = null;
    target.evaluteRl = null;
    target.recyclerViewEvaluate = null;
    target.xRichText = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.llServiceCall = null;
    target.llCollectionCall = null;
    target.llShopCall = null;
    target.tvShareCar = null;
    target.tvShopBuy = null;
    target.shareTv = null;
    target.expressTv = null;
    target.originalPriceTv = null;
    target.detailBottomLl = null;
    target.topView = null;
    target.seckillLl = null;
    target.nameTv = null;
    target.evaluteLL = null;
    target.kimsSecuritiesTv = null;
    target.eggLl = null;
    target.djPriceTv = null;
    target.thirdLl = null;
    target.priceThirdTv = null;
    target.originalPriceThirdTv = null;
    target.priceThirdVipTv = null;
    target.shaopDetailRl = null;
    target.makeLl = null;
    target.makeTv = null;
    target.text_seckill_tv = null;
    target.tv_time_h = null;
    target.tv_time_m = null;
    target.tv_time_s = null;

    // Each listener is detached before the stored view is dropped. Without that step, a view that
    // outlives the activity would still call target.onClick through the captured reference.
    shopSpecificationRlView.setOnClickListener(null);
    shopSpecificationRlView = null;
    evaluteRlView.setOnClickListener(null);
    evaluteRlView = null;
    llServiceCallView.setOnClickListener(null);
    llServiceCallView = null;
    llCollectionCallView.setOnClickListener(null);
    llCollectionCallView = null;
    llShopCallView.setOnClickListener(null);
    llShopCallView = null;
    tvShareCarView.setOnClickListener(null);
    tvShareCarView = null;
    tvShopBuyView.setOnClickListener(null);
    tvShopBuyView = null;
  }
}
