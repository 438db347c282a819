/*
 * Checks where Popup places its frame pieces. setUp builds the popup regions through a fresh
 * TextureManager and takes the corner size from the first region's width. Each test builds a Popup
 * away from the origin, or moves and resizes one. It then compares the children's positions, which
 * are relative to the popup, with the corner offset plus the inner width or height.
 */
package com.taltarix.andengine.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.taltarix.engine.texture.TextureManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The nine-part frame: its children are top, top-right, left, center, right, bottom-left, bottom,
 * bottom-right, placed around the top-left corner in the popup's own coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupTest {

	private TextureRegion[] regions;
	/**
	 * Width of region 0, used as the corner size. Every expected offset adds it once per side it
	 * lies past.
	 */
	private float corner;

	@Before
	public void setUp() {
		if (TextureManager.getInstance() != null) {
			TextureManager.getInstance().clearAllTextures();
		}
		Engine engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(480, 750), new Camera(0, 0, 480, 750)));
		TextureManager textureManager = TextureManager.getInstance(engine, RuntimeEnvironment.getApplication());
		textureManager.buildPopupTextures();
		regions = textureManager.getPopupTextures();
		corner = regions[0].getWidth();
	}

	private static void assertAt(float pX, float pY, IEntity pPart) {
		// Zero tolerance: the expected values are plain sums of the corner and whole sizes, so any
		// offset at all fails.
		assertEquals(pX, pPart.getX(), 0f);
		assertEquals(pY, pPart.getY(), 0f);
	}

	@Test
	public void framePartsSitAroundTheCornerOfAPopupBuiltAwayFromTheOrigin() {
		Popup popup = new Popup(30, 40, 200, 100, regions);
		// The top piece starts one corner to the right. The top-right piece sits one inner width
		// further, at corner + 200. The popup's 30,40 origin appears in no expectation.
		assertAt(corner, 0, popup.getChild(0));
		assertAt(corner + 200, 0, popup.getChild(1));
		assertAt(0, corner, popup.getChild(2));
		assertAt(0, corner + 100, popup.getChild(5));
		assertAt(corner + 200, corner + 100, popup.getChild(7));
	}

	@Test
	public void resizingAMovedPopupKeepsTheFrameAroundTheCorner() {
		Popup popup = new Popup(0, 0, 200, 100, regions);
		// The negative x must not leak into the frame: resizing lays the pieces out from the
		// corner, not from the popup's position.
		popup.setPosition(-480, 125);
		// Height is set before width and both must take effect. The bottom row lands at corner +
		// 150 and the right column at corner + 250.
		popup.setHeight(150);
		popup.setWidth(250);
		assertAt(corner + 250, 0, popup.getChild(1));
		assertAt(corner + 250, corner, popup.getChild(4));
		assertAt(0, corner + 150, popup.getChild(5));
		assertAt(corner, corner + 150, popup.getChild(6));
		assertAt(corner + 250, corner + 150, popup.getChild(7));
	}
}
