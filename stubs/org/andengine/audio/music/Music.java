/* Stand-in for AndEngine, which no registry serves: only what jug calls. It draws nothing. */
package org.andengine.audio.music;

/** Keeps its play, pause and loop state, in place of playing. */
public class Music {
	private boolean playing;
	private boolean looping;

	public void play() {
		this.playing = true;
	}

	public void pause() {
		this.playing = false;
	}

	/**
	 * Does nothing, unlike AndEngine, which seeks.
	 */
	public void seekTo(final int pMilliseconds) {
	}

	public void setLooping(final boolean pLooping) {
		this.looping = pLooping;
	}

	public boolean isPlaying() {
		return this.playing;
	}

	public boolean isLooping() {
		return this.looping;
	}
}
