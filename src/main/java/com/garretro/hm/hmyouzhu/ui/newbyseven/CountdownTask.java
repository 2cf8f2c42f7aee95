/*
 * Timer task that lowers the fragment's remaining seconds by one on each run and then has the
 * fragment refresh its countdown.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final QGTypeFragment owner;

    CountdownTask(QGTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // An exception escaping run would cancel the whole Timer, so it is caught and printed
        // here.
        try {
            owner.remainingSeconds--;
            QGTypeFragment.updateCountdown(owner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
