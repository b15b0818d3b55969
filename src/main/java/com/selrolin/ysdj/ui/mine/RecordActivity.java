/*
 * Shows withdrawal records page by page on the shared MineListActivity list and, on a row tap,
 * that withdrawal's details in a dialog. requestPage asks RecordAction for a page and
 * showRecordList passes its rows to showPage; a tap sends the row's id to loadWithdrawDetail,
 * whose answer arrives in showWithdrawDetail.
 */
package com.selrolin.ysdj.ui.mine;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.RecordAction;
import com.selrolin.ysdj.model.RecordDto;
import com.selrolin.ysdj.model.WithdrawDto;
import com.selrolin.ysdj.ui.impl.RecordView;

/**
 * 提现记录：分页显示；点一条看它的详情。
 */
public class RecordActivity extends MineListActivity<RecordDto.DataBean.ResultBean> implements RecordView {

    @Override
    protected RecordAction createAction() {
        return new RecordAction(this, this);
    }

    @Override
    protected int titleRes() {
        return R.string.tabs_mine_record;
    }

    @Override
    protected void initView() {
        super.initView();
        // Set after super.initView because the base class creates the adapter there.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((RecordAction) baseAction).loadWithdrawDetail(RecordActivity.this.adapter.getItem(position).getId());
            }
        });
    }

    @Override
    protected void requestPage(int pageNo) {
        ((RecordAction) baseAction).loadWithdrawList(pageNo);
    }

    @Override
    public void showRecordList(RecordDto recordDto) {
        showPage(recordDto.getData().getResult());
    }

    @Override
    public void showWithdrawDetail(WithdrawDto withdrawDto) {
        WithdrawDto.DataBean data = withdrawDto.getData();
        // The message fills record_detail_text in order with amount, fee, bank name, card number,
        // status text and creation time; the status number indexes record_status, so 0 picks its
        // first entry and the status must be below the array's length.
        new AlertDialog.Builder(context)
                .setTitle(R.string.record_detail)
                .setMessage(getString(R.string.record_detail_text, PriceUtils.formatPrice(data.getAmount()),
                        PriceUtils.formatPrice(data.getFee()), data.getBankName(), data.getCardNo(),
                        getResources().getStringArray(R.array.record_status)[data.getStatus()], data.getCreateTime()))
                .setPositiveButton(R.string.record_ok, null)
                .show();
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordDto.DataBean.ResultBean item) {
        // The row title is the status text, looked up by index as in the detail dialog.
        helper.setText(R.id.tv_title, getResources().getStringArray(R.array.record_status)[item.getStatus()]);
        // Shown with a yuan sign and no plus, whatever the amount.
        helper.setText(R.id.tv_amount, "￥" + PriceUtils.formatPrice(item.getAmount()));
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
