/*
 * Stand-in for UpdatePlugin's DownloadCallback
 * (org.lzh.framework.updatepluginlib.base.DownloadCallback, yjfnypeu), which is not served here:
 * the events the stand-in Launcher reports.
 */
package org.lzh.framework.updatepluginlib.base;

/**
 * Told how a download goes.
 */
public interface DownloadCallback {

    void onDownloadStart();

    void onDownloadError(Throwable t);
}
