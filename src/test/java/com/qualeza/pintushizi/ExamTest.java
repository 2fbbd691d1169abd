/*
 * Drives ExamActivity on the host through Robolectric with EndingMediaPlayer, telling which word
 * is being asked from the raw id of the last voice started. heard matches that id against the
 * Chinese voice ids of a separate catalogue, and button picks the answer button whose text does or
 * does not equal that word. The remaining tests check the catalogue itself: reArrange, the passed
 * items and lookup by content.
 */
package com.qualeza.pintushizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.qualeza.pintushizi.dao.AllDataItemDAO;
import com.qualeza.pintushizi.dao.DAOFactory;
import com.qualeza.pintushizi.dao.DataItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import zsz.com.commonlib.model.BaseItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EndingMediaPlayer.class)
public class ExamTest {
	private static final int[] BUTTONS = { R.id.btnSelect1, R.id.btnSelect2, R.id.btnSelect3, R.id.btnSelect4 };
	/**
	 * A catalogue of its own, used only to map voice ids to contents and to find positions.
	 */
	private final AllDataItemDAO catalogue = new AllDataItemDAO();
	private ExamActivity exam;

	@Before
	public void openExamFromTheMenu() {
		// Installed before the activity is built, so started is empty and the first question's
		// voice is recorded.
		EndingMediaPlayer.install();
		exam = Robolectric.buildActivity(ExamActivity.class, PintuTest.fromMenu(0)).setup().get();
	}

	private String counter() {
		return ((TextView) exam.findViewById(R.id.txtPageNumber)).getText().toString();
	}

	/** The answer whose voice was read last. */
	private String heard() {
		// Walks back from the newest sound, skipping ids that match no item's Chinese voice.
		for (int i = EndingMediaPlayer.started.size() - 1; i >= 0; i--) {
			for (DataItem item : catalogue.getDataItems()) {
				if (item.getChVoiceId() == EndingMediaPlayer.started.get(i)) {
					return item.getContent();
				}
			}
		}
		throw new AssertionError("no word was read");
	}

	private Button button(boolean right) {
		String answer = heard();
		for (int id : BUTTONS) {
			Button button = exam.findViewById(id);
			// With right true this returns the button showing the heard word; with right false,
			// the first button that does not show it.
			if (button.getText().toString().equals(answer) == right) {
				return button;
			}
		}
		throw new AssertionError("no such button");
	}

	private List<Integer> soundsOf(Runnable action) {
		// Keeps only the sounds started during action by slicing the list from the size it had
		// before the run.
		int from = EndingMediaPlayer.started.size();
		action.run();
		return new ArrayList<>(EndingMediaPlayer.started.subList(from, EndingMediaPlayer.started.size()));
	}

	@Test
	public void answersAreCountedAndTheRoundsGoOn() {
		assertEquals("第1题   【答对：0题】", counter());
		Set<String> answers = new HashSet<>();
		for (int id : BUTTONS) {
			answers.add(((Button) exam.findViewById(id)).getText().toString());
		}
		assertEquals(4, answers.size());
		assertTrue(answers.contains(heard()));

		List<Integer> sounds = soundsOf(() -> button(true).performClick());
		// A right answer first plays one of examgood, exambest or right; then the counter moves on
		// and counts it.
		assertTrue(List.of(R.raw.examgood, R.raw.exambest, R.raw.right).contains(sounds.get(0)));
		assertEquals("第2题   【答对：1题】", counter());

		sounds = soundsOf(() -> button(false).performClick());
		// A wrong answer plays only the wrong sound and leaves both numbers as they were.
		assertEquals(List.of(R.raw.wrong), sounds);
		assertEquals("第2题   【答对：1题】", counter());
		sounds = soundsOf(() -> button(true).performClick());
		assertEquals(R.raw.right, (int) sounds.get(0));
		assertEquals("第3题   【答对：2题】", counter());

		exam.findViewById(R.id.btnSkip).performClick();
		assertEquals("第4题   【答对：2题】", counter());
		// With the 39 items that reArrangeKeepsEachItemOnce expects, this makes 36 more skips,
		// going from question 4 to question 40.
		for (int question = 4; question <= catalogue.size(); question++) {
			exam.findViewById(R.id.btnSkip).performClick();
		}
		assertEquals("第40题   【答对：2题】", counter());
		String replay = heard();
		// Tapping the picture reads the current word again, so the last word heard stays the same.
		exam.findViewById(R.id.imgPicture).performClick();
		assertEquals(replay, heard());
	}

	@Test
	public void aSkipWhileTheWordIsReadReadsTheNextWord() {
		// Sounds now last 5000 ms instead of ending at once, so each skip lands while a word is
		// still being read.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		for (int question = 2; question <= 3; question++) {
			String before = heard();
			assertEquals(1, soundsOf(() -> exam.findViewById(R.id.btnSkip).performClick()).size());
			assertNotEquals(before, heard());
		}
	}

	@Test
	public void reArrangeKeepsEachItemOnce() {
		List<String> contents = new ArrayList<>();
		for (DataItem item : catalogue.reArrange()) {
			contents.add(item.getContent());
		}
		assertEquals(catalogue.size(), new HashSet<>(contents).size());
		assertEquals(39, contents.size());
		assertTrue(catalogue.getPassDataItems().isEmpty());
	}

	@Test
	public void everyPictureOfTheGroupsStandsInTheCatalogueByContent() {
		for (int group = 100; group <= 500; group += 100) {
			for (BaseItem picture : DAOFactory.GetInstance().CreateDAO(group).getDataItems()) {
				DataItem probe = new DataItem();
				probe.setContent(picture.getContent());
				int at = catalogue.position(probe);
				// The first argument is the failure message, naming the content that was not
				// found.
				assertNotEquals(picture.getContent(), -1, at);
				assertEquals(picture.getPicId(), catalogue.getDataItems().get(at).getPicId());
			}
		}
		DataItem unknown = new DataItem();
		unknown.setContent("电话机 [diàn huà jī]]");
		assertEquals(-1, catalogue.position(unknown));
	}
}
