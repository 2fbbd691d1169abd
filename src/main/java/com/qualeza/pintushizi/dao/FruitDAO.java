/*
 * Supplies the fruit group of puzzle items: the constructor sets the group code and appends nine
 * BaseItem entries, each with id, picture, voice clip and word-with-pinyin text, to the list
 * inherited from PintuDAO.
 */
package com.qualeza.pintushizi.dao;

import com.qualeza.pintushizi.R;

import zsz.com.commonlib.model.BaseItem;

public class FruitDAO extends PintuDAO {
	
	public FruitDAO(){
		// 200 must equal the code DAOFactory.CreateDAO maps to this class and the id of the fruit
		// entry in DataItemDAO's menu.
		groupId = 200;
		
		// Each entry needs its own BaseItem because mItem is reused. The ids 1–9 and the resources
		// are the same as AllDataItemDAO's fruit entries, unlike the animal group, whose ids
		// differ between the two classes.
		mItem = new BaseItem();
		mItem.setId(1);
		mItem.setPicId(R.drawable.apple);
		mItem.setVoiceId(R.raw.apple1);
		mItem.setContent("苹果 [píng guǒ]");
		mList.add(mItem);
				
		mItem = new BaseItem();
		mItem.setId(2);
		mItem.setPicId(R.drawable.orange);
		mItem.setVoiceId(R.raw.orange1);
		mItem.setContent("橙子 [chéng zǐ]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(3);
		mItem.setPicId(R.drawable.leechee);
		mItem.setVoiceId(R.raw.leechee1);
		mItem.setContent("荔枝 [lì zhī]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(4);
		mItem.setPicId(R.drawable.mango);
		mItem.setVoiceId(R.raw.mango1);
		mItem.setContent("芒果 [máng guǒ]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(5);
		mItem.setPicId(R.drawable.cherry);
		mItem.setVoiceId(R.raw.cherry1);
		mItem.setContent("樱桃 [yīng táo]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(6);
		mItem.setPicId(R.drawable.peach);
		mItem.setVoiceId(R.raw.peach1);
		mItem.setContent("桃子 [táo zǐ]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(7);
		mItem.setPicId(R.drawable.strawberry);
		mItem.setVoiceId(R.raw.strawberry1);
		mItem.setContent("草莓 [cǎo méi]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(8);
		mItem.setPicId(R.drawable.watermelon);
		mItem.setVoiceId(R.raw.watermelon1);
		mItem.setContent("西瓜 [xī guā]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(9);
		mItem.setPicId(R.drawable.pear);
		mItem.setVoiceId(R.raw.pear1);
		mItem.setContent("梨 [lí]");
		mList.add(mItem);
		
	}
}
