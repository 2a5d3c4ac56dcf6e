/*
 * Runs a touch-driven washing game on one full-screen bitmap: the finger erases circles from an
 * image layer while a grid of hit cells records where it has been. Each stage is chosen by the
 * static mloop and mLevel, and it passes on finger-up once all 15 cells of a fixed pattern are
 * marked. The view then plays sounds, animates the static image views and, after a worker thread
 * sleeps and posts to a Handler, shows the static button. That button's listener draws the next
 * stage image and re-enables touch. The last stage blinks two star images from two threads until
 * isclean is cleared, and its button opens ThirdHorseActivity. Most state is static and shared
 * with the hosting activity, so dWidth and dHeight must be set before construction, and the image,
 * button and sound fields before any touch.
 */
package com.ralleto.a.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ralleto.android.an.myfirstlittlehorse.R;
import com.ralleto.android.an.myfirstlittlehorse.SecondHorseActivity;
import com.ralleto.android.an.myfirstlittlehorse.ThirdHorseActivity;

public class SecondHorseView extends View {

	/**
	 * Twelve image views assigned from outside this class; startAnimation scales them in four
	 * groups of three, so all must be non-null when a stage is passed.
	 */
	public static ImageView img1 = null;

	public static ImageView img2 = null;

	public static ImageView img3 = null;

	public static ImageView img4 = null;

	public static ImageView img5 = null;

	public static ImageView img6 = null;

	public static ImageView img11 = null;

	public static ImageView img22 = null;

	public static ImageView img33 = null;

	public static ImageView img44 = null;

	public static ImageView img55 = null;

	public static ImageView img66 = null;

	/**
	 * The two star images that showStar alternates: X1on shows only the first, X2on only the
	 * second.
	 */
	public static ImageView imgX1 = null;

	public static ImageView imgX2 = null;

	/**
	 * Shared next-stage button: each passed stage gives it a new background and a new click
	 * listener, which replaces the earlier one.
	 */
	public static Button button = null;

	/**
	 * Reloaded on every startAnimation call rather than kept from the last one.
	 */
	private static Animation animation = null;

	private static Animation animation2 = null;

	private static Animation animation3 = null;

	private static Animation animation4 = null;

	private static Animation btanimation = null;

	public static LinearLayout linearlayout;

	public static MediaPlayer pass;		//图片通过时的音乐
	public static MediaPlayer wellDone;	//黑马清洗干净后的音乐，有点淡定
	public static MediaPlayer wellDone2;	//黑马清洗干净后的音乐，然后就开始尖叫.
	/**
	 * Sizes the backing bitmap and sets the grid: each cell is dWidth / 6 pixels square in both x
	 * and y. Must be positive before a view is constructed, because Bitmap.createBitmap rejects a
	 * zero size.
	 */
	public static int dWidth;

	public static int dHeight;

	public static int all = 0;

	/**
	 * Current washing stage, one of Dirty, bubble, wet, dry or clean; onTouchEvent picks both the
	 * scrubbing sound and the finish test from it.
	 */
	public static int mloop;

	/**
	 * Gate for onTouchEvent: while false, touches neither mark cells, play sounds nor erase. Each
	 * passed stage sets it false, and the button listeners set it true again.
	 */
	public static boolean isstart = false;

	public static MediaPlayer Soapgoing;

	public static MediaPlayer Watergoing;

	public static MediaPlayer Drygoing;

	public static MediaPlayer Brushgoing;

	/**
	 * waterMp plays when the button appears after the first stage, dryMp after the second, brushMp
	 * from forward2.
	 */
	public static MediaPlayer soapMp;

	public static MediaPlayer waterMp;

	public static MediaPlayer dryMp;

	public static MediaPlayer brushMp;

	/**
	 * Replaced by initialize on each construction; the third-stage button posts its runnable to
	 * its updatebar handler.
	 */
	public static Recordt2 reco;

	/**
	 * Stage image level: Initialize sets it, and the finish tests compare it with the LEVEL
	 * constants below.
	 */
	public static int mLevel = SecondHorseView.LEVEL1;

	public static final int LEVEL1 = 1;

	public static final int LEVEL2 = 2;

	public static final int LEVEL3 = 3;

	public static final int LEVEL4 = 4;

	/**
	 * Stage codes for mloop, in play order Dirty, bubble, wet, dry, clean; bubble is declared last
	 * but has the value 1.
	 */
	public static final int Dirty = 0;

	public static final int wet = 2;

	public static final int dry = 3;

	public static final int clean = 4;

	public static final int bubble = 1;

	public static ProgressBar bar;

	/**
	 * mCurDown is true for down and move events; drawPoint erases, and the scrubbing sound plays,
	 * only then.
	 */
	private boolean mCurDown, mCurUp;

	private int mCurX;

	private int mCurY;

	private float mCurPressure;

	private float mCurSize;

	private int mCurWidth;

	/**
	 * Static, so the view constructed last owns the canvas; SetCurrentBitmap and drawPoint both
	 * draw into it.
	 */
	private static Canvas mCanvas;

	private Paint mPaint;

	private static Bitmap mBitmap;

	private final Rect mRect = new Rect();

