/*
 * Shows a city list fetched from the server through ApiClient, with a search box that filters it;
 * the picked item is posted on EventBus as a LocationBean. initTitleBar reads the city name, hides
 * the letter sidebar and registers on EventBus. initViews adds a header with its hot-city section
 * hidden and requests the list, and bindCityList installs the adapter once the response arrives.
 * onDestroyView unbinds the views and unregisters, and the string select_city_pop posted on the
 * bus pops the fragment.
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
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.CitySelectAdapter_copy;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.event.LocationBean;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.widget.ListViewSidebar;


import app.toast.UiHelper;
import app.net.ApiClient;
import app.net.ApiSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//用于显示已获得城市列表
public class SelectCityFragment_copy extends BaseFragment {

    @BindView(R.id.lv_sidebar)
    ListViewSidebar lvSidebar;
    @BindView(R.id.et_search_city)
    EditText etSearchCity;
    @BindView(R.id.iv_input_delete)
    ImageView ivInputDelete;

    private CitySelectAdapter_copy cityAdapter;

    private View headerView;

    private String cityName;

    @BindView(R.id.lv_select_city)
    ListView lvSelectCity;

    @SuppressLint("CheckResult")
    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        setStatusBarColor(R.color.title_bar_color);
        cityName = getArguments().getString("city_name");
        getArguments().getParcelableArrayList("locationbean");
        // The sidebar is hidden here, yet bindCityList still attaches it to the list; this call
        // needs the views to be bound already.
        lvSidebar.setVisibility(View.GONE);
        EventBus.getDefault().register(this);

        // The first emission is the current text, so the delete icon starts hidden when the box is
        // empty.
        RxTextView.textChanges(etSearchCity).subscribe(text -> onSearchTextChanged(this, text));

    }

    public static void onSearchTextChanged(SelectCityFragment_copy fragment, CharSequence textSeq) {
        if (textSeq != null) {
            fragment.ivInputDelete.setVisibility(textSeq.length() > 0 ? View.VISIBLE : View.GONE);
            if (fragment.cityAdapter != null) {
                fragment.cityAdapter.getFilter().filter(textSeq.toString());
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headerView = UiHelper.inflateView(context, R.layout.header_select_city_view);
        // Only the hot-city part of the header is hidden; the rest of the header still takes list
        // position 0.
        headerView.findViewById(R.id.ll_hot_ct).setVisibility(View.GONE);
        lvSelectCity.addHeaderView(headerView);//header

        ApiClient.getApiService().getCityList()
                .compose(new IoSchedulerTransformer<>()).subscribe(new ApiSubscriber() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Object o) {
                HttpResult cityList = (HttpResult) o;
                // A response with null data binds nothing and shows no toast, which leaves the
                // list empty; a null lvSelectCity means the view was already unbound.
                if (lvSelectCity != null && cityList.getData() != null) {
                    // Expects the data to be a MultiPageEntity whose list holds LocationBean
                    // items, since item clicks cast entries to that type.
                    bindCityList(SelectCityFragment_copy.this, ((MultiPageEntity) cityList.getData()).getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged and shown to the user; the list stays empty.
                Logger2.logWarn(e.getMessage());
                if (lvSelectCity != null) {
                    UiHelper.showToast(context, "获取城市列表失败!");
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    static void bindCityList(SelectCityFragment_copy fragment, List list) {//城市列表的实现
        fragment.cityAdapter = new CitySelectAdapter_copy(fragment.context, list, R.layout.list_item_select_city);
        if (fragment.lvSelectCity != null) {
            fragment.lvSidebar.setListView(fragment.lvSelectCity);
            // bindHeader receives only the current city name; no hot-city list is passed.
            fragment.cityAdapter.bindHeader(fragment.headerView, fragment.cityName);
            fragment.lvSelectCity.setAdapter(fragment.cityAdapter);
            fragment.lvSelectCity.setOnItemClickListener((parent, view, position, id) -> {
                if (position != 0) {
                    // With the header at position 0, tapping position 1 reads adapter item 0.
                    LocationBean location = (LocationBean) fragment.cityAdapter.getItem(position - 1);
                    EventBus.getDefault().post(location);
                    fragment.pop();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_city_copy;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Matches the register call in initTitleBar.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_title_cancel, R.id.iv_input_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_cancel:
                pop();
                break;
            case R.id.iv_input_delete:
                etSearchCity.getText().clear();
                break;
        }
    }

    @Subscribe
    public void updateAction(String updateStr) {
        // Any other String posted on the bus is ignored.
        if (updateStr.equals("select_city_pop")) {
            pop();
        }
    }
}
