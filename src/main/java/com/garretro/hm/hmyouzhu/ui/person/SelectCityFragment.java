/*
 * Shows a searchable city list with a side index, lets the user pick a city and publishes the
 * choice over EventBus. initTitleBar reads the current city name, registers on EventBus and ties
 * the search box to the adapter's filter. initViews adds a header and runs loadCities inside an
 * Observable, and bindCityList turns the result into the adapter. loadCities also fills the
 * hot-city names that bindCityList passes to the adapter along with the header, so it must run
 * before binding. The fragment unregisters from EventBus in onDestroyView, and it also pops itself
 * when the string select_city_pop is posted.
 */
package com.garretro.hm.hmyouzhu.ui.person;

import app.toast.Logger2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.renvafen.fragmentation.BaseFragment;
import com.renvafen.litedao.crud.DataSupport;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.CitySelectAdapter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.CityListEntity;
import com.garretro.hm.hmyouzhu.widget.ListViewSidebar;

import util.ListUtils;

import app.toast.UiHelper;
import app.net.ApiSubscriber;
import pinyin.PinyinUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 城市列表
 */
public class SelectCityFragment extends BaseFragment {

    @BindView(R.id.lv_select_city)
    ListView lvSelectCity;
    @BindView(R.id.lv_sidebar)
    ListViewSidebar lvSidebar;
    @BindView(R.id.et_search_city)
    EditText etSearchCity;
    @BindView(R.id.iv_input_delete)
    ImageView ivInputDelete;
    /**
     * Inflated in initViews and reused by bindCityList for the adapter's header content; it
     * occupies list position 0.
     */
    private View headerView;
    private CitySelectAdapter cityAdapter;
    /**
     * Filled by loadCities and read by bindCityList; stays null until loadCities runs.
     */
    private List<String> cityList = null;
    private String cityName;

    @SuppressLint("CheckResult")
    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);

        // Throws NullPointerException if the fragment was created without an arguments Bundle; a
        // missing key just leaves cityName null.
        cityName = getArguments().getString("city_name");

        EventBus.getDefault().register(this);

        //搜索
        RxTextView.textChanges(etSearchCity).subscribe(text -> onSearchTextChanged(this, text));

    }

    /**
     * Runs inside Observable.create. It emits the rows, or an empty list when the table is empty,
     * and then completes. If the query throws, the error is passed to onError.
     */
    public static void loadCities(SelectCityFragment fragment, ObservableEmitter emitter) {
        // A fresh list is made on each run, so repeated loads do not pile up duplicate hot cities.
        fragment.cityList = new ArrayList<String>();
        fragment.cityList.add("北京");
        fragment.cityList.add("上海");
        fragment.cityList.add("广州");
        fragment.cityList.add("深圳");
        fragment.cityList.add("成都");
        fragment.cityList.add("南京");
        fragment.cityList.add("苏州");
        fragment.cityList.add("杭州");
        fragment.cityList.add("武汉");

        List<CityListEntity> cityListEntities = null;
        try {
            cityListEntities = DataSupport.findAll(CityListEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
            return;
        }

        if (ListUtils.isNotEmpty(cityListEntities)) {

            for (CityListEntity entity : cityListEntities) {
                String city = entity.getCity();
                // Each entity gets its first letter from PinyinUtils before Collections.sort
                // applies CityListEntity's own ordering.
                String firstLetter = PinyinUtils.getFirstLetter(city);
                entity.setFirstLetter(firstLetter);
            }

            Collections.sort(cityListEntities);
        }
        emitter.onNext(cityListEntities);
        emitter.onComplete();
    }

    public static void onSearchTextChanged(SelectCityFragment fragment, CharSequence textSeq) {
        if (textSeq != null) {
            // For example, typing "b" shows the delete icon, and clearing the box hides it again.
            fragment.ivInputDelete.setVisibility(textSeq.length() > 0 ? View.VISIBLE : View.GONE);
            // The adapter exists only after activity finishes. Text typed earlier filters nothing
            // and is not reapplied when the list arrives.
            if (fragment.cityAdapter != null) {
                fragment.cityAdapter.getFilter().filter(textSeq.toString());
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headerView = UiHelper.inflateView(context, R.layout.header_select_city_view);
        lvSelectCity.addHeaderView(headerView);

        Observable.create(emitter -> loadCities(this, emitter)).compose(new IoSchedulerTransformer<>())
                .safeSubscribe(new ApiSubscriber() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Raw cast: the emitted value is the list produced by loadCities.
                        List cityListEntities = (List) o;
                        // The binding's unbind nulls lvSelectCity, so a result arriving after
                        // onDestroyView is dropped instead of touching dead views.
                        if (lvSelectCity != null) {
                            bindCityList(SelectCityFragment.this, cityListEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (lvSelectCity != null) {
                            UiHelper.showToast(context, "获取城市列表失败!");
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger2.logError("获取城市列表完成");
                    }
                });

    }

    static void bindCityList(SelectCityFragment fragment, List<CityListEntity> list) {
        fragment.cityAdapter = new CitySelectAdapter(fragment.context, list
                , R.layout.list_item_select_city);
        if (fragment.lvSelectCity != null) {
            fragment.lvSidebar.setListView(fragment.lvSelectCity);

            fragment.cityAdapter.bindHeaderAndHotCities(fragment.headerView, fragment.cityName
                    , fragment.cityList);

            fragment.lvSelectCity.setAdapter(fragment.cityAdapter);

            fragment.lvSelectCity.setOnItemClickListener((parent, view, position, id) -> {
                // position 0 is the header view
                if (position != 0) {
                    // Adapter indices are shifted by the header: tapping list position 3 reads
                    // adapter item 2.
                    CityListEntity selectedCity = (CityListEntity) fragment.cityAdapter.getItem(position - 1);
                    // Subscribers to CityListEntity receive the choice before the fragment pops
                    // itself.
                    EventBus.getDefault().post(selectedCity);
                    fragment.pop();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_city;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws if called twice, so this must stay the only unbind of this
        // binding.
        unbinder.unbind();
        // Undoes the registration made in initTitleBar.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_title_cancel, R.id.iv_input_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_cancel:
                pop();
                break;
            case R.id.iv_input_delete:
                // Clearing the text fires textChanges with an empty value, which hides this icon
                // and resets the filter.
                etSearchCity.getText().clear();
                break;
        }
    }

    @Subscribe
    public void updateAction(String updateStr) {
        // Every String posted on the default bus reaches this method; only select_city_pop pops
        // the fragment, and other values are ignored.
        if (updateStr.equals("select_city_pop")) {
            pop();
        }
    }
}
