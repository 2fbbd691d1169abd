package com.qualeza.pintushizi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import zsz.com.commonlib.model.BaseItem;

/**
 * Shows the whole picture of the item under "com.qualeza.baseitem"; Back returns to the puzzle.
 */
public class ShowActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showbitmap);
		// The caller must put a BaseItem under this key. Without it, baseItem is null and getPicId
		// below throws.
		BaseItem baseItem = (BaseItem) getIntent().getSerializableExtra("com.qualeza.baseitem");
		ImageView imgBitmap = (ImageView) findViewById(R.id.imgBitmap);
		imgBitmap.setImageResource(baseItem.getPicId());
	}
}
