/* Stand-in for AndEngine, which no registry serves: only what jug calls. It draws nothing. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While started, updates its scene about 60 times a second on the main looper, and gives the
 * touches of the view it listens to to the scene, in camera coordinates.
 */
public class Engine implements View.OnTouchListener {
	private static final long UPDATE_MILLISECONDS = 1000 / 60;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Unlike AndEngine, which updates on its own update thread, this stub posts updates to the
	 * main looper every 1000 / 60 = 16 ms, so scenes update only while the looper runs, as when
	 * Robolectric's idleFor is called.
	 */
	private final Runnable mUpdate = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			if (Engine.this.mScene != null) {
				Engine.this.mScene.onUpdate((now - Engine.this.mLastTick) / 1000f);
			}
			Engine.this.mLastTick = now;
			Engine.this.mHandler.postDelayed(this, UPDATE_MILLISECONDS);
		}
	};
	private long mLastTick;
	private Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public void start() {
		this.mLastTick = SystemClock.uptimeMillis();
		this.mHandler.removeCallbacks(this.mUpdate);
		this.mHandler.postDelayed(this.mUpdate, UPDATE_MILLISECONDS);
	}

	public void stop() {
		this.mHandler.removeCallbacks(this.mUpdate);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (this.mScene != null) {
			final Camera camera = this.mEngineOptions.getCamera();
			this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getX() * camera.getWidth() / pView.getWidth(),
					pMotionEvent.getY() * camera.getHeight() / pView.getHeight(), pMotionEvent.getActionMasked()));
		}
		return true;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager() {
		if (!this.mEngineOptions.getAudioOptions().needsSound()) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		if (!this.mEngineOptions.getAudioOptions().needsMusic()) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return this.mMusicManager;
	}
}
