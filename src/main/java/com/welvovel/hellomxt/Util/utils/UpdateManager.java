/*
 * Shows the update offer in a plain Dialog, downloads the apk on a worker thread with its own
 * OkHttpClient, and opens the system installer on the file. startUpdate stores the Context and
 * AppUpdate and builds the dialog, and the update button starts download(). The download thread
 * reports progress, success and failure back through a main-looper Handler, so every view is
 * touched only on the main thread. The downloading flag is set on the tap and cleared in
 * onDownloaded or onFailed, which keeps a second tap from starting a second download.
 */
package com.welvovel.hellomxt.Util.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.entity.AppUpdate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新：显示更新对话框，下载新版本的apk后打开安装界面。
 *
 * A forced update (forceUpdate 1) has no cancel button and cannot be dismissed. In silent mode
 * the dialog closes when the download starts and the install screen opens when it is done;
 * otherwise the dialog stays and shows the download progress.
 */
public class UpdateManager {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Authority of the FileProvider that hands the apk to the installer (Android 7 and later).
     */
    private static final String PROVIDER_SUFFIX = ".fileprovider";

    /**
     * A plain client: the app's client rewrites every response body as text, which would break
     * the apk.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Every change to the dialog's views goes through this Handler, since the download thread must
     * not touch them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Context context;
    private AppUpdate appUpdate;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView updateButton;
    /**
     * True from the update tap until the download ends either way; it is read and written only on
     * the main thread.
     */
    private boolean downloading;

    public void startUpdate(Context context, AppUpdate appUpdate) {
        this.context = context;
        this.appUpdate = appUpdate;
        final boolean force = appUpdate.getForceUpdate() == 1;

        dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, because the framework rejects a
        // feature request once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.util_update_dialog);
        // A forced update ignores the back key, and no update closes on a touch outside, so the
        // buttons are the only way out.
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(false);

        TextView title = dialog.findViewById(R.id.util_update_title);
        TextView info = dialog.findViewById(R.id.util_update_info);
        TextView cancelButton = dialog.findViewById(R.id.util_update_cancel);
        progressBar = dialog.findViewById(R.id.util_update_progress);
        updateButton = dialog.findViewById(R.id.util_update_ok);

        title.setText(appUpdate.getUpdateTitle());
        info.setText(appUpdate.getUpdateInfo());
        updateButton.setText(appUpdate.getUpdateText());
        cancelButton.setText(appUpdate.getUpdateTextCancel());
        cancelButton.setVisibility(force ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloading) {
                    return;
                }
                downloading = true;
                // In silent mode the dialog goes away at once, and later progress posts change a
                // bar that is no longer shown. Otherwise the bar restarts at 0 and the button
                // shows the download is running.
                if (UpdateManager.this.appUpdate.isSilentMode() && !force) {
                    dialog.dismiss();
                } else {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                    updateButton.setText("下载中...");
                }
                download();
            }
        });
        dialog.show();
    }

    /**
     * Downloads newVersionUrl into savePath (under the external storage root) off the main thread,
     * then opens the installer.
     */
    private void download() {
        final String url = appUpdate.getNewVersionUrl();
        final File dir = new File(Environment.getExternalStorageDirectory(), appUpdate.getSavePath());
        // The file name is guessed from the URL, so a URL whose path ends in /dl/app-2.apk saves
        // app-2.apk. An earlier file of that name is overwritten.
        final File apk = new File(dir, URLUtil.guessFileName(url, null, APK_TYPE));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A folder that neither exists nor can be made becomes an IOException, so it
                    // takes the same failure path as a bad download.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                    // The output file is closed before the response, and both in finally blocks,
                    // so a failed read still releases the file and the connection.
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        ResponseBody body = response.body();
                        // contentLength is -1 when the server sends no length. Then no progress is
                        // posted, and the bar only jumps to 100 at the end.
                        long total = body.contentLength();
                        InputStream in = body.byteStream();
                        OutputStream out = new FileOutputStream(apk);
                        try {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                if (total > 0) {
                                    // The product is taken in long arithmetic so large files do
                                    // not overflow: 3,000,000 of 12,000,000 bytes gives
                                    // 300,000,000 / 12,000,000 = 25.
                                    postProgress((int) (done * 100 / total));
                                }
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        response.close();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDownloaded(apk);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    apk.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFailed();
                        }
                    });
                }
            }
        }).start();
    }

    private void postProgress(final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
            }
        });
    }

    private void onDownloaded(File apk) {
        downloading = false;
        progressBar.setProgress(100);
        updateButton.setText(appUpdate.getUpdateText());
        // A forced update keeps its dialog, so the app stays blocked until the new version is
        // installed; the button downloads and installs again.
        if (appUpdate.getForceUpdate() != 1) {
            dialog.dismiss();
        }
        install(apk);
    }

    private void onFailed() {
        downloading = false;
        progressBar.setVisibility(View.GONE);
        updateButton.setText(appUpdate.getUpdateText());
        Toast.makeText(context, "下载失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a file: URI may not leave the app, so a content URI is made through
            // the FileProvider whose authority is the package name plus PROVIDER_SUFFIX. That
            // provider must cover the save folder, and the read grant lets the installer open the
            // file.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_TYPE);
        // NEW_TASK lets the installer start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
