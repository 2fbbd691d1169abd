/*
 * A GridView that ignores drag-move touches while the shared static flag Configure.isMove is
 * false, and passes every other touch event on to normal GridView handling. It declares
 * item-change and page listener interfaces, but only the item listener has a setter here.
 */
package zsz.com.commonlib.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class DragGrid extends GridView {
	private Context context;
	private G_ItemChangeListener itemListener;
	private G_PageListener pageListener;

	public interface G_ItemChangeListener {
		public void change(int srcItem, int targetItem, int direct);
	};
	
	public interface G_PageListener {
		public void page(int cur, int dest);
	}

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public DragGrid(Context context) {
		super(context);
		this.context = context;
	}

	public void setOnItemChangeListener(G_ItemChangeListener itemListener) {
		this.itemListener = itemListener;
	}

	 	  @Override
	    public boolean dispatchTouchEvent(MotionEvent ev) {
	
	        // Returning true marks the MOVE as consumed, so the grid neither scrolls nor passes it
	        // to children, while DOWN and UP still go through.
	        if(ev.getAction() == MotionEvent.ACTION_MOVE && !Configure.isMove){// 如果是MOVE事件
	                return true;
	        }
	        return super.dispatchTouchEvent(ev);
	    }
}
