/*
 * Runs a three-reel slot game: a tap starts a spin and later taps stop the reels one at a time,
 * while a handler ticking 60 times a second scrolls, locks and snaps the reels. start() draws a
 * result code into deme, and reelset, called from that handler, lets a stopping reel rest only at
 * indices listed for that code and the current tap count in state. Plain int fields shared by
 * every path carry the game: stop0 to stop2 hold each reel's phase, and bonus, at, nc, count and
 * gr steer the bonus rounds. Setup must run in order: init, then the title tap, then the delayed
 * SetResources, before taps are accepted.
 */
package com.quatatro.jug;

import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * Registers itself as the scene touch listener in init, so scene taps land in onSceneTouchEvent.
 */
public class MainScene extends KeyListenScene implements IOnSceneTouchListener {

	/**
	 * Overlay animations; all are created in SetResources and stay null until it runs.
	 */
	private AnimatedSprite mov;
	private AnimatedSprite chancemov;
	private AnimatedSprite hazuremov;
	private AnimatedSprite atuimov;
	private AnimatedSprite hatenamov;
	private AnimatedSprite winmov;
	private AnimatedSprite cutinmov;
	private AnimatedSprite startmov;
	private AnimatedSprite explosionmov;
	private AnimatedSprite thundermov;
	private AnimatedSprite icemov;
	private AnimatedSprite cimov;
	private AnimatedSprite artmov;
	/**
	 * Shown when count grows by 1, 2, 3, 5 and 10 in that order; during bonus 3 the coin text
	 * prints count times 10.
	 */
	private AnimatedSprite uwanose10,uwanose20,uwanose30,uwanose50,uwanose100;


	private AnimatedSprite bnsmov;
	/**
	 * Built in SetWaitBar and detached by SetResources once loading ends.
	 */
	private AnimatedSprite waitbar;

	/**
	 * Filled by prepareSoundAndMusic; any field after a failed load there stays null.
	 */
	private Sound btnsnd;
	private Sound htnsnd;
	private Sound bellsnd;
	private Sound repsnd;
	private Sound suikasnd;
	private Sound reelsnd;
	private Sound chesnd;
	private Sound chamesnd;
	private Sound kyochesnd;
	private Sound tensnd;
	private Sound locksnd;
	private Sound ponsnd;
	private Sound yattanesnd;
	private Sound biggusnd;
	private Sound icesnd;
	private Sound hazimerusnd;
	private Sound ikuwayosnd;
	private Sound kyuinsnd;
	private Sound konosnd;

	private Sound thundersnd;
	private Sound explosionsnd;

	/**
	 * coinText shows coin, or during bonus 3 the gain and count times 10; scoreText shows get and
	 * bonakanText shows bonakan, all refreshed each frame while bonus is 0, 1, 3 or 4.
	 */
	private Text bonakanText;
	private Text coinText;
	private Text scoreText;
	private Text highText;

	/**
	 * start() switches between these: bonusMusic loops during bonus games, and artMusic replaces
	 * it while at is 2.
	 */
	private Music bonusMusic;
	private Music artMusic;
	/**
	 * Set to 1 by the button sprite; the next normal start() forces ran to 819 and clears it.
	 */
	private int ButtonTouched = 0;
	/**
	 * Each reel is two copies of one strip stacked vertically; reel00, reel10 and reel20 give the
	 * position the index is read from, and the second copy is kept exactly one strip height away
	 * so the column never shows a gap.
	 */
	private Sprite reel00;
	private Sprite reel01;
	private Sprite reel10;
	private Sprite reel11;
	private Sprite reel20;
	private Sprite reel21;
	private Sprite ci;
	private Sprite top = null;
	/**
	 * Field initializers run after super(pBaseActivity) returns, so getBaseActivity() here relies
	 * on the base class having stored the activity by then. flash positions and fades these three
	 * per use.
	 */
	private Sprite siro0 = getBaseActivity().getResourceUtil()
			.getSprite("siro.png");

	private Sprite siro1 = getBaseActivity().getResourceUtil()
			.getSprite("siro.png");

	private Sprite siro2 = getBaseActivity().getResourceUtil()
			.getSprite("siro.png");

	/**
	 * Pixels per frame for spinning and rollover; reellock is given its own speeds.
	 */
	private float scrollSpeed;
	/**
	 * Index 0 to 20 of the strip symbol at the reference line, recomputed every frame from reel00,
	 * reel10 and reel20.
	 */
	private double reelnum0;
	private double reelnum1;
	private double reelnum2;
	/**
	 * Reel phase: 0 spins, 1 spins until reelset (or a fixed index in bonus 2 and 5) allows a
	 * stop, 2 stopped, 3 rollover, 4 backward lock move, 5 lock pause. Phases 3 to 5 are read from
	 * stop0 only, and stop0 then drives all three reels.
	 */
	int stop0 = 2;
	int stop1 = 2;
	int stop2 = 2;
	/**
	 * Tap counter of the spin cycle, 0 the start tap and 1 to 3 the stop taps; it begins at 3 so
	 * the first accepted tap wraps to 0 and spins.
	 */
	int state = 3;
	/**
	 * Frames since the last accepted tap, capped at 1000; a tap is taken only once it exceeds 11.
	 */
	int waittime = 0;
	/**
	 * Counter for lock and rollover phases: reellock adds one per frame, reelround one per wrap of
	 * a reel-0 copy.
	 */
	int lag = 0;
	/**
	 * Coin total; each spin takes 3 and state-3 payouts add back.
	 */
	int coin = 1000;
	int ran = 30;
	/**
	 * Mode: 0 normal, 1 bonus won and due on the next spin, 2 bonus-entry reel sequence, 3 bonus
	 * games, 5 extra-games reel sequence reached from result 9.
	 */
	int bonus = 0;
	/**
	 * Bonus games left; starts at 22, each bonus game in the at-0 branch that draws no 7 or 8 uses
	 * one, awards add to it, and reaching 0 ends bonus 3 and restores 22.
	 */
	int count = 22;
	/**
	 * 0 means the next bonus-3 start() runs the entry block with bonus animation and music; that
	 * block raises it, and a result 6 in the at-2 phase clears it again.
	 */
	int nc = 0;

	/**
	 * Stocked wins: each forces ran to 8192 on a later normal start(), one per spin.
	 */
	int gr = 0;
	/**
	 * 0 plain bonus games, 1 switch due on the next bonus start(), 2 the artmov/artMusic phase,
	 * the only one in which result 9 can be drawn.
	 */
	int at = 0;
	/**
	 * Normal spins since the last bonus game; reset in every bonus-3 start().
	 */
	int bonakan = 0;
	/**
	 * Coin total when the current bonus began; kept for a new bonus that starts within 32 normal
	 * spins, cleared on the 33rd.
	 */
	int getbuff = 0;
	/**
	 * Coins gained since getbuff, computed each frame while bonus is 3.
	 */
	int get = 0;
	/**
	 * Best get, loaded from MainActivity.sp under highscore by initHandler and written back
	 * whenever get exceeds it.
	 */
	int high = 0;
	int deflag = 0;
	int extraA,extraT,extraB;
	/**
	 * Set to 0 when start() draws result 9 and to 1 once an award is given, so the repeated
	 * reelset calls during one stop grant count only once.
	 */
	int hitFlag;
	int index = 0;
	float wait = 1f;

