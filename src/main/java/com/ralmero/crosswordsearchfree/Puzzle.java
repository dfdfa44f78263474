/*
 * Runs one round of a word-search puzzle as a full-screen activity. onCreate reads size,
 * difficulty, replay counter and replay flag from the launching intent, loads theme bitmaps and
 * sounds, and picks random word lengths for the chosen difficulty. It then builds GameView, whose
 * GameThread repeatedly calls updateField and doDraw on the surface while touches go either to the
 * board or to the pause and restart buttons. The shared flgPause flag ties dialogs to the clock:
 * showing a dialog usually raises it, dismiss listeners lower it, and timeCalc adds the paused
 * stretches to pauseTime. A win computes a score, may store a per-word time in a ten-slot
 * high-score table, and offers to start a fresh Puzzle activity.
 */
package com.ralmero.crosswordsearchfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.ralmero.dynamicads.TenlogixAds;

import java.util.ArrayList;
import java.util.Random;

public class Puzzle extends Activity{

	/**
	 * Set to this activity in onCreate; being static, it keeps pointing at the most recently
	 * created Puzzle instance.
	 */
	static Context context;
	
	public static final int AD_TYPE_AD_MOB = 1;
	public static final int AD_TYPE_PLACE_PLAY = 2;
	
	private LinearLayout adLayout;

	private Bitmap[] mBitmapLetter;
	private Bitmap[] mBitmapLetterSelected;
	private Handler retryHandler = null;

	ArrayList<Bitmap> bitmapGarbageCollector;

	float finalTime;
	
	/**
	 * The "Puzzle" preferences file, static so that the static handl handler can reach it; it is
	 * only assigned in onCreate.
	 */
	static SharedPreferences myPref;
	
	String AdPlace = "Puzzle";
	
	/**
	 * On message 1, which is sent after each win, an even AdsCount is bumped to the next odd
	 * number; for example 2 becomes 3, while 3 stays 3. A missing key reads as 1, so nothing
	 * changes until some other code stores an even value. Exceptions are printed and swallowed.
	 */
	static Handler handl = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			if(msg.what == 1)
			{
				try
				{
					if(myPref.getInt("AdsCount",1) % 2 == 0)
						myPref.edit().putInt("AdsCount", (myPref.getInt("AdsCount",1)+1)).commit();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Created during field initialisation, so it is bound to the main thread's looper; a
	 * DIALOG_NEXTLEVEL_ID message therefore opens the managed next-level dialog on the UI thread
	 * whatever thread sent it.
	 */
	Handler dialog_handle = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if(msg.what == DIALOG_NEXTLEVEL_ID)
				showDialog(DIALOG_NEXTLEVEL_ID);
		}
	};
	
	private Bitmap mGameBackground;
	public ThemeSelect mTheme;
	private Bitmap modeBitmap;
	private Bitmap mPauseBitmap;
	private Bitmap mRestartBitmap;
	private Bitmap mPausePressedBitmap;
	private Bitmap mRestartPressedBitmap;
	private Box pauseBox;
	private Box refreshBox;

	int mScreenWidth;
	int mScreenHeight;

	boolean challengeWon = false;
	boolean challengeResultDialogShown = false;
	public String SP_adType = "adType";// 1 = AdMob; 2 = PlacePlay
	DisplayMetrics dm;
	public static DisplayMetrics displayMetrics;
	/**
	 * Ten high-score slots for the current difficulty, holding seconds per word; lower is better.
	 * Float.POSITIVE_INFINITY marks an empty slot, so any finished time outranks it.
	 */
	private float[]  mTimePerWord = new float[10];
	/**
	 * Names parallel to mTimePerWord, filled only while a new high score is inserted.
	 */
	private String[]  mTopRankName = new String[10];
	
	/**
	 * The "PuzzleScore" preferences file; it holds the theme, the rate-app state, both hint
	 * opt-outs and the high-score table, using keys such as "highScore" + difficulty + slot, e.g.
	 * "highScore23" for difficulty 2, slot 3.
	 */
	SharedPreferences mypref;
	SharedPreferences.Editor myprefedit;

	GameView mGameView; 
	Difficulty mDifficulty;
	SoundManager sManager;

	Bitmap mDividerline, mGameBackground1;
	
	/**
	 * Remembers whether the game was already paused when onPause ran, so that onResume leaves a
	 * paused game paused.
	 */
	boolean pauseFlagBeforeOnPause = true;
	String yesNoMessage = "Are you sure?";
	String yesNoPositiveText = "Yes";
	String yesNoNegativeText = "No";
	boolean yesNoResult = false;
	
	// Dialog Ids
	static final int DIALOG_PAUSED_ID = 0;
	/**
	 * Ids passed to showDialog. Each is turned into a Dialog by onCreateDialog on its first
	 * showing only; later showings reuse that instance.
	 */
	static final int DIALOG_GAMEOVER_ID = 1;
	static final int DIALOG_NEXTLEVEL_ID = 2;
	static final int DIALOG_REFRESH_ID = 3;
	static final int DIALOG_SELECT_DIFFICULTY_ID = 4;
	static final int DIALOG_YES_NO_ID = 5;
	static final int DIALOG_ASK_NAME_ID = 6;
	static final int DIALOG_RATE_APP_ID = 7;
	static final int DIALOG_HINT_INFO_ID = 8;
	static final int DIALOG_HIDDEN_WORD_ID = 9;
	static final int DIALOG_CHALLENGE_RESULT_ID = 10;
	static final int DIALOG_HINT_HELP_ID = 11;
	/**
	 * Mirrors the hint-info checkbox until OK is pressed; only then is it written to preferences.
	 */
	boolean checkDontShowHintInfo = false;
	/**
	 * Shared between the UI thread and GameThread: while true, timeCalc adds elapsed time to
	 * pauseTime instead of advancing the displayed clock.
	 */
	boolean flgPause = false;
	boolean difficultySelected = false;
	
	
	/**
	 * Default size when no extras are read; it is overwritten from the intent and sent back out by
	 * the replay dialogs.
	 */
	int puzzleSize = 5;
	
	/**
	 * Zero-based high-score slot won by the last finish; saving() sets it and the ask-name dialog
	 * shows it as mRank+1.
	 */
	int mRank;
	/**
	 * Only row 0 is ever read. assignLevel replaces it with one word length per entry of the
	 * difficulty's category string, and the Board receives that row.
	 */
	int[][] mLevelArray = {
			{ 5, 4, 3, 4 },
			{},
			{},
			{},
			{},
			{}
			};

	/**
	 * Length pools per difficulty index 0..4, filled by assignCategory; rows 0 and 4 hold the same
	 * values, as do rows 2 and 3.
	 */
	int[][] mCategoryLarge = new int[5][];
	int[][] mCategoryMedium = new int[5][];
	int[][] mCategorySmall = new int[5][];
	

