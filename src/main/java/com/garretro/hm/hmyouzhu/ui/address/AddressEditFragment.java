/*
 * Lets the user create a delivery address or edit an existing one. initViews reads the optional
 * existing entry and an address type from the fragment arguments, and initData fills the form from
 * that entry. A pick returned from AddAddressActivity, or an AddressEntity event, replaces the
 * region ids, the coordinates and the area text. When editing, coordinates live on the entry as
 * strings; when creating, they live in latitude and longitude. Submit validates the fields, shows
 * a loading dialog and asks the presenter to save or update; the save, update, error and
 * no-network callbacks dismiss that dialog, and success pops the fragment.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.PoiAddressBean;

import address2.AddressPresenter;
import address2.AddressView;

import app.util.AppUtils;
import app.ui.listeners.NavigationClickListener;
import app.toast.UiHelper;
import app.util3.UserDataHelper;
import util.ListUtils;

import java.util.List;

import app.toast.AppHelpers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements AddressView so that the presenter created in createPresenter reports its results
 * through the callback methods below.
 */
public class AddressEditFragment extends MVPBaseFragment<AddressPresenter> implements AddressView {
    /**
     * Passed as the fixed type argument to both saveAddress and updateAddress.
     */
    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R.id.tv_link_name)
    TextView tvLinkName;
    @BindView(R.id.tv_link_phone)
    TextView tvLinkPhone;
    @BindView(R.id.ll_link_name)
    LinearLayout llLinkName;
    @BindView(R.id.ll_link_phone)
    LinearLayout llLinkPhone;
    @BindView(R.id.et_receive_name)
    EditText etReceiveName;
    @BindView(R.id.et_receive_phone)
    EditText etReceivePhone;
    @BindView(R.id.et_link_name)
    EditText etLinkName;
    @BindView(R.id.et_link_phone)
    EditText etLinkPhone;

    /**
     * Null means a new address is being created, and non-null means an existing one is being
     * edited; submitAddress and the submit click branch on this. While editing, it also holds the
     * current coordinates as strings.
     */
    private AddressListEntity addressEntity = null;

    /**
     * Street part sent to the presenter, kept apart from the province, city and area shown in
     * tvSelectArea.
     */
    private String detailAddress;
    /**
     * Read from the "address_type" argument: 2 hides the site contact rows, and 1 makes the
     * contact name and phone required on submit.
     */
    private int addressType;
    /**
     * These stay zero until a region is picked; a zero provinceId on update makes the entry's
     * stored ids be sent instead.
     */
    private int provinceId, cityId, areaId;
    private String district = "";
    /**
     * Read on submit only when creating; when editing, the entry's string coordinates are used.
     */
    private double latitude = 0;
    private double longitude = 0;

    public static AddressEditFragment newInstance(Bundle bundle) {
        AddressEditFragment fragment = new AddressEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_edit;
    }

    /**
     * Sends either a save or an update request, depending on whether an entry is being edited.
     */
    private void submitAddress(double lat, double lng) {
        String name = AppUtils.getTrimmedText(etReceiveName);
        String phone = AppUtils.getTrimmedText(etReceivePhone);
        String address = tvSelectArea.getText().toString();
        String linkName = AppUtils.getTrimmedText(etLinkName);
        String linkPhone = AppUtils.getTrimmedText(etLinkPhone);
        if (addressEntity == null) { //新增
            presenter.saveAddress(UserDataHelper.currentUserId(), name, phone, provinceId, cityId, areaId,
                    detailAddress, linkName, linkPhone, DEFAULT_TYPE,
                    addressType, lng, lat, district);
        } else { // 编辑
            // A zero provinceId means no region was picked since opening, so the entry's own ids
            // are reused. Both pick paths set all three ids together, so checking the province id
            // alone is enough.
            if (provinceId == 0) {
                presenter.updateAddress(UserDataHelper.currentUserId(), addressEntity.getId(), name, phone,
                        addressEntity.getProvinceId(), addressEntity.getCityId(), addressEntity.getAreaId(),
                        detailAddress, linkName, linkPhone, DEFAULT_TYPE, lng, lat, district);
            } else {
                presenter.updateAddress(UserDataHelper.currentUserId(), addressEntity.getId(), name, phone,
                        provinceId, cityId, areaId,
                        detailAddress, linkName, linkPhone, DEFAULT_TYPE, lng, lat, district);
            }
        }


    }

    /**
     * Fills the form only when addressEntity, set in initViews, is non-null; in create mode it
     * does nothing.
     */
    @Override
    protected void initData(Bundle data) {
        if (addressEntity != null) {
            titleBar.setTitle("编辑地址");
            if (!TextUtils.isEmpty(addressEntity.getAddresses())) {
                etReceiveName.setText(addressEntity.getAddresses());
                AppUtils.moveCursorToEnd(etReceiveName);
            }
            if (!TextUtils.isEmpty(addressEntity.getPhone())) {
                etReceivePhone.setText(addressEntity.getPhone());
                AppUtils.moveCursorToEnd(etReceivePhone);
            }
            // The area text and detailAddress are restored only when both stored coordinates are
            // present.
            if (!(addressEntity.getLat() == null || addressEntity.getLng() == null)) {
                if (TextUtils.isEmpty(addressEntity.getRecordAddress())) {
                    if (!TextUtils.isEmpty(addressEntity.getProvinceName())) {
                        // The four parts are joined with no separators, e.g. "A", "B", "C", "D"
                        // gives "ABCD".
                        tvSelectArea.setText(String.format("%1$s%2$s%3$s%4$s", addressEntity.getProvinceName(),
                                addressEntity.getCityName(), addressEntity.getAreaName(), addressEntity.getAddress()));
                        detailAddress = addressEntity.getAddress();
                    }
                } else {
                    if (!TextUtils.isEmpty(addressEntity.getProvinceName())) { // 有数据
                        try {
                            // recordAddress is used as a regex separator. Address "XRoad 5" with
                            // record "X" splits to ["", "Road 5"], so detailAddress becomes "Road
                            // 5". Address "Road X" splits to ["Road "], because trailing empty
                            // pieces are dropped, so the replace branch gives "Road ".
                            String[] split = addressEntity.getAddress().split(addressEntity.getRecordAddress());
                            detailAddress = split.length == 1 ? addressEntity.getAddress().replace(addressEntity.getRecordAddress(), "") : split[1];
                        } catch (Exception e) {
                            e.printStackTrace(); // 记录地址等于完整地址 如: 香港
                            detailAddress = addressEntity.getAddress();
                        }
                        tvSelectArea.setText(String.format("%1$s%2$s%3$s%4$s",
                                addressEntity.getProvinceName(), addressEntity.getCityName(),
                                addressEntity.getAreaName(),
                                addressEntity.getAddress()));

                    }
                }
            }
            // Set even when the coordinates are missing, and sent unchanged on submit unless a new
            // pick overwrites it.
            district = addressEntity.getRecordAddress();
            etLinkName.setText(addressEntity.getLinkName());
            AppUtils.moveCursorToEnd(etLinkName);
            etLinkPhone.setText(addressEntity.getLinkPhone());
            AppUtils.moveCursorToEnd(etLinkPhone);
        }
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(context, this);
    }

    @Override
    protected void initViews(Bundle data) {
        setStatusBarColor(R.color.title_bar_color);
        // Registration lets addressResult receive AddressEntity events; onDestroyView unregisters
        // it.
        EventBus.getDefault().register(this);
        titleBar.setLeftLayoutClickListener(new NavigationClickListener(this, 3));
        // The arguments must be set, as newInstance does; when "address_details" is absent,
        // addressEntity stays null and the screen creates a new address.
        addressEntity = getArguments().getParcelable("address_details");
        addressType = getArguments().getInt("address_type");
        // Hiding these rows matches submit, which checks the contact fields only when the type is
        // 1.
        if (addressType == 2) {
            llLinkName.setVisibility(View.GONE);
            llLinkPhone.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 869 matches the request code used when the area row starts AddAddressActivity.
        if (requestCode == 869 && resultCode == Activity.RESULT_OK) {
            PoiAddressBean poiAddressBean = (PoiAddressBean) data.getSerializableExtra("data");
            if (poiAddressBean != null) {
                int newProvinceId, newCityId, newAreaId;
                try {
                    // Ids are resolved by name. If any lookup fails, the pick is ignored and the
                    // previous ids, coordinates and text are kept.
                    newProvinceId = UserDataHelper.findProvinceByName(poiAddressBean.getProvince()).getProvinceId();
                    // Each lookup takes the id found by the one before, so province, city and area
                    // must resolve in this order.
                    newCityId = UserDataHelper.findCityByNameAndProvince(newProvinceId, poiAddressBean.getCity()).getCityId();
                    newAreaId = UserDataHelper.findArea(newCityId, poiAddressBean.getDistrict()).getAreaId();
                } catch (Exception e) {
                    UiHelper.showToast(context, "无法识别所选地区，请重新选择");
                    return;
                }
                // Coordinates go to the place that submit reads them from in the current mode.
                if (addressEntity != null) {
                    addressEntity.setLat(new StringBuilder("").append(poiAddressBean.getLatitude()).toString());
                    addressEntity.setLng(new StringBuilder("").append(poiAddressBean.getLongitude()).toString());
                } else {
                    latitude = poiAddressBean.getLatitude();
                    longitude = poiAddressBean.getLongitude();
                }
                // The ids are committed only after all three lookups succeeded.
                provinceId = newProvinceId;
                cityId = newCityId;
                areaId = newAreaId;
                // district becomes the part of the title after the district name, e.g. title
                // "CityAreaStreet" with district "Area" gives "Street". When the district name is
                // absent or only at the end, the whole title is used.
                String[] split = poiAddressBean.getTitle().split(poiAddressBean.getDistrict());
                if (split.length > 1) {
                    district = split[split.length - 1];
                } else {
                    district = poiAddressBean.getTitle();
                }
                // The area text is the title followed by the "n" extra, while detailAddress keeps
                // only the "n" extra.
                String address = poiAddressBean.getTitle() + data.getStringExtra("n");
                detailAddress = data.getStringExtra("n");
                tvSelectArea.setText(address);

            }
        }
    }

    /**
     * Event path that supplies the ids directly, so no name lookup is done; it updates the same
     * state as a picker result.
     */
    @Subscribe
    public void addressResult(AddressEntity entity) {
        tvSelectArea.setText(entity.getAddress() + entity.getDis());
        if (addressEntity != null) {
            addressEntity.setLat(new StringBuilder("").append(entity.lat).toString());
            addressEntity.setLng(new StringBuilder("").append(entity.lng).toString());
        } else {
            latitude = entity.lat;
            longitude = entity.lng;
        }
        areaId = entity.areaId;
        provinceId = entity.provinceId;
        cityId = entity.cityId;
        district = entity.getDis();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        // The unregister keeps events from reaching addressResult, which writes to tvSelectArea,
        // after unbind has cleared the view fields.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No message is shown here, only the activity dialog is closed.
     */
    @Override
    public void onRequestError() {
        activity.dismissLoading();
    }

    /**
     * Closes the loading dialog shown on submit, confirms with a toast and leaves the screen.
     */
    @Override
    public void onSaveSuccess() {
        activity.dismissLoading();
        UiHelper.showToast(context, "保存成功");
        pop();
    }

    @Override
    public void onUpdateSuccess() {
        activity.dismissLoading();
        UiHelper.showToast(context, "保存成功");
        pop();
    }

    @Override
    public void onSaveFailed(String msg) {
        activity.dismissLoading();
        UiHelper.showToast(context, msg == null ? "地址保存失败，请重试!" : msg);
    }

    @Override
    public void onUpdateFailed(String msg) {
        activity.dismissLoading();
        UiHelper.showToast(context, msg == null ? "地址保存失败，请重试!" : msg);
    }

    @Override
    public void onNoNetwork() {
        activity.dismissLoading();
        // Only the loading dialog and a network error notice are shown; the form keeps its input.
        UiHelper.showNetworkError(activity);
    }

    /**
     * The list, fetch and local-storage callbacks of AddressView have empty bodies in this screen.
     */
    @Override
    public void onAddressListLoaded(MultiPageEntity<AddressListEntity> entities) {

    }

    @Override
    public void onListFailed(String message) {
    }

    @Override
    public void onFetchSuccess() {

    }

    @Override
    public void onFetchFailed(String msg) {

    }

    @Override
    public void onLocalAddressSaved(AddressListEntity address) {

    }

    @Override
    public void onLocalAddressRemoved(AddressListEntity address) {

    }

    @OnClick({R.id.btn_submit
            , R.id.tv_link_name, R.id.tv_link_phone
            , R.id.cl_select_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_select_area: {
                // Coarse location permission is requested first. When it is granted, the GPS
                // provider must also be enabled before the picker opens with request code 869;
                // otherwise a toast is shown. On denial, a toast appears only when the permission
                // is marked as never to be asked again.
                XXPermissions.with(activity)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                                boolean permission = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                if (permission) {
                                    startActivityForResult(new Intent(getContext(), AddAddressActivity.class), 869);
                                } else {
                                    AppHelpers.showToast("此功能需要访问您的位置,可在-设置-应用-示例应用-权限进行开启!");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    AppHelpers.showToast("此功能需要访问您的位置,可在-设置-应用-示例应用-权限进行开启!");
                                }
                            }
                        });
                break;
            }
            case R.id.btn_submit:
                // The fields are trimmed before the checks below, so input made only of spaces
                // counts as empty.
                String receiveName = AppUtils.getTrimmedText(etReceiveName);
                String receivePhone = AppUtils.getTrimmedText(etReceivePhone);
                String address = tvSelectArea.getText().toString().trim();
                String linkName = AppUtils.getTrimmedText(etLinkName);
                String linkPhone = AppUtils.getTrimmedText(etLinkPhone);
                // Checks run in order; the first failure shows its message and stops, and activity
                // starts only after all pass.
                if (receiveName.isEmpty()) {
                    UiHelper.showToast(context, "请填写收货人姓名");
                    return;
                }
                if (receivePhone.isEmpty() ) {
                    UiHelper.showToast(context, "请填写收货人电话号码");
                    return;
                }
                if(!ListUtils.isMobileNumber(receivePhone)){
                    UiHelper.showToast(context, "电话号码格式不正确");
                    return;
                }
                if (address.isEmpty()) {
                    UiHelper.showToast(context, "请填写收货地址");
                    return;
                }
                // Contact fields are required only for type 1.
                if (addressType == 1 && linkName.isEmpty()) {
                    UiHelper.showToast(context, "请输入工地联系人");
                    return;
                }
                if (addressType == 1 && linkPhone.isEmpty()) {
                    UiHelper.showToast(context, "请输入工地联系人电话");
                    return;
                }
                activity.showLoading("保存中...");
                // When editing, the stored coordinate strings are parsed; when creating, the
                // fields set by the last pick are used, and they stay 0 if nothing was picked.
                if (addressEntity == null) {
                    submitAddress(latitude, longitude);
                } else {
                    submitAddress(Double.parseDouble(addressEntity.getLat()), Double.parseDouble(addressEntity.getLng()));
                }
                break;
            // Toggles copying the receiver name into the contact name; the selected state marks
            // the copy as locked. Nothing happens while the receiver name is empty, and unlocking
            // re-enables the field but keeps the copied text.
            case R.id.tv_link_name: {
                String addressName = AppUtils.getTrimmedText(etReceiveName);
                if (addressName.isEmpty()) {
                    return;
                }
                if (tvLinkName.isSelected()) {
                    tvLinkName.setSelected(false);
                    etLinkName.setEnabled(true);
                } else {
                    tvLinkName.setSelected(true);
                    etLinkName.setText(addressName);
                    AppUtils.moveCursorToEnd(etLinkName);
                    etLinkName.setEnabled(false);
                }
                break;
            }
            // Same toggle as the contact name, applied to the receiver phone and the contact
            // phone.
            case R.id.tv_link_phone: {
                String addressPhone = AppUtils.getTrimmedText(etReceivePhone);
                if (addressPhone.isEmpty()) {
                    return;
                }
                if (tvLinkPhone.isSelected()) {
                    tvLinkPhone.setSelected(false);
                    etLinkPhone.setEnabled(true);
                } else {
                    tvLinkPhone.setSelected(true);
                    etLinkPhone.setText(addressPhone);
                    AppUtils.moveCursorToEnd(etLinkPhone);
                    etLinkPhone.setEnabled(false);
                }
                break;
            }
        }
    }

}
