/*
 * Runs the first counting level, with one ImageView suslik at a time in a 320×400 dp area, after a
 * level dialog shown at creation. Picking level one dismisses the dialog, plays a start sound,
 * spawns the first suslik and loads the banner; picking level two opens Count2Activity instead. A
 * tap on the suslik sets busy and, one time in three, lucky. It then swaps in the hit image and
 * kick sound, and posts delayed runnables that receive this activity at 500, 2000, 2500 and 3000
 * ms.
 */
package com.ixnodor.bbsay.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnodor.bbsay.CategoryData;
import com.ixnodor.bbsay.util.DensityUtil;
import com.ixnodor.bbsayihvxq.R;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

public class CountActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout container;
	/**
	 * The one suslik currently on screen; each spawn replaces it.
	 */
	private ImageView currentSuslik;
	private AlertDialog levelDialog;
	private final int gridWidth = 320;
	private final int gridHeight = 400;
	private int itemWidth = 100;
	private int itemHeight = 100;
	AnimationDrawable currentAnimation;
	int hitCount = 0;
	/**
	 * While busy or lucky is true, suslik taps are ignored; this class only ever sets busy to
	 * true.
	 */
	boolean busy = false;
	boolean lucky = false;
	private Handler spawnHandler;
	private Handler countHandler;
	private Handler busyHandler;
	private Handler bonusHandler;
	ImageView countView;
	AdView adView;
	RelativeLayout bannerContainer;

	/**
	 * Drops the previous suslik before adding a fresh view, so one spawn never leaves two susliks
	 * in the container.
	 */
	final void spawn() {
		// 移除老的
		if (currentSuslik != null) {
			container.removeView(currentSuslik);
		}
		// 每次重新新建
		currentSuslik = new ImageView(this);
		currentSuslik.setOnClickListener(this);
		currentSuslik.setBackgroundResource(R.anim.susliks_out);
		// The count display is created on the first spawn and kept across later spawns.
		if (countView == null) {
			countView = new ImageView(this);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(this, itemWidth), DensityUtil.dpToPx(this,
					itemHeight));
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams.setMargins(0, DensityUtil.dpToPx(this, 5.0F), 0, 0);
			container.addView(countView, layoutParams);
		}
		int[] randomPoint = randomPosition();
		// (int)(random × 10) is 0 to 9, so even values anchor the suslik to the top half the time.
		boolean fromTop = ((int) (Math.random() * 10)) % 2 == 0;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(this, itemWidth), DensityUtil.dpToPx(this, itemHeight));
		if (fromTop) {
			// 从上方出现
			layoutParams.setMargins(DensityUtil.dpToPx(this, randomPoint[0]), DensityUtil.dpToPx(this, randomPoint[1]), 0, 0);
		} else {
			// 从下方出现
			layoutParams.setMargins(DensityUtil.dpToPx(this, randomPoint[0]), 0, 0, DensityUtil.dpToPx(this, randomPoint[1]));
			// Anchored to the bottom, randomPoint[1] is measured up from the bottom edge.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		container.addView(currentSuslik, layoutParams);
		// Read after setBackgroundResource, which inflates the animation resource into an
		// AnimationDrawable; the cast would fail for any other drawable.
		currentAnimation = (AnimationDrawable) currentSuslik.getBackground();
		// Posted rather than run now, so the runnable executes after the view has been added and
		// laid out.
		currentSuslik.post(new CountStartRunnable(this));
	}

	final void playSound(int resourceId) {
		MediaPlayer mp = MediaPlayer.create(this, resourceId);
		mp.setVolume(1.0F, 1.0F);
		mp.setOnCompletionListener(MediaPlayer::release);
		mp.start();
	}

	/**
	 * Clamps so the 100 dp item fits: left 250 becomes 220 and top 350 becomes 300.
	 */
	private int[] randomPosition() {
		int left = (int) (Math.random() * gridWidth);
		if (left + itemWidth > gridWidth) {
			left = gridWidth - itemWidth;
		}
		int top = (int) (Math.random() * gridHeight);
		if (top + itemHeight > gridHeight) {
			top = gridHeight - itemHeight;
		}
		return new int[] { left, top };
	}

	private void startGame() {
		// Dismissed first so the play area is visible; the banner loads only once level one
		// actually starts.
		levelDialog.dismiss();
		playSound(R.raw.count_start);
		spawn();
		initAd();
	}

	private void onSuslikHit() {
		// Ignores taps while an earlier hit sequence is still pending.
		if (!busy && !lucky) {
			boolean bonus = rollBonus();
			// On a bonus, lucky also blocks taps; its runnable is posted for 3000 ms, after the
			// 2500 ms busy runnable.
			if (bonus) {
				lucky = true;
				if (bonusHandler == null) {
					bonusHandler = new Handler();
				}
				bonusHandler.postDelayed(new CountResetPausedRunnable(this), 3000);
			} else {
				lucky = false;
			}
			// Each Handler is created on the first hit and reused for every later one.
			if (busyHandler == null) {
				busyHandler = new Handler();
			}
			busyHandler.postDelayed(new CountResetBusyRunnable(this), 2500);
			busy = true;
			// The static hit image replaces the animated background of this suslik.
			currentSuslik.setBackgroundResource(R.drawable.j463e44df9c1336a3aaf5a4d14bd57c28);
			playSound(R.raw.count_kick);
			if (countHandler == null) {
				countHandler = new Handler();
			}
			// All delays count from the same tap: 500 ms here, then 2000, 2500 and, on a bonus,
			// 3000 ms.
			countHandler.postDelayed(new CountCycleRunnable(this), 500);
			if (spawnHandler == null) {
				spawnHandler = new Handler();
			}
			spawnHandler.postDelayed(new CountTickRunnable(this), 2000);
		}
	}

	final int randomResource() {
		// (int)(random × length) gives an index from 0 to length − 1; with four clips a random of
		// 0.99 gives 3.
		int index = (int) (Math.random() * CategoryData.praiseAudioIds.length);
		return CategoryData.praiseAudioIds[index];
	}

	private boolean rollBonus() {
		// (int)(random × 3) is 0, 1 or 2, so this is true with a probability of one third.
		return ((int) (Math.random() * 3)) == 1;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.count_level_1) {
			startGame();
		} else if (id == R.id.count_level_2) {
			levelDialog.dismiss();
			Intent intent = new Intent(this, Count2Activity.class);
			startActivity(intent);
		} else {
			onSuslikHit();
		}
	}

	private void showLevelDialog() {
		// The level buttons belong to the dialog's layout, so they are looked up on the dialog,
		// not the activity.
		levelDialog = new AlertDialog.Builder(this).create();
		levelDialog.show();
		levelDialog.setContentView(R.layout.count_level_choose);
		levelDialog.findViewById(R.id.count_level_1).setOnClickListener(this);
		levelDialog.findViewById(R.id.count_level_2).setOnClickListener(this);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.count);
		if (container == null) {
			container = findViewById(R.id.count_container);
		}
		// Play does not start until a level is picked.
		showLevelDialog();
	}

	private void initAd() {
		bannerContainer = findViewById(R.id.bannercontainer);
		adView = new AdView(this, AdSize.BANNER, "YOUR_APP_ID", "YOUR_COUNT_BANNER_POS_ID");

		bannerContainer.removeAllViews();
		bannerContainer.addView(adView);
		AdRequest request = new AdRequest();
		request.setShowCloseBtn(true);
		request.setRefresh(30);
		adView.fetchAd(request);
		adView.setAdListener(new CountBannerListener(this));
	}
}
