/*
 * Opens a help request and a need from the mine menu's 求购求助 entry, checks each detail's header row
 * and seeded replies, then posts a reply through the reply form. reply first taps send with the
 * field empty to see the refusal, then types and sends. replies reads the backend store to confirm
 * that the new reply was saved after the seeded one, and a pull to refresh on the detail then
 * lists both.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;

/**
 * A need's or a help request's detail with its replies, opened from my issues; a reply is
 * refused empty, then stored and listed.
 */
public class IssueDetailTest extends JobTest {

    /**
     * Keeps the stored replies whose seekId or helpId equals the issue's id. The tests expect the
     * seeded reply at index 0 and the new one at index 1.
     */
    private static List<JsonObject> replies(String key, int id) {
        return Backend.store().coll("replies").stream().filter(r -> r.get(key).getAsInt() == id).collect(Collectors.toList());
    }

    private void reply(String content) {
        IssueReplyFragment form = top(IssueReplyFragment.class);
        // The send button sits in the title bar; the empty tap must show the refusal toast before
        // any text is typed.
        click(form.getView(), R.id.renvafen_right_title);
        assertEquals("请输入评论内容!", toast());
        type(form.getView(), R.id.et_reply_content, content);
        click(form.getView(), R.id.renvafen_right_title);
        assertEquals("评论成功", toast());
    }

    @Test
    public void aHelpRequestShowsItsRepliesAndTakesOne() {
        login();
        startMain();
        tapMineMenu("求购求助");
        // The tab at index 1 of my issues holds both kinds of issue; its row 0 is help request
        // 1104.
        click(row(MyIssueTest.tab(top(MyIssueFragment.class), 1), 0), R.id.ll_swipe_main);

        HelpDetailFragment detail = top(HelpDetailFragment.class);
        RecyclerView list = detail.getView().findViewById(R.id.rv_reply_list);
        View header = row(list, 0);
        assertEquals("瓷砖空鼓怎么处理", text(header, R.id.tv_issue_title));
        // The header is row 0 of the reply list, and the replies follow it.
        assertEquals("1评论", text(header, R.id.tv_comment_count));
        assertEquals(Arrays.asList("空鼓的砖要敲掉重贴"), texts(list, R.id.tv_reply_content));

        click(detail.getView(), R.id.ll_issue_reply);
        reply("先用空鼓锤找出范围");
        List<JsonObject> stored = replies("helpId", 1104);
        assertEquals(2, stored.size());
        assertEquals("先用空鼓锤找出范围", stored.get(1).get("content").getAsString());
        assertEquals(1, stored.get(1).get("userId").getAsInt());

        // Back on the detail, pulling the list down shows the new reply.
        top(HelpDetailFragment.class);
        pullToRefresh(detail.getView().findViewById(R.id.pr_layout));
        assertEquals(Arrays.asList("空鼓的砖要敲掉重贴", "先用空鼓锤找出范围"), texts(list, R.id.tv_reply_content));
    }

    @Test
    public void aNeedShowsItsRepliesAndTakesOne() {
        login();
        startMain();
        tapMineMenu("求购求助");
        // The row is picked by its text rather than its position, because this tab mixes needs
        // with help requests.
        click(rowWith(MyIssueTest.tab(top(MyIssueFragment.class), 1), R.id.tv_issue_content, "求购木地板安装工人3名"), R.id.ll_swipe_main);

        SeekDetailFragment detail = top(SeekDetailFragment.class);
        RecyclerView list = detail.getView().findViewById(R.id.rv_reply_list);
        View header = row(list, 0);
        assertEquals("求购木地板安装工人3名", text(header, R.id.tv_issue_content));
        assertEquals("发布日期：2025-01-02     截止日期：2030-06-30", text(header, R.id.tv_issue_time));
        assertEquals(Arrays.asList("我们有工人，可以联系"), texts(list, R.id.tv_reply_content));

        click(detail.getView(), R.id.ll_issue_reply);
        reply("三名工人下周可到");
        List<JsonObject> stored = replies("seekId", 1101);
        assertEquals(2, stored.size());
        // A need for work is answered as type 3.
        assertEquals(3, stored.get(1).get("type").getAsInt());
        pullToRefresh(detail.getView().findViewById(R.id.pr_layout));
        assertEquals(Arrays.asList("我们有工人，可以联系", "三名工人下周可到"), texts(list, R.id.tv_reply_content));
    }
}
