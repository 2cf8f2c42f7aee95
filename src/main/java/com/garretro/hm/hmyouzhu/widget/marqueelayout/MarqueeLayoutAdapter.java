package com.garretro.hm.hmyouzhu.widget.marqueelayout;

import com.renvafen.adapter.recyclerview.base.ViewHolder;

/**
 * Binds one item into a row of a MarqueeLayout.
 */
public abstract class MarqueeLayoutAdapter {

    protected abstract void convertView(ViewHolder holder, Object item, int position);
}
