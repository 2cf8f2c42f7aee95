/*
 * Exercises the message center reached from the mine tab. It covers the category rows with their
 * latest content and unread counts, a typed list that updates read flags when opened, deleting a
 * message, and the service row that starts another activity. The second test seeds 23 extra
 * activity messages before login and checks that the typed list loads them page by page. message()
 * reads records straight from the backend store by id, so read flags and deletions are checked
 * where the server keeps them.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.ui.home.MineFragment;
import com.garretro.hm.hmyouzhu.ui.kf.KeFuFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/** The message center's categories with unread counts, a typed list read and a message deleted; KeFu. */
public class MessageCenterTest extends JobTest {

    private JsonObject message(int id) {
        // Returns null once a record is deleted, which the deletion check relies on.
        return Backend.store().byId("messages", String.valueOf(id));
    }

    @Test
    public void categoriesCountUnreadAndATypedListIsReadAndDeleted() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(tabs().findChildFragment(MineFragment.class).getView(), R.id.iv_title_message);
        View center = main.getTopFragment().getView();
        RecyclerView categories = center.findViewById(R.id.rv_msg_list);
        // Each row joins title, content and unread count with spaces. Rows without unread messages
        // have two parts, and the empty category shows only its title.
        assertEquals(List.of("系统消息 账户安全提醒：请设置支付密码 2", "订单状态 您的订单已发货", "钱包 积分兑换到账10元 1",
                "活动", "客服 4000000000"), texts(categories, R.id.tv_message_title, R.id.tv_message_content, R.id.tv_unread_num));
        tap(row(categories, 1), R.id.ll_swipe_main);        // the adapter's listener, which this screen leaves idle
        assertEquals(MsgCenterFragment.class, main.getTopFragment().getClass());

        // Clicking the row itself, rather than the swipe area, opens the typed list.
        row(categories, 0).performClick();
        idle();
        View list = main.getTopFragment().getView();
        assertEquals("系统消息", text(list, R.id.renvafen_title));
        RecyclerView messages = list.findViewById(R.id.recyclerView);
        assertEquals(List.of("系统通知 账户安全提醒：请设置支付密码", "系统通知 欢迎使用好美有住"), texts(messages, R.id.title, R.id.content));
        // Opening the list writes read flags to the store: ids 44 and 701 become 1 while 702 stays
        // 0.
        assertEquals(1, message(44).get("read").getAsInt());
        assertEquals(1, message(701).get("read").getAsInt());
        assertEquals(0, message(702).get("read").getAsInt());

        // The delete button sits inside the swipe row. The record leaves the store and the list
        // shrinks without reopening it.
        row(messages, 0).findViewById(R.id.btnDelete).performClick();
        idle();
        assertEquals("删除成功", toast());
        assertEquals(null, message(701));
        assertEquals(List.of("系统通知 欢迎使用好美有住"), texts(messages, R.id.title, R.id.content));

        // Popping back re-renders the center. The system row now shows the remaining message as
        // its content and has no unread count.
        main.getTopFragment().pop();
        idle();
        assertEquals("系统消息 欢迎使用好美有住", texts(categories, R.id.tv_message_title, R.id.tv_message_content, R.id.tv_unread_num).get(0));
        // Row 4, the service category, starts an activity rather than pushing a fragment. Its
        // component names KeFuFragment's class.
        row(categories, 4).performClick();
        idle();
        assertEquals(KeFuFragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongListShowsEveryPageInTurn() {
        for (int i = 1; i <= 23; i++) {                                  // 23 activity messages: 3 pages
            // Each copy keeps message 44's other fields. Only id (901 to 923), type 4 and content
            // change.
            JsonObject m = message(44).deepCopy();
            m.addProperty("id", 900 + i);
            m.addProperty("type", 4);
            m.addProperty("content", "活动" + i);
            Backend.store().coll("messages").add(m);
        }
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(tabs().findChildFragment(MineFragment.class).getView(), R.id.iv_title_message);
        RecyclerView categories = main.getTopFragment().getView().findViewById(R.id.rv_msg_list);
        row(categories, 3).performClick();
        idle();
        View list = main.getTopFragment().getView();
        assertEquals("活动", text(list, R.id.renvafen_title));
        RecyclerView messages = list.findViewById(R.id.recyclerView);
        texts(messages, R.id.content);                                   // scrolled down: page 2
        idle();
        texts(messages, R.id.content);                                   // and page 3
        idle();
        List<String> shown = texts(messages, R.id.content);
        // All 23 arrive only after the two extra loads.
        assertEquals(23, shown.size());
        // The highest seeded item is first and the lowest is at index 22, so the list runs in
        // reverse of insertion.
        assertEquals("活动23", shown.get(0));
        assertEquals("活动1", shown.get(22));
    }
}
