package com.rensalor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A tool tip bubble. It is meant to be the topmost child of a full-size layout, and places itself
 * centred above its anchor, or below it when there is no room above.
 */
public class PopupView extends TextView {
	private View mAnchor;
	private final int[] mAnchorLocation = new int[2];
	private final int[] mParentLocation = new int[2];

	public PopupView(Context context) {
		super(context);
		float density = getResources().getDisplayMetrics().density;
		setPadding((int)(10 * density), (int)(6 * density), (int)(10 * density), (int)(6 * density));
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		// Without these a FrameLayout would give the view its default MATCH_PARENT size.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the tool tip beside anchor. It may be called again on a shown or removed view.
	 */
	public void setToolTip(ToolTip toolTip, View anchor) {
		float density = getResources().getDisplayMetrics().density;
		GradientDrawable bubble = new GradientDrawable();
		bubble.setColor(toolTip.getColor());
		bubble.setCornerRadius(4 * density);
		setBackground(bubble);
		setText(toolTip.getText());
		if (toolTip.hasShadow()) {
			setShadowLayer(2 * density, 0, density, 0x80000000);
		} else {
			setShadowLayer(0, 0, 0, 0);
		}
		setElevation(toolTip.hasShadow() ? 4 * density : 0);
		mAnchor = anchor;
		setVisibility(VISIBLE);
		requestLayout();
	}

	public void remove() {
		setVisibility(GONE);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAnchor == null || !(getParent() instanceof View)) {
			return;
		}
		View parent = (View)getParent();
		mAnchor.getLocationOnScreen(mAnchorLocation);
		parent.getLocationOnScreen(mParentLocation);
		int anchorX = mAnchorLocation[0] - mParentLocation[0];
		int anchorY = mAnchorLocation[1] - mParentLocation[1];

		int x = anchorX + (mAnchor.getWidth() - getWidth()) / 2;
		x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
		int y = anchorY - getHeight();
		if (y < 0) {
			y = anchorY + mAnchor.getHeight();
		}
		setTranslationX(x - left);
		setTranslationY(y - top);
	}
}
