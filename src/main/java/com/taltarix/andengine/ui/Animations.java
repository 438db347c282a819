/*
 * Builds horizontal slide-ins for entities; fromLeftToPositionX registers its move on the entity,
 * while startGameInfoModifier returns one for the caller to register.
 */
package com.taltarix.andengine.ui;

import com.taltarix.axrde.Constants;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.util.modifier.ease.EaseBackInOut;

/**
 * Classe d'animations globales
 * 
 */
public class Animations {

	private static Animations instance = null;

	public static Animations getInstance() {
		if (instance == null) {
			instance = new Animations();
		}
		return instance;
	}

	public void fromLeftToPositionX(final Entity entity) {
		
		// Targets the current x, so the entity slides in to where it already stands.
		this.fromLeftToPositionX(entity, entity.getX());
	}
	
	public void fromLeftToPositionX(final Entity entity, float pXpos) {
		// One second from one camera width left of zero, with back easing.
		entity.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1f, -Constants.CAMERA_WIDTH, pXpos, 
																				  entity.getY(), entity.getY(), EaseBackInOut.getInstance()))); 			
	}

	public IEntityModifier startGameInfoModifier(float pFinalXpos) {

		
		// Takes 1 s from x 0 to the target, then a 10 s drift a fifth of the camera width further
		// right.
		return new SequenceEntityModifier(new MoveXModifier(1f, 0, pFinalXpos), 
						new MoveXModifier(10f, pFinalXpos, Constants.CAMERA_WIDTH/5 + pFinalXpos));
	}
}
