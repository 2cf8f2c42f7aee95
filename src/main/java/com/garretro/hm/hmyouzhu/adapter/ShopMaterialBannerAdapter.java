/*
 * Feeds a looping banner pager with rounded-corner images that Glide loads from a list of banner
 * entities, mapping each pager position onto a real banner by modulo. setBanners must be called
 * before the pager asks for a count or an item, because the list starts out null.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.HomeBannerEntity;
import com.garretro.hm.hmyouzhu.widget.CarouselPagerAdapter;

import java.util.List;

import app.toast.RoundedCorner;

public class ShopMaterialBannerAdapter extends CarouselPagerAdapter {

    private Context context;
    private List<HomeBannerEntity> banners;

    public ShopMaterialBannerAdapter(ViewPager viewPager, Context conext) {
        super(viewPager);
        this.context = conext;
    }

    @Override
    public int getRealCount() {
        return banners.size();
    }

    @Override
    public View createItemView(View convertView, ViewGroup container, int position) {
        ImageView imageView = null;
        // A recycled view is reused as is, while a new one fills the page and stretches its image
        // to fit.
        if (convertView == null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
        } else {
            imageView = (ImageView) convertView;
        }
        // Pager positions run past the list size. For example, position 7 with 3 banners shows
        // banner 1.
        int min = position % banners.size();
        String imageUrl = banners.get(min).getImage();
        // The placeholder shows until the load finishes, and ALL keeps both the source and the
        // transformed image in the disk cache.
        Glide.with(context).load(imageUrl).transform(new BitmapTransformation[]{new RoundedCorner(context, 8)})
                .placeholder(R.drawable.icon_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        return imageView;
    }

    public void setBanners(List<HomeBannerEntity> banners) {
        this.banners = banners;
    }
}
