/*
 * On each click, pushes a new IssueWorkFragment on top of the stored IssueBuyFragment, so repeated
 * clicks start separate instances.
 */
package app.listener2;

import android.view.View;

import com.garretro.hm.hmyouzhu.ui.issue.IssueBuyFragment;
import com.garretro.hm.hmyouzhu.ui.issue.IssueWorkFragment;

/**
 * Opens the work page from the buy page.
 */
public final class GoodsDetailPresenter implements View.OnClickListener {

    public final IssueBuyFragment fragment;

    @Override
    public final void onClick(View $view) {
        fragment.start(new IssueWorkFragment());
    }

    public GoodsDetailPresenter(IssueBuyFragment fragment) {
        this.fragment = fragment;
    }


}
