/*
 * Builds a fixed, in-memory catalogue of AppItem entries and offers lookups over it. The
 * constructor creates every item and adds each one to the full list mList and to exactly one of
 * two sublists, mList0 or mList1. The same AppItem object is shared by both lists, so a change
 * made through one list shows up in the other. getItems, size and position work on the full list.
 * The two getOtherItems overloads copy entries whose title differs from a given item. All matching
 * is done by title, not by ID.
 */
package zsz.com.commonlib.dao;

import java.util.ArrayList;
import java.util.List;

import zsz.com.comonlib.R;

public class AppItemDAO {

	/**
	 * Full catalogue in insertion order, ascending by app ID from 10 to 150, with 18 items in all.
	 */
	private List<AppItem> mList;
	/**
	 * Sublist of 7 items (IDs 10, 20, 25, 30, 50, 60, 65), in the same relative order as in mList.
	 */
	private List<AppItem> mList0;
	/**
	 * Sublist of the other 11 items (IDs 35, 40, 70, 80, 90, 100, 110, 120, 130, 140, 150).
	 */
	private List<AppItem> mList1;

	public AppItemDAO() {

		// All three lists must exist before the first add below, or the adds would throw.
		mList = new ArrayList<AppItem>();
		mList0= new ArrayList<AppItem>();
		mList1= new ArrayList<AppItem>();

		//10 enlighten
		AppItem aAppItem = new AppItem();
		// IDs are set by hand and are not checked for uniqueness, so a new entry must pick an
		// unused value to keep the ascending order.
		aAppItem.setAppID(10);
		aAppItem.setAppLogoID(R.drawable.logo_enlighten);
		aAppItem.setAppApkName("enlighten.apk");
		aAppItem.setAppTitle("幼儿启蒙算术");
		aAppItem.setAppDesc("10之内的加减法以及口算技巧，趣味24点，连线速算等");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/enlighten.html");
		// The download URL joins the shared base URL, a fixed path and a file name. That file name
		// is a separate literal whose case differs from appApkName (Enlighten.apk vs
		// enlighten.apk), so both strings have to be edited together.
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"Enlighten.apk");
		aAppItem.setIsPublish(true);
		// Each item goes into mList plus exactly one sublist. That rule is what lets the
		// two-argument getOtherItems return the same items as the one-argument form, just in a
		// different order.
		this.mList.add(aAppItem);
		this.mList0.add(aAppItem);

