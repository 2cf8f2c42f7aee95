/*
 * Holds app-wide HTTP settings and one shared OkHttpClient, created once on the first getInstance
 * call. The private constructor fixes the defaults: three retries, a cache time of -1, no caching
 * and a main-thread Handler. It also builds a client whose interceptors first attach the user's
 * token and then log full bodies. The getters only read these fields, and no method here changes
 * them after construction.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.util3.UserPrefs;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Http配置类
 *
 */
public class HttpConfig {
    private Handler handler;
    private int retryCount;
    private long cacheTime;
    private CacheMode cacheModeDefault;
    private OkHttpClient okHttpClient;

    /**
     * 单例封装类
     */
    private static class SingletonHolder {
        /**
         * The JVM initialises this holder when getInstance first touches it, which gives lazy,
         * thread-safe creation without explicit locking.
         */
        private static HttpConfig instance = new HttpConfig();
    }

    private HttpConfig() {
        // Bound to the main looper, so work posted through it runs on the UI thread whichever
        // thread first calls getInstance.
        handler = new Handler(Looper.getMainLooper());
        retryCount = 3; //默认错误重连接次数为3次
        cacheTime = -1;  //默认缓存的时间
        cacheModeDefault = CacheMode.NO_CACHE; //默认的缓存使用模式

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The signed-in user's token goes out as the header "token", except on requests marked
        // with the header useToken:false (ApiService), which is taken off before sending.
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder newRequest = request.newBuilder().removeHeader("useToken");
            String token = UserPrefs.getInstance().getToken();
            // For example, a header useToken:false yields a request with neither header, while a
            // missing header and a stored token abc yields token: abc.
            if (!"false".equals(request.header("useToken")) && !TextUtils.isEmpty(token)) {
                newRequest.header("token", token);
            }
            return chain.proceed(newRequest.build());
        });

        // Added after the token interceptor, so the logged request already carries the token
        // header and no longer has the useToken header.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY); //log打印级别
        loggingInterceptor.setColorLevel(Level.INFO); //log颜色级别
        builder.addInterceptor(loggingInterceptor);

        //set timeout
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

        okHttpClient = builder.build();
    }

    /**
     * 获取单例实例对象
     *
     * @return 返回单例对象
     */
    public static HttpConfig getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 获取缓存模块
     *
     * @return 缓存模式
     */
    public CacheMode getCacheMode() {
        return cacheModeDefault;
    }

    /**
     * 获取缓存时间
     *
     * @return 缓存时间
     */
    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * 获取Handler
     *
     * @return Handler
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * 获取重试次数
     *
     * @return 重试次数
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * 获取OkHttpClient对象
     *
     * @return OkHttpClient
     */
    public OkHttpClient getOkHttpClient() {
        Objects.requireNonNull(okHttpClient, "please call OkGo.getInstance().setOkHttpClient() first in application!");
        return okHttpClient;
    }
}
