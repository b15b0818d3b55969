/*
 * Shows the signed-in user's invite code and QR image and lets them share the invite link to QQ,
 * Weibo or WeChat. When the tab first becomes visible, getData picks one of three states: a
 * not-logged-in panel, a loading dialog plus FriendAction.fetchFriends(), or a no-network
 * placeholder. The action reports back through showInviteInfo or onError, which fill the card or
 * show a toast. Two static flags, NotLoggedIn and isRefresh, are shared by every instance and,
 * together with isVisible, decide whether onResume and visibility changes refetch after the user
 * logs in. Share helpers are created in init and must exist before getData or a visibility change,
 * since both use shareUtil.
 */
package com.selrolin.ysdj.ui.friend;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.actions.FriendAction;
import com.selrolin.ysdj.model.ShareFriendDto;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.impl.ShareView;
import com.selrolin.ysdj.ui.login.LoginActivity;
import com.selrolin.ysdj.util.Util;
import com.selrolin.ysdj.util.base.UserBaseFragment;
import com.selrolin.ysdj.util.config.Constanst;
import com.selrolin.ysdj.util.config.MyApp;
import com.selrolin.ysdj.util.data.MySp;
import com.selrolin.ysdj.util.share.QQshareUtil;
import com.selrolin.ysdj.util.share.ShareMicroblogUtil;
import com.selrolin.ysdj.util.share.ShareUtil;
import com.hjq.toast.ToastUtils;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sina.weibo.sdk.share.WbShareCallback;

public class FriendFragment extends UserBaseFragment implements ShareView {

    private View rootView;
    @BindView(R.id.qq_ll)
    LinearLayout qqLl;
    @BindView(R.id.weibo_ll)
    LinearLayout weiboLl;
    @BindView(R.id.friend_circle_ll)
    LinearLayout friendCircleLl;
    @BindView(R.id.friend_ll)
    LinearLayout friendLl;

    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;

