package com.quatatro.jug;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches MainActivity and plays its scene as a user does: taps on the render view, and time. */
@RunWith(RobolectricTestRunner.class)
public abstract class SceneTestBase {
	MainActivity activity;
	MainScene scene;

	void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		scene = (MainScene) activity.getEngine().getScene();
		// Lets the first updates run before a test taps.
		idle(0.1);
	}

	/** Launches, taps the title away and waits until the game's sprites have loaded. */
	void launchIntoGame() {
		launch();
		tap(240, 400);
		// One second lets the game's sprites load before the first game tap.
		idle(1);
	}

	void idle(double seconds) {
		// The engine posts its updates on the main looper, so only idling it lets time pass for
		// the scene.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A touch down and up at a point of the 480x800 camera. */
	void tap(float x, float y) {
		View view = activity.findViewById(R.id.renderview);
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			long now = SystemClock.uptimeMillis();
			// Camera coordinates are scaled to view pixels, and the engine scales them back. On a
			// 960x1600 view, tap(240, 400) is sent at 480, 800.
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
		}
	}

	/**
	 * One tap that starts a game and three that stop the reels, each reel given time to stop. A
	 * game that starts the bonus sequence is left to run it instead.
	 */
	void playGame() {
		tap(240, 600);
		idle(1.5);
		// In bonus 2 the reels run by themselves, so stop taps are left out.
		if (scene.bonus != 2) {
			for (int i = 0; i < 3; i++) {
				tap(240, 600);
				idle(1.5);
			}
		}
		waitForSequence();
	}

	/**
	 * Waits while an automatic reel sequence (bonus 2 or 5) runs, and then long enough for the next
	 * tap to count, as waittime only counts frames outside the sequences.
	 */
	void waitForSequence() {
		// Waits at most 40 half-seconds, 20 s, so a sequence that never ends fails the test
		// instead of hanging it.
		for (int i = 0; i < 40 && (scene.bonus == 2 || scene.bonus == 5); i++) {
			idle(0.5);
		}
		// Half a second more, about 31 updates, so the next tap is past the eleven-frame window.
		idle(0.5);
	}

	Object field(String name) throws ReflectiveOperationException {
		java.lang.reflect.Field field = MainScene.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(scene);
	}

	boolean attached(String name) throws ReflectiveOperationException {
		// True while the entity hangs in the tree, whether or not it is shown.
		return ((Entity) field(name)).hasParent();
	}

	int reel(int index) throws ReflectiveOperationException {
		// Reel positions are kept as Double fields, and intValue truncates them.
		return ((Double) field("reelnum" + index)).intValue();
	}
}
