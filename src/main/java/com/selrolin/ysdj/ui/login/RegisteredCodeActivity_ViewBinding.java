/*
 * Connects RegisteredCodeActivity's eight annotated fields and its onclick handler to the inflated
 * layout, and releases them in unbind. Three views, the two option rows and the next button, get a
 * listener that forwards to target.onclick. They are also kept in private fields so unbind can
 * detach those listeners. A second unbind throws IllegalStateException.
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

public class RegisteredCodeActivity_ViewBinding implements Unbinder {
  private RegisteredCodeActivity target;

  private View viewHaveCodeLl;

  private View viewNothaveCodeLl;

  private View viewTvLogin;

  @UiThread
  public RegisteredCodeActivity_ViewBinding(final RegisteredCodeActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // fTvRight is found here, but its click listener is set in initTitlebar.
    target.fTvRight = Utils.findRequiredViewAsType(source, R.id.f_tv_right, "field 'fTvRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.have_code_ll, "field 'haveCodeLl' and method 'onclick'");
    target.haveCodeLl = Utils.castView(view, R.id.have_code_ll, "field 'haveCodeLl'", LinearLayout.class);
    viewHaveCodeLl = view;
    // Debounced, so a quick double tap on an option reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nothave_code_ll, "field 'nothaveCodeLl' and method 'onclick'");
    target.nothaveCodeLl = Utils.castView(view, R.id.nothave_code_ll, "field 'nothaveCodeLl'", LinearLayout.class);
    viewNothaveCodeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onclick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind hits the guard above.
    this.target = null;

    target.topView = null;
    target.fTvRight = null;
    target.toolbar = null;
    target.etAccount = null;
    target.haveCodeLl = null;
    target.nothaveCodeLl = null;
    target.tvLogin = null;
    target.rlAccount = null;

    // Listeners are removed through the saved views, because the target's fields are already null.
    viewHaveCodeLl.setOnClickListener(null);
    viewHaveCodeLl = null;
    viewNothaveCodeLl.setOnClickListener(null);
    viewNothaveCodeLl = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
