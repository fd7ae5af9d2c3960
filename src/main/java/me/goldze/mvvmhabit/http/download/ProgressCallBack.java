package me.goldze.mvvmhabit.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.goldze.mvvmhabit.utils.Utils;
import okhttp3.ResponseBody;

/**
 * Receives a download that {@link me.goldze.mvvmhabit.http.DownLoadManager} saves to
 * destFileDir/destFileName: progress on the main thread while the file is written, then
 * onSuccess or onError.
 */
public abstract class ProgressCallBack<T> {
    private final String destFileDir;
    private final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    /**
     * Bytes written so far of the total (total is -1 when the server does not say).
     */
    public abstract void progress(long currentBytes, long totalBytes);

    public abstract void onError(Throwable e);

    /**
     * Writes the body to the destination file (run off the main thread).
     */
    public void saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            body.close();
            throw new IOException("cannot create " + dir);
        }
        final long total = body.contentLength();
        long written = 0;
        long lastReported = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream();
             OutputStream out = new FileOutputStream(new File(dir, destFileName))) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                written += n;
                // at most one report per percent
                if (total <= 0 || written * 100 / total != lastReported) {
                    lastReported = total <= 0 ? written : written * 100 / total;
                    postProgress(written, total);
                }
            }
        } finally {
            body.close();
        }
    }

    private void postProgress(final long current, final long total) {
        Utils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                progress(current, total);
            }
        });
    }
}
