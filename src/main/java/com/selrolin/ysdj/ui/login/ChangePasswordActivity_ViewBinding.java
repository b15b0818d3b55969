/*
 * Looks up the views of ChangePasswordActivity by id and sends its six clickable views to onclick;
 * unbind reverses this exactly once.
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

/**
 * Connects 17 views of activity_change_password to fields of ChangePasswordActivity. Click
 * listeners go on tv_get_code, the show and clear icons of both passwords, and tv_login.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held from the constructor until unbind. A null means the bindings were already released, and a
   * second unbind then throws.
   */
  private ChangePasswordActivity target;

  /**
   * Each clickable view keeps its own reference because unbind nulls the activity's fields first
   * and still has to reach these views to detach their listeners.
   */
  private View viewTvGetCode;

  private View viewIvAginpasswordShow;

  private View viewIvNewpasswordShow;

  private View viewIvNewpasswordClear;

  private View viewIvAginpasswordClear;

  private View viewTvLogin;

  /**
   * Each required lookup throws, using the quoted description, when the id is absent. castView and
   * findRequiredViewAsType also throw when the view is not of the requested class, so a layout
   * change that renames or retypes one of these ids fails here.
   */
  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.f_title_tv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.ivPasswordClear = Utils.findRequiredViewAsType(source, R.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onclick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    // The click views are kept separately so unbind can detach their listeners after the
    // target fields are nulled.
    viewTvGetCode = view;
    // All six listeners call the same onclick, which picks its branch by the tapped view's id. The
    // debouncing base filters taps that arrive in quick succession, so one double tap does not
    // send two code requests or two resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    // The show and clear icons are both fields and click targets. The watchers toggle their
    // visibility, and onclick acts on their taps.
    view = Utils.findRequiredView(source, R.id.iv_newpassword_show, "field 'ivNewpasswordShow' and method 'onclick'");
    target.ivNewpasswordShow = Utils.castView(view, R.id.iv_newpassword_show, "field 'ivNewpasswordShow'", ImageView.class);
    viewIvNewpasswordShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_newpassword_clear, "field 'ivNewpasswordClear' and method 'onclick'");
    target.ivNewpasswordClear = Utils.castView(view, R.id.iv_newpassword_clear, "field 'ivNewpasswordClear'", ImageView.class);
    viewIvNewpasswordClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The two password fields have no listener here; their text watchers are added by the activity
    // itself in loadView.
    target.etNewpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'etNewpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_aginpassword_show, "field 'ivAginpasswordShow' and method 'onclick'");
    target.ivAginpasswordShow = Utils.castView(view, R.id.iv_aginpassword_show, "field 'ivAginpasswordShow'", ImageView.class);
    viewIvAginpasswordShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aginpassword_clear, "field 'ivAginpasswordClear' and method 'onclick'");
    target.ivAginpasswordClear = Utils.castView(view, R.id.iv_aginpassword_clear, "field 'ivAginpasswordClear'", ImageView.class);
    viewIvAginpasswordClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.etAginpassword = Utils.findRequiredViewAsType(source, R.id.et_aginpassword, "field 'etAginpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onclick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of unbind keep working on
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views. Any code
    // touching these fields after unbind meets null.
    target.topView = null;
    target.toolbar = null;
    target.f_title_tv = null;
    target.etAccount = null;
    target.ivAccount = null;
    target.rlAccount = null;
    target.etCode = null;
    target.ivPasswordClear = null;
    target.tvGetCode = null;
    target.rlCode = null;
    target.ivNewpasswordShow = null;
    target.ivNewpasswordClear = null;
    target.etNewpassword = null;
    target.ivAginpasswordShow = null;
    target.ivAginpasswordClear = null;
    target.etAginpassword = null;
    target.tvLogin = null;

    // The listeners captured target as a final local, so each still links its view back to the
    // activity until removed. The order of these removals does not matter.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewIvNewpasswordShow.setOnClickListener(null);
    viewIvNewpasswordShow = null;
    viewIvNewpasswordClear.setOnClickListener(null);
    viewIvNewpasswordClear = null;
    viewIvAginpasswordClear.setOnClickListener(null);
    viewIvAginpasswordClear = null;
    viewIvAginpasswordShow.setOnClickListener(null);
    viewIvAginpasswordShow = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
