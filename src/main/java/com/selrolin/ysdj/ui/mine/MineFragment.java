/*
 * Runs the personal-centre tab: it shows the logged-in user's mobile, nickname, signature, points
 * and balance plus a column of entry screens, or only a log-in prompt when logged out.
 * onCreateView builds the views and entries and shows the saved user at once. refresh runs on
 * resume, or when the tab becomes visible, if needRefresh is set; it shows the saved data again
 * and asks MineAction for the user's data. onUserInfo stores the returned nickname and signature
 * and redraws. The action's events are subscribed between onResume and onPause.
 */
package com.selrolin.ysdj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.actions.BaseAction;
import com.selrolin.ysdj.actions.MineAction;
import com.selrolin.ysdj.model.UserDto;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.impl.MineView;
import com.selrolin.ysdj.ui.login.ChangePasswordActivity;
import com.selrolin.ysdj.ui.login.LoginActivity;
import com.selrolin.ysdj.ui.mine.setting.FeedbackActivity;
import com.selrolin.ysdj.ui.mine.setting.PayPasswordCodeActivity;
import com.selrolin.ysdj.ui.mine.setting.SignatureActivity;
import com.selrolin.ysdj.util.base.UserBaseFragment;
import com.selrolin.ysdj.util.data.MySp;
import com.lgc.garylianglib.util.data.PriceUtils;

/**
 * Personal-centre tab: the logged-in user's mobile, nickname, signature, points and balance, or
 * the log-in entry.
 */
public class MineFragment extends UserBaseFragment implements MineView {

    /**
     * Set where the user's data may have changed (log-in, tab touched); the page then loads it
     * anew when it is next resumed or shown.
     */
    public static boolean needRefresh = false;

    private TextView mobileTv;
    private TextView nickNameTv;
    private TextView signatureTv;
    private TextView pointTv;
    private TextView amountTv;
    private View accountLl;
    private ViewGroup entriesLl;
    /**
     * Nickname and signature come only from the last onUserInfo, not from MySp; both start null,
     * so their views stay hidden until the server answers.
     */
    private String nickName;
    private String signature;

    /**
     * The screens this page opens, one entry each, with their labels; SignatureActivity opens with
     * its type: 1 the signature, 2 the nickname, 3 binding an invite code.
     */
    private static final Class<?>[] ENTRY_SCREENS = {DetailsActivity.class, IntegralActivity.class,
            KimsSecuritiesActivity.class, RecordActivity.class, SubscribeRecordActivity.class,
            SignatureActivity.class, SignatureActivity.class, SignatureActivity.class,
            ChangePasswordActivity.class, PayPasswordCodeActivity.class, FeedbackActivity.class};
    /**
     * Parallel to ENTRY_SCREENS: entry i shows label i and opens screen i, so all three arrays
     * must keep the same length and order, as the loop in onCreateView reads them by one index.
     */
    private static final int[] ENTRY_LABELS = {R.string.tabs_mine_details, R.string.tabs_mine_integral,
            R.string.tabs_mine_vouchers, R.string.tabs_mine_record, R.string.tabs_mine_subscribe,
            R.string.setting_tip_18, R.string.setting_tip_81, R.string.setting_tip_17,
            R.string.tabs_mine_password, R.string.tabs_mine_pay_password, R.string.tabs_mine_feedback};
    /**
     * Read only when the screen is SignatureActivity; the zeros of the other entries are never
     * sent. Index 6, for example, opens SignatureActivity with type 2 and the nickname.
     */
    private static final int[] SIGNATURE_TYPES = {0, 0, 0, 0, 0, 1, 2, 3, 0, 0, 0};

    @Override
    protected BaseAction createAction() {
        return new MineAction(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        mobileTv = rootView.findViewById(R.id.tv_mobile);
        nickNameTv = rootView.findViewById(R.id.tv_nickname);
        signatureTv = rootView.findViewById(R.id.tv_signature);
        pointTv = rootView.findViewById(R.id.tv_point);
        amountTv = rootView.findViewById(R.id.tv_amount);
        accountLl = rootView.findViewById(R.id.ll_account);
        entriesLl = rootView.findViewById(R.id.ll_entries);
        for (int i = 0; i < ENTRY_SCREENS.length; i++) {
            TextView entry = (TextView) inflater.inflate(R.layout.item_tabs_mine_entry, entriesLl, false);
            entry.setText(ENTRY_LABELS[i]);
            // Copied into finals so each listener keeps its own entry's screen and type rather
            // than a shared loop variable.
            final Class<?> screen = ENTRY_SCREENS[i];
            final int type = SIGNATURE_TYPES[i];
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), screen);
                    if (screen == SignatureActivity.class) {
                        // The text being edited: the signature for type 1, the nickname otherwise.
                        intent.putExtra("type", type).putExtra("signature", type == 1 ? signature : nickName);
                    }
                    startActivity(intent);
                }
            });
            entriesLl.addView(entry);
        }
        mobileTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-out user is sent to LoginActivity; when logged in, the view shows
                // the number and a tap does nothing.
                if (!MySp.isLogin(getContext())) {
                    jumpActivityNotFinish(getActivity(), LoginActivity.class);
                }
            }
        });
        afterViewCreated();
        // Draws the saved state at once without a server call; the fetch happens only in refresh.
        showUser();
        return rootView;
    }

    /**
     * Shows the saved user and asks the server for the user's data, or shows the log-in entry
     * when logged out.
     */
    private void refresh() {
        // Cleared before the work, so later resumes or tab shows skip refresh until something sets
        // the flag again.
        needRefresh = false;
        showUser();
        if (MySp.isLogin(getContext())) {
            ((MineAction) baseAction).fetchUserInfo();
        }
    }

    /**
     * Shows the saved user with the last loaded nickname and signature, or the log-in entry when
     * logged out.
     */
    private void showUser() {
        if (MySp.isLogin(getContext())) {
            mobileTv.setText(MySp.getMobile(getContext()));
            showText(nickNameTv, nickName);
            showText(signatureTv, signature);
            // Points and balance are read from MySp, not from the user fetch.
            pointTv.setText(String.valueOf(MySp.getPoint(getContext())));
            amountTv.setText(PriceUtils.formatPrice(MySp.getAmount(getContext())));
            accountLl.setVisibility(View.VISIBLE);
            entriesLl.setVisibility(View.VISIBLE);
        } else {
            mobileTv.setText(R.string.tabs_mine_login);
            nickNameTv.setVisibility(View.GONE);
            signatureTv.setVisibility(View.GONE);
            accountLl.setVisibility(View.GONE);
            entriesLl.setVisibility(View.GONE);
        }
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        // Null or empty hides the view, so a user with no signature shows no blank line.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUserInfo(UserDto.DataBean user) {
        nickName = user.getNickName();
        signature = user.getSignature();
        showUser();
    }

    @Override
    public void onError(String msg, int errorType) {
        showToast(msg);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Both this and onResume can run refresh; whichever runs first clears needRefresh, so the
        // other skips it. The host must be MainActivity, since getActivity is cast to it to set
        // the status bar on each show.
        if (isVisible) {
            if (needRefresh) {
                refresh();
            }
            ((MainActivity) getActivity()).setStatusBar(false, R.color.mine);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        baseAction.subscribeEvents();
        if (needRefresh) {
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
