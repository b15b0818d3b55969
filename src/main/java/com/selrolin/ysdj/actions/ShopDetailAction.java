/*
 * Issues the product-detail screen's requests (detail, comment pages, add and remove favourite,
 * add to cart) and dispatches their EventBus replies to ShopDetailView. Every request except the
 * detail passes sendRequest a second, per-request error key. MessageEvent maps each error key to
 * its own callback: comments to onLoadFailed, favourites to onRequestFailed, cart to
 * onActionFailed, and plain KEY_ERROR to onError. collect and cancelCollect share
 * KEY_ERROR_COLLECT, so the key alone cannot tell which of them failed. Each call overwrites
 * currentCall, which keeps only the latest request.
 */
package com.selrolin.ysdj.actions;

import com.selrolin.ysdj.model.CollectionDeleteDto;
import com.selrolin.ysdj.model.CommentDto;
import com.selrolin.ysdj.model.ShopDetailsDto;
import com.selrolin.ysdj.net.RMer;
import com.selrolin.ysdj.ui.impl.ShopDetailView;
import com.selrolin.ysdj.util.config.Constanst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.actions.Action;
import com.lgc.garylianglib.model.BaseDto;
import com.lgc.garylianglib.net.CollectionsUtils;
import com.lgc.garylianglib.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;

import retrofit2.Call;

/**
 * Product detail: the product (or seckill product), its comments, favourites and the cart.
 */
public class ShopDetailAction extends BaseAction<ShopDetailView> {

    public ShopDetailAction(ShopDetailView view) {
        super.attachView(view);
    }

    /**
     * 商品详情；秒杀商品按秒杀 id 查询
     */
    public void getShopDetail(int id, boolean isKill) {
        RMer rMer = RMer.getInstance(true);
        // isKill chooses the seckill endpoint, where id must be the seckill id rather than the
        // product id. Both endpoints reply under the same success key and are parsed as
        // ShopDetailsDto.
        Call<BaseDto> call = isKill ? rMer.getApi().getSeckillProductDetail(id) : rMer.getApi().getProductDetail(id);
        currentCall = sendRequest(rMer, call, "ACTION_KEY_SUCCESS_GET_SHOP_DETAIL", false);
    }

    /**
     * 商品评价分页
     */
    public void getComments(int id, int pageNo) {
        RMer rMer = RMer.getInstance(false);
        Call<BaseDto> call = rMer.getApi().getCommentList(id, pageNo, Constanst.pageSize);
        // The second key matches the KEY_ERROR_COMMENT case below, so a failed comment page goes
        // to onLoadFailed instead of onError.
        currentCall = sendRequest(rMer, call, "ACTION_KEY_SUCCESS_GET_COMMENT", "KEY_ERROR_COMMENT", false);
    }

    /**
     * 收藏商品
     */
    public void collect(int id) {
        RMer rMer = RMer.getInstance(true);
        // The body is a one-entry map; for example, id 7 gives {id=7}.
        Call<BaseDto> call = rMer.getApi().addFavoriteProduct(CollectionsUtils.generateMap("id", id));
        currentCall = sendRequest(rMer, call, "ACTION_KEY_SUCCESS_COLLECT", "KEY_ERROR_COLLECT", false);
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(int id) {
        RMer rMer = RMer.getInstance(true);
        CollectionDeleteDto dto = new CollectionDeleteDto();
        dto.setId(id);
        // Removal takes a list of CollectionDeleteDto, and this one-element list removes just this
        // product.
        Call<BaseDto> call = rMer.getApi().removeFavoriteProducts(Collections.singletonList(dto));
        currentCall = sendRequest(rMer, call, "ACTION_KEY_SUCCESS_CANCEL_COLLECT", "KEY_ERROR_COLLECT", false);
    }

    /**
     * 加入购物车：规格（SKU）id 与数量
     */
    public void addCart(int skuRowId, int num) {
        RMer rMer = RMer.getInstance(true);
        // The body maps skuId and number; for example, addCart(12, 3) sends {skuId=12, number=3}.
        // The id must be the chosen SKU's id, not the product's.
        Call<BaseDto> call = rMer.getApi().addToShoppingCart(CollectionsUtils.generateMap("skuId", skuRowId, "number", num));
        currentCall = sendRequest(rMer, call, "ACTION_KEY_SUCCESS_ADD_CART", "KEY_ERROR_ADD_CART", false);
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
        // The favourite and cart success cases pass nothing on to the view. Only the detail and
        // comment replies are parsed from the user data.
        switch (action.getType()) {
            case "ACTION_KEY_SUCCESS_GET_SHOP_DETAIL":
                ShopDetailsDto shopDetailsDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<ShopDetailsDto>() {
                }.getType());
                mView.onShopDetail(shopDetailsDto);
                break;
            case "ACTION_KEY_SUCCESS_GET_COMMENT":
                CommentDto commentDto = new Gson().fromJson(action.getUserData().toString(), new TypeToken<CommentDto>() {
                }.getType());
                mView.onComments(commentDto);
                break;
            case "ACTION_KEY_SUCCESS_COLLECT":
                mView.onAddFavoriteSuccess();
                break;
            case "ACTION_KEY_SUCCESS_CANCEL_COLLECT":
                mView.onRemoveFavoriteSuccess();
                break;
            case "ACTION_KEY_SUCCESS_ADD_CART":
                mView.onAddCartSuccess();
                break;
            case "KEY_ERROR":
                mView.onError(msg, action.getErrorType());
                break;
            case "KEY_ERROR_COMMENT":
                mView.onLoadFailed(msg, action.getErrorType());
                break;
            case "KEY_ERROR_COLLECT":
                mView.onRequestFailed(msg, action.getErrorType());
                break;
            case "KEY_ERROR_ADD_CART":
                // This is the one failure callback that does not receive the error type.
                mView.onActionFailed(msg);
                break;
            default:
                break;
        }
    }
}
