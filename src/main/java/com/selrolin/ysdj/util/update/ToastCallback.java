/*
 * Shows a toast when an update's download starts and another when it fails.
 */
package com.selrolin.ysdj.util.update;

import com.hjq.toast.ToastUtils;
import com.selrolin.ysdj.R;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;

/**
 * Tells the user by toast how an update goes.
 */
public class ToastCallback implements CheckCallback, DownloadCallback {

    @Override
    public void onDownloadStart() {
        ToastUtils.show(R.string.update_download_start);
    }

    @Override
    public void onDownloadError(Throwable t) {
        // Every failure shows the same message; the Throwable is not shown.
        ToastUtils.show(R.string.update_download_failed);
    }
}
