package com.ralleto.a.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ralleto.android.an.myfirstlittlehorse.MainActivity;
import com.ralleto.android.an.myfirstlittlehorse.R;

/**
 * The first horse's drying count. MyView posts runnable on updatebar when drying begins; each run
 * fills MyView.bar one step further, and a full bar leads on to brushing.
 */
public class Recordt {
	private static final int STEP_DELAY_MS = 50;

	public Handler updatebar = new Handler(Looper.getMainLooper());

	public Runnable runnable = new Runnable() {

		@Override
		public void run() {
			MyView.all++;
			MyView.bar.setProgress(MyView.all);
			if (MyView.all < MyView.bar.getMax()) {
				updatebar.postDelayed(this, STEP_DELAY_MS);
				return;
			}
			MyView.bar.setVisibility(View.GONE);
			MainActivity.tv.setVisibility(View.GONE);
			MyView.playPassBrush(); // 2秒后播放提示音并显示按钮
			MyView.button.setBackgroundResource(R.drawable.b4);
			MyView.button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MyView.Initialize(MyView.LEVEL4); // 换成第四关的图片
					MyView.mloop = MyView.dry;
					MyView.button.setVisibility(View.GONE);
				}
			});
		}
	};
}
