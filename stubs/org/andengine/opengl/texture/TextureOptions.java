/* Stand-in for AndEngine, which no registry serves: only what jug calls. It draws nothing. */
package org.andengine.opengl.texture;

public class TextureOptions {
	/**
	 * Carries no filter, wrap or alpha settings, unlike AndEngine's.
	 */
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
