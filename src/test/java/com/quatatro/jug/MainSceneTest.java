/*
 * Plays MainScene through taps and waits to check its coin accounting, its tap spacing, the chance
 * button and the bonus sequences. Scene fields such as gr, bonus and at are set directly to reach
 * bonus cases without playing until they happen.
 */
package com.quatatro.jug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainSceneTest extends SceneTestBase {
	/**
	 * Result 5 pays 10, so with the 3-coin stake it nets 10 − 3 = +7, and a result not listed nets
	 * −3.
	 */
	private static int payout(int deme) {
		switch (deme) {
		case 5:
			return 10;
		case 3:
			return 5;
		case 2:
		case 4:
		case 6:
		case 9:
			return 3;
		default:
			return 0;
		}
	}

	/**
	 * Calls reelset(deme) with state set to 1, 2 and 3 and expects 0 each time, then leaves state
	 * at 3, the value it reads after a full game.
	 */
	private void assertReelsStandWhereResultAllows() throws Exception {
		for (int state = 1; state <= 3; state++) {
			scene.state = state;
			assertEquals("reel of state " + state + " for result " + scene.deme, 0, scene.reelset(scene.deme));
		}
		scene.state = 3;
	}

	@Test
	public void eachGameTakesThreeCoinsAndPaysItsResult() throws Exception {
		launchIntoGame();
		// Stops once bonus is nonzero, because the coin check below only uses payout for games
		// outside the bonus.
		for (int game = 0; game < 6 && scene.bonus == 0; game++) {
			int coin = scene.coin;
			playGame();
			assertEquals(coin - 3 + payout(scene.deme), scene.coin);
			assertReelsStandWhereResultAllows();
		}
	}

	@Test
	public void tapsWithinElevenFramesMoveStateOnce() {
		launchIntoGame();
		tap(240, 600);
		tap(240, 600);
		// Two taps with no time between them leave state at 0; after 0.3 s, about 18 frames, the
		// next tap moves it to 1.
		assertEquals(0, scene.state);
		idle(0.3);
		tap(240, 600);
		assertEquals(1, scene.state);
	}

	@Test
	public void chanceButtonMakesTheNextResultOne() {
		launchIntoGame();
		tap(380, 80);
		assertEquals(3, scene.state);
		playGame();
		assertEquals(1, scene.deme);
	}

	@Test
	public void bonusRunsItsSequenceThenTwentyTwoGamesAndSavesTheGain() throws Exception {
		launchIntoGame();
		// With gr forced to 1 this game starts the bonus sequence, which stops the reels on 20,
		// 19, 20 and leaves bonus at 3.
		scene.gr = 1;
		playGame();
		assertEquals(20, reel(0));
		assertEquals(19, reel(1));
		assertEquals(20, reel(2));
		assertEquals(3, scene.bonus);
		int best = 0;
		// Capped at 300 games, so a bonus that never ends fails the asserts below instead of
		// running on.
		for (int game = 0; game < 300 && scene.bonus != 0; game++) {
			playGame();
			assertEquals(3, scene.state);
			if (scene.bonus == 3) {
				// coin − getbuff is taken as the gain during bonus 3, and the largest one seen
				// must equal what was saved under highscore.
				best = Math.max(best, scene.coin - scene.getbuff);
			}
		}
		assertEquals(0, scene.bonus);
		assertEquals(22, scene.count);
		assertTrue(best > 0);
		assertEquals(best, MainActivity.sp.getInt("highscore", 0));
	}

	@Test
	public void artGamesAddGamesAndBonusFiveSequenceAddsFiveOrTen() throws Exception {
		launchIntoGame();
		// Forcing bonus 3 and at 1 makes the next game attach artmov.
		scene.bonus = 3;
		scene.at = 1;
		playGame();
		assertTrue(attached("artmov"));
		boolean nine = false;
		boolean five = false;
		for (int game = 0; game < 400 && !(nine && five); game++) {
			if (scene.at == 0) {
				scene.at = 1;
			}
			// The four taps are made here instead of with playGame, so a game that sets bonus to 5
			// is not waited out before count is read.
			tap(240, 600);
			idle(1.5);
			int count = scene.count;
			for (int i = 0; i < 3; i++) {
				tap(240, 600);
				idle(1.5);
			}
			if (scene.deme == 9) {
				nine = true;
				// For result 9, count grows by 1 when roll is over 40, by 2 when it is over 5 and
				// up to 40, and by 3 otherwise; roll 12 adds 2.
				assertEquals(count + (scene.roll > 40 ? 1 : scene.roll > 5 ? 2 : 3), scene.count);
			}
			if (scene.bonus == 5) {
				five = true;
				count = scene.count;
				waitForSequence();
				assertEquals(0, reel(0));
				assertEquals(19, reel(1));
				assertEquals(19, reel(2));
				int added = scene.count - count;
				// The bonus 5 sequence stops the reels on 0, 19, 19 and adds either 5 or 10 to
				// count.
				assertTrue("added " + added, added == 5 || added == 10);
			}
		}
		assertTrue(nine && five);
	}
}
