/*
 * Opens the dialer with the item's phone number filled in, by starting a DIAL intent on a tel: URI
 * from the adapter's context; DIAL shows the number but places no call.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ZSGCopyDialClickListener implements View.OnClickListener {

    final ZSGAdapter_copy adapter;
    final BeanZXM item;

    ZSGCopyDialClickListener(ZSGAdapter_copy adapter, BeanZXM item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent dialIntent = new Intent("android.intent.action.DIAL",
                Uri.parse(android.support.v4.media.CommonHelpers.newBuilder("tel:").append(item.phone).toString()));
        adapter.context.startActivity(dialIntent);
    }
}
