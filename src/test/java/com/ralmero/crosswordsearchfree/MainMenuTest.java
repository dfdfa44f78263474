/*
 * Drives the main menu under the test runner: the first-run intro, the mode chooser and the code
 * it saves, the play button's hand-off to the puzzle, the store, exit and back paths, and the
 * promotion dialog shown after a game. The saved mode lives in the PuzzleScore preferences, so it
 * carries across menus built in one test. StartActivity keeps SoundOn and atHomeAfterPlaying in
 * static fields, which is why setUp resets them. The menu() helper is also used by the other test
 * classes.
 */
package com.ralmero.crosswordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	SharedPreferences score;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Static fields outlive each activity, so every test starts with sound on and without the
		// after-play state.
		StartActivity.SoundOn = true;
		StartActivity.atHomeAfterPlaying = false;
		score = RuntimeEnvironment.getApplication().getSharedPreferences("PuzzleScore", 0);
	}

	static StartActivity menu() {
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	@Test
	public void theFirstRunShowsTheIntroAndPlayWaitsForAMode() {
		StartActivity menu = menu();
		// With no saved mode, the intro dialog is the latest one shown.
		Dialog intro = ShadowDialog.getLatestDialog();
		assertTrue(intro.isShowing());
		intro.findViewById(R.id.button1).performClick();
		PuzzleTest.idle();
		assertFalse(intro.isShowing());
		// Dismissing the intro stores -1. The default of 100 would show if nothing had been
		// stored.
		assertEquals(-1, score.getInt("difficulty", 100));

		menu.findViewById(R.id.buttonplay).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("First set mode"));
		// Until a real mode is saved, Play only shows the toast and starts nothing.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void aChosenModeIsSavedKeptAndPlayed() {
		score.edit().putInt("difficulty", -1).commit();
		StartActivity menu = menu();
		menu.findViewById(R.id.buttonmodes).performClick();
		AlertDialog modes = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = modes.getListView();
		// List positions differ from difficulty codes: position 3 is Hard, and choosing it saves
		// code 2.
		String[] names = { "KIDS", "Easy", "Medium", "Hard", "Professional" };
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], list.getAdapter().getItem(i).toString());
		shadowOf(modes).clickOnItem(3);
		assertEquals(2, score.getInt("difficulty", 100));

		// Reset so that the null check below proves no intro appears once a mode is saved.
		ShadowDialog.reset();
		StartActivity again = menu();
		assertNull(ShadowDialog.getLatestDialog());
		again.findViewById(R.id.buttonplay).performClick();
		Intent play = shadowOf(again).getNextStartedActivity();
		assertEquals(Puzzle.class.getName(), play.getComponent().getClassName());
		assertEquals(2, play.getIntExtra("difficulty", -1));
		// The intent carries the mode code and the grid side, which is 10 for Hard.
		assertEquals(10, play.getIntExtra("size", 0));
	}

	@Test
	public void storeLinksOpenAndExitAndBackCloseTheApp() {
		score.edit().putInt("difficulty", 0).commit();
		StartActivity menu = menu();
		menu.findViewById(R.id.buttonremoveads).performClick();
		assertEquals("market://details?id=com.ralmero.crosswordsearchpro",
				shadowOf(menu).getNextStartedActivity().getData().toString());
		menu.findViewById(R.id.buttonrateus).performClick();
		assertEquals("market://details?id=" + menu.getPackageName(),
				shadowOf(menu).getNextStartedActivity().getData().toString());
		// More apps starts no activity here; it only raises AdsCount by one, from 2 to 3.
		score.edit().putInt("AdsCount", 2).commit();
		menu.findViewById(R.id.buttonmoreapps).performClick();
		assertEquals(3, score.getInt("AdsCount", 0));
		assertNull(shadowOf(menu).getNextStartedActivity());

		StartActivity.SoundOn = false;
		menu.findViewById(R.id.exit).performClick();
		assertTrue(menu.isFinishing());

		StartActivity other = menu();
		// Back on a fresh menu finishes it at once, with no confirmation dialog waiting.
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
	}

	@Test
	public void rateUsSavesTheRatedStateSoTheFifthPlayDoesNotAsk() {
		score.edit().putInt("difficulty", 0).commit();
		// Pressing Rate us stores the rated state, so the fifth play opens no alert dialog. In
		// PuzzleTest, the fifth play does open the rate prompt when nothing is saved.
		menu().findViewById(R.id.buttonrateus).performClick();
		PuzzleTest.start(PuzzleTest.game(0, 5, true));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void afterPlayingThePromoShowsUnlessTheCompanionIsInstalled() {
		score.edit().putInt("difficulty", 0).commit();
		// The flag marks a return from a game, and the menu then shows the promotion dialog.
		StartActivity.atHomeAfterPlaying = true;
		StartActivity menu = menu();
		Dialog promo = ShadowDialog.getLatestDialog();
		// Try it closes the dialog and starts the store page for the companion game.
		promo.findViewById(R.id.tryItBtn).performClick();
		assertFalse(promo.isShowing());
		assertEquals("market://details?id=com.ralmero.dessertdashfree",
				shadowOf(menu).getNextStartedActivity().getData().toString());

		StartActivity.atHomeAfterPlaying = true;
		menu();
		promo = ShadowDialog.getLatestDialog();
		// Later closes the dialog. The next menu is built without setting the flag again, and the
		// latest dialog is still this one, so no new dialog was shown.
		promo.findViewById(R.id.latter).performClick();
		assertFalse(promo.isShowing());
		menu();
		assertEquals(promo, ShadowDialog.getLatestDialog());

		// Registering a package with the companion's name in the shadow package manager makes it
		// count as installed.
		PackageInfo companion = new PackageInfo();
		companion.packageName = "com.ralmero.dessertdashfree";
		companion.applicationInfo = new android.content.pm.ApplicationInfo();
		companion.applicationInfo.packageName = companion.packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(companion);
		StartActivity.atHomeAfterPlaying = true;
		// Reset so that the null check shows an installed companion suppresses the promotion, even
		// with the flag set.
		ShadowDialog.reset();
		menu();
		assertNull(ShadowDialog.getLatestDialog());
		// The menu also records the install as true under the shared key in the FileLog
		// preferences.
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("FileLog", 0)
				.getBoolean(StartActivity.SHARED_PREF_KEY_DESERT_DASH_INSTALLED, false));
	}
}
