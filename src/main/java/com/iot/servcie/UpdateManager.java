/*
 * Compares the server's version code with the installed one. It either reports that the app is
 * current or asks the user to update. Choosing to update queues the apk with the system
 * DownloadManager. Each path through isUpdate ends in one handler message once the user answers,
 * because the dialog cannot be cancelled.
 */
package com.iot.servcie;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.iot.bean.AppVersion;
import com.iot.util.Tool;

/**
 * 版本更新：服务器版本（getVersion）比已安装的新时提示下载。
 * handler 收到 0：不需要更新或暂不更新；1：已开始下载。
 */
public class UpdateManager {
    private Context context;
    private AppVersion appVersion;
    private Handler handler;

    private UpdateManager(Context context, AppVersion appVersion, Handler handler) {
        this.context = context;
        this.appVersion = appVersion;
        this.handler = handler;
    }

    public static UpdateManager getInstance(Context context, AppVersion appVersion, Handler handler) {
        return new UpdateManager(context, appVersion, handler);
    }

    /**
     * 检查更新
     */
    public void isUpdate() {
        int serverCode;
        try {
            // A null, blank or non-numeric code throws here and counts as 0, so such a version
            // never looks newer than a positive installed code.
            serverCode = Integer.parseInt(appVersion.getVersionCode().trim());
        } catch (RuntimeException e) {
            serverCode = 0;
        }
        if (serverCode > Tool.getVersionCode(context)) {
            showUpdateDialog();
        } else {
            Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessage(0);
        }
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本" + (appVersion.getVersionName() == null ? "" : appVersion.getVersionName()));
        builder.setMessage(appVersion.getDesc() == null ? "是否下载更新？" : appVersion.getDesc());
        builder.setPositiveButton("立即更新", (dialog, which) -> download());
        builder.setNegativeButton("以后再说", (dialog, which) -> handler.sendEmptyMessage(0));
        // Back or an outside tap cannot close it, so one of the two buttons must be pressed, and
        // each sends a message.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 由系统下载管理器下载 apk 到 Download 目录，完成后通知栏可点开安装
     */
    private void download() {
        // A null url makes Uri.parse throw here, before anything is queued or any message is sent.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(appVersion.getUrl()));
        request.setTitle("示例科技");
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Every download targets the same name, iot.apk, in the public Download folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "iot.apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(context, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
        handler.sendEmptyMessage(1);
    }
}
