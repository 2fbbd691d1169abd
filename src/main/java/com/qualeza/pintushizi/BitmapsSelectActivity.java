/*
 * Picker screen that loads the items of one puzzle set, shows their pictures in a Gallery and
 * returns the index of the tapped one. The set is chosen by the id of the BaseItem passed in the
 * intent. DAOFactory turns that id into a PintuDAO, whose data items supply picture resource IDs
 * in list order. A tap stores the index under "position", sets RESULT_OK and finishes the screen.
 */
package com.qualeza.pintushizi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.umeng.analytics.MobclickAgent;
import com.qualeza.pintushizi.dao.DAOFactory;
import com.qualeza.pintushizi.dao.PintuDAO;

import java.util.List;

import zsz.com.commonlib.model.BaseItem;

public class BitmapsSelectActivity extends Activity {
	int nType;
	PintuDAO mPintuDAO;
	List<BaseItem> mlistItem;
	BaseItem mBaseItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bitmaps_select);
		// The caller must pass a BaseItem under "com.qualeza.baseitem"; without it getId() below
		// throws a NullPointerException.
		mBaseItem = (BaseItem) this.getIntent().getSerializableExtra(
				"com.qualeza.baseitem");
		// The id selects both the DAO type and, through it, which item list is shown.
		nType = mBaseItem.getId();
		mPintuDAO = DAOFactory.GetInstance().CreateDAO(nType);
		mlistItem = mPintuDAO.getDataItems();

		// 取得相关的ID
		int nCount = mlistItem.size();
		// bitmapIds[i] is the picture of mlistItem.get(i), so a Gallery position maps straight
		// back to a list index.
		Integer bitmapIds[] = new Integer[nCount];
		for (int i = 0; i < nCount; i++) {
			bitmapIds[i] = mlistItem.get(i).getPicId();
		}

		Gallery gallery = (Gallery) findViewById(R.id.Gallery01);

		// 初始化Adapter
		ImageAdapter imageAdapter = new ImageAdapter(this);
		imageAdapter.setmImageIds(bitmapIds);
		// 为Gallery设置Adapter
		gallery.setAdapter(imageAdapter);
		gallery.setBackgroundResource(R.drawable.bg);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// 为Gallery添加点击了某项时的监听事件
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				// The modulo keeps the result inside 0..size-1. For example, with 8 items a
				// Gallery position of 10 returns 2.
				intent.putExtra("position", position % mlistItem.size());
				// The index only reaches the caller if this screen was started for a result.
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		String titleString = getString(R.string.app_name) + "-请-滑动-点击-选择图片";
		getWindow().setTitle(titleString);
		// 统计信息
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 统计信息
		MobclickAgent.onPause(this);
	}

}
