package com.lgc.garylianglib.util.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.lgc.garylianglib.util.config.GlideApp;

/**
 * Loads pictures into image views.
 */
public class GlideUtil {

    /**
     * Loads url into imageView, showing placeholder while it loads and when it fails.
     */
    public static void setImage(Context context, String url, ImageView imageView, int placeholder) {
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
}
