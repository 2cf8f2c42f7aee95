package crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garretro.hm.hmyouzhu.ui.CropAvatarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCropperTest {

    @Test
    public void startsTheCropScreenWithTheUrisAndRatio() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        Uri in = Uri.parse("file:///sdcard/a.jpg");
        Uri out = Uri.parse("file:///cache/b.jpg");

        ImageCropper.of(in, out).withTargetActivity(CropAvatarActivity.class).withAspectRatio(1f, 1f).start(activity, fragment);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropAvatarActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(in, started.getParcelableExtra("com.kevin.crop.InputUri"));
        assertEquals(out, started.getParcelableExtra("com.kevin.crop.OutputUri"));
        assertTrue(started.getBooleanExtra("com.kevin.crop.AspectRatioSet", false));
        assertEquals(1f, started.getFloatExtra("com.kevin.crop.AspectRatioX", 0), 0f);
    }
}
