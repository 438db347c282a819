/*
 * A sprite tagged with an integer type that decides its point bonus, and that drops into place
 * with a bounce once attached to a parent. The type can be changed after construction, and the
 * bonus is looked up again from the current type on every call.
 */
package com.taltarix.axrde.view;

import com.taltarix.axrde.Constants;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBounceOut;

public class SardineRupee extends Sprite {

	protected int delay = 5;
	private int type;
	protected int bonus;

	public SardineRupee(final float pX, final float pY, final int pType,
			final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		type = pType;
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * Computed from type on each call rather than read from the bonus field: types 0 to 3 map to
	 * their constants, and any other value yields 0.
	 */
	public int getBonus() {
		int bonusRet = 0;
		switch (type) {
		case 0:
			bonusRet = Constants.SARDINE_RUPEE_BONUS_0_PTS;
			break;
		case 1:
			bonusRet = Constants.SARDINE_RUPEE_BONUS_1_PTS;
			break;
		case 2:
			bonusRet = Constants.SARDINE_RUPEE_BONUS_2_PTS;
			break;
		case 3:
			bonusRet = Constants.SARDINE_RUPEE_BONUS_3_PTS;
			break;
		default:
			break;
		}
		return bonusRet;
	}

	@Override
	public void onAttached() {
		// The y at attach time is the landing spot: the modifier first puts the sprite a twentieth
		// of the camera height above it, then bounces it down over one second. Each further call
		// registers another drop from the current y.
		final float Ypos = getY();

		registerEntityModifier(new ParallelEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							final IModifier<IEntity> pModifier,
							final IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							final IModifier<IEntity> pEntityModifier,
							final IEntity pEntity) {

					}

				},

		new MoveYModifier(1, Ypos - Constants.CAMERA_HEIGHT / 20, Ypos,
				EaseBounceOut.getInstance())));

	};
}
