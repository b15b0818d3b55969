/*
 * Stand-in for UpdatePlugin's InstallNotifier
 * (org.lzh.framework.updatepluginlib.base.InstallNotifier, yjfnypeu), which is not served here:
 * what offers a downloaded package for installing. The stand-in Launcher downloads nothing, so
 * there is nothing to offer.
 */
package org.lzh.framework.updatepluginlib.base;

/**
 * Offers a downloaded package for installing.
 */
public abstract class InstallNotifier {
}
