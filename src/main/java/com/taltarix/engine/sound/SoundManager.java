/*
 * Loads sound effects and music from assets under "mfx/" and caches each one by its integer code
 * from Sounds, behind one shared instance. The constructor sets the engine and context, sizes both
 * caches from the Sounds counts, then loads every effect at once. getSound and getMusic check
 * their cache first. On a miss they create the asset, store it and register it with the engine's
 * sound or music manager, so music loads only on first request.
 */
package com.taltarix.engine.sound;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.util.Debug;

public class SoundManager {
	private Sound[] mSounds;
	private Music[] mMusics;
	
	private Engine mEngine;
	private Context mContext;
	
	/**
	 * Null until the first getInstance call, and null again after clearAllSound.
	 */
	private static SoundManager mSoundManager = null;
	
	/**
	 * The engine, the context and both arrays must be set before initAllSounds, because getSound
	 * reads all of them.
	 */
	private SoundManager(Engine pEngine, Context pContext) {		
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");

		setmEngine(pEngine);
		setmContext(pContext);
		
		mSounds = new Sound[Sounds.SOUND_COUNT];
		mMusics = new Music[Sounds.MUSIC_COUNT];
		
		initAllSounds();
	}
	
	/**
	 * The arguments are used only on the first call; later calls return the existing instance
	 * whatever engine or context they pass.
	 */
	public static SoundManager getInstance(Engine pEngine, Context pContext) {
		if (mSoundManager == null) {
			mSoundManager = new SoundManager(pEngine, pContext);
		}
		return mSoundManager;
	}
	
	/**
	 * Only drops the static reference, so the next getInstance builds a new manager that loads
	 * every effect again.
	 */
	public void clearAllSound() {
		mSoundManager = null;
	}
	
	/**
	 * pSoundCode must lie in 0 to MUSIC_COUNT - 1, or the array read throws before the switch. If
	 * loading fails, the exception is logged and null is cached and returned, so the next call
	 * with that code tries the load again.
	 */
	public Music getMusic(int pSoundCode) {
		Music tMusic = null;
		if (mMusics[pSoundCode] != null) {
			tMusic = mMusics[pSoundCode];
		} else {
			try {
				switch (pSoundCode) {
					// Each track loops at half volume, and MUSIC_00 shares its branch with
					// default.
					case Sounds.MUSIC_00 :
					default :
						tMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mContext, "catjong_theme.ogg");
						tMusic.setLooping(true);
						tMusic.setVolume(0.5f);
						break;
					case Sounds.MUSIC_01 :
						tMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mContext, "music_bonus.ogg");
						tMusic.setLooping(true);
						tMusic.setVolume(0.5f);
						break;
					case Sounds.MUSIC_02 :
						tMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mContext, "catjong_loop.ogg");
						tMusic.setLooping(true);
						tMusic.setVolume(0.5f);
						break;
				}
				
			} catch (final IOException e) {
				Debug.e(e);
			}
			mMusics[pSoundCode] = tMusic;
			mEngine.getMusicManager().add(tMusic);
		}
		
		
		return tMusic;
	}
	
	/**
	 * Uses the same cache-then-load scheme as getMusic, with codes bounded by SOUND_COUNT. A code
	 * with no case leaves tSound null, and that null is cached and returned.
	 */
	public Sound getSound(int pSoundCode) {
		Sound tSound = null;
		
		if (mSounds[pSoundCode] != null) {
			tSound = mSounds[pSoundCode];
		} else {
			try {
				
				switch (pSoundCode) {
					case Sounds.SOUND_BUTTON :
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "button.ogg");
						break;
					case Sounds.SOUND_SELECT_VALID :
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "select_valid.ogg");
						break;
					case Sounds.SOUND_SELECT_INVALID :
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "select_invalid.ogg");
						break;
					case Sounds.SOUND_SELECT_PERFECT :
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "select_perfect.ogg");
						break;
					case Sounds.SOUND_SELECT :
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "select.ogg");
						break;
					case Sounds.SOUND_SHUFFLE :
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "shuffle.ogg");
						break;
					case Sounds.SOUND_WIN :
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "win.ogg");
						break;
					case Sounds.SOUND_LOSE :
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "lose.ogg");
						break;
					case Sounds.SOUND_GET_RUPEE:
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "grab_sardine.ogg");
						break;
					case Sounds.SOUND_TIME_BOSS :
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "time.ogg");
						break;
					case Sounds.SOUND_ACHIEVEMENT:
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "achievement.ogg");
						break;
					case Sounds.SOUND_RUPEE_APPEARS:
						tSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mContext, "pop_sardine.ogg");
						break;	
				}
				
			} catch (final IOException e) {
				Debug.e(e);
			}
			mSounds[pSoundCode] = tSound;
			mEngine.getSoundManager().add(tSound);
		}
		
		return tSound;
	}
	
	private void initAllSounds() {
		for (int i = 0; i< mSounds.length; i++) {
			// getSound has already stored the result in mSounds[i], so this writes the same value
			// again.
			mSounds[i] = getSound(i);
		}
		// Musics are loaded lazily by getMusic
		for (int i = 0; i< mMusics.length; i++) {
			mMusics[i] = null;
		}
	}

	/**
	 * Replaces the cache, and its length then bounds the codes that getSound accepts.
	 */
	public void setmSounds(Sound[] pSounds) {
		mSounds = pSounds;
	}

	public Sound[] getmSounds() {
		return mSounds;
	}

	public void setmMusics(Music[] pMusics) {
		mMusics = pMusics;
	}

	public Music[] getmMusics() {
		return mMusics;
	}

	/**
	 * Affects only assets loaded after the call; cached ones stay registered with the earlier
	 * engine's managers.
	 */
	public void setmEngine(Engine pEngine) {
		this.mEngine = pEngine;
	}

	public Engine getmEngine() {
		return mEngine;
	}

	public void setmContext(Context pContext) {
		this.mContext = pContext;
	}

	public Context getmContext() {
		return mContext;
	}
}
