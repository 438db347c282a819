// Stand-in for the engine's IEaseFunction interface; DEFAULT is linear.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	public static final IEaseFunction DEFAULT = new IEaseFunction() {
		@Override
		public float getPercentage(final float pSecondsElapsed, final float pDuration) {
			return pSecondsElapsed / pDuration;
		}
	};

	/**
	 * Progress from 0 at the start to 1 at the end; may leave that range in between.
	 */
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
