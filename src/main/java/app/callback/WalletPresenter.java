/*
 * Runs the wallet's network requests and reports each outcome to a WalletView. Every method builds
 * an RxJava stream from ApiClient's service and subscribes an ApiObserver. The observer sends
 * Throwables to handleError and server-reported errors and successes to a matching pair of view
 * callbacks, and the subscription is registered with BasePresenter's addDisposable. The four list
 * loads (quality cards, bank cards, bills, points) go through CacheSource.fetchWithCache under a
 * key built from the request path and arguments. The other four calls reach the service directly
 * and are composed with IoSchedulerTransformer.
 */
package app.callback;

import android.content.Context;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.google.gson.reflect.TypeToken;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.BankCardEntity;
import com.garretro.hm.hmyouzhu.model.BillListEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.OrderPayEntity;
import com.garretro.hm.hmyouzhu.model.PointListEntity;
import com.garretro.hm.hmyouzhu.model.QualityCardEntity;

import java.util.List;

import app.net.ApiClient;
import app.net.ApiObserver;

import app.cache.CacheSource;

public class WalletPresenter extends BasePresenter<WalletView> {
    public WalletPresenter(Context context, WalletView view) {
        super(context, view);
    }

    public void loadQualityCards(String userId) {
        // The key mirrors the request, e.g. userId "42" gives "getQualityCardList?userId=42". The
        // same string names the cached copy and is handed to the observer.
        final String key = String.format("getQualityCardList?userId=%1$s", userId);
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpResult<List<QualityCardEntity>>, which erasure would otherwise lose, so cached JSON
        // can be read back as that type. The observer is given true and the key, whereas the paged
        // loads pass pageNO == 1 in that slot.
        addDisposable(CacheSource.fetchWithCache(key,
                        new TypeToken<HttpResult<List<QualityCardEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getQualityCardList(userId))
                .subscribeWith(new ApiObserver<List<QualityCardEntity>>(true, key) {
            @Override
            public void onFailure(Throwable e) {
                // Throwables go to handleError, while errors the server reports with a message and
                // code reach showQualityCardError below.
                handleError(e);
            }

            @Override
            public void onApiError(String msg, String code) {
                view.showQualityCardError(msg);
            }

            @Override
            public void onSuccess(List<QualityCardEntity> data) {
                view.showQualityCards(data);
            }
        }));
    }

    /**
     * Same flow as loadQualityCards, with its own cache key such as "getBankCardList?userId=42"
     * and the bank-card view callbacks.
     */
    public void loadBankCards(String userId) {
        final String key = String.format("getBankCardList?userId=%1$s", userId);
        addDisposable(CacheSource.fetchWithCache(key,
                        new TypeToken<HttpResult<List<BankCardEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getBankCardList(userId))
                .subscribeWith(new ApiObserver<List<BankCardEntity>>(true, key) {
            @Override
            public void onFailure(Throwable e) {
                handleError(e);
            }

            @Override
            public void onApiError(String msg, String code) {
                view.showBankCardError(msg);
            }

            @Override
            public void onSuccess(List<BankCardEntity> data) {
                view.showBankCards(data);
            }
        }));
    }

