/*
 * Fills SignatureActivity's annotated fields from views in the given layout and routes taps on
 * f_tv_right to the activity's onclick. unbind reverses this, leaving the fields null.
 */
package com.selrolin.ysdj.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.ysdj.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View rightView;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, so the layout must contain all five
    // views.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.f_title_tv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'f_title_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.f_tv_right, "field 'f_tv_right' and method 'onclick'");
    target.f_tv_right = Utils.castView(view, R.id.f_tv_right, "field 'f_tv_right'", TextView.class);
    rightView = view;
    // The debouncing listener ignores taps that arrive right after an earlier one, which limits
    // double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_signature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'et_signature'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.toolbar = null;
    target.f_title_tv = null;
    target.f_tv_right = null;
    target.et_signature = null;

    // Removing the listener drops its reference to the activity held through the view.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
