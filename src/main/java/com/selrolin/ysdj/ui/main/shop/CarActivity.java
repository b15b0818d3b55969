/*
 * Hosts the shopping-cart fragment CarFragment in a plain container layout.
 */
package com.selrolin.ysdj.ui.main.shop;

import android.os.Bundle;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.ui.car.CarFragment;
import com.selrolin.ysdj.util.base.UserBaseActivity;

/**
 * 购物车（从商品详情进入），内容是购物车页 CarFragment。
 */
public class CarActivity extends UserBaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_other_host;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on a fresh start. After recreation the fragment manager restores the existing
        // CarFragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new CarFragment()).commit();
        }
    }
}
