/*
 * A compound view that plays one media source with a MediaPlayer, and offers play, pause/resume,
 * stop, replay and exit buttons, a seek bar and a running-time chronometer. StartPlay stores the
 * source and calls beginPlay, which releases any earlier player and prepares a new one
 * asynchronously. When preparation finishes, onPrepared starts playback, shows the total length as
 * mm:ss and starts updateThread, which copies the position into the seek bar every 100 ms. The
 * player field, the time fields and the seek bar are shared by the button handlers, the media
 * callbacks and a call-state listener that pauses on ringing and resumes when the call ends. Set a
 * source through StartPlay before play or replay is pressed, because beginPlay reads it unchecked.
 */
package zsz.com.commonlib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import zsz.com.comonlib.R;

public class PlayerToolView extends LinearLayout {
	String mDataSource;
	SeekBar sb;
	TextView txtTotal;
	Boolean exitButtonVisual;
	Chronometer ctTime;
	Button btnReplay, btnExit, btnPlay, btnPause, btnStop;
	MediaPlayer playerUrl;
	/**
	 * flagTime is the elapsed-realtime moment playback last started or resumed, and beginTime is
	 * flagTime minus the seek-bar progress in ms, so the chronometer counts from the playback
	 * position; pauseTime records when a pause happened.
	 */
	long subtime = 0, beginTime = 0, flagTime = 0, pauseTime = 0;
	Context mContext;
	/**
	 * Created on the constructing thread, so updateThread runs there.
	 */
	Handler handler = new Handler();
	TelephonyManager telManager;
	MyTelListener telListener;
	/**
	 * Set when a ringing call paused playback, so only the end of that call resumes it.
	 */
	boolean pausedByCall = false;

	private ExitListener mExitListener;// 声明一个退出监听器
	private PlayFinishListerner mPlayFinishListerner;

	public void setPlayFinishListerner(
			PlayFinishListerner playFinishListerner) {
		mPlayFinishListerner = playFinishListerner;
	}

	public interface PlayFinishListerner {
		void OnPlayFinishListerner();
	}

	public PlayerToolView(Context context) {
		super(context);
		initView(context);
	}

	public PlayerToolView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void setExitListener(ExitListener exitListener) {
		mExitListener = exitListener;
	}

	public interface ExitListener {
		void onExitListener();
	}

	private void initView(Context context) {
		mContext = context;
		telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Ringing pauses running playback, and returning to idle resumes only what the call paused.
		telListener = new MyTelListener();
		telManager.listen(telListener,
				PhoneStateListener.LISTEN_CALL_STATE);
		View.inflate(context, R.layout.player_view, this);
		init();
	}

