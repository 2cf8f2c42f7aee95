/*
 * Picks a per-request cache strategy from the request's OkGo cache mode and runs it. The
 * constructor maps each of five cache modes to its own strategy object. A strategy already set on
 * the request overrides that choice, and construction fails if neither yields one. execute then
 * prepares the chosen strategy and hands it the callback.
 */
package app.cache2;

import com.lzy.okgo.request.base.Request;

import java.util.Objects;

import app.cache2.policy.AreaSelectListener;
import app.cache2.policy.CameraPermissionCallback2;
import app.cache2.policy.GoodsDetailView;
import app.cache2.policy.PhotoItemClickListener;
import app.cache2.policy.StoragePermissionCallback;
import app.cache2.policy.SubmitUploadSubscriber;
import app.cache2.policy.UploadObserver;
import callback.AlbumClickListener;

/**
 * 缓存策略处理器
 *
 * @param <T> 响应类型参数
 */
public class CachePolicyHandler<T> implements CachePolicy<T> {
    private Request<T, ? extends Request> request;
    private SubmitUploadSubscriber<T> policy;

    public CachePolicyHandler(Request<T, ? extends Request> request) {
        policy = null;

        this.request = request;

        switch (request.getCacheMode()) {
            case DEFAULT:
                policy = new AreaSelectListener<T>(this.request);
                break;
            case NO_CACHE:
                policy = new StoragePermissionCallback<T>(this.request);
                break;
            case IF_NONE_CACHE_REQUEST:
                policy = new UploadObserver<T>(this.request);
                break;
            case FIRST_CACHE_THEN_REQUEST:
                policy = new CameraPermissionCallback2<T>(this.request);
                break;
            case REQUEST_FAILED_READ_CACHE:
                policy = new PhotoItemClickListener<T>(this.request);
                break;
            default:
                break;
        }

        // A strategy set on the request wins over the mode-based one, so a mode outside the five
        // cases still works when the request carries its own strategy.
        if (this.request.getCachePolicy() != null) {
            policy = this.request.getCachePolicy();
        }

        policy = Objects.requireNonNull(policy, "policy == null");
    }

    public void execute(AlbumClickListener<T> callback) {
        ((GoodsDetailView) policy).prepare();
        policy.execute(null, callback);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is built from the same request, so its strategy is chosen afresh rather than
        // shared with this handler.
        return new CachePolicyHandler<T>(request);
    }
}
