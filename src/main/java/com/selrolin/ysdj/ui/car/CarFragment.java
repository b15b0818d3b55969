package com.selrolin.ysdj.ui.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.login.LoginActivity;
import com.selrolin.ysdj.util.base.UserBaseFragment;
import com.selrolin.ysdj.util.data.MySp;

/**
 * Cart tab. A logged-out user sees the log-in prompt.
 */
public class CarFragment extends UserBaseFragment {

    private View noLoginLl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car, container, false);
        noLoginLl = rootView.findViewById(R.id.ll_no_login);
        rootView.findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivityNotFinish(getActivity(), LoginActivity.class);
            }
        });
        return rootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setStatusBar(true, R.color.white);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        noLoginLl.setVisibility(MySp.isLogin(getContext()) ? View.GONE : View.VISIBLE);
    }
}
