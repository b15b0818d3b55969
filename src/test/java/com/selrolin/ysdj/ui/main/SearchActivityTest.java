/*
 * Drives product search in one long test that reuses a single SearchActivity, so each step relies
 * on the state the step before left behind. It opens search from the home tab's search box and
 * checks that the category chips load while the results stay empty. It then searches by keyword,
 * toggles the price sort both ways, narrows the results with a chip and opens the remaining
 * result. Finally it searches for a word with no matches. The name helper idles before each read,
 * so polls inside waitFor see the latest row binding.
 */
package com.selrolin.ysdj.ui.main;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selrolin.ysdj.R;
import com.selrolin.ysdj.TestBackend;
import com.selrolin.ysdj.ui.MainActivity;
import com.selrolin.ysdj.ui.main.shop.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.selrolin.ysdj.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product search opened from the home tab's search box, against the backend stub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchActivityTest {

    @Test
    public void searchFromHomeFiltersSortsOpensAndShowsEmpty() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.my_pager);
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.ll_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView chips = search.findViewById(R.id.rv_classify);
        RecyclerView results = search.findViewById(R.id.rv_search);
        TestBackend.waitFor(() -> chips.getChildCount() > 0);
        assertEquals("坚果零食", ((TextView) chips.getChildAt(0)).getText().toString());
        // Before any search there are no results and no empty notice; the empty view is expected
        // only after a search that finds nothing.
        assertEquals(0, results.getChildCount());
        assertFalse(search.findViewById(R.id.tv_empty).isShown());

        ((EditText) search.findViewById(R.id.et_search)).setText("包");
        search.findViewById(R.id.tv_search).performClick();
        // The keyword 包 matches two products, and they first appear in the stub's order.
        TestBackend.waitFor(() -> results.getChildCount() == 2);
        assertEquals("三只松鼠坚果大礼包 1500g", name(results, 0));
        assertEquals("维达超韧抽纸 24包", name(results, 1));
        TextView sort = search.findViewById(R.id.tv_price_sort);
        // The first click sorts low to high and the second high to low; the label changes at once,
        // but the rows reload, so the new top row is awaited rather than asserted.
        sort.performClick();
        assertEquals("价格从低到高", sort.getText().toString());
        TestBackend.waitFor(() -> name(results, 0).equals("维达超韧抽纸 24包"));
        sort.performClick();
        assertEquals("价格从高到低", sort.getText().toString());
        TestBackend.waitFor(() -> name(results, 0).equals("三只松鼠坚果大礼包 1500g"));

        // Chip index 2 narrows the two keyword matches to the single tissue product and marks that
        // chip selected.
        chips.getChildAt(2).performClick();
        TestBackend.waitFor(() -> results.getChildCount() == 1);
        assertTrue(chips.getChildAt(2).isSelected());
        assertEquals("维达超韧抽纸 24包", name(results, 0));
        results.getChildAt(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is opened with the product id in the int extra "id"; the default of 0 makes a
        // missing extra fail.
        assertEquals(202, detail.getIntExtra("id", 0));

        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("榴莲");
        // onEditorAction with IME_ACTION_SEARCH is the keyboard's search key, which must search
        // just as the search button does.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> search.findViewById(R.id.tv_empty).isShown());
        assertEquals(0, results.getChildCount());
    }

    private static String name(RecyclerView list, int row) {
        // idle(0) lets pending layout run first, so getChildAt returns the current binding for
        // that row.
        idle(0);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_item_shop_name)).getText().toString();
    }
}
