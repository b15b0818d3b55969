/*
 * Connects RegisteredActivity's annotated fields and its onclick handler to the inflated layout,
 * and releases them in unbind. The constructor finds each id in source, checks its type and
 * assigns it to the matching field. The seven clickable views are also kept in private fields and
 * given a listener that forwards to target.onclick. unbind may run only once: it drops the target,
 * nulls all sixteen fields and removes the seven listeners.
 */
package com.selrolin.ysdj.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.ysdj.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Null afterwards marks the bindings as cleared.
   */
  private RegisteredActivity target;

  /**
   * Each view* field keeps a clickable view so that unbind can detach its listener after the
   * target's fields are nulled.
   */
  private View viewIvPasswordClear;

  private View viewTvGetCode;

  private View viewIvUserAgreement;

  private View viewTvUserAgreement;

  private View viewTvLogin;

  private View viewLlTologin;

  private View viewIvAccount;

  /**
   * Must run on the UI thread. A missing id, or a view of the wrong type, makes Utils throw with
   * the quoted field name in the message, so a layout mismatch fails at bind time.
   */
  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: found once, cast into the field, saved, then given
    // its listener.
    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    // fTvRight gets no listener here. Its click handler is set in initTitlebar.
    target.fTvRight = Utils.findRequiredViewAsType(source, R.id.f_tv_right, "field 'fTvRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'ivPasswordClear' and method 'onclick'");
    target.ivPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
    viewIvPasswordClear = view;
    // DebouncingOnClickListener drops repeat clicks that arrive while an earlier one is still
    // being handled, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onclick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_agreement, "field 'ivUserAgreement' and method 'onclick'");
    target.ivUserAgreement = Utils.castView(view, R.id.iv_user_agreement, "field 'ivUserAgreement'", ImageView.class);
    viewIvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onclick'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onclick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tologin, "field 'llTologin' and method 'onclick'");
    target.llTologin = Utils.castView(view, R.id.ll_tologin, "field 'llTologin'", LinearLayout.class);
    viewLlTologin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account, "field 'ivAccount' and method 'onclick'");
    target.ivAccount = Utils.castView(view, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    viewIvAccount = view;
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
    RegisteredActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.topView = null;
    target.fTitleTv = null;
    target.fTvRight = null;
    target.toolbar = null;
    target.etAccount = null;
    target.rlAccount = null;
    target.etCode = null;
    target.ivPasswordClear = null;
    target.tvGetCode = null;
    target.rlCode = null;
    target.ivUserAgreement = null;
    target.tvUserAgreement = null;
    target.llUserAgreement = null;
    target.tvLogin = null;
    target.llTologin = null;
    target.ivAccount = null;

    // Listeners are removed through the saved views, because the target's fields are already null
    // at this point.
    viewIvPasswordClear.setOnClickListener(null);
    viewIvPasswordClear = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewIvUserAgreement.setOnClickListener(null);
    viewIvUserAgreement = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewLlTologin.setOnClickListener(null);
    viewLlTologin = null;
    viewIvAccount.setOnClickListener(null);
    viewIvAccount = null;
  }
}
