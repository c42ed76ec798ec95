/*
 * Drives level one of the count screen, reached through the home count tile and the level dialog,
 * and checks its timing. A tap shows the hit image and plays the kick sound, and the number
 * follows 500 ms later. The next creature comes at 2000 ms. Taps stay blocked until 2500 ms, or
 * until 3000 ms after a bonus, when a praise sound plays.
 */
package com.ixnodor.bbsay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ixnodor.bbsay.CategoryData;
import com.ixnodor.bbsayihvxq.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class CountActivityTest extends AppTestBase {
	private static final int HIT_IMAGE = R.drawable.j463e44df9c1336a3aaf5a4d14bd57c28;

	/** Opens count mode and chooses level 1 in its level dialog. */
	static CountActivity startLevelOne() {
		CountActivity activity = openCount();
		// Level one stays in the same CountActivity, unlike level two, which starts
		// Count2Activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.count_level_1).performClick();
		return activity;
	}

	static View creature(CountActivity activity) {
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.count_container);
		// The creature currently out is the container's last child.
		return container.getChildAt(container.getChildCount() - 1);
	}

	@Test
	public void countTileShowsLevelDialog() {
		openCount();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void levelOneCountsEachHitAndStartsAgainAfterTwenty() {
		CountActivity activity = startLevelOne();
		assertEquals(sound(R.raw.count_start), lastSound());
		for (int hit = 1; hit <= 21; hit++) {
			View creature = creature(activity);
			creature.performClick();
			assertEquals(HIT_IMAGE, resOf(creature.getBackground()));
			assertEquals(sound(R.raw.count_kick), lastSound());
			idle(500);
			// The count wraps after twenty, so the twenty-first hit shows and says 1 again.
			int number = hit > 20 ? 1 : hit;
			assertEquals(CategoryData.countImageIds[number - 1], resOf(activity.countView.getBackground()));
			assertEquals(sound(CategoryData.countAudioIds[number - 1]), lastSound());
			idle(1500);
			assertNotSame(creature, creature(activity));
			// A bonus roll holds taps until 3000 ms, a plain hit until 2500 ms.
			idle(1000);
		}
		assertPlayersReleased();
	}

	@Test
	public void tapsWhileBusyAreIgnored() {
		CountActivity activity = startLevelOne();
		creature(activity).performClick();
		int sounds = played.size();
		creature(activity).performClick();
		// 2100 ms passes the number sound at 500 ms and the new creature at 2000 ms, but not the
		// 2500 ms reset. So the third tap is still ignored, and only the number sound is added.
		idle(2100);
		creature(activity).performClick();
		assertEquals(sounds + 1, played.size());
		assertFalse(resOf(creature(activity).getBackground()) == HIT_IMAGE);
	}

	@Test
	public void bonusHoldsTapsUntilPraise() {
		CountActivity activity = startLevelOne();
		// A bonus comes one hit in three, so 60 hits all miss it about once in 10^10 runs.
		for (int hit = 0; hit < 60; hit++) {
			creature(activity).performClick();
			if (activity.lucky) {
				break;
			}
			idle(3000);
		}
		assertTrue(activity.lucky);
		// 2600 ms is past the plain 2500 ms reset, so only the bonus keeps this tap from playing a
		// sound.
		idle(2600);
		int sounds = played.size();
		creature(activity).performClick();
		assertEquals(sounds, played.size());
		idle(400);
		assertFalse(activity.lucky);
		List<DataSource> praise = new ArrayList<DataSource>();
		for (int id : CategoryData.praiseAudioIds) {
			praise.add(sound(id));
		}
		assertTrue(praise.contains(lastSound()));
		creature(activity).performClick();
		assertEquals(sound(R.raw.count_kick), lastSound());
	}

	@Test
	public void bannerIsTakenOutWhenNoAdComes() {
		CountActivity activity = startLevelOne();
		assertEquals(1, activity.bannerContainer.getChildCount());
		// Running the posted no-ad callback removes the ad view.
		idle(0);
		assertEquals(0, activity.bannerContainer.getChildCount());
	}
}
