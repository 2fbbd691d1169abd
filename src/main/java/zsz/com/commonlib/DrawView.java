/*
 * A View that draws a grid of mXDrawCount by mYDrawCount cells. Each cell holds a key into the
 * bitmap table mDrawArray, and a key of 0 or below means the cell is empty. Before the first draw,
 * the cell size, mDrawGrid, mCoordinates and mIsUp must be set, and the table must be sized with
 * resetDraws and filled with loadDraw or loadOriginalDraw. onDraw paints each non-empty cell, then
 * calls afterDraws. While a press is in progress, it paints the selected cell last so it sits on
 * top of the rest. beforeDraws and afterDraws are empty hooks for subclasses.
 */
package zsz.com.commonlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import zsz.com.commonlib.util.Coordinate;

/***
 * 此类是自定义一个表格显示，具体表格里显示的内容子类自己定制 表(mXDrawCount, mYDrawCount)
 */
@SuppressLint("DrawAllocation")
public class DrawView extends View
{
	protected int mXOffset;
	protected int mYOffset;
	/**
	 * Cell width and height in pixels, used both as the bitmap size in loadDraw and as the target
	 * rectangle in drawBitmap. They must be positive before loadDraw, because Bitmap.createBitmap
	 * rejects a zero size.
	 */
	protected int mXDrawSize;
	protected int mYDrawSize;
	protected double mRatio = 1;
	protected Paint mLineColor = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);// 直线颜色
	/**
	 * Indexed [x][y], with x as the column. It must be at least mXDrawCount by mYDrawCount.
	 */
	protected int[][] mDrawGrid;// 格子
	protected int mXDrawCount = 7;// 格子宽
	protected int mYDrawCount = 8;// 格子高
	/**
	 * Top-left pixel position of each cell, indexed [x][y] like mDrawGrid.
	 */
	protected Coordinate[][] mCoordinates;// 图片xy內容坐标
	protected Bitmap[] mDrawArray;// 内容，0為空
	protected final Paint mPaint = new Paint();
	protected int mCurrX;// 当前选择格子x
	protected ArrayList<Coordinate> mSelectList;
	protected Coordinate mSelectcCoordinate;
	protected int mCurrY;// 当前选择格子y
	protected int mSelectIndex;// 选择过的格子
	protected Boolean mIsDown;// 当前是否点击过
	/**
	 * These are boxed Booleans; onDraw unboxes mIsUp, so it must be non-null before drawing.
	 */
	protected Boolean mIsUp;// 当前是否放开过
	protected int mLastX;
	protected int mLastY;
	protected Resources mResources;

	public DrawView(Context context, AttributeSet attrs)
	{
		super(context, attrs);// 缺这行没法自定义属性
		mLineColor.setColor(Color.GRAY);
		mLineColor.setStrokeWidth(1);
		mLineColor.setStrokeCap(Paint.Cap.ROUND);
		mLineColor.setStyle(Paint.Style.FILL_AND_STROKE);
		mSelectList = new ArrayList<Coordinate>();
	}

	/***
	 * 重载资源
	 * 
	 * @param drawcount 资源个数
	 */
	public void resetDraws(int drawcount)
	{
		// Replaces the whole table, which drops any bitmaps loaded earlier; valid keys become 0 to
		// drawcount-1.
		mDrawArray = new Bitmap[drawcount];
	}

	/***
	 * 加载内容
	 * @param key 内容key,0为保留字
	 * @param draw 内容
	 */
	public void loadDraw(int key, Drawable draw)
	{
		// The drawable is drawn into one cell-sized bitmap, so it is rendered once at cell size
		// rather than at draw time.
		Bitmap bitmap = Bitmap.createBitmap(mXDrawSize, mYDrawSize, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		draw.setBounds(0, 0, mXDrawSize, mYDrawSize);
		draw.draw(canvas);
		mDrawArray[key] = bitmap;
	}

	/***
	 * 图片变黑白
	 * @param bmp
	 * @return
	 */
	public static Bitmap gray(Bitmap bmp)
	{
		// Sets each of R, G and B to 0.3R+0.59G+0.11B and keeps alpha; pure red (255,0,0) becomes
		// about 76 in every channel. The RGB_565 target has no alpha channel, so source
		// transparency is not kept.
		int width = bmp.getWidth(), height = bmp.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		ColorMatrix colorMatrix = new ColorMatrix(new float[] { 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0 });
		ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
		paint.setColorFilter(colorFilter);
		canvas.drawBitmap(bmp, 0, 0, paint);
		return bitmap;
	}

	public int getmXDrawCount()
	{
		return mXDrawCount;
	}

	public void setmXDrawCount(int mXDrawCount)
	{
		this.mXDrawCount = mXDrawCount;
	}

	public int getmYDrawCount()
	{
		return mYDrawCount;
	}

	public void setmYDrawCount(int mYDrawCount)
	{
		this.mYDrawCount = mYDrawCount;
	}

	/***
	 * 加载原图
	 * 
	 * @param key 内容key,0为保留字
	 * @param draw 内容
	 */
	public void loadOriginalDraw(int key, Drawable draw)
	{
		// Throws ClassCastException unless the drawable is a BitmapDrawable. The bitmap is stored
		// at its own size, and drawBitmap stretches it to the cell.
		BitmapDrawable bd = (BitmapDrawable) draw;
		Bitmap bitmap = bd.getBitmap();
		mDrawArray[key] = bitmap;
	}

	public void loadOriginalDraw(int key, Bitmap aBitmap)
	{
		mDrawArray[key] = aBitmap;
	}

	/***
	 * 设置方格内容
	 * @param drawindex 内容key
	 * @param x 坐标x
	 * @param y 坐标y
	 */
	public void setDraw(int drawindex, int x, int y)
	{
		mDrawGrid[x][y] = drawindex;
	}

	/***
	 * 清空内容
	 */
	public void clearDraws()
	{
		// Writes key 0, the empty key, into every cell within the current counts.
		for (int x = 0; x < mXDrawCount; x++)
		{
			for (int y = 0; y < mYDrawCount; y++)
			{
				setDraw(0, x, y);
			}
		}
	}

	/***
	 * 绘制内容前执行
	 */
	protected void beforeDraws(Canvas canvas)
	{
		// do nothing
	}

	/***
	 * 绘制内容后执行
	 */
	protected void afterDraws(Canvas canvas)
	{
		// do nothing
	}

	/***
	 * 重载Canvas显示
	 */
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		beforeDraws(canvas);
		// Rows are the outer loop, so cells are painted row by row, left to right.
		for (int y = 0; y < mYDrawCount; y++)
		{
			for (int x = 0; x < mXDrawCount; x++)
			{
				// 如果当前x，y没有内容,或者按钮没抬起且为当前选择格子时,则不显示
				if ((mDrawGrid[x][y] <= 0) || (!mIsUp && x == mCurrX && y == mCurrY))
				{
					continue;
				}
				drawBitmap(canvas, mCoordinates[x][y], mDrawArray[mDrawGrid[x][y]]);
			}
		}
		
		afterDraws(canvas);
		if (!mIsUp)// 如果当前按钮没抬起时,则显示当前选择，drawable
		{
			// The selected cell is drawn after afterDraws, so it stays above anything the hook
			// paints.
			drawBitmap(canvas, mCoordinates[mCurrX][mCurrY], mDrawArray[mDrawGrid[mCurrX][mCurrY]]);
		}
		
	}

	protected int getFontHeight()
	{
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		// top is negative, so descent minus top is the full line height. For example, top -20.5
		// and descent 5 give 25.5, which rounds up to 26, plus 2 gives 28.
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}

	/***
	 * 绘制内容
	 * @param canvas
	 * @param pos 坐标
	 * @param bitmap 绘制的内容
	 */
	@SuppressLint("DrawAllocation")
	protected void drawBitmap(Canvas canvas, Coordinate pos, Bitmap bitmap)
	{
		// A null source rectangle takes the whole bitmap and scales it to fill the cell.
		RectF rectF = new RectF(pos.x, pos.y, pos.x + mXDrawSize, pos.y + mYDrawSize);
		canvas.drawBitmap(bitmap, null, rectF, mPaint);
	}
}
