package com.taltarix.axrde.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltarix.andengine.ui.AnimatedText;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.model.AchievementManager;
import com.taltarix.axrde.model.GameStatistics;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.axrde.scene.MainMenuScene;
import com.taltarix.engine.sound.SoundManager;
import com.taltarix.engine.texture.TextureManager;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: plays the phone for Robolectric. Starts MainActivity on the design screen
 * (camera 480 x 750), waits for the main menu, then follows the script -Dscript=FILE, one command
 * a line: tap X Y, drag X1 Y1 X2 Y2 (camera units), wait SECONDS, back, field NAME TEXT, press NAME
 * (views of the shown dialog by id name), screen. Without a script it prints the main menu's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = Phone.ShadowDialogActivity.class)
public class Phone {

	private static final long TICK_MILLIS = 16;

	/** The activity started last, to pause, resume or destroy it. */
	public static ActivityController<MainActivity> controller;

	@Test
	public void play() throws Exception {
		final MainActivity lActivity = start();
		final String lScript = System.getProperty("script");
		if (lScript == null || lScript.isEmpty()) {
			System.out.print(screen(lActivity));
			return;
		}
		for (final String lLine : Files.readAllLines(Paths.get(lScript))) {
			if (!lLine.trim().isEmpty() && !lLine.trim().startsWith("#")) {
				run(lActivity, lLine.trim());
			}
		}
	}

	/**
	 * Resets the state the process keeps between tests, starts MainActivity and waits for the
	 * main menu.
	 */
	public static MainActivity start() throws Exception {
		reset();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity lActivity = controller.get();
		waitFor(() -> lActivity.getEngine().getScene() instanceof MainMenuScene, 30);
		return lActivity;
	}

	/** The singletons and the static sizes that a new process would start with. */
	public static void reset() throws Exception {
		setStatic(LocalUserData.class, "localUserData", null);
		setStatic(AchievementManager.class, "instance", null);
		setStatic(TextureManager.class, "textureManager", null);
		setStatic(SoundManager.class, "mSoundManager", null);
		setStatic(AnimatedText.class, "instance", null);
		Constants.AD_HEIGHT = 50;
		Constants.CAMERA_WIDTH = 480;
		Constants.CAMERA_HEIGHT = 750;
		Constants.CAMERA_CENTER_X = 240;
		Constants.CAMERA_CENTER_Y = 375;
	}

	private static void setStatic(final Class<?> pClass, final String pName, final Object pValue) throws Exception {
		final Field lField = pClass.getDeclaredField(pName);
		lField.setAccessible(true);
		lField.set(null, pValue);
	}

	/** Lets the engine and the posts run for this long, giving background loads time as well. */
	public static void idle(final double pSeconds) throws InterruptedException {
		for (long t = 0; t < pSeconds * 1000; t += TICK_MILLIS) {
			tick();
		}
	}

