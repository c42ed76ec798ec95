package com.ixnodor.bbsay.util;

import android.content.Context;

public class DensityUtil {
	/**
	 * Converts dp to pixels for the display density, rounded. For example, 100 dp at density 1.5
	 * gives 150 px.
	 */
	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5F);
	}
}
