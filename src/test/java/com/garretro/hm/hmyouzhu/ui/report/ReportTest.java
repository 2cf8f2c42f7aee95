package com.garretro.hm.hmyouzhu.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.PhotoSteps;

import org.junit.Test;

/**
 * The report pages, which nothing opens (ReportFragment, pushed as its own code expects;
 * MineReportFragment from its title bar): pictures picked in the album are uploaded and shown; the
 * list of my reports has the three rows its code puts in.
 */
public class ReportTest extends JobTest {

    @Test
    public void uploadsThePickedPicturesAndOpensMyReports() throws Exception {
        PhotoSteps.album("a.jpg", "b.jpg", "c.jpg");
        login();
        startMain();
        ReportFragment report = push(new ReportFragment());
        RecyclerView photos = report.getView().findViewById(R.id.rv_select_photo);
        click(row(photos, 0), R.id.ll_add_photo);
        PhotoSteps.pick(main, 0, 2);

        assertEquals(3, photos.getAdapter().getItemCount());
        assertEquals(2, report.uploadedUrls.size());
        for (String url : report.uploadedUrls) {
            byte[] b = served(url);
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(b, 0, b.length, size);
            assertEquals(120, size.outWidth);
        }

        click(report.getView(), R.id.renvafen_right_layout);
        MineReportFragment mine = top(MineReportFragment.class);
        RecyclerView list = mine.getView().findViewById(R.id.mine_recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        click(mine.getView(), R.id.renvafen_left_title);
        assertTrue(top(ReportFragment.class) == report);
    }
}
