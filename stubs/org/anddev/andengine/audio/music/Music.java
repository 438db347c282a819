// Stand-in for the 2D engine's Music: a track loaded from the assets that is playing or not. There
// is no audio output here, so only the state is kept.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying = false;
	private boolean mLooping = false;
	private float mVolume = 1.0f;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
