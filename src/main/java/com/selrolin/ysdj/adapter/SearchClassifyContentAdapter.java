/*
 * Shows classification channel names as labels and marks as selected the one whose id equals the
 * stored index. setIndex stores that id and redraws every row; the initial -1 selects nothing
 * unless some channel has id -1.
 */
package com.selrolin.ysdj.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.MainClassifyDto;

public class SearchClassifyContentAdapter extends BaseQuickAdapter<MainClassifyDto.DataBean.ChannelDTOSBeanX, BaseViewHolder> {
    private int index = -1;

    private TextView textView;

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
    /**
     * Uses item_classify_content, while the Context constructor uses layout_item_search_classify
     * and ignores its argument; both layouts must contain tv_search_classify.
     */
    public SearchClassifyContentAdapter() {
        super(R.layout.item_classify_content);
    }

    public SearchClassifyContentAdapter(Context context) {
        super(R.layout.layout_item_search_classify);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MainClassifyDto.DataBean.ChannelDTOSBeanX item) {
        viewHolder.setIsRecyclable(false);
        textView = viewHolder.getView(R.id.tv_search_classify);
        textView.setText(item.getName());
        textView.setSelected(index==item.getId());

    }
}
