/*
 * Update prompt dialog that shows version details from a VersionInfoBean, downloads the package
 * into the app's private files directory while showing progress, and then launches the system
 * installer. setInfoBean must be called before the dialog is first shown, because onCreate reads
 * the bean once to fill texts and wire the update and progress-bar actions. downloadType and
 * fileApk record the outcome of the latest download, and tapping the progress bar either retries a
 * failed download or reinstalls a finished one. Forced updates hide the later button.
 */
package com.norlavio.reader.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.norlavio.reader.baselib.R;
import com.norlavio.reader.baselib.bean.VersionInfoBean;
import com.norlavio.reader.baselib.statistic.StatisticUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;

import okhttp3.ResponseBody;

/**
 *
 * Describe: 升级对话框
 */
public class UpdateDialog extends Dialog {

    HorizontalProgressBar mHorizontalProgressBar;
    TextView mTvTitle;
    TextView mTvContent;
    TextView mCodeTv;
    TextView mTopTv;
    TextView mLaterButton;
    VersionInfoBean mVersionInfoBean;
    /**
     * True when the bean's constraint flag equals 1; it only selects the tag of the statistics
     * event.
     */
    boolean forceUpdate;
    private String destFileDir;
    private String destFileName;
    /**
     * 0-未下载或下载中  1-下载失败 2-下载完成(文件已存在)
     */
    int downloadType;
    private OnUpdateDialogClick mButtonClickListener;
    /**
     * Last successfully downloaded file; a later failed attempt does not clear it.
     */
    private File fileApk;


    public void setInfoBean(VersionInfoBean versionInfoBean) {
        this.mVersionInfoBean = versionInfoBean;
    }

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.warning_dialog);
    }

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.warning_dialog);
    }

    /**
     * 文件授权代码
     */
    public static void chmod(String permission, String path) {
        try {
            // Builds a shell command from the two arguments and starts it without waiting for the
            // process; IO errors are only printed.
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void downloadApk(String url) {
        destFileDir = getContext().getFilesDir().getAbsolutePath();
        // A timestamped name gives each attempt its own file, e.g. appupdate_ followed by the
        // current milliseconds and .apk.
        destFileName = "appupdate_"+ System.currentTimeMillis() + ".apk";
        downloadType = 0;
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(destFileDir, destFileName) {
            @Override
            public void onError(Throwable e) {
                downloadType = 1;
                mHorizontalProgressBar.setStatusText("下载失败，请重试！");
                mHorizontalProgressBar.setProgress(0);
                // If an earlier attempt completed, that file is offered for installation even
                // though this download failed.
                if (fileApk != null && fileApk.exists()) {
                    install(fileApk);
                }
            }

            @Override
            public void progress(long currentBytes, long totalBytes) {
                // Hiding the update button while progress is shown keeps it from being pressed
                // again mid-download.
                mTopTv.setVisibility(View.GONE);
                mHorizontalProgressBar.setStatusText("应用更新中...");
                // Percent complete, e.g. 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25.
                mHorizontalProgressBar.setProgress((int) (((double) currentBytes / (double) totalBytes) * 100));
                mHorizontalProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Rebuilds the same path that was given to the progress callback.
                File file = new File(destFileDir + File.separator + destFileName);
                downloadType = 2;
                fileApk = file;
                mHorizontalProgressBar.setStatusText("下载完成，请安装！");
                mHorizontalProgressBar.setProgress(100);
                install(file);
            }
        });
    }

    private void install(File file) {
        try {
            // Makes the file readable by others (mode 644) before handing it to the installer.
            chmod("644", file.getPath());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android 7.0 a content URI from the FileProvider under the package name plus
            // ".fileprovider" is used with a read grant; older versions take a plain file URI.
            // NEW_TASK lets startActivity work from a non-activity context, and any failure is
            // only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri fileUri = FileProvider.getUriForFile(
                        getContext(),
                        getContext().getApplicationContext().getPackageName() + ".fileprovider",
                        file);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        mHorizontalProgressBar = findViewById(R.id.progress_bar);
        mTvTitle = findViewById(R.id.tv_title);
        mCodeTv = findViewById(R.id.code_tv);
        mTvContent = findViewById(R.id.tv_content);
        mTopTv = findViewById(R.id.top_button);
        mLaterButton = findViewById(R.id.later_button);
        // Without a bean only the later button gets a listener, so the update and progress actions
        // stay inert.
        if (mVersionInfoBean != null) {
            mCodeTv.setText(mVersionInfoBean.getVersion());
            forceUpdate = mVersionInfoBean.getIs_constraint() == 1;
            Map<String, String> map = new HashMap<>();
            map.put("update_style", forceUpdate ? "force":"ordinary");
            StatisticUtils.umengEvent("update_pop_show", map);
            // The update button is shown only when the bean supplies its text.
            if (!TextUtils.isEmpty(mVersionInfoBean.getUpgrade_button())) {
                mTopTv.setVisibility(View.VISIBLE);
                mTopTv.setText(mVersionInfoBean.getUpgrade_button());
            }
            if (!TextUtils.isEmpty(mVersionInfoBean.getNeglect_button())) {
                mLaterButton.setText(mVersionInfoBean.getNeglect_button());
            }
            // A constraint flag of 1 leaves no way to skip the update.
            if (mVersionInfoBean.getIs_constraint() == 1) {
                mLaterButton.setVisibility(View.GONE);
            } else {
                mLaterButton.setVisibility(View.VISIBLE);
            }
            // An empty description hides both the title and the content view.
            if(!TextUtils.isEmpty(mVersionInfoBean.getDesc())){
                mTvContent.setText(mVersionInfoBean.getDesc());
            }else{
                mTvContent.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.GONE);
            }

            mTopTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> map = new HashMap<>();
                    map.put("item", "update");
                    StatisticUtils.umengEvent("update_pop_click", map);
                    // The host is notified before the download begins.
                    if (mButtonClickListener != null) {
                        mButtonClickListener.topClick();
                    }
                    downloadApk(mVersionInfoBean.getDownload_url());
                }
            });
            mHorizontalProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // State 0 (not started or running) ignores the tap; 1 retries with the same
                    // URL; 2 reinstalls the saved file.
                    if (downloadType == 1) {
                        downloadApk(mVersionInfoBean.getDownload_url());
                    } else if (downloadType == 2) {
                        if (fileApk != null) {
                            install(fileApk);
                        }
                    }
                }
            });
        }

        mLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("item", "later");
                StatisticUtils.umengEvent("update_pop_click", map);
                // The dialog closes before the host callback runs.
                dismiss();
                if (mButtonClickListener != null) {
                    mButtonClickListener.bottomClick();
                }
            }
        });
    }

    public OnUpdateDialogClick getButtonClickListener() {
        return mButtonClickListener;
    }

    public void setButtonClickListener(OnUpdateDialogClick buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }

    public interface OnUpdateDialogClick {
        void topClick();

        void bottomClick();
    }

}
