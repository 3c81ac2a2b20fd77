/* Stand-in for AndEngine, which no registry serves: only what jug calls. It draws nothing. */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The view that the engine would render to; its touches go to the engine's touch listener. */
public class RenderSurfaceView extends View {
	/**
	 * A plain View here; AndEngine's is a GLSurfaceView.
	 */
	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
