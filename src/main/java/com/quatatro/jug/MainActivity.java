/*
 * Sets up a fixed-portrait 480x800 engine with sound and music on, opens the default shared
 * preferences into the static sp while resources are created, and starts on a MainScene. Key
 * events go first to the running scene when it is a KeyListenScene, and only the ones it does not
 * handle reach the normal activity handling, which is how the back key still finishes the
 * activity.
 */
package com.quatatro.jug;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;

/** The launcher activity: a 480x800 portrait game that starts with MainScene. */
public class MainActivity extends MultiSceneActivity {
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	/** Where MainScene keeps the high score, under "highscore". */
	public static SharedPreferences sp;

	@Override
	public EngineOptions onCreateEngineOptions() {
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions options = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Without both flags the engine's getSoundManager and getMusicManager throw
		// IllegalStateException when scenes load their audio.
		options.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
		return options;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.renderview;
	}

	@Override
	protected void onCreateResources() {
		// Runs before onCreateScene, so sp is already set when MainScene is built.
		sp = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	protected Scene onCreateScene() {
		return new MainScene(this);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		Scene scene = getEngine().getScene();
		// A null scene, or one that is not a KeyListenScene, fails the instanceof test and goes
		// straight to the default handling.
		if (scene instanceof KeyListenScene && ((KeyListenScene) scene).dispatchKeyEvent(event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
