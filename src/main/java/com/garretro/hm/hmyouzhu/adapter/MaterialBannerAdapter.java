/*
 * Supplies image pages for a looping banner carousel. The CarouselPagerAdapter base asks
 * getRealCount for the number of distinct images and getView for each page, and each page loads
 * one URL with Glide. setUrls must run before the pager asks for either, because both read the
 * list directly.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.CarouselPagerAdapter;
import app.toast.RoundedCorner;

import java.util.List;

/**
 * Carousel pager adapter for the banner images.
 */
public class MaterialBannerAdapter extends CarouselPagerAdapter {

    private Context context;
    private List<String> urls;

    public MaterialBannerAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
        this.context = context;
    }

    @Override
    public int getRealCount() {
        return urls.size();
    }

    @Override
    public View getView(View convertView, ViewGroup container, int position) {
        ImageView imageView;
        // A recycled page view is reused as is, and only its image is reloaded below.
        if (convertView == null) {
            imageView = new ImageView(context);
        } else {
            imageView = (ImageView) convertView;
        }
        // Positions can run past the image count, and the modulo folds them back: position 7 with
        // 3 URLs shows URL 1. An empty list makes this modulo throw.
        position = position % urls.size();

        // CenterCrop runs before RoundedCorner, so the corners are rounded on the cropped bitmap.
        // DiskCacheStrategy.ALL caches both the source and the transformed image, and the
        // placeholder shows until loading finishes.
        Glide.with(context)
                .load(urls.get(position))
                .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCorner(context, 8)})
                .placeholder(R.drawable.icon_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        return imageView;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

}
