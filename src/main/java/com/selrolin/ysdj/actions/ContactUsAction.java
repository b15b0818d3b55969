/*
 * Requests the contact-us information and hands the parsed result to the attached view.
 * fetchContactUsInfo starts the call through sendRequest under the key GET_CONTACTUS_INFO_SUCCESS.
 * MessageEvent runs on the main thread once subscribeEvents has registered this object. It matches
 * that key, parses the payload into a ContactUsDto and calls onContactUsInfo, while KEY_ERROR
 * replies go to onError.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.ContactUsDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.ContactUsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ContactUsAction extends BaseAction<ContactUsView> {

    private final Context context;
    public ContactUsAction(ContactUsView iView) {
        super.attachView(iView);
        // The view must itself be a Context, because this cast throws ClassCastException
        // otherwise.
        context = (Context) iView;
    }

    public void fetchContactUsInfo() {

        RMer retrofitClient = RMer.getInstance(true);
        Call<BaseDto> call = retrofitClient.getApi().getContactUs();
        // Storing the call in currentCall replaces any earlier one. The key string must match the
        // case label in MessageEvent exactly, or the reply falls to default and is ignored.
        this.currentCall = sendRequest(retrofitClient, call, "GET_CONTACTUS_INFO_SUCCESS", false);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void MessageEvent(Action action) {
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "GET_CONTACTUS_INFO_SUCCESS": {


                ContactUsDto contactUsDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ContactUsDto>() {
                }.getType());
                mView.onContactUsInfo(contactUsDto);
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
