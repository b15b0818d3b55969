/*
 * Stand-in for UpdatePlugin's DownloadNotifier
 * (org.lzh.framework.updatepluginlib.base.DownloadNotifier, yjfnypeu), which is not served here:
 * what shows a download to the user. The stand-in Launcher downloads nothing, so it has nothing to
 * show.
 */
package org.lzh.framework.updatepluginlib.base;

/**
 * Shows a download to the user.
 */
public abstract class DownloadNotifier {
}
