package zsz.com.commonlib;

import android.content.Context;
import android.content.res.Configuration;

public class ShareTools {

	/**
	 * True on a large or extra large screen, where the pad layouts are used.
	 */
	public static boolean isTablet(Context context) {
		// The mask keeps only the size bits. LARGE and XLARGE are at or above LARGE, while SMALL
		// and NORMAL stay below it.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
