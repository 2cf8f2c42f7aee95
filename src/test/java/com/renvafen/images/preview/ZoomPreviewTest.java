package com.renvafen.images.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.report.ReportFragment;
import com.renvafen.images.preview.entity.IThumbViewInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The picture preview as a photo form's grid starts it (SelectPhotoAdapter): the uploaded
 * pictures paged from the tapped one, a long press saves the shown one, a tap leaves.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoomPreviewTest extends JobTest {

    /** Shows the page at this place (a swipe) once Glide has fetched its picture from the backend. */
    private static ZoomPreviewFragment page(ZoomPreviewActivity preview, int index) throws InterruptedException {
        ViewPager pager = preview.findViewById(R.id.vp_browse_photo);
        pager.setCurrentItem(index);
        idle();
        String url = ((IThumbViewInfo) preview.getIntent().getParcelableArrayListExtra("PhotoUrlList").get(index)).getUrl();
        ZoomPreviewFragment shown = null;
        for (androidx.fragment.app.Fragment f : preview.getSupportFragmentManager().getFragments()) {
            if (url.equals(((ZoomPreviewFragment) f).itemInfo.getUrl())) {
                shown = (ZoomPreviewFragment) f;
            }
        }
        // Glide loads on threads of its own.
        for (int i = 0; i < 300 && !(shown.photoView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            idle();
        }
        return shown;
    }

    /** A finger on the middle of the view for this long. */
    private static void press(View v, long millis) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        later(millis);
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A tap counts once no second one follows.
        later(400);
    }

    @Test
    public void pagesTheFormsPicturesSavesOneAndLeavesOnATap() throws Exception {
        PhotoSteps.album("a.jpg", "b.jpg");
        login();
        startMain();
        ReportFragment report = push(new ReportFragment());
        RecyclerView photos = report.getView().findViewById(R.id.rv_select_photo);
        click(row(photos, 0), R.id.ll_add_photo);
        PhotoSteps.pick(main, 0, 1);
        assertEquals(3, photos.getAdapter().getItemCount());

        click(row(photos, 1), R.id.iv_upload_photo);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ZoomPreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));
        List<IThumbViewInfo> urls = started.getParcelableArrayListExtra("PhotoUrlList");
        assertEquals(2, urls.size());
        ZoomPreviewActivity preview = Robolectric.buildActivity(ZoomPreviewActivity.class, started).setup().get();
        idle();
        ViewPager pager = preview.findViewById(R.id.vp_browse_photo);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        ZoomPreviewFragment first = page(preview, 0);
        assertTrue(urls.get(0).getUrl().matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+\\.\\w+"));
        assertEquals(urls.get(0).getUrl(), first.photoView.getTag());
        assertTrue(first.photoView.getDrawable() instanceof BitmapDrawable);

        // A long press offers to save the picture; it goes to the phone's picture folder.
        press(first.photoView, 800);
        tap(dialog(), "保存图片");
        assertEquals("图片已保存到图库", toast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "sampleapp/picture").listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);

        // A tap leaves the preview.
        press(first.photoView, 50);
        assertTrue(preview.isFinishing());
    }
}
