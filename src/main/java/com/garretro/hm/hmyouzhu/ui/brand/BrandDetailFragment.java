/*
 * Shows the details of one brand shop. The arguments supply a brand id, initData asks the
 * presenter to load that shop, and the presenter callback fills the text views, a horizontal image
 * strip and an HTML block in a WebView created at runtime. The callback also stores the phone
 * number and the whole entity. The click handler reads these to offer a dial dialog and a choice
 * of two map apps for driving directions, and both actions do nothing until that load has
 * succeeded. Static helpers build the image preview and the map intents from a fragment passed in,
 * and onDestroyView tears down the WebView before ButterKnife unbinds the views.
 */
package com.garretro.hm.hmyouzhu.ui.brand;

import preview.ImagePreviewBuilder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.images.preview.impl.DefaultViewInfo;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.BrandShopImageAdapter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.BrandShopEntity;
import com.garretro.hm.hmyouzhu.myshop.MyShopFragmentEd1;
import com.garretro.hm.hmyouzhu.myshop.MyShopFragmentEd2;
import com.garretro.hm.hmyouzhu.widget.LollipopFixedWebView;

import util.ListUtils;
import app.util3.UserDataHelper;
import app.toast.AppInstallChecker;
import app.toast.ScreenAdapter;
import app.toast.UiHelper;
import app.dialog.ActionSheetDialog;
import app.brand.ui.BrandShopPresenter;
import app.brand.ui.EmptyBrandShopListener;
import app.brand.ui.LocationPickRouter;
import app.ui.listeners.MapLocationClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.NavigationClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BrandDetailFragment extends MVPBaseFragment<BrandShopPresenter>{

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_address)
    TextView tvBrandAddress;
    @BindView(R.id.tv_brand_distance)
    TextView tvBrandDistance;
    @BindView(R.id.tv_brand_phone)
    TextView tvBrandPhone;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_brand_detail)
    TextView tvBrandDetail;
    @BindView(R.id.iv_expend_arrow)
    ImageView ivExpendArrow;
    @BindView(R.id.rv_brand_image)
    RecyclerView rvBrandImage;
    @BindView(R.id.fl_brand_detail)
    FrameLayout flBrandDetail;
    @BindView(R.id.iv_brand_edit1)
    ImageView iv_brand_edit1;
    @BindView(R.id.iv_brand_edit2)
    ImageView iv_brand_edit2;
    @BindView(R.id.iv_brand_edit3)
    ImageView iv_brand_edit3;
    @BindView(R.id.iv_brand_navigation)
    ImageView iv_brand_navigation;
    @BindView(R.id.iv_boda)
    ImageView iv_boda;
    /**
     * Read from the "brand_id" argument in initViews; Bundle.getInt yields 0 when the key is
     * absent.
     */
    private int brandId;
    /**
     * Added in code to flBrandDetail rather than declared in the layout, so this fragment owns it
     * and must remove and destroy it in onDestroyView.
     */
    private LollipopFixedWebView webView;
    /**
     * Stays null until showNearbyShops runs; the call click checks it and does nothing before the
     * shop has loaded.
     */
    private String phone;
    /**
     * Holds the loaded shop for the navigation click, which reads its address and coordinates and
     * is skipped while this is null.
     */
    private BrandShopEntity brandEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_detail;
    }


    /**
     * Callers put the brand id under "brand_id"; without that key the request goes out for id 0.
     */
    public static BrandDetailFragment newInstance(Bundle bundle) {
        BrandDetailFragment fragment = new BrandDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The loading indicator stays up until the presenter reports either success or an error,
        // and both callbacks dismiss it.
        activity.showLoading();

        presenter.loadNearbyShops(brandId);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavigationClickListener(this,4));
        // initData hands brandId to the presenter, so the argument only reaches the request if
        // this line has already run.
        brandId = getArguments().getInt("brand_id");

        UserDataHelper.getCurrentUser().getType();
        // Sized to MATCH_PARENT in both directions so the HTML activity text fills the whole
        // frame.
        webView = new LollipopFixedWebView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        flBrandDetail.addView(webView);
    }

    @Override
    protected BrandShopPresenter createPresenter() {
        // The listener receives the presenter's results and writes them straight into the bound
        // views.
        return new BrandShopPresenter(context, new EmptyBrandShopListener(){
            @Override
            public void showNearbyShops(BrandShopEntity data) {
                activity.dismissLoading();
                tvBrandName.setText(data.getName());
                tvBrandAddress.setText(data.getAddress());
                double range = data.getRange();
                DecimalFormat df = new DecimalFormat(".00");
                // Metres below 1000, otherwise kilometres, always with two decimals. For example,
                // 850 gives "850.00米", and 1234 becomes 1.234, shown as "1.23公里". The ".00"
                // pattern drops the leading zero, so 0.5 shows as ".50米".
                String rangeStr = range < 1000 ? df.format(range) + "米" : df.format(range / 1000) + "公里";
                tvBrandDistance.setText(String.format("距您%1$s",rangeStr));
                List<String> images = data.getImageList();
                // With no images the RecyclerView gets no adapter and stays empty.
                if(ListUtils.isNotEmpty(images)){
                    setupImageList(images);
                }
                phone = data.getPhone();
                tvBrandPhone.setText(data.getPhone());
                tvOpenTime.setText(data.getBusinessHours());
                tvBrandDetail.setText(String.format("店铺详情：\n%1$s",data.getDetails()));
                // The activity text is HTML held in a string and is loaded without a base URL.
                webView.loadDataWithBaseURL(null, data.getActivityStr(), "text/html", "UTF-8", null);
                //保存
                brandEntity = data;
            }

            @Override
            public void showNearbyError(String error) {
                // On failure the views keep their layout defaults and phone and brandEntity stay
                // null, so the call and navigation clicks remain inert.
                activity.dismissLoading();
                UiHelper.showToast(context,error);
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind returns the generated BrandDetailFragment_ViewBinding, which is kept as
        // the unbinder released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is detached from its parent before it is destroyed. Both steps come before
        // unbind, because unbind nulls flBrandDetail.
        flBrandDetail.removeAllViews();
        webView.destroy();
        unbinder.unbind();
    }

    private void setupImageList(final List<String> images){
        // The same manager goes to the click listener so that a preview can look up each item's
        // on-screen position.
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        MultiItemTypeAdapter<String> adapter = new BrandShopImageAdapter(context, images, R.layout.recycler_item_brand_shop_image);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBrandImage.setLayoutManager(manager);
        rvBrandImage.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiClickListener(this,images,manager,2));
    }

    public static final int defaultMode = 0;

    /**
     * Pairs each URL with the visible bounds of its item view, so the preview knows where each
     * thumbnail sits on screen. An item that is scrolled off screen has no view and gets an empty
     * Rect. The position argument picks the image shown first, so 2 opens the third URL.
     */
    public static void previewImages(BrandDetailFragment view,List<String> urls,
                                     LinearLayoutManager manager, View v, int position){
        ArrayList list = new ArrayList<>();
        for(int i=0;i<urls.size();i++){
            Rect rect = new Rect();
            View itemView = manager.findViewByPosition(i);
            if(itemView != null){
                itemView.getGlobalVisibleRect(rect);
            }
            DefaultViewInfo viewInfo = new DefaultViewInfo(urls.get(i), rect);
            list.add(viewInfo);
        }

        ImagePreviewBuilder preview = ImagePreviewBuilder.from(view.activity);
        preview.setData(list);
        preview.setCurrentIndex(position);
        preview.setPlaceholder(R.drawable.icon_placeholder);
        preview.start();
    }

    /**
     * Checks for the map app's package first and shows a toast when it is missing. Otherwise it
     * sends a route-planning URI with only the destination filled in. Uri.encode keeps spaces or
     * '&' in the name from breaking the query.
     */
    public static void openGaodeMap(BrandDetailFragment fragment, double latitude, double longitude,
                                    String name, int mode){
        if(!AppInstallChecker.isInstalled(fragment.context, "com.autonavi.minimap")){
            UiHelper.showToast(fragment.context, "高德地图未安装");
        }else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("amapuri://route/plan/?sid=&slat=&slon=&sname=&did=BGVIS2&dlat=" + latitude
                    + "&dlon=" + longitude + "&dname=" + Uri.encode(name) + "&dev=0&t=0"));
            fragment.startActivity(intent);
        }
    }

    /**
     * Same install check, then a direction URI giving the destination as the encoded name plus
     * "latlng" coordinates with driving mode. Encoding stops a '|' or ',' in the name from
     * splitting the destination field.
     */
    public static void openBaiduMap(BrandDetailFragment fragment, String name, double latitude,
                                    double longitude, int mode){
        if(!AppInstallChecker.isInstalled(fragment.context, "com.baidu.BaiduMap")){
            UiHelper.showToast(fragment.context, "百度地图未安装");
        }else {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(name) + "|latlng:" + latitude
                    + "," + longitude + "&mode=driving"));
            fragment.startActivity(intent);
        }
    }


    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_expend_arrow, R.id.iv_brand_edit1, R.id.iv_brand_edit2,
            R.id.iv_brand_edit3, R.id.iv_brand_navigation,R.id.iv_boda})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.iv_expend_arrow:
                // Collapsing (arrow selected) always returns to 3 lines. Expanding divides the
                // text length by the scaled line count, subtracts 2 and never goes below 3. For
                // example, 200 characters with a scaled count of 10 gives max(3, 20 - 2) = 18. A
                // scaled count under 3 keeps 3 lines, which also avoids dividing by zero.
                int maxLine = 3;
                if(ivExpendArrow.isSelected()){
                    maxLine = 3;
                }else {
                    int count = tvBrandDetail.getText().length();
                    double lineCount = tvBrandDetail.getLineCount();
                    double lineHeight = ScreenAdapter.getScale() * lineCount;
                    int lines = (int) lineHeight;
                    maxLine = lines < 3 ? 3 : Math.max(3, count/lines-2);
                }
                tvBrandDetail.setMaxLines(maxLine);
                // The arrow's selected state records whether the text is expanded and is flipped
                // after each toggle.
                ivExpendArrow.setSelected(!ivExpendArrow.isSelected());
                break;
            case R.id.iv_brand_edit1:
                bundle = new Bundle();
                MyShopFragmentEd1 shopFragmentEd1 = new MyShopFragmentEd1();
                shopFragmentEd1.setArguments(bundle);
                start(shopFragmentEd1);
                break;
            case R.id.iv_brand_edit2:
                bundle = new Bundle();
                MyShopFragmentEd2 shopFragmentEd2 = new MyShopFragmentEd2();
                shopFragmentEd2.setArguments(bundle);
                start(shopFragmentEd2);
                break;
            case R.id.iv_brand_edit3:
                bundle = new Bundle();
                MyShopFragmentEd2 shopFragmentEd3 = new MyShopFragmentEd2();
                shopFragmentEd3.setArguments(bundle);
                start(shopFragmentEd3);
                break;
            case R.id.iv_brand_navigation:
                // Runs only after the shop has loaded. The popularity request is sent as soon as
                // the sheet opens, before any map app is chosen.
                if(brandEntity != null){
                    final String brandName = brandEntity.getAddress();
                    final double latitude = brandEntity.getLatitude();
                    final double longitude = brandEntity.getLongitude();
                    //选择导航工具
                    ActionSheetDialog dialog = new ActionSheetDialog(context);
                    dialog.build();
                    dialog.addSheetItem("百度地图", "#333333", new MapLocationClickListener(this,brandName, latitude, longitude, 1));
                    dialog.addSheetItem("高德地图", "#333333", new LocationPickRouter(this, latitude, longitude, brandName, 0));
                    // Touching outside the sheet does not dismiss it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                    presenter.addPopularity(brandId);
                }
                break;
            case R.id.iv_boda:
                // Without a loaded phone number no dialog is shown.
                if(phone == null){
                    break;
                }
                AlertDialog.Builder myDialog = new AlertDialog.Builder(activity);
                myDialog.setMessage(phone);
                myDialog.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                        dialog.dismiss();
                    }

                });
                myDialog.setNegativeButton("取消",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });
                myDialog.create().show();
                break;
        }
    }
}
