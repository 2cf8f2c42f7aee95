package com.garretro.hm.hmyouzhu.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * PagerAdapter that passes views the pager has destroyed back to getView as convertView. Every
 * page uses view type 0, matching the single type set in the constructor.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final ViewRecycler recycleBin;

    public RecyclingPagerAdapter() {
        recycleBin = new ViewRecycler();
        recycleBin.setViewTypeCount(1);
    }

    /**
     * The view is detached before it goes to the scrap pile. A view that still had a parent could
     * not be added again in instantiateItem.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycleBin.addScrapView(view, position, 0);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The scrap view may be null, and getView must then create one. The returned view is
        // itself the page key that isViewFromObject compares by identity.
        View view = getView(position, recycleBin.getScrapView(position, 0), container);
        container.addView(view);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are scrapped before the pager is told to refresh, so rebuilt pages can
        // reuse them.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters defined in the layout file.
     * You can also perform some setup of the returned at this time. The View is being recycled, you
     * can simply change its contents and return it.
     *
     * @param position The position of the item within the adapter's data set of the item whose view
     *                 we want.
     * @param convertView The recycled view to populate.
     * @param parent The parent ViewGroup that is used for inflation.
     * @return The View corresponding to the data at the specified position.
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
