package com.selrolin.ysdj.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.login.LoginActivity;
import com.selrolin.ysdj.util.base.UserBaseFragment;
import com.selrolin.ysdj.util.data.MySp;
import com.lgc.garylianglib.util.data.PriceUtils;

/**
 * Personal-centre tab: the logged-in user's mobile, points and balance, or the log-in entry.
 */
public class MineFragment extends UserBaseFragment {

    /**
     * Set where the user's data may have changed (log-in, tab touched); the page then shows it
     * anew when it is next resumed or shown.
     */
    public static boolean needRefresh = false;

    private TextView mobileTv;
    private TextView pointTv;
    private TextView amountTv;
    private View accountLl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        mobileTv = rootView.findViewById(R.id.tv_mobile);
        pointTv = rootView.findViewById(R.id.tv_point);
        amountTv = rootView.findViewById(R.id.tv_amount);
        accountLl = rootView.findViewById(R.id.ll_account);
        mobileTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MySp.isLogin(getContext())) {
                    jumpActivityNotFinish(getActivity(), LoginActivity.class);
                }
            }
        });
        showUser();
        return rootView;
    }

    /**
     * Shows the saved user, or the log-in entry when logged out.
     */
    private void showUser() {
        needRefresh = false;
        if (MySp.isLogin(getContext())) {
            mobileTv.setText(MySp.getMobile(getContext()));
            pointTv.setText(String.valueOf(MySp.getPoint(getContext())));
            amountTv.setText(PriceUtils.formatPrice(MySp.getAmount(getContext())));
            accountLl.setVisibility(View.VISIBLE);
        } else {
            mobileTv.setText(R.string.tabs_mine_login);
            accountLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            if (needRefresh) {
                showUser();
            }
            ((MainActivity) getActivity()).setStatusBar(false, R.color.mine);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            showUser();
        }
    }
}
