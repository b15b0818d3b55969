/*
 * Binds product list results into the shared shop layout and forwards taps as product ids. convert
 * resets every optional block it uses to hidden and the buy button to visible. A switch on type
 * then reveals one block: plain price for 1, 2 and any other value, third-party for 3, cash coupon
 * for 4, e-voucher for 5. Because each row starts from the same defaults, what a recycled holder
 * showed before does not leak into the blocks this adapter toggles. Taps pass an IsFastClick check
 * before reaching the listener set with setClickListener.
 */
package com.selrolin.ysdj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.ProductListDto;
import com.selrolin.ysdj.util.Util;
import com.selrolin.ysdj.util.data.MySp;
import com.lgc.garylianglib.util.config.GlideApp;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.lgc.garylianglib.util.data.PriceUtils;

public class ShopListAdapter extends BaseQuickAdapter<ProductListDto.DataBean.PageBean.ResultBean, BaseViewHolder> {

    Context context;

    public ShopListAdapter(Context context) {
        super(R.layout.layout_item_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductListDto.DataBean.PageBean.ResultBean item) {

        // dontAnimate shows the loaded image without a transition, with the shared placeholder
        // used both while loading and on error.
        GlideApp.with(context).load(item.getCoverImage()).dontAnimate().centerCrop().centerCrop()
                .placeholder(R.drawable.icon_carindex_nor)
                .error(R.drawable.icon_carindex_nor)
                .into((ImageView) helper.getView(R.id.iv_item_shop));

        helper.setText(R.id.tv_item_shop_name, Util.formatText(item.getName()));
        // Defaults are written before the switch, and each case overrides only what it uses.
        helper.setGone(R.id.ll_price, false).setGone(R.id.ll_third, false).setGone(R.id.ll_dj_securities, false).setGone(R.id.ll_dj_daiquan, false).setGone(R.id.tv_getbuy_now, false);
        helper.setGone(R.id.ll_make, false);
        // The buy button starts visible; types 4 and 5 hide it and type 3 decides from login
        // state.
        helper.setGone(R.id.tv_buy_now, true);

        switch (item.getType()) {
            case 1:
            case 2:
                helper.setGone(R.id.ll_price, true);
                helper.setText(R.id.tv_item_shop_price, "" + PriceUtils.formatPrice(item.getMinVipPrice()));
                TextView textView = helper.getView(R.id.tv_original_price);
                textView.setText("￥" + PriceUtils.formatPrice(item.getMinPrice()));
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                break;
            case 3:
                bindThirdType(helper, item);//第三方商品
                break;
            case 4:
                bindDaiquan(helper, item);//代金券
                break;
            case 5:
                bindVoucher(helper, item);//电劵
                break;
            // Mirrors types 1 and 2, so an unknown type still shows a price rather than an empty
            // card.
            default:
                helper.setGone(R.id.ll_price, true);
                helper.setText(R.id.tv_item_shop_price, "" + PriceUtils.formatPrice(item.getMinVipPrice()));
                TextView textView_1 = helper.getView(R.id.tv_original_price);
                textView_1.setText("￥" + PriceUtils.formatPrice(item.getMinPrice()));
                textView_1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                break;
        }

        // The final item is captured at bind time, so a tap reports the id of the product shown in
        // this row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsFastClick.isFastClick()) {
                    // The listener is read at tap time and must be set before the first tap.
                    clickListener.onItemClick(item.getId());
                }
            }
        });

    }

    //第三方商品
    private void bindThirdType(BaseViewHolder helper, ProductListDto.DataBean.PageBean.ResultBean item) {
        helper.setGone(R.id.ll_third, true);
        // Shown when logged out or user type is 1, while ll_make below is shown in exactly the
        // other case, e.g. logged out gives the buy button and no earnings row.
        helper.setGone(R.id.tv_buy_now, !MySp.isLogin(context) || MySp.getUserType(context) == 1);
        helper.setGone(R.id.ll_make, MySp.isLogin(context) && MySp.getUserType(context) != 1);

        helper.setText(R.id.tv_make, PriceUtils.formatPrice(item.getBenefit()));//分销赚的金额
        helper.setText(R.id.tv_item_shop_price_third_vip, PriceUtils.formatPrice(item.getVipPrice()));
        helper.setText(R.id.tv_item_shop_price_third, PriceUtils.formatPrice(item.getMinVipPrice()));//会员最低价
        TextView textView = helper.getView(R.id.tv_original_price_third);
        textView.setText("￥" + PriceUtils.formatPrice(item.getMinPrice()));
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

    }

    //电劵
    private void bindVoucher(BaseViewHolder helper, ProductListDto.DataBean.PageBean.ResultBean item) {
        helper.setGone(R.id.tv_buy_now, false);
        helper.setGone(R.id.tv_getbuy_now, true);
        helper.setGone(R.id.ll_dj_securities, true);
        // The voucher value is concatenated as returned, without price formatting.
        helper.setText(R.id.tv_dj_securities, "" + item.getVoucher());

        TextView tv_dj_price = helper.getView(R.id.tv_dj_price);
        tv_dj_price.setText("￥" + PriceUtils.formatPrice(item.getMinPrice()));
        tv_dj_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

    }

    //代金券
    private void bindDaiquan(BaseViewHolder helper, ProductListDto.DataBean.PageBean.ResultBean item) {
        helper.setGone(R.id.ll_dj_daiquan, true);
        helper.setGone(R.id.tv_buy_now, false);
        helper.setGone(R.id.tv_getbuy_now, true);
        // Button text is the shop_tan_17 string followed directly by the point count.
        helper.setText(R.id.tv_getbuy_now, mContext.getString(R.string.shop_tan_17) + item.getPoint());

        // The voucher amount is written only when isPoint is 3; otherwise it is left blank.
        if (item.getIsPoint() == 3) {
            helper.setText(R.id.tv_dj_daiquansecurities, PriceUtils.formatPrice(item.getMinVipPrice()));
        } else {
            // Clearing the field matters because holders are recycled; without it a previous row's
            // amount would remain on screen.
            helper.setText(R.id.tv_dj_daiquansecurities, "");
        }
        TextView tv_dj_daiquanprice = helper.getView(R.id.tv_dj_daiquanprice);
        tv_dj_daiquanprice.setText("￥" + PriceUtils.formatPrice(item.getMinPrice()));
        tv_dj_daiquanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }

    /**
     * Receives the product id of a tapped row.
     */
    OnClickListener clickListener;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onItemClick(int id);
    }
}
