/*
 * A scene that pages a Menu horizontally by dragging. Down, move, cancel and outside events go to
 * the scroll detector, which calls onScroll to drag the menu and, on a fast enough step, flip the
 * page. Up is handled directly: it recentres the current page and re-enables item selection.
 * itemSelectionEnable is cleared by any drag and exposed so callers can tell a drag from a tap.
 * The menu may be absent; the touch handlers then do nothing to it.
 */
package com.taltarix.axrde.view;

import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.engine.TuesdayScene;
import com.taltarix.engine.view.Menu;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;

public class ScrollableMenuScene extends TuesdayScene implements
		ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

	protected Menu menu;	
	/**
	 * Compared with a single scroll step's x distance, not the total drag: a step of -40 flips the
	 * page, a step of -25 only drags.
	 */
	private static final float SWIPE_X_DISTANCE_MIN = 30;
	private boolean itemSelectionEnable = true;

	/**
	 * Created at field initialisation with this scene as its listener, so it exists before the
	 * constructor body configures it.
	 */
	protected SurfaceScrollDetector mScrollDetector = new SurfaceScrollDetector(
			this);

	// ===========================================================
	// Constructors
	// ===========================================================

	public ScrollableMenuScene(final MainActivity pMainActivity) {
		super(pMainActivity);

		this.mScrollDetector.setEnabled(true);
		// The finger must travel 20 units before onScroll is called, so small jitters during a tap
		// do not cancel item selection.
		this.mScrollDetector.setTriggerScrollMinimumDistance(20);
		this.setOnSceneTouchListener(this);
		// With binding on, a touch area that received a down event keeps getting that touch's
		// later events even after the finger leaves it.
		this.setTouchAreaBindingEnabled(true);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		switch (pSceneTouchEvent.getAction()) {
		// Up is not passed to the detector. The page is recentred only when the menu is not
		// already moving, such as after a swipe that started a page change. Returning false leaves
		// the event unconsumed.
		case TouchEvent.ACTION_UP:
			if (this.menu != null) {
				if (!this.menu.isMoving()) {
					this.menu.centerPage();
				}
			}
			this.itemSelectionEnable = true;
			return false;
		case TouchEvent.ACTION_DOWN:
		case TouchEvent.ACTION_MOVE:
		case TouchEvent.ACTION_CANCEL:
		case TouchEvent.ACTION_OUTSIDE:
			return this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
		default:
			return false;
		}

	}

	@Override
	public void onScroll(final ScrollDetector pScollDetector,
			final TouchEvent pTouchEvent, final float pDistanceX,
			final float pDistanceY) {
		if (this.menu != null) {
			// The menu follows the finger on x only. A negative step means the finger moved left
			// and goes to the next page, a positive one goes to the previous page, each only when
			// the menu allows it.
			this.menu.setPosition(this.menu.getX() + pDistanceX,
					this.menu.getY());
			this.itemSelectionEnable = false;
			if (Math.abs(pDistanceX) > SWIPE_X_DISTANCE_MIN) {
				if (pDistanceX < 0) {
					if (this.menu.canMoveToNextPage()) {
						this.menu.nextPage();
					}
				} else if (pDistanceX > 0) {
					if (this.menu.canMoveToPreviousPage()) {
						this.menu.previousPage();
					}
				}
			}
		}

	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void unRegisterMenuItems() {
		// Both registration methods require a menu to be set; with no menu, getMenu() returns null
		// and the loop throws a NullPointerException.
		for (RectangularShape menuItem : this.getMenu().getMenuItems()) {
			this.unregisterTouchArea(menuItem);
		}
	}

	public void registerMenuItems() {
		for (RectangularShape menuItem : this.getMenu().getMenuItems()) {
			this.registerTouchArea(menuItem);
		}
	}

	public Menu getMenu() {
		return menu;
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
	}

	public SurfaceScrollDetector getmScrollDetector() {
		return mScrollDetector;
	}

	public void setmScrollDetector(SurfaceScrollDetector mScrollDetector) {
		this.mScrollDetector = mScrollDetector;
	}
	
	public boolean isItemSelectionEnable() {
		return itemSelectionEnable;
	}

	public void setItemSelectionEnable(boolean itemSelectionEnable) {
		this.itemSelectionEnable = itemSelectionEnable;
	}
}
