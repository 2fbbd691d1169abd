/*
 * Feeds a Gallery one 240-by-240-pixel ImageView per drawable id, scaled to fit inside that
 * square. The array given through setmImageIds decides both the count and each picture, so it must
 * be set before the adapter is attached.
 */
package com.qualeza.pintushizi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Gallery adapter: one picture a position, from drawable ids.
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Position i shows mImageIds[i]; getItem returns that id, and getItemId returns the position
	 * itself.
	 */
	private Integer[] mImageIds;

	public ImageAdapter(Context context) {
		mContext = context;
	}

	public void setmImageIds(Integer[] mImageIds) {
		this.mImageIds = mImageIds;
	}

	@Override
	public int getCount() {
		return mImageIds.length;
	}

	@Override
	public Object getItem(int position) {
		return mImageIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(mImageIds[position]);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams(new Gallery.LayoutParams(240, 240));
		return imageView;
	}
}
