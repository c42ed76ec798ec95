/*
 * Drives the level-two count screen the way a user reaches it: the home count tile, then the level
 * dialog, then the started Count2Activity. Tests poll the creature container in 10 ms steps to see
 * creatures come out in waves of three and to tap them. They check the hit image, the kick and
 * number sounds, the removal of tapped and untapped creatures, the record saved after the
 * twenty-first hit, the back button and the empty banner.
 */
package com.ixnodor.bbsay.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import com.ixnodor.bbsay.CategoryData;
import com.ixnodor.bbsay.suslik.SuslikView;
import com.ixnodor.bbsayihvxq.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class Count2ActivityTest extends AppTestBase {
	static Count2Activity startLevelTwo() {
		openCount();
		ShadowDialog.getLatestDialog().findViewById(R.id.count_level_2).performClick();
		return startNext(Count2Activity.class);
	}

	/** The first count creatures that come out, in the order they come; each is tapped if tap. */
	static List<SuslikView> watch(Count2Activity activity, int count, boolean tap) {
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.count_container);
		List<SuslikView> seen = new ArrayList<SuslikView>();
		// Advances the main looper 10 ms at a time for at most 60 s of looper time, so creatures
		// that never appear end the loop with fewer than count seen instead of hanging.
		for (int t = 0; seen.size() < count && t < 60000; t += 10) {
			idle(10);
			for (int i = 0; i < container.getChildCount() && seen.size() < count; i++) {
				View child = container.getChildAt(i);
				if (child instanceof SuslikView && !seen.contains(child)) {
					seen.add((SuslikView) child);
					if (tap) {
						child.performClick();
					}
				}
			}
		}
		return seen;
	}

	static String[] records(Count2Activity activity) {
		// Tapping the chronometer opens a list dialog of the saved records, whose items are read
		// back as strings.
		click(activity, R.id.chronometer);
		CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		String[] names = new String[items.length];
		for (int i = 0; i < items.length; i++) {
			names[i] = items[i].toString();
		}
		return names;
	}

	@Test
	public void levelTwoHitsAreCounted() {
		Count2Activity activity = startLevelTwo();
		List<SuslikView> wave = watch(activity, 3, true);
		assertEquals(3, wave.size());
		for (SuslikView creature : wave) {
			assertEquals(R.drawable.j463e44df9c1336a3aaf5a4d14bd57c28, resOf(creature.getBackground()));
		}
		assertTrue(played.contains(sound(R.raw.count_kick)));
		// After this wait the third hit has been counted, so the last sound is the spoken three at
		// index 2.
		idle(1600);
		assertEquals(sound(CategoryData.countAudioIds[2]), lastSound());
		for (SuslikView creature : wave) {
			assertNull(creature.getParent());
		}
		assertEquals(3, watch(activity, 3, false).size());
		assertPlayersReleased();
	}

	@Test
	public void untappedCreaturesGoBackInAndMoreCome() {
		Count2Activity activity = startLevelTwo();
		// The fourth creature is of the next wave, which comes only when the first three are gone.
		List<SuslikView> seen = watch(activity, 4, false);
		assertEquals(4, seen.size());
		for (SuslikView creature : seen.subList(0, 3)) {
			assertEquals(R.anim.susliks_in, resOf(creature.getBackground()));
			assertNull(creature.getParent());
		}
	}

	@Test
	public void twentyFirstHitSavesRecordAndRestartsTimer() {
		Count2Activity activity = startLevelTwo();
		assertArrayEquals(new String[] { "暂无成绩记录" }, records(activity));
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
		// Seeds two earlier records of 95 s and 200 s, shown below as 1分35秒 and 3分20秒. A new time
		// under 95 s must then take first place and push both down.
		pref.edit().putInt("record_key_0", 95).putInt("record_key_1", 200).commit();
		Chronometer timer = (Chronometer) activity.findViewById(R.id.chronometer);
		long start = timer.getBase();
		assertEquals(21, watch(activity, 21, true).size());
		idle(500);
		int time = pref.getInt("record_key_0", 0);
		assertTrue(time > 0 && time < 95);
		// Saving the record moves the timer's base forward, but never past the current clock.
		assertTrue(timer.getBase() > start && timer.getBase() <= SystemClock.elapsedRealtime());
		assertArrayEquals(new String[] { "第一名：0分" + time + "秒", "第二名：1分35秒", "第三名：3分20秒" }, records(activity));
	}

	@Test
	public void backOpensHomeScreen() {
		startLevelTwo().onBackPressed();
		startNext(MainActivity.class);
	}

	@Test
	public void levelTwoBannerIsTakenOutWhenNoAdComes() {
		assertEquals(0, startLevelTwo().bannerContainer.getChildCount());
	}
}
