// Stand-in for the engine's LoopEntityModifier: restarts its modifier each time it ends, without
// end.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	/**
	 * Loops forever. The engine's loop-count and listener constructors are absent in this stub.
	 */
	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float secondsLeft = pSecondsElapsed;
		while(true) {
			final float secondsUsed = this.mEntityModifier.onUpdate(secondsLeft, pEntity);
			secondsLeft -= secondsUsed;
			if(!this.mEntityModifier.isFinished()) {
				break;
			}
			this.mEntityModifier.reset();
			if(secondsLeft <= 0 || secondsUsed <= 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public float getDuration() {
		return Float.POSITIVE_INFINITY;
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
