/*
 * Turns the alpha reported by the smooth image view into a black background on the fragment's root
 * view, so the backdrop fades along with the image.
 */
package com.renvafen.images.preview;

import com.renvafen.images.preview.view.SmoothImageView;

import app.toast.Logger2;

/**
 * 透明度变化时更新背景
 */

class AlphaChangeListener implements SmoothImageView.OnAlphaChangeListener {

    final ZoomPreviewFragment fragment;

    AlphaChangeListener(ZoomPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlphaChanged(int alpha) {
        Logger2.logInfo("onAlphaChange>>>>alpha:" + alpha);
        int maxAlpha = 255;
        float percent = alpha / (float) maxAlpha;
        int baseAlpha = 255;
        int realAlpha = (int) (percent * baseAlpha);
        realAlpha = Math.max(0, realAlpha);
        realAlpha = Math.min(baseAlpha, realAlpha);
        // Shifting into the top byte gives black with that alpha, e.g. 128 becomes 0x80000000,
        // while clamping first turns 300 into 255.
        this.fragment.rootView.setBackgroundColor(realAlpha << 24);
    }
}
