/*
 * Drives agent verification from the mine tab's settings into AgentVerifyActivity. It picks two
 * album photos, checks that they come back as uploaded file URLs, and checks that the typed name
 * reaches the view model. PhotoSteps.allow() runs before any pick. Robolectric only records a
 * started Intent and does not launch it, so the test builds the activity itself from the Intent
 * that the settings row started.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.PhotoSteps;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.person.viewmodel.AgentVerifyViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Agent verification from the settings. The view model only uploads photos (ApiService has
 * no submit for it), so the photos uploaded and the fields it binds are what there is to check.
 */
public class AgentVerifyTest extends JobTest {

    @Test
    public void photosPickedFromTheAlbumAreUploadedAndShown() throws Exception {
        PhotoSteps.allow();
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(tabs().findChildFragment(MineFragment.class).getView(), R.id.iv_title_setting);
        click(main.getTopFragment().getView(), R.id.rl_agent_verify);
        // getNextStartedActivity returns the recorded Intent, which is checked for its target and
        // then reused with its extras to build the page.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AgentVerifyActivity.class.getName(), intent.getComponent().getClassName());

        AgentVerifyActivity page = Robolectric.buildActivity(AgentVerifyActivity.class, intent).setup().get();
        idle();
        EditText name = (EditText) findByHint(page.getWindow().getDecorView(), "姓名");
        name.setText("赵六");
        RecyclerView photos = page.findViewById(R.id.rv_select_photo);
        // Before picking there is one row, the add-photo cell. After two picks there are three
        // rows: two photos plus that cell, and only the first two are checked as URLs.
        assertEquals(1, photos.getAdapter().getItemCount());
        click(row(photos, 0), R.id.ll_add_photo);
        PhotoSteps.pickFromAlbum(page, "a.jpg", "b.jpg");

        assertEquals(3, photos.getAdapter().getItemCount());
        @SuppressWarnings("unchecked")
        List<String> shown = ((com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter) photos.getAdapter()).getData();
        for (int i = 0; i < 2; i++) {
            assertTrue(shown.get(i), shown.get(i).matches("http://127.0.0.1:\\d+/files/\\d+\\.\\w+"));
        }
        // The view model sits behind a Kotlin Lazy held in viewModel$delegate. getValue() returns
        // the activity's own instance, so the name typed into the EditText is read back through
        // its getName() LiveData.
        AgentVerifyViewModel model = (AgentVerifyViewModel) ((kotlin.Lazy<?>) field(page, "viewModel$delegate")).getValue();
        assertEquals("赵六", model.getName().getValue());
    }
}