	private int mFadeSteps = MAX_FADE_STEPS;

	private static Context mContext = null;

	private static final int MAX_FADE_STEPS = 46;

	private static final int FADE_ALPHA = 6;

	/**
	 * Volatile, so the star threads started by showStar see it turn false and leave their loops;
	 * each may still send one last message after its current sleep.
	 */
	volatile boolean isclean = false;

	/**
	 * Written into a cell when it is touched. Each finish test sums 15 cells and expects 15, which
	 * with hitValue 1 and cellDefault 0 means every one of those cells was touched.
	 */
	int hitValue = 1;

	int cellDefault = 0;

	/**
	 * Grid of 6 columns (1 to 6, left to right) and 10 rows (A to J, top down). Only C2, C3, D1 to
	 * D4, E3 to E6, F3 to F5, G3 and G5 count toward finishing a stage.
	 */
	int cellA1 = cellDefault;

	int cellA2 = cellDefault;

	int cellA3 = cellDefault;

	int cellA4 = cellDefault;

	int cellA5 = cellDefault;

	int cellA6 = cellDefault;

	int cellB1 = cellDefault;

	int cellB2 = cellDefault;

	int cellB3 = cellDefault;

	int cellB4 = cellDefault;

	int cellB5 = cellDefault;

	int cellB6 = cellDefault;

	int cellC1 = cellDefault;

	int cellC2 = cellDefault;

	int cellC3 = cellDefault;

	int cellC4 = cellDefault;

	int cellC5 = cellDefault;

	int cellC6 = cellDefault;

	int cellD1 = cellDefault;

	int cellD2 = cellDefault;

	int cellD3 = cellDefault;

	int cellD4 = cellDefault;

	int cellD5 = cellDefault;

	int cellD6 = cellDefault;

	int cellE1 = cellDefault;

	int cellE2 = cellDefault;

	int cellE3 = cellDefault;

	int cellE4 = cellDefault;

	int cellE5 = cellDefault;

	int cellE6 = cellDefault;

	int cellF1 = cellDefault;

	int cellF2 = cellDefault;

	int cellF3 = cellDefault;

	int cellF4 = cellDefault;

	int cellF5 = cellDefault;

	int cellF6 = cellDefault;

	int cellG1 = cellDefault;

	int cellG2 = cellDefault;

	int cellG3 = cellDefault;

	int cellG4 = cellDefault;

	int cellG5 = cellDefault;

	int cellG6 = cellDefault;

	int cellH1 = cellDefault;

	int cellH2 = cellDefault;

	int cellH3 = cellDefault;

	int cellH4 = cellDefault;

	int cellH5 = cellDefault;

	int cellH6 = cellDefault;

	int cellI1 = cellDefault;

	int cellI2 = cellDefault;

	int cellI3 = cellDefault;

	int cellI4 = cellDefault;

	int cellI5 = cellDefault;

	int cellI6 = cellDefault;

	int cellJ1 = cellDefault;

	int cellJ2 = cellDefault;

	int cellJ3 = cellDefault;

	int cellJ4 = cellDefault;

	int cellJ5 = cellDefault;

	int cellJ6 = cellDefault;

	boolean isfinish;

	boolean startanim = false;

