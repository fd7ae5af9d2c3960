/*
 * Runs each download as an Rx callable on the io scheduler through one shared OkHttpClient. The
 * request executes synchronously there, and the body goes to the callback's saveFile on that same
 * thread, so writing the file stays off the main thread. The outcome is then delivered on the main
 * thread to onSuccess or onError. A non-success status or a missing body is turned into an
 * IOException, so it reaches onError like a network or file failure.
 */
package me.goldze.mvvmhabit.http;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over HTTP on a background thread into the callback's destination file.
 */
public class DownLoadManager {
    private static final DownLoadManager instance = new DownLoadManager();

    /**
     * The 60-second read timeout allows for slow streaming of large bodies; the wait between reads
     * is what it limits.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private DownLoadManager() {
    }

    public static DownLoadManager getInstance() {
        return instance;
    }

    /**
     * Fetches the url and saves it through the callback; onSuccess or onError then runs on the
     * main thread.
     */
    public void load(final String url, final ProgressCallBack<ResponseBody> callBack) {
        Observable.fromCallable(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws Exception {
                // A blocking execute is acceptable here because subscribeOn puts this callable on
                // an io thread.
                Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // Closing releases the connection before the failure is thrown.
                    response.close();
                    throw new IOException("download failed: HTTP " + response.code());
                }
                callBack.saveFile(body);
                return body;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) {
                        // Runs after saveFile has returned, so the file is complete by then.
                        callBack.onSuccess(body);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        callBack.onError(e);
                    }
                });
    }
}
