/*
 * Opens the seckill screen from the home tab's seckill entry and checks the session tabs, the
 * product rows with their prices and stock, and which rows open the product detail. The second
 * session's state depends on the wall clock, so the test computes the expected label from
 * LocalTime.now() and later reuses that label to choose which button must be visible. Tapping a
 * session tab reloads the list, so each switch is followed by a wait on the row count. The text
 * helper idles before every read.
 */
package com.selrolin.ysdj.ui.main.secondskill;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.TestBackend;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.main.shop.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalTime;

import static com.selrolin.ysdj.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Seckill sessions opened from the home tab's seckill entry, against the backend stub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SecondsKillActivityTest {

    @Test
    public void sessionsFromHomeShowStateAndStockAndOpenInStockProducts() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.my_pager);
        View home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // Waiting for the home strip's three items means the seckill data has loaded before the
        // entry is tapped.
        TestBackend.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_seconds_kill)).getChildCount() == 3);
        home.findViewById(R.id.ll_seconds_kill).performClick();
        SecondsKillActivity kill = next(main, SecondsKillActivity.class);
        // The default of true means this only passes if the Intent carries isUnOpen explicitly set
        // to false.
        assertFalse(kill.getIntent().getBooleanExtra("isUnOpen", true));
        RecyclerView tabs = kill.findViewById(R.id.rv_session);
        RecyclerView list = kill.findViewById(R.id.rv_seckill);
        TestBackend.waitFor(() -> tabs.getChildCount() == 3 && list.getChildCount() == 3);
        assertFalse(kill.findViewById(R.id.tv_un_open).isShown());
        assertEquals("00:00", text(tabs, 0, R.id.tv_secondskill_time));
        assertEquals("正在抢购", text(tabs, 0, R.id.tv_state));
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals("10:00", text(tabs, 1, R.id.tv_secondskill_time));
        LocalTime now = LocalTime.now();
        // The test treats the 10:00 session as running until 12:00. For example, at 09:59 the
        // expected label is 即将开始, at 11:30 it is 正在抢购, and at 12:00 it is 已结束.
        String second = now.getHour() < 10 ? "即将开始" : now.getHour() < 12 ? "正在抢购" : "已结束";
        assertEquals(second, text(tabs, 1, R.id.tv_state));

        assertEquals("九阳破壁料理机 Y912", text(list, 0, R.id.tv_item_shop_name));
        assertEquals("399.00", text(list, 0, R.id.tv_item_shop_price));
        assertEquals("599.00", text(list, 0, R.id.tv_original_price));
        assertEquals("仅剩20件", text(list, 0, R.id.tv_progress));
        // The bar shows the remaining 20 against a max of 50, matching the 仅剩20件 label above.
        ProgressBar bar = list.getChildAt(0).findViewById(R.id.progressBar);
        assertEquals(50, bar.getMax());
        assertEquals(20, bar.getProgress());
        assertEquals("马上抢", text(list, 0, R.id.tv_buy_now));
        // Row 2 is sold out; it is used below to check that tapping it opens nothing.
        assertEquals("已抢光", text(list, 2, R.id.tv_buy_now));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(kill).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The seckill row sends isKill, the row id and the product id as pid;
        // ShopDetailActivityTest opens the seckill detail directly with these same three extras.
        assertTrue(detail.getBooleanExtra("isKill", false));
        assertEquals(1001, detail.getIntExtra("id", 0));
        assertEquals(102, detail.getIntExtra("pid", 0));
        list.getChildAt(2).performClick();
        // A sold-out row must start no activity, so the next started Intent is null.
        assertNull(shadowOf(kill).getNextStartedActivity());

        tabs.getChildAt(1).performClick();
        TestBackend.waitFor(() -> list.getChildCount() == 2);
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
        assertEquals("小米手环8 NFC版", text(list, 0, R.id.tv_item_shop_name));
        // Maps the clock-derived label to the view that must show: tv_the_open when upcoming,
        // tv_buy_now when running, tv_buy_original_price when ended.
        int shown = second.equals("即将开始") ? R.id.tv_the_open : second.equals("正在抢购") ? R.id.tv_buy_now : R.id.tv_buy_original_price;
        assertTrue(list.getChildAt(0).findViewById(shown).isShown());
        tabs.getChildAt(0).performClick();
        TestBackend.waitFor(() -> list.getChildCount() == 3);
        // Returning to the first session reloads its three rows, and row 1 again offers the buy
        // button.
        assertEquals("马上抢", text(list, 1, R.id.tv_buy_now));
    }

    private static String text(RecyclerView list, int row, int id) {
        // idle(0) runs pending layout first, so the row read is the latest binding.
        idle(0);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
