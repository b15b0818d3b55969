/*
 * Wires InviteCodeActivity's views by id into its package-visible fields and routes clicks on
 * have_code_ll, nothave_code_ll and tv_login to its OnClick method through debouncing listeners.
 * The three clickable views are kept in fields of this class so unbind can detach their listeners.
 * unbind nulls all eight bound fields and three listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.selrolin.ysdj.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.ysdj.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {

    private InviteCodeActivity target;

    /**
     * Held only so unbind can remove the click listener; these keep the uncast View rather than
     * the typed field.
     */
    private View haveCodeView;

    private View nothaveCodeView;

    private View loginView;

    @UiThread

    public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the quoted field when the id is absent
        // from the bound layout.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.f_title_tv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);

        // The found view is cast to LinearLayout for the activity's field. The uncast view is the
        // one that receives the listener.
        View view = Utils.findRequiredView(source, R.id.have_code_ll, "field 'haveCodeLl' and method 'OnClick'");
        target.haveCodeLl = Utils.castView(view, R.id.have_code_ll, "field 'haveCodeLl'", LinearLayout.class);
        haveCodeView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick
        // forwards the view, so OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.nothave_code_ll, "field 'nothaveCodeLl' and method 'OnClick'");
        target.nothaveCodeLl = Utils.castView(view, R.id.nothave_code_ll, "field 'nothaveCodeLl'", LinearLayout.class);
        nothaveCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);

        target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'OnClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }


    @CallSuper

    public void unbind() {
        InviteCodeActivity target = this.target;
        // Reading and clearing target before anything else makes a repeated unbind fail before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.toolbar = null;
        target.f_title_tv = null;
        target.haveCodeLl = null;
        target.nothaveCodeLl = null;
        target.etAccount = null;
        target.rlAccount = null;
        target.tvLogin = null;

        // Detaching the listeners stops the views from calling back into the activity after
        // unbinding.
        haveCodeView.setOnClickListener(null);
        haveCodeView = null;
        nothaveCodeView.setOnClickListener(null);
        nothaveCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
