package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.renvafen.fragmentation.BaseFragment;
import com.zhihu.matisse.Matisse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** What the order screens' tests share: the pushed screen on top, a list's rows, a dialog's buttons. */
public abstract class OrderJobs extends JobTest {

    /** The screen the user sees now. */
    @SuppressWarnings("unchecked")
    protected <T extends BaseFragment> T top() {
        return (T) main.getTopFragment();
    }

    /** The rows a list shows (laid out tall enough for all of them), without header or footer. */
    protected static List<View> rows(View root, int listId) {
        List<View> out = new ArrayList<>();
        for (View row : rows(root.findViewById(listId))) {
            if (row.findViewById(R.id.tv_order_status) != null || row.findViewById(R.id.tv_goods_name) != null) {
                out.add(row);
            }
        }
        return out;
    }

    /** The rows of a list that hold the given view: its items, without header, footer or empty view. */
    protected static List<View> rows(View root, int listId, int rowViewId) {
        List<View> out = new ArrayList<>();
        for (View row : rows(root.findViewById(listId))) {
            if (row.findViewById(rowViewId) != null) {
                out.add(row);
            }
        }
        return out;
    }

    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** Every item of a list, as scrolling along it shows them one after another. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static List<View> items(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.itemView);
        }
        return out;
    }

    /** Clicks a button of the dialog on top (confirm or cancel). */
    protected static void dialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = dialog.getWindow().getDecorView().findViewById(id);
        assertNotNull("no button " + id, button);
        button.performClick();
        idle();
    }

    protected static void confirm() {
        dialogButton(R.id.btn_dialog_positive);
    }

    /** My orders, as the customer opens it from the mine tab. */
    protected MyOrderFragment myOrders() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_my_order);
        return top();
    }

    /** The list page of a stage tab of my orders, after the user taps the tab. */
    protected static View stage(MyOrderFragment orders, int index) {
        ((TabLayout) orders.getView().findViewById(R.id.tab_my_order)).getTabAt(index).view.performClick();
        idle();
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == index + 1) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    protected static List<String> column(List<View> rows, int id) {
        List<String> out = new ArrayList<>();
        for (View r : rows) {
            out.add(text(r, id));
        }
        return out;
    }

    /** A tap as the user makes it: only on a shown, enabled view. */
    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        assertTrue("hidden " + id, v.isShown());
        assertTrue("disabled " + id, v.isEnabled());
        v.performClick();
        idle();
    }

    /** A worker's install orders, as he opens them from the mine tab. */
    protected MyInstallFragment myInstall(String phone) {
        login(phone, PASSWORD);
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_my_install);
        return top();
    }

    /** The list page of a stage tab of a worker's orders, after he taps the tab. */
    protected static View stage(MyInstallFragment orders, int index) {
        ((TabLayout) orders.getView().findViewById(R.id.tab_my_install)).getTabAt(index).view.performClick();
        idle();
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == index + 2) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** Taps an item of the action sheet on top. */
    protected static void sheetItem(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> hits = new ArrayList<>();
        visitAll(dialog.getWindow().getDecorView(), v -> {
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                hits.add(v);
            }
        });
        assertEquals(label, 1, hits.size());
        hits.get(0).performClick();
        idle();
    }

    /** Turns the picker's first wheel on top to this entry and confirms it. */
    protected static void pick(int index) {
        List<View> wheels = new ArrayList<>();
        visitAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> {
            if (v instanceof NumberPicker) {
                wheels.add(v);
            }
        });
        ((NumberPicker) wheels.get(0)).setValue(index);
        sheetItem("确定");
    }

    /** A picture file on the device, as the album shows it. */
    protected static String picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The user picks these pictures in the album the screen opened. */
    protected void pickFromAlbum(String... paths) {
        sheetItem("从相册选择");
        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("no album opened", album);
        Intent data = new Intent();
        data.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(paths)));
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, data);
        idle();
    }

    /** The user takes the crop the picked picture opened: the crop screen's result goes back to the screen. */
    protected void acceptCrop() {
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("no crop screen opened", crop);
        CropAvatarActivity screen = Robolectric.buildActivity(CropAvatarActivity.class, crop.intent).setup().visible().get();
        idle();
        click(screen.getWindow().getDecorView(), R.id.tv_crop_ok);
        shadowOf(main).receiveResult(crop.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Storage and camera are allowed, as the user allows them when asked. */
    protected static void allowPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    protected static JsonObject order(int id) {
        for (JsonObject o : Backend.store().coll("orders")) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    protected static int status(int id) {
        return order(id).get("status").getAsInt();
    }

    protected static void visitAll(View v, java.util.function.Consumer<View> each) {
        each.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                visitAll(((ViewGroup) v).getChildAt(i), each);
            }
        }
    }
}
