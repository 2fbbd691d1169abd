/*
 * Exercises the shared library's screens and helpers on a plain host activity under Robolectric.
 * The tests cover the confirm screen, the app web page, the audio player with its calls and
 * errors, the download list rows, message dialogs, text readers, folder deletion and the gray
 * filter. Playback advances by idling the main looper's simulated clock, and ShadowMediaPlayer's
 * media info decides each sound's length and failures.
 */
package com.qualeza.pintushizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.util.DataSource;

import zsz.com.commonlib.ConfirmActivity;
import zsz.com.commonlib.DownListAdapter;
import zsz.com.commonlib.DrawView;
import zsz.com.commonlib.MsgBox;
import zsz.com.commonlib.PlayerToolView;
import zsz.com.commonlib.WebViewAcitivity;
import zsz.com.commonlib.dao.AppItem;
import zsz.com.commonlib.dao.AppItemDAO;
import zsz.com.commonlib.dao.DownFiles;
import zsz.com.commonlib.model.BaseItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EndingMediaPlayer.class)
public class LibraryTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * A bare Activity that serves as the Context, as the window for views and as the owner of
	 * dialogs.
	 */
	private Activity host;

	@Before
	public void startHost() {
		// Clears the list of started sounds and makes every sound zero length before each test;
		// tests that need longer sounds set their own provider afterwards.
		EndingMediaPlayer.install();
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static void idle() {
		// Runs the main looper's tasks that fall due within one simulated second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private ConfirmActivity confirm() {
		Intent intent = new Intent(host, ConfirmActivity.class)
				.putExtra("msg", "现在下载吗？").putExtra("title", "下载").putExtra("yes", "好").putExtra("no", "不要");
		return Robolectric.buildActivity(ConfirmActivity.class, intent).setup().get();
	}

	@Test
	public void confirmShowsItsWordsAndAnswersOkOrCanceled() {
		ConfirmActivity ok = confirm();
		assertEquals("现在下载吗？", ((EditText) ok.findViewById(R.id.edtMsg)).getText().toString());
		assertEquals("好", ((Button) ok.findViewById(R.id.btnOk)).getText().toString());
		assertEquals("不要", ((Button) ok.findViewById(R.id.btnCancel)).getText().toString());
		assertEquals("下载", shadowOf(ok.getWindow()).getTitle().toString());
		ok.findViewById(R.id.btnOk).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
		assertTrue(ok.isFinishing());

		ConfirmActivity cancel = confirm();
		cancel.findViewById(R.id.btnCancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());

		ConfirmActivity back = confirm();
		// Calls onKeyDown directly with a Back press, which must cancel and finish just as the
		// Cancel button does.
		back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
		assertTrue(back.isFinishing());
	}

	@Test
	public void webPageShowsTheAppAndOffersItsDownload() {
		// The fourth item of the app list; the assertions below expect its page address and title.
		AppItem item = new AppItemDAO().getItems().get(3);
		Intent intent = new Intent(host, WebViewAcitivity.class).putExtra(AppItem.APPITEM_KEY, item);
		WebViewAcitivity page = Robolectric.buildActivity(WebViewAcitivity.class, intent).setup().get();
		WebView web = page.findViewById(R.id.webView1);
		assertEquals("http://www.vendor.example/product/enbeginer.html", shadowOf(web).getLastLoadedUrl());
		assertEquals("《趣味启蒙英语》", ((TextView) page.findViewById(R.id.txtTitle)).getText().toString());
		page.findViewById(R.id.btnRefresh).performClick();
		// Refresh reloads the page exactly once.
		assertEquals(1, shadowOf(web).getReloadInvocations());

		page.findViewById(R.id.btnDown).performClick();
		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(download.isShowing());
		// The download dialog's title is the app name without the brackets shown in the page
		// title.
		assertEquals("趣味启蒙英语", shadowOf(download).getTitle().toString());
		download.dismiss();
		page.findViewById(R.id.btnBack).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void playerPlaysPausesStopsAndTellsTheEnd() {
		// 125000 ms is 2 minutes 5 seconds, which appears as 02:05 in the total field and becomes
		// the seek bar's maximum.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(125000, 0));
		PlayerToolView player = new PlayerToolView(host);
		host.setContentView(player);
		List<String> told = new ArrayList<>();
		player.setPlayFinishListerner(() -> told.add("finished"));
		player.setExitListener(() -> told.add("exit"));
		Button play = player.findViewById(R.id.btnPlay);
		Button pause = player.findViewById(R.id.btnPause);
		SeekBar seek = player.findViewById(R.id.sb);

		player.StartPlay("/sdcard/story.mp3");
		// After one simulated second of playback, the seek bar must have moved past 0 and Play
		// must be disabled.
		idle();
		assertEquals("02:05", ((TextView) player.findViewById(R.id.txtTotal)).getText().toString());
		assertFalse(play.isEnabled());
		assertEquals(125000, seek.getMax());
		assertTrue(seek.getProgress() > 0);
		pause.performClick();
		// Pause flips its label to 续播 while paused and back to 暂停 once playing again.
		assertEquals("续播", pause.getText().toString());
		pause.performClick();
		assertEquals("暂停", pause.getText().toString());
		player.findViewById(R.id.btnStop).performClick();
		assertTrue(play.isEnabled());
		assertEquals(0, seek.getProgress());

		play.performClick();
		// 130 seconds passes the 125-second end, so the finish listener fires exactly once and
		// Play is enabled again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(130));
		assertEquals(List.of("finished"), told);
		assertTrue(play.isEnabled());
		// Exit reports to its own listener, after the finish already recorded.
		player.findViewById(R.id.btnExit).performClick();
		assertEquals(List.of("finished", "exit"), told);
	}

	@Test
	public void aSecondSourceReplacesTheFirstAndAnErrorEndsThePlay() {
		DataSource shortOne = DataSource.toDataSource("/sdcard/short.mp3");
		DataSource broken = DataSource.toDataSource("/sdcard/broken.mp3");
		// Matches sources by DataSource equality: short.mp3 lasts 10 s, every other source lasts
		// 125 s, and broken.mp3 fails with an unknown error 5 s in.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(source.equals(shortOne) ? 10000 : 125000, 0);
			if (source.equals(broken)) {
				info.scheduleErrorAtOffset(5000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
			return info;
		});
		PlayerToolView player = new PlayerToolView(host);
		host.setContentView(player);
		List<String> told = new ArrayList<>();
		player.setPlayFinishListerner(() -> told.add("finished"));
		Button play = player.findViewById(R.id.btnPlay);

		player.StartPlay("/sdcard/short.mp3");
		idle();
		player.StartPlay("/sdcard/long.mp3");
		// 20 seconds would pass the short sound's 10-second end, so an empty list shows that the
		// second StartPlay replaced it instead of letting it finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertEquals(List.of(), told);
		assertFalse(play.isEnabled());
		assertEquals("02:05", ((TextView) player.findViewById(R.id.txtTotal)).getText().toString());

		player.StartPlay("/sdcard/broken.mp3");
		// The error at 5 s falls inside these 10 s and must end play like a finish: the listener
		// fires and Play is enabled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(List.of("finished"), told);
		assertTrue(play.isEnabled());
	}

	@Test
	public void aRingingCallPausesOnlyRunningPlaybackAndItsEndResumesOnlyThat() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(125000, 0));
		PlayerToolView player = new PlayerToolView(host);
		host.setContentView(player);
		Button pause = player.findViewById(R.id.btnPause);
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) host.getSystemService(Context.TELEPHONY_SERVICE));
		player.StartPlay("/sdcard/story.mp3");
		idle();
		// A ringing call pauses the running playback, and the return to idle resumes it.
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals("续播", pause.getText().toString());
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals("暂停", pause.getText().toString());

		// Playback that the user paused stays paused through a call that rings, is answered and
		// ends.
		pause.performClick();
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertEquals("续播", pause.getText().toString());
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals("续播", pause.getText().toString());

		pause.performClick();
		// After resuming, a call that is answered and then goes back to idle leaves playback
		// running.
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals("暂停", pause.getText().toString());
	}

	@Test
	public void playerRefusesAWebSoundWithoutANetwork() {
		ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network, so a web address must be refused with a 操作提示 dialog and Play left
		// enabled.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		PlayerToolView player = new PlayerToolView(host);
		player.StartPlay("http://www.vendor.example/story.mp3");
		idle();
		AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("操作提示", shadowOf(refusal).getTitle().toString());
		assertTrue(player.findViewById(R.id.btnPlay).isEnabled());
	}

	@Test
	public void downListRowsOfferDeleteOrDownloadAndTellTheirRow() {
		BaseItem done = new BaseItem();
		done.setContent("三字经");
		// isShow true makes this the downloaded row, with delete shown and download hidden.
		done.setIsShow(true);
		BaseItem todo = new BaseItem();
		todo.setContent("弟子规");
		DownListAdapter adapter = new DownListAdapter(List.of(done, todo), host);
		List<String> told = new ArrayList<>();
		adapter.setDeleteClickListerner(position -> told.add("delete " + position));
		adapter.setDownClickListerner(position -> told.add("down " + position));
		ListView list = new ListView(host);

		View first = adapter.getView(0, null, list);
		// Rows are numbered from 1, so position 0 is titled 1. 三字经.
		assertEquals("1. 三字经", ((TextView) first.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals("已下载", ((TextView) first.findViewById(R.id.txtBrowse)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.imgDelete).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.imgDown).getVisibility());
		// Clicks on this delete text and, below, on the download image must reach the listeners
		// with positions 0 and 1.
		first.findViewById(R.id.txtDelete).performClick();

		// Passes the first row back as convertView, so a reused row must be reset to the
		// not-downloaded state.
		View second = adapter.getView(1, first, list);
		assertEquals("未下载", ((TextView) second.findViewById(R.id.txtBrowse)).getText().toString());
		assertEquals(View.GONE, second.findViewById(R.id.txtDelete).getVisibility());
		assertEquals(View.VISIBLE, second.findViewById(R.id.txtDown).getVisibility());
		second.findViewById(R.id.imgDown).performClick();
		assertEquals(List.of("delete 0", "down 1"), told);
	}

	@Test
	public void showMessageShowsTheTextWithAnOkButton() {
		MsgBox.showMessage("提示", "下载完成", host);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		// The dialog's view is a ScrollView whose first child is the TextView holding the message.
		TextView text = (TextView) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
		assertEquals("下载完成", text.getText().toString());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void textFilesAreDecodedInTheirEncodings() throws Exception {
		// UTF-8 text must come back with its line break kept.
		assertEquals("第一行\n第二行", MsgBox.readFileNew(new ByteArrayInputStream("第一行\n第二行".getBytes("UTF-8"))));
		// Reads the gamerule text into items whose first holds the rule heading; a name with no
		// file gives an empty list rather than an error.
		List<BaseItem> lines = MsgBox.readItemFromFile(host, "gamerule");
		assertEquals("拼图识字 游戏规则：", lines.get(0).getContent());
		assertTrue(lines.size() > 3);
		assertTrue(MsgBox.readItemFromFile(host, "no such file").isEmpty());
	}

	@Test
	public void deleteDirectoryRemovesNestedFolders() throws Exception {
		File top = folder.newFolder("download");
		File nested = new File(top, "a/b");
		assertTrue(nested.mkdirs());
		assertTrue(new File(nested, "x.apk").createNewFile());
		assertTrue(new File(top, "y.apk").createNewFile());
		// Deletes the folder with its nested subfolders and files and returns true. A second call
		// on the missing folder returns false, as does deleting a file inside it.
		assertTrue(DownFiles.deleteDirectory(top.getPath()));
		assertFalse(top.exists());
		assertFalse(DownFiles.deleteDirectory(top.getPath()));
		assertFalse(DownFiles.deleteFile(new File(top, "y.apk").getPath()));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void grayWeighsTheChannels() {
		Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		// Pure red turns into a gray near 76 in every channel, which is 0.299 × 255 rounded, the
		// usual red weight of luminance; the tolerance of 4 levels allows for other rounding.
		int pixel = DrawView.gray(red).getPixel(1, 1);
		for (int channel : new int[] { Color.red(pixel), Color.green(pixel), Color.blue(pixel) }) {
			assertTrue(Math.abs(channel - 76) <= 4);
		}
	}
}
