// Stand-in for the 2D engine's MusicManager: keeps the loaded music and its master volume.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private final List<Music> mMusics = new ArrayList<Music>();
	private float mMasterVolume = 1.0f;

	/** Music that failed to load comes as null and is not kept. */
	public void add(final Music pMusic) {
		if (pMusic != null) {
			this.mMusics.add(pMusic);
		}
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}
}
