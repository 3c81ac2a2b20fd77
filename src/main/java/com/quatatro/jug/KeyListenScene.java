package com.quatatro.jug;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;

/**
 * A Scene of a MultiSceneActivity that loads its sounds and music when constructed and is handed
 * the activity's key events.
 */
public abstract class KeyListenScene extends Scene {
	private final MultiSceneActivity baseActivity;

	public KeyListenScene(MultiSceneActivity baseActivity) {
		super();
		this.baseActivity = baseActivity;
		// Runs before the subclass's own field initializers, which would then overwrite anything
		// it assigns to those fields.
		prepareSoundAndMusic();
	}

	public MultiSceneActivity getBaseActivity() {
		return baseActivity;
	}

	public abstract void init();

	public abstract void prepareSoundAndMusic();

	/** Returns true when the scene has handled the event. */
	public abstract boolean dispatchKeyEvent(KeyEvent event);
}
