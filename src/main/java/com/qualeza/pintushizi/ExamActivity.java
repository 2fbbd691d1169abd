/*
 * Quiz screen that reads a character aloud and asks the user to pick it from four buttons.
 * Questions come from AllDataItemDAO.reArrange(), and num walks through that list. When num passes
 * the end of the list, the list is re-ordered and nAllCount counts the finished round. setSubject
 * tags the four buttons with list indices, one of them num, and the click listener compares the
 * tapped tag with num to score, play a sound and call goNext. AddAdView is inherited from
 * AdActivity and runs once the layout is set.
 */
package com.qualeza.pintushizi;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.qualeza.pintushizi.dao.AllDataItemDAO;
import com.qualeza.pintushizi.dao.DataItem;

import java.util.List;
import java.util.Random;

import zsz.com.commonlib.ShareTools;

public class ExamActivity extends AdActivity {
	ImageView imgPicture;
	Button btnSkip;
	Button btnSelect1;
	Button btnSelect2;
	Button btnSelect3;
	Button btnSelect4;
	TextView txtPageNumber;

	/**
	 * Indices of the three wrong answers. Each one differs from num and from the other two.
	 */
	private int nselect1;
	private int nselect2;
	private int nselect3;
	/**
	 * Counts every correct pick, including those made after a wrong try.
	 */
	private int nRightCount;
	// 随机生成0～3的数字，作为第几项为正确的选择
	private int ncorrect = 0;
	// 正确选择的索引
	private int num = 0;

	private MediaPlayer mediaRight;
	private MediaPlayer mediaWrong;
	private MediaPlayer mediaExamGood;
	private MediaPlayer mediaExamBest;

	private AllDataItemDAO dataItemDAO;
	private List<DataItem> dataItemList;
	private DataItem mDataItem;
	private MediaPlayer chPlayer;
	private int mTypeID;
	Bitmap mBitmap;
	private int nAllCount;
	/**
	 * True until a wrong pick on the current question. A right pick while it is still true plays a
	 * random praise sound.
	 */
	private Boolean bFirst;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不显示窗口标题
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 设置全屏 /
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Tablets get a separate layout, so both layouts must define every view ID looked up
		// below.
		if (ShareTools.isTablet(this)) {
			setContentView(R.layout.exampad);
		} else {
			setContentView(R.layout.exam);
		}
		// Defaults to 1 when the extra is absent. Only type 1 reads the Chinese voice and writes
		// item text on the buttons.
		mTypeID = this.getIntent().getIntExtra("typeid", 1);
		// 取得相关的Button ID
		btnSelect1 = (Button) findViewById(R.id.btnSelect1);
		btnSelect2 = (Button) findViewById(R.id.btnSelect2);
		btnSelect3 = (Button) findViewById(R.id.btnSelect3);
		btnSelect4 = (Button) findViewById(R.id.btnSelect4);
		btnSkip = (Button) findViewById(R.id.btnSkip);
		txtPageNumber = (TextView) findViewById(R.id.txtPageNumber);
		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		
		btnSelect1.setOnClickListener(listener);
		btnSelect2.setOnClickListener(listener);
		btnSelect3.setOnClickListener(listener);
		btnSelect4.setOnClickListener(listener);
		btnSkip.setOnClickListener(listener);
		imgPicture.setOnClickListener(listener);

		// 准备播放的音频
		mediaRight = MediaPlayer.create(this, R.raw.right);
		mediaWrong = MediaPlayer.create(this, R.raw.wrong);
		mediaExamGood = MediaPlayer.create(this, R.raw.examgood);
		mediaExamBest = MediaPlayer.create(this, R.raw.exambest);

		ncorrect = 0;
		nRightCount = 0;
		num = 0;
		nAllCount = 0;

		dataItemDAO = new AllDataItemDAO();
		// The list needs at least four items, or the loops in setSubject that pick three distinct
		// wrong indices can never finish.
		dataItemList = dataItemDAO.reArrange();
		// 设置每一道选择题选项的内容
		setSubject(num);
		
