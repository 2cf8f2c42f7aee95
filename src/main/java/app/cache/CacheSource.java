/*
 * Builds a stream that first emits the response stored on disk for a URL and then the network
 * response, with both sources composed with the same IoSchedulerTransformer.
 */
package app.cache;

import com.garretro.hm.hmyouzhu.base.IoSchedulerTransformer;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class CacheSource {

    /**
     * 优先返回缓存，然后发起网络请求
     * 使用concat确保顺序
     *
     * @param url      接口路径
     * @param type     返回类型
     * @param netwrork 网络请求
     * @return Observable<HttpResult < T>>
     */
    public static <T> Observable<HttpResult<T>> fetchWithCache(String url, Type type,
                                                                Observable<HttpResult<T>> netwrork) {
        // 缓存读取 Observable
        Observable<HttpResult<T>> cache = Observable.create(
                new DelegatingCallback(url, type, 0));

        IoSchedulerTransformer transformer = new IoSchedulerTransformer<>();
        // concat subscribes to the network source only after the cache source completes, so a
        // cached result is always emitted first; on a cache miss the first source just completes.
        return Observable.concat(cache.compose(transformer), netwrork.compose(transformer));
    }
}
