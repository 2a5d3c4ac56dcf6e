package com.ralleto.a.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ralleto.android.an.myfirstlittlehorse.R;
import com.ralleto.android.an.myfirstlittlehorse.SecondHorseActivity;

/**
 * The second horse's drying count. SecondHorseView posts runnable on updatebar when drying
 * begins; each run fills SecondHorseView.bar one step further, and a full bar leads on to brushing.
 */
public class Recordt2 {
	private static final int STEP_DELAY_MS = 50;

	public Handler updatebar = new Handler(Looper.getMainLooper());

	public Runnable runnable = new Runnable() {

		@Override
		public void run() {
			SecondHorseView.all++;
			SecondHorseView.bar.setProgress(SecondHorseView.all);
			if (SecondHorseView.all < SecondHorseView.bar.getMax()) {
				updatebar.postDelayed(this, STEP_DELAY_MS);
				return;
			}
			SecondHorseView.bar.setVisibility(View.GONE);
			SecondHorseActivity.tv2.setVisibility(View.GONE);
			SecondHorseView.playPassBrush(); // 2秒后播放提示音并显示按钮
			SecondHorseView.button.setBackgroundResource(R.drawable.b4);
			SecondHorseView.button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SecondHorseView.Initialize(SecondHorseView.LEVEL4); // 换成第四关的图片
					SecondHorseView.mloop = SecondHorseView.dry;
					SecondHorseView.button.setVisibility(View.GONE);
				}
			});
		}
	};
}
