/*
 * When given a package URL, asks whether to update. On yes, it downloads the package on a
 * background thread into the app's files directory under a fixed name while a progress dialog that
 * cannot be cancelled is shown. On success it starts the system installer on that file from the
 * main thread. A null or empty URL means no update, and a failed download only shows a toast.
 */
package com.melrilor.bdjt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 软件升级: 提示新版本, 下载安装包并启动安装
 */
public class UpdateManager {
	private static final String APK_NAME = "update.apk";
	private final Context context;
	/**
	 * Bound to the main looper, so the result runnable can dismiss dialogs and start activities
	 * after the download thread finishes.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public UpdateManager(Context context) {
		this.context = context;
	}

	/**
	 * @param isToast
	 *            没有新版本时是否提示
	 * @param url
	 *            安装包地址, 为空即没有新版本
	 */
	public void checkUpdate(boolean isToast, final String url) {
		if (url == null || url.length() == 0) {
			if (isToast) {
				Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		new AlertDialog.Builder(context).setTitle("软件更新").setMessage("发现新版本, 是否更新?")
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						download(url);
					}
				}).setNegativeButton("以后再说", null).show();
	}

	private void download(final String url) {
		View view = View.inflate(context, R.layout.zcwl_softupdate_progress, null);
		final ProgressBar progress = (ProgressBar) view.findViewById(R.id.update_progress);
		final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("正在下载")
				.setView(view).setCancelable(false).show();
		new Thread(new Runnable() {
			public void run() {
				final boolean saved = save(url, progress);
				handler.post(new Runnable() {
					public void run() {
						dialog.dismiss();
						if (saved) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// getFileStreamPath names the same file that openFileOutput wrote in
							// save, since both use APK_NAME. FLAG_ACTIVITY_NEW_TASK lets the start
							// work when the context is not an Activity.
							intent.setDataAndType(Uri.fromFile(context.getFileStreamPath(APK_NAME)),
									"application/vnd.android.package-archive");
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						} else {
							Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}

	/** 下载到应用的文件目录; 安装程序需能读它 */
	@SuppressWarnings("deprecation")
	private boolean save(String url, ProgressBar progress) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// getContentLength is -1 when the size is unknown; Math.max keeps the maximum at 1, so
			// the bar just shows full after the first bytes, since ProgressBar clamps progress to
			// its maximum.
			progress.setMax(Math.max(connection.getContentLength(), 1));
			// An error status such as 404 makes getInputStream throw before the file is opened, so
			// save returns false and the failure toast shows.
			InputStream in = connection.getInputStream();
			OutputStream out = context.openFileOutput(APK_NAME, Context.MODE_WORLD_READABLE);
			byte[] buffer = new byte[8192];
			// Progress is set to the running total after each write; for example, chunks of 8192
			// and 100 bytes give 8192, then 8292.
			for (int n, done = 0; (n = in.read(buffer)) > 0; progress.setProgress(done += n)) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			return true;
		} catch (Exception e) {
			Log.e("UpdateManager", "download " + url, e);
			return false;
		}
	}
}
