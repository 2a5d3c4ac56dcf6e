/*
 * A rub-to-reveal view: each press or drag erases a transparent circle from a shared picture
 * bitmap, and a grid of flags six columns by ten rows records which squares the latest touch point
 * has reached. The static stage mloop (Dirty, bubble, wet, dry, clean) picks the sound played
 * while pressing and which completion test runs when the finger lifts. A test passes when all
 * sixteen flags of one fixed shape are set. On a pass, the view plays sounds and runs scale
 * animations, and after a delay it shows a button through a Handler; the button then loads the
 * next picture and stage, or opens SecondHorseActivity at the end. Most state is static and shared
 * by every instance, so dWidth, dHeight, the players and the widgets must be assigned before a
 * view is built or a stage is passed.
 */
package com.ralleto.a.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

import com.ralleto.android.an.myfirstlittlehorse.MainActivity;
import com.ralleto.android.an.myfirstlittlehorse.R;
import com.ralleto.android.an.myfirstlittlehorse.SecondHorseActivity;

public class MyView extends View {
	/**
	 * Every constructor sets this, so the static helpers SetCurrentBitmap, startAnimation and
	 * forward2 use the context of the most recently built view.
	 */
	private static Context mContext = null;
	/**
	 * Gates onTouchEvent: while false, touches neither erase, mark cells nor play sounds. It is
	 * cleared when a stage passes and set again by the button click.
	 */
	public static boolean isstart = false;
	public static MediaPlayer wellDone;
	public static MediaPlayer wellDone2;
	public static MediaPlayer pass;
	public static MediaPlayer soapMp;
	public static MediaPlayer waterMp;
	public static MediaPlayer dryMp;
	public static MediaPlayer brushMp;
	private static Animation animation = null;
	private static Animation animation2 = null;
	private static Animation animation3 = null;
	private static Animation animation4 = null;
	private static Animation btanimation = null;
	/**
	 * One button shared by all stages; each pass replaces its background and click listener, so
	 * only the latest listener runs.
	 */
	public static Button button = null;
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
	public static ImageView imgX1 = null;
	public static ImageView imgX2 = null;
	
	public static LinearLayout linearlayout;
	public static ProgressBar bar;
	/**
	 * Stage values held in mloop, in order Dirty 0, bubble 1, wet 2, dry 3, clean 4; the switches
	 * in onTouchEvent need them to be distinct.
	 */
	public static final int Dirty = 0;
	public static final int clean = 4;
	public static final int wet = Dirty + 2;
	public static final int dry = Dirty + 3;
	public static MediaPlayer Soapgoing;// 开始点击时的音乐
	public static MediaPlayer Watergoing;
	public static MediaPlayer Drygoing;
	public static MediaPlayer Brushgoing;
	public static final int bubble = Dirty + 1; // 泡沫
	/**
	 * Level numbers held in mLevel; Initialize maps levels 1 to 4 onto pictures p2 to p5.
	 */
	public static final int LEVEL1 = 1;
	public static final int LEVEL2 = 2;
	public static final int LEVEL3 = 3;
	public static final int LEVEL4 = 4;
	private static final int FADE_ALPHA = 0x06; // 淡入/淡出的透明度
    /**
     * 255 / 6 is 42 in integer division, so this is 46; onSizeChanged resets mFadeSteps to it and
     * drawPoint sets it to 0.
     */
    private static final int MAX_FADE_STEPS = 255 / FADE_ALPHA + 4; // 全进入或全推出的步数
	public static Recordt reco;
	
	View view;
	/**
	 * Static and shared by every instance; onSizeChanged may swap it and mCanvas together for
	 * larger ones.
	 */
	private static Bitmap mBitmap; // 画布上的个图片
	private static Canvas mCanvas; // 一画布
	private final Rect mRect = new Rect(); // 重绘区域
	public static int mLevel = LEVEL1; // 等级
	private Paint mPaint;
	private float mCurPressure;
	private float mCurSize;
	private int mCurWidth;
	private int mCurX;
	private int mCurY;
	private boolean mCurUp;
	private boolean mCurDown;
	private int mFadeSteps = MAX_FADE_STEPS;
	/**
	 * Current stage; static, so it survives across views and starts at Dirty.
	 */
	public static int mloop = Dirty;
	/**
	 * Must be set before a MyView is constructed, because initialize sizes the canvas from them
	 * and the hit grid splits dWidth into sixths. Bitmap.createBitmap rejects a width or height of
	 * zero or less.
	 */
	public  static int dWidth;
	public  static int dHeight;
	public static int all;
	int pic;
	boolean isfinish;
	/**
	 * Written on the UI thread and read in a loop by the two star threads; volatile makes the
	 * clearing write visible so those loops end.
	 */
	volatile boolean isclean = false;
	/**
	 * 点状态
	 */
	int hitValue = 1;
	/**
	 * Cells hold only 0 or 1, so a sum of 16 over sixteen cells means each of them was hit.
	 */
	int emptyValue = 0;

