/*
 * Home menu screen built on MenuActivity. init() binds each toolbar button and its text label to
 * one click listener, sets up the paged grid state, sizes the page margins from the screen width
 * and loads sounds. Tapping a grid item opens ExamActivity for item id 600 and PintuActivity for
 * any other id, passing the chosen BaseItem. The afterRefreshHandler hook starts an app version
 * check. The three MediaPlayers are public static fields, created in init and released in
 * onDestroy.
 */
package com.qualeza.pintushizi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.qualeza.pintushizi.dao.DataItemDAO;

import java.io.IOException;
import java.util.ArrayList;

import zsz.com.commonlib.AppListActivity;
import zsz.com.commonlib.MenuActivity;
import zsz.com.commonlib.MsgBox;
import zsz.com.commonlib.UpdateManager;
import zsz.com.commonlib.dao.FileDownLoad;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.commonlib.util.Configure;
import zsz.com.commonlib.util.ScrollLayout;

public class MainActivity extends MenuActivity{

	/**
	 * Static fields, so any class can reach them. Each onCreate replaces whatever they held.
	 */
	public static MediaPlayer mediaSelect;
	public static MediaPlayer mediaWait;
	public static MediaPlayer mediaExamBest;
	

	private UpdateManager mUpdateManager;

	private ImageButton btnMore;
	private TextView tvMore;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 强制为竖屏
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 设置主界面layout
		setContentView(R.layout.activity_main);
		// Must follow setContentView, because init looks views up by ID.
		init();
		// 延时刷新一下
		new MenuActivity.RefreshHandler().Sleep(300L);
	}

	@Override
	protected void clickMenuItem(int gridIdx,int position) {
		// lstEveryPageDataItems holds one list per grid page: gridIdx picks the page and position
		// picks the item on it.
		BaseItem baseItem = lstEveryPageDataItems.get(gridIdx).get(position);
		
		Bundle bundle = new Bundle();
		bundle.putSerializable("com.qualeza.baseitem", baseItem);

		// 转到详细页面
		Intent intentDetail = new Intent();
		//编号600为考试，其余进入拼图
		if(baseItem.getId() == 600){
			intentDetail.setClass(this, ExamActivity.class);
			// ExamActivity reads typeid, and 1 selects Chinese text and voice.
			intentDetail.putExtra("typeid", 1);
		}else{
			intentDetail.setClass(this, PintuActivity.class);
		}
		// The puzzle and exam screens both get the chosen item under "com.qualeza.baseitem".
		intentDetail.putExtras(bundle);
		startActivity(intentDetail);
	}

	@Override
	protected void afterRefreshHandler() {
		//版本升级相关参数
		mUpdateManager = new UpdateManager(this);
		// The update check is pointed at this package and at a version XML under
		// FileDownLoad.BASEURL.
		mUpdateManager.setPackageName("com.qualeza.pintushizi");
		mUpdateManager.setVersionXml(FileDownLoad.BASEURL + "/find/apk/pintushizi_version.xml");
		// 检测该版本是否为最新版本，如果不是则更新
		mUpdateManager.checkUpdateInfo();
	}

	// 按钮点击事件
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Each image button shares a case with its text label, so tapping either does the same
			// thing.
			switch (v.getId()) {
			case R.id.btnHome:
			case R.id.tvHome:
				// Home scrolls the paged grid back to its first page.
				scrollLayouts.setToScreen(0);
				break;
			case R.id.btnMore:
			case R.id.tvMore:
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, AppListActivity.class);
				intent.putExtra("selfTitle", "拼图识字");
				startActivity(intent);
				break;
			case R.id.btnHelp:
			case R.id.tvHelp:
				// 显示游戏规则
				try {
					// The rules text comes from the "gamerule" asset. If it can't be read, the
					// IOException is printed and no dialog appears.
					String msg = MsgBox.readFile(getAssets().open("gamerule"));
					AlertDialog.Builder builder = MsgBox.showAlert(R.string.prompt, msg,
							R.drawable.message, R.drawable.alert, MainActivity.this);
					// The OK button has an empty handler and only closes the dialog.
					AlertDialog alert = builder.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).create();
					alert.show();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case R.id.btnExit:
			case R.id.tvExit:
				doExit();
				break;
			case R.id.btnShare:
			case R.id.tvShare:
				// Shares the app name as plain text through the system chooser.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
				startActivity(Intent.createChooser(share, getString(R.string.share)));
				break;
			default:
				break;
			}
		}
	};
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * 初始化
	 */
	void init() {
		// Runs before Configure.screenWidth is read for the margins below.
		Configure.init(this);
		tvInfo = (TextView) findViewById(R.id.tvInfo);

		progressBarWait = (ProgressBar) findViewById(R.id.progressBarWait);

		relateRight = (RelativeLayout) findViewById(R.id.relateRight);

		// 初始化按钮
		btnHelp = (ImageButton) findViewById(R.id.btnHelp);
		btnExit = (ImageButton) findViewById(R.id.btnExit);
		btnShare = (ImageButton) findViewById(R.id.btnShare);

		tvHelp = (TextView) findViewById(R.id.tvHelp);
		tvExit = (TextView) findViewById(R.id.tvExit);
		tvShare = (TextView) findViewById(R.id.tvShare);
		
		btnMore = (ImageButton) findViewById(R.id.btnMore);
		tvMore = (TextView) findViewById(R.id.tvMore);
		
		btnMore.setOnClickListener(listener);
		tvMore.setOnClickListener(listener);

		btnHelp.setOnClickListener(listener);
		btnExit.setOnClickListener(listener);
		btnShare.setOnClickListener(listener);
		
		tvShare.setOnClickListener(listener);
		tvExit.setOnClickListener(listener);
		tvHelp.setOnClickListener(listener);
		// The DAO's size sets Configure.countPages below, rounded up. For example, 20 items at 8 a
		// page give ceil(2.5) = 3 pages.
		dataItemDAO = new DataItemDAO(this);

		//成员变量初始化
		dragGridViews = new ArrayList<>();
		lstEveryPageDataItems = new ArrayList<>();
		scrollLayouts = (ScrollLayout) findViewById(R.id.scrollLayouts);
		tv_page = (TextView) findViewById(R.id.tv_page);

		tv_page.setText("1");
		param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// 根据屏幕动态调整左右边界
		if (Configure.screenWidth > 490) {
			// Margins scale with screenWidth/320 using integer division. For a width of 720, right
			// = 720*65/320 = 146 and left = 720*15/320 = 33.
			param.rightMargin = (Configure.screenWidth * 65) / 320;
			param.leftMargin = (Configure.screenWidth * 15) / 320;
		} else if (Configure.screenWidth > 330) {
			// For a width of 480, right = 480*75/320 = 112 and left = 480*20/320 = 30.
			param.rightMargin = (Configure.screenWidth * 75) / 320;
			param.leftMargin = (Configure.screenWidth * 20) / 320;
		} else {
			param.rightMargin = (Configure.screenWidth * 80) / 320;
			param.leftMargin = (Configure.screenWidth * 25) / 320;
		}

		// 每页8项
		Configure.countPages = (int) Math
				.ceil(dataItemDAO.size() / (float) PAGE_SIZE);

		// These assignments fill the static fields, and onDestroy releases them.
		mediaExamBest = MediaPlayer.create(this, R.raw.exambest);
		mediaSelect = MediaPlayer.create(this, R.raw.select);// 选中
		mediaWait = MediaPlayer.create(this, R.raw.wait);// 等待时
	}


	@Override
	protected void onDestroy() {
		// The static fields keep their released references after this runs.
		if (mediaExamBest != null) {
			while (mediaExamBest.isPlaying()) {
				mediaExamBest.stop();
			}
			mediaExamBest.release();
		}
		if (mediaSelect != null) {
			while (mediaSelect.isPlaying()) {
				mediaSelect.stop();
			}
			mediaSelect.release();
		}
		if (mediaWait != null) {
			while (mediaWait.isPlaying()) {
				mediaWait.stop();
			}
			mediaWait.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Session statistics need this call paired with the one in onPause.
		super.onResume();
		// 统计信息
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 统计信息
		MobclickAgent.onPause(this);
	}

}
