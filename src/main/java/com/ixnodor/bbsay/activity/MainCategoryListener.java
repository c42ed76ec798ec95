/*
 * Routes a click on a home tile to the home activity's openCategory, openCount or openAppWall,
 * chosen by the clicked view's id. Ids outside the six are ignored.
 */
package com.ixnodor.bbsay.activity;

import android.view.View;

import com.ixnodor.bbsayihvxq.R;

/**
 * The six home tiles. The four category tiles pass their number to openCategory().
 */
class MainCategoryListener implements View.OnClickListener {
	final MainActivity owner;

	MainCategoryListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// One listener serves every tile, so the view id is the only thing telling the tiles
		// apart.
		int id = v.getId();
		if (id == R.id.category_human) {
			owner.openCategory(0);
		} else if (id == R.id.category_animal) {
			owner.openCategory(1);
		} else if (id == R.id.category_daily) {
			owner.openCategory(2);
		} else if (id == R.id.category_fruit) {
			owner.openCategory(3);
		} else if (id == R.id.category_count) {
			owner.openCount();
		} else if (id == R.id.category_app_wall) {
			owner.openAppWall();
		}
	}
}
