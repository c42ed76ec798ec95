package com.ixnodor.bbsay.activity;

import com.qq.e.ads.AdListener;

/**
 * Takes the empty banner out when no ad comes.
 */
class CountBannerListener implements AdListener {
	final CountActivity owner;

	CountBannerListener(CountActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onNoAd() {
		owner.bannerContainer.removeView(owner.adView);
	}
}
