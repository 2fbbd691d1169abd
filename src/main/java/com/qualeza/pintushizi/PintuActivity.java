/*
 * Runs one picture-puzzle screen: it reads the chosen category from the launching intent, loads
 * that category's items through a DAO keyed by the category id, and hands each item's picture to
 * the puzzle view. Prev and next wrap around the list, but each picture change disables them until
 * the view reports the puzzle solved. Select opens a picker whose returned position jumps to that
 * item, and show opens a detail screen for the current item. A sound toggle gates the drag and
 * success sounds, while the Read button plays the current item's voice clip through one reused
 * player that onDestroy releases.
 */
package com.qualeza.pintushizi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.qualeza.pintushizi.dao.DAOFactory;
import com.qualeza.pintushizi.dao.PintuDAO;

import java.util.List;

import zsz.com.commonlib.ShareTools;
import zsz.com.commonlib.model.BaseItem;
import zsz.com.commonlib.util.Coordinate;

public class PintuActivity extends AdActivity {
    PintuView pintuView;
	Button btnNext;
	Button btnPrev;
	Button btnSelect;
	Button btnShow;
	ImageView imgVoice;
	Button btnRead;
	TextView txtch;
	/**
	 * Index into mlistItem of the shown item; goNext and goPrev keep it in 0..nCount-1.
	 */
	private int nCurrent;
	PintuDAO mPintuDAO;
	List<BaseItem> mlistItem;
	private int nCount;
	BaseItem mBaseItem;
	BaseItem mSelectItem;
	/**
	 * Set false on every picture change and true after a solve, but only when sound is on.
	 */
	Boolean mOk;
	Boolean mSound_On;
	private MediaPlayer chPlayer;	
	Resources resources;
	int nType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Window features must be requested before setContentView, or Android throws when the
		// content is added.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Tablets get their own layout; both layouts must define every view id that init looks up.
		if(ShareTools.isTablet(this))
		{
			setContentView(R.layout.pintupad);
		}
		else
		{
			setContentView(R.layout.pintu);
		}
		
		// The extra key must match the one the select and show screens are sent; the item's id
		// picks which DAO supplies the pictures.
		mBaseItem = (BaseItem) this.getIntent().getSerializableExtra("com.qualeza.baseitem");
		
