/*
 * Fetches the signed-in user's info, stores its fields in MySp preferences and then passes the
 * user to MineView. Every value is written before onUserInfo is called, so the view and any later
 * reader of MySp see the same data. Failures arrive as KEY_ERROR and go to onError.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.UserDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.MineView;
import com.selrolin.ysdj.util.data.MySp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Loads the signed-in user's profile for the personal-centre tab and saves it as a log-in does.
 */
public class MineAction extends BaseAction<MineView> {

    /**
     * Used only for the MySp writes in MessageEvent.
     */
    private final Context context;

    public MineAction(MineView iView, Context context) {
        super.attachView(iView);
        this.context = context;
    }

    public void fetchUserInfo() {
        RMer retrofitClient = RMer.getInstance(true);
        Call<BaseDto> call = retrofitClient.getApi().getUserInfo();
        this.currentCall = sendRequest(retrofitClient, call, "KEY_USERINFO_SUCCESS", false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        // Types other than these two fall to default and are ignored.
        switch (action.getType()) {
            case "KEY_USERINFO_SUCCESS": {
                UserDto userDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<UserDto>() {
                }.getType());
                UserDto.DataBean user = userDto.getData();
                // The numeric id is stored as a string; for example, id 42 becomes "42".
                MySp.setMemberId(context, user.getId() + "");
                MySp.setMobile(context, user.getMobile());
                MySp.setPoint(context, user.getPoint());
                MySp.setIsSetPayPassword(context, user.getIsSetPayPassword());
                MySp.setAmount(context, user.getAmount());
                MySp.setFrozenAmount(context, user.getFrozenAmount());
                MySp.setUserType(context, user.getType());
                mView.onUserInfo(user);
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
