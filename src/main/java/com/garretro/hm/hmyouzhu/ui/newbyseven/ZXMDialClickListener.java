package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the entity's phone number filled in, by starting a DIAL intent on a tel:
 * URI from the adapter's context; no call is made.
 */
class ZXMDialClickListener implements View.OnClickListener {
    final ZXMAdapter adapter;
    final BeanZhaoShiGong.Entity entity;

    ZXMDialClickListener(ZXMAdapter adapter, BeanZhaoShiGong.Entity entity) {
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
