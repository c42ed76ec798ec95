package com.qq.e.ads;

/**
 * Stand-in for the ad SDK, which can't be had here. The stand-in AdView serves no ad, so the
 * request's settings change nothing.
 */
public class AdRequest {
	public void setShowCloseBtn(boolean showCloseBtn) {
	}

	public void setRefresh(int refresh) {
	}
}
