/*
 * Runs a drag of an item view onto registered drop rectangles. DragLayer forwards events here:
 * ACTION_DOWN records the touch point, startDrag shows a DragView made from a snapshot, each
 * ACTION_MOVE moves it and hit-tests the rects from registerView, and release ends the DragView's
 * tween. When that tween finishes endDrag runs; on a hit the RectView animates into the target and
 * only then does the listener's onDragEnd receive the target id and the drag info. The fields id,
 * shoulddraw and mRect carry the last move's hit to those callbacks.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public class DragController {
  private static final String TAG = "DragController";
  public static int DRAG_ACTION_MOVE = 0;
  public static int DRAG_ACTION_COPY = 1;

  private static final int VIBRATE_DURATION = 35;
  private final int[] mCoordinatesTemp = new int[2];

  private IBinder mWindowToken;
  private View mOriginator;

  /**
   * X coordinate of the down event.
   */
  private float mMotionDownX;

  /**
   * Y coordinate of the down event.
   */
  private float mMotionDownY;
  
  /**
   * Metrics describing the size of the display.
   */
  private DisplayMetrics mDisplayMetrics = new DisplayMetrics();
  
  private Context          mContext;
  private DragListener     mListener;
  private boolean          mDragging;
  private DragView         mDragView;
  private Object           mDragInfo;
  private int              mTextureWidth;
  private int              mTextureHeight;
  private RectView         mRectView;
  private Rect		   mRect;
  /**
   * One offset shared by all targets; each registerView call overwrites it.
   */
  private int		   mOffsetY;
  private boolean          shoulddraw=false;
  /**
   * Drop targets in registration order; the first rect containing the touch wins.
   */
  private ArrayList<RECT>  mRects;
  private int              id;
  private DisplayManager   mDisplayManager;
  public DragController(Context context,RectView rectview) {
    mContext = context;
    mRectView = rectview;
  }

  /**
   * Uses the whole snapshot as the texture at the view's screen position; without a snapshot no
   * drag starts. The bitmap is recycled right after the DragView is built.
   */
  public void startDrag(View v, Object dragInfo, int dragAction) {
    mOriginator = v;
    Bitmap b = getViewBitmap(v);
    if (b != null) {
      int[] loc = mCoordinatesTemp;
      v.getLocationOnScreen(loc);
      int screenX = loc[0];
      int screenY = loc[1];
      startDrag(b, screenX, screenY, 0, 0, b.getWidth(), b.getHeight(), dragInfo, dragAction);
      b.recycle();
    }
  }
  
  /**
   * dragInfo must be an Integer, because RectViewOnFinish casts it to pass the item id on.
   */
  public void startDrag(Bitmap b, int screenX, int screenY,int textureLeft, int textureTop, int textureWidth,
	      int textureHeight, Object dragInfo, int dragAction){
    if (mListener != null) {
      mListener.onDragStart(dragInfo, dragAction);
    }

    // Offset of the touch inside the dragged image: a down at x 150 on a view whose left edge is
    // at 100 gives 50.
    int registrationX = ((int)mMotionDownX) - screenX;
    int registrationY = ((int)mMotionDownY) - screenY;

    mDragging = true;
    // No target until a move finds one, so a release in place does not reuse the last drag's.
    shoulddraw = false;
    id = -1;
    mDragInfo = dragInfo;
    mTextureWidth = textureWidth;
    mTextureHeight = textureHeight;
    DragView dragView = mDragView = new DragView(mContext, b, registrationX, registrationY, textureLeft, textureTop,
        textureWidth, textureHeight);
    dragView.show(mWindowToken, (int)mMotionDownX, (int)mMotionDownY);
  }
  
  private Bitmap getViewBitmap(View v) {
	    // Clearing focus and pressed state first keeps those highlights out of the snapshot.
	    v.clearFocus();
	    v.setPressed(false);

	    boolean willNotCache = v.willNotCacheDrawing();
	    v.setWillNotCacheDrawing(false);

	    // Reset the drawing cache background color to fully transparent
	    // for the duration of this operation
	    int color = v.getDrawingCacheBackgroundColor();
	    v.setDrawingCacheBackgroundColor(0);

	    if (color != 0) {
	        v.destroyDrawingCache();
	    }
	    v.buildDrawingCache();
	    Bitmap cacheBitmap = v.getDrawingCache();
	    if (cacheBitmap == null) {
	        v.setWillNotCacheDrawing(willNotCache);
	        v.setDrawingCacheBackgroundColor(color);
	        return null;
	    }

	    Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

	    // Restore the view
	    v.destroyDrawingCache();
	    v.setWillNotCacheDrawing(willNotCache);
	    v.setDrawingCacheBackgroundColor(color);

	    return bitmap;
	  }

  /**
   * While a drag runs every key event counts as handled, so DragLayer does not pass it on.
   */
  public boolean dispatchKeyEvent(KeyEvent event) {
    return mDragging;
  }

  public void cancelDrag() {
	  endDrag(-1);
  }
  
  /**
   * An id of -1 means no target, as on a cancel. Otherwise shoulddraw is true only if the last move
   * was inside a registered rect. In that case mRect is that hit rect, and onDragEnd is called only
   * after the RectView animation finishes.
   */
  private void endDrag(int id) {
	LOG.d(TAG, "endDrag "+id);
    if (mDragging) {
      mDragging = false;
      DragView dragView = mDragView;
      if (dragView != null) {
    	if(shoulddraw && id != -1){
      	  Rect r=new Rect();  	  
      	  
      	  int[] t=new int[2];
      	  dragView.getLocationOnScreen(t);
      	  
      	  // Centres the texture in the drag view and lifts it by mOffsetY: a drag view 200 tall at
      	  // screen y 300, a texture 160 tall and an offset of 50 give top 300+20-50 = 270 and
      	  // bottom 430. This is the RectView animation's start rect, and mRect its end.
      	  r.top=t[1]+(dragView.getHeight()-mTextureHeight)/2-mOffsetY;
      	  r.left=t[0]+((dragView.getWidth()-mTextureWidth)/2);
      	  r.bottom=r.top+mTextureHeight;
      	  r.right=r.left+mTextureWidth;

    	  
      	  						mRectView.mRectViewOnAnimationFinishedListener = new RectViewOnFinish();
						      	  if(mDisplayManager!=null){
						      		// The two bitmaps come from the item's key_info and item_key
						      		// children, passed with the focused display index, or -1
						      		// without a DisplayManager, and the target id.
						      		mRectView.Animation(r, mRect,mOffsetY,getViewBitmap(mOriginator.findViewById(R.id.key_info)),getViewBitmap(mOriginator.findViewById(R.id.item_key)),mDisplayManager.getFocusId(),this.id);
						      	  }else{
						      	   	mRectView.Animation(r, mRect,mOffsetY,getViewBitmap(mOriginator.findViewById(R.id.key_info)),getViewBitmap(mOriginator.findViewById(R.id.item_key)),-1,this.id);
						      	  }
						    	}
    	  // Without a hit no animation runs, so onDragEnd is never sent.
    	  mDragView = null;
    	  
      }
    } else {
      // Not dragging: any DragView left over is removed.
      if (mDragView != null) {
        mDragView.remove();
        mDragView = null;
      }
    }
  }

  
  public void setDisplayManager(DisplayManager mDisplayManager){
	  this.mDisplayManager=mDisplayManager;
  }
  
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    final int action = ev.getAction();
    // Screen metrics are refreshed once per gesture so the clamps below use the current size.
    if (action == MotionEvent.ACTION_DOWN) {
      recordScreenSize();
    }

    final int screenX = clamp((int)ev.getRawX(), 0, mDisplayMetrics.widthPixels);
    final int screenY = clamp((int)ev.getRawY(), 0, mDisplayMetrics.heightPixels);

    switch (action) {
      case MotionEvent.ACTION_DOWN:
        mMotionDownX = screenX;
        mMotionDownY = screenY;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Release ends the tween; its finish listener then calls endDrag with the id from the last
        // move.
        if (mDragging) {
          
          mDragView.mDragViewOnTweenFinishedListener = new DragViewOnFinish();
    	  mDragView.end();
        }
        break;
    }

    // True while dragging, so the layer routes the rest of the gesture to onTouchEvent.
    return mDragging;
  }
  
  public boolean onTouchEvent(MotionEvent ev) {
    boolean handled = false;
    if (mDragging) {
      final int action = ev.getAction();

      switch (action) {
        case MotionEvent.ACTION_DOWN:
          break;
        case MotionEvent.ACTION_MOVE:
        	// Each move starts with no target, so leaving a rect drops the hit and clears the
        	// RectView.
        	id=-1;
        	shoulddraw=false;
		    
        	int x=(int)ev.getRawX();
        	int y=(int)ev.getRawY();
        	
        	LOG.d(TAG,"x:"+x+" y:"+y);
        	
		    mDragView.move(x,y);
		    if(mRects!=null){
		    	for(int i=0;i<mRects.size();i++){
		    		mRect =     mRects.get(i).mRect;

		    		LOG.d(TAG, "mRect "+i+" "+mRect.left+" "+mRect.top+" "+mRect.right+" "+mRect.bottom);
		    		if(mRect.contains(x, y)){
		    			shoulddraw = true;
		    			id         = mRects.get(i).id;
		    			break;
		    		}else{
		    			LOG.d(TAG, "not contains");
		    		}
		    	}
		    }
		    
		    if(!shoulddraw){
		    	mRectView.clear();
		    }

          break;
        case MotionEvent.ACTION_UP:
    	  mDragView.mDragViewOnTweenFinishedListener = new DragViewOnFinish();
    	  mDragView.end();
          break;
        case MotionEvent.ACTION_CANCEL:
      	  // Cancel and unknown actions end at once with no target instead of waiting for the
      	  // tween.
      	  mDragView.end();
    	  endDrag(-1);
          break;
        default:
      	  mDragView.end();
    	  endDrag(-1);
    	  break;
      }
      handled = true;
    }

    return handled;
  }

  /**
   * max is exclusive: on a screen 1080 wide, x of 1080 or more becomes 1079 and a negative x
   * becomes 0.
   */
  private static int clamp(int val, int min, int max) {
    if (val < min) {
      return min;
    } else if (val >= max) {
      return max - 1;
    } else {
      return val;
    }
  }
  
  /**
   * Stores the view's bounds at call time, so a view that moves must be registered again. A
   * repeated id replaces its rect rather than adding a second entry.
   */
  public void registerView(View view,int OffsetY,int id){
	  if(mRects==null){
		  mRects=new ArrayList<RECT>();
	  }
	    Rect r=new Rect();
	  
	    int[] t=new int[2];
	    view.getLocationOnScreen(t);
	    
	    r.top=t[1];
	    r.left=t[0];
	    r.bottom=r.top+view.getHeight();
	    r.right=r.left+view.getWidth();
	    mOffsetY=OffsetY;
	    int length=mRects.size();
	    for(int i=0;i<length;i++){
	    	if(mRects.get(i).id==id){
	    		mRects.get(i).mRect=r;
	    		return;
	    	}
	    }
	    this.mRects.add(new RECT(r,id));
  }

  private void recordScreenSize() {
      ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
          .getDefaultDisplay().getMetrics(mDisplayMetrics);
  }

  public void setWindowToken(IBinder token) {
    mWindowToken = token;
  }
  
  /**
   * onDragEnd receives the hit target's registered id and the dragged item's id.
   */
  interface DragListener {
    void onDragStart(Object info, int action);
    void onDragEnd(int displaydID,int itemID);
  }
  
  /**
   * Installed on the RectView just before its animation; the field id still holds the hit from the
   * last move.
   */
  class RectViewOnFinish implements RectView.RectViewOnAnimationFinishedListener{
	  @Override
	  public void onAnimationFinished() {
		  if (mListener != null) {
		      mListener.onDragEnd(id,(Integer)mDragInfo);
		  }		 
	  }  
  };
  class DragViewOnFinish implements DragView.DragViewOnTweenFinishedListener{
	  @Override
	  public void onTweenFinished() {
		  endDrag(id);
	  }
  };
  
  public void setDragListener(DragListener l) {
    mListener = l;
  }

  /**
   * Remove a previously installed drag listener.
   */
  public void removeDragListener(DragListener l) {
    // Clears whichever listener is installed, whatever l is.
    mListener = null;
  }
  
  class RECT{
	  Rect mRect;
	  int  id;
	  public RECT(Rect mRect,int id){
		  this.mRect=mRect;
		  this.id=id;
	  }
  };
}
