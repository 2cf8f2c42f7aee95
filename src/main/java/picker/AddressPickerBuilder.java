/*
 * Builds a Dialog by hand: a bar with cancel and confirm text buttons above a row of three
 * NumberPicker wheels. setPicker stores the lists, fills wheel 0 and calls fill, which fills wheel
 * 1 and then, by recursion, wheel 2. Value-change listeners on wheels 0 and 1 repeat that cascade
 * whenever the user turns them. setSelectOptions clamps against wheel 0's range, so it needs
 * setPicker to have run first. submit copies the three wheel values into the static fields, closes
 * the dialog and then calls the listener.
 */
package picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog with up to three linked lists (province, city, area): the second list shows the
 * entries of the first list's pick, the third those of the second's. "确定" hands the three picked
 * indexes to the listener and closes it. The last confirmed indexes are kept in the static fields,
 * which every picker shares (a screen may preset them and opens its picker there).
 */
public class AddressPickerBuilder<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    /**
     * submit writes these before it calls the listener, so a listener can read them as well as its
     * arguments.
     */
    public static int provinceIndex;
    public static int cityIndex;
    public static int districtIndex;

    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private boolean linkage = true;
    private OnOptionsSelectListener listener;

    public AddressPickerBuilder(Context context) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "取消", v -> dismiss()));
        View space = new View(context);
        // The zero-width spacer with weight 1 takes all the free width, which pushes the confirm
        // button to the right end.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(button(context, "确定", v -> submit()));
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            // Blocking descendant focus keeps the wheel's inner text field from taking focus and
            // opening the keyboard, so picks come only from scrolling.
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Turning wheel 0 resets wheel 1 to its first entry and, through fill, wheel 2 too; wheel
        // 2 has no listener because no wheel depends on it.
        wheels[0].setOnValueChangedListener((p, oldVal, newVal) -> fill(1, 0));
        wheels[1].setOnValueChangedListener((p, oldVal, newVal) -> fill(2, 0));
        root.addView(row);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text, View.OnClickListener l) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        // 16dp converted to pixels: at density 2.0 that is 32 px left and right and 16 px top and
        // bottom.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setOnClickListener(l);
        return tv;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null, true);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    /** linkage: the lower lists follow the pick above; without it they show their first entries. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3, boolean linkage) {
        this.items1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.items2 = options2;
        this.items3 = options3;
        this.linkage = linkage;
        // A hidden wheel still holds one blank entry at value 0, because fill gets a null list for
        // it, so submit reports 0 for it.
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        setValues(wheels[0], items1, 0);
        fill(1, 0);
    }

    /** Fills wheel (1 or 2) from the pick of the wheel above, selecting index, and the wheels below. */
    private void fill(int wheel, int index) {
        // Without linkage the lower lists always come from index 0 of the lists above, whatever is
        // picked there.
        int above = linkage ? wheels[wheel - 1].getValue() : 0;
        List<T> list = null;
        if (wheel == 1 && items2 != null && above < items2.size()) {
            list = items2.get(above);
        } else if (wheel == 2 && items3 != null) {
            int first = linkage ? wheels[0].getValue() : 0;
            // Both bounds are checked, so a parent index past the end of the nested lists leaves
            // the wheel with one blank entry instead of throwing.
            if (first < items3.size() && above < items3.get(first).size()) {
                list = items3.get(first).get(above);
            }
        }
        setValues(wheels[wheel], list, index);
        if (wheel == 1) {
            fill(2, 0);
        }
    }

    private static void setValues(NumberPicker wheel, List<?> list, int index) {
        int n = list == null ? 0 : list.size();
        // At least one slot, so an empty or null list still gives the wheel a valid range of 0..0
        // that shows a blank.
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) {
            Object o = list.get(i);
            names[i] = o == null ? "" : o.toString();
        }
        // Clearing the names first stops the old array from being used against the new max value
        // while the range changes.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // Clamping: index -1 gives 0, and index 7 with three names gives 2.
        wheel.setValue(Math.max(0, Math.min(index, names.length - 1)));
    }

    /** The indexes picked when the dialog opens; an index out of range picks the nearest entry. */
    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setValue(Math.max(0, Math.min(option1, wheels[0].getMaxValue())));
        // fill(1, ...) already refills wheel 2 at index 0, and the next call refills it at
        // option3. Wheel 0 is set first because both calls read its value.
        fill(1, option2);
        fill(2, option3);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    /** Whether each list wraps around at its ends. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setWrapSelectorWheel(cyclic1);
        wheels[1].setWrapSelectorWheel(cyclic2);
        wheels[2].setWrapSelectorWheel(cyclic3);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    private void submit() {
        provinceIndex = wheels[0].getValue();
        cityIndex = wheels[1].getValue();
        districtIndex = wheels[2].getValue();
        dismiss();
        if (listener != null) {
            listener.onOptionsSelect(provinceIndex, cityIndex, districtIndex);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
