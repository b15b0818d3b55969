/*
 * Stand-in for UpdatePlugin's CheckCallback (org.lzh.framework.updatepluginlib.base.CheckCallback,
 * yjfnypeu), which is not served here. The app hands its own Update straight to the Launcher, so
 * no update check runs and nothing is reported here.
 */
package org.lzh.framework.updatepluginlib.base;

/**
 * Told how an update check goes.
 */
public interface CheckCallback {
}
