/*
 * Shows the balance's income and spending entries page by page on the shared MineListActivity
 * list. The base class calls requestPage with a page number, DetailsAction fetches that page,
 * onAccountDetail passes its result rows to showPage, and convert fills one row per entry with its
 * remark, signed amount and time.
 */
package com.selrolin.ysdj.ui.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.DetailsAction;
import com.selrolin.ysdj.model.DetailsDto;
import com.selrolin.ysdj.ui.impl.DetailsView;

/**
 * 账户明细：余额的每一笔收支，分页显示。
 */
public class DetailsActivity extends MineListActivity<DetailsDto.DataBean.ResultBean> implements DetailsView {

    @Override
    protected DetailsAction createAction() {
        return new DetailsAction(this, this);
    }

    @Override
    protected int titleRes() {
        return R.string.tabs_mine_details;
    }

    @Override
    protected void requestPage(int pageNo) {
        ((DetailsAction) baseAction).fetchAccountDetails(pageNo);
    }

    @Override
    public void onAccountDetail(DetailsDto detailsDto) {
        showPage(detailsDto.getData().getResult());
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsDto.DataBean.ResultBean item) {
        helper.setText(R.id.tv_title, item.getRemark());
        // Only an amount above zero gets a '+' prefix; zero and negative amounts show the
        // formatted value alone.
        helper.setText(R.id.tv_amount, (item.getAmount() > 0 ? "+" : "") + PriceUtils.formatPrice(item.getAmount()));
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
