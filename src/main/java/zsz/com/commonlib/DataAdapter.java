package zsz.com.commonlib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsz.com.commonlib.model.BaseItem;
import zsz.com.commonlib.util.Configure;
import zsz.com.comonlib.R;

/**
 * Grid adapter for picture items; txtData holds only the view of the last cell bound.
 */
public class DataAdapter extends BaseAdapter {
	private Context context;
	private List<BaseItem> lstItem;
	private ImageView imgPic;
	private TextView txtData;
	
	public DataAdapter(Context mContext, List<BaseItem> lstItem) {
		this.context = mContext;
		this.lstItem = lstItem;
	}

	@Override
	public int getCount() {
		return lstItem.size();
	}

	@Override
	public Object getItem(int position) {
		return lstItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public void showContent()
	{
		// Affects only the last bound cell, not every cell.
		txtData.setVisibility(View.VISIBLE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View aView;		
		
		if (convertView == null)
		{
			LayoutInflater li = LayoutInflater.from(this.context);
			aView = li.inflate(R.layout.dataitem, null);
			imgPic = (ImageView) aView.findViewById(R.id.imgPic);
			txtData = (TextView) aView.findViewById(R.id.txtData);
			
			// Scale the item height to the screen, relative to a 480px reference height
			ViewGroup.LayoutParams params = imgPic.getLayoutParams();
			// Example: a 960px screen gives 960 * 100 / 480 = 200px.
			params.height = Configure.screenHeight * 100 / 480;
			imgPic.setLayoutParams(params); 
			// The image and the text share one params object, so both get the same size.
			txtData.setLayoutParams(params);
		} else {
			aView = convertView;
			imgPic = (ImageView) aView.findViewById(R.id.imgPic);
			txtData = (TextView) aView.findViewById(R.id.txtData);
		}
		
		// Content is bound on every call, so a recycled view shows its new item.
		imgPic.setImageResource(lstItem.get(position).getIconId());
		// The null check comes after getIconId was already called on the same item.
		if((lstItem.get(position)) != null && lstItem.get(position).getIsShow()){
			txtData.setVisibility(View.VISIBLE);
			txtData.setText(lstItem.get(position).getContent());
		} else {
			txtData.setVisibility(View.GONE);
		}
		
		return aView;
	}
}
