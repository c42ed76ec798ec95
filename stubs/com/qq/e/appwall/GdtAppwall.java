package com.qq.e.appwall;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the ad SDK's app wall, which can't be had here. It shows a Toast that no app wall
 * is available.
 */
public class GdtAppwall {
	private final Context context;

	public GdtAppwall(Context context, String appId, String posId, boolean testMode) {
		this.context = context;
	}

	public void doShowAppWall() {
		Toast.makeText(context, "No app wall here", Toast.LENGTH_SHORT).show();
	}
}
