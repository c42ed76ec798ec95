package com.ixnodor.bbsay.activity;

/**
 * Brings the next creature 2000 ms after a hit.
 */
class CountTickRunnable implements Runnable {
	final CountActivity owner;

	CountTickRunnable(CountActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.spawn();
	}
}
