/*
 * Stand-in for UpdatePlugin's UpdateBuilder (org.lzh.framework.updatepluginlib.UpdateBuilder,
 * yjfnypeu), which is not served here. It holds what one update task is told, under the names the
 * app calls: tR() is create(), the a(...) overloads are setDownloadCallback, setCheckCallback,
 * setDownloadNotifier and setInstallNotifier.
 */
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;

/**
 * The settings of one update task.
 */
public class UpdateBuilder {

    private DownloadCallback downloadCallback;
    private CheckCallback checkCallback;
    private DownloadNotifier downloadNotifier;
    private InstallNotifier installNotifier;

    private UpdateBuilder() {
    }

    /**
     * A new task.
     */
    public static UpdateBuilder tR() {
        return new UpdateBuilder();
    }

    /**
     * Told how the download goes; may be null.
     */
    public UpdateBuilder a(DownloadCallback callback) {
        downloadCallback = callback;
        return this;
    }

    /**
     * Told how the update check goes; may be null.
     */
    public UpdateBuilder a(CheckCallback callback) {
        checkCallback = callback;
        return this;
    }

    /**
     * Shows the download to the user.
     */
    public UpdateBuilder a(DownloadNotifier notifier) {
        downloadNotifier = notifier;
        return this;
    }

    /**
     * Offers the downloaded package for installing.
     */
    public UpdateBuilder a(InstallNotifier notifier) {
        installNotifier = notifier;
        return this;
    }

    public DownloadCallback getDownloadCallback() {
        return downloadCallback;
    }
}
