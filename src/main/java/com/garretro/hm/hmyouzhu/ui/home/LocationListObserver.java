/*
 * Handles a location-list response for HomeFragment. It copies the list and an index-aligned array
 * of names into the fragment, then picks an entry matching cityCode and calls switchCity on it. An
 * exact code match is tried first. Failing that, six-digit codes are compared by a four-digit city
 * prefix (codes ending "00") and a two-digit province prefix (codes ending "0000").
 * switchCity(bean, true) is skipped when the chosen entry already equals AppConfig's current
 * location. Subscription and completion callbacks do nothing, and errors are only logged.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import com.garretro.hm.hmyouzhu.event.LocationBean;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiSubscriber;
import app.toast.Logger2;
import app.util3.AppConfig;

import io.reactivex.disposables.Disposable;

class LocationListObserver extends ApiSubscriber {

    final HomeFragment homeFragment;
    /**
     * When cityCode is null, no exact match is possible and every prefix comparison is against
     * null, so a non-null response ends in switchCity(null, false).
     */
    final String cityCode;

    LocationListObserver(HomeFragment fragment, String cityCode) {
        this.homeFragment = fragment;
        this.cityCode = cityCode;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object o) {
        // The cast is unchecked; a null data payload skips all fragment updates, including the
        // switchCity(null, false) fallback.
        HttpResult<MultiPageEntity<LocationBean>> httpResult = (HttpResult<MultiPageEntity<LocationBean>>) o;
        MultiPageEntity<LocationBean> entity = httpResult.getData();
        boolean isMatch = false;
        if (entity != null) {
            List<LocationBean> val = entity.getList();
            homeFragment.locationBeans = (ArrayList<LocationBean>) val;
            // extraTexts[i] holds the name of locationBeans[i], so both arrays share indexes.
            homeFragment.extraTexts = new String[val.size()];
            for (int i = 0; i < val.size(); i++) {
                homeFragment.extraTexts[i] = val.get(i).getName();
            }
            // This tests each entry's code for an exact match with cityCode; otherwise the prefix
            // fallback below runs.
            if (hasExactCode(val)) {
                // The first entry whose code equals cityCode ends the loop after switchCity. If
                // that entry is already the current location, the loop keeps scanning and a later
                // entry with the same code is tested again.
                for (int i = 0; i < val.size(); i++) {
                    LocationBean locationBean = val.get(i);
                    if (cityCode != null && cityCode.equals(locationBean.getCode())
                            && !AppConfig.getLocationBean().getCode().equals(locationBean.getCode())) {
                        homeFragment.switchCity(locationBean, true);
                        break;
                    }
                }
            } else {
                // match on the city prefix (first 4 digits) or the province prefix (first 2 digits)
                for (LocationBean locationBean : val) {
                    // Example: cityCode "440305" gives the prefix "4403", so an entry "440300"
                    // matches here and ends the loop. If cityCode is not six characters long, the
                    // whole cityCode is compared with the entry's four-character prefix.
                    if (locationBean.getCode() != null && locationBean.getCode().length() == 6 && locationBean.getCode().substring(4).equals("00") && locationBean.getCode() != null && locationBean.getCode().length() == 6 && locationBean.getCode().substring(0, 4).equals(cityCode != null && cityCode.length() == 6 ? cityCode.substring(0, 4) : cityCode)) {
                        if (!AppConfig.getLocationBean().getCode().equals(locationBean.getCode())) {
                            homeFragment.switchCity(locationBean, true);
                        }
                        isMatch = true;
                        break;
                    } else if (locationBean.getCode() != null && locationBean.getCode().length() == 6 && locationBean.getCode().substring(2).equals("0000")) {
                        // A matching province entry calls switchCity unless a city entry has
                        // already matched and ended the loop.
                        if (locationBean.getCode() != null && locationBean.getCode().length() == 6 && locationBean.getCode().substring(0, 2).equals(cityCode != null && cityCode.length() == 6 ? cityCode.substring(0, 2) : cityCode)) {
                            if (!AppConfig.getLocationBean().getCode().equals(locationBean.getCode())) {
                                homeFragment.switchCity(locationBean, true);
                            }
                            isMatch = true;
                        }
                    }
                }
                // isMatch is set even when the matched entry is already current, so this reset
                // runs only when no city or province prefix matched at all.
                if (!isMatch) {
                    homeFragment.switchCity(null, false);
                }
            }
        }
    }

    /**
     * Returns true if any entry's code equals cityCode; returns false for a null cityCode or an
     * empty list.
     */
    private boolean hasExactCode(List<LocationBean> val) {
        for (LocationBean locationBean : val) {
            if (cityCode != null && cityCode.equals(locationBean.getCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onError(Throwable t) {
        // Only the message is logged; locationBeans, extraTexts and the current city are left as
        // they were.
        Logger2.logWarn(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
