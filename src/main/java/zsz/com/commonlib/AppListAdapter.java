/*
 * Binds AppItem entries to rows of the applist_view layout, numbering each row and wiring its
 * browse and download controls. Browse opens the item's URL through an ACTION_VIEW Intent.
 * Download hands the item's apk name, title and download URL to a new UpdateManager. Click
 * handlers look up the item by the row's position when clicked, so they use whatever the list
 * holds at that index at that moment.
 */
package zsz.com.commonlib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsz.com.commonlib.dao.AppItem;
import zsz.com.comonlib.R;

public class AppListAdapter extends BaseAdapter {
	private List<AppItem> mList;
	private Context mContext;
	/**
	 * These view fields are overwritten on every getView call, so after binding they refer only to
	 * the most recently bound row.
	 */
	private ImageView imgLogo;
	private ImageView imgBrowse;
	private ImageView imgDown;
	private TextView txtTitle;
	private TextView txtDesc;
	private TextView txtContact;
	private TextView txtBrowse;
	private TextView txtDown;	
	private LayoutInflater inflater;
	private AppItem mAppItem;

	public AppListAdapter(List<AppItem> lstItems, Context context) {
		mList = lstItems;
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for an out-of-range position; otherwise it walks the list until the counter
		// reaches position, so position 2 stops at the third item.
		Object aObject = null;
		
		if (position < 0 || position >= getCount() || mList == null) {
			return aObject;
		}
		int i = 0;

		for (AppItem aItem : mList) {
			if (i == position) {
				aObject = aItem;
				break;
			}
			i++;
		}

		return aObject;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View aView;
		final int curPosition = position;
		// A recycled convertView is reused as is and only a null one is inflated; child views are
		// looked up again either way.
		if (convertView == null) {
			aView = inflater.inflate(R.layout.applist_view, null);
		} else {
			aView = convertView;
		}
		imgLogo = (ImageView)aView.findViewById(R.id.imgLogo);
		imgBrowse = (ImageView)aView.findViewById(R.id.imgBrowse);
		imgDown = (ImageView)aView.findViewById(R.id.imgDown);
		txtTitle = (TextView)aView.findViewById(R.id.txtTitle);
		txtDesc = (TextView)aView.findViewById(R.id.txtDesc);
		txtContact = (TextView)aView.findViewById(R.id.txtContact);
		txtBrowse = (TextView)aView.findViewById(R.id.txtBrowse);
		// setFlags replaces all paint flags with the underline flag alone, so anti-aliasing has to
		// be turned back on afterwards, and swapping these two calls would drop it.
		txtBrowse.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		txtBrowse.getPaint().setAntiAlias(true);
		txtDown = (TextView)aView.findViewById(R.id.txtDown);
		txtDown.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		txtDown.getPaint().setAntiAlias(true);
		mAppItem = mList.get(curPosition);		
		if(mAppItem != null)
		{
			
			imgLogo.setImageResource(mAppItem.getAppLogoID());
			// Rows are numbered from 1, so position 0 shows as "1. " followed by the title.
			txtTitle.setText(String.valueOf(curPosition+1) + ". " + mAppItem.getAppTitle());
			txtDesc.setText(mAppItem.getAppDesc());
			
			// The image and the underlined text trigger the same action, so both get identical
			// listeners.
			imgBrowse.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					Uri content_url = Uri.parse(mList.get(curPosition).getAppBrowseUrl());
					intent.setData(content_url);
					mContext.startActivity(intent);
				}
			});
			
			txtBrowse.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					Uri content_url = Uri.parse(mList.get(curPosition).getAppBrowseUrl());
					intent.setData(content_url);
					mContext.startActivity(intent);
				}
			});
						
			txtDown.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					UpdateManager updateManager = new UpdateManager(mContext);
					updateManager.downLoad(mList.get(curPosition).getAppApkName(), mList.get(curPosition).getAppTitle(), mList.get(curPosition).getAppDownUrl());
				}
			});
			
			imgDown.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					UpdateManager updateManager = new UpdateManager(mContext);
					updateManager.downLoad(mList.get(curPosition).getAppApkName(), mList.get(curPosition).getAppTitle(), mList.get(curPosition).getAppDownUrl());

				}
			});
		}
		
		return aView;		
	}	
}
