/*
 * Posted task that calls fadeOut when the suslik's random stay ends.
 */
package com.ixnodor.bbsay.suslik;

class FadeOutTask implements Runnable {
	final SuslikView owner;

	FadeOutTask(SuslikView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.fadeOut();
	}
}
