/*
 * Builds MainActivity with sounds that end at once and lets a simulated second of main-looper work
 * run. It then draws the decor view into an ARGB bitmap and saves it as a PNG. The native graphics
 * mode gives real pixels, and the qualifiers fix a 360 by 640 dp screen at extra-high density.
 */
package com.qualeza.pintushizi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zsz.com.commonlib.util.ScrollLayout;

/**
 * Starts the app on the host: the menu comes up, its picture is written to target/launch.png and
 * the menu entries are printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EndingMediaPlayer.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		EndingMediaPlayer.install();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the work posted during startup, so the drawing shows the menu once it has settled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/launch.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		ScrollLayout pages = activity.findViewById(R.id.scrollLayouts);
		// Takes the pager's first page and that page's first child as the menu grid; only the rows
		// laid out so far are printed.
		GridView grid = (GridView) ((android.view.ViewGroup) pages.getChildAt(0)).getChildAt(0);
		for (int i = 0; i < grid.getChildCount(); i++) {
			TextView name = grid.getChildAt(i).findViewById(R.id.txtData);
			System.out.println("menu: " + name.getText());
		}
		System.out.println("page: " + ((TextView) activity.findViewById(R.id.tv_page)).getText());
		System.out.println("picture: " + png.getAbsolutePath());
	}
}
