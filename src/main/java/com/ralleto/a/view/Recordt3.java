package com.ralleto.a.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ralleto.android.an.myfirstlittlehorse.R;
import com.ralleto.android.an.myfirstlittlehorse.ThirdHorseActivity;

/**
 * The third horse's drying count. ThirdHorseView posts runnable on updatebar when drying
 * begins; each run fills ThirdHorseView.bar one step further, and a full bar leads on to brushing.
 */
public class Recordt3 {
	private static final int STEP_DELAY_MS = 50;

	public Handler updatebar = new Handler(Looper.getMainLooper());

	public Runnable runnable = new Runnable() {

		@Override
		public void run() {
			ThirdHorseView.all++;
			ThirdHorseView.bar.setProgress(ThirdHorseView.all);
			if (ThirdHorseView.all < ThirdHorseView.bar.getMax()) {
				updatebar.postDelayed(this, STEP_DELAY_MS);
				return;
			}
			ThirdHorseView.bar.setVisibility(View.GONE);
			ThirdHorseActivity.tv3.setVisibility(View.GONE);
			ThirdHorseView.playPassBrush(); // 2秒后播放提示音并显示按钮
			ThirdHorseView.button.setBackgroundResource(R.drawable.b4);
			ThirdHorseView.button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ThirdHorseView.Initialize(ThirdHorseView.LEVEL4); // 换成第四关的图片
					ThirdHorseView.mloop = ThirdHorseView.dry;
					ThirdHorseView.button.setVisibility(View.GONE);
				}
			});
		}
	};
}
