package com.qq.e.ads;

/**
 * Stand-in for the ad SDK, which can't be had here: the banner size the app asks for.
 */
public enum AdSize {
	BANNER
}
