/*
 * Connects MainActivity's fields to views in its layout and routes touches on the five tab views
 * to the activity. The constructor looks up each required view by id under the source view, checks
 * its type, and writes it straight into the target's package-visible fields. Each tab view gets a
 * touch listener that forwards every motion event to MainActivity.onTouch and returns its result,
 * so a touch is consumed only if that method returns true. It must run on the UI thread before the
 * activity reads any bound field.
 */
package com.selrolin.ysdj.ui;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrolin.ysdj.R;
import com.lgc.garylianglib.util.cusview.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder{

    /**
     * Activity whose fields the constructor fills in.
     */
    private MainActivity target;

    /**
     * References to the five views that carry touch listeners.
     */
    private View tabHomeView;
    private View tabClassifyView;
    private View tabFriendView;
    private View tabCarView;
    private View tabMineView;


    /**
     * SuppressLint covers touch listeners set without a matching performClick; the description
     * strings name the field and method, so a missing or wrongly typed view fails with a message
     * saying what was being bound.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.myPager = Utils.findRequiredViewAsType(source, R.id.my_pager, "field 'myPager'", CustomViewPager.class);

        View view = Utils.findRequiredView(source, R.id.lin_home, "field 'linHome' and method 'onTouch'");
        target.linHome = Utils.castView(view, R.id.lin_home, "field 'linHome'", LinearLayout.class);
        tabHomeView = view;
        // Forwards the touched view, not the event, so onTouch learns only which tab was touched.
        view.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.onTouch(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_classify, "field 'linClassify' and method 'onTouch'");
        target.linClassify = Utils.castView(view, R.id.lin_classify, "field 'linClassify'", LinearLayout.class);
        tabClassifyView = view;
        view.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.onTouch(view);
           }
        });

        view = Utils.findRequiredView(source, R.id.lin_friend, "field 'linFriend' and method 'onTouch'");
        target.linFriend = Utils.castView(view, R.id.lin_friend, "field 'linFriend'", LinearLayout.class);
        tabFriendView = view;
        view.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.onTouch(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_car, "field 'linCar' and method 'onTouch'");
        target.linCar = Utils.castView(view, R.id.lin_car, "field 'linCar'", RelativeLayout.class);
        tabCarView = view;
        view.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.onTouch(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_my, "field 'linMy' and method 'onTouch'");
        target.linMy = Utils.castView(view, R.id.lin_my, "field 'linMy'", LinearLayout.class);
        tabMineView = view;
        view.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.onTouch(view);
            }
        });

        // The remaining views are plain field bindings with no listeners.
        target.hsvContent = Utils.findRequiredViewAsType(source, R.id.hsv_content, "field 'hsvContent'", LinearLayout.class);
        target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", LinearLayout.class);
        target.carNumTv = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'carNumTv'", TextView.class);
        target.activityFirstMainDevice = Utils.findRequiredViewAsType(source, R.id.activity_first_main_device, "field 'activityFirstMainDevice'", FrameLayout.class);

    }

    @Override
    public void unbind() {

    }
}