		//20 simplepinyin
		aAppItem = new AppItem();
		aAppItem.setAppID(20);
		aAppItem.setAppLogoID(R.drawable.logo_simplepinyin);
		aAppItem.setAppApkName("simplepinyin.apk");
		aAppItem.setAppTitle("幼儿启蒙拼音初级");
		aAppItem.setAppDesc("软件目前有声母、韵母、拼音儿歌、识字卡等功能");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/simplepinyin.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"SimplePinyin.apk");
		aAppItem.setIsPublish(true);
		this.mList.add(aAppItem);
		this.mList0.add(aAppItem);

		//25 midpinyin
		aAppItem = new AppItem();
		aAppItem.setAppID(25);
		aAppItem.setAppLogoID(R.drawable.logo_midpinyin);
		aAppItem.setAppApkName("midpinyin.apk");
		aAppItem.setAppTitle("幼儿启蒙拼音中级");
		aAppItem.setAppDesc("含18个多韵母和16个整体认读、拼图识字等功能");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/midpinyin.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"MidPinyin.apk");
		aAppItem.setIsPublish(true);
		this.mList.add(aAppItem);
		this.mList0.add(aAppItem);

		//30 EnBeginer
		aAppItem = new AppItem();
		aAppItem.setAppID(30);
		aAppItem.setAppLogoID(R.drawable.logo_enbeginer);
		aAppItem.setAppApkName("enbeginer.apk");
		aAppItem.setAppTitle("趣味启蒙英语");
		aAppItem.setAppDesc("字母儿歌，字母拼图，单词、口语等功能，启蒙快乐学习");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/enbeginer.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"EnBeginer.apk");
		aAppItem.setIsPublish(true);
		this.mList.add(aAppItem);
		this.mList0.add(aAppItem);

		//35 BookSanziJing
		aAppItem = new AppItem();
		aAppItem.setAppID(35);
		aAppItem.setAppLogoID(R.drawable.logo_sanzijing);
		aAppItem.setAppApkName("booksanzijing.apk");
		aAppItem.setAppTitle("三字经视频版");
		aAppItem.setAppDesc("传统启蒙文化,核心思想又包括了“仁，义，诚，敬，孝。”");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/sanzijing.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"BookSanzijing.apk");
		aAppItem.setIsPublish(true);
		this.mList.add(aAppItem);
		// From this item on, entries go to mList1 instead of mList0, except IDs 50, 60 and 65
		// further down.
		this.mList1.add(aAppItem);		

		//40 BookDizigui
		aAppItem = new AppItem();
		aAppItem.setAppID(40);
		aAppItem.setAppLogoID(R.drawable.logo_dizigui);
		aAppItem.setAppApkName("bookdizigui.apk");
		aAppItem.setAppTitle("弟子规");
		aAppItem.setAppDesc("启蒙养正，教育子弟尽孝，防邪存诚，养成忠厚家风的最佳读物");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/bookdizigui.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"BookDizigui.apk");
		aAppItem.setIsPublish(true);
		this.mList.add(aAppItem);
		this.mList1.add(aAppItem);	

		//50 Audiobook
		aAppItem = new AppItem();
		aAppItem.setAppID(50);
		aAppItem.setAppLogoID(R.drawable.logo_audiobook);
		aAppItem.setAppApkName("audiobook.apk");
		aAppItem.setAppTitle("幼儿睡前故事");
		aAppItem.setAppDesc("经典故事有“三个和尚”、“龟兔赛跑”、“小马过河”等等");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/audiobook.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"Audiobook.apk");
		aAppItem.setIsPublish(true);		
		this.mList.add(aAppItem);
		this.mList0.add(aAppItem);			

		//60 BabyFlashcards
		aAppItem = new AppItem();
		aAppItem.setAppID(60);
		aAppItem.setAppLogoID(R.drawable.logo_babyflashcards);
		aAppItem.setAppApkName("babyflashcards.apk");
		aAppItem.setAppTitle("幼儿听音看图识字");
		aAppItem.setAppDesc("认识常见的动物、水果等卡片，帮助提高英语及汉字学习的乐趣");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/babyflashcards.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"BabyFlashcards.apk");
		aAppItem.setIsPublish(true);				
		this.mList.add(aAppItem);
		this.mList0.add(aAppItem);	

		//65 PintuShizi
		aAppItem = new AppItem();
		aAppItem.setAppID(65);
		aAppItem.setAppLogoID(R.drawable.logo_pintushizi);
		aAppItem.setAppApkName("pintushizi.apk");
		aAppItem.setAppTitle("拼图识字");
		aAppItem.setAppDesc("有动物类、水果类、交通工具、生活用品等，合计39张拼图识字卡");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/pintushizi.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"PintuShizi.apk");
		aAppItem.setIsPublish(true);
		this.mList.add(aAppItem);
		this.mList0.add(aAppItem);

		//70 Pintu
		aAppItem = new AppItem();
		aAppItem.setAppID(70);
		aAppItem.setAppLogoID(R.drawable.logo_pintu);
		aAppItem.setAppApkName("pintu.apk");
		aAppItem.setAppTitle("儿童智力拼图");
		aAppItem.setAppDesc("现在拼图共有12个系列；两种闯关模式，各29关数");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/pintu.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"Pintu.apk");
		aAppItem.setIsPublish(true);		
		this.mList.add(aAppItem);
		this.mList1.add(aAppItem);

		//80 Riddle
		aAppItem = new AppItem();
		aAppItem.setAppID(80);
		aAppItem.setAppLogoID(R.drawable.logo_riddle);
		aAppItem.setAppApkName("riddle.apk");
		aAppItem.setAppTitle("一起猜灯谜");
		aAppItem.setAppDesc("老少皆宜猜灯谜。灯谜分：人名类，水果类，文字类，成语类等等");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/riddle.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"Riddle.apk");
		aAppItem.setIsPublish(true);		
		this.mList.add(aAppItem);
		this.mList1.add(aAppItem);							

		//90 bookdaodejing
		aAppItem = new AppItem();
		aAppItem.setAppID(90);
		aAppItem.setAppLogoID(R.drawable.logo_bookdaodejing);
		aAppItem.setAppApkName("bookdaodejing.apk");
		aAppItem.setAppTitle("道德经");
		aAppItem.setAppDesc("是中国历史上首部完整的哲学著作。上篇《德经》、下篇《道经》");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/bookdaodejing.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"BookDaodejing.apk");
		aAppItem.setIsPublish(true);	
		this.mList.add(aAppItem);
		this.mList1.add(aAppItem);

		//100 learnidiom
		aAppItem = new AppItem();
		aAppItem.setAppID(100);
		aAppItem.setAppLogoID(R.drawable.logo_learnidiom);
		aAppItem.setAppApkName("learnidiom.apk");
		aAppItem.setAppTitle("看图学成语");
		aAppItem.setAppDesc("来自古代经典或著作、历史故事和人们的口头故事，文字游戏佳品");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/learnidiom.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"LearnIdiom.apk");
		aAppItem.setIsPublish(true);		
		this.mList.add(aAppItem);
		this.mList1.add(aAppItem);		
		
		//110 Calculate
		aAppItem = new AppItem();
		aAppItem.setAppID(110);
		aAppItem.setAppLogoID(R.drawable.logo_calculate);
		aAppItem.setAppApkName("calculate.apk");
		aAppItem.setAppTitle("连线速算");
		aAppItem.setAppDesc("老少皆宜的连线速算，手指连续滑动数字，累加等于给定的数值");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/calculate.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"Calculate.apk");
		aAppItem.setIsPublish(true);		
		this.mList.add(aAppItem);
		this.mList1.add(aAppItem);			

		//120 Geography
		aAppItem = new AppItem();
		aAppItem.setAppID(120);
		aAppItem.setAppLogoID(R.drawable.logo_geography);
		aAppItem.setAppApkName("geography.apk");
		aAppItem.setAppTitle("中国地理常识-行政区");
		aAppItem.setAppDesc("内容包括全国各个省份的简称和省会，以及同步小测试");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/geography.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"Geography.apk");
		aAppItem.setIsPublish(true);		
		this.mList.add(aAppItem);
		this.mList1.add(aAppItem);	

		//130 Game24point
		aAppItem = new AppItem();
		aAppItem.setAppID(130);
		aAppItem.setAppLogoID(R.drawable.logo_game24point);
		aAppItem.setAppApkName("game24point.apk");
		aAppItem.setAppTitle("趣味算24点");
		aAppItem.setAppDesc("四张扑克牌通过+、-、*、/、()组合使结果等于24，多种算法");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/game24point.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"game24point.apk");
		aAppItem.setIsPublish(true);		
		this.mList.add(aAppItem);
		this.mList1.add(aAppItem);			

		//140 SmartSnake
		aAppItem = new AppItem();
		aAppItem.setAppID(140);
		aAppItem.setAppLogoID(R.drawable.logo_smartsnake);
		aAppItem.setAppApkName("smartsnake.apk");
		aAppItem.setAppTitle("可爱贪吃蛇");
		aAppItem.setAppDesc("一款简单与趣味并存的游戏！");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/smartsnake.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"SmartSnake.apk");
		aAppItem.setIsPublish(true);		
		this.mList.add(aAppItem);
		this.mList1.add(aAppItem);	

		//150 TryToLink
		aAppItem = new AppItem();
		aAppItem.setAppID(150);
		aAppItem.setAppLogoID(R.drawable.logo_trytolink);
		aAppItem.setAppApkName("trytolink.apk");
		aAppItem.setAppTitle("趣味连连看");
		aAppItem.setAppDesc("将2个相同图连接，连接线不多于3根直线，就可消除");
		aAppItem.setAppContact("");
		aAppItem.setAppBrowseUrl("http://www.vendor.example/product/trytolink.html");
		aAppItem.setAppDownUrl(FileDownLoad.BASEURL + "/find/apk/" +"TryToLink.apk");
		aAppItem.setIsPublish(true);		
		this.mList.add(aAppItem);
		this.mList1.add(aAppItem);								
	}

	/**
	 * Returns the internal list itself, not a copy, so a caller that adds or removes items changes
	 * this DAO's catalogue and the results of size and position.
	 */
	public List<AppItem> getItems() {
		return mList;
	}

	/**
	 * Returns a new list of every item in mList whose title is not equal to aItem's title, keeping
	 * catalogue order. For example, passing the item titled as ID 25 yields 17 items. A title
	 * matching nothing yields all 18. A null aItem or a null aItem title throws.
	 */
	public List<AppItem> getOtherItems(AppItem aItem){
		List<AppItem> mOtherList=new ArrayList<AppItem>();
		for(int i=0;i<this.mList.size();i++){
			// Matches by title text, so two distinct objects with the same title count as the same
			// app.
			if(!this.mList.get(i).getAppTitle().equals(aItem.getAppTitle())){
				mOtherList.add(this.mList.get(i));
			}
		}

		return  mOtherList;
	}

	/**
	 * Builds the same set of items as the one-argument overload, but puts mList1 entries first and
	 * mList0 entries after them. For example, the result starts 35, 40, 70 and ends 50, 60, 65,
	 * with any item titled like aItem left out.
	 */
	public List<AppItem> getOtherItems(AppItem aItem,int nType){
		List<AppItem> mOtherList=new ArrayList<AppItem>();

		// mList1 is walked first, so its items lead the returned list.
		for(int i=0;i<this.mList1.size();i++){
			if(!this.mList1.get(i).getAppTitle().equals(aItem.getAppTitle())){
				mOtherList.add(this.mList1.get(i));
			}
		}

		// mList0 is appended second, after all mList1 entries.
		for(int i=0;i<this.mList0.size();i++){
			if(!this.mList0.get(i).getAppTitle().equals(aItem.getAppTitle())){
				mOtherList.add(this.mList0.get(i));
			}
		}

		return  mOtherList;
	}	

	/**
	 * Counts the full catalogue only, which is 18 after construction unless a caller has changed
	 * the list returned by getItems.
	 */
	public int size(){
		return this.mList.size();
	}	

	/**
	 * Finds the index of aItem in mList by title equality, not by reference or ID. For example,
	 * the item for ID 25 gives 2.
	 */
	public int position(AppItem aItem){
		for(int i=0;i<size();i++){
			// The first title match wins, so if titles were duplicated, the earlier index would be
			// returned.
			if(this.mList.get(i).getAppTitle().equals(aItem.getAppTitle())){
				return i;
			}
		}
		// -1 means no item in mList has aItem's title.
		return -1;
	}
}
