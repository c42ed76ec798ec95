/*
 * Static resource-id tables that the picture and count screens index into. In each table pair, the
 * image and the sound at the same position belong together.
 */
package com.ixnodor.bbsay;

import com.ixnodor.bbsayihvxq.R;

/**
 * Picture and sound tables. The category tables are indexed by the number MainCategoryListener
 * passes: human 0, animal 1, daily 2, fruit 3.
 */
public class CategoryData {
	/**
	 * One row per category, three pictures each. ShowPicActivity wraps its index with the row's
	 * length, so a row may grow as long as picAudioIds keeps the same shape.
	 */
	public static final int[][] picImageIds = new int[][] {
			{ R.drawable.human_1, R.drawable.human_2, R.drawable.human_3 },
			{ R.drawable.animal_1, R.drawable.animal_2, R.drawable.animal_3 },
			{ R.drawable.daily_1, R.drawable.daily_2, R.drawable.daily_3 },
			{ R.drawable.fruit_1, R.drawable.fruit_2, R.drawable.fruit_3 } };
	public static final int[][] picAudioIds = new int[][] {
			{ R.raw.human_1, R.raw.human_2, R.raw.human_3 },
			{ R.raw.animal_1, R.raw.animal_2, R.raw.animal_3 },
			{ R.raw.daily_1, R.raw.daily_2, R.raw.daily_3 },
			{ R.raw.fruit_1, R.raw.fruit_2, R.raw.fruit_3 } };
	/** The numbers 1 to 20, so entry hitCount - 1 shows or says hitCount. */
	public static final int[] countImageIds = new int[] {
			R.drawable.count_1, R.drawable.count_2, R.drawable.count_3, R.drawable.count_4, R.drawable.count_5,
			R.drawable.count_6, R.drawable.count_7, R.drawable.count_8, R.drawable.count_9, R.drawable.count_10,
			R.drawable.count_11, R.drawable.count_12, R.drawable.count_13, R.drawable.count_14, R.drawable.count_15,
			R.drawable.count_16, R.drawable.count_17, R.drawable.count_18, R.drawable.count_19, R.drawable.count_20 };
	/**
	 * Must stay as long as countImageIds (20 entries), because CountCycleRunnable reads both at
	 * hitCount - 1.
	 */
	public static final int[] countAudioIds = new int[] {
			R.raw.count_1, R.raw.count_2, R.raw.count_3, R.raw.count_4, R.raw.count_5,
			R.raw.count_6, R.raw.count_7, R.raw.count_8, R.raw.count_9, R.raw.count_10,
			R.raw.count_11, R.raw.count_12, R.raw.count_13, R.raw.count_14, R.raw.count_15,
			R.raw.count_16, R.raw.count_17, R.raw.count_18, R.raw.count_19, R.raw.count_20 };
	public static final int[] praiseAudioIds = new int[] { R.raw.praise_1, R.raw.praise_2, R.raw.praise_3 };
}
