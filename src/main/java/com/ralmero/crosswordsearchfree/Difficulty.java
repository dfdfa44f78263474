package com.ralmero.crosswordsearchfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;

/**
 * The settings of one mode. Codes: 0 Easy, 1 Medium, 2 Hard, 3 Professional, 4 KIDS. The grid
 * side equals the longest word; every word has one size class, 'S', 'M' or 'L', hidden words
 * included. The direction tables are read as [difficulty][word number].
 */
public class Difficulty {

	private static final int MAX_WORDS = 16;

	private Context mContext;
	public int difficulty;
	public String NAME;
	public int GRID_SIZE;
	public int MAX_WORD_SIZE;
	public char[] WORDS_CATEGORY_BY_DIFFICULTY;
	public int WORDS_TO_FIND;
	public int HIDDEN_WORDS;
	/**
	 * Ascending cumulative chances of asking for 0, 1 and 2 overlapping letters; above the last
	 * one, 3 are asked for. MAX_OVERLAPS caps the overlaps on one board.
	 */
	public float[] OVERLAP_INFO;
	public int MAX_OVERLAPS;
	public float REPEAT_IN_EMPTY_PROBABILITY;
	public Bitmap BITMAP;

	// Arguments by difficulty code: 0 Easy, 1 Medium, 2 Hard, 3 Professional, 4 KIDS.
	public boolean[][] HorizontWordIsAllowed = allowed(true, true, true, true, true);
	public boolean[][] VerticalWordIsAllowed = allowed(true, true, true, true, true);
	public boolean[][] DiagonDnWordIsAllowed = allowed(true, true, true, true, false);
	public boolean[][] DiagonUpWordIsAllowed = allowed(false, true, true, true, false);
	public boolean[][] HorizRevWordIsAllowed = allowed(false, true, true, true, false);
	public boolean[][] VertiRevWordIsAllowed = allowed(false, true, true, true, false);
	public boolean[][] DiaDnRevWordIsAllowed = allowed(false, false, true, true, false);
	public boolean[][] DiaUpRevWordIsAllowed = allowed(false, false, true, true, false);

	public Difficulty(Context context) {
		mContext = context;
	}

	private static boolean[][] allowed(boolean... byDifficulty) {
		boolean[][] table = new boolean[byDifficulty.length][MAX_WORDS];
		for (int i = 0; i < byDifficulty.length; i++)
			Arrays.fill(table[i], byDifficulty[i]);
		return table;
	}

	private void set(int code, String name, int gridSize, String categories, int hiddenWords,
			float[] overlapInfo, int maxOverlaps, float repeatInEmpty, int bitmapId) {
		difficulty = code;
		NAME = name;
		GRID_SIZE = MAX_WORD_SIZE = gridSize;
		WORDS_CATEGORY_BY_DIFFICULTY = categories.toCharArray();
		WORDS_TO_FIND = categories.length();
		HIDDEN_WORDS = hiddenWords;
		OVERLAP_INFO = overlapInfo;
		MAX_OVERLAPS = maxOverlaps;
		REPEAT_IN_EMPTY_PROBABILITY = repeatInEmpty;
		unbindBitmap();
		BITMAP = BitmapFactory.decodeResource(mContext.getResources(), bitmapId);
	}

	public void setEasy() {
		set(0, "Easy", 5, "SSMML", 0, new float[] { 1, 1, 1 }, 0, 0.1f, R.drawable.modeeasy);
	}

	public void setMedium() {
		set(1, "Medium", 8, "SSMMMLL", 0, new float[] { 0.7f, 0.9f, 1 }, 2, 0.2f,
				R.drawable.modemedium);
	}

	public void setHard() {
		set(2, "Hard", 10, "SSSMMMMLLL", 0, new float[] { 0.5f, 0.8f, 0.95f }, 4, 0.3f,
				R.drawable.modehard);
	}

	public void setProfessional() {
		set(3, "Professional", 10, "MSSSMMMMLLLL", 1, new float[] { 0.4f, 0.7f, 0.9f }, 6, 0.4f,
				R.drawable.modeprofessional);
	}

	public void setKid() {
		set(4, "KIDS", 5, "SMML", 0, new float[] { 1, 1, 1 }, 0, 0, R.drawable.modekids);
	}

	/**
	 * An unknown code gives Easy, as in Puzzle.assignLevel.
	 */
	public void setDifficulty(int code) {
		switch (code) {
		case 1: setMedium(); break;
		case 2: setHard(); break;
		case 3: setProfessional(); break;
		case 4: setKid(); break;
		default: setEasy(); break;
		}
	}

	public void unbindBitmap() {
		if (BITMAP != null) {
			BITMAP.recycle();
			BITMAP = null;
		}
	}
}
