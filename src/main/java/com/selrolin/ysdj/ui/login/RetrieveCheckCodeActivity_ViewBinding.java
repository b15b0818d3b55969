/*
 * Assigns each view of RetrieveCheckCodeActivity from the root to the matching field, and every
 * lookup is required. Four views also get a DebouncingOnClickListener that forwards to onclick.
 * The binder keeps those four views so unbind can remove their listeners. unbind clears every
 * field and listener and then drops the target, so it can run only once.
 */
package com.selrolin.ysdj.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.ysdj.R;

// Generated code from Butter Knife. Do not modify!
public class RetrieveCheckCodeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a later unbind call uses that to throw.
   */
  private RetrieveCheckCodeActivity target;

  private View ivAccountView;

  private View ivPasswordClearView;

  private View tvGetCodeView;

  private View tvLoginView;

  /**
   * A missing id or a view of the wrong type makes the required lookups throw, naming the field in
   * the message.
   */
  @UiThread
  public RetrieveCheckCodeActivity_ViewBinding(final RetrieveCheckCodeActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
    // f_tv_right is bound here as a field only. Its close click comes from the listener set in
    // initTitlebar.
    target.fTvRight = Utils.findRequiredViewAsType(source, R.id.f_tv_right, "field 'fTvRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_account, "field 'ivAccount' and method 'onclick'");
    target.ivAccount = Utils.castView(view, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    ivAccountView = view;
    // The debounce ignores further clicks until its posted reset runs, so a double tap on get-code
    // does not send two requests through onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'ivPasswordClear' and method 'onclick'");
    target.ivPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
    ivPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onclick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onclick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Fields are nulled before the listeners are detached, and target is cleared last. A second call
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RetrieveCheckCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topView = null;
    target.fTitleTv = null;
    target.fTvRight = null;
    target.toolbar = null;
    target.etAccount = null;
    target.ivAccount = null;
    target.rlAccount = null;
    target.etCode = null;
    target.ivPasswordClear = null;
    target.tvGetCode = null;
    target.rlCode = null;
    target.tvLogin = null;

    // Detaching the listeners drops their hold on the activity through target.
    ivAccountView.setOnClickListener(null);
    ivAccountView = null;
    ivPasswordClearView.setOnClickListener(null);
    ivPasswordClearView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    this.target = null;
  }
}
