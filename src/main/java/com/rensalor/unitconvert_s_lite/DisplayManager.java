/*
 * Coordinates two MyDisplay panels. It tracks the focused panel in onFocus (0, 1, or -1 for
 * neither) and paints that panel's main view press_color and the other empty_color. After most
 * interactions it asks the workspace, if one is set, to snap to screen 0. Item ids reach the
 * panels through initDisplayID, reload and onDragEnd, each pairing setEditTextitem with an
 * IOManager setEditTextUnit call; copy and paste share buffer, and change animates the panels
 * swapping items.
 */
package com.rensalor.unitconvert_s_lite;

import android.view.View;
import android.view.animation.Animation;

import com.rensalor.unitconvert_core.IOManager;

public class DisplayManager implements View.OnClickListener,IOManager.EditTextOnFocusChangeListener{
	
	MyDisplay display0;
	MyDisplay display1;
	private View divider;
	
	/**
	 * Index of the focused panel: 0, 1, or -1 after focus goes to any other view; the constructor
	 * sets it to 0.
	 */
	private int onFocus = -1;
	
	private NewWorkSpace MainSpace;
	
	/**
	 * Filled by copy and written back by paste; it stays null until copy first runs with both
	 * panels in main view state 0.
	 */
	private String buffer;
	public static int empty_color=0xffdddddd;
	public static int press_color=0xffffffff;
	
	/**
	 * Only the start callback does work, and change hands this listener to display0's slide alone,
	 * so the ids swap once per change.
	 */
	private Animation.AnimationListener mAnimationListener=new Animation.AnimationListener(){

		@Override
		public void onAnimationEnd(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
			// Swaps the two panels' item ids, then reapplies the unit on the focused panel so it
			// matches its new item.
			int id = display0.getId();
			display0.setEditTextitem(display1.getId());
			display1.setEditTextitem(id);
			switch(onFocus){
			case 0:
				display0.mIOManager.setEditTextUnit(display0, display0.getId());
				break;
			case 1:
				display1.mIOManager.setEditTextUnit(display1, display1.getId());
				break;
			default:
			}		
		}
		
	};
	
	private boolean direction=false;
	/**
	 * Both edit texts and both main views report clicks here; panel 0 starts focused and
	 * highlighted.
	 */
	public DisplayManager(MyDisplay _display0,MyDisplay _display1,View _divider){
		this.display0 = _display0;
		this.display1 = _display1;
		display0.getEditText().setOnClickListener(this);
		display1.getEditText().setOnClickListener(this);
		display0.getMain().setOnClickListener(this);
		display1.getMain().setOnClickListener(this);
		
		onFocus=0;
		_display0.getMain().setBackgroundColor(DisplayManager.press_color);
		_display1.getMain().setBackgroundColor(DisplayManager.empty_color);
		
		this.divider=_divider;
	}
	
	public void setWorkspace(NewWorkSpace w){
		this.MainSpace=w;
	}
	
	public int getFocusId(){
		return onFocus;
	}
	
	/**
	 * An id of -1 leaves that panel empty and hides its main view. The divider is hidden when both
	 * ids are -1, shown when exactly one is, and left as it was when both are set; for example
	 * (-1, 5) shows it and hides only panel 0's main view.
	 */
	public void initDisplayID(int id0,int id1){
		if(id0 != -1){
			display0.setEditTextitem(id0);
			display0.mIOManager.setEditTextUnit(display0,id0);
			display0.setMainViewVisibility();
		} else {
			display0.setMainViewInvisibility();
		}
		if(id1 != -1){
			display1.setEditTextitem(id1);
			display1.mIOManager.setEditTextUnit(display1,id1);
			display1.setMainViewVisibility();
		} else {
			display1.setMainViewInvisibility();
		}
		if(id0 == -1 && id1 == -1){
			divider.setVisibility(View.INVISIBLE);
			display0.setAllViewsVisibility();
			display1.setAllViewsVisibility();
		}else if(id0 == -1 || id1 == -1){
			divider.setVisibility(View.VISIBLE);
		}
	}
	
	public void reload(){
		display0.reload();
		display1.reload();
		initDisplayID(display0.getId(), display1.getId());
	}
	
