/*
 * Binds appointment records into rows. Shop name, appointment time and creation time are each
 * inserted into a format string through ResUtil, the price is shown with a ￥ prefix and its raw
 * value, and the address and product image are filled in.
 */
package com.selrolin.ysdj.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.SubscribeRecordDto;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

public class SubscribeRecordAdapter extends BaseQuickAdapter<SubscribeRecordDto.DataBean.ResultBean, BaseViewHolder> {
    /**
     * Set only by the Context constructor and handed to GlideUtil when loading the product image.
     */
    Context context;

    public SubscribeRecordAdapter() {
        super(R.layout.layout_item_subscribe_record);
    }

    public SubscribeRecordAdapter(Context context) {
        super(R.layout.layout_item_subscribe_record);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeRecordDto.DataBean.ResultBean item) {
        // Each value is inserted into its string resource's placeholder, so the resources
        // mine_tab_100 to mine_tab_102 must each take one argument.
        helper.setText(R.id.tv_store_name, ResUtil.getFormatString(R.string.mine_tab_100, item.getShowName()));
        helper.setText(R.id.tv_subscribe_shop_name, item.getProductName());
        helper.setText(R.id.tv_subscribe_time, ResUtil.getFormatString(R.string.mine_tab_101, item.getAppointmentTime()));
        helper.setText(R.id.tv_confirm_time, ResUtil.getFormatString(R.string.mine_tab_102, item.getCreateTime()));
        // The price is concatenated unformatted, so it shows exactly as getPrice returns it.
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        helper.setText(R.id.tv_address, item.getBusinessAdress());

        ImageView imageView = (ImageView) helper.getView(R.id.iv_subscribe_shop);
        GlideUtil.setImage(context, item.getImage(), imageView, R.drawable.icon_carindex_nor);
    }
}
