package com.ralleto.android.an.myfirstlittlehorse;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** The third horse, on the screen that SecondHorseView's next button opens: the game's end. */
public class ThirdHorseActivityTest extends WashScreen {

	@Override
	Intent opening(Context context) {
		return new Intent().setClass(context, ThirdHorseActivity.class);
	}

	@Override
	int[][] counted() {
		return new int[][] { { 2, 3 }, { 2, 4 }, { 2, 5 }, { 3, 2 }, { 3, 3 }, { 3, 4 }, { 3, 5 }, { 4, 1 },
				{ 4, 2 }, { 4, 3 }, { 4, 4 }, { 4, 5 }, { 5, 2 }, { 5, 3 }, { 5, 4 }, { 5, 5 }, { 5, 6 },
				{ 6, 3 }, { 6, 4 }, { 6, 5 }, { 7, 3 }, { 7, 4 }, { 7, 5 }, { 7, 6 } };
	}

	@Override
	int[] pictures() {
		return new int[] { R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5 };
	}

	/** No next button: the clean horse stays, and rubbing no longer erases it. */
	@Override
	void leadsOn() {
		assertEquals(View.GONE, button.getVisibility());
		assertEquals(colour(R.drawable.t5), shown(300, 20));
		rub(300, 20);
		assertEquals(colour(R.drawable.t5), shown(300, 20));
	}
}
