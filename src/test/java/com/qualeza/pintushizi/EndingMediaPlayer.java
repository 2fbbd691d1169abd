package com.qualeza.pintushizi;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's player for the runs: every sound is known to it and ends at once, and the raw ids
 * of the sounds started are kept in order.
 */
@Implements(MediaPlayer.class)
public class EndingMediaPlayer extends ShadowMediaPlayer {
	/**
	 * Static, so it is shared by every player. install empties it before each run.
	 */
	public static final List<Integer> started = new ArrayList<>();

	public static void install() {
		started.clear();
		// Every source lasts 0 ms with no preparation delay, so each sound ends as soon as it
		// starts.
		setMediaInfoProvider(source -> new MediaInfo(0, 0));
	}

	@Implementation
	@Override
	protected boolean isPlaying() {
		// Also false once the position reaches the duration, so a zero-length sound never reads as
		// playing.
		return super.isPlaying() && getCurrentPosition() < getDuration();
	}

	@Implementation
	@Override
	protected void start() {
		super.start();
		started.add(getSourceResId());
	}
}
