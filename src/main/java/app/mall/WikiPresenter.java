/*
 * Loads wiki article pages and wiki labels and reports them to a WikiView. Each request goes
 * through CacheSource.fetchWithCache, keyed by a request string and a Gson type, and each
 * subscription is registered with addDisposable. For article pages, onDataReceived marks whether
 * the data came from the cache and then calls onSuccess. onSuccess rejects null data and blanks
 * the list for pages past the last page before handing the result to the view.
 */
package app.mall;

import com.google.gson.reflect.TypeToken;

import android.content.Context;

import com.garretro.hm.hmyouzhu.base.BasePresenter;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.model.MultiPageEntity;
import com.garretro.hm.hmyouzhu.model.WikiLabelEntity;
import com.garretro.hm.hmyouzhu.model.WikiListEntity;

import java.lang.reflect.Type;
import java.util.List;

import app.cache.CacheSource;

import app.net.ApiClient;

import app.toast.Logger2;

import app.net.ApiObserver;

public class WikiPresenter extends BasePresenter<WikiView> {

    public WikiPresenter(Context context, WikiView view) {
        super(context, view);
    }

    public void loadWikiList(final String finalWikiType, final  String finalClassId, final  String finalKeyword,final int pageNO){
        String address = "getWikiList?wikiType=%1$s&classId=%2$s&keyword=%3$s&pageNO=%4$s";
        // This string is the cache key. For example, type "1", class "2", keyword "tile" and page
        // 3 give "getWikiList?wikiType=1&classId=2&keyword=tile&pageNO=3", so each filter and page
        // combination is cached separately.
        final String format = String.format(address, finalWikiType, finalClassId, finalKeyword, pageNO);

        Logger2.logWarn("装修百科："+format);

        // The anonymous TypeToken subclass keeps the full nested generic type, so the cache can
        // rebuild HttpResult<MultiPageEntity<WikiListEntity>>.
        Type type = new TypeToken<HttpResult<MultiPageEntity<WikiListEntity>>>() {
        }.getType();

        addDisposable(CacheSource.fetchWithCache(format,type,
                ApiClient.getApiService().getWikiList(
                        finalWikiType,finalClassId,finalKeyword,pageNO

                )
        ).subscribeWith(new ApiObserver(pageNO == 1,format) {
            @Override
            public void onDataReceived(Object t, boolean cached) {
                MultiPageEntity entity = ((MultiPageEntity) t);
                if (entity != null) {
                    // The flag lets the view tell cached pages from fresh ones.
                    entity.setCache(cached);
                }
                onSuccess(entity);
            }

            @Override
            public void onFailure(Throwable e) {
                handleError(e);
            }

            @Override
            public void onApiError(String code, String message) {
                // Only the code reaches the view. The message is dropped.
                view.showWikiError(code);
            }

            @Override
            public void onSuccess(Object t) {
                MultiPageEntity multi = (MultiPageEntity) t;
                // Null data is reported as an error with fixed text and never reaches
                // showWikiPage.
                if(  multi == null){
                    view.showWikiError("data is empty");
                    return;
                }
                // A page past the server's last page gets no rows. With lastPage 4, requesting
                // page 5 sets the list to null, while page 4 keeps its list.
                if (multi.isIsLastPage()&&pageNO > multi.getLastPage()) {
                    multi.setList(null);
                }
                view.showWikiPage(multi);
            }
        }));
    }

    public void loadWikiLabels(){
        // The request has no parameters, so this fixed key gives one shared cache entry.
        String format = "getWikiLabelList";
        Type type = new TypeToken<HttpResult<List<WikiLabelEntity>>>() {
        }.getType();

        addDisposable(CacheSource.fetchWithCache(format,type,
                ApiClient.getApiService().getWikiLabelList(
                )
        ).subscribeWith(new ApiObserver(true,format) {

            @Override
            public void onFailure(Throwable e) {
                // Failures here are only printed, and the view is not told. API errors, by
                // contrast, reach showLabelError.
                e.printStackTrace();
            }

            @Override
            public void onApiError(String code, String message) {
                view.showLabelError(code);
            }

            @Override
            public void onSuccess(Object t) {
                List<WikiLabelEntity> labelList = (List<WikiLabelEntity>) t;
                view.showLabels(labelList);
            }
        }));
    }
}
