/*
 * Binds LoginActivity's views by id into its package-visible fields and routes clicks on seven of
 * them to its onclick method through debouncing listeners. fTvRight is looked up but gets no
 * listener here; initTitlebar gives it one. Each clickable view is also kept in a field of this
 * class so unbind can detach it. unbind clears all twelve bound fields and seven listeners, and
 * throws IllegalStateException if called again.
 */
package com.selrolin.ysdj.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.ysdj.R;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the null check there rejects a second unbind.
     */
    private LoginActivity target;

    /**
     * Raw views for the seven click targets, held only so unbind can remove their listeners.
     */
    private View wechatView;

    private View passwordShowView;

    private View passwordClearView;

    private View loginView;

    private View forgotView;

    private View registeredView;

    private View accountClearView;

    @UiThread

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the quoted field and method when the id
        // is missing from the bound layout.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");

        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        // Bound without a click listener; LoginActivity.initTitlebar gives it one that calls
        // finish.
        target.fTvRight = Utils.findRequiredViewAsType(source, R.id.f_tv_right, "field 'fTvRight'", ImageView.class);

        View view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onclick'");
        target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        wechatView = view;
        // Every listener forwards to the same onclick, which switches on the view id. A new
        // clickable view therefore needs both a case there and a listener here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_password_show, "field 'ivPasswordShow' and method 'onclick'");
        target.ivPasswordShow = Utils.castView(view, R.id.iv_password_show, "field 'ivPasswordShow'", ImageView.class);
        passwordShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'ivPasswordClear' and method 'onclick'");
        target.ivPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
        passwordClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onclick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_login_forgot, "field 'tvLoginForgot' and method 'onclick'");
        target.tvLoginForgot = Utils.castView(view, R.id.tv_login_forgot, "field 'tvLoginForgot'", TextView.class);
        forgotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_login_registered, "field 'tvLoginRegistered' and method 'onclick'");
        target.tvLoginRegistered = Utils.castView(view, R.id.tv_login_registered, "field 'tvLoginRegistered'", TextView.class);
        registeredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        // iv_account is the account field's clear button, which is why its view is stored as
        // accountClearView.
        view = Utils.findRequiredView(source, R.id.iv_account, "field 'ivAccount' and method 'onclick'");
        target.ivAccount = Utils.castView(view, R.id.iv_account, "field 'ivAccount'", ImageView.class);
        accountClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }


    @CallSuper

    public void unbind() {
        LoginActivity target = this.target;
        // Fails on a second call before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve fields are nulled so the activity holds no view references after unbinding.
        target.topView = null;
        target.fTitleTv = null;
        target.fTvRight = null;
        target.ivWechat = null;
        target.etAccount = null;
        target.ivPasswordShow = null;
        target.ivPasswordClear = null;
        target.etPassword = null;
        target.tvLogin = null;
        target.tvLoginForgot = null;
        target.tvLoginRegistered = null;
        target.ivAccount = null;

        // Each listener is detached so the views stop calling into the activity, then the view
        // reference is dropped.
        wechatView.setOnClickListener(null);
        wechatView = null;
        passwordShowView.setOnClickListener(null);
        passwordShowView = null;
        passwordClearView.setOnClickListener(null);
        passwordClearView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        forgotView.setOnClickListener(null);
        forgotView = null;
        registeredView.setOnClickListener(null);
        registeredView = null;
        accountClearView.setOnClickListener(null);
        accountClearView = null;
    }
}