	/**
	 * Must run before assignLevel, which indexes these arrays by difficulty; until then every row
	 * is null.
	 */
	void assignCategory()
	{
		int[] tArraySmall1 = {3};
		mCategorySmall[0] = tArraySmall1;
		mCategoryMedium[0] = new int[] {3,4};
		mCategoryLarge[0] = new int[] {4,5};

		int[] tArraySmallkid = {3};
		mCategorySmall[4] = tArraySmallkid;
		mCategoryMedium[4] = new int[] {3,4};
		mCategoryLarge[4] = new int[] {4,5};

		mCategorySmall[1] = new int[] {3,4};
		mCategoryMedium[1] = new int[] {4,5,6};
		mCategoryLarge[1] = new int[] {6,7,8};

		mCategorySmall[2] = new int[] {3,4,5};
		mCategoryMedium[2] = new int[] {5,6,7};
		mCategoryLarge[2] = new int[] {7,8,9,10};

		mCategorySmall[3] = new int[] {3,4,5};
		mCategoryMedium[3] = new int[] {5,6,7};
		mCategoryLarge[3] = new int[] {7,8,9,10};
	}
	
	/**
	 * Maps difficulty 0..4 to both a pool index and the matching Difficulty preset, then draws a
	 * random word length for each category letter. For example, with index 1, an 'M' picks from
	 * {4,5,6} and an 'L' from {6,7,8}. Any letter other than S, M or L leaves that entry at 0.
	 */
	void assignLevel(int size, int difficulty) {
		
		int ind;
		switch (difficulty) {
		case 0:
			ind = 0;	
			mDifficulty.setEasy();
			break;
		case 1:
			ind = 1;
			mDifficulty.setMedium();
			break;
		case 2:
			ind = 2;	
			mDifficulty.setHard();
			break;
		case 3:
			ind = 3;	
			mDifficulty.setProfessional();
			break;
		case 4:
			ind = 4;	
			mDifficulty.setKid();
			break;

		// Any value outside 0..4 selects the Easy preset but draws lengths from pool index 1.
		default:
			ind = 1;
			mDifficulty.setEasy();
			break;
		}
		// Reports the chosen difficulty's name to Flurry as an analytics event.
		FlurryAgent.logEvent(mDifficulty.NAME);
		
		Random randomGenerator = new Random();
		// Row 0 is sized to the category string, so the number of words equals that string's
		// length.
		mLevelArray[0] = new int [mDifficulty.WORDS_CATEGORY_BY_DIFFICULTY.length];
		for (int i = 0; i < mDifficulty.WORDS_CATEGORY_BY_DIFFICULTY.length; i++) {
				switch (mDifficulty.WORDS_CATEGORY_BY_DIFFICULTY[i]) {
				case 'S':
					int randInt = randomGenerator.nextInt(mCategorySmall[ind].length);
					mLevelArray[0][i] = mCategorySmall[ind][randInt]; 
					break;
				case 'M':
					randInt = randomGenerator.nextInt(mCategoryMedium[ind].length);
					mLevelArray[0][i] = mCategoryMedium[ind][randInt]; 
					break;

				case 'L':
					randInt = randomGenerator.nextInt(mCategoryLarge[ind].length);
					mLevelArray[0][i] = mCategoryLarge[ind][randInt];
					break;

				}
		}
	
		
	}
	Handler mHandler = new Handler();
	String time = "0 mins: 0 secs";

	/**
	 * Decodes the 26 letter bitmaps in A..Z order from the current theme, plus the background and
	 * the divider line. mScreenWidth and mScreenHeight must already be set, because the background
	 * is scaled to them.
	 */
	void assignBitmaps() {
		mBitmapLetter = new Bitmap[26];

		int i;
		for (i = 0; i < 26; i++)
			mBitmapLetter[i] = BitmapFactory.decodeResource(getResources(),
					mTheme.defaultLetterResourceId[i]);

		// Both arrays hold the same Bitmap instances, so the selected letters look identical to
		// the normal ones, and recycling either array also affects the other.
		mBitmapLetterSelected = new Bitmap[26];
		for (i = 0; i < 26; i++)
			mBitmapLetterSelected[i] = mBitmapLetter[i];

		mGameBackground1 = BitmapFactory.decodeResource(getResources(),
				mTheme.puzzleBackgroundResourceId);
		// Stretched to the full screen so that doDraw can blit it at the origin.
		mGameBackground = Bitmap.createScaledBitmap(mGameBackground1, mScreenWidth,mScreenHeight, true);

		mDividerline = BitmapFactory.decodeResource(getResources(),
				R.drawable.dividerline);
		
	}

	void updateTheme() {
		assignBitmaps();
	}
	/**
	 * The rate-app prompt appears only when the replay counter equals exactly this value. "Play
	 * next" increments the counter, and restart resets it to 0.
	 */
	final int CONTINUOUS_PLAY_LIMIT = 5;
	int mContinuousPlayCounter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
    	// These window flags and the no-title feature are set before any content view exists,
    	// because requestWindowFeature fails once content has been set.
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		StartActivity.atHomeAfterPlaying = true;
		context = this;
		
		int t_difficulty = 0;
		Bundle extras = null;
		// On a fresh launch savedInstanceState is null, so this call throws and the intent extras
		// are read. On a restore the extras are skipped, leaving size 5, difficulty 0 and counter
		// 0.
		try {
			// check if restarted
			savedInstanceState.getInt("size");
		} catch (Exception e) {
			extras = getIntent().getExtras();
			try {
				// Missing keys read as 0, and isRe reads as false.
				puzzleSize = extras.getInt("size");
				t_difficulty = extras.getInt("difficulty");
				mContinuousPlayCounter = extras.getInt("playCounter");
			} catch (Exception e2) {
			}
			
			isRe = extras.getBoolean("isRe");
			
		}
		super.onCreate(savedInstanceState);
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		displayMetrics = dm; 
		// Screen size is needed by updateTheme for background scaling and by GameView for every
		// scaleX and scaleY position.
		mScreenWidth = getScreenWidth();
		mScreenHeight = getScreenHeight();
		sManager = new SoundManager(getApplicationContext());
		sManager.addSound(R.raw.touch);
		sManager.addSound(R.raw.wordcomplete);
		sManager.addSound(R.raw.levelcomplete);
		sManager.addSound(R.raw.hint);
		sManager.addSound(R.raw.wrongcomplete);
		sManager.addSound(R.raw.wordselect);
		sManager.addSound(R.raw.wordchange);
		// Difficulty must exist before assignLevel sets its preset and before GameView reads
		// GRID_SIZE from it.
		mDifficulty = new Difficulty(this);
		bitmapGarbageCollector = new ArrayList<Bitmap>();
		myPref = getSharedPreferences("Puzzle", MODE_PRIVATE);
		mypref = getSharedPreferences("PuzzleScore", MODE_PRIVATE);
		myprefedit = mypref.edit();
		mTheme = new ThemeSelect(this);
		// Theme 6 is used when no theme has been saved.
		int tempTheme = mypref.getInt("theme", 6);
		mTheme.setTheme(tempTheme);
		updateTheme();
		assignCategory();
		// assignLevel must follow assignCategory, and both must come before the GameView
		// constructor, which hands mLevelArray[0] to the Board.
		assignLevel(puzzleSize,t_difficulty);

