/*
 * Implements a scratch-off style cleaning screen: the view shows a picture held in an ARGB bitmap,
 * and while touches are enabled each press or drag cuts a transparent circle out of it, revealing
 * whatever lies behind the view. Touches are also mapped onto a grid of square cells, dWidth/6
 * pixels on a side, and on each finger lift the code checks whether all 24 cells of a fixed shape
 * have been touched. Passing advances a stage machine held in mloop and mLevel: sounds and scale
 * animations play, a background thread sleeps and then posts to a Handler that reveals the
 * next-stage button, and the button's click draws the next picture over the erased bitmap through
 * Initialize. The bitmap, its canvas, the media players, the views and the stage variables are
 * static, so other code must assign the players and views before touches are enabled through
 * isstart, and every instance shares one drawing surface.
 */
package com.ralleto.a.view;

import android.content.Context;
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

import com.ralleto.android.an.myfirstlittlehorse.R;
import com.ralleto.android.an.myfirstlittlehorse.ThirdHorseActivity;

/**
 * Each constructor runs initialize(), which rebuilds the static bitmap and canvas, so constructing
 * a second instance replaces the surface that the first one draws and erases.
 */
public class ThirdHorseView extends View {

	/**
	 * Reused on each erase to hold the region passed to invalidate, so no Rect is allocated per
	 * touch event.
	 */
	private final Rect mRect = new Rect();
	/**
	 * The bitmap that onDraw shows. After initialize() it is the ARGB_8888 bitmap that mCanvas
	 * wraps, and onSizeChanged may swap it for a larger copy.
	 */
	private static Bitmap mBitmap;
	/**
	 * Canvas over mBitmap. SetCurrentBitmap paints new stage pictures through it and drawPoint
	 * erases through it, so both must keep pointing at the same bitmap.
	 */
	private static Canvas mCanvas;
	private Paint mPaint;
	
	private static final int MAX_FADE_STEPS = 46;
	
	private int mCurWidth;
	private int mCurX;
	private int mCurY;
	private float mCurPressure;
	private float mCurSize;
	private boolean mCurDown;
	private boolean mCurUp;
	
	private int mFadeSteps = MAX_FADE_STEPS;

	public static final int LEVEL1        	 = 1;
	public static final int LEVEL2        	 = 2;
	public static final int LEVEL3        	 = 3;
	public static final int LEVEL4        	 = 4;
	/**
	 * Set by every constructor after initialize() runs. The static helpers SetCurrentBitmap,
	 * startAnimation and forward2 load resources through it, so they fail until a view has been
	 * constructed.
	 */
	private static Context mContext = null;
	
	View view;
	int pic;
	/**
	 * None of these players is created in this class. They must be assigned before touches are
	 * enabled, because onTouchEvent and the forward methods call start() on them directly.
	 */
	public static MediaPlayer brushMp,soapMp,waterMp,dryMp;
	public static MediaPlayer pass,wellDone,wellDone2;
	public static Recordt3 reco;
	public static LinearLayout linearlayout;
	/**
	 * Gates all touch handling: while it is false, onTouchEvent ignores events entirely, including
	 * erasing. Passing a stage sets it false, and the next-stage button's click sets it true
	 * again.
	 */
	public static boolean isstart = false;
	//for animation
	private static Animation animation=null;
	private static Animation animation2=null;
	private static Animation animation3=null;
	private static Animation animation4=null;
	private static Animation btanimation=null; 
	public static Button button=null;
	
	public static ProgressBar bar;
	public static int all;
	//for image
	public static ImageView img1=null;
	public static ImageView img2=null;
	public static ImageView img3=null;
	public static ImageView img4=null;
	public static ImageView img5=null;
	public static ImageView img6=null;
	public static ImageView img11=null;
	public static ImageView img22=null;
	public static ImageView img33=null;
	public static ImageView img44=null;
	public static ImageView img55=null;
	public static ImageView img66=null;
	//for cleanNow
	public static ImageView imgX1=null;
	public static ImageView imgX2=null;
	/**
	 * Stage values held in mloop, in order Dirty, bubble, wet, dry, clean. Each one selects which
	 * sound plays during touches and which completion check runs on finger lift.
	 */
	public static final int bubble        	 = 1;
	public static final int wet         = 2;
	public static final int dry         = 3;
	public static final int clean         = 4;
	public static final int Dirty  = 0;

	/**
	 * Level last applied by Initialize. The completion checks pair it with mloop, so a stage only
	 * passes when both match: Dirty with LEVEL1, bubble with LEVEL2, and wet or dry with LEVEL4.
	 */
	public static int mLevel = LEVEL1;

	public static int mloop = Dirty;

	private static final int FADE_ALPHA =0x06;

