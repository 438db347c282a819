// Stand-in for the engine's EaseElasticOut: springs past the end and settles in damped waves.
package org.anddev.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
	private static final float PERIOD = 0.3f;
	private static EaseElasticOut INSTANCE;

	public static EaseElasticOut getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new EaseElasticOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		if(t <= 0 || t >= 1) {
			return Math.max(0, Math.min(1, t));
		}
		return (float) (Math.pow(2, -10 * t) * Math.sin((t - PERIOD / 4) * 2 * Math.PI / PERIOD) + 1);
	}
}
