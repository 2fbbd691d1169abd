package com.baidu.mobads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner: an empty view for the given ad place; it loads and
 * shows no ads, so its listener is never called.
 */
public class AdView extends View {
	private AdViewListener mListener;

	public AdView(Context context, String adPlaceId) {
		super(context);
	}

	public void setListener(AdViewListener listener) {
		mListener = listener;
	}

	/**
	 * With no ad to show it takes no room.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
