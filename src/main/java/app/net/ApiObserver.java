package app.net;

import app.cache.DiskCache;
import app.toast.GsonHolder;

import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.model.HttpResult;

import io.reactivex.observers.DisposableObserver;

/**
 * Observes one server call. A success code hands the data to onDataReceived with whether it came
 * from the cache, which by default passes it on to onSuccess; any other code goes to onApiError
 * with the server's message and code; a failure to get an answer goes to onFailure.
 * An expired login ("99") logs the user out to the login screen, and a login taken over on another
 * device ("70001") shows the conflict dialog, before onApiError.
 */
public abstract class ApiObserver<T> extends DisposableObserver<HttpResult<T>> {

    public static final String CODE_LOGIN_EXPIRED = "99";
    public static final String CODE_LOGIN_CONFLICT = "70001";

    private final boolean cache;
    private final String cacheKey;

    public ApiObserver() {
        this(false, null);
    }

    /**
     * With cache true, a fresh answer is stored under cacheKey (read back by CacheSource).
     */
    public ApiObserver(boolean cache, String cacheKey) {
        this.cache = cache;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (result.isSuccess()) {
            if (cache) {
                if (!result.isCache()) {
                    DiskCache.getInstance().writeResponse(cacheKey, GsonHolder.getGson().toJson(result));
                }
                onDataReceived(result.getData(), result.isCache());
            } else {
                onDataReceived(result.getData(), false);
            }
            return;
        }
        if (CODE_LOGIN_EXPIRED.equals(result.getCode())) {
            HMApplication.logout(HMApplication.getInstance(), null);
        } else if (CODE_LOGIN_CONFLICT.equals(result.getCode())) {
            HMApplication.getInstance().showLoginConflictDialog();
        }
        onApiError(result.getMsg(), result.getCode());
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public void onDataReceived(T data, boolean fromCache) {
        onSuccess(data);
    }

    public abstract void onSuccess(T data);

    public abstract void onApiError(String msg, String code);

    public abstract void onFailure(Throwable e);
}
