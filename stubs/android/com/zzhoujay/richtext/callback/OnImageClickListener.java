/*
 * Stand-in for RichText's OnImageClickListener
 * (com.zzhoujay.richtext.callback.OnImageClickListener, zzhoujay), which is not served here.
 */
package com.zzhoujay.richtext.callback;

import java.util.List;

/**
 * Told when a picture is tapped: all the text's picture URLs, and the tapped one's index.
 */
public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
