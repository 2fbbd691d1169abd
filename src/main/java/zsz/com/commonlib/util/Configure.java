package zsz.com.commonlib.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size and menu state shared by the library's screens.
 */
public class Configure {
	public static int screenWidth;
	public static int screenHeight;
	public static int countPages;
	/**
	 * While false, DragGrid swallows finger moves so that the pager gets the swipe.
	 */
	public static boolean isMove = false;

	/**
	 * Must run before screenWidth and screenHeight are read. Until then both are 0.
	 */
	public static void init(Activity context) {
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
}
