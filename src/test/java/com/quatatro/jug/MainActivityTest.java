/*
 * Robolectric tests that drive MainActivity through SceneTestBase. They check the start screen and
 * its 1000 coins, the back key finishing the activity, and a title tap that reads a saved high
 * score and swaps the title for the game sprites.
 */
package com.quatatro.jug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.KeyEvent;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends SceneTestBase {
	@Test
	public void launchShowsTitleOverReelsWithThousandCoins() throws Exception {
		launch();
		assertTrue(attached("top"));
		assertTrue(attached("reel00"));
		assertTrue(attached("reel20"));
		assertEquals("1000", ((Text) field("coinText")).getText().toString());
	}

	@Test
	public void backKeyLeavesTheGame() {
		launch();
		// Both down and up are sent, because Android's Activity handles the back key on the up
		// event once the down event has started tracking it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void titleTapLoadsHighScoreAndGameSprites() throws Exception {
		// Written before launch, so onCreateResources opens preferences that already hold 321.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("highscore", 321).commit();
		launch();
		tap(240, 400);
		// 0.3 s is about 18 frames of the 16 ms update, more than the eleven frames within which a
		// second tap is not counted.
		idle(0.3);
		tap(240, 600);
		idle(1);
		assertEquals(3, scene.state);
		assertEquals(321, scene.high);
		assertTrue(attached("mov"));
		assertFalse(attached("waitbar"));
		assertFalse(attached("top"));
	}
}
