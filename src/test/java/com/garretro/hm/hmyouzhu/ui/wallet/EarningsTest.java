/*
 * Tests the wallet's income detail page and its savings pager against records whose creation time
 * is first moved relative to the current clock. wallet logs in a given account and walks mine tab
 * → wallet, and every test starts there. monthsAgo rewrites createTime on the stored records
 * before any page loads them, so each date range or period the tests check is counted from the
 * moment the test runs. The expected figures therefore hold on any run date.
 */
package com.garretro.hm.hmyouzhu.ui.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import backend.Backend;

/** Earnings for a date range, and the savings pager by period, from the wallet. */
public class EarningsTest extends JobTest {

    /**
     * Returns the wallet fragment's root view so callers can click into its sub-pages and later
     * compare it with the top view to confirm a back tap returned here.
     */
    private View wallet(String phone) {
        login(phone, PASSWORD);
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_my_wallet);
        return main.getTopFragment().getView();
    }

    /** Moves a stored object's creation time the given months back from now. */
    private static void monthsAgo(int id, int months) {
        // Calendar.add rolls the year and clamps the day of month, so stepping six months back
        // from the last day of a long month lands on the last day of the target month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -months);
        // The id is looked for in both "bills" and "orders", and every match in either collection
        // gets the new time; an id found in neither leaves the store unchanged.
        for (String coll : new String[]{"bills", "orders"}) {
            for (JsonObject o : Backend.store().coll(coll)) {
                if (o.get("id").getAsInt() == id) {
                    o.addProperty("createTime", c.getTimeInMillis());
                }
            }
        }
    }

    /**
     * Opens the date dialog behind the given field and answers it with the day's parts;
     * Calendar.MONTH is zero-based, so January is passed as 0.
     */
    private void pick(int field, Calendar day) {
        click(main.getTopFragment().getView(), field);
        pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void earningsForADateRange() {
        // Zero months puts the record at the current moment, inside the range from the start of
        // the year to today picked below.
        monthsAgo(621, 0);
        View wallet = wallet("13800000601");
        click(wallet, R.id.tv_wallet_det);
        View page = main.getTopFragment().getView();
        click(page, R.id.tv_ea_time);
        // Confirming before any start date is chosen is refused with a toast and leaves the range
        // unset.
        click(page, R.id.tv_ea_certain);
        assertEquals("请选择开始时间", toast());

        Calendar start = Calendar.getInstance();
        // Day of year 1 is the first day of the current year, so the range covers every record
        // created this year up to now.
        start.set(Calendar.DAY_OF_YEAR, 1);
        pick(R.id.tv_ea_startTime, start);
        pick(R.id.tv_ea_endTime, Calendar.getInstance());
        String from = new SimpleDateFormat("yyyy-MM-dd").format(start.getTime());
        String to = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(from, text(page, R.id.tv_ea_startTime));
        click(page, R.id.tv_ea_certain);
        assertEquals(from + " 至 " + to, text(page, R.id.tv_ea_time));
        // The total and the sales figure both come out at the one moved record's amount in the
        // range.
        assertEquals("+120.00", text(page, R.id.tv_wallet_all));
        assertEquals("+120.00", text(page, R.id.tv_wallet_xiaoshou));
        // The back button pops the detail page, so the wallet view is again on top.
        tap(page, R.id.renvafen_left_layout);
        assertEquals(wallet, main.getTopFragment().getView());
    }

    @Test
    public void earningsFromAnEarlierYearAfterAReset() {
        // Six months back falls inside the one-year range picked below, however the test's run
        // date falls.
        monthsAgo(621, 6);
        click(wallet("13800000601"), R.id.tv_wallet_det);
        View page = main.getTopFragment().getView();
        click(page, R.id.tv_ea_time);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        pick(R.id.tv_ea_startTime, yesterday);
        // The reset clears the start date picked just before, so the range shown afterwards comes
        // only from the two picks that follow.
        click(page, R.id.tv_ea_restart);

        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_YEAR, -2);
        // The end is picked before the start here, and the label still reads start 至 end.
        pick(R.id.tv_ea_endTime, end);
        pick(R.id.tv_ea_startTime, start);
        click(page, R.id.tv_ea_certain);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(day.format(start.getTime()) + " 至 " + day.format(end.getTime()), text(page, R.id.tv_ea_time));
        assertEquals("+120.00", text(page, R.id.tv_wallet_all));
    }

    @Test
    public void savingsByPeriod() {
        // The three records are moved to one, four and nine months back; the expected row counts
        // 1, 2 and 3 mean each tab's period takes in one more of them.
        monthsAgo(618, 1);
        monthsAgo(619, 4);
        monthsAgo(620, 9);
        click(wallet("13800000600"), R.id.ll_wallet_huiyuan);
        View pager = main.getTopFragment().getView();
        ViewPager tabs = pager.findViewById(R.id.viewpager);
        // The newest record is one month back, so every tab's first row is labelled with that year
        // and month.
        String month = new SimpleDateFormat("yyyy-MM").format(monthsBack(1));
        int[] rows = {1, 2, 3};
        for (int tab = 0; tab < 3; tab++) {
            tabs.setCurrentItem(tab);
            // Lets the pager create and lay out the selected page before its view is read.
            idle();
            View page = ((FragmentPagerItemAdapter) tabs.getAdapter()).getPage(tab).getView();
            assertEquals(rows[tab], count(page, R.id.recyclerView));
            View first = row(page.findViewById(R.id.recyclerView), 0);
            assertEquals(month, text(first, R.id.tv1));
            assertEquals("1000.0", text(first, R.id.tv2));
            assertEquals("900.0", text(first, R.id.tv3));
        }
    }

    /**
     * Uses the same month arithmetic as monthsAgo, so the label matches the month the record was
     * moved to.
     */
    private static Date monthsBack(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -months);
        return c.getTime();
    }
}
