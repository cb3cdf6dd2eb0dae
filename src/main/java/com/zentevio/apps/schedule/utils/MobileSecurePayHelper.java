/*
 * Checks whether the payment service package is installed and, when it is missing, prepares its
 * installer from the app's assets. detectMobile_sp copies the bundled installer into the cache
 * directory, shows a progress dialog and passes the file to ApkUpdateChecker on a new thread. The
 * dialog listeners, SecurePayHandler and the public methods here serve that flow, and
 * closeProgress ends the progress dialog. If the copy fails, the user is only told to install the
 * service.
 */
package com.zentevio.apps.schedule.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.ApkInstallListener;
import unnamed.ApkUpdateChecker;
import unnamed.CancelClickListener;
import unnamed.SecurePayHandler;

/**
 * 检测支付宝安全支付服务是否已安装；未安装时把随应用附带的安装包（assets/alipay_plugin.apk）复制出来并提示安装
 */
public class MobileSecurePayHelper {
	static final String TAG = "MobileSecurePayHelper";
	/** 安全支付服务的包名 */
	private static final String SERVICE_PACKAGE = "com.alipay.android.app";
	private static final String PLUGIN_ASSET = "alipay_plugin.apk";

	public Context context = null;
	private ProgressDialog progress = null;
	/**
	 * Created with the helper and exposed only through getHandler, so other classes can post to
	 * it.
	 */
	private Handler handler = new SecurePayHandler(this);

	public MobileSecurePayHelper(Context context) {
		this.context = context;
	}

	public static Handler getHandler(MobileSecurePayHelper helper) {
		return helper.handler;
	}

	/**
	 * Returns whether the service was already installed. A false result means the install flow was
	 * started or the user was asked to install, so the caller should not go on to payment yet.
	 */
	public boolean detectMobile_sp() {
		boolean installed = isMobile_spExist();
		if (!installed) {
			// The installer is always written to the same cache file, overwriting any earlier
			// copy.
			String apkPath = context.getCacheDir().getAbsolutePath() + "/temp.apk";
			if (retrieveApkFromAssets(context, PLUGIN_ASSET, apkPath)) {
				progress = ProgressDialog.show(context, null, "正在检测安全支付服务版本", false, true);
				new Thread(new ApkUpdateChecker(this, apkPath)).start();
			} else {
				new AlertDialog.Builder(context).setTitle("提示").setMessage("请先安装支付宝安全支付服务")
						.setPositiveButton("确定", new CancelClickListener(this)).show();
			}
		}
		return installed;
	}

	public void showInstallConfirmDialog(Context context, String apkPath) {
		new AlertDialog.Builder(context).setTitle("安装提示").setMessage("为保证您的交易安全，需要您安装支付宝安全支付服务，才能进行付款。")
				.setPositiveButton("确定", new ApkInstallListener(this, apkPath, context))
				.setNegativeButton("取消", new CancelClickListener(this)).show();
	}

	/**
	 * PackageManager throws NameNotFoundException when the package is absent, and that is turned
	 * into false.
	 */
	public boolean isMobile_spExist() {
		try {
			context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Copies the asset in 1024-byte chunks until the stream ends; any exception gives false.
	 */
	public boolean retrieveApkFromAssets(Context context, String fileName, String path) {
		try {
			InputStream is = context.getAssets().open(fileName);
			FileOutputStream fos = new FileOutputStream(new File(path));
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}
			fos.close();
			is.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Reads package metadata from an installer file without installing it; a file that cannot be
	 * parsed gives null.
	 */
	public static PackageInfo getApkInfo(Context context, String archiveFilePath) {
		return context.getPackageManager().getPackageArchiveInfo(archiveFilePath, PackageManager.GET_META_DATA);
	}

	/**
	 * 新版本的下载地址；没有版本检查服务，随应用附带的安装包即为最新
	 */
	public String checkNewUpdate(PackageInfo packageInfo) {
		return null;
	}

	/**
	 * Delegates to NetworkManager, so the result is true only when the whole download finished
	 * without an exception.
	 */
	public boolean retrieveApkFromNet(Context context, String url, String path) {
		return new NetworkManager(context).urlDownloadToFile(url, path);
	}

	public static void chmod(String permission, String path) {
		try {
			Runtime.getRuntime().exec("chmod " + permission + " " + path);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the field after dismissing, so repeated calls do nothing.
	 */
	public void closeProgress() {
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}
}
