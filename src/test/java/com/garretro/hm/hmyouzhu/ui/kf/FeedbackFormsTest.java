/*
 * Pushes three feedback forms straight onto the main screen and checks the picture path from album
 * pick to upload. addPhoto taps the last cell of a form's photo grid, which holds the add button,
 * then picks the first album picture. For two forms the test then completes the square crop and
 * compares the uploaded bytes with the cropped file. The message form gets a type and a target id
 * as arguments, and its stored feedback record is checked field by field.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.google.gson.JsonObject;
import com.renvafen.fragmentation.BaseFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;

/**
 * The other feedback forms, which nothing opens (TsFragment, BqFragment, LyFragment), pushed
 * as their own code expects: each takes a picture from the album (Ts and Bq crop it square first)
 * and uploads it; LyFragment stores the message with its type; the submit buttons of Ts and Bq have
 * no handler body in the source.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackFormsTest extends JobTest {

    private static RecyclerView photos(BaseFragment form) {
        return form.getView().findViewById(R.id.rv_select_photo);
    }

    private void addPhoto(BaseFragment form) throws InterruptedException {
        RecyclerView grid = photos(form);
        // The add cell is the last row, so after one picture the grid counts two: the picture and
        // the add cell.
        click(row(grid, grid.getAdapter().getItemCount() - 1), R.id.ll_add_photo);
        PhotoSteps.pick(main, 0);
    }

    @Test
    public void theComplaintAndReportFormsUploadACroppedPicture() throws Exception {
        // The album is filled before the pick, since PhotoSteps.pick chooses its entry 0.
        PhotoSteps.album("wall.jpg");
        login();
        startMain();
        TsFragment ts = push(new TsFragment());
        addPhoto(ts);
        File square = PhotoSteps.crop(main);
        assertEquals(2, photos(ts).getAdapter().getItemCount());
        // The bytes served at the first uploaded url equal the cropped file, so the crop output,
        // not the album original, went up.
        assertArrayEquals(Files.readAllBytes(square.toPath()), served(ts.imageUrls.get(0)));

        BqFragment bq = push(new BqFragment());
        addPhoto(bq);
        square = PhotoSteps.crop(main);
        assertEquals(2, photos(bq).getAdapter().getItemCount());
        assertArrayEquals(Files.readAllBytes(square.toPath()), served(bq.selectedPhotos.get(0)));
    }

    @Test
    public void theMessageFormStoresItsTypeAndTarget() throws Exception {
        PhotoSteps.album("door.jpg");
        login();
        startMain();
        Bundle args = new Bundle();
        // type 2 selects the title asserted below; id 10 is stored as 'ecsId'.
        args.putInt("type", 2);
        args.putInt("id", 10);
        LyFragment ly = new LyFragment();
        ly.setArguments(args);
        View form = push(ly).getView();
        assertEquals("投诉与意见", text(form, R.id.renvafen_title));
        // An empty submit is refused with a toast, so no record exists yet.
        click(form, R.id.btn_submit);
        assertEquals("请输入您的问题描述", toast());
        type(form, R.id.et_feedback_content, "安装师傅迟到两小时");
        addPhoto(ly);
        assertEquals(2, photos(ly).getAdapter().getItemCount());
        click(form, R.id.btn_submit);

        List<JsonObject> feedback = Backend.store().coll("feedback");
        assertEquals(1, feedback.size());
        JsonObject f = feedback.get(0);
        assertEquals(2, f.get("type").getAsInt());
        assertEquals(10, f.get("ecsId").getAsInt());
        assertEquals("安装师傅迟到两小时", f.get("content").getAsString());
        assertTrue(served(f.getAsJsonArray("imageList").get(0).getAsString()).length > 0);
        // After a successful submit the form leaves the stack; any of these three states counts.
        assertTrue(ly.isDetached() || ly.isRemoving() || !ly.isAdded());
    }
}
