/*
 * Keeps one straight line segment and paints it as a translucent, round-ended red stroke on a
 * canvas. setStart pins both ends to one point and setEnd moves only the far end. Each of them
 * rebuilds the single Path from the stored coordinates, and doDraw paints that path only after
 * setVisible(true) has been called.
 */
package com.ralmero.crosswordsearchfree;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

public class PathHighlighter {
	private Paint mLinePaint;
	private Path mPath;
	private boolean mVisible = false;
	private float mStartX, mStartY, mEndX, mEndY;
	
	public PathHighlighter() {
		Rect mPos = new Rect();
		mPath = new Path();
		
		mLinePaint = new Paint();
		mLinePaint.setColor(Color.RED);
	    mLinePaint.setAntiAlias(true);
	    mLinePaint.setDither(true);
	    mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
	    mLinePaint.setStrokeJoin(Paint.Join.ROUND);
	    mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        // Scales the 22-unit stroke by the font density so the line keeps its width across
        // screens. Puzzle.displayMetrics must be set before this is built.
        mLinePaint.setStrokeWidth(22 * Puzzle.displayMetrics.scaledDensity);
        // An alpha of 125 out of 255 leaves the stroke roughly half transparent, so whatever lies
        // beneath it still shows through.
        mLinePaint.setAlpha(125);
	}
	
	public void setPaint(Paint paintCharHighLights)
	{
		
	}
	
	void setWidth(int nwidth)
	{
		// Takes a raw pixel width, unlike the density-scaled width set in the constructor.
		mLinePaint.setStrokeWidth(nwidth);
	}
	
	public void setColor(int nColor)
	{
		mLinePaint.setColor(nColor);
		// setColor also replaces the alpha with the new color's own alpha, so the translucency is
		// restored afterwards.
		mLinePaint.setAlpha(125);
	}	
	
	public void setAlpha(int nAlpha)
	{
		mLinePaint.setAlpha(nAlpha);
	}	
	
	public void doDraw(Canvas canvas)
	{
		
		Paint tPaint = mLinePaint;

		if (mVisible && (mPath!=null))
		{
			canvas.drawPath(mPath, tPaint);
		}
	}
	
	public void updateField()
	{
		if (mVisible)
		{
		}
		
	}
	/**
	 * Moving the end onto the start gives a zero-length segment, which the round cap draws as a
	 * dot until setEnd stretches it.
	 */
	public void setStart(float x, float y) { mStartX = x; mStartY = y; mEndX = x; mEndY = y; mPath.reset(); mPath.moveTo(mStartX, mStartY); mPath.lineTo(mEndX, mEndY); }
	public void setStart(PointF s) { mStartX = s.x; mStartY = s.y; mEndX = s.x; mEndY = s.y; mPath.reset(); mPath.moveTo(mStartX, mStartY); mPath.lineTo(mEndX, mEndY); }
	
	/**
	 * Resetting first keeps the path at exactly one segment, running from the fixed start to the
	 * new end.
	 */
	public void setEnd(float x, float y) { mEndX = x; mEndY = y; mPath.reset(); mPath.moveTo(mStartX, mStartY); mPath.lineTo(mEndX, mEndY); }
	public void setEnd(PointF e) { mEndX = e.x; mEndY = e.y; mPath.reset(); mPath.moveTo(mStartX, mStartY); mPath.lineTo(mEndX, mEndY); }

	public void setVisible(boolean visible) { mVisible = visible; }
	


}
