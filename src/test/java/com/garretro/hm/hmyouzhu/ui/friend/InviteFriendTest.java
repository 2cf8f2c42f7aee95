/*
 * Robolectric test of the invite page: the QR image holds a BitmapDrawable once the page has drawn
 * the invite link. Of the two share options, the first gives a not-installed toast. The second
 * starts an ACTION_SEND whose text ends with the invite link. An extra app package is installed
 * and fine location granted before login.
 */
package com.garretro.hm.hmyouzhu.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.main.MainFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The invite page draws the invite link as a QR code and shares it through the share sheet. */
public class InviteFriendTest extends JobTest {

    @Test
    public void inviteLinkDrawnAndShared() throws Exception {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(alipay);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // else the home asks for it
        login();
        startMain();
        tapMineMenu("邀请好友");
        InviteFriendFragment page = (InviteFriendFragment) main.getTopFragment();
        ImageView qr = page.getView().findViewById(R.id.invite_qrcode_img);
        // A BitmapDrawable shows the QR code was rendered into a bitmap.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);

        tap(page.getView(), R.id.renvafen_right_image);
        // The first share option's app is not installed, so only a toast results.
        click(dialog(), R.id.ll_share_wx);
        assertEquals("您还未安装微信客户端!", toast());
        // The share thumbnail is loaded on a background thread, as Glide requires, and handed back
        // on the main thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(Executors.newSingleThreadExecutor()));
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        tap(page.getView(), R.id.renvafen_right_image);
        click(dialog(), R.id.ll_share_zfb);
        Intent share = null;
        // Polls for up to 200 rounds of 25 ms, about 5 seconds, idling the main looper each round
        // so the posted callback can run and start the share Intent.
        for (int i = 0; i < 200 && share == null; i++) {
            Thread.sleep(25);
            idle();
            share = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith("identity.html?share=HM1"));
        // The left title bar button closes the page back to MainFragment.
        tap(page.getView(), R.id.renvafen_left_layout);
        assertTrue(main.getTopFragment() instanceof MainFragment);
    }
}
