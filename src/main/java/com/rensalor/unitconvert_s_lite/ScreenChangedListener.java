/*
 * Abstract callback for screen changes and scrolling. Subclasses must implement the screen number,
 * up, down and scroll hooks, while ScreenRight and the touch check have defaults.
 */
package com.rensalor.unitconvert_s_lite;

abstract class ScreenChangedListener {
	abstract void ScreenNumberFinish(int currentscreen);
	abstract void ScreenNumber(int currentscreen);
	abstract void ScreenDown();
	abstract void ScreenUp();
	
	abstract void Scrollto(int y);
	/**
     * Default implementation always returns false. Override as necessary.
     */
    public boolean isOtherViewHandleTheThouchEvent() {
        return false;
    }

	public void ScreenRight() {

	}
}