	private class MyTelListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				// pause() works as a toggle, so while the player is paused this call resumes it;
				// the flag limits that to pauses the ringing caused.
				if (pausedByCall) {
					pausedByCall = false;
					pause();
				}
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				if (playerUrl != null && playerUrl.isPlaying()) {
					pausedByCall = true;
					pause();
				}
				break;
			default:
				break;
			}
		}
	}

	private void init() {
		sb = (SeekBar) findViewById(R.id.sb);
		sb.setEnabled(false);
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if (fromUser && (playerUrl != null)) {
					playerUrl.seekTo(progress);
					flagTime = SystemClock.elapsedRealtime();
					// Example: progress 30000 ms at elapsedRealtime 100000 gives base 70000, so
					// the chronometer shows 00:30.
					beginTime = flagTime - sb.getProgress();
					ctTime.setBase(beginTime);
					ctTime.start();
				}
			}
		});
		ctTime = (Chronometer) findViewById(R.id.ctTime);

		btnReplay = (Button) findViewById(R.id.btnReplay);
		btnReplay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				freeMediaPlayer();
				beginPlay();
			}
		});
		btnExit = (Button) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				freeMediaPlayer();
				if (mExitListener != null) {
					mExitListener.onExitListener();
				}
			}
		});

		btnPlay = (Button) findViewById(R.id.btnPlay);
		btnPlay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				beginPlay();
			}
		});

		btnPause = (Button) findViewById(R.id.btnPause);
		btnPause.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the flag here stops a later end of call from undoing a pause or resume
				// the user chose.
				pausedByCall = false;
				pause();
			}
		});

		btnStop = (Button) findViewById(R.id.btnStop);
		btnStop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				freeMediaPlayer();
				// Setting the base to now and then starting and stopping leaves the chronometer
				// showing 00:00, not running.
				ctTime.setBase(SystemClock.elapsedRealtime());
				ctTime.start();
				ctTime.stop();
				flagTime = 0;
				subtime = 0;
				btnPlay.setEnabled(true);
				btnPlay.setClickable(true);
				sb.setProgress(0);
				sb.setEnabled(false);
			}
		});
		txtTotal = (TextView) findViewById(R.id.txtTotal);

	}

	public Boolean getExitButtonVisual() {
		return exitButtonVisual;
	}

	public void setExitButtonVisual(Boolean exitButtonVisual) {
		// A null argument is unboxed here and throws NullPointerException.
		if (exitButtonVisual) {
			btnExit.setVisibility(VISIBLE);
		} else {
			btnExit.setVisibility(GONE);
		}
		this.exitButtonVisual = exitButtonVisual;
	}

	/**
	 * The first branch pauses a running player and swaps the button label; the second resumes only
	 * when that label shows the paused state. Exceptions from either branch are swallowed.
	 */
	private void pause() {
		try {
			if (playerUrl != null && playerUrl.isPlaying()) {
				playerUrl.pause();
				btnPause.setText("续播");
				ctTime.stop();
				sb.setEnabled(false);
				pauseTime = SystemClock.elapsedRealtime();
			} else if (playerUrl != null
					&& "续播".equals(btnPause.getText().toString())) {
				// Resuming is refused with an alert when the network check fails, whatever the
				// source is.
				if (!UpdateManager.CheckNetWork(mContext)) {
					String msg = "请检查上网是否正常？";
					AlertDialog.Builder builder = MsgBox.showAlert(
							R.string.opinfo, msg, R.drawable.info, mContext);
					AlertDialog alert = builder.setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).create();
					alert.show();
					return;
				}
				playerUrl.start();
				btnPause.setText("暂停");
				sb.setEnabled(true);
				flagTime = SystemClock.elapsedRealtime();
				// The base is rebuilt from the seek-bar progress, so time spent paused is not
				// counted.
				beginTime = flagTime - sb.getProgress();
				ctTime.setBase(beginTime);
				ctTime.start();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Stores the source and starts playback at once.
	 */
	public void StartPlay(String strDataSource) {
		mDataSource = strDataSource;
		beginPlay();
	}

	public void ExitPlay() {
		freeMediaPlayer();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The call listener is only registered in initView, so a view that is attached again gets
		// no call events.
		telManager.listen(telListener, PhoneStateListener.LISTEN_NONE);
	}

	private void freeMediaPlayer() {
		if (playerUrl != null) {// 释放之前创建的MediaPlayer对象
			try {
				// Stop is repeated until isPlaying is false, and any exception is ignored, so
				// release still runs.
				while (playerUrl.isPlaying()) {
					playerUrl.stop();
				}
			} catch (Exception e) {
			}
			playerUrl.release();
			playerUrl = null;
		}
	}

	private void beginPlay() {
		if (mDataSource.contains("http://")
				&& !UpdateManager.CheckNetWork(mContext)) {
			String msg = "请检查上网是否正常？";
			AlertDialog.Builder builder = MsgBox.showAlert(R.string.opinfo, msg,
					R.drawable.info, mContext);
			AlertDialog alert = builder.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					}).create();
			alert.show();
			return;
		}
		try {
			freeMediaPlayer();
			playerUrl = new MediaPlayer();// 创建一个新的MediaPlayer对象
			playerUrl.setDataSource(mDataSource);// 设置数据源
			playerUrl.prepareAsync();// 异步准备MediaPlayer

			// 当异步准备MediaPlayer的方法执行完成后会调用
			playerUrl.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					playerUrl.start();
					flagTime = SystemClock.elapsedRealtime();
					pauseTime = 0L;
					ctTime.setBase(flagTime);
					ctTime.start();
					btnPlay.setEnabled(false);
					btnPlay.setClickable(false);
					btnPause.setText("暂停");

					String strTotal = "";
					// Example: a duration of 125000 ms gives nMax 125, nMinute 2, nSecond 5, shown
					// as "02:05"; 100 minutes or more show three digits.
					int nMax = playerUrl.getDuration() / 1000;
					int nMinute = nMax / 60;
					int nSecond = nMax - nMinute * 60;
					if (nMinute > 9) {
						strTotal = String.valueOf(nMinute);
					} else {
						strTotal = "0" + String.valueOf(nMinute);
					}
					if (nSecond > 9) {
						strTotal += ":" + String.valueOf(nSecond);
					} else {
						strTotal += ":0" + String.valueOf(nSecond);
					}
					txtTotal.setText(strTotal);

					// The seek bar's max is in ms, so its progress equals the player position in
					// ms, which the chronometer base math needs.
					sb.setMax(playerUrl.getDuration());
					handler.post(updateThread);
					sb.setEnabled(true);
				}
			});

			playerUrl.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// Nulling the player also stops the updateThread loop on its next run. After an
					// error the player is already released and playerUrl is null, so mp is used.
					mp.release();
					playerUrl = null;
					btnPlay.setEnabled(true);
					btnPlay.setClickable(true);

					ctTime.setBase(SystemClock.elapsedRealtime());
					ctTime.start();
					ctTime.stop();
					sb.setProgress(0);
					if (mPlayFinishListerner != null) {
						mPlayFinishListerner.OnPlayFinishListerner();
					}
				}
			});

			playerUrl.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// Returning false makes MediaPlayer call the completion listener next, which
					// resets the buttons and the display.
					playerUrl.release();
					playerUrl = null;
					return false;
				}
			});
		} catch (Exception e) {
			freeMediaPlayer();
			MsgBox.showMessage("操作提示", "无法播放：" + mDataSource, mContext);
		}
	}

	Runnable updateThread = new Runnable() {
		public void run() {
			// The loop stops once playerUrl becomes null after completion, error, stop, replay or
			// exit.
			if (playerUrl != null) {
				sb.setProgress(playerUrl.getCurrentPosition());
				handler.postDelayed(updateThread, 100);
			}
		}
	};
}
