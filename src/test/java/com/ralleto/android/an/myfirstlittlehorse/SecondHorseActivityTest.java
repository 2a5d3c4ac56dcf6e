/*
 * Runs the shared wash tests on the second horse. The screen is opened by an explicit intent, and
 * the horse has its own counted cells and pictures h1 to h5.
 */
package com.ralleto.android.an.myfirstlittlehorse;

import android.content.Context;
import android.content.Intent;

/** The second horse, on the screen that MyView's next button opens. */
public class SecondHorseActivityTest extends WashScreen {

	@Override
	Intent opening(Context context) {
		return new Intent().setClass(context, SecondHorseActivity.class);
	}

	@Override
	int[][] counted() {
		return new int[][] { { 2, 2 }, { 2, 3 }, { 3, 1 }, { 3, 2 }, { 3, 3 }, { 3, 4 }, { 4, 3 }, { 4, 4 },
				{ 4, 5 }, { 4, 6 }, { 5, 3 }, { 5, 4 }, { 5, 5 }, { 6, 3 }, { 6, 5 } };
	}

	@Override
	int[] pictures() {
		return new int[] { R.drawable.h1, R.drawable.h2, R.drawable.h3, R.drawable.h4, R.drawable.h5 };
	}

	@Override
	void leadsOn() {
		// Once brushing passes, the next button has to start ThirdHorseActivity.
		leadsTo(ThirdHorseActivity.class);
	}
}
