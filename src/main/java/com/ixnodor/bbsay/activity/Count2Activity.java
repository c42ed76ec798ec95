/*
 * Runs the timed second level: waves of three self-animating SuslikView instances appear at
 * random, non-overlapping spots in a 320×400 dp play area. Each view reports back through
 * SuslikListener. onHit advances the on-screen count and plays its sound, and onRemoved starts a
 * new wave once all three views of the current wave are gone. When a hit would take the count past
 * twenty, the round closes: its elapsed chronometer time joins a best-times list in default
 * SharedPreferences and the timer restarts. Tapping the chronometer shows that list in a dialog.
 */
package com.ixnodor.bbsay.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnodor.bbsay.CategoryData;
import com.ixnodor.bbsay.util.DensityUtil;
import com.ixnodor.bbsay.suslik.SuslikListener;
import com.ixnodor.bbsay.suslik.SuslikView;
import com.ixnodor.bbsayihvxq.R;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Count2Activity extends BaseActivity implements View.OnClickListener, SuslikListener {
	private RelativeLayout container;
	/**
	 * Play area size in dp; positions are generated in dp and converted to pixels only when laid
	 * out.
	 */
	private final int gridWidth = 320;
	private final int gridHeight = 400;
	private Chronometer timer;
	/**
	 * Susliks of the current wave not yet removed; spawnAll sets it to 3 and onRemoved decrements
	 * it.
	 */
	private int remaining;
	private int itemWidth = 100;
	private int itemHeight = 100;
	private ImageView countView;
	/**
	 * Hits in the current round, 1 to 20 once play has begun; it indexes the count image and audio
	 * arrays.
	 */
	private int hitCount = 0;
	AdView adView;
	RelativeLayout bannerContainer;

	/**
	 * Each call builds its own player and releases it on completion, so overlapping sounds never
	 * share a player.
	 */
	private void playSound(int resourceId) {
		MediaPlayer mp = MediaPlayer.create(this, resourceId);
		mp.setVolume(1.0F, 1.0F);
		mp.setOnCompletionListener(MediaPlayer::release);
		mp.start();
	}

	private void spawnSuslik(int[] position) {
		SuslikView suslikView = new SuslikView(this);
		suslikView.setSuslikListener(this);
		// (int)(random × 10) is 0 to 9, so even values give a top-anchored suslik half the time.
		boolean fromTop = ((int) (Math.random() * 10)) % 2 == 0;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(this, itemWidth), DensityUtil.dpToPx(this, itemHeight));
		if (fromTop) {
			// 从上方出现
			params.setMargins(DensityUtil.dpToPx(this, position[0]), DensityUtil.dpToPx(this, position[1]), 0, 0);
		} else {
			// 从下方出现
			params.setMargins(DensityUtil.dpToPx(this, position[0]), 0, 0, DensityUtil.dpToPx(this, position[1]));
			// Anchored to the bottom, position[1] becomes a distance up from the bottom edge
			// rather than down from the top.
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		// The view adds itself to container after its own random delay, not immediately.
		suslikView.show(container, params);
	}

	private void spawnAll() {
		// Reset before spawning because each new view calls onRemoved at most once, when it leaves
		// the container.
		remaining = 3;
		int[][] position = randomPositions();
		for (int i = 0; i < position.length; i++) {
			spawnSuslik(position[i]);
		}
	}

	/**
	 * Clamps so the 100 dp item stays inside the grid: a random left of 250 becomes 320 − 100 =
	 * 220, and a top of 350 becomes 300.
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

	/**
	 * Rejection sampling keeps drawing until it has three positions whose 100×100 boxes don't
	 * overlap.
	 */
	private int[][] randomPositions() {
		List<int[]> list = new ArrayList<int[]>();
		// 先放进去一个
		list.add(randomPosition());
		while (list.size() < 3) {
			// 随机一个位置出来
			int[] randomPoint = randomPosition();
			// 跟其他所有的挨个比较
			boolean coincide = false;
			for (int[] p : list) {
				int spaceX = p[0] - randomPoint[0];
				int spaceY = p[1] - randomPoint[1];
				// Boxes clash only when they are closer than one item on both axes; (0,0) and
				// (60,150) are accepted because dy is 150.
				if (Math.abs(spaceX) < itemWidth && Math.abs(spaceY) < itemHeight) {
					coincide = true;
					break;
				}
			}
			if (!coincide) {
				list.add(randomPoint);
			}
		}
		int[][] position = new int[list.size()][];
		for (int i = 0; i < list.size(); i++) {
			position[i] = list.get(i);
		}
		return position;
	}

	/**
	 * Ordinals one to five for the five record slots read back in onClick.
	 */
	private static final String[] rankNames = new String[] { "一", "二", "三", "四", "五" };

	public void onRemoved() {
		remaining--;
		// Only the last removal of a wave triggers the next wave.
		if (remaining == 0) {
			spawnAll();
		}
	}

	private void saveRecord() {
		Set<Integer> recordSet = new HashSet<Integer>();
		// Whole seconds since the chronometer base, truncated.
		int costTime = ((int) (SystemClock.elapsedRealtime() - timer.getBase())) / 1000;
		Log.i("test", "costTime = " + costTime);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Zero is the getInt default, so only stored positive times count as records.
		for (int i = 0; i < 5; i++) {
			int temp = pref.getInt("record_key_" + i, 0);
			if (temp > 0) {
				recordSet.add(temp);
			}
		}
		// The set merges a time equal to an earlier one, so duplicates take one slot.
		recordSet.add(costTime);
		List<Integer> times = new ArrayList<Integer>(recordSet);
		// Ascending order puts the fastest time at record_key_0; stored 40 and 55 plus a new 48
		// are written to keys 0, 1 and 2 as 40, 48 and 55.
		Collections.sort(times);
		for (int i = times.size() - 1; i >= 0; i--) {
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt("record_key_" + i, times.get(i));
			editor.commit();
		}
	}

	@Override
	public void onBackPressed() {
		// super finishes this screen; MainActivity is then started explicitly.
		super.onBackPressed();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	@Override
	public void onHit() {
		hitCount++;
		// The 21st hit closes the round: it saves the time, restarts the chronometer and shows
		// count one again.
		if (hitCount > 20) {
			hitCount = 1;
			saveRecord();
			timer.setBase(SystemClock.elapsedRealtime());
		}
		// Created lazily on the first hit and kept at the top centre, 5 dp below the edge.
		if (countView == null) {
			countView = new ImageView(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(this, itemWidth), DensityUtil.dpToPx(this, itemHeight));
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.setMargins(0, DensityUtil.dpToPx(this, 5.0F), 0, 0);
			container.addView(countView, params);
		}
		// hitCount − 1 ranges from 0 to 19, so both arrays need at least twenty entries.
		countView.setBackgroundResource(CategoryData.countImageIds[hitCount - 1]);
		playSound(CategoryData.countAudioIds[hitCount - 1]);
	}

	@Override
	public void onClick(View v) {
		// Only the chronometer registers this listener here; records are read in key order, so the
		// fastest comes first.
		if (v.getId() == R.id.chronometer) {
			List<Integer> record = new ArrayList<Integer>();
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			for (int i = 0; i < 5; i++) {
				int temp = pref.getInt("record_key_" + i, 0);
				if (temp > 0) {
					record.add(temp);
				}
			}
			String[] names;
			if (record.size() > 0) {
				names = new String[record.size()];
				for (int i = 0, size = record.size(); i < size; i++) {
					// Seconds are split for display, so 75 becomes 1分15秒.
					int minute = record.get(i) / 60;
					int second = record.get(i) % 60;
					names[i] = "第" + rankNames[i] + "名：" + minute + "分" + second + "秒";
				}
			} else {
				// A single placeholder item is shown when no positive record is stored.
				names = new String[] { "暂无成绩记录" };
			}
			new AlertDialog.Builder(this).setTitle("历史成绩").setItems(names, null).setNegativeButton("关闭", null).show();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.count2);
		if (container == null) {
			container = findViewById(R.id.count_container);
		}
		// The chronometer starts counting as soon as the screen is created, before the first wave
		// appears.
		timer = findViewById(R.id.chronometer);
		timer.start();
		timer.setOnClickListener(this);
		spawnAll();

		initAd();
	}

	private void initAd() {
		bannerContainer = findViewById(R.id.bannercontainer);
		adView = new AdView(this, AdSize.BANNER, "YOUR_APP_ID", "YOUR_COUNT2_BANNER_POS_ID");

		// Cleared first so only this banner sits in the container.
		bannerContainer.removeAllViews();
		bannerContainer.addView(adView);
		AdRequest request = new AdRequest();
		request.setShowCloseBtn(true);
		request.setRefresh(30);
		adView.fetchAd(request);
		adView.setAdListener(new Count2BannerListener(this));
	}
}
