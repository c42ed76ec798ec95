/*
 * Posted 1.5 s after a hit; it clears clicked, then removes the suslik.
 */
package com.ixnodor.bbsay.suslik;

class HideTask implements Runnable {
	final SuslikView owner;

	HideTask(SuslikView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.clicked = false;
		owner.remove();
	}
}
