// Stand-in for the engine's ScrollDetector: once a touch has moved past the trigger distance from
// where it went down, reports to its listener each move's distance from the last reported point.
package org.anddev.andengine.input.touch.detector;

import org.anddev.andengine.input.touch.TouchEvent;

public abstract class ScrollDetector {
	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mEnabled = true;
	private float mTriggerScrollMinimumDistance = 10;
	private boolean mTriggered;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	public void setEnabled(final boolean pEnabled) {
		this.mEnabled = pEnabled;
	}

	public void setTriggerScrollMinimumDistance(final float pTriggerScrollMinimumDistance) {
		this.mTriggerScrollMinimumDistance = pTriggerScrollMinimumDistance;
	}

	/**
	 * Returns whether the detector handled the event, that is whether it is enabled.
	 */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if(!this.mEnabled) {
			return false;
		}
		final float x = pTouchEvent.getX();
		final float y = pTouchEvent.getY();
		switch(pTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				this.mLastX = x;
				this.mLastY = y;
				this.mTriggered = false;
				break;
			case TouchEvent.ACTION_MOVE:
			case TouchEvent.ACTION_UP:
			case TouchEvent.ACTION_CANCEL:
				final float distanceX = x - this.mLastX;
				final float distanceY = y - this.mLastY;
				if(!this.mTriggered && Math.max(Math.abs(distanceX), Math.abs(distanceY)) >= this.mTriggerScrollMinimumDistance) {
					this.mTriggered = true;
				}
				if(this.mTriggered) {
					this.mLastX = x;
					this.mLastY = y;
					this.mScrollDetectorListener.onScroll(this, pTouchEvent, distanceX, distanceY);
				}
				if(pTouchEvent.getAction() != TouchEvent.ACTION_MOVE) {
					this.mTriggered = false;
				}
				break;
		}
		return true;
	}

	public interface IScrollDetectorListener {
		public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY);
	}
}
