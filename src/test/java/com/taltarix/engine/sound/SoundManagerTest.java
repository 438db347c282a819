/*
 * Builds a bare AndEngine Engine with sound and music on a 480 x 750 camera, then checks that the
 * SoundManager singleton has a non-null entry for every sound and music index.
 */
package com.taltarix.engine.sound;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every sound and music the manager names, loaded from the real assets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoundManagerTest {

	@Test
	public void everySoundAndMusicLoads() {
		EngineOptions options = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(480, 750), new Camera(0, 0, 480, 750));
		options.setNeedsSound(true);
		options.setNeedsMusic(true);
		Engine engine = new Engine(options);
		Context context = RuntimeEnvironment.getApplication();
		// clearAllSound is called on whatever instance getInstance returns, and the manager is
		// then fetched again for the checks.
		SoundManager.getInstance(engine, context).clearAllSound();
		SoundManager manager = SoundManager.getInstance(engine, context);

		// The loops run to SOUND_COUNT and MUSIC_COUNT, so a null slot fails with its index in the
		// message.
		for (int i = 0; i < Sounds.SOUND_COUNT; i++) {
			assertNotNull("sound " + i, manager.getmSounds()[i]);
		}
		for (int i = 0; i < Sounds.MUSIC_COUNT; i++) {
			assertNotNull("music " + i, manager.getMusic(i));
		}
	}
}
