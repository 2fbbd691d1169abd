/*
 * Fills the inherited list with five office objects under group 500, each with an image, a sound
 * clip and a Chinese label plus pinyin. The ids 1 to 5 follow insertion order, so an id equals its
 * list index plus one.
 */
package com.qualeza.pintushizi.dao;

import com.qualeza.pintushizi.R;

import zsz.com.commonlib.model.BaseItem;

public class OfficeDAO extends PintuDAO 
{
	public OfficeDAO()
	{
		// Keeps this set apart from the vehicle (300) and goods (400) groups.
		this.groupId = 500;
		
		mItem = new BaseItem();
		mItem.setId(1);
		mItem.setPicId(R.drawable.calculator);
		mItem.setVoiceId(R.raw.calculator1);
		mItem.setContent("计算器 [jì suàn qì]");
		mList.add(mItem);
		mItem = new BaseItem();
		mItem.setId(2);
		mItem.setPicId(R.drawable.desk);
		mItem.setVoiceId(R.raw.desk1);
		mItem.setContent("办公桌 [bàn gōng zhuō]");
		mList.add(mItem);
		mItem = new BaseItem();
		mItem.setId(3);
		mItem.setPicId(R.drawable.handbag);
		mItem.setVoiceId(R.raw.handbag1);
		mItem.setContent("手提包 [shǒu tí bāo]");
		mList.add(mItem);
		mItem = new BaseItem();
		mItem.setId(4);
		mItem.setPicId(R.drawable.chair);
		mItem.setVoiceId(R.raw.chair1);
		mItem.setContent("椅子 [yǐ zī]");
		mList.add(mItem);
		mItem = new BaseItem();
		mItem.setId(5);
		mItem.setPicId(R.drawable.telephone);
		mItem.setVoiceId(R.raw.telephone1);
		mItem.setContent("电话机 [diàn huà jī]");
		mList.add(mItem);
	}
}
