/*
 * Loads one page of notices and shows it through a NoticeView. The request goes through
 * CacheSource.fetchWithCache under a key made of createTime and the page number. The ApiObserver
 * sends Throwables to handleError, and server errors and null data to showError. Pages go to
 * showNoticeList after each is tagged with whether it came from the cache.
 */
package notice;

import android.content.Context;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.google.gson.reflect.TypeToken;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.NoticeListEntity;

import app.cache.CacheSource;

import app.net.ApiClient;
import app.net.ApiObserver;

public class NoticePresenter extends BasePresenter<NoticeView> {
    public NoticePresenter(Context context, NoticeView view) {
        super(context, view);
    }

    public void loadNoticeList(String createTime, int pageNO) {
        // E.g. createTime "0" and pageNO 2 give the key "getNewsList?createTime=0&pageNO=2", and
        // only page 1 passes true to the observer.
        final String key = String.format("getNewsList?createTime=%1$s&pageNO=%2$s", createTime, pageNO);
        addDisposable(CacheSource.fetchWithCache(key, new TypeToken<HttpResult<MultiPageEntity<NoticeListEntity>>>() {
                        }.getType(),
                        ApiClient.getApiService().getNewsList(createTime, pageNO))
                .subscribeWith(new ApiObserver<MultiPageEntity<NoticeListEntity>>(pageNO == 1, key) {
            @Override
            public void onFailure(Throwable e) {
                handleError(e);
            }

            @Override
            public void onApiError(String msg, String code) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(MultiPageEntity<NoticeListEntity> data) {
                if (data == null) {
                    view.showError("data is empty");
                    return;
                }
                // a page past the last one carries no items
                if (data.isIsLastPage() && pageNO > data.getLastPage()) {
                    // With lastPage 3 and isLastPage set, a request for page 4 reaches the view
                    // with a null list.
                    data.setList(null);
                }
                view.showNoticeList(data);
            }

            @Override
            public void onDataReceived(MultiPageEntity<NoticeListEntity> data, boolean fromCache) {
                if (data != null) {
                    data.setCache(fromCache);
                }
                onSuccess(data);
            }
        }));
    }
}
