package com.renvafen.fragmentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.SelectImageActivity;
import com.renvafen.widget.AppTitleBar;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class HostActivity extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_main;
        }
    }

    public static class Page extends BaseFragment {
        int requestCode;
        Bundle result;
        List<String> picked;

        @Override
        protected int getLayoutId() {
            return R.layout.item_image_info;
        }

        @Override
        protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            this.requestCode = requestCode;
            this.result = resultCode == RESULT_OK ? data : null;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 3 && data != null) picked = Matisse.obtainPathResult(data);
        }
    }

    /** The device's pictures: one photo in DCIM/Camera. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/a.jpg", "a.jpg", 1L, 1L, "image/jpeg"});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private HostActivity host(Page root) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.loadRootFragment(R.id.fl_content, root);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void popHandsTheResultToTheStarter() {
        Page root = new Page();
        host(root);
        Page child = new Page();
        root.startForResult(child, 7);
        Bundle data = new Bundle();
        data.putString("name", "x");
        child.setFragmentResult(BaseFragment.RESULT_OK, data);

        child.pop();

        assertEquals(7, root.requestCode);
        assertEquals("x", root.result.getString("name"));
        assertFalse(root.isHidden());
    }

    @Test
    public void backPopsTheTopFragmentThenFinishes() {
        Page root = new Page();
        HostActivity activity = host(root);
        root.start(new Page());
        ShadowLooper.idleMainLooper();

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertSame(root, activity.getTopFragment());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void albumReturnsThePickedPathToTheScreen() {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Page page = new Page();
        HostActivity activity = host(page);

        page.startAlbum(1, true);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectImageActivity.class.getName(), started.intent.getComponent().getClassName());

        SelectImageActivity album = Robolectric.buildActivity(SelectImageActivity.class, started.intent).setup().get();
        RecyclerView grid = album.findViewById(R.id.app_select_image_rv_image_list);
        for (int i = 0; i < 200 && grid.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        grid.getChildAt(0).findViewById(R.id.image_check_status).performClick();
        ((AppTitleBar) album.findViewById(R.id.app_select_image_title_bar)).getRightTitle().performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        assertEquals(List.of("/sdcard/DCIM/Camera/a.jpg"), page.picked);
    }
}
