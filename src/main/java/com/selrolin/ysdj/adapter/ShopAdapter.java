/*
 * Binds home-page first products into the shared shop layout, splitting only between type 3 and
 * every other type. Type 3 shows the third-party block, plus the earnings row for logged-in users
 * whose type is not 1 and the buy button for everyone else. Other types show the plain price block
 * with member and struck-through original prices.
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
import com.selrolin.ysdj.util.data.MySp;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

public class ShopAdapter extends BaseQuickAdapter<MainDto.DataBean.FirstProductsBean, BaseViewHolder> {
    Context context;

    public ShopAdapter(Context context) {
        super(R.layout.layout_item_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDto.DataBean.FirstProductsBean item) {
        GlideUtil.setImage(context, item.getCoverImage(), (ImageView) helper.getView(R.id.iv_item_shop), R.drawable.icon_carindex_nor);
        helper.setText(R.id.tv_item_shop_name, item.getName());
        // Computed before the branch, so every non-type-3 row hides the earnings row whatever the
        // login state.
        helper.setGone(R.id.ll_make, item.getType() == 3 && MySp.isLogin(context) && MySp.getUserType(context) != 1);
        helper.setGone(R.id.tv_buy_now, item.getType() != 3);
        if (item.getType() == 3) {
            helper.setGone(R.id.ll_third, true).setGone(R.id.ll_price, false);
            helper.setGone(R.id.tv_buy_now, !MySp.isLogin(context) || MySp.getUserType(context) == 1);

            helper.setText(R.id.tv_item_shop_price_third_vip, PriceUtils.formatPrice(item.getVipPrice()));
            helper.setText(R.id.tv_item_shop_price_third, PriceUtils.formatPrice(item.getMinVipPrice()));
            helper.setText(R.id.tv_make, PriceUtils.formatPrice(item.getBenefit()));

            TextView textView = helper.getView(R.id.tv_original_price_third);
            textView.setText("￥" + PriceUtils.formatPrice(item.getMinPrice()));
            //中划线
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            // Each branch sets both blocks explicitly, so a reused holder never shows the
            // third-party and plain price blocks together.
            helper.setGone(R.id.ll_price, true).setGone(R.id.ll_third, false);
            helper.setText(R.id.tv_item_shop_price, PriceUtils.formatPrice(item.getMinVipPrice()));
            TextView textView = helper.getView(R.id.tv_original_price);
            textView.setText(PriceUtils.formatPrice(item.getMinPrice()));
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }
    }
}
