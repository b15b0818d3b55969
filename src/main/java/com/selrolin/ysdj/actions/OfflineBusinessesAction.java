/*
 * Requests one page of offline businesses across all industries and cities. The sticky,
 * main-thread EventBus handler passes the parsed BusinessDto, or a KEY_ERROR message and error
 * type, to OfflineBusinessesView.
 */
package com.selrolin.ysdj.actions;

import com.selrolin.ysdj.model.BusinessDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.OfflineBusinessesView;
import com.selrolin.ysdj.util.config.Constanst;
import com.google.gson.Gson;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Loads the offline businesses one page at a time: every industry (id 0), every city ("").
 */
public class OfflineBusinessesAction extends BaseAction<OfflineBusinessesView> {

    public OfflineBusinessesAction(OfflineBusinessesView view) {
        super.attachView(view);
    }

    public void loadBusinessList(int pageNo) {
        RMer rMer = RMer.getInstance(false);
        // Only pageNo changes between calls, with Constanst.pageSize rows per page. The two
        // filters are fixed, so the list cannot be narrowed from this method.
        Call<BaseDto> call = rMer.getApi().getBusinessList(0, "", pageNo, Constanst.pageSize);
        currentCall = sendRequest(rMer, call, "GET_BUSINESS_LIST_SUCCESS", false);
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
        // The reply is parsed straight into BusinessDto with no check on its data. Other types are
        // ignored.
        switch (action.getType()) {
            case "GET_BUSINESS_LIST_SUCCESS":
                mView.onBusinessList(new Gson().fromJson(action.getUserData().toString(), BusinessDto.class));
                break;
            case "KEY_ERROR":
                mView.onError(action.getMsg(action), action.getErrorType());
                break;
        }
    }
}
