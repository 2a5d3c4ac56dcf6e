package com.ralleto.android.an.myfirstlittlehorse;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.ralleto.a.view.MyView;

/**
 * The first horse's screen, the one the launcher opens. It hands MyView the views and sounds that
 * MyView's statics hold, then waits for the start button.
 */
public class MainActivity extends Activity {
	/** The drying bar's label, which MyView shows with the bar. */
	public static TextView tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MyView's initialize() makes its bitmap at this size while the layout is inflated.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		MyView.dWidth = dm.widthPixels;
		MyView.dHeight = dm.heightPixels;
		setContentView(R.layout.activity_main);

		tv = findViewById(R.id.tv);
		MyView.button = findViewById(R.id.button);
		MyView.bar = findViewById(R.id.bar);
		MyView.img1 = findViewById(R.id.img1);
		MyView.img2 = findViewById(R.id.img2);
		MyView.img3 = findViewById(R.id.img3);
		MyView.img4 = findViewById(R.id.img4);
		MyView.img5 = findViewById(R.id.img5);
		MyView.img6 = findViewById(R.id.img6);
		MyView.img11 = findViewById(R.id.img11);
		MyView.img22 = findViewById(R.id.img22);
		MyView.img33 = findViewById(R.id.img33);
		MyView.img44 = findViewById(R.id.img44);
		MyView.img55 = findViewById(R.id.img55);
		MyView.img66 = findViewById(R.id.img66);
		MyView.imgX1 = findViewById(R.id.imgX1);
		MyView.imgX2 = findViewById(R.id.imgX2);

		MyView.soapMp = MediaPlayer.create(this, R.raw.soap);
		MyView.waterMp = MediaPlayer.create(this, R.raw.water);
		MyView.dryMp = MediaPlayer.create(this, R.raw.dry);
		MyView.brushMp = MediaPlayer.create(this, R.raw.brush);
		MyView.Soapgoing = MediaPlayer.create(this, R.raw.soap_going);
		MyView.Watergoing = MediaPlayer.create(this, R.raw.water_going);
		MyView.Drygoing = MediaPlayer.create(this, R.raw.dry_going);
		MyView.Brushgoing = MediaPlayer.create(this, R.raw.brush_going);
		MyView.pass = MediaPlayer.create(this, R.raw.pass);
		MyView.wellDone = MediaPlayer.create(this, R.raw.well_done);
		MyView.wellDone2 = MediaPlayer.create(this, R.raw.well_done2);

		MyView.soapMp.start();
		MyView.button.setBackgroundResource(R.drawable.b1);
		MyView.button.setVisibility(View.VISIBLE);
		MyView.button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyView.Initialize(MyView.LEVEL1);
				MyView.mloop = MyView.Dirty;
				MyView.button.setVisibility(View.GONE);
				MyView.isstart = true;
			}
		});
	}
}
