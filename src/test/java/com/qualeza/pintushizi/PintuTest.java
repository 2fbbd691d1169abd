/*
 * Drives the puzzle screen for the second menu group: a 3 x 3 grid of picture pieces that the
 * player swaps by dragging. openAnimals opens the group through a menu click, draws one frame so
 * the view lays out its cells, and derives the cell size and top offset from the view size, with a
 * 40 px margin on each side and the grid centred vertically. The piece layout is read by
 * reflection from DrawView's mDrawGrid, indexed [x][y], and drags are sent as down, move and up
 * touches at cell centres, each followed by a frame. EndingMediaPlayer.started lists the raw
 * sounds played, in order.
 */
package com.qualeza.pintushizi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zsz.com.commonlib.DrawView;
import zsz.com.commonlib.util.ScrollLayout;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EndingMediaPlayer.class)
public class PintuTest {
	private PintuActivity activity;
	private PintuView view;
	/**
	 * Side of one grid cell in pixels, set in openAnimals.
	 */
	private int cell;
	/**
	 * Y of the grid's top edge, set in openAnimals.
	 */
	private int top;

	/** Opens the menu and the intent that a tap on its cell starts. */
	static Intent fromMenu(int menuCell) {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ScrollLayout pages = menu.findViewById(R.id.scrollLayouts);
		GridView grid = (GridView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0);
		// performItemClick calls the grid's click listener directly, without hit testing, with the
		// cell index as both position and id.
		grid.performItemClick(grid.getChildAt(menuCell), menuCell, menuCell);
		return shadowOf(menu).getNextStartedActivity();
	}

	/** Opens the puzzle of a group as a tap on its menu cell does. */
	static PintuActivity openGroup(int menuCell) {
		PintuActivity pintu = Robolectric.buildActivity(PintuActivity.class, fromMenu(menuCell)).setup().get();
		// Runs what the puzzle posted during setup before the test reads its views.
		shadowOf(Looper.getMainLooper()).idle();
		return pintu;
	}

	@Before
	public void openAnimals() {
		EndingMediaPlayer.install();
		activity = openGroup(1);
		view = activity.findViewById(R.id.pintuView1);
		frame();
		// Width less the two 40 px margins, over three; a 400 x 500 view gives cell 106 and top
		// (500 - 318) / 2 = 91.
		cell = (view.getWidth() - 80) / 3;
		top = (view.getHeight() - 3 * cell) / 2;
	}

	/** The host draws a frame of the puzzle, which lays out its cells. */
	private void frame() {
		// Draws into a throwaway bitmap just so the view sets up its cell geometry.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	private int[][] pieces() throws Exception {
		Field grid = DrawView.class.getDeclaredField("mDrawGrid");
		grid.setAccessible(true);
		int[][] now = (int[][]) grid.get(view);
		// Clones each column so the snapshot does not change with later drags.
		return new int[][] { now[0].clone(), now[1].clone(), now[2].clone() };
	}

	private void drag(float fromX, float fromY, float toX, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		// One move straight to the target, then the up at the same point; the drop goes wherever
		// the up is.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, toX, toY, 0));
		frame();
	}

	private void dragCell(int x, int y, int toX, int toY) {
		// Cell (x, y) is centred at 40 + x * cell + cell / 2 across and top + y * cell + cell / 2
		// down.
		drag(40 + x * cell + cell / 2f, top + y * cell + cell / 2f, 40 + toX * cell + cell / 2f, top + toY * cell + cell / 2f);
	}

	private String word() {
		return ((TextView) activity.findViewById(R.id.txtch)).getText().toString();
	}

	@Test
	public void solvingThePuzzleReadsTheWordAndOpensTheNextPicture() throws Exception {
		assertEquals("母鸡 [mǔ jī]", word());
		// Next stays disabled until the puzzle is solved.
		assertFalse(activity.findViewById(R.id.btnNext).isEnabled());
		for (int piece = 1; piece <= 9; piece++) {
			int[][] grid = pieces();
			// Piece p belongs at x = (p - 1) % 3 and y = (p - 1) / 3, so piece 5 goes to (1, 1).
			// Each drop swaps two cells, and a later piece never starts in an earlier piece's home
			// cell, so pieces already placed stay put.
			int toX = (piece - 1) % 3, toY = (piece - 1) / 3;
			for (int x = 0; x < 3; x++) {
				for (int y = 0; y < 3; y++) {
					if (grid[x][y] == piece && (x != toX || y != toY)) {
						dragCell(x, y, toX, toY);
					}
				}
			}
		}
		// Indexed [x][y], so column 0 holds 1, 4 and 7.
		assertArrayEquals(new int[][] { { 1, 4, 7 }, { 2, 5, 8 }, { 3, 6, 9 } }, pieces());
		assertTrue(activity.findViewById(R.id.btnPrev).isEnabled());
		assertTrue(activity.findViewById(R.id.btnNext).isEnabled());
		int size = EndingMediaPlayer.started.size();
		assertEquals(R.raw.hen1, (int) EndingMediaPlayer.started.get(size - 1));
		// Solving plays the success sound and then the word's sound, as the last two started.
		assertEquals(R.raw.exambest, (int) EndingMediaPlayer.started.get(size - 2));

		// Next goes to the second picture with a new unsolved puzzle, and both buttons are
		// disabled again.
		activity.findViewById(R.id.btnNext).performClick();
		assertEquals("猪 [zhū]", word());
		assertFalse(activity.findViewById(R.id.btnPrev).isEnabled());
		assertFalse(activity.findViewById(R.id.btnNext).isEnabled());
	}

