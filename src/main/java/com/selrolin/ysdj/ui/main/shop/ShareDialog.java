/*
 * A dialog that offers four share targets and reports the chosen one to a ShareDialogListener.
 * Every click, whether on a target, the cancel button or the root area around the panel, first
 * dismisses the dialog. Only the four target ids then call the listener.
 */
package com.selrolin.ysdj.ui.main.shop;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.selrolin.ysdj.R;

/**
 * Share panel: WeChat chat, WeChat Moments, Weibo and QQ. A choice closes the panel; so does a tap
 * outside it.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private ShareDialogListener shareDialogListener;

    public ShareDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        // A transparent window background, so only the layout's own panel and root area show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.fl_share_root).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_moments).setOnClickListener(this);
        findViewById(R.id.tv_share_weibo).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
    }

    public void setShareDialogListener(ShareDialogListener shareDialogListener) {
        this.shareDialogListener = shareDialogListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the panel is closed before the listener runs.
        // setShareDialogListener must be called before any of the four targets is tapped.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                shareDialogListener.onShareOne();
                break;
            case R.id.tv_share_moments:
                shareDialogListener.onShareTwo();
                break;
            case R.id.tv_share_weibo:
                shareDialogListener.onShareWeibo();
                break;
            case R.id.tv_share_qq:
                shareDialogListener.onShareQQ();
                break;
            // Taps on the root area and the cancel button land here and only close the dialog.
            default:
                break;
        }
    }

    /**
     * Told which share target was chosen.
     */
    public interface ShareDialogListener {
        /** 微信好友 */
        void onShareOne();

        /** 朋友圈 */
        void onShareTwo();

        void onShareWeibo();

        void onShareQQ();
    }
}
