/*
 * Posted 500 ms after a hit to report it via onHit.
 */
package com.ixnodor.bbsay.suslik;

class NotifyTask implements Runnable {
	final SuslikView owner;

	NotifyTask(SuslikView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.listener.onHit();
	}
}
