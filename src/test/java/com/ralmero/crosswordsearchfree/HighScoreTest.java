/*
 * Checks the score board screen end to end. It seeds the score preferences with a saved mode and
 * three entries, presses the menu's score board button, builds the score activity from the intent
 * that button starts, and then reads the ten rank rows.
 */
package com.ralmero.crosswordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	@Before
	public void setUp() {
		// Gives each media source a 100 ms length and no preparation delay, so the sounds the
		// activities create can be prepared under the test runner.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/**
	 * Row rank, then column 0 for the rank label, 1 for the name and 2 for the time.
	 */
	static String cell(LinearLayout rows, int rank, int column) {
		return ((TextView) ((ViewGroup) rows.getChildAt(rank)).getChildAt(column)).getText().toString();
	}

	@Test
	public void theSavedModesTopTenIsShownWithEmptyRanksBlank() {
		// Keys are highScore plus mode plus rank, and highScore plus mode plus Name plus rank. The
		// mode 0 entry at rank 2 must not appear, because the saved mode is 1.
		RuntimeEnvironment.getApplication().getSharedPreferences("PuzzleScore", 0).edit()
				.putInt("difficulty", 1)
				.putFloat("highScore10", 2.5f).putString("highScore1Name0", "ann")
				.putFloat("highScore11", 3.25f).putString("highScore1Name1", "bob")
				.putFloat("highScore02", 1f).putString("highScore0Name2", "eve").commit();
		StartActivity menu = MainMenuTest.menu();
		menu.findViewById(R.id.buttonscoreboard).performClick();
		Intent scores = shadowOf(menu).getNextStartedActivity();
		HighScore screen = Robolectric.buildActivity(HighScore.class, scores).setup().get();

		assertEquals("Medium", ((TextView) screen.findViewById(R.id.modeSelectedTxt)).getText().toString());
		LinearLayout rows = (LinearLayout) screen.findViewById(R.id.linearLayout);
		assertEquals(10, rows.getChildCount());
		assertEquals("1.", cell(rows, 0, 0));
		assertEquals("ann", cell(rows, 0, 1));
		assertEquals("2.5", cell(rows, 0, 2));
		assertEquals("bob", cell(rows, 1, 1));
		assertEquals("3.25", cell(rows, 1, 2));
		// Ranks with no stored entry still get a row, with an empty name and time.
		assertEquals("", cell(rows, 2, 1));
		assertEquals("", cell(rows, 2, 2));
		assertEquals("10.", cell(rows, 9, 0));
	}
}
