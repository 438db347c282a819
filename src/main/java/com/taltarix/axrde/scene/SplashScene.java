/*
 * Shows a centered logo on white while all textures load in a background task, and moves on once
 * both a minimum display time has passed and loading has finished. Two flags record these
 * conditions; the timer callback and the load-completion callback each set their own flag and call
 * launchGame, so whichever happens second triggers the launch. launchGame then waits another half
 * second, clears both flags and asks the activity to start the game.
 */
package com.taltarix.axrde.scene;

import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.engine.AsyncTaskLoader;
import com.taltarix.engine.IAsyncCallback;
import com.taltarix.engine.TuesdayScene;
import com.taltarix.engine.utils.Utils;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;

public class SplashScene extends TuesdayScene {
	/**
	 * Minimum splash time, in seconds.
	 */
	private static final float minimumTime = 2;
	private boolean waitedEnough = false;
	private boolean assetLoaded = false;

	public SplashScene(MainActivity pMainActivity) {
		super(pMainActivity);
		layoutInit();
		registerUpdateHandler(new TimerHandler(minimumTime, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				waitedEnough = true;
				launchGame();
				// Unregistering after the first firing makes this repeating timer act only once.
				unregisterUpdateHandler(pTimerHandler);
			}
		}));
		// Caching textures in background
		getMainActivity().runOnUiThread(new Runnable() {
	
			@Override
			public void run() {
				IAsyncCallback callback = new IAsyncCallback() {
					
					@Override
					public void workToDo() {
						// Exceptions from loading are caught so they do not propagate out of
						// workToDo.
						try {
							assetsToLoad();
						} catch (Exception e) {
						}

					}
					
					@Override
					public void onComplete() {
						assetLoaded = true;
						launchGame();
					}
				};
				new AsyncTaskLoader().execute(callback);
			}
			
		});
	}
	
	private void launchGame() {
		// Does nothing until both conditions hold, so the first of the two callbacks returns
		// without effect.
		if(waitedEnough && assetLoaded) {
			registerUpdateHandler(new TimerHandler(0.5f, true,
					new ITimerCallback() {
						
						@Override
						public void onTimePassed(
								final TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							// Clearing the flags makes any later launchGame call do nothing, so
							// the game is launched once.
							waitedEnough = false;
							assetLoaded = false;
							mainActivity.launchCatjong();
				}
			}));
		}
	}

	protected void assetsToLoad() {
		getTextureManager().loadAllTextures();
	}

	private void layoutInit() {
		setBackground(new ColorBackground(1, 1, 1));
		setBackgroundEnabled(true);

		Sprite logo = new Sprite(0, 0, getTextureManager().getSplashLogo());
		Utils.centerShape(logo);
		attachChild(logo);
	}

}