    /**
     * Not cached: the five fields go straight to the service, and the reply body is ignored. The
     * view only hears success or the server's message.
     */
    public void bindBankCard(String userId, String bankCardNo,
                             String userName, String phoneNo, String bankName) {
        addDisposable(ApiClient.getApiService().bindBankCard(userId, bankCardNo, userName, phoneNo, bankName)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        view.showBindCardError(msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        view.onBindCardSuccess();
                    }
                }));
    }

    public void loadBillList(String userId, int pageNO) {
        // Each page gets its own key, e.g. userId "42" and pageNO 3 give
        // "getBillList?userId=42&pageNO=3", and only page 1 passes true to the observer.
        final String key = String.format("getBillList?userId=%1$s&pageNO=%2$s", userId, pageNO);
        addDisposable(CacheSource.fetchWithCache(key,
                        new TypeToken<HttpResult<MultiPageEntity<BillListEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getBillList(userId, pageNO))
                .subscribeWith(new ApiObserver<MultiPageEntity<BillListEntity>>(pageNO == 1, key) {
            @Override
            public void onFailure(Throwable e) {
                handleError(e);
            }

            @Override
            public void onApiError(String msg, String code) {
                view.showBillError(msg);
            }

            @Override
            public void onSuccess(MultiPageEntity<BillListEntity> data) {
                // Null data, whether cached or fresh, is reported through showBillError rather
                // than shown.
                if (data == null) {
                    view.showBillError("data is empty");
                    return;
                }
                // a page past the last one carries no items
                if (data.isIsLastPage() && pageNO > data.getLastPage()) {
                    // E.g. with lastPage 5 and isLastPage true, a request for page 6 reaches the
                    // view with a null list, while page 5 keeps its items.
                    data.setList(null);
                }
                view.showBillList(data);
            }

            @Override
            public void onDataReceived(MultiPageEntity<BillListEntity> data, boolean fromCache) {
                if (data != null) {
                    data.setCache(fromCache);
                }
                onSuccess(data);
            }
        }));
    }

    /**
     * Mirrors loadBillList step for step, with the points endpoint, a key such as
     * "getPointList?userId=42&pageNO=1" and the point view callbacks.
     */
    public void loadPointList(String userId, int pageNO) {
        final String key = String.format("getPointList?userId=%1$s&pageNO=%2$s", userId, pageNO);
        addDisposable(CacheSource.fetchWithCache(key,
                        new TypeToken<HttpResult<MultiPageEntity<PointListEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getPointList(userId, pageNO))
                .subscribeWith(new ApiObserver<MultiPageEntity<PointListEntity>>(pageNO == 1, key) {
            @Override
            public void onFailure(Throwable e) {
                handleError(e);
            }

            @Override
            public void onApiError(String msg, String code) {
                view.showPointError(msg);
            }

            @Override
            public void onSuccess(MultiPageEntity<PointListEntity> data) {
                if (data == null) {
                    view.showPointError("data is empty");
                    return;
                }
                // a page past the last one carries no items
                if (data.isIsLastPage() && pageNO > data.getLastPage()) {
                    data.setList(null);
                }
                view.showPointList(data);
            }

            @Override
            public void onDataReceived(MultiPageEntity<PointListEntity> data, boolean fromCache) {
                if (data != null) {
                    data.setCache(fromCache);
                }
                onSuccess(data);
            }
        }));
    }

    /**
     * Sends the withdrawal through submitUserCash without caching, passing type on unchanged. The
     * reply body is dropped, so success reaches the view as onWithdrawSuccess with no data.
     */
    public void submitWithdraw(String userId, String money, String name,
                               int type, String cardNum, String bankName) {
        addDisposable(ApiClient.getApiService().submitUserCash(userId, money, name, type, cardNum, bankName)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        view.showWithdrawError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        view.onWithdrawSuccess();
                    }
                }));
    }

    public void verifyPayPassword(String userId, String points) {
        // The points to exchange go to the server as given. The view learns only pass or fail.
        addDisposable(ApiClient.getApiService()
                .changePoints(userId, points)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        // Any server rejection is shown through showPasswordError with its
                        // message; the code is not passed on.
                        view.showPasswordError(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        view.onPasswordSuccess();
                    }
                }));
    }


    /**
     * map(OrderPayMapper.INSTANCE) runs before compose and turns the raw reply into an
     * HttpResult<OrderPayEntity> holding either an Alipay string or WeChat Pay fields. The type
     * argument is captured by the observer and handed back as payType in onOrderCreated.
     */
    public void createRechargeOrder(String userId, String amount, int type) {
        addDisposable(ApiClient.getApiService()
                .createRechargeOrder(userId, amount, type)
                .map(OrderPayMapper.INSTANCE)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new ApiObserver<OrderPayEntity>() {
                    @Override
                    public void onFailure(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onApiError(String msg, String code) {
                        view.showOrderError(msg);
                    }

                    @Override
                    public void onSuccess(OrderPayEntity data) {
                        view.onOrderCreated(data, type);
                    }
                }));
    }

}
