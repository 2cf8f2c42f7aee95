/*
 * Plays one of two roles, set by the constructor used. The three-list constructor makes an
 * Observable source: subscribe reads every province from UserDataHelper, with its cities and their
 * areas, fills three caller-owned lists in step, then emits one fixed string and completes. The
 * four-argument constructor makes an item click listener that forwards a click, with the list and
 * a second object, to a preview or mark handler picked by caseIndex.
 */
package app.ui.listeners;


import util.ListUtils;
import android.view.View;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.adapter.IssueListAdapter;
import com.garretro.hm.hmyouzhu.adapter.OrderCommentMarkAdapter;
import com.garretro.hm.hmyouzhu.adapter.ReplyListAdapter;
import com.garretro.hm.hmyouzhu.model.AreaListEntity;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.garretro.hm.hmyouzhu.ui.order.OrderCommentFragment;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util3.UserDataHelper;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.common.CityNameHelper;

public final class RegionTreeSubscriber implements MultiItemTypeAdapter.OnItemClickListener, ObservableOnSubscribe {
    /**
     * Holds province names while subscribing, and is the list handed to the click handlers
     * otherwise.
     */
    public final List list;
    public final Object first;
    public final Object second;
    public final int caseIndex;

    public RegionTreeSubscriber(Object first, List list, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.list = list;
        this.second = second;
    }

    /**
     * caseIndex is not read here, but the casts below need first and second to be Lists.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Fill the province, city and area name lists
        List names = list;
        List cities = (List) first;
        List areas = (List) second;
        // Province i appends exactly one entry to cities and one to areas, so index i in both
        // lists belongs to the same province. An empty province list leaves both untouched but
        // still emits and completes.
        List<ProvinceListEntity> provinces = UserDataHelper.findAllProvinces();
        if (ListUtils.isNotEmpty(provinces)) {
            for (int i = 0; i < provinces.size(); i++) {
                ProvinceListEntity province = provinces.get(i);
                // The returned list is passed to CityNameHelper for each city of this province,
                // then appended to cities at the end of the iteration.
                ArrayList provinceCities = android.support.v4.media.MiscHelpers.addProvinceAndStartCities(province, names);
                ArrayList provinceAreas = new ArrayList<>();
                List<CityListEntity> cityList = UserDataHelper.findCitiesByProvince(province.getProvinceId());
                if (ListUtils.isNotEmpty(cityList)) {
                    for (CityListEntity city : cityList) {
                        // cityAreas is this city's list. Each area name found below is appended to
                        // it.
                        ArrayList cityAreas = CityNameHelper.addCityName(city, provinceCities);
                        List<AreaListEntity> areaList = UserDataHelper.findAreasByCity(city.getCityId());
                        if (ListUtils.isNotEmpty(areaList)) {
                            for (AreaListEntity area : areaList) {
                                cityAreas.add(area.getArea());
                            }
                            // A city with areas adds its list here and skips the default handling
                            // below. A city with none goes to OrderListHelper.collectCity.
                            provinceAreas.add(cityAreas);
                            continue;
                        }
                        OrderListHelper.collectCity(city, cityAreas, provinceAreas, cityAreas);
                    }
                }
                cities.add(provinceCities);
                areas.add(provinceAreas);
            }
        }
        // Emitted only after all lists are filled. An exception thrown earlier reaches the
        // subscriber as an error through RxJava instead.
        emitter.onNext("\u83b7\u53d6\u5b8c\u6210");
        emitter.onComplete();
    }

    public RegionTreeSubscriber(List list, List first, List second) {
        // Sets caseIndex to 2, which subscribe never reads.
        this.caseIndex = 2;
        this.list = list;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is the clicked item's index from the adapter. first and second must have the
        // types cast in the chosen branch.
        switch (caseIndex) {
            case 0:
                IssueListAdapter.previewPublishedHelpImages(
                        (IssueListAdapter) first, list, (GridLayoutManager) second, view, position);
                break;
            case 1:
                ReplyListAdapter.openPicturePreview(
                        (ReplyListAdapter) first, list, (GridLayoutManager) second, view, position);
                break;
            default:
                OrderCommentFragment.onMeasureItemClick(
                        (OrderCommentFragment) first, list, (OrderCommentMarkAdapter) second, view, position);
        }
    }
}
