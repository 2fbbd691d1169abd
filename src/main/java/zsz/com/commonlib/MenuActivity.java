/*
 * Base activity that shows dataItemDAO's items as pages of PAGE_SIZE, each page a two-column
 * DragGrid inside a paged ScrollLayout. The fields are used here but assigned nowhere in this
 * class, so scrollLayouts, dataItemDAO, lstEveryPageDataItems, dragGridViews, param and the views
 * must be set before initData runs. RefreshHandler.Sleep schedules one delayed rebuild of all
 * pages, after which the wait indicators hide and the right panel shows. Subclasses react through
 * afterRefreshHandler and clickMenuItem, and page changes animate the page counter.
 */
package zsz.com.commonlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.dao.BaseDAO;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.commonlib.util.Configure;
import zsz.com.commonlib.util.DragGrid;
import zsz.com.commonlib.util.ScrollLayout;
import zsz.com.comonlib.R;

public class MenuActivity extends Activity
{
	/**
	 * Eight items per page fill four rows of the two-column grid.
	 */
	protected static final int PAGE_SIZE = 8;
	protected BaseDAO dataItemDAO;
	protected List<List<BaseItem>> lstEveryPageDataItems;
	protected ScrollLayout scrollLayouts;
	protected List<DragGrid> dragGridViews;
	protected DragGrid dragGridView;

	protected LinearLayout linear;
	protected LinearLayout.LayoutParams param;

	protected RelativeLayout relateRight;

	protected ProgressBar progressBarWait;
	protected TextView tvInfo;
	protected TextView tvHelp;
	protected TextView tvHome;
	protected TextView tvExit;
	protected TextView tvShare;
	protected TextView tv_page;


	protected ImageButton btnHelp;
	protected ImageButton btnHome;
	protected ImageButton btnShare;
	protected ImageButton btnExit;

	public class RefreshHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 0:
					// Rebuilds every page, from 0 up to Configure.countPages.
					initData(0, Configure.countPages);

					tvInfo.setVisibility(View.GONE);
					progressBarWait.setVisibility(View.GONE);
					relateRight.setVisibility(View.VISIBLE);
					afterRefreshHandler();
					break;
			}
		}

		public void Sleep(long delayMillis)
		{
			// Removing any pending message first means repeated calls within the delay lead to one
			// rebuild, timed from the last call.
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	};

	protected void afterRefreshHandler()
	{
	}

	public void initData(int firstPage, int lastPage)
	{
		// Old page views are removed before the rebuilt ones are added.
		scrollLayouts.deleteAllView();
		if (lastPage > Configure.countPages)
		{
			lastPage = Configure.countPages;
		}
		// Page i holds items from i*PAGE_SIZE up to min((i+1)*PAGE_SIZE, size); with 19 items,
		// page 2 holds 16 to 18. Pages are appended to lstEveryPageDataItems and read back by page
		// number, so its size must equal firstPage on entry.
		for (int i = firstPage; i < lastPage; i++)
		{
			lstEveryPageDataItems.add(new ArrayList<BaseItem>());
			for (int j = i * PAGE_SIZE; j < ((i + 1) * PAGE_SIZE > dataItemDAO.size() ? dataItemDAO.size() : (i + 1) * PAGE_SIZE); j++)
			{
				lstEveryPageDataItems.get(i).add(dataItemDAO.getDataItems().get(j));
			}
		}

		// Pages are added to the ScrollLayout in page order, one view per page.
		for (int page = firstPage; page < lastPage; page++)
		{
			scrollLayouts.addView(addDragGridView(page));
		}
		// 加载监听回掉函数
		scrollLayouts.setPageListener(new ScrollLayout.PageListener()
		{
			@Override
			public void page(int page)
			{
				setCurPage(page);
			}
		});
		// The view always returns to the first screen, whatever firstPage was.
		scrollLayouts.setToScreen(0);
	}

	/**
	 * The counter text changes only when scale_in ends, and then scale_out plays; page 0 of 3
	 * shows "1/3".
	 */
	public  void setCurPage(int page) {
		Animation scaleIn = AnimationUtils.loadAnimation(this, R.anim.scale_in);
		scaleIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				tv_page.setText((page + 1) + "/" + Configure.countPages);
				tv_page.startAnimation(AnimationUtils.loadAnimation(MenuActivity.this,R.anim.scale_out));
			}
		});
		tv_page.startAnimation(scaleIn);
	}

	/**
	 * 退出系统
	 */
	public void doExit()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.exit_title);
		// Only the positive button finishes the activity; the negative button has no listener, so
		// it only closes the dialog.
		builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				finish();
			}
		});
		builder.setNegativeButton(R.string.cancel_btn, null);
		builder.setIcon(R.drawable.exit);
		builder.setMessage(R.string.exit_msg);
		builder.show();
	}

	protected void clickMenuItem(int gridIndex, int position)
	{
	}

	/**
	 * ii is the page index; a click passes it with the position within the page, so page 1,
	 * position 3 is item 1*8+3 = 11 of the DAO.
	 */
	public LinearLayout addDragGridView(final int ii)
	{
		// linear and dragGridView are overwritten on each call and end up pointing at the last
		// page built; dragGridViews keeps every page's grid in order.
		linear = new LinearLayout(this);
		dragGridView = new DragGrid(this);
		DataAdapter myAdapter = new DataAdapter(this, lstEveryPageDataItems.get(ii));
		dragGridView.setAdapter(myAdapter);
		dragGridView.setNumColumns(2);
		dragGridView.setVerticalScrollBarEnabled(false);
		dragGridView.setHorizontalSpacing(0);
		dragGridView.setVerticalSpacing(0);

		dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int i, long id)
			{
				clickMenuItem(ii, i);
			}
		});
		dragGridViews.add(dragGridView);
		linear.addView(dragGridView, param);
		return linear;
	}

}
