/*
 * Checks the home screen: its nine controls exist, and each category tile passes its row number to
 * ShowPicActivity. Pictures cycle with their sounds and their players are released. The volume
 * buttons step the music stream, and the about and app-wall controls respond.
 */
package com.ixnodor.bbsay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.media.AudioManager;
import android.widget.ImageView;

import com.ixnodor.bbsayihvxq.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {
	@Test
	public void startShowsHomeScreen() {
		MainActivity activity = startMain();
		for (int id : new int[] { R.id.category_human, R.id.category_animal, R.id.category_daily, R.id.category_fruit,
				R.id.category_count, R.id.category_app_wall, R.id.tool_voice_lower, R.id.tool_voice_rise, R.id.tool_about_me }) {
			assertNotNull(activity.findViewById(id));
		}
	}

	@Test
	public void categoryTilesOpenTheirPicturesEachWithItsSound() {
		MainActivity main = startMain();
		int[] tiles = new int[] { R.id.category_human, R.id.category_animal, R.id.category_daily, R.id.category_fruit };
		ShowPicActivity pictures = null;
		// Tiles 0 to 3 must send the matching category extra. The last screen opened, fruit, is
		// the one tapped through below.
		for (int n = 0; n < tiles.length; n++) {
			click(main, tiles[n]);
			pictures = startNext(ShowPicActivity.class);
			assertEquals(n, pictures.getIntent().getIntExtra("category", -1));
		}
		ImageView picture = (ImageView) pictures.findViewById(R.id.show_pic_image);
		// Three taps from picture 1 go to 2, then 3, then back to 1, since the index wraps modulo
		// the row length of three.
		int[] images = new int[] { R.drawable.fruit_1, R.drawable.fruit_2, R.drawable.fruit_3, R.drawable.fruit_1 };
		int[] sounds = new int[] { R.raw.fruit_1, R.raw.fruit_2, R.raw.fruit_3, R.raw.fruit_1 };
		for (int i = 0; i < images.length; i++) {
			if (i > 0) {
				picture.performClick();
			}
			assertEquals(images[i], resOf(picture.getDrawable()));
			assertEquals(sound(sounds[i]), lastSound());
		}
		assertPlayersReleased();
	}

	@Test
	public void volumeButtonsStepMusicStream() {
		MainActivity main = startMain();
		AudioManager audio = main.audioManager;
		// From 5, one lower and two raises should leave 6, one step per click.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		click(main, R.id.tool_voice_lower);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		click(main, R.id.tool_voice_rise);
		click(main, R.id.tool_voice_rise);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void aboutButtonOpensAboutScreen() {
		click(startMain(), R.id.tool_about_me);
		assertNotNull(startNext(AboutMeActivity.class));
	}

	@Test
	public void appWallTileShowsAppWall() {
		click(startMain(), R.id.category_app_wall);
		// The app wall's show call is expected to produce exactly one toast.
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
