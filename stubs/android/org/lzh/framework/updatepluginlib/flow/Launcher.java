/*
 * Stand-in for UpdatePlugin's Launcher (org.lzh.framework.updatepluginlib.flow.Launcher, yjfnypeu),
 * which is not served here. Downloading and installing a package is the device's
 * part and is not done here: the download is reported as started, then as failed with the
 * reason, so that whoever listens hears the download end.
 */
package org.lzh.framework.updatepluginlib.flow;

import android.util.Log;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Starts the download of an update.
 */
public class Launcher {

    private static final String TAG = "UpdatePlugin";
    private static final Launcher INSTANCE = new Launcher();

    private Launcher() {
    }

    public static Launcher getInstance() {
        return INSTANCE;
    }

    /**
     * Downloads update with the settings of builder.
     */
    public void launchDownload(Update update, UpdateBuilder builder) {
        Log.i(TAG, "download of version " + update.getVersionName() + " (" + update.getVersionCode()
                + ") from " + update.getUpdateUrl());
        DownloadCallback callback = builder.getDownloadCallback();
        if (callback != null) {
            callback.onDownloadStart();
            callback.onDownloadError(new UnsupportedOperationException(
                    "no package download on this device: " + update.getUpdateUrl()));
        }
    }
}
