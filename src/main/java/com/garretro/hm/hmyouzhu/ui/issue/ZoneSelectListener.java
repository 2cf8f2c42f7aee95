/*
 * Address picker callback for the install-join page: it maps the first column's selected index to
 * a zone and writes that zone's name and id into the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import com.garretro.hm.hmyouzhu.model.ZoneListEntity;

import java.util.List;

import picker.AddressPickerBuilder;

public final class ZoneSelectListener implements AddressPickerBuilder.OnOptionsSelectListener {
    public final JoinInstallFragment outerListener;
    public final List zones;

    @Override
    public final void onOptionsSelect(int optionsPosition1, int optionsPosition2, int optionsPosition3) {
        // An empty zone list makes the selection a no-op; only the first column index is used, and
        // the other two are ignored.
        if (!zones.isEmpty()) {
            ZoneListEntity entity = (ZoneListEntity) zones.get(optionsPosition1);
            outerListener.tvSelectArea.setText(entity.getName());
            // zoneId is stored together with the displayed name, so the shown text and the id come
            // from the same entity.
            outerListener.zoneId = entity.getId();
        }
    }

    public ZoneSelectListener(JoinInstallFragment outerListener, List zones) {
        this.outerListener = outerListener;
        this.zones = zones;
    }
}
