/*
 * Posted by fadeOut to remove the suslik 480 ms later.
 */
package com.ixnodor.bbsay.suslik;

class RemoveTask implements Runnable {
	final SuslikView owner;

	RemoveTask(SuslikView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.remove();
	}
}
