package com.ralmero.crosswordsearchfree;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;

/**
 * One MediaPlayer per added sound, indexed in the order the sounds were added.
 */
public class SoundManager {

	private Context mContext;
	private ArrayList<MediaPlayer> mSounds = new ArrayList<MediaPlayer>();

	public SoundManager(Context context) {
		mContext = context;
	}

	public void addSound(int soundId) {
		mSounds.add(MediaPlayer.create(mContext, soundId));
	}

	/**
	 * Plays sound index from its start, even if it is still playing.
	 */
	public void playSound(int index) {
		MediaPlayer player = mSounds.get(index);
		player.seekTo(0);
		player.start();
	}

	public MediaPlayer getSound(int index) {
		return mSounds.get(index);
	}

	public void Release() {
		for (MediaPlayer player : mSounds)
			player.release();
		mSounds.clear();
	}
}
