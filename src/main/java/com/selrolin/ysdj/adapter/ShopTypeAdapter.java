/*
 * Renders home-page theme entries as icon and label cells and hands the tapped theme object to the
 * listener. Recycling is disabled, so each holder stays bound to one theme while in use.
 */
package com.selrolin.ysdj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.MainDto;
import com.lgc.garylianglib.util.imageloader.GlideUtil;

public class ShopTypeAdapter extends BaseQuickAdapter<MainDto.DataBean.ThemeListBean, BaseViewHolder> {

    Context context;

    OnClickListener clickListener;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ShopTypeAdapter(Context context) {
        super(R.layout.layout_item_type);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MainDto.DataBean.ThemeListBean item) {
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_type, item.getName());
        GlideUtil.setImage(context, item.getImage(), (ImageView) helper.getView(R.id.iv_type), R.drawable.icon_community);

        // The final item and helper are captured at bind time, so the listener receives the theme
        // shown in this cell.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = helper.getPosition();
                // The listener is read at tap time and must be set before the first tap.
                clickListener.onItemClick(item);
            }
        });
    }

    /**
     * Holds the position of the last tapped cell, 0 before any tap.
     */
    private int position;

    public interface OnClickListener {
        void onItemClick(MainDto.DataBean.ThemeListBean item);
    }
}
