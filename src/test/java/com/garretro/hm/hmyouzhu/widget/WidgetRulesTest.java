/*
 * Robolectric tests that check the custom widgets on the application context alone, with no
 * activity. AutoFlowLayout is filled from a BaseListAdapter of fixed-size TextViews, and the tests
 * check its single and multi selection, click reporting, row wrapping and reset.
 * CarouselPagerAdapter is checked for its looped count and start position as its backing list
 * shrinks. NumberFormatter is checked for how it trims decimals and splits HTML around image tags.
 */
package com.garretro.hm.hmyouzhu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util3.NumberFormatter;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Each item is a TextView of exactly 100×40 px showing its string, so the wrap check in the
     * multi-mode test can count on known widths.
     */
    private BaseListAdapter<String> adapter(List<String> items) {
        return new BaseListAdapter<String>(context, items, 0) {
            @Override
            public View createItemView(int position) {
                TextView view = new TextView(context);
                view.setText(getItem(position));
                view.setLayoutParams(new ViewGroup.LayoutParams(100, 40));
                return view;
            }
        };
    }

    @Test
    public void flowLayoutSelectsOneAndReportsPosition() {
        AutoFlowLayout<String> layout = new AutoFlowLayout<>(context);
        // With cancelable off, a second click on the checked item must leave it checked instead of
        // clearing it.
        layout.setCancelable(false);
        layout.setAdapter(adapter(Arrays.asList("a", "b", "c")));
        List<Integer> clicks = new ArrayList<>();
        layout.setOnItemClickListener((position, view) -> clicks.add(position));

        layout.getChildAt(2).performClick();
        layout.getChildAt(1).performClick();
        // The repeat click still reaches the listener, which gives 2, 1, 1, and item 1 stays the
        // only checked view.
        layout.getChildAt(1).performClick();

        assertEquals(Arrays.asList(2, 1, 1), clicks);
        assertEquals(1, layout.getLastClickPosition());
        assertEquals(Arrays.asList(layout.getChildAt(1)), layout.getCheckedViews());
    }

    @Test
    public void flowLayoutMultiModeTogglesAndWraps() {
        AutoFlowLayout<String> layout = new AutoFlowLayout<>(context);
        // In multi mode each click toggles one item. Clicking item 0 twice turns it back off, so
        // only item 3 is left checked.
        layout.setMultiChecked(true);
        layout.setAdapter(adapter(Arrays.asList("one", "two", "three", "four")));
        layout.getChildAt(0).performClick();
        layout.getChildAt(3).performClick();
        layout.getChildAt(0).performClick();
        assertEquals(Arrays.asList(layout.getChildAt(3)), layout.getCheckedViews());

        // Two 100px items and the 8px gap fit in 230px; the third starts a new row.
        layout.measure(View.MeasureSpec.makeMeasureSpec(230, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        assertEquals(layout.getChildAt(0).getTop(), layout.getChildAt(1).getTop());
        assertTrue(layout.getChildAt(2).getTop() > layout.getChildAt(1).getTop());
        // The third item starts its own row at the left edge, not after the gap.
        assertEquals(0, layout.getChildAt(2).getLeft());

        // reset clears the whole selection.
        layout.reset();
        assertTrue(layout.getCheckedViews().isEmpty());
    }

    @Test
    public void carouselLoopsFromTheMiddleCopyOfTheFirstItem() {
        ViewPager pager = new ViewPager(context);
        List<String> banners = new ArrayList<>(Arrays.asList("x", "y", "z"));
        // getRealCount reads the live list, so removing banners later changes the count without a
        // new adapter.
        CarouselPagerAdapter adapter = new CarouselPagerAdapter(pager) {
            @Override
            public int getRealCount() {
                return banners.size();
            }

            @Override
            public View getView(View convertView, ViewGroup container, int position) {
                return new View(context);
            }
        };
        assertEquals(3 * CarouselPagerAdapter.LOOP_COPIES, adapter.getCount());
        // The start is a multiple of 3, so it lands on item "x" in one of the copies. It also
        // leaves at least one full copy of room before it and after it.
        assertEquals(0, adapter.getStartPosition() % 3);
        assertTrue(adapter.getStartPosition() > 0 && adapter.getStartPosition() < adapter.getCount() - 3);

        // Down to one banner, the adapter stops looping: its count is 1 and it starts at 0.
        banners.remove(2);
        banners.remove(1);
        assertEquals(1, adapter.getCount());
        assertEquals(0, adapter.getStartPosition());
    }

    @Test
    public void numberFormatterDropsNeedlessDecimals() {
        // Whole values lose the ".0", 3.50 becomes "3.5", and 1/3 is cut to two decimals. The
        // value 100 must not come out in E notation.
        assertEquals("12", NumberFormatter.format(12.0));
        assertEquals("3.5", NumberFormatter.format(3.50));
        assertEquals("0.33", NumberFormatter.format(1 / 3.0));
        assertFalse(NumberFormatter.format(100).contains("E"));
        // splitHtml keeps each img tag as a piece of its own between the text around it.
        // extractImagePaths returns only src values, so an img with no src adds nothing.
        assertEquals(Arrays.asList("a", "<img src=\"p.png\">", "b"), NumberFormatter.splitHtml("a<img src=\"p.png\">b"));
        assertEquals(Arrays.asList("p.png"), NumberFormatter.extractImagePaths("a<img src=\"p.png\">b<img alt=x>", true));
    }
}
