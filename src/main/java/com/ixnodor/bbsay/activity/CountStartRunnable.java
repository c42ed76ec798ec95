package com.ixnodor.bbsay.activity;

/**
 * Posted from spawn(), so the out animation starts once the creature is attached.
 */
class CountStartRunnable implements Runnable {
	final CountActivity owner;

	CountStartRunnable(CountActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.currentAnimation.start();
	}
}
