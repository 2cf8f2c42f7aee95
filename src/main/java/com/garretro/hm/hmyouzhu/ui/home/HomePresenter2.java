/*
 * Presenter for the home view. Each method starts one request through ApiClient. loadGoodsPage and
 * loadHomeConfig hand results and errors to the view through ApiSubscriber callbacks. Banners and
 * brand shops go through CacheSource under a string key, and their ApiObserver subscriptions are
 * registered with addDisposable. loadHomeConfig also writes to MarketCache and can post an
 * EventBus event. handleScanResult needs no network: it turns a scanned link into a goods-detail
 * fragment for the view, or shows a toast.
 */
package com.garretro.hm.hmyouzhu.ui.home;

import android.content.Context;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.http.MessageException;
import com.garretro.hm.hmyouzhu.model.BrandShopEntity;
import com.garretro.hm.hmyouzhu.model.HomeBannerEntity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.ui.goods.GoodsDetailFragment_;
import com.garretro.hm.hmyouzhu.ui.home.bean.ImageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import app.cache.CacheSource;
import app.mall.HomeView;
import app.mall.ListSizeConsumer;
import app.net.ApiClient;
import app.net.ApiObserver;
import app.net.ApiSubscriber;
import app.toast.Logger2;
import app.toast.UiHelper;
import app.util3.MarketCache;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter2 extends BasePresenter<HomeView> {

	/**
	 * Only loadFirstPage writes this field, resetting it to 1; loadGoodsPage takes its page from
	 * the caller and does not advance it.
	 */
	int pageNo = 1;

	public HomePresenter2( Context context, HomeView view)
	{
		super(context, view);
	}

	public void loadFirstPage(String expansionArea) {
		this.pageNo = 1;
		this.loadGoodsPage( expansionArea, 1);
	}

	/**
	 * Requests one page of goods for the given area, subscribing on the io scheduler and observing
	 * on the main thread. On success it unwraps HttpResult.getData() into a MultiPageEntity for
	 * showNiceGoods. Server message errors go to showHomeError.
	 */
	public void loadGoodsPage(String expansionArea, int page) {
		ApiClient.getApiService().listNiceGoods(expansionArea,  page).subscribeOn( Schedulers.io()).observeOn( AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber() {
			@Override
			public void onSuccess(Object data) {
				MultiPageEntity multiPageEntity = (MultiPageEntity) ((HttpResult) data).getData();
				if (view != null) {
					view.showNiceGoods( multiPageEntity);
				}
			}

			@Override
			public boolean onMessageError(MessageException messageException) {
				if (view != null) {
					view.showHomeError( messageException.getMsg());
				}
				return true;
			}
		});
	}

	public void loadBanners() {
		// The anonymous TypeToken keeps the full generic type so cached data can be read back
		// as HttpResult<List<HomeBannerEntity>>. The cache and the observer use the same key
		// string.
		addDisposable(CacheSource.fetchWithCache("getHomeBannerList", new TypeToken<HttpResult<List<HomeBannerEntity>>>() {}.getType(), ApiClient.getApiService().getHomeBannerList()).subscribeWith(new ApiObserver( true, "getHomeBannerList") {
			@Override
			public void onSuccess(Object data) {
				// Unlike the ApiSubscriber callbacks in this class, this observer receives the
				// payload already unwrapped, so data is cast straight to the list rather than to
				// HttpResult.
				List list = (List) data;
				view.showBanners( list);
			}

			@Override
			public void onFailure(Throwable th) {
				handleError( th);
			}

			@Override
			public void onApiError(String code, String message) {
				view.showBannerError( code);
			}
		}));
	}

	/**
	 * On success, shows the config image, then stores its goUpstairs id list and materials in
	 * MarketCache. Nothing here runs when the view is null, including the cache writes.
	 */
	public void loadHomeConfig() {
		ApiClient.getApiService().getHomeConfig().compose( new IoSchedulerTransformer<>()).subscribe(new ApiSubscriber() {
			@Override
			public void onSuccess(Object data) {
				HttpResult result = (HttpResult) data;
				if (view != null) {
					view.showImage( (ImageBean) result.getData());
					ImageBean imageBean = (ImageBean) result.getData();
					List<Integer> goUpstairs = imageBean.getGoUpstairs();
					MarketCache.getInstance().saveIdListByKey( "goUpstairs", goUpstairs);
					MarketCache.getInstance().writeObject( "materials", imageBean.getMaterials());
					// The "init_province" event is posted only when the cached address value
					// differs from the one just received; the new value is stored first, so a
					// repeat of the same config posts nothing.
					if (!MarketCache.getAdv().equals(imageBean.getAddressV())) {
						MarketCache.setAdv(imageBean.getAddressV());
						EventBus.getDefault().post("init_province");
					}
				}
			}
		});
	}

	public void loadBrandShops(String str) {
		// Same cache-then-network pattern as loadBanners, keyed by "getHomeBrandShop".
		// ListSizeConsumer sees each emitted item before the observer does.
		addDisposable(CacheSource.fetchWithCache("getHomeBrandShop", new TypeToken<HttpResult<MultiPageEntity<BrandShopEntity>>>() {}.getType(), ApiClient.getApiService().getHomeBrandShop(str)).doOnNext(ListSizeConsumer.INSTANCE).subscribeWith(new ApiObserver( true, "getHomeBrandShop") {
			@Override
			public void onSuccess(Object data) {
				MultiPageEntity multiPageEntity = (MultiPageEntity) data;
				Logger2.logWarn("获取首页品牌馆成功>>>" + multiPageEntity);
				// A null page is routed to onApiError, which only logs, so the view keeps whatever
				// brand shops it already shows.
				if (multiPageEntity == null) {
					onApiError("data is empty", "");
				} else {
					view.showBrandShops( multiPageEntity.getList());
				}
			}

			@Override
			public void onDataReceived(Object data, boolean isOfflineDate) {
				MultiPageEntity multiPageEntity = (MultiPageEntity) data;
				Logger2.logWarn("获取首页品牌馆成功0>>>" + multiPageEntity);
				if (multiPageEntity == null) {
					onApiError("data is empty", "");
				} else {
					view.showBrandShops( multiPageEntity.getList());
				}
			}

			@Override
			public void onApiError(String code, String message) {
				Logger2.logWarn("获取首页品牌馆失败>>>" + code);
			}

			@Override
			public void onFailure(Throwable th) {
				Logger2.logWarn("获取首页品牌馆失败>>>" + android.util.Log.getStackTraceString(th));
			}
		}));
	}

	/**
	 * Accepts only http or https links. A link containing "goods-detail" is parsed for type, id
	 * and offlineMerchants and opens the goods detail with request code 2. Any other web link gets
	 * the not-found toast, and any other text gets the invalid-code toast.
	 */
	public void handleScanResult(String url) {
		if (url.startsWith("http://") || url.startsWith("https://")) {
			if (url.contains("goods-detail")) {
				try {
					// Parse the query parameters of the scanned goods link
					String[] params = url.split("\\?")[1].split("&");
					Map paramMap = new ArrayMap();
					for (String param : params) {
						// A parameter with no "=", or a URL with no "?", throws
						// ArrayIndexOutOfBoundsException here, and the catch below turns that into
						// the invalid-code toast.
						String[] keyValue = param.split("=");
						paramMap.put(keyValue[0], keyValue[1]);
					}
					int i = 1;
					String type = (String) paramMap.get("type");
					String goodsId = (String) paramMap.get("id");
					// This static is written before type and id are checked, so it keeps the
					// scanned value, possibly null, even when the code is then rejected.
					GoodsDetailFragment_.offlineMerchants = (String) paramMap.get("offlineMerchants");
					if (type == null || goodsId == null) {
						UiHelper.showToast(context, "无效的二维码");
						return;
					}
					// A non-numeric type or id throws NumberFormatException, which also ends in
					// the invalid-code toast.
					int parsedType = Integer.parseInt(type);
					int parseInt = Integer.parseInt(goodsId);
					Bundle bundle = new Bundle();
					// Maps the scanned type onto the detail screen's type: type=1 gives 2, while
					// any other number, such as 3, gives i, which is 1.
					bundle.putInt("type", 1 == parsedType ? 2 : i);
					bundle.putInt( "goods_id", parseInt);
					if (view != null) {
						view.openFragment(GoodsDetailFragment_.newInstance( bundle), 2);
						return;
					}
					return;
				} catch (Exception e) {
					UiHelper.showToast(context, "无效的二维码");
					return;
				}
			}
			UiHelper.showToast(context, "该商品不存在或已下架");
			return;
		}
		UiHelper.showToast(context, "无效的二维码");
	}
}
