/*
 * Drives a NewButton through a real AndEngine Scene under Robolectric. setUp clears textures that
 * a previous test left in the TextureManager singleton, builds an engine with a 480 x 750 camera
 * and loads the menu textures. It then attaches a button at 10,20 to a scene and registers it as a
 * touch area; the button's listener counts actions and touches. The tests send touch events to the
 * button's centre through the scene and check the region swap, the grey tint of an inactive
 * button, the toggle's flip and colour, and that labels sit centred on text buttons.
 */
package com.taltarix.andengine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taltarix.engine.texture.TextureManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The menu back button (texture 5, pressed texture 6) registered as a touch area of a scene, as
 * the scenes do it; a theme button (texture 49) and the scores screen's page button (tiled texture 4)
 * with their labels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewButtonTest {

	private TextureManager textureManager;
	private Scene scene;
	private NewButton button;
	/**
	 * Counts doAction calls. JUnit makes a new instance for each test, so every test starts at 0.
	 */
	private int actions;
	private int touches;
	/**
	 * The toggle state read inside doAction, so a test can see whether the flip happened before
	 * the action ran.
	 */
	private boolean toggleOnAtAction;

	@Before
	public void setUp() {
		// The manager is reached through a static getInstance and can outlive a test, so its
		// textures are cleared before this test's engine is built.
		if (TextureManager.getInstance() != null) {
			TextureManager.getInstance().clearAllTextures();
		}
		Engine engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(480, 750), new Camera(0, 0, 480, 750)));
		textureManager = TextureManager.getInstance(engine, RuntimeEnvironment.getApplication());
		// Menu textures must be loaded before the button is built, because the assertions expect
		// its region to be texture 5.
		textureManager.loadMenuTextures();

		button = new NewButton(10, 20, 5, new NewButton.IButtonListener() {
			@Override
			public void doAction() {
				actions++;
				// button is read when the action runs, not when the listener is created, so the
				// field is already assigned by then.
				toggleOnAtAction = button.isToggleOn();
			}

			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
				touches++;
			}
		});
		scene = new Scene();
		scene.attachChild(button);
		// Registering the touch area is what lets onSceneTouchEvent route events to the button.
		// Attaching it only puts it in the drawn tree.
		scene.registerTouchArea(button);
	}

	private boolean touch(int pAction) {
		// Hits the button's centre in scene coordinates: its 10,20 origin plus half its size. The
		// result is whether the scene reported the event as handled.
		return scene.onSceneTouchEvent(new TouchEvent(10 + button.getWidth() / 2, 20 + button.getHeight() / 2, pAction));
	}

	@Test
	public void pressShowsThePressedRegionAndReleaseActs() {
		assertTrue(touch(TouchEvent.ACTION_DOWN));
		assertSame(textureManager.getTexture(6), button.getTextureRegion());
		assertEquals(0, actions);

		assertTrue(touch(TouchEvent.ACTION_UP));
		assertSame(textureManager.getTexture(5), button.getTextureRegion());
		assertEquals(1, actions);
		// onButtonTouched fires on both the down and the up event, hence 2, while the action fires
		// only on release.
		assertEquals(2, touches);
	}

	@Test
	public void inactiveButtonIsGreyAndLetsTouchesThrough() {
		button.setActive(false);
		assertEquals(0.5f, button.getRed(), 0f);

		// false means no registered area took the event, so touches on an inactive button pass
		// through to whatever lies beneath.
		assertFalse(touch(TouchEvent.ACTION_DOWN));
		assertFalse(touch(TouchEvent.ACTION_UP));
		assertSame(textureManager.getTexture(5), button.getTextureRegion());
		assertEquals(0, actions);
		assertEquals(0, touches);
	}

	@Test
	public void toggleFlipsOnEachReleaseBeforeTheAction() {
		button.setToggle(true);
		button.setToggleOn(true);

		touch(TouchEvent.ACTION_DOWN);
		touch(TouchEvent.ACTION_UP);
		// The button starts on, so the first release turns it off before doAction reads the state,
		// and red drops to 0.7. The second release turns it back on, and red returns to 1.
		assertFalse(toggleOnAtAction);
		assertEquals(0.7f, button.getRed(), 0f);

		touch(TouchEvent.ACTION_DOWN);
		touch(TouchEvent.ACTION_UP);
		assertTrue(toggleOnAtAction);
		assertEquals(1f, button.getRed(), 0f);
	}

	@Test
	public void labelOfATextButtonIsCentredInItsButtonWhereverTheButtonIs() {
		NewButtonText textButton = new NewButtonText(16, 181, 49, "Kitchen", textureManager.getFont(0), null);
		// The label is the button's first child, placed in the button's own coordinates. Centred
		// therefore means (button size - label size) / 2, whatever the button's 16,181 position.
		Text label = (Text) textButton.getChild(0);
		assertEquals((textButton.getWidth() - label.getWidth()) / 2, label.getX(), 0.01f);
		assertEquals((textButton.getHeight() - label.getHeight()) / 2, label.getY(), 0.01f);

		// After a move and a text change, the label must be centred again using the new text's
		// width.
		textButton.setPosition(248, 325);
		textButton.setText("Garden");
		assertEquals((textButton.getWidth() - label.getWidth()) / 2, label.getX(), 0.01f);
	}

	@Test
	public void labelIsCentredInTheButtonBuiltAwayFromTheOrigin() {
		// Built at 30,590 from tiled texture 4, this checks that the centring does not carry the
		// button's origin into the label's position.
		ButtonText pageButton = new ButtonText(30, 590, textureManager.getTiledTexture(4), "Prev", textureManager.getFont(0));
		Text label = (Text) pageButton.getChild(0);
		assertEquals((pageButton.getWidth() - label.getWidth()) / 2, label.getX(), 0.01f);
		assertEquals((pageButton.getHeight() - label.getHeight()) / 2, label.getY(), 0.01f);
	}
}
