// Stand-in for the engine's RotationModifier.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {
	/**
	 * This stub has no constructor that takes an ease function, unlike the engine's
	 * RotationModifier, which has one.
	 */
	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, null, pFromRotation, pToRotation);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float[] pValues) {
		pEntity.setRotation(pValues[0]);
	}
}
