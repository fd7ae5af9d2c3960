/*
 * Builds one Retrofit per base URL over an OkHttpClient with 20-second connect, read and write
 * timeouts. Bodies are converted with the shared Gson from Utils, and call results are adapted to
 * RxJava 3 types. Services for the host come from create.
 */
package me.goldze.mvvmhabit.network;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.Utils;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Retrofit for one API host: Gson bodies, RxJava 3 call results, and the given interceptors on
 * every request.
 */
public class RetrofitClient {
    private static final int TIMEOUT_SECONDS = 20;

    private final String baseUrl;
    private final Retrofit retrofit;

    public RetrofitClient(String baseUrl, Interceptor... interceptors) {
        this.baseUrl = baseUrl;
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Interceptors are added in the given order, which is the order they see each request.
        for (Interceptor interceptor : interceptors) {
            okHttp.addInterceptor(interceptor);
        }
        // Retrofit rejects a base URL whose path does not end in a slash, so the constructor
        // throws for one.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttp.build())
                .addConverterFactory(GsonConverterFactory.create(Utils.getGson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns a fresh implementation of the service interface on each call; callers can keep and
     * reuse it.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
