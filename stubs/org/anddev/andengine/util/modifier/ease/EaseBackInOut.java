// Stand-in for the engine's EaseBackInOut: back-in over the first half, back-out over the second.
package org.anddev.andengine.util.modifier.ease;

public class EaseBackInOut implements IEaseFunction {
	private static final float OVERSHOOT = EaseBackIn.OVERSHOOT * 1.525f;
	private static EaseBackInOut INSTANCE;

	public static EaseBackInOut getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new EaseBackInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		float t = 2 * pSecondsElapsed / pDuration;
		if(t < 1) {
			return 0.5f * t * t * ((OVERSHOOT + 1) * t - OVERSHOOT);
		}
		t -= 2;
		return 0.5f * (t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 2);
	}
}
