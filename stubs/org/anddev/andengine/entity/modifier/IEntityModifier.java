// Stand-in for the engine's IEntityModifier interface and its listener.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

	public interface IEntityModifierListener {
		/**
		 * Called on the modifier's first update.
		 */
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

		/**
		 * Called on the update that reaches the modifier's end.
		 */
		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
	}
}
