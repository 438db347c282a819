// Stand-in for the engine's base of timed entity modifiers: moves values from their start to
// their end over a duration, along an ease function (linear by default).
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private final float[] mFromValues;
	private final float[] mToValues;
	private final float[] mValues;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	/**
	 * pFromTo lists each value's start and end: from1, to1, from2, to2...
	 */
	protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction, final float... pFromTo) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction == null ? IEaseFunction.DEFAULT : pEaseFunction;
		final int count = pFromTo.length / 2;
		this.mFromValues = new float[count];
		this.mToValues = new float[count];
		this.mValues = new float[count];
		for(int i = 0; i < count; i++) {
			this.mFromValues[i] = pFromTo[2 * i];
			this.mToValues[i] = pFromTo[2 * i + 1];
		}
	}

	/**
	 * Applies the current values to the entity.
	 */
	protected abstract void onSetValues(IEntity pEntity, float[] pValues);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if(this.mFinished) {
			return 0;
		}
		if(!this.mStarted) {
			this.mStarted = true;
			this.onSetValues(pEntity, this.mFromValues);
		}
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsUsed;
		this.mFinished = this.mSecondsElapsed >= this.mDuration;
		final float percentage = this.mFinished ? 1 : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		for(int i = 0; i < this.mValues.length; i++) {
			this.mValues[i] = this.mFromValues[i] + (this.mToValues[i] - this.mFromValues[i]) * percentage;
		}
		this.onSetValues(pEntity, this.mValues);
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}
}
