/*
 * Shows the current user's addresses in a paged, pull-to-refresh list and, when opened with type
 * 1, returns the tapped address as a fragment result. Every load goes through
 * AddressPresenter.loadAddressList, and the AddressView callbacks (onAddressListLoaded,
 * onListFailed, onNoNetwork, onRequestError) update the shared list, the page counter, the spinner
 * and the footer. refresh reloads page 1 in replace mode, and onLoadMore requests the next page in
 * append mode; the loadingMore flag tells the callback which of the two is in flight. A delete
 * starts in onLocalAddressSaved and ends in onFetchSuccess or onFetchFailed.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import app.toast.UiHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvafen.adapter.recyclerview.wrapper.EmptyWrapper;
import com.renvafen.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.renvafen.widget.AppTitleBar;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.adapter.AddressListAdapter;
import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

import java.util.ArrayList;
import java.util.List;

import address2.AddressEventDispatcher;
import address2.AddressPresenter;
import address2.AddressView;

import app.util3.AppConfig;
import app.util3.UserDataHelper;

import app.dialog.AlertDialog2;

import app.ui.listeners.OrderActionClickListener;


import util.ListUtils;

/**
 * 我的地址
 */
public class MyAddressFragment extends MVPBaseFragment implements AddressView {

    public static final int ZERO_VALUE = 0;
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.rv_my_address)
    RecyclerView rvMyAddress;
    @BindView(R.id.pr_layout)
    SwipeRefreshLayout prLayout;
    /**
     * Backing list given to the adapter when it is created. Later loads clear and refill this same
     * list and then only notify the wrapper, so the adapter is never rebuilt.
     */
    private List<AddressListEntity> addresses = new ArrayList<>();
    private AddressListAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper = null;
    /**
     * Next page to request. refresh resets it to 1, and a non-empty result replaces it with the
     * entity's getLoadMorePage value.
     */
    private int page = 1;
    /**
     * Set by onLoadMore and cleared only by refresh. onAddressListLoaded uses it to choose between
     * appending and replacing.
     */
    private boolean loadingMore = false;

    /**
     * Taken from the "type" argument. A value of 1 enables returning the tapped address and is
     * also passed to the adapter as a boolean.
     */
    private int pickType;
    /**
     * Set after a successful delete. Together with page 2, it lets an empty replace-mode result
     * clear the list once.
     */
    private boolean reloadOnNextLoad = false;
    /**
     * Taken from "address_type" (default 1) and forwarded to the presenter and to every edit
     * screen. A value of 2 skips the delivery-area check in onItemClick.
     */
    private int addressType;

    public static MyAddressFragment newInstance(Bundle args) {
        MyAddressFragment fragment = new MyAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_address;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //设置布局状态颜色
        setStatusBarColor(R.color.title_bar_color);
        titleBar.setLeftLayoutClickListener(view -> pop());
        Bundle bundle = getArguments();
        pickType = bundle.getInt("type");

        String cityidString = HMApplication.getInstance().getCityIdString();
        int cityiId = Integer.parseInt(cityidString);
        addressType = getArguments().getInt("address_type", 1);
        // The right title opens a blank edit screen for a new address of the same type.
        titleBar.setRightTitleClickListener(v -> {
            Bundle editArgs = new Bundle();
            editArgs.putInt("address_type", addressType);
            start(AddressEditFragment.newInstance(editArgs));
        });
        prLayout.setColorSchemeResources(R.color.colorPrimary);
        // A swipe gesture reuses refresh, so it always reloads from page 1.
        prLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    /**
     * On the first call, builds the adapter stack: the address adapter, wrapped in an empty-view
     * wrapper, wrapped in a load-more wrapper that becomes the RecyclerView adapter. On later
     * calls the argument is ignored and only the outer wrapper is notified.
     */
    private void showAddresses(final List<AddressListEntity> list) {
        if (adapter == null) {
            adapter = new AddressListAdapter(context, list,
                    R.layout.recycler_item_my_address, (AddressPresenter) presenter, pickType == 1);

            rvMyAddress.setLayoutManager(createVerticalLayoutManager());

            EmptyWrapper emptyWrapper = new EmptyWrapper(context, adapter) {
                @Override
                public void onBindEmptyView(View view) {
                    TextView tvEmptyTitle = view.findViewById(R.id.tv_empty_title);
                    tvEmptyTitle.setText("还没有地址哦");
                }
            };
            emptyWrapper.setEmptyView(R.layout.view_loading_data_empty);
            loadMoreWrapper = createLoadMoreWrapper(emptyWrapper, rvMyAddress);
            rvMyAddress.setAdapter(loadMoreWrapper);
            adapter.setOnItemClickListener(new AddressEventDispatcher(this, 0));
        } else {
            loadMoreWrapper.notifyDataSetChanged();
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return new AddressPresenter(context, this);
    }

    @Override
    protected void onLoadMore() {
        // Append mode is set before the request so that the callback adds the page's rows to the
        // list instead of replacing it.
        loadingMore = true;
        String message = "正在加载第: " + page + "页数据.........";
        ((AddressPresenter) presenter).loadAddressList(UserDataHelper.currentUserId(), page, addressType);
    }

    /**
     * Static entry for outside listeners; opens the edit screen prefilled with the item. The view
     * argument is unused.
     */
    public static void startEditAddress(MyAddressFragment fragment, AddressListEntity item, View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("address_details", item);
        bundle.putInt("address_type", fragment.addressType);
        fragment.start(AddressEditFragment.newInstance(bundle));
    }

    public static void startAddAddress(MyAddressFragment fragment, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("address_type", fragment.addressType);
        fragment.start(AddressEditFragment.newInstance(bundle));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, so titleBar, rvMyAddress and prLayout are null after this
        // point.
        unbinder.unbind();
    }


    protected void refresh() {
        // Switching back to replace mode at page 1 makes the next result overwrite the list rather
        // than extend it.
        loadingMore = false;
        page = 1;
        ((AddressPresenter) presenter).loadAddressList(UserDataHelper.currentUserId(), page, addressType);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible, the spinner is shown and page 1 is reloaded, so
        // edits made on screens started from here appear on return.
        prLayout.setRefreshing(true);
        refresh();
    }

    public static void onItemClick(MyAddressFragment fragment, View view, int position) {
        AddressListEntity addressListEntity = (AddressListEntity) fragment.adapter.getItem(position);
        // An address without a latitude cannot be used on the map. A dialog offers to edit it
        // through OrderActionClickListener instead of selecting it.
        if (addressListEntity.getLat() == null) {
            AlertDialog2 alertDialog = new AlertDialog2(fragment.getContext());
            alertDialog.createDialog();
            alertDialog.setTitle("提示");
            alertDialog.setMessage("地图功能更新，请重新定位！");
            alertDialog.setNegativeButton(fragment.getString(R.string.cancel), null);
            alertDialog.setPositiveButton("修改", new OrderActionClickListener(fragment, addressListEntity, 7));
            alertDialog.show();
            return;
        }
        if (fragment.pickType == 1) {
            // The check is skipped for address type 2 or when the current area id is 0. Otherwise
            // the area id must equal either the address's area id or its city id. Example: current
            // area 5, address area 7 and city 5 passes; with city 9 it shows the out-of-range
            // toast.
            if (fragment.addressType != 2 && AppConfig.getLocationBean().getCityAreaId() != 0 &&
                    (AppConfig.getLocationBean().getCityAreaId() != addressListEntity.getAreaId()
                            && AppConfig.getLocationBean().getCityAreaId() != addressListEntity.getCityId())) {
                UiHelper.showToast(fragment.context, "地址超出配送范围");
                return;
            }
            //返回结果
            Bundle bundle = new Bundle();
            bundle.putParcelable("address", addressListEntity);
            // Bundle.getInt yields 0 when "goUpstairs" or "skuid" was not passed in, so the caller
            // always receives both keys.
            bundle.putInt("goUpstairs", fragment.getArguments().getInt("goUpstairs"));
            bundle.putInt("skuid", fragment.getArguments().getInt("skuid"));
            fragment.setFragmentResult(RESULT_OK, bundle);
            fragment.pop();
        }
    }


    @Override
    public void onListFailed(String message) {
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);
        // A null message falls back to a fixed failure text.
        UiHelper.showToast(context, message == null ? "获取地址列表失败!" : message);
    }

    @Override
    public void onSaveSuccess() {

    }


    @Override
    public void onSaveFailed(String message) {

    }


    @Override
    public void onFetchSuccess() {
        // The toast and flag treat this as the end of a delete started by onLocalAddressSaved.
        activity.dismissLoading();
        UiHelper.showToast(context, "删除成功");
        //删除地址成功
        reloadOnNextLoad = true;
        prLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onFetchFailed(String message) {
        activity.dismissLoading();
        UiHelper.showToast(context, message == null ? "删除失败，请重试!" : message);
    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onUpdateFailed(String message) {

    }

    /**
     * This callback starts deleting the given address by id. The outcome arrives in onFetchSuccess
     * or onFetchFailed, which close the activity dialog.
     */
    @Override
    public void onLocalAddressSaved(AddressListEntity result) {
        // Shows a blocking loading dialog before the request, and onFetchSuccess or onFetchFailed
        // later dismisses it.
        activity.showLoading("删除中...");
        ((AddressPresenter) presenter).fetchAddress(result.getId());
    }

    @Override
    public void onLocalAddressRemoved(AddressListEntity result) {
        // Opens the edit screen prefilled with the given address and the current address type.
        Bundle bundle = new Bundle();
        bundle.putParcelable("address_details", result);
        bundle.putInt("address_type", addressType);
        start(AddressEditFragment.newInstance(bundle));
    }

    @Override
    public void onAddressListLoaded(MultiPageEntity<AddressListEntity> addressPageEntity) {
        // Only a non-cached result stops the spinner; a cache hit leaves it showing.
        if (!addressPageEntity.isCache()) {
            prLayout.setRefreshing(false);
        }
        List<AddressListEntity> list = addressPageEntity.getList();
        if (ListUtils.isNotEmpty(list)) {
            // The page counter moves only when rows arrive, so an empty page leaves it unchanged.
            page = addressPageEntity.getLoadMorePage();
            if (loadingMore) {
                addresses.addAll(list);
            } else {
                // A replace-mode load clears and refills the shared list in place, then shows the
                // load-more footer again.
                if (addresses != null) {
                    addresses.clear();
                    addresses.addAll(list);
                }
                showLoadMoreFooter(loadMoreWrapper);
            }
            showAddresses(addresses);
        } else {
            // An empty page during load-more shows the end-of-list footer.
            if (loadingMore) {
                showEmptyFooter(loadMoreWrapper);
            } else {
                // An empty replace-mode result clears the list only when page is 2 and a delete
                // set reloadOnNextLoad, and that flag is then reset. In every other case the
                // existing rows are shown unchanged.
                if (page == 2 && !loadingMore && reloadOnNextLoad) {
                    addresses.clear();
                    reloadOnNextLoad = false;
                    showAddresses(addresses);
                } else {
                    showAddresses(addresses);
                }
            }
        }
    }

    @Override
    public void onNoNetwork() {
        // Besides stopping the spinner and showing the failed footer, this also dismisses any
        // activity loading dialog that is open.
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);
        activity.dismissLoading();
        UiHelper.showNetworkError(activity);
    }

    @Override
    public void onRequestError() {
        prLayout.setRefreshing(false);
        showLoadFailedFooter(loadMoreWrapper);
        activity.dismissLoading();

    }

}
