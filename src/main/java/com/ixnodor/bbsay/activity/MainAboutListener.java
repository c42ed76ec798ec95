/*
 * Starts AboutMeActivity from the home activity each time the view it listens to is clicked.
 */
package com.ixnodor.bbsay.activity;

import android.content.Intent;
import android.view.View;

class MainAboutListener implements View.OnClickListener {
	final MainActivity owner;

	MainAboutListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(owner, AboutMeActivity.class));
	}
}
