package com.ixnodor.bbsay.activity;

import com.ixnodor.bbsay.CategoryData;

/**
 * Counts a hit 500 ms after the tap. hitCount goes 1 to 20, then starts again at 1.
 */
class CountCycleRunnable implements Runnable {
	final CountActivity owner;

	CountCycleRunnable(CountActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.hitCount++;
		if (owner.hitCount > 20) {
			owner.hitCount = 1;
		}
		owner.countView.setBackgroundResource(CategoryData.countImageIds[owner.hitCount - 1]);
		owner.playSound(CategoryData.countAudioIds[owner.hitCount - 1]);
	}
}
