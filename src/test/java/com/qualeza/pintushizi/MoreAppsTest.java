/*
 * Tests the more-apps list and the download and update code against a local HTTP server. serve
 * starts a JDK HttpServer at the host and port of FileDownLoad.BASEURL, hands out files from a
 * folder by request path and counts each request; stopServer shuts it down after each test.
 * Downloads run off the main thread, so awaitStarted and awaitDialog poll, switching between real
 * sleeps and main-looper idles, until an intent is started or a dialog shows. The menu's version
 * check reaches the server only when the looper runs, so tests call serve before idling whenever
 * the check must see it.
 */
package com.qualeza.pintushizi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import zsz.com.commonlib.AppListActivity;
import zsz.com.commonlib.DownLoadManager;
import zsz.com.commonlib.dao.DownFileItem;
import zsz.com.commonlib.dao.DownFiles;
import zsz.com.commonlib.dao.FileDownLoad;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EndingMediaPlayer.class)
public class MoreAppsTest {
	/**
	 * Files under this folder are served at the same relative path, for example
	 * find/apk/PintuShizi.apk.
	 */
	private static final File SERVED = new File("stubs/server");
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;
	/**
	 * Counts every request, found or not, so tests can tell whether a check or a download went
	 * out.
	 */
	private final AtomicInteger requests = new AtomicInteger();
	private MainActivity menu;

	@Before
	public void startMenu() {
		EndingMediaPlayer.install();
		// External storage is marked as mounted before the menu is built, because the download
		// targets checked below are there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stopServer() {
		// server stays null in tests that never call serve.
		if (server != null) {
			// A zero delay stops it at once, freeing the port for the next test.
			server.stop(0);
		}
	}

