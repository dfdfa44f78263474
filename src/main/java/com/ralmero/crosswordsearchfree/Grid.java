package com.ralmero.crosswordsearchfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

public class Grid 
{
	private float mWidth, mHeight;
	public float mTop, mLeft;
	private Box [][] mBox;
	private int noOfBoxInCol;
	private int noOfBoxInRow;
	private float boxWidth, boxHeight;
	private Paint mPaint;
	private int mAction = -1;
	private Bitmap [] mBitmapLetter, mBitmapLetterSelected;
	private float mStartX, mStartY, mEndX, mEndY;
	private Box mStartBox, mEndBox;
	private Point mStartBoxIndex, mEndBoxIndex;
	private WSLevel mWSLevel;
	public String mString;
	public ArrayList <String> mStringsToFind;
	public ArrayList <String> mHiddenStringsToFind;
	int mHiddenWordsFound = 0;
	
	public ArrayList <Point> mStrToFindStartPoint, mStrToFindEndPoint;
	
	private int mLevel = 0;
	private int [] mWordsAtLevel = {4};
	private int [] mWordStartX = {5, 5, 0, 0};
	private int [] mWordStartY = {0, 1, 0, 1};
	private int [] mWordEndX = {2, 5, 3, 0};
	private int [] mWordEndY = {0, 4, 3, 4};
	private char tempChar;
	
	/**
	 * Grid class constructor
	 * 
	 * @param width width of grid
	 * @param height height of grid
	 * @param left x co-ordinate on canvas
	 * @param top y co-ordinate on canvas
	 * @param wsLevel ws Level for this grid
	 * @param lettersLarge array of Bitmap of letters with large size
	 * @param lettersSelected array of bitmap of letters with selected size
	 */
	public Grid (float width, float height, float left, float top, WSLevel wsLevel, Bitmap [] lettersLarge, Bitmap [] lettersSelected)
	{
		mBitmapLetter = lettersLarge;
		mBitmapLetterSelected = lettersSelected;
		mWidth = width; mHeight = height;
		mLeft = left; mTop = top;
		mPaint = new Paint();		// Initializing
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(Color.BLUE);
		
		tempChar = 'A';
		
		mVocabulary = new ArrayList <String> ();
		mVocabulary.add("PIN");
		mVocabulary.add("TIP");
		mVocabulary.add("CAT");
		mVocabulary.add("PLAY");
		mVocabulary.add("LAMB");
		mVocabulary.add("BALL");
		mStringsToFind = new ArrayList <String> ();
		
		
		mWSLevel = wsLevel;
		mStrToFindStartPoint = mWSLevel.mStrToFindStartPoint;
		mStrToFindEndPoint = mWSLevel.mStrToFindEndPoint;
		
	}
	Bitmap mBackground;
	private void onDestroy()
	{
		mBackground.recycle();
		mBackground = null;
	}
	
	void setBackground(Bitmap background)
	{
		mBackground = background;
	}
	