    @BindView(R.id.ll_nonetwork)
    LinearLayout llNonetwork;
    @BindView(R.id.code_iv)
    ImageView codeIv;
    @BindView(R.id.refreshLayout_good)
    SmartRefreshLayout refreshLayoutGood;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.ll_no_login)
    LinearLayout noLoginLL;
    /**
     * Unscaled QR image from the last showInviteInfo; it is passed to both WeChat shares and is
     * null until invite data arrives.
     */
    Bitmap qrBitmap = null;
    /**
     * Invite code appended to Constanst.INVITE_URL for every share; it is empty until
     * showInviteInfo runs, so earlier shares send the bare base URL.
     */
    private String code = "";
    ShareUtil shareUtil;
    QQshareUtil qqShareUtil;
    private String inviteUrl;
    /**
     * Static, so the value is shared by all instances and outlives this fragment; true whenever
     * the not-logged-in panel was last shown, which makes the next visibility change call getData
     * again.
     */
    public static boolean NotLoggedIn = false;
    /**
     * Static; set true only after invite data is shown, and false after an error or when there is
     * no network. onResume refetches only while it is true.
     */
    public static boolean isRefresh = false;
    /**
     * Latest value from onFragmentVisibleChange, read by onResume so that a refetch happens only
     * while this tab is on screen.
     */
    boolean isVisible = false;
    private ShareMicroblogUtil weiboShareUtil;
    @Override
    protected BaseAction createAction() {
        // A new FriendAction is built on each call, bound to this view and to the context saved in
        // onAttach.
        return getAction();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context and mActivity are set here because init, getAction and the login checks all read
        // them.
        context = getContext();
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_friend, container, false);
        ButterKnife.bind(this, rootView);
        afterViewCreated();
        return rootView;
    }

    @Override
    protected void init() {
        super.init();
        // Share helpers are built from mActivity, so init must run after onAttach; getData and
        // onFragmentVisibleChange dereference shareUtil.
        weiboShareUtil = new ShareMicroblogUtil(mActivity, mActivity);
        qqShareUtil = new QQshareUtil(mActivity, mActivity);
        shareUtil = new ShareUtil(mActivity);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode, @Nullable Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        //处理微博分享结果
        L.e("lsh", "onNewIntent+微博分享回调");
        // The fill-in intent is handed to the Weibo share handler, which reports the outcome
        // through the callback below; each branch only logs and shows a matching toast.
        weiboShareUtil.shareHandler.doResultIntent(fillInIntent, new WbShareCallback() {
            @Override
            public void onWbShareSuccess() {
                L.e("lsh", "分享成功");
                showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_success));
            }

            @Override
            public void onWbShareCancel() {
                L.e("lsh", "取消分享");
                showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_canceled));
            }

            @Override
            public void onWbShareFail() {
                L.e("lsh", "失败");
                showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_failed));
            }
        });
    }

    /**
     * Login status is checked first, then network: logged out shows the login panel and sets
     * NotLoggedIn; logged in with network opens a loading dialog and asks FriendAction for invite
     * data, answered later by showInviteInfo or onError; no network clears isRefresh and shows the
     * placeholder.
     */
    private void getData() {
        if (!MySp.isLogin(context)) {
            setTipsVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            noLoginLL.setVisibility(View.VISIBLE);
            NotLoggedIn = true;
        } else {
            if (CheckNetwork.checkNetwork(context)) {
                NotLoggedIn = false;
                loadDialog(mActivity, ResUtil.getString(R.string.friend_tab_8));
                ((FriendAction) baseAction).fetchFriends();
                cardView.setVisibility(View.VISIBLE);
                noLoginLL.setVisibility(View.GONE);
            } else {
                isRefresh = false;
                visLoadNoNetworkView(refreshLayoutGood, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
            }
        }
        // Runs in all three branches, so each call registers shareUtil again and replaces its
        // listener; the listener turns share results into toasts.
        shareUtil.register();
        shareUtil.setOnResponseListener(new ShareUtil.OnResponseListener() {
            @Override
            public void onSuccess() {
                L.e("lsh", "" + ResUtil.getString(R.string.main_tip_11));
                showToast(ResUtil.getString(R.string.main_tip_11));
            }

            @Override
            public void onCancel() {
                showToast(ResUtil.getString(R.string.main_tip_13));
                L.e("lsh", "取消分享");
            }

            @Override
            public void onFail(String message) {
                L.e("lsh", "分享失败");
                showToast(ResUtil.getString(R.string.main_tip_12));
            }
        });
    }

    /**
     * The two hint lines are hidden while logged out and shown again once invite data arrives.
     */
    private void setTipsVisibility(int visibility) {
        tv1.setVisibility(visibility);
        tv2.setVisibility(visibility);
    }

    @Override
    protected void initView() {
        super.initView();
    }


    // 判断指定包名的 APP 是否已经安装
    private boolean isAppInstalled(String uri) {
        // getPackageInfo throws NameNotFoundException when the package is absent; the catch leaves
        // pi null, so the method returns false.
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi != null;
    }

    /**
     * Bound to six views by the generated binding; tv_login has no field of its own in this class.
     */
    @OnClick({R.id.qq_ll, R.id.weibo_ll, R.id.friend_circle_ll, R.id.friend_ll, R.id.tv_reload, R.id.tv_login})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.qq_ll:
                // Each share runs only when IsFastClick.isFastClick() returns true; otherwise the
                // click does nothing.
                if (IsFastClick.isFastClick()) {
                    qqShareUtil.shareToQQ("11111111", Constanst.INVITE_URL + code, null, true);
                }
                break;
            case R.id.weibo_ll:
                if (IsFastClick.isFastClick()) {
                    // The Weibo share needs the client installed; otherwise a toast is shown
                    // instead.
                    if (isAppInstalled("com.sina.weibo")) {
                        weiboShareUtil.shareToWeibo(true, true, "", null, Constanst.INVITE_URL + code, true);
                    } else {
                        showToast(ResUtil.getString(R.string.main_pay_tip_11));
                    }

                }
                break;
            case R.id.friend_circle_ll:
                if (IsFastClick.isFastClick()) {
                    // Both WeChat cases check for the app through the API held by MyApp and differ
                    // only in the first argument: 1 here, 2 for friend_ll.
                    if (MyApp.getWxApi().isWXAppInstalled()) {
                        shareUtil.shareToWeChat(1, qrBitmap, Constanst.INVITE_URL + code, "", true);
                    } else {
                        showToast(ResUtil.getString(R.string.main_pay_tip_4));
                    }
                }
                break;
            case R.id.friend_ll:
                if (IsFastClick.isFastClick()) {
                    if (MyApp.getWxApi().isWXAppInstalled()) {
                        shareUtil.shareToWeChat(2, qrBitmap, Constanst.INVITE_URL + code, "", true);
                    } else {
                        showToast(ResUtil.getString(R.string.main_pay_tip_4));
                    }
                }
                break;
            case R.id.tv_login:
                jumpActivityNotFinish(context, LoginActivity.class);
                break;
            case R.id.tv_reload:
                // Reload refetches only when logged in; a logged-out tap does nothing and leaves
                // the placeholder as it is.
                if (MySp.isLogin(context)) {
                    loadDialog(context, getString(R.string.main_loading));
                    ((FriendAction) baseAction).fetchFriends();
                }
                break;
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        L.e("xx", "消息 onFragmentFirstVisible");
        // First visibility triggers the initial load; later visibility changes reload only while
        // NotLoggedIn is set.
        getData();
    }

    /**
     * On show, it resubscribes events, retries loading if the tab was last seen logged out,
     * registers shareUtil and switches the status bar colour. On hide, it unregisters shareUtil.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible) {
            // Events are subscribed here and in onResume and dropped in onPause; the null check
            // skips subscribing while baseAction is unset.
            if (baseAction != null)
                ((FriendAction) baseAction).subscribeEvents();
            if (NotLoggedIn) {
                getData();
            }
            shareUtil.register();
            if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setStatusBar(true, R.color.white);
        } else {
            if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setStatusBar(true, R.color.mine);
            shareUtil.unregister();
        }
        L.e("xx", "消息 onFragmentVisibleChange" + isVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected FriendAction getAction() {
        return new FriendAction(this, context);
    }

    @Override
    protected void initialize() {
        // Fixed order: title bar, share helpers, views, then loadView.
        initTitleBar();
        init();
        initView();
        loadView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void showInviteInfo(ShareFriendDto bean) {
        try {
            // isRefresh and loadDiss come before any access to the bean, so the flag is raised and
            // the dialog closes even if reading the DTO throws.
            isRefresh = true;
            loadDiss();
            noLoginLL.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            setTipsVisibility(View.VISIBLE);
            // If the DTO or its data is null, the exception is caught below and code and the QR
            // image keep their earlier values.
            code = bean.getData().getInviteCode();
            codeTv.setText(FormatUtils.format(R.string.friend_tab_7, code + ""));
            inviteUrl = bean.getData().getInviteUrl();
            showQrCode(inviteUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showQrCode(String url) {
        // qrBitmap keeps the unscaled QR for WeChat shares; only the displayed copy is scaled to
        // the display width, e.g. a 1080-pixel-wide display passes 1080f.
        qrBitmap = Util.createQrCode(url);
        float width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        codeIv.setImageBitmap(Util.scaleBitmap(qrBitmap, width));
    }

    @Override
    public void onError(String error, int code) {
        // Clearing isRefresh stops onResume from refetching until a load succeeds.
        isRefresh = false;
        loadDiss();
        ToastUtils.show(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e("lsh", "isNotLog " + NotLoggedIn + " isVisible " + isVisible + " isRefresh " + isRefresh);
        if (baseAction != null)
            ((FriendAction) baseAction).subscribeEvents();
        // All four must hold: the tab was last seen logged out, the user is now logged in, the tab
        // is visible, and a load has succeeded before. NotLoggedIn is cleared first so a later
        // resume does not fetch again.
        if (NotLoggedIn && MySp.isLogin(context) && isVisible && isRefresh) {
            NotLoggedIn = false;
            loadDialog(context, getString(R.string.main_loading));
            ((FriendAction) baseAction).fetchFriends();
            if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setStatusBar(true, R.color.white);
        }
        // Runs after the refetch check, so a logout since the last resume switches back to the
        // login panel and sets NotLoggedIn.
        if (!MySp.isLogin(context)) {
            setTipsVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            noLoginLL.setVisibility(View.VISIBLE);
            NotLoggedIn = true;
        }
        // When MainActivity.currentTab equals 4, the status bar is set with setStatusBar(false,
        // R.color.mine), after any white bar set above.
        if (MainActivity.currentTab == 4 && getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).setStatusBar(false, R.color.mine);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the subscriptions made in onResume and onFragmentVisibleChange.
        if (baseAction != null)
            ((FriendAction) baseAction).unsubscribeEvents();
    }
}
