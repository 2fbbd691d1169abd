/*
 * Base activity that builds a Baidu banner AdView for a given ad place ID and adds it,
 * bottom-aligned, to the layout's linearAd container. Subclasses call AddAdView only after
 * setContentView, because the container is looked up in the inflated layout.
 */
package com.qualeza.pintushizi;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

public class AdActivity extends Activity {
	/**
	 * Null until AddAdView runs; it is then the container that holds the banner.
	 */
	protected LinearLayout mLinearAd;
	protected AdView mAdView;

	/**
	 * 布局中预留了LinearLayout作为广告容器<br>
	 * 代码中将adView添加到该LinearLayout中,即可展示广告
	 */
	protected void AddAdView(String adPlaceId) {

		// 取得广告容器LinearLayout
		mLinearAd = (LinearLayout) findViewById(R.id.linearAd);

		// 第一个参数是当前的activity,第二个参数为广告位ID.
		mAdView = new AdView(this, adPlaceId);

		// Every callback is a no-op, so the screen does not react when an ad loads, fails, is
		// clicked or is closed.
		mAdView.setListener(new AdViewListener() {

			@Override
			public void onAdSwitch() {

			}

			@Override
			public void onAdShow(JSONObject info) {
			}

			@Override
			public void onAdReady(AdView adView) {

			}

			@Override
			public void onAdFailed(String reason) {

			}

			@Override
			public void onAdClose(JSONObject info) {

			}

			@Override
			public void onAdClick(JSONObject info) {

			}
		});
		// 将adView添加到父控件中,显示在底部
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 0;
		params.gravity = Gravity.BOTTOM;
		// Each call creates a new AdView and adds it, replacing the reference held in mAdView.
		mLinearAd.addView(mAdView, params);
	}

}
