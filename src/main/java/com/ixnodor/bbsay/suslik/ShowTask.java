/*
 * Runs appear after show's random delay, adding the suslik to its parent.
 */
package com.ixnodor.bbsay.suslik;

class ShowTask implements Runnable {
	final SuslikView owner;

	ShowTask(SuslikView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.appear();
	}
}
