/*
 * Opens feedback from the goods detail's more menu and checks the submit button's validation
 * order: title first, then description. It adds two cropped album photos, then reads the saved
 * opinion straight from the backend store and checks the return to the detail. addPhoto always
 * taps the current last row, which is the add cell, then picks and crops, so it can be called
 * again and again as photos pile up.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;
import com.google.gson.JsonObject;

import org.junit.Test;

import backend.Backend;

/** Feedback from the goods detail's menu: title, text and cropped photos, stored. */
public class FeedbackTest extends JobTest {

    private void addPhoto(RecyclerView photos, String name) throws Exception {
        // The add cell is the adapter's last row, so its index is computed each call: 0 with no
        // photos, 1 after one photo.
        click(row(photos, photos.getAdapter().getItemCount() - 1), R.id.ll_add_photo);
        PhotoSteps.pickFromAlbum(main, name);
        PhotoSteps.crop(main);
    }

    @Test
    public void titleTextAndPhotosStored() throws Exception {
        PhotoSteps.allow();
        login();
        startMain();
        Bundle goods = new Bundle();
        goods.putInt("type", 2);
        goods.putInt("goods_id", 30);
        GoodsDetailFragment_ detail = push(GoodsDetailFragment_.newInstance(goods));
        click(detail.getView(), R.id.iv_title_more);
        // The popup is held in private fields, so reflection reaches its PopupWindow and clicks
        // the feedback entry in its content view. idle() then lets the fragment transaction run.
        Object menu = field(detail, "menuPopup");
        PopupWindow window = (PopupWindow) field(menu, "popupWindow");
        window.getContentView().findViewById(R.id.tv_user_feedback).performClick();
        idle();
        View page = main.getTopFragment().getView();
        assertTrue(main.getTopFragment() instanceof FeedbackFragment);

        // The first submit has no title, text or photos, and it fails on the title before anything
        // else is checked.
        click(page, R.id.btn_submit);
        assertEquals("请输入标题", toast());
        RecyclerView photos = page.findViewById(R.id.rv_select_photo);
        addPhoto(photos, "crack.jpg");
        addPhoto(photos, "gap.jpg");
        assertEquals(3, photos.getAdapter().getItemCount());
        type(page, R.id.et_feedback_title, "地板有裂纹");
        click(page, R.id.btn_submit);
        assertEquals("请输入您的问题描述", toast());
        type(page, R.id.et_feedback_content, "收货后发现两块地板有裂纹");
        click(page, R.id.btn_submit);

        JsonObject saved = Backend.store().coll("opinions").get(0);
        assertEquals("1", saved.get("userId").getAsString());
        assertEquals("地板有裂纹", saved.get("title").getAsString());
        assertEquals("收货后发现两块地板有裂纹", saved.get("details").getAsString());
        // The image field joins both uploaded URLs with a comma in pick order, each ending in
        // .jpg.
        assertTrue(saved.get("image").getAsString(), saved.get("image").getAsString()
                .matches("http://127.0.0.1:\\d+/files/\\d+\\.jpg,http://127.0.0.1:\\d+/files/\\d+\\.jpg"));
        assertEquals("感谢您的反馈", toast());
        // After the success toast the feedback page is gone, leaving the same detail instance on
        // top.
        assertEquals(detail, main.getTopFragment());
    }
}
