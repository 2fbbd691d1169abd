package zsz.com.commonlib.dao;

import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.model.BaseItem;

/**
 * Holds a list of items that subclasses fill in their constructors.
 */
public class BaseDAO {
	/**
	 * Subclasses add to this list, and size and getDataItems both read it directly.
	 */
	protected List<BaseItem> mList = new ArrayList<BaseItem>();

	/**
	 * Returns the live list, not a copy.
	 */
	public List<BaseItem> getDataItems() {
		return mList;
	}

	public int size() {
		return mList.size();
	}
}
