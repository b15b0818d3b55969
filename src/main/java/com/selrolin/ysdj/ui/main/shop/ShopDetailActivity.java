/*
 * Shows one product's detail page and lets the user share, favourite, add to cart or buy it. init
 * reads the product id, the optional pid and the seckill flag from the intent, then asks
 * ShopDetailAction for the detail and the comments. The action answers through the ShopDetailView
 * callbacks onShopDetail and onComments. onShopDetail binds the banner, prices and rich-text
 * description, then builds the SKU model (productModel and uiData). showSkuDialog turns that model
 * into a cached ProductSkuDialog, whose onConfirm callback either opens order confirmation or adds
 * to the cart. In seckill mode a CountDownTimer shows the time left and reloads the detail when it
 * ends.
 */
package com.selrolin.ysdj.ui.main.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.ShopDetailAction;
import com.selrolin.ysdj.adapter.UserEvaluateAdapter;
import com.selrolin.ysdj.adapter.sku.SkuAdapter;
import com.selrolin.ysdj.model.CommentDto;
import com.selrolin.ysdj.model.ShopDetailsDto;
import com.selrolin.ysdj.ui.car.model.OrderInforDto;
import com.selrolin.ysdj.ui.impl.ShopDetailView;
import com.selrolin.ysdj.ui.login.LoginActivity;
import com.selrolin.ysdj.ui.mine.order.OrderConfirmActivity;
import com.selrolin.ysdj.ui.mine.setting.ContactUsActivity;
import com.selrolin.ysdj.util.base.UserBaseActivity;
import com.selrolin.ysdj.util.config.Constanst;
import com.selrolin.ysdj.util.config.MyApp;
import com.selrolin.ysdj.util.data.MySp;
import com.selrolin.ysdj.util.share.QQshareUtil;
import com.selrolin.ysdj.util.share.ShareMicroblogUtil;
import com.selrolin.ysdj.util.share.ShareUtil;
import com.selrolin.ysdj.util.sku.BaseSkuModel;
import com.selrolin.ysdj.util.sku.ItemClickListener;
import com.selrolin.ysdj.util.sku.ProductModel;
import com.selrolin.ysdj.util.sku.ProductSkuDialog;
import com.selrolin.ysdj.util.sku.SkuUtil;
import com.selrolin.ysdj.util.sku.UiData;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.config.GlideApp;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品详情-活动
 */
