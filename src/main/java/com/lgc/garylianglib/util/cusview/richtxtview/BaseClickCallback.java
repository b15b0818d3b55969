package com.lgc.garylianglib.util.cusview.richtxtview;

import java.util.List;

/**
 * What an {@link XRichText} tells about taps on its links and pictures. Override what you need.
 */
public class BaseClickCallback {

    /**
     * A link was tapped; true when handled here, false to open it.
     */
    public boolean onLinkClick(String url) {
        return false;
    }

    /**
     * The picture at position of urlList was tapped.
     */
    public void onImageClick(List<String> urlList, int position) {
    }

    /**
     * A picture of the text is about to be shown.
     */
    public void onFix(XRichText.ImageHolder holder) {
    }

    /**
     * The first picture was put in place.
     */
    public void onLoadFirstVisIMG() {
    }
}
