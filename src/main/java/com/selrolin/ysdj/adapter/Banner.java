/*
 * Loads each banner page's image from its URL string with Glide, and resizes the banner itself on
 * every fill.
 */
package com.selrolin.ysdj.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrolin.ysdj.R;
import com.lgc.garylianglib.util.config.GlideApp;

/**
 * Fills a banner page with its image; the banner is made 0.56 times as high as it is wide.
 */
public class Banner implements BGABanner.Adapter<ImageView, String> {

    @Override
    public void fillBannerItem(BGABanner bgaBanner, ImageView itemView, String model, int position) {
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams layoutParams = bgaBanner.getLayoutParams();
        // The cast truncates; for example, a width of 1080 gives 604.8, so the height is 604.
        // Before layout, getWidth() is 0, which makes the height 0.
        layoutParams.height = (int) (bgaBanner.getWidth() * 0.56f);
        bgaBanner.setLayoutParams(layoutParams);
        // The same drawable covers loading and failure, and the image is decoded at the banner's
        // computed size.
        GlideApp.with(itemView.getContext())
                .load(model)
                .dontAnimate()
                .placeholder(R.drawable.icon_banner_nor)
                .error(R.drawable.icon_banner_nor)
                .override(bgaBanner.getWidth(),(int) (bgaBanner.getWidth() * 0.56f))
                .into(itemView);
    }
}
