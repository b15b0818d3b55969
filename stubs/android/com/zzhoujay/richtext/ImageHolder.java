/*
 * Stand-in for RichText's ImageHolder (com.zzhoujay.richtext.ImageHolder, zzhoujay), which is not
 * served here: one picture of the rendered text.
 */
package com.zzhoujay.richtext;

/**
 * One picture of the text, by its URL.
 */
public class ImageHolder {

    final String source;

    ImageHolder(String source) {
        this.source = source;
    }
}
