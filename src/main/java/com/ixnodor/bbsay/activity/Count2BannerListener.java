package com.ixnodor.bbsay.activity;

import com.qq.e.ads.AdListener;

/**
 * Takes the empty banner out when no ad comes.
 */
class Count2BannerListener implements AdListener {
	final Count2Activity owner;

	Count2BannerListener(Count2Activity owner) {
		this.owner = owner;
	}

	@Override
	public void onNoAd() {
		owner.bannerContainer.removeView(owner.adView);
	}
}
