package com.rensalor.unitconvert_s_lite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * The image that follows the finger during a drag. It lives in a sub-window of its own over the
 * activity, and fades and shrinks a little when the drag ends.
 */
public class DragView extends View implements TweenCallback {
	private static final int END_DURATION = 150;
	private static final float END_SCALE = 0.9f;

	/**
	 * Called back when the end tween is finished, while the view is still attached.
	 */
	public interface DragViewOnTweenFinishedListener {
		void onTweenFinished();
	}

	public DragViewOnTweenFinishedListener mDragViewOnTweenFinishedListener;

	private final WindowManager mWindowManager;
	private WindowManager.LayoutParams mLayoutParams;
	private final Bitmap mBitmap;
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final int mRegistrationX;
	private final int mRegistrationY;
	private float mAlpha = 1f;
	private float mScale = 1f;
	private ValueAnimator mEndAnimator;
	private boolean mShowing;

	/**
	 * The registration point is the touch offset inside the texture, kept under the finger. The
	 * texture region is copied, so the caller may recycle bitmap afterwards.
	 */
	public DragView(Context context, Bitmap bitmap, int registrationX, int registrationY,
			int left, int top, int width, int height) {
		super(context);
		mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		mBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
		mRegistrationX = registrationX;
		mRegistrationY = registrationY;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(mBitmap.getWidth(), mBitmap.getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The window may draw once more after remove() has recycled the bitmap.
		if (mBitmap.isRecycled()) {
			return;
		}
		canvas.save();
		canvas.scale(mScale, mScale, getWidth() / 2f, getHeight() / 2f);
		mPaint.setAlpha((int)(mAlpha * 255));
		canvas.drawBitmap(mBitmap, 0, 0, mPaint);
		canvas.restore();
	}

	/**
	 * A null token is fine for an activity context: its window manager then gives the sub-window
	 * the activity window's token.
	 */
	public void show(IBinder windowToken, int touchX, int touchY) {
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				touchX - mRegistrationX, touchY - mRegistrationY,
				WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		lp.gravity = Gravity.TOP | Gravity.LEFT;
		if (windowToken != null) {
			lp.token = windowToken;
		}
		mLayoutParams = lp;
		mWindowManager.addView(this, lp);
		mShowing = true;
	}

	public void move(int touchX, int touchY) {
		if (!mShowing) {
			return;
		}
		mLayoutParams.x = touchX - mRegistrationX;
		mLayoutParams.y = touchY - mRegistrationY;
		mWindowManager.updateViewLayout(this, mLayoutParams);
	}

	/**
	 * Plays the end tween, then removes the window. Further calls do nothing.
	 */
	public void end() {
		if (mEndAnimator != null) {
			return;
		}
		mEndAnimator = ValueAnimator.ofFloat(0f, 1f);
		mEndAnimator.setDuration(END_DURATION);
		mEndAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float fraction = (Float)animation.getAnimatedValue();
				onTweenValueChanged(1f - fraction, 1f - (1f - END_SCALE) * fraction);
			}
		});
		mEndAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				onTweenFinished();
			}
		});
		onTweenStarted();
		mEndAnimator.start();
	}

	@Override
	public void onTweenStarted() {
	}

	@Override
	public void onTweenValueChanged(float alpha, float scale) {
		mAlpha = alpha;
		mScale = scale;
		invalidate();
	}

	@Override
	public void onTweenFinished() {
		// The listener may still read this view's position and size.
		if (mDragViewOnTweenFinishedListener != null) {
			mDragViewOnTweenFinishedListener.onTweenFinished();
		}
		remove();
	}

	/**
	 * Takes the window away at once and frees the bitmap. Safe to call more than once.
	 */
	public void remove() {
		if (mShowing) {
			mShowing = false;
			mWindowManager.removeView(this);
		}
		if (!mBitmap.isRecycled()) {
			mBitmap.recycle();
		}
	}
}
