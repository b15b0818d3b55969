/*
 * Declares the backend HTTP API as a Retrofit interface: each method maps one verb and relative
 * path to a Call<BaseDto>, which sends nothing until the caller runs execute() or enqueue(). Paged
 * lists take pageNo and pageSize query parameters, lookups take a single id, and writes send
 * either a typed model or a Map<Object, Object> as the request body, serialized by whatever
 * converter the Retrofit instance was built with. Because no path starts with a slash, each
 * resolves beneath the base URL's last segment, such as the one held in URLManager.
 */
package com.selrolin.ysdj.net;

import com.selrolin.ysdj.model.AddBankCarCom;
import com.selrolin.ysdj.model.ApplyDto;
import com.selrolin.ysdj.model.ApplyStoreSubmit;
import com.selrolin.ysdj.model.ApplyWithdrawalSubmit;
import com.selrolin.ysdj.model.AppointmentSubmit;
import com.selrolin.ysdj.model.BalancePaySumbit;
import com.selrolin.ysdj.model.CarSubmitDto;
import com.selrolin.ysdj.model.CollectionDeleteDto;
import com.selrolin.ysdj.model.CommentSubmit;
import com.selrolin.ysdj.model.ConfimOrderInfoDto;
import com.selrolin.ysdj.model.ConfirmReceiptSumbit;
import com.selrolin.ysdj.model.ConsigneeInfo;
import com.selrolin.ysdj.model.EditConsigneeInfo;
import com.selrolin.ysdj.model.FeedbackSubmit;
import com.selrolin.ysdj.model.OrderInfoSumbit;
import com.selrolin.ysdj.model.OrderRedySumbit;
import com.selrolin.ysdj.model.RelpyDto;
import com.selrolin.ysdj.model.ReplyDto;
import com.selrolin.ysdj.model.ReportSub;
import com.selrolin.ysdj.model.SekillDto;
import com.selrolin.ysdj.model.SubmitAfterSales;
import com.selrolin.ysdj.model.UserSubmit;
import com.lgc.garylianglib.model.BaseDto;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiService {

    @Headers("Content-Type:application/json")
    @GET("person/frozenAmount")
    Call<BaseDto> getFrozenAmount(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);//冻结入账

    /**
     * Sends the target id ahead of the paging keys, so id 5, pageNo 1 and pageSize 10 request
     * comment/list?id=5&pageNo=1&pageSize=10. Nothing here checks that pageNo or pageSize is
     * positive; zero or negative values reach the server as written.
     */
    @GET("comment/list")
    Call<BaseDto> getCommentList(
            @Query("id") int id,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);//查询评论

    /**
     * 绑定微信
     */
    @PUT("security/bindWechat")
    Call<BaseDto> bindWechat(@Body Map<Object, Object> params);

    /**
     * 查询社区评论列表
     */
    @GET("community/commentlist")
    Call<BaseDto> getCommunityComments(
            @Query("id") int id,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * Takes a long id, unlike the int ids elsewhere, so a value such as 3000000000 that would
     * overflow an int still goes out as id=3000000000.
     */
    @GET("person/withdrawalInfo")
    Call<BaseDto> getWithdrawalInfo(@Query("id") long id);//获取提现预览信息

    /**
     * 账户明细
     */
    @GET("person/accountDetail")
    Call<BaseDto> getAccountDetail(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 获取社区列表
     */
    @GET("person/communitylist")
    Call<BaseDto> getCommunityListByAudit(
            @Query("audit") int audit,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 提现列表
     */
    @GET("person/withdrawalList")
    Call<BaseDto> getWithdrawalList(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 提交秒杀订单
     */
    @POST("seckill/submit")
    Call<BaseDto> submitSeckillOrder(@Body SekillDto body);

    /**
     * 提交购物车订单
     */
    @POST("order/submit")
    Call<BaseDto> submitOrder(@Body ConfimOrderInfoDto body);

    /**
     * 秒杀产品列表
     */
    @GET("seckill/seckillProducts")
    Call<BaseDto> getSeckillProducts(
            @Query("id") int id,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 秒杀结算
     */
    @POST("seckill/preview")
    Call<BaseDto> previewSeckillOrder(@Body OrderRedySumbit body);

    /**
     * 结算
     */
    @POST("order/preview")
    Call<BaseDto> previewOrder(@Body OrderInfoSumbit body);

    /**
     * 积分明细
     */
    @GET("person/pointDetail")
    Call<BaseDto> getPointDetail(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 邀请好友
     */
    @GET("person/friends")
    Call<BaseDto> getFriends(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 代金券
     */
    @Headers("Content-Type:application/json")
    @GET("person/voucherDetail")
    Call<BaseDto> getVoucherDetail(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 预约列表
     */
    @Headers("Content-Type:application/json")
    @GET("appointment/list")
    Call<BaseDto> getAppointmentList(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 附近商家
     */
    @Headers("Content-Type:application/json")
    @GET("business/list")
    Call<BaseDto> getBusinessList(
            @Query("id") int id,
            @Query("city") String city,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 搜索商家
     */
    @Headers("Content-Type:application/json")
    @GET("business/search")
    Call<BaseDto> searchBusinesses(
            @Query("keyword") String keyword,
            @Query("city") String city,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);


    /**
     * 搜索商品
     */
    @Headers("Content-Type:application/json")
    @GET("product/searchProduct")
    Call<BaseDto> searchProducts(
            @Query("keyword") String keyword,
            @Query("channelId") int channelId,
            @Query("priceOrder") int priceOrder,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);


    /**
     * 短信验证码-注册
     */
    @Headers("Content-Type:application/json")
    @GET("msm/register")
    Call<BaseDto> sendRegisterSms(@Query("mobile") String mobile);

    /**
     * 短信验证码
     */
    @Headers("Content-Type:application/json")
    @GET("mobile/code")
    Call<BaseDto> sendMobileCode(@Query("mobile") String mobile);


    /**
     * 短信验证码-修改密码
     */
    @GET("msm/modifyPassword")
    Call<BaseDto> sendModifyPasswordSms(@Query("mobile") String mobile);

    /**
     * 短信验证码-修改支付密码
     */
    @GET("msm/modifyPayPassword")
    Call<BaseDto> sendModifyPayPasswordSms(@Query("mobile") String mobile);


    /**
     * 短信验证码-绑定微信
     */
    @Headers("Content-Type:application/json")
    @GET("msm/bindWechat")
    Call<BaseDto> sendBindWechatSms(@Query("mobile") String mobile);

    /**
     * 短信验证码-绑定银行卡
     */
    @Headers("Content-Type:application/json")
    @GET("msm/bankcard")
    Call<BaseDto> sendBankCardSms(@Query("mobile") String mobile);

    /**
     * 绑定银行卡
     */
    @Headers("Content-Type:application/json")
    @POST("bankcard/bindings")
    Call<BaseDto> bindBankCard(@Body AddBankCarCom params);


    /**
     * 申请社区合伙人/修改申请资料
     */
    @POST("community/apply")
    Call<BaseDto> applyCommunity(@Body ApplyDto params);

    /**
     * 申请商家
     */
    @POST("business/apply")
    Call<BaseDto> applyBusiness(@Body ApplyStoreSubmit params);

    /**
     * 申请提现
     */
    @POST("person/applyWithdrawal")
    Call<BaseDto> applyWithdrawal(@Body ApplyWithdrawalSubmit params);

    /**
     * 确认预约
     */
    @POST("appointment/create")
    Call<BaseDto> createAppointment(@Body AppointmentSubmit params);

    /**
     * 评论商品
     */
    @POST("comment/submit")
    Call<BaseDto> submitComment(@Body CommentSubmit params);

    /**
     * 确认收货
     */
    @PUT("order/confirmReceipt")
    Call<BaseDto> confirmReceipt(@Body ConfirmReceiptSumbit params);

    /**
     * 新增收货人信息
     */
    @Headers("Content-Type:application/json")
    @POST("consigneeInfo/add")
    Call<BaseDto> addConsignee(@Body ConsigneeInfo params);


    /**
     * 修改收货人信息
     */
    @Headers("Content-Type:application/json")
    @PUT("consigneeInfo/edit")
    Call<BaseDto> editConsignee(@Body EditConsigneeInfo params);

    /**
     * 意见反馈
     */
    @Headers("Content-Type:application/json")
    @POST("feedback/submit")
    Call<BaseDto> submitFeedback(@Body FeedbackSubmit params);


    /**
     * 文章评论
     */
    @POST("community/comment")
    Call<BaseDto> postCommunityComment(@Body ReplyDto body);


    /**
     * 文章举报
     */
    @POST("community/report")
    Call<BaseDto> reportCommunity(@Body ReportSub body);


    /**
     * 申请售后
     */
    @POST("order/afterSale")
    Call<BaseDto> submitAfterSale(@Body SubmitAfterSales body);


    /**
     * 修改个人信息
     */
    @PUT("person/modifyUserInfo")
    Call<BaseDto> modifyUserInfo(@Body UserSubmit params);


    /**
     * 文章点赞
     */
    @PUT("community/like")
    Call<BaseDto> likeCommunity(@Query("id") int id);


    /**
     * 文章取消点赞
     */
    @PUT("community/cancellike")
    Call<BaseDto> cancelLikeCommunity(@Query("id") int id);


    /**
     * 文章评论点赞
     */
    @PUT("community/commentlike")
    Call<BaseDto> likeComment(@Query("id") int id);


    /**
     * 文章评论取消点赞
     */
    @PUT("community/commentdislike")
    Call<BaseDto> dislikeComment(@Query("id") int id);


    /**
     * 商品类型
     */
    @Headers("Content-Type:application/json")
    @GET("product/productType")
    Call<BaseDto> getProductType(@Query("type") int type);

    /**
     * 收藏商品
     */
    @POST("favorite/product")
    Call<BaseDto> addFavoriteProduct(@Body Map<Object, Object> params);

    /**
     * 添加购物车
     */
    @POST("shoppingcart/add")
    Call<BaseDto> addToShoppingCart(@Body Map<Object, Object> params);

    /**
     * 修改购物车数量
     */
    @PUT("shoppingcart/modify/quantity")
    Call<BaseDto> modifyCartQuantity(@Body Map<Object, Object> params);

    /**
     * 删除收藏
     */
    @HTTP(method = "DELETE", path = "favorite/product", hasBody = true)
    Call<BaseDto> removeFavoriteProducts(@Body List<CollectionDeleteDto> params);

    /**
     * 修改购物车规格
     */
    @PUT("shoppingcart/modify/sku")
    Call<BaseDto> modifyCartSku(@Body Map<Object, Object> params);

    /**
     * 删除购物车
     */
    @HTTP(method = "DELETE", path = "shoppingcart/remove", hasBody = true)
    Call<BaseDto> removeCartItems(@Body List<CarSubmitDto> params);

    /**
     * 删除文章
     */
    @HTTP(method = "DELETE", path = "person/removecommunity", hasBody = true)
    Call<BaseDto> removeCommunities(@Body List<RelpyDto> params);

    /**
     * 修改密码
     */
    @PUT("person/modifyPassword")
    Call<BaseDto> modifyPassword(@Body Map<Object, Object> params);

    /**
     * 修改支付密码
     */
    @PUT("person/modifyPayPassword")
    Call<BaseDto> modifyPayPassword(@Body Map<Object, Object> params);

    /**
     * 验证码验证
     */
    @POST("person/checkMobileCode")
    Call<BaseDto> checkMobileCode(@Body Map<Object, Object> params);

    /**
     * 修改头像
     */
    @PUT("person/modifyUserInfo")
    Call<BaseDto> updateUserInfo(@Body Map<Object, Object> params);


    /**
     * 余额支付
     */
    @POST("pay/balance")
    Call<BaseDto> payBalance(@Body BalancePaySumbit body);


    /**
     * 登录
     */
    @Headers("Content-Type:application/json")
    @POST("security/login")
    Call<BaseDto> login(@Body Map<Object, Object> params);

    /**
     * 代金券支付
     */
    @POST("pay/payVoucher")
    Call<BaseDto> payVoucher(@Body BalancePaySumbit body);

    /**
     * 注册
     */
    @Headers("Content-Type:application/json")
    @POST("security/register")
    Call<BaseDto> register(@Body Map<Object, Object> params);

    /**
     * 热、精、新、抢分页查询
     */
    @Headers("Content-Type:application/json")
    @GET("product/app/channelId")
    Call<BaseDto> getChannelProductsByType(
            @Query("type") int type,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * Shares its path with getChannelProductsByType and getChannelProducts; only the query keys
     * differ. The Java parameter is named channelId but the wire key comes from the annotation, so
     * channelId 3, pageNo 1 and pageSize 10 request
     * product/app/channelId?id=3&pageNo=1&pageSize=10 with no type key; renaming the parameter
     * never changes the request, while editing the annotation does.
     */
    @Headers("Content-Type:application/json")
    @GET("product/app/channelId")
    Call<BaseDto> getChannelProductsById(
            @Query("id") int channelId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);


    /**
     * 忘记密码
     */
    @Headers("Content-Type:application/json")
    @POST("security/password/forget")
    Call<BaseDto> forgetPassword(@Body Map<Object, Object> params);

    /**
     * 修改忘记密码
     */
    @Headers("Content-Type:application/json")
    @PUT("security/forget/edit/password")
    Call<BaseDto> editForgetPassword(@Body Map<Object, Object> params);

    /**
     * 上传头像
     */
    @Headers("Content-Type: application/json")
    @POST("upload/avatar")
    Call<BaseDto> uploadAvatar(@Body Map<Object, Object> params);

    /**
     * 删除收货人信息
     */
    @HTTP(method = "DELETE", path = "consigneeInfo/remove", hasBody = true)
    Call<BaseDto> removeConsignee(@Body Map<Object, Object> params);

    /**
     * 退出
     */
    @Headers("Content-Type:application/json")
    @POST("security/logout")
    Call<BaseDto> logout();

    /**
     * 用户信息
     */
    @Headers("Content-Type:application/json")
    @GET("person/userInfo")
    Call<BaseDto> getUserInfo();

    /**
     * 首页信息
     */
    @Headers("Content-Type:application/json")
    @GET("home/app/index")
    Call<BaseDto> getHomeIndex();

    /**
     * 关于我们
     */
    @Headers("Content-Type:application/json")
    @GET("aboutus/info")
    Call<BaseDto> getAboutUs();

    /**
     * 购物车清单
     */
    @GET("shoppingcart/list")
    Call<BaseDto> getShoppingCartList();


    /**
     * 商品分类
     */
    @GET("product/channelList")
    Call<BaseDto> getChannelList();

    /**
     * 设置默认收货地址
     */
    @Headers("Content-Type:application/json")
    @PUT("consigneeInfo/isDefault")
    Call<BaseDto> setDefaultConsignee(@Body Map<Object, Object> params);

    /**
     * 解绑微信
     */
    @PUT("security/cancelBindWechat")
    Call<BaseDto> cancelBindWechat();


    /**
     * 汇总
     */
    @Headers("Content-Type:application/json")
    @GET("person/balance")
    Call<BaseDto> getBalance();


    /**
     * 联系我们
     */
    @Headers("Content-Type:application/json")
    @GET("contactus/info")
    Call<BaseDto> getContactUs();

    /**
     * 订单数量统计
     */
    @Headers("Content-Type:application/json")
    @GET("order/statusCount")
    Call<BaseDto> getOrderStatusCount();

    /**
     * 分享
     */
    @GET("security/inviteFriend")
    Call<BaseDto> getInviteFriend();

    /**
     * 商家入驻-行业列表
     */
    @Headers("Content-Type:application/json")
    @GET("business/industry/list")
    Call<BaseDto> getIndustryList();


    /**
     * 商家入驻-跳转URL
     */
    @Headers("Content-Type:application/json")
    @GET("business/businessh5url")
    Call<BaseDto> getBusinessH5Url();


    /**
     * 银行卡列表
     */
    @Headers("Content-Type:application/json")
    @GET("bankcard/list")
    Call<BaseDto> getBankCardList();

    /**
     * 发现
     */
    @GET("community/special")
    Call<BaseDto> getSpecialCommunity();


    /**
     * 秒杀预览
     */
    @GET("seckill/list")
    Call<BaseDto> getSeckillList();


    /**
     * 获取成为合伙人信息
     */
    @Headers("Content-Type:application/json")
    @GET("security/partnership")
    Call<BaseDto> getPartnership();

    /**
     * 系统消息/通知消息/邀请消息
     */
    @Headers("Content-Type:application/json")
    @GET("message/list")
    Call<BaseDto> getMessageList(
            @Query("type") int type,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);


    /**
     * Posts the map as the body with no Content-Type annotation, unlike login, so the content type
     * is whatever the converter sets. As with every map body here, the caller's keys are sent as
     * they are, so a misspelled key reaches the server unchanged and is caught, if at all, only
     * there.
     */
    @POST("security/authorization/login")
    Call<BaseDto> authorizationLogin(@Body Map<Object, Object> params);


    /**
     * 商户-商户商品
     */
    @Headers("Content-Type:application/json")
    @GET("business/productlist")
    Call<BaseDto> getBusinessProductList(@Query("id") int id,
                                         @Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);

    /**
     * 修改验证码
     */
    @PUT("security/modifyCode")
    Call<BaseDto> modifySecurityCode(@Body Map<Object, Object> params);

    /**
     * 售后列表
     */
    @GET("aftersale/list")
    Call<BaseDto> getAfterSaleList(@Query("pageNo") int pageNo,
                                   @Query("pageSize") int pageSize);


    /**
     * 系统升级
     */
    @GET("person/systemUpdate/latest")
    Call<BaseDto> getLatestSystemUpdate(@Query("type") int type);

    /**
     * 用户社区文章
     */
    @GET("community/communitylist")
    Call<BaseDto> getCommunityList(@Query("id") int id,
                                   @Query("pageNo") int pageNo,
                                   @Query("pageSize") int pageSize);

    /**
     * 申请售后信息
     */
    @GET("order/applyAfterSale")
    Call<BaseDto> getAfterSaleApplication(@Query("id") int id);


    /**
     * 售后详情/ 物流详情
     */
    @GET("aftersale/info")
    Call<BaseDto> getAfterSaleInfo(@Query("id") int id);


    /**
     * 发起支付
     */
    @GET("pay/payOrder")
    Call<BaseDto> payOrder(@Query("id") int id);


    /**
     * 订单详情
     */
    @GET("order/info")
    Call<BaseDto> getOrderInfo(@Query("id") int id);


    /**
     * 微信支付
     */
    @POST("pay/wechat")
    Call<BaseDto> payWechat(@Body Map<Object, Object> params);

    /**
     * 支付宝支付
     */
    @POST("pay/alipay")
    Call<BaseDto> payAlipay(@Body Map<Object, Object> params);


    /**
     * 上传图片
     */
    @POST("upload/image")
    Call<BaseDto> uploadImage(@Body Map<Object, Object> params);

    /**
     * 上传图片到社区
     */
    @POST("upload/community")
    Call<BaseDto> uploadCommunityImage(@Body Map<Object, Object> params);

    /**
     * 按分类和类型分页查询商品
     */
    @Headers("Content-Type:application/json")
    @GET("product/app/channelId")
    Call<BaseDto> getChannelProducts(@Query("id") int id,
                                     @Query("type") int type,
                                     @Query("pageNo") int pageNo,
                                     @Query("pageSize") int pageSize);


    /**
     * 收货人信息列表
     */
    @Headers("Content-Type:application/json")
    @GET("consigneeInfo/list")
    Call<BaseDto> getConsigneeList(@Query("pageNo") int pageNo,
                                   @Query("pageSize") int pageSize);

    /**
     * 订单列表
     */
    @GET("order/list")
    Call<BaseDto> getOrderList(@Query("status") int status,
                               @Query("pageNo") int pageNo,
                               @Query("pageSize") int pageSize);

    /**
     * 取消订单
     */
    @Headers("Content-Type:application/json")
    @PUT("order/cancelOrder")
    Call<BaseDto> cancelOrder(@Body Map<Object, Object> params);

    /**
     * 收藏商品列表
     */
    @GET("favorite/product/list")
    Call<BaseDto> getFavoriteProductList(@Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);


    /**
     * 商户-商户信息
     */
    @Headers("Content-Type:application/json")
    @GET("business/info")
    Call<BaseDto> getBusinessInfo(@Query("id") int id);

    /**
     * 消息详情/文章详情
     */
    @Headers("Content-Type:application/json")
    @GET("message/info")
    Call<BaseDto> getMessageInfo(@Query("id") int id);


    /**
     * 物流列表
     */
    @Headers("Content-Type:application/json")
    @GET("order/logist")
    Call<BaseDto> getOrderLogistics(@Query("id") int id);


    /**
     * 商家-商家商品
     */
    @Headers("Content-Type:application/json")
    @GET("business/productinfo")
    Call<BaseDto> getBusinessProductInfo(@Query("id") int id);

    /**
     * 商城-商品详细信息
     */
    @GET("product/detail")
    Call<BaseDto> getProductDetail(@Query("id") int id);


    /**
     * 秒杀-商品详细信息
     */
    @GET("seckill/productdetail")
    Call<BaseDto> getSeckillProductDetail(@Query("id") int id);

    /**
     * 社区文章详细信息
     */
    @GET("community/view")
    Call<BaseDto> getCommunityView(@Query("id") int id);


}
