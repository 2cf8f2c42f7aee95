/*
 * Shows the details of one shop passed in through the starting Intent, and offers navigation and
 * dialing from them. initViews sets up screen scaling, the status bar and the back button, then
 * calls initView. initView reads the object under the "data" extra into brand and fills the text
 * views, the horizontal image strip and phone. onViewClicked later reads those two fields, so the
 * map choice and the dial action do nothing while they were never set.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.renvafen.fragmentation.BaseActivity;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.BrandShopImageAdapter;

import app.dialog.ActionSheetDialog;
import app.toast.ScreenAdapter;
import app.toast.StatusBarHelper;
import app.ui.listeners.BaiduNavigationClickListener;
import app.ui.listeners.ItemClickListener;
import app.ui.listeners.MapLocationClickListener;
import util.ListUtils;

import java.text.DecimalFormat;
import java.util.List;

public class GSXQActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_address)
    TextView tvBrandAddress;
    @BindView(R.id.tv_brand_distance)
    TextView tvBrandDistance;
    @BindView(R.id.rv_brand_image)
    RecyclerView rvBrandImage;
    @BindView(R.id.tv_brand_phone)
    TextView tvBrandPhone;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_brand_detail)
    TextView tvBrandDetail;
    public static final int DEFAULT_STATE = 0;
    /**
     * Set from brand.phone in initView; it stays null if loading stopped earlier, and the dial
     * button then does nothing.
     */
    private String phone;
    /**
     * Read from the Intent in initView and used again by the navigation click for its address and
     * coordinates.
     */
    private BeanZXM brand;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gsxq;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScreenAdapter.adaptActivity(this);
        StatusBarHelper.setTranslucent(this);
        statusBarEnabled = StatusBarHelper.setLightMode(this, true);

        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(new NavigateBackClickListener(GSXQActivity.this, 1));
        initView();
    }

    private void initView() {
        // Any exception while filling the views is logged and stops the rest. Views set before it keep
        // their text, and brand or phone may remain null.
        try {
            // A missing extra gives null here; the next line then throws into the catch below, and
            // every view stays unfilled.
            brand = (BeanZXM) getIntent().getSerializableExtra("data");

            tvBrandName.setText(brand.name);
            tvBrandAddress.setText(brand.address);
            double range = brand.range;
            // The pattern always prints two decimals. For example, range 850 is shown as 850.00
            // with the metre unit, while 2500 is divided to 2.5 and shown as 2.50 with the
            // kilometre unit.
            DecimalFormat df = new DecimalFormat(".00");
            String text;
            if (range < 1000) {
                text = df.format(range) + "米";
            } else {
                text = df.format(range / 1000) + "公里";
            }
            tvBrandDistance.setText(String.format("距您%1$s", text));
            List<String> imgArray = brand.getImg();
            // The strip gets a layout manager and an adapter only when there are images; otherwise
            // the RecyclerView has no adapter and shows nothing.
            if (ListUtils.isNotEmpty(imgArray)) {
                MultiItemTypeAdapter<String> adapter = new BrandShopImageAdapter(context, imgArray, R.layout.recycler_item_brand_shop_image);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvBrandImage.setLayoutManager(manager);
                rvBrandImage.setAdapter(adapter);
                // The item listener is given the same list and layout manager that the strip uses.
                adapter.setOnItemClickListener(new ItemClickListener(GSXQActivity.this, imgArray, manager, 6));
            }
            phone = brand.phone;
            // String.format prints a null phone as the text null rather than failing.
            tvBrandPhone.setText(String.format("电话：%1$s", phone));
            tvOpenTime.setText(String.format("服务范围：%1$s", brand.service));

            tvBrandDetail.setText(String.format("店铺详情：\n%1$s", brand.brief));

        } catch (Exception e) {
            Log.w("GSXQActivity", "Failed to show brand data", e);
        }
    }

    @OnClick({R.id.iv_brand_navigation, R.id.iv_boda, R.id.iv_expend_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds an action sheet with two map entries, each given the brand's address and
            // coordinates through its own listener.
            case R.id.iv_brand_navigation:
                if (brand != null) {
                    String address = brand.address;
                    double latitude = brand.latitude;
                    double longitude = brand.longitude;
                    ActionSheetDialog dialog = new ActionSheetDialog(context);
                    dialog.build();
                    dialog.addSheetItem("百度地图", "#333333",
                            new BaiduNavigationClickListener(GSXQActivity.this, address, latitude, longitude, 1));
                    dialog.addSheetItem("高德地图", "#333333",
                            new MapLocationClickListener(GSXQActivity.this, latitude, longitude, address, 3));
                    // Touches outside the sheet do not dismiss it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
            case R.id.iv_boda:
                if (phone != null) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
                break;
            case R.id.iv_expend_arrow:
                break;
        }
    }
}
