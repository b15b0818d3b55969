/*
 * Binds the title bar views of RetrieveSuccessfulActivity and wires its two buttons to the Onclick
 * method. The buttons have no fields in the activity, so local references are kept here only so
 * that unbind can detach their debounced listeners. unbind clears the three view fields and both
 * listeners, and throws IllegalStateException if it is called a second time.
 */
package com.selrolin.ysdj.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.ysdj.R;

public class RetrieveSuccessfulActivity_ViewBinding implements Unbinder {
  private RetrieveSuccessfulActivity target;

  private View viewToLogin;

  private View viewToMain;

  @UiThread
  public RetrieveSuccessfulActivity_ViewBinding(final RetrieveSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.f_title_tv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);
    // The descriptor names only the method because the button has no field; a missing tv_to_login
    // view fails here with that text.
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'Onclick'");
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_main, "method 'Onclick'");
    viewToMain = view;
    // Both buttons share one Onclick method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrieveSuccessfulActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of reaching listeners that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.toolbar = null;
    target.f_title_tv = null;

    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
    viewToMain.setOnClickListener(null);
    viewToMain = null;
  }
}
