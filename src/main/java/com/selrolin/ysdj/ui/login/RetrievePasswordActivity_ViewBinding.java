/*
 * Binds the views of RetrievePasswordActivity from a source view and sends clicks on the show
 * icon, clear icon and submit button to its onclick method. The constructor looks up each required
 * view by id and stores it into the activity's fields. unbind reverses this by nulling those
 * fields and detaching the three click listeners. It may run once, because a second call finds
 * target already null and throws IllegalStateException.
 */
package com.selrolin.ysdj.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.ysdj.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewPasswordShow;

  private View viewPasswordClear;

  private View viewLogin;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    target.fTvRight = Utils.findRequiredViewAsType(source, R.id.f_tv_right, "field 'fTvRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View for the listener, then cast to ImageView for the field; a missing
    // id or wrong type fails with the quoted field text.
    view = Utils.findRequiredView(source, R.id.iv_password_show, "field 'ivPasswordShow' and method 'onclick'");
    target.ivPasswordShow = Utils.castView(view, R.id.iv_password_show, "field 'ivPasswordShow'", ImageView.class);
    viewPasswordShow = view;
    // A DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // on submit reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'ivPasswordClear' and method 'onclick'");
    target.ivPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
    viewPasswordClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onclick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated unbind throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.fTvRight = null;
    target.toolbar = null;
    target.ivPasswordShow = null;
    target.ivPasswordClear = null;
    target.etPassword = null;
    target.tvLogin = null;

    viewPasswordShow.setOnClickListener(null);
    viewPasswordShow = null;
    viewPasswordClear.setOnClickListener(null);
    viewPasswordClear = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
