/*
 * Full-screen image browser. onCreate reads the thumbnail list and start index from the intent,
 * builds one fragment per image in a ViewPager and draws page dots. After the first layout, the
 * starting page plays its enter animation, and each page change moves the enabled dot.
 * exitPreview, reached from the back button and the fragments' listeners, runs once: it animates
 * back to the thumbnail bounds when they are known, then finishes without a window transition.
 * onDestroy clears Glide's memory cache and drops the pager, the fragments and the list.
 */
package com.renvafen.images.preview;

import app.ui.resource.DrawableResources;
import res.IdResources;
import app.ui.resource.LayoutResources;

import app.toast.ScreenAdapter;

import util.ListUtils;

import app.image.PreviewImageLoader;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.renvafen.images.preview.entity.IThumbViewInfo;
import com.renvafen.images.preview.view.ImageViewPager;
import com.renvafen.images.preview.view.SmoothImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 图片预览
 */

public class ZoomPreviewActivity extends FragmentActivity {

    /**
     * It is set by the first exitPreview call and never cleared.
     */
    private boolean exiting = false; //是否正在退出
    private ImageViewPager viewPager;
    LinearLayout dotGroup;
    /**
     * Index of the selected page, which picks the fragment to animate at start and the dot to
     * disable on the next page change.
     */
    private int currentPosition;
    /**
     * Built in the same order as thumbInfos, so one index addresses both lists.
     */
    private List<ZoomPreviewFragment> fragments = new ArrayList<>();
    private List<IThumbViewInfo> thumbInfos;

    /**
     * 无动画结束
     */
    private void finishWithoutAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    private void setViewEnabled(View view, boolean enable) {
        // getChildAt returns null for an index past the dot count, so callers may pass null here.
        if (view == null) {
            return;
        }
        view.setEnabled(enable);
    }

    /**
     * 显示指示器
     */
    public void showDots() {
        // Counted on fragments rather than dots, so with more than 10 images the single dot from
        // onCreate stays hidden.
        if (dotGroup.getVisibility() == View.GONE) {
            // Dots appear only for 2 to 10 pages.
            if (fragments.size() > 1 && fragments.size() <= 10) {
                dotGroup.setVisibility(View.VISIBLE);
            }
        }

    }
    /**
     * 退出预览动画
     */
    public void exitPreview() {
        if (this.exiting) return; // 如果当前已经在执行退出，则直接返回
        this.exiting = true;
        dotGroup.setVisibility(View.GONE);
        final int position = viewPager.getCurrentItem();
        // A position outside the list finishes at once.
        if (position < thumbInfos.size()) {
            ZoomPreviewFragment fragment = this.fragments.get(position);
            if (fragment.rootView != null) {
                fragment.rootView.setBackgroundColor(Color.TRANSPARENT);
            }
            Rect bounds = this.thumbInfos.get(position).getBounds();
            // A missing or all-zero rectangle gives the animation no target, so the activity
            // closes immediately.
            if (bounds == null || (bounds.left == 0 && bounds.right == 0 && bounds.top == 0 && bounds.bottom == 0)) {
                finishWithoutAnimation();
            } else {
                fragment.startExitAnimation(new SmoothImageView.TransformEndListener() {
                    @Override
                    public void onTransformEnd(SmoothImageView.Status status) {
                        finishWithoutAnimation();
                    }
                });
            }
        } else {
            finishWithoutAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        exitPreview();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_zoom_preview);

        viewPager = findViewById(IdResources.vp_browse_photo);
        dotGroup = findViewById(IdResources.ll_dot_group);
        //获取数据，并完成ViewPager的初始化
        thumbInfos = getIntent().getParcelableArrayListExtra("PhotoUrlList");
        currentPosition = getIntent().getIntExtra("position", 0);
        int duration = getIntent().getIntExtra("duration", 100);
        int error_drawable_id = getIntent().getIntExtra("error_drawable_id", DrawableResources.default_error);
        ScreenAdapter.initScale(this, true, 750, 1334);
        if (ListUtils.isNotEmpty(thumbInfos)) {
            // Three pages on each side of the current one stay alive, so neighbours aren't rebuilt
            // on each swipe.
            viewPager.setOffscreenPageLimit(3);
            //监听ViewPager布局完成
            viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself first makes this run once, after the pager has been laid
                    // out.
                    viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // The list is filled below before layout, so this check only fails for a start
                    // index past the end.
                    if (fragments.size() > currentPosition) {
                        //开启首张图片的动画显示
                        fragments.get(currentPosition).startEnterAnimation();
                    }
                }
            });
            //初始展现指示器
            dotGroup.removeAllViews();
            int dotCount = thumbInfos.size();
            // With 12 images only one dot is built.
            if (dotCount > 10) {
                dotCount = 1;
            }
            for (int i = 0; i < dotCount; i++) {
                ImageView dotView = new ImageView(this);
                dotView.setBackgroundResource(DrawableResources.dot_photo_browse_selector);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenAdapter.scaleWidth(14), ScreenAdapter.scaleWidth(14));
                if (i != 0) {
                    params.leftMargin = ScreenAdapter.scaleWidth(18);
                }
                dotView.setLayoutParams(params);
                setViewEnabled(dotView, false);
                dotGroup.addView(dotView);
            }
            // With 12 images and position 5 there is no child, so no dot is enabled.
            setViewEnabled(dotGroup.getChildAt(currentPosition), true);
            for (int i = 0; i < thumbInfos.size(); i++) {
                IThumbViewInfo info = thumbInfos.get(i);
                Bundle bundle = new Bundle();
                bundle.putParcelable("image_item_info", info);
                bundle.putBoolean("is_trans_photo", currentPosition == i);
                bundle.putInt("duration", duration);
                bundle.putInt("error_drawable_id", error_drawable_id);
                ZoomPreviewFragment fragment = new ZoomPreviewFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentPosition);
            viewPager.addOnPageChangeListener(new PageListener());
        } else {
            // An empty or missing list leaves nothing to show.
            finish();
        }
    }

    /**
     * Moves the enabled dot to the new page and records it as current. The other two callbacks are
     * empty.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The old dot is disabled before the new one is enabled, and both calls tolerate
            // missing dots.
            setViewEnabled(dotGroup.getChildAt(currentPosition), false);
            setViewEnabled(dotGroup.getChildAt(position), true);
            currentPosition = position;
        }
    }

    /**
     * Fragment 页面适配器
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment, so the pager and exitPreview use the same instances.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // onDestroy sets fragments to null, hence the check.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public void destroyItem(@Nullable ViewGroup container, int position, @Nullable Object object) {
            super.destroyItem(container, position, object);
        }

    }

    /**
     * Activity生命周期结束，释放相关内存
     */
    @Override
    protected void onDestroy() {
        /*
        清除glide内存缓存
         */
        Objects.requireNonNull((PreviewImageLoader) ImageLoaderHolder.getInstance().getLoader());
        // The line above throws unless a PreviewImageLoader was registered.
        Glide.get(this).clearMemory();
        // 释放viewpager
        if (viewPager != null) {
            // Detaching the adapter and listeners before dropping the pager releases its hold on
            // the fragments and on these inner classes.
            viewPager.setAdapter(null);
            viewPager.clearOnPageChangeListeners();
            viewPager.removeAllViews();
            viewPager = null;
        }
        //移除Fragment
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (thumbInfos != null) {
            thumbInfos.clear();
            thumbInfos = null;
        }
        super.onDestroy();
    }

}
