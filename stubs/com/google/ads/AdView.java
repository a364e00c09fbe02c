/*
 * Stand-in for the ad SDK's AdView: an ad service can't be had here. It is a view usable in
 * XML that shows nothing and keeps the last request it was given.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdRequest mRequest;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		mRequest = request;
	}

	public AdRequest getRequest() {
		return mRequest;
	}
}