public class ShopDetailActivity extends UserBaseActivity implements ShopDetailView, ProductSkuDialog.OnItemClickListener {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.xRichText)
    TextView xRichText;
    @BindView(R.id.banner_detail)
    BGABanner bannerDetail;
    @BindView(R.id.original_price_tv)
    TextView originalPriceTv;
    @BindView(R.id.current_price_tv)
    TextView currentPriceTv;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.shop_car_tv)
    TextView shopCarTv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.specification_tv)
    TextView specificationTv;
    @BindView(R.id.chose_rl_loading_music)
    RelativeLayout choseRlLoadingMusic;
    @BindView(R.id.chose_progress_bar)
    ProgressBar choseProgressBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_evaluate)
    RecyclerView recyclerViewEvaluate;
    @BindView(R.id.express_tv)
    TextView expressTv;
    @BindView(R.id.evalute_tv)
    TextView evaluteTv;
    @BindView(R.id.text_seckill_tv)
    TextView text_seckill_tv;
    @BindView(R.id.evalute_rl)
    RelativeLayout evaluteRl;
    @BindView(R.id.detail_bottom_ll)
    LinearLayout detailBottomLl;
    @BindView(R.id.shop_specification_rl)
    RelativeLayout shopSpecificationRl;
    @BindView(R.id.tv_shop_buy)
    TextView tvShopBuy;
    @BindView(R.id.ll_collection_call)
    LinearLayout llCollectionCall;
    @BindView(R.id.ll_shop_call)
    LinearLayout llShopCall;
    @BindView(R.id.ll_service_call)
    LinearLayout llServiceCall;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_shop_detail)
    RelativeLayout shaopDetailRl;
    @BindView(R.id.ll_make)
    LinearLayout makeLl;
    @BindView(R.id.tv_make)
    TextView makeTv;
    @BindView(R.id.seckill_ll)
    LinearLayout seckillLl;
    @BindView(R.id.ll_third)
    LinearLayout thirdLl;
    @BindView(R.id.ll_evalute)
    LinearLayout evaluteLL;
    @BindView(R.id.tv_dj_price)
    TextView djPriceTv;
    @BindView(R.id.tv_price_third)
    TextView priceThirdTv;
    @BindView(R.id.tv_original_price_third)
    TextView originalPriceThirdTv;
    @BindView(R.id.tv_price_third_vip)
    TextView priceThirdVipTv;
    @BindView(R.id.ll_egg)
    LinearLayout eggLl;
    @BindView(R.id.tv_Kims_securities)
    TextView kimsSecuritiesTv;
    @BindView(R.id.tv_share_car)
    TextView tvShareCar;
    @BindView(R.id.tv_time_h)
    TextView tv_time_h;
    @BindView(R.id.tv_time_m)
    TextView tv_time_m;
    @BindView(R.id.tv_time_s)
    TextView tv_time_s;
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.ll_nonetwork)
    LinearLayout llNonetwork;
    /**
     * Page of comments requested by loadComments; nothing here advances it, so every request asks
     * for the same page.
     */
    private int pageNo = 1;
    ShareUtil shareUtil;
    QQshareUtil qqShareUtil;
    /**
     * Pricing mode sent with orders and stored by bindProductData; it stays 2 unless
     * bindProductInfo sets it to 4 for type 5 or copies the product's own value for other
     * non-type-3 products.
     */
    int isPoint = 2;
    /**
     * Mirrors the server's favourite flag and decides whether the favourite button adds or
     * removes; the success callbacks keep it in step with the button's selected state.
     */
    private boolean isFavoriteProduct = false;
    private String selectedSkuId = "";
    private int buyNum = 0;
    Bitmap coverBitmap = null;
    UserEvaluateAdapter evaluateAdapter;
    //是否为秒杀商品
    public static boolean isKillMode = false;
    /**
     * Base share link; the product id and the user's mobile are appended to it for every share
     * target.
     */
    private String url = Constanst.SHARE_URL;
    /**
     * Product id from the intent; in seckill mode pid is used instead for comments, favourites,
     * sharing and evaluation.
     */
    int id;
    int pid;
    String recommenderMobile;
    /**
     * After bindProductData this refers to the same list as skus; onConfirm searches it to turn
     * the chosen SKU string into a numeric SKU id.
     */
    List<ShopDetailsDto.DataBean.ProductBean.SkusBean> skuList = new ArrayList<>();
    ShopDetailsDto.DataBean shopDetailData;
    /**
     * Starts as an empty bean so showSkuDialog can read its name before any detail has arrived.
     */
    ShopDetailsDto.DataBean.ProductBean productBean = new ShopDetailsDto.DataBean.ProductBean();
    Banner bannerAdapter;
    /**
     * Assigned in onCreate on every creation, so it points at the most recent ShopDetailActivity.
     */
    public static ShopDetailActivity instance; //设置一个提供给给外部调用的实例，通过该实例来使用外部的是实例方法。

    private CountDownTimer countDownTimer;
    private ShareMicroblogUtil shareMicroblogUtil;

    private ProductModel productModel;
    /**
     * Remembers which mode the cached SKU dialog was built for, so showSkuDialog can tell when it
     * must build a new one.
     */
    private boolean isBuyMode = false;
    UiData uiData;
    List<ShopDetailsDto.DataBean.ProductBean.SkusBean> skus = new ArrayList<>();
    private int type;
    /**
     * Seckill stock copied from the detail response; it is set only in seckill mode.
     */
    public int seckillStore;


    @Override
    public int intiLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static instance and the weak reference are both taken before initialize so other
        // code can reach this activity as soon as setup starts.
        instance = this;
        WeakReference<Activity> mainActivityWeakReference = new WeakReference<Activity>(ShopDetailActivity.this);
        ActivityStack.getInstance().addActivity(mainActivityWeakReference);//将当前Activity推入栈中
        // Clears the last-click timestamp kept in IsFastClick so the first tap on this page is not
        // measured against a tap on an earlier screen.
        IsFastClick.lastClickTime = 0;
        initialize();
        loadView();
    }

    @Override
    protected ShopDetailAction createAction() {
        return new ShopDetailAction(this);
    }

    @Override
    protected void init() {
        super.init();
        shareUtil = new ShareUtil(this);
        // The share helper is registered here and unregistered in releaseResources from onDestroy,
        // so the two must stay paired.
        shareUtil.register();
        shareMicroblogUtil = new ShareMicroblogUtil(getApplicationContext(), this);
        qqShareUtil = new QQshareUtil(getApplicationContext(), this);
        isKillMode = getIntent().getBooleanExtra("isKill", false);
        L.e("lgh", "isKill   = " + isKillMode);
        // The application context is used for intents and preferences so that no callback holds on
        // to this activity through it.
        context = getApplicationContext();
        id = getIntent().getIntExtra("id", 0);
        pid = getIntent().getIntExtra("pid", 0);
        // The extra is copied only when it is non-empty, so the field stays null when no
        // recommender was passed; onConfirm forwards it only in that case.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("recommenderMobile"))) {
            recommenderMobile = getIntent().getStringExtra("recommenderMobile");
        }

        uiData = new UiData();
        productModel = new ProductModel();
        bannerAdapter = new Banner();
        loadDialog(ResUtil.getString(R.string.main_loading));
        ((ShopDetailAction) baseAction).getShopDetail(id, isKillMode);
        // Comments belong to pid in seckill mode and to id otherwise, matching the id used for
        // favourites and sharing.
        loadComments(isKillMode ? pid : id);
        // These three price views draw a line through their text because they show the crossed-out
        // price.
        originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        originalPriceThirdTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        djPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        L.e("lsh", "onNewIntent");
        // The Weibo SDK delivers its share result in a new intent to this activity; doResultIntent
        // decodes it and calls exactly one of the three callbacks below.
        shareMicroblogUtil.shareHandler.doResultIntent(intent, new WbShareCallback() {
            @Override
            public void onWbShareSuccess() {
                L.e("lsh", "分享成功");
                showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_success));
            }

            @Override
            public void onWbShareCancel() {
                L.e("lsh", "取消分享");
                showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_canceled));
            }

            @Override
            public void onWbShareFail() {
                L.e("lsh", "失败");
                showToast(ResUtil.getString(R.string.weibosdk_demo_toast_share_failed));
            }
        });
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        // Pads the top view to the status bar height and uses dark status bar icons on the light
        // title bar.
        mImmersionBar.statusBarView(R.id.top_view).ad(false)
                .statusBarDarkFont(true).addTag("ShopDetailActivity").init();
        fTitleTv.setText(getResources().getString(R.string.shop_tab_10));
        fTitleTv.setTextColor(getResources().getColor(R.color.textcolor_1));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        // Nested scrolling is turned off so the comment list scrolls with the outer
        // NestedScrollView instead of on its own.
        evaluateAdapter = new UserEvaluateAdapter(this);
        recyclerViewEvaluate.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewEvaluate.setNestedScrollingEnabled(false);
        recyclerViewEvaluate.setAdapter(evaluateAdapter);
    }

    @Override
    protected void loadView() {
        super.loadView();
    }


    //监测是否安装指定包名
    private boolean isAppInstalled(String packname) {
        // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
        // packageInfo null and makes the result false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Builds a new share dialog on each call; WeChat targets first check that WeChat is installed,
     * and Weibo checks for its package name.
     */
    public void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setShareDialogListener(new ShareDialog.ShareDialogListener() {
            @Override
            public void onShareOne() {
                if (!MyApp.getWxApi().isWXAppInstalled()) {
                    showToast(ResUtil.getString(R.string.main_pay_tip_4));
                } else {
                    L.e("lgh", "shareOne");
                    // The first WeChat button passes share type 2 and the second passes 1 to
                    // shareProduct; the meaning of each number lives in ShareUtil.
                    shareProduct(2);
                }
            }

            @Override
            public void onShareTwo() {
                if (!MyApp.getWxApi().isWXAppInstalled()) {
                    showToast(ResUtil.getString(R.string.main_pay_tip_4));
                } else {
                    shareProduct(1);
                }
            }

            @Override
            public void onShareWeibo() {
                if (isAppInstalled("com.sina.weibo")) {
                    // Shares the cover image and a link built from the share URL, the pid in
                    // seckill mode or the id otherwise, and the user's mobile.
                    shareMicroblogUtil.shareToWeibo(true, true,
                            "", shopDetailData.getProduct().getCoverImage(),
                            url + (isKillMode ? pid : id) + "&Mobile=" + MySp.getMobile(getApplicationContext()),
                            false);
                } else {
                    showToast(ResUtil.getString(R.string.main_pay_tip_11));
                }
            }

            @Override
            public void onShareQQ() {
                qqShareUtil.shareToQQ("11111111",
                        url + (isKillMode ? pid : id) + "&Mobile=" + MySp.getMobile(getApplicationContext()),
                        shopDetailData.getProduct().getCoverImage(), false);
            }
        });
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismissing the dialog clears the click timestamp again so the next tap is not
                // ignored as too fast.
                IsFastClick.lastClickTime = 0;
            }
        });
        shareDialog.show();
        // Sizing is applied after show so it acts on the dialog window that is already on screen.
        setFullScreenDialog(shareDialog);
        // The response listener is set on the shared ShareUtil on every call, replacing any
        // earlier one, so only the newest dialog's toasts appear.
        shareUtil.setOnResponseListener(new ShareUtil.OnResponseListener() {
            @Override
            public void onSuccess() {
                showToast(ResUtil.getString(R.string.main_tip_11));
                if (CheckNetwork.checkNetwork(ShopDetailActivity.this)) {
                }
            }

            @Override
            public void onCancel() {
                showToast(ResUtil.getString(R.string.main_tip_13));
            }

            @Override
            public void onFail(String s) {
                showToast(ResUtil.getString(R.string.main_tip_12));
            }
        });
    }


    /**
     * Makes the dialog window as wide and as tall as the default display, and lets a touch outside
     * it cancel the dialog.
     */
    public void setFullScreenDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
        WindowManager manager = getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Loads the cover image as a bitmap first because the WeChat share needs a thumbnail. Success
     * is handled by the SimpleTarget below; on failure the app logo is decoded and used instead,
     * so a share is still sent either way.
     */
    private void shareProduct(int shareType) {
        String coverImage = shopDetailData.getProduct().getCoverImage();
        Glide.with(this).asBitmap().load(coverImage)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        L.e("lgc", "onLoadFailed..");
                        shareUtil.shareToWeChat(shareType,
                                BitmapFactory.decodeResource(getResources(), R.mipmap.logo),
                                url + (isKillMode ? pid : id) + "&Mobile=" + MySp.getMobile(getApplicationContext()),
                                coverImage, false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        L.e("lgc", "onResourceReady..");
                        // Returning false lets Glide go on and deliver the bitmap to the target,
                        // where the actual share happens.
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        L.e("lgc", "SimpleTarget onResourceReady..");
                        shareUtil.shareToWeChat(shareType, resource
                                , url + (isKillMode ? pid : id) + "&Mobile=" + MySp.getMobile(getApplicationContext())
                                , coverImage, false);
                    }
                });
    }

    /**
     * Converts the detail response into the SKU structures the dialog needs. productModel's skuMap
     * maps each SKU's attribute-id path to its price, stock, points, voucher and VIP price. Its
     * attributes hold one group per sale attribute. uiData keeps the group names and a base model
     * priced from the first SKU. Nothing is rebuilt when the product has no SKUs, and
     * showSkuDialog then shows a toast instead.
     */
    private void bindProductData(ShopDetailsDto.DataBean bean) {
        shopDetailData = bean;
        productBean = bean.getProduct();
        skus = bean.getProduct().getSkus();

        if (!skus.isEmpty()) {
            // Fresh objects replace the old ones, so a reload (for example after the countdown
            // ends) also drops any cached dialog held by the old uiData.
            uiData = new UiData();
            productModel = new ProductModel();
            BaseSkuModel baseSkuModel = new BaseSkuModel();

            ShopDetailsDto.DataBean.ProductBean.SkusBean skusBean1 = skus.get(0);
            double price = skusBean1.getPrice();
            baseSkuModel.setPrice(price);
            baseSkuModel.setIsPoint(bean.getProduct().getIsPoint());
            baseSkuModel.setVoucher(skusBean1.getVoucher());
            baseSkuModel.setPoint(skusBean1.getPoint());
            List<ShopDetailsDto.DataBean.SaleAttributesBean> saleAttributesBeans = bean.getSaleAttributes();
            baseSkuModel.setCoverImage(bean.getProduct().getCoverImage());
            MySp.setCoverImage(this, bean.getProduct().getCoverImage());
            skuList = skus;
            // bindProductInfo runs before this in onShopDetail, so the stored value already
            // reflects the product type.
            MySp.setIsPoint(getApplicationContext(), isPoint);
            L.e("lsh", isPoint + "  bean.getProduct().getIsPoint()");
            // Stock is never summed in the loop below, so the base model always gets a stock of 0.
            int stock = 0;


            //初始化skumap
            for (ShopDetailsDto.DataBean.ProductBean.SkusBean skusBean : skus) {
                BaseSkuModel value = new BaseSkuModel(skusBean.getPrice(), skusBean.getStore(), skusBean.getPoint(), skusBean.getVoucher(), skusBean.getVipPrice());
                baseSkuModel.setIsPoint(isPoint);
                L.e("lgh--BaseSkuModel", value.toString());
                // SKU ids use '-' between attribute ids while the SKU utilities expect ';', so for
                // example "12-34" is stored under the key "12;34".
                productModel.getSkuMap().put(skusBean.getSkuId().replaceAll("-", ";"), value);
            }
            baseSkuModel.setStock(stock);

            for (int i = 0; i < saleAttributesBeans.size(); i++) {
                ShopDetailsDto.DataBean.SaleAttributesBean saleAttributesBean = saleAttributesBeans.get(i);
                String projectname = saleAttributesBean.getName();
                List<ShopDetailsDto.DataBean.SaleAttributesBean.ValuesBean> valuesBeans = saleAttributesBean.getValues();

                ProductModel.AttributesEntity attributeGroup = new ProductModel.AttributesEntity();
                attributeGroup.setName(projectname);
                L.e("xx", "");
                for (int j = 0; j < valuesBeans.size(); j++) {
                    ShopDetailsDto.DataBean.SaleAttributesBean.ValuesBean valuesBean = valuesBeans.get(j);
                    // Every attribute value is given the product cover image, so every option
                    // shows the same picture.
                    valuesBean.setImg(bean.getProduct().getCoverImage());
                    ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity =
                            new ProductModel.AttributesEntity.AttributeMembersEntity(i, valuesBean.getAttributeId(), valuesBean.getName());
                    //默认选中第一个
                    if (j == 0) attributeMembersEntity.setStatus(1);
                    // Members and groups are inserted at their loop index, which keeps them in the
                    // same order as the server's lists.
                    attributeGroup.getAttributeMembers().add(j, attributeMembersEntity);
                }
                productModel.getAttributes().add(i, attributeGroup);
                uiData.getAttributeNames().add(i, projectname);
            }
            uiData.setBaseSkuModel(baseSkuModel);
        }
    }

    /**
     * Opens the SKU picker in buy mode (isBuy true) or add-to-cart mode. The dialog is built once
     * and cached in uiData, and is rebuilt only when the mode differs from the last call or uiData
     * was replaced. Every call re-runs updateSkuStatus before showing it and sets this activity as
     * the click listener.
     */
    private void showSkuDialog(boolean isBuy) {
        if (skus.isEmpty()) {
            showToast(ResUtil.getString(R.string.shop_tab_13));
        } else {
            if (isBuyMode != isBuy) {
                // The buy mode is fixed when the dialog is created, so switching modes discards
                // the cached dialog to force a new one.
                uiData.setDialog(null);
            }
            isBuyMode = isBuy;
            ProductSkuDialog productSkuDialog = uiData.getDialog();
            if (null == productSkuDialog) {
                //Stay clear of the old data
                if (!uiData.getSelectedList().isEmpty()) {
                    uiData.getSelectedList().clear();
                }
                if (null != uiData.getResult()) {
                    uiData.getResult().clear();
                }
                if (!uiData.getAdapters().isEmpty()) {
                    uiData.getAdapters().clear();
                }
                // One adapter per attribute group, in the same order as productModel's attributes,
                // so adapter i shows group i.
                for (int i = 0; i < productModel.getAttributes().size(); i++) {
                    List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembers = productModel.getAttributes().get(i).getAttributeMembers();
                    SkuAdapter skuAdapter = new SkuAdapter(attributeMembers);
                    uiData.getAdapters().add(skuAdapter);
                }
                // The result map is built from skuMap and is later looked up by single
                // attribute-member ids in refreshSkuStatus.
                uiData.setResult(SkuUtil.buildSkuResult(productModel.getSkuMap()));
                for (String key : uiData.getResult().keySet()) {
                    L.e("SKU Result", "key = " + key + " value = " + uiData.getResult().get(key));
                }
                //Loop through the adapters and set the item click listeners
                for (SkuAdapter adapter : uiData.getAdapters()) {
                    // Each listener shares uiData, so a pick in one group can change the status of
                    // members in other groups.
                    ItemClickListener listener = new ItemClickListener(uiData, adapter);
                    adapter.setItemClickListener(listener);
                }
                // Must run after the result map is built, because it reads stock from that map.
                refreshSkuStatus();
                productSkuDialog = new ProductSkuDialog(this);
                productSkuDialog.setData(uiData, this, productBean.getName() == null ? "" : productBean.getName(), type);
                productSkuDialog.setBuyMode(isBuy);
                uiData.setDialog(productSkuDialog);
            }
            SkuUtil.updateSkuStatus(uiData);
            uiData.getDialog().show();
            uiData.getDialog().setOnItemClickListener(this);
        }
    }

    /**
     * Sets every member's status from the result map: 0 when its id has an entry with stock above
     * zero, and 2 when the entry is missing or its stock is zero or less. This replaces the status
     * 1 that bindProductData set on each group's first member.
     */
    private void refreshSkuStatus() {
        for (int i = 0; i < uiData.getAdapters().size(); i++) {
            SkuAdapter skuAdapter = (SkuAdapter) uiData.getAdapters().get(i);
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : skuAdapter.getAttributeMembers()) {
                L.e("xx", " entity.getAttributeMemberId() " + uiData.getResult().get("" + entity.getAttributeMemberId()));
                if (uiData.getResult().get("" + entity.getAttributeMemberId()) != null && uiData.getResult().get("" + entity.getAttributeMemberId()).getStock() > 0) {
                    entity.setStatus(0);
                } else {
                    entity.setStatus(2);
                }
            }
        }
    }

    @Override
    public void onConfirm(String BuyNum, String sku, String sku2, boolean isBuyStatus, BaseSkuModel model) {
        buyNum = Integer.parseInt(BuyNum);
        selectedSkuId = sku;
        specificationTv.setText(sku2);
        // This local id shadows the product id field; it starts at -1 and stays -1 when no SKU in
        // skuList has a matching skuId.
        int id = -1;
        for (ShopDetailsDto.DataBean.ProductBean.SkusBean skusBean : skuList) {
            if (skusBean.getSkuId().equals(selectedSkuId)) {
                id = skusBean.getId();
                break;
            }
        }
        //直接购买时的回调
        if (isBuyStatus) {
            // A quantity below 1 only shows a toast and opens nothing.
            if (buyNum < 1) {
                showToast(ResUtil.getString(R.string.car_tip_11));
            } else {
                List<OrderInforDto> list = new ArrayList<>();
                OrderInforDto dto = new OrderInforDto();
                dto.setId(id);
                dto.setIsPoint(isPoint);
                dto.setNumber(Integer.parseInt(BuyNum));
                list.add(dto);
                L.e("dto", dto.toString());
                Intent it = new Intent(context, OrderConfirmActivity.class);
                it.putExtra("orderInfo", (Serializable) list);
                it.putExtra("type", type);
                it.putExtra("isKill", isKillMode);
                // this.id is the product id from the intent, not the SKU id found above, which
                // goes into the order DTO instead.
                it.putExtra("id", this.id);
                if (!TextUtils.isEmpty(recommenderMobile)) {
                    it.putExtra("recommenderMobile", recommenderMobile);
                }
                startActivity(it);
            }
            //加入购物车时的回调
        } else {
            // The cart path needs a matched SKU, so -1 shows a toast instead of sending a request.
            if (id != -1) {
                addToCart(id, buyNum);
            } else {
                showToast(ResUtil.getString(R.string.car_tip_3));
            }
        }
    }

    private void addToCart(int id, int buyNum) {
        // Without network nothing happens here, and no loading dialog is opened.
        if (CheckNetwork.checkNetwork(this)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((ShopDetailAction) baseAction).addCart(id, buyNum);
        }
    }

    @Override
    public void onSkuSelected(String sku2) {
        specificationTv.setText(sku2);
    }

    @Override
    public void cancel() {
    }

    @OnClick({R.id.tv_shop_buy, R.id.shop_specification_rl, R.id.ll_service_call,
            R.id.ll_shop_call, R.id.ll_collection_call, R.id.evalute_rl, R.id.tv_share_car})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.evalute_rl:
                // Opens evaluations only for a logged-in user whose tap passes the fast-click
                // check; otherwise it goes to login, so a too-fast tap by a logged-in user also
                // ends up at login.
                if (MySp.isLogin(context) && IsFastClick.isFastClick()) {
                    Intent intent = new Intent(this, EvaluateActivity.class);
                    L.e("lsh", "id  " + id);
                    intent.putExtra("shopId", isKillMode ? pid : id);
                    startActivity(intent);
                } else toLogin(context);
                break;
            case R.id.tv_share_car:
                if (!MySp.isLogin(context)) {
                    toLogin(context);
                } else {
                    showShareDialog();
                }
                break;
            case R.id.ll_collection_call:
                if (!MySp.isLogin(context)) {
                    toLogin(context);
                } else {
                    // Seckill products are favourited by pid, others by id.
                    if (isFavoriteProduct)
                        removeFavorite(isKillMode ? pid : id);
                    else
                        addFavorite(isKillMode ? pid : id);
                }
                break;
            case R.id.ll_service_call:
                if (MySp.isLogin(context)) {
                    jumpActivityNotFinish(context, ContactUsActivity.class);
                } else jumpActivity(context, LoginActivity.class);
                break;
            case R.id.ll_shop_call:
                if (MySp.isLogin(context)) {
                    jumpActivityNotFinish(context, CarActivity.class);
                } else toLogin(context);
                break;
            case R.id.shop_specification_rl:
                // status is assigned only in seckill mode, where 2 blocks opening the
                // specification picker; outside seckill mode it keeps its default of 0.
                if (status == 2) {
                    showToast(ResUtil.getString(R.string.main_shop_tip_5));
                } else {
                    onBuyClick();
                }
                break;
            case R.id.tv_shop_buy:
                onBuyClick();
                break;
        }
    }

    /**
     * Requires login, then opens the SKU picker: type 3 products always open it in cart mode;
     * otherwise it opens in buy mode outside seckill and in cart mode during seckill.
     */
    private void onBuyClick() {
        if (!MySp.isLogin(context)) {
            toLogin(context);
            return;
        }
        if (type == 3) {
            showSkuDialog(false);
        } else {
            showSkuDialog(!isKillMode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finish also cancels the timer; cancelling again here covers destruction that does not
        // pass through finish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        releaseResources();
    }

    /**
     * Runs the four binding steps in order inside one try block, so an exception in any step skips
     * the steps after it, including building the SKU model.
     */
    @Override
    public void onShopDetail(ShopDetailsDto bean) {
        loadDiss();

        try {
            bindBanner(bean.getData().getProduct().getImages());
            bindProductInfo(bean);
            bindPlaceholder(bean);
            bindProductData(bean.getData());
        } catch (Exception e) {
        }
    }

    private void bindPlaceholder(ShopDetailsDto bean) {
    }

    private void bindProductInfo(ShopDetailsDto bean) {
        ShopDetailsDto.DataBean.ProductBean product = bean.getData().getProduct();
        // Any product status other than 2 greys out and disables the buy button and the
        // specification row.
        if (product.getStatus() != 2) {
            setButtonBackground(false, tvShopBuy, R.color.color_9);
            tvShopBuy.setEnabled(false);
            tvShopBuy.setText(ResUtil.getString(R.string.main_shop_down_tip));
            shopSpecificationRl.setEnabled(false);
        }
        type = product.getType();
        // In seckill mode a type 5 product is treated as type 3 for the rest of this page,
        // including the SKU dialog and the order.
        if (isKillMode && type == 5) {
            type = 3;
        }
        if (type == 3) {
            setButtonBackground(true, shopCarTv, R.color.white);
            llShopCall.setVisibility(View.VISIBLE);
            // The benefit row is shown only to logged-in users whose user type is not 1.
            if (MySp.isLogin(this) && MySp.getUserType(this) != 1) {
                makeLl.setVisibility(View.VISIBLE);
                makeTv.setText(PriceUtils.formatPrice(product.getBenefit()));
            }
        } else if (type == 5) { //代金券
            // Type 5 uses pricing mode 4, which is what onConfirm then puts into the order.
            isPoint = 4;
            bindVoucherPrice(product.getVoucher(), product.getStatus());

        } else {
            setButtonBackground(false, shopCarTv, R.color.white);
        }

        tvShopBuy.setVisibility(View.VISIBLE);
        shareTv.setVisibility(View.GONE);
        isFavoriteProduct = bean.getData().isIsFavoriteProduct();
        selectTv.setSelected(isFavoriteProduct);
        nameTv.setText(product.getName() == null ? "" : product.getName());
        // Both the crossed-out price and the deposit-style price start from the product's minimum
        // price; later branches decide which of them is visible.
        originalPriceTv.setText("￥" + PriceUtils.formatPrice(product.getMinPrice()));
        djPriceTv.setText("￥" + PriceUtils.formatPrice(product.getMinPrice()));

        // Type 3 uses its own three-price row in place of the normal price views.
        if (type == 3) {
            originalPriceTv.setVisibility(View.GONE);
            currentPriceTv.setVisibility(View.GONE);
            thirdLl.setVisibility(View.VISIBLE);
            priceThirdTv.setText(PriceUtils.formatPrice(product.getMinVipPrice()));
            originalPriceThirdTv.setText("￥" + PriceUtils.formatPrice(product.getMinPrice()));
            priceThirdVipTv.setText(PriceUtils.formatPrice(product.getVipPrice()));
        } else if (type != 5) {
            String price = PriceUtils.formatPrice(product.getMinVipPrice());
            String point = " " + product.getPoint();
            // For every type except 3 and 5, the pricing mode comes from the product and decides
            // how the current price is composed.
            isPoint = product.getIsPoint();
            String marker = "";
            int end = 0;
            switch (isPoint) {
                case 1:
                    marker = point + getString(R.string.mine_tab_3);
                    end = point.length();
                    break;
                case 2:
                    marker = "￥" + price;
                    // The span starts at index 1, after the leading "￥" or space. In case 2, if
                    // formatPrice returns "12.50", the marker is "￥12.50" and end is 3, so only
                    // "12" is styled. In cases 1 and 3, a point value of 30 gives " 30" with end
                    // 3, so only "30" is styled.
                    end = price.length() - 2;
                    break;
                case 3:
                    marker = point + getString(R.string.mine_tab_3) + "+" + "￥" + price;
                    end = point.length();
                    break;
            }
            SpannableString styledText = new SpannableString(marker);
            // For a pricing mode other than 1, 2 or 3, marker stays empty and end stays 0, so the
            // span range runs from 1 to 0.
            styledText.setSpan(new TextAppearanceSpan(context, R.style.style1), 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            currentPriceTv.setText(styledText);
        }
        double freight = product.getFreight();
        expressTv.setText(FormatUtils.format(getString(R.string.main_shop_down_tip6), PriceUtils.formatPrice(freight)));

        L.e("lsh-kill", "isKill=" + isKillMode);
        L.e("lsh-kill", "data.getStatus()=" + bean.getData().getStatus());
        // Seckill mode overrides the earlier price layout: the seckill price replaces the current
        // price, the normal and crossed-out prices are shown, and the three-price and voucher rows
        // are hidden.
        if (isKillMode) {
            ShopDetailsDto.DataBean data = bean.getData();
            double seckillPrice = data.getSeckillPrice();
            text = "￥" + PriceUtils.formatPrice(seckillPrice);
            currentPriceTv.setText(text);
            seckillStore = data.getSeckillStore();

            eggLl.setVisibility(View.GONE);
            currentPriceTv.setVisibility(View.VISIBLE);
            originalPriceTv.setVisibility(View.VISIBLE);
            thirdLl.setVisibility(View.GONE);

            status = data.getStatus();
            seckillLl.setVisibility(status == 3 ? View.GONE : View.VISIBLE);
            // Statuses 1 and 4 count down without switching mode when the timer ends, and status 2
            // counts down and then reloads in seckill mode while hiding the buy button. Status 3
            // hides the seckill bar and shows only the share-style button.
            if (status == 1 || status == 4) {
                startCountDown(bean, data, id, false);
                text_seckill_tv.setText(getString(R.string.shop_tab_1));
            } else if (status == 2) {
                text_seckill_tv.setText(getString(R.string.shop_tab_0));
                // startCountDown receives the product id field, which onFinish uses as the reload
                // id when it stays in seckill mode.
                startCountDown(bean, data, id, true);
                shareTv.setText(getString(R.string.main_shop_tip_4));
                tvShopBuy.setVisibility(View.GONE);
                shareTv.setVisibility(View.VISIBLE);
            }
            if (status == 3) {
                shareTv.setText(getString(R.string.main_shop_tip_3));
                tvShopBuy.setVisibility(View.GONE);
                shareTv.setVisibility(View.VISIBLE);
            }
        }
        // A description of length zero hides the whole detail section; otherwise the HTML, minus
        // "<br/>" tags, is rendered into xRichText.
        if (product.getContent().length() == 0) {
            shaopDetailRl.setVisibility(View.GONE);
        } else {
            try {
                RichText.from(stripBrTags(product.getContent()))
                        .placeHolder(new DrawableGetter() {
                            @Override
                            public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                                // The same banner placeholder stands in for every description
                                // image while it loads.
                                return ResUtil.getDrawable(R.drawable.icon_shopbanner_nor);
                            }
                        })
                        .imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageUrls, int position) {
                                if (CheckNetwork.checkNetwork(getApplicationContext())) {
                                    // The click gives the list of all image URLs in the
                                    // description and the tapped index, so the preview can page
                                    // through all of them.
                                    openPicPreview(((ArrayList<String>) imageUrls), position);
                                } else {
                                    showToast(R.string.car_tip_12);
                                }
                            }
                        })
                        .into(xRichText);
            } catch (Exception e) {
                e.printStackTrace();
                // If rendering fails, the loading row is hidden so it does not stay on screen.
                choseRlLoadingMusic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Seckill status from the last detail response; it is read by onClick and stays 0 until a
     * seckill response sets it.
     */
    int status;
    public String text;

    private void startCountDown(final ShopDetailsDto bean, ShopDetailsDto.DataBean data, final int ids, final boolean isKillss) {
        // The countdown ticks once per second from the server-supplied countdown time. onTick
        // splits it into days, hours, minutes and seconds, and shows the days as 24 hours each.
        // For example, 90,061,000 ms gives 1 day, 1 h, 1 m and 1 s, which displays as 25:01:01.
        countDownTimer = new CountDownTimer(data.getCountdownTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 将毫秒转换为日 减法
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                // 求时
                long h = (millisUntilFinished - day * (1000 * 60 * 60 * 24))
                        / (1000 * 60 * 60);
                // 求分钟数减法
                long m = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - h
                        * (1000 * 60 * 60)) / (1000 * 60);
                // 求秒数
                long s = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - h
                        * (1000 * 60 * 60) - m * (1000 * 60)) / 1000;
                String hors = (day * 24 + h) + "";
                // 0 + hors is string concatenation, so a single digit is left-padded: "7" becomes
                // "07".
                if (hors.length() == 1) hors = 0 + hors;
                String min = m + "";
                if (min.length() == 1) min = 0 + min;
                String sec = s + "";
                if (sec.length() == 1) sec = 0 + sec;
                L.e("时间", hors + "-" + min + "-" + sec);
                updateCountDownViews(hors, min, sec);
            }

            @Override
            public void onFinish() {
                updateCountDownViews("00", "00", "00");
                // When the timer ends, the page switches to the mode passed in, then reloads the
                // detail and comments. It uses ids in seckill mode and the product id from the
                // response otherwise.
                isKillMode = isKillss;
                ((ShopDetailAction) baseAction).getShopDetail(isKillMode ? ids : bean.getData().getProduct().getId(), isKillMode);
                loadComments(isKillMode ? ids : bean.getData().getProduct().getId());
            }
        };
        countDownTimer.start();
    }

    private void updateCountDownViews(String hors, String min, String sec) {
        tv_time_h.setText(hors);
        tv_time_m.setText(min);
        tv_time_s.setText(sec);
    }

    private String stripBrTags(String html) {
        L.d("lghlgh", html);
        // Only the exact text "<br/>" is removed; other forms of line-break tags are kept.
        return html.replace("<br/>", "");
    }

    /**
     * Voucher products replace the price with the voucher amount. The buy button reads as off-sale
     * when the status is not 2 and shows the voucher purchase text when it is 2.
     */
    private void bindVoucherPrice(int voucher, int status) {
        currentPriceTv.setVisibility(View.GONE);
        eggLl.setVisibility(View.VISIBLE);
        kimsSecuritiesTv.setText(voucher + "");
        originalPriceTv.setVisibility(View.GONE);

        if (status != 2) {
            tvShopBuy.setText(ResUtil.getString(R.string.main_shop_down_tip));
        } else {
            tvShopBuy.setText(ResUtil.getString(R.string.shop_tan_14));
        }
    }

    /**
     * Fills each banner page with a Glide image. Each call also sets the banner height to its
     * current width, so the banner is square, and Glide decodes a square of that size.
     */
    public class Banner implements BGABanner.Adapter<ImageView, String> {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.LayoutParams ps = banner.getLayoutParams();
            ps.height = banner.getWidth();
            banner.setLayoutParams(ps);
            GlideApp.with(itemView.getContext())
                    .load(model)
                    .placeholder(R.drawable.icon_shopbanner_nor)
                    .error(R.drawable.icon_shopbanner_nor)
                    .override(banner.getWidth(), banner.getWidth())
                    .into(itemView);
        }
    }

    private void openPicPreview(ArrayList<String> urlList, int position) {
        Intent intent = new Intent(getApplicationContext(), PicActivity.class);
        intent.putStringArrayListExtra("piclis", urlList);
        intent.putExtra("index", position);
        startActivity(intent);
    }

    /**
     * Only the colour argument is applied, as the background of the given view.
     */
    private void setButtonBackground(boolean b, TextView shopCarTv, int rid) {
        shopCarTv.setBackgroundColor(ResUtil.getColor(rid));
    }

    public void releaseResources() {
        try {
            if (shareUtil != null) {
                shareUtil.unregister();
            }
            // The cover bitmap is recycled only when it has been set; the shared helper is
            // unregistered first so no share callback reaches this activity after it is destroyed.
            if (coverBitmap != null) {
                coverBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests comments for the given id at the current page; the reply arrives in onComments.
     */
    public void loadComments(int id) {
        ((ShopDetailAction) baseAction).getComments(id, pageNo);
    }

    @Override
    public void onComments(CommentDto bean) {
        try {
            List<CommentDto.DataBean.ResultBean> result = bean.getData().getResult();
            // Only the first comment is shown, with the count of all comments.
            if (bean.getData().getResult().size() != 0) {
                List<CommentDto.DataBean.ResultBean> resultBeans = new ArrayList<>();
                resultBeans.add(result.get(0));
                setEvaluateVisibility(View.VISIBLE);
                evaluateAdapter.setItems(resultBeans);
            } else {
                setEvaluateVisibility(View.GONE);
            }
            // The header shows the total count from the response even when the first comment row
            // is hidden.
            evaluteTv.setText(FormatUtils.format(R.string.main_shop_down_tip7, "" + bean.getData().getTotalCount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setEvaluateVisibility(int v) {
        evaluteLL.setVisibility(v);
    }

    @Override
    public void onLoadFailed(String message, int code) {
        loadDiss();
    }

    @Override
    public void onAddFavoriteSuccess() {
        loadDiss();
        selectTv.setSelected(true);
        isFavoriteProduct = true;
        // The global flag tells other screens that the favourites list has changed and should be
        // reloaded.
        Constanst.favoriteChanged = true;
        showToast(ResUtil.getString(R.string.main_detail_tip_10));
    }

    public void addFavorite(int id) {
        if (!MySp.isLogin(context)) {
            // These methods check login again because they are public and can be called from
            // outside onClick.
            jumpActivityNotFinish(context, LoginActivity.class);
        } else if (CheckNetwork.checkNetwork(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((ShopDetailAction) baseAction).collect(id);
        }
    }

    @Override
    public void onRemoveFavoriteSuccess() {
        Constanst.favoriteChanged = true;
        selectTv.setSelected(false);
        isFavoriteProduct = false;
        loadDiss();
        showToast(ResUtil.getString(R.string.main_detail_tip_11));
    }

    public void removeFavorite(int id) {
        if (!MySp.isLogin(context)) {
            jumpActivityNotFinish(context, LoginActivity.class);
        } else if (CheckNetwork.checkNetwork(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((ShopDetailAction) baseAction).cancelCollect(id);
        }
    }

    @Override
    public void onRequestFailed(String message, int code) {
        loadDiss();
        showToast(message);
    }


    @Override
    public void onAddCartSuccess() {
        loadDiss();
        showToast(R.string.car_tip_14);
    }

    @Override
    public void onActionFailed(String message) {
        loadDiss();
        showToast(message);
    }

    @Override
    public void onError(String message, int code) {
        showToast(message);
        loadDiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // baseAction may still be null if the activity pauses before createAction has run, hence
        // the check here and in onResume.
        if (baseAction != null) {
            ((ShopDetailAction) baseAction).unsubscribeEvents();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (baseAction != null) {
            ((ShopDetailAction) baseAction).subscribeEvents();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Timer cancellation and the click reset also run here because finish can be called
        // without the activity being destroyed yet.
        IsFastClick.lastClickTime = 0;
    }

    /**
     * Feeds the product images to the banner. Auto-play is on only when there are two or more
     * images, and a tap opens the preview at that image when the network is up. One empty caption
     * is added per image so the two lists given to setData stay the same length.
     */
    public void bindBanner(List<ShopDetailsDto.DataBean.ProductBean.ImagesBean> imagesBeans) {
        if (!imagesBeans.isEmpty()) {
            final List<String> pics = new ArrayList<>();
            for (ShopDetailsDto.DataBean.ProductBean.ImagesBean imagesBean : imagesBeans) {
                pics.add(imagesBean.getSrc());
            }
            bannerDetail.setAutoPlayAble(imagesBeans.size() > 1);
            bannerDetail.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    if (CheckNetwork.checkNetwork(getApplicationContext())) {
                        openPicPreview((ArrayList<String>) pics, position);
                    } else {
                        showToast(R.string.car_tip_12);
                    }
                }
            });
            bannerDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            bannerDetail.setAdapter(bannerAdapter);
            List<String> imgs = new ArrayList<>();
            List<String> tips = new ArrayList<>();
            for (ShopDetailsDto.DataBean.ProductBean.ImagesBean bean1 : imagesBeans) {
                imgs.add(bean1.getSrc());
                tips.add("");
            }
            bannerDetail.setData(imgs, tips);
        } else {
            // With no images the banner is still made square, using its current width.
            ViewGroup.LayoutParams ps = bannerDetail.getLayoutParams();
            ps.height = bannerDetail.getWidth();
            bannerDetail.setLayoutParams(ps);
        }
    }

}
