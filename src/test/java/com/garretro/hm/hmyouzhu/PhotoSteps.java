package com.garretro.hm.hmyouzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;
import com.garretro.hm.hmyouzhu.ui.SelectImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's pictures and the steps of the photo forms: the album screen (SelectImageActivity) and
 * the crop screen (CropAvatarActivity) run as the forms start them, and their answers go back.
 */
public final class PhotoSteps {

    private static final List<File> PICTURES = new ArrayList<>();

    private PhotoSteps() {
    }

    /** The device's media store, listing the pictures put into the album. */
    public static final class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = PICTURES.size() - 1; i >= 0; i--) {
                File f = PICTURES.get(i);
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    switch (projection[k]) {
                        case MediaStore.Images.Media.DATA: row[k] = f.getAbsolutePath(); break;
                        case MediaStore.Images.Media.DISPLAY_NAME: row[k] = f.getName(); break;
                        case MediaStore.Images.Media.DATE_ADDED: row[k] = f.lastModified() / 1000; break;
                        case MediaStore.Images.Media._ID: row[k] = i + 1; break;
                        case MediaStore.Images.Media.MIME_TYPE: row[k] = "image/jpeg"; break;
                        default: row[k] = null;
                    }
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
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

    /** Storage and camera are allowed, as the user allows them when asked. */
    public static void allow() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
    }

    /** Puts JPEG pictures (wide, so a crop shows) into the phone's camera folder and its media store. */
    public static List<File> album(String... names) throws IOException {
        PICTURES.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File dir = new File(ApplicationProvider.getApplicationContext().getExternalFilesDir(null), "DCIM/Camera");
        dir.mkdirs();
        for (String name : names) {
            File f = new File(dir, name);
            Bitmap b = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xff3366cc);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            PICTURES.add(f);
        }
        allow();
        return new ArrayList<>(PICTURES);
    }

    /**
     * Taps 从相册选择 in the sheet shown last, opens the album screen the host started, waits for its
     * grid, and returns it open.
     */
    public static ActivityController<SelectImageActivity> openAlbum(Activity host) throws InterruptedException {
        JobTest.tap(JobTest.dialog(), "从相册选择");
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("no album started", started);
        assertEquals(SelectImageActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<SelectImageActivity> album = Robolectric.buildActivity(SelectImageActivity.class, started.intent).setup();
        RecyclerView grid = album.get().findViewById(R.id.app_select_image_rv_image_list);
        // The album reads the media store on a thread of its own.
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            JobTest.idle();
        }
        return album;
    }

    /** Ticks the picture at this place of the album's grid. */
    public static void tick(ActivityController<SelectImageActivity> album, int position) {
        RecyclerView grid = album.get().findViewById(R.id.app_select_image_rv_image_list);
        View row = JobTest.row(grid, position);
        ((CheckBox) row.findViewById(R.id.image_check_status)).performClick();
        JobTest.idle();
    }

    /** Taps the album's 完成 and hands what it answered to the host. */
    public static void finishAlbum(Activity host, ActivityController<SelectImageActivity> album) {
        album.get().findViewById(R.id.renvafen_right_title).performClick();
        JobTest.idle();
        deliver(host, album.get());
    }

    /** Picks these pictures from the album: 从相册选择, a tick on each, 完成. */
    public static void pick(Activity host, int... positions) throws InterruptedException {
        ActivityController<SelectImageActivity> album = openAlbum(host);
        for (int position : positions) {
            tick(album, position);
        }
        finishAlbum(host, album);
    }

    /** Puts these pictures into the album and picks them all there (从相册选择, a tick on each, 完成). */
    public static List<File> pickFromAlbum(Activity host, String... names) throws Exception {
        List<File> pictures = album(names);
        int[] all = new int[names.length];
        for (int i = 0; i < all.length; i++) {
            all[i] = i;
        }
        pick(host, all);
        return pictures;
    }

    /** Opens the crop screen the host started last, once its picture is shown. */
    public static ActivityController<CropAvatarActivity> openCrop(Activity host) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("no crop started", started);
        assertEquals(CropAvatarActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<CropAvatarActivity> crop = Robolectric.buildActivity(CropAvatarActivity.class, started.intent).setup();
        JobTest.idle();
        return crop;
    }

    /** Crops the picture the host sent: the crop screen, its 确定; the square comes back to the host. */
    public static File crop(Activity host) {
        ActivityController<CropAvatarActivity> crop = openCrop(host);
        Uri out = crop.get().getIntent().getParcelableExtra("com.kevin.crop.OutputUri");
        crop.get().findViewById(R.id.tv_crop_ok).performClick();
        JobTest.idle();
        assertTrue(crop.get().isFinishing());
        deliver(host, crop.get());
        return new File(out.getPath());
    }

    /** Hands the answer of a finished screen to the activity that started it for a result. */
    public static void deliver(Activity host, Activity finished) {
        ShadowActivity s = shadowOf(finished);
        shadowOf(host).receiveResult(finished.getIntent(), s.getResultCode(), s.getResultIntent());
        JobTest.idle();
    }
}
