package com.selrolin.ysdj.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.selrolin.ysdj.R;

/**
 * QQ sharing: hands a link to the QQ app with Android's ACTION_SEND; without QQ a toast says so.
 */
public class QQshareUtil {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final Context context;
    private final Activity activity;

    public QQshareUtil(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Shares url to QQ under title, with a line that tells an invite from a product. imageUrl is
     * the picture of the shared page, if any; a text share carries none.
     */
    public void shareToQQ(String title, String url, String imageUrl, boolean isInvite) {
        String summary = context.getString(isInvite ? R.string.share_title_invite : R.string.share_title_product);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(QQ_PACKAGE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + summary + "\n" + url);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.show(R.string.share_qq_not_installed);
            return;
        }
        activity.startActivity(intent);
    }
}