	private static void tick() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK_MILLIS));
		Thread.sleep(1);
	}

	/** Idles until the condition holds, at most pSeconds of real time. */
	public static void waitFor(final BooleanSupplier pCondition, final double pSeconds) throws InterruptedException {
		final long lEnd = System.currentTimeMillis() + (long) (pSeconds * 1000);
		while (!pCondition.getAsBoolean()) {
			if (System.currentTimeMillis() > lEnd) {
				throw new AssertionError("still waiting after " + pSeconds + " s");
			}
			tick();
		}
	}

	public static void tap(final MainActivity pActivity, final float pX, final float pY) throws InterruptedException {
		touch(pActivity, MotionEvent.ACTION_DOWN, pX, pY);
		touch(pActivity, MotionEvent.ACTION_UP, pX, pY);
	}

	/** Taps the middle of an entity of the scene shown or of its HUD, with the menus' camera. */
	public static void tap(final MainActivity pActivity, final RectangularShape pShape) throws InterruptedException {
		final float[] lCenter = pShape.convertLocalToSceneCoordinates(pShape.getWidth() / 2, pShape.getHeight() / 2);
		tap(pActivity, lCenter[0], lCenter[1]);
	}

	public static void drag(final MainActivity pActivity, final float pX1, final float pY1, final float pX2, final float pY2)
			throws InterruptedException {
		touch(pActivity, MotionEvent.ACTION_DOWN, pX1, pY1);
		for (int i = 1; i <= 5; i++) {
			touch(pActivity, MotionEvent.ACTION_MOVE, pX1 + (pX2 - pX1) * i / 5, pY1 + (pY2 - pY1) * i / 5);
		}
		touch(pActivity, MotionEvent.ACTION_UP, pX2, pY2);
	}

	/** Sends a MotionEvent to the render view, in view pixels, and lets the engine take it. */
	private static void touch(final MainActivity pActivity, final int pAction, final float pX, final float pY)
			throws InterruptedException {
		final View lView = pActivity.findViewById(R.id.catjong_rendersurfaceview);
		final float lScaleX = lView.getWidth() > 0 ? lView.getWidth() / (float) Constants.CAMERA_WIDTH : 1;
		final float lScaleY = lView.getHeight() > 0 ? lView.getHeight() / (float) Constants.CAMERA_HEIGHT : 1;
		final long lTime = SystemClock.uptimeMillis();
		final MotionEvent lEvent = MotionEvent.obtain(lTime, lTime, pAction, pX * lScaleX, pY * lScaleY, 0);
		lView.dispatchTouchEvent(lEvent);
		lEvent.recycle();
		idle(0.05);
	}

	public static void back(final MainActivity pActivity) throws InterruptedException {
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.05);
	}

	/** The registered touch area that shows this label, or null. */
	public static RectangularShape button(final Scene pScene, final String pLabel) {
		for (final Scene.ITouchArea lArea : pScene.getTouchAreas()) {
			if (text((IEntity) lArea, pLabel) != null) {
				return (RectangularShape) lArea;
			}
		}
		return null;
	}

	/** The Text showing this label in the entity's tree, or null. */
	public static Text text(final IEntity pEntity, final String pLabel) {
		if (pEntity instanceof Text && ((Text) pEntity).getText().equals(pLabel)) {
			return (Text) pEntity;
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			final Text lText = text(pEntity.getChild(i), pLabel);
			if (lText != null) {
				return lText;
			}
		}
		return null;
	}

	/** Saves a finished board as the game does. */
	public static void win(final Context pContext, final int pBoard, final int pStars, final int pScore) {
		final GameStatistics lStatistics = new GameStatistics();
		lStatistics.setIdBoard(pBoard);
		lStatistics.setNbStar(pStars);
		lStatistics.setScore(pScore);
		LocalUserData.getInstance(pContext).saveFinishedGameStatistics(lStatistics);
	}

	/** The dialog on top, or null. */
	public static Dialog shownDialog() {
		final List<Dialog> lDialogs = ShadowDialog.getShownDialogs();
		for (int i = lDialogs.size() - 1; i >= 0; i--) {
			if (lDialogs.get(i).isShowing()) {
				return lDialogs.get(i);
			}
		}
		return null;
	}

	public static View dialogView(final MainActivity pActivity, final String pIdName) {
		final int lId = pActivity.getResources().getIdentifier(pIdName, "id", pActivity.getPackageName());
		return shownDialog().findViewById(lId);
	}

	private static void run(final MainActivity pActivity, final String pLine) throws InterruptedException {
		final String[] lWords = pLine.split("\\s+", 3);
		switch (lWords[0]) {
		case "tap":
			tap(pActivity, Float.parseFloat(lWords[1]), Float.parseFloat(lWords[2]));
			break;
		case "drag":
			final String[] lArgs = pLine.split("\\s+");
			drag(pActivity, Float.parseFloat(lArgs[1]), Float.parseFloat(lArgs[2]), Float.parseFloat(lArgs[3]),
					Float.parseFloat(lArgs[4]));
			break;
		case "wait":
			idle(Double.parseDouble(lWords[1]));
			break;
		case "back":
			back(pActivity);
			break;
		case "field":
			((TextView) dialogView(pActivity, lWords[1])).setText(lWords.length > 2 ? lWords[2] : "");
			break;
		case "press":
			dialogView(pActivity, lWords[1]).performClick();
			idle(0.05);
			break;
		case "screen":
			System.out.print(screen(pActivity));
			break;
		default:
			throw new IllegalArgumentException("unknown command: " + pLine);
		}
	}

	/**
	 * The scene's and HUD's class names, every visible Text on screen with its scene position, every
	 * registered touch area with its class and scene bounds, and the texts of a shown dialog.
	 */
	public static String screen(final MainActivity pActivity) {
		final StringBuilder lOut = new StringBuilder();
		final Scene lScene = pActivity.getEngine().getScene();
		final Scene lHUD = pActivity.getCamera().getHUD();
		final Camera lCamera = pActivity.getCamera();
		// The part of the scene the camera shows, which spans the camera units 0,0 - 480,750
		final float[] lShown = new float[] { lCamera.getCenterX() - lCamera.getWidth() / 2, lCamera.getCenterY() - lCamera.getHeight() / 2,
				lCamera.getCenterX() + lCamera.getWidth() / 2, lCamera.getCenterY() + lCamera.getHeight() / 2 };
		lOut.append("camera ").append(Math.round(lShown[0])).append(',').append(Math.round(lShown[1])).append(" - ")
				.append(Math.round(lShown[2])).append(',').append(Math.round(lShown[3])).append('\n');
		for (final Scene lRoot : new Scene[] { lScene, lHUD }) {
			lOut.append(lRoot == lScene ? "scene " : "hud ").append(lRoot == null ? "none" : name(lRoot)).append('\n');
			if (lRoot != null) {
				texts(lRoot, lRoot == lHUD ? new float[] { 0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT } : lShown, lOut);
				for (final Scene.ITouchArea lArea : lRoot.getTouchAreas()) {
					lOut.append("touch ").append(name(lArea)).append(' ').append(bounds(lArea)).append('\n');
				}
			}
		}
		final Dialog lDialog = shownDialog();
		if (lDialog != null) {
			lOut.append("dialog");
			dialogTexts(lDialog.getWindow().getDecorView(), lOut);
			lOut.append('\n');
		}
		return lOut.toString();
	}

	/**
	 * The Texts shown (visible, not empty, not faded or shrunk to nothing) that lie at least partly
	 * in pView (left, top, right, bottom).
	 */
	private static void texts(final IEntity pEntity, final float[] pView, final StringBuilder pOut) {
		if (!pEntity.isVisible()) {
			return;
		}
		if (pEntity instanceof Text && !((Text) pEntity).getText().isEmpty() && pEntity.getAlpha() > 0 && pEntity.getScaleX() != 0) {
			final Text lText = (Text) pEntity;
			final float[] lA = lText.convertLocalToSceneCoordinates(0, 0);
			final float[] lB = lText.convertLocalToSceneCoordinates(lText.getWidth(), lText.getHeight());
			if (lB[0] > pView[0] && lA[0] < pView[2] && lB[1] > pView[1] && lA[1] < pView[3]) {
				pOut.append("text \"").append(lText.getText().replace("\n", "\\n")).append("\" at ")
						.append(Math.round(lA[0])).append(',').append(Math.round(lA[1])).append('\n');
			}
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			texts(pEntity.getChild(i), pView, pOut);
		}
	}

	private static String bounds(final Scene.ITouchArea pArea) {
		if (!(pArea instanceof RectangularShape)) {
			return "";
		}
		final RectangularShape lShape = (RectangularShape) pArea;
		final float[] lA = lShape.convertLocalToSceneCoordinates(0, 0);
		final float[] lB = lShape.convertLocalToSceneCoordinates(lShape.getWidth(), lShape.getHeight());
		return Math.round(Math.min(lA[0], lB[0])) + "," + Math.round(Math.min(lA[1], lB[1])) + " - "
				+ Math.round(Math.max(lA[0], lB[0])) + "," + Math.round(Math.max(lA[1], lB[1]));
	}

	private static void dialogTexts(final View pView, final StringBuilder pOut) {
		if (pView.getVisibility() != View.VISIBLE) {
			return;
		}
		if (pView instanceof TextView) {
			pOut.append(" \"").append(((TextView) pView).getText()).append('"');
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				dialogTexts(((ViewGroup) pView).getChildAt(i), pOut);
			}
		}
	}

	/**
	 * On Android removeDialog also dismisses the dialog; Robolectric's Activity shadow only forgets
	 * it, which would leave the progress dialog up.
	 */
	@Implements(Activity.class)
	public static class ShadowDialogActivity extends ShadowActivity {
		@Implementation
		@Override
		protected void removeDialog(final int pId) {
			if (getDialogById(pId) != null) {
				getDialogById(pId).dismiss();
			}
			super.removeDialog(pId);
		}
	}

	/** The class name, that of the class it extends for an anonymous one. */
	private static String name(final Object pObject) {
		Class<?> lClass = pObject.getClass();
		while (lClass.isAnonymousClass()) {
			lClass = lClass.getSuperclass();
		}
		return lClass.getSimpleName();
	}
}
