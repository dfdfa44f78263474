package com.ralmero.crosswordsearchfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

/**
 * This class represents a Box object. To be interpreted as a single entity on a grid, i.e. a letter.
 */
public class Box {

	public int mTextSize = 25;
    public boolean textVisible = true;
    public int mTextColor = Color.WHITE;     // or:-  Color.argb() OR Color.rgb() as required.  
                                             // eg:-  Color.RED, Color.BLUE etc.

    public boolean soundOn = true;
    
    public int textBackgroundColor = Color.TRANSPARENT;
    public boolean textBackground = false;
    
    public boolean actionDown = false;
    
    
	/* Box Co-ordinates */
	float mTop, mLeft, mHeight, mWidth;
	
	/* Paint object to be used for drawing the Box */
	Paint mPaint;
	
	/* A single character contained by the Box */
	public String mAlphabet;
	Bitmap mBitmap, defaultBitmap, selectedBitmap , onPressedBitmap;
	SoundManager sManager;
    int soundIndex;

	public Box(float width, float height, float left, float top, Character alphabet) {
		mWidth = width;
		mHeight = height;
		mLeft = left;
		mTop = top;
		mAlphabet = alphabet.toString();
		
		/* Paint properties */
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(Color.BLUE);
	}

public Box(float width, float height, float left, float top, String alphabet) {
        
        mWidth = width;
        mHeight = height;
        mLeft = left;
        mTop = top;
        mAlphabet = alphabet;
        
        /* Paint properties */
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLUE);
    }
	
	public Box() {
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(Color.BLUE);
		mAlphabet = "";
	}
	
	public void setBitmap(Bitmap bmp)
	{
		// Touch handling resets mBitmap to defaultBitmap, so both are set together.
		defaultBitmap = bmp;
		mBitmap = defaultBitmap;
	}
	
	  /**
     * Sets the sound played when the Box is tapped
     */
    void setSoundManager (SoundManager manager, int index)
    {
        sManager = manager;
        soundIndex = index;
    }  
      
	public void setParams(float width, float height, float left, float top, Character alphabet) {

		mWidth = width;
		mHeight = height;
		mLeft = left;
		mTop = top;
		mAlphabet = alphabet.toString();
	}

	public Paint getPaint() {
		return mPaint;
	}

	public void setPaint(Paint paint) {
		mPaint = paint;
	}

	public void setColor(int color) {
		mPaint.setColor(color);
	}

	/**
	 * @return the x-coordinate of the left edge of the Box
	 */
	public float getLeft() {
		return mLeft;
	}

	/**
	 * @return the y-coordinate of the top edge of the Box
	 */
	public float getTop() {
		return mTop;
	}

	/**
	 * @return the x-coordinate of the right edge of the Box
	 */
	public float getRight() {
		return mLeft + mWidth;
	}

	/**
	 * @return the y-coordinate of the bottom edge of the Box
	 */
	public float getBottom() {
		return mTop + mHeight;
	}

	public char getText() {
		// Only the first character is returned; an empty mAlphabet, as the no-argument constructor
		// leaves it, throws StringIndexOutOfBoundsException.
		return mAlphabet.charAt(0);
	}

	public void setText(Character alphabet) {
		mAlphabet = alphabet.toString();
	}

	public PointF getMidPoint() {
		PointF tPointF = new PointF();
		tPointF.x = mLeft + mWidth / 2;
		tPointF.y = mTop + mHeight / 2;

		return tPointF;
	}

	public boolean contains(float x, float y) {
		// Left and top edges are inside, right and bottom are not, so a point on a shared edge
		// belongs to one box only; with left 0 and width 50, x = 50 falls in the next box.
		if (x >= getLeft() && x < getRight() && y >= getTop()
				&& y < getBottom())
			return true;
		else
			return false;
	}

	public void updateField() {

	}

	/** onTouchEvent for Box as well
     * 
     * @param event the touch event
     * @return true when the Box was tapped or is being pressed
     */
	
    public boolean onTouchEvent(MotionEvent event) {
        

        // Any event outside the box clears the press and restores the default bitmap, so dragging
        // off cancels a tap.
        if(contains(event.getX() , event.getY()))
        {
        Log.d("press", "Contains");
           {
            switch (event.getAction()) 
            {
            case MotionEvent.ACTION_DOWN:
                if(contains(event.getX(),event.getY()))
                {
                    // The pressed image is shown only when one was set; otherwise the current
                    // bitmap stays.
                    if(onPressedBitmap != null)
                        mBitmap = onPressedBitmap;
                    actionDown = true;
                }
                else
                {
                    actionDown = false;
                    mBitmap = defaultBitmap;
                }    
                break;
            case MotionEvent.ACTION_UP:

                if(contains(event.getX(), event.getY()))
                {
                    // A tap counts only when both down and up land inside; only that up returns
                    // true, and the sound plays only when a sound manager was set.
                    if(actionDown)
                    {
                        actionDown = false;
                        mBitmap = defaultBitmap;
                        
                        if(sManager != null && StartActivity.SoundOn)sManager.playSound(soundIndex);
                        return true;
                    }
                    actionDown = false;
                    mBitmap = defaultBitmap;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                    if(contains(event.getX(), event.getY()))
                {
                    if(actionDown)
                        if(onPressedBitmap != null)
                            mBitmap = onPressedBitmap;
                }
                else
                {
                    actionDown = false;
                    mBitmap = defaultBitmap;
                }
                break;
            }
            }
        }
        else{
            actionDown = false;
            mBitmap = defaultBitmap;}     
        // True while pressed inside the box, or for the up event that completes a tap.
        return actionDown;
    }
    


	public void doDraw(Canvas canvas) {
    		// The fill is inset 2 px per side, e.g. a 50 px box fills 46 px, leaving a 4 px gap
    		// between neighbours.
    		canvas.drawRect(mLeft+2, mTop+2, mLeft + mWidth-2, mTop + mHeight-2, mPaint);
		
		Rect rect = new Rect();

		Paint tPaint = new Paint();
		tPaint.setStyle(Paint.Style.FILL);
		tPaint.setTextSize(mTextSize);
		tPaint.setTextAlign(Paint.Align.CENTER);
		tPaint.getTextBounds(mAlphabet, 0, mAlphabet.length(), rect);
		tPaint.setAntiAlias(true);
		float centerX = mLeft + mWidth / 2
				- Math.abs(tPaint.measureText(mAlphabet) / 2);
		float centerY = mTop + mHeight / 2 - Math.abs(rect.exactCenterY());
		tPaint.setColor(mTextColor);
		if(textVisible)
		canvas.drawText(mAlphabet, mLeft + mWidth / 2, mTop + mHeight / 2 + Math.abs(rect.exactCenterY()), tPaint);
		
		if(mBitmap != null)
		{
			PointF tMidPoint = this.getMidPoint();

			// The bitmap is centred on the box middle and drawn after the letter, so it covers it;
			// a 40 px bitmap in a box centred at (100,100) starts at (80,80).
			canvas.drawBitmap(mBitmap, tMidPoint.x - mBitmap.getWidth()/2 , tMidPoint.y - mBitmap.getHeight()/2 , null);
		}
	}
}
