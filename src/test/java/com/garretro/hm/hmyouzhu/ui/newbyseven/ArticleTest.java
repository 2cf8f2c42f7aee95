/*
 * Opens an article from BaiKeFragment_copy's header and checks the like and dislike counters
 * against the "votes" records of user 1 for article 63. The first test checks that a second like
 * sends nothing and that a dislike replaces the like. The second test routes io work through a
 * TestScheduler so that the answers arrive after the article is closed.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;

/** An article opened from the wiki tab's header; likes and dislikes are stored once per user. */
public class ArticleTest extends JobTest {

    @Test
    public void likeIsStoredOnceAndADislikeReplacesIt() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_wiki);
        click(tabs().findChildFragment(BaiKeFragment_copy.class).getView(), R.id.iv1);
        View article = ((BaiKeNewsFragment) main.getTopFragment()).getView();
        // This article starts with 2 likes and 0 dislikes.
        assertEquals("赞2", text(article, R.id.tvZan));
        assertEquals("踩0", text(article, R.id.tvCai));

        click(article, R.id.tvZan);
        assertEquals("赞3", text(article, R.id.tvZan));
        click(article, R.id.tvZan);   // already liked: nothing more is sent
        assertEquals("赞3", text(article, R.id.tvZan));
        // A like is stored with type 0; the dislike later shows as type 1.
        assertEquals(0, myVotes().get(0).get("type").getAsInt());

        click(article, R.id.tvCai);
        // Switching to a dislike takes the like back off, 3 to 2, and still leaves a single vote
        // record.
        assertEquals("赞2", text(article, R.id.tvZan));
        assertEquals("踩1", text(article, R.id.tvCai));
        assertEquals(1, myVotes().size());
        assertEquals(1, myVotes().get(0).get("type").getAsInt());
    }

    @Test
    public void leavingBeforeTheLikeIsAnsweredIsSafe() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_wiki);
        click(tabs().findChildFragment(BaiKeFragment_copy.class).getView(), R.id.iv1);
        View article = ((BaiKeNewsFragment) main.getTopFragment()).getView();
        // A slow network: the answers come after the user has gone back.
        TestScheduler network = new TestScheduler();
        // Io work now waits on the TestScheduler until triggerActions, and main-thread work is
        // posted to the main Looper, so nothing answers the like before the back tap.
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        click(article, R.id.tvZan);
        // The back tap closes the article while its like call is still queued.
        click(article, R.id.renvafen_left_layout);
        for (int i = 0; i < 2; i++) {   // nothing of the closed article's calls comes back to it
            // Each round runs the queued network actions and then drains the main Looper; the test
            // passes if neither round throws.
            network.triggerActions();
            idle();
        }
    }

    private static List<JsonObject> myVotes() {
        // The votes of user 1 on article 63 only.
        return Backend.store().coll("votes").stream()
                .filter(v -> v.get("userId").getAsInt() == 1 && v.get("edId").getAsInt() == 63).collect(Collectors.toList());
    }
}
