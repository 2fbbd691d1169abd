/*
 * Supplies the animal group of puzzle items: the constructor sets the group code and appends
 * thirteen BaseItem entries, each with id, picture, voice clip and word-with-pinyin text, to the
 * list inherited from PintuDAO.
 */
package com.qualeza.pintushizi.dao;

import com.qualeza.pintushizi.R;

import zsz.com.commonlib.model.BaseItem;

public class AnimalDAO extends PintuDAO{

	public AnimalDAO(){
		// 100 is the code DAOFactory.CreateDAO maps to this class and the id of the animal entry
		// in DataItemDAO's menu, so all three values must change together.
		groupId = 100;
		
		// A new BaseItem is needed per entry because mItem is reused. Ids here count 1–13 within
		// the group, while AllDataItemDAO gives the same animals ids 201–213, so ids from the two
		// classes cannot be mixed.
		mItem = new BaseItem();
		mItem.setId(1);
		mItem.setPicId(R.drawable.hen);
		mItem.setVoiceId(R.raw.hen1);
		mItem.setContent("母鸡 [mǔ jī]");
		mList.add(mItem);
				
		mItem = new BaseItem();
		mItem.setId(2);
		mItem.setPicId(R.drawable.pig);
		mItem.setVoiceId(R.raw.pig1);
		mItem.setContent("猪 [zhū]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(3);
		mItem.setPicId(R.drawable.dog);
		mItem.setVoiceId(R.raw.dog1);
		mItem.setContent("狗 [gǒu]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(4);
		mItem.setPicId(R.drawable.duck);
		mItem.setVoiceId(R.raw.duck1);
		mItem.setContent("鸭子 [yā zǐ]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(5);
		mItem.setPicId(R.drawable.fish);
		mItem.setVoiceId(R.raw.fish1);
		mItem.setContent("鱼 [yú]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(6);
		mItem.setPicId(R.drawable.bear);
		mItem.setVoiceId(R.raw.bear1);
		mItem.setContent("熊 [xióng]");
		mList.add(mItem);

		mItem = new BaseItem();
		mItem.setId(7);
		mItem.setPicId(R.drawable.frog);
		mItem.setVoiceId(R.raw.frog1);
		mItem.setContent("青蛙 [qīng wā]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(8);
		mItem.setPicId(R.drawable.goat);
		mItem.setVoiceId(R.raw.goat1);
		mItem.setContent("山羊 [shān yáng]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(9);
		mItem.setPicId(R.drawable.horse);
		mItem.setVoiceId(R.raw.horse1);
		mItem.setContent("马 [mǎ]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(10);
		mItem.setPicId(R.drawable.monkey);
		mItem.setVoiceId(R.raw.monkey1);
		mItem.setContent("猴子 [hóu zǐ]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(11);
		mItem.setPicId(R.drawable.fox);
		mItem.setVoiceId(R.raw.fox1);
		mItem.setContent("狐狸 [hú lí]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(12);
		mItem.setPicId(R.drawable.lion);
		mItem.setVoiceId(R.raw.lion1);
		mItem.setContent("狮子 [shī zǐ]");
		mList.add(mItem);
		
		mItem = new BaseItem();
		mItem.setId(13);
		mItem.setPicId(R.drawable.yak);
		mItem.setVoiceId(R.raw.yak1);
		mItem.setContent("牦牛 [máo niú]");
		mList.add(mItem);

	}
	
}