	/** Serves the folder as it stands at the address that FileDownLoad.BASEURL names. */
	private void serve(File root) throws Exception {
		URL base = new URL(FileDownLoad.BASEURL);
		// Binds the exact host and port from BASEURL so the app's own URLs reach this server; a
		// backlog of 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			// The request path is resolved under root, so /find/apk/X.apk maps to
			// root/find/apk/X.apk.
			File file = new File(root, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				// A length of -1 sends the 404 with no body.
				exchange.sendResponseHeaders(404, -1);
			}
			// Closing the exchange ends the response, so the client is not left waiting for more.
			exchange.close();
		});
		server.start();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Waits for the download thread and the main thread until the activity starts another. */
	private static Intent awaitStarted(Activity activity) throws InterruptedException {
		// Up to 100 rounds of 100 ms, about ten seconds; each round first runs the main-looper
		// tasks that the download thread posted, then checks for a started activity.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(100);
		}
		// Callers assert on this, so a timeout fails the test.
		return null;
	}

	private AppListActivity openMore() {
		idle();
		// tvMore starts AppListActivity; Robolectric does not launch it, so the intent is built
		// into an activity by hand.
		menu.findViewById(R.id.tvMore).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(AppListActivity.class.getName(), intent.getComponent().getClassName());
		AppListActivity more = Robolectric.buildActivity(AppListActivity.class, intent).setup().get();
		idle();
		return more;
	}

	@Test
	public void moreListsTheOtherSeventeenAppsToBrowse() {
		AppListActivity more = openMore();
		ListView list = more.findViewById(R.id.appList);
		// 17 rows, none carrying this app's own title, in line with the header text.
		assertEquals(17, list.getAdapter().getCount());
		for (int i = 0; i < 17; i++) {
			assertFalse("拼图识字".equals(((zsz.com.commonlib.dao.AppItem) list.getAdapter().getItem(i)).getAppTitle()));
		}
		assertEquals("自主研发的其他17个应用", ((TextView) more.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals("1. 幼儿启蒙算术", ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());

		// The browse link in row 1 opens that app's web page with ACTION_VIEW.
		list.getChildAt(1).findViewById(R.id.txtBrowse).performClick();
		Intent browse = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("http://www.vendor.example/product/simplepinyin.html", browse.getDataString());

		// btnBack finishes the list.
		more.findViewById(R.id.btnBack).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void aRowsDownloadLandsOnExternalStorageAndOpensTheInstaller() throws Exception {
		AppListActivity more = openMore();
		serve(SERVED);
		ListView list = more.findViewById(R.id.appList);
		// The download arrow in row 2 fetches that app's file; when it is done, an installer
		// intent with the package-archive MIME type is started.
		list.getChildAt(2).findViewById(R.id.imgDown).performClick();
		Intent install = awaitStarted(more);
		assertNotNull(install);
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The file lands under download/ on external storage with a lower-case name, although the
		// served file is MidPinyin.apk.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "download/midpinyin.apk"), apk);
		// The saved bytes match the served file exactly.
		assertArrayEquals(Files.readAllBytes(new File(SERVED, "find/apk/MidPinyin.apk").toPath()), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void aNewerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
		// The version file in the served folder names a newer version, so once the idle lets the
		// check run, an offer dialog appears.
		serve(SERVED);
		idle();
		Dialog offer = awaitDialog();
		assertNotNull(offer);
		((AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent install = awaitStarted(menu);
		assertNotNull(install);
		File apk = new File(install.getData().getPath());
		assertEquals("PintuShizi.apk", apk.getName());
		assertArrayEquals(Files.readAllBytes(new File(SERVED, "find/apk/PintuShizi.apk").toPath()), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void theSameVersionOrNoNetworkOffersNothing() throws Exception {
		// A folder holding only a version file with versionCode 1 and the app's own APK name; no
		// offer follows from it.
		File apkFolder = folder.newFolder("find", "apk");
		Files.writeString(new File(apkFolder, "pintushizi_version.xml").toPath(),
				"<update><versionCode>1</versionCode><apkName>PintuShizi.apk</apkName></update>");
		serve(folder.getRoot());
		idle();
		assertNull(awaitDialog());
		// Exactly one request: the version check ran once and nothing was downloaded.
		assertEquals(1, requests.get());

		ConnectivityManager connectivity = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, a second menu makes no request, so the count stays at 1.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		assertNull(awaitDialog());
		assertEquals(1, requests.get());
	}

	/** Waits a while for the update check to show its dialog. */
	private Dialog awaitDialog() throws InterruptedException {
		// At most about two seconds: 20 rounds of 100 ms, each running main-looper tasks before it
		// looks for the latest dialog.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowDialog.getLatestDialog() != null) {
				return ShadowDialog.getLatestDialog();
			}
		}
		return null;
	}

	@Test
	public void progressGoesByWeightAndAMissingFileEndsTheDownloadAsFailed() throws Exception {
		serve(SERVED);
		// Weights 1 and 3 make four units, so after the first file, progress is 1 of 4, which is
		// 25; the second file is missing and fails the batch.
		DownFiles files = new DownFiles("两个文件");
		// The path apps/pintu becomes a subfolder under download/, as the last asserts check.
		files.add(item("Pintu.apk", "apps/pintu", 1));
		files.add(item("Missing.apk", "", 3));
		AtomicInteger finished = new AtomicInteger();
		DownLoadManager manager = new DownLoadManager(menu);
		manager.setDownFinishListerner(finished::incrementAndGet);
		manager.startDownLoad(files);
		// startDownLoad shows its progress dialog right away on the calling thread; the dialog
		// view's first child is the ProgressBar.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ProgressBar progress = (ProgressBar) ((android.view.ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
		// Waits up to five seconds for both requests, then 300 ms more so the failure has been
		// posted before the looper runs.
		for (int i = 0; i < 50 && requests.get() < 2; i++) {
			Thread.sleep(100);
		}
		Thread.sleep(300);
		idle();
		assertEquals(25, progress.getProgress());
		// On failure the progress dialog closes and a dialog with the download-notice title stays
		// showing, while the finish listener is never called.
		assertFalse(dialog.isShowing());
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown.isShowing() && "下载提示".equals(String.valueOf(shadowOf(shown).getTitle()))));
		assertEquals(0, finished.get());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "download/apps/pintu/Pintu.apk").isFile());
		// Nothing is written for the file that got a 404.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "download/Missing.apk").exists());
	}

	@Test
	public void cancelFetchesNoMoreFilesAndCallsNoFinish() throws Exception {
		serve(SERVED);
		CountDownLatch asked = new CountDownLatch(1);
		CountDownLatch cancelled = new CountDownLatch(1);
		// /slow sends 4096 bytes, signals asked, then holds the response open until the test
		// cancels or five seconds pass, so the cancel comes in the middle of a file.
		server.createContext("/slow", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(new byte[4096]);
			exchange.getResponseBody().flush();
			asked.countDown();
			try {
				cancelled.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			exchange.getResponseBody().write(new byte[4096]);
			exchange.close();
		});
		DownFiles files = new DownFiles("两个文件");
		files.add(item("Slow.apk", "", 1));
		files.add(item("Pintu.apk", "", 1));
		// Only the first item points at /slow; the second would be served normally if the manager
		// went on to it.
		files.getList().get(0).setDownUrl(FileDownLoad.BASEURL + "/slow");
		AtomicInteger finished = new AtomicInteger();
		DownLoadManager manager = new DownLoadManager(menu);
		manager.setDownFinishListerner(finished::incrementAndGet);
		manager.startDownLoad(files);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Cancels only after bytes have arrived, so the download is under way.
		assertTrue(asked.await(5, TimeUnit.SECONDS));
		// The negative button of the progress dialog cancels.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Releases the slow response after the cancel, so the download thread goes on only after
		// it has been cancelled.
		cancelled.countDown();
		Thread.sleep(1000);
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(0, finished.get());
		// The second item never lands on disk, so no file after the cancelled one was fetched.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "download/Pintu.apk").exists());
	}

	/**
	 * Builds an item at BASEURL/find/apk/name; path is its subfolder under download/ and weight
	 * its share of the progress bar.
	 */
	private static DownFileItem item(String name, String path, int weight) {
		DownFileItem item = new DownFileItem();
		item.setDownUrl(FileDownLoad.BASEURL + "/find/apk/" + name);
		item.setDownPath(path);
		item.setDownFileName(name);
		item.setDownWeight(weight);
		return item;
	}
}
