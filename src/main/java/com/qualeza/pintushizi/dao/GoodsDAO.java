/*
 * Builds a fixed set of eight everyday objects, each pairing a drawable, a sound clip and a
 * Chinese label with pinyin, and tags the set as group 400. All the work happens in the
 * constructor, which appends to the list inherited from PintuDAO, so callers read the set through
 * getDataItems() and size().
 */
package com.qualeza.pintushizi.dao;

import com.qualeza.pintushizi.R;

import zsz.com.commonlib.model.BaseItem;

public class GoodsDAO extends PintuDAO
{	
	public GoodsDAO()
	{		
		// Set here because the implicit no-argument parent constructor leaves groupId at 0 and
		// context null.
		this.groupId = 400;
		
		// Each entry needs a new BaseItem, since re-setting fields on the previous one would
		// change the object already in the list.
		mItem = new BaseItem();
		mItem.setId(1);
		mItem.setPicId(R.drawable.ball);
		mItem.setVoiceId(R.raw.ball1);
		mItem.setContent("球 [qiú]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(2);
		mItem.setPicId(R.drawable.cup);
		mItem.setVoiceId(R.raw.cup1);
		mItem.setContent("杯子 [bēi zǐ]");
		mList.add(mItem);
		mItem = new BaseItem();
		mItem.setId(3);
		mItem.setPicId(R.drawable.fan);
		mItem.setVoiceId(R.raw.fan1);
		mItem.setContent("风扇 [fēng shàn]");
		mList.add(mItem);
		mItem = new BaseItem();
		mItem.setId(4);
		mItem.setPicId(R.drawable.house);
		mItem.setVoiceId(R.raw.house1);
		mItem.setContent("房子 [fáng zǐ]");
		mList.add(mItem);
		mItem = new BaseItem();
		mItem.setId(5);
		mItem.setPicId(R.drawable.map);
		mItem.setVoiceId(R.raw.map1);
		mItem.setContent("地图 [dì tú]");
		mList.add(mItem);
		mItem = new BaseItem();
		mItem.setId(6);
		mItem.setPicId(R.drawable.bed);
		mItem.setVoiceId(R.raw.bed1);
		mItem.setContent("床 [chuáng]");
		mList.add(mItem);
		mItem = new BaseItem();
		mItem.setId(7);
		mItem.setPicId(R.drawable.hat);
		mItem.setVoiceId(R.raw.hat1);
		mItem.setContent("帽子 [mào zǐ]");
		mList.add(mItem);
		mItem = new BaseItem();
		mItem.setId(8);
		mItem.setPicId(R.drawable.umbrella);
		mItem.setVoiceId(R.raw.umbrella1);
		mItem.setContent("雨伞 [yǔ sǎn]");
		mList.add(mItem);	
	}
}
