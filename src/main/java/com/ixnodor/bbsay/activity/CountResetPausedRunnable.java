package com.ixnodor.bbsay.activity;

/**
 * Ends a bonus 3000 ms after the hit with a praise sound.
 */
class CountResetPausedRunnable implements Runnable {
	final CountActivity owner;

	CountResetPausedRunnable(CountActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.lucky = false;
		owner.playSound(owner.randomResource());
	}
}
