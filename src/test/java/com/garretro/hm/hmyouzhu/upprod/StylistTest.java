/*
 * Opens a designer's profile from the avatar on the second wiki row and checks the profile fields,
 * the works on its two child pages, the call button and opening a scheme. The page helper finds a
 * child fragment by class, and titles reads that page's list. Both fail with AssertionError if the
 * page is absent.
 */
package com.garretro.hm.hmyouzhu.upprod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BaiKeFragment_copy;
import com.garretro.hm.hmyouzhu.ui.newbyseven.BaiKeNewsFragment;

import org.junit.Test;

import java.util.Arrays;

/** A designer's profile, opened from a scheme's avatar on the wiki tab, with the designer's works. */
public class StylistTest extends JobTest {

    @Test
    public void showsTheDesignerAndTheirSchemesAndCases() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_wiki);
        // The second wiki row's avatar belongs to this designer; its tap opens the profile on top.
        RecyclerView wikiList = tabs().findChildFragment(BaiKeFragment_copy.class).getView().findViewById(R.id.rv_wiki_list);
        row(wikiList, 1).findViewById(R.id.item_title_image).performClick();
        idle();
        StyListFragment profile = (StyListFragment) main.getTopFragment();
        View v = profile.getView();
        assertEquals("王设计", text(v, R.id.item_name));
        assertEquals("设计师", text(v, R.id.tv_duty));
        assertEquals("6年", text(v, R.id.tv_experience));
        assertEquals("现代简约 | 北欧", text(v, R.id.tv_style));

        // Here the works are listed in the reverse of the order the designer's own works page
        // shows.
        assertEquals(Arrays.asList("中式小户型设计方案", "中式茶室设计方案"), titles(profile, ProdWayFragment_copy.class));
        assertEquals(Arrays.asList("现代简约两居实景", "北欧风两居实景"), titles(profile, AllFitMentFragment_copy.class));

        // Granted before the tap, so the call button starts the dial intent straight away.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);   // the user allows calls
        click(v, R.id.tv_call);
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The dial URI carries the designer's stored phone number.
        assertEquals("tel:13800000800", dial.getData().toString());

        RecyclerView schemes = page(profile, ProdWayFragment_copy.class).getView().findViewById(R.id.recyclerView);
        row(schemes, 1).performClick();
        idle();
        // The second scheme opens as an article whose id argument is 813.
        assertEquals(813, ((BaiKeNewsFragment) main.getTopFragment()).getArguments().getInt("id"));
    }

    /**
     * Returns the first attached child fragment that is an instance of type.
     */
    private static Fragment page(StyListFragment profile, Class<?> type) {
        for (Fragment f : profile.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static java.util.List<String> titles(StyListFragment profile, Class<?> type) {
        return texts(page(profile, type).getView().findViewById(R.id.recyclerView), R.id.item_title);
    }
}
