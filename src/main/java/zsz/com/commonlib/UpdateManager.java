/*
 * Reads a version file on the download server and, when it names a higher version code than the
 * installed package, asks on the main thread whether to update, then downloads and installs the
 * APK. setPackageName and setVersionXml must be called before checkUpdateInfo, which reads the
 * file on a worker thread and posts the dialog through mHandler. The dialog's update button passes
 * the APK's name and resolved address to downLoad, whose finish listener opens the package
 * installer on the saved file.
 */
package zsz.com.commonlib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import zsz.com.commonlib.dao.DownFileItem;
import zsz.com.commonlib.dao.DownFiles;

/**
 * Offers the newest version named by a version file on the download server, and downloads and
 * installs an APK. The version file reads
 * &lt;update&gt;&lt;versionCode&gt;2&lt;/versionCode&gt;&lt;apkName&gt;PintuShizi.apk&lt;/apkName&gt;&lt;/update&gt;,
 * the APK's name relative to the version file.
 */
public class UpdateManager {
	private static final String UPDATE_TITLE = "软件版本更新";
	private Context mContext;
	private String mPackageName;
	private String mVersionXml;
	/**
	 * Bound to the main looper, so the dialog posted from the checking thread runs on the UI
	 * thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	public void setPackageName(String packageName) {
		this.mPackageName = packageName;
	}

	public void setVersionXml(String versionXml) {
		this.mVersionXml = versionXml;
	}

	public static boolean CheckNetWork(Context context) {
		return DownLoadManager.CheckNetWork(context);
	}

	/**
	 * Reads the version file off the main thread; only a newer version shows the dialog, and a
	 * missing network or an unreadable file shows nothing.
	 */
	public void checkUpdateInfo() {
		if (!CheckNetWork(mContext)) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(mVersionXml);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setReadTimeout(5 * 1000);
					InputStream is = conn.getInputStream();
					XmlPullParser parser = Xml.newPullParser();
					parser.setInput(is, "UTF-8");
					// Stays 0 when the file has no versionCode, and 0 is never above an installed
					// code of 0 or more, so no dialog follows.
					int versionCode = 0;
					String apkName = null;
					while (parser.next() != XmlPullParser.END_DOCUMENT) {
						// Only start tags matter; nextText then reads the element's text, and trim
						// drops the whitespace around it.
						if (parser.getEventType() != XmlPullParser.START_TAG) {
							continue;
						}
						if ("versionCode".equals(parser.getName())) {
							// A non-numeric value throws NumberFormatException, which the catch
							// below prints, so no dialog appears.
							versionCode = Integer.parseInt(parser.nextText().trim());
						} else if ("apkName".equals(parser.getName())) {
							apkName = parser.nextText().trim();
						}
					}
					is.close();
					int installed = mContext.getPackageManager().getPackageInfo(mPackageName, 0).versionCode;
					if (versionCode > installed && apkName != null) {
						final String name = apkName;
						// Resolves the name against the version file's address: for a version file
						// at .../app/update.xml and apkName PintuShizi.apk, this gives
						// .../app/PintuShizi.apk.
						final String apkUrl = new URL(url, apkName).toString();
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								showNoticeDialog(name, apkUrl);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void showNoticeDialog(final String apkName, final String apkUrl) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(UPDATE_TITLE);
		builder.setMessage("有新的版本，现在更新吗？");
		builder.setPositiveButton("现在更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				downLoad(apkName, UPDATE_TITLE, apkUrl);
			}
		});
		builder.setNegativeButton("以后再说", null);
		builder.create().show();
	}

	/**
	 * Downloads url into the download folder of external storage as apkName, then starts the
	 * package installer on it.
	 */
	public void downLoad(final String apkName, String title, String url) {
		DownFileItem downFileItem = new DownFileItem();
		downFileItem.setDownUrl(url);
		downFileItem.setDownPath("");
		downFileItem.setDownFileName(apkName);
		downFileItem.setDownWeight(1);
		DownFiles downFiles = new DownFiles(title);
		downFiles.add(downFileItem);
		DownLoadManager downLoadManager = new DownLoadManager(mContext);
		downLoadManager.setDownFinishListerner(new DownLoadManager.DownFinishListerner() {
			@Override
			public void onDownFinishListerner() {
				// Rebuilds the saved file's path from external storage's download folder and the
				// same apkName given above as the item's file name.
				File apkFile = new File(Environment.getExternalStorageDirectory() + "/download/", apkName);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
				// Needed because mContext need not be an Activity, and starting an activity from
				// any other context requires a new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		});
		downLoadManager.startDownLoad(downFiles);
	}
}
