/*
 * Runs the shared wash tests on the first horse. The screen is opened through the package's launch
 * intent, so the tests confirm that MainActivity is the screen that starts first.
 */
package com.ralleto.android.an.myfirstlittlehorse;

import android.content.Context;
import android.content.Intent;

/** The first horse, on the screen that the launcher opens. */
public class MainActivityTest extends WashScreen {

	@Override
	Intent opening(Context context) {
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	@Override
	int[][] counted() {
		// With dWidth 360, side is 60, so cell {2, 1} is rubbed at x 30, y 150.
		return new int[][] { { 2, 1 }, { 2, 2 }, { 2, 3 }, { 3, 1 }, { 3, 2 }, { 3, 3 }, { 4, 2 }, { 4, 3 },
				{ 5, 2 }, { 5, 3 }, { 5, 4 }, { 5, 5 }, { 6, 2 }, { 6, 5 }, { 7, 2 }, { 7, 5 } };
	}

	@Override
	int[] pictures() {
		return new int[] { R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5 };
	}

	@Override
	void leadsOn() {
		leadsTo(SecondHorseActivity.class);
	}
}
