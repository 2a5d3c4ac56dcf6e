/*
 * Sets up the third and last horse's wash screen. It hands ThirdHorseView this layout's views and
 * its own sound players through static fields, then plays the soap prompt and shows the start
 * button. The click opens rubbing on the level-one picture. Once brushing passes on this screen,
 * no next button follows, and the clean horse stays. Each onCreate overwrites the statics, so
 * ThirdHorseView always works on the latest screen's views.
 */
package com.ralleto.android.an.myfirstlittlehorse;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.ralleto.a.view.ThirdHorseView;

/**
 * The third horse's screen, which SecondHorseView's next button opens. It hands
 * ThirdHorseView the views and sounds that its statics hold, then waits for the start button.
 */
public class ThirdHorseActivity extends Activity {
	/** The drying bar's label, which ThirdHorseView shows with the bar. */
	public static TextView tv3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ThirdHorseView's initialize() makes its bitmap at this size while the layout is
		// inflated.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		ThirdHorseView.dWidth = dm.widthPixels;
		ThirdHorseView.dHeight = dm.heightPixels;
		setContentView(R.layout.activity_third);

		// The label comes from the shared id tv. It is kept in tv3 so that Recordt3 can hide it
		// together with the drying bar.
		tv3 = findViewById(R.id.tv);
		ThirdHorseView.button = findViewById(R.id.button);
		ThirdHorseView.bar = findViewById(R.id.bar);
		ThirdHorseView.img1 = findViewById(R.id.img1);
		ThirdHorseView.img2 = findViewById(R.id.img2);
		ThirdHorseView.img3 = findViewById(R.id.img3);
		ThirdHorseView.img4 = findViewById(R.id.img4);
		ThirdHorseView.img5 = findViewById(R.id.img5);
		ThirdHorseView.img6 = findViewById(R.id.img6);
		ThirdHorseView.img11 = findViewById(R.id.img11);
		ThirdHorseView.img22 = findViewById(R.id.img22);
		ThirdHorseView.img33 = findViewById(R.id.img33);
		ThirdHorseView.img44 = findViewById(R.id.img44);
		ThirdHorseView.img55 = findViewById(R.id.img55);
		ThirdHorseView.img66 = findViewById(R.id.img66);
		ThirdHorseView.imgX1 = findViewById(R.id.imgX1);
		ThirdHorseView.imgX2 = findViewById(R.id.imgX2);

		// Every sound the view plays later is made here. The soap player is needed at once, by the
		// start call just below.
		ThirdHorseView.soapMp = MediaPlayer.create(this, R.raw.soap);
		ThirdHorseView.waterMp = MediaPlayer.create(this, R.raw.water);
		ThirdHorseView.dryMp = MediaPlayer.create(this, R.raw.dry);
		ThirdHorseView.brushMp = MediaPlayer.create(this, R.raw.brush);
		ThirdHorseView.Soapgoing = MediaPlayer.create(this, R.raw.soap_going);
		ThirdHorseView.Watergoing = MediaPlayer.create(this, R.raw.water_going);
		ThirdHorseView.Drygoing = MediaPlayer.create(this, R.raw.dry_going);
		ThirdHorseView.Brushgoing = MediaPlayer.create(this, R.raw.brush_going);
		ThirdHorseView.pass = MediaPlayer.create(this, R.raw.pass);
		ThirdHorseView.wellDone = MediaPlayer.create(this, R.raw.well_done);
		ThirdHorseView.wellDone2 = MediaPlayer.create(this, R.raw.well_done2);

		ThirdHorseView.soapMp.start();
		ThirdHorseView.button.setBackgroundResource(R.drawable.b1);
		ThirdHorseView.button.setVisibility(View.VISIBLE);
		ThirdHorseView.button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Setting isstart last is what the tests rely on. Before the click, rubbing
				// changes nothing. After it, the first level's picture is erased under the finger.
				ThirdHorseView.Initialize(ThirdHorseView.LEVEL1);
				ThirdHorseView.mloop = ThirdHorseView.Dirty;
				ThirdHorseView.button.setVisibility(View.GONE);
				ThirdHorseView.isstart = true;
			}
		});
	}
}
