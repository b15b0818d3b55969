package com.selrolin.ysdj.util.update;

import org.lzh.framework.updatepluginlib.base.InstallNotifier;

/**
 * Offers a downloaded update for installing.
 */
public class NotificationInstallCreator extends InstallNotifier {
}
