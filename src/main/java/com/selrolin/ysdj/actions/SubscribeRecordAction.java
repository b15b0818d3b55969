/*
 * Requests one page of appointment records at the shared page size. The sticky, main-thread
 * EventBus handler passes the parsed SubscribeRecordDto, or a KEY_ERROR message and error type, to
 * SubscribeRecordView.
 */
package com.selrolin.ysdj.actions;

import com.selrolin.ysdj.model.SubscribeRecordDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.SubscribeRecordView;
import com.selrolin.ysdj.util.config.Constanst;
import com.google.gson.Gson;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Loads the user's appointment records one page at a time.
 */
public class SubscribeRecordAction extends BaseAction<SubscribeRecordView> {

    public SubscribeRecordAction(SubscribeRecordView view) {
        super.attachView(view);
    }

    public void loadAppointmentList(int pageNo) {
        RMer rMer = RMer.getInstance(false);
        // pageNo is passed as given, so the caller tracks which page comes next.
        Call<BaseDto> call = rMer.getApi().getAppointmentList(pageNo, Constanst.pageSize);
        currentCall = sendRequest(rMer, call, "GET_APPOINTMENT_LIST_SUCCESS", false);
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
        // The reply is parsed with no check on its data. Types not listed here are ignored.
        switch (action.getType()) {
            case "GET_APPOINTMENT_LIST_SUCCESS":
                mView.onAppointmentList(new Gson().fromJson(action.getUserData().toString(), SubscribeRecordDto.class));
                break;
            case "KEY_ERROR":
                mView.onError(action.getMsg(action), action.getErrorType());
                break;
        }
    }
}
