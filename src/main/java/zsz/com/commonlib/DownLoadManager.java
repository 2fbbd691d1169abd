/*
 * Downloads the files listed in a DownFiles into a "download" folder on external storage while a
 * dialog shows a horizontal progress bar. startDownLoad checks for a usable network, then shows
 * the dialog, which starts a worker thread that fetches each item in list order over HTTP GET. The
 * worker reports through mHandler with DOWN_NEXT, DOWN_OVER or DOWN_ERROR, and the handler updates
 * the bar, closes the dialog, and either calls the finish listener or shows an error box. Progress
 * follows each item's download weight, not its byte count, and the worker and the dialog share the
 * progress value and the cancel flag.
 */
package zsz.com.commonlib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import zsz.com.commonlib.dao.DownFileItem;
import zsz.com.commonlib.dao.DownFiles;

public class DownLoadManager {
	private DownFiles downFiles;
	private ProgressBar mProgress;
	/**
	 * Message codes the worker posts to mHandler; DOWN_NEXT carries no data, so the handler reads
	 * the shared progress field instead.
	 */
	private static final int DOWN_OVER = 2;
	private static final int DOWN_NEXT = 1;
	private static final int DOWN_ERROR = 3;
	/**
	 * Percentage from 0 to 100, written by the worker just before each DOWN_NEXT and read in the
	 * handler.
	 */
	private int progress;
	private Thread downLoadThread; 
	/**
	 * Set by the dialog's Cancel button. The worker checks it only after each 4 KB chunk is
	 * written, so the current file is left partial and the files after it are not fetched.
	 */
	private volatile boolean interceptFlag = false;
	private Context mContext;
	private String fileSavePath;
	private Dialog downloadDialog;
	private Dialog noticeDialog;
	private int mFileCount;
	/**
	 * Number of files finished so far, set to i+1 when file i reaches the end of its stream.
	 */
	private int mCurrFileIndex;
	/**
	 * Called through mHandler only after every file finishes without a cancel; a failure or cancel
	 * never calls it.
	 */
	public interface DownFinishListerner {
		abstract void onDownFinishListerner();
	}
	private DownFinishListerner mDownFinishListerner = null;
	public void setDownFinishListerner(DownFinishListerner aDownFinishListerner) {
		this.mDownFinishListerner = aDownFinishListerner;
	}
	public DownLoadManager(Context context) {
		this.mContext = context;
		this.mCurrFileIndex = 0;
	}
	public DownFiles getDownFiles() {
		return downFiles;
	}