		mGameView = new GameView(this, mScreenWidth, mScreenHeight,
				mDifficulty.GRID_SIZE);
		Intent i = getIntent();
		Bundle b = i.getExtras();
		// Installs the GameView as the content view; nothing is visible until this runs.
		StartVersusPanel(b);
		
	
		// On first use, stores the three rate states as values (DONT_SHOW_RATE 0, RATED 1,
		// NOT_RATED 2) and starts rateApp at NOT_RATED. Later comparisons read these stored values
		// back instead of using constants.
		int tempSharedRate = mypref.getInt("rateApp", -1);
		if (tempSharedRate == -1) {
			myprefedit.putInt("DONT_SHOW_RATE", 0);
			myprefedit.putInt("RATED", 1);
			myprefedit.putInt("NOT_RATED", 2);
			myprefedit.commit();
			tempSharedRate = mypref.getInt("NOT_RATED", 2);
			myprefedit.putInt("rateApp", tempSharedRate);
			myprefedit.commit();
		}
		
		
		// At the fifth consecutive play with the app still unrated, the rate dialog is shown
		// first; its dismiss listener then chains to the hint-info dialog. Otherwise, or when
		// already rated or declined, the same hint-info or hidden-word path runs as in the else
		// branch.
		if (mContinuousPlayCounter == CONTINUOUS_PLAY_LIMIT) {
			if (tempSharedRate == mypref.getInt("NOT_RATED",0) ) {
				flgPause = true;
				showDialog(DIALOG_RATE_APP_ID);
			} else {
				if (!isRe) {
					if (!mypref.getBoolean("puzzleCheckDontShowHintInfo", false)) {
						flgPause = true;
						showDialog(DIALOG_HINT_INFO_ID);
					} else {
						if (mDifficulty.difficulty == 3) {
							showDialog(DIALOG_HIDDEN_WORD_ID);
						}
					}
				}
			}
		} else {
			// On a first round (not a replay), hint info is shown unless it has been opted out.
			// Its dismiss opens the hidden-word dialog for difficulty 3. When hint info is opted
			// out, difficulty 3 shows the hidden-word dialog directly, without raising flgPause.
			if (!isRe) {
				if (!mypref.getBoolean("puzzleCheckDontShowHintInfo", false)) {
					flgPause = true;
					showDialog(DIALOG_HINT_INFO_ID);
				} else {
					if (mDifficulty.difficulty == 3) {
						showDialog(DIALOG_HIDDEN_WORD_ID);
					}
				}
			}
		}
		
