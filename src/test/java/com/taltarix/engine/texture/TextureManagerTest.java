package com.taltarix.engine.texture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every texture, tile, achievement icon, popup part, tiled texture and font the manager names,
 * loaded from the real assets as the splash and loading screens do it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextureManagerTest {

	@Test
	public void everyRegionLoadsAndHasItsOwnPlaceInItsAtlas() {
		if (TextureManager.getInstance() != null) {
			TextureManager.getInstance().clearAllTextures();
		}
		Engine engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(480, 750), new Camera(0, 0, 480, 750)));
		TextureManager manager = TextureManager.getInstance(engine, RuntimeEnvironment.getApplication());
		manager.loadAllTextures();
		manager.loadGamesTextures();

		List<BaseTextureRegion> regions = new ArrayList<>();
		for (int i = 0; i < 88; i++) {
			// 26 and 27 have no image: they fall back to slot 70.
			if (i != 26 && i != 27) {
				// An empty slot gives a new fallback region on each call, a filled one itself.
				TextureRegion region = manager.getTexture(i);
				assertSame("texture " + i, region, manager.getTexture(i));
				regions.add(region);
			}
		}
		for (int i = 0; i < 96; i++) {
			regions.add(manager.getTile(i));
		}
		for (int i = 0; i < 45; i++) {
			regions.add(manager.getAchievementTexture(i));
		}
		Collections.addAll(regions, manager.getPopupTextures());
		for (int i = 0; i < 6; i++) {
			regions.add(manager.getTiledTexture(i));
		}
		regions.add(manager.getSplashLogo());
		for (int i = 0; i < 4; i++) {
			assertTrue("font " + i, manager.getFont(i).getLineHeight() > 0);
		}

		for (BaseTextureRegion a : regions) {
			assertNotNull(a);
			assertTrue(a.getWidth() > 0 && a.getHeight() > 0);
			assertTrue(a.getTextureX() >= 0 && a.getTextureX() + a.getWidth() <= a.getTexture().getWidth());
			assertTrue(a.getTextureY() >= 0 && a.getTextureY() + a.getHeight() <= a.getTexture().getHeight());
			for (BaseTextureRegion b : regions) {
				// Regions packed into one atlas must not overlap.
				assertFalse(a != b && a.getTexture() == b.getTexture()
						&& a.getTextureX() < b.getTextureX() + b.getWidth() && b.getTextureX() < a.getTextureX() + a.getWidth()
						&& a.getTextureY() < b.getTextureY() + b.getHeight() && b.getTextureY() < a.getTextureY() + a.getHeight());
			}
		}
	}
}
