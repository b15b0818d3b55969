/*
 * Binds home-page flash-sale products into compact tiles showing the image, the flash-sale price
 * and the regular price drawn struck through.
 */
package com.selrolin.ysdj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.MainDto;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

public class SecondsKillAdapter extends BaseQuickAdapter<MainDto.DataBean.SeckillProductDTOSBean, BaseViewHolder> {
    Context context;

    public SecondsKillAdapter(Context context) {
        super(R.layout.layout_item_seconds_kill);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDto.DataBean.SeckillProductDTOSBean item) {
        GlideUtil.setImage(context, item.getImage(), (ImageView) helper.getView(R.id.iv_item_shop), R.drawable.img);
        // Both prices are string-concatenated as returned by the getters, without PriceUtils
        // formatting, so they appear exactly as the model holds them.
        helper.setText(R.id.tv_item_shop_price, "" + item.getSeckillPrice());
        TextView textView = helper.getView(R.id.tv_original_price);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        textView.setText("" + item.getPrice());
    }
}
