// Stand-in for the 2D engine's SoundManager: keeps the loaded sounds and their master volume.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	private final List<Sound> mSounds = new ArrayList<Sound>();
	private float mMasterVolume = 1.0f;

	/** A sound that failed to load comes as null and is not kept. */
	public void add(final Sound pSound) {
		if (pSound != null) {
			this.mSounds.add(pSound);
		}
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}
}