	/**
	 * Puts the dropped item into panel displayID; other values only show the divider. A target in
	 * main view state 4 is made visible; if the other panel is also in state 4 the target's edit
	 * text takes focus and the other's main view is hidden, otherwise the workspace snaps to
	 * screen 0.
	 */
	public void onDragEnd(int displayID,int itemID){
		if(displayID == 0){
			if(display0.getMainViewState() == 4){
				display0.setMainViewVisibility();
				if(display1.getMainViewState() == 4){
					display0.getEditText().requestFocus();
					display1.setMainViewInvisibility();
				}else{
					if(MainSpace!=null){
						MainSpace.SnapToScreen(0);
					}
				}
			}
			display0.setEditTextitem(itemID);
			display0.mIOManager.setEditTextUnit(display0,itemID);
		}
		if(displayID == 1){
			if(display1.getMainViewState() == 4){
				display1.setMainViewVisibility();
				if(display0.getMainViewState() == 4){
					display1.getEditText().requestFocus();
					display0.setMainViewInvisibility();
				}else{
					if(MainSpace!=null){
						MainSpace.SnapToScreen(0);
					}
				}
			}
			display1.setEditTextitem(itemID);
			display1.mIOManager.setEditTextUnit(display1,itemID);
		}
		divider.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Acts only when both panels are in main view state 0; with no focused panel the buffer
	 * becomes empty.
	 */
	public void copy(){
		if(display0.getMainViewState()==0&&display1.getMainViewState()==0){
			switch(onFocus){
			case 0:
				buffer=display0.getEditText().getText().toString();
				break;
			case 1:
				buffer=display1.getEditText().getText().toString();
				break;
				default:
					buffer="";
			}
		}
	}
	
	public void paste(){
		if(display0.getMainViewState()==0&&display1.getMainViewState()==0){
			switch(onFocus){
			case 0:
				display0.getEditText().setText(buffer);
				display0.mIOManager.setEditTextUnit(display0,display0.getId());
				break;
			case 1:
				display1.getEditText().setText(buffer);
				display1.mIOManager.setEditTextUnit(display1,display1.getId());
				break;
			default:
			}
		}
	}

	/**
	 * Both slides start together in opposite directions: the first call sends display1 with 1 and
	 * display0 with 0, and the next call reverses them.
	 */
	public void change(){
		if(display0.getMainViewState()==0&&display1.getMainViewState()==0){
			int direct0,direct1;
			if(direction){
				direct0=0;
				direct1=1;
			}else{
				direct0=1;
				direct1=0;
			}
			direction=!direction;
			display1.getTop().StartMove(direct0, null);
			
			display0.getTop().StartMove(direct1, mAnimationListener);
		}
	}
	
	/**
	 * A main view click moves focus and highlight to that panel if it lacked them; every click,
	 * including one on an edit text, then snaps to screen 0.
	 */
	@Override
	public void onClick(View v) {
		if(v == display0.getMain()){
			if(onFocus !=0){
				onFocus=0;
				display0.getEditText().requestFocus();
				display0.getMain().setBackgroundColor(DisplayManager.press_color);
				display1.getMain().setBackgroundColor(DisplayManager.empty_color);
			}
		}else if(v == display1.getMain()){
			if(onFocus !=1){
				onFocus=1;
				display1.getEditText().requestFocus();
				display1.getMain().setBackgroundColor(DisplayManager.press_color);
				display0.getMain().setBackgroundColor(DisplayManager.empty_color);
			}
		}
		if(MainSpace!=null){
			MainSpace.SnapToScreen(0);
		}
	}

	/**
	 * Focus on any view other than the two edit texts clears onFocus and unhighlights both panels;
	 * the snap happens only when both are in main view state 0.
	 */
	@Override
	public void onFocus(View v) {
		if(v == display0.getEditText()){
			if(onFocus !=0){
				onFocus=0;
				display0.getEditText().requestFocus();
				display0.getMain().setBackgroundColor(DisplayManager.press_color);
				display1.getMain().setBackgroundColor(DisplayManager.empty_color);
			}
		}else if(v == display1.getEditText()){
			if(onFocus !=1){
				onFocus=1;
				display1.getEditText().requestFocus();
				display1.getMain().setBackgroundColor(DisplayManager.press_color);
				display0.getMain().setBackgroundColor(DisplayManager.empty_color);
			}
		}else{
			onFocus = -1;
			display0.getMain().setBackgroundColor(DisplayManager.empty_color);
			display1.getMain().setBackgroundColor(DisplayManager.empty_color);
		}
		if(display0.getMainViewState()==0&&display1.getMainViewState()==0){
			if(MainSpace!=null){
				MainSpace.SnapToScreen(0);
			}
		}
	}

}
