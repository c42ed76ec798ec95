/*
 * A self-scheduling suslik for the timed level. show stores the parent and layout; after 100 to
 * 4099 ms appear adds the view and plays the out animation, and after a further 1000 to 4999 ms
 * fadeOut plays the in animation and removes the view 480 ms later. A tap cancels the pending
 * fade-out, shows the hit image, reports onHit after 500 ms and removes the view after 1500 ms.
 * Each delayed step is a small task holding this view, run on Handlers created lazily.
 */
package com.ixnodor.bbsay.suslik;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnodor.bbsayihvxq.R;

public class SuslikView extends ImageView implements View.OnClickListener {
	/**
	 * Set by the first tap so later taps on the same suslik are ignored.
	 */
	boolean clicked = false;
	private Handler showHandler;
	private RelativeLayout parent;
	private RelativeLayout.LayoutParams layoutParams;
	private Handler fadeOutHandler;
	private Runnable fadeOutTask;
	private Handler notifyHandler;
	private Handler hideHandler;
	AnimationDrawable outAnim;
	AnimationDrawable inAnim;
	private Handler removeHandler;
	SuslikListener listener;

	public SuslikView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setOnClickListener(this);
	}

	private void playSound(int soundId) {
		MediaPlayer mp = MediaPlayer.create(getContext(), soundId);
		mp.setVolume(1.0F, 1.0F);
		mp.setOnCompletionListener(MediaPlayer::release);
		mp.start();
	}

	final void appear() {
		parent.addView(this, this.layoutParams);
		setBackgroundResource(R.anim.susliks_out);
		outAnim = (AnimationDrawable) getBackground();
		// Posted so the animation starts after addView has attached the view.
		post(new OutAnimTask(this));
		// 随机停留一段时间后隐藏松鼠
		if (fadeOutHandler == null) {
			fadeOutHandler = new Handler();
		}
		fadeOutTask = new FadeOutTask(this);
		fadeOutHandler.postDelayed(fadeOutTask, randomStayDuration());
	}

	final void fadeOut() {
		setBackgroundResource(R.anim.susliks_in);
		inAnim = (AnimationDrawable) getBackground();
		post(new InAnimTask(this));
		// 480ms 后移除松鼠图片
		if (removeHandler == null) {
			removeHandler = new Handler();
			// Created and posted inside the null check, so the remove task is scheduled at most
			// once per view.
			removeHandler.postDelayed(new RemoveTask(this), 480);
		}
	}

	private int randomDelay() {
		// 0 to 3999 plus 100, so a suslik appears 100 to 4099 ms after show.
		return ((int) (Math.random() * 4000)) + 100;
	}

	private int randomStayDuration() {
		return ((int) (Math.random() * 4000)) + 1000;
	}

	final void remove() {
		// A tap after fadeOut leaves both the remove and hide tasks pending; whichever runs second
		// finds no parent, so onRemoved fires only once.
		if (getParent() == null) {
			Log.i("test", "has removed------------------------");
		} else {
			parent.removeView(this);
			listener.onRemoved();
		}
	}

	public void show(RelativeLayout parent, RelativeLayout.LayoutParams layoutParams) {
		this.parent = parent;
		this.layoutParams = layoutParams;
		// 随机时间延迟再出现
		if (showHandler == null) {
			showHandler = new Handler();
		}
		showHandler.postDelayed(new ShowTask(this), randomDelay());
	}

	@Override
	public void onClick(View v) {
		if (!clicked) {
			if (hideHandler == null) {
				hideHandler = new Handler();
			}
			// 1.5秒后隐藏
			hideHandler.postDelayed(new HideTask(this), 1500);
			clicked = true;
			if (notifyHandler == null) {
				notifyHandler = new Handler();
			}
			notifyHandler.postDelayed(new NotifyTask(this), 500);
			// fadeOutHandler is set, because a tap can only reach the view after appear has added
			// it.
			fadeOutHandler.removeCallbacks(fadeOutTask);
			setBackgroundResource(R.drawable.j463e44df9c1336a3aaf5a4d14bd57c28);
			playSound(R.raw.count_kick);
		}
	}

	public void setSuslikListener(SuslikListener listener) {
		this.listener = listener;
	}
}
