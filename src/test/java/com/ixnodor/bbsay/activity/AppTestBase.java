package com.ixnodor.bbsay.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.ixnodor.bbsayihvxq.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts screens as the app does and records the sounds they play.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	final List<DataSource> played = new ArrayList<DataSource>();
	final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void recordSounds() {
		// Robolectric's media engine plays nothing until it is told the media exists.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			played.add(ds);
			return new ShadowMediaPlayer.MediaInfo();
		});
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	static DataSource sound(int rawId) {
		return DataSource.toDataSource("android.resource://com.ixnodor.bbsayihvxq/" + rawId);
	}

	DataSource lastSound() {
		return played.get(played.size() - 1);
	}

	/** Lets every sound played so far run to its end (1000 ms here), then checks its player is let go. */
	void assertPlayersReleased() {
		idle(1000);
		for (ShadowMediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}
	}

	static int resOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** The activity that the app started last, started in turn. */
	static <T extends Activity> T startNext(Class<T> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The count screen as the home screen's count tile opens it, with its level dialog. */
	static CountActivity openCount() {
		click(startMain(), R.id.category_count);
		return startNext(CountActivity.class);
	}
}
