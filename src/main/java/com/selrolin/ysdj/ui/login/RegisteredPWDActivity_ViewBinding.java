/*
 * Looks up each view of RegisteredPWDActivity in the given root and assigns it to the activity's
 * field. Each lookup is required, so a missing id or wrong type stops binding with an error naming
 * the field. Six views also get a DebouncingOnClickListener that forwards to onViewClicked. The
 * binder keeps its own reference to each of those views, so unbind can remove the listeners after
 * it has cleared the activity's fields.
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

// Generated code from Butter Knife. Do not modify!
public class RegisteredPWDActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and a null here marks bindings that are already
   * cleared.
   */
  private RegisteredPWDActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners. The activity
   * fields pointing to the same views are nulled separately.
   */
  private View fTvRightView;

  private View ivPasswordShowView;

  private View ivPasswordClearView;

  private View ivAgainPasswordShowView;

  private View ivAgainPasswordClearView;

  private View tvLoginView;

  @UiThread
  public RegisteredPWDActivity_ViewBinding(final RegisteredPWDActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_tv_right, "field 'fTvRight' and method 'onViewClicked'");
    target.fTvRight = Utils.castView(view, R.id.f_tv_right, "field 'fTvRight'", ImageView.class);
    fTvRightView = view;
    // DebouncingOnClickListener ignores further clicks on the bound views until its posted reset
    // runs, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_password_show, "field 'ivPasswordShow' and method 'onViewClicked'");
    target.ivPasswordShow = Utils.castView(view, R.id.iv_password_show, "field 'ivPasswordShow'", ImageView.class);
    ivPasswordShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'ivPasswordClear' and method 'onViewClicked'");
    target.ivPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
    ivPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_password only gets a field and no click listener, because its changes are handled by the
    // TextWatcher set up in loadView.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_again_password_show, "field 'ivAgainPasswordShow' and method 'onViewClicked'");
    target.ivAgainPasswordShow = Utils.castView(view, R.id.iv_again_password_show, "field 'ivAgainPasswordShow'", ImageView.class);
    ivAgainPasswordShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_again_password_clear, "field 'ivAgainPasswordClear' and method 'onViewClicked'");
    target.ivAgainPasswordClear = Utils.castView(view, R.id.iv_again_password_clear, "field 'ivAgainPasswordClear'", ImageView.class);
    ivAgainPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Steps run in a fixed order: activity fields, then listeners, then target. Calling unbind a
   * second time finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisteredPWDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.fTitleTv = null;
    target.fTvRight = null;
    target.toolbar = null;
    target.ivPasswordShow = null;
    target.ivPasswordClear = null;
    target.etPassword = null;
    target.ivAgainPasswordShow = null;
    target.ivAgainPasswordClear = null;
    target.etAgainPassword = null;
    target.tvLogin = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // held through target.
    fTvRightView.setOnClickListener(null);
    fTvRightView = null;
    ivPasswordShowView.setOnClickListener(null);
    ivPasswordShowView = null;
    ivPasswordClearView.setOnClickListener(null);
    ivPasswordClearView = null;
    ivAgainPasswordShowView.setOnClickListener(null);
    ivAgainPasswordShowView = null;
    ivAgainPasswordClearView.setOnClickListener(null);
    ivAgainPasswordClearView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    this.target = null;
  }
}