	/**
	 * Sounds started on each press or drag event, one per stage: Soapgoing in Dirty, Watergoing in
	 * bubble, Drygoing in wet and Brushgoing in dry. They are never assigned in this class.
	 */
	public static MediaPlayer Soapgoing,Watergoing,Drygoing,Brushgoing;
	/**
	 * initialize() runs before mContext is set. This works because it loads through getResources()
	 * rather than mContext.
	 */
	public ThirdHorseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
		mContext = context;
	}

	public ThirdHorseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
		mContext = context;
	}

	public ThirdHorseView(Context context) {
		this(context, null);
		mContext = context;
	}
	
	/**
	 * Screen size in pixels, read by initialize() for the bitmap size and by the touch grid. Both
	 * must be positive before any constructor runs, because Bitmap.createBitmap rejects a zero
	 * width or height.
	 */
	public static int dWidth;
    public static int dHeight;
	
	/**
	 * Builds the drawing surface: a fresh dWidth by dHeight bitmap with mCanvas on it and the t1
	 * picture painted at the origin. Only the blank bitmap is kept, so mBitmap ends up owning a
	 * painted copy of the picture that erasing can make transparent. It also creates a new reco
	 * each time a view is built.
	 */
	protected void initialize() {
		
	
		reco = new Recordt3();
	    
	    Log.d("5", dWidth+"wwwwwwwwww");
	    Log.d("5", dHeight+"hhhhhhhhhhhhh");
	    
		// ARGB_8888 gives the bitmap an alpha channel, which the DST_OUT erase in drawPoint needs
		// in order to leave transparent holes.
		Bitmap newBitmap = Bitmap.createBitmap(dWidth, dHeight, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(newBitmap);
		mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.t1);
		  Log.d("4","wwwdads"+ mBitmap.getWidth());
		// Crops one column and one row before drawing; for example, a 720 by 1280 decode becomes
		// 719 by 1279.
		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth()-1, mBitmap.getHeight()-1);
		mCanvas.drawBitmap(mBitmap, 0f, 0f, null);
		mBitmap = newBitmap; // onDraw shows the bitmap that mCanvas erases into
		mPaint = new Paint();
	}
	/**
	 * Needs a constructed view first, because mContext and mCanvas are read here. Applies the same
	 * one-pixel crop as initialize(). Only mCanvas gets the new image, so mBitmap stays the bitmap
	 * that erasing draws into.
	 */
	public static void SetCurrentBitmap(int resourceid){
		// Drawing with a null paint uses normal source-over blending, so the new picture fills
		// back every hole erased so far and covers the old picture wherever it is opaque.
		Bitmap foreground = BitmapFactory.decodeResource(mContext.getResources(),
				resourceid);
		foreground = Bitmap.createBitmap(foreground, 0, 0, foreground
				.getWidth() - 1, foreground.getHeight() - 1);
		mCanvas.drawBitmap(foreground, 0f, 0f, null);
	}
	

	/**
	 * Only ever grows the surface. When the bitmap already covers the new view size in both
	 * directions nothing changes; otherwise each dimension becomes the larger of bitmap and view.
	 * For example, a 720 by 1280 bitmap in an 800 by 1200 view becomes 800 by 1280.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		int curW = mBitmap != null ? mBitmap.getWidth() : 0;
        int curH = mBitmap != null ? mBitmap.getHeight() : 0;
        if (curW >= w && curH >= h) {
            return;
        }
        
        if (curW < w) curW = w;
        if (curH < h) curH = h;
        
        // The old contents, including erased holes, are copied to the top-left of the larger
        // bitmap before the old one is recycled. The static mCanvas is swapped as well, so later
        // erasing and SetCurrentBitmap calls target the new bitmap.
        Bitmap newBitmap = Bitmap.createBitmap(curW, curH, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        newCanvas.setBitmap(newBitmap);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            newCanvas.drawBitmap(mBitmap, 0, 0, null);
            mBitmap.recycle();
        }
        mBitmap = newBitmap;
        mCanvas = newCanvas;
        mFadeSteps = MAX_FADE_STEPS;
	}

	/**
	 * Copies the shared bitmap at the origin without scaling. Before a bitmap exists nothing is
	 * drawn, not even the superclass content.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (mBitmap != null) {
			super.onDraw(canvas);
			canvas.drawBitmap(mBitmap, 0, 0, null);
		}
	}
	
	// for values markers
	int hitValue    =   1;
	int emptyValue  =   0;
	// touched tiles of a 6-column grid, rows R0..R9
   	int tileR0C1        = emptyValue;
	int tileR0C2        = emptyValue;
	int tileR0C3        = emptyValue;
	int tileR0C4        = emptyValue;
	int tileR0C5        = emptyValue;
	int tileR0C6        = emptyValue;
	int tileR1C1        = emptyValue;
	int tileR1C2        = emptyValue;
	int tileR1C3        = emptyValue;
	int tileR1C4        = emptyValue;
	int tileR1C5        = emptyValue;
	int tileR1C6        = emptyValue;
	int tileR2C1        = emptyValue;
	int tileR2C2        = emptyValue;
	int tileR2C3        = emptyValue;
	int tileR2C4        = emptyValue;
	int tileR2C5        = emptyValue;
	int tileR2C6        = emptyValue;
	int tileR3C1        = emptyValue;
	int tileR3C2        = emptyValue;
	int tileR3C3        = emptyValue;
	int tileR3C4        = emptyValue;
	int tileR3C5        = emptyValue;
	int tileR3C6        = emptyValue;
	int tileR4C1        = emptyValue;
	int tileR4C2        = emptyValue;
	int tileR4C3        = emptyValue;
	int tileR4C4        = emptyValue;
	int tileR4C5        = emptyValue;
	int tileR4C6        = emptyValue;
	int tileR5C1        = emptyValue;
	int tileR5C2        = emptyValue;
	int tileR5C3        = emptyValue;
	int tileR5C4        = emptyValue;
	int tileR5C5        = emptyValue;
	int tileR5C6        = emptyValue;
	int tileR6C1        = emptyValue;
	int tileR6C2        = emptyValue;
	int tileR6C3        = emptyValue;
	int tileR6C4        = emptyValue;
	int tileR6C5        = emptyValue;
	int tileR6C6        = emptyValue;
	int tileR7C1        = emptyValue;
	int tileR7C2        = emptyValue;
	int tileR7C3        = emptyValue;
	int tileR7C4        = emptyValue;
	int tileR7C5        = emptyValue;
	int tileR7C6        = emptyValue;
	int tileR8C1        = emptyValue;
	int tileR8C2        = emptyValue;
	int tileR8C3        = emptyValue;
	int tileR8C4        = emptyValue;
	int tileR8C5        = emptyValue;
	int tileR8C6        = emptyValue;
	int tileR9C1        = emptyValue;
	int tileR9C2        = emptyValue;
	int tileR9C3        = emptyValue;
	int tileR9C4        = emptyValue;
	int tileR9C5        = emptyValue;
	int tileR9C6        = emptyValue;
	boolean startanim,isfinish;
	/**
	 * Volatile because the two star threads started by showStar poll it from their own threads. It
	 * becomes true on the final pass and false when the view leaves the window.
	 */
	volatile boolean isclean=false;
	Bitmap backBitmap;
	/**
	 * Always returns true, even while touches are disabled, so the view keeps receiving the MOVE
	 * and UP events of a gesture whose DOWN it was sent.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if (isstart) {
            final int action = event.getAction();
            // MOVE counts as down, so dragging keeps erasing and keeps calling start() on the
            // stage sound; only UP runs the completion check.
            mCurDown = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
            mCurUp = action == MotionEvent.ACTION_UP;
            event.getHistorySize();
            // Only the event's current position is used. Earlier points batched into a MOVE event
            // are neither marked nor erased.
            float currentX = event.getX();
            float currentY = event.getY();
            // Grid test with cell side s = dWidth / 6, using integer division. Column c covers x
            // strictly between s*(c-1) and s*c, and row r covers y strictly between s*r and
            // s*(r+1); dWidth is used for both axes, so the cells are square. For dWidth 720, s is
            // 120, and a touch at (250, 370) lies in column 3 (240 to 360) and row 3 (360 to 480),
            // so only tileR3C3 is set.
            if (currentX < ((dWidth / 6) * 1)
                  && currentX > ((dWidth / 6) * 0)
                  && currentY > 0
                  && currentY < (dWidth / 6)) {
            	 // Marks are only ever set here and stay set until a stage passes. A point exactly
            	 // on a cell border, at x of 6*s or more, or at y of 10*s or more marks nothing.
            	 tileR0C1 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 2)
                  && currentX > ((dWidth / 6) * 1)
                  && currentY > 0
                  && currentY < (dWidth / 6)) {
            	 tileR0C2 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 3)
                  && currentX > ((dWidth / 6) * 2)
                  && currentY > 0
                  && currentY < (dWidth / 6)) {
            	 tileR0C3 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 4)
                  && currentX > ((dWidth / 6) * 3)
                  && currentY > 0
                  && currentY < (dWidth / 6)) {
            	 tileR0C4 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 5)
                  && currentX > ((dWidth / 6) * 4)
                  && currentY > 0
                  && currentY < (dWidth / 6)) {
            	 tileR0C5 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 6)
                  && currentX > ((dWidth / 6) * 5)
                  && currentY > 0
                  && currentY < (dWidth / 6)) {
            	 tileR0C6 = hitValue;
            }
            // Row 1 starts here. Each later block of six repeats the same columns one cell further
            // down, through row 9.
            if (currentX < ((dWidth / 6) * 1)
                  && currentX > ((dWidth / 6) * 0)
                  && currentY > (dWidth / 6)
                  && currentY < ((dWidth / 6) * 2)) {
            	 tileR1C1 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 2)
                  && currentX > ((dWidth / 6) * 1)
                  && currentY > (dWidth / 6)
                  && currentY < ((dWidth / 6) * 2)) {
            	 tileR1C2 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 3)
                  && currentX > ((dWidth / 6) * 2)
                  && currentY > (dWidth / 6)
                  && currentY < ((dWidth / 6) * 2)) {
            	 tileR1C3 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 4)
                  && currentX > ((dWidth / 6) * 3)
                  && currentY > (dWidth / 6)
                  && currentY < ((dWidth / 6) * 2)) {
            	 tileR1C4 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 5)
                  && currentX > ((dWidth / 6) * 4)
                  && currentY > (dWidth / 6)
                  && currentY < ((dWidth / 6) * 2)) {
            	 tileR1C5 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 6)
                  && currentX > ((dWidth / 6) * 5)
                  && currentY > (dWidth / 6)
                  && currentY < ((dWidth / 6) * 2)) {
            	 tileR1C6 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 1)
                  && currentX > ((dWidth / 6) * 0)
                  && currentY > ((dWidth / 6) * 2)
                  && currentY < ((dWidth / 6) * 3)) {
            	 tileR2C1 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 2)
                  && currentX > ((dWidth / 6) * 1)
                  && currentY > ((dWidth / 6) * 2)
                  && currentY < ((dWidth / 6) * 3)) {
            	 tileR2C2 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 3)
                  && currentX > ((dWidth / 6) * 2)
                  && currentY > ((dWidth / 6) * 2)
                  && currentY < ((dWidth / 6) * 3)) {
            	 tileR2C3 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 4)
                  && currentX > ((dWidth / 6) * 3)
                  && currentY > ((dWidth / 6) * 2)
                  && currentY < ((dWidth / 6) * 3)) {
            	 tileR2C4 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 5)
                  && currentX > ((dWidth / 6) * 4)
                  && currentY > ((dWidth / 6) * 2)
                  && currentY < ((dWidth / 6) * 3)) {
            	 tileR2C5 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 6)
                  && currentX > ((dWidth / 6) * 5)
                  && currentY > ((dWidth / 6) * 2)
                  && currentY < ((dWidth / 6) * 3)) {
            	 tileR2C6 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 1)
                  && currentX > ((dWidth / 6) * 0)
                  && currentY > ((dWidth / 6) * 3)
                  && currentY < ((dWidth / 6) * 4)) {
            	 tileR3C1 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 2)
                  && currentX > ((dWidth / 6) * 1)
                  && currentY > ((dWidth / 6) * 3)
                  && currentY < ((dWidth / 6) * 4)) {
            	 tileR3C2 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 3)
                  && currentX > ((dWidth / 6) * 2)
                  && currentY > ((dWidth / 6) * 3)
                  && currentY < ((dWidth / 6) * 4)) {
            	 tileR3C3 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 4)
                  && currentX > ((dWidth / 6) * 3)
                  && currentY > ((dWidth / 6) * 3)
                  && currentY < ((dWidth / 6) * 4)) {
            	 tileR3C4 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 5)
                  && currentX > ((dWidth / 6) * 4)
                  && currentY > ((dWidth / 6) * 3)
                  && currentY < ((dWidth / 6) * 4)) {
            	 tileR3C5 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 6)
                  && currentX > ((dWidth / 6) * 5)
                  && currentY > ((dWidth / 6) * 3)
                  && currentY < ((dWidth / 6) * 4)) {
            	 tileR3C6 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 1)
                  && currentX > ((dWidth / 6) * 0)
                  && currentY > ((dWidth / 6) * 4)
                  && currentY < ((dWidth / 6) * 5)) {
            	 tileR4C1 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 2)
                  && currentX > ((dWidth / 6) * 1)
                  && currentY > ((dWidth / 6) * 4)
                  && currentY < ((dWidth / 6) * 5)) {
            	 tileR4C2 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 3)
                  && currentX > ((dWidth / 6) * 2)
                  && currentY > ((dWidth / 6) * 4)
                  && currentY < ((dWidth / 6) * 5)) {
            	 tileR4C3 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 4)
                  && currentX > ((dWidth / 6) * 3)
                  && currentY > ((dWidth / 6) * 4)
                  && currentY < ((dWidth / 6) * 5)) {
            	 tileR4C4 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 5)
                  && currentX > ((dWidth / 6) * 4)
                  && currentY > ((dWidth / 6) * 4)
                  && currentY < ((dWidth / 6) * 5)) {
            	 tileR4C5 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 6)
                  && currentX > ((dWidth / 6) * 5)
                  && currentY > ((dWidth / 6) * 4)
                  && currentY < ((dWidth / 6) * 5)) {
            	 tileR4C6 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 1)
                  && currentX > ((dWidth / 6) * 0)
                  && currentY > ((dWidth / 6) * 5)
                  && currentY < ((dWidth / 6) * 6)) {
            	 tileR5C1 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 2)
                  && currentX > ((dWidth / 6) * 1)
                  && currentY > ((dWidth / 6) * 5)
                  && currentY < ((dWidth / 6) * 6)) {
            	 tileR5C2 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 3)
                  && currentX > ((dWidth / 6) * 2)
                  && currentY > ((dWidth / 6) * 5)
                  && currentY < ((dWidth / 6) * 6)) {
            	 tileR5C3 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 4)
                  && currentX > ((dWidth / 6) * 3)
                  && currentY > ((dWidth / 6) * 5)
                  && currentY < ((dWidth / 6) * 6)) {
            	 tileR5C4 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 5)
                  && currentX > ((dWidth / 6) * 4)
                  && currentY > ((dWidth / 6) * 5)
                  && currentY < ((dWidth / 6) * 6)) {
            	 tileR5C5 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 6)
                  && currentX > ((dWidth / 6) * 5)
                  && currentY > ((dWidth / 6) * 5)
                  && currentY < ((dWidth / 6) * 6)) {
            	 tileR5C6 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 1)
                  && currentX > ((dWidth / 6) * 0)
                  && currentY > ((dWidth / 6) * 6)
                  && currentY < ((dWidth / 6) * 7)) {
            	 tileR6C1 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 2)
                  && currentX > ((dWidth / 6) * 1)
                  && currentY > ((dWidth / 6) * 6)
                  && currentY < ((dWidth / 6) * 7)) {
            	 tileR6C2 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 3)
                  && currentX > ((dWidth / 6) * 2)
                  && currentY > ((dWidth / 6) * 6)
                  && currentY < ((dWidth / 6) * 7)) {
            	 tileR6C3 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 4)
                  && currentX > ((dWidth / 6) * 3)
                  && currentY > ((dWidth / 6) * 6)
                  && currentY < ((dWidth / 6) * 7)) {
            	 tileR6C4 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 5)
                  && currentX > ((dWidth / 6) * 4)
                  && currentY > ((dWidth / 6) * 6)
                  && currentY < ((dWidth / 6) * 7)) {
            	 tileR6C5 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 6)
                  && currentX > ((dWidth / 6) * 5)
                  && currentY > ((dWidth / 6) * 6)
                  && currentY < ((dWidth / 6) * 7)) {
            	 tileR6C6 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 1)
                  && currentX > ((dWidth / 6) * 0)
                  && currentY > ((dWidth / 6) * 7)
                  && currentY < ((dWidth / 6) * 8)) {
            	 tileR7C1 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 2)
                  && currentX > ((dWidth / 6) * 1)
                  && currentY > ((dWidth / 6) * 7)
                  && currentY < ((dWidth / 6) * 8)) {
            	 tileR7C2 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 3)
                  && currentX > ((dWidth / 6) * 2)
                  && currentY > ((dWidth / 6) * 7)
                  && currentY < ((dWidth / 6) * 8)) {
            	 tileR7C3 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 4)
                  && currentX > ((dWidth / 6) * 3)
                  && currentY > ((dWidth / 6) * 7)
                  && currentY < ((dWidth / 6) * 8)) {
            	 tileR7C4 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 5)
                  && currentX > ((dWidth / 6) * 4)
                  && currentY > ((dWidth / 6) * 7)
                  && currentY < ((dWidth / 6) * 8)) {
            	 tileR7C5 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 6)
                  && currentX > ((dWidth / 6) * 5)
                  && currentY > ((dWidth / 6) * 7)
                  && currentY < ((dWidth / 6) * 8)) {
            	 tileR7C6 = hitValue;
            }        
            // Rows 8 and 9 reach down to y = 10*s, which is 1200 for dWidth 720. Touches lower
            // than that still erase but set no cell.
            if (currentX < ((dWidth / 6) * 1)
                  && currentX > ((dWidth / 6) * 0)
                  && currentY > ((dWidth / 6) * 8)
                  && currentY < ((dWidth / 6) * 9)) {
               tileR8C1 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 2)
                  && currentX > ((dWidth / 6) * 1)
                  && currentY > ((dWidth / 6) * 8)
                  && currentY < ((dWidth / 6) * 9)) {
               tileR8C2 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 3)
                  && currentX > ((dWidth / 6) * 2)
                  && currentY > ((dWidth / 6) * 8)
                  && currentY < ((dWidth / 6) * 9)) {
               tileR8C3 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 4)
                  && currentX > ((dWidth / 6) * 3)
                  && currentY > ((dWidth / 6) * 8)
                  && currentY < ((dWidth / 6) * 9)) {
               tileR8C4 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 5)
                  && currentX > ((dWidth / 6) * 4)
                  && currentY > ((dWidth / 6) * 8)
                  && currentY < ((dWidth / 6) * 9)) {
               tileR8C5 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 6)
                  && currentX > ((dWidth / 6) * 5)
                  && currentY > ((dWidth / 6) * 8)
                  && currentY < ((dWidth / 6) * 9)) {
               tileR8C6 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 1)
                  && currentX > ((dWidth / 6) * 0)
                  && currentY > ((dWidth / 6) * 9)
                  && currentY < ((dWidth / 6) * 10)) {
               tileR9C1 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 2)
                  && currentX > ((dWidth / 6) * 1)
                  && currentY > ((dWidth / 6) * 9)
                  && currentY < ((dWidth / 6) * 10)) {
               tileR9C2 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 3)
                  && currentX > ((dWidth / 6) * 2)
                  && currentY > ((dWidth / 6) * 9)
                  && currentY < ((dWidth / 6) * 10)) {
               tileR9C3 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 4)
                  && currentX > ((dWidth / 6) * 3)
                  && currentY > ((dWidth / 6) * 9)
                  && currentY < ((dWidth / 6) * 10)) {
               tileR9C4 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 5)
                  && currentX > ((dWidth / 6) * 4)
                  && currentY > ((dWidth / 6) * 9)
                  && currentY < ((dWidth / 6) * 10)) {
               tileR9C5 = hitValue;
            }
            if (currentX < ((dWidth / 6) * 6)
                  && currentX > ((dWidth / 6) * 5)
                  && currentY > ((dWidth / 6) * 9)
                  && currentY < ((dWidth / 6) * 10)) {
               tileR9C6 = hitValue;
            }
            // While the finger is down or moving, the current stage's sound gets start() on every
            // event. The clean stage falls to default and plays nothing.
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
          
			// DOWN and MOVE do nothing extra here; their erasing happens in drawPoint after this
			// switch.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
			break;
			case MotionEvent.ACTION_MOVE:
				
			break;
			case MotionEvent.ACTION_UP:
				switch (mloop) {
				case Dirty:
					// The 24 summed cells form a fixed shape spanning rows 2 to 7, with 3, 4, 5,
					// 5, 3 and 4 cells per row. Each cell holds 0 or 1, so the sum reaches 24 only
					// when every one of them has been touched; cells outside the shape never
					// count.
					if (mLevel == LEVEL1&&tileR2C3 + tileR2C4 + tileR2C5 + tileR3C2 + tileR3C3 + tileR3C4
							+ tileR3C5 + tileR4C1 + tileR4C2 + tileR4C3
							+ tileR4C4 + tileR4C5 + tileR5C2 + tileR5C3
							+ tileR5C4 + tileR5C5 + tileR5C6 + tileR6C3
							+ tileR6C4 + tileR6C5 + tileR7C3 + tileR7C4
							+ tileR7C5 + tileR7C6 == 24) {
						pass.start();
						isstart=false;// touches wait for the button
						startAnimation();
						playPasswater();// pass effect
						button.setBackgroundResource(R.drawable.b2);
						// The new listener replaces the previous one. Its click draws the LEVEL2
						// picture over the erased surface, moves mloop to bubble and re-enables
						// touches, so the stage advances only once the user presses the button.
						button.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {	
								Initialize(LEVEL2);
								mloop = bubble;
								button.setVisibility(View.GONE);
								isstart=true;
							}
						});
						// Clearing exactly the 24 shape cells lets the next stage be checked from
						// zero. Marks on other cells are left in place, since no check reads them.
						tileR7C6=emptyValue;tileR7C5=emptyValue;tileR7C4=emptyValue;tileR7C3=emptyValue;tileR6C5=emptyValue;tileR6C4=emptyValue;tileR6C3=emptyValue;tileR5C6=emptyValue;tileR5C5=emptyValue;tileR5C4=emptyValue;tileR5C3=emptyValue;tileR5C2=emptyValue;
						tileR4C5=emptyValue;tileR4C4=emptyValue;tileR4C3=emptyValue;tileR4C2=emptyValue;tileR4C1=emptyValue;tileR3C5=emptyValue;tileR3C4=emptyValue;tileR3C3=emptyValue;tileR3C2=emptyValue;tileR2C5=emptyValue;tileR2C4=emptyValue;tileR2C3=emptyValue;
					}
				
					break;
				case bubble:
					// Same shape check as the first stage, now needing LEVEL2 while mloop is
					// bubble.
					if (mLevel == LEVEL2&&tileR2C3 + tileR2C4 + tileR2C5 + tileR3C2 + tileR3C3 + tileR3C4
							+ tileR3C5 + tileR4C1 + tileR4C2 + tileR4C3
							+ tileR4C4 + tileR4C5 + tileR5C2 + tileR5C3
							+ tileR5C4 + tileR5C5 + tileR5C6 + tileR6C3
							+ tileR6C4 + tileR6C5 + tileR7C3 + tileR7C4
							+ tileR7C5 + tileR7C6 == 24) {
						pass.start();
						isstart=false;
						startAnimation();
						playPassDry();//pass effect
						button.setBackgroundResource(R.drawable.b3);
						// This click moves to LEVEL3 and the wet stage, shows the progress bar and
						// the activity's tv3 view, and posts reco.runnable to reco.updatebar.
						button.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Initialize(LEVEL3);
								mloop = wet;
								button.setVisibility(View.GONE);
								isstart=true;
								bar.setVisibility(View.VISIBLE);
								ThirdHorseActivity.tv3.setVisibility(View.VISIBLE);
								reco.updatebar.post(reco.runnable);//Start bar.
							}
						});
						tileR7C6=emptyValue;tileR7C5=emptyValue;tileR7C4=emptyValue;tileR7C3=emptyValue;tileR6C5=emptyValue;tileR6C4=emptyValue;tileR6C3=emptyValue;tileR5C6=emptyValue;tileR5C5=emptyValue;tileR5C4=emptyValue;tileR5C3=emptyValue;tileR5C2=emptyValue;
						tileR4C5=emptyValue;tileR4C4=emptyValue;tileR4C3=emptyValue;tileR4C2=emptyValue;tileR4C1=emptyValue;tileR3C5=emptyValue;tileR3C4=emptyValue;tileR3C3=emptyValue;tileR3C2=emptyValue;tileR2C5=emptyValue;tileR2C4=emptyValue;tileR2C3=emptyValue;
					}
				// With no break before this label, a bubble-stage lift also runs the next check.
				// That check only passes when mLevel is LEVEL4, so while mLevel is LEVEL2 it does
				// nothing more.
				case wet:
				case dry:
					// Final check for the wet and dry stages. It only passes once
					// Initialize(LEVEL4) has run, and no listener in this class requests that
					// level.
					if (mLevel == LEVEL4&&tileR2C3 + tileR2C4 + tileR2C5 + tileR3C2 + tileR3C3 + tileR3C4
							+ tileR3C5 + tileR4C1 + tileR4C2 + tileR4C3
							+ tileR4C4 + tileR4C5 + tileR5C2 + tileR5C3
							+ tileR5C4 + tileR5C5 + tileR5C6 + tileR6C3
							+ tileR6C4 + tileR6C5 + tileR7C3 + tileR7C4
							+ tileR7C5 + tileR7C6 == 24) {
					//when the game is passed, show good.	
						pass.start();
						startAnimation();	
						wellDone.start();
						tileR7C6=emptyValue;tileR7C5=emptyValue;tileR7C4=emptyValue;tileR7C3=emptyValue;tileR6C5=emptyValue;tileR6C4=emptyValue;tileR6C3=emptyValue;tileR5C6=emptyValue;tileR5C5=emptyValue;tileR5C4=emptyValue;tileR5C3=emptyValue;tileR5C2=emptyValue;
						tileR4C5=emptyValue;tileR4C4=emptyValue;tileR4C3=emptyValue;tileR4C2=emptyValue;tileR4C1=emptyValue;tileR3C5=emptyValue;tileR3C4=emptyValue;tileR3C3=emptyValue;tileR3C2=emptyValue;tileR2C5=emptyValue;tileR2C4=emptyValue;tileR2C3=emptyValue;
				    	// Final state: mloop clean silences the touch sounds and isstart false
				    	// stops further touch handling. isclean must be true before showStar runs,
				    	// or its threads would skip their loops.
				    	mloop=clean;
				    	isstart=false;
				    	isclean=true;
					    playcleanNow();
					    showStar();
					}				
				default:
					break;
				}
			
				// Logs a fixed selection of cells under tag 5 on every finger lift; some of them
				// lie outside the checked shape.
				Log.i("5",tileR2C1+"");
	  		    Log.i("5",tileR2C2+"");
				Log.i("5",tileR2C3+"");
				Log.i("5",tileR3C1+"");
				Log.i("5",tileR3C2+"");
				Log.i("5",tileR3C3+"");
				Log.i("5",tileR4C2+"");
				Log.i("5",tileR4C3+"");
				
				Log.i("5",tileR5C2+"");
				Log.i("5",tileR5C3+"");
				Log.i("5",tileR5C4+"");
				Log.i("5",tileR5C5+"");
				Log.i("5",tileR6C2+"");
				Log.i("5",tileR6C5+"");
				Log.i("5",tileR7C2+"");
				Log.i("5",tileR7C5+"");
								
				break;
			}
			// Runs for every event that got past isstart, including the one that just passed a
			// stage. drawPoint itself erases only for DOWN and MOVE.
			drawPoint(event.getX(), event.getY(), event.getPressure(), event.getSize());
		}
		return true;
	}
   
  
    /**
     * Reloads the four scale animations on each call and gives one to each group of three images:
     * img1 to img3, img4 to img6, img11/img22/img33 and img44/img55/img66. All twelve static image
     * views must be assigned before any stage passes.
     */
    public static void startAnimation(){
    	 animation = AnimationUtils.loadAnimation(mContext, R.anim.my_scale_action);
    	 animation2= AnimationUtils.loadAnimation(mContext, R.anim.my_scale_action2); 
    	 animation3= AnimationUtils.loadAnimation(mContext, R.anim.my_scale_action3);
    	 animation4= AnimationUtils.loadAnimation(mContext, R.anim.my_scale_action4);
    	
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
     //add Runnable and run for pass handler
    public void playPasswater(){
    	// The Handler is created here on the calling thread, which is the UI thread when this is
    	// reached from onTouchEvent, so forward() runs there. The background thread only sleeps
    	// two seconds and then sends an empty message to it.
    	MyHandler mh = new MyHandler(); 
		new Thread() { 
			public void run() { 
				try { 
					sleep(2000);// sleep the time
					mh.obtainMessage().sendToTarget(); 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
        }.start();
      
	  }
    
    /**
     * Same delayed pattern as playPasswater, ending in forward1() after two seconds.
     */
    public void playPassDry(){
    	MyHandler1 mh1 = new MyHandler1(); 
		new Thread() { 
			public void run() { 
				try { 
					sleep(2000);
					mh1.obtainMessage().sendToTarget(); 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
        }.start();
       
	  }
    
     
	/**
	 * Its Handler binds to the Looper of whichever thread calls it. The caller must therefore have
	 * a Looper, normally the UI thread, for forward2() to change the button there.
	 */
	public static void playPassBrush(){

	    MyHandler2 mh2 = new MyHandler2();

	    		new Thread() {

	      	      public void run() {
	      	        try {
	      	          sleep(2000);

	      	          mh2.obtainMessage().sendToTarget();


	      	        } catch (Exception e) {

	      	          e.printStackTrace();

	      	        }

	      	      }

	      	    }.start();

	  }
    /**
     * One-second delay before forward3() plays the wellDone2 sound after the final pass.
     */
    public void playcleanNow(){
    	MyHandler3 mh3 = new MyHandler3(); 
   		new Thread() { 
   			public void run() { 
   				try { 
   					sleep(1000);
   					mh3.obtainMessage().sendToTarget(); 
   				} catch (Exception e) {
   					e.printStackTrace();
   				}
   			}
           }.start();
      
    	
    	
    }
    /**
     * Starts two polling threads that post to handlers created here on the calling thread. One
     * shows imgX1 and hides imgX2 every 1000 ms; the other does the reverse every 1500 ms. The
     * visible image therefore switches on an uneven beat: X1 at 1.0 s, X2 at 1.5 s, X1 at 2.0 s,
     * then both fire near 3.0 s.
     */
    public void showStar(){
    	HandlerX1 handx1 = new HandlerX1(); 
		new Thread() { 
			public void run() {
				// Each thread checks isclean only before sleeping, so after it turns false one
				// more message can still arrive.
				while (isclean) {
					try {
						sleep(1000);
						handx1.obtainMessage().sendToTarget();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}	
				}
			}
			}.start();
			
		HandlerX2 handx2 = new HandlerX2(); 
		new Thread() { 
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
			}.start();
			
    }

    /**
     * Closing the screen stops the star threads here.
     */
    @Override
    protected void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    	// Because isclean is volatile, the star threads see this write and leave their loops after
    	// at most one more sleep.
    	isclean = false;
    }
     /**
      *add handler
      */
     class MyHandler extends Handler { 
  	   /**
  	    * Ignores the message contents; any message delivered to this handler triggers forward().
  	    */
  	   @Override
  	   public void handleMessage(Message msg) { 
  	    super.handleMessage(msg); 
  	    forward();
       }  
	  }
     
     class MyHandler1 extends Handler { 
    	   @Override
    	   public void handleMessage(Message msg) { 
    	    super.handleMessage(msg); 
    	    forward1();
          }   
  	  }
	  /**
	   * Static because the static playPassBrush() creates it. forward2() is static for the same
	   * reason.
	   */
	  static class MyHandler2 extends Handler { 
		   @Override
		    public void handleMessage(Message msg) { 
		    	super.handleMessage(msg); 
		    	forward2();			
	      }
	  }
	  class MyHandler3 extends Handler{     
	       @Override  
	        public void handleMessage(Message msg) {     
	            super.handleMessage(msg);     
	            forward3();    
	      }     
	  }
	  /**
	   * Runs two seconds after the first pass. It plays waterMp and scales the button into view;
	   * by this time the button already has its new background and listener.
	   */
	  public void forward(){	
		    waterMp.start();
			btanimation= AnimationUtils.loadAnimation(mContext, R.anim.button_scale_action);
			button.startAnimation(btanimation);
			button.setVisibility(View.VISIBLE); 
		 }
	  
	  /**
	   * Same as forward() for the second pass, using dryMp.
	   */
	  public void forward1(){	
          dryMp.start();
          btanimation= AnimationUtils.loadAnimation(mContext, R.anim.button_scale_action);
          button.startAnimation(btanimation);
          button.setVisibility(View.VISIBLE); 																																				
 }
	  /**
	   * Same button reveal as forward(), using brushMp.
	   */
	  public static void forward2(){
		   brushMp.start(); 
		   btanimation = AnimationUtils.loadAnimation(mContext, R.anim.button_scale_action);
           button.startAnimation(btanimation);
           button.setVisibility(View.VISIBLE);
	  }

	  public void forward3(){																				
		  wellDone2.start(); 												
	  }	
	/**
	 * HandlerX1 and HandlerX2 are inner classes, so each message reaches this view's X1on or X2on
	 * on the thread that created the handler.
	 */
	class HandlerX1 extends Handler { 
	   @Override
	   public void handleMessage(Message msg) { 
	    super.handleMessage(msg); 
	    X1on();
	 }  
	}
   /**
    * After each call only imgX1 of the pair is visible; X2on is its mirror.
    */
   public void X1on(){
  
     imgX1.setVisibility(View.VISIBLE);
     imgX2.setVisibility(View.GONE);	
		
 }
   class HandlerX2 extends Handler { 
	   @Override
	   public void handleMessage(Message msg) { 
	    super.handleMessage(msg); 
	    X2on();
	 }  
	}
  
   public void X2on(){	
     imgX1.setVisibility(View.GONE);
     imgX2.setVisibility(View.VISIBLE);	
		
   }
	/**
	 * Erases a disc at the touch point. The radius is size times getWidth()/3, with that division
	 * done in integers first, and is never less than half a grid cell. With dWidth and view width
	 * both 720, the floor is 60 px: a touch size of 0.1 gives 0.1 * 240 = 24, which is raised to
	 * 60, while 0.5 gives 120.
	 */
	private void drawPoint(float x, float y, float pressure, float size) {
		mCurX = (int) x;
        mCurY = (int) y;
        mCurPressure = pressure;
        mCurSize = size;
        mCurWidth = (int)(mCurSize*(getWidth()/3));
        if (mCurWidth < ((dWidth/6)/2)) mCurWidth = ((dWidth/6)/2);
        if (mCurDown) {

                if (mBitmap != null) {

             		
        			// With DST_OUT only the paint's alpha matters. An opaque colour clears the
        			// covered pixels of mBitmap to fully transparent, so the red never appears.
        			mPaint.setColor(Color.RED);

        			mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        			mCanvas.drawCircle(mCurX,mCurY, mCurWidth, mPaint);

        	        // The dirty rectangle is the circle's bounding box grown by 2 px on each side,
        	        // and only that region is invalidated rather than the whole view.
        	        mRect.set(mCurX-mCurWidth-2, mCurY-mCurWidth-2,
        	                  mCurX+mCurWidth+2, mCurY+mCurWidth+2);

        	        Log.e("6","mcurwidthhhhh"+ mCurWidth);
        	        invalidate(mRect);

                
                }

        }

        mFadeSteps = 0;


    }

	/**
	 * Records the level and paints its picture over the surface: LEVEL1 uses t2, LEVEL2 uses t3,
	 * LEVEL3 uses t4 and LEVEL4 uses t5. mLevel changes before the drawing, so the next finger
	 * lift is checked against the new level.
	 */
	public static void Initialize(int level){
		mLevel =level;
		
		int foregroundid = 0;
		switch (mLevel) {
		
		case LEVEL1:
			foregroundid = R.drawable.t2;
			break;
		case LEVEL2:
			foregroundid = R.drawable.t3;
			break;
		case LEVEL3:
			foregroundid = R.drawable.t4;
			break;
		case LEVEL4:
			foregroundid = R.drawable.t5;
			break;
		default:
			break;
		}	
		SetCurrentBitmap(foregroundid);
	}
	
}
