/*
 * Builds a bottom-anchored dialog for choosing a SKU and quantity. setData must be called before
 * the dialog is shown, because onStart calls refresh, which reads uiData and the listener. refresh
 * maps the chosen values to a full ";" key, looks it up in uiData's result map, and stores the hit
 * in selected. ItemClickListener calls refresh after each tap. The plus and minus buttons bound
 * num, and the buy and cart buttons hand the choice to the listener only once selected is set.
 */
package com.selrolin.ysdj.util.sku;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lgc.garylianglib.util.config.GlideApp;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.ui.main.shop.ShopDetailActivity;

/**
 * Choice of a product's SKU and quantity, then buying it or (outside buy mode, and not for a
 * seckill product) adding it to the cart.
 */
public class ProductSkuDialog extends Dialog implements View.OnClickListener {

    private final ImageView coverIv;
    private final TextView nameTv;
    private final TextView priceTv;
    private final TextView stockTv;
    private final TextView selectedTv;
    private final TextView numTv;
    private final TextView cartTv;
    private final LinearLayout groupsLl;
    /**
     * Shared with ItemClickListener, which edits its selected list before calling refresh.
     */
    private UiData uiData;
    private OnItemClickListener listener;
    /**
     * Only type 3 adds the VIP price to a plain cash price.
     */
    private int type;
    /**
     * Kept between 1 and the stock once a SKU is chosen, and carried over between choices.
     */
    private int num = 1;
    /** The chosen SKU, null until every group has a choice. */
    private BaseSkuModel selected;
    /**
     * The chosen member ids joined by "-", updated only when a full choice exists.
     */
    private String sku;
    private String sku2;

