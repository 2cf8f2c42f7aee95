/*
 * Base for presenters that drive a BaseView. It holds the context and the view, collects RxJava
 * subscriptions in a lazily created CompositeDisposable, and turns request failures into user
 * messages. MVPBaseFragment.onDestroyView disposes those subscriptions and nulls view, context and
 * disposables, after which handleError returns early.
 */
package com.garretro.hm.hmyouzhu.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.google.gson.JsonParseException;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.http.MessageException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.toast.AppHelpers;

import app.toast.UiHelper;

import okhttp3.MediaType;

import org.json.JSONException;

import retrofit2.HttpException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends BaseView> {

    public final String tag = getClass().getSimpleName();
    public Context context;
    public V view;
    /**
     * Null until the first addDisposable, so any reader must check for null.
     */
    protected CompositeDisposable disposables = null;

    public BasePresenter(Context ctx, V v) {
        MediaType.parse("application/x-www-form-urlencoded");
        context = ctx;
        view = v;
    }

    protected void addDisposable(Disposable d) {
        // A null Disposable is ignored rather than added.
        if (d == null) return;
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(d);
    }

    protected String getString2(@StringRes int id) {
        return context.getResources().getString(id);
    }

    /**
     * Does nothing once the view is detached. The AppHelpers.isNetworkConnected check decides between an error toast
     * and onNoNetwork.
     */
    public void handleError(Throwable e) {
        if (view == null) return;
        if (AppHelpers.isNetworkConnected(context)) {
            // A MessageException with a non-empty message shows only that message as a toast;
            // onRequestError is not called in that case.
            if (e instanceof MessageException) {
                MessageException me = (MessageException) e;
                if (!TextUtils.isEmpty(me.getMsg())) {
                    UiHelper.showToast(context, me.getMsg());
                    return;
                }
            }
            // Every other error reaches the view's onRequestError before a toast chosen by
            // exception type. For example, a SocketTimeoutException gives the server-timeout text,
            // and an HttpException shares the data-unavailable text with JSON parse errors.
            e.printStackTrace();
            view.onRequestError();
            if (e instanceof SocketTimeoutException) {
                UiHelper.showToast(context, getString2(R.string.message_server_timeout));
            } else if (e instanceof JsonParseException || e instanceof JSONException) {
                // 服务器数据异常
                UiHelper.showToast(context, getString2(R.string.message_data_unavailable));
            } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
                // 网络未打通
                UiHelper.showToast(context, getString2(R.string.message_network_un_smooth));
            } else if (e instanceof HttpException) {
                // 服务器异常
                UiHelper.showToast(context, getString2(R.string.message_data_unavailable));
            } else {
                UiHelper.showToast(context, getString2(R.string.message_server_unavailable));
            }
        } else {
            // Without a connection the exception type is ignored and only onNoNetwork runs.
            view.onNoNetwork();
        }
    }


}
