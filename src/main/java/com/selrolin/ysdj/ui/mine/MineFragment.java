package com.selrolin.ysdj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.login.ChangePasswordActivity;
import com.selrolin.ysdj.ui.login.LoginActivity;
import com.selrolin.ysdj.ui.mine.setting.FeedbackActivity;
import com.selrolin.ysdj.ui.mine.setting.PayPasswordCodeActivity;
import com.selrolin.ysdj.ui.mine.setting.SignatureActivity;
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
    private ViewGroup entriesLl;

    /**
     * The screens this page opens, one entry each, with their labels.
     */
    private static final Class<?>[] ENTRY_SCREENS = {DetailsActivity.class, IntegralActivity.class,
            KimsSecuritiesActivity.class, RecordActivity.class, SubscribeRecordActivity.class,
            SignatureActivity.class, ChangePasswordActivity.class, PayPasswordCodeActivity.class,
            FeedbackActivity.class};
    private static final int[] ENTRY_LABELS = {R.string.tabs_mine_details, R.string.tabs_mine_integral,
            R.string.tabs_mine_vouchers, R.string.tabs_mine_record, R.string.tabs_mine_subscribe,
            R.string.tabs_mine_signature, R.string.tabs_mine_password, R.string.tabs_mine_pay_password,
            R.string.tabs_mine_feedback};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        mobileTv = rootView.findViewById(R.id.tv_mobile);
        pointTv = rootView.findViewById(R.id.tv_point);
        amountTv = rootView.findViewById(R.id.tv_amount);
        accountLl = rootView.findViewById(R.id.ll_account);
        entriesLl = rootView.findViewById(R.id.ll_entries);
        for (int i = 0; i < ENTRY_SCREENS.length; i++) {
            TextView entry = (TextView) inflater.inflate(R.layout.item_tabs_mine_entry, entriesLl, false);
            entry.setText(ENTRY_LABELS[i]);
            final Intent intent = new Intent(getActivity(), ENTRY_SCREENS[i]);
            if (ENTRY_SCREENS[i] == SignatureActivity.class) {
                intent.putExtra("type", 1);
            }
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(intent);
                }
            });
            entriesLl.addView(entry);
        }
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
            entriesLl.setVisibility(View.VISIBLE);
        } else {
            mobileTv.setText(R.string.tabs_mine_login);
            accountLl.setVisibility(View.GONE);
            entriesLl.setVisibility(View.GONE);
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
