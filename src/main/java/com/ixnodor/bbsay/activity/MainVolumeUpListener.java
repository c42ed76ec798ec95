/*
 * Raises the music stream volume one step per click through the home activity's AudioManager, and
 * shows the system volume UI.
 */
package com.ixnodor.bbsay.activity;

import android.media.AudioManager;
import android.view.View;

class MainVolumeUpListener implements View.OnClickListener {
	final MainActivity owner;

	MainVolumeUpListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
	}
}
