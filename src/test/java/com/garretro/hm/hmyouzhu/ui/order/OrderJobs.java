package com.garretro.hm.hmyouzhu.ui.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.BadgeView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** What the order screens' tests share: my orders and a worker's orders by stage, their rows, the stored orders. */
public abstract class OrderJobs extends JobTest {

    /** The rows a list shows, without header or footer: the orders or goods. */
    protected static List<View> rows(View root, int listId) {
        List<View> out = new ArrayList<>();
        for (View row : rows(root.findViewById(listId))) {
            if (row.findViewById(R.id.tv_order_status) != null || row.findViewById(R.id.tv_goods_name) != null) {
                out.add(row);
            }
        }
        return out;
    }

    /** The rows of a list that hold the given view: its items, without header, footer or empty view. */
    protected static List<View> rows(View root, int listId, int rowViewId) {
        List<View> out = new ArrayList<>();
        for (View row : rows(root.findViewById(listId))) {
            if (row.findViewById(rowViewId) != null) {
                out.add(row);
            }
        }
        return out;
    }

    /** My orders, as the customer opens it from the mine tab. */
    protected MyOrderFragment myOrders() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_my_order);
        return top();
    }

    /** The list page of a stage tab of my orders, after the user taps the tab. */
    protected static View stage(MyOrderFragment orders, int index) {
        ((TabLayout) orders.getView().findViewById(R.id.tab_my_order)).getTabAt(index).view.performClick();
        idle();
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == index + 1) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** The detail of the order in this row of a stage's list, as the user opens it with a tap on the row. */
    protected OrderDetailFragment detail(View page, int row) {
        rows(page, R.id.rv_my_order).get(row).performClick();
        idle();
        return top();
    }

    /** A worker's install orders, as he opens them from the mine tab. */
    protected MyInstallFragment myInstall(String phone) {
        login(phone, PASSWORD);
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        click(main.getWindow().getDecorView(), R.id.ll_my_install);
        return top();
    }

    /** The list page of a stage tab of a worker's orders, after he taps the tab. */
    protected static View stage(MyInstallFragment orders, int index) {
        ((TabLayout) orders.getView().findViewById(R.id.tab_my_install)).getTabAt(index).view.performClick();
        idle();
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == index + 2) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** The pager page of a step, found by a view only that page has. */
    protected static View step(OrderProgressFragment progress, int viewOnlyThere) {
        ViewGroup pager = progress.getView().findViewById(R.id.vp_order_progress);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(viewOnlyThere) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no such page");
    }

    /** The counts on the stage tabs. */
    protected static List<String> badges(View root) {
        List<String> out = new ArrayList<>();
        for (BadgeView b : views(root, BadgeView.class)) {
            out.add(((TextView) b).getText().toString());
        }
        return out;
    }

    protected static JsonObject order(int id) {
        return Backend.store().byId("orders", String.valueOf(id));
    }

    protected static int status(int id) {
        return order(id).get("status").getAsInt();
    }
}
