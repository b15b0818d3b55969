/*
 * Lists the sub-channels of a category by name. Each tap passes the row's position and channel id
 * to the ChildListener set through setChildListener.
 */
package com.selrolin.ysdj.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.MainClassifyDto;

/**
 * Right side of the categories tab: the sub-channels of the selected category; tapping one hands
 * its position and id to childListener.
 */
public class ClassifyMianContentAdapter extends BaseQuickAdapter<MainClassifyDto.DataBean.ChannelDTOSBeanX, BaseViewHolder> {

    /**
     * Read only when a row is tapped, so it must be set before the first click.
     */
    ChildListener childListener;

    public ClassifyMianContentAdapter(Context context) {
        super(R.layout.layout_item_classify_content);
    }

    public void setChildListener(ChildListener childListener) {
        this.childListener = childListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MainClassifyDto.DataBean.ChannelDTOSBeanX item) {
        helper.setText(R.id.tv_channel_name, item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is clicked rather than captured at bind time,
                // so it reflects where the row is now.
                childListener.onChildClick(helper.getLayoutPosition(), item.getId());
            }
        });
    }

    public interface ChildListener {
        void onChildClick(int position, int id);
    }
}
