package com.garretro.hm.hmyouzhu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.issue.IssueAskFragment;
import com.garretro.hm.hmyouzhu.ui.issue.IssueHelpFragment;
import com.garretro.hm.hmyouzhu.PhotoSteps;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;


/**
 * The picture screens as the photo forms start them (here the help question form): the album screen
 * (SelectImageActivity) lists the phone's pictures and keeps to the count it is asked for; the crop
 * screen (CropAvatarActivity) cancelled sends nothing back, so nothing is uploaded. Picking and
 * cropping to a square JPEG that is then uploaded run in IssueFormTest.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureScreensTest extends JobTest {

    @Test
    public void theAlbumKeepsToItsCountAndACancelledCropUploadsNothing() throws Exception {
        List<File> pictures = PhotoSteps.album("one.jpg", "two.jpg");
        login();
        startMain();
        IssueHelpFragment board = push(new IssueHelpFragment());
        click(board.getView(), R.id.btn_submit);
        IssueAskFragment form = top(IssueAskFragment.class);
        RecyclerView photos = form.getView().findViewById(R.id.rv_select_photo);
        click(row(photos, 0), R.id.ll_add_photo);

        // The album shows the newest picture first; the form asks for one.
        ActivityController<SelectImageActivity> album = PhotoSteps.openAlbum(main);
        RecyclerView grid = album.get().findViewById(R.id.app_select_image_rv_image_list);
        assertEquals(2, grid.getAdapter().getItemCount());
        PhotoSteps.tick(album, 0);
        PhotoSteps.tick(album, 1);
        assertEquals("最多选择1张图片", toast());
        assertFalse(((CheckBox) row(grid, 1).findViewById(R.id.image_check_status)).isChecked());
        PhotoSteps.finishAlbum(main, album);

        // The crop screen shows the picked (newest) picture; cancelling it sends nothing back.
        ActivityController<CropAvatarActivity> crop = PhotoSteps.openCrop(main);
        assertEquals(android.net.Uri.fromFile(pictures.get(1)),
                crop.get().getIntent().getParcelableExtra("com.kevin.crop.InputUri"));
        assertEquals(1f, crop.get().cropImageView.getTargetAspectRatio(), 0.001f);
        crop.get().findViewById(R.id.tv_crop_cancel).performClick();
        assertTrue(crop.get().isFinishing());
        assertEquals(96, shadowOf(crop.get()).getResultCode());
        PhotoSteps.deliver(main, crop.get());
        // Nothing was uploaded: the grid holds only its add tile.
        assertEquals(1, photos.getAdapter().getItemCount());
    }
}