    public ProductSkuDialog(Context context) {
        super(context);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_product_sku);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coverIv = findViewById(R.id.iv_sku_cover);
        nameTv = findViewById(R.id.tv_sku_name);
        priceTv = findViewById(R.id.tv_sku_price);
        stockTv = findViewById(R.id.tv_sku_stock);
        selectedTv = findViewById(R.id.tv_sku_selected);
        numTv = findViewById(R.id.tv_sku_num);
        cartTv = findViewById(R.id.tv_sku_cart);
        groupsLl = findViewById(R.id.ll_sku_groups);
        cartTv.setOnClickListener(this);
        findViewById(R.id.tv_sku_buy).setOnClickListener(this);
        findViewById(R.id.tv_sku_minus).setOnClickListener(this);
        findViewById(R.id.tv_sku_plus).setOnClickListener(this);
        findViewById(R.id.tv_sku_close).setOnClickListener(this);
        // Back, outside taps and the close button all end here, so a listener must already be set.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.cancel();
            }
        });
    }

    /**
     * Shows one row of values per attribute group of uiData.
     */
    public void setData(UiData uiData, OnItemClickListener listener, String name, int type) {
        this.uiData = uiData;
        this.listener = listener;
        this.type = type;
        nameTv.setText(name);
        // The cover comes from the header model, because combination entries carry no image.
        GlideApp.with(getContext()).load(uiData.getBaseSkuModel().getCoverImage())
                .placeholder(R.drawable.icon_carindex_nor)
                .error(R.drawable.icon_carindex_nor)
                .into(coverIv);
        // Clears old rows so that a second setData call does not duplicate them.
        groupsLl.removeAllViews();
        // attributeNames and adapters are read by the same index, so they must line up group by
        // group.
        for (int i = 0; i < uiData.getAdapters().size(); i++) {
            TextView titleTv = new TextView(getContext());
            titleTv.setText(uiData.getAttributeNames().get(i));
            titleTv.setTextColor(getContext().getResources().getColor(R.color.textcolor_1));
            titleTv.setPadding(0, 24, 0, 8);
            groupsLl.addView(titleTv);
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setAdapter(uiData.getAdapters().get(i));
            groupsLl.addView(recyclerView);
        }
    }

    /**
     * In buy mode only "buy now" is offered.
     */
    public void setBuyMode(boolean isBuy) {
        cartTv.setVisibility(isBuy || ShopDetailActivity.isKillMode ? View.GONE : View.VISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        refresh();
    }

    /**
     * Shows the price, stock and text of the current choice.
     */
    void refresh() {
        // For example, with groups 颜色 and size where only red is chosen, names becomes " red" and
        // missing becomes " size".
        ProductModel.AttributesEntity.AttributeMembersEntity[] chosen = SkuUtil.getChosen(uiData);
        StringBuilder names = new StringBuilder();
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < chosen.length; i++) {
            if (chosen[i] == null) {
                missing.append(" ").append(uiData.getAttributeNames().get(i));
            } else {
                names.append(" ").append(chosen[i].getName());
            }
        }
        // Looks up a SKU only when every group has a choice; an absent combination still leaves
        // selected null.
        selected = missing.length() == 0 ? uiData.getResult().get(SkuUtil.getKey(chosen, ";")) : null;
        BaseSkuModel model = selected == null ? uiData.getBaseSkuModel() : selected;
        // In seckill mode, the price text comes from the detail screen instead of the model.
        priceTv.setText(ShopDetailActivity.isKillMode ? ShopDetailActivity.instance.text : getPriceText(model));
        if (selected == null) {
            stockTv.setText("");
            selectedTv.setText(getContext().getString(R.string.shop_sku_choose, missing.toString().trim()));
        } else {
            sku = SkuUtil.getKey(chosen, "-");
            sku2 = names.toString().trim();
            // Limits num to the stock, but never below 1. For example, num 5 with stock 3 gives 3,
            // and stock 0 gives 1.
            num = Math.max(1, Math.min(num, getStock()));
            stockTv.setText(getContext().getString(R.string.shop_sku_stock, getStock()));
            selectedTv.setText(getContext().getString(R.string.shop_sku_selected, sku2));
            // Fires on every refresh that has a full choice, not only when the choice changes.
            listener.onSkuSelected(sku2);
        }
        numTv.setText(String.valueOf(num));
    }

    private int getStock() {
        // Outside seckill mode, this needs selected to be non-null; every caller checks that
        // first.
        return ShopDetailActivity.isKillMode ? ShopDetailActivity.instance.seckillStore : selected.getStock();
    }

    /**
     * The price as the detail screen shows it: points, cash, both, or 电劵.
     */
    private String getPriceText(BaseSkuModel model) {
        String price = "￥" + PriceUtils.formatPrice(model.getPrice());
        String point = model.getPoint() + getContext().getString(R.string.mine_tab_3);
        // The payment kind comes from the header model, because the model passed in may be a
        // combination entry whose isPoint is 0.
        switch (uiData.getBaseSkuModel().getIsPoint()) {
            case 1:
                return point;
            case 3:
                return point + "+" + price;
            case 4:
                return model.getVoucher() + getContext().getString(R.string.shop_voucher);
            default:
                // Adds the VIP price only for type 3 with a full choice; otherwise it shows the
                // cash price alone.
                return type == 3 && selected != null ? price + "  " + getContext().getString(R.string.shop_vip_price)
                        + PriceUtils.formatPrice(model.getVipPrice()) : price;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sku_minus:
                if (num > 1) {
                    num--;
                    numTv.setText(String.valueOf(num));
                }
                break;
            case R.id.tv_sku_plus:
                // With no full choice, the count has no upper bound; the next refresh that finds a
                // SKU pulls it back to the stock.
                if (selected == null || num < getStock()) {
                    num++;
                    numTv.setText(String.valueOf(num));
                }
                break;
            case R.id.tv_sku_close:
                // cancel() runs the OnCancelListener, which in turn calls listener.cancel().
                cancel();
                break;
            // Reached by the buy and cart buttons, the only other views that register this
            // listener.
            default:
                if (selected == null) {
                    ToastUtils.show(R.string.car_tip_3);
                } else {
                    // Dismisses first; dismiss does not fire the cancel listener, so cancel() is
                    // not called on a confirmed choice.
                    dismiss();
                    listener.onConfirm(String.valueOf(num), sku, sku2, v.getId() == R.id.tv_sku_buy, selected);
                }
                break;
        }
    }

    /**
     * Told of the choice, of a confirmed purchase or cart addition, and of closing.
     */
    public interface OnItemClickListener {
        /**
         * buyNum: quantity; sku: the SKU's skuId ("-" between value ids); sku2: the chosen values'
         * names; isBuyStatus: buy now (true) or add to the cart.
         */
        void onConfirm(String buyNum, String sku, String sku2, boolean isBuyStatus, BaseSkuModel model);

        /**
         * Called from refresh with the chosen values' names each time a full choice is shown.
         */
        void onSkuSelected(String sku2);

        void cancel();
    }
}
