package com.quatatro.jug;

import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * The game activity that the scenes are constructed with. It hands out the ResourceUtil that
 * makes their sprites.
 */
public abstract class MultiSceneActivity extends SimpleLayoutGameActivity {
	/**
	 * One per activity, so every scene shares a single region cache.
	 */
	private final ResourceUtil resourceUtil = new ResourceUtil(this);

	public ResourceUtil getResourceUtil() {
		return resourceUtil;
	}
}
