/*
 * Opens the dialer with the entity's phone number filled in, by starting a DIAL intent on a tel:
 * URI from the adapter's context; DIAL places no call.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ZXMCopyDialClickListener implements View.OnClickListener {

    final ZXMAdapter_copy adapter;
    final BeanZhaoShiGong.Entity entity;

    ZXMCopyDialClickListener(ZXMAdapter_copy adapter, BeanZhaoShiGong.Entity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        Intent dialIntent = new Intent("android.intent.action.DIAL",
                Uri.parse(android.support.v4.media.CommonHelpers.newBuilder("tel:").append(this.entity.phone).toString()));
        this.adapter.context.startActivity(dialIntent);
    }
}
