/*
 * Supplies the image pages of a carousel ViewPager from a list of URLs. getRealCount reports the
 * list size, or 0 while the list is unset. getView maps the pager position onto a URL and reuses a
 * recycled ImageView when one is passed in. Tapping a page calls openPreview, which opens a
 * full-screen preview of every URL starting at the tapped one. setImageUrls must be called before
 * any page is built.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.widget.CarouselPagerAdapter;
import app.toast.UiHelper;
import preview.ImagePreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class GoodsPicturePageAdapter extends CarouselPagerAdapter {
    private Context context;

    private List<String> imageUrls;

    public void setImageUrls(List<String> urls) {
        imageUrls = urls;
    }

    public GoodsPicturePageAdapter(ViewPager viewPager, Context context){
        super(viewPager);
        this.context = context;
    }

    @Override
    public int getRealCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public View getView(View convertView, ViewGroup container, int position) {
        ImageView view;
        if (convertView == null) {
            view = new ImageView(context);
        } else {
            view = (ImageView) convertView;
        }

        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // Wraps the pager position onto the list, e.g. with 3 URLs position 7 maps to index 1; an
        // empty list throws ArithmeticException here.
        int newPosition = position % imageUrls.size();
        String imageUrl = imageUrls.get(newPosition);
        UiHelper.loadBitmapImage(context, view, imageUrl, R.drawable.icon_placeholder);
       // hook click listener
        view.setOnClickListener(clicked -> openPreview(this, view, newPosition, clicked));

        return view;
    }

    /**
     * Builds one DefaultViewInfo per URL, all sharing the on-screen bounds of the tapped view, and
     * hands them to ImagePreviewBuilder with the tapped index as the start page.
     */
    public static void openPreview(GoodsPicturePageAdapter adapter, ImageView view, int position, View clicked) {
        ArrayList datas = new ArrayList<>();
        for (int i = 0; i < adapter.imageUrls.size(); i++) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            DefaultViewInfo info = new DefaultViewInfo(adapter.imageUrls.get(i), rect);
            datas.add(info);
        }

        // The context given to the constructor must be an Activity, or this cast fails.
        ImagePreviewBuilder builder = ImagePreviewBuilder.from((Activity) adapter.context);
        builder.setData(datas);
        builder.setCurrentIndex(position);
        builder.setPlaceholder(R.drawable.icon_placeholder);
        builder.setType(0);
        builder.start();
    }
}