	/**
	 * 开始进行下载文件
	 * @param downFiles
	 */
	public void startDownLoad(DownFiles downFiles){
		// The list is stored before the network check, so getDownFiles returns it even when only
		// the offline notice is shown.
		this.downFiles = downFiles;
		// With no usable network, only the notice dialog is shown and no thread is started.
		if(!CheckNetWork(mContext)){
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle("下载提示");
			builder.setMessage("请先检查能否上网？");
			builder.setPositiveButton("确认",new DialogInterface.OnClickListener() {			
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			noticeDialog = builder.create();
			noticeDialog.show();	
		}else{
			showDownloadDialog();
		}
	}
	
	/**
	 * The ProgressBar keeps its default maximum of 100, which matches the percentage the worker
	 * computes; the download starts as soon as the dialog is shown.
	 */
	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(downFiles.getDownTitle());
		// 给下载对话框增加进度条
		 LinearLayout layout=new LinearLayout(mContext);   
		 layout.setOrientation(LinearLayout.VERTICAL);   
		 layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));  	 
		 mProgress =new ProgressBar(mContext,null,android.R.attr.progressBarStyleHorizontal);
		layout.addView(mProgress);
		 builder.setView(layout);
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// After a cancel, the worker ends its loops without sending DOWN_OVER, so the
				// listener is not called.
				interceptFlag = true;
			}
		});
		downloadDialog = builder.create();
		downloadDialog.show();
		downloadFiles();
	}
	
	private void downloadFiles() {
		// Clearing the flag lets a manager that was cancelled before run another batch.
		interceptFlag = false;
		downLoadThread = new Thread(mDownRunnable);
		downLoadThread.start();
	}
	
	/**
	 * A Handler built with no Looper argument uses the Looper of the thread that creates this
	 * manager, so these view calls run on that thread.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWN_NEXT:
				mProgress.setProgress(progress);
				break;
			case DOWN_OVER:
				downloadDialog.dismiss();
				if (mDownFinishListerner != null) {
					mDownFinishListerner.onDownFinishListerner();
				}
				break;
			case DOWN_ERROR:
				downloadDialog.dismiss();
				MsgBox.showMessage("下载提示", "下载失败，请稍后再试。", mContext);
				break;
			default:
				break;
			}
		};
	};
	private Runnable mDownRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				// Without mounted external storage, or when a file fails, DOWN_ERROR closes the
				// dialog and tells the user; the listener is called only after every file is done.
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){	
					String sdpath = Environment.getExternalStorageDirectory()+"/";
					fileSavePath = sdpath+"download"+"/";
					// First pass: sum the weights. With weights 1 and 3, the total is 4, and
					// progress goes to 25 after the first file and to 100 after the second. If
					// every weight is 0, the float division gives NaN, which casts to 0.
					mFileCount = downFiles.size();
					int numberOfWeight = 0;
					int numberOfTotalWeight = 0;
					for (int i = 0; i < mFileCount; i++) {
						DownFileItem downFileItem = downFiles.getList().get(i);
						numberOfTotalWeight += downFileItem.getDownWeight();
					}
					// A cancel stops the batch before the next file is opened.
					for (int i = 0; i < mFileCount && !interceptFlag; i++) {
						DownFileItem downFileItem = downFiles.getList().get(i);
						URL url = new URL(downFileItem.getDownUrl());
						// 打开连接
						HttpURLConnection conn = (HttpURLConnection) url.openConnection();
						// 设置超时间为5秒
						conn.setReadTimeout(5 * 1000);
						conn.setRequestMethod("GET");
						conn.setRequestProperty("Charser", "GBK,utf-8;q=0.7,*;q=0.3");
						// 获取文件大小
						int count = conn.getContentLength();
						// 获取文件输入流
						InputStream is = conn.getInputStream();
						// 保存的文件路径
						fileSavePath = sdpath+"download"+"/"+downFileItem.getDownPath();
						File file = new File(fileSavePath);
						if(!file.exists()){
							file.mkdirs();
						}
						File apkFile = new File(fileSavePath,downFileItem.getDownFileName());
						// FileOutputStream truncates any existing file of the same name.
						FileOutputStream fos = new FileOutputStream(apkFile);
						
						int numread;
						count = 0;
						byte buf[] = new byte[1024 * 4];
						do {
							numread = is.read(buf);
							count += numread;

							// read returns -1 at the end of the stream; only then is the item's
							// weight credited and a progress update posted.
							if (numread <= 0) {
								numberOfWeight = numberOfWeight + downFileItem.getDownWeight();
								progress = (int) (numberOfWeight * 100.0F / numberOfTotalWeight);
								mHandler.sendEmptyMessage(DOWN_NEXT);
								// 当前下载到第几个文件
								mCurrFileIndex = i+1;
								break;
							}
							fos.write(buf, 0, numread);
						} while (!interceptFlag);// 点击取消时就停止下载
	
						fos.close();
						is.close();
					}
					// 全部下载完成
					if (!interceptFlag) {
						mHandler.sendEmptyMessage(DOWN_OVER);
					}
				} else {
					mHandler.sendEmptyMessage(DOWN_ERROR);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(DOWN_ERROR);
			} catch (IOException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(DOWN_ERROR);
			}
		}
	};
	
	/**
	 * 判断网络信号是否可用
	 * @param mContext
	 * @return
	 */
	public static boolean CheckNetWork(Context mContext){
		// Returns true only when an active network exists and reports itself available.
		ConnectivityManager conn= (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
		if(info!=null){
			if(info.isAvailable()){
				return true;
			}
		}
		return false;
	}
}
