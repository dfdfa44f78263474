/*
 * Keeps the chosen board theme as an index into two parallel seven-entry tables, copying that
 * theme's background drawable id and hint word colour into public fields each time setTheme runs.
 * The letter image table does not change with the theme; index 0 is A and index 25 is Z.
 */
package com.ralmero.crosswordsearchfree;

import android.content.Context;
import android.graphics.Color;

/**
 * The seven board themes, 0 to 6: each has its own puzzle background and hint word colour. One set
 * of letter images, 'A' to 'Z', serves every theme.
 */
public class ThemeSelect {

	public int selectedTheme;
	public int puzzleBackgroundResourceId;
	public int hintWordTextColor;
	public int[] defaultLetterResourceId = {
			R.drawable.letter_a, R.drawable.letter_b, R.drawable.letter_c, R.drawable.letter_d,
			R.drawable.letter_e, R.drawable.letter_f, R.drawable.letter_g, R.drawable.letter_h,
			R.drawable.letter_i, R.drawable.letter_j, R.drawable.letter_k, R.drawable.letter_l,
			R.drawable.letter_m, R.drawable.letter_n, R.drawable.letter_o, R.drawable.letter_p,
			R.drawable.letter_q, R.drawable.letter_r, R.drawable.letter_s, R.drawable.letter_t,
			R.drawable.letter_u, R.drawable.letter_v, R.drawable.letter_w, R.drawable.letter_x,
			R.drawable.letter_y, R.drawable.letter_z
	};

	private static final int[] BACKGROUND = { R.drawable.puzzlebg1, R.drawable.puzzlebg2,
			R.drawable.puzzlebg3, R.drawable.puzzlebg4, R.drawable.puzzlebg5, R.drawable.puzzlebg6,
			R.drawable.puzzlebg7 };
	private static final int[] HINT_WORD_COLOR = { Color.WHITE, Color.YELLOW, Color.WHITE,
			Color.rgb(255, 204, 51), Color.WHITE, Color.rgb(255, 230, 180), Color.CYAN };

	/**
	 * The context is not kept. A new object starts on theme 6, the last entry in both tables.
	 */
	public ThemeSelect(Context context) {
		setTheme(6);
	}

	/**
	 * theme must be 0 to 6. Any other value makes the first array read throw after selectedTheme
	 * has already been set, so the background and colour fields keep the previous theme's values.
	 */
	public void setTheme(int theme) {
		selectedTheme = theme;
		puzzleBackgroundResourceId = BACKGROUND[theme];
		hintWordTextColor = HINT_WORD_COLOR[theme];
	}
}
