package com.quatatro.jug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.andengine.entity.text.Text;
import org.junit.Test;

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
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
