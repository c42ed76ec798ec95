package com.ixnodor.bbsay.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixnodor.bbsay.CategoryData;
import com.ixnodor.bbsayihvxq.R;

/**
 * Shows the pictures of the category that MainActivity passes under "category", one at a time,
 * each with its own sound. A tap shows the next, and after the last the first.
 */
public class ShowPicActivity extends BaseActivity implements View.OnClickListener {
	private int category;
	private int index = 0;
	private ImageView picView;

	private void showPic() {
		picView.setImageResource(CategoryData.picImageIds[category][index]);
		MediaPlayer mp = MediaPlayer.create(this, CategoryData.picAudioIds[category][index]);
		mp.setVolume(1.0F, 1.0F);
		mp.setOnCompletionListener(MediaPlayer::release);
		mp.start();
	}

	@Override
	public void onClick(View v) {
		index = (index + 1) % CategoryData.picImageIds[category].length;
		showPic();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_pic);
		category = getIntent().getIntExtra("category", 0);
		picView = findViewById(R.id.show_pic_image);
		picView.setOnClickListener(this);
		showPic();
	}
}
