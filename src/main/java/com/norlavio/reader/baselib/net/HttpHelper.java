package com.norlavio.reader.baselib.net;

import android.text.TextUtils;

import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.net.api.BaseApi;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.DebugLog;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The reader's Retrofit client. Its server is the "test_url" setting when one is stored (the environment switch
 * writes it), else the app's base URL; read once, when the client is first built.
 */
public class HttpHelper {

    private static HttpHelper instance;
    private final Retrofit retrofit;

    private HttpHelper() {
        String url = SharedPreUtils.getInstance().getString("test_url");
        if (TextUtils.isEmpty(url)) {
            url = AppApplication.getApplication().getBaseURL();
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        OkHttpClient client = new OkHttpClient.Builder()
                // the user travels in a header too: some calls (the signed chapter request) send no user params
                .addInterceptor(chain -> chain.proceed(TextUtils.isEmpty(LoginManager.getToken()) ? chain.request()
                        : chain.request().newBuilder().header("token", LoginManager.getToken()).build()))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * A logged-in user's token is exchanged for a fresh one, which is saved; a guest has none to refresh.
     */
    public static void refreshToken() {
        if (TextUtils.isEmpty(LoginManager.getToken())) {
            return;
        }
        getInstance().create(BaseApi.class)
                .refreshToken(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                    String token = data.get("token");
                    if (!TextUtils.isEmpty(token)) {
                        LoginManager.saveToken(token);
                    }
                }, error -> DebugLog.e("refreshToken", String.valueOf(error.getMessage())));
    }
}
