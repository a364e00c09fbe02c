/*
 * A FrameLayout that registers for click and long-click callbacks but ignores them. onClick does
 * nothing, and onLongClick returns false, so a long press is not consumed and normal handling
 * continues.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RefreshActionItem extends FrameLayout implements View.OnClickListener, View.OnLongClickListener{
	private RefreshActionListener mRefreshButtonListener;

	public RefreshActionItem(Context context) {
		super(context);
	}
	public RefreshActionItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public RefreshActionItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void onClick(View v) {

	}

	/**
	 * Callback type for a refresh click; it receives the item that was clicked.
	 */
	public static interface RefreshActionListener{
		/**
		 * Executed when the refresh item is clicked
		 * @param refreshItem	The clicked RefreshActionItem
		 */
		public void onRefreshButtonClick(RefreshActionItem refreshItem);
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}
}
