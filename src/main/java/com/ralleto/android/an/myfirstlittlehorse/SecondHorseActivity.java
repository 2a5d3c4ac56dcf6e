/*
 * Sets up the second horse's wash screen. It fills SecondHorseView's static fields with this
 * layout's views and a new set of sound players, then plays the soap prompt and shows the start
 * button. Pressing that button loads the first level's picture, sets the loop stage to Dirty and
 * lets rubbing begin. Because all of this lives in statics, each onCreate repoints SecondHorseView
 * at the newest screen's views and players.
 */
package com.ralleto.android.an.myfirstlittlehorse;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.ralleto.a.view.SecondHorseView;

/**
 * The second horse's screen, which MyView's next button opens. It hands
 * SecondHorseView the views and sounds that its statics hold, then waits for the start button.
 */
public class SecondHorseActivity extends Activity {
	/** The drying bar's label, which SecondHorseView shows with the bar. */
	public static TextView tv2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// SecondHorseView's initialize() makes its bitmap at this size while the layout is
		// inflated.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		SecondHorseView.dWidth = dm.widthPixels;
		SecondHorseView.dHeight = dm.heightPixels;
		setContentView(R.layout.activity_second);

		// The label uses the id tv, the same id as in the other horses' layouts. It goes in this
		// class's own static so that Recordt2 can hide it once the drying bar is full.
		tv2 = findViewById(R.id.tv);
		SecondHorseView.button = findViewById(R.id.button);
		SecondHorseView.bar = findViewById(R.id.bar);
		SecondHorseView.img1 = findViewById(R.id.img1);
		SecondHorseView.img2 = findViewById(R.id.img2);
		SecondHorseView.img3 = findViewById(R.id.img3);
		SecondHorseView.img4 = findViewById(R.id.img4);
		SecondHorseView.img5 = findViewById(R.id.img5);
		SecondHorseView.img6 = findViewById(R.id.img6);
		SecondHorseView.img11 = findViewById(R.id.img11);
		SecondHorseView.img22 = findViewById(R.id.img22);
		SecondHorseView.img33 = findViewById(R.id.img33);
		SecondHorseView.img44 = findViewById(R.id.img44);
		SecondHorseView.img55 = findViewById(R.id.img55);
		SecondHorseView.img66 = findViewById(R.id.img66);
		SecondHorseView.imgX1 = findViewById(R.id.imgX1);
		SecondHorseView.imgX2 = findViewById(R.id.imgX2);

		// Eleven players are made here, one per sound. The view starts each of them by its static
		// field, so each one has to exist before its stage comes round.
		SecondHorseView.soapMp = MediaPlayer.create(this, R.raw.soap);
		SecondHorseView.waterMp = MediaPlayer.create(this, R.raw.water);
		SecondHorseView.dryMp = MediaPlayer.create(this, R.raw.dry);
		SecondHorseView.brushMp = MediaPlayer.create(this, R.raw.brush);
		SecondHorseView.Soapgoing = MediaPlayer.create(this, R.raw.soap_going);
		SecondHorseView.Watergoing = MediaPlayer.create(this, R.raw.water_going);
		SecondHorseView.Drygoing = MediaPlayer.create(this, R.raw.dry_going);
		SecondHorseView.Brushgoing = MediaPlayer.create(this, R.raw.brush_going);
		SecondHorseView.pass = MediaPlayer.create(this, R.raw.pass);
		SecondHorseView.wellDone = MediaPlayer.create(this, R.raw.well_done);
		SecondHorseView.wellDone2 = MediaPlayer.create(this, R.raw.well_done2);

		SecondHorseView.soapMp.start();
		SecondHorseView.button.setBackgroundResource(R.drawable.b1);
		SecondHorseView.button.setVisibility(View.VISIBLE);
		SecondHorseView.button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Until isstart is set below, the tests expect rubbing to leave the starting
				// picture untouched. After this click the level-one picture shows, and the button
				// stays hidden until a stage passes.
				SecondHorseView.Initialize(SecondHorseView.LEVEL1);
				SecondHorseView.mloop = SecondHorseView.Dirty;
				SecondHorseView.button.setVisibility(View.GONE);
				SecondHorseView.isstart = true;
			}
		});
	}
}
