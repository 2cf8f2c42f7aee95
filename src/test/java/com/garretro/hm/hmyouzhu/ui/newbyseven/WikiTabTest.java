/*
 * Opens the wiki tab from the main screen's bottom button and checks BaiKeFragment_copy: its two
 * real-case headers, its scheme list, and four taps that each push a page. After each push,
 * onBackPressed and idle() return to the tab so the next click lands on its view.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.upprod.DesigningSchemeFragment;
import com.garretro.hm.hmyouzhu.upprod.StyListFragment;

import org.junit.Test;

import java.util.Arrays;

/** The wiki tab shows the real cases' header and the design schemes, and leads on. */
public class WikiTabTest extends JobTest {

    private View openWiki() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_wiki);
        // The tab's content is a child fragment of the tab host, found by its class.
        return tabs().findChildFragment(BaiKeFragment_copy.class).getView();
    }

    @Test
    public void showsRealCasesAndSchemesAndOpensThem() {
        View wiki = openWiki();
        assertEquals("两居室北欧风实景", text(wiki, R.id.tv1));
        assertEquals("老房翻新中式实景", text(wiki, R.id.tv2));
        RecyclerView list = wiki.findViewById(R.id.rv_wiki_list);
        assertEquals(Arrays.asList("小户型收纳设计方案", "中式小户型设计方案"), texts(list, R.id.item_title));
        assertEquals(Arrays.asList("李设计", "王设计"), texts(list, R.id.item_name));

        row(list, 1).performClick();
        idle();
        assertEquals(BaiKeNewsFragment.class, top().getClass());
        // The second scheme is opened by its id, 812, passed as the id argument.
        assertEquals(812, ((BaiKeNewsFragment) top()).getArguments().getInt("id"));
        main.onBackPressed();
        idle();

        click(wiki, R.id.image_head1);
        assertEquals(StyListFragment.class, top().getClass());
        main.onBackPressed();
        idle();

        click(wiki, R.id.llSJFA);
        assertEquals(DesigningSchemeFragment.class, top().getClass());
        // Both entries open DesigningSchemeFragment, told apart only by type: 32 for llSJFA here
        // and 31 for tvMore below.
        assertEquals(32, ((DesigningSchemeFragment) top()).getArguments().getInt("type"));
        main.onBackPressed();
        idle();

        click(wiki, R.id.tvMore);
        assertEquals(31, ((DesigningSchemeFragment) top()).getArguments().getInt("type"));
    }
}
