/*
 * Runs a manual update check from a passed-in view and shows the installed version afterwards.
 * versionUpdate finds the label and progress bar, shows the bar with a busy message, and asks
 * UmengUpdateAgent for a check. The listener answers each known status with the update dialog or a
 * toast, then posts REFRESH to umhandler. The handler calls getVesionName to write the version
 * into the label and hides the bar. versionUpdate must run before the handler or getVesionName,
 * since both use the views it stores.
 */
package com.peldevo.app;

import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.peldevo.editplus.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import tornevik.app.HWActivity;
import tornevik.app.StaticData;

public class AppUpdate {

	/**
	 * Context for the update agent, the toasts and the package lookup.
	 */
	private HWActivity activity;

	private Toast mToast;
	/**
	 * Set only by versionUpdate, so REFRESH handling and getVesionName depend on it having run.
	 */
	public TextView txt_versionName;
	public ProgressBar img_versionUpdate;

	
	/**
	 * Built without a Looper, so it posts to the thread that constructs AppUpdate. REFRESH
	 * rewrites the version label and hides the progress bar.
	 */
	public Handler umhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case StaticData.REFRESH:
				getVesionName();
				img_versionUpdate.setVisibility(View.GONE);
				break;
			}
		}
	};
	
	public AppUpdate(HWActivity mHwActivity) {
		activity = mHwActivity;
	}

	public void versionUpdate(View v) {
		txt_versionName = (TextView) v.findViewById(R.id.txt_versionName);
		img_versionUpdate = (ProgressBar) v
				.findViewById(R.id.img_versionUpdate);

		// The bar's visibility doubles as a busy flag: a new check starts only while the bar is
		// GONE, so repeated taps during a check do nothing.
		if (img_versionUpdate.getVisibility() == View.GONE) {
			img_versionUpdate.setVisibility(View.VISIBLE);
			txt_versionName.setText("正在更新，请稍候...");
			UmengUpdateAgent.update(activity);
			// With auto popup off, the library shows no dialog of its own; the update dialog
			// appears only through the status 0 branch below.
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent
					.setUpdateListener(new UmengUpdateListener() {
						@Override
						 public void onUpdateReturned(int updateStatus,
                         UpdateResponse updateInfo) {
                         // Each handled status posts REFRESH to end the busy state. Any other
                         // status leaves the bar visible, and later taps are ignored.
                         switch (updateStatus) {
                         case 0 : // has update
                        	 // Hands the returned update info to the library's dialog so the user
                        	 // can choose to download.
                        	 UmengUpdateAgent.showUpdateDialog(activity,
                                     updateInfo);
                        	umhandler.sendEmptyMessage(StaticData.REFRESH);
                        	break;
                         case 1 : // has no update
                        	 showToast("您使用的软件已经是最新版本！");
                        	 umhandler.sendEmptyMessage(StaticData.REFRESH);
                        	 break;
                         case 2 : // none wifi
                        	 showToast("为节省流量，系统只要在WIFI网络下才可以进行版本升级操作！");
                        	 umhandler.sendEmptyMessage(StaticData.REFRESH);
                        	 break;
                         case 3 : // time out
                        	 showToast("网络连接超时，请重试！");
                        	 umhandler.sendEmptyMessage(StaticData.REFRESH);
                        	 break;
                         }
                     }
					});

		}

	}

	private void showToast(CharSequence msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Reads versionName for this app's own package with flags 0. Any lookup failure is printed and
	 * the label keeps its busy text.
	 */
	public void getVesionName() {
		try {
			PackageInfo pkg = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0);
			String version = pkg.versionName;
			txt_versionName.setText("当前版本：" + version);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
