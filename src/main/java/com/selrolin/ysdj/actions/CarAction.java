package com.selrolin.ysdj.actions;

import com.selrolin.ysdj.model.CarDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.CarView;
import com.google.gson.Gson;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Loads the logged-in user's cart.
 */
public class CarAction extends BaseAction<CarView> {

    public CarAction(CarView view) {
        super.attachView(view);
    }

    /**
     * 购物车清单
     */
    public void loadCarList() {
        RMer rMer = RMer.getInstance(true);
        Call<BaseDto> call = rMer.getApi().getShoppingCartList();
        currentCall = sendRequest(rMer, call, "ACTION_KEY_SUCCESS_GET_CAR_LIST", false);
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
        switch (action.getType()) {
            case "ACTION_KEY_SUCCESS_GET_CAR_LIST":
                mView.onCarList(new Gson().fromJson(action.getUserData().toString(), CarDto.class));
                break;
            case "KEY_ERROR":
                mView.onError(action.getMsg(action), action.getErrorType());
                break;
            default:
                break;
        }
    }
}
