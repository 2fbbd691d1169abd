/*
 * Shows a full-screen, portrait list of other apps, taking a type filter and the current app's
 * title from the launching Intent. The title goes into an AppItem passed to AppItemDAO, whose
 * result feeds an AppListAdapter. The header shows how many apps were returned, and the back
 * button only closes the screen.
 */
package zsz.com.commonlib;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import zsz.com.commonlib.dao.AppItem;
import zsz.com.commonlib.dao.AppItemDAO;
import zsz.com.comonlib.R;

public class AppListActivity extends Activity {
	private ListView appList;
	private ImageButton btnBack;
	private TextView txtTitle;
	private int nType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView adds content, because Android
		// rejects it at runtime once content exists.
		super.onCreate(savedInstanceState);  
        /*隐藏窗口标题栏*/  
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);  
        /*强制竖屏显示*/  
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
        /*强制全屏显示*/  
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A missing type extra yields 0, which selects the getOtherItems overload that takes no
		// type.
		nType = getIntent().getIntExtra("type", 0);
		setContentView(R.layout.app_more);
		appList = (ListView) this.findViewById(R.id.appList);
		txtTitle = (TextView) this.findViewById(R.id.txtTitle);
		AppItemDAO aDao = new AppItemDAO();		
		AppItem selfAppItem = new AppItem();
		selfAppItem.setAppTitle(getIntent().getStringExtra("selfTitle"));
		List<AppItem> appItems = null;
		
		if(nType == 0)
		{
			appItems = aDao.getOtherItems(selfAppItem);
		}
		else
		{
			appItems = aDao.getOtherItems(selfAppItem, nType);
		}
		AppListAdapter adapter = new AppListAdapter(appItems, this);
		appList.setAdapter(adapter);
		// The header embeds the count of returned items, so five items put 5 into the text.
		txtTitle.setText("自主研发的其他" + String.valueOf(appItems.size()) +  "个应用");
		
		btnBack = (ImageButton) this.findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				AppListActivity.this.finish();
			}			
		});
	}
}