	public SecondHorseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initialize runs before mContext is assigned, so it reads resources through getResources
		// rather than mContext.
		this.initialize();
		mContext = context;
	}

	public SecondHorseView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

		this.initialize();
		mContext = context;
	}

	public SecondHorseView(Context context) {

		this(context, null);
		mContext = context;
	}

	/**
	 * Initialize graphics members
	 * 
	 */
	protected void initialize() {
		reco = new Recordt2();
		Log.d("5", dWidth + "wwwwwwwwww");
		Log.d("5", dHeight + "hhhhhhhhhhhhh");

		// The backing bitmap is sized from the static dWidth and dHeight, not from the view, which
		// is measured later.
		Bitmap tempBitmap = Bitmap.createBitmap(dWidth, dHeight,
				Bitmap.Config.ARGB_8888);

		// mCanvas draws onto tempBitmap, which becomes the mBitmap shown by onDraw.
		mCanvas = new Canvas(tempBitmap);

		// The first image, h1, is cropped by one pixel on the right and bottom before being drawn
		// at the origin.
		mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
		Log.d("4", "wwwdads" + mBitmap.getWidth());
		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth() - 1,
				mBitmap.getHeight() - 1);
		mCanvas.drawBitmap(mBitmap, 0, 0, null);
		// From here on, mBitmap is the canvas's own bitmap, so anything erased through mCanvas
		// shows up in onDraw.
		mBitmap = tempBitmap;

		mPaint = new Paint();

	}

	/**
	 * Static: uses the mContext and mCanvas of the last constructed view, so a view must exist
	 * first. The new image is drawn over the canvas, and mBitmap stays the bitmap that mCanvas
	 * draws into.
	 */
	public static void SetCurrentBitmap(int resourceid) {
		// Drawn with no paint, so opaque pixels of the new image cover earlier erased holes,
		// giving the next stage a full layer to scrub.
		Bitmap foreground = BitmapFactory.decodeResource(mContext.getResources(),
				resourceid);
		foreground = Bitmap.createBitmap(foreground, 0, 0, foreground.getWidth() - 1,
				foreground.getHeight() - 1);
		mCanvas.drawBitmap(foreground, 0, 0, null);
	}

	/*
	 * @param w The current width of this view. h The current height of this
	 * view. oldw The old width of this view. oldh The old height of this view.
	 */

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// Only ever grows the bitmap. For example, a 720 by 1280 bitmap in a 720 by 1184 view
		// returns at once; an 800-wide view gets an 800 by 1280 copy with the old pixels at the
		// top left.
		int curW = mBitmap != null ? mBitmap.getWidth() : 0;

		int curH = mBitmap != null ? mBitmap.getHeight() : 0;

		if (curW >= w && curH >= h) {

			return;
		}

		if (curW < w)
			curW = w;
		if (curH < h)
			curH = h;

		Bitmap newBitmap = Bitmap.createBitmap(curW, curH,
				Bitmap.Config.ARGB_8888);
		Canvas newCanvas = new Canvas(newBitmap);
		newCanvas.setBitmap(newBitmap);
		// The old bitmap is copied and then recycled, so nothing else may keep drawing into it;
		// mCanvas is replaced on the next lines.
		if (mBitmap != null && !mBitmap.isRecycled()) {
			newCanvas.drawBitmap(mBitmap, 0, 0, null);
			mBitmap.recycle();
		}
		mBitmap = newBitmap;
		mCanvas = newCanvas;
		mFadeSteps = MAX_FADE_STEPS;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */

	@Override
	protected void onDraw(Canvas canvas) {
		// Erased areas are fully transparent, so whatever lies behind this view shows through
		// them.
		if (mBitmap != null) {
			super.onDraw(canvas);
			canvas.drawBitmap(mBitmap, 0, 0, null);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns true even while isstart is false, so the view keeps receiving the gesture but
		// ignores it.
		if (isstart) {

			final int action = event.getAction();
			mCurDown = action == MotionEvent.ACTION_DOWN
					|| action == MotionEvent.ACTION_MOVE;
			mCurUp = action == MotionEvent.ACTION_UP;
			event.getHistorySize();
			float x = event.getX();
			float y = event.getY();

			// Mark the grid cell (cell side = dWidth / 6) under the touch point
			if (x < (dWidth / 6) * 1 && x > (dWidth / 6) * 0 && y > 0
					&& y < dWidth / 6) {
				cellA1 = hitValue;
			}
			if (x < (dWidth / 6) * 2 && x > (dWidth / 6) * 1 && y > 0
					&& y < dWidth / 6) {
				cellA2 = hitValue;
			}
			if (x < (dWidth / 6) * 3 && x > (dWidth / 6) * 2 && y > 0
					&& y < dWidth / 6) {
				cellA3 = hitValue;
			}
			if (x < (dWidth / 6) * 4 && x > (dWidth / 6) * 3 && y > 0
					&& y < dWidth / 6) {
				cellA4 = hitValue;
			}
			if (x < (dWidth / 6) * 5 && x > (dWidth / 6) * 4 && y > 0
					&& y < dWidth / 6) {
				cellA5 = hitValue;
			}
			if (x < (dWidth / 6) * 6 && x > (dWidth / 6) * 5 && y > 0
					&& y < dWidth / 6) {
				cellA6 = hitValue;
			}

			// The comparisons are strict, so a point exactly on a cell edge, or at x or y of 0,
			// marks no cell. With dWidth 720 the side is 120, and a touch at x 250, y 370 passes
			// 240 < x < 360 and 360 < y < 480, setting cellD3.
			if (x < (dWidth / 6) * 1 && x > (dWidth / 6) * 0 && y > dWidth / 6
					&& y < (dWidth / 6) * 2) {
				cellB1 = hitValue;
			}
			if (x < (dWidth / 6) * 2 && x > (dWidth / 6) * 1 && y > dWidth / 6
					&& y < (dWidth / 6) * 2) {
				cellB2 = hitValue;
			}
			if (x < (dWidth / 6) * 3 && x > (dWidth / 6) * 2 && y > dWidth / 6
					&& y < (dWidth / 6) * 2) {
				cellB3 = hitValue;
			}
			if (x < (dWidth / 6) * 4 && x > (dWidth / 6) * 3 && y > dWidth / 6
					&& y < (dWidth / 6) * 2) {
				cellB4 = hitValue;
			}
			if (x < (dWidth / 6) * 5 && x > (dWidth / 6) * 4 && y > dWidth / 6
					&& y < (dWidth / 6) * 2) {
				cellB5 = hitValue;
			}
			if (x < (dWidth / 6) * 6 && x > (dWidth / 6) * 5 && y > dWidth / 6
					&& y < (dWidth / 6) * 2) {
				cellB6 = hitValue;
			}

			if (x < (dWidth / 6) * 1 && x > (dWidth / 6) * 0
					&& y > (dWidth / 6) * 2 && y < (dWidth / 6) * 3) {
				cellC1 = hitValue;
			}
			if (x < (dWidth / 6) * 2 && x > (dWidth / 6) * 1
					&& y > (dWidth / 6) * 2 && y < (dWidth / 6) * 3) {
				cellC2 = hitValue;
			}
			if (x < (dWidth / 6) * 3 && x > (dWidth / 6) * 2
					&& y > (dWidth / 6) * 2 && y < (dWidth / 6) * 3) {
				cellC3 = hitValue;
			}
			if (x < (dWidth / 6) * 4 && x > (dWidth / 6) * 3
					&& y > (dWidth / 6) * 2 && y < (dWidth / 6) * 3) {
				cellC4 = hitValue;
			}
			if (x < (dWidth / 6) * 5 && x > (dWidth / 6) * 4
					&& y > (dWidth / 6) * 2 && y < (dWidth / 6) * 3) {
				cellC5 = hitValue;
			}
			if (x < (dWidth / 6) * 6 && x > (dWidth / 6) * 5
					&& y > (dWidth / 6) * 2 && y < (dWidth / 6) * 3) {
				cellC6 = hitValue;
			}

			if (x < (dWidth / 6) * 1 && x > (dWidth / 6) * 0
					&& y > (dWidth / 6) * 3 && y < (dWidth / 6) * 4) {
				cellD1 = hitValue;
			}
			if (x < (dWidth / 6) * 2 && x > (dWidth / 6) * 1
					&& y > (dWidth / 6) * 3 && y < (dWidth / 6) * 4) {
				cellD2 = hitValue;
			}
			if (x < (dWidth / 6) * 3 && x > (dWidth / 6) * 2
					&& y > (dWidth / 6) * 3 && y < (dWidth / 6) * 4) {
				cellD3 = hitValue;
			}
			if (x < (dWidth / 6) * 4 && x > (dWidth / 6) * 3
					&& y > (dWidth / 6) * 3 && y < (dWidth / 6) * 4) {
				cellD4 = hitValue;
			}
			if (x < (dWidth / 6) * 5 && x > (dWidth / 6) * 4
					&& y > (dWidth / 6) * 3 && y < (dWidth / 6) * 4) {
				cellD5 = hitValue;
			}
			if (x < (dWidth / 6) * 6 && x > (dWidth / 6) * 5
					&& y > (dWidth / 6) * 3 && y < (dWidth / 6) * 4) {
				cellD6 = hitValue;
			}

			if (x < (dWidth / 6) * 1 && x > (dWidth / 6) * 0
					&& y > (dWidth / 6) * 4 && y < (dWidth / 6) * 5) {
				cellE1 = hitValue;
			}
			if (x < (dWidth / 6) * 2 && x > (dWidth / 6) * 1
					&& y > (dWidth / 6) * 4 && y < (dWidth / 6) * 5) {
				cellE2 = hitValue;
			}
			if (x < (dWidth / 6) * 3 && x > (dWidth / 6) * 2
					&& y > (dWidth / 6) * 4 && y < (dWidth / 6) * 5) {
				cellE3 = hitValue;
			}
			if (x < (dWidth / 6) * 4 && x > (dWidth / 6) * 3
					&& y > (dWidth / 6) * 4 && y < (dWidth / 6) * 5) {
				cellE4 = hitValue;
			}
			if (x < (dWidth / 6) * 5 && x > (dWidth / 6) * 4
					&& y > (dWidth / 6) * 4 && y < (dWidth / 6) * 5) {
				cellE5 = hitValue;
			}
			if (x < (dWidth / 6) * 6 && x > (dWidth / 6) * 5
					&& y > (dWidth / 6) * 4 && y < (dWidth / 6) * 5) {
				cellE6 = hitValue;
			}

			if (x < (dWidth / 6) * 1 && x > (dWidth / 6) * 0
					&& y > (dWidth / 6) * 5 && y < (dWidth / 6) * 6) {
				cellF1 = hitValue;
			}
			if (x < (dWidth / 6) * 2 && x > (dWidth / 6) * 1
					&& y > (dWidth / 6) * 5 && y < (dWidth / 6) * 6) {
				cellF2 = hitValue;
			}
			if (x < (dWidth / 6) * 3 && x > (dWidth / 6) * 2
					&& y > (dWidth / 6) * 5 && y < (dWidth / 6) * 6) {
				cellF3 = hitValue;
			}
			if (x < (dWidth / 6) * 4 && x > (dWidth / 6) * 3
					&& y > (dWidth / 6) * 5 && y < (dWidth / 6) * 6) {
				cellF4 = hitValue;
			}
			if (x < (dWidth / 6) * 5 && x > (dWidth / 6) * 4
					&& y > (dWidth / 6) * 5 && y < (dWidth / 6) * 6) {
				cellF5 = hitValue;
			}
			if (x < (dWidth / 6) * 6 && x > (dWidth / 6) * 5
					&& y > (dWidth / 6) * 5 && y < (dWidth / 6) * 6) {
				cellF6 = hitValue;
			}

			// Rows below the sixth keep the same square side, so row J ends at 10 × dWidth / 6;
			// with dWidth 720 that is y 1200, and touches below it mark nothing.
			if (x < (dWidth / 6) * 1 && x > (dWidth / 6) * 0
					&& y > (dWidth / 6) * 6 && y < (dWidth / 6) * 7) {
				cellG1 = hitValue;
			}
			if (x < (dWidth / 6) * 2 && x > (dWidth / 6) * 1
					&& y > (dWidth / 6) * 6 && y < (dWidth / 6) * 7) {
				cellG2 = hitValue;
			}
			if (x < (dWidth / 6) * 3 && x > (dWidth / 6) * 2
					&& y > (dWidth / 6) * 6 && y < (dWidth / 6) * 7) {
				cellG3 = hitValue;
			}
			if (x < (dWidth / 6) * 4 && x > (dWidth / 6) * 3
					&& y > (dWidth / 6) * 6 && y < (dWidth / 6) * 7) {
				cellG4 = hitValue;
			}
			if (x < (dWidth / 6) * 5 && x > (dWidth / 6) * 4
					&& y > (dWidth / 6) * 6 && y < (dWidth / 6) * 7) {
				cellG5 = hitValue;
			}
			if (x < (dWidth / 6) * 6 && x > (dWidth / 6) * 5
					&& y > (dWidth / 6) * 6 && y < (dWidth / 6) * 7) {
				cellG6 = hitValue;
			}

			if (x < (dWidth / 6) * 1 && x > (dWidth / 6) * 0
					&& y > (dWidth / 6) * 7 && y < (dWidth / 6) * 8) {
				cellH1 = hitValue;
			}
			if (x < (dWidth / 6) * 2 && x > (dWidth / 6) * 1
					&& y > (dWidth / 6) * 7 && y < (dWidth / 6) * 8) {
				cellH2 = hitValue;
			}
			if (x < (dWidth / 6) * 3 && x > (dWidth / 6) * 2
					&& y > (dWidth / 6) * 7 && y < (dWidth / 6) * 8) {
				cellH3 = hitValue;
			}
			if (x < (dWidth / 6) * 4 && x > (dWidth / 6) * 3
					&& y > (dWidth / 6) * 7 && y < (dWidth / 6) * 8) {
				cellH4 = hitValue;
			}
			if (x < (dWidth / 6) * 5 && x > (dWidth / 6) * 4
					&& y > (dWidth / 6) * 7 && y < (dWidth / 6) * 8) {
				cellH5 = hitValue;
			}
			if (x < (dWidth / 6) * 6 && x > (dWidth / 6) * 5
					&& y > (dWidth / 6) * 7 && y < (dWidth / 6) * 8) {
				cellH6 = hitValue;
			}

			if (x < (dWidth / 6) * 1 && x > (dWidth / 6) * 0
					&& y > (dWidth / 6) * 8 && y < (dWidth / 6) * 9) {
				cellI1 = hitValue;
			}
			if (x < (dWidth / 6) * 2 && x > (dWidth / 6) * 1
					&& y > (dWidth / 6) * 8 && y < (dWidth / 6) * 9) {
				cellI2 = hitValue;
			}
			if (x < (dWidth / 6) * 3 && x > (dWidth / 6) * 2
					&& y > (dWidth / 6) * 8 && y < (dWidth / 6) * 9) {
				cellI3 = hitValue;
			}
			if (x < (dWidth / 6) * 4 && x > (dWidth / 6) * 3
					&& y > (dWidth / 6) * 8 && y < (dWidth / 6) * 9) {
				cellI4 = hitValue;
			}
			if (x < (dWidth / 6) * 5 && x > (dWidth / 6) * 4
					&& y > (dWidth / 6) * 8 && y < (dWidth / 6) * 9) {
				cellI5 = hitValue;
			}
			if (x < (dWidth / 6) * 6 && x > (dWidth / 6) * 5
					&& y > (dWidth / 6) * 8 && y < (dWidth / 6) * 9) {
				cellI6 = hitValue;
			}

			if (x < (dWidth / 6) * 1 && x > (dWidth / 6) * 0
					&& y > (dWidth / 6) * 9 && y < (dWidth / 6) * 10) {
				cellJ1 = hitValue;
			}
			if (x < (dWidth / 6) * 2 && x > (dWidth / 6) * 1
					&& y > (dWidth / 6) * 9 && y < (dWidth / 6) * 10) {
				cellJ2 = hitValue;
			}
			if (x < (dWidth / 6) * 3 && x > (dWidth / 6) * 2
					&& y > (dWidth / 6) * 9 && y < (dWidth / 6) * 10) {
				cellJ3 = hitValue;
			}
			if (x < (dWidth / 6) * 4 && x > (dWidth / 6) * 3
					&& y > (dWidth / 6) * 9 && y < (dWidth / 6) * 10) {
				cellJ4 = hitValue;
			}
			if (x < (dWidth / 6) * 5 && x > (dWidth / 6) * 4
					&& y > (dWidth / 6) * 9 && y < (dWidth / 6) * 10) {
				cellJ5 = hitValue;
			}
			if (x < (dWidth / 6) * 6 && x > (dWidth / 6) * 5
					&& y > (dWidth / 6) * 9 && y < (dWidth / 6) * 10) {
				cellJ6 = hitValue;
			}
			// Plays the current stage's scrubbing sound on each down or move event; the clean
			// stage has none.
			if (mCurDown) {
				switch (mloop) {
				case Dirty:
					Soapgoing.start();
					Soapgoing.isLooping();
					break;
				case bubble:
					Watergoing.start();
					Watergoing.isLooping();
					break;
				case wet:
					Drygoing.start();
					Drygoing.isLooping();
					break;
				case dry:
					Brushgoing.start();
					Brushgoing.isLooping();
					break;
				default:
					break;
				}
			}

			// Completion is tested only on finger-up, so a stage passes when the finger lifts
			// after the last needed cell has been marked.
			switch (event.getAction()) {

			case MotionEvent.ACTION_UP:

				switch (mloop) {
				case Dirty:

					// Passes when all 15 pattern cells are marked while mLevel is LEVEL1.
					if (mLevel == LEVEL1
							&& ((cellC2 + cellC3 + cellD1 + cellD2 + cellD3
									+ cellD4 + cellE3 + cellE4 + cellE5
									+ cellE6 + cellF3 + cellF4 + cellF5
									+ cellG3 + cellG5) == 15)) {
						pass.start();
						isstart = false; // touches wait for the button
						SecondHorseView.startAnimation();

						playPasswater();
						// The button stays hidden until forward shows it 2 seconds later; its new
						// listener replaces any earlier one.
						SecondHorseView.button
								.setBackgroundResource(R.drawable.b2);
						SecondHorseView.button
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// Initialize(LEVEL2) draws h3 over the whole canvas,
										// refilling the holes scrubbed during this stage.
										SecondHorseView
												.Initialize(SecondHorseView.LEVEL2);
										SecondHorseView.mloop = SecondHorseView.bubble;
										SecondHorseView.button
												.setVisibility(View.GONE);
										SecondHorseView.isstart = true;
									}
								});

						// Clearing the 15 pattern cells makes the next stage require every one of
						// them again; cells outside the pattern keep their marks.
						cellG5 = cellDefault;
						cellG3 = cellDefault;
						cellF5 = cellDefault;
						cellF4 = cellDefault;
						cellF3 = cellDefault;
						cellE6 = cellDefault;
						cellE5 = cellDefault;
						cellE4 = cellDefault;
						cellE3 = cellDefault;
						cellD4 = cellDefault;
						cellD3 = cellDefault;
						cellD2 = cellDefault;
						cellD1 = cellDefault;
						cellC3 = cellDefault;
						cellC2 = cellDefault;

					}

					break;
				case bubble:
					if (mLevel == LEVEL2
							&& ((cellC2 + cellC3 + cellD1 + cellD2 + cellD3
									+ cellD4 + cellE3 + cellE4 + cellE5
									+ cellE6 + cellF3 + cellF4 + cellF5
									+ cellG3 + cellG5) == 15)) {
						pass.start();
						isstart = false;

						SecondHorseView.startAnimation();
						playPassDry();
						SecondHorseView.button
								.setBackgroundResource(R.drawable.b3);
						SecondHorseView.button
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										SecondHorseView
												.Initialize(SecondHorseView.LEVEL3);
										SecondHorseView.mloop = SecondHorseView.wet;
										SecondHorseView.button
												.setVisibility(View.GONE);
										SecondHorseView.isstart = true;
										// Besides re-enabling touch, this stage's button shows the
										// progress bar and the activity's tv2, and posts reco's
										// runnable to its updatebar handler.
										SecondHorseView.bar
												.setVisibility(View.VISIBLE);
										SecondHorseActivity.tv2
												.setVisibility(View.VISIBLE);
										SecondHorseView.reco.updatebar
												.post(SecondHorseView.reco.runnable);
									}
								});

						cellG5 = cellDefault;
						cellG3 = cellDefault;
						cellF5 = cellDefault;
						cellF4 = cellDefault;
						cellF3 = cellDefault;
						cellE6 = cellDefault;
						cellE5 = cellDefault;
						cellE4 = cellDefault;
						cellE3 = cellDefault;
						cellD4 = cellDefault;
						cellD3 = cellDefault;
						cellD2 = cellDefault;
						cellD1 = cellDefault;
						cellC3 = cellDefault;
						cellC2 = cellDefault;
					}
				// The bubble case has no break, so control continues into this test; while mLevel
				// is LEVEL2 the LEVEL4 test fails and nothing more happens.
				case wet:
				case dry:
					// Both the wet and dry stages finish here, and only once mLevel has been set
					// to LEVEL4 through Initialize.
					if (mLevel == LEVEL4
							&& ((cellC2 + cellC3 + cellD1 + cellD2 + cellD3
									+ cellD4 + cellE3 + cellE4 + cellE5
									+ cellE6 + cellF3 + cellF4 + cellF5
									+ cellG3 + cellG5) == 15)) {
						pass.start();
						SecondHorseView.startAnimation();

						wellDone.start();// 黑馬清洗乾淨後的音樂.
						cellG5 = cellDefault;
						cellG3 = cellDefault;
						cellF5 = cellDefault;
						cellF4 = cellDefault;
						cellF3 = cellDefault;
						cellE6 = cellDefault;
						cellE5 = cellDefault;
						cellE4 = cellDefault;
						cellE3 = cellDefault;
						cellD4 = cellDefault;
						cellD3 = cellDefault;
						cellD2 = cellDefault;
						cellD1 = cellDefault;
						cellC3 = cellDefault;
						cellC2 = cellDefault;
						// With mloop at clean, later down events play no sound and later up events
						// match no finish test.
						mloop = SecondHorseView.clean;
						// Blocks further scrubbing. isclean keeps the two star threads started by
						// showStar running until the next button or closing the screen clears it.
						isstart = false;
						isclean = true;
						// Unlike earlier stages, the button appears at once; wellDone2 follows one
						// second later through playcleanNow.
						SecondHorseView.button.setVisibility(View.VISIBLE);
						playcleanNow();
						showStar();
						SecondHorseView.button
								.setBackgroundResource(R.drawable.next);
						SecondHorseView.button
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										SecondHorseView.button
												.setVisibility(View.GONE);
										// Clearing isclean ends both star loops before the next
										// activity starts.
										isclean = false;
										Intent intent = new Intent();
										intent.setClass(mContext,
												ThirdHorseActivity.class);
										mContext.startActivity(intent);
									}
								});

					}
					break;
				case clean:
				default:
					break;

				}

				Log.i("5", cellC1 + "");
				Log.i("5", cellC2 + "");
				Log.i("5", cellC3 + "");
				Log.i("5", cellD1 + "");
				Log.i("5", cellD2 + "");
				Log.i("5", cellD3 + "");
				Log.i("5", cellE2 + "");
				Log.i("5", cellE3 + "");
				Log.i("5", cellF2 + "");
				Log.i("5", cellF3 + "");
				Log.i("5", cellF4 + "");
				Log.i("5", cellF5 + "");
				Log.i("5", cellG2 + "");
				Log.i("5", cellG5 + "");
				Log.i("5", cellH2 + "");
				Log.i("5", cellH5 + "");

				break;
			default:

				break;
			}
			// drawPoint runs for every event while isstart is true, up events included, but erases
			// only when mCurDown was set.
			drawPoint(event.getX(), event.getY(), event.getPressure(),
					event.getSize());

		}

		return true;
	}

	/**
	 * Loads the four scale animations anew on each call and gives each one to three image views,
	 * so the views in a group move together; needs mContext and all twelve views set.
	 */
	public static void startAnimation() {

		animation = AnimationUtils.loadAnimation(mContext,
				R.anim.my_scale_action);
		animation2 = AnimationUtils.loadAnimation(mContext,
				R.anim.my_scale_action2);
		animation3 = AnimationUtils.loadAnimation(mContext,
				R.anim.my_scale_action3);
		animation4 = AnimationUtils.loadAnimation(mContext,
				R.anim.my_scale_action4);
		img1.startAnimation(animation);
		img2.startAnimation(animation);
		img3.startAnimation(animation);
		img4.startAnimation(animation2);
		img5.startAnimation(animation2);
		img6.startAnimation(animation2);
		img11.startAnimation(animation3);
		img22.startAnimation(animation3);
		img33.startAnimation(animation3);
		img44.startAnimation(animation4);
		img55.startAnimation(animation4);
		img66.startAnimation(animation4);
	}

	/**
	 * Created in onTouchEvent on the UI thread, so the default Handler constructor binds it to
	 * that thread's looper and forward runs on the UI thread.
	 */
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 此处可以更新UI
			forward();
		}

	}

	/**
	 * A worker thread sleeps 2 seconds and then sends an empty message, whose handling calls
	 * forward; an exception during the sleep only prints its trace, and no message is sent.
	 */
	public void playPasswater() {
		MyHandler mh = new MyHandler();
		Thread myThread = new Thread() {
			public void run() {
				try {
					sleep(2000);// 延时2秒处理（要延时的代码）

					mh.obtainMessage().sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		myThread.start();
	}

	class MyHandler1 extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 此处可以更新UI
			forward1();
		}

	}

	/**
	 * Same 2-second delay as playPasswater, ending in forward1 and the dry sound.
	 */
	public void playPassDry() {
		MyHandler1 mh1 = new MyHandler1();
		Thread myThread = new Thread() {
			public void run() {
				try {
					sleep(2000);// 延时2秒处理（要延时的代码）

					mh1.obtainMessage().sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		myThread.start();
	}

	/**
	 * Static, because forward2() and playPassBrush() are static.
	 */
	static class MyHandler2 extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 此处可以更新UI
			forward2();
		}

	}

	/**
	 * Same 2-second delay, ending in forward2; being static, it creates its handler on whichever
	 * thread calls it, and that thread must have a looper.
	 */
	public static void playPassBrush() {
		MyHandler2 mh2 = new MyHandler2();
		Thread myThread = new Thread() {
			public void run() {
				try {
					sleep(2000);// 延时2秒处理（要延时的代码）

					mh2.obtainMessage().sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		myThread.start();
	}

	class MyHandler3 extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 此处可以更新UI
			forward3();
		}

	}

	/**
	 * Waits one second and then plays wellDone2 through forward3, after the wellDone started on
	 * the finish event.
	 */
	public void playcleanNow() {
		MyHandler3 mh3 = new MyHandler3();
		Thread myThread = new Thread() {
			public void run() {
				try {
					sleep(1000);// 延时1秒处理（要延时的代码）

					mh3.obtainMessage().sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		myThread.start();
	}

	/**
	 * Two threads loop while isclean is true. One shows imgX1 every 1 second, the other shows
	 * imgX2 every 1.5 seconds, so the stars alternate unevenly: X1 at 1 second, X2 at 1.5, X1 at
	 * 2, both at 3 in no fixed order. The handlers are created here on the calling thread, so the
	 * visibility changes run on the UI thread.
	 */
	public void showStar() {
		HandlerX1 handx1 = new HandlerX1();
		Thread threadX1 = new Thread() {
			public void run() {
				while (isclean) {
					try {
						sleep(1000);// 延时1秒处理（要延时的代码）

						handx1.obtainMessage().sendToTarget();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}
			}
		};
		threadX1.start();
		HandlerX2 handx2 = new HandlerX2();
		Thread threadX2 = new Thread() {
			public void run() {
				while (isclean) {
					try {
						sleep(1500);// 延时1.5秒处理（要延时的代码）

						handx2.obtainMessage().sendToTarget();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}
			}

		};
		threadX2.start();
	}

	/**
	 * A screen closed before its next button is pressed stops the star threads here.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		isclean = false;
	}

	/**
	 * Plays waterMp and starts the button's scale animation as it becomes visible; reached from
	 * MyHandler on the UI thread.
	 */
	public void forward() {
		waterMp.start();
		btanimation = AnimationUtils.loadAnimation(mContext,
				R.anim.button_scale_action);
		button.startAnimation(btanimation);
		button.setVisibility(View.VISIBLE);
	}

	public void forward1() {
		dryMp.start();
		btanimation = AnimationUtils.loadAnimation(mContext,
				R.anim.button_scale_action);
		button.startAnimation(btanimation);
		button.setVisibility(View.VISIBLE);
	}

	/**
	 * Static copy of forward using brushMp, so it works without an instance; it needs the static
	 * button and mContext set.
	 */
	public static void forward2() {
		brushMp.start();
		btanimation = AnimationUtils.loadAnimation(mContext,
				R.anim.button_scale_action);
		button.startAnimation(btanimation);
		button.setVisibility(View.VISIBLE);
	}

	public void forward3() {

		SecondHorseView.wellDone2.start();

	}

	// 下面是给Xstar的handler

	class HandlerX1 extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 此处可以更新UI

			X1on();
		}

	}

	class HandlerX2 extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 此处可以更新UI

			X2on();
		}

	}

	/**
	 * Only one star is visible at a time, since each call hides the other image.
	 */
	public void X1on() {
		imgX1.setVisibility(View.VISIBLE);
		imgX2.setVisibility(View.GONE);
	}

	public void X2on() {

		imgX1.setVisibility(View.GONE);
		imgX2.setVisibility(View.VISIBLE);
	}

	private void drawPoint(float x, float y, float pressure, float size) {

		mCurX = (int) x;
		mCurY = (int) y;
		mCurPressure = pressure;
		mCurSize = size;

		// The radius is touch size times a third of the view width, with the division done first,
		// and it never drops below dWidth / 12. For example, width 720 and size 0.1 give 24,
		// raised to 60 when dWidth is 720.
		mCurWidth = (int) (mCurSize * (getWidth() / 3));
		if (mCurWidth < dWidth / 6 / 2) {
			mCurWidth = dWidth / 6 / 2;
		}

		if (mCurDown && mBitmap != null) {

			// Under DST_OUT only the paint's alpha counts, so the opaque red clears the
			// destination fully inside the circle.
			mPaint.setColor(0xFFFF0000);

			// Set an XferMode for the Paint that does the following: where this
			// paint is drawn,
			// the destination is reduced by an amount determined by the
			// incoming alpha.

			mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

			mCanvas.drawCircle(mCurX, mCurY, mCurWidth, mPaint);

			// The redraw area pads the circle's bounding box by 2 pixels on every side, and only
			// that area is invalidated.
			mRect.set(mCurX - mCurWidth - 2, mCurY - mCurWidth - 2, mCurX
					+ mCurWidth + 2, mCurY + mCurWidth + 2);
			Log.e("6", "mcurwidthhhhh" + mCurWidth);
			invalidate(mRect);
		}

		mFadeSteps = 0;
	}

	Bitmap backBitmap;
	int pic;
	View view;

	/**
	 * Maps LEVEL1 to LEVEL4 to images h2 to h5; any other level leaves the id at 0. Needs a
	 * constructed view, since SetCurrentBitmap uses the static mContext and mCanvas.
	 */
	public static void Initialize(int level) {

		mLevel = level;
		int foregroundid = 0;
		switch (mLevel) {
		case LEVEL1:
			foregroundid = R.drawable.h2;
			break;
		case LEVEL2:
			foregroundid = R.drawable.h3;
			break;
		case LEVEL3:
			foregroundid = R.drawable.h4;
			break;
		case LEVEL4:
			foregroundid = R.drawable.h5;
			break;
		default:

			break;
		}
		// Neither this nor SetCurrentBitmap invalidates the view, so the new image appears on its
		// next redraw.
		SetCurrentBitmap(foregroundid);
	}

}
