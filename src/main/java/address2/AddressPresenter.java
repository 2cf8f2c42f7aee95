/*
 * Issues the address requests for an AddressView and turns each outcome into a single view
 * callback. Fetch, save and update each call the API service, compose IoSchedulerTransformer and
 * subscribe an ApiObserver. That observer sends a thrown error to handleError, a server error
 * message to the matching failure callback, and success to the matching success callback. The list
 * load goes through CacheSource with a string key and adjusts the page before handing it over. The
 * two local methods make no request. Every subscription is registered through addDisposable.
 */
package address2;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import app.cache.CacheSource;
import app.net.ApiClient;
import app.net.ApiObserver;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.AddressListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;

public class AddressPresenter extends BasePresenter<AddressView> {

    public AddressPresenter(Context context, AddressView addressView) {
        super(context, addressView);
    }

    /**
     * The response body is discarded; success only triggers onFetchSuccess.
     */
    public void fetchAddress(int addressId) {
        addDisposable(ApiClient.getApiService()
                .fetchAddress(addressId)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {

                    @Override
                    public void onFailure(Throwable th) {
                        AddressPresenter.this.handleError(th);
                    }

                    @Override
                    public void onApiError(String message, String code) {
                        AddressPresenter.this.view.onFetchFailed(message);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        AddressPresenter.this.view.onFetchSuccess();
                    }
                }));
    }

    /**
     * All arguments are forwarded unchanged and in the same order to addAddress. Nothing is
     * validated here, so empty strings or zero ids reach the request as given.
     */
    public void saveAddress(String name,
                            String mobile,
                            String zipCode,
                            int currProvinceId,
                            int currCityId,
                            int currAreaId,
                            String cityName,
                            String areaName,
                            String address,
                            int isDefault,
                            int customerId,
                            double longitude,
                            double latitude,
                            String addressDetail) {
        addDisposable(ApiClient.getApiService()
                .addAddress(name,
                        mobile,
                        zipCode,
                        currProvinceId,
                        currCityId,
                        currAreaId,
                        cityName,
                        areaName,
                        address,
                        isDefault,
                        customerId,
                        longitude,
                        latitude,
                        addressDetail)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {

                    @Override
                    public void onFailure(Throwable th) {
                        AddressPresenter.this.handleError(th);
                    }

                    @Override
                    public void onApiError(String message, String code) {
                        AddressPresenter.this.view.onSaveFailed(message);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        AddressPresenter.this.view.onSaveSuccess();
                    }
                }));
    }

    /**
     * Makes no request: the entity goes straight to the view, and any change to the local list is
     * left to the view.
     */
    public void saveAddressLocally(AddressListEntity addressListEntity) {
        view.onLocalAddressSaved(addressListEntity);
    }

    public void loadAddressList(String userId, int pageNo, int addressType) {
        // The same string is the cache key for CacheSource and is also passed to the observer, so
        // calls with equal userId, pageNo and addressType share cached data. For example, userId
        // "7", page 2 and type 1 give getUserAddressList?userId=7&pageNO=2&addressType=1.
        String format = String.format("getUserAddressList?userId=%1$s&pageNO=%2$s&addressType=%3$s", userId, pageNo, addressType);
        addDisposable(CacheSource.fetchWithCache(
                format,
                new TypeToken<HttpResult<MultiPageEntity<AddressListEntity>>>() {
                }.getType(),
                ApiClient.getApiService()
                        .getUserAddressList(userId, pageNo, addressType))
                .subscribeWith(new ApiObserver(pageNo == 1, format) {

                    @Override
                    public void onFailure(Throwable th) {
                        AddressPresenter.this.handleError(th);
                    }

                    @Override
                    public void onApiError(String message, String code) {
                        AddressPresenter.this.view.onListFailed(message);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        MultiPageEntity page = (MultiPageEntity) o;
                        // A null page, which onDataReceived can forward, is reported as a list
                        // failure with a fixed message instead of being passed to the view.
                        if (page == null) {
                            AddressPresenter.this.view.onListFailed("data is empty");
                            return;
                        }
                        // When the server marks this as the last page and the requested page lies
                        // beyond it, the list is cleared, so the view receives no items. For
                        // example, lastPage 3 with pageNo 4 gives a null list, while pageNo 3
                        // keeps its items.
                        if (page.isIsLastPage()
                                && pageNo > page.getLastPage()) {
                            page.setList(null);
                        }
                        if (AddressPresenter.this.view != null) {
                            AddressPresenter.this.view.onAddressListLoaded(page);
                        }
                    }

                    @Override
                    public void onDataReceived(Object data, boolean fromCache) {
                        // Tags the page with whether it came from cache before the shared success
                        // path runs. A null result skips the tagging, and onSuccess then reports
                        // the failure.
                        MultiPageEntity addressListResult = (MultiPageEntity) data;
                        if (addressListResult != null) {
                            addressListResult.setCache(fromCache);
                        }
                        onSuccess(addressListResult);
                    }
                }));
    }

    /**
     * Arguments are forwarded in order to updateAddress. As with fetch, the response body is
     * ignored and only onUpdateSuccess is called.
     */
    public void updateAddress(String userId,
                              int addressId,
                              String name,
                              String mobile,
                              int currProvinceId,
                              int currCityId,
                              int currAreaId,
                              String province,
                              String city,
                              String area,
                              int isDefault,
                              double longitude,
                              double latitude,
                              String lastLocation) {
        addDisposable(ApiClient.getApiService()
                .updateAddress(userId,
                        addressId,
                        name,
                        mobile,
                        currProvinceId,
                        currCityId,
                        currAreaId,
                        province,
                        city,
                        area,
                        isDefault,
                        longitude,
                        latitude,
                        lastLocation)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {

                    @Override
                    public void onFailure(Throwable th) {
                        AddressPresenter.this.handleError(th);
                    }

                    @Override
                    public void onApiError(String message, String code) {
                        AddressPresenter.this.view.onUpdateFailed(message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        AddressPresenter.this.view.onUpdateSuccess();
                    }
                }));
    }

    /**
     * Like saveAddressLocally, this makes no request; the entity goes to the view for removal.
     */
    public void deleteAddressLocally(AddressListEntity addressListEntity) {
        view.onLocalAddressRemoved(addressListEntity);
    }
}
