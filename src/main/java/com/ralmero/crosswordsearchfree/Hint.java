package com.ralmero.crosswordsearchfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Hint {
	Bitmap mTick;
	/**
	 * Time in milliseconds when the hint line was shown; doDraw hides the line once 500 ms have
	 * passed.
	 */
	private long start;
	Context mContext;
	private int mScreenWidth;
	private Grid mGrid;
	private int mScreenHeight;  // Width and Height of screen
	private ArrayList<String> mStringsToFind; // Strings to find
	/**
	 * Visible words in box order, fixed at construction; box i always shows entry i, and a word
	 * counts as found once it is gone from mStringsToFind.
	 */
	private ArrayList<String> mInitialStringsToFind;
	private ArrayList<Box> mBox;
	private float mLeft,mTop;
	/**
	 * Maps a box index to an index in mStringsToFind as it was at construction, which is also the
	 * index into the grid's start and end point lists.
	 */
	ArrayList<Integer> indexStringsToFind;
	public int hintsUsed=0;
	/**
	 * A value of 0 blocks both selecting a word and using a hint; a negative value passes the != 0
	 * tests but is never written to the button label.
	 */
	public int hintsLeft=0;

	Bitmap defHint, pressHint, disableHint;

	private Box mHintButton;

	SoundManager sManager;
	int mWordSound;
	int mHintSound;
	
	private PathHighlighter mPath;
	private boolean showPath=false;

	/**
	 * Box index of the selected word, or -1 when nothing is selected.
	 */
	int 		mHintIndex = -1;
	ThemeSelect mTheme;
	
	public Hint(ArrayList<String> stringsToFind, int screenWidth, int screenHeight,float left, float top, Context context, Grid grid,ThemeSelect theme) {
		mTheme =theme;
		mGrid=grid;
		mContext= context;
		mScreenWidth=screenWidth;
		mScreenHeight=screenHeight;
		mStringsToFind=stringsToFind;
		mInitialStringsToFind=new ArrayList<String>();
		mLeft=left;
		mTop=top;
		mBox=new ArrayList<Box>();
		
		int tempHiddenStringCounter=0;
		indexStringsToFind=new ArrayList<Integer>();
		Log.d("LogicalError", "Before For loop");
		// Runs once per visible word, and tempHiddenStringCounter carries over between iterations,
		// so each later word shifts past every hidden word before it; with list [A, H, B] and H
		// hidden, the indexes are 0 and 2.
		for(int i=0;i<mStringsToFind.size()-mGrid.mHiddenStringsToFind.size();i++)
		{	
			Log.d("LogicalError", "In For loop before while loop");
			// Skip hidden strings so only visible words get a hint box
			while(mGrid.mHiddenStringsToFind.contains(mStringsToFind.get(i+tempHiddenStringCounter)))
			{
				tempHiddenStringCounter++;
			}
			Log.d("LogicalError", "In For loop after while loop");
			indexStringsToFind.add(i+tempHiddenStringCounter);
		}
		Log.d("LogicalError", "After For loop");
		Paint tpaint = new Paint();
		Rect bounds = new Rect(); 
		tpaint.setTextSize(11*Puzzle.displayMetrics.scaledDensity);
		
		for(int i=0;i<indexStringsToFind.size();i++)
		{
			
			
			mInitialStringsToFind.add(mStringsToFind.get(indexStringsToFind.get(i)));
			// Each box is 22% by 4% of the screen; x is (mLeft + 25i) mod 100 percent and y drops
			// 3% every four boxes, so mLeft 2 and i 5 give x = 127 mod 100 = 27% and y = mTop +
			// 3%.
			mBox.add(new Box(scaleX(22), scaleY(4), scaleX((mLeft+i*25)%100), scaleY(mTop+((i/4)*3)), mStringsToFind.get(indexStringsToFind.get(i))));
			mBox.get(i).mTextSize=(int)(11*Puzzle.displayMetrics.scaledDensity);
			mBox.get(i).setColor(Color.TRANSPARENT);
			mBox.get(i).mTextColor=mTheme.hintWordTextColor;
			mBox.get(i).textBackground=true;
			mBox.get(i).textBackgroundColor=Color.argb(100, 102, 255, 51);
		}
		
		defHint = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.hintdefault);
		pressHint = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.hintpressed);
		disableHint = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.hintdisabled);
		mHintButton = new Box(defHint.getWidth(), defHint.getHeight(), scaleX(53), scaleY(90), "HINT");
		mHintButton.textVisible=false;
		// The button starts disabled and switches to defHint only once a word is selected.
		mHintButton.setBitmap(disableHint);
		mHintButton.onPressedBitmap=pressHint;
		mHintButton.mTextSize = (int)(11*Puzzle.displayMetrics.scaledDensity);
		mHintButton.setColor(Color.TRANSPARENT);
		mHintButton.mTextColor = Color.GRAY;
		mPath=new PathHighlighter();
		mTick = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tick);

	}
	
