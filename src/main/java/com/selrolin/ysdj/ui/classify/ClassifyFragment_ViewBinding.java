/*
 * Connects ClassifyFragment's bound fields and click handler to views in an inflated layout, and
 * later disconnects them. The constructor looks up each required id and casts it to its field's
 * type. It attaches debouncing click listeners to tv_reload and search_ll that forward to
 * target.OnClick. unbind reverses this by nulling every field and removing both listeners. A
 * second unbind call throws.
 */
package com.selrolin.ysdj.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrolin.ysdj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it. A null here marks the bindings as already cleared.
   */
  private ClassifyFragment target;

  /**
   * Clicked views are kept so unbind can remove their listeners after the fragment's fields are
   * nulled.
   */
  private View viewSearchLl;

  private View viewTvReload;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view has the wrong type. The
    // quoted text names the field in that error.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.classify_tv, "field 'classifyTv'", TextView.class);
    target.recyclerViewGood = Utils.findRequiredViewAsType(source, R.id.recyclerView_good, "field 'recyclerViewGood'", RecyclerView.class);
    target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
    // One lookup serves both the tvReload field and its click method, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'OnClick'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.llNonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'llNonetwork'", LinearLayout.class);
    target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
    target.bannerMain = Utils.findRequiredViewAsType(source, R.id.banner_main, "field 'bannerMain'", BGABanner.class);
    // search_ll binds only the click method, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'OnClick'");
    viewSearchLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.classifyTv = null;
    target.recyclerViewGood = null;
    target.tvPlaceholderTip = null;
    target.tvReload = null;
    target.llReload = null;
    target.rlRootView = null;
    target.llNonetwork = null;
    target.ivPlaceholderImage = null;
    target.bannerMain = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewSearchLl.setOnClickListener(null);
    viewSearchLl = null;
  }
}