	/**
	 * Fills every box from the level layout. Letters must be 'A' to 'Z', because the code
	 * subtracts 65 ('A') to get the bitmap index; for example, 'C' gives index 2. The two word
	 * lists are then shared with mWSLevel, not copied, so removeString also changes the level's
	 * lists.
	 */
	void copyWords()//Copy letters from mBoxLayout to mBox
	{
		for (int i = 0; i < noOfBoxInRow; i++)
		{
			for (int j = 0; j < noOfBoxInCol; j++)
			{
				mBox[i][j].textVisible = false;
				mBox[i][j].setText(mWSLevel.mBoxLayout[i][j]);
				mBox[i][j].setBitmap(mBitmapLetter[mWSLevel.mBoxLayout[i][j]-65]);
				mBox[i][j].selectedBitmap = mBitmapLetterSelected[mWSLevel.mBoxLayout[i][j]-65];
				mBox[i][j].setColor(Color.TRANSPARENT);
			}
		}
		mStringsToFind = mWSLevel.mStringsToFind;
		mHiddenStringsToFind = mWSLevel.mHiddenStringToFind;
	}
	public boolean contains(float x, float y) 
	{
		// The range is half-open, so a point exactly on the right or bottom edge counts as outside
		// the grid.
		return ((x >= mLeft && x < mLeft + mWidth) && (y >= mTop && y < mTop + mHeight));
	}
	/**
	 * Create boxes of grid
	 * 
	 * @param numberOfBoxInRow number of boxes in a row
	 * @param numberOfBoxInCol number of boxes in a column
	 */
	public void setBoxes (int numberOfBoxInRow, int numberOfBoxInCol)
	{
		Random randomGenerator = new Random();
		noOfBoxInRow = numberOfBoxInRow;
		noOfBoxInCol = numberOfBoxInCol;
		noOfBoxInRow = mWSLevel.mNoOfBoxes;
		noOfBoxInCol = mWSLevel.mNoOfBoxes;
		boxWidth = mWidth/noOfBoxInRow;
		boxHeight = mHeight/noOfBoxInCol;
		mBox = new Box[noOfBoxInRow][noOfBoxInCol];
		
		for (int i = 0; i < noOfBoxInCol; i++)
		{
			for (int j = 0; j < noOfBoxInRow; j++)
			{
				// tempChar stays 'A', so tempChar+index is always in 'A'..'Z' and matches the
				// bitmap at the same index. These random letters only last until copyWords
				// replaces them below.
				if(tempChar > 'Z')
					tempChar = 'A';
				int index = randomGenerator.nextInt(26);
				mBox[i][j] = 
					new Box(boxWidth, boxHeight, 
							mLeft+(boxWidth*i), mTop + (boxHeight*j), Character.valueOf((char) (tempChar+index)));
				mBox[i][j].setBitmap(mBitmapLetter[index]);
			}
		}
		
		copyWords();
	}
	/**
	 * Return the reference of box that contains the point specified by x, y
	 * 
	 * @param x
	 * @param y
	 * @return the first box containing the point, or null if no box contains it
	 */
	public Box getBoxTouchedAt(float x, float y)
	{
		for (int i = 0; i < this.noOfBoxInCol; i++)
		{
			for (int j = 0; j < this.noOfBoxInRow; j++)
			{
				if (mBox [i][j].contains(x, y))
					return mBox [i][j];
			}
		}
		return null;
	}
	/**
	 * Return the index point of a box stored in Grid.java that contains the point specified by x, y
	 * 
	 * @param x
	 * @param y
	 * @return index of the first box containing the point, or null if no box contains it
	 */
	public Point getBoxIndexTouchedAt(float x, float y)
	{
		Point tempPoint= new Point();
		for (int i = 0; i < this.noOfBoxInCol; i++)
		{
			for (int j = 0; j < this.noOfBoxInRow; j++)
			{
				if (mBox [i][j].contains(x, y))
				{
					tempPoint.set(i, j);
					return tempPoint;
				}
			}
		}
		return null;
	}
	/**
	 * 
	 * @param i index of column of box
	 * @param j index of row of box
	 * @return reference of a box pointed by i and j
	 */
	public Box getBox(int i, int j)
	{
		return mBox [i][j];
	}
	private void setStartBoxAt(float x, float y)
	{
		for (int i = 0; i < this.noOfBoxInCol; i++)
		{
			for (int j = 0; j < this.noOfBoxInRow; j++)
			{
				if (mBox [i][j].contains(x, y))
				{
					mStartBox = mBox[i][j];
					mStartBoxIndex = new Point(i, j);
					return;
				}
			}
		}
		mStartBox = null;
		mStartBoxIndex = null;
	}
	private void setEndBoxAt(float x, float y)
	{
		for (int i = 0; i < this.noOfBoxInCol; i++)
		{
			for (int j = 0; j < this.noOfBoxInRow; j++)
			{
				if (mBox [i][j].contains(x, y))
				{
					mEndBox = mBox[i][j];
					mEndBoxIndex = new Point(i, j);
					return;
				}
			}
		}
		mEndBox = null;
		mEndBoxIndex = null;
	}
	public Point getStartBoxIndex()
	{
		return mStartBoxIndex;
	}
	public Point getEndBoxIndex()
	{
		return mEndBoxIndex;
	}
	public String getString()
	{
		return mString;
	}
	/**
	 * A press outside the grid clears the start box, so the MOVE and UP events that follow are
	 * ignored until a new press inside. mAction records the last handled action so updateField
	 * knows a drag is in progress.
	 */
	public void onTouchEvent(MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				if (this.contains(event.getX(), event.getY()))
				{
					mStartX = event.getX();
					mStartY = event.getY();
					mEndX = event.getX();
					mEndY = event.getY();
					// Start and end are the same box on press, so mString is the single letter
					// under the finger.
					this.setStartBoxAt(mStartX, mStartY);
					this.setEndBoxAt(mEndX, mEndY);
					mString = wordFromStartToEnd();
					mAction = event.getAction();
				}
				else
				{
					mStartBox = mEndBox = null;
					mStartBoxIndex = mEndBoxIndex = null;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mStartBox != null)
				{
					mAction = event.getAction();
					mEndX = event.getX();
					mEndY = event.getY();
					this.setEndBoxAt(mEndX, mEndY);
					mString = wordFromStartToEnd();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mStartBox != null)
				{
					mAction = event.getAction();
					mEndX = event.getX();
					mEndY = event.getY();
					this.setEndBoxAt(mEndX, mEndY);
					mString = wordFromStartToEnd();
				}
				break;
		}
	}
	/**
	 * Returns true when the puzzle counts as done. That is either when every word still listed is
	 * a hidden one, or when none are left. For example, with 6 words of which 2 are hidden,
	 * finding the 4 others leaves both sizes at 2.
	 */
	public boolean removeString(String tempStr)
	{
		boolean tempBool = true;
		mStringsToFind.remove(tempStr);
		if(mHiddenStringsToFind != null)
		{
			if(mHiddenStringsToFind.contains(tempStr))
			{
				mHiddenWordsFound++;
				mHiddenStringsToFind.remove(tempStr);	
			}
		
			Log.d("Hidden", "StringSize="+mStringsToFind.size()+", HiddenSize="+mHiddenStringsToFind.size());
			if(mStringsToFind.size() == mHiddenStringsToFind.size())
				return tempBool;
		}
		if (mStringsToFind.size() != 0)
		{
			Log.d("Hidden", "Ahem ahem");
			tempBool = false;
		}
		return tempBool;
	}
	/**
	 * The reverse is also tried, so dragging a word from its last letter still matches. The word
	 * is returned as it is spelled in the list.
	 */
	public String match()
	{
		if(mString != null && mStringsToFind != null)
		{
			String reverseString = reverseString(mString);
			if (mStringsToFind.contains(mString))
			{
				return mString;
			}
			if (reverseString != null && mStringsToFind.contains(reverseString))
			{
				return reverseString;
			}
		}
		
		return null;
	}
	public PointF getBoxMidPoint(int index_i, int index_j)
	{
		return mBox[index_i][index_j].getMidPoint();
	}
	public PointF getBoxMidPoint(Point point)
	{
		return mBox[point.x][point.y].getMidPoint();
	}
	/**
	 * Make string from mStartX and mEndX of box the matrix of Grid
	 * 
	 * @return string from start of one box to end of other
	 */
	private String wordFromStartToEnd ()
	{
		String tString = "";
		if (mStartBoxIndex != null && mEndBoxIndex != null)
		{
			Point startPoint = new Point(mStartBoxIndex.x, mStartBoxIndex.y);
			Point endPoint = new Point(mEndBoxIndex.x, mEndBoxIndex.y);
			if(isValid(startPoint, endPoint))					// Check if it is linear
			{
				int incI = 0, incJ = 0;							// by how much i and j should be incremented
				if ((incI = endPoint.x-startPoint.x) != 0)
					incI = incI/Math.abs(incI);
				if ((incJ = endPoint.y-startPoint.y) != 0)
					incJ = incJ/Math.abs(incJ);
				int i, j;
				for (i = startPoint.x, j = startPoint.y;
					i != endPoint.x || j != endPoint.y; 
					i += incI, j += incJ)
				{
					tString += mBox [i][j].getText();
				}
				tString += mBox [i][j].getText();
				return tString;
			}
		}
		return null;
	}
	/**
	 * Walks the same path as wordFromStartToEnd and swaps each box to its selected bitmap; nothing
	 * here restores the normal bitmap.
	 */
	public void highlightFromStartToEnd()
	{
		if (mStartBoxIndex != null && mEndBoxIndex != null)
		{
			Point startPoint = new Point(mStartBoxIndex.x, mStartBoxIndex.y);
			Point endPoint = new Point(mEndBoxIndex.x, mEndBoxIndex.y);
			if(isValid(startPoint, endPoint))					// Check if it is linear
			{
				int incI = 0, incJ = 0;							// by how much i and j should be incremented
				if ((incI = endPoint.x-startPoint.x) != 0)
					incI = incI/Math.abs(incI);
				if ((incJ = endPoint.y-startPoint.y) != 0)
					incJ = incJ/Math.abs(incJ);
				int i, j;
				for (i = startPoint.x, j = startPoint.y;
					i != endPoint.x || j != endPoint.y; 
					i += incI, j += incJ)
				{
					mBox [i][j].setBitmap(mBox [i][j].selectedBitmap);
				}
				mBox [i][j].setBitmap(mBox [i][j].selectedBitmap);
			}
		}
	}
	/**
	 * Check if start point and end point is valid i.e.
	 * a linear path between those two point is a valid word
	 *
	 * @param startPoint will be matrix coordinates not canvas coordinates
	 * @param endPoint will be matrix coordinates not canvas coordinates
	 * @return true if the points lie on the same row, column or diagonal
	 */
	public boolean isValid (Point startPoint, Point endPoint)
	{
		return (startPoint.x == endPoint.x	// same row
							|| startPoint.y == endPoint.y	// same column
							|| Math.abs(startPoint.x-endPoint.x)==
								Math.abs(startPoint.y-endPoint.y)	);// diagonal
	}
	
	private ArrayList <String> mVocabulary;
	
	public void doDraw(Canvas canvas)
	{
		if(mBackground != null)
			canvas.drawBitmap(mBackground, mLeft, mTop, null);
		for (int i = 0; i < noOfBoxInRow; i++)
			for (int j = 0; j < noOfBoxInCol; j++)				mBox[i][j].doDraw(canvas);
		Paint paint = new Paint();
		paint.setTextSize(25);
		paint.setColor(Color.BLACK);
		
		String text = mString;
	}
	/**
	 * After ACTION_UP the action resets on the next call. mString is cleared only on the call
	 * after that, so the released word survives one more update.
	 */
	public void updateField()
	{
		if (mAction != -1)
		{
			match();
			if (mAction == MotionEvent.ACTION_UP)
			{
				mAction = -1;
			}
		}
		else
			mString = null;
	}
	
	/**
	 * 
	 * @param str String to by reversed
	 * @return a string whose character order is reverses of what is in parameter
	 */
	public String reverseString(String str)
	{
		String tempStr = new String();
		if (str != null)
		{
			for (int i = 0; i < str.length(); i++)
			{
				tempStr += str.charAt(str.length()-i-1);
			}
			return tempStr;
		}
		else
			return tempStr;
	}
}
