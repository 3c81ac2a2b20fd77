/* Stand-in for AndEngine, which no registry serves: only what jug calls. It draws nothing. */
package org.andengine.util;

public enum HorizontalAlign {
	/**
	 * Only LEFT; AndEngine also has CENTER and RIGHT.
	 */
	LEFT
}
