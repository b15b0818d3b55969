package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.MainClassifyDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.ClassifyView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Loads the categories for the categories tab.
 */
public class ClassifyAction extends BaseAction<ClassifyView> {

    public ClassifyAction(ClassifyView iView, Context context) {
        super.attachView(iView);
    }

    public void loadClassifyData() {
        RMer retrofitClient = RMer.getInstance(true);
        Call<BaseDto> call = retrofitClient.getApi().getChannelList();
        this.currentCall = sendRequest(retrofitClient, call, "ACTION_KEY_SUCCESS_GET_CLASSIFY", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "ACTION_KEY_SUCCESS_GET_CLASSIFY": {
                MainClassifyDto bean = new Gson().fromJson(action.getUserData().toString(), new TypeToken<MainClassifyDto>() {
                }.getType());
                if (bean.getData() == null) {
                    mView.onError(msg, action.getErrorType());
                } else if (bean.getData().isEmpty()) {
                    mView.showEmptyView();
                } else {
                    mView.onClassifyLoaded(bean);
                }
            }
            break;

            case "KEY_ERROR":
                mView.onError(msg, action.getErrorType());
                break;

            default:
                break;

        }
    }

    @Override
    public void subscribeEvents() {
        register(this);
    }

    @Override
    public void unsubscribeEvents() {
        unregister(this);
    }
}
