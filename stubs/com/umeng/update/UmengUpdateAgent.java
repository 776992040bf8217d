// Stand-in for the Umeng update SDK and its server, which no registry serves. It reads a JSON
// update feed, {"version_code": 2, "version": "1.1", "update_log": "...", "path": "<apk address>"},
// from the address in the system property umeng.update.url.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UmengUpdateAgent {

	private static final int TIMEOUT_MILLIS = 5000;

	private static boolean sUpdateAutoPopup = true;
	private static UmengUpdateListener sUpdateListener;

	public static void setUpdateAutoPopup(boolean updateAutoPopup) {
		sUpdateAutoPopup = updateAutoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		sUpdateListener = updateListener;
	}

	/**
	 * Checks on a thread of its own and answers on the main thread, to the listener and
	 * auto-popup setting in force then.
	 */
	public static void update(final Context context) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final UpdateResponse[] response = new UpdateResponse[1];
				final int status = check(context, response);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (status == 0 && sUpdateAutoPopup) {
							showUpdateDialog(context, response[0]);
						}
						if (sUpdateListener != null) {
							sUpdateListener.onUpdateReturned(status, response[0]);
						}
					}
				});
			}
		}).start();
	}

	private static int check(Context context, UpdateResponse[] response) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		if (network == null || network.getType() != ConnectivityManager.TYPE_WIFI) {
			return 2;
		}
		String address = System.getProperty("umeng.update.url");
		if (address == null) {
			return 3;
		}
		try {
			JSONObject feed = new JSONObject(read(address));
			int installed = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode;
			if (feed.getInt("version_code") <= installed) {
				return 1;
			}
			response[0] = new UpdateResponse(feed.getString("version"),
					feed.optString("update_log"), feed.getString("path"));
			return 0;
		} catch (IOException | JSONException | PackageManager.NameNotFoundException e) {
			return 3;
		}
	}

	private static String read(String address) throws IOException {
		URLConnection connection = new URL(address).openConnection();
		connection.setConnectTimeout(TIMEOUT_MILLIS);
		connection.setReadTimeout(TIMEOUT_MILLIS);
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		}
	}

	/**
	 * Shows the new version and its log, with a button that opens its path and one that closes.
	 */
	public static void showUpdateDialog(final Context context, final UpdateResponse response) {
		new AlertDialog.Builder(context)
				.setTitle("发现新版本：" + response.version)
				.setMessage(response.updateLog)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(response.path)));
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}
}
