package com.ixnodor.bbsay.activity;

/**
 * Accepts taps again 2500 ms after a hit.
 */
class CountResetBusyRunnable implements Runnable {
	final CountActivity owner;

	CountResetBusyRunnable(CountActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.busy = false;
	}
}
