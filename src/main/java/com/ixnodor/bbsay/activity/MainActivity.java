/*
 * Home screen that wires six category tiles to one shared listener, and the volume down, volume up
 * and about buttons to their own listeners. Each listener receives this activity. The
 * package-visible openCategory, openCount and openAppWall methods are the actions those listeners
 * can call: openCategory passes its tag to ShowPicActivity, openCount starts CountActivity and
 * openAppWall shows the app wall.
 */
package com.ixnodor.bbsay.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnodor.bbsayihvxq.R;
import com.qq.e.appwall.GdtAppwall;

public class MainActivity extends BaseActivity {
	AudioManager audioManager;

	private void bindCategories() {
		FrameLayout human = findViewById(R.id.category_human);
		FrameLayout animal = findViewById(R.id.category_animal);
		FrameLayout daily = findViewById(R.id.category_daily);
		FrameLayout fruit = findViewById(R.id.category_fruit);
		FrameLayout count = findViewById(R.id.category_count);
		FrameLayout appWall = findViewById(R.id.category_app_wall);
		human.setOnClickListener(categoryListener);
		animal.setOnClickListener(categoryListener);
		daily.setOnClickListener(categoryListener);
		fruit.setOnClickListener(categoryListener);
		count.setOnClickListener(categoryListener);
		appWall.setOnClickListener(categoryListener);
	}

	/**
	 * A field initializer runs at construction, so the listener exists before onCreate calls
	 * bindCategories.
	 */
	View.OnClickListener categoryListener = new MainCategoryListener(this);

	final void openCategory(int tag) {
		Intent intent = new Intent();
		// The tag travels as the int extra "category".
		intent.putExtra("category", tag);
		intent.setClass(this, ShowPicActivity.class);
		startActivity(intent);
	}

	private void bindToolButtons() {
		// The audio service is fetched once, before the volume listeners are created; the field is
		// package-visible.
		if (audioManager == null) {
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		}
		ImageView volumeLower = findViewById(R.id.tool_voice_lower);
		volumeLower.setOnClickListener(new MainVolumeDownListener(this));
		ImageView volumeRise = findViewById(R.id.tool_voice_rise);
		volumeRise.setOnClickListener(new MainVolumeUpListener(this));
		ImageView aboutMe = findViewById(R.id.tool_about_me);
		aboutMe.setOnClickListener(new MainAboutListener(this));
	}

	final void openCount() {
		Intent intent = new Intent(this, CountActivity.class);
		startActivity(intent);
	}

	final void openAppWall() {
		GdtAppwall appwall = new GdtAppwall(this, "YOUR_APP_ID", "YOUR_APP_WALL_POS_ID", false);
		appwall.doShowAppWall();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		bindCategories();
		bindToolButtons();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