void setSoundManager(SoundManager manager, int wordSound, int hintSound){
	sManager=manager;
	mWordSound = wordSound;
	mHintSound = hintSound;
}
	/**
	 * Converts a percentage of screen width to pixels, so 25 on a 480-pixel-wide screen gives 120.
	 */
	public float scaleX(float x)
	{
		return (x/100)*mScreenWidth;
	}

	public float scaleY(float y)
	{
		return (y/100)*mScreenHeight;
	}

	void doDraw(Canvas canvas)
	{
		
		for(int i=0;i<mInitialStringsToFind.size();i++){
			// A word that is still unfound is drawn normally, with a rounded outline and a tinted
			// fill behind its text when it is selected.
			if(mStringsToFind.contains(mInitialStringsToFind.get(i))){	
			if(mHintIndex==i)
			{
				Rect r = new Rect();
				Paint tPaint = new Paint();
				tPaint.setStyle(Paint.Style.FILL);
				tPaint.setTextSize(mBox.get(i).mTextSize);
				tPaint.setTextAlign(Paint.Align.CENTER);
				tPaint.getTextBounds(mBox.get(i).mAlphabet, 0, mBox.get(i).mAlphabet.length(), r);
				tPaint.setAntiAlias(true);				
				// Centres the measured text bounds in the box, and the rectangles below pad them
				// by 4 pixels on each side.
				float x = mBox.get(i).mLeft +mBox.get(i).mWidth/ 2.0f- Math.abs(r.exactCenterX());
				float y = mBox.get(i).mTop +mBox.get(i).mHeight/ 2.0f- Math.abs(r.exactCenterY());
				RectF mRectF=new RectF(x-4,y-4,x+r.width()+4,y+r.height()+4);
		        
				tPaint.setStyle(Paint.Style.STROKE);
				tPaint.setStrokeWidth(7);
				tPaint.setColor(Color.argb(150,0, 0, 0));
				canvas.drawRoundRect(mRectF, 5, 5, tPaint);
				
		       
				tPaint.setStyle(Paint.Style.FILL);
				tPaint.setColor(Color.argb(100, 102, 255, 51));
		        RectF rectF = new RectF(x-4, y-4, x+r.width()+4, y+r.height()+4);
				canvas.drawRoundRect(rectF, 5, 5, tPaint);
			
			}	
			mBox.get(i).doDraw(canvas);
		}
		else
		{
			// The selected word has been found since it was picked, so the selection is dropped
			// and the button is disabled again.
			if(mHintIndex==i){
			mHintIndex=-1;
			mHintButton.setBitmap(disableHint);
			}
			mBox.get(i).mTextSize=(int)(11*Puzzle.displayMetrics.scaledDensity);
			mBox.get(i).setColor(Color.TRANSPARENT);
			mBox.get(i).mTextColor=Color.rgb(136, 136, 136);
			mBox.get(i).doDraw(canvas);
		}
		}
		
		if(hintsLeft>=0)
			mHintButton.mAlphabet="HINT:"+hintsLeft;		
		mHintButton.doDraw(canvas);
		
		if(showPath)
		{
			// The 500 ms limit is checked only when a frame is drawn, so the line disappears on
			// the first frame after the limit.
			if((System.currentTimeMillis()-start)>=500)
			{
				showPath=false;
				mPath.setVisible(false);
			}

		}
		mPath.doDraw(canvas);
		
	}

	/**
	 * Down on an unfound word selects it unless hintsLeft is 0. Up on the button with a selection
	 * and a hint left shows the hint line.
	 */
	void onTouchEvent(MotionEvent event)
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			for(int i=0;i<mBox.size();i++)
			{
				if(mBox.get(i).contains(event.getX(), event.getY())  && mStringsToFind.contains(mInitialStringsToFind.get(i)))
				{
					Log.d("Hints","Hints left= "+hintsLeft);
					if(hintsLeft!=0)
					{
				         if(StartActivity.SoundOn) sManager.playSound(mWordSound);
						// Restores the previously selected box before moving the selection to the
						// new word.
						if(mHintIndex>=0)
						{
							mBox.get(mHintIndex).mTextSize=(int)(11*Puzzle.displayMetrics.scaledDensity);
							mBox.get(mHintIndex).setColor(Color.TRANSPARENT);
						}
						mHintButton.setBitmap(defHint);
						mBox.get(i).mTextSize=(int)(11*Puzzle.displayMetrics.scaledDensity);
						mHintIndex=i;
					}
				}
			}
			// Presses on the button are tracked only while a word is selected.
			if(mHintIndex >=0 )
				mHintButton.onTouchEvent(event);
			break;
		case MotionEvent.ACTION_UP:
			  // The button's own onTouchEvent must also report the press, and a hint must be left.
			  if(mHintButton.contains(event.getX(), event.getY()) && (mHintIndex>=0) && mHintButton.onTouchEvent(event) && hintsLeft!=0)
			  {
					// The counters change only if the word is still unfound, but the line is shown
					// either way.
					if(mStringsToFind.contains(mInitialStringsToFind.get(mHintIndex)))
					{
						hintsLeft--;
						hintsUsed++;
					}
							// indexStringsToFind turns the box index back into the grid's word
							// index to look up the word's end cells.
							mPath.setStart(mGrid.getBoxMidPoint(mGrid.mStrToFindStartPoint.get(indexStringsToFind.get(mHintIndex))));
							mPath.setEnd(mGrid.getBoxMidPoint(mGrid.mStrToFindEndPoint.get(indexStringsToFind.get(mHintIndex))));
							mPath.setColor(Color.rgb(255, 204, 51));
							mPath.setVisible(true);
							start=System.currentTimeMillis();
							showPath=true;
							
			        if(StartActivity.SoundOn) sManager.playSound(mHintSound);
						
			  }
			 break;
		case MotionEvent.ACTION_MOVE:
			
			if(mHintIndex >=0 )
				mHintButton.onTouchEvent(event);
			
			break;
		}
		
	}
	
	/**
	 * Recycles each bitmap and nulls the field, so a repeat call skips it; mHintButton still holds
	 * these bitmaps, so this call belongs after the last doDraw.
	 */
	void unbindBitmap()
	{
		if(defHint!=null)
		{
			defHint.recycle();
			defHint=null;
		}
		if(pressHint!=null)
		{
			pressHint.recycle();
			pressHint=null;
		}
		if(disableHint!=null)
		{
			disableHint.recycle();
			disableHint=null;
		}if(mTick!=null)
		{
			mTick.recycle();
			mTick=null;
		}
	}
	

}
