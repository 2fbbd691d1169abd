/*
 * Draws a 3x3 swap puzzle: a picture is cut into numbered pieces and shuffled into a grid, and the
 * player drags one cell onto another to swap their pieces. mDrawGrid holds the piece number at
 * each [column][row], and mCoordinates the top-left where each cell is drawn. onDraw recomputes
 * cell size and offsets from the view and picture size, and on its first pass after setmBitmap or
 * changeSize rebuilds the outline points in mSelectList. Touch handling moves a cell with the
 * finger and snaps it to the nearest cell on release, swapping their pieces. It then calls the
 * finish listener if pieces read 1..n row by row, or the action-up listener otherwise.
 */
package com.qualeza.pintushizi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import zsz.com.commonlib.DrawView;
import zsz.com.commonlib.util.Coordinate;

public class PintuView extends DrawView {
	private Bitmap mBitmap;
	private ActionUpListener mActionUpListener;
	private MoveFinishListener mMoveFinishListener;
	/**
	 * Picture size starts at 1 so onDraw's aspect division works before any picture is set.
	 */
	private int mWidthOfBitmap = 1;
	private int mHeightOfBitmap = 1;	
	public interface MoveFinishListener {
        public void onMoveFinishListener();
    }
	public void setMoveFinishListener(MoveFinishListener mMoveFinishListener) {
		this.mMoveFinishListener = mMoveFinishListener;
	}
	public interface ActionUpListener {
        public void onActionUpListener(Coordinate aCoordinate);
    }
	public void setActionUpListener(ActionUpListener aActionUpListener) {
		this.mActionUpListener = aActionUpListener;
	}
	/**
	 * Press point; during a drag the cell is shifted by the finger's offset from here.
	 */
	int mDownFingerX;
	int mDownFingerY;
	int mFingerX;
	int mFingerY;
	/**
	 * True until onDraw has rebuilt the outline points for the current grid.
	 */
	Boolean mNeedInit;
    public PintuView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	// A 3x3 grid with a 40 px margin left and right; mYOffset is recomputed in every onDraw to
    	// center vertically.
    	mXDrawCount = 3;
		mYDrawCount = 3;		
		mXOffset = 40;
		mYOffset = 0;
		mRatio=1;
		changeSize();
    }

	public Bitmap getmBitmap() {
		return mBitmap;
	}

	/**
	 * Cuts the bitmap into mXDrawCount x mYDrawCount pieces and then shuffles them; any remainder
	 * pixels at the right and bottom edges are dropped. The next onDraw lays the cells out again
	 * for the new picture's aspect.
	 */
	public void setmBitmap(Bitmap aBitmap) {
		mBitmap = aBitmap;	
		mSelectList.clear();
		mNeedInit=true;
		mWidthOfBitmap = mBitmap.getWidth();
		mHeightOfBitmap = mBitmap.getHeight();
		Bitmap tmpBitmap;
		// A 300x200 picture gives 100x66 pieces, so rows start at y 0, 66 and 132.
		int picWidth = mWidthOfBitmap / mXDrawCount;  // 每张小图片的宽度 
		int picHeight = mHeightOfBitmap / mYDrawCount;  // 每张小图片的高度 
       for (int i = 0; i < mYDrawCount; i++)
       {
           for (int j = 0; j < mXDrawCount; j++)
           {
        	   tmpBitmap = Bitmap.createBitmap(mBitmap, j * picWidth, i * picHeight,
                       picWidth, picHeight);
               // Pieces are numbered from 1 in row order: row 1, column 2 gives 3*1+2+1 = 6.
               loadOriginalDraw(mYDrawCount * i + j + 1, tmpBitmap);
           }
       }
       // Every new picture starts from a random arrangement.
       randomBitmap();
	}
	public void changeSize()
	{
		// Both arrays are indexed [x][y], column first.
		mDrawGrid = new int[mXDrawCount][mYDrawCount];
		mCoordinates = new Coordinate[mXDrawCount][mYDrawCount];
		for (int i = 0; i < mXDrawCount; i++) {
			for (int j = 0; j < mYDrawCount; j++) {
				mCoordinates[i][j] = new Coordinate(0, 0);
			}
		}		
		// Pieces are numbered from 1, and resetDraws receives the piece count plus one (10 for a
		// 3x3 grid).
		initView();
		mSelectList.clear();
		mNeedInit=true;
	}
    /**
     * Draws each number 1..n at a random position from the remaining pool and removes it, so every
     * piece appears exactly once.
     */
    public void randomBitmap()
    {
        List<Integer> tempList1 = new ArrayList<Integer>();
        List<Integer> tempList2 = new ArrayList<Integer>();          
        int temp;
        int nPicCount = mXDrawCount * mYDrawCount;
        // 为tempList1填充元素
        for (int i = 0; i < nPicCount; i++)
        {
            tempList1.add(i + 1);
        }
        // 将tempList1中的元素随机定序后添加到tempList2中
        Random random = new Random();        
        for (int i = 0; i < nPicCount; i++)
        {
        	temp = random.nextInt(tempList1.size());  
            tempList2.add(tempList1.get(temp));
            tempList1.remove(temp);            
        }
        int nIndex = 0;
        // Fills the grid row by row, the same order isOk checks.
        for (int j = 0; j < mYDrawCount; j++) {
			for (int i = 0; i < mXDrawCount; i++) {
				setDraw(tempList2.get(nIndex++), i, j);
			}
		}

    }
	private void initView() {
		setFocusable(true);
		resetDraws(mXDrawCount*mYDrawCount+1);
		mResources = this.getContext().getResources();
	}
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		// A 720 px wide view gives (720-80)/3 = 213 px cells; a 300x200 picture then gives
		// 213*200/300 = 142 px rows, and a 1000 px tall view gets (1000-426)/2 = 287 px top
		// offset.
		mXDrawSize = (getWidth()-mXOffset*2)/mXDrawCount;
		mYDrawSize = mXDrawSize*mHeightOfBitmap/mWidthOfBitmap;
    	mYOffset = (getHeight() - mYDrawCount*mYDrawSize)/2;
		// The points are copies of each cell's home corners, so outlines stay put while a cell is
		// dragged.
		if(mNeedInit)
        {          
			mIsUp = true;
			mIsDown = false;
	        for(int j=0;j<mYDrawCount;j++)
	        {
	        	for(int i=0;i<mXDrawCount;i++)
		        {	
	        		if(mDrawGrid[i][j]>0)
		        	{		        	
			        	mCoordinates[i][j].x = mXOffset + mXDrawSize * i;
			        	mCoordinates[i][j].y = mYOffset + mYDrawSize * j;			        	
			        	Coordinate aCoordinate = new Coordinate(
			        			mCoordinates[i][j].x, mCoordinates[i][j].y);
			        	// Each occupied cell adds five points: its four corners clockwise and the
			        	// first corner again to close the square.
			        	mSelectList.add(aCoordinate);
			        	aCoordinate = new Coordinate(
			        			mCoordinates[i][j].x + mXDrawSize, mCoordinates[i][j].y);
			        	mSelectList.add(aCoordinate);
			        	aCoordinate = new Coordinate(
			        			mCoordinates[i][j].x + mXDrawSize, mCoordinates[i][j].y + mYDrawSize);
			        	mSelectList.add(aCoordinate);
			        	aCoordinate = new Coordinate(
			        			mCoordinates[i][j].x, mCoordinates[i][j].y + mYDrawSize);
			        	mSelectList.add(aCoordinate);
			        	aCoordinate = new Coordinate(
			        			mCoordinates[i][j].x, mCoordinates[i][j].y);
			        	mSelectList.add(aCoordinate);
		        	}			        
		        }
	        }
	        mNeedInit=false;
        }		
		super.onDraw(canvas);
	}
	@Override
	protected void afterDraws(Canvas canvas) {
		// Skips each i that is a multiple of 5, the jump from one cell's closing point to the next
		// cell's first corner, so only the four-sided outlines are drawn.
		for(int i=1;i<mSelectList.size();i++)
		{
			if(i%5!=0)
			{
				canvas.drawLine(
					mSelectList.get(i-1).x, 
					mSelectList.get(i-1).y, 
					mSelectList.get(i).x, 
					mSelectList.get(i).y, 
					mLineColor);
			}
		}

	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean bResult = true;
		mFingerX = (int)event.getX();
		mFingerY = (int)event.getY();
		int nAction = event.getAction();
		switch (nAction) {
		case MotionEvent.ACTION_DOWN:
			// Only a press inside the grid starts a drag; the right and bottom edges lie past the
			// last cell and are outside.
			if (mFingerX < mXDrawSize*mXDrawCount+mXOffset && mFingerX>=mXOffset && mFingerY < mYDrawSize*mYDrawCount+mYOffset && mFingerY >= mYOffset) {
				mDownFingerX = mFingerX;
				mDownFingerY = mFingerY;
				// Integer division maps the press to a cell: x 300 with offset 40 and size 213
				// gives 260/213 = column 1.
				mCurrX = (mFingerX-mXOffset)/mXDrawSize;
				mCurrY = (mFingerY-mYOffset)/mYDrawSize;
				mIsDown = true;
			}
			else
			{
				bResult = super.onTouchEvent(event);
			}				
			break;
		case MotionEvent.ACTION_MOVE:
			if (mIsDown) {
				// Places the cell at its home corner plus the finger's offset from the press.
				mCoordinates[mCurrX][mCurrY].x = mXOffset + mCurrX * mXDrawSize-mDownFingerX+mFingerX;
				mCoordinates[mCurrX][mCurrY].y = mYOffset + mCurrY * mYDrawSize-mDownFingerY+mFingerY;
				mIsUp = false;
				invalidate();
			}
			else
			{
				bResult = super.onTouchEvent(event);
			}			
			break;
		case MotionEvent.ACTION_UP:
			if (mIsDown) {
				// Rounds to the nearest cell by adding half a cell: a drag of +120 px from column
				// 0 gives (120+106)/213 = column 1.
				mLastX = (mCoordinates[mCurrX][mCurrY].x - mXOffset + mXDrawSize/2)/mXDrawSize;
				mLastY = (mCoordinates[mCurrX][mCurrY].y - mYOffset + mYDrawSize/2)/mYDrawSize;
				// Clamping keeps drops outside the grid on the nearest edge cell: a drag of -400
				// px gives (-400+106)/213 = -1, clamped to 0.
				if (mLastX<0) {
					mLastX = 0;
				}
				if (mLastY<0) {
					mLastY = 0;
				}
				if (mLastX>mXDrawCount-1) {
					mLastX = mXDrawCount-1;
				}
				if (mLastY>mYDrawCount-1) {
					mLastY = mYDrawCount-1;
				}
				// A tap or a drop back on the same cell swaps nothing but still counts as a
				// release below.
				if (!(mCurrX == mLastX && mCurrY == mLastY)) {
					int nMoveNum = mDrawGrid[mCurrX][mCurrY];  
					mDrawGrid[mCurrX][mCurrY] = mDrawGrid[mLastX][mLastY];
					mDrawGrid[mLastX][mLastY] = nMoveNum;   
				}
				
				// The dragged slot returns to its home corner; it now shows the piece swapped in
				// from the target.
				mCoordinates[mCurrX][mCurrY].x = mXOffset + mCurrX * mXDrawSize;
				mCoordinates[mCurrX][mCurrY].y = mYOffset + mCurrY * mYDrawSize;
				Log.i("TEST","ACTION_UP");
				mIsUp = true;
				mIsDown = false;
				// Checked after every release, so the finish callback can fire again on later
				// drops.
				if(isOk())
				{
					if(mMoveFinishListener!=null)
					{
						mMoveFinishListener.onMoveFinishListener();
					}
				}	
				else
				{
					if(mActionUpListener!=null)
					{
						mActionUpListener.onActionUpListener(null);
					}
				}
				invalidate();
			}
			else
			{
				bResult = super.onTouchEvent(event);
			}
			break;

		default:
			break;		
		}
		return bResult;
	}

    /**
     * The break leaves only the inner loop; later rows still run, but bResult stays false once any
     * cell is out of place.
     */
    private Boolean isOk() 
    {
    	Boolean bResult = true;
    	int nIndex = 1;
    	for(int j=0;j<mYDrawCount;j++)
        {
        	for(int i=0;i<mXDrawCount;i++)
	        {
        		if(mDrawGrid[i][j]!=nIndex)
            	{
            		bResult=false;
            		break;
            	}
        		nIndex++;	        		
	        }   
    	}
        return bResult;
    }
}
