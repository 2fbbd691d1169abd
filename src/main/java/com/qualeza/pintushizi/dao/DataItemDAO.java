/*
 * Builds the six-entry menu into the list inherited from BaseDAO, giving each entry an id, icon,
 * label and a shown flag set to true. Ids 100–500 are the group codes DAOFactory.CreateDAO
 * accepts; 600 has no case there and yields null.
 */
package com.qualeza.pintushizi.dao;

import android.content.Context;

import com.qualeza.pintushizi.R;

import java.util.ArrayList;

import zsz.com.commonlib.dao.BaseDAO;
import zsz.com.commonlib.model.BaseItem;

public class DataItemDAO extends BaseDAO{

    public DataItemDAO(Context context){

        // A fresh list replaces whatever BaseDAO assigned, so the menu holds only the entries
        // added below.
        mList = new ArrayList<BaseItem>();

        // Entries keep insertion order, not id order, so the 600 entry comes first even though its
        // id is the largest.
        BaseItem item = new BaseItem();
        item.setId(600);
        item.setIconId(R.drawable.list_listen);
        item.setContent("听音识字");
        item.setIsShow(true);
        mList.add(item);

        BaseItem item1 = new BaseItem();
        item1.setId(100);
        item1.setIconId(R.drawable.list01);
        item1.setContent("动物类");
        item1.setIsShow(true);
        mList.add(item1);

        BaseItem item2 = new BaseItem();
        item2.setId(200);
        item2.setIconId(R.drawable.list02);
        item2.setContent("水果类");
        item2.setIsShow(true);
        mList.add(item2);

        BaseItem item3 = new BaseItem();
        item3.setId(300);
        item3.setIconId(R.drawable.list03);
        item3.setContent("交通工具");
        item3.setIsShow(true);
        mList.add(item3);

        BaseItem item4 = new BaseItem();
        item4.setId(400);
        item4.setIconId(R.drawable.list04);
        item4.setContent("生活用品");
        item4.setIsShow(true);
        mList.add(item4);

        BaseItem item5 = new BaseItem();
        item5.setId(500);
        item5.setIconId(R.drawable.list05);
        item5.setContent("办公用品");
        item5.setIsShow(true);
        mList.add(item5);
    }
}
