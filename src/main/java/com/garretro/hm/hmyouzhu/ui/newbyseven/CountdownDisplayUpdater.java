/*
 * Copies the four countdown strings already held on the fragment into its day, hour, minute and
 * second views; it formats nothing itself.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

class CountdownDisplayUpdater implements Runnable {

    final QGTypeFragment fragment;

    CountdownDisplayUpdater(QGTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The strings must be set on the fragment before this runs, or the views show stale
        // values.
        fragment.tvTian.setText(fragment.dayText);
        fragment.tvShi.setText(fragment.hourText);
        fragment.tvFen.setText(fragment.minuteText);
        fragment.tvMiao.setText(fragment.secondText);
    }
}
