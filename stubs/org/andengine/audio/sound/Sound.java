/* Stand-in for AndEngine, which no registry serves: only what jug calls. It draws nothing. */
package org.andengine.audio.sound;

/** Keeps how often it was played, in place of playing it. */
public class Sound {
	private int playCount;

	public void play() {
		this.playCount++;
	}

	public int getPlayCount() {
		return this.playCount;
	}
}
