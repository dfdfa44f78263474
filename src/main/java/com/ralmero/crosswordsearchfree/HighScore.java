/*
 * Shows a ten-row leaderboard of the best average seconds per word for the difficulty saved in
 * preferences. onCreate makes the window full screen and able to show over the lock screen, builds
 * ten rows of rank, name and time views, then calls loading. loading reads the stored times and
 * names from the "PuzzleScore" preferences and fills those rows. The remaining lifecycle callbacks
 * pass start, pause, resume and destroy on to the ad library under the "HighScore" placement.
 */
package com.ralmero.crosswordsearchfree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmero.dynamicads.TenlogixAds;

public class HighScore extends Activity
{
	int mScreenHeight, mScreenWidth;
	private TextView mTextView;
	TextView modeSelectedTxt;
	private LinearLayout linearLayout, linearLayoutScore [];
	private TextView [] textView, textViewName;
	int mPuzzleSize = 5;
	SharedPreferences mypref;
	String AdPlace = "HighScore";
	/**
	 * One slot per rank. loading indexes textView and textViewName with the same index, so this
	 * length must not exceed the ten views built in onCreate.
	 */
	private Float [] mTimePerWord = new Float [10];
	int mDifficulty = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(
				LayoutParams.FLAG_FULLSCREEN, 
		LayoutParams.FLAG_FULLSCREEN);
		
		this.getWindow().addFlags(LayoutParams.FLAG_DISMISS_KEYGUARD);
		this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().addFlags(LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		// requestWindowFeature has to run before setContentView, or Android rejects it once
		// content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		mScreenWidth = getScreenWidth();
		mScreenHeight = getScreenHeight();
			
		setContentView(R.layout.highscore);
		linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
		mTextView = (TextView) findViewById(R.id.textview0);
		modeSelectedTxt = (TextView) findViewById(R.id.modeSelectedTxt);
		
		mypref = this.getSharedPreferences("PuzzleScore", Context.MODE_PRIVATE);
		
		textView = new TextView [10];
		textViewName = new TextView [10];
		linearLayoutScore = new LinearLayout [10];
		
		LinearLayout.LayoutParams tParam = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.FILL_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
															LayoutParams.FILL_PARENT,
															LayoutParams.FILL_PARENT);
		param.weight = 0.8f;
		LinearLayout.LayoutParams paramName = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		paramName.weight = 0.5f;
		LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
															LayoutParams.FILL_PARENT,
															LayoutParams.FILL_PARENT);
		param2.weight = 0.7f;
		// Each row gets a rank label, then a name view, then a time view, added left to right. The
		// weights 0.8, 0.5 and 0.7 apply to them in that order.
		for(int i = 0; i < textView.length; i++)
		{
			linearLayoutScore [i] = new LinearLayout(getApplicationContext());
			textView [i] = new TextView(getApplicationContext());
			textView [i].setTextColor(Color.BLACK);
			
			textViewName [i] = new TextView(getApplicationContext());
			textViewName [i].setTextColor(Color.BLACK);
			
			TextView textViewRank = new TextView(getApplicationContext());
			textViewRank.setTextColor(Color.BLACK);
			linearLayoutScore [i].addView(textViewRank, param);
			linearLayoutScore [i].addView(textViewName [i], paramName);
			linearLayoutScore [i].addView(textView [i], param2);
			linearLayout.addView(linearLayoutScore [i], LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			textViewRank.setText((i+1)+".");
		}
		
		mPuzzleSize = 10;
		
		loading();
	}
	
	public int getScreenWidth() 
	{
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return display.getWidth();
	}

	public int getScreenHeight() 
	{
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return display.getHeight();
	}
	
	void loading()
	{
		Log.d("Score", "Length of Score List = "+mTimePerWord.length);
		String str = new String("Best Averages: Seconds per Word");
		for (int i = 0; i < mTimePerWord.length; i++)
		{
			// Positive infinity marks a rank with no recorded score. The same value is the
			// getFloat default below, so missing keys also end up blank.
			mTimePerWord [i] = Float.POSITIVE_INFINITY;
		}
		SharedPreferences mypref = this.getSharedPreferences("PuzzleScore", Context.MODE_PRIVATE);
		mDifficulty = mypref.getInt("difficulty", 0);
		// The Difficulty object is used here only to turn the stored integer into the mode name
		// shown above the table.
		Difficulty tempDifficulty = new Difficulty(this);
		tempDifficulty.setDifficulty(mDifficulty);
		modeSelectedTxt.setText(tempDifficulty.NAME);
		modeSelectedTxt.setTextColor(Color.BLACK);
		
		for (int i = 0; i < mTimePerWord.length; i++)
		{
			// The key joins the difficulty and the rank index. For difficulty 2, rank 0 reads
			// "highScore20" and rank 9 reads "highScore29".
			mTimePerWord [i] = mypref.getFloat("highScore"+mDifficulty+i, Float.POSITIVE_INFINITY);
			Log.d("Score", "Word rate is "+mTimePerWord[i].toString());
			// Empty ranks get blank text. Filled ones show the time in bold green, with the saved
			// name or "Unknown".
			if(mTimePerWord [i] == Float.POSITIVE_INFINITY)
			{
				textView [i].setTextColor(Color.BLACK);
				textView [i].setText("");
			}
			else
			{
				textView [i].setTextColor(Color.rgb(102, 255, 51));
				// Names use a parallel key such as "highScore2Name0", so each name pairs with the
				// time at the same rank.
				String name = mypref.getString("highScore"+mDifficulty+"Name"+i, "Unknown");
				textView [i].setText(Html.fromHtml("<b>"+mTimePerWord [i].toString()+"</b>"));
				textViewName [i].setText(Html.fromHtml("<b>"+name+"</b>"));
			}
		}
		mTextView.setText(str);
		mTextView.setTextColor(Color.BLACK);
		// The interstitial is requested only after the table has been filled.
		TenlogixAds.getInterestitial(AdPlace, this);
	}
	
	
	@Override
	public void onPause()
	{
		super.onPause();
		TenlogixAds.onPause(this);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		TenlogixAds.onResume(this);
	}
	
	@Override
	protected void onDestroy() 
	{
		// Ads are dismissed before super.onDestroy, while the activity is still valid.
		TenlogixAds.dismissAll();
		super.onDestroy();
	}

	@Override
	public void onStart() 
	{
		super.onStart();
		// Ad setup sits in onStart, so it runs again each time the activity becomes visible.
		TenlogixAds.onCreate(this, null, AdPlace, null);
	}
}
