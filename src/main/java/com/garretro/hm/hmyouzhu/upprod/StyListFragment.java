/*
 * Profile page of one stylist, built from the NewsBaikeBean passed under "item". It fills the
 * header with the avatar, name, role, years of experience and style list. It wires the call button
 * to the permission request. It then builds a two-tab pager whose child fragments share the same
 * argument Bundle, which carries the stylist's user id. No presenter is created, and the view
 * fields are filled by the generated binding class.
 */
package com.garretro.hm.hmyouzhu.upprod;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.permissions.XXPermissions;
import com.renvafen.widget.AppTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.newsbaike.NewsBaikeBean;

public class StyListFragment extends MVPBaseFragment {

    public static final int defaultType = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;

    @BindView(R.id.smartTablayout)
    SmartTabLayout smartTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.item_title_image)
    RoundedImageView item_title_image;
    @BindView(R.id.item_name)
    TextView item_name;
    @BindView(R.id.tv_experience)
    TextView tv_experience;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_call)
    TextView tv_call;

    /**
     * Set from the arguments in initData. CallPermissionListener and callDesigner read the contact
     * number from it.
     */
    NewsBaikeBean item;

    public static StyListFragment newInstance(
            Bundle args) {
        StyListFragment fragment = new StyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // A null presenter means this page makes no presenter calls of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stylist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance with a non-null Bundle.
        item = (NewsBaikeBean) getArguments().getSerializable("item");
        if (item != null) {
            // Glide loads the avatar as a center-cropped bitmap and caches it on disk. The
            // placeholder shows until the load finishes.
            Glide.with(getContext()).load(item.getHeadimage())
                    .asBitmap().centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_placeholder)//占位图
                    .into(item_title_image);
            item_name.setText(item.getNickname());
            // Only types 2 and 4 set a role label. Any other type leaves tv_duty with its layout
            // text.
            if (item.getType() == 2)
                tv_duty.setText("设计师");
            else if (item.getType() == 4)
                tv_duty.setText("项目经理");

            if (!TextUtils.isEmpty(item.getExperience())) {
                // A value of "5" shows as "5年". When the value is null or empty, the layout text
                // stays.
                tv_experience.setText(item.getExperience()+"年");
            }


            if (!TextUtils.isEmpty(item.getUserTypeIdStr())) {
                String keep = item.getUserTypeIdStr();
                // Commas become spaced bars, so "a,b,c" is shown as "a | b | c".
                String replacestyle = keep.replaceAll(",", " | ");
                tv_style.setText(replacestyle);
            }


        }

        // The lambda passes this fragment to the static callDesigner, which chooses between the
        // permission request and a toast.
        tv_call.setOnClickListener(v -> callDesigner(this, v));


        Bundle tabArgs = new Bundle();
        // Without an item, the tab Bundle carries no designUserId for the two child pages.
        if (item != null) {
            tabArgs.putInt("designUserId", item.getUserId());
        }

        // The child fragment manager ties the tab pages to this fragment's lifecycle rather than
        // the activity's.
        FragmentManager mFragmentManager = getChildFragmentManager();
        FragmentPagerItems pages = FragmentPagerItems.with(context)
                .add(R.string.sjfz, ProdWayFragment_copy.class, tabArgs)
                .add(R.string.zwzx, AllFitMentFragment_copy.class, tabArgs)
                .create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(mFragmentManager, pages);
        viewpager.setAdapter(adapter);
        // The tab layout is attached after the adapter is set, because it reads the page titles
        // from the pager's adapter.
        smartTablayout.setViewPager(viewpager);

    }

    /**
     * CALL_PHONE is requested only when a contact number exists; otherwise only a toast shows.
     * context is cast to Activity, so the fragment must be attached to one.
     */
    public static void callDesigner(StyListFragment fragment, View view) {
        // TextUtils.isEmpty treats a null number and an empty string the same, so both paths end
        // in the toast.
        if (!TextUtils.isEmpty(fragment.item.getContactNumber())) {
            XXPermissions.with(((Activity) fragment.context))
                    .permission(Manifest.permission.CALL_PHONE)
                    .request(new CallPermissionListener(fragment));
        } else {
            app.toast.UiHelper.showToast(fragment.context, "暂无设计师联系方式");
        }

    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The left title-bar area is handled by titlebar.TitleBarClickListener, constructed with
        // this fragment and 19.
        titleBar.setLeftLayoutClickListener(new titlebar.TitleBarClickListener(this, 19));
    }

}
