/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar, gyf-dev), the status-bar helper,
 * which is not served here. It carries the builder calls the screens make on mImmersionBar and
 * applies them with the window's own flags. ad(boolean) keeps the name the app calls: which switch
 * of the library it is, is not known; every caller passes false.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of one activity. The settings are kept between calls; {@link #init()} applies
 * them.
 */
public class ImmersionBar {

    private final Activity activity;

    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private float darkFontAlpha;
    private boolean fits;
    private int statusBarViewId;
    private String tag;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * A bar for activity, with a transparent status bar and light text.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Dark status-bar text (true) or light text.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * Dark status-bar text; where the system cannot darken the text, the bar is darkened by alpha
     * instead so light text stays readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        darkFont = isDarkFont;
        darkFontAlpha = alpha;
        return this;
    }

    /**
     * The status bar's colour, a colour resource.
     */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * A transparent status bar.
     */
    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /**
     * True keeps the content below the status bar; false lets it run under the bar, with the
     * spacer of {@link #statusBarView(int)} taking the bar's room.
     */
    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows) {
        fits = fitsSystemWindows;
        return this;
    }

    /**
     * The spacer view that stands where the status bar is.
     */
    public ImmersionBar statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    /**
     * A name for these settings.
     */
    public ImmersionBar addTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * A switch of the real library whose meaning is not known here; every caller passes false,
     * which leaves the bar as it is.
     */
    public ImmersionBar ad(boolean enable) {
        return this;
    }

    /**
     * Applies the settings to the window and sizes the spacer.
     */
    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!fits) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        int color = statusBarColor;
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = blendBlack(color, darkFontAlpha);
            }
        }
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(flags);

        if (statusBarViewId != 0) {
            View spacer = activity.findViewById(statusBarViewId);
            if (spacer != null) {
                ViewGroup.LayoutParams params = spacer.getLayoutParams();
                params.height = fits ? 0 : statusBarHeight();
                spacer.setLayoutParams(params);
            }
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    private static int blendBlack(int color, float alpha) {
        int a = Math.max(Color.alpha(color), (int) (alpha * 255));
        float keep = 1f - alpha;
        return Color.argb(a, (int) (Color.red(color) * keep), (int) (Color.green(color) * keep),
                (int) (Color.blue(color) * keep));
    }
}