		nType = mBaseItem.getId();
		init();
		mPintuDAO = DAOFactory.GetInstance().CreateDAO(nType);		
		mlistItem = mPintuDAO.getDataItems();
		nCount = mlistItem.size();
		nCurrent = 0;
		mSound_On = true;
		// An empty item list makes get(0) throw here, so the DAO is expected to return at least
		// one item.
		changeDataItem(mlistItem.get(nCurrent));
		AddAdView("2434272");
	}
	private void init()
	{
		resources = getResources();
		pintuView = (PintuView) findViewById(R.id.pintuView1);
		btnNext = (Button)findViewById(R.id.btnNext);
		btnPrev = (Button)findViewById(R.id.btnPrev);
		btnSelect = (Button)findViewById(R.id.btnSelect);
		btnShow = (Button)findViewById(R.id.btnShow);
		imgVoice = (ImageView) findViewById(R.id.imgVoice);
		btnRead = (Button)findViewById(R.id.btnRead);
		txtch = (TextView)findViewById(R.id.txtch);
		
		btnNext.setOnClickListener(listener);
		btnPrev.setOnClickListener(listener);
		btnSelect.setOnClickListener(listener);
		btnShow.setOnClickListener(listener);
		imgVoice.setOnClickListener(listener);
		btnRead.setOnClickListener(listener);
		// The view fires this on a release that leaves the puzzle unsolved; the coordinate it
		// passes is null.
		pintuView.setActionUpListener(new PintuView.ActionUpListener() {
			
			@Override
			public void onActionUpListener(Coordinate aCoordinate) {
                if(mSound_On)
                {
                    MainActivity.mediaSelect.start();
                }
			}
		});
      pintuView.setMoveFinishListener(new PintuView.MoveFinishListener() {			
			@Override
			public void onMoveFinishListener() {
				if(mSound_On)
	            {
	                MainActivity.mediaExamBest.start();                                     
	                mOk=true;
	                playerCn();
	            }
				// Prev and next come back whether or not sound is on; only the sounds and mOk
				// depend on the toggle.
				changeButtonState(true);
			}
		});		
	}
    /**
     * Stops in a loop while playing and swallows any exception from stop, so release always runs
     * on a non-null player.
     */
    private void freeMediaPlayer(MediaPlayer aMediaPlayer)
    {
        if (aMediaPlayer != null)
        {
        	try
        	{
	            while(aMediaPlayer.isPlaying()){
	            	aMediaPlayer.stop();
	            }       	
        	}
        	catch(Exception e)
        	{}
        	
            aMediaPlayer.release();
        }
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(chPlayer != null)
        {
			try
        	{
	            while(chPlayer.isPlaying()){
	            	chPlayer.stop();
	            }	       	
        	}
        	catch(Exception e)
        	{}
            chPlayer.release();      
            chPlayer = null;       
        }
	}
	/**
	 * Pressing Read while a clip is playing does nothing; otherwise the old player is released and
	 * a new one is built for the current item's voice.
	 */
	private void playerCn()
    {
        if(chPlayer==null || !chPlayer.isPlaying())
        {                   
        	freeMediaPlayer(chPlayer);
        	chPlayer = MediaPlayer.create(this, mlistItem.get(nCurrent).getVoiceId());
			chPlayer.start();
        }
    }
	
	 /**
	  * Only the picker is started for a result (request code 1); its "position" indexes the same
	  * item list, and -1 stands for a missing extra.
	  */
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    	super.onActivityResult(requestCode, resultCode, data);
	    	if(resultCode==RESULT_OK){
	    		int nBitmapId = data.getIntExtra("position", -1);
	    		if(nBitmapId != -1)
	    		{
	    			nCurrent = nBitmapId;	    			
	    			changeDataItem(mlistItem.get(nCurrent));
	    		}
	    	}
	    }
	private View.OnClickListener listener = new View.OnClickListener() {
		// Shared across clicks; each branch that uses them creates fresh objects first.
		Intent intent = null;
		Bundle bundle = null;
		@Override
		public void onClick(View aView) {
			switch (aView.getId()) {
			case R.id.btnPrev:
				goPrev();
				break;
			case R.id.btnNext:				
				goNext();
				break;
			case R.id.btnSelect:
				bundle = new Bundle();
				// Sends the category rather than the current item, so the picker can list the same
				// pictures.
				bundle.putSerializable("com.qualeza.baseitem", mBaseItem);
				intent = new Intent();
				intent.setClass(PintuActivity.this, BitmapsSelectActivity.class );
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
				break;
			case R.id.imgVoice:
				goSetVoice();
				break;
			case R.id.btnRead:
				playerCn();
				break;
			case R.id.btnShow:
				bundle = new Bundle();
				bundle.putSerializable("com.qualeza.baseitem", mlistItem.get(nCurrent));
				intent = new Intent();
				intent.setClass(PintuActivity.this, ShowActivity.class );
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			default:
				break;
			}			
		}
	};
	/**
	 * Flips the flag and its icon; a voice clip already playing keeps going.
	 */
	private void goSetVoice()
	{
		if(mSound_On)
		{
			imgVoice.setImageResource(R.drawable.sound_off);
			mSound_On = false;
		}
		else
		{
			imgVoice.setImageResource(R.drawable.sound_on);
			mSound_On = true;
		}
	}
	/**
	 * Wraps around: with 5 items, next from index 4 goes to 0.
	 */
	private void goNext()
	{
		if(nCurrent<nCount-1)
		{
			nCurrent = nCurrent +1;
		}
		else
		{
			nCurrent=0;
		}
		changeDataItem(mlistItem.get(nCurrent));		
	}
	/**
	 * Wraps the other way: with 5 items, prev from index 0 goes to 4.
	 */
	private void goPrev()
	{
		if(nCurrent>0)
		{
			nCurrent = nCurrent-1;
		}
		else
		{
			nCurrent=nCount-1;
		}
		changeDataItem(mlistItem.get(nCurrent));		
	}
	private void changeButtonState(Boolean bValue)
	{
		btnPrev.setEnabled(bValue);
		btnNext.setEnabled(bValue);
	}
	/**
	 * Prev and next stay disabled until the move-finish callback re-enables them, so the player
	 * must solve before stepping; the picture resource must be a bitmap drawable for the cast to
	 * work.
	 */
	private void changeDataItem(BaseItem aBaseItem)
	{
		changeButtonState(false);
		txtch.setText(aBaseItem.getContent());
		mOk=false;		
		Drawable aDrawable = resources.getDrawable(aBaseItem.getPicId());
		pintuView.setmBitmap(((BitmapDrawable)aDrawable).getBitmap());
		pintuView.invalidate();	
	}	

	
	/**
	 * Analytics sessions are paired: every onResume report is matched by the onPause report below.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
