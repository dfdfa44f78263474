/*
 * Runs the main menu of the puzzle game. onCreate sets the window flags, starts the ads library,
 * loads the click sound, restores the saved difficulty and theme from the "PuzzleScore"
 * preferences and wires each menu button. Difficulty is stored as a code: 100 means nothing is
 * saved yet, which shows the intro dialog, and dismissing that dialog stores -1, meaning no mode
 * has been chosen. The play button refuses -1 and otherwise starts Puzzle with the size and code.
 * The lifecycle callbacks pass events on to the ads and analytics libraries, and onResume may show
 * a one-time promotion for another app after a game.
 */
package com.ralmero.crosswordsearchfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.ralmero.dynamicads.TenlogixAds;

import java.util.List;

public class StartActivity extends Activity {
	 Context context;
	 AlertDialog alert;
	 AnimationDrawable frameAnimation;
	
	 
	 public String metappsExchangerId = "YOUR_EXCHANGER_ID";
	 /**
	  * Grid size handed to Puzzle; it is set from the difficulty code in onCreate and again in the
	  * mode dialog.
	  */
	 int puzzleSize = 5;
	 /**
	  * Static, so the sound setting is shared by every instance; each button handler checks it
	  * before playing the click.
	  */
	 public static boolean SoundOn = true;
	 boolean animationRunning = false;
	 static final int DIALOG_SELECT_DIFFICULTY_ID = 0;
	 static final int DIALOG_SELECT_THEME_ID = 1;
	 static final int DIALOG_INTRO_ID = 2;
	 static boolean SecondTimeMainMenu = false;
	 /**
	  * Holds codes 0 to 4 for a chosen mode, -1 once the intro has been dismissed without a
	  * choice, and 100 only on first launch before the intro closes.
	  */
	 int mDifficulty = 0;
	 ThemeSelect mTheme;
	 
	 
	 /**
	  * Maps a difficulty code to its row in the mode dialog; it is filled by loadIndexOrder.
	  */
	 int[] listIndex;
	 
	SoundManager sManager;
	int mScreenHeight;
	int mScreenWidth;
	public static final String SHARED_PREF_KEY_DESERT_DASH_INSTALLED="desert_dash_installed";
	SharedPreferences mypref;
	SharedPreferences.Editor myprefEditor;
	
	String AdPlace="MainMenu";
	LinearLayout mLinearLayout;
	 
	 /**
	  * Static flag that onResume reads and clears, so the promotion dialog appears at most once
	  * each time the flag is set.
	  */
	 public static boolean atHomeAfterPlaying=false;
	 
