/*
 * Runs one word-search round: the constructor generates the level's words, a setGrid overload
 * builds the Grid from them, and setGridBoxes lays out the boxes and creates the Hint. Touch
 * events go first to the grid and hint, then become a line path between the grid's start and end
 * boxes. Matched paths are kept in mTruePaths and redrawn by doDraw, and updateField advances the
 * timer until the last word is removed. Call setTheme and setSoundManager before setGridBoxes,
 * because the Hint is built with their current values; doDraw and onTouchEvent need the Hint to
 * exist.
 */
package com.ralmero.crosswordsearchfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public class Board {

	public Grid mGrid;
	private ArrayList<String> mStringsToFind;
	private Point mStartBoxIndex, mEndBoxIndex;
	private Box mStartBox, mEndBox;
	private PathHighlighter mPath;
	private Bitmap mBitmapLetter[], mBitmapLetterSelected[];
	/**
	 * Paths of found words, drawn translucent green; both doDraw and onTouchEvent lock this list
	 * before using it.
	 */
	private ArrayList<PathHighlighter> mTruePaths;
	private View mParentView;
	/**
	 * Read only by match(); an entry becomes "" once found so it cannot match again.
	 */
	private String findString[] = {"PLAY"};
	private boolean won = false;
	Context mContext;
	int mScreenWidth, mScreenHeight;
	long start;
	public Hint mHint;
	private ThemeSelect mTheme;
	private WSLevel mWSLevel;
	int mLevelArray[] = {5,4,3,4};

	long milliseconds;
	int seconds, minutes;
	public String time;
	SoundManager sManager;
	boolean flgPause = false;
	long startpause, endpause;
	/**
	 * Subtracted from the elapsed time in timeCalc, so paused time is left out of the displayed
	 * clock.
	 */
	long pauseTime = 0;
	public Board(View parent, WSLevel wslevel, int screenWidth, int screenHeight, 
			int levelArray[], Bitmap[] letterImgs, Bitmap[] letterSelectedImgs, Context context) {
		this.mContext = context;
		mBitmapLetter = letterImgs;
		mBitmapLetterSelected = letterSelectedImgs;
		mParentView = parent;
		mPath = new PathHighlighter();
		mTruePaths = new ArrayList<PathHighlighter>();
		start  =  System.currentTimeMillis();
		
		mScreenWidth = screenWidth;
		mScreenHeight = screenHeight;
		mLevelArray = levelArray;
		mWSLevel = wslevel;
		// Words are generated here, before any Grid exists, so the Grid built by setGrid can read
		// them from mWSLevel.
		mWSLevel.generateWords(mLevelArray);
	}
	
	public void setTheme(ThemeSelect theme) {
		mTheme = theme;
	}
	
	public float scaleX(float percentX)
	{
		return (percentX / 100) * mScreenWidth;
	}
	
	public float scaleY(float percentY)
	{
		return (percentY / 100) * mScreenHeight;
	}

    void setSoundManager(SoundManager sManager) {
     
      this.sManager = sManager;
     
  }	
	
	public void setGrid(float width, float height, float left, float top) {
		mGrid = new Grid(width, height, left, top, mWSLevel, mBitmapLetter, mBitmapLetterSelected);
	}
	
	public void setGrid(float width, float height, float left, float top, Bitmap background) {
		// This overload passes no selected-letter bitmaps and draws the given background behind
		// the grid.
		mGrid = new Grid(width, height, left, top, mWSLevel, mBitmapLetter, null);
		mGrid.setBackground(background);
	}
	
	public void setGrid(Grid grid) {
		mGrid = grid;
	}
	
	/**
	 * Needs mGrid set first; the Hint takes the grid's word list and the sound manager set
	 * earlier, with sound indexes 5 and 3.
	 */
	public void setGridBoxes(int row, int col, int hints, int top)
	{
		mGrid.setBoxes(row, col);
		mHint = new Hint(mGrid.mStringsToFind, mScreenWidth, mScreenHeight, 1f, top, mContext, mGrid, mTheme);
		mHint.hintsLeft = hints;
		mHint.setSoundManager(sManager, 5, 3);
	}
	
	public Grid getGrid()
	{
		return mGrid;
	}
	
	
	public Box getBoxTouchedAt(float x, float y) {
		return mGrid.getBoxTouchedAt(x, y);
	}

	public void doDraw(Canvas canvas) {
		
		mGrid.doDraw(canvas);
		
		// Locked so that a path added on release is not added while this loop is iterating.
		synchronized (mTruePaths) {
			Iterator<PathHighlighter> itr = mTruePaths.iterator();
			while (itr.hasNext()) {
				PathHighlighter tPath = itr.next();
				tPath.setColor(Color.rgb(102,255, 51));
				tPath.setAlpha(100);
				tPath.doDraw(canvas);
			}
		}
		
		// Drawn after the found paths so the selection in progress stays on top.
		mPath.doDraw(canvas);

		Paint tPaint = new Paint();
		tPaint.setStyle(Paint.Style.FILL);
		tPaint.setColor(Color.WHITE);
		tPaint.setTextSize(25f);
		tPaint.setTextAlign(Paint.Align.CENTER);
			
		for(int i = 0; i < mGrid.mStringsToFind.size(); i++) {
			tPaint.setTextSize(20);
		}
		
		mHint.doDraw(canvas);
		
			
		String tempStr = new String();
		// Shows the grid's currently selected letters, centred across the screen just above the
		// grid's top edge.
		if(mGrid.mString != null)
		{
			 tempStr = String.copyValueOf(mGrid.mString.toCharArray());
			tPaint.setTextSize(19*Puzzle.displayMetrics.scaledDensity);
			tPaint.setAntiAlias(true);
			tPaint.setColor(Color.rgb(102,255, 51));
			canvas.drawText(tempStr, scaleX(50.0f), mGrid.mTop-2,tPaint);

		}
		
	}

	public void updateField() {
		// Exceptions from the grid and path updates are ignored so the timer below still advances.
		try{
			mGrid.updateField();
		}catch(Exception e){}
		
		try{
			mPath.updateField();
		}catch(Exception e){}
		
		if (won == false) {
			timeCalc();
		}
	}

	Point mPreviousEndBoxIndex;

	public void onTouchEvent(MotionEvent event) {

		mGrid.onTouchEvent(event);
		mHint.onTouchEvent(event);
		
		// The grid works out these indexes in its own touch handling; a null start means no
		// selection has begun.
		mStartBoxIndex = mGrid.getStartBoxIndex();
		mEndBoxIndex = mGrid.getEndBoxIndex();


		if (mStartBoxIndex != null) {
			mPath.setStart(mGrid.getBoxMidPoint(mStartBoxIndex.x,
					mStartBoxIndex.y));

			if (mEndBoxIndex == null) {
				// With no end box yet, the path stretches to the finger position instead of a box
				// centre.
				mPath.setEnd(event.getX(), event.getY());
			} else {
				mPath.setEnd(mGrid.getBoxMidPoint(mEndBoxIndex.x,
						mEndBoxIndex.y));
			}

			mPath.setVisible(true);

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				mPreviousEndBoxIndex = mEndBoxIndex;
			
				if (this.isValid(mStartBoxIndex, mEndBoxIndex)) {
					if(StartActivity.SoundOn)sManager.playSound(0); 

					mPath.setColor(Color.WHITE);
				} else {
					mPath.setColor(Color.RED);
				}
				break;

			case MotionEvent.ACTION_UP:
				if (this.isValid(mStartBoxIndex, mEndBoxIndex)) {
					// A non-null result is the word the selection spelled; the green path is kept
					// and a new one replaces it, so later drags do not change the saved path.
					String tempString = mGrid.match();
					if (tempString != null) {
						synchronized (mTruePaths) {

							mPath.setColor(Color.rgb(102, 255, 51));
							mPath.setAlpha(100);
							mTruePaths.add(mPath);

						}
						  if(StartActivity.SoundOn)sManager.playSound(1);
						mPath = null;
						mPath = new PathHighlighter();
						
						// True means no words remain, which stops the timer in updateField.
						if (mGrid.removeString(tempString) == true)
							won = true;
					} else {
						// The miss sound plays only for selections of three or more letters.
						if(mGrid.mString.length() >= 3){
							if(StartActivity.SoundOn)sManager.playSound(4);
							
						}
						mPath.setColor(Color.WHITE);
						
					}
				} else {
					mPath.setColor(Color.RED);
				}

				mPath.setVisible(false);

				break;

			case MotionEvent.ACTION_MOVE:
				if (mEndBoxIndex != null) {
					if (mEndBoxIndex.equals(mPreviousEndBoxIndex) == false) {

					}
				}
				mPreviousEndBoxIndex = mEndBoxIndex;
				if (this.isValid(mStartBoxIndex, mEndBoxIndex)) {

					mPath.setColor(Color.WHITE);
				} else {
					mPath.setColor(Color.RED);
				}

				break;
			}
		} // end if (mStartBoxIndex != null)
	}

	public boolean isValid(Point startIndex, Point stopIndex) {

		// Tests the fields, not the parameters; onTouchEvent passes those same fields.
		if (mStartBoxIndex == null || mEndBoxIndex == null)
			return false;

		// a selection must be horizontal, vertical or diagonal
		if (startIndex.x == stopIndex.x || startIndex.y == stopIndex.y
				|| (Math.abs(startIndex.x - stopIndex.x) == Math.abs(startIndex.y
						- stopIndex.y)))

			return true;

		else
			return false;
	}

	/**
	 * Matches the search string against each remaining entry, forwards or reversed and ignoring
	 * case, so "yalp" matches "PLAY".
	 */
	public boolean match(String searchString) {
		if (searchString == null || findString == null)
			return false;
		else {
			for (int i = 0; i < findString.length; i++) {
				if(findString[i] == "")
					continue;
				String reverseString = reverseString(findString[i]);
				if (searchString.equalsIgnoreCase(findString[i])
						|| searchString.equalsIgnoreCase(reverseString)) {
					findString[i] = "";
					return true;
				}
			}
		}
		return false;
	}

	// Reverses the input string
	public String reverseString(String source) {
		// Builds the result by appending characters from the last to the first, so "ABC" gives
		// "CBA".
		String destination = new String();

		for (int i = 0; i < source.length(); i++) {
			destination = destination
					+ source.charAt(source.length() - i - 1);
		}

		return destination;
	}
	
	void timeCalc() {

		// Example: 125,400 ms elapsed with no pause gives 125 seconds, then 2 minutes and 5
		// seconds, shown as " 2 : 5" without zero padding.
		milliseconds = ((System.currentTimeMillis()) - start) - pauseTime;

		seconds = (int) (milliseconds / 1000f);
		minutes = seconds / 60;
		seconds = seconds % 60;

		time = " " + minutes + " : " + seconds;

	}	

	public boolean won() {
		return won;
	}

}
