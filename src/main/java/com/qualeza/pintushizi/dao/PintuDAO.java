/*
 * Holds a list of BaseItem entries together with a group number and an optional Context.
 * Subclasses fill mList in their constructors, and callers read it back.
 */
package com.qualeza.pintushizi.dao;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zsz.com.commonlib.model.BaseItem;

public class PintuDAO
{
	protected int groupId;
	protected Context context;	
	/**
	 * getDataItems() returns this list itself, so changes made through the returned list alter
	 * this object's data.
	 */
	protected List<BaseItem> mList = new ArrayList<BaseItem>();
	protected BaseItem mItem;
	
	
	public int getGroupId() {
		return groupId;
	}
	public Context getContext() {
		return context;
	}

	public PintuDAO(Context aContext)
	{
		this.context = aContext;
	}
	public PintuDAO(Context aContext, int aGroupId)
	{
		this.context = aContext;
		this.groupId = aGroupId;
	}
	public PintuDAO()
	{
	
	}
	
	public List<BaseItem> getDataItems()
	{
		return mList;
	}
	
	public int size()
	{
		return mList.size();
	}
}
