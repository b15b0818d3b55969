/*
 * Binds the product list of one flash-sale session. An adapter-wide state decides whether the
 * progress bar and the action views appear, and each item's status sets the buy button's look.
 * convert reads state directly and setState does not refresh, so the state must be set before rows
 * bind or be followed by a notify call.
 */
package com.selrolin.ysdj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.SeckillListDto;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

public class SecondsKillListAdapter extends BaseQuickAdapter<SeckillListDto.DataBean.ResultBean, BaseViewHolder> {
    Context context;
    /**
     * Session state shared by every row: 2 hides progress and shows tv_the_open, 3 shows
     * tv_buy_original_price, 1 and 4 show the buy button; the default 0 shows only the progress
     * row.
     */
    int state;

    public void setState(int state) {
        this.state = state;
    }

    public SecondsKillListAdapter(Context context) {
        super(R.layout.layout_item_seconds_kill_shop);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillListDto.DataBean.ResultBean item) {
        GlideUtil.setImage(context, item.getImage(), (ImageView) helper.getView(R.id.iv_item_shop), R.drawable.img);
        helper.setText(R.id.tv_item_shop_name, item.getPname());
        helper.setText(R.id.tv_item_shop_price, "" + item.getSeckillPrice());
        TextView textView = helper.getView(R.id.tv_original_price);
        textView.setText("" + item.getPrice());
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        ProgressBar progressBar = helper.getView(R.id.progressBar);
        TextView tv_buy_now = helper.getView(R.id.tv_buy_now);
        // The bar fills as store over max, e.g. max 100 and store 30 draws 30 percent.
        progressBar.setMax(item.getMax());
        progressBar.setProgress(item.getStore());

        helper.setText(R.id.tv_progress, FormatUtils.format(R.string.seconds_kill_tip_4, item.getStore()));

        helper.setVisible(R.id.rl_progressBar, state != 2);
        helper.setVisible(R.id.tv_buy_now, state == 1 || state == 4);
        helper.setVisible(R.id.tv_buy_original_price, state == 3);
        helper.setVisible(R.id.tv_the_open, state == 2);

        // Status 1 greys the button and puts shop_tab_9 in both the button and the progress text,
        // overwriting the text set above. Every other status restores the red style, which matters
        // because these holders are recycled.
        if (item.getStatus() == 1) {
            tv_buy_now.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_bg));
            tv_buy_now.setTextColor(context.getResources().getColor(R.color.textcolor_1));
            tv_buy_now.setText(context.getString(R.string.shop_tab_9));
            helper.setText(R.id.tv_progress, context.getString(R.string.shop_tab_9));
        } else {
            tv_buy_now.setBackground(context.getResources().getDrawable(R.drawable.shape_other_red_btn));
            tv_buy_now.setTextColor(context.getResources().getColor(R.color.white));
            tv_buy_now.setText(context.getString(R.string.seckill_buy_now));
        }
    }


}
