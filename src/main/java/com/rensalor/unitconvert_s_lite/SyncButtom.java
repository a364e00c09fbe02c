/*
 * A sync indicator view with four states: idle, syncing, failed and succeeded. Idle, failed and
 * succeeded each show a fixed background image. Syncing clears the background and starts the inner
 * Player, which reposts itself on a Handler every FRAME_TIME ms; each tick invalidates the view,
 * and onDraw draws the updating bitmap turned 15 degrees further. Leaving the syncing state stops
 * the Player, which drops its pending post and recycles the bitmap, so the next start decodes the
 * bitmap again.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SyncButtom extends ImageView {

	enum State {
		init, start, fail, success
	}

	private final int FPS = 20;
	/**
	 * 1000 / 20 gives 50 ms per frame; at 15 degrees per drawn frame a full turn takes 24 frames,
	 * about 1.2 s.
	 */
	private final int FRAME_TIME = 1000 / FPS;

	private State mState;
	private Player mTick;
	private Paint mPaint;
	private PaintFlagsDrawFilter pfd;
	int rotate = 0;

	public SyncButtom(Context context) {
		super(context);
		mState = State.init;
		mTick = new Player();
		mPaint = new Paint();
		pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}

	public SyncButtom(Context context, AttributeSet attrs) {
		super(context, attrs);
		mState = State.init;
		mTick = new Player();
		mPaint = new Paint();
		pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}

	public SyncButtom(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mState = State.init;
		mTick = new Player();
		mPaint = new Paint();
		pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}

	public void SyncInit() {
		mState = State.init;
		this.setBackgroundResource(R.drawable.refresh);
		if (mTick.isRunning()) {
			mTick.stop();
		}
	}

	public void SyncStart() {
		mState = State.start;
		this.setBackgroundDrawable(null);
		if (!mTick.isRunning()) {
			mTick.start();
		}
	}

	public void SyncFail() {
		// The state changes before stop() so that the redraw stop() requests skips the spinner and
		// never touches the recycled bitmap.
		mState = State.fail;
		if (mTick.isRunning()) {
			mTick.stop();
		}
		this.setBackgroundResource(R.drawable.updating_wrong_preesed);
	}

	public void SyncSuccess() {
		mState = State.success;
		if (mTick.isRunning()) {
			mTick.stop();
		}
		this.setBackgroundResource(R.drawable.updating_right);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mState == State.start) {
			super.onDraw(canvas);
			if (mTick.mBitmap != null) {
				canvas.save();
				canvas.setDrawFilter(pfd);
				// The rotation pivots on the view centre; integer halving drops half a pixel on
				// odd sizes.
				float h = getHeight() / 2;
				float w = getWidth() / 2;
				canvas.rotate(rotate, w, h);
				canvas.drawBitmap(mTick.mBitmap, null, mTick.mRect, mPaint);
				// The angle advances on each draw, not each tick, so extra redraws also speed up
				// the spin.
				rotate += 15;
				if (rotate >= 360)
					rotate = 0;
				canvas.restore();
			}
		}
	}

	class Player implements Runnable {
		private Handler mHandler;
		public Bitmap mBitmap;
		public Rect mRect;

		private boolean isrunning;

		public Player() {
			this.isrunning = false;
			mHandler = new Handler();
		}

		public boolean isRunning() {
			return isrunning;
		}

		public void start() {
			if (mBitmap == null) {
				mBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.updating_pressed,
						new BitmapFactory.Options());
			}
			if (mRect == null) {
				// The target rect is sized at the first start and kept after stop(); a view with
				// no size yet gets an empty rect.
				mRect = new Rect(0, 0, getWidth(), getHeight());
			}
			isrunning = true;
			run();
		}

		public void stop() {
			mHandler.removeCallbacks(mTick);
			isrunning = false;
			
			invalidate();
			if (mBitmap != null) {
				mBitmap.recycle();
				mBitmap = null;
			}
		}

		/**
		 * Each call replaces any pending post with one due in FRAME_TIME, so ticks never stack up.
		 */
		public void run() {
			invalidate();
			mHandler.removeCallbacks(mTick);
			mHandler.postDelayed(mTick, FRAME_TIME);
		}
	}
}
