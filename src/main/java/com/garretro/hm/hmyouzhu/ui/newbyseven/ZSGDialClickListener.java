/*
 * Opens the dialer filled in with the item's phone number, by starting a DIAL intent on a tel: URI
 * from the adapter's context; no call is placed.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ZSGDialClickListener implements View.OnClickListener {

    final ZSGAdapter adapter;
    final BeanZXM item;

    ZSGDialClickListener(ZSGAdapter adapter, BeanZXM item) {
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
