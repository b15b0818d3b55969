/*
 * Loads one page of voucher details for the attached view. fetchVoucherDetails sends the page
 * number and Constanst.pageSize through sendRequest under KEY_GET_PERSON_VOUCHERDETAIL_SUCCESS,
 * naming KEY_ERROR as the error key. MessageEvent runs on the main thread once subscribeEvents has
 * registered this object. It parses a success reply into a VocherListDto for onVoucherDetail and
 * passes KEY_ERROR to onError.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.VocherListDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.KimsSecuritiesView;
import com.selrolin.ysdj.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class KimsSecuritiesAction extends BaseAction<KimsSecuritiesView> {

    private final Context context;
    public KimsSecuritiesAction(KimsSecuritiesView iView) {
        super.attachView(iView);
        // This cast requires the view to be a Context, and any other view throws
        // ClassCastException here.
        this.context = (Context) iView;
    }

    public void fetchVoucherDetails(int pageNo) {
        RMer retrofitClient = RMer.getInstance(false);
        Call<BaseDto> call = retrofitClient.getApi().getVoucherDetail(pageNo, Constanst.pageSize);
        // KEY_ERROR is given explicitly as the error key, so failures land in the KEY_ERROR case
        // of MessageEvent. Renaming it here means renaming that case too.
        this.currentCall = sendRequest(retrofitClient, call, "KEY_GET_PERSON_VOUCHERDETAIL_SUCCESS", "KEY_ERROR", false);

    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "KEY_GET_PERSON_VOUCHERDETAIL_SUCCESS": {

                VocherListDto vocherListDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<VocherListDto>() {
                }.getType());
                mView.onVoucherDetail(vocherListDto);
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
