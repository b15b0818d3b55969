/*
 * Renders channel title tabs and highlights the one whose adapter position equals the stored
 * index. setIndex updates the index and redraws all tabs; the default 0 selects the first tab.
 */
package com.selrolin.ysdj.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.ProductTypeDto;

public class ShopListTitleAdapter extends BaseQuickAdapter<ProductTypeDto.DataBean.ChannelListBean, BaseViewHolder> {

    private int index = 0;

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public ShopListTitleAdapter() {
        super(R.layout.layout_item_shop_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTypeDto.DataBean.ChannelListBean item) {

        // With four or fewer channels each tab's root is stretched to match parent width; with
        // five or more the layout's own width is kept.
        if(getData().size() <= 4){
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_root).getLayoutParams();
            layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
            helper.getView(R.id.ll_root).setLayoutParams(layoutParams);
        }

        helper.setText(R.id.tv_item_shop_title, item.getName());
        // Selection compares against position, not a channel id, so the caller must pass a list
        // position to setIndex.
        helper.getView(R.id.tv_item_shop_title).setSelected(index == helper.getPosition());

    }
}
