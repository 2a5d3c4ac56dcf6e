package com.ralleto.android.an.myfirstlittlehorse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The wash of one horse, played on its screen as a child would: the start button, rubbing the
 * counted cells stage by stage, the buttons that come 2 s after each pass, the drying bar and the
 * clean horse. Each screen's test names its horse's pictures, counted cells and what comes last.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class WashScreen {
	ActivityController<? extends Activity> screen;
	Activity activity;
	View horse;
	Button button;

	/** The intent that opens the screen, made as the program makes it. */
	abstract Intent opening(Context context);

	/** The cells that every stage counts, as {row, column}: row 0 is the top one, columns 1 to 6. */
	abstract int[][] counted();

	/** The horse at start, soap, water, drying and brushing. */
	abstract int[] pictures();

	/** What the clean horse's screen does next. */
	abstract void leadsOn() throws Exception;

	@Before
	public void open() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Intent intent = opening(RuntimeEnvironment.getApplication());
		screen = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup();
		activity = screen.get();
		horse = activity.findViewById(R.id.horse);
		button = activity.findViewById(R.id.button);
		// A view's stage lives in statics, which outlast a test.
		horse.getClass().getField("isstart").set(null, false);
		horse.getClass().getField("all").set(null, 0);
	}

	@After
	public void stopStars() throws Exception {
		Field clean = horse.getClass().getDeclaredField("isclean");
		clean.setAccessible(true);
		clean.setBoolean(horse, false);
	}

	@Test
	public void opensOnTheDirtyHorseWithTheStartButton() throws Exception {
		assertEquals(colour(pictures()[0]), shown(200, 300));
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(colour(R.drawable.b1), background());
		assertTrue(playing("soapMp"));
	}

	@Test
	public void rubbingErasesUnderTheFingerOnlyOnceStarted() throws Exception {
		rub(200, 300);
		assertEquals(colour(pictures()[0]), shown(200, 300));
		assertFalse(playing("Soapgoing"));

		button.performClick();
		assertEquals(View.GONE, button.getVisibility());
		assertEquals(colour(pictures()[1]), shown(200, 300));
		rub(200, 300);
		assertEquals(0, shown(200, 300));
		assertEquals(colour(pictures()[1]), shown(200, 200));
		assertTrue(playing("Soapgoing"));
	}

	/** Here the picture covers the whole view, so the view keeps the bitmap that it was built with. */
	@Test
	@Config(qualifiers = "w300dp-h440dp")
	public void rubbingErasesOnAScreenNarrowerThanThePicture() throws Exception {
		button.performClick();
		assertEquals(colour(pictures()[1]), shown(150, 200));
		rub(150, 200);
		assertEquals(0, shown(150, 200));
	}

	@Test
	public void soapPassesOnceEveryCountedCellIsRubbed() throws Exception {
		button.performClick();
		int[][] cells = counted();
		rubCells(Arrays.copyOf(cells, cells.length - 1));
		assertFalse(playing("pass"));
		assertNull(((View) stat("img1")).getAnimation());

		rubCells(cells[cells.length - 1]);
		assertTrue(playing("pass"));
		assertNotNull(((View) stat("img1")).getAnimation());
		assertEquals(View.GONE, button.getVisibility());
		after(2100);
		assertTrue(playing("waterMp"));
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(colour(R.drawable.b2), background());
		button.performClick();
		assertEquals(View.GONE, button.getVisibility());
		assertEquals(colour(pictures()[2]), shown(200, 300));
	}

	@Test
	public void waterPassesAndStartsTheDryingCount() throws Exception {
		soap();
		rubCells(counted());
		assertTrue(playing("Watergoing"));
		assertTrue(playing("pass"));
		after(2100);
		assertTrue(playing("dryMp"));
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(colour(R.drawable.b3), background());

		button.performClick();
		ProgressBar bar = activity.findViewById(R.id.bar);
		assertEquals(colour(pictures()[3]), shown(200, 300));
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(bar.getProgress() > 0);
	}

	@Test
	public void dryingFillsTheBarThenLeadsToBrushing() throws Exception {
		water();
		ProgressBar bar = activity.findViewById(R.id.bar);
		rubCells(counted()); // drying has no pass of its own: the bar ends it
		assertTrue(playing("Drygoing"));
		assertEquals(View.GONE, button.getVisibility());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(bar.getMax(), bar.getProgress());
		assertEquals(View.GONE, bar.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.tv).getVisibility());
		after(2100);
		assertTrue(playing("brushMp"));
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(colour(R.drawable.b4), background());

		button.performClick();
		assertEquals(View.GONE, button.getVisibility());
		assertEquals(colour(pictures()[4]), shown(200, 300));
		rub(200, 300);
		assertTrue(playing("Brushgoing"));
	}

	@Test
	public void brushingPassesToTheCleanHorseWithStars() throws Exception {
		dry();
		rubCells(counted());
		assertTrue(playing("pass"));
		assertTrue(playing("wellDone"));
		assertFalse(playing("wellDone2"));
		after(1100);
		assertTrue(playing("wellDone2"));

		View one = (View) stat("imgX1");
		View two = (View) stat("imgX2");
		boolean firstShown = false;
		boolean thenSecond = false;
		for (int i = 0; i < 60 && !thenSecond; i++) {
			after(50);
			firstShown |= one.getVisibility() == View.VISIBLE && two.getVisibility() == View.GONE;
			thenSecond = firstShown && two.getVisibility() == View.VISIBLE && one.getVisibility() == View.GONE;
		}
		assertTrue(thenSecond);
		leadsOn();
	}

	@Test
	public void starsStopWhenTheCleanHorsesScreenCloses() throws Exception {
		dry();
		rubCells(counted());
		screen.pause().stop().destroy();
		after(2000); // each star thread wakes once more
		View one = (View) stat("imgX1");
		View two = (View) stat("imgX2");
		one.setVisibility(View.INVISIBLE);
		two.setVisibility(View.INVISIBLE);
		after(1600);
		assertEquals(View.INVISIBLE, one.getVisibility());
		assertEquals(View.INVISIBLE, two.getVisibility());
	}

	/** The next button opens the given screen. */
	void leadsTo(Class<? extends Activity> next) {
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(colour(R.drawable.next), background());
		button.performClick();
		assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	void soap() throws Exception {
		button.performClick();
		passStage();
	}

	void water() throws Exception {
		soap();
		passStage();
	}

	/** Rubs the counted cells, waits for the next stage's button and presses it. */
	void passStage() throws Exception {
		rubCells(counted());
		after(2100);
		button.performClick();
	}

	void dry() throws Exception {
		water();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		after(2100);
		button.performClick();
	}

	/** Waits for the views' sleeping threads, then runs what they posted. */
	static void after(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void rubCells(int[]... cells) throws Exception {
		int side = (Integer) stat("dWidth") / 6;
		float[] path = new float[cells.length * 2];
		for (int i = 0; i < cells.length; i++) {
			path[2 * i] = side * (cells[i][1] - 1) + side / 2;
			path[2 * i + 1] = side * cells[i][0] + side / 2;
		}
		rub(path);
	}

	/** A finger down on the first point, moved through the others and lifted on the last. */
	void rub(float... path) {
		long downTime = SystemClock.uptimeMillis();
		for (int i = 0; i < path.length; i += 2) {
			touch(downTime, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, path[i], path[i + 1]);
		}
		touch(downTime, MotionEvent.ACTION_UP, path[path.length - 2], path[path.length - 1]);
	}

	private void touch(long downTime, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 1f, 0.1f, 0, 1f, 1f, 0, 0);
		horse.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The colour the horse view shows at a point. */
	int shown(int x, int y) {
		Bitmap screen = Bitmap.createBitmap(horse.getWidth(), horse.getHeight(), Bitmap.Config.ARGB_8888);
		horse.draw(new Canvas(screen));
		return screen.getPixel(x, y);
	}

	int colour(int drawable) {
		return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(1, 1);
	}

	int background() {
		return ((BitmapDrawable) button.getBackground()).getBitmap().getPixel(1, 1);
	}

	boolean playing(String player) throws Exception {
		return ((MediaPlayer) stat(player)).isPlaying();
	}

	Object stat(String name) throws Exception {
		return horse.getClass().getField(name).get(null);
	}
}
