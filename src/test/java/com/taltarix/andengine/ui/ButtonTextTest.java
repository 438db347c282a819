package com.taltarix.andengine.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.taltarix.engine.texture.TextureManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The scores screen's page button (tiled texture 4) with its label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ButtonTextTest {

	@Test
	public void labelIsCentredInTheButtonBuiltAwayFromTheOrigin() {
		if (TextureManager.getInstance() != null) {
			TextureManager.getInstance().clearAllTextures();
		}
		Engine engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(480, 750), new Camera(0, 0, 480, 750)));
		TextureManager textureManager = TextureManager.getInstance(engine, RuntimeEnvironment.getApplication());

		ButtonText button = new ButtonText(30, 590, textureManager.getTiledTexture(4), "Prev", textureManager.getFont(0));
		Text label = (Text) button.getChild(0);
		assertEquals((button.getWidth() - label.getWidth()) / 2, label.getX(), 0.01f);
		assertEquals((button.getHeight() - label.getHeight()) / 2, label.getY(), 0.01f);
	}
}
