package com.qq.e.ads;

/**
 * Stand-in for the ad SDK, which can't be had here: the one callback that the stand-in AdView
 * makes.
 */
public interface AdListener {
	void onNoAd();
}
