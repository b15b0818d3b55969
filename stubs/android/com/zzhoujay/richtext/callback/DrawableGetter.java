/*
 * Stand-in for RichText's DrawableGetter (com.zzhoujay.richtext.callback.DrawableGetter, zzhoujay),
 * which is not served here.
 */
package com.zzhoujay.richtext.callback;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;

/**
 * Gives the drawable a picture shows while it loads.
 */
public interface DrawableGetter {
    Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView);
}
