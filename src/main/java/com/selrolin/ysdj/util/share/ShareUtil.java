package com.selrolin.ysdj.util.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.RegisterThirdDto;
import com.selrolin.ysdj.util.config.MyApp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WeChat sharing and the answers of WeChat. The WeChat app answers through the app's
 * WXEntryActivity, which posts each answer ({@link BaseResp}) on the default EventBus, and, once
 * it has turned a sign-in's code into the user, posts the {@link RegisterThirdDto}. While
 * registered, this helper hands the answer to a share it sent to its {@link OnResponseListener},
 * and sign-in answers to its {@link OnLoginResponseListener}.
 */
public class ShareUtil {

    /** shareToWeChat's type for the timeline (朋友圈); any other type shares to a chat. */
    private static final int TYPE_TIMELINE = 1;
    /** Side of the thumbnail sent with a share, in pixels. */
    private static final int THUMB_SIZE = 150;

    private final Activity activity;
    private OnResponseListener onResponseListener;
    private OnLoginResponseListener onLoginResponseListener;
    /** The transaction of the share waiting for its answer. */
    private String transaction;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts receiving WeChat's answers; registering twice is harmless.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stops receiving WeChat's answers.
     */
    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setOnResponseListener(OnResponseListener listener) {
        onResponseListener = listener;
    }

    public void setOnLoginResponseListener(OnLoginResponseListener listener) {
        onLoginResponseListener = listener;
    }

    /**
     * Shares the web page url to WeChat, to the timeline (type 1) or a chat (type 2), with bitmap
     * as its thumbnail and a title for an invite or for a product. imageUrl is the address bitmap
     * was loaded from.
     */
    public void shareToWeChat(int type, Bitmap bitmap, String url, String imageUrl, boolean isInvite) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = activity.getString(isInvite ? R.string.share_title_invite : R.string.share_title_product);
        if (bitmap != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        transaction = "webpage" + System.currentTimeMillis();
        req.transaction = transaction;
        req.message = message;
        req.scene = type == TYPE_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MyApp.getWxApi().sendReq(req);
    }

    /**
     * An answer of WeChat. A share's answer goes to the response listener if the share was sent
     * here; a sign-in that was cancelled or failed goes to the login listener. A sign-in that
     * succeeded is told later, with the user (see {@link #onWeChatLogin}).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatResp(BaseResp resp) {
        if (resp instanceof SendMessageToWX.Resp) {
            if (onResponseListener == null || transaction == null || !transaction.equals(resp.transaction)) {
                return;
            }
            transaction = null;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                onResponseListener.onSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                onResponseListener.onCancel();
            } else {
                onResponseListener.onFail(resp.errStr);
            }
        } else if (resp instanceof SendAuth.Resp && onLoginResponseListener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                onLoginResponseListener.onCancel();
            } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                onLoginResponseListener.onFail(resp.errStr);
            }
        }
    }

    /**
     * The user a WeChat sign-in gave.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLogin(RegisterThirdDto dto) {
        if (onLoginResponseListener != null) {
            onLoginResponseListener.onSuccess(dto);
        }
    }

    /**
     * Told how a share ended.
     */
    public interface OnResponseListener {
        void onSuccess();

        void onCancel();

        void onFail(String message);
    }

    /**
     * Told how a WeChat sign-in ended.
     */
    public interface OnLoginResponseListener {
        void onSuccess(RegisterThirdDto dto);

        void onCancel();

        void onFail(String message);
    }
}
