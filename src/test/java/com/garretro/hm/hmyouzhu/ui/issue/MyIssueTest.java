/*
 * Opens my issues from the mine tab and walks its three tabs, checking each list against the seed
 * data in order. A delete and an unfollow are checked twice: in the backend store and in the
 * reloaded list. The tab helper selects a tab and then finds its child page by the 'type' argument
 * each page carries.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;

import org.junit.Test;

import java.util.Arrays;

import backend.Backend;

/**
 * My issues (MyIssueFragment from the mine tab's 求购求助): the tabs of what I published, follow
 * and replied; a delete and an unfollow reach the backend and the tab reloads.
 */
public class MyIssueTest extends JobTest {

    /** Selects this tab of my issues (0: what I published, 1: what I follow, 2: my replies) and returns its list. */
    static RecyclerView tab(MyIssueFragment page, int index) {
        page.tabMyIssue.getTabAt(index).select();
        // idle lets the selection create or show the child page before its view is searched.
        idle();
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            // Each page's 'type' is one above its tab index (tab 0 is type 1), so pages are
            // matched by argument, not by their order in the fragment manager.
            if (f.getArguments().getInt("type") == index + 1) {
                return f.getView().findViewById(R.id.rv_issue_list);
            }
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void listsMyRequestsFollowsAndRepliesAndDeletesAndUnfollows() {
        login();
        startMain();
        tapMineMenu("求购求助");
        MyIssueFragment page = top(MyIssueFragment.class);

        RecyclerView mine = tab(page, 0);
        assertEquals(Arrays.asList("求购泥瓦工2名", "冬天地板缝变宽了。", "求购强化地板50平方米"), texts(mine, R.id.tv_issue_content));
        assertEquals("合作首选区域：长沙市", text(rowWith(mine, R.id.tv_issue_content, "求购强化地板50平方米"), R.id.tv_issue_city));
        click(rowWith(mine, R.id.tv_issue_content, "求购强化地板50平方米"), R.id.iv_issue_delete);
        assertEquals("求购删除成功", toast());
        // The deleted request is id 1102 in 'seeks'; its absence proves the delete reached the
        // backend, and the next line that the tab reloaded without it.
        assertFalse(Backend.store().coll("seeks").stream().anyMatch(o -> o.get("id").getAsInt() == 1102));
        assertEquals(Arrays.asList("求购泥瓦工2名", "冬天地板缝变宽了。"), texts(mine, R.id.tv_issue_content));

        RecyclerView follows = tab(page, 1);
        // The first followed item shows a title and the second a content field, so the two rows
        // are read from different views.
        assertEquals(Arrays.asList("瓷砖空鼓怎么处理", "求购木地板安装工人3名"),
                Arrays.asList(text(row(follows, 0), R.id.tv_issue_title),
                        text(row(follows, 1), R.id.tv_issue_content)));
        click(row(follows, 0), R.id.iv_follow_delete);
        assertEquals("已取消关注", toast());
        assertFalse(Backend.store().coll("follows").stream().anyMatch(f -> f.get("id").getAsInt() == 1107));
        // Unfollowing also lowers the followed help's followNum, here to zero.
        assertEquals(0, Backend.store().byId("helps", "1104").get("followNum").getAsInt());
        assertEquals(Arrays.asList("求购木地板安装工人3名"), texts(follows, R.id.tv_issue_content));

        RecyclerView replies = tab(page, 2);
        assertEquals(Arrays.asList("空鼓的砖要敲掉重贴", "我们有工人，可以联系"), texts(replies, R.id.tv_reply_content));
        assertEquals("张三", text(row(replies, 0), R.id.tv_user_name));
    }
}
