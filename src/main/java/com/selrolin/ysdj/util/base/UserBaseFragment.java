package com.selrolin.ysdj.util.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;

/**
 * Base of the app's tab pages. A page binds its views in onCreateView and then calls
 * {@link #afterViewCreated()}. Once its view exists, the pager's visible hint drives
 * {@link #onFragmentFirstVisible()} and {@link #onFragmentVisibleChange(boolean)}.
 */
public abstract class UserBaseFragment extends Fragment {

    /** The page's action, made by {@link #createAction()}; null for a page without one. */
    protected BaseAction baseAction;
    protected Context context;
    protected Activity mActivity;

    private ProgressDialog loadingDialog;
    private boolean isViewCreated;
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    /**
     * The page's action; none by default.
     */
    protected BaseAction createAction() {
        return null;
    }

    /**
     * Run right after the views are bound: makes the action if there is none yet, then sets the
     * page up.
     */
    protected void afterViewCreated() {
        if (baseAction == null) {
            baseAction = createAction();
        }
        initialize();
    }

    /**
     * Sets the page up: title bar, init, views, then loading.
     */
    protected void initialize() {
        initTitleBar();
        init();
        initView();
        loadView();
    }

    protected void initTitleBar() {
    }

    protected void init() {
    }

    protected void initView() {
    }

    protected void loadView() {
    }

    /**
     * The page is shown for the first time.
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * The page was shown (true) or hidden (false); hidden only ever follows shown.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    private void onVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        isFragmentVisible = true;
        onFragmentVisibleChange(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    /**
     * Shows the loading dialog with message; one dialog serves every call.
     */
    public void loadDialog(Context context, String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Closes the loading dialog if it shows.
     */
    public void loadDiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showToast(int resId) {
        ToastUtils.show(resId);
    }

    /**
     * Opens cls over the current screen.
     */
    public void jumpActivityNotFinish(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    /**
     * Shows the data and hides the placeholder.
     */
    public void visLoadDataView(View dataView, View placeholderView, ImageView placeholderImage,
                                TextView placeholderTip, View reloadView) {
        dataView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
    }

    /**
     * Shows the placeholder for "no data" without the reload button; the caller sets its picture
     * and text.
     */
    public void visLoadNullView(View dataView, View placeholderView, ImageView placeholderImage,
                                TextView placeholderTip, View reloadView) {
        dataView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);
    }

    /**
     * Shows the placeholder for "no network", with its picture, its text and the reload button.
     */
    public void visLoadNoNetworkView(View dataView, View placeholderView, ImageView placeholderImage,
                                     TextView placeholderTip, View reloadView) {
        dataView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        placeholderImage.setImageResource(R.drawable.img_no_network);
        placeholderTip.setText(R.string.base_no_network_tip);
        reloadView.setVisibility(View.VISIBLE);
    }

    /**
     * The Android API level of the device.
     */
    public int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }
}
