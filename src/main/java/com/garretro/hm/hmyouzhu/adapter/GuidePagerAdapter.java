/*
 * Supplies the three fixed guide images for a pager, reusing a recycled ImageView when one is
 * passed in and stretching each image to fill the page.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.RecyclingPagerAdapter;

public class GuidePagerAdapter extends RecyclingPagerAdapter {
    private Context context;

    public GuidePagerAdapter(Context context){
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ImageView image;
        if (view == null) {
            image = new ImageView(context);
        } else {
            image = (ImageView) view;
        }

        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // Position 0 maps to guide_a and 1 to guide_b; any other position, including 2, gets
        // guide_c.
        int resId = position == 0 ? R.drawable.guide_a :
                position == 1 ? R.drawable.guide_b :
                        R.drawable.guide_c;
        image.setImageResource(resId);
        return image;
    }

    @Override
    public int getCount() {
        // Must match the number of drawables chosen in getView.
        return 3;
    }
}
