package picker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressPickerBuilderTest {

    @Test
    public void linkedListsReportThePickedIndexes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> provinces = Arrays.asList("北京市", "广东省");
        List<List<String>> cities = Arrays.asList(Arrays.asList("北京市"), Arrays.asList("广州市", "深圳市"));
        List<List<List<String>>> areas = Arrays.asList(
                Arrays.asList(Arrays.asList("东城区")),
                Arrays.asList(Arrays.asList("天河区"), Arrays.asList("南山区", "福田区")));
        int[] picked = new int[3];
        AddressPickerBuilder<String> picker = new AddressPickerBuilder<>(activity);
        picker.setPicker(provinces, cities, areas, true);
        picker.setSelectOptions(1, 1, 1);
        picker.setOnOptionsSelectListener((o1, o2, o3) -> {
            picked[0] = o1;
            picked[1] = o2;
            picked[2] = o3;
        });
        picker.show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            }
        }
        assertArrayEquals(new String[]{"南山区", "福田区"}, wheels.get(2).getDisplayedValues());
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        assertArrayEquals(new int[]{1, 1, 1}, picked);
        assertEquals(1, AddressPickerBuilder.districtIndex);
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
