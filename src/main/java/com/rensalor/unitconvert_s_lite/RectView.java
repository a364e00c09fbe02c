/*
 * Plays a short animation on a translucent surface that moves a filled rectangle from one place to
 * another. Animation converts the given screen rectangles to view coordinates, draws the first
 * frame at the start rectangle and posts mTick on a Handler. Each tick moves mRect a sixth of the
 * way with step, places the title and unit bitmaps against it with gettitleandunitRect, and
 * redraws through onAnimationDraw. After the last frame the view clears the surface, hides itself,
 * calls the finished listener and recycles both bitmaps. The Handler belongs to the thread that
 * first calls Animation, and every tick runs there.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class RectView extends SurfaceView implements
 SurfaceHolder.Callback {

    private SurfaceHolder holder = null;
    private Canvas mCanvas;
    private Rect from;
    private Rect to = new Rect();
      /**
       * Fill color for the moving rectangle, chosen again on each Animation call.
       */
      private int mBackgroundColor;
    Handler mHandler; 
    
    private Paint mPaint; 
    
    // delay between animation frames in millis 
    private static final int FRAME_TIME = 25;
    private static final int FPS = 40;
    long mBase;
    /**
     * True from Animation until the final tick.
     */
    boolean mRunning;
     /**
      * Bitmaps handed in by Animation. They are recycled and set to null once the animation ends,
      * so the caller must not draw them afterwards.
      */
     private Bitmap title,unit;
     private Rect titleRect = new Rect();
     private Rect unitRect = new Rect();
     
    /**
     * Called back when the animation is finished.
     */
    interface RectViewOnAnimationFinishedListener {
        void onAnimationFinished();
    }

    /**
     * @see RectViewOnAnimationFinishedListener
     */
    public RectViewOnAnimationFinishedListener mRectViewOnAnimationFinishedListener=null;

    public RectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        holder = getHolder();
        holder.addCallback(this);


    }

    /**
     * Only this constructor puts the surface above the window and makes it translucent, so the
     * cleared areas show what lies beneath.
     */
    public RectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        holder = getHolder();
        holder.addCallback(this);
        // draw above the window on a translucent surface 
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);
    }

    public RectView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
    }

    private Context mContext;

    
    protected void Draw(Canvas canvas) {
    	
        // clear the surface 
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // mRect is null after clear(), so only the transparent clear is drawn and the surface
        // stays empty.
        if(mRect != null){
        int old = mPaint.getColor();
        mPaint.setColor(mBackgroundColor);
        canvas.drawRect(mRect, mPaint);
        mPaint.setColor(old);
        if(title != null){
        	mPaint.setTextSize(20);
        canvas.drawBitmap(title, null, titleRect, mPaint);
        }
        if(unit != null){
        mPaint.setTextSize(40);
        	canvas.drawBitmap(unit, null, unitRect, mPaint);
        }
        }
    }

    /**
     * lockCanvas can return null while the surface does not exist, and the frame is then skipped.
     * unlockCanvasAndPost runs only when a canvas was locked.
     */
    private void onAnimationDraw() {

        try {
            mCanvas = holder.lockCanvas();
            if (mCanvas != null) {
                Draw(mCanvas);
            }
        } catch (Exception e) {
        } finally {
            if (mCanvas != null)
                holder.unlockCanvasAndPost(mCanvas);
        }
    }

    /**
     * Set by the final tick so that clear() wipes the rectangle once for each finished animation.
     */
    private boolean draw; 

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private int frame = 0;
    /**
     * from and to are screen rectangles and t is a vertical offset taken off to. ti and u are the
     * bitmaps to carry, and comparing focus with id picks the fill color.
     */
    public void Animation(Rect from,Rect to,int t,Bitmap ti,Bitmap u,int focus,int id) {
    		setVisibility(VISIBLE);
    		if(mHandler == null)
				mHandler = new Handler();
    		title = ti;
    		unit = u;
    		if(focus != id)
    			mBackgroundColor = DisplayManager.empty_color;
    		else
    			mBackgroundColor = DisplayManager.press_color;
        
    	// Cancels any ticks still pending from an earlier animation, so a new call restarts at
    	// frame 0 instead of running two chains at once.
    	mHandler.removeCallbacks(mTick);
    	int[] temp = new int[2]; 
    	// Only the view's horizontal screen offset is subtracted. from keeps its top and bottom
    	// and is changed in place, so the caller's Rect changes too. to is shifted up by t; for
    	// example, with the view at x 100, a to with left 150, top 300 and t 50 becomes left 50,
    	// top 250.
    	getLocationOnScreen(temp);
        this.from = from;
        this.from.left -= temp[0];
         this.from.right-= temp[0];
        frame=0;
        this.to.top = to.top - t;
        this.to.bottom = to.bottom - t;
        this.to.left = to.left - temp[0];
        this.to.right = to.right - temp[0];
        if(mPaint == null){
        mPaint = new Paint(); 
        mPaint.setColor(Color.WHITE); 
        }
        
    	 
    	 mBase = SystemClock.uptimeMillis(); 
         mRunning = true; 
         if(mRect == null)
        	 mRect = new Rect();
         // draw the first frame immediately 
         mRect.top = from.top;
         mRect.bottom = from.bottom;
         mRect.left = from.left;
         mRect.right = from.right;
          
         gettitleandunitRect(mRect);
         onAnimationDraw();
         
         mHandler.removeCallbacks(mTick); 
         mHandler.postDelayed(mTick,FRAME_TIME); 
    }
    /**
     * The title sits 5 px inside mRect's bottom-left corner. The unit's bottom-right corner sits
     * 15 px below and 10 px right of mRect's, so it can extend past the rectangle. Each bitmap
     * keeps its own size.
     */
    private void gettitleandunitRect(Rect mRect) {
    	titleRect.bottom = mRect.bottom - 5;
    	titleRect.left = mRect.left + 5;
    	if(title != null){
    	titleRect.top = titleRect.bottom - title.getHeight();    	
    	titleRect.right = titleRect.left + title.getWidth();
    	}
    	if(unit != null){
    	unitRect.bottom = mRect.bottom + 15;
    	unitRect.right = mRect.right + 10;
    	unitRect.top = unitRect.bottom - unit.getHeight();
    	unitRect.left= unitRect.right - unit.getWidth();
    	}
	}
	Runnable mTick = new Runnable() 
   {
		// call back to determine if we need to step again 
       public void run() 
       {
           //check if we finished all frames 
          frame++;
          // Frames 1 to 6 run 25 ms apart, and frame 6 lands exactly on to. The seventh tick,
          // about 175 ms after Animation, finishes the animation.
          if (frame <= AllFrames) {
              step(frame);
              // draw the current frame and setup for next step 
              gettitleandunitRect(mRect);
              onAnimationDraw();
              mHandler.removeCallbacks(mTick);
              mHandler.postDelayed(mTick,FRAME_TIME);
          } else {            
        	// we are finished, cleanup 
              draw = true;
              mHandler.removeCallbacks(mTick); 
              // Because draw was just set, clear() drops mRect and posts an empty frame before the
              // view is hidden.
              clear(); 
              mRunning = false;
              RectView.this.setVisibility(INVISIBLE);
              if (mRectViewOnAnimationFinishedListener != null) {
                  mRectViewOnAnimationFinishedListener.onAnimationFinished();
              }
              
             if(title!=null)
            	 title.recycle();
             title=null;
             if(unit!=null)
            	 unit.recycle();
             unit=null;
          }         
       } 
   }; 

    private Rect mRect;  
    private static final int AllFrames = 6; 
    

    /**
     * Integer linear interpolation; multiplying before dividing limits rounding. For example,
     * from.left 0, to.left 60 and t 2 give 0 + 60*2/6 = 20. At t 6 the values are copied from to,
     * so no rounding error remains.
     */
    private void step(int t) 
    { 
        // step the current rect along the path from "from" to "to" 
        if (t < AllFrames)
        {
            //from + current ratio * distance 
            //ratio = (float)t/AllFrames 
             mRect.left = from.left+(to.left-from.left)*t/AllFrames;
             mRect.top = from.top+(to.top-from.top)*t/AllFrames;
             mRect.right = from.right+(to.right-from.right)*t/AllFrames;
             mRect.bottom = from.bottom+(to.bottom-from.bottom)*t/AllFrames;
            
        } 
        else 
        { 
            //last frame 
             mRect.left= to.left;
             mRect.right= to.right;
             mRect.top= to.top;
             mRect.bottom= to.bottom;
        } 
    } 

    /**
     * Acts only after the final tick has set draw and only while mRect exists. It then resets
     * draw, so a second call does nothing.
     */
    public void clear() 
    { 
        // clear rect when animation finishes
    	if(draw){
    		if(mRect != null){
    			mRect=null;
    			draw = false;
    			onAnimationDraw();
    		}
    	}
    } 
 
}
