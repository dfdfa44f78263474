/*
 * Starts the launcher activity with a MAIN and LAUNCHER intent and checks that it starts the main
 * menu and finishes. It then builds the menu from that same intent and checks that each of the
 * eight buttons has text.
 */
package com.ralmero.crosswordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void mediaInfo() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@Test
	public void launcherStartsTheMainMenuAndFinishes() {
		// setup() drives create, start and resume, so a hand-off done in any of those callbacks
		// has already happened by the next line.
		Initializer initializer = Robolectric.buildActivity(Initializer.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		Intent next = shadowOf(initializer).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(initializer.isFinishing());

		StartActivity menu = Robolectric.buildActivity(StartActivity.class, next).setup().get();
		int[] buttons = { R.id.buttonplay, R.id.buttonmodes, R.id.buttonthemes, R.id.buttonscoreboard,
				R.id.buttonremoveads, R.id.buttonrateus, R.id.buttonmoreapps, R.id.exit };
		// Each id must resolve to a Button. A missing view fails through a null dereference, and
		// any other widget type fails through the cast.
		for (int id : buttons)
			assertNotNull(((Button) menu.findViewById(id)).getText());
	}
}
