package app.net;

import app.http.HttpConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService with Retrofit, Gson and the RxJava 2 call adapter over HttpConfig's
 * OkHttpClient. The base URL is the app's own server unless the system property hm.baseUrl names
 * another (e.g. http://127.0.0.1:8080/hmAPI/ for a local server); it must end with "/". With the
 * setting given, requests to full URLs of other hosts (@Url) go to that host as well.
 */
public class ApiClient {

    public static final String DEFAULT_BASE_URL = "http://api.shop.example/hmAPI/";

    private static ApiService apiService;
    private static String apiServiceUrl;

    public static String getBaseUrl() {
        return System.getProperty("hm.baseUrl", DEFAULT_BASE_URL);
    }

    /**
     * The service is built on first use and again only when the base URL setting has changed.
     */
    public static synchronized ApiService getApiService() {
        String baseUrl = getBaseUrl();
        if (apiService == null || !baseUrl.equals(apiServiceUrl)) {
            OkHttpClient client = HttpConfig.getInstance().getOkHttpClient();
            if (System.getProperty("hm.baseUrl") != null) {
                HttpUrl base = HttpUrl.get(baseUrl);
                client = client.newBuilder().addInterceptor(chain -> {
                    Request request = chain.request();
                    if (!request.url().host().equals(base.host()) || request.url().port() != base.port()) {
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
                    }
                    return chain.proceed(request);
                }).build();
            }
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiServiceUrl = baseUrl;
        }
        return apiService;
    }
}
