/*
 * Holds a fixed catalogue of picture-word items, each pairing a drawable, a voice clip and a
 * Chinese word with its pinyin in brackets, all built once in the constructor. Callers read the
 * live list, filter it by each item's pass flag, or get a randomly reordered copy. position() maps
 * an item back to its index in the catalogue by comparing content text, so its results are only
 * meaningful against the order set up in the constructor. No method removes or adds items after
 * construction.
 */
package com.qualeza.pintushizi.dao;

import com.qualeza.pintushizi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AllDataItemDAO {

    /**
     * Filled only by the constructor, in insertion order; indices returned by position() and the
     * order of getPassDataItems() both follow this order.
     */
    private List<DataItem> mList = new ArrayList<DataItem>();

    public AllDataItemDAO() {
        // Ids are grouped by hundreds (1–9, 101–108, 201–213, 301–305, 401–404), so an id alone
        // tells which group an item belongs to. The content string is also the lookup key for
        // position(), which returns the first match, so two entries with the same text would make
        // the second unreachable.
        DataItem mItem = new DataItem();
        mItem.setId(1);
        mItem.setPicId(R.drawable.apple);
        mItem.setChVoiceId(R.raw.apple1);
        mItem.setContent("苹果 [píng guǒ]");
        mList.add(mItem);

        // The variable is reused but a new DataItem must be created before each block; setting
        // fields on the previous object instead would change an entry already in the list and add
        // the same object twice.
        mItem = new DataItem();
        mItem.setId(2);
        mItem.setPicId(R.drawable.orange);
        mItem.setChVoiceId(R.raw.orange1);
        mItem.setContent("橙子 [chéng zǐ]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(3);
        mItem.setPicId(R.drawable.leechee);
        mItem.setChVoiceId(R.raw.leechee1);
        mItem.setContent("荔枝 [lì zhī]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(4);
        mItem.setPicId(R.drawable.mango);
        mItem.setChVoiceId(R.raw.mango1);
        mItem.setContent("芒果 [máng guǒ]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(5);
        mItem.setPicId(R.drawable.cherry);
        mItem.setChVoiceId(R.raw.cherry1);
        mItem.setContent("樱桃 [yīng táo]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(6);
        mItem.setPicId(R.drawable.peach);
        mItem.setChVoiceId(R.raw.peach1);
        mItem.setContent("桃子 [táo zǐ]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(7);
        mItem.setPicId(R.drawable.strawberry);
        mItem.setChVoiceId(R.raw.strawberry1);
        mItem.setContent("草莓 [cǎo méi]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(8);
        mItem.setPicId(R.drawable.watermelon);
        mItem.setChVoiceId(R.raw.watermelon1);
        mItem.setContent("西瓜 [xī guā]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(9);
        mItem.setPicId(R.drawable.pear);
        mItem.setChVoiceId(R.raw.pear1);
        mItem.setContent("梨 [lí]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(101);
        mItem.setPicId(R.drawable.ball);
        mItem.setChVoiceId(R.raw.ball1);
        mItem.setContent("球 [qiú]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(102);
        mItem.setPicId(R.drawable.cup);
        mItem.setChVoiceId(R.raw.cup1);
        mItem.setContent("杯子 [bēi zǐ]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(103);
        mItem.setPicId(R.drawable.fan);
        mItem.setChVoiceId(R.raw.fan1);
        mItem.setContent("风扇 [fēng shàn]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(104);
        mItem.setPicId(R.drawable.house);
        mItem.setChVoiceId(R.raw.house1);
        mItem.setContent("房子 [fáng zǐ]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(105);
        mItem.setPicId(R.drawable.map);
        mItem.setChVoiceId(R.raw.map1);
        mItem.setContent("地图 [dì tú]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(106);
        mItem.setPicId(R.drawable.bed);
        mItem.setChVoiceId(R.raw.bed1);
        mItem.setContent("床 [chuáng]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(107);
        mItem.setPicId(R.drawable.hat);
        mItem.setChVoiceId(R.raw.hat1);
        mItem.setContent("帽子 [mào zǐ]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(108);
        mItem.setPicId(R.drawable.umbrella);
        mItem.setChVoiceId(R.raw.umbrella1);
        mItem.setContent("雨伞 [yǔ sǎn]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(201);
        mItem.setPicId(R.drawable.hen);
        mItem.setChVoiceId(R.raw.hen1);
        mItem.setContent("母鸡 [mǔ jī]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(202);
        mItem.setPicId(R.drawable.pig);
        mItem.setChVoiceId(R.raw.pig1);
        mItem.setContent("猪 [zhū]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(203);
        mItem.setPicId(R.drawable.dog);
        mItem.setChVoiceId(R.raw.dog1);
        mItem.setContent("狗 [gǒu]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(204);
        mItem.setPicId(R.drawable.duck);
        mItem.setChVoiceId(R.raw.duck1);
        mItem.setContent("鸭子 [yā zǐ]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(205);
        mItem.setPicId(R.drawable.fish);
        mItem.setChVoiceId(R.raw.fish1);
        mItem.setContent("鱼 [yú]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(206);
        mItem.setPicId(R.drawable.bear);
        mItem.setChVoiceId(R.raw.bear1);
        mItem.setContent("熊 [xióng]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(207);
        mItem.setPicId(R.drawable.frog);
        mItem.setChVoiceId(R.raw.frog1);
        mItem.setContent("青蛙 [qīng wā]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(208);
        mItem.setPicId(R.drawable.goat);
        mItem.setChVoiceId(R.raw.goat1);
        mItem.setContent("山羊 [shān yáng]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(209);
        mItem.setPicId(R.drawable.horse);
        mItem.setChVoiceId(R.raw.horse1);
        mItem.setContent("马 [mǎ]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(210);
        mItem.setPicId(R.drawable.monkey);
        mItem.setChVoiceId(R.raw.monkey1);
        mItem.setContent("猴子 [hóu zǐ]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(211);
        mItem.setPicId(R.drawable.fox);
        mItem.setChVoiceId(R.raw.fox1);
        mItem.setContent("狐狸 [hú lí]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(212);
        mItem.setPicId(R.drawable.lion);
        mItem.setChVoiceId(R.raw.lion1);
        mItem.setContent("狮子 [shī zǐ]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(213);
        mItem.setPicId(R.drawable.yak);
        mItem.setChVoiceId(R.raw.yak1);
        mItem.setContent("牦牛 [máo niú]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(301);
        mItem.setPicId(R.drawable.calculator);
        mItem.setChVoiceId(R.raw.calculator1);
        mItem.setContent("计算器 [jì suàn qì]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(302);
        mItem.setPicId(R.drawable.desk);
        mItem.setChVoiceId(R.raw.desk1);
        mItem.setContent("办公桌 [bàn gōng zhuō]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(303);
        mItem.setPicId(R.drawable.handbag);
        mItem.setChVoiceId(R.raw.handbag1);
        mItem.setContent("手提包 [shǒu tí bāo]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(304);
        mItem.setPicId(R.drawable.chair);
        mItem.setChVoiceId(R.raw.chair1);
        mItem.setContent("椅子 [yǐ zī]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(305);
        mItem.setPicId(R.drawable.telephone);
        mItem.setChVoiceId(R.raw.telephone1);
        mItem.setContent("电话机 [diàn huà jī]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(401);
        mItem.setPicId(R.drawable.bike);
        mItem.setChVoiceId(R.raw.bike1);
        mItem.setContent("自行车[zìxíngchē]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(402);
        mItem.setPicId(R.drawable.car);
        mItem.setChVoiceId(R.raw.car1);
        mItem.setContent("汽车 [qì chē]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(403);
        mItem.setPicId(R.drawable.tractor);
        mItem.setChVoiceId(R.raw.tractor1);
        mItem.setContent("拖拉机[tuō lā jī]");
        mList.add(mItem);

        mItem = new DataItem();
        mItem.setId(404);
        mItem.setPicId(R.drawable.truck);
        mItem.setChVoiceId(R.raw.truck1);
        mItem.setContent("卡车 [kǎ chē]");
        mList.add(mItem);
    }

    /**
     * Returns the field itself, so any add, remove or sort done by the caller changes this DAO's
     * list and affects every later call here.
     */
    public List<DataItem> getDataItems() {
        return mList;
    }

    /**
     * Builds a new list of the items whose getCanPass() is true, keeping catalogue order; the
     * items are the same objects as in mList. If none pass, the result is an empty list rather
     * than null.
     */
    public List<DataItem> getPassDataItems(){
        List<DataItem> listPassDataItems = new ArrayList<DataItem>();
        for(int i=0; i<mList.size();i++){
            if(mList.get(i).getCanPass())
                listPassDataItems.add(mList.get(i));
        }

        return listPassDataItems;
    }

    // 把数据重新排列一下
    public List<DataItem> reArrange(){
        // tempList2 is a working pool copied from mList so the shuffle never alters mList; each
        // pass moves one randomly chosen item from the pool into tempList1.
        List<DataItem> tempList1 = new ArrayList<DataItem>();
        List<DataItem> tempList2 = new ArrayList<DataItem>();
        tempList2.addAll(mList);

        int index =0;
        Random random = new Random();
        // The count is taken from mList before the loop because the pool shrinks by one each pass,
        // so the nextInt bound runs from nCount down to 1 and never reaches 0. With an empty
        // catalogue the loop does not run and an empty list is returned.
        int nCount = mList.size();
        for(int i=0;i<nCount;i++) {
            // Drawing without replacement puts every item into the result exactly once. Example
            // with [A,B,C]: nextInt(3)=1 takes B leaving [A,C]; nextInt(2)=1 takes C leaving [A];
            // nextInt(1)=0 takes A, giving [B,C,A].
            index = random.nextInt(tempList2.size());

            tempList1.add(tempList2.get(index));
            // remove is called with an int, so it removes by position, which keeps the pool in
            // step with the index just drawn.
            tempList2.remove(index);
        }

        return tempList1;
    }

    public int size(){
        return mList.size();
    }

    /**
     * Linear search that compares content strings with equals, so a different DataItem object with
     * the same text still matches; returns the first matching index or -1. A null argument throws
     * NullPointerException, and a catalogue entry with null content would as well.
     */
    public int position(DataItem aDataItem){
        for(int i=0;i<size();i++){
            if(mList.get(i).getContent().equals(aDataItem.getContent())){
                return i;
            }
        }

        return -1;
    }
}
