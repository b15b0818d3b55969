/*
 * Serves the search screen: searchProducts fetches one page of products filtered by name, channel
 * and sort order, and loadClassify fetches the channel list used as categories. MessageEvent, on
 * the main thread, parses each matching Action's JSON with Gson and hands SearchDto or
 * MainClassifyDto to SearchView. It falls back to onError when the category response has no data
 * or when an error key arrives.
 */
package com.selrolin.ysdj.actions;

import android.content.Context;

import com.selrolin.ysdj.model.MainClassifyDto;
import com.selrolin.ysdj.model.SearchDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.SearchView;
import com.selrolin.ysdj.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SearchAction extends BaseAction<SearchView> {

    private final Context context;

    /**
     * The view has to be a Context, or this cast throws ClassCastException.
     */
    public SearchAction(SearchView view) {
        super.attachView(view);
        context = (Context) view;
    }

    /**
     * 搜索商品
     *
     * @param name
     * @param sort
     * @param page
     */
    public void searchProducts(String name, int sort, int channelId, int page) {
        RMer rMer = RMer.getInstance(false);
        // The API takes channelId before sort, so the two swap places relative to this method's
        // own parameter order.
        Call<BaseDto> call = rMer.getApi().searchProducts(name, channelId, sort, page, Constanst.pageSize);
        // Failures of the search arrive as GET_PRODUCT_SEARCH_ERROR, which is grouped below with
        // KEY_ERROR.
        currentCall = sendRequest(rMer, call, "GET_PRODUCT_SEARCH_SUCCESS", "GET_PRODUCT_SEARCH_ERROR", false);
    }


    /**
     * 获取分类
     */
    public void loadClassify() {
        RMer rMer = RMer.getInstance(true);
        Call<BaseDto> call = rMer.getApi().getChannelList();
        currentCall = sendRequest(rMer, call, "ACTION_KEY_SUCCESS_GET_CLASSIFY", false);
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
        L.e("xx", "action   接收到数据更新.....onStoreChange 1  action : " + action.toString());
        String msg = action.getMsg(action);
        switch (action.getType()) {

            case "GET_PRODUCT_SEARCH_SUCCESS"://搜索商品

                SearchDto searchDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<SearchDto>() {
                }.getType());

                mView.showSearchResult(searchDto);
                break;
            case "ACTION_KEY_SUCCESS_GET_CLASSIFY"://  获取分类
                L.e("xx", "接收 获取分类  信息成功.....");
                MainClassifyDto bean = new Gson().fromJson(action.getUserData().toString(), new TypeToken<MainClassifyDto>() {
                }.getType());

                // A parsed response with null data is treated as a failure and reported with the
                // message carried by the same Action.
                if(bean.getData()!=null){
                    mView.showClassify(bean);


                }else{
                    mView.onError(msg, action.getErrorType());
                }
                break;
            case "KEY_ERROR":
            case "GET_PRODUCT_SEARCH_ERROR":
                mView.onError(msg, action.getErrorType());
                break;

        }

    }
}
