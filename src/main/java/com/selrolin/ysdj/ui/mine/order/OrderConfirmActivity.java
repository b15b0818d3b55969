/*
 * Shows the order being confirmed as plain text: a first line with the product id from the
 * starting intent, then one line per orderInfo entry with its id, number and pay type. The whole
 * text is built once in initView from the intent extras.
 */
package com.selrolin.ysdj.ui.mine.order;

import android.os.Bundle;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.ui.car.model.OrderInforDto;
import com.selrolin.ysdj.util.base.UserBaseActivity;

import java.util.List;

/**
 * 确认订单：列出带来的商品 id 和订单行 orderInfo（规格、数量和支付方式）。
 */
public class OrderConfirmActivity extends UserBaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        initTitle(R.string.order_confirm_title);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        super.initView();
        String[] payTypes = getResources().getStringArray(R.array.order_pay_types);
        // A missing id extra shows as 0.
        StringBuilder lines = new StringBuilder(getString(R.string.order_product, getIntent().getIntExtra("id", 0)));
        // The orderInfo extra must hold a List of OrderInforDto; when it is absent the for-each
        // gets null and throws.
        for (OrderInforDto dto : (List<OrderInforDto>) getIntent().getSerializableExtra("orderInfo")) {
            // getIsPoint indexes order_pay_types, so 0 appends the first pay type's label and the
            // value must be below the array's length.
            lines.append('\n').append(getString(R.string.order_confirm_line, dto.getId(), dto.getNumber()))
                    .append(' ').append(payTypes[dto.getIsPoint()]);
        }
        ((TextView) findViewById(R.id.tv_order_info)).setText(lines);
    }
}
