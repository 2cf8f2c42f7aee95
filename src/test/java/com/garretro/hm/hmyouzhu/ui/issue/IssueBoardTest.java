/*
 * Pushes the two issue boards straight onto the main screen and checks their seeded lists,
 * following a row, opening a row's detail, and the publish choices. The buy board holds one child
 * fragment per need kind; page returns the list of the child whose type argument matches. followed
 * reads the backend store to confirm that a follow tap was saved, not just shown.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;

import org.junit.Test;

import java.util.Arrays;

import backend.Backend;

/**
 * The issue board, which nothing in the program opens (IssueBuyFragment, IssueHelpFragment,
 * pushed as their own code expects): the lists of needs by kind and of help requests, a follow
 * stored, a row's detail, the publish choices.
 */
public class IssueBoardTest extends JobTest {

    /**
     * Matches a follow by userId 1 and by the issue id under the given key: seekId for needs,
     * helpId for help requests.
     */
    private static boolean followed(String key, int id) {
        return Backend.store().coll("follows").stream().anyMatch(f -> f.get("userId").getAsInt() == 1 && f.get(key).getAsInt() == id);
    }

    /**
     * The tests use type 1 for needs for goods and type 2 for needs for work. When no child has
     * the type, the lookup fails with an AssertionError naming it.
     */
    private static RecyclerView page(IssueBuyFragment board, int type) {
        for (Fragment f : board.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.rv_issue_buy);
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    @Test
    public void listsNeedsByKindFollowsOneAndOpensItsDetail() {
        login();
        startMain();
        IssueBuyFragment board = push(new IssueBuyFragment());
        RecyclerView goods = page(board, 1);
        assertEquals(Arrays.asList("求购强化地板50平方米", "求购实木地板100平方米"), texts(goods, R.id.tv_issue_content));
        assertEquals("发布日期：2025-01-03     截止日期：2030-03-31", text(row(goods, 0), R.id.tv_issue_time));

        // Tapping a row's follow count stores a follow, and the row's label updates to 1关注 without
        // a reload.
        click(row(goods, 0), R.id.tv_follow_count);
        assertEquals("已成功关注", toast());
        assertTrue(followed("seekId", 1102));
        assertEquals("1关注", text(row(goods, 0), R.id.tv_follow_count));

        // The right-hand tab brings up the work page, which page(board, 2) then finds among the
        // children.
        click(board.getView(), R.id.tv_issue_right);
        RecyclerView work = page(board, 2);
        assertEquals(Arrays.asList("求购泥瓦工2名", "求购木地板安装工人3名"), texts(work, R.id.tv_issue_content));
        row(work, 1).performClick();
        idle();
        assertEquals("求购木地板安装工人3名", text(row(top(SeekDetailFragment.class).getView()
                .<RecyclerView>findViewById(R.id.rv_reply_list), 0), R.id.tv_issue_content));
        // Back closes the detail, so the board is on top again for the publish button.
        main.onBackPressed();
        idle();

        // The publish button opens a choice dialog: 工程合作 opens the work form and 商品求购 the goods
        // form.
        click(board.getView(), R.id.btn_submit);
        tap(dialog(), "工程合作");
        top(IssueWorkFragment.class);
        main.onBackPressed();
        idle();
        click(board.getView(), R.id.btn_submit);
        tap(dialog(), "商品求购");
        top(IssueGoodsFragment.class);
    }

    @Test
    public void listsHelpRequestsFollowsOneAndOpensItsDetailAndTheForm() {
        login();
        startMain();
        IssueHelpFragment board = push(new IssueHelpFragment());
        RecyclerView list = board.getView().findViewById(R.id.rv_issue_help);
        assertEquals(Arrays.asList("地板缝隙变大正常吗", "瓷砖空鼓怎么处理", "地板起拱怎么办"), texts(list, R.id.tv_issue_title));

        click(row(list, 0), R.id.tv_follow_count);
        assertEquals("已成功关注", toast());
        assertTrue(followed("helpId", 1105));
        assertEquals("1关注", text(row(list, 0), R.id.tv_follow_count));

        // Row 1 opens its detail, whose reply list starts with the request itself as row 0.
        row(list, 1).performClick();
        idle();
        assertEquals("瓷砖空鼓怎么处理", text(row(top(HelpDetailFragment.class).getView()
                .<RecyclerView>findViewById(R.id.rv_reply_list), 0), R.id.tv_issue_title));
        main.onBackPressed();
        idle();

        click(board.getView(), R.id.btn_submit);
        top(IssueAskFragment.class);
    }
}
