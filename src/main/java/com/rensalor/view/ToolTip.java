package com.rensalor.view;

import android.graphics.Color;

/**
 * What a PopupView shows: the text, the bubble colour and whether it casts a shadow.
 */
public class ToolTip {
	private String mText;
	private int mColor = Color.DKGRAY;
	private boolean mShadow;

	public ToolTip withText(String text) {
		mText = text;
		return this;
	}

	public ToolTip withColor(int color) {
		mColor = color;
		return this;
	}

	public ToolTip withShadow(boolean shadow) {
		mShadow = shadow;
		return this;
	}

	public String getText() {
		return mText;
	}

	public int getColor() {
		return mColor;
	}

	public boolean hasShadow() {
		return mShadow;
	}
}
