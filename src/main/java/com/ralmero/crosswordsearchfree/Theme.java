/*
 * Lets the player pick one of seven puzzle themes and start a game from it. The chosen theme is
 * stored as an index from 0 to 6 under "theme", and the saved "difficulty" is read from the same
 * preferences. Every theme button saves its index right away and moves a tick icon so only that
 * button shows it. The play button either warns that no mode is set or opens Puzzle with a grid
 * size derived from the difficulty.
 */
package com.ralmero.crosswordsearchfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.Toast;

/**
 * Created by the system as an Activity; all setup and listener wiring happen in onCreate.
 */
public class Theme extends Activity {
	
	/**
	 * Opened in onCreate; the click handlers below read and write it through myprefEditor.
	 */
	SharedPreferences mypref;
	/**
	 * A single editor is shared by every theme handler, and each handler calls commit after its
	 * putInt, so the choice is saved at once.
	 */
	SharedPreferences.Editor myprefEditor;
	
	int mScreenWidth;
	int mScreenHeight;
	
	/**
	 * Only one sound is added to it, and every handler plays it as index 0 when
	 * StartActivity.SoundOn is set.
	 */
	SoundManager sManager;
	
	/**
	 * The stored theme value is the button number minus one, so theme1 is 0 and theme7 is 6.
	 */
	Button theme1;
	Button theme2;
	Button theme3;
	Button theme4;
	Button theme5;
	Button theme6;
	Button theme7;
	
	/**
	 * Holds -1 when no difficulty has been saved; otherwise it holds the saved value. Play checks
	 * it to choose between the warning and the launch.
	 */
	int mDifficulty;
	/**
	 * Grid size passed to Puzzle; it stays 0 if the saved difficulty is not 0 to 3.
	 */
	int puzzleSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(LayoutParams.FLAG_DISMISS_KEYGUARD);
		this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().addFlags(LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		mScreenWidth = getScreenWidth();
		mScreenHeight = getScreenHeight();
		
		sManager = new SoundManager(getApplicationContext());
		// This is the only sound registered, so it is the one played as index 0 below.
		sManager.addSound(R.raw.touch);
		
		// The same file holds both "theme" and "difficulty".
		mypref = this.getSharedPreferences("PuzzleScore", MODE_PRIVATE);
		myprefEditor = mypref.edit();
		
		setContentView(R.layout.theme);
		
		theme1 = (Button) findViewById(R.id.theme1);
		theme2 = (Button) findViewById(R.id.theme2);
		theme3 = (Button) findViewById(R.id.theme3);
		theme4 = (Button) findViewById(R.id.theme4);
		theme5 = (Button) findViewById(R.id.theme5);
		theme6 = (Button) findViewById(R.id.theme6);
		theme7 = (Button) findViewById(R.id.theme7);
		
		// When no theme has been saved, the default of 6 puts the tick on theme7.
		int currentTheme = mypref.getInt("theme", 6);
		
		// Stored value n ticks button n+1. For example, a saved 3 ticks theme4.
		switch(currentTheme) {
		
		  case (0) :
			  theme1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
			  break;
			  
		  case (1) :
			  theme2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
			  break;
			  
		  case (2) :
			  theme3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
			  break;
			  
		  case (3) :
			  theme4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
			  break;
			  
		  case (4) :
			  theme5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
			  break;
			  
		  case (5) :
			  theme6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
			  break;
			  
		  case (6) :
			  theme7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
			  break;
			  
		  // Any value outside 0 to 6 ticks theme1, but the stored value itself is left unchanged.
		  default :
			  theme1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
			  
		}
		
		// Map the saved difficulty to a grid size; -1 means no mode has been chosen yet
		this.mDifficulty = this.mypref.getInt("difficulty", 100);
		// 100 is the default that getInt returns when no "difficulty" key exists.
		if (mDifficulty == 100) {
			this.mDifficulty = -1;
		}
		else {
			
			// Difficulty 0 gives a 5-wide grid, 1 gives 8, and both 2 and 3 give 10. For example,
			// a saved 1 sends size 8 to Puzzle.
			switch(mDifficulty) {
			case(0) :
				puzzleSize = 5;
				break;
			case(1) :
				puzzleSize = 8;
				break;
			case(2) :
				puzzleSize = 10;
				break;
			case(3) :
				puzzleSize = 10;
				break;
			}
		}
		
		// Each theme handler follows the same steps: play the click sound, save the index, then
		// put the tick in the right-hand drawable slot of its own button and pass 0 to clear the
		// other six. Without the clearing, several buttons could show a tick at once.
		theme7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(StartActivity.SoundOn)
					sManager.playSound(0);
				
				myprefEditor.putInt("theme", 6);
				myprefEditor.commit();
				
				theme7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
				theme1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				
			}
			
		});
		
		// theme1 saves 0, which also matches the fallback tick in the default branch.
		theme1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(StartActivity.SoundOn)
					sManager.playSound(0);
				myprefEditor.putInt("theme", 0);
				myprefEditor.commit();
				
				theme1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
				theme2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			
		});
		
		theme2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(StartActivity.SoundOn)
					sManager.playSound(0);
				myprefEditor.putInt("theme", 1);
				myprefEditor.commit();
				
				theme1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
				theme3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			
		});
		
		theme3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(StartActivity.SoundOn)
					sManager.playSound(0);
				myprefEditor.putInt("theme", 2);
				myprefEditor.commit();
				
				theme1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
				theme4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			
		});
		
		theme4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(StartActivity.SoundOn)
					sManager.playSound(0);
				myprefEditor.putInt("theme", 3);
				myprefEditor.commit();
				
				theme1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
				theme5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			
		});
		
		theme5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(StartActivity.SoundOn)
					sManager.playSound(0);
				myprefEditor.putInt("theme", 4);
				myprefEditor.commit();
				
				theme1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
				theme6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			
		});
		
		theme6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(StartActivity.SoundOn)
					sManager.playSound(0);
				myprefEditor.putInt("theme", 5);
				myprefEditor.commit();
				
				theme1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				theme6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
				theme7.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			
		});
		
		// Back only closes this screen; any theme picked here has already been committed.
		Button back = (Button) findViewById(R.id.back);

		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(StartActivity.SoundOn)
					sManager.playSound(0);

				finish();
			}

		});

		Button play = (Button) findViewById(R.id.play);

		play.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(StartActivity.SoundOn)
					sManager.playSound(0);

				if (mDifficulty == -1) {
					Toast.makeText(getApplicationContext(),
							Html.fromHtml("First set mode using <b>mode</b> button and then click <b>play game</b>."),
							Toast.LENGTH_SHORT).show();
				} else {
					// Puzzle receives the size and difficulty, with playCounter 0 and isRe false.
					// The theme is not put in the intent; it stays only in the shared preferences.
					// finish() removes this screen, so backing out of Puzzle does not return here.
					Intent intent = new Intent(Theme.this, Puzzle.class);
					intent.putExtra("size", puzzleSize);
					intent.putExtra("difficulty", mDifficulty);
					intent.putExtra("playCounter", 0);
					intent.putExtra("isRe", false);
					startActivity(intent);
					finish();
				}
			}
		});
		
	}
	
	@SuppressWarnings("deprecation")
	public int getScreenWidth() {
		Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return display.getWidth();
	}
	
	@SuppressWarnings("deprecation")
	public int getScreenHeight() {
		Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return display.getHeight();
	}

}
