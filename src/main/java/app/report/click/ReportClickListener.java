/*
 * Stateless singleton click listener. Each click posts a fresh MineReportFragment, with an empty
 * Bundle as its arguments, inside a StartBrotherEvent on the default EventBus, and subscribers to
 * that event open it.
 */
package app.report.click;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.report.MineReportFragment;

import org.greenrobot.eventbus.EventBus;

public final class ReportClickListener implements View.OnClickListener {
    public static final ReportClickListener instance = new ReportClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        EventBus eventBus = EventBus.getDefault();
        MineReportFragment mineReportFragment = new MineReportFragment();
        mineReportFragment.setArguments(bundle);
        eventBus.post(new StartBrotherEvent(mineReportFragment));
    }

    /**
     * Private, so the static instance is the only object of this class.
     */
    private ReportClickListener() {
    }
}
