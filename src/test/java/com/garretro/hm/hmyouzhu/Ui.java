package com.garretro.hm.hmyouzhu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What a list on screen shows (the text of one view in each laid-out row, a row's view), and a tap
 * on the view that shows a text (in a popup or dialog: the topmost one).
 */
public final class Ui {
    private Ui() {
    }

    public static List<String> texts(RecyclerView list, int id) {
        layout(list);
        List<String> out = new ArrayList<>();
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row == null) {          // off screen (a strip of wide cards): scroll to it
                list.scrollToPosition(i);
                layout(list);
                row = list.findViewHolderForAdapterPosition(i);
            }
            View v = row == null ? null : row.itemView.findViewById(id);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    public static View row(RecyclerView list, int position) {
        layout(list);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            layout(list);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the last view under root whose text is text (popups are added after the page), or the
     * row that holds it.
     */
    public static void tap(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<View> hits = new ArrayList<>();
        find(root, text, hits);
        if (hits.isEmpty()) {
            throw new AssertionError("nothing shows " + text);
        }
        View v = hits.get(hits.size() - 1);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();   // a list row takes the click of the text it shows
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the dialog that opened last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Picks the given wheel indexes (province, city, area) in the open address picker and confirms. */
    public static void pick(int... indexes) {
        List<View> wheels = new ArrayList<>();
        wheels(dialog(), wheels);
        for (int i = 0; i < indexes.length; i++) {
            turn((NumberPicker) wheels.get(i), indexes[i]);
        }
        tap(dialog(), "确定");
    }

    /** Turns a wheel to index and tells its listener, as a scroll of the wheel does. */
    private static void turn(NumberPicker wheel, int index) {
        int old = wheel.getValue();
        wheel.setValue(index);
        try {
            java.lang.reflect.Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            f.setAccessible(true);
            NumberPicker.OnValueChangeListener listener = (NumberPicker.OnValueChangeListener) f.get(wheel);
            if (listener != null && old != index) {
                listener.onValueChange(wheel, old, index);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void wheels(View v, List<View> out) {
        if (v instanceof NumberPicker) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void find(View v, String text, List<View> hits) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            hits.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), text, hits);
            }
        }
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
    }
}
