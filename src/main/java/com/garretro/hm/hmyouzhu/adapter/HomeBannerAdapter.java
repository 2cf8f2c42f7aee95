/*
 * Shows home banners in a carousel ViewPager with rounded corners and handles banner taps. getView
 * wraps the pager position onto the banner list, reuses a recycled RoundedImageView and loads the
 * banner image. A tap goes to onBannerClick, which first requires login and then routes on the
 * banner's link value. Navigation is done by posting events to the default EventBus: a
 * StartBrotherEvent carrying a fragment, or a SeleteEntity. setBannerList must be called before
 * the pager asks for a count or a page.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.ClassifyListEntity;
import com.garretro.hm.hmyouzhu.model.HomeBannerEntity;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsClassifyFragment;
import com.garretro.hm.hmyouzhu.ui.home.HomeFragment;
import com.garretro.hm.hmyouzhu.ui.main.SeleteEntity;
import com.garretro.hm.hmyouzhu.ui.sy.SyFragment;
import com.garretro.hm.hmyouzhu.widget.CarouselPagerAdapter;
import app.toast.UiHelper;
import app.util3.UserDataHelper;
import app.util3.UserPrefs;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeBannerAdapter extends CarouselPagerAdapter {
    private List<HomeBannerEntity> bannerList;
    private Context context;

    public HomeBannerAdapter(ViewPager viewPager, Context context, HomeFragment homeFragment){
        super(viewPager);
        this.context = context;
    }

    public void setBannerList(List<HomeBannerEntity> list){
        this.bannerList = list;
    }

    @Override
    public int getRealCount() {
        // Throws NullPointerException if setBannerList has not been called yet.
        return bannerList.size();
    }

    @Override
    public View getView(View convertView, ViewGroup container, int position) {
        // With 4 banners, pager position 9 maps to banner 1.
        int newPosition = position % bannerList.size();
        HomeBannerEntity model = bannerList.get(newPosition);
        RoundedImageView view;
        if (convertView == null) {
            view = new RoundedImageView(context);
        } else {
            view = (RoundedImageView) convertView;
        }

        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setCornerRadius(10.0f);
        UiHelper.loadBitmapImage(context, view, model.getImage(), R.drawable.icon_placeholder);

        // hook click listener
        UserDataHelper.hookClickListener(context, view);
        view.setOnClickListener(clicked -> onBannerClick(this, model, clicked));

        return view;
    }

    public static void onBannerClick(HomeBannerAdapter adapter, HomeBannerEntity model, View clicked) {
        // Stops when checkLogin returns false.
        if (!UserPrefs.getInstance().checkLogin(adapter.context)) return;

        // Link "2" opens the category screen preset to one fixed category, and link "1" opens
        // SyFragment.
        if ("2".equals(model.getLink())) {
            Bundle fragment_data = new Bundle();
            ClassifyListEntity firstModel = new ClassifyListEntity();

            // 河沙水泥
            firstModel.setCategoryId(271);
            firstModel.setCategoryName("河沙水泥");
            fragment_data.putParcelable("classify_data", firstModel);
            EventBus.getDefault().post(new StartBrotherEvent(GoodsClassifyFragment.newInstance(fragment_data)));
        } else if ("1".equals(model.getLink())) {
            StartBrotherEvent event = new StartBrotherEvent(new SyFragment());
            EventBus.getDefault().post(event);
        } else if (model.getLink().contains("3_")) {
            SeleteEntity entity = new SeleteEntity();
            entity.name = model.getLink().substring(2);
            EventBus.getDefault().post(entity);
        }
    }

    /**
     * Builds the adapter from the pager and context alone.
     */
    public HomeBannerAdapter(ViewPager viewPager, Context context){
        super(viewPager);
        this.context = context;
    }
}
