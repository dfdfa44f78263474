/*
 * Exercises the puzzle activity end to end. The helpers build a mode's launch intent, start the
 * activity, and turn grid boxes or screen percentages into touches on the game view, so words are
 * dragged as a player would drag them. The tests cover how each mode builds its board (side, word
 * count, spelling, allowed directions, hidden words, vocabulary sources) and the saved vocabulary
 * position. They also cover placement edge cases, finding words, winning and ranking, hints,
 * pause, restart, the help dialogs and the rate prompt. The helpers read package-visible fields of
 * the game view, board, grid and level, so they need an activity that start() has fully set up.
 */
package com.ralmero.crosswordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

	/**
	 * These are the same codes as the difficulty extra and Difficulty.setDifficulty.
	 */
	static final int EASY = 0, MEDIUM = 1, HARD = 2, PROFESSIONAL = 3, KIDS = 4;

	SharedPreferences score;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// SoundOn is static and findAll turns it off, so every test starts with it on again.
		StartActivity.SoundOn = true;
		score = RuntimeEnvironment.getApplication().getSharedPreferences("PuzzleScore", 0);
	}

	/**
	 * Sends the extras a menu or restart would send: size 8 for Medium, 10 for Hard and
	 * Professional, and 5 otherwise, which matches the grid sides in Difficulty.
	 */
	static Intent game(int difficulty, int playCounter, boolean isRe) {
		return new Intent(RuntimeEnvironment.getApplication(), Puzzle.class)
				.putExtra("size", difficulty == MEDIUM ? 8 : difficulty == HARD || difficulty == PROFESSIONAL ? 10 : 5)
				.putExtra("difficulty", difficulty).putExtra("playCounter", playCounter).putExtra("isRe", isRe);
	}

	/**
	 * setup() runs create, start and resume, so the board exists by the time this returns.
	 */
	static Puzzle start(Intent intent) {
		return Robolectric.buildActivity(Puzzle.class, intent).setup().get();
	}

	static void touch(Puzzle p, int action, PointF at) {
		// The event goes straight to the game view's onTouchEvent in view pixels, with down and
		// event times of 0 and no meta state.
		p.mGameView.onTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0));
	}

	/**
	 * A drag is down at from, one move to to, then up at to. A tap is a drag of zero length.
	 */
	static void drag(Puzzle p, PointF from, PointF to) {
		touch(p, MotionEvent.ACTION_DOWN, from);
		touch(p, MotionEvent.ACTION_MOVE, to);
		touch(p, MotionEvent.ACTION_UP, to);
	}

	static void tap(Puzzle p, PointF at) {
		drag(p, at, at);
	}

	static PointF box(Puzzle p, float percentX, float percentY, int size) {
		// Turns percentages of the screen into pixels and adds half of size, the button's side, to
		// reach its centre. For example, 53% of a 480 pixel width with size 32 gives 254.4 + 16 =
		// 270.4.
		return new PointF(percentX / 100 * p.mScreenWidth + size / 2, percentY / 100 * p.mScreenHeight + size / 2);
	}

	/** Drags over word k of the list as generated, from its start (or its end) letter. */
	static void find(Puzzle p, int k, boolean backwards) {
		Grid g = p.mGameView.mBoard.mGrid;
		// The start and end point lists keep their order as words are found, while mStringsToFind
		// shrinks. So k must index a copy of the word list taken before any finding.
		PointF start = g.getBoxMidPoint(g.mStrToFindStartPoint.get(k));
		PointF end = g.getBoxMidPoint(g.mStrToFindEndPoint.get(k));
		drag(p, backwards ? end : start, backwards ? start : end);
	}

	static String spell(Grid g, Point s, Point e) {
		// Steps one box at a time by the sign of each difference, so all eight directions work.
		// For example, s (2,4) and e (4,2) give di 1 and dj -1 and visit (2,4), (3,3), (4,2). e
		// must lie on a row, a column or a 45 degree line from s, or the walk passes it by.
		int di = Integer.signum(e.x - s.x), dj = Integer.signum(e.y - s.y);
		StringBuilder word = new StringBuilder();
		for (int i = s.x, j = s.y; ; i += di, j += dj) {
			word.append(g.getBox(i, j).getText());
			if (i == e.x && j == e.y)
				return word.toString();
		}
	}

	/** Finds every visible word, with the sound off so the win does not wait on it. */
	static void findAll(Puzzle p, List<String> asGenerated) {
		StartActivity.SoundOn = false;
		Grid g = p.mGameView.mBoard.mGrid;
		for (int k = 0; k < asGenerated.size(); k++)
			if (g.mStringsToFind.contains(asGenerated.get(k)) && !g.mHiddenStringsToFind.contains(asGenerated.get(k)))
				find(p, k, false);
	}

	static List<String> words(Puzzle p) {
		// A copy is needed because finding a word removes it from the grid's list.
		return new ArrayList<String>(p.mGameView.mBoard.mGrid.mStringsToFind);
	}

	static Dialog shownWith(int viewId) {
		// Looks from the newest shown dialog backward for one that is still showing and contains
		// the view id, which tells dialogs apart by their layouts.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null)
				return shown.get(i);
		return null;
	}

	static void idle() {
		// Runs every task queued on the main looper so far.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Directions as (sign dx, sign dy) from start to end: the plain ones, then the harder ones.
	static final List<String> PLAIN = Arrays.asList("1,0", "0,1");
	/**
	 * These match the Difficulty direction tables: two directions for KIDS, three for Easy and six
	 * for Medium. Hard and Professional allow all eight, so the test does not check them.
	 */
	static final List<String> EASY_DIRECTIONS = Arrays.asList("1,0", "0,1", "1,1");
	static final List<String> MEDIUM_DIRECTIONS = Arrays.asList("1,0", "0,1", "1,1", "1,-1", "-1,0", "0,-1");

	static boolean dark(Bitmap b, int x, int y) {
		// Weighted luma under 100 of 255 counts as ink. For example, pure red gives 76.5 and is
		// ink, while white gives 255 and is not.
		int c = b.getPixel(x, y);
		return Color.red(c) * 0.3 + Color.green(c) * 0.59 + Color.blue(c) * 0.11 < 100;
	}

	/** The dark pixels on the light tile in the area, moved so the ink's top middle is at (13, 2). */
	static boolean[][] ink(Bitmap b, int left, int top, int right, int bottom) {
		// First finds the bounds of the light tile inside the area, then the bounds of the ink
		// inside that tile, then copies the ink into a 26 by 26 grid. The copy is shifted so the
		// ink's middle x lands on 13 and its top on 2; ink that falls outside the grid is dropped.
		// For example, ink spanning x 20 to 30 with its top at y 10 moves by -12 in x and -8 in y.
		// An area with no light pixel leaves l past r, so the result is all false.
		int l = right, r = left, t = bottom, u = top, minX = right, maxX = left, minY = bottom;
		for (int x = left; x < right; x++)
			for (int y = top; y < bottom; y++)
				if (!dark(b, x, y)) {
					l = Math.min(l, x); r = Math.max(r, x); t = Math.min(t, y); u = Math.max(u, y);
				}
		for (int x = l; x <= r; x++)
			for (int y = t; y <= u; y++)
				if (dark(b, x, y)) {
					minX = Math.min(minX, x); maxX = Math.max(maxX, x); minY = Math.min(minY, y);
				}
		boolean[][] moved = new boolean[26][26];
		for (int x = l; x <= r; x++)
			for (int y = t; y <= u; y++) {
				int mx = x + 13 - (minX + maxX) / 2, my = y + 2 - minY;
				if (dark(b, x, y) && mx >= 0 && mx < 26 && my >= 0 && my < 26)
					moved[mx][my] = true;
			}
		return moved;
	}

	/** Shared ink over all ink of the two, at the best of the shifts by up to one pixel. */
	static double overlap(boolean[][] a, boolean[][] b) {
		// Intersection over union, tried for each shift of b by -1, 0 or 1 in each axis. For
		// example, 40 shared of 50 inked gives 0.8. The outer ring is skipped so that b[x + dx]
		// stays inside 0 to 25. Two empty grids score 0 rather than dividing by zero.
		double best = 0;
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++) {
				int both = 0, either = 0;
				for (int x = 1; x < 25; x++)
					for (int y = 1; y < 25; y++) {
						both += a[x][y] && b[x + dx][y + dy] ? 1 : 0;
						either += a[x][y] || b[x + dx][y + dy] ? 1 : 0;
					}
				best = Math.max(best, (double) both / Math.max(either, 1));
			}
		return best;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void everyLetterOfADrawnBoardReads() {
		// Each letter written in the font of the tile art, Debian's DejaVu Sans Bold, is the key.
		Paint pen = new Paint();
		pen.setTypeface(Typeface.createFromFile("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"));
		// Each key letter is drawn at size 20, centred at x 24 on its baseline at y 31, on a white
		// 48 pixel square.
		pen.setTextSize(20);
		pen.setTextAlign(Paint.Align.CENTER);
		pen.setAntiAlias(true);
		boolean[][][] key = new boolean[26][][];
		for (int k = 0; k < 26; k++) {
			Bitmap letter = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(letter);
			c.drawColor(Color.WHITE);
			c.drawText(String.valueOf((char) ('A' + k)), 24, 31, pen);
			key[k] = ink(letter, 0, 0, 48, 48);
		}
		// KIDS has a side of 5 and HARD a side of 10, so both tile sizes are read.
		for (int mode : new int[] { KIDS, HARD }) {
			Puzzle p = start(game(mode, 0, false));
			Bitmap frame = Bitmap.createBitmap(p.mScreenWidth, p.mScreenHeight, Bitmap.Config.ARGB_8888);
			// One frame is drawn into an off-screen bitmap the size of the screen, so tile pixels
			// can be read back at box coordinates.
			p.mGameView.doDraw(new Canvas(frame));
			Grid g = p.mGameView.mBoard.mGrid;
			for (int i = 0; i < p.mGameView.mPuzzleSize; i++)
				for (int j = 0; j < p.mGameView.mPuzzleSize; j++) {
					Box box = g.getBox(i, j);
					// The area starts one pixel in from the box's left and top edges.
					boolean[][] tile = ink(frame, (int) box.getLeft() + 1, (int) box.getTop() + 1,
							(int) box.getRight(), (int) box.getBottom());
					int own = box.getText() - 'A';
					double score = overlap(tile, key[own]);
					// A tile must score above 0.6 against its own letter and score lower against
					// every other letter.
					assertTrue(box.getText() + " reads " + score, score > 0.6);
					for (int k = 0; k < 26; k++)
						assertTrue(box.getText() + " reads as " + (char) ('A' + k), k == own || overlap(tile, key[k]) < score);
				}
		}
	}

	@Test
	public void everyModeBuildsItsBoardFromItsWordsAndDirections() {
		// The expected grid sides by mode code, the same values game() sends.
		int[] sizes = { 5, 8, 10, 10, 5 };
		for (int mode = 0; mode < 5; mode++) {
			for (int round = 0; round < 3; round++) {
				// Round 0 starts with isRe false and rounds 1 and 2 with true, so each mode's
				// board is built three times.
				Puzzle p = start(game(mode, 0, round > 0));
				Difficulty d = p.mDifficulty;
				WSLevel level = p.mGameView.tLevel;
				Grid g = p.mGameView.mBoard.mGrid;
				assertEquals(sizes[mode], level.mNoOfBoxes);
				assertEquals(sizes[mode], level.mBoxLayout.length);
				assertEquals(d.WORDS_TO_FIND, g.mStringsToFind.size());
				for (int k = 0; k < g.mStringsToFind.size(); k++) {
					Point s = g.mStrToFindStartPoint.get(k), e = g.mStrToFindEndPoint.get(k);
					// Each word must read out on the board from its recorded start point to its
					// end point.
					assertEquals(g.mStringsToFind.get(k), spell(g, s, e));
					String direction = Integer.signum(e.x - s.x) + "," + Integer.signum(e.y - s.y);
					if (mode == KIDS)
						assertTrue(direction, PLAIN.contains(direction));
					else if (mode == EASY)
						assertTrue(direction, EASY_DIRECTIONS.contains(direction));
					else if (mode == MEDIUM)
						assertTrue(direction, MEDIUM_DIRECTIONS.contains(direction));
				}
				int hidden = mode == PROFESSIONAL ? 1 : 0;
				assertEquals(hidden, g.mHiddenStringsToFind.size());
				// The hint list holds indexes into mStringsToFind for the visible words only.
				assertEquals(d.WORDS_TO_FIND - hidden, p.mGameView.mBoard.mHint.indexStringsToFind.size());
				for (int index : p.mGameView.mBoard.mHint.indexStringsToFind)
					assertFalse(g.mHiddenStringsToFind.contains(g.mStringsToFind.get(index)));
				if (mode == PROFESSIONAL)
					assertTrue(level.mVocabularyHidden.contains(g.mHiddenStringsToFind.get(0)));
				// KIDS draws from the built-in lists alone; the other modes read assets/Vocabulary.txt too.
				assertEquals(mode != KIDS, level.mVocabularyAll.get(0).contains("OAK"));
				// Each word comes from the vocabulary list for its length, where index 0 holds
				// three-letter words, or else from the hidden list.
				for (String word : g.mStringsToFind)
					assertTrue(word, level.mVocabularyAll.get(word.length() - 3).contains(word)
							|| level.mVocabularyHidden.contains(word));
			}
		}
	}

	@Test
	public void theNextPuzzleMovesOnFromTheWordUsedLast() {
		SharedPreferences words = RuntimeEnvironment.getApplication().getSharedPreferences("Puzzle", 0);
		// These are the saved positions per word length in the Puzzle preferences.
		words.edit().putInt("vocabulary3", 10).putInt("vocabulary4", 20).putInt("vocabulary5", 5).commit();
		Puzzle p = start(game(KIDS, 0, false));
		for (String word : p.mGameView.mBoard.mGrid.mStringsToFind) {
			// Each word must come from the four entries just past its length's saved position. For
			// a three-letter word that means indexes 11 to 14.
			int saved = new int[] { 10, 20, 5 }[word.length() - 3];
			List<String> list = p.mGameView.tLevel.mVocabularyAll.get(word.length() - 3);
			assertTrue(word, list.subList(saved + 1, saved + 5).contains(word));
		}
		// Building the board moves at least one of the three-letter or four-letter positions
		// forward.
		assertTrue(words.getInt("vocabulary3", 0) > 10 || words.getInt("vocabulary4", 0) > 20);
	}

	@Test
	public void aWordIsPlacedWhenTheSavedIndexLiesPastItsCandidates() {
		Puzzle p = start(game(HARD, 0, true));
		WSLevel level = p.mGameView.tLevel;
		// The layout is replaced with a grid holding CAT at [0][0], [1][0] and [2][0], and CAT as
		// the only word.
		level.mTLayout = new char[10][10];
		level.mTLayout[0][0] = 'C';
		level.mTLayout[1][0] = 'A';
		level.mTLayout[2][0] = 'T';
		level.mStringsToFind = new ArrayList<String>(Arrays.asList("CAT"));
		// Three overlaps are tried first: the only candidate, CAT itself, is already in the grid.
		level.mOverlapSetting = new float[] { -1, -1, -1 };
		// The board cap of 3, with none used yet, leaves room for the overlaps asked for.
		level.mMaxAllowed = 3;
		level.mCurrentAllowed = 0;
		// A saved index of 1000 lies past the end of the three-letter list.
		Puzzle.myPref.edit().putInt("vocabulary3", 1000).commit();
		assertTrue(level.wordInGrid(3, 2));
		// The call succeeds and appends one more word after CAT.
		assertEquals(2, level.mStringsToFind.size());
	}

	@Test
	public void everyHiddenWordIsKeptAndFillsASpanOfItsLength() {
		Puzzle p = start(game(HARD, 0, true));
		WSLevel level = p.mGameView.tLevel;
		Grid g = p.mGameView.mBoard.mGrid;
		// A fresh word generation with two hidden words must keep both, and each must be spelled
		// on the board once copied to the grid.
		level.mHiddenWords = 2;
		level.generateWords(level.mLevelArray);
		g.copyWords();
		assertEquals(2, level.mHiddenStringToFind.size());
		for (String word : level.mHiddenStringToFind) {
			int k = level.mStringsToFind.indexOf(word);
			assertEquals(word, spell(g, level.mStrToFindStartPoint.get(k), level.mStrToFindEndPoint.get(k)));
		}

		// One overlap is tried first. Only BHUTAN, BRAZIL and BANGLADESH cross the B, and none
		// is four letters long, so the four letter IRAN is put with no overlap.
		level.mTLayout = new char[10][10];
		level.mTLayout[0][0] = 'B';
		level.mStringsToFind = new ArrayList<String>();
		level.mStrToFindStartPoint = new ArrayList<Point>();
		level.mStrToFindEndPoint = new ArrayList<Point>();
		// Placement state is reset: one hidden word is wanted and none has been placed.
		level.mHiddenWords = 1;
		level.mHiddenWordsPut = 0;
		level.hiddenChosen = 0;
		level.mOverlapSetting = new float[] { -1, -1, -1 };
		level.mMaxAllowed = 1;
		level.mCurrentAllowed = 0;
		assertTrue(level.wordInGrid(4, 2));
		assertEquals(Arrays.asList("IRAN"), level.mStringsToFind);
		g.copyWords();
		assertEquals("IRAN", spell(g, level.mStrToFindStartPoint.get(0), level.mStrToFindEndPoint.get(0)));

		// A campaign level with two hidden words keeps the first when the second is put.
		WSLevelCampaign campaign = new WSLevelCampaign();
		// The campaign level borrows the Hard level's difficulty and vocabulary and is set up as
		// if IRAQ, its first hidden word, were already placed.
		campaign.mDifficulty = level.mDifficulty;
		campaign.mVocIndexAll = level.mVocIndexAll;
		campaign.mVocabularyAll = level.mVocabularyAll;
		campaign.mNoOfBoxes = 10;
		campaign.mTLayout = new char[10][10];
		campaign.mBoxLayout = new char[10][10];
		campaign.mStringsToFind = new ArrayList<String>(Arrays.asList("IRAQ"));
		campaign.mStrToFindStartPoint = new ArrayList<Point>();
		campaign.mStrToFindEndPoint = new ArrayList<Point>();
		campaign.mHiddenStringToFind = new ArrayList<String>(Arrays.asList("IRAQ"));
		campaign.mOverlapSetting = new float[] { 1 };
		campaign.setLevel(26);
		campaign.mHiddenWords = 2;
		campaign.mHiddenWordsPut = 1;
		assertTrue(campaign.wordInGrid(4, 0));
		// Placing the second hidden word appends IRAN and keeps IRAQ first.
		assertEquals(Arrays.asList("IRAQ", "IRAN"), campaign.mHiddenStringToFind);
	}

	@Test
	public void aDragOverAWordEitherWayFindsItAndAWrongDragDoesNot() {
		Puzzle p = start(game(EASY, 0, false));
		Grid g = p.mGameView.mBoard.mGrid;
		List<String> words = new ArrayList<String>(g.mStringsToFind);

		// A drag from (0,0) to (1,2) runs along none of the eight directions, and a tap on a
		// word's first letter covers only one box, so neither finds a word.
		drag(p, g.getBoxMidPoint(0, 0), g.getBoxMidPoint(1, 2));
		PointF first = g.getBoxMidPoint(g.mStrToFindStartPoint.get(0));
		drag(p, first, first);
		assertEquals(words.size(), g.mStringsToFind.size());

		find(p, 0, false);
		// Word 0 is dragged from start to end and word 1 from end to start; both count.
		find(p, 1, true);
		assertFalse(g.mStringsToFind.contains(words.get(0)));
		assertFalse(g.mStringsToFind.contains(words.get(1)));
		assertEquals(words.size() - 2, g.mStringsToFind.size());
		// Two found words cannot win an Easy board, which has five.
		assertFalse(p.mGameView.mBoard.won());
	}

	@Test
	public void aWinInTheTopTenAsksForANameAndNextStartsTheNextPuzzle() {
		// Rank 0 of Easy holds a time of 1000 by old, so a new, lower time ranks first.
		score.edit().putFloat("highScore00", 1000f).putString("highScore0Name0", "old").commit();
		Puzzle p = start(game(EASY, 2, true));
		findAll(p, words(p));
		assertTrue(p.mGameView.mBoard.won());

		AlertDialog askName = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = (EditText) shadowOf(askName).getView();
		// A name of only spaces is saved as genius.
		name.setText("  ");
		askName.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals("genius", score.getString("highScore0Name0", null));
		// The new time takes rank 0, and the old entry moves to rank 1 with its name and time.
		assertTrue(score.getFloat("highScore00", 1000f) < 1000f);
		assertEquals("old", score.getString("highScore0Name1", null));
		assertEquals(1000f, score.getFloat("highScore01", 0), 0);

		// The cleared dialog is the one holding imageview1. Its first button starts the same mode
		// with playCounter raised from 2 to 3 and finishes this activity.
		Dialog cleared = shownWith(R.id.imageview1);
		assertTrue(((TextView) cleared.findViewById(R.id.textview1)).getText().toString().contains("Your Score"));
		cleared.findViewById(R.id.button1).performClick();
		Intent next = shadowOf(p).getNextStartedActivity();
		assertEquals(Puzzle.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("playCounter", 0));
		assertEquals(EASY, next.getIntExtra("difficulty", -1));
		assertTrue(p.isFinishing());
	}

	@Test
	public void aSlowerTimeThanTheTopTenIsNotRankedAndMenuGoesBack() {
		// Every KIDS rank, mode 4, holds a time no game can beat.
		for (int rank = 0; rank < 10; rank++)
			score.edit().putFloat("highScore4" + rank, 0.0001f).commit();
		Puzzle p = start(game(KIDS, 0, true));
		// Moving the start back by 100000 ms makes this game's time far longer.
		p.mGameView.start -= 100000;
		findAll(p, words(p));
		Dialog cleared = shownWith(R.id.imageview1);
		assertNotNull(cleared);
		assertNull(score.getString("highScore4Name0", null));
		((android.view.ViewGroup) cleared.findViewById(R.id.layoutbutton)).getChildAt(1).performClick();
		assertTrue(p.isFinishing());
	}

	@Test
	public void findingTheHiddenCountryAddsTheBonus() {
		StartActivity.SoundOn = false;
		Puzzle p = start(game(PROFESSIONAL, 0, true));
		// Professional has one hidden word, and the earlier start gives a long game.
		p.mGameView.start -= 100000;
		Grid g = p.mGameView.mBoard.mGrid;
		List<String> words = words(p);
		find(p, words.indexOf(g.mHiddenStringsToFind.get(0)), false);
		// Finding the hidden word raises mHiddenWordsFound to 1.
		assertEquals(1, g.mHiddenWordsFound);
		findAll(p, words);
		AlertDialog askName = ShadowAlertDialog.getLatestAlertDialog();
		askName.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		String text = ((TextView) shownWith(R.id.imageview1).findViewById(R.id.textview1)).getText().toString();
		assertTrue(text, text.contains("Hidden Word Bonus"));
		assertTrue(p.timeBonus > 0);
	}

	@Test
	public void aHintDrawsTheLineAndAGameWithHintsIsNotRanked() {
		Puzzle p = start(game(EASY, 0, true));
		Hint hint = p.mGameView.mBoard.mHint;
		// One hint is available.
		hint.hintsLeft = 1;
		// The first word of the hint list sits at 1% of the width and 75% of the height.
		tap(p, new PointF(p.mScreenWidth * 0.05f, p.mScreenHeight * 0.77f));
		assertEquals(0, hint.mHintIndex);
		// The hint button's centre: 53% across, 90% down, 32 pixels wide.
		tap(p, box(p, 53, 90, 32));
		assertEquals(1, hint.hintsUsed);
		// With no hint left, the button gives none.
		tap(p, box(p, 53, 90, 32));
		assertEquals(1, hint.hintsUsed);
		assertEquals(0, hint.hintsLeft);

		findAll(p, words(p));
		// No name is asked for, and Easy rank 0 stays absent, since the default of infinity comes
		// back, so a game that used a hint is not ranked.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		String text = ((TextView) shownWith(R.id.imageview1).findViewById(R.id.textview1)).getText().toString();
		assertTrue(text, text.contains("hints were used"));
		assertEquals(Float.POSITIVE_INFINITY, score.getFloat("highScore00", Float.POSITIVE_INFINITY), 0);
	}

	@Test
	public void pauseResumesTogglesSoundAndLeavesForTheMenuWhenSure() {
		Puzzle p = start(game(EASY, 0, true));
		// The pause button's centre: 68% across, 90% down, 40 pixels wide.
		tap(p, box(p, 68, 90, 40));
		Dialog paused = shownWith(R.id.layoutbutton);
		assertNotNull(paused);
		assertTrue(p.flgPause);
		// While paused, the time since the last tick goes into pauseTime, not onto the clock.
		p.mGameView.startpause -= 5000;
		p.mGameView.timeCalc();
		assertTrue(p.mGameView.pauseTime >= 5000);
		android.view.ViewGroup buttons = (android.view.ViewGroup) paused.findViewById(R.id.layoutbutton);
		// The second button turns sound off, and the third resumes once the queued work has run.
		buttons.getChildAt(1).performClick();
		assertFalse(StartActivity.SoundOn);
		buttons.getChildAt(2).performClick();
		idle();
		assertFalse(paused.isShowing());
		assertFalse(p.flgPause);

		// Back pauses again and shows the same dialog.
		p.onBackPressed();
		assertTrue(paused.isShowing());
		// The pause dialog's first button asks for confirmation, and the confirmation's first
		// button finishes the activity.
		paused.findViewById(R.id.button1).performClick();
		Dialog sure = shownWith(R.id.button2);
		assertTrue(((TextView) sure.findViewById(R.id.textview1)).getText().toString().startsWith("Are you sure?"));
		sure.findViewById(R.id.button1).performClick();
		assertTrue(p.isFinishing());
	}

	@Test
	public void restartAsksThenStartsTheSameModeAgainOrResumes() {
		Puzzle p = start(game(MEDIUM, 3, true));
		// The restart button's centre is at 83% across; pressing it pauses the game while it asks.
		tap(p, box(p, 83, 90, 40));
		Dialog sure = shownWith(R.id.button2);
		assertTrue(p.flgPause);
		// button2 declines, so the game resumes and nothing is started.
		sure.findViewById(R.id.button2).performClick();
		idle();
		assertFalse(p.flgPause);
		assertNull(shadowOf(p).getNextStartedActivity());

		tap(p, box(p, 83, 90, 40));
		// button1 confirms and restarts Medium with size 8 and isRe true.
		sure.findViewById(R.id.button1).performClick();
		Intent again = shadowOf(p).getNextStartedActivity();
		assertEquals(MEDIUM, again.getIntExtra("difficulty", -1));
		assertEquals(8, again.getIntExtra("size", 0));
		assertTrue(again.getBooleanExtra("isRe", false));
		assertTrue(p.isFinishing());
	}

	@Test
	public void theHintInfoAndHintHelpDialogsStopWhenTicked() {
		// A first Professional game shows the hint help dialog with checkbox1, then the hint info
		// dialog with check. Ticking each one saves its preference, and then a note about the
		// hidden country appears.
		start(game(PROFESSIONAL, 0, false));
		Dialog help = shownWith(R.id.checkbox1);
		help.findViewById(R.id.checkbox1).performClick();
		assertFalse(score.getBoolean("showHintHelp", true));
		help.findViewById(R.id.button1).performClick();
		Dialog info = shownWith(R.id.check);
		((CheckBox) info.findViewById(R.id.check)).setChecked(true);
		info.findViewById(R.id.button).performClick();
		idle();
		assertTrue(score.getBoolean("puzzleCheckDontShowHintInfo", false));
		Dialog note = shownWith(R.id.imageview1);
		assertTrue(((TextView) note.findViewById(R.id.textview1)).getText().toString().contains("country"));

		ShadowDialog.reset();
		// A later Easy game shows neither dialog.
		start(game(EASY, 0, false));
		assertNull(shownWith(R.id.check));
		assertNull(shownWith(R.id.checkbox1));
	}

	@Test
	public void theRatePromptComesAtTheFifthPlayAndSavesEachAnswer() {
		String[] answers = { "Rate it", "Not now", "Don't ask again" };
		int[] saved = { 1, 2, 0 };
		for (int a = 0; a < 3; a++) {
			// The preferences are cleared for each answer, so play 4 shows no prompt and play 5
			// does.
			score.edit().clear().commit();
			start(game(EASY, 4, true));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			Puzzle p = start(game(EASY, 5, true));
			AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
			// Rate it saves 1 and opens the store page, Not now saves 2, and Don't ask again saves
			// 0.
			int[] which = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE };
			Button answer = rate.getButton(which[a]);
			assertEquals(answers[a], answer.getText().toString());
			answer.performClick();
			idle();
			assertEquals(saved[a], score.getInt("rateApp", -1));
			Intent store = shadowOf(p).getNextStartedActivity();
			assertEquals(a == 0, store != null && store.getData().toString().startsWith("market://details"));
			// Reset so that the next round's null check sees only new dialogs.
			ShadowAlertDialog.reset();
		}
	}
}