		// The hint-help warning is shown on top of whatever dialog was opened above, unless its
		// checkbox was ticked earlier.
		if (mypref.getBoolean("showHintHelp", true)) {
			showDialog(DIALOG_HINT_HELP_ID);
		}
	}
		
		private void setupAdLayout(){
			float density = getResources().getDisplayMetrics().density;
		}

		boolean isRe = false;
		/**
		 * Wraps mGameView in a full-screen FrameLayout and makes that the activity's content. It
		 * also builds li, a vertical top-aligned column, and reads the stored ad type.
		 */
		public void StartVersusPanel(Bundle b) {
			LinearLayout.LayoutParams panelView_param = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			LinearLayout.LayoutParams adMob_param = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			try {
				// Layout params are also applied here, and any exception from setting them is
				// swallowed.
				mGameView.setLayoutParams(panelView_param);
			} catch (Exception e) {
		
			}
			FrameLayout rl = new FrameLayout(this);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
			rl.setLayoutParams(layoutParams);
			rl.addView(mGameView);
			
			li = new LinearLayout(this);
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			li.setOrientation(LinearLayout.VERTICAL);
			li.setGravity(Gravity.TOP);
			li.setLayoutParams(lParams);
			
			int prefAdType = mypref.getInt(SP_adType, AD_TYPE_AD_MOB);
			

			setContentView(rl);

		}


		LinearLayout li;

		/**
		 * Releases sounds, then recycles every bitmap this activity and its board own, then closes
		 * ads before super.onDestroy. Nothing may draw after this point, since the bitmaps become
		 * unusable.
		 */
		@Override
		protected void onDestroy() {
			if (sManager != null) {
				sManager.Release();
				sManager = null;
			}			
			unbindBitmap(mPauseBitmap);
			unbindBitmap(mPausePressedBitmap);
			unbindBitmap(mRestartBitmap);
			unbindBitmap(mRestartPressedBitmap);
			unbindBitmap(mDividerline);
			unbindBitmap(mGameBackground);
			unbindBitmap(mGameBackground1);
			unbindBitmap(mBitmapLetter);
			unbindBitmap(mBitmapLetterSelected);
			mGameView.mBoard.mHint.unbindBitmap();
			mDifficulty.unbindBitmap();
			TenlogixAds.dismissAll();
			super.onDestroy();
		}

		/**
		 * A null bitmap is skipped, so fields that were never decoded are harmless here.
		 */
		void unbindBitmap(Bitmap bitmap) {
			if (bitmap != null) {
				bitmap.recycle();
			}
		}

		/**
		 * Recycles each element in turn; a null array or null elements are skipped.
		 */
		void unbindBitmap(Bitmap[] bitmap) {
			if (bitmap != null) {
				for (int i = 0; i < bitmap.length; i++) {
					unbindBitmap(bitmap[i]);
				}
			}
		}

		/**
		 * Raw pixel width of the default display; all scaleX positions are percentages of it.
		 */
		public int getScreenWidth() {
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			return display.getWidth();
		}

		public int getScreenHeight() {
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			return display.getHeight();
		}

		/**
		 * Surface view that owns the board, the two on-screen buttons and the clock. GameThread
		 * drives its updateField and doDraw, and the UI thread calls onTouchEvent; both read and
		 * write the same board and timing fields.
		 */
		public class GameView extends SurfaceView implements
				SurfaceHolder.Callback {

			WSLevel tLevel;

			public Board mBoard;

			private Bitmap mBitmap;
			private boolean won = false;
			private GameThread gameThread;
			private ArrayList<WSLevel> mWSLevels;
			int mScreenWidth, mScreenHeight;
			int mPuzzleSize;
			Context mContext;
			private Box refreshBox;
			private Box pauseBox;
			long pauseTime = 0; 
			/**
			 * The order matters: the levels are created first, then the button bitmaps are
			 * decoded, then level 0 is configured, and only then is the Board built from it with
			 * the letter bitmaps from assignBitmaps.
			 */
			public GameView(Context context, int screenWidth, int screenHeight,
					int puzzleSize) {
				super(context);
				this.getHolder().addCallback(this);
				mScreenWidth = screenWidth;
				mScreenHeight = screenHeight;

				gameThread = new GameThread(this);
				mWSLevels = new ArrayList<WSLevel>();

				// Taken from mDifficulty.GRID_SIZE, the same value the caller passes as
				// puzzleSize.
				mPuzzleSize = mDifficulty.GRID_SIZE;
				// Must run before mWSLevels.get(0) below, because createLevels adds the only
				// entry.
				createLevels();
				mContext = context;
				mPauseBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.pausedefault);
				mPausePressedBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.pausepressed);
				// Placed at 68% of the width and 90% of the height; on a 480x800 screen that is
				// (326.4, 720). The '=' character is the box's label, hidden by textVisible =
				// false.
				pauseBox = new Box(mPauseBitmap.getWidth(), mPauseBitmap
						.getHeight(), scaleX(68), scaleY(90), '=');
				pauseBox.setBitmap(mPauseBitmap);
				pauseBox.textVisible = false;
				pauseBox.setColor(Color.TRANSPARENT);
				pauseBox.onPressedBitmap = mPausePressedBitmap;
				pauseBox.setSoundManager(sManager, 0);

				mRestartBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.restartdefault);
				mRestartPressedBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.restartpressed);
				// Restart sits at 83% of the width, to the right of pause, on the same row.
				refreshBox = new Box(mRestartBitmap.getWidth(), mRestartBitmap
						.getHeight(), scaleX(83), scaleY(90), 'R');
				refreshBox.setBitmap(mRestartBitmap);
				refreshBox.textVisible = false;
				refreshBox.setColor(Color.TRANSPARENT);
				refreshBox.onPressedBitmap = mRestartPressedBitmap;
				refreshBox.setSoundManager(sManager, 0);


				mWSLevels.get(0).settings(mDifficulty);
				// Both clock anchors start at construction, so time spent in any startup dialog
				// counts toward pauseTime only once timeCalc runs with flgPause raised.
				start = System.currentTimeMillis();
				startpause = System.currentTimeMillis();
				mBoard = new Board(this, mWSLevels.get(0), mScreenWidth,
						mScreenHeight, mLevelArray[0], mBitmapLetter,
						mBitmapLetterSelected, mContext);
				mBoard.setTheme(mTheme);
				mBoard.setSoundManager(sManager);
				// Difficulty 3 passes different grid layout values, which leaves room below the
				// word list for the hidden-word note that doDraw prints.
				if(mDifficulty.difficulty == 3)
				{
					mBoard.setGrid(scaleX(90),
							scaleY(55), scaleX(5), scaleY(15));
					mBoard.setGridBoxes(10, 10, Color.WHITE, 72);
				}
				else
				{
					mBoard.setGrid(scaleX(90),
							scaleY(55), scaleX(5), scaleY(17));
					mBoard.setGridBoxes(10, 10, Color.WHITE, 75);
				}
				
			}

			/**
			 * Converts a percentage of the screen width to pixels; for example, scaleX(5) on a
			 * 480-pixel width gives 24.
			 */
			public float scaleX(float f) {
				return (f / 100f) * mScreenWidth;
			}

			public float scaleY(float f) {
				return (f / 100f) * mScreenHeight;
			}

			/**
			 * Registers exactly one WSLevel, so index 0 is the only valid index into mWSLevels.
			 */
			private void createLevels() {

				AssetManager mngr = getAssets();
				tLevel = new WSLevel(mDifficulty, mngr);

				tLevel.setNoOfBoxes(mPuzzleSize);

				ArrayList<String> mVocabulary = new ArrayList<String>();
				mVocabulary.add("PIN");
				mVocabulary.add("TIP");
				mVocabulary.add("CAT");
				mVocabulary.add("KEY");
				mVocabulary.add("PEN");
				mVocabulary.add("BAT");
				mVocabulary.add("CUP");
				mVocabulary.add("RED");
				mVocabulary.add("PLAY");
				mVocabulary.add("LAMB");
				mVocabulary.add("BALL");
				mVocabulary.add("CAKE");
				mVocabulary.add("TYPE");
				mVocabulary.add("TYRE");
				mVocabulary.add("LAMP");
				mVocabulary.add("BULB");
				mWSLevels.add(tLevel);
			}


			long start;
			long startpause;
	        int seconds;

	        int minutes;

	        long milliseconds;
	        
			/**
			 * Paints in layer order: the background, the board, the divider lines, the buttons,
			 * then the clock and mode text. It runs on GameThread, and GameThread swallows any
			 * exception thrown here.
			 */
			public void doDraw(Canvas canvas) {
				canvas.drawBitmap(mGameBackground, 0, 0, null);
				mBoard.doDraw(canvas);
				Paint tPaint = new Paint();
				
				// For difficulty 3 the dividers move up to 71% and 83% of the height, and a note
				// between them gives the first letter of the hidden word.
				if(mDifficulty.difficulty == 3)
				{
					canvas.drawBitmap(mDividerline, 0, scaleY(71), null);
					canvas.drawBitmap(mDividerline, 0, scaleY(83), null);
					
					tPaint.setAntiAlias(true);
					tPaint.setStyle(Style.FILL);
					tPaint.setTextSize(13 * dm.scaledDensity);
					tPaint.setTextAlign(Align.LEFT);
					tPaint.setColor(Color.RED);
					canvas.drawText(" NOTE: ", scaleX(3), scaleY(86.5f), tPaint);
					
					tPaint.setTextSize(11 * dm.scaledDensity);
					tPaint.setColor(mTheme.hintWordTextColor);
					Log.d("play", "" + tLevel.mVocabularyAll.get(8).get(tLevel.hiddenChosen));
					// Reads the chosen hidden word from vocabulary row 8 at index hiddenChosen;
					// charAt(0) requires that word to be non-empty.
					String countryName = tLevel.mVocabularyAll.get(8).get( tLevel.hiddenChosen );
					canvas.drawText("Find Hidden Country Name For Extra Bonus", scaleX(18), scaleY(86.4f), tPaint);
					canvas.drawText("Name Starts With " + countryName.charAt(0), scaleX(18), scaleY(88.9f), tPaint);
				}
				else
				{
					// For other difficulties the dividers sit at 74% and 86% of the height, with
					// no note.
					canvas.drawBitmap(mDividerline, 0, scaleY(74), null);
					canvas.drawBitmap(mDividerline, 0, scaleY(86), null);
				}
				
				pauseBox.doDraw(canvas);
				refreshBox.doDraw(canvas);

				tPaint.setAntiAlias(true);
				tPaint.setStyle(Style.FILL);
				
				tPaint.setColor(Color.BLACK);
				tPaint.setTextSize(11 * dm.scaledDensity);

				// Text sizes are multiplied by scaledDensity so they follow the user's font scale;
				// 20 at a scale of 1.5 gives 30 pixels.
				tPaint.setTextSize(20 * dm.scaledDensity);
				tPaint.setColor(Color.rgb(102, 255,51));
				tPaint.setTextAlign(Align.LEFT);
				canvas.drawText(time, scaleX(5),
						scaleY(97.5f), tPaint);
				// The mode bitmap is drawn at 20% of the width, just after the "Mode : " label at
				// 5%.
				canvas.drawBitmap(mDifficulty.BITMAP, scaleX(20),scaleY(90), null);
				tPaint.setTextSize(14 * dm.scaledDensity);
				tPaint.setTextAlign(Align.LEFT);
				canvas.drawText("Mode : ", scaleX(5),
						scaleY(92), tPaint);

			}

			/**
			 * Called once per frame by GameThread. The clock advances only while the board is
			 * unsolved, so once the board is won the displayed time freezes at its last value.
			 */
			public void updateField() {
				mBoard.updateField();

				if (!mBoard.won()) 
				{	
					timeCalc();
				} 
				else 
				{
					won = true;
				}
			}
			
			/**
			 * Always returns true so that the view receives the whole gesture. The buttons see
			 * every event so they can show their pressed bitmap; the board sees DOWN and MOVE only
			 * when the touch is outside both buttons, and sees UP when neither button fired.
			 */
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// for displaying the pressed bitmap while touching
					pauseBox.onTouchEvent(event);
					refreshBox.onTouchEvent(event);
					
					if (pauseBox.contains(event.getX(), event.getY())
							|| refreshBox.contains(event.getX(), event.getY())) {
						// do nothing
					} else {
						mBoard.onTouchEvent(event);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// for displaying the pressed bitmap while touching
					pauseBox.onTouchEvent(event);
					refreshBox.onTouchEvent(event);
					
					if (pauseBox.contains(event.getX(), event.getY())
							|| refreshBox.contains(event.getX(), event.getY())) {
						
					} else {
						mBoard.onTouchEvent(event);
					}
					break;
				// A button fires only when the release lands inside it and the box's own
				// onTouchEvent returns true. Pause is checked first, so it wins if both would
				// match.
				case MotionEvent.ACTION_UP:
					boolean t;
					t = pauseBox.onTouchEvent(event);
					boolean re = refreshBox.onTouchEvent(event);
					if (pauseBox.contains(event.getX(), event.getY()) && t) {
						flgPause = true;
						showDialog(DIALOG_PAUSED_ID);
						
					} else if (refreshBox.contains(event.getX(),
							event.getY())
							&& re) {
						flgPause = true;
						showDialog(DIALOG_REFRESH_ID);
					} else {
						mBoard.onTouchEvent(event);// for letters
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					break;
				}

				// Checked after every event; once the board is won, the clock is read one last
				// time and the final time is taken in whole seconds.
				if (mBoard.won()) {
					handl.sendEmptyMessage(1);
					timeCalc();
					finalTime = timeInSeconds;// in seconds
					
					// Any hint use zeroes every score value, and saving() is skipped below, so
					// hinted games never reach the high-score table.
					if(mGameView.mBoard.mHint.hintsUsed > 0)
					{
						score = 0;
						totalScore = 0;
						timeBonus = 0;
					}
					else
					{
						// Score is words found per time, scaled: for 8 scored words in 80 seconds,
						// 8 × 10000 / 80 = 1000. A finalTime of 0 gives Infinity, because this is
						// float division.
						score = (mDifficulty.WORDS_TO_FIND - mDifficulty.HIDDEN_WORDS) * 10000f / finalTime;
						
						if(mGameView.mBoard.mGrid.mHiddenWordsFound > 0)
						{
							// Finding a hidden word recomputes the score as if about half the time
							// had been used; the difference becomes timeBonus. For example, 80
							// seconds gives 1 + 40 = 41, then 80000 / 41 ≈ 1951.2, so timeBonus =
							// (int) 951.2 = 951.
							int newFinalTime = 1 + timeInSeconds / 2;
							float bonusScore =  (mDifficulty.WORDS_TO_FIND - mDifficulty.HIDDEN_WORDS) * 10000f / newFinalTime;
							timeBonus = bonusScore - score;
							score = (int)score;
							timeBonus = (int)timeBonus; 
						}
					}
					
					
					// Freezes the clock, then spins on this thread until sound 1 has stopped
					// before playing sound 2.
					flgPause = true;
					while( sManager.getSound(1).isPlaying());
					// Hinted wins go straight to the next-level dialog; others go through
					// saving(), which may ask for a name first.
					if (mBoard.mHint.hintsUsed > 0) {

						if(StartActivity.SoundOn)
							sManager.playSound(2);
						
						showDialog(DIALOG_NEXTLEVEL_ID);
					} else {
						if(StartActivity.SoundOn)
							sManager.playSound(2);
						saving();
					}
					
				}
				return true;
			}

			
			

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}

			/**
			 * A finished Thread cannot be started again, so a new GameThread is created each time
			 * the surface comes back.
			 */
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				if (!gameThread.isAlive()) {
					gameThread = new GameThread(this);
					gameThread.setRunning(true);
					gameThread.start();
				}

			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// setRunning(false) makes the run loop exit after its current frame, and join then
				// waits for that exit.
				if (gameThread.isAlive()) {
					gameThread.setRunning(false);
					// The surface must not be touched after this returns, so the last frame is
					// waited for.
					try {
						gameThread.join();
					} catch (InterruptedException e) {
					}
				}

			}

			public int getScreenWidth() {
				Display display = ((WindowManager) mContext
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay();
				return display.getWidth();
			}

			public int getScreenHeight() {
				Display display = ((WindowManager) mContext
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay();
				return display.getHeight();
			}

			long endpause;			
			AlertDialog alert5;
			AlertDialog alert1;
	
			/**
			 * Builds a plain AlertDialog pause prompt. Both the Continue button and the dismiss
			 * listener clear flgPause, so the clock resumes however the dialog closes.
			 */
			void pauseDialog() {
				AlertDialog.Builder builder5 = new AlertDialog.Builder(
						mContext);
				builder5.setMessage("Game Paused").setCancelable(false)
						.setNeutralButton("Continue",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										flgPause = false;
										dialog.cancel();
									}
								});

				AlertDialog alert5 = builder5.create();
				alert5.setOnDismissListener(new OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						flgPause = false;
					}
				});
				alert5.show();
			}
			
			/**
			 * AlertDialog variant of the win prompt. "Next" relaunches Puzzle at the same size and
			 * difficulty with the play counter reset to 0 and isRe set; "Menu" only finishes this
			 * activity.
			 */
			void nextLevelDialog() {

				AlertDialog.Builder builder5 = new AlertDialog.Builder(
						mContext);
				builder5.setMessage("Congratulations, your time was : " + time)
						.setCancelable(false).setPositiveButton("Next",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										flgPause = false;
										Intent intent = new Intent(Puzzle.this,Puzzle.class);
										intent.putExtra("size", puzzleSize);
										intent.putExtra("difficulty", mDifficulty.difficulty);
										intent.putExtra("playCounter", 0);
										intent.putExtra("isRe", true);
										
										finish();
										startActivity(intent);
										dialog.cancel();
									}
								}).setNegativeButton("Menu",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										finish();
										flgPause = false;
										dialog.cancel();
									}
								});
				alert1 = builder5.create();
				alert1.setOnDismissListener(new OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						flgPause = false;
					}
				});
				alert1.show();
			}

	        /**
	         * While running, elapsed time = now − start − pauseTime, and startpause keeps moving
	         * up to now. While paused, each call adds now − startpause to pauseTime. Example:
	         * start at 0, paused from 10 s to 15 s, then read at 20 s: 20000 − 0 − 5000 = 15000
	         * ms, shown as " 0 : 15".
	         */
	        void timeCalc() {
	            if (flgPause == false) {
	            	
	                milliseconds = System.currentTimeMillis() - start - pauseTime;
	                timeInSeconds = (int) (milliseconds / 1000f);
	                seconds = timeInSeconds;

	                minutes = seconds / 60;

	                seconds = seconds % 60;
	                startpause = System.currentTimeMillis();
	                time = " " + minutes + " : " + seconds;

	            } else if (flgPause) {
	                endpause = System.currentTimeMillis();

	                pauseTime += (endpause - startpause);
	                startpause = System.currentTimeMillis();

	            }

	        }
			
			/**
			 * Reloads the stored slots for this difficulty in order and stops at the first slot
			 * whose stored per-word time is worse than this game's. With stored values 12.5, 20
			 * and then empty, a time of 15 ranks at slot 1. If all ten slots are better, no name
			 * is asked for.
			 */
			void saving() {
	            int i;
	            boolean gotRank = false;

	            for (i = 0; i < mTimePerWord.length; i++) {
	                mTimePerWord[i] = Float.POSITIVE_INFINITY;
	            }
	            for (i = 0; i < mTimePerWord.length; i++) {
	                mTimePerWord[i] = mypref.getFloat("highScore" + mDifficulty.difficulty + i, Float.POSITIVE_INFINITY);
	                // Compares seconds per scored word, e.g. 80 seconds over 8 words gives 10.
	                // Empty slots hold infinity, so they always match.
	                if ((finalTime / (mDifficulty.WORDS_TO_FIND - mDifficulty.HIDDEN_WORDS)) < mTimePerWord[i]) {
	                    gotRank = true;
	                    break;
	                }
	            }
	            Log.d("RANK", "Current score " + (finalTime / (mDifficulty.WORDS_TO_FIND  - mDifficulty.HIDDEN_WORDS)) );

	            if (gotRank) {
	                mRank = i;
	                showDialog(DIALOG_ASK_NAME_ID);
	            } else {
	                showDialog(DIALOG_NEXTLEVEL_ID);
	            }
	            
	        }
	
		}

		/**
		 * Left empty, so a managed dialog keeps the text and state it had when it was first
		 * created.
		 */
		protected void onPrepareDialog(int id, Dialog dialog) {

		};

		/**
		 * Filled by the win handling in GameView.onTouchEvent and read by the next-level dialog.
		 */
		float score;
		float timeBonus;
		float totalScore;
		int timeInSeconds;
		
		/**
		 * Builds the dialog for a given id. The Activity calls this once per id and caches the
		 * result, so values read here, such as yesNoMessage or the score text, are fixed at first
		 * creation. Unknown ids return null.
		 */
		protected Dialog onCreateDialog(int id) {
			Dialog dialog = null;
			Context mContext = getApplicationContext();
			switch (id) {

			// The pause menu: a main-menu button that opens a yes/no confirmation, plus two
			// buttons added in code for sound toggle and resume. Closing it by any route clears
			// flgPause.
			case DIALOG_PAUSED_ID:
				dialog = new Dialog(this);
				dialog.setCancelable(false);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialogthemed);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				
				final View layout = dialog.findViewById(R.id.dialog2button);
				
				layout.setBackgroundResource(R.drawable.bgdialog);
				LinearLayout layoutButton = (LinearLayout)layout.findViewById(R.id.layoutbutton);
				
				ImageView imageView1 = (ImageView)layout.findViewById(R.id.imageview1);
				imageView1.setBackgroundResource(R.drawable.gamepaused);
				
				TextView textView1 = (TextView)layout.findViewById(R.id.textview1);
				textView1.setVisibility(View.GONE);
				
				Button button1 = (Button)layout.findViewById(R.id.button1);
				button1.setBackgroundResource(R.drawable.mainmenu);
				
				button1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// These texts are only picked up if the yes/no dialog has not been created
						// yet, because its view is built once.
						yesNoMessage = "Are you sure? Current Game will be lost.";
						yesNoPositiveText = "Yes";
						yesNoNegativeText = "No";
						showDialog(DIALOG_YES_NO_ID);
						StartActivity.SecondTimeMainMenu = true;

					}
				});
				
				// The icon shows the action a press would take: sound on shows "sounds off". Each
				// press flips the global flag and swaps the icon.
				Button button = new Button(getApplicationContext());
				layoutButton.addView(button, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				if(StartActivity.SoundOn)
				{
					button.setBackgroundResource(R.drawable.soundsoff);
				}
				else
				{
					button.setBackgroundResource(R.drawable.soundson);
				}
				
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						StartActivity.SoundOn = !StartActivity.SoundOn;
						if(StartActivity.SoundOn)
						{
							v.setBackgroundResource(R.drawable.soundsoff);
						}
						else
						{
							v.setBackgroundResource(R.drawable.soundson);
						}

					}
				});

				button = new Button(getApplicationContext());
				layoutButton.addView(button,LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				button.setBackgroundResource(R.drawable.resume);
				button.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						
						flgPause = false;
						dismissDialog(DIALOG_PAUSED_ID);
					}

				});
				
				dialog.setOnDismissListener(new OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						flgPause = false;
					}
				});

				break;

			// Win dialog. The score text is computed when the dialog is created, after
			// onTouchEvent has set score and timeBonus; "play next" relaunches with the play
			// counter increased by one.
			case DIALOG_NEXTLEVEL_ID:
				dialog = new Dialog(this);
				dialog.setCancelable(false);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialogthemed);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				
				final View layout1 = dialog.findViewById(R.id.dialog2button);
				
				layout1.setBackgroundResource(R.drawable.bgdialog);
				final LinearLayout layoutButton1 = (LinearLayout)layout1.findViewById(R.id.layoutbutton);
				
				ImageView imageView11 = (ImageView)layout1.findViewById(R.id.imageview1);
				imageView11.setBackgroundResource(R.drawable.levelcleared);
				
				TextView textView11 = (TextView)layout1.findViewById(R.id.textview1);
				String s3 = (" " + (int)finalTime / 60 + " : " + (int)finalTime % 60 + " ");
				// Adds the truncated score and the bonus; for example 1000 + 951 gives 1951.0. For
				// a hinted game all three values are 0.
				totalScore = (int)score + timeBonus;
				String finishText = " Your Score = "+ totalScore;
				textView11.setText(finishText);
				if (mGameView.mBoard.mHint.hintsUsed>0) {
					textView11.setText(finishText+"\nYour score will not be added in the score board, because hints were used.");
				}
				else if(mDifficulty.difficulty == 3 && mGameView.mBoard.mGrid.mHiddenWordsFound > 0 )
				{
					finishText = " Your Score \t    \t\t\t= " + score + "\n Hidden Word Bonus \t= " + timeBonus + "\n Total Score \t    \t\t   = " + totalScore;
					textView11.setText(finishText);
				}
					
				
				Button button11 = (Button)layout1.findViewById(R.id.button1);
				button11.setBackgroundResource(R.drawable.playnextbutton);
				
				// The intent carries GRID_SIZE as "size". Finishing right after startActivity
				// makes the new round replace this one rather than stack on top of it.
				button11.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Puzzle.this,Puzzle.class);
						intent.putExtra("size", mDifficulty.GRID_SIZE);
						intent.putExtra("difficulty", mDifficulty.difficulty);
						intent.putExtra("playCounter", mContinuousPlayCounter+1);
						intent.putExtra("isRe", true);
						
						startActivity(intent);
						finish();
						// Any exception from dismissing here is swallowed, so the click handler
						// still completes after finish().
						try {
							dismissDialog(DIALOG_NEXTLEVEL_ID);
						} catch (Exception e) {
						}
					}
				});
				
				Button button12 = new Button(getApplicationContext());
				button12.setBackgroundResource(R.drawable.mainmenu);
				layoutButton1.addView(button12, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				button12.setOnClickListener(new View.OnClickListener() {
					

					@Override
					public void onClick(View v) {
						try {
							dismissDialog(DIALOG_NEXTLEVEL_ID);
						} catch (Exception e) {
						}
						finish();
					}
				});

				break;

			// Restart confirmation. Yes relaunches at the same difficulty with the counter reset
			// to 0; No resumes the clock.
			case DIALOG_REFRESH_ID:
				dialog = new Dialog(this);
				dialog.setCancelable(false);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog2button);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
				final View layout2 = dialog.findViewById(R.id.dialog2button);
				
				layout2.setBackgroundResource(R.drawable.bgdialog);
				
				TextView textView2 = (TextView)layout2.findViewById(R.id.textview1);
				textView2.setText("Are you sure? Current game will be lost.");
				
				Button button2 = (Button)layout2.findViewById(R.id.button1);
				button2.setBackgroundResource(R.drawable.yes);
				button2.setText("");
				
				button2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Puzzle.this,Puzzle.class);
						intent.putExtra("size", mDifficulty.GRID_SIZE);
						intent.putExtra("difficulty", mDifficulty.difficulty);
						intent.putExtra("playCounter", 0);
						intent.putExtra("isRe", true);
						
						dismissDialog(DIALOG_REFRESH_ID);
						finish();
						startActivity(intent);
					}
				});

				button2 = (Button)layout2.findViewById(R.id.button2);
				button2.setBackgroundResource(R.drawable.no);
				button2.setText("");
				button2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						flgPause = false;
						dismissDialog(DIALOG_REFRESH_ID);
					}
				});
				
				
				dialog.setOnDismissListener(new OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						flgPause = false;						
					}
				});
				
				break;

			// Sets puzzleSize to 10, 8 or 5 and marks that a difficulty was chosen. Each button
			// dismisses the dialog and resumes the clock.
			case DIALOG_SELECT_DIFFICULTY_ID:

				AlertDialog.Builder selectDifficulty = new AlertDialog.Builder(
						this);
				selectDifficulty.setMessage("Select difficulty level.")
						.setCancelable(false).setPositiveButton("Hard",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										puzzleSize = 10;
										flgPause = false;
										difficultySelected = true;
										dialog.dismiss();
									}
								}).setNegativeButton("Medium",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										puzzleSize = 8;
										flgPause = false;
										difficultySelected = true;
										dialog.dismiss();
									}
								}).setNeutralButton("Easy",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										puzzleSize = 5;
										flgPause = false;
										difficultySelected = true;
										dialog.dismiss();
									}
								});
				dialog = selectDifficulty.create();
				break;
			// Confirms leaving to the menu. Yes closes the pause dialog too before finishing,
			// which relies on this being opened from the pause menu, because dismissDialog throws
			// for an id that was never shown.
			case DIALOG_YES_NO_ID:
				dialog = new Dialog(this);
				dialog.setCancelable(false);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog2button);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
				final View layout4 = dialog.findViewById(R.id.dialog2button);
				
				TextView textView4 = (TextView)layout4.findViewById(R.id.textview1);
				textView4.setText(yesNoMessage);
				
				Button button4 = (Button)layout4.findViewById(R.id.button1);
				button4.setText("");
				button4.setBackgroundResource(R.drawable.yes);
				
				button4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dismissDialog(DIALOG_PAUSED_ID);
						dismissDialog(DIALOG_YES_NO_ID);
						finish();
						
					}
				});
				
				button4 = (Button)layout4.findViewById(R.id.button2);
				button4.setText("");
				button4.setBackgroundResource(R.drawable.no);
				button4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dismissDialog(DIALOG_YES_NO_ID);
					}
				});
				
				
				dialog.setOnDismissListener(new OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
					}
				});
				break;	
			// Asks for a name for the high score, prefilled with "genius". A blank or
			// whitespace-only entry also becomes "genius".
			case DIALOG_ASK_NAME_ID:

				AlertDialog.Builder askName = new AlertDialog.Builder(this);
				final EditText input = new EditText(getApplicationContext());
				input.setText("genius");
				
				askName.setTitle("Congratulations")
						.setMessage("You got rank " + (mRank+1) + " in highscores.")
						.setView(input)
						.setCancelable(false)
						.setNeutralButton("Submit",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										String name = input.getText().toString();
										if (name.trim().length() == 0) {
											name = "genius";
										}
										mTopRankName = new String[10];
										int j;
										// shift the lower ranks down by one place
										for (j = mTimePerWord.length - 1; j > mRank; j--) {
											// Slots from mRank+1 to 9 take the stored values of
											// the slot above; for example, with mRank 1, slot 9
											// gets stored slot 8, down to slot 2 getting stored
											// slot 1. Slot 9's old entry is dropped.
											mTimePerWord[j] = mypref.getFloat("highScore" + mDifficulty.difficulty + (j - 1), Float.POSITIVE_INFINITY);
											mTopRankName[j] = mypref.getString("highScore" + mDifficulty.difficulty + "Name" + (j - 1), "genius");
										}
										// Slots below mRank still hold the values saving() loaded,
										// but only slots from mRank upward are written back.
										mTimePerWord[mRank] = finalTime / (mDifficulty.WORDS_TO_FIND - mDifficulty.HIDDEN_WORDS);
										mTopRankName[mRank] = name;
										// Writing stops at the first empty (infinite) slot, so
										// empty slots are never stored and stay at their default.
										for (j = mRank; j < mTimePerWord.length && mTimePerWord[j] != Float.POSITIVE_INFINITY; j++) {
											myprefedit.putFloat("highScore" + mDifficulty.difficulty + j, mTimePerWord[j]);
											myprefedit.putString("highScore" + mDifficulty.difficulty + "Name" + j, mTopRankName[j]);
										}
										myprefedit.commit();
										showDialog(DIALOG_NEXTLEVEL_ID);
									}
								});
				
				dialog = askName.create();
				break;
			// Rate prompt. Each button stores the matching rate state; "Not now" stores NOT_RATED,
			// so the prompt can come back at the next fifth play.
			case DIALOG_RATE_APP_ID:

				AlertDialog.Builder rateApp = new AlertDialog.Builder(this);
				rateApp.setMessage("If you like this app you can rate it.")
						.setCancelable(false)
						.setPositiveButton("Rate it",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										myprefedit.putInt("rateApp", mypref.getInt("RATED", 0));
										myprefedit.commit();
										// A market: URI for this package, opened with ACTION_VIEW
										// so a store app can handle it.
										String url = "market://details?id="+ getPackageName();
										Intent i = new Intent(Intent.ACTION_VIEW);
										i.setData(Uri.parse(url));
										startActivity(i);
										
										dialog.dismiss();
									}
								})
						.setNeutralButton("Not now",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										myprefedit.putInt("rateApp", mypref.getInt("NOT_RATED", 0));
										myprefedit.commit();
										flgPause = false;
										dialog.dismiss();
									}
								})
						.setNegativeButton("Don't ask again",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										myprefedit.putInt("rateApp", mypref.getInt("DONT_SHOW_RATE", 0));
										myprefedit.commit();
										flgPause = false;
										dialog.dismiss();
									}
								});

				dialog = rateApp.create();
				// Dismissal hands over to the hint-info dialog on a first round, unless that
				// dialog has been opted out.
				dialog.setOnDismissListener(new OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						flgPause = false;
						if (!mypref.getBoolean("puzzleCheckDontShowHintInfo", false) && !isRe) {
							flgPause = true;
							showDialog(DIALOG_HINT_INFO_ID);
						}
					}
				});
				break;
												
			// Introduces hints. The opt-out is saved only when OK is pressed with the box ticked;
			// dismissal opens the hidden-word dialog for difficulty 3.
			case DIALOG_HINT_INFO_ID:
				dialog = new Dialog(this);
				dialog.setCancelable(false);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.hintinfodialog);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				
				CheckBox checkbox = (CheckBox)dialog.findViewById(R.id.check);
				checkbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						checkDontShowHintInfo = isChecked;
					}
				});
				
				Button okButton = (Button)dialog.findViewById(R.id.button);
				okButton.setText("");
				okButton.setBackgroundResource(R.drawable.ok);
				
				okButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (checkDontShowHintInfo) {
							myprefedit.putBoolean("puzzleCheckDontShowHintInfo", true);
							myprefedit.commit();
						}
						dismissDialog(DIALOG_HINT_INFO_ID);
						
					}
				});
				
				
				// flgPause is lowered and then raised again for difficulty 3, so the clock stays
				// paused until the hidden-word dialog closes too.
				dialog.setOnDismissListener(new OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						flgPause = false;
						if (mDifficulty.difficulty == 3) {
							flgPause = true;
							showDialog(DIALOG_HIDDEN_WORD_ID);
						}
					}
				});
				
				break;
			// Explains the hidden country bonus, reusing the themed layout with its image hidden;
			// dismissal resumes the clock.
			case DIALOG_HIDDEN_WORD_ID:
				dialog = new Dialog(this);
				dialog.setCancelable(false);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialogthemed);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				
				final View layout9 = dialog.findViewById(R.id.dialog2button);
				
				layout9.setBackgroundResource(R.drawable.bgdialog);
				LinearLayout layoutButton9 = (LinearLayout)layout9.findViewById(R.id.layoutbutton);
				
				ImageView imageView9 = (ImageView)layout9.findViewById(R.id.imageview1);
				imageView9.setBackgroundResource(R.drawable.gamepaused);
				imageView9.setVisibility(View.GONE);
				
				TextView textView9 = (TextView)layout9.findViewById(R.id.textview1);
				textView9.setText("Find hidden word to get extra bonus.\nHINT: Hidden word is a country name.");
				
				Button button9 = (Button)layout9.findViewById(R.id.button1);
				button9.setBackgroundResource(R.drawable.ok);
				
				button9.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dismissDialog(DIALOG_HIDDEN_WORD_ID);
					}
				});
				
				dialog.setOnDismissListener(new OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						flgPause = false;				
					}
				});

				
				break;
				
				
				// Warns that hints cancel scoring. It is shown without raising flgPause, but its
				// dismissal still lowers it.
				case DIALOG_HINT_HELP_ID:
			    	dialog = new Dialog(this);
					dialog.setCancelable(false);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.hinthelp);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					
					final View layout11 = dialog.findViewById(R.id.dialog2button);
					
					layout11.setBackgroundResource(R.drawable.bgwarning);
					LinearLayout layoutButton11 = (LinearLayout)layout11.findViewById(R.id.layoutbutton);
					
					TextView textViewHelp = (TextView)layout11.findViewById(R.id.textview1);
					textViewHelp.setText("Alert:Your Score Will Not Be Calculated\nIf Hints Are Used During GamePlay.");
					
					Button buttonHelp = (Button)layout11.findViewById(R.id.button1);
					buttonHelp.setBackgroundResource(R.drawable.ok);
					
					buttonHelp.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dismissDialog(DIALOG_HINT_HELP_ID);
						}
					});
					
					// The preference is written on every tap: ticked stores showHintHelp = false,
					// so onCreate stops showing this dialog; unticked stores true.
					CheckBox cb = (CheckBox) layout11.findViewById(R.id.checkbox1);
					cb.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (((CheckBox) v).isChecked()) {
								((CheckBox) v).setChecked(true);
								myprefedit.putBoolean("showHintHelp", false).commit();
							}
							else {
								((CheckBox) v).setChecked(false);
								myprefedit.putBoolean("showHintHelp", true).commit();
							}
						}
					});
					
					dialog.setOnDismissListener(new OnDismissListener() {
						
						@Override
						public void onDismiss(DialogInterface dialog) {
							flgPause = false;				
						}
					});
					
					
				break;
			}

			return dialog;
		}

		/**
		 * Back opens the pause menu instead of leaving; leaving goes through the menu's yes/no
		 * confirmation.
		 */
		@Override
		public void onBackPressed() {
			flgPause = true;
			showDialog(DIALOG_PAUSED_ID);
		}

		/**
		 * Raises the pause before the activity is hidden, so time spent away does not count toward
		 * the clock.
		 */
		@Override
		protected void onPause() {

			pauseFlagBeforeOnPause = flgPause;
			flgPause = true;
			TenlogixAds.onPause(this);
			super.onPause();
			
		}

		@Override
		protected void onResume() {

			// Only a game that was running before onPause is resumed. timeCalc runs while flgPause
			// is still true, so the time spent away goes into pauseTime before the clock restarts.
			if (!pauseFlagBeforeOnPause) {
				mGameView.timeCalc();
				flgPause = false;
				TenlogixAds.onResume(this);
			}
			super.onResume();
		}
		/**
		 * Starts the ad helper for this screen, using the "Puzzle" placement name.
		 */
		@Override
		public void onStart() {
			super.onStart();

			TenlogixAds.onCreate(this, null,  AdPlace, null);
			
		}


		/**
		 * Render loop for GameView: it repeatedly locks the surface, updates, draws and posts
		 * until setRunning(false).
		 */
		public class GameThread extends Thread {

			private GameView gameView;
			/**
			 * Volatile so that setRunning(false), called from the UI thread in surfaceDestroyed,
			 * is seen by the loop without further locking.
			 */
			private volatile boolean mRun;
			private SurfaceHolder mySurfaceHolder;

			public GameThread(GameView gView) {
				gameView = gView;
				mySurfaceHolder = gameView.getHolder();
				mRun = false;
			}

			public void setRunning(boolean tRun) {
				mRun = tRun;
			}

			@Override
			public void run() {

				while (mRun) {
					Canvas c = mySurfaceHolder.lockCanvas();
					// lockCanvas returns null when the surface is not ready; the loop then skips
					// that frame and tries again.
					if (c != null) {
						gameView.updateField();
						// Drawing errors are swallowed so that the canvas is still posted and the
						// loop keeps running.
						try {
							gameView.doDraw(c);
						} catch (Exception e) {
						}
						
						
						mySurfaceHolder.unlockCanvasAndPost(c);
					}
				}
				// GameThread is built without a Runnable, so Thread.run has nothing to do here.
				super.run();
			}
		}
		
		
	}
