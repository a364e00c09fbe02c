/*
 * Plays a horizontal slide of this layout's content. StartMove snapshots the current content to a
 * bitmap, jumps the scroll offset one width to one side, and lets a Scroller with an overshoot
 * interpolator bring it back to 0 over duration milliseconds. dispatchDraw paints the snapshot one
 * width away on the other side, so the old content slides out while the live children slide in,
 * and computeScroll advances each frame.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class DisplayRelativeLayout extends RelativeLayout{
	public static final String TAG = "DisplayRelativeLayout";
	
	public static final int LEFT      = 0;
	public static final int RIGHT 	  = 1;
	/**
	 * LEFT, RIGHT, or -1 before the first move; it is not reset afterwards, so the snapshot keeps
	 * being drawn at its off-screen offset.
	 */
	private int direct                = -1;
	
	private Scroller mScroller;
	private Bitmap mBitmap;
	private Paint mPaint;
	private Rect mRect;
	/**
	 * Cached on the first StartMove, as is mRect's size, so later size changes are not picked up.
	 */
	private int width =-1;
	private int duration = 400;
	
	private AboutView.WorkspaceOvershootInterpolator mScrollInterpolator;
	public DisplayRelativeLayout(Context context) {
		super(context);
		mScrollInterpolator= new AboutView.WorkspaceOvershootInterpolator();
		mScroller = new Scroller(context, mScrollInterpolator);
	}
	
	public DisplayRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScrollInterpolator= new AboutView.WorkspaceOvershootInterpolator();
		mScroller = new Scroller(context, mScrollInterpolator);
	}
	
	public DisplayRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScrollInterpolator= new AboutView.WorkspaceOvershootInterpolator();
		mScroller = new Scroller(context, mScrollInterpolator);
	}
   
	/**
	 * The snapshot is taken before the listener's onAnimationStart runs with a null Animation, so
	 * changes it makes show only in the live content. With LEFT the scroll runs from -width to 0:
	 * the snapshot leaves to the left as new content enters from the right; RIGHT mirrors this.
	 * Any other direct takes a snapshot but starts no scroll.
	 */
	public void StartMove(int direct,Animation.AnimationListener mAnimationListener){
		if (!mScroller.isFinished()){
            mScroller.abortAnimation();
        }
		this.direct=direct;
		
		if(this.width==-1){
			this.width=this.getWidth();
		}
		if(mRect == null){
			this.mRect = new Rect(0, 0, this.getWidth(), this.getHeight());
		}
		if(mPaint == null){
			this.mPaint = new Paint();
		}
		if(mBitmap!=null&&!mBitmap.isRecycled()){
			mBitmap.recycle();
			mBitmap=null;
		}
		mBitmap = getViewBitmap(this);
		switch(direct){
		case LEFT:
			scrollTo(-this.width,0);
			if(mAnimationListener!=null){
				mAnimationListener.onAnimationStart(null);
			}
			mScroller.startScroll(-this.width, 0, this.width, 0, duration);
			break;
		case RIGHT:
			scrollTo(this.width,0);
			if(mAnimationListener!=null){
				mAnimationListener.onAnimationStart(null);
			}
			mScroller.startScroll(this.width, 0, -this.width, 0, duration);
			break;
		}
	}
	
	/**
	 * Temporarily enables the drawing cache with a transparent background, copies the cached
	 * bitmap, then restores both settings; returns null when no cache can be built.
	 */
	private Bitmap getViewBitmap( View v ) {
		  Bitmap bmp=null;
		  boolean save = v.willNotCacheDrawing();
		  v.setWillNotCacheDrawing(false);
		  int color = v.getDrawingCacheBackgroundColor();
		  v.setDrawingCacheBackgroundColor(0);
		  // A cache built with a non-zero background colour is discarded so the rebuilt one is
		  // transparent.
		  if (color != 0) {  
			  v.destroyDrawingCache();
		  }
		  v.buildDrawingCache();
		  Bitmap cacheBitmap = v.getDrawingCache();
		  if( cacheBitmap == null ) {
			  v.setWillNotCacheDrawing(save);
			  v.setDrawingCacheBackgroundColor(color);
			  return null;
		  } else {
			  bmp = Bitmap.createBitmap(cacheBitmap);
		  }
		  v.destroyDrawingCache();
		  v.setWillNotCacheDrawing(save);
		  v.setDrawingCacheBackgroundColor(color);
		  return bmp;
	}
	  
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if(direct!=-1&&mBitmap!=null){
			canvas.save();
			switch(direct){
			case LEFT:
				canvas.translate(-width, 0);
		    	canvas.drawBitmap(mBitmap, null,mRect, mPaint);
		    	break;
			case RIGHT:
				canvas.translate(width, 0);
		    	canvas.drawBitmap(mBitmap, null,mRect, mPaint);
		    	break;
			}
			canvas.restore();
		}
		LOG.d(TAG, "dispatchDraw "+mScroller.isFinished()+" direct:"+direct);
	}

	  @Override
	  public void computeScroll() {
		  super.computeScroll();
		  // True while the scroll runs, so each step requests another frame until it finishes.
		  if (mScroller.computeScrollOffset()) {
		    scrollTo(mScroller.getCurrX(), 0);
		    // 重绘视图
		    postInvalidate();
		  }
	  }
	  @Override
		public void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			if(mBitmap!=null&&!mBitmap.isRecycled()){
				mBitmap.recycle();
				mBitmap = null;
			}
		}
}
