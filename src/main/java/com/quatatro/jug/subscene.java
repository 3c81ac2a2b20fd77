/*
 * An AndEngine Scene subclass built from a MultiSceneActivity, adding no behaviour of its own.
 */
package com.quatatro.jug;

import org.andengine.entity.scene.Scene;

public class subscene extends Scene {
	/**
	 * Java implicitly calls Scene's no-argument constructor before this empty body.
	 */
	public subscene(MultiSceneActivity baseActivity){
	}
}
