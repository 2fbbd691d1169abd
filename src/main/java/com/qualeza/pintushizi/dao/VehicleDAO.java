/*
 * Fills the inherited list with four vehicles under group 300, each tying a drawable and a sound
 * clip to a Chinese label with pinyin. The ids 1 to 4 match insertion order.
 */
package com.qualeza.pintushizi.dao;

import com.qualeza.pintushizi.R;

import zsz.com.commonlib.model.BaseItem;

public class VehicleDAO extends PintuDAO
{	
	public VehicleDAO()
	{		
		this.groupId = 300;
		
		// A fresh BaseItem is created for each entry because the list keeps references, not
		// copies.
		mItem = new BaseItem();
		mItem.setId(1);
		mItem.setPicId(R.drawable.bike);
		mItem.setVoiceId(R.raw.bike1);
		mItem.setContent("自行车[zìxíngchē]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(2);
		mItem.setPicId(R.drawable.car);
		mItem.setVoiceId(R.raw.car1);
		mItem.setContent("汽车 [qì chē]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(3);
		mItem.setPicId(R.drawable.tractor);
		mItem.setVoiceId(R.raw.tractor1);
		mItem.setContent("拖拉机[tuō lā jī]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(4);
		mItem.setPicId(R.drawable.truck);
		mItem.setVoiceId(R.raw.truck1);
		mItem.setContent("卡车 [kǎ chē]");
		mList.add(mItem);
	}
}
