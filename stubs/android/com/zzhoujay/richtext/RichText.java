/*
 * Stand-in for RichText (com.zzhoujay.richtext.RichText, zzhoujay), which is not served here. It
 * renders HTML into a TextView with android.text.Html; pictures show a placeholder, then the
 * picture itself once Glide has loaded it, and taps on them are reported with the pictures' URLs.
 */
package com.zzhoujay.richtext;

import android.content.Context;

/**
 * Entry point: RichText.from(html)...into(textView).
 */
public class RichText {

    /** Logs each HTML text as it is rendered. */
    public static boolean debugMode;

    private RichText() {
    }

    /**
     * Sets up the picture cache. Pictures are cached by Glide in the app's cache, so there is
     * nothing more to set up.
     */
    public static void initCacheDir(Context context) {
    }

    /**
     * Starts rendering html.
     */
    public static RichTextConfig from(String html) {
        return new RichTextConfig(html);
    }
}
