// Stand-in for the engine's IModifier interface: a change applied to an item over time.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	/**
	 * Advances the modifier and returns the seconds it used, at most pSecondsElapsed.
	 */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public boolean isFinished();

	public float getDuration();

	public void reset();
}