	/**
	 * Grid flags: the letter is the row from A at the top to J, the digit is the column 1 to 6,
	 * and each cell is a square of side dWidth/6. Flags stay set across events until a passed
	 * stage clears its sixteen.
	 */
	int cellA1 = emptyValue;
	int cellA2 = emptyValue;
	int cellA3 = emptyValue;
	int cellA4 = emptyValue;
	int cellA5 = emptyValue;
	int cellA6 = emptyValue;

	int cellB1 = emptyValue;
	int cellB2 = emptyValue;
	int cellB3 = emptyValue;
	int cellB4 = emptyValue;
	int cellB5 = emptyValue;
	int cellB6 = emptyValue;

	int cellC1 = emptyValue;
	int cellC2 = emptyValue;
	int cellC3 = emptyValue;
	int cellC4 = emptyValue;
	int cellC5 = emptyValue;
	int cellC6 = emptyValue;

	int cellD1 = emptyValue;
	int cellD2 = emptyValue;
	int cellD3 = emptyValue;
	int cellD4 = emptyValue;
	int cellD5 = emptyValue;
	int cellD6 = emptyValue;

	int cellE1 = emptyValue;
	int cellE2 = emptyValue;
	int cellE3 = emptyValue;
	int cellE4 = emptyValue;
	int cellE5 = emptyValue;
	int cellE6 = emptyValue;

	int cellF1 = emptyValue;
	int cellF2 = emptyValue;
	int cellF3 = emptyValue;
	int cellF4 = emptyValue;
	int cellF5 = emptyValue;
	int cellF6 = emptyValue;

	int cellG1 = emptyValue;
	int cellG2 = emptyValue;
	int cellG3 = emptyValue;
	int cellG4 = emptyValue;
	int cellG5 = emptyValue;
	int cellG6 = emptyValue;

	int cellH1 = emptyValue;
	int cellH2 = emptyValue;
	int cellH3 = emptyValue;
	int cellH4 = emptyValue;
	int cellH5 = emptyValue;
	int cellH6 = emptyValue;

	int cellI1 = emptyValue;
	int cellI2 = emptyValue;
	int cellI3 = emptyValue;
	int cellI4 = emptyValue;
	int cellI5 = emptyValue;
	int cellI6 = emptyValue;

	int cellJ1 = emptyValue;
	int cellJ2 = emptyValue;
	int cellJ3 = emptyValue;
	int cellJ4 = emptyValue;
	int cellJ5 = emptyValue;
	int cellJ6 = emptyValue;
	Bitmap backBitmap;
	boolean startanim = false;

