/*
 * Logs in as the demo user, opens each personal-centre list screen directly and uses
 * TestBackend.waitFor to run the main looper until the list's adapter holds the expected number of
 * entries. It then checks the shown rows through rows. count reads the adapter, while rows reads
 * only the laid-out children, so later rows must be scrolled into view before their text can be
 * checked. The account details test also covers paging: 10 entries first, 12 after a drag up at
 * the bottom, and 10 again after a pull down at the top.
 */
package com.selrolin.ysdj.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.selrolin.ysdj.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The personal-centre lists, opened as MineFragment's rows open them, for the demo user 13800138000.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineListsTest {

    public static final String MOBILE = "13800138000";

    /**
     * The texts of the shown rows, one string a row.
     */
    public static String rows(Activity activity) {
        // Only the RecyclerView's current children are read, so rows not yet laid out are missing
        // from the result.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                // Only direct TextView children of a row are read, and only if shown; text inside
                // nested groups is skipped. For example, a row with shown texts "a" and "b" gives
                // "a b \n", so each expected row string ends in a space before its newline.
                if (row.getChildAt(j) instanceof TextView && row.getChildAt(j).isShown()) {
                    text.append(((TextView) row.getChildAt(j)).getText()).append(' ');
                }
            }
            text.append('\n');
        }
        return text.toString();
    }

    private static int count(Activity activity) {
        // The adapter's total, which includes rows that are not on screen, unlike rows.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void accountDetailsComePageByPage() throws Exception {
        logIn(MOBILE, "123456");
        DetailsActivity details = start(DetailsActivity.class, new Intent());
        assertEquals("账户明细", ((TextView) details.findViewById(R.id.f_title_tv)).getText().toString());
        // The first page fills the adapter with exactly 10 entries.
        TestBackend.waitFor(() -> count(details) == 10);
        assertTrue(rows(details), rows(details).startsWith("+10.00 订单收益 小米手环8 NFC版 2023-07-14 20:15 \n-100.00 提现"));
        RecyclerView list = details.findViewById(R.id.recyclerView);
        list.scrollToPosition(9);
        // Waits until the list is at its bottom edge, so the following 200-pixel drag up is taken
        // as a request for more.
        TestBackend.waitFor(() -> !list.canScrollVertically(1));
        View refresh = details.findViewById(R.id.refreshLayout);
        drag(refresh, 500, 300);
        // Page 2 adds 2 entries, giving 12.
        TestBackend.waitFor(() -> count(details) == 12);
        list.scrollToPosition(11);
        TestBackend.waitFor(() -> rows(details).contains("+300.00 充值 2023-06-01 10:00"));

        // A pull down starts again at page 1, and the drag up then loads page 2 again.
        list.scrollToPosition(0);
        // The pull must start at the top edge to be taken as a refresh.
        TestBackend.waitFor(() -> !list.canScrollVertically(-1));
        pull(refresh);
        // The refresh replaces the 12 entries with page 1's 10, rather than adding to them.
        TestBackend.waitFor(() -> count(details) == 10);
        list.scrollToPosition(9);
        TestBackend.waitFor(() -> !list.canScrollVertically(1));
        drag(refresh, 500, 300);
        TestBackend.waitFor(() -> count(details) == 12);
    }

    @Test
    public void pointsVouchersAndAppointmentsShowTheUsersEntries() throws Exception {
        logIn(MOBILE, "123456");
        IntegralActivity points = start(IntegralActivity.class, new Intent());
        TestBackend.waitFor(() -> count(points) == 3);
        assertTrue(rows(points), rows(points).contains("-500 积分兑换 三只松鼠坚果大礼包 1500g 2023-07-02 20:33"));
        KimsSecuritiesActivity vouchers = start(KimsSecuritiesActivity.class, new Intent());
        TestBackend.waitFor(() -> count(vouchers) == 3);
        assertTrue(rows(vouchers), rows(vouchers).contains("+50 新人注册赠送"));
        SubscribeRecordActivity appointments = start(SubscribeRecordActivity.class, new Intent());
        TestBackend.waitFor(() -> count(appointments) == 2);
        assertTrue(rows(appointments), rows(appointments).startsWith("门店：悦享养生馆（天河店） 广州市天河区体育西路 103 号"));
        // findViewById searches the whole row, so it reaches the price view even if rows would
        // not.
        TextView price = ((RecyclerView) appointments.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_price);
        assertEquals("￥128.00", price.getText().toString());
    }

    @Test
    public void withdrawalTappedShowsItsDetail() throws Exception {
        logIn(MOBILE, "123456");
        RecordActivity records = start(RecordActivity.class, new Intent());
        TestBackend.waitFor(() -> count(records) == 2);
        assertTrue(rows(records), rows(records).startsWith("￥100.00 审核中 2023-07-12 10:02 \n￥50.00 已到账"));
        ((RecyclerView) records.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("提现金额：￥50.00\n手续费：￥0.50\n到账银行：中国建设银行 6217 **** **** 5678\n状态：已到账\n申请时间：2023-06-16 11:30",
                message.getText().toString());
    }

    @Test
    public void loggedOutListAsksToLogIn() throws Exception {
        // Starts the stub without logging in.
        TestBackend.get();
        DetailsActivity details = start(DetailsActivity.class, new Intent());
        TestBackend.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(details));
    }
}
