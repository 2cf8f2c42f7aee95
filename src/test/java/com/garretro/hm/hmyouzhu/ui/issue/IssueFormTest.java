/*
 * Fills the issue forms as a logged-in user and reads back what the backend stored. Tests that
 * attach a picture first put an image into the album with PhotoSteps.album; addPhoto then taps the
 * add tile, picks the album's first picture and crops it. The cropped file is later compared byte
 * for byte with what the backend serves at the stored URL. Edits start from tab 0 of my issues,
 * where a row's reply icon opens its form already filled in. Native graphics mode lets
 * BitmapFactory report the crop's real size and MIME type.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import backend.Backend;

/**
 * Posting a need for goods, a need for work and a help question, new and edited; a picture
 * picked in the album, cropped square and uploaded goes with it; an empty field is refused.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IssueFormTest extends JobTest {

    /**
     * Takes the newest entry of the collection as the one just posted; throws if the collection is
     * empty.
     */
    static JsonObject last(String coll) {
        List<JsonObject> all = Backend.store().coll(coll);
        return all.get(all.size() - 1);
    }

    /** Adds a picture: the add tile, 从相册选择, the album's first picture, the crop; returns the square sent. */
    File addPhoto(View form) throws Exception {
        RecyclerView photos = form.findViewById(R.id.rv_select_photo);
        // The add tile is the last row of the photo list, after any pictures already added.
        click(row(photos, photos.getAdapter().getItemCount() - 1), R.id.ll_add_photo);
        PhotoSteps.pick(main, 0);
        File square = PhotoSteps.crop(main);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is read: the width, height and MIME type are
        // filled in without building a bitmap. Equal sides show the crop is square.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(square.getPath(), size);
        assertEquals(size.outWidth, size.outHeight);
        assertEquals("image/jpeg", size.outMimeType);
        return square;
    }

    @Test
    public void postsANeedForGoodsWithAPicture() throws Exception {
        login();
        startMain();
        PhotoSteps.album("floor.jpg");
        IssueBuyFragment board = push(new IssueBuyFragment());
        click(board.getView(), R.id.btn_submit);
        tap(dialog(), "商品求购");
        View form = top(IssueGoodsFragment.class).getView();

        // Submitting before anything is filled in is refused with a toast, and nothing is posted.
        click(form, R.id.btn_submit);
        assertEquals("请填写求购商品名称、品牌、型号", toast());
        type(form, R.id.et_issue_goods, "求购实木复合地板");
        click(form, R.id.ll_select_area);
        // pick(0, 1) chooses the first province and its second city; the test expects 广东省深圳市 and,
        // once stored, cityId 440300.
        pick(0, 1);
        assertEquals("广东省深圳市", text(form, R.id.tv_select_area));
        // Next year keeps the end date in the future whenever the test runs. Calendar.JUNE is
        // month index 5, yet the stored endTime reads year Y as Y-06-30.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        click(form, R.id.ll_end_time);
        pickDate(year, Calendar.JUNE, 30);
        type(form, R.id.et_issue_remark, "E0级，含安装");
        click(form, R.id.iv_buy_add);
        File square = addPhoto(form);
        click(form, R.id.btn_submit);
        assertEquals("提交成功", toast());

        JsonObject need = last("seeks");
        assertEquals("求购实木复合地板", need.get("info").getAsString());
        assertEquals(1, need.get("userId").getAsInt());
        assertEquals(1, need.get("type").getAsInt());
        assertEquals(2, need.get("num").getAsInt());
        assertEquals(440300, need.get("cityId").getAsInt());
        assertEquals(year + "-06-30", need.get("endTime").getAsString());
        assertEquals("E0级，含安装", need.get("details").getAsString());
        assertEquals(1, need.getAsJsonArray("imageList").size());
        // served fetches the bytes behind the stored image URL. They must match the cropped file,
        // so what was uploaded is exactly the crop.
        assertArrayEquals(Files.readAllBytes(square.toPath()), served(need.getAsJsonArray("imageList").get(0).getAsString()));
    }

    private RecyclerView myPublished() {
        tapMineMenu("求购求助");
        return MyIssueTest.tab(top(MyIssueFragment.class), 0);
    }

    @Test
    public void editsANeedForWorkFromMyIssues() {
        login();
        startMain();
        RecyclerView mine = myPublished();
        // The reply icon on a published row opens that need's work form, filled in from the stored
        // values.
        click(rowWith(mine, R.id.tv_issue_content, "求购泥瓦工2名"), R.id.iv_issue_reply);
        View form = top(IssueWorkFragment.class).getView();
        assertEquals("求购泥瓦工2名", text(form, R.id.et_issue_subject));
        assertEquals("深圳市", text(form, R.id.tv_select_area));
        assertEquals("2030-04-30", text(form, R.id.tv_end_time));

        // Emptying the remark makes submit refuse with 请输入工程合作信息.
        type(form, R.id.et_issue_remark, "");
        click(form, R.id.btn_submit);
        assertEquals("请输入工程合作信息", toast());
        type(form, R.id.et_issue_subject, "求购泥瓦工3名");
        click(form, R.id.ll_select_area);
        // pick(0, 0) chooses the first entry, which the stored record later shows as 广州市 with
        // cityId 440100.
        pick(0, 0);
        // No loading sign stays over the form once the area is picked.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && String.join(" ", allTexts(d.getWindow().getDecorView())).contains("加载中")));
        type(form, R.id.et_issue_remark, "铺贴客厅和厨房");
        click(form, R.id.btn_submit);
        assertEquals("提交成功", toast());

        // The edit updates the record with id 1103 in place instead of adding a new one.
        JsonObject need = Backend.store().byId("seeks", "1103");
        assertEquals("求购泥瓦工3名", need.get("info").getAsString());
        assertEquals("铺贴客厅和厨房", need.get("details").getAsString());
        assertEquals(440100, need.get("cityId").getAsInt());
        assertEquals("广州市", need.get("cityName").getAsString());
        // Back on my issues, the list was reloaded.
        assertEquals("合作首选区域：广州市", text(rowWith(mine, R.id.tv_issue_content, "求购泥瓦工3名"), R.id.tv_issue_city));
    }

    @Test
    public void asksAHelpQuestionWithAPictureAndEditsOne() throws Exception {
        login();
        startMain();
        PhotoSteps.album("crack.jpg");
        IssueHelpFragment board = push(new IssueHelpFragment());
        click(board.getView(), R.id.btn_submit);
        View form = top(IssueAskFragment.class).getView();
        type(form, R.id.et_issue_title, "踢脚线开裂");
        click(form, R.id.btn_submit);
        assertEquals("请输入您的问题描述!", toast());
        type(form, R.id.et_issue_describe, "装好一个月就裂了");
        File square = addPhoto(form);
        click(form, R.id.btn_submit);
        assertEquals("提交成功", toast());
        JsonObject help = last("helps");
        assertEquals("踢脚线开裂", help.get("title").getAsString());
        assertEquals("装好一个月就裂了", help.get("content").getAsString());
        assertArrayEquals(Files.readAllBytes(square.toPath()), served(help.getAsJsonArray("picList").get(0).getAsString()));
        // Back closes the ask form before myPublished goes through the mine menu.
        main.onBackPressed();
        idle();

        RecyclerView mine = myPublished();
        // The reply icon on a published help request opens the ask form, filled in with that
        // request's description.
        click(rowWith(mine, R.id.tv_issue_title, "地板缝隙变大正常吗"), R.id.iv_issue_reply);
        form = top(IssueAskFragment.class).getView();
        assertEquals("冬天地板缝变宽了。", text(form, R.id.et_issue_describe));
        type(form, R.id.et_issue_describe, "冬天地板缝变宽了，夏天又合上。");
        click(form, R.id.btn_submit);
        assertEquals("提交成功", toast());
        assertEquals("冬天地板缝变宽了，夏天又合上。", Backend.store().byId("helps", "1105").get("content").getAsString());
    }
}
