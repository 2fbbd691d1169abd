/*
 * Binds BaseItem entries to rows of the down_item layout for a download list, where each item's
 * isShow flag marks it as already downloaded. Downloaded rows show delete controls and the other
 * rows show download controls. A click on either control of a pair passes the row position to a
 * listener set by the owner. The adapter itself neither downloads nor deletes anything and leaves
 * that work to DownClickListerner and DeleteClickListerner.
 */
package zsz.com.commonlib;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.comonlib.R;

public class DownListAdapter extends BaseAdapter {

	private List<BaseItem> mList;
	private Context mContext;
	private ImageView imgLogo;
	private ImageView imgDelete;
	private ImageView imgDown;
	private TextView txtTitle;
	private TextView txtContact;
	private TextView txtBrowse;
	private TextView txtDown;
	private TextView txtDelete;
	private LayoutInflater inflater;
	private BaseItem mBaseItem;

	/**
	 * Either listener may stay null, in which case clicks do nothing. Because the listener is read
	 * at click time, it can be set after the rows are bound.
	 */
	private DownClickListerner mDownClickListerner;
	private DeleteClickListerner mDeleteClickListerner;
	
	public void setDownClickListerner(DownClickListerner aDownClickListerner)
	{
		mDownClickListerner = aDownClickListerner;
	}
	
	public void setDeleteClickListerner(DeleteClickListerner aDeleteClickListerner)
	{
		mDeleteClickListerner = aDeleteClickListerner;
	}

	public DownListAdapter(List<BaseItem> downItems, Context context) {
		mList = downItems;
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		Object aObject = null;

		// Out-of-range positions give null; otherwise the loop counts through the list, so
		// position 1 returns the second item.
		if (position < 0 || position >= getCount() || mList == null) {
			return aObject;
		}
		int i = 0;

		for (BaseItem aItem : mList) {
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
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View aView;
		final int curPosition = position;
		// Only a null convertView is inflated, and a recycled one is rebound, which is why every
		// visibility below is set in both branches.
		if (convertView == null) {
			aView = inflater.inflate(R.layout.down_item, null);
		} else {
			aView = convertView;
		}
		imgLogo = (ImageView) aView.findViewById(R.id.imgLogo);
		imgDown = (ImageView) aView.findViewById(R.id.imgDown);
		txtTitle = (TextView) aView.findViewById(R.id.txtTitle);
		txtContact = (TextView) aView.findViewById(R.id.txtContact);
		txtBrowse = (TextView) aView.findViewById(R.id.txtBrowse);
		txtDown = (TextView) aView.findViewById(R.id.txtDown);
		// setFlags leaves only the underline flag, so the next line restores anti-aliasing.
		txtDown.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		txtDown.getPaint().setAntiAlias(true);
		
		txtDelete = (TextView) aView.findViewById(R.id.txtDelete);
		imgDelete = (ImageView) aView.findViewById(R.id.imgDelete);
		mBaseItem = mList.get(curPosition);		
		if (mBaseItem != null) 
		{
			// True marks the item as downloaded: the delete controls show, the download controls
			// hide, and the status reads downloaded. False reverses all four and shows the
			// not-downloaded text.
			if(mBaseItem.getIsShow())
			{
				imgDelete.setVisibility(View.VISIBLE);
				txtDelete.setVisibility(View.VISIBLE);
				imgDown.setVisibility(View.GONE);
				txtDown.setVisibility(View.GONE);
				txtBrowse.setText("已下载");
			}
			else
			{
				imgDelete.setVisibility(View.GONE);
				txtDelete.setVisibility(View.GONE);
				imgDown.setVisibility(View.VISIBLE);
				txtDown.setVisibility(View.VISIBLE);
				txtBrowse.setText("未下载");
			}
			
			imgLogo.setImageResource(mBaseItem.getIconId());
			// Titles are numbered from 1, so position 0 becomes "1. " followed by the content.
			txtTitle.setText(String.valueOf(curPosition + 1) + ". " + mBaseItem.getContent());
			
			txtDelete.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(mDeleteClickListerner!=null)
					{
						// Only the position is passed, so the listener has to look up the item in
						// the list it gave the adapter.
						mDeleteClickListerner.onDeleteClickListerner(curPosition);
					}
				}
			});
			
			imgDelete.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(mDeleteClickListerner!=null)
					{
						mDeleteClickListerner.onDeleteClickListerner(curPosition);
					}
				}
			});

			txtDown.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mDownClickListerner!=null)
					{
						mDownClickListerner.onDownClickListerner(curPosition);
					}
				}
			});

			imgDown.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mDownClickListerner!=null)
					{
						mDownClickListerner.onDownClickListerner(curPosition);
					}
				}
			});
		}

		return aView;
	}

	public interface DownClickListerner
	{
		public void onDownClickListerner(int position);
	}
	
	public interface DeleteClickListerner
	{
		public void onDeleteClickListerner(int position);
	}
}
