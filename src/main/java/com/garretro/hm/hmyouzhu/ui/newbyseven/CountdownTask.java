package com.garretro.hm.hmyouzhu.ui.newbyseven;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final QGTypeFragment.CountdownHost host;

    CountdownTask(QGTypeFragment.CountdownHost host) {
        this.host = host;
    }

    /**
     * Exceptions are caught because one escaping a TimerTask would end the Timer's thread and stop
     * every later tick.
     */
    @Override
    public void run() {
        try {
            host.owner.remainingSeconds--;
            QGTypeFragment.updateCountdown(host.owner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
