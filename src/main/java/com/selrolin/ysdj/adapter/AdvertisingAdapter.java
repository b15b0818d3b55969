/*
 * Binds home-page advert slots to list rows. Each row's LinearLayout is refilled with one image
 * per advert in that slot, and the images share the row's width equally. Tapping an image passes
 * that advert to the listener set through setClickListener.
 */
package com.selrolin.ysdj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.MainDto;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

/**
 * Home-page advert slots: each row shows its slot's adverts side by side; tapping one hands it to
 * clickListener.
 */
public class AdvertisingAdapter extends BaseQuickAdapter<MainDto.DataBean.AdvertMapBean, BaseViewHolder> {

    Context context;

    /**
     * convert reads this only when an advert is tapped, so it must be set before the first tap.
     */
    OnClickListener clickListener;

    public AdvertisingAdapter(Context context) {
        super(R.layout.layout_item_advertising);
        this.context = context;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDto.DataBean.AdvertMapBean item) {
        LinearLayout advertLl = helper.getView(R.id.ll_advert);
        // Rows are reused, so their old images are removed first; otherwise a reused row would
        // keep the previous slot's adverts as well.
        advertLl.removeAllViews();
        for (final MainDto.DataBean.AdvertMapBean.AdvertListBean advert : item.getAdvertList()) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A width of 0 with weight 1 splits the row evenly; for example, three adverts take a
            // third each.
            advertLl.addView(imageView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // icon_shopbanner_nor is the placeholder passed to GlideUtil for each advert image.
            GlideUtil.setImage(context, advert.getImage(), imageView, R.drawable.icon_shopbanner_nor);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(advert);
                }
            });
        }
    }

    public interface OnClickListener {
        void onItemClick(MainDto.DataBean.AdvertMapBean.AdvertListBean item);
    }
}
