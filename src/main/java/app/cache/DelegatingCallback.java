/*
 * Uses one callback object whose integer kind picks its behaviour. As a subscribe source, it
 * either parses a cached response with Gson or fills two caller-owned lists with province names
 * and each province's city names. As an item click listener, it passes the view and position to a
 * static handler on a page. The first and second fields carry the arguments each kind needs, so
 * the kind must match the objects passed in or the casts fail.
 */
package app.cache;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.adapter.AddCarGoodsAdapter;
import com.garretro.hm.hmyouzhu.adapter.PopAdapter;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.ProvinceListEntity;
import com.garretro.hm.hmyouzhu.ui.home.ShoppingFragment;
import com.garretro.hm.hmyouzhu.ui.issue.JoinInstallFragment;
import com.garretro.hm.hmyouzhu.ui.issue.JoinSubmitFragment;
import com.garretro.hm.hmyouzhu.ui.newbyseven.GSRZActivity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ZXGLFragment;
import com.garretro.hm.hmyouzhu.widget.pupwin.PopListWindow;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import util.ListUtils;
import app.util3.UserDataHelper;

import app.toast.Logger2;
import app.toast.GsonHolder;

/**
 * 按 {@code kind} 分派的 RxJava 订阅回调与列表条目点击回调。
 * kind 为 0 时从缓存读取接口结果，其余订阅读取省市列表；
 * 点击回调把 {@code first} / {@code second} 转交给对应页面处理。
 */
public final class DelegatingCallback
        implements ObservableOnSubscribe, MultiItemTypeAdapter.OnItemClickListener, AddCarGoodsAdapter.AddCarGoodsListener {

    /**
     * In subscribe, 0 reads the cache and any other value loads provinces; in onItemClick, 1, 3,
     * 4, 5 and 6 pick page handlers, and every other value, 0 included, goes to the popup handler.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order first, second, kind; CacheSource passes the URL, the target type
     * and 0.
     */
    public DelegatingCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 0: {
                String url = (String) first;
                Type type = (Type) second;
                String json = DiskCache.getInstance().readResponse(url);
                Logger2.logError("缓存转对象>>>>>>>" + json);
                // A parse failure is only printed and leaves result null, which is then handled as
                // a cache miss.
                HttpResult<?> result = null;
                try {
                    result = GsonHolder.getGson().fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Nothing is emitted after the subscriber disposes. A parsed result is marked as
                // cached before emission, and completion follows even on a miss so that concat can
                // move on to the network.
                if (!emitter.isDisposed()) {
                    if (result != null) {
                        result.setCache(true);
                        emitter.onNext(result);
                    }
                    emitter.onComplete();
                }
                break;
            }
            default: {
                // Both lists belong to the caller and are appended to, never cleared. cityGroups
                // gains one list per province in the same order as provinceNames, so index i in
                // each refers to the same province.
                List provinceNames = (List) first;
                List cityGroups = (List) second;
                List<ProvinceListEntity> provinces = UserDataHelper.findAllProvinces();
                if (ListUtils.isNotEmpty(provinces)) {
                    for (ProvinceListEntity province : provinces) {
                        provinceNames.add(province.getProvince());
                        List<String> cityNames = new ArrayList<>();
                        List<CityListEntity> cities = UserDataHelper.findCitiesByProvince(province.getProvinceId());
                        if (ListUtils.isNotEmpty(cities)) {
                            for (CityListEntity city : cities) {
                                cityNames.add(city.getCity());
                            }
                        }
                        // A province with no cities still adds an empty list, which keeps the two
                        // lists aligned.
                        cityGroups.add(cityNames);
                    }
                }
                // The fixed string only signals that loading finished; the data itself is in the
                // two lists.
                emitter.onNext("获取完成");
                emitter.onComplete();
                break;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each case casts first to the owning page and second to its data list, or to the layout
        // manager for kind 5, before calling the static handler.
        switch (kind) {
            case 1:
                ShoppingFragment.onClassifyItemClick((ShoppingFragment) first, (List) second, view, position);
                break;
            case 3:
                JoinInstallFragment.onLabelSelected((JoinInstallFragment) first, (List) second, view, position);
                break;
            case 4:
                JoinSubmitFragment.onCompanyTypeItemClick((JoinSubmitFragment) first, (List) second, view, position);
                break;
            case 5:
                GSRZActivity.previewPhotos((GSRZActivity) first, (GridLayoutManager) second, view, position);
                break;
            case 6:
                ZXGLFragment.onTypeItemClick((ZXGLFragment) first, (List) second, view, position);
                break;
            default:
                PopListWindow.onPopItemClick((PopListWindow) first, (PopAdapter) second, view, position);
                break;
        }
    }
}
