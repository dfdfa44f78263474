/*
 * Tests the theme screen end to end under Robolectric: it opens the screen from the main menu,
 * picks a theme, then checks the tick mark, the saved "theme" value in the "PuzzleScore"
 * preferences and the extras passed to the puzzle. Each call to open builds a new Theme activity,
 * so ticks and play behaviour come from what is saved in preferences.
 */
package com.ralmero.crosswordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

	/**
	 * Index i holds button theme(i+1), so a saved theme value of 2 refers to theme3.
	 */
	static final int[] THEMES = { R.id.theme1, R.id.theme2, R.id.theme3, R.id.theme4, R.id.theme5,
			R.id.theme6, R.id.theme7 };

	SharedPreferences score;

	@Before
	public void setUp() {
		// Gives every media source a 100 ms length and no prepare delay, so the shadow media
		// player can play any sound the screens start.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		score = RuntimeEnvironment.getApplication().getSharedPreferences("PuzzleScore", 0);
	}

	/**
	 * Goes through the main menu's button rather than launching directly, checking that the
	 * started intent targets Theme.
	 */
	static Theme open() {
		StartActivity menu = MainMenuTest.menu();
		menu.findViewById(R.id.buttonthemes).performClick();
		Intent themes = shadowOf(menu).getNextStartedActivity();
		assertEquals(Theme.class.getName(), themes.getComponent().getClassName());
		return Robolectric.buildActivity(Theme.class, themes).setup().get();
	}

	static void assertTicked(Theme screen, int ticked) {
		for (int i = 0; i < THEMES.length; i++) {
			// Compound drawables come in left, top, right, bottom order, so index 2 is the tick on
			// the right.
			Object tick = ((Button) screen.findViewById(THEMES[i])).getCompoundDrawables()[2];
			if (i == ticked)
				assertNotNull(tick);
			else
				assertNull(tick);
		}
	}

	@Test
	public void aChosenThemeIsTickedSavedAndUsedByTheNextPuzzle() {
		Theme screen = open();
		// With nothing saved yet, the seventh button (index 6) is ticked.
		assertTicked(screen, 6);
		screen.findViewById(R.id.theme3).performClick();
		assertEquals(2, score.getInt("theme", -1));
		assertTicked(screen, 2);
		screen.findViewById(R.id.back).performClick();
		assertTrue(screen.isFinishing());

		screen = open();
		assertTicked(screen, 2);
		screen.findViewById(R.id.play).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("First set mode"));

		// commit writes synchronously, so the next open reads difficulty 1.
		score.edit().putInt("difficulty", 1).commit();
		screen = open();
		screen.findViewById(R.id.play).performClick();
		Intent play = shadowOf(screen).getNextStartedActivity();
		assertEquals(1, play.getIntExtra("difficulty", -1));
		assertEquals(8, play.getIntExtra("size", 0));
		assertTrue(screen.isFinishing());

		Puzzle puzzle = PuzzleTest.start(play);
		// Used as the reference: a puzzle on theme 2 must carry the same background and hint
		// colour.
		ThemeSelect third = new ThemeSelect(puzzle);
		third.setTheme(2);
		assertEquals(R.drawable.puzzlebg3, puzzle.mTheme.puzzleBackgroundResourceId);
		assertEquals(third.hintWordTextColor, puzzle.mGameView.mBoard.mHint.mTheme.hintWordTextColor);
		assertEquals(8, puzzle.mDifficulty.GRID_SIZE);
	}
}
