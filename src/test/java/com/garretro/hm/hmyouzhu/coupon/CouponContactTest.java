/*
 * Drives the share-for-coupons contact form end to end. Two rows are typed by hand, and the third
 * is filled by a contact pick that the PhoneBook provider answers. The submit then stores three
 * contacts, which the list fragment shows under its three status tabs. PhoneBook's static name and
 * number are shared with the provider instance, so pickFromPhoneBook must set them before each
 * pick. Submit is tried twice before the pick: once to see a short number refused, and once to see
 * fewer than three contacts refused.
 */
package com.garretro.hm.hmyouzhu.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Objects;

import backend.Backend;

/** Share for coupons: three contacts (one picked from the phone book and verified) stored; the list by status tabs. */
public class CouponContactTest extends JobTest {

    /** The phone book: the picked contact's row. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Static because the test sets it and the provider instance that Robolectric creates reads
         * it; pickFromPhoneBook sets it before each pick.
         */
        static String name;
        static String number;

        @Override
        public boolean onCreate() {
            // True marks the provider as successfully loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Columns are matched by name, not position. Only the Phone.NUMBER column gets the
                // number, and every other projected column gets the name, so the single row fits
                // whatever projection the app asks for.
                row[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? number : name;
            }
            c.addRow(row);
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks a contact in the phone book; the app reads it on a loader thread, then has the phone verified. */
    private void pickFromPhoneBook(View row, String name, String number) {
        PhoneBook.name = name;
        PhoneBook.number = number;
        // The toast shown before the pick is kept, so that a new toast, such as the not-registered
        // one, also ends the wait below.
        String toastBefore = toast();
        click(row, R.id.tv_contact_select);
        ShadowActivity shadow = shadowOf(main);
        // The select button must start an ACTION_PICK for a result. The test answers it with a
        // data-row URI, which the registered PhoneBook then serves.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        // The app reads the row on a loader thread, so each turn sleeps 20 ms and then runs the
        // main looper. It stops after at most 100 turns (about 2 s), or sooner once the name field
        // shows the picked name or the toast has changed; Objects.equals also copes with there
        // being no toast.
        for (int i = 0; i < 100 && !name.equals(text(row, R.id.et_contact_name)) && Objects.equals(toastBefore, toast()); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            idle();
        }
    }

    private static void fill(View row, String name, String phone) {
        type(row, R.id.et_contact_name, name);
        type(row, R.id.et_contact_phone, phone);
    }

    @Test
    public void storesThreeContactsAndListsThemByStatus() {
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_CONTACTS);
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_fenxianglingquan);
        View form = main.getTopFragment().getView();
        fill(row(form.findViewById(R.id.rv_work_pay), 0), "周五", "13700000001");
        // Row 1 gets a seven-digit number, so the first submit is refused for the number's format.
        fill(row(form.findViewById(R.id.rv_work_pay), 1), "吴六", "1370000");
        click(form, R.id.btn_submit);
        assertEquals("手机号码格式不正确", toast());
        // With row 1 corrected, the two valid rows are still one short of the three the form
        // needs.
        fill(row(form.findViewById(R.id.rv_work_pay), 1), "吴六", "13700000002");
        click(form, R.id.btn_submit);
        assertEquals("至少填写三个联系人", toast());

        pickFromPhoneBook(row(form.findViewById(R.id.rv_work_pay), 2), "某人", "+86 137 0000 0003");
        assertEquals("该手机号未注册", toast());
        // The unregistered pick leaves the phone field empty, so its number cannot be submitted.
        assertEquals("", text(row(form.findViewById(R.id.rv_work_pay), 2), R.id.et_contact_phone));
        pickFromPhoneBook(row(form.findViewById(R.id.rv_work_pay), 2), "李设计", "+86 139 0000 0000");
        // The picked "+86 139 0000 0000" lands as 11 digits, with the country code and the spaces
        // removed.
        assertEquals("13900000000", text(row(form.findViewById(R.id.rv_work_pay), 2), R.id.et_contact_phone));
        assertFalse("the verifying spinner is closed", ShadowDialog.getLatestDialog().isShowing());
        click(form, R.id.btn_submit);

        List<JsonObject> stored = Backend.store().coll("contacts");
        // Four contacts are seeded, so the three new ones sit at indices 4, 5 and 6 in form order.
        // The picked one, at index 6, has status 1.
        assertEquals(7, stored.size());
        assertEquals("周五", stored.get(4).get("name").getAsString());
        assertEquals("13700000002", stored.get(5).get("phone").getAsString());
        assertEquals(1, stored.get(6).get("status").getAsInt());

        assertTrue(main.getTopFragment() instanceof CouponContactListFragment);
        View list = main.getTopFragment().getView();
        // Each tab lists the newest first: the typed 吴六 (index 5) comes before 周五 (index 4), and
        // both come ahead of the seeded ones. Status 1 puts the picked contact under the second
        // tab.
        String[][] tabs = {{"吴六: 13700000002", "周五: 13700000001", "钱二: 13700000615", "赵一: 13700000614"},
                {"李设计: 13900000000", "孙三: 13700000616"}, {"李四: 13700000617"}};
        int[] tabIds = {R.id.rl_ing, R.id.rl_end, R.id.rl_fail};
        for (int t = 0; t < tabs.length; t++) {
            click(list, tabIds[t]);
            assertEquals(tabs[t].length, count(list, R.id.recyclerView));
            for (int i = 0; i < tabs[t].length; i++) {
                assertEquals(tabs[t][i], text(row(list.findViewById(R.id.recyclerView), i), R.id.tv_name));
            }
        }
        tap(list, R.id.renvafen_left_layout);
        // Back from the list returns to the form fragment.
        assertTrue(main.getTopFragment() instanceof CouponContactFragment);
    }
}
