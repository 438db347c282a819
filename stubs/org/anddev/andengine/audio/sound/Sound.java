// Stand-in for the 2D engine's Sound: a short clip loaded from the assets. There is no audio
// output here, so playing it makes no noise.
package org.anddev.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
