/*
 * Binds search results into the shared shop item layout, choosing which price block to show from
 * each item's numeric type. convert loads the cover image and writes the name. It then hides the
 * integral and plain price blocks and shows the buy button, and a switch on type either fills the
 * plain price block (types 1 and 2) or hands off to one of three private binders for types 3, 4
 * and 5. The type-3 binder reads login state and user type from MySp to choose between the buy
 * button and the earnings row. Every price passes through PriceUtils.formatPrice before display.
 */
package com.selrolin.ysdj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.SearchDto;
import com.selrolin.ysdj.util.data.MySp;
import com.lgc.garylianglib.util.config.GlideApp;
import com.lgc.garylianglib.util.data.PriceUtils;

public class SearchAdapter extends BaseQuickAdapter<SearchDto.DataBean.PageBean.ResultBean, BaseViewHolder> {

    /**
     * Constructor-supplied context used for Glide and MySp lookups; bindDaiquan instead uses
     * mContext inherited from BaseQuickAdapter.
     */
    Context context;

    public SearchAdapter(Context context) {
        super(R.layout.layout_item_shop);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchDto.DataBean.PageBean.ResultBean item) {
        // With recycling disabled, a holder is not reused for another row while bound, so the
        // visibility flags set below stay tied to this item.
        helper.setIsRecyclable(false);
        GlideApp.with(context).load(item.getCoverImage()).centerCrop()
                .placeholder(R.drawable.icon_carindex_nor)
                .error(R.drawable.icon_carindex_nor)
                .into((ImageView) helper.getView(R.id.iv_item_shop));

        helper.setText(R.id.tv_item_shop_name, item.getName());
        helper.setGone(R.id.ll_integral, false);
        helper.setGone(R.id.ll_price, false);
        helper.setGone(R.id.tv_buy_now, true);
        // A type outside 1 to 5 matches no case and keeps only the defaults above: both price
        // blocks hidden and the buy button shown.
        switch (item.getType()) {
            case 1:
            case 2:
                helper.setGone(R.id.ll_price, true);
                helper.setText(R.id.tv_item_shop_price, "" + PriceUtils.formatPrice(item.getMinVipPrice()));
                TextView textView = helper.getView(R.id.tv_original_price);
                textView.setText("" + PriceUtils.formatPrice(item.getMinPrice()));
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
        }
    }

    //第三方商品
    private void bindThirdType(BaseViewHolder helper, SearchDto.DataBean.PageBean.ResultBean item) {
        helper.setGone(R.id.ll_third, true);
        // The buy button is shown when logged out or when user type is 1, and the earnings row in
        // exactly the opposite case; e.g. a logged-in user of type 2 sees the earnings row and no
        // buy button.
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
    private void bindVoucher(BaseViewHolder helper, SearchDto.DataBean.PageBean.ResultBean item) {
        helper.setGone(R.id.tv_buy_now, false);
        helper.setGone(R.id.tv_getbuy_now, true);
        helper.setGone(R.id.ll_dj_securities, true);
        helper.setText(R.id.tv_dj_securities, "" + item.getVoucher());

        TextView tv_dj_price = helper.getView(R.id.tv_dj_price);
        tv_dj_price.setText("￥" + PriceUtils.formatPrice(item.getMinPrice()));
        tv_dj_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

    }

    //代金券
    private void bindDaiquan(BaseViewHolder helper, SearchDto.DataBean.PageBean.ResultBean item) {
        helper.setGone(R.id.ll_dj_daiquan, true);
        helper.setGone(R.id.tv_buy_now, false);
        helper.setGone(R.id.tv_getbuy_now, true);
        // Button text is the shop_tan_17 string with the point count appended directly, e.g. a
        // point value of 50 is appended as "50".
        helper.setText(R.id.tv_getbuy_now, mContext.getString(R.string.shop_tan_17) + item.getPoint());

        // The minimum member price fills the coupon amount only when isPoint equals 3; any other
        // value leaves that field's text unchanged.
        if (item.getIsPoint() == 3) {
            helper.setText(R.id.tv_dj_daiquansecurities, PriceUtils.formatPrice(item.getMinVipPrice()));
        }
        TextView tv_dj_daiquanprice = helper.getView(R.id.tv_dj_daiquanprice);
        tv_dj_daiquanprice.setText("￥" + PriceUtils.formatPrice(item.getMinPrice()));
        tv_dj_daiquanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }
}
