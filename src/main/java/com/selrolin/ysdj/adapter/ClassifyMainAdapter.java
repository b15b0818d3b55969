/*
 * Lists the top-level category names and marks the row whose layout position equals index as
 * selected.
 */
package com.selrolin.ysdj.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.model.MainClassifyDto;

/**
 * Left column of the categories tab: the top-level categories, the one at index selected.
 */
public class ClassifyMainAdapter extends BaseQuickAdapter<MainClassifyDto.DataBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row starts selected. setIndex does not refresh any rows, so the
     * caller must notify the adapter afterwards.
     */
    private int index;

    public ClassifyMainAdapter(Context context) {
        super(R.layout.layout_item_classify_main);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainClassifyDto.DataBean item) {
        helper.setText(R.id.tv_classify_name, item.getName());
        helper.getView(R.id.tv_classify_name).setSelected(helper.getLayoutPosition() == index);
    }
}
