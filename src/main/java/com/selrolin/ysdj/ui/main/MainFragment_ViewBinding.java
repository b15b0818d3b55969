/*
 * Uses ButterKnife to find each of MainFragment's views in fragment_main by id and store it in the
 * fragment's matching field. Four views (the seckill header, the search bar, the message icon and
 * the reload button) share one debouncing listener that forwards the clicked view to
 * target.onclick. The constructor must run after the layout is inflated. unbind must run at most
 * once: it clears every field, detaches the four listeners and leaves this binding unusable.
 */
package com.selrolin.ysdj.ui.main;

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

/**
 * Binds MainFragment's views from fragment_main and routes clicks on the search bar, the seckill
 * header, the message icon and the reload button to onclick. unbind reverses all of this.
 */
public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private MainFragment target;

    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View llSecondsKillView;
    /**
     * Held apart from the target's fields, so unbind can detach listeners even from views the
     * fragment never stores.
     */
    private View llSearchView;
    private View messageTvView;
    private View tvReloadView;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;
        // The one listener serves all four views. ButterKnife's debouncing drops a click that
        // arrives before the first click has been handled, so double taps do not open pages twice.
        DebouncingOnClickListener onclick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onclick receives the clicked view and tells the four sources apart by that view.
                target.onclick(p0);
            }
        };
        // findRequiredViewAsType throws IllegalStateException, naming the description string, when
        // the id is missing from the layout or the view has a different type.
        target.banner_main = Utils.findRequiredViewAsType(source, R.id.banner_main, "field 'banner_main'", BGABanner.class);
        target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
        target.ll_seconds_kill = Utils.findRequiredViewAsType(source, R.id.ll_seconds_kill, "field 'll_seconds_kill' and method 'onclick'", LinearLayout.class);
        // The same view is also kept here so its listener can be removed after the fragment's
        // field is nulled.
        llSecondsKillView = target.ll_seconds_kill;
        llSecondsKillView.setOnClickListener(onclick);
        target.rv_seconds_kill = Utils.findRequiredViewAsType(source, R.id.rv_seconds_kill, "field 'rv_seconds_kill'", RecyclerView.class);
        target.rv_advertising = Utils.findRequiredViewAsType(source, R.id.rv_advertising, "field 'rv_advertising'", RecyclerView.class);
        target.ll_first_shop = Utils.findRequiredViewAsType(source, R.id.ll_first_shop, "field 'll_first_shop'", LinearLayout.class);
        target.rv_first_shop = Utils.findRequiredViewAsType(source, R.id.rv_first_shop, "field 'rv_first_shop'", RecyclerView.class);
        target.ll_second_shop = Utils.findRequiredViewAsType(source, R.id.ll_second_shop, "field 'll_second_shop'", LinearLayout.class);
        target.rv_second_shop = Utils.findRequiredViewAsType(source, R.id.rv_second_shop, "field 'rv_second_shop'", RecyclerView.class);
        target.ll_third_shop = Utils.findRequiredViewAsType(source, R.id.ll_third_shop, "field 'll_third_shop'", LinearLayout.class);
        target.rv_third_shop = Utils.findRequiredViewAsType(source, R.id.rv_third_shop, "field 'rv_third_shop'", RecyclerView.class);
        // The field name differs from the layout id tv_message_number; the description string
        // names the field.
        target.messageNumTv = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'messageNumTv'", TextView.class);
        target.tv_time_h = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tv_time_h'", TextView.class);
        target.tv_time_m = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tv_time_m'", TextView.class);
        target.tv_time_s = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tv_time_s'", TextView.class);
        target.ll_nonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'll_nonetwork'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search' and method 'onclick'", LinearLayout.class);
        llSearchView = target.ll_search;
        llSearchView.setOnClickListener(onclick);
        target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
        target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
        target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
        target.typeOneTv = Utils.findRequiredViewAsType(source, R.id.type_one_tv, "field 'typeOneTv'", TextView.class);
        target.typeTwoTv = Utils.findRequiredViewAsType(source, R.id.type_two_tv, "field 'typeTwoTv'", TextView.class);
        target.typeThreeTv = Utils.findRequiredViewAsType(source, R.id.type_three_tv, "field 'typeThreeTv'", TextView.class);
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
        // Only its click is bound; the view is not stored on the fragment.
        messageTvView = Utils.findRequiredView(source, R.id.message_tv, "method 'onclick'");
        messageTvView.setOnClickListener(onclick);
        tvReloadView = Utils.findRequiredView(source, R.id.tv_reload, "method 'onclick'");
        tvReloadView.setOnClickListener(onclick);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // Calling unbind twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the fields are released.
        this.target = null;

        // Nulling the fields lets the fragment drop its view tree once its view is destroyed.
        target.banner_main = null;
        target.rv_type = null;
        target.ll_seconds_kill = null;
        target.rv_seconds_kill = null;
        target.rv_advertising = null;
        target.ll_first_shop = null;
        target.rv_first_shop = null;
        target.ll_second_shop = null;
        target.rv_second_shop = null;
        target.ll_third_shop = null;
        target.rv_third_shop = null;
        target.messageNumTv = null;
        target.tv_time_h = null;
        target.tv_time_m = null;
        target.tv_time_s = null;
        target.ll_nonetwork = null;
        target.refreshLayout = null;
        target.ll_search = null;
        target.tvPlaceholderTip = null;
        target.ivPlaceholderImage = null;
        target.llReload = null;
        target.typeOneTv = null;
        target.typeTwoTv = null;
        target.typeThreeTv = null;
        target.rlRootView = null;

        // The listener captures target, so leaving it attached would keep the fragment reachable
        // through these views.
        llSecondsKillView.setOnClickListener(null);
        llSecondsKillView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        messageTvView.setOnClickListener(null);
        messageTvView = null;
        tvReloadView.setOnClickListener(null);
        tvReloadView = null;
    }
}
