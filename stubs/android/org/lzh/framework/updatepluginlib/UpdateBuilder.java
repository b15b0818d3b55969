/*
 * Stand-in for UpdatePlugin's UpdateBuilder (org.lzh.framework.updatepluginlib.UpdateBuilder,
 * yjfnypeu), which is not served here. It holds what one update task is told.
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
    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    /**
     * Told how the download goes; may be null.
     */
    public UpdateBuilder setDownloadCallback(DownloadCallback callback) {
        downloadCallback = callback;
        return this;
    }

    /**
     * Told how the update check goes; may be null.
     */
    public UpdateBuilder setCheckCallback(CheckCallback callback) {
        checkCallback = callback;
        return this;
    }

    /**
     * Shows the download to the user.
     */
    public UpdateBuilder setDownloadNotifier(DownloadNotifier notifier) {
        downloadNotifier = notifier;
        return this;
    }

    /**
     * Offers the downloaded package for installing.
     */
    public UpdateBuilder setInstallNotifier(InstallNotifier notifier) {
        installNotifier = notifier;
        return this;
    }

    public DownloadCallback getDownloadCallback() {
        return downloadCallback;
    }
}