	/**
	 * One-shot 0.6 s timer armed by SetWaitBar; the stored high score is read before the overlays
	 * are built.
	 */
	private TimerHandler initHandler = new TimerHandler(0.6f, false,
			new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					high = MainActivity.sp.getInt("highscore", 0);
					SetResources();
				}
			});

	/**
	 * Registered in init and run every 1/60 s: reads reel indices, refreshes texts, and steps each
	 * reel through its stop phase. The bonus-2 and bonus-5 blocks drive the fixed-target sequences
	 * instead of reelset.
	 */
	public TimerHandler updateHandler = new TimerHandler(
			1f / 60, true, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {

					// Bonus values 0, 1, 3 and 4 share the reelset-driven stop logic and the text
					// refresh.
					if (bonus == 0 || bonus == 1 || bonus == 3 || bonus==4) {
						// For a 2100-pixel strip each symbol is 100 pixels, so y = 150 gives
						// round(-200 / 100) = -2, and (-2 + 21) % 21 = 19. Adding 21 keeps small
						// negative offsets in range.
						reelnum0 = (Math.round((reel00.getY() - 350)
								/ (reel00.getHeight() / 21.000)) + 21) % 21;
						reelnum1 = (Math.round((reel10.getY() - 350)
								/ (reel10.getHeight() / 21.000)) + 21) % 21;
						reelnum2 = (Math.round((reel20.getY() - 350)
								/ (reel20.getHeight() / 21.000)) + 21) % 21;
						// Outside bonus 3 the last get still counts toward the high score, and
						// coinText shows the plain coin total.
						if(bonus !=3){
							if (get > high) {
								high = get;
								MainActivity.sp.edit().putInt("highscore", high)
										.commit();
							}
							coinText.setText("" + coin);
							highText.setText("" + high);
						}
						if(bonus==3){
							// Example: coin 1150, getbuff 1000 and count 20 print 150-200.
							get = coin-getbuff;
							// get equals coin only when getbuff is 0, and then no high score is
							// saved.
							if(get != coin){
								if (get > high) {
									high = get;
									MainActivity.sp.edit().putInt("highscore", high)
											.commit();
								}
							}
							// A zero getbuff or a balance below the starting total shows 0.
							if(get == coin||get<0) get = 0;
							coinText.setText("" + get+"-"+count*10);
							highText.setText("" + high);
						}

						bonakanText.setText("" + bonakan);
						scoreText.setText("" + get);

						if (waittime < 1000) {
							waittime += 1;
						}
						// Lock for results 7 and 8: reellock moves all reels up 6 px a frame; on
						// the fourth frame lag reaches 4, the lock sound plays, and phase 5 begins
						// in the same frame.
						if (stop0 == 4) {
							reellock(6f);
							if (lag > 3) {
								stop0 = 5;
								locksnd.play();
								lag = 0;
							}
						}
						// Pause: lag climbs from 1 to 51, about 51 frames, then all three reels
						// spin again.
						if (stop0 == 5) {
							reellock(0f);
							if (lag > 50) {
								stop0 = 0;
								stop1 = 0;
								stop2 = 0;
								lag = 0;
							}
						}
						if (stop0 == 0) {
							reelforward(0, scrollSpeed);
						}
						// reelset returns 1 while the judged index is not allowed for deme, so the
						// reel keeps moving; once allowed, the strip is snapped to a symbol
						// boundary and the index re-read.
						if (stop0 == 1) {
							if (reelset(deme) != 1) {
								// Moves the strip down 1 px at a time within one frame until the
								// offset inside a symbol is at most 1.1 px. With 100-pixel symbols
								// and y = 470 the offset 20 grows until y = 550. Math.abs covers
								// negative remainders.
								while (Math.abs((reel00.getY() - 350)
										% (reel00.getHeight() / 21.000)) > 1.1) {
									reel00.setY(reel00.getY() + 1);
									reel01.setY(reel01.getY() + 1);
								}
								reelnum0 = (Math.round((reel00.getY() - 350)
										/ (reel00.getHeight() / 21.000)) + 21) % 21;

								// Snapping can carry the reel onto the next index; then stop0
								// stays 1 and the reel keeps spinning until reelset allows it
								// again.
								if (reelset(deme) == 0) {
									stop0 = 2;
								}

							} else {
								reelforward(0, scrollSpeed);

							}

						}
						if (stop1 == 0) {
							reelforward(1, scrollSpeed);
						}
						// Same stop steps as reel 0; reelset picks which index to judge from state
						// and deme, not from the reel being stopped.
						if (stop1 == 1) {
							if (reelset(deme) != 1) {
								while (Math.abs((reel10.getY() - 350)
										% (reel10.getHeight() / 21.000)) > 1.1) {
									reel10.setY(reel10.getY() + 1);
									reel11.setY(reel11.getY() + 1);
								}
								reelnum1 = (Math.round((reel10.getY() - 350)
										/ (reel10.getHeight() / 21.000)) + 21) % 21;

								if (reelset(deme) == 0) {
									stop1 = 2;
								}

							} else {

								reelforward(1, scrollSpeed);

							}
						}
						if (stop2 == 0) {
							reelforward(2, scrollSpeed);
						}
						// For result 9 at state 3 the first reelset call may award games and
						// switch to bonus 5 by setting every stop to 3; the second call returns 0
						// without a new award because hitFlag is 1, so stop2 becomes 2 until the
						// bonus-5 lock ends and sets all three to 1.
						if (stop2 == 1) {
							if (reelset(deme) != 1) {
								while (Math.abs((reel20.getY() - 350)
										% (reel20.getHeight() / 21.000)) > 1.1) {
									reel20.setY(reel20.getY() + 1);
									reel21.setY(reel21.getY() + 1);
								}
								reelnum2 = (Math.round((reel20.getY() - 350)
										/ (reel20.getHeight() / 21.000)) + 21) % 21;

								if (reelset(deme) == 0) {
									stop2 = 2;
								}
							} else {

								reelforward(2, scrollSpeed);

							}
						}
					}

					// Bonus-entry sequence armed by the spin tap: all reels roll until reel 0 has
					// wrapped four times, lock up 5 px a frame for four frames, pause about 51
					// frames, then stop one by one on fixed indices 20, 19 and 20.
					if (bonus == 2) {
						reelnum0 = (Math.round((reel00.getY() - 350)
								/ (reel00.getHeight() / 21.000)) + 21) % 21;
						reelnum1 = (Math.round((reel10.getY() - 350)
								/ (reel10.getHeight() / 21.000)) + 21) % 21;
						reelnum2 = (Math.round((reel20.getY() - 350)
								/ (reel20.getHeight() / 21.000)) + 21) % 21;

						if (stop0 == 3) {
							reelround(scrollSpeed);
							if (lag > 3) {
								stop0 = 4;
								tensnd.play();
								lag = 0;
							}
						}

						if (stop0 == 4) {
							reellock(5f);
							if (lag > 3) {
								stop0 = 5;
								lag = 0;
							}
						}
						if (stop0 == 5) {
							reellock(0f);
							if (lag > 50) {
								stop0 = 1;
								stop1 = 1;
								stop2 = 1;
								lag = 0;
							}
						}

						if (stop0 == 1) {
							// The reel spins until its index reads 20, snaps, and stops only if
							// the snapped index is still 20; a position that rounds to 20 from
							// above snaps to the next boundary, reads 0, and takes another lap.
							if (reelnum0 == 20) {
								while (Math.abs((reel00.getY() - 350)
										% (reel00.getHeight() / 21.000)) > 1.1) {
									reel00.setY(reel00.getY() + 1);
									reel01.setY(reel01.getY() + 1);
								}
								reelnum0 = (Math.round((reel00.getY() - 350)
										/ (reel00.getHeight() / 21.000)) + 21) % 21;

								if (reelnum0 == 20) {
									stop0 = 2;
								}

							} else {
								reelforward(0, scrollSpeed);

							}

						}
						if (stop1 == 1) {
							if (reelnum1 == 19) {
								while (Math.abs((reel10.getY() - 350)
										% (reel10.getHeight() / 21.000)) > 1.1) {
									reel10.setY(reel10.getY() + 1);
									reel11.setY(reel11.getY() + 1);
								}
								reelnum1 = (Math.round((reel10.getY() - 350)
										/ (reel10.getHeight() / 21.000)) + 21) % 21;

								if (reelnum1 == 19) {
									stop1 = 2;
								}

							} else {

								reelforward(1, scrollSpeed);

							}
						}
						if (stop2 == 1) {
							if (reelnum2 == 20) {
								while (Math.abs((reel20.getY() - 350)
										% (reel20.getHeight() / 21.000)) > 1.1) {
									reel20.setY(reel20.getY() + 1);
									reel21.setY(reel21.getY() + 1);
								}
								reelnum2 = (Math.round((reel20.getY() - 350)
										/ (reel20.getHeight() / 21.000)) + 21) % 21;

								if (reelnum2 == 20) {
									stop2 = 2;
								}

							} else {

								reelforward(2, scrollSpeed);

							}
						}
						// With all three stopped, bonus becomes 3 and state 3, so the next
						// accepted tap wraps state to 0 and start() runs the bonus entry block.
						if (stop0 == 2 && stop1 == 2 && stop2 == 2) {
							if(!winmov.hasParent())
							attachChild(winmov);
							winmov.animate(40, false);
							kyochesnd.play();
							state = 3;
							bonus = 3;

							ponsnd.play();
							// Picks one of two voice clips at even odds.
							if (Math.random() * 100 > 50) {
								yattanesnd.play();
							} else {
								biggusnd.play();
							}
						}
					}

					// Extra-games sequence entered from reelset for result 9: the same rollover,
					// lock and pause as bonus 2, with targets 0, 19 and 19.
					if (bonus == 5) {
						reelnum0 = (Math.round((reel00.getY() - 350)
								/ (reel00.getHeight() / 21.000)) + 21) % 21;
						reelnum1 = (Math.round((reel10.getY() - 350)
								/ (reel10.getHeight() / 21.000)) + 21) % 21;
						reelnum2 = (Math.round((reel20.getY() - 350)
								/ (reel20.getHeight() / 21.000)) + 21) % 21;

						if (stop0 == 3) {
							reelround(scrollSpeed);
							if (lag > 3) {
								stop0 = 4;
								tensnd.play();
								lag = 0;
							}
						}

						if (stop0 == 4) {
							reellock(5f);
							if (lag > 3) {
								stop0 = 5;
								lag = 0;
							}
						}
						if (stop0 == 5) {
							reellock(0f);
							if (lag > 50) {
								stop0 = 1;
								stop1 = 1;
								stop2 = 1;
								lag = 0;
							}
						}

						if (stop0 == 1) {
							if (reelnum0 == 0) {
								while (Math.abs((reel00.getY() - 350)
										% (reel00.getHeight() / 21.000)) > 1.1) {
									reel00.setY(reel00.getY() + 1);
									reel01.setY(reel01.getY() + 1);
								}
								reelnum0 = (Math.round((reel00.getY() - 350)
										/ (reel00.getHeight() / 21.000)) + 21) % 21;

								if (reelnum0 == 0) {
									stop0 = 2;
								}

							} else {
								reelforward(0, scrollSpeed);

							}

						}
						if (stop1 == 1) {
							if (reelnum1 == 19) {
								while (Math.abs((reel10.getY() - 350)
										% (reel10.getHeight() / 21.000)) > 1.1) {
									reel10.setY(reel10.getY() + 1);
									reel11.setY(reel11.getY() + 1);
								}
								reelnum1 = (Math.round((reel10.getY() - 350)
										/ (reel10.getHeight() / 21.000)) + 21) % 21;

								if (reelnum1 == 19) {
									stop1 = 2;
								}

							} else {

								reelforward(1, scrollSpeed);

							}
						}
						if (stop2 == 1) {
							if (reelnum2 == 19) {
								while (Math.abs((reel20.getY() - 350)
										% (reel20.getHeight() / 21.000)) > 1.1) {
									reel20.setY(reel20.getY() + 1);
									reel21.setY(reel21.getY() + 1);
								}
								reelnum2 = (Math.round((reel20.getY() - 350)
										/ (reel20.getHeight() / 21.000)) + 21) % 21;

								if (reelnum2 == 19) {
									stop2 = 2;
								}

							} else {

								reelforward(2, scrollSpeed);

							}
						}
						// Math.random()*100 > 20 holds about 80% of the time and adds 5 games;
						// otherwise 10. hitFlag 1 blocks further awards until start() clears it.
						if (stop0 == 2 && stop1 == 2 && stop2 == 2) {
							if (Math.random() * 100 > 20) {
								if(!uwanose50.hasParent()){
									attachChild(uwanose50);
								}
								uwanose50.animate(30,false);
								count+=5;
								hitFlag = 1;
							}else{
								if(!uwanose100.hasParent()){
									attachChild(uwanose100);
								}


								uwanose100.animate(30,false);
								count+=10;
								hitFlag = 1;
							}
							kyochesnd.play();
							// Back to bonus games with state 3, so the next tap begins a new spin.
							state = 3;
							bonus = 3;
						}
					}
				}
			});
	/**
	 * Result code of the current spin, 0 to 9, set from start() on each state-0 tap and read by
	 * reelset and the payout code.
	 */
	int deme = 5;

	/**
	 * init() builds the reels, texts and title at once; the overlays wait for the title tap.
	 */
	public MainScene(final MultiSceneActivity pBaseActivity) {
		super(pBaseActivity);
		init();
	}

	/**
	 * Highlights one symbol per reel by placing siro0 to siro2 at half alpha and fading them out
	 * over 0.2 s. Each argument is a row on screen: row 1 with 100-pixel symbols lands at y = 100
	 * + 402 = 502. Columns step by reel00's width from x = 54.
	 */
	private void flash(final int row0, final int row1, final int row2) {
		siro0.setX(0 * reel00.getWidth() + 54f);
		siro0.setY(row0 * (reel00.getHeight() / 21.000f) + 402.000f);
		siro0.setAlpha(0.5f);
		siro0.registerEntityModifier(new FadeOutModifier(0.2f));

		siro1.setX(1 * reel00.getWidth() + 54f);
		siro1.setY(row1 * (reel00.getHeight() / 21.000f) + 402.000f);
		siro1.setAlpha(0.5f);
		siro1.registerEntityModifier(new FadeOutModifier(0.2f));

		siro2.setX(2 * reel00.getWidth() + 54.000f);
		siro2.setY(row2 * (reel00.getHeight() / 21.000f) + 402.000f);
		siro2.setAlpha(0.5f);
		siro2.registerEntityModifier(new FadeOutModifier(0.2f));
	}

	/**
	 * Builds what the frame handler needs before registering it at the end: reels, flash sprites,
	 * frame, font and texts; the button and title follow. Overlays are not created here.
	 */
	@Override
	public void init() {

		scrollSpeed = 25.000f;

		reel00 = getBaseActivity().getResourceUtil().getSprite("reel1.png");

		// 350 - 55.24 equals 294.76, so each upper copy sits exactly one strip height above its
		// lower copy, which the index formula reads.
		reel00.setPosition(54f, 294.76f);
		this.attachChild(reel00);
		reel01 = getBaseActivity().getResourceUtil().getSprite("reel1.png");
		reel01.setPosition(54f, (350) - reel00.getHeight() - 55.24f);
		this.attachChild(reel01);

		reel10 = getBaseActivity().getResourceUtil().getSprite("reel2.png");
		// Columns start at x = 54, 54 + w + 1 and 54 + 2w + 2, leaving 1 px gaps between strips of
		// width w.
		reel10.setPosition(reel00.getWidth() + 54f + 1f, 294.76f);

		this.attachChild(reel10);

		reel11 = getBaseActivity().getResourceUtil().getSprite("reel2.png");
		reel11.setPosition(reel00.getWidth() + 54f + 1f,
				(350) - reel10.getHeight() - 55.24f);

		this.attachChild(reel11);
		reel20 = getBaseActivity().getResourceUtil().getSprite("reel3.png");
		reel20.setPosition(reel00.getWidth() + 54f + reel01.getWidth() + 2f,
				294.76f);
		this.attachChild(reel20);

		reel21 = getBaseActivity().getResourceUtil().getSprite("reel3.png");
		reel21.setPosition(reel00.getWidth() + 54f + reel01.getWidth() + 2f,
				(350) - reel20.getHeight() - 55.24f);
		this.attachChild(reel21);

		// Attach order sets drawing order: flash sprites over the strips, then gawa3.png over
		// both.
		this.attachChild(siro0);
		this.attachChild(siro1);
		this.attachChild(siro2);

		this.attachChild(getBaseActivity().getResourceUtil().getSprite(
				"gawa3.png"));

		// A 512 by 512 atlas holds the glyphs of a 22 px antialiased black font from the fonts
		// asset folder; texture and font are loaded before any text draws.
		final Texture fontTexture = new BitmapTextureAtlas(getBaseActivity().getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Typeface typeface = Typeface.createFromAsset(getBaseActivity().getAssets(), "fonts/LED7SEG_Standard.ttf");
		final Font font = new Font(getBaseActivity().getFontManager(), fontTexture, typeface, 22, true, Color.BLACK);

		this.getBaseActivity().getTextureManager().loadTexture(fontTexture);
		this.getBaseActivity().getFontManager().loadFont(font);


		// Each Text holds at most 50 characters, enough for the bonus form gain-count.
		this.coinText = new Text(35f, 350f, font, "", 50, new TextOptions(HorizontalAlign.LEFT), this.getBaseActivity().getVertexBufferObjectManager());
		this.attachChild(this.coinText);
		this.highText = new Text(150f, 34f, font, "", 50, new TextOptions(HorizontalAlign.LEFT), this.getBaseActivity().getVertexBufferObjectManager());
		this.attachChild(this.highText);

		this.bonakanText = new Text(150f, 65f, font, "0", 50, new TextOptions(HorizontalAlign.LEFT), this.getBaseActivity().getVertexBufferObjectManager());
		this.attachChild(this.bonakanText);
	
		this.scoreText = new Text(150f, 96f, font, "0", 50, new TextOptions(HorizontalAlign.LEFT), this.getBaseActivity().getVertexBufferObjectManager());
		this.attachChild(this.scoreText);
		// With every stop at 2 and bonus 0, the handler only refreshes texts until the first spin.
		this.registerUpdateHandler(updateHandler);
		this.setOnSceneTouchListener(this);
		preparebuttonsprite();
		preparetop();
	}

	/**
	 * Plays the wait animation once at double scale over the reels, then arms initHandler.
	 */
	private void SetWaitBar() {

		waitbar = getBaseActivity().getResourceUtil().getAnimatedSprite(
				"wait.png", 10, 3);
		waitbar.setPosition(160f, 200f);
		waitbar.setScale(2f);
		attachChild(waitbar);
		waitbar.animate(30,false);
		// Resource loading is put off by 0.6 s so the wait bar can draw first. initHandler then
		// loads the high score and the sprites.
		this.registerUpdateHandler(initHandler);


	}

	/**
	 * Builds every overlay, placing most at (160, 200) at double scale or at (80, 155), then
	 * starts mov looping and removes the wait bar.
	 */
	private void SetResources() {
		mov = getBaseActivity().getResourceUtil().getAnimatedSprite("normal.jpg",
				10, 18);
		chancemov = getBaseActivity().getResourceUtil().getAnimatedSprite(
				"surprised_0.jpg", 10, 1);
		atuimov = getBaseActivity().getResourceUtil().getAnimatedSprite(
				"kasa.jpg", 5, 3);
		hatenamov = getBaseActivity().getResourceUtil().getAnimatedSprite(
				"purin.jpg", 5, 3);
		hazuremov = getBaseActivity().getResourceUtil().getAnimatedSprite(
				"touhu.jpg", 5, 3);
		winmov = getBaseActivity().getResourceUtil().getAnimatedSprite("win.jpg",
				10, 1);
		cutinmov = getBaseActivity().getResourceUtil().getAnimatedSprite(
				"cutin.jpg", 10, 1);
		ci = getBaseActivity().getResourceUtil().getSprite("bar.png");
		cimov = getBaseActivity().getResourceUtil().getAnimatedSprite(
				"magic.jpg", 10, 4);
	    thundermov=getBaseActivity().getResourceUtil().getAnimatedSprite("thunder.jpg",10,6);
	    explosionmov=getBaseActivity().getResourceUtil().getAnimatedSprite("explosion.jpg",10,6);
	   icemov=getBaseActivity().getResourceUtil().getAnimatedSprite("ice.jpg",10,6);
		startmov =getBaseActivity().getResourceUtil().getAnimatedSprite("start.jpg",10,2);
		uwanose10=getBaseActivity().getResourceUtil().getAnimatedSprite("10.png",10,3);
		uwanose20=getBaseActivity().getResourceUtil().getAnimatedSprite("20.png",10,3);
		uwanose30=getBaseActivity().getResourceUtil().getAnimatedSprite("30.png",10,3);
		uwanose50=getBaseActivity().getResourceUtil().getAnimatedSprite("50.png",10,3);
		uwanose100=getBaseActivity().getResourceUtil().getAnimatedSprite("100.png",10,3);
		artmov = getBaseActivity().getResourceUtil().getAnimatedSprite("art.jpg",10,18);
		bnsmov = getBaseActivity().getResourceUtil().getAnimatedSprite("bonus.jpg",10,10);
		ci.setPosition(80f, 155f);
		cimov.setPosition(160f, 200f);
		cimov.setScale(2f);
		icemov.setPosition(160f, 200f);
		thundermov.setPosition(160f, 200f);
		startmov.setPosition(160f, 200f);
		startmov.setScale(2f);
		explosionmov.setPosition(160f, 200f);
		icemov.setScale(2f);
		thundermov.setScale(2f);
		explosionmov.setScale(2f);
		uwanose10.setPosition(160f, 200f);
		uwanose20.setPosition(160f, 200f);
		uwanose30.setPosition(160f, 200f);
		uwanose50.setPosition(160f, 200f);
		uwanose100.setPosition(160f, 200f);
		uwanose10.setScale(2f);
		uwanose20.setScale(2f);
		uwanose30.setScale(2f);
		uwanose50.setScale(2f);
		uwanose100.setScale(2f);
		chancemov.setPosition(80f, 155f);
		hazuremov.setPosition(160f, 200f);
		hatenamov.setPosition(160f, 200f);
		atuimov.setPosition(160f, 200f);
		hazuremov.setScale(2f);
		hatenamov.setScale(2f);
		atuimov.setScale(2f);
		winmov.setPosition(80f, 155f);
		cutinmov.setPosition(80f, 155f);


		bnsmov.setPosition(80f, 155f);
		artmov.setPosition(80f, 155f);

		mov.setPosition(80f, 155f);
		bnsmov.setPosition(80f, 155f);
		artmov.setPosition(80f, 155f);

		attachChild(mov);
		mov.animate(40, true);
		// start() and the touch handling use these sprites, so onSceneTouchEvent ignores touches
		// until bnsmov, the last of them, has been made.
		if(waitbar.hasParent()){
			waitbar.detachSelf();
		}
	}


	/**
	 * Scrolls one reel down by vel and wraps its copies: a copy whose top passes 350 + strip
	 * height moves just above the other. With a 2100-pixel strip, reel00 reaching 2450 while
	 * reel01 is at 350 goes to -1750. The first copy is checked first, so the second check sees
	 * its new position.
	 */
	private void reelforward(final int reel, float vel) {
		if (reel == 0) {
			reel00.setY(reel00.getY() + vel);
			reel01.setY(reel01.getY() + vel);
			if (reel00.getY() >= reel00.getHeight() + 350f) {
				reel00.setY(reel01.getY() - reel00.getHeight());
			}
			if (reel01.getY() >= reel01.getHeight() + 350f) {
				reel01.setY(reel00.getY() - reel01.getHeight());
			}
		} else if (reel == 1) {
			reel10.setY(reel10.getY() + vel);
			reel11.setY(reel11.getY() + vel);
			if (reel10.getY() >= reel10.getHeight() + 350f) {
				reel10.setY(reel11.getY() - reel10.getHeight());
			}
			if (reel11.getY() >= reel11.getHeight() + 350f) {
				reel11.setY(reel10.getY() - reel11.getHeight());
			}

		} else if (reel == 2) {
			reel20.setY(reel20.getY() + vel);
			reel21.setY(reel21.getY() + vel);
			if (reel20.getY() >= reel20.getHeight() + 350f) {
				reel20.setY(reel21.getY() - reel20.getHeight());
			}
			if (reel21.getY() >= reel21.getHeight() + 350f) {
				reel21.setY(reel20.getY() - reel21.getHeight());
			}
		}

	}

	/**
	 * Same scroll and wrap as reelforward on all three reels, but lag counts only wraps of reel
	 * 0's copies, which times the rollover in bonus 2 and 5.
	 */
	private void reelround(float vel) {
		reel00.setY(reel00.getY() + vel);
		reel01.setY(reel01.getY() + vel);
		if (reel00.getY() >= reel00.getHeight() + 350f) {
			reel00.setY(reel01.getY() - reel00.getHeight());
			lag += 1;
		}
		if (reel01.getY() >= reel01.getHeight() + 350f) {
			reel01.setY(reel00.getY() - reel01.getHeight());
			lag += 1;
		}
		reel10.setY(reel10.getY() + vel);
		reel11.setY(reel11.getY() + vel);
		if (reel10.getY() >= reel10.getHeight() + 350f) {
			reel10.setY(reel11.getY() - reel10.getHeight());

		}
		if (reel11.getY() >= reel11.getHeight() + 350f) {
			reel11.setY(reel10.getY() - reel11.getHeight());

		}

		reel20.setY(reel20.getY() + vel);
		reel21.setY(reel21.getY() + vel);
		if (reel20.getY() >= reel20.getHeight() + 350f) {
			reel20.setY(reel21.getY() - reel20.getHeight());

		}
		if (reel21.getY() >= reel21.getHeight() + 350f) {
			reel21.setY(reel20.getY() - reel21.getHeight());

		}

	}

	/**
	 * Moves every reel up by vel and adds one frame to lag; vel 0 serves as a timed pause.
	 */
	private void reellock(float vel) {

		reelbackward(0, vel);
		reelbackward(1, vel);
		reelbackward(2, vel);
		lag += 1;
	}

	/**
	 * Mirror of reelforward for upward movement: a copy whose top goes above 350 - strip height is
	 * placed just below the other copy.
	 */
	private void reelbackward(final int reel, float vel) {
		if (reel == 0) {
			reel00.setY(reel00.getY() - vel);
			reel01.setY(reel01.getY() - vel);
			if (reel00.getY() < 0 - reel00.getHeight() + 350f)
				reel00.setY(reel01.getY() + reel01.getHeight());
			if (reel01.getY() < 0 - reel01.getHeight() + 350f)
				reel01.setY(reel00.getY() + reel00.getHeight());

		} else if (reel == 1) {
			reel10.setY(reel10.getY() - vel);
			reel11.setY(reel11.getY() - vel);
			if (reel10.getY() < 0 - reel10.getHeight() + 350f)
				reel10.setY(reel11.getY() + reel11.getHeight());
			if (reel11.getY() < 0 - reel11.getHeight() + 350f)
				reel11.setY(reel10.getY() + reel10.getHeight());

		} else if (reel == 2) {
			reel20.setY(reel20.getY() - vel);
			reel21.setY(reel21.getY() - vel);
			if (reel20.getY() < 0 - reel20.getHeight() + 350f)
				reel20.setY(reel21.getY() + reel21.getHeight());
			if (reel21.getY() < 0 - reel21.getHeight() + 350f)
				reel21.setY(reel20.getY() + reel20.getHeight());

		}
	}

	/**
	 * Creates every sound and both music tracks from assets. One try covers all loads, so an
	 * IOException skips every later load, leaving those fields null after printing the trace.
	 */
	@Override
	public void prepareSoundAndMusic() {
		try {

			this.btnsnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "btn.wav");
			this.htnsnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "hatena.mp3");
			this.bellsnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "bell.wav");
			this.repsnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "rep.wav");
			this.suikasnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "suika.wav");
			this.reelsnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "reel.mp3");
			this.chesnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "che.wav");
			this.chamesnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "chame.mp3");

			this.kyochesnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "kyoche.wav");
			this.tensnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "7ten.mp3");
			this.locksnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "lock.mp3");
			this.ponsnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "pon.mp3");
			this.yattanesnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "yattane.mp3");
			this.biggusnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "biggu.mp3");
			this.icesnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "ice.mp3");
			this.hazimerusnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "hazimeru.mp3");
			this.ikuwayosnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "ikuwayo.mp3");
			this.kyuinsnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "kyuin5.mp3");
			this.konosnd = SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "kono.mp3");
			this.thundersnd=SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "kaminari.mp3");
			this.explosionsnd=SoundFactory.createSoundFromAsset(this.getBaseActivity()
					.getSoundManager(), this.getBaseActivity(), "explosion.mp3");
			this.bonusMusic = MusicFactory.createMusicFromAsset(this.getBaseActivity()
					.getMusicManager(), this.getBaseActivity(), "oldgold.mp3");

			this.artMusic = MusicFactory.createMusicFromAsset(this.getBaseActivity()
					.getMusicManager(), this.getBaseActivity(), "hakugin.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Adds a touchable sprite at (300, 40), scaled 0.8, whose press plays a sound and sets
	 * ButtonTouched, making the next normal spin draw result 1 unless gr is stocked.
	 */
	public void preparebuttonsprite() {
		final Sprite button = new Sprite(300f, 40f,
				getBaseActivity().getResourceUtil()
						.getSprite("icons/button.jpg").getTextureRegion(),
				getBaseActivity().getVertexBufferObjectManager()) {
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:

					Log.d("TouchEvent", "getAction()ACTION_DOWN");
					kyochesnd.play();
					ButtonTouched = 1;
					break;
				case TouchEvent.ACTION_UP:

					Log.d("TouchEvent", "getAction()ACTION_UP");
					break;
				case TouchEvent.ACTION_MOVE:

					Log.d("TouchEvent", "getAction()ACTION_MOVE");
					break;
				case TouchEvent.ACTION_CANCEL:

					Log.d("TouchEvent", "getAction()ACTION_CANCEL");
					break;
				}
				// Returning true marks the touch as handled by this area for every action.
				return true;
			}
		};
		this.attachChild(button);
		button.setScale(0.8f);
		button.setZIndex(4);
		this.registerTouchArea(button);
		return;
	}

	/**
	 * Reports every key as unhandled.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return false;
	}

	
	
	//メインの処理部分
	public int start() {
		// Draws the result code for a spin and advances the bonus bookkeeping. It first removes
		// effect overlays left from the last spin, then runs either a bonus game (bonus 3) or the
		// normal lottery; 5 is returned when no branch picks another code.
		int de = 5;
		if(ci.hasParent()){
			ci.detachSelf();
		}
		if(thundermov.hasParent()){
			thundermov.detachSelf();
		}
		if(explosionmov.hasParent()){
			explosionmov.detachSelf();
		}
		if(icemov.hasParent()){
			icemov.detachSelf();
		}

		if(uwanose10.hasParent()){
			uwanose10.detachSelf();
		}
		if(uwanose20.hasParent()){
			uwanose20.detachSelf();
		}
		if(uwanose30.hasParent()){
			uwanose30.detachSelf();
		}
		if(uwanose50.hasParent()){
			uwanose50.detachSelf();
		}
		if(uwanose100.hasParent()){
			uwanose100.detachSelf();
		}

		if(bonus == 3){
			bonakan = 0;
			// Entry block, run on the first bonus game and again whenever nc has been cleared.
			if(nc==0){
				// Keeps an earlier baseline if getbuff survived from a bonus fewer than 33 normal
				// spins ago.
				if(getbuff == 0){
					getbuff = coin;

				}
				// Leaving the at-2 phase: its music and animation stop before the bonus ones
				// restart.
				if(at==2){
					artMusic.pause();
					artmov.detachSelf();
					at = 0;

				}
				bnsmov.animate(40,true);
				attachChild(bnsmov);

				if(winmov.hasParent()){
					winmov.detachSelf();

				}
				bonusMusic.setLooping(true);
				// Rewinds so each entry plays the track from its start.
				bonusMusic.seekTo(0);
				bonusMusic.play();
				nc++;
			}

			// A pending at 1 starts the at-2 phase on this spin, replacing the bonus animation and
			// music; deme stays 5.
			if(at==1){
				artmov.animate(30,true);
				attachChild(artmov);
				hazimerusnd.play();
				bnsmov.detachSelf();
				bonusMusic.pause();

				artMusic.setLooping(true);
				artMusic.seekTo(0);
				artMusic.play();
				at=2;
			}else if(at==2){
				// Odds, each from a fresh random number: about 65% give result 9, about 0.35 x
				// 0.73 = 25.6% keep 5, and the remaining 9.45% give result 6 with nc cleared, so
				// the next start() leaves the at-2 phase.
				if(Math.random()*100>35){
					if(!cimov.hasParent()){
						attachChild(cimov);
						cimov.animate(30,false);
					}

					if(!ci.hasParent()){
						attachChild(ci);
					}
					hitFlag = 0;
					// roll in [0, 100) picks the stop set and award tier reelset uses for result
					// 9.
					roll = Math.random()*100;


					if(Math.random()*100>50){
						ikuwayosnd.play();
					}else{
						konosnd.play();
					}
					// About 4%: stocks a win in gr and sets roll to 0, the tier that always enters
					// bonus 5.
					if(Math.random()*100>96){
						gr++;
						roll = 0;
					}
					de = 9;
				}else if(Math.random()*100 >27){
					// keep the default result
				}else{
					nc=0;

					de = 6;
				}

			}else{
				// Plain bonus game: about 9% draw a 7 or 8; of those 35% (about 3.2% overall) also
				// set at to 1, the rest give 8. Every other game uses up one of count.
				if(Math.random()*100>91){
					if(Math.random()*100>65){
						at=1;
						de = 7;
					}else{
						de=8;
					}
				}else{
					count-=1;
					// Only this path lowers count; at exactly 0 the bonus ends and count resets.
					if(count==0){
						nc=0;
						count = 22;
						bonus = 0;
						bnsmov.detachSelf();
						bonusMusic.pause();

					}
				}
			}
		}else{
			// Normal spin: bonakan counts toward the 32-spin limit that clears getbuff.
			bonakan+=1;
			if(bonakan>32)
				getbuff=0;

			ran = (int) (Math.random() * 32768);
			if (ButtonTouched == 1) {
				ran = 819;
				ButtonTouched = 0;
			}
			// Checked after the button, so a stocked win overrides a pressed button.
			if(gr>0){
				ran = 8192;
				gr-=1;
			}


			// The first matching divisor wins, so order matters: 0, 8192, 16384 and 24576 (1 in
			// 8192) start a bonus; 1638 gives 1; 154 is both a multiple of 77 and even and gets 3;
			// 160 gets 4. An even value hitting no earlier divisor gets 5 if a multiple of 18 and
			// 6 otherwise; such an odd value gets 0.
			if (ran % 8192 == 0) {
				bonus = 1;
				de = 6;
			} else if (ran % 819 == 0) {
				de = 1;
			} else if (ran % 292 == 0) {
				de = 2;
			} else if (ran % 77 == 0) {
				de = 3;
			} else if (ran % 80 == 0) {
				de = 4;
			} else if (ran % 18 == 0) {
				// keep the default result of 5
			} else if (ran % 2 == 0) {
				//REP
				de = 6;
			} else {
				de = 0;
			}
		}

		return de;

	}

	/**
	 * Returns 0 when the reel judged for the current state sits on an index listed for the given
	 * result, else 1. State 1 normally judges reel 0, state 2 reel 1 and state 3 reel 2; results 7
	 * and 8 stop in the order 2, 1, 0 and are judged that way. For result 9 at state 3 it also
	 * grants games, so callers depend on hitFlag.
	 */
	public int reelset(int deme) {

		int keepSpinning = 1;
		if (state == 1) {
			if (deme == 5 || deme == 6 || deme == 0) {
				if (reelnum0 == 17 || reelnum0 == 1 || reelnum0 == 4
						|| reelnum0 == 9 || reelnum0 == 12) {
					keepSpinning = 0;
				}
			} else if (deme == 2 || deme == 4) {
				if (reelnum0 == 16 || reelnum0 == 8 || reelnum0 == 0) {
					keepSpinning = 0;
				}
			} else if (deme == 1 || deme == 3) {
				if (reelnum0 == 18 || reelnum0 == 13 || reelnum0 == 7
						|| reelnum0 == 2) {
					keepSpinning = 0;
				}
			} else if (deme == 7 || deme == 8) {
				if (reelnum2 == 20 || reelnum2 == 2 || reelnum2 == 5
						|| reelnum2 == 10 || reelnum2 == 12 || reelnum2 == 15) {
					keepSpinning = 0;
				}
			} else if (deme == 9) {
				if (reelnum0 == 15 || reelnum0 == 2 || reelnum0 == 6
						|| reelnum0 == 8 || reelnum0 == 11) {
					keepSpinning = 0;
				}
			}
		}
		if (state == 2) {
			if (deme == 5 || deme == 6) {
				if (reelnum1 == 16 || reelnum1 == 0 || reelnum1 == 3
						|| reelnum1 == 8 || reelnum1 == 13) {
					keepSpinning = 0;
				}
			} else if (deme == 2 || deme == 4) {
				if (reelnum1 == 15 || reelnum1 == 2 || reelnum1 == 12
						|| reelnum1 == 7 || reelnum1 == 19) {
					keepSpinning = 0;
				}
			} else if (deme == 1 || deme == 3) {
				if (reelnum1 == 18 || reelnum1 == 2 || reelnum1 == 6

				|| reelnum1 == 10 || reelnum1 == 13) {
					keepSpinning = 0;
				}
			} else if (deme == 0) {
				// a miss stops anywhere outside these positions
				if (reelnum1 != 19 && reelnum1 != 20
						&& reelnum1 != 6 && reelnum1 != 5 && reelnum1 != 11
						&& reelnum1 != 7) {
					keepSpinning = 0;
				}
			} else if (deme == 7 || deme == 8) {
				if (reelnum1 == 20 || reelnum1 == 2 || reelnum1 == 6
						|| reelnum1 == 10 || reelnum1 == 13 || reelnum1 == 16) {
					keepSpinning = 0;
				}
			} else if (deme == 9 && roll <= 40) {
				if (reelnum1 == 5 || reelnum1 == 9 || reelnum1 == 13
						|| reelnum1 == 19 || reelnum1 == 1) {
					keepSpinning = 0;
				}
			} else if (deme == 9 && roll > 40) {
				if (reelnum1 == 6 || reelnum1 == 10 || reelnum1 == 14
						|| reelnum1 == 20 || reelnum1 == 2) {
					keepSpinning = 0;
				}
			}
		}
		if (state == 3) {

			if (deme == 6) {
				if (reelnum2 == 16 || reelnum2 == 0 || reelnum2 == 3
						|| reelnum2 == 8 || reelnum2 == 13) {
					keepSpinning = 0;
				}
			} else if (deme == 5) {
				if (reelnum2 == 17 || reelnum2 == 1 || reelnum2 == 4
						|| reelnum2 == 9 || reelnum2 == 14) {
					keepSpinning = 0;
				}
			} else if (deme == 0) {
				// a miss stops anywhere outside these positions
				if (reelnum2 != 16 && reelnum2 != 0 && reelnum2 != 3
						&& reelnum2 != 8 && reelnum2 != 13 && reelnum2 != 17
						&& reelnum2 != 1 && reelnum2 != 4 && reelnum2 != 9
						&& reelnum2 != 14 && reelnum2 != 11 && reelnum2 != 6) {
					keepSpinning = 0;
				}
			} else if (deme == 2) {
				if (reelnum2 == 18 || reelnum2 == 11 || reelnum2 == 6
						|| reelnum2 == 20 || reelnum2 == 3) {
					keepSpinning = 0;
				}
			} else if (deme == 4) {
				if (reelnum2 == 2 || reelnum2 == 7 || reelnum2 == 12
						|| reelnum2 == 15 || reelnum2 == 3 || reelnum2 == 17) {
					keepSpinning = 0;
				}
			} else if (deme == 3) {
				if (reelnum2 == 2 || reelnum2 == 5 || reelnum2 == 10
						|| reelnum2 == 12 || reelnum2 == 15 || reelnum2 == 18) {
					keepSpinning = 0;
				}
			} else if (deme == 1) {
				if (reelnum2 == 1 || reelnum2 == 4 || reelnum2 == 9
						|| reelnum2 == 11 || reelnum2 == 14 || reelnum2 == 17) {
					keepSpinning = 0;
				}
			} else if (deme == 9 && roll != 0) {
				if (reelnum2 == 2 || reelnum2 == 7 || reelnum2 == 10
						|| reelnum2 == 13 || reelnum2 == 19) {
					if (roll > 40) {
						// Attaching only when detached makes repeated calls during one stop play
						// the animation once.
						if(!uwanose10.hasParent()){
							attachChild(uwanose10);
							uwanose10.animate(30,false);
						}
						if(hitFlag==0){
							count+=1;
							if(Math.random()*100>97){
								stop0 = 3;
								stop1 = 3;
								stop2 = 3;
								lag = 0;
								bonus=5;
							}
							hitFlag=1;
						}
					} else if (roll <= 40 && roll > 5) {
						if(!uwanose20.hasParent()){
							attachChild(uwanose20);
							uwanose20.animate(30,false);
						}
						if(hitFlag==0){
							count+=2;
							if(Math.random()*100>90){
								stop0 = 3;
								stop1 = 3;
								stop2 = 3;
								lag = 0;
								bonus=5;
							}
							hitFlag=1;
						}
					} else {
						if(!uwanose30.hasParent()){
							attachChild(uwanose30);
							uwanose30.animate(30,false);
						}
						if(hitFlag==0){
							count+=3;
							if(Math.random()*100>70){
								stop0 = 3;
								stop1 = 3;
								stop2 = 3;
								lag = 0;
								bonus=5;
							}
							hitFlag=1;
						}
					}
					keepSpinning = 0;
				}
			} else if(deme==9 && roll==0){
				// roll 0 comes from the stocked-win branch of start(): a different stop set, three
				// games and bonus 5 every time.
				if(reelnum2 == 0 || reelnum2 == 5 || reelnum2 == 8
						|| reelnum2 == 11 || reelnum2 == 17){

					if(!uwanose30.hasParent()){
						attachChild(uwanose30);
						uwanose30.animate(30,false);
					}
					if(hitFlag==0){
						count+=3;
						stop0 = 3;
						stop1 = 3;
						stop2 = 3;
						lag = 0;
						bonus=5;
						hitFlag=1;
					}
					keepSpinning = 0;

				}

			} else if (deme == 7) {
				// Results 7 and 8 stop reel 0 last, so state 3 judges reelnum0.
				if (reelnum0 == 20 || reelnum0 == 13 || reelnum0 == 9
						|| reelnum0 == 4 || reelnum0 == 2 || reelnum0 == 16) {
					keepSpinning = 0;
				}
			} else if (deme == 8) {
				if (reelnum0 == 18 || reelnum0 == 13 || reelnum0 == 9
						|| reelnum0 == 4 || reelnum0 == 2) {
					keepSpinning = 0;
				}
			}
		}
		return keepSpinning;
	}
	/**
	 * Set by start() for result 9 and read by reelset; 0 marks the top tier.
	 */
	double roll;

	// タッチ処理YO
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// A tap counts only after 12 frames since the last one and once SetResources has built
		// bnsmov; every tap returns true either way.
		if (waittime > 11 && bnsmov != null) {
			waittime = 0;
			// state cycles 0, 1, 2, 3: 0 starts a spin, 1 to 3 stop the reels.
			state += 1;
			if (state >= 4) {
				state = 0;

			}
			if (state == 0) {
				stop0 = 0;
				stop1 = 0;
				stop2 = 0;
				deme = start();
				for (int i = 0; i < 3; i++) {
					// Takes 3 coins for the spin.
					coin -= 1;
				}
				if (chancemov.hasParent()) {
					detachChild(chancemov);
				}
				if (hazuremov.hasParent()) {
					detachChild(hazuremov);
				}
				if (atuimov.hasParent()) {
					detachChild(atuimov);
				}
				if (hatenamov.hasParent()) {
					detachChild(hatenamov);
				}
				if (cutinmov.hasParent()) {
					detachChild(cutinmov);
				}
				if(startmov.hasParent()){
					detachChild(startmov);
				}

				reelsnd.play();
				// A win drawn earlier (bonus 1) turns this spin into the bonus-entry sequence.
				if (bonus == 1) {
					bonus = 2;
					stop0 = 3;
					stop1 = 3;
					stop2 = 3;
					lag = 0;

				}
				// Results 7 and 8 begin with the backward lock in the frame handler before the
				// reels spin.
				if (deme == 7 || deme == 8) {
					cutinmov.animate(30, true);
					attachChild(cutinmov);
					stop0 = 4;
					stop1 = 4;
					stop2 = 4;
				}
				if (deme == 1 || deme == 2) {
					htnsnd.play();
					chancemov.animate(30, false);
					attachChild(chancemov);
				}
				if (deme == 3 || deme == 4) {
					htnsnd.play();
					chancemov.animate(30, false);
					attachChild(chancemov);
				}

				if (bonus == 0) {
					// In normal play, results 5 and 6 show the chance animation about 5% of the
					// time.
					if (deme == 5 || deme == 6) {
						if(Math.random()*100>95){
							htnsnd.play();
							chancemov.animate(30, false);
							attachChild(chancemov);
						}
					}
				}

			}

			if (state == 1) {
				// Results 7 and 8 stop reel 2 first; every other result stops reel 0 first.
				if (deme == 7 || deme == 8) {
					stop0 = 0;
					stop1 = 0;
					stop2 = 1;
					tensnd.play();
				}else{
					stop0 = 1;
					stop1 = 0;
					stop2 = 0;
					btnsnd.play();
					if(deme==9){
						double effect;
						effect=Math.random()*100;
						// If cimov from start() is still shown, one of three effects plays at
						// about even odds and cimov is removed.
						if(cimov.hasParent()){
							if(effect>66){
								attachChild(explosionmov);
								explosionmov.animate(30,false);
								explosionsnd.play();
							}else if(effect>33){
								attachChild(thundermov);
								thundermov.animate(30,false);
								thundersnd.play();
							}else{
								attachChild(icemov);
								icemov.animate(30,false);
								icesnd.play();
							}
							cimov.detachSelf();
						}
					}
				}
			}
			if (state == 2) {
				if (deme == 7 || deme == 8) {
					stop0 = 0;
					stop1 = 1;
					tensnd.play();
				}else{
					stop1 = 1;
					stop2 = 0;
					btnsnd.play();
					if(deme==9){
						locksnd.play();
					}
				}
			}
			// Last stop tap, followed by the payout and bonus chances for deme.
			if (state == 3) {
				if (deme == 7 || deme == 8) {
					if (deme == 7) {
						stop0 = 1;
						kyochesnd.play();
						kyuinsnd.play();
						attachChild(startmov);
						startmov.animate(30,false);
						flash(1, 1, 1);
					}
					if (deme == 8) {
						stop0 = 1;
						btnsnd.play();
						if(cutinmov.hasParent()){
							detachChild(cutinmov);
						}
					}
				}else{
					stop2 = 1;
					btnsnd.play();
					if(deme==9){
						tensnd.play();
					}
				}

				// A chance animation shown on result 5 or 6 in normal play turns into hazuremov
				// here.
				if (bonus == 0){
					if( deme == 5 || deme == 6){
						if(chancemov.hasParent()){
							hazuremov.animate(30, false);
							attachChild(hazuremov);
							detachChild(chancemov);
						}
					}
				}
				// Results 3 and 4 always swap a shown chance animation for hatenamov; results 1
				// and 2 do so 10% of the time, and otherwise show atuimov and set bonus to 1
				// outright.
				if (deme == 3 || deme == 4) {
					if(chancemov.hasParent()){
						detachChild(chancemov);
						hatenamov.animate(30, false);
						attachChild(hatenamov);
					}
				}
				if (deme == 1 || deme == 2) {
					if(chancemov.hasParent()){
						if(Math.random()*100>90){
						hatenamov.animate(30, false);
						attachChild(hatenamov);
						detachChild(chancemov);
					}else{
						atuimov.animate(30, false);
						attachChild(atuimov);
						detachChild(chancemov);
						bonus = 1;
						}
					}
				}
				// Payouts and bonus odds per result: 1 pays nothing and wins a bonus 80% of the
				// time; 2 pays 3 with 70%; 3 pays 5 with 20%; 4 pays 3 with 8%; 5 pays 10; 6 and 9
				// pay 3, the spin's stake. flash marks the row shown on each reel.
				if (deme == 1) {

					chamesnd.play();
					flash(0, 1, 1);
					if (Math.random() * 100 > 20)
						bonus = 1;
				}
				if (deme == 2) {

					kyochesnd.play();
					flash(2, 1, 0);
					for (int i = 0; i < 3; i++) {
						coin += 1;
					}
					if (Math.random() * 100 > 30)
						bonus = 1;
				}
				if (deme == 3) {

					suikasnd.play();
					flash(0, 1, 2);
					for (int i = 0; i < 5; i++) {
						coin += 1;
					}
					if (Math.random() * 100 > 80)
						bonus = 1;
				}
				if (deme == 4) {

					chesnd.play();
					flash(2, 1, 1);
					for (int i = 0; i < 3; i++) {
						coin += 1;
					}
					if (Math.random() * 100 > 92)
						bonus = 1;
				}
				if (deme == 5) {

					flash(0, 0, 0);
					bellsnd.play();
					for (int i = 0; i < 10; i++) {
						coin += 1;
					}
				}

				if (deme == 6||deme==9) {

					repsnd.play();
					flash(1, 1, 1);
					for (int i = 0; i < 3; i++) {
						coin += 1;
					}

				}
			}
		}
		return true;
	}

	/**
	 * Adds the title sprite at the highest z-index as a touch area; releasing it starts loading
	 * through SetWaitBar.
	 */
	public void preparetop() {
		top = new Sprite(0f, 0f,
				getBaseActivity().getResourceUtil()
						.getSprite("icons/top.jpg").getTextureRegion(),
				getBaseActivity().getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
										 final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:

						Log.d("TouchEvent", "getAction()ACTION_DOWN");
						repsnd.play();
						// On press the title fades and slides 20 px left over 0.12 s.
						top.registerEntityModifier(new FadeOutModifier(0.12f));
						top.registerEntityModifier(new MoveXModifier(0.12f, top
								.getX(), top.getX() - 20f));
						break;
					case TouchEvent.ACTION_UP:

						Log.d("TouchEvent", "getAction()ACTION_UP");
                        // The sprite stays registered as a touch area, so it is moved to -800,
                        // -800 as well as detached.
                        top.setY(-800f);
						top.setX(-800f);
						if (top.hasParent()) {
							top.detachSelf();
						}
						SetWaitBar();
						break;
					case TouchEvent.ACTION_MOVE:

						Log.d("TouchEvent", "getAction()ACTION_MOVE");
						break;
					case TouchEvent.ACTION_CANCEL:

						Log.d("TouchEvent", "getAction()ACTION_CANCEL");
						break;
				}
				return true;
			}
		};
		top.setZIndex(5);
		this.registerTouchArea(top);
		this.attachChild(top);
		return;
	}

}
