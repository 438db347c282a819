// Stand-in for the engine's Engine: while started it updates the scene, the camera and the
// camera's HUD about 60 times a second on the main looper, and it hands the touches of the
// surface view to the HUD first, then to the scene. Nothing is drawn.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
	private static final long UPDATE_INTERVAL_MILLIS = 1000 / 60;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastUpdateMillis) / 1000f;
			Engine.this.mLastUpdateMillis = now;
			// Posted first, so that a stop during the update removes it.
			Engine.this.mHandler.postDelayed(this, UPDATE_INTERVAL_MILLIS);
			Engine.this.onUpdate(secondsElapsed);
		}
	};
	private Scene mScene;
	private boolean mRunning;
	private long mLastUpdateMillis;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
		this.mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
		this.mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastUpdateMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mUpdateRunnable, UPDATE_INTERVAL_MILLIS);
		}
	}

	public void stop() {
		if(this.mRunning) {
			this.mRunning = false;
			this.mHandler.removeCallbacks(this.mUpdateRunnable);
		}
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() throws IllegalStateException {
		if(this.mSoundManager == null) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() throws IllegalStateException {
		if(this.mMusicManager == null) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return this.mMusicManager;
	}

	/**
	 * Runs pRunnable at the start of the next update. May be called from any thread.
	 */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized(this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	private void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized(this.mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
			this.mUpdateThreadRunnables.clear();
		}
		for(final Runnable runnable : runnables) {
			runnable.run();
		}
		if(this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	/**
	 * Turns the view's pixels into camera units (the view spans the camera's unzoomed size) and
	 * hands the touch on, at once or, when the touch options ask for the update thread, through
	 * the main looper that runs the updates.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pSurfaceMotionEvent) {
		if(!this.mRunning) {
			return false;
		}
		final float surfaceWidth = this.mCamera.getWidth() * this.mCamera.getZoomFactor();
		final float surfaceHeight = this.mCamera.getHeight() * this.mCamera.getZoomFactor();
		final float cameraX = pView.getWidth() > 0 ? pSurfaceMotionEvent.getX() * surfaceWidth / pView.getWidth() : pSurfaceMotionEvent.getX();
		final float cameraY = pView.getHeight() > 0 ? pSurfaceMotionEvent.getY() * surfaceHeight / pView.getHeight() : pSurfaceMotionEvent.getY();
		final int action = pSurfaceMotionEvent.getAction();
		if(this.mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
			this.mHandler.post(new Runnable() {
				@Override
				public void run() {
					Engine.this.onTouchEvent(cameraX, cameraY, action);
				}
			});
		} else {
			this.onTouchEvent(cameraX, cameraY, action);
		}
		return true;
	}

	/**
	 * The HUD gets the touch in camera units; if it does not consume it, the scene gets it in
	 * scene coordinates, through the camera's centre and zoom.
	 */
	private void onTouchEvent(final float pCameraX, final float pCameraY, final int pAction) {
		final Camera camera = this.mCamera;
		if(camera.hasHUD() && camera.getHUD().onSceneTouchEvent(new TouchEvent(pCameraX, pCameraY, pAction))) {
			return;
		}
		if(this.mScene != null) {
			final float sceneX = camera.getCenterX() - camera.getWidth() / 2 + pCameraX / camera.getZoomFactor();
			final float sceneY = camera.getCenterY() - camera.getHeight() / 2 + pCameraY / camera.getZoomFactor();
			this.mScene.onSceneTouchEvent(new TouchEvent(sceneX, sceneY, pAction));
		}
	}
}
