package com.garretro.hm.hmyouzhu.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.MineMenuBean;
import com.garretro.hm.hmyouzhu.ui.MainActivity;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhihu.matisse.Matisse;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Steps a user takes in the mine area's screens: tapping a dialog's item, picking and cropping photos. */
public final class UserSteps {

    private UserSteps() {
    }

    /** Opens the mine tab and taps its menu entry with this title. */
    public static void tapMineMenu(MainActivity main, String title) {
        main.findViewById(R.id.btn_container_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        RecyclerView menu = tabs.findChildFragment(MineFragment.class).getView().findViewById(R.id.rv_menu);
        List<?> items = ((MultiItemTypeAdapter<?>) menu.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (((MineMenuBean) items.get(i)).getTitle().equals(title)) {
                menu.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The row at this position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of each row of the list (a row showing none, as a load-more footer, is left out). */
    public static List<String> rows(RecyclerView list, int... ids) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            StringBuilder b = new StringBuilder();
            for (int id : ids) {
                View v = row.findViewById(id);
                if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
                    b.append(b.length() == 0 ? "" : " ").append(((TextView) v).getText());
                }
            }
            if (b.length() > 0) {
                out.add(b.toString());
            }
        }
        return out;
    }

    /** The view tree of the latest dialog. */
    public static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Taps the view showing exactly this text in this tree (a popup laid over the screen). */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no '" + text + "' shown", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing exactly this text in the latest dialog. */
    public static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View v = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view in this tree whose hint is this text. */
    public static View findByHint(View v, String hint) {
        if (v instanceof TextView && ((TextView) v).getHint() != null && hint.equals(((TextView) v).getHint().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByHint(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small JPEG in the app's cache, as a picture in the phone's album. */
    public static File photo(String name) throws IOException {
        File f = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    public static void grantPhotoPermissions() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
    }

    /** Answers the album screen that the activity started last with these pictures. */
    public static void pickFromAlbum(Activity activity, File... photos) {
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no album started", album);
        assertEquals("com.garretro.hm.hmyouzhu.ui.SelectImageActivity", album.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File p : photos) {
            paths.add(p.getAbsolutePath());
        }
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the crop screen that the activity started last as it does: the picture written to its output. */
    public static void crop(Activity activity) throws IOException {
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no crop started", crop);
        Uri in = crop.getParcelableExtra("com.kevin.crop.InputUri");
        Uri out = crop.getParcelableExtra("com.kevin.crop.OutputUri");
        Files.copy(new File(in.getPath()).toPath(), new File(out.getPath()).toPath());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("com.kevin.crop.OutputUri", out));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
