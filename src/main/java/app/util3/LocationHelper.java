/*
 * Gets the device location through the AMap location client after checking GPS and the
 * coarse-location permission, then passes a successful fix to a LocationCallback. requestLocation
 * ends with a toast if GPS is off or permission is denied. On a grant it replaces any previous
 * client with a fresh one, attaches a LocationListenerAdapter and starts it. The adapter reads the
 * package-visible locationClient field to stop the client after it delivers a fix, so it stops
 * whichever client the field holds at that moment.
 */
package app.util3;

import app.toast.UiHelper;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garretro.hm.hmyouzhu.HMApplication;


import java.util.List;
import java.util.Objects;

/**
 * 定位助手,依赖高德定位
 *
 */

public class LocationHelper {
    /**
     * Null until the first granted request; each later grant replaces it.
     */
    AMapLocationClient locationClient;
    private Activity activity;

    public LocationHelper(Activity activity) {
        Objects.requireNonNull(activity, "The BaseActivity can not be null!");
        this.activity = activity;
    }

    /**
     * 定位请求
     */
    public void requestLocation(LocationCallback callback) {

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // 取不到LocationManager时不拦截
        boolean gpsEnable = true;
        if (locationManager != null) {
            gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        //判断gps有无打开(省电用)
        if (gpsEnable) {
            XXPermissions.with(activity).permission(Permission.ACCESS_COARSE_LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The previous client is stopped and destroyed before it is replaced,
                            // so this helper does not leave an older client running.
                            if (locationClient != null) {
                                locationClient.stopLocation();
                                locationClient.onDestroy();
                            }
                            locationClient = new AMapLocationClient(HMApplication.getInstance().getApplicationContext());
                            AMapLocationClientOption locationOption = new AMapLocationClientOption();
                            //获取一次定位结果：
                            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                            locationClient.setLocationOption(locationOption);
                            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            //设置定位时间间隔
                            locationOption.setInterval(3500);
                            // The option is applied again after the mode and the 3500 ms interval
                            // are changed. The client keeps locating at that interval until the
                            // adapter stops it after a successful fix.
                            locationClient.setLocationOption(locationOption);
                            //获取定位结果，监听后实现callback的某个方法，并结束定位服务。
                            locationClient.setLocationListener(new LocationListenerAdapter(LocationHelper.this, callback));
                            //重新启动定位
                            locationClient.stopLocation();
                            locationClient.startLocation();
                        }

                        // Unlike the camera and storage handlers, this toast appears on any
                        // denial, not only a permanent one.
                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            app.toast.AppHelpers.showToast("此功能需要访问您的位置权限,可在-设置-应用-示例应用-权限进行开启!");
                        }
                    });
        } else UiHelper.showToast(activity, "请打开GPS开关!");

    }


    /**
     * 定位回调接口
     */
    public interface LocationCallback {
        void onLocated(@NonNull LatLng center, @NonNull AMapLocation aMapLocation);
    }


}
