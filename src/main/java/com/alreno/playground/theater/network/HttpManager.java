package com.alreno.playground.theater.network;

import android.text.TextUtils;

import com.brimeto.base.property.PropertyUtils;
import com.trello.rxlifecycle4.LifecycleProvider;

import java.io.IOException;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import me.goldze.mvvmhabit.network.RetrofitClient;
import me.goldze.mvvmhabit.utils.MMKVUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The theater's connection to its server. The server address is the setting
 * {@link PropertyUtils#getApiTheaterUrl()}; every request carries the device id (header
 * "deviceId", made once and kept) and, once signed in, the token (header "token"). Without an
 * address set, every request fails with an IOException and nothing is sent.
 */
public class HttpManager {
    public static final String HEADER_TOKEN = "token";
    public static final String HEADER_DEVICE_ID = "deviceId";
    private static final String KEY_DEVICE_ID = "theater_device_id";
    /**
     * Stands in for the missing address so that a client can be built; RFC 2606 keeps ".invalid"
     * from ever resolving, and the interceptor fails the request before any connection.
     */
    private static final String UNCONFIGURED_BASE_URL = "http://theater-api-not-configured.invalid/";

    private static final HttpManager instance = new HttpManager();

    private RetrofitClient defaultClient;
    private String clientUrl;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return instance;
    }

    /**
     * The client for the address set now (made again when the setting changes).
     */
    public synchronized RetrofitClient getDefaultClient() {
        String url = PropertyUtils.getApiTheaterUrl();
        if (defaultClient == null || !url.equals(clientUrl)) {
            clientUrl = url;
            boolean configured = !TextUtils.isEmpty(url);
            String baseUrl = !configured ? UNCONFIGURED_BASE_URL : url.endsWith("/") ? url : url + "/";
            defaultClient = new RetrofitClient(baseUrl, new HeaderInterceptor(configured));
        }
        return defaultClient;
    }

    /**
     * The request made on a background thread with its answer delivered on the main thread, and
     * ended when the screen of the lifecycle provider (if any) is destroyed.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> execute(LifecycleProvider lifecycleProvider, Observable<T> observable) {
        Observable<T> request = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (lifecycleProvider != null) {
            request = request.compose(lifecycleProvider.<T>bindToLifecycle());
        }
        return request;
    }

    private static String deviceId() {
        MMKVUtils mmkv = MMKVUtils.getInstance();
        String id = mmkv.decodeString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            mmkv.encode(KEY_DEVICE_ID, id);
        }
        return id;
    }

    private static final class HeaderInterceptor implements Interceptor {
        private final boolean configured;

        HeaderInterceptor(boolean configured) {
            this.configured = configured;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            if (!configured) {
                throw new IOException("theater API address not configured ("
                        + PropertyUtils.apiTheaterUrlKey(PropertyUtils.environmentMap()) + ")");
            }
            Request.Builder request = chain.request().newBuilder()
                    .header(HEADER_DEVICE_ID, deviceId());
            String token = TheaterUserManager.INSTANCE.getToken();
            if (!TextUtils.isEmpty(token)) {
                request.header(HEADER_TOKEN, token);
            }
            return chain.proceed(request.build());
        }
    }
}
