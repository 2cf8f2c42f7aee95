package com.garretro.hm.hmyouzhu.ui.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the wallet and coupon job tests do on screen: rows of a list, dialogs, the pay password keys. */
public final class Taps {

    private Taps() {
    }

    /** The view of row i of the list (laid out first, as a shown list is). */
    public static View row(View root, int listId, int i) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertTrue("no row " + i, holder != null);
        return holder.itemView;
    }

    public static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the dialog shown last. */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Types a six-digit pay password on the password dialog's keys. */
    public static void payPassword(String digits) {
        int[] keys = {R.id.tv_key_0, R.id.ll_key_1, R.id.ll_key_2, R.id.ll_key_3, R.id.ll_key_4,
                R.id.ll_key_5, R.id.ll_key_6, R.id.ll_key_7, R.id.ll_key_8, R.id.ll_key_9};
        View pad = dialog();
        for (char c : digits.toCharArray()) {
            pad.findViewById(keys[c - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the main looper run what was posted with a delay. */
    public static void later(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
