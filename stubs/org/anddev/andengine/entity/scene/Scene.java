// Stand-in for the engine's Scene: the root entity of a screen, with its background, its touch
// areas and its scene touch listener.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.IBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mTouchAreaBindingEnabled;
	private ITouchArea mBoundTouchArea;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IBackground mBackground;
	private boolean mBackgroundEnabled = true;

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
	}

	/**
	 * When enabled, an area that consumes a DOWN gets the following events of that touch, up to
	 * its UP or CANCEL, even outside itself.
	 */
	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
		this.mBoundTouchArea = null;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public IBackground getBackground() {
		return this.mBackground;
	}

	public void setBackground(final IBackground pBackground) {
		this.mBackground = pBackground;
	}

	public boolean isBackgroundEnabled() {
		return this.mBackgroundEnabled;
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
		this.mBackgroundEnabled = pBackgroundEnabled;
	}

	/**
	 * Hands a touch in scene coordinates to the bound area if any, else to the touch areas under
	 * it, last registered first, until one consumes it; else to the scene touch listener.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final ITouchArea boundTouchArea = this.mBoundTouchArea;
		if(boundTouchArea != null && action != TouchEvent.ACTION_DOWN) {
			if(action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
				this.mBoundTouchArea = null;
			}
			final float[] local = boundTouchArea.convertSceneToLocalCoordinates(x, y);
			if(boundTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				return true;
			}
		} else {
			this.mBoundTouchArea = null;
			final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(this.mTouchAreas);
			for(int i = touchAreas.size() - 1; i >= 0; i--) {
				final ITouchArea touchArea = touchAreas.get(i);
				if(touchArea.contains(x, y)) {
					final float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
					if(touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
						if(this.mTouchAreaBindingEnabled && action == TouchEvent.ACTION_DOWN) {
							this.mBoundTouchArea = touchArea;
						}
						return true;
					}
				}
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public interface ITouchArea {
		/**
		 * Whether the point, in scene coordinates, lies on the area.
		 */
		public boolean contains(float pX, float pY);

		public float[] convertSceneToLocalCoordinates(float pX, float pY);

		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}
}