	@Override
	protected void onStart()
	{
		super.onStart();
		
		// Registers this screen with the ads library under the "MainMenu" placement each time the
		// activity becomes visible.
		TenlogixAds.onCreate(this, null, AdPlace,null);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
	}
	Dialog ad_dialog;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
        Log.d("Check","Exchangeronback");
    }
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) 
	 {  
		 // The back key asks the ads library for an exit ad, and returning false reports the key
		 // event as not handled here.
		 if ((keyCode == KeyEvent.KEYCODE_BACK)) 
		    {
			 	Log.d("Check","Exchangeronback");
			 	TenlogixAds.getExitAd(AdPlace, this);
			}
		 return false;
		}	
	 
	
	 /**
	  * Scans every installed application for an exact package-name match and returns false when
	  * none matches.
	  */
	 public boolean packageExists(String targetPackage){
	        PackageManager pm=getPackageManager();
	        boolean flag=false;
	        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
	        for(ApplicationInfo packageInfo: packages){
	        	if(packageInfo.packageName.equals(targetPackage))
	        	{
	        		flag=true;
	        		break;
	        	}
	        }
			return flag;
	    }
	 
	@Override
	protected void onResume(){
		
    	SharedPreferences mypref_app_ad = getSharedPreferences("FileLog", MODE_PRIVATE);
    	SharedPreferences.Editor myprefEditor_app_ad=mypref_app_ad.edit();
    	// The flag lives in its own "FileLog" file and defaults to false until a scan finds the
    	// app.
    	final boolean desertDashInstalled=mypref_app_ad.getBoolean(SHARED_PREF_KEY_DESERT_DASH_INSTALLED, false);
    	
    	// Once the app has been recorded as installed, later resumes skip both the package scan
    	// and the promotion.
    	if(!desertDashInstalled)
		{
			// Either of the two package names counts as installed.
			boolean installed =packageExists("com.ralmero.dessertdashfree") || packageExists("com.ralmero.dessertdash");
			if(installed){
				myprefEditor_app_ad.putBoolean(SHARED_PREF_KEY_DESERT_DASH_INSTALLED,true);
				myprefEditor_app_ad.commit();
			}
			else if(atHomeAfterPlaying){
				atHomeAfterPlaying=false;
				Log.d("inHome","after playing");
				
				ad_dialog=new Dialog(StartActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
				ad_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				ad_dialog.setContentView(R.layout.ad_for_special_app_dialog);

				Button tryIt=(Button)ad_dialog.findViewById(R.id.tryItBtn);
				Button later=(Button)ad_dialog.findViewById(R.id.latter);

				tryIt.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						String url = "market://details?id=com.ralmero.dessertdashfree";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						ad_dialog.dismiss();
						// Any exception from startActivity, such as when no app handles the
						// market: link, is swallowed and the menu stays open.
						try{

							startActivity(i);
						}catch (Exception e){}
					}
				});

				// Set the action for the Button
				later.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ad_dialog.dismiss();
					}
				});

				ad_dialog.show();
			}
			
		}
	
		TenlogixAds.onResume(this);
		super.onResume();
	}
	
	@Override
	public void onStop()
	{	
		 super.onStop();
	}
	private void SavePreferences1(String key, boolean value) {
		// Uses a separate "WordSearchFeud" file; LoadPreferences1 reads a missing key as true.
		SharedPreferences sharedPreferences = getSharedPreferences("WordSearchFeud", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	private boolean LoadPreferences1(String key)
	{
		SharedPreferences sharedPreferences = getSharedPreferences("WordSearchFeud", MODE_PRIVATE);
		return sharedPreferences.getBoolean(key, true);

	}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	    // requestWindowFeature must run before setContentView, which comes further down; calling
	    // it after content is set throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    mScreenWidth = getScreenWidth();
	    mScreenHeight = getScreenHeight();
	    

	    TenlogixAds.enableAds(true, true, true, true, true, true,false,true);
        
        TenlogixAds.initTenlogixAds(getApplicationContext(), "Tenlogix",false,TenlogixAds.ScreenOrientation_Portrait);
	
        setContentView(R.layout.main);
 
        context = this;
        sManager = new SoundManager(getApplicationContext());
        
        // This is the only sound added here, and every click handler below plays sound 0.
        sManager.addSound(R.raw.touch);
        
        // listIndex must exist before the mode dialog can be built, because that dialog reads it.
        loadIndexOrder();
        
        FrameLayout layout=(FrameLayout)findViewById(R.id.adslayout);
        
    	mypref = getSharedPreferences("PuzzleScore", MODE_PRIVATE);
		myprefEditor=mypref.edit();
		int val=mypref.getInt("IconAd_Show_Counter", 0);
		// Counts each creation of the menu, starting from 0 when the key is absent.
		myprefEditor.putInt("IconAd_Show_Counter",(val+1)).commit();
		
        // The default of 100 marks that no difficulty has been saved, which leads to the intro
        // dialog below.
        mDifficulty=mypref.getInt("difficulty", 100);  
        
        mTheme = new ThemeSelect(this);
    
    	int tempTheme = mypref.getInt("theme", 0);
        mTheme.setTheme(tempTheme);
        
        if (mDifficulty == 100){
        	showDialog(DIALOG_INTRO_ID);
        }
        else{
			// Turns the saved code into a grid size; for example, code 1 (Medium) gives 8. Code -1
			// matches no case and leaves the default of 5.
			switch(mDifficulty)
	        {
	        case 0: puzzleSize = 5;
	        		break;
	        case 1: puzzleSize = 8;
	        		break;
	        case 2:	puzzleSize = 10;
					break;
	        case 3:	puzzleSize = 10;
					break;
	        case 4:	puzzleSize = 5;
					break;
	        }
        }
               
        Button buttonRemoveAds=(Button)findViewById(R.id.buttonremoveads);
    
        buttonRemoveAds.setOnClickListener(new View.OnClickListener()  {
	
        	public void onClick(View v)    
        	{
        		try{		
   
	           			if (SoundOn) 
	        			{ 
	        				sManager.playSound(0); 
	        			}

	        			// Opens the store page of the paid edition.
	        			String url = "market://details?id=com.ralmero.crosswordsearchpro";                                   
	        			Intent i = new Intent(Intent.ACTION_VIEW);                               
	        			i.setData(Uri.parse(url));                               
	        			startActivity(i);
        			}
					catch (Exception e) { e.printStackTrace();   
					} 
        		}    });    
        
        Button buttonPlayGame=(Button)findViewById(R.id.buttonplay);
        buttonPlayGame.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	if (SoundOn)
            	{	sManager.playSound(0);	}
            	
            	// The code is -1 after the intro has been dismissed and before a mode is picked,
            	// so the game cannot start without a mode.
            	if(mDifficulty == -1){
            		Toast.makeText(getApplicationContext(), Html.fromHtml("First set mode using <b>mode</b> button and then click <b>play game</b>."),Toast.LENGTH_SHORT).show();
            	}
            	else{
	            	Intent intent = new Intent(StartActivity.this, Puzzle.class);
		            
		            // Puzzle receives the grid size and difficulty code; a launch from the menu
		            // passes playCounter 0 and isRe false.
		            intent.putExtra("size", puzzleSize);
		            intent.putExtra("difficulty", mDifficulty);
		            intent.putExtra("playCounter", 0);
		            intent.putExtra("isRe", false);
		
		            startActivity(intent);
		            SecondTimeMainMenu = true;
            	}
            }
        });
        
        Button buttonMoreApps=(Button)findViewById(R.id.buttonmoreapps);
        buttonMoreApps.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	int adcounter = mypref.getInt("AdsCount", 1);
    			// Starting from the default of 1 the count is odd, so nothing changes; an even
    			// stored value such as 2 becomes 3.
    			if(adcounter%2 == 0){
    				mypref.edit().putInt("AdsCount", (mypref.getInt("AdsCount", 1)+1)).commit();
    			}
      
            }
        });
        
        Button buttonSelectMode=(Button)findViewById(R.id.buttonmodes);
        buttonSelectMode.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	if (SoundOn)
            	{	sManager.playSound(0);	}
            	
            	showDialog(DIALOG_SELECT_DIFFICULTY_ID);
            }
        });
        
        Button buttonSelectTheme=(Button)findViewById(R.id.buttonthemes);
        buttonSelectTheme.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	if (SoundOn)
            	{	sManager.playSound(0);	}
            	
            	Intent intent = new Intent(StartActivity.this, Theme.class);
                
                startActivity(intent);
            }
        });
        
        Button buttonScoreBoard=(Button)findViewById(R.id.buttonscoreboard);
        buttonScoreBoard.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	if (SoundOn)
            	{	sManager.playSound(0);	}
            	
            	Intent intent = new Intent(StartActivity.this, HighScore.class);
                
                startActivity(intent);
            }
        });
        
        Button buttonExit=(Button)findViewById(R.id.exit);
        buttonExit.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	if (SoundOn)
            	{	
            		sManager.playSound(0);
            	}
            	// Exit does not finish the activity here; it hands the exit flow to the ads
            	// library.
            	TenlogixAds.getExitAd(AdPlace, StartActivity.this);
            }
        });
        
        Button buttonrateus=(Button)findViewById(R.id.buttonrateus);
        buttonrateus.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) {
        		try
            	{
            		
            		if (SoundOn){	sManager.playSound(0);}
            		
        			// Before any game has stored the rate codes, 1 is the code Puzzle stores for RATED.
        			myprefEditor.putInt("rateApp", mypref.getInt("RATED", 1));
        			myprefEditor.commit();
        			// getPackageName points the store link at this app's own listing.
        			String url = "market://details?id="+getPackageName();
            		Intent i = new Intent(Intent.ACTION_VIEW);
            		i.setData(Uri.parse(url));
            		startActivity(i);
        		}
        		catch (Exception e){}
        	}
        });
        
    }

    /**
     * Returns null when the resource cannot be decoded as a bitmap.
     */
    private Drawable loadBitmap(int id) 
    {
    	Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
    	Drawable returnValue = null;
    	if(bitmap != null)
    	{
    		returnValue = new BitmapDrawable(bitmap);
    	}
    	
    	return returnValue;
    }
  
    @Override
    public void onPause()
    {
    	super.onPause();  
    	TenlogixAds.onPause(this);       
    }
    

    @Override
    protected void onDestroy(){
    
        TenlogixAds.dismissAll();
        super.onDestroy();
    }
    
    
    void loadIndexOrder()
    {
    	// Index is the difficulty code and value is the dialog row: code 4 (KIDS) is row 0, and
    	// codes 0 to 3 are rows 1 to 4.
    	listIndex = new int[5];
    	
    	listIndex[4] = 0;
    	listIndex[0] = 1;
    	listIndex[1] = 2;
    	listIndex[2] = 3;
    	listIndex[3] = 4;
    	
    }
    
    @Override
    protected Dialog onCreateDialog(int id)
    {
		Dialog dialog = null;
		
    	switch(id) 
    	{
		case DIALOG_SELECT_DIFFICULTY_ID:
			
			// -1 tells setSingleChoiceItems to check no row.
			int first = -1;
						
			// A managed dialog is built once per activity instance, so the checked row is worked
			// out only on the first showDialog call. For example, code 2 gives listIndex[2] = 3,
			// so "Hard" is checked.
			if (mDifficulty != -1)
				first = listIndex[mDifficulty];
			
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	CharSequence[] items1 = {"KIDS","Easy", "Medium", "Hard", "Professional"};
	    	builder.setTitle("Select difficulty.").setSingleChoiceItems(items1, first, new DialogInterface.OnClickListener() 
	    	{
	    	    public void onClick(DialogInterface dialog, int item) 
	    	    {
	    	    	 // Converts the tapped row back into a code and size; row 0 (KIDS) gives code
	    	    	 // 4 with size 5, and row 3 (Hard) gives code 2 with size 10.
	    	    	 switch(item)
	    	         {
	    	         case 0: puzzleSize = 5;
	    	         		mDifficulty = 4;
	    	         		break;
	    	         case 1: puzzleSize = 5;
	    	         		mDifficulty = 0;
	    	         		break;
	    	         case 2: puzzleSize = 8;
	    	         		mDifficulty = 1;
	    	         		break;
	    	         case 3: puzzleSize = 10;
	    	         		mDifficulty = 2;
	    	         		break;
	    	         case 4: puzzleSize = 10;
	    	         		mDifficulty = 3;
	    	         		break;
	    	         }
    	            
    	         // The choice is saved at once, so the next onCreate restores it.
    	         myprefEditor.putInt("difficulty", mDifficulty);
    	         myprefEditor.commit();
    	            
    	         dismissDialog(DIALOG_SELECT_DIFFICULTY_ID);
	    	    }
	    	});
	    	dialog = builder.create();
	    	break;
		
		case DIALOG_SELECT_THEME_ID:
			
	    	AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
	    	
	    	CharSequence[] items3 = {"Theme 1", "Theme 2", "Theme 3"};
	    	// The theme that ThemeSelect currently holds is pre-checked.
	    	builder2.setTitle("Select theme.").setSingleChoiceItems(items3, mTheme.selectedTheme, new DialogInterface.OnClickListener() 
	    	{
	    	    public void onClick(DialogInterface dialog, int item) 
	    	    {
	    	    	 
	    	    	 switch(item)
	    	         {
	    	         case 0: mTheme.setTheme(0);
	    	         		break;
	    	         case 1: mTheme.setTheme(1);
	    	         		break;
	    	         case 2: mTheme.setTheme(2);
	    	         		break;
	    	         }    	         
	             	    	 
	    	         // Stores ThemeSelect's own selectedTheme after setTheme, rather than the
	    	         // tapped row.
	    	         myprefEditor.putInt("theme", mTheme.selectedTheme);
	    	         myprefEditor.commit();
	    	            
	    	         dismissDialog(DIALOG_SELECT_THEME_ID);
	    	    }
	    	});
	    	dialog = builder2.create();
	    	break;
	    	
		case DIALOG_INTRO_ID:
			
	    	dialog = new Dialog(this);
			// The dialog cannot be cancelled with back or an outside touch, so only the OK button
			// closes it.
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	
		
			dialog.setContentView(R.layout.introdialog);
			
			// A transparent window background lets the bgdialog drawable give the dialog its look.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			View dialogview4 = dialog.findViewById(R.id.dialog2button);
			dialogview4.setBackgroundResource(R.drawable.bgdialog);
			
			Button button1 = (Button)dialogview4.findViewById(R.id.button1);
						
			button1.setText("");
		    button1.setBackgroundResource(R.drawable.ok);
					
			button1.setOnClickListener(new View.OnClickListener() 
		    {
		    	public void onClick(View v) 
		    	{
		    		try{
		    			// dismissDialog throws if no dialog was shown under this id, and that
		    			// exception is swallowed.
		    			dismissDialog(DIALOG_INTRO_ID);
		    		}
		    		catch (Exception e){}
		    	}
		    });
						
		    // Every way this dialog closes stores -1, which turns the first-launch code 100 into
		    // "no mode chosen".
		    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() 
		    {
				public void onDismiss(DialogInterface dialog) 
				{
					myprefEditor.putInt("difficulty", -1);
					myprefEditor.commit(); 
					mDifficulty = -1;		
				}
	   	    });
			
	    	break;
    	}
    
	    return dialog;
    }
    
    
    /**
     * Width of the default display in pixels.
     */
    public int getScreenWidth()
    {     
    	WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();

    }
    
    /**
     * Height of the default display in pixels.
     */
    public int getScreenHeight()
    {     
    		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            return display.getHeight();

    }
    
    /**
     * Returns true only when there is an active network and it is connected; it returns false when
     * there is no active network at all.
     */
    public boolean isOnline()
    {
    	ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
    	NetworkInfo netInfo = cm.getActiveNetworkInfo();
    	if (netInfo != null && netInfo.isConnected()) 
    	{
    	    return true;
    	}
    	return false;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
    	super.onWindowFocusChanged(hasFocus);
    }
}