	/**
	 * initialize reads the view's own resources rather than mContext, so it can run before
	 * mContext is assigned.
	 */
	public MyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initialize();
		mContext = context;

	}

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialize();
		mContext = context;
	}

	public MyView(Context context) {
		this(context, null);

		mContext = context;

	}

	/**
	 * Builds a dWidth by dHeight ARGB canvas and paints the cropped picture p1 at its origin; each
	 * construction also stores a new Recordt in the static reco.
	 */
	protected void initialize() {
		reco=new Recordt();
		Log.d("5", dWidth + "wwwwwwwwww");
		Log.d("5", dHeight + "hhhhhhhhhhhhh");
		Bitmap newBitmap = Bitmap.createBitmap(dWidth, dHeight, Bitmap.Config.ARGB_8888);
		// 以Bitmap来构造一个Canvas,对mCanvas的操作，
		mCanvas = new Canvas(newBitmap); // 所有mCanvas画的东西都被保存在了newBitmap中
		// 把内容填充到画布
		mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p1);
		Log.d("4", "wwwdads" + mBitmap.getWidth());
		// Copies all but the last column and last row of the decoded image, so a 400 x 300 source
		// becomes 399 x 299.
		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth() - 1, mBitmap.getHeight() - 1);

		// 在Canvas上显示图片
		mCanvas.drawBitmap(mBitmap, 0, 0, null);
		mBitmap = newBitmap; // onDraw shows the bitmap that mCanvas erases into

		// 实例化画笔
		mPaint = new Paint();

	}

	/**
	 * This is static and uses the context of the most recently constructed MyView, so a view must
	 * exist first. The new picture is drawn over whatever mCanvas already holds; mBitmap stays the
	 * bitmap that mCanvas draws into, so rubbing keeps erasing what onDraw shows.
	 */
	public static void SetCurrentBitmap(int id) { // 设置当前图片，主要用于重画
		Bitmap picture = BitmapFactory.decodeResource(mContext.getResources(), id);
		// Same one-pixel crop as initialize. Opaque pixels of the new picture refill spots erased
		// earlier, because the default draw composites over what mCanvas holds.
		picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth() - 1, picture.getHeight() - 1);
		mCanvas.drawBitmap(picture, 0, 0, null);
	}

	/**
	 * 重写此方法，大小改变给bitmap，canvas赋值新值
	 */
	protected void onSizeChanged(int w, int h, int ow, int oh) {
		// Grows only: a 720 x 1200 bitmap in a 720 x 1280 view becomes 720 x 1280 with the old
		// pixels copied at the origin. A bitmap that already covers w and h is kept as is.
		int curW = mBitmap != null ? mBitmap.getWidth() : 0;
		int curH = mBitmap != null ? mBitmap.getHeight() : 0;
		if (curW >= w && curH >= h) {
			return;
		}

		if (curW < w)
			curW = w; // 宽度取大值
		if (curH < h)
			curH = h; // 高度取大值
		Bitmap newBitmap = Bitmap.createBitmap(curW, curH, Bitmap.Config.ARGB_8888);
		Canvas newCanvas = new Canvas(newBitmap); // 创建canvas
		newCanvas.setBitmap(newBitmap); // 设置bitmap

		// The old pixels are copied before recycle, because a recycled bitmap can no longer be
		// drawn.
		if (mBitmap != null && !mBitmap.isRecycled()) { // 回收bitmap
			newCanvas.drawBitmap(mBitmap, 0, 0, null);
			mBitmap.recycle();
		}
		// 赋新值
		mBitmap = newBitmap;
		mCanvas = newCanvas;
		mFadeSteps = MAX_FADE_STEPS;
	}

	/**
	 * Erased spots of mBitmap are transparent, so whatever lies behind the view shows through
	 * them.
	 */
	protected void onDraw(Canvas canvas) {
		if (mBitmap != null) {
			super.onDraw(canvas);
			canvas.drawBitmap(mBitmap, 0, 0, null);
		}
	}

	/**
	 * Returns true even while isstart is false, so the view keeps receiving the rest of each
	 * gesture.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (isstart) {

			final int action = event.getAction();
			// DOWN and MOVE both count as pressed, so every move plays the stage sound and erases;
			// on UP mCurDown is false and drawPoint erases nothing.
			mCurDown = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
			mCurUp = action == MotionEvent.ACTION_UP;
			event.getHistorySize(); // 返回的点数
			// Only the event's latest point is tested; batched history points mark no cells.
			float x = event.getX(); // 终点x坐标
			float y = event.getY(); // 终点y坐标

			// Bounds are (dWidth/6)*k with integer division and strict comparisons. With dWidth
			// 720 each cell is 120 px, so a touch at (130, 250) has 120 < x < 240 and 240 < y <
			// 360 and marks C2. A point exactly on a line marks nothing, and with dWidth 1000 the
			// columns end at 996.
			if ((x < dWidth / 6 * 1) && (x > dWidth / 6 * 0) && (y > 0) && (y < dWidth / 6)) {
				cellA1 = hitValue;
			}
			if ((x < dWidth / 6 * 2) && (x > dWidth / 6 * 1) && (y > 0) && (y < dWidth / 6)) {
				cellA2 = hitValue;
			}
			if ((x < dWidth / 6 * 3) && (x > dWidth / 6 * 2) && (y > 0) && (y < dWidth / 6)) {
				cellA3 = hitValue;
			}
			if ((x < dWidth / 6 * 4) && (x > dWidth / 6 * 3) && (y > 0) && (y < dWidth / 6)) {
				cellA4 = hitValue;
			}
			if ((x < dWidth / 6 * 5) && (x > dWidth / 6 * 4) && (y > 0) && (y < dWidth / 6)) {
				cellA5 = hitValue;
			}
			if ((x < dWidth / 6 * 6) && (x > dWidth / 6 * 5) && (y > 0) && (y < dWidth / 6)) {
				cellA6 = hitValue;
			}

			// Row height also uses dWidth/6, so the ten rows reach y of 10/6 of the width; touches
			// below row J mark no cell.
			if ((x < dWidth / 6 * 1) && (x > dWidth / 6 * 0) && (y > dWidth / 6) && (y < dWidth / 6 * 2)) {
				cellB1 = hitValue;
			}
			if ((x < dWidth / 6 * 2) && (x > dWidth / 6 * 1) && (y > dWidth / 6) && (y < dWidth / 6 * 2)) {
				cellB2 = hitValue;
			}
			if ((x < dWidth / 6 * 3) && (x > dWidth / 6 * 2) && (y > dWidth / 6) && (y < dWidth / 6 * 2)) {
				cellB3 = hitValue;
			}
			if ((x < dWidth / 6 * 4) && (x > dWidth / 6 * 3) && (y > dWidth / 6) && (y < dWidth / 6 * 2)) {
				cellB4 = hitValue;
			}
			if ((x < dWidth / 6 * 5) && (x > dWidth / 6 * 4) && (y > dWidth / 6) && (y < dWidth / 6 * 2)) {
				cellB5 = hitValue;
			}
			if ((x < dWidth / 6 * 6) && (x > dWidth / 6 * 5) && (y > dWidth / 6) && (y < dWidth / 6 * 2)) {
				cellB6 = hitValue;
			}

			if ((x < dWidth / 6 * 1) && (x > dWidth / 6 * 0) && (y > dWidth / 6 * 2) && (y < dWidth / 6 * 3)) {
				cellC1 = hitValue;
			}
			if ((x < dWidth / 6 * 2) && (x > dWidth / 6 * 1) && (y > dWidth / 6 * 2) && (y < dWidth / 6 * 3)) {
				cellC2 = hitValue;
			}
			if ((x < dWidth / 6 * 3) && (x > dWidth / 6 * 2) && (y > dWidth / 6 * 2) && (y < dWidth / 6 * 3)) {
				cellC3 = hitValue;
			}
			if ((x < dWidth / 6 * 4) && (x > dWidth / 6 * 3) && (y > dWidth / 6 * 2) && (y < dWidth / 6 * 3)) {
				cellC4 = hitValue;
			}
			if ((x < dWidth / 6 * 5) && (x > dWidth / 6 * 4) && (y > dWidth / 6 * 2) && (y < dWidth / 6 * 3)) {
				cellC5 = hitValue;
			}
			if ((x < dWidth / 6 * 6) && (x > dWidth / 6 * 5) && (y > dWidth / 6 * 2) && (y < dWidth / 6 * 3)) {
				cellC6 = hitValue;
			}

			if ((x < dWidth / 6 * 1) && (x > dWidth / 6 * 0) && (y > dWidth / 6 * 3) && (y < dWidth / 6 * 4)) {
				cellD1 = hitValue;
			}
			if ((x < dWidth / 6 * 2) && (x > dWidth / 6 * 1) && (y > dWidth / 6 * 3) && (y < dWidth / 6 * 4)) {
				cellD2 = hitValue;
			}
			if ((x < dWidth / 6 * 3) && (x > dWidth / 6 * 2) && (y > dWidth / 6 * 3) && (y < dWidth / 6 * 4)) {
				cellD3 = hitValue;
			}
			if ((x < dWidth / 6 * 4) && (x > dWidth / 6 * 3) && (y > dWidth / 6 * 3) && (y < dWidth / 6 * 4)) {
				cellD4 = hitValue;
			}
			if ((x < dWidth / 6 * 5) && (x > dWidth / 6 * 4) && (y > dWidth / 6 * 3) && (y < dWidth / 6 * 4)) {
				cellD5 = hitValue;
			}
			if ((x < dWidth / 6 * 6) && (x > dWidth / 6 * 5) && (y > dWidth / 6 * 3) && (y < dWidth / 6 * 4)) {
				cellD6 = hitValue;
			}

			if ((x < dWidth / 6 * 1) && (x > dWidth / 6 * 0) && (y > dWidth / 6 * 4) && (y < dWidth / 6 * 5)) {
				cellE1 = hitValue;
			}
			if ((x < dWidth / 6 * 2) && (x > dWidth / 6 * 1) && (y > dWidth / 6 * 4) && (y < dWidth / 6 * 5)) {
				cellE2 = hitValue;
			}
			if ((x < dWidth / 6 * 3) && (x > dWidth / 6 * 2) && (y > dWidth / 6 * 4) && (y < dWidth / 6 * 5)) {
				cellE3 = hitValue;
			}
			if ((x < dWidth / 6 * 4) && (x > dWidth / 6 * 3) && (y > dWidth / 6 * 4) && (y < dWidth / 6 * 5)) {
				cellE4 = hitValue;
			}
			if ((x < dWidth / 6 * 5) && (x > dWidth / 6 * 4) && (y > dWidth / 6 * 4) && (y < dWidth / 6 * 5)) {
				cellE5 = hitValue;
			}
			if ((x < dWidth / 6 * 6) && (x > dWidth / 6 * 5) && (y > dWidth / 6 * 4) && (y < dWidth / 6 * 5)) {
				cellE6 = hitValue;
			}

			if ((x < dWidth / 6 * 1) && (x > dWidth / 6 * 0) && (y > dWidth / 6 * 5) && (y < dWidth / 6 * 6)) {
				cellF1 = hitValue;
			}
			if ((x < dWidth / 6 * 2) && (x > dWidth / 6 * 1) && (y > dWidth / 6 * 5) && (y < dWidth / 6 * 6)) {
				cellF2 = hitValue;
			}
			if ((x < dWidth / 6 * 3) && (x > dWidth / 6 * 2) && (y > dWidth / 6 * 5) && (y < dWidth / 6 * 6)) {
				cellF3 = hitValue;
			}
			if ((x < dWidth / 6 * 4) && (x > dWidth / 6 * 3) && (y > dWidth / 6 * 5) && (y < dWidth / 6 * 6)) {
				cellF4 = hitValue;
			}
			if ((x < dWidth / 6 * 5) && (x > dWidth / 6 * 4) && (y > dWidth / 6 * 5) && (y < dWidth / 6 * 6)) {
				cellF5 = hitValue;
			}
			if ((x < dWidth / 6 * 6) && (x > dWidth / 6 * 5) && (y > dWidth / 6 * 5) && (y < dWidth / 6 * 6)) {
				cellF6 = hitValue;
			}

			if ((x < dWidth / 6 * 1) && (x > dWidth / 6 * 0) && (y > dWidth / 6 * 6) && (y < dWidth / 6 * 7)) {
				cellG1 = hitValue;
			}
			if ((x < dWidth / 6 * 2) && (x > dWidth / 6 * 1) && (y > dWidth / 6 * 6) && (y < dWidth / 6 * 7)) {
				cellG2 = hitValue;
			}
			if ((x < dWidth / 6 * 3) && (x > dWidth / 6 * 2) && (y > dWidth / 6 * 6) && (y < dWidth / 6 * 7)) {
				cellG3 = hitValue;
			}
			if ((x < dWidth / 6 * 4) && (x > dWidth / 6 * 3) && (y > dWidth / 6 * 6) && (y < dWidth / 6 * 7)) {
				cellG4 = hitValue;
			}
			if ((x < dWidth / 6 * 5) && (x > dWidth / 6 * 4) && (y > dWidth / 6 * 6) && (y < dWidth / 6 * 7)) {
				cellG5 = hitValue;
			}
			if ((x < dWidth / 6 * 6) && (x > dWidth / 6 * 5) && (y > dWidth / 6 * 6) && (y < dWidth / 6 * 7)) {
				cellG6 = hitValue;
			}

			if ((x < dWidth / 6 * 1) && (x > dWidth / 6 * 0) && (y > dWidth / 6 * 7) && (y < dWidth / 6 * 8)) {
				cellH1 = hitValue;
			}
			if ((x < dWidth / 6 * 2) && (x > dWidth / 6 * 1) && (y > dWidth / 6 * 7) && (y < dWidth / 6 * 8)) {
				cellH2 = hitValue;
			}
			if ((x < dWidth / 6 * 3) && (x > dWidth / 6 * 2) && (y > dWidth / 6 * 7) && (y < dWidth / 6 * 8)) {
				cellH3 = hitValue;
			}
			if ((x < dWidth / 6 * 4) && (x > dWidth / 6 * 3) && (y > dWidth / 6 * 7) && (y < dWidth / 6 * 8)) {
				cellH4 = hitValue;
			}
			if ((x < dWidth / 6 * 5) && (x > dWidth / 6 * 4) && (y > dWidth / 6 * 7) && (y < dWidth / 6 * 8)) {
				cellH5 = hitValue;
			}
			if ((x < dWidth / 6 * 6) && (x > dWidth / 6 * 5) && (y > dWidth / 6 * 7) && (y < dWidth / 6 * 8)) {
				cellH6 = hitValue;
			}

			if ((x < dWidth / 6 * 1) && (x > dWidth / 6 * 0) && (y > dWidth / 6 * 8) && (y < dWidth / 6 * 9)) {
				cellI1 = hitValue;
			}
			if ((x < dWidth / 6 * 2) && (x > dWidth / 6 * 1) && (y > dWidth / 6 * 8) && (y < dWidth / 6 * 9)) {
				cellI2 = hitValue;
			}
			if ((x < dWidth / 6 * 3) && (x > dWidth / 6 * 2) && (y > dWidth / 6 * 8) && (y < dWidth / 6 * 9)) {
				cellI3 = hitValue;
			}
			if ((x < dWidth / 6 * 4) && (x > dWidth / 6 * 3) && (y > dWidth / 6 * 8) && (y < dWidth / 6 * 9)) {
				cellI4 = hitValue;
			}
			if ((x < dWidth / 6 * 5) && (x > dWidth / 6 * 4) && (y > dWidth / 6 * 8) && (y < dWidth / 6 * 9)) {
				cellI5 = hitValue;
			}
			if ((x < dWidth / 6 * 6) && (x > dWidth / 6 * 5) && (y > dWidth / 6 * 8) && (y < dWidth / 6 * 9)) {
				cellI6 = hitValue;
			}

			if ((x < dWidth / 6 * 1) && (x > dWidth / 6 * 0) && (y > dWidth / 6 * 9) && (y < dWidth / 6 * 10)) {
				cellJ1 = hitValue;
			}
			if ((x < dWidth / 6 * 2) && (x > dWidth / 6 * 1) && (y > dWidth / 6 * 9) && (y < dWidth / 6 * 10)) {
				cellJ2 = hitValue;
			}
			if ((x < dWidth / 6 * 3) && (x > dWidth / 6 * 2) && (y > dWidth / 6 * 9) && (y < dWidth / 6 * 10)) {
				cellJ3 = hitValue;
			}
			if ((x < dWidth / 6 * 4) && (x > dWidth / 6 * 3) && (y > dWidth / 6 * 9) && (y < dWidth / 6 * 10)) {
				cellJ4 = hitValue;
			}
			if ((x < dWidth / 6 * 5) && (x > dWidth / 6 * 4) && (y > dWidth / 6 * 9) && (y < dWidth / 6 * 10)) {
				cellJ5 = hitValue;
			}
			if ((x < dWidth / 6 * 6) && (x > dWidth / 6 * 5) && (y > dWidth / 6 * 9) && (y < dWidth / 6 * 10)) {
				cellJ6 = hitValue;
			}

			// Each pressed event calls start on the current stage's player; clean has no case and
			// plays nothing. These players are static and must exist before isstart is set.
			if (mCurDown) {
				switch (mloop) {
				case Dirty:// 涂肥皂阶段的音效
					Soapgoing.start();
					Soapgoing.isLooping();
					break;
				case bubble:// 冲水阶段的音效
					Watergoing.start();
					Watergoing.isLooping();
					break;
				case wet:// 擦干阶段的音效
					Drygoing.start();
					Drygoing.isLooping();
					break;
				case dry:// 刷毛阶段的音效

					Brushgoing.start();
					Brushgoing.isLooping();
					break;
				}
			}

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: // 按下的时候

				break;

			case MotionEvent.ACTION_MOVE: // 移动的时候
				break;

			case MotionEvent.ACTION_UP:// 弹起时

				// Completion is tested only when the finger lifts, and each case also requires its
				// matching level, so a stage cannot pass on another level's picture.
				switch (mloop) {
				case Dirty:

					if (mLevel == LEVEL1) { // 第一关，数出所有是否涂满，是，进入下一步
						// The target shape is C1 to C3, D1 to D3, E2, E3, F2 to F5, G2, G5, H2 and
						// H5; no other cell counts.
						if ((cellC1 + cellC2 + cellC3 + cellD1 + cellD2 + cellD3 + cellE2 + cellE3 + cellF2 + cellF3
								+ cellF4 + cellF5 + cellG2 + cellG5 + cellH2 + cellH5 == 16)) {
							pass.start(); //第一题完成后的鼓励音频
							isstart = false; // touches wait for the button
							startAnimation(); // 播放图片的缩放动画
							playPasswater(); // 2秒后播放提示音并显示按钮
							button.setBackgroundResource(R.drawable.b2);
							// Touch stays off until this click, which loads p3, moves to bubble
							// and turns touch back on.
							button.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {

									Initialize(LEVEL2); // 换成第二关的图片
									mloop = bubble;

									button.setVisibility(View.GONE);
									isstart = true;
								}
							});

							// Cleared before the next stage, so the same shape must be rubbed
							// again on the new picture.
							cellC1 = emptyValue;
							cellC2 = emptyValue;
							cellC3 = emptyValue;
							cellD1 = emptyValue;
							cellD2 = emptyValue;
							cellD3 = emptyValue;
							cellE2 = emptyValue;
							cellE3 = emptyValue;
							cellF2 = emptyValue;
							cellF3 = emptyValue;
							cellF4 = emptyValue;
							cellF5 = emptyValue;
							cellG2 = emptyValue;
							cellG5 = emptyValue;
							cellH2 = emptyValue;
							cellH5 = emptyValue;
						}
					}
					break;
				case bubble:
					if (mLevel == LEVEL2) { // 第二关全部擦满时进入下一步
						if (cellC1 + cellC2 + cellC3 + cellD1 + cellD2 + cellD3 + cellE2 + cellE3 + cellF2 + cellF3
								+ cellF4 + cellF5 + cellG2 + cellG5 + cellH2 + cellH5 == 16) {
							pass.start();
							isstart = false;
							startAnimation();
							playPassDry(); // 2秒后播放提示音并显示按钮
							button.setBackgroundResource(R.drawable.b3);
							// Besides the LEVEL3 picture and the wet stage, this click shows the
							// progress bar and MainActivity's static text view, and posts
							// reco.runnable to reco.updatebar.
							button.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {

									Initialize(LEVEL3); // 换成第三关的图片
									mloop = wet;
									button.setVisibility(View.GONE);
									isstart = true;
									bar.setVisibility(View.VISIBLE); // 显示进度条

									MainActivity.tv.setVisibility(View.VISIBLE);
									reco.updatebar.post(reco.runnable);

								}
							});
							cellC1 = emptyValue;
							cellC2 = emptyValue;
							cellC3 = emptyValue;
							cellD1 = emptyValue;
							cellD2 = emptyValue;
							cellD3 = emptyValue;
							cellE2 = emptyValue;
							cellE3 = emptyValue;
							cellF2 = emptyValue;
							cellF3 = emptyValue;
							cellF4 = emptyValue;
							cellF5 = emptyValue;
							cellG2 = emptyValue;
							cellG5 = emptyValue;
							cellH2 = emptyValue;
							cellH5 = emptyValue;
						}
					}
				// The wet and dry stages share one test, which passes only while mLevel is LEVEL4.
				case wet:
				case dry:
					if (mLevel == LEVEL4) { // 当第4等级全部擦满的时候宣布完成
						if (cellC1 + cellC2 + cellC3 + cellD1 + cellD2 + cellD3 + cellE2 + cellE3 + cellF2 + cellF3
								+ cellF4 + cellF5 + cellG2 + cellG5 + cellH2 + cellH5 == 16) {
							// Here pass, the scale animation and wellDone all start at once, and
							// playcleanNow adds wellDone2 a second later.
							pass.start();
							startAnimation();
							wellDone.start();
							cellC1 = emptyValue;
							cellC2 = emptyValue;
							cellC3 = emptyValue;
							cellD1 = emptyValue;
							cellD2 = emptyValue;
							cellD3 = emptyValue;
							cellE2 = emptyValue;
							cellE3 = emptyValue;
							cellF2 = emptyValue;
							cellF3 = emptyValue;
							cellF4 = emptyValue;
							cellF5 = emptyValue;
							cellG2 = emptyValue;
							cellG5 = emptyValue;
							cellH2 = emptyValue;
							cellH5 = emptyValue;
							// Reaching clean also sets isstart to false, so touches stop erasing
							// until another screen takes over. isclean keeps the star threads
							// running until the next button is pressed or the screen closes.
							mloop = clean; 
							isstart = false; 
							isclean = true;
							button.setVisibility(View.VISIBLE);
							playcleanNow();
							showStar();
		
							button.setBackgroundResource(R.drawable.next);
							// The click ends the star threads through isclean and starts
							// SecondHorseActivity from the static context of the latest view.
							button.setOnClickListener(new OnClickListener() { // 点击是移到另一个页面

								@Override
								public void onClick(View v) {

									button.setVisibility(View.GONE);
									isclean = false;
									Intent intent = new Intent();
									intent.setClass(mContext, SecondHorseActivity.class);
									mContext.startActivity(intent);
								}
							});

						}
					}

				default:

					break;
				}
				
				
				// 以下是调试代码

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

			// Coordinates are read again here; whether anything is erased depends on mCurDown from
			// the top of this method.
			drawPoint(event.getX(), event.getY(), event.getPressure(), event.getSize());
		}
		return true;
	}

	/**
	 * Loads four scale animations and gives each one to three of the twelve image views, so all
	 * twelve must be assigned before any stage passes.
	 */
	public static void startAnimation() {

		animation = AnimationUtils.loadAnimation(mContext, R.anim.my_scale_action); // 调用自定义的动画效果的xml文件
		animation2 = AnimationUtils.loadAnimation(mContext, R.anim.my_scale_action2); // 调用自定义的动画效果的xml文件
		animation3 = AnimationUtils.loadAnimation(mContext, R.anim.my_scale_action3); // 调用自定义的动画效果的xml文件
		animation4 = AnimationUtils.loadAnimation(mContext, R.anim.my_scale_action4); // 调用自定义的动画效果的xml文件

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
	 * Sleeps 2 s on a worker thread, then sends to a Handler created on the calling thread. From
	 * onTouchEvent that is the UI thread, so forward runs there and may touch views.
	 */
	public void playPasswater() { 
		final MyHandler mh = new MyHandler(); 
		Thread thr = new Thread() {
			public void run() {
				try {
					sleep(2000); 
					mh.obtainMessage().sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thr.start();
	}

	/**
	 * Same two-second path as playPasswater, ending in forward1.
	 */
	public void playPassDry() {
		final MyHandler1 mh1 = new MyHandler1(); 
		Thread thr = new Thread() {
			public void run() {
				try {
					sleep(2000);
					mh1.obtainMessage().sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thr.start();
	}

	/**
	 * Static, so it uses a static Handler subclass. The no-argument Handler constructor binds to
	 * the caller's Looper, so this must be called from a thread that has one, such as the UI
	 * thread.
	 */
	public static void playPassBrush() { 
		final MyHandler2 mh2 = new MyHandler2(); 
		Thread thr = new Thread() {
			public void run() {
				try {
					sleep(2000);
					mh2.obtainMessage().sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thr.start();
	}

	/**
	 * Same pattern with a one-second delay, ending in forward3.
	 */
	public void playcleanNow() { 
		final MyHandler3 mh3 = new MyHandler3(); 
		Thread thr = new Thread() {
			public void run() {
				try {
					sleep(1000);
					mh3.obtainMessage().sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thr.start();
	}

	/**
	 * Starts two threads that post while isclean holds: one every 1000 ms to show imgX1 and one
	 * every 1500 ms to show imgX2, so the images swap at uneven times. Clearing isclean stops each
	 * loop after at most one more message.
	 */
	public void showStar() { 

		final HandlerX1 handx1 = new HandlerX1();
		Thread thr = new Thread() {
			public void run() {
				while (isclean) {
					try {
						sleep(1000);
						handx1.obtainMessage().sendToTarget();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		thr.start();
		final HandlerX2 handx2 = new HandlerX2();
		Thread thr2 = new Thread() {
			public void run() {
				while (isclean) {
					try {
						sleep(1500);
						handx2.obtainMessage().sendToTarget();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		thr2.start();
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
	 * Runs on the Handler's thread after playPasswater's delay: it plays waterMp and reveals the
	 * button with a scale animation.
	 */
	public void forward() { // 播放提示音并显示按钮
		waterMp.start();
		btanimation = AnimationUtils.loadAnimation(mContext, R.anim.button_scale_action); // 调用自定义的动画效果的xml文件
		button.startAnimation(btanimation);
		button.setVisibility(View.VISIBLE);
	}

	public void forward1() {
		dryMp.start();
		btanimation = AnimationUtils.loadAnimation(mContext, R.anim.button_scale_action); // 调用自定义的动画效果的xml文件
		button.startAnimation(btanimation);
		button.setVisibility(View.VISIBLE);
	}

	/**
	 * Static counterpart reached through playPassBrush; it uses the static btanimation and the
	 * context of the latest view.
	 */
	public static void forward2() {
		brushMp.start();
		btanimation = AnimationUtils.loadAnimation(mContext, R.anim.button_scale_action); // 调用自定义的动画效果的xml文件
		button.startAnimation(btanimation);
		button.setVisibility(View.VISIBLE);
	}

	public void forward3() {
		wellDone2.start();
	}

	
	/**
	 * Inner rather than static, so it can call forward on the view that created it.
	 */
	class MyHandler extends Handler { 
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			forward(); 
		}
	}

	class MyHandler1 extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			forward1();
		}
	}

	/**
	 * Static because playPassBrush is static and has no view instance to bind to.
	 */
	static class MyHandler2 extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			forward2();
		}
	}

	class MyHandler3 extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			forward3();
		}
	}

	/**
	 * Each message from the first star thread shows imgX1 and hides imgX2; HandlerX2 does the
	 * reverse.
	 */
	class HandlerX1 extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			X1on(); 
		}
	}

	class HandlerX2 extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			X2on(); 
	
		}

	}

	public void X1on() {
		imgX1.setVisibility(View.VISIBLE);
		imgX2.setVisibility(View.GONE);
	}

	public void X2on() {
		imgX1.setVisibility(View.GONE);
		imgX2.setVisibility(View.VISIBLE);
	}

	
	/**
	 * Derives the radius from the touch size. Size 0.1 on a 720 px wide view gives 0.1 x 240 = 24,
	 * which is raised to the floor of dWidth/6/2, 60 for dWidth 720.
	 */
	private void drawPoint(float x, float y, float pressure, float size) {
		mCurX = (int) x;
		mCurY = (int) y;
		mCurPressure = pressure;
		mCurSize = size;
		mCurWidth = (int) (mCurSize * (getWidth() / 3)); 
		if (mCurWidth < (dWidth / 6)/2) {
			mCurWidth = (dWidth / 6)/ 2;
		}
		if (mCurDown && mBitmap != null) {

			mPaint.setColor(Color.RED); 
			// DST_OUT removes bitmap pixels wherever the opaque circle lands and leaves them
			// transparent; the red colour only supplies full alpha.
			mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
			mCanvas.drawCircle(mCurX, mCurY, mCurWidth, mPaint);
			// Only a square 2 px larger than the circle on each side is invalidated, so just that
			// area is redrawn.
			mRect.set(mCurX - mCurWidth - 2, (mCurY - mCurWidth - 2), mCurX + mCurWidth + 2, mCurY + mCurWidth + 2);
			Log.e("6", "mcurwidthhhhh" + mCurWidth);
			invalidate(mRect);
		}
		mFadeSteps = 0;
	}

	/**
	 * Sets mLevel before drawing, so the level tests in onTouchEvent see the new level; levels 1
	 * to 4 pick p2 to p5 and draw them over the canvas through SetCurrentBitmap.
	 */
	public static void Initialize(int level) { 
		int pic = 0;
		mLevel = level;
		switch (mLevel) {

		case LEVEL1:
			pic = R.drawable.p2;
			break;
		case LEVEL2:
			pic = R.drawable.p3;
			break;
		case LEVEL3:
			pic = R.drawable.p4;
			break;
		case LEVEL4:
			pic = R.drawable.p5;
			break;
		}
		SetCurrentBitmap(pic); 
	}

}
