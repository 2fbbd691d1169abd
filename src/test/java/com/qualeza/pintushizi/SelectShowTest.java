/*
 * Covers the puzzle's picture picker and its full-picture screen for the third menu group.
 * btnSelect starts BitmapsSelectActivity for a result; the test builds that activity, clicks
 * gallery item 2, and hands its result back to the puzzle with receiveResult, after which the
 * puzzle shows that picture's word. After one Next, btnShow starts ShowActivity with the current
 * item, which displays that item's drawable.
 */
package com.qualeza.pintushizi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import zsz.com.commonlib.model.BaseItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EndingMediaPlayer.class)
public class SelectShowTest {
	private PintuActivity activity;

	@Before
	public void openFruit() {
		EndingMediaPlayer.install();
		// Opens the group the same way a menu tap does.
		activity = PintuTest.openGroup(2);
	}

	@Test
	public void selectPicksAPictureFromTheGalleryForThePuzzle() {
		activity.findViewById(R.id.btnSelect).performClick();
		// Taken from the started-for-result queue; the request intent is kept so the result can be
		// routed back.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(BitmapsSelectActivity.class.getName(), request.intent.getComponent().getClassName());

		BitmapsSelectActivity select = Robolectric.buildActivity(BitmapsSelectActivity.class, request.intent).setup().get();
		Gallery gallery = select.findViewById(R.id.Gallery01);
		// Nine pictures in the group's gallery.
		assertEquals(9, gallery.getAdapter().getCount());
		// Clicking index 2 finishes the picker with RESULT_OK and position 2.
		gallery.performItemClick(gallery.getChildAt(2), 2, 2);
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		Intent result = shadowOf(select).getResultIntent();
		assertEquals(2, result.getIntExtra("position", -1));

		// Delivers the result as onActivityResult would; the puzzle then shows picture 2's word.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
		assertEquals("荔枝 [lì zhī]", ((TextView) activity.findViewById(R.id.txtch)).getText().toString());
	}

	@Test
	public void showOpensTheWholeCurrentPicture() {
		// After one Next the current item has id 2, which Show passes on.
		activity.findViewById(R.id.btnNext).performClick();
		activity.findViewById(R.id.btnShow).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, ((BaseItem) intent.getSerializableExtra("com.qualeza.baseitem")).getId());

		ShowActivity show = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
		ImageView picture = show.findViewById(R.id.imgBitmap);
		// The picture is built from the item's own drawable resource.
		assertEquals(R.drawable.orange, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}
}
