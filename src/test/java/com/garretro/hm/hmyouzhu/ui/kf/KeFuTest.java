/*
 * Runs the customer service activity in two modes and follows its buttons to the intent or form
 * each one starts. open builds an activity from an intent through the full lifecycle and runs
 * queued work. started returns the last intent an activity launched and fails when there is none.
 * The first test reaches the card from the mine tab and dials. It then opens the message form
 * twice with different types and checks each stored record, including the uploaded picture's size.
 * The second test builds the intent itself, with a type, phone and name, as the order progress
 * would.
 */
package com.garretro.hm.hmyouzhu.ui.kf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;

/**
 * Customer service (KeFuFragment, an activity): the exclusive service from the mine tab and
 * a worker's contact as the order progress opens it; the message forms (LyActivity) by their types,
 * stored with the service's id.
 */
public class KeFuTest extends JobTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume, so the views exist when this returns.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    private static Intent started(Activity from) {
        // getNextStartedActivity consumes the intent, so each call sees only activities started
        // since the previous one.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", i != null);
        return i;
    }

    private static void grantCalls() {
        // CALL_PHONE is granted up front so the phone taps in these tests go on to start the dial
        // intent.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @Test
    public void theExclusiveServiceTakesMessagesByType() throws Exception {
        PhotoSteps.album("shelf.jpg");
        grantCalls();
        login();
        startMain();
        tapMineMenu("专属客服");
        KeFuFragment card = open(KeFuFragment.class, started(main));
        assertEquals("小美", text(card.getWindow().getDecorView(), R.id.name));
        card.findViewById(R.id.tv_phone).performClick();
        idle();
        Intent dial = started(card);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // 商品补缺: type 1, with a picture from the album.
        card.findViewById(R.id.ll_sp).performClick();
        LyActivity form = open(LyActivity.class, started(card));
        View v = form.getWindow().getDecorView();
        assertEquals("商品补缺", text(v, R.id.renvafen_title));
        click(v, R.id.btn_submit);
        assertEquals("请输入您的问题描述", toast());
        type(v, R.id.et_feedback_content, "想要800*800的灰色地砖");
        RecyclerView photos = v.findViewById(R.id.rv_select_photo);
        // With no picture yet the add cell is row 0.
        click(row(photos, 0), R.id.ll_add_photo);
        PhotoSteps.pick(form, 0);
        click(v, R.id.btn_submit);
        // A successful submit finishes the form activity.
        assertTrue(form.isFinishing());
        JsonObject stored = Backend.store().coll("feedback").get(0);
        // userId 1 is the seed user that login() signs in, and ecsId 10 is the service the card
        // shows.
        assertEquals(1, stored.get("userId").getAsInt());
        assertEquals(1, stored.get("type").getAsInt());
        assertEquals(10, stored.get("ecsId").getAsInt());
        assertEquals("想要800*800的灰色地砖", stored.get("content").getAsString());
        // The picture went up compressed: the backend serves a picture of the same size.
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the width and height, so no bitmap is built from the
        // served bytes.
        size.inJustDecodeBounds = true;
        byte[] sent = served(stored.getAsJsonArray("imageList").get(0).getAsString());
        BitmapFactory.decodeByteArray(sent, 0, sent.length, size);
        assertEquals(120, size.outWidth);
        assertEquals(80, size.outHeight);

        // 给他留言: type 3.
        card.findViewById(R.id.tv_ly).performClick();
        form = open(LyActivity.class, started(card));
        assertEquals("给他留言", text(form.getWindow().getDecorView(), R.id.renvafen_title));
        type(form.getWindow().getDecorView(), R.id.et_feedback_content, "请尽快回电");
        click(form.getWindow().getDecorView(), R.id.btn_submit);
        // The second record sits at index 1, after the first form's.
        stored = Backend.store().coll("feedback").get(1);
        assertEquals(3, stored.get("type").getAsInt());
        assertEquals("请尽快回电", stored.get("content").getAsString());
    }

    @Test
    public void aWorkersContactAsTheOrderProgressOpensIt() {
        grantCalls();
        login();
        startMain();
        Intent intent = new Intent(main, KeFuFragment.class);
        // type 0 switches the card to worker contact: a different title, the goods-gap row hidden,
        // and no message form.
        intent.putExtra("type", 0);
        intent.putExtra("phone", "13500000000");
        intent.putExtra("name", "赵师傅");
        KeFuFragment card = open(KeFuFragment.class, intent);
        View v = card.getWindow().getDecorView();
        assertEquals("联系工人", text(v, R.id.renvafen_title));
        assertEquals("赵师傅", text(v, R.id.name));
        assertEquals(View.GONE, v.findViewById(R.id.ll_sp).getVisibility());
        click(v, R.id.tv_phone);
        assertEquals("tel:13500000000", started(card).getDataString());
        click(v, R.id.tv_ly);
        // In this mode the message button only shows a toast instead of opening a form.
        assertEquals("敬请期待", toast());
    }
}
