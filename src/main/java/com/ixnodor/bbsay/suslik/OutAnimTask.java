/*
 * Starts the appear animation from a post, once the view is attached.
 */
package com.ixnodor.bbsay.suslik;

class OutAnimTask implements Runnable {
	final SuslikView owner;

	OutAnimTask(SuslikView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.outAnim.start();
	}
}
