package com.selrolin.ysdj.util.update;

import org.lzh.framework.updatepluginlib.base.DownloadNotifier;

/**
 * Shows an update's download in the notification bar (Android 8.0 and later).
 */
public class NotificationForODownloadCreator extends DownloadNotifier {
}
