/*
 * Requests one page of type-1 messages at the shared page size. The sticky, main-thread EventBus
 * handler passes the parsed MessageDto, or the message and error type of a KEY_ERROR, to
 * MessageView.
 */
package com.selrolin.ysdj.actions;

import com.selrolin.ysdj.model.MessageDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.MessageView;
import com.selrolin.ysdj.util.config.Constanst;
import com.google.gson.Gson;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Loads the user's system messages (type 1) one page at a time.
 */
public class MessageAction extends BaseAction<MessageView> {

    public MessageAction(MessageView view) {
        super.attachView(view);
    }

    public void loadMessageList(int pageNo) {
        RMer rMer = RMer.getInstance(false);
        // The first argument fixes the message type at 1. pageNo is passed through unchanged, so
        // the caller keeps track of paging.
        Call<BaseDto> call = rMer.getApi().getMessageList(1, pageNo, Constanst.pageSize);
        currentCall = sendRequest(rMer, call, "GET_MESSAGE_LIST_SUCCESS", false);
    }

    @Override
    public void subscribeEvents() {
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        // The reply goes to the view without a check for null data. Types not listed here are
        // ignored.
        switch (action.getType()) {
            case "GET_MESSAGE_LIST_SUCCESS":
                mView.onMessageList(new Gson().fromJson(action.getUserData().toString(), MessageDto.class));
                break;
            case "KEY_ERROR":
                mView.onError(action.getMsg(action), action.getErrorType());
                break;
        }
    }
}
