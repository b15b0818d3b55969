package com.selrolin.ysdj.util.update;

import org.lzh.framework.updatepluginlib.base.DownloadNotifier;

/**
 * Shows an update's download in the notification bar (before Android 8.0).
 */
public class NotificationDownloadCreator extends DownloadNotifier {
}