		//添加广告
		AddAdView("2434272");
	}

	/**
	 * The heading counts full rounds plus the position. For example, with a 20-item list,
	 * nAllCount 1 and nNum 4, it shows question 1*20+4+1 = 25.
	 */
	private void setSubject(int nNum) {
		bFirst = true;
		String strMsg = "第"
				+ (nAllCount * dataItemList.size() + nNum + 1)
				+ "题"
				+ "   "
				+ "【答对："
				+ String.valueOf(nRightCount) + "题】";
		txtPageNumber.setText(strMsg);

		mDataItem = dataItemList.get(nNum);
		// 如果正在播放音频，则等待
		if (mediaRight != null) {
			// Busy-waits on the UI thread until each feedback sound ends, so the next reading
			// starts only after it.
			while (mediaRight.isPlaying()) {
			}
		}
		// 如果正在播放音频，则等待
		if (mediaWrong != null) {
			while (mediaWrong.isPlaying()) {
			}
		}
		if (mediaExamGood != null) {
			while (mediaExamGood.isPlaying()) {
			}
		}

		if (mediaExamBest != null) {
			while (mediaExamBest.isPlaying()) {
			}
		}
		//中文类型时朗读汉字，并显示播放图标
		if (mTypeID == 1) {
			// The last question's reading is cut off, so playerCn reads the new character.
			if (chPlayer != null) {
				// Stopping first lets playerCn, which skips while a player is playing, create the
				// new reading.
				chPlayer.stop();
			}
			playerCn();
			imgPicture.setImageResource(R.drawable.play);
		}
		Random rndm = new Random();
		// 设置选择项，生成0～size的数字（第二项）
		nselect1 = rndm.nextInt(dataItemList.size());
		// 替换掉正确的情况，重新生成一个随机的数字
		while (nselect1 == num) {
			// A candidate equal to num is redrawn until it differs.
			nselect1 = rndm.nextInt(dataItemList.size());
		}
		// 设置选择项，生成0～size的数字（第三项）
		nselect2 = rndm.nextInt(dataItemList.size());
		// 替换掉正确的情况，重新生成一个随机的数字
		while (nselect2 == num || nselect2 == nselect1) {
			nselect2 = rndm.nextInt(dataItemList.size());
		}

		// 设置选择项，生成0～size的数字（第四项）
		nselect3 = rndm.nextInt(dataItemList.size());
		// 替换掉正确的情况，重新生成一个随机的数字
		while (nselect3 == num || nselect3 == nselect1 || nselect3 == nselect2) {
			nselect3 = rndm.nextInt(dataItemList.size());
		}
		// 生成新的随机数，随机生成0～3的数字，作为第几项为正确的选择
		for (int i = 0; i < ncorrect; i++) {
			// The generator is recreated ncorrect times (0 to 3) before the draw, and only the
			// last instance is used.
			rndm = new Random();
		}
		// nextInt(1000) % 4 gives 0..3. For example, 998 gives 2, which puts the correct index on
		// btnSelect3.
		ncorrect = rndm.nextInt(1000);
		ncorrect %= 4;
		// 设置4个选项中哪一个是正确的按钮，并设置标题
		if (ncorrect == 0) {
			// The correct index goes on the button that ncorrect picks, and the three wrong
			// indices fill the other buttons in order.
			btnSelect1.setTag(num);
			btnSelect2.setTag(nselect1);
			btnSelect3.setTag(nselect2);
			btnSelect4.setTag(nselect3);
		} else if (ncorrect == 1) {
			btnSelect2.setTag(num);
			btnSelect1.setTag(nselect1);
			btnSelect3.setTag(nselect2);
			btnSelect4.setTag(nselect3);
		} else if (ncorrect == 2) {
			btnSelect3.setTag(num);
			btnSelect1.setTag(nselect1);
			btnSelect2.setTag(nselect2);
			btnSelect4.setTag(nselect3);
		} else if (ncorrect == 3) {
			btnSelect4.setTag(num);
			btnSelect1.setTag(nselect1);
			btnSelect2.setTag(nselect2);
			btnSelect3.setTag(nselect3);
		}

		// Each tag is read back as an index. For type 1 the button shows that item's content; for
		// other types the button text is left unchanged.
		int nTag = Integer.parseInt(btnSelect1.getTag().toString());
		if (mTypeID == 1) {
			btnSelect1.setText(dataItemList.get(nTag).getContent());
		}

		nTag = Integer.parseInt(btnSelect2.getTag().toString());
		if (mTypeID == 1) {
			btnSelect2.setText(dataItemList.get(nTag).getContent());
		}
		
		nTag = Integer.parseInt(btnSelect3.getTag().toString());
		if (mTypeID == 1) {
			btnSelect3.setText(dataItemList.get(nTag).getContent());
		}
		nTag = Integer.parseInt(btnSelect4.getTag().toString());
		if (mTypeID == 1) {
			btnSelect4.setText(dataItemList.get(nTag).getContent());
		}
	}

	/**
	 * 进入到下一题
	 */
	private void goNext() {
		// Past the last index, num wraps to 0, nAllCount grows and the list is re-ordered, so each
		// round gets a fresh order.
		num++;
		// 如果超过列表的范围，则总考试次数加1，重新排列试题
		if (num > dataItemList.size() - 1) {
			num = 0;
			nAllCount++;
			dataItemList = dataItemDAO.reArrange();
		}
		setSubject(num);
	}

	// 点击事件
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 点击图片，重新朗读
			case R.id.imgPicture:
				playerCn();
				break;
			case R.id.btnSelect1:
			case R.id.btnSelect2:
			case R.id.btnSelect3:
			case R.id.btnSelect4:
				// 选择正确，音频正确，进入下一题
				// The tag holds the list index shown on the button; it equals num only for the
				// correct button.
				int nValue = Integer.parseInt(v.getTag().toString());
				//第一次就答对，随机播放一种表扬语音，否则还是常规语音
				if (bFirst && nValue == num) {
					// A first-try hit: getRandom(1, 3) picks praise sound 1 or 2, or the plain
					// right sound for 3.
					nRightCount++;
					int nVoiceIndex = getRandom(1, 3);
					if (nVoiceIndex == 1) {
						mediaExamGood.start();
					} else if (nVoiceIndex == 2) {
						mediaExamBest.start();
					} else {
						mediaRight.start();
					}
					
					goNext();
				}else if (nValue == num) {
					// A late right answer still scores, but it only plays the plain right sound.
					nRightCount++;
					mediaRight.start();
					goNext();
				} else {
					// A wrong pick clears bFirst and keeps the same question until the right
					// button or Skip is pressed.
					bFirst = false;
					mediaWrong.start();
				}

				break;
			case R.id.btnSkip:
				// A skipped question does not change nRightCount.
				goNext();
				break;

			default:
				break;
			}
		}
	};

	// 汉字，自然拼读发音
	private void playerCn() {
		// A new reading starts only when none is playing, so tapping the picture during playback
		// does nothing. The old player is released before a new one is created for mDataItem.
		if (chPlayer == null || !chPlayer.isPlaying()) {

			freeMediaPlayer(chPlayer);
			if (mTypeID == 1) {
				// Type 1 plays the item's Chinese voice; any other type plays its English voice.
				chPlayer = MediaPlayer.create(this, mDataItem.getChVoiceId());
			} else {
				chPlayer = MediaPlayer.create(this, mDataItem.getEnVoiceId());
			}

			chPlayer.start();
		}
	}

	// 释放音频资源
	private void freeMediaPlayer(MediaPlayer aMediaPlayer) {
		if (aMediaPlayer != null) {

			try {
				// stop() repeats while isPlaying is true. Exceptions are swallowed so that
				// release() still runs.
				while (aMediaPlayer.isPlaying()) {
					aMediaPlayer.stop();
				}
			} catch (Exception e) {
			}
			aMediaPlayer.release();

		}

	}

	/**取得在两个int中间的一个随机数
	 */
	protected int getRandom(int nMin, int nMax) {
		int nValue;
		// For (1, 3), Math.random()*2+0.5 truncates to 0 below 0.25, to 1 up to 0.75 and to 2
		// above that. So 2 comes up half the time, and 1 and 3 a quarter of the time each.
		nValue = (int) (Math.random() * (nMax - nMin) + 0.5) + nMin;

		return nValue;
	}

	/**
	 * Every player is stopped and released before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {

		// 停止并释放音频
		if (mediaRight != null) {
			while (mediaRight.isPlaying()) {
				mediaRight.stop();
			}
			mediaRight.release();
		}

		if (mediaWrong != null) {
			while (mediaWrong.isPlaying()) {
				mediaWrong.stop();
			}
			mediaWrong.release();
		}

		if (mediaExamGood != null) {
			while (mediaExamGood.isPlaying()) {
				mediaExamGood.stop();
			}
			mediaExamGood.release();
		}

		if (mediaExamBest != null) {
			while (mediaExamBest.isPlaying()) {
				mediaExamBest.stop();
			}
			mediaExamBest.release();
		}
		
		// 停止并释放朗读音频
		if (chPlayer != null) {
			try {
				while (chPlayer.isPlaying()) {
					chPlayer.stop();
				}
			} catch (Exception e) {
			}
			chPlayer.release();
			// Cleared after release so the field no longer points at a freed player.
			chPlayer = null;

		}
		// 释放所分配图片空间
		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// The MobclickAgent onResume and onPause calls are paired to time each visit to this
		// screen.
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