	@Test
	public void aDropSwapsTwoPiecesAndPlaysTheSelectSound() throws Exception {
		int[][] before = pieces();
		EndingMediaPlayer.started.clear();
		// Dragging (0, 0) onto (1, 0) swaps only those two; (2, 2) shows that the other cells
		// stay.
		dragCell(0, 0, 1, 0);
		int[][] after = pieces();
		assertEquals(before[1][0], after[0][0]);
		assertEquals(before[0][0], after[1][0]);
		assertEquals(before[2][2], after[2][2]);
		// If the swap happened to solve the puzzle, the success sounds play instead, so the select
		// sound is checked only while Next is still disabled.
		if (!activity.findViewById(R.id.btnNext).isEnabled()) {
			assertEquals(R.raw.select, (int) EndingMediaPlayer.started.get(0));
		}
	}

	@Test
	public void aDropPastTheGridSettlesOnTheNearestEdgeCell() throws Exception {
		int[][] before = pieces();
		// A drop far beyond the bottom-right corner is clamped to cell (2, 2), which swaps with
		// (0, 0).
		drag(40 + cell / 2f, top + cell / 2f, view.getWidth() + 500, view.getHeight() + 500);
		int[][] after = pieces();
		assertEquals(before[2][2], after[0][0]);
		assertEquals(before[0][0], after[2][2]);
	}

	@Test
	public void aPressOnTheGridsFarEdgeStartsNoDrag() throws Exception {
		int[][] before = pieces();
		// x = 40 + 3 * cell is the grid's right edge, outside cell index 2, so neither press picks
		// up a piece and the grid is unchanged.
		drag(40 + 3 * cell, top + 3 * cell, 40 + cell / 2f, top + cell / 2f);
		drag(40 + 3 * cell, top + cell / 2f, 40 + cell / 2f, top + cell / 2f);
		assertArrayEquals(before, pieces());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPictureOfAnotherShapeIsLaidOutAgainWhenSet() {
		Bitmap wide = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
		wide.eraseColor(Color.RED);
		view.setmBitmap(wide);
		Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shown));
		// A 2:1 picture gives cells as wide as before but half as tall: height = cell * 150 / 300,
		// so 106 gives 53, and the grid is centred again at (viewHeight - 3 * height) / 2.
		int height = cell * 150 / 300, wideTop = (view.getHeight() - 3 * height) / 2;
		for (int row = 0; row < 3; row++) {
			// Samples a quarter of the way down each row of the first column; red in all three
			// shows the new picture fills the new row bands.
			assertEquals(Color.RED, shown.getPixel(40 + cell / 2, wideTop + row * height + height / 4));
		}
	}

	@Test
	public void prevWrapsFromTheFirstPictureToTheLast() {
		// Prev from the first picture wraps to the group's last.
		activity.findViewById(R.id.btnPrev).performClick();
		assertEquals("牦牛 [máo niú]", word());
		activity.findViewById(R.id.btnNext).performClick();
		assertEquals("母鸡 [mǔ jī]", word());
	}

	@Test
	public void theSoundSwitchSilencesTheDrops() throws Exception {
		ImageView voice = activity.findViewById(R.id.imgVoice);
		// The switch flips the icon to sound_off.
		voice.performClick();
		assertEquals(R.drawable.sound_off, shadowOf(voice.getDrawable()).getCreatedFromResId());
		EndingMediaPlayer.started.clear();
		dragCell(0, 0, 1, 0);
		// With sound off, a swap plays nothing.
		assertTrue(EndingMediaPlayer.started.isEmpty());
		voice.performClick();
		assertEquals(R.drawable.sound_on, shadowOf(voice.getDrawable()).getCreatedFromResId());
		// After sound is turned back on, Read plays the word.
		activity.findViewById(R.id.btnRead).performClick();
		assertEquals(R.raw.hen1, (int) EndingMediaPlayer.started.get(0));
	}
}
