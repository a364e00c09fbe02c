/*
 * Hands key and touch handling to a DragController once one is set, falling back to FrameLayout
 * behaviour otherwise, and hosts tool-tip popups as its topmost child.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.rensalor.view.PopupView;
import com.rensalor.view.ToolTip;

public class DragLayer extends FrameLayout {
  DragController mDragController;
  public DragLayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDragController(DragController controller) {
    mDragController = controller;
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // A dragging controller consumes the key, so children never see it.
    return mDragController != null
        ? mDragController.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)
        : super.dispatchKeyEvent(event);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
      // While the controller is dragging this returns true, sending the rest of the gesture to
      // onTouchEvent below.
      return mDragController != null
          ? mDragController.onInterceptTouchEvent(ev)
          : super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return mDragController != null
        ? mDragController.onTouchEvent(ev)
        : super.onTouchEvent(ev);
  }

  // Shows the tool tip in a PopupView, reusing the topmost child if it already is one.
  public PopupView showToolTipForView(ToolTip toolTip, View view) {
    
    // With no children the index is -1 and getChildAt returns null, which fails the instanceof
    // check and leads to a new popup.
    final View topView = getChildAt(getChildCount()-1);
    PopupView mPopupView;
    if(topView instanceof PopupView){
    	mPopupView = (PopupView)topView;
    	mPopupView.setToolTip(toolTip, view);
    }else{
    	mPopupView = new PopupView(this.getContext());
    	mPopupView.setToolTip(toolTip, view);
    	addView(mPopupView);
    }
    return mPopupView;
  }

}
