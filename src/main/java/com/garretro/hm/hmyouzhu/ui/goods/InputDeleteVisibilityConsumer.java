/*
 * Shows the delete icon in GoodsClassifyFragment only while the emitted text is non-empty and
 * hides it with GONE when the text is empty.
 */
package com.garretro.hm.hmyouzhu.ui.goods;

import android.view.View;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class InputDeleteVisibilityConsumer implements Consumer {
    public final GoodsClassifyFragment fragment;

    public InputDeleteVisibilityConsumer(GoodsClassifyFragment goodsClassifyFragment) {
        this.fragment = goodsClassifyFragment;
    }

    @Override
    public final void accept(Object text) {
        GoodsClassifyFragment goodsClassifyFragment = this.fragment;
        // The raw Object is cast, so anything other than a CharSequence throws; null values leave
        // the icon unchanged.
        CharSequence charSequence = (CharSequence) text;
        Objects.requireNonNull(goodsClassifyFragment);
        if (charSequence != null) {
            goodsClassifyFragment.ivInputDelete.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
