/*
 * Shows the user's store appointments page by page on the shared MineListActivity list.
 * requestPage asks SubscribeRecordAction for a page and onAppointmentList passes its rows to
 * showPage.
 */
package com.selrolin.ysdj.ui.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.SubscribeRecordAction;
import com.selrolin.ysdj.adapter.SubscribeRecordAdapter;
import com.selrolin.ysdj.model.SubscribeRecordDto;
import com.selrolin.ysdj.ui.impl.SubscribeRecordView;

/**
 * 预约记录：用户在门店的预约，分页显示。
 */
public class SubscribeRecordActivity extends MineListActivity<SubscribeRecordDto.DataBean.ResultBean> implements SubscribeRecordView {

    @Override
    protected SubscribeRecordAction createAction() {
        return new SubscribeRecordAction(this);
    }

    @Override
    protected int titleRes() {
        return R.string.tabs_mine_subscribe;
    }

    @Override
    protected BaseQuickAdapter<SubscribeRecordDto.DataBean.ResultBean, BaseViewHolder> createAdapter() {
        // Replaces the base class's default row adapter, so SubscribeRecordAdapter draws the rows
        // and this class needs no convert of its own.
        return new SubscribeRecordAdapter(context);
    }

    @Override
    protected void requestPage(int pageNo) {
        ((SubscribeRecordAction) baseAction).loadAppointmentList(pageNo);
    }

    @Override
    public void onAppointmentList(SubscribeRecordDto subscribeRecordDto) {
        showPage(subscribeRecordDto.getData().getResult());
    }
}
