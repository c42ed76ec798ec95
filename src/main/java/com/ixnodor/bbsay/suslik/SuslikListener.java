/*
 * Callbacks a SuslikView sends its owner: onHit after a tap, onRemoved on leaving its parent.
 */
package com.ixnodor.bbsay.suslik;

public interface SuslikListener {
	void onRemoved();
	void onHit();
}
