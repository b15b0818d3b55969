/*
 * Shows the logged-in user's cart in a list and reloads it from CarAction on every onResume. It
 * subscribes to CarAction's events on resume and unsubscribes on pause. Each loaded list also sets
 * the number of cart lines on MainActivity's cart badge, and that badge is updated only when the
 * host is MainActivity. A logged-out user gets the log-in prompt, with the list cleared and the
 * badge set to 0.
 */
package com.selrolin.ysdj.ui.car;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.imageloader.GlideUtil;
import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.actions.CarAction;
import com.selrolin.ysdj.model.CarDto;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.impl.CarView;
import com.selrolin.ysdj.ui.login.LoginActivity;
import com.selrolin.ysdj.util.base.UserBaseFragment;
import com.selrolin.ysdj.util.data.MySp;

/**
 * Cart tab: the logged-in user's cart, reloaded whenever the page comes back, with its line count
 * on the tab's badge. A logged-out user sees the log-in prompt.
 */
public class CarFragment extends UserBaseFragment implements CarView {

    /**
     * Log-in prompt, shown only while MySp reports no login.
     */
    private View noLoginLl;
    /**
     * Empty-cart text, shown only after a successful load that returns no lines.
     */
    private View emptyTv;
    private RecyclerView carRv;
    private BaseQuickAdapter<CarDto.DataBean, BaseViewHolder> carAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car, container, false);
        context = getContext();
        noLoginLl = rootView.findViewById(R.id.ll_no_login);
        emptyTv = rootView.findViewById(R.id.tv_car_empty);
        carRv = rootView.findViewById(R.id.rv_car);
        rootView.findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment stays alive here, so coming back from login triggers onResume,
                // which loads the cart.
                jumpActivityNotFinish(getActivity(), LoginActivity.class);
            }
        });
        carAdapter = new BaseQuickAdapter<CarDto.DataBean, BaseViewHolder>(R.layout.item_car) {
            @Override
            protected void convert(BaseViewHolder helper, CarDto.DataBean item) {
                // icon_carindex_nor is the image the row uses in place of a cover picture.
                GlideUtil.setImage(mContext, item.getCoverImage(), (ImageView) helper.getView(R.id.iv_car), R.drawable.icon_carindex_nor);
                helper.setText(R.id.tv_car_name, item.getName());
                helper.setText(R.id.tv_car_spec, mContext.getString(R.string.car_spec, item.getSpecification()));
                // The price is formatted by PriceUtils and shown after the ￥ sign.
                helper.setText(R.id.tv_car_price, "￥" + PriceUtils.formatPrice(item.getPrice()));
                helper.setText(R.id.tv_car_number, "x" + item.getNumber());
            }
        };
        carRv.setLayoutManager(new LinearLayoutManager(context));
        carRv.setAdapter(carAdapter);
        afterViewCreated();
        return rootView;
    }

    @Override
    protected BaseAction createAction() {
        return new CarAction(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The status bar is set only when the host is MainActivity, and only when the page becomes
        // visible.
        if (isVisible && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setStatusBar(true, R.color.white);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CarAction) baseAction).subscribeEvents();
        // Login is read again on every resume, so logging in or out elsewhere shows up when the
        // page returns.
        boolean login = MySp.isLogin(getContext());
        noLoginLl.setVisibility(login ? View.GONE : View.VISIBLE);
        if (login) {
            ((CarAction) baseAction).loadCarList();
        } else {
            // Clearing the list keeps an earlier user's lines from showing after a logout.
            carAdapter.setNewData(null);
            // The log-in prompt replaces the empty text, so both are never shown together.
            emptyTv.setVisibility(View.GONE);
            setCarBadge(0);
        }
    }

    /**
     * Pairs with subscribeEvents in onResume, so only a resumed page receives CarAction's events.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((CarAction) baseAction).unsubscribeEvents();
    }

    @Override
    public void onCarList(CarDto carDto) {
        // The list replaces its data with the reply's lines.
        carAdapter.setNewData(carDto.getData());
        emptyTv.setVisibility(carDto.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // The badge counts lines, not items: lines with numbers 2 and 5 give a badge of 2.
        setCarBadge(carDto.getData().size());
    }

    /**
     * The badge is on MainActivity's cart tab; CarActivity has none.
     */
    private void setCarBadge(int count) {
        // Without this check the cast would fail whenever another activity hosts this fragment.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setCarBadge(count);
        }
    }

    @Override
    public void onError(String msg, int errorType) {
        // Errors show only a toast and leave the current list in place.
        showToast(msg);
    }
}
