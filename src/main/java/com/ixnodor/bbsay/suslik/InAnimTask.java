/*
 * Starts the hide animation from a post, after fadeOut sets it.
 */
package com.ixnodor.bbsay.suslik;

class InAnimTask implements Runnable {
	final SuslikView owner;

	InAnimTask(SuslikView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.inAnim.start();
	}
}
