package com.selrolin.ysdj.util.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selrolin.ysdj.R;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * Weibo sharing. The screen hands the Weibo app's answer to {@link #shareHandler}.
 */
public class ShareMicroblogUtil {

    private final Context context;
    public WbShareHandler shareHandler;

    public ShareMicroblogUtil(Context context, Activity activity) {
        this.context = context;
        shareHandler = new WbShareHandler(activity);
    }

    /**
     * Shares url to Weibo: with hasText, a post of text (or, if empty, a title for an invite or
     * for a product) and the link. hasImage and imageUrl ask for the shared page's picture, which
     * the Weibo stand-in's text share does not carry.
     */
    public void shareToWeibo(boolean hasText, boolean hasImage, String text, String imageUrl, String url, boolean isInvite) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        if (hasText) {
            TextObject textObject = new TextObject();
            String title = TextUtils.isEmpty(text)
                    ? context.getString(isInvite ? R.string.share_title_invite : R.string.share_title_product)
                    : text;
            textObject.text = title + " " + url;
            message.textObject = textObject;
        }
        shareHandler.shareMessage(message, false);
    }
}
