/*
 * Exercises the main menu under Robolectric: the wait indicator before the group grid appears,
 * cell recycling in the grid adapter, taps that start the exam or puzzle screen with the chosen
 * item, the help and exit dialogs, and the paging behaviour of ScrollLayout. Each test gets a
 * fresh MainActivity from startMenu, then advances the main looper with idle so the menu's delayed
 * loading has run before any view is looked up. Taps are sent as real touch events through the
 * root view, so layout positions and hit testing matter, not only click handlers. Pager builds a
 * bare three-page ScrollLayout in a plain activity and replays timed swipes against it.
 */
package com.qualeza.pintushizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.commonlib.util.ScrollLayout;

/**
 * The EndingMediaPlayer shadow is named in the config, so media players the activities create go
 * through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EndingMediaPlayer.class)
public class MenuTest {
	private MainActivity activity;

	@Before
	public void startMenu() {
		// Called before the activity is built, so it is in place for anything the menu sets up
		// while starting.
		EndingMediaPlayer.install();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void idle() {
		// Runs main-looper tasks due within one second of fake time; the grid only appears after
		// such a delayed step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private GridView firstPage() {
		ScrollLayout pages = activity.findViewById(R.id.scrollLayouts);
		// Assumes the first page is a container whose first child is the GridView; every test that
		// calls this depends on that nesting.
		return (GridView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0);
	}

	/** Presses and lifts a finger on the middle of the view, as a tap on the screen. */
	static void tap(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Centre of the view in window coordinates; for example, a 100 x 80 cell at (20, 300)
		// gives (70, 340). Sending the events to the root makes the framework hit-test down to
		// whatever view lies at that point.
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		View root = view.getRootView();
		long now = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up event is 50 ms after the down, well under the long-press timeout, so it counts as
		// a tap.
		root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Lets the click posted by the up event run before the caller looks for a started
		// activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void aRecycledCellShowsItsNewGroup() {
		idle();
		GridView grid = firstPage();
		// Passing the view built for position 1 as convertView makes the adapter reuse it for
		// position 2, so the asserts show that both the text and the icon were rebound.
		View cell = grid.getAdapter().getView(1, null, grid);
		View reused = grid.getAdapter().getView(2, cell, grid);
		BaseItem fruit = (BaseItem) grid.getAdapter().getItem(2);
		assertEquals(fruit.getContent(), ((TextView) reused.findViewById(R.id.txtData)).getText().toString());
		// getCreatedFromResId gives the drawable resource the image was built from.
		assertEquals(fruit.getIconId(), shadowOf(((ImageView) reused.findViewById(R.id.imgPic)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void menuShowsTheSixGroupsOnOnePageAfterTheWait() {
		// Checked before any idle: while loading is pending, the progress bar shows and the right
		// panel is hidden.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBarWait).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.relateRight).getVisibility());
		idle();
		GridView grid = firstPage();
		List<String> names = new ArrayList<>();
		// Children come in grid order, left to right and then top to bottom.
		for (int i = 0; i < grid.getChildCount(); i++) {
			names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txtData)).getText().toString());
		}
		assertEquals(List.of("听音识字", "动物类", "水果类", "交通工具", "生活用品", "办公用品"), names);
		assertEquals(View.GONE, activity.findViewById(R.id.progressBarWait).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.tvInfo).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.relateRight).getVisibility());
		// The counter reads current/total, so all six groups fit on one page.
		assertEquals("1/1", ((TextView) activity.findViewById(R.id.tv_page)).getText().toString());
	}

	@Test
	public void tapOnTheFirstCellOpensTheExamAndOnAnotherThePuzzle() {
		idle();
		// The first cell starts ExamActivity with typeid 1 and the item whose id is 600.
		tap(firstPage().getChildAt(0));
		Intent exam = shadowOf(activity).getNextStartedActivity();
		assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
		assertEquals(1, exam.getIntExtra("typeid", 0));
		assertEquals(600, ((BaseItem) exam.getSerializableExtra("com.qualeza.baseitem")).getId());

		// Cell index 3 opens PintuActivity with item id 300; the phone-screen test relies on the
		// same 100-times-index rule for cells 4 and 5.
		tap(firstPage().getChildAt(3));
		Intent pintu = shadowOf(activity).getNextStartedActivity();
		assertEquals(PintuActivity.class.getName(), pintu.getComponent().getClassName());
		assertEquals(300, ((BaseItem) pintu.getSerializableExtra("com.qualeza.baseitem")).getId());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void theThirdRowLiesOnAPhoneScreenAndOpensItsPuzzles() {
		idle();
		// Each started intent is taken off the queue before the next tap, so every intent matches
		// its own cell: 4 gives 400 and 5 gives 500.
		for (int cell = 4; cell < 6; cell++) {
			tap(firstPage().getChildAt(cell));
			Intent pintu = shadowOf(activity).getNextStartedActivity();
			assertEquals(PintuActivity.class.getName(), pintu.getComponent().getClassName());
			assertEquals(cell * 100, ((BaseItem) pintu.getSerializableExtra("com.qualeza.baseitem")).getId());
		}
	}

	@Test
	public void helpShowsTheRulesOfTheGame() {
		idle();
		activity.findViewById(R.id.tvHelp).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The rules sit in a ScrollView whose first child is the TextView; the assert message
		// prints the whole text on failure.
		ScrollView scroll = (ScrollView) shadowOf(dialog).getView();
		String rules = ((TextView) scroll.getChildAt(0)).getText().toString();
		assertTrue(rules, rules.startsWith("拼图识字 游戏规则：\n1. "));
		// The positive button closes the dialog, and idle lets the dismissal run.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitAsksFirstAndOkFinishes() {
		idle();
		activity.findViewById(R.id.btnExit).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button turns down the exit, so the activity keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		// tvExit is a second way to exit; its confirm dialog's positive button finishes the
		// activity.
		activity.findViewById(R.id.tvExit).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Harness for ScrollLayout alone: three empty pages in a 300 x 200 host, so a page is 300 px
	 * wide and page n rests at scrollX n * 300. reports collects each page number the layout
	 * passes to its listener, and time is a clock that swipe moves forward so that gestures never
	 * overlap in time.
	 */
	private static final class Pager {
		final ScrollLayout layout;
		final List<Integer> reports = new ArrayList<>();
		long time = SystemClock.uptimeMillis();

		Pager() {
			// A plain Activity hosts the layout, so the menu's own pages play no part.
			Activity host = Robolectric.buildActivity(Activity.class).setup().get();
			layout = new ScrollLayout(host, null);
			for (int i = 0; i < 3; i++) {
				layout.addView(new View(host));
			}
			host.setContentView(layout, new ViewGroup.LayoutParams(300, 200));
			// Runs layout so the pages have their widths before any scrolling.
			shadowOf(Looper.getMainLooper()).idle();
			// Set after layout, so only the page changes the test causes are recorded.
			layout.setPageListener(reports::add);
		}

		/** Moves a finger from x to x + dx in ten steps over the given time, then lifts it. */
		void swipe(int x, int dx, int millis) {
			// Every event shares one down time, which ties them into one gesture; move times step
			// by millis / 10.
			long down = time;
			layout.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, x, 100, 0));
			for (int i = 1; i <= 10; i++) {
				time += millis / 10;
				layout.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x + dx * i / 10f, 100, 0));
			}
			layout.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_UP, x + dx, 100, 0));
			// Moves the clock past this gesture, so the next one starts later.
			time += 1000;
			// Two seconds of looper time let the settling scroll finish before scrollX is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		}
	}

	@Test
	public void pagerSettlesOnTheNearestPageOrFollowsAFling() {
		Pager pager = new Pager();
		// setToScreen reports its page even when the layout is already there, which gives [0].
		pager.layout.setToScreen(0);
		assertEquals(List.of(0), pager.reports);

		// 100 px over one second is a third of a page and slow, so the layout settles back on page
		// 0 and reports nothing.
		pager.swipe(250, -100, 1000);
		assertEquals(0, pager.layout.getScrollX());
		assertEquals(List.of(0), pager.reports);

		// 200 px is more than half of the 300 px page, so it settles on page 1 at scrollX 300.
		pager.swipe(250, -200, 1000);
		assertEquals(300, pager.layout.getScrollX());
		assertEquals(List.of(0, 1), pager.reports);

		// 60 px in 30 ms is short but fast: the fling moves on one page to 600 although the drag
		// is under half a page, and the reverse fling returns to 300.
		pager.swipe(150, -60, 30);
		assertEquals(600, pager.layout.getScrollX());
		pager.swipe(100, 60, 30);
		assertEquals(300, pager.layout.getScrollX());
		pager.swipe(250, -200, 1000);
		// The first slow swipe goes from page 1 to page 2; the second finds no page 3 and stays at
		// 600, so the reports gain only one more 2.
		pager.swipe(250, -200, 1000);
		assertEquals(600, pager.layout.getScrollX());
		assertEquals(List.of(0, 1, 2, 1, 2), pager.reports);

		pager.layout.setToScreen(0);
		assertEquals(0, pager.layout.getScrollX());
		// Removes every page view.
		pager.layout.deleteAllView();
		assertEquals(0, pager.layout.getChildCount());
	}
}
