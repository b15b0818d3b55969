/*
 * Loads the channels of a theme type and paged product lists for a channel, parsing the EventBus
 * replies into ProductTypeDto and ProductListDto for ShopListView. Both list endpoints reply under
 * one success key, so onProductListLoaded does not reveal which endpoint answered. Failures arrive
 * as KEY_ERROR and go to onError.
 */
package com.selrolin.ysdj.actions;

import com.selrolin.ysdj.model.ProductListDto;
import com.selrolin.ysdj.model.ProductTypeDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.ShopListView;
import com.selrolin.ysdj.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Loads the channels of a theme type and the pages of a channel's products.
 */
public class ShopListAction extends BaseAction<ShopListView> {

    public ShopListAction(ShopListView view) {
        super.attachView(view);
    }

    /**
     * 主题类型下的频道
     */
    public void loadProductTypes(int type) {
        RMer rMer = RMer.getInstance(false);
        Call<BaseDto> call = rMer.getApi().getProductType(type);
        currentCall = sendRequest(rMer, call, "ACTION_KEY_SUCCESS_GET_PRODUCT_TYPE", false);
    }

    /**
     * 频道商品分页；type -1 按频道 id 查询（带分类下的频道和分类名称）
     */
    public void loadProductList(int id, int type, int pageNo) {
        RMer rMer = RMer.getInstance(false);
        // A type of -1 switches to the query by channel id alone, and type is then not sent; any
        // other value is sent together with the id. For example, loadProductList(5, -1, 1) asks
        // for page 1 of channel 5 by id, while loadProductList(5, 2, 1) sends both 5 and 2.
        Call<BaseDto> call = type == -1
                ? rMer.getApi().getChannelProductsById(id, pageNo, Constanst.pageSize)
                : rMer.getApi().getChannelProducts(id, type, pageNo, Constanst.pageSize);
        // currentCall is replaced here, so it refers only to the newest list or type request.
        currentCall = sendRequest(rMer, call, "ACTION_KEY_SUCCESS_GET_PRODUCT_LIST", false);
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
        // Types other than these three fall to default and are dropped.
        switch (action.getType()) {
            case "ACTION_KEY_SUCCESS_GET_PRODUCT_TYPE":
                ProductTypeDto productTypeDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ProductTypeDto>() {
                }.getType());
                mView.onProductTypeLoaded(productTypeDto);
                break;
            case "ACTION_KEY_SUCCESS_GET_PRODUCT_LIST":
                ProductListDto productListDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ProductListDto>() {
                }.getType());
                mView.onProductListLoaded(productListDto);
                break;
            case "KEY_ERROR":
                mView.onError(msg, action.getErrorType());
                break;
            default:
                break;
        }
    }
}
