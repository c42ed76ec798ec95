/*
 * Shows the static about screen from the about_me layout, with no logic of its own.
 */
package com.ixnodor.bbsay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ixnodor.bbsayihvxq.R;

public class AboutMeActivity extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_me);
	}
}
