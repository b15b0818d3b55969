/*
 * Shows the user's messages page by page on the shared MineListActivity list, with a tip above
 * them chosen by the caller's isShow flag. requestPage asks MessageAction for a page and
 * onMessageList passes its rows to showPage; convert reuses the shared row layout for a title and
 * an unread tag.
 */
package com.selrolin.ysdj.ui.mine.message;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.MessageAction;
import com.selrolin.ysdj.model.MessageDto;
import com.selrolin.ysdj.ui.impl.MessageView;
import com.selrolin.ysdj.ui.mine.MineListActivity;

/**
 * 消息中心：用户的消息，分页显示。isShow 为 true 时有未读消息。
 */
public class MessageMainActivity extends MineListActivity<MessageDto.DataBean.ResultBean> implements MessageView {

    @Override
    protected MessageAction createAction() {
        return new MessageAction(this);
    }

    @Override
    protected int titleRes() {
        return R.string.message_title;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tipTv = findViewById(R.id.tv_message_tip);
        tipTv.setVisibility(View.VISIBLE);
        // Without the extra, isShow counts as false and the no-message tip shows.
        tipTv.setText(getIntent().getBooleanExtra("isShow", false) ? R.string.message_unread : R.string.message_none);
    }

    @Override
    protected void requestPage(int pageNo) {
        ((MessageAction) baseAction).loadMessageList(pageNo);
    }

    @Override
    public void onMessageList(MessageDto messageDto) {
        showPage(messageDto.getData().getResult());
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDto.DataBean.ResultBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The amount field carries the unread tag here and stays empty for read messages.
        helper.setText(R.id.tv_amount, item.isRead() ? "" : getString(R.string.message_tag_unread));
        // The time field is hidden, so each row shows only title and tag.
        helper.setGone(R.id.tv_time, false);
    }
}
