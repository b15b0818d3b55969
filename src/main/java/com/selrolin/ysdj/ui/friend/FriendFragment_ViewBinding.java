/*
 * Looks up FriendFragment's views in the inflated layout, stores them in its package-private
 * fields and routes six clicks to its OnClick method. The constructor must run on the UI thread
 * after inflation, since every lookup is required and a missing or wrongly typed view throws at
 * bind time. unbind reverses this: it clears every field and listener so the fragment holds no
 * views, and a second call throws.
 */
package com.selrolin.ysdj.ui.friend;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.ysdj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private FriendFragment target;

    /**
     * Clicked views are kept here because unbind nulls the fragment's fields but still has to
     * detach their listeners.
     */
    private View qqLlView;
    private View weiboLlView;
    private View friendCircleLlView;
    private View friendLlView;
    private View tvReloadView;
    private View tvLoginView;

    @UiThread
    public FriendFragment_ViewBinding(final FriendFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and is used in the error message if
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.qq_ll, "field 'qqLl' and method 'OnClick'");
        target.qqLl = Utils.castView(view, R.id.qq_ll, "field 'qqLl'", LinearLayout.class);
        qqLlView = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the next main-thread post, then forwards the view to the fragment's OnClick, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weibo_ll, "field 'weiboLl' and method 'OnClick'");
        target.weiboLl = Utils.castView(view, R.id.weibo_ll, "field 'weiboLl'", LinearLayout.class);
        weiboLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.friend_circle_ll, "field 'friendCircleLl' and method 'OnClick'");
        target.friendCircleLl = Utils.castView(view, R.id.friend_circle_ll, "field 'friendCircleLl'", LinearLayout.class);
        friendCircleLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.friend_ll, "field 'friendLl' and method 'OnClick'");
        target.friendLl = Utils.castView(view, R.id.friend_ll, "field 'friendLl'", LinearLayout.class);
        friendLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.ivPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'", ImageView.class);
        target.tvPlaceholderTip = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'OnClick'");
        target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
        tvReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.llReload = Utils.findRequiredViewAsType(source, R.id.ll_reload, "field 'llReload'", LinearLayout.class);
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
        target.llNonetwork = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork, "field 'llNonetwork'", LinearLayout.class);
        target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
        target.refreshLayoutGood = Utils.findRequiredViewAsType(source, R.id.refreshLayout_good, "field 'refreshLayoutGood'", SmartRefreshLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.noLoginLL = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'noLoginLL'", LinearLayout.class);
        // tv_login is bound only for its click, so no fragment field is assigned; tvLoginView is
        // the only reference unbind has to it.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'OnClick'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FriendFragment target = this.target;
        // Guards against a double unbind; target is copied to a local first so the field can be
        // cleared before the fragment's fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer references the old view hierarchy.
        target.qqLl = null;
        target.weiboLl = null;
        target.friendCircleLl = null;
        target.friendLl = null;
        target.ivPlaceholderImage = null;
        target.tvPlaceholderTip = null;
        target.tvReload = null;
        target.llReload = null;
        target.rlRootView = null;
        target.llNonetwork = null;
        target.codeIv = null;
        target.refreshLayoutGood = null;
        target.tv1 = null;
        target.tv2 = null;
        target.codeTv = null;
        target.cardView = null;
        target.noLoginLL = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        qqLlView.setOnClickListener(null);
        qqLlView = null;
        weiboLlView.setOnClickListener(null);
        weiboLlView = null;
        friendCircleLlView.setOnClickListener(null);
        friendCircleLlView = null;
        friendLlView.setOnClickListener(null);
        friendLlView = null;
        tvReloadView.setOnClickListener(null);
        tvReloadView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
