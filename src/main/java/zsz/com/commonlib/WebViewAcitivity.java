/*
 * A full-screen portrait activity that shows the web page of one AppItem, passed in as a
 * serializable Intent extra, and adds buttons to download its package, leave the screen and reload
 * the page.
 */
package zsz.com.commonlib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import zsz.com.commonlib.dao.AppItem;
import zsz.com.comonlib.R;

public class WebViewAcitivity extends Activity {

	private ImageButton btnDown, btnBack, btnRefresh;
	private TextView txtTitle;
	private WebView webView1;
	private WebSettings mWebSettings;
	private AppItem mAppItem;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which comes later.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.web_view);

		Intent intent = getIntent();
		// Without this extra mAppItem is null, and the loadUrl call below throws
		// NullPointerException.
		mAppItem = (AppItem) intent.getSerializableExtra("com.qualeza.appitem");

		btnDown = (ImageButton) findViewById(R.id.btnDown);
		btnDown.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				UpdateManager updateManager = new UpdateManager(
						WebViewAcitivity.this);
				// The download uses the item's package name, title and download URL.
				updateManager.downLoad(mAppItem.getAppApkName(),
						mAppItem.getAppTitle(), mAppItem.getAppDownUrl());
			}
		});

		btnBack = (ImageButton) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		btnRefresh = (ImageButton) findViewById(R.id.btnRefresh);
		btnRefresh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				webView1.reload();
			}
		});

		txtTitle = (TextView) findViewById(R.id.txtTitle);
		webView1 = (WebView) findViewById(R.id.webView1);
		mWebSettings = webView1.getSettings();

		webView1.loadUrl(mAppItem.getAppBrowseUrl());
		// The title is shown between 《 and 》 brackets.
		txtTitle.setText("《" + mAppItem.getAppTitle() + "》");
	}

}
