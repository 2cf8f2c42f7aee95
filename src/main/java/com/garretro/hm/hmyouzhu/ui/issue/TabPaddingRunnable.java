/*
 * Runnable that removes each tab's padding in the fragment's tab layout and sets 32dp left and
 * right margins on it. It applies the layout change once the tab views exist.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import android.view.View;
import android.widget.LinearLayout;

import util.ListUtils;

public final class TabPaddingRunnable implements Runnable {
    public final MyIssueFragment fragment;

    // 去掉标签的内边距并设置左右间距
    @Override
    public final void run() {
        try {
            // The tab layout's first child is treated as the strip that holds the tab views; if it
            // is not a LinearLayout, the cast throws and the catch below handles it.
            LinearLayout tabStrip = (LinearLayout) fragment.tabMyIssue.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // 32 is in dp and is converted to pixels for each tab's context; the same value
                // goes to both margins.
                layoutParams.rightMargin = layoutParams.leftMargin = ListUtils.dp2px(tabView.getContext(), 32);
                tabView.setLayoutParams(layoutParams);
                tabView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TabPaddingRunnable(MyIssueFragment fragment) {
        this.fragment = fragment;
    }
}
